package app.phrasal;

import android.content.DialogInterface;

import com.example.android.HungedGame.Exercise;

public final class ExerciseDismissListener implements DialogInterface.OnDismissListener {
    public final Exercise exercise;

    public ExerciseDismissListener(Exercise exercise) {
        this.exercise = exercise;
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        //Si el usuario no cambió de lista, se marca el CheckBox y se vuelve a cargar el test
       if (!exercise.usingList) {
            exercise.allVerbsOption.setChecked(true); //Cambia el estado del ChekBox del roll
            exercise.showVerb(exercise.currentIndex = exercise.randomIndex(exercise.allVerbs.size() - 1));
       }
    }
}
