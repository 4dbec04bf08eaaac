/*
 * When the list-choosing dialog closes with no list in use, falls back to all verbs: it checks
 * that option and shows a random verb from the full set.
 */
package app.phrasal;

import android.content.DialogInterface;

import com.example.android.HungedGame.Exercise;

public final class ExerciseDismissListener2 implements DialogInterface.OnDismissListener {
	
	public final Exercise exercise;
	
	public ExerciseDismissListener2(Exercise exercise) {
		this.exercise = exercise;
	}
	
	@Override
	public final void onDismiss(DialogInterface d) {
		if (!exercise.usingList) {
			exercise.allVerbsOption.setChecked(true);
			exercise.currentIndex = exercise.randomIndex(exercise.allVerbs.size()-1);
			exercise.showVerb(exercise.currentIndex);
		}
	}
	
}
