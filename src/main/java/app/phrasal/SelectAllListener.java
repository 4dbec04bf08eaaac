package app.phrasal;

import android.view.View;
import android.widget.CompoundButton;

import com.example.android.HungedGame.SelectVerbsActivity;

public final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {

  public final SelectVerbsActivity activity;

  public SelectAllListener(SelectVerbsActivity activity) {
    this.activity = activity;
  }

  /**
   * Sets every selectedFlags entry to the box's state, and wordCount to the number now ticked.
   */
  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    int countWords;
    //Se guarda la posición actual de scroll
    int index = activity.wordList.getFirstVisiblePosition();
    View v = activity.wordList.getChildAt(0); //Para saber si la lista ya fue movida
    int top = (v == null) ? 0 : v.getTop(); //si top es 0, la lista no ha sido movida
    activity.wordList.setSelectionFromTop(index, top); //Restaura la posición de scroll

    // A new adapter is set rather than reusing the old one, so every row rebinds to the new flags.
    if (isChecked) {
      countWords = 0;
      for (int i = 0; i < activity.selectedFlags.length; i++) {
        activity.selectedFlags[i] = true; //Se marcan todos los verbos
        countWords++;
      }
      // The same index and top captured above are reapplied, because setAdapter resets the scroll.
      activity.wordCount = countWords;
      //Se crea y setea el adaptador con la lista de palabras y sus checks
      activity.wordList.setAdapter(new SelectVerbsAdapter(activity, activity.words));
      //Se actualiza el listView para mostrar la lista como estaba
      activity.wordList.setSelectionFromTop(index, top);
    } else {
      //Si se desmarcó el "Select All" se desmarcan todos los verbos
      countWords = 0;
      for (int i = 0; i < activity.selectedFlags.length; i++) {
        activity.selectedFlags[i] = false;
      }
      activity.wordCount = countWords;
      //Se crea y setea el adaptador con la lista de palabras y sus checks
      activity.wordList.setAdapter(new SelectVerbsAdapter(activity, activity.words));
      //Se actualiza el listView para mostrar la lista como estaba
      activity.wordList.setSelectionFromTop(index, top);
    }
  }
}
