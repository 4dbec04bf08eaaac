package app.phrasal;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;

import com.example.android.HungedGame.Exercise;
import com.example.android.HungedGame.MainActivity;
import com.inglesdivino.android.PhrasalVerbs.R;

/**
 * Rename confirm: mode 0 renames from Exercise, and any other mode renames from MainActivity.
 */
public final class DialogClickListener implements View.OnClickListener {

  public final int mode;
  public final Activity activity;
  public final EditText input;
  public final Dialog dialog;

  public DialogClickListener(Activity activity, EditText input, Dialog dialog, int mode) {
    super();
    this.mode = mode;
    this.activity = activity;
    this.input = input;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    boolean isActual;
    switch (this.mode) {
      case 0:
        Exercise exercise = (Exercise) this.activity;
        // Compared before the update, while both names still hold the old value.
        isActual = exercise.previousList.equals(exercise.selectedList);
        /* Permite cambiar el nombre a una lista de verbos */
        String title = input.getText().toString();

        // Si ya existe una lista con ese nobre, se concatena (n)
        if (exercise.listsCursor.moveToFirst()) {
          int number = 0;
          String name;
          for (int j = 0; j < exercise.listsCursor.getCount(); j++) {
            name = exercise.listsCursor.getString(exercise.listsCursor.getColumnIndexOrThrow("name_list"));
            // Each stored name equal to the current candidate, other than the list being renamed,
            // bumps number. Example: with rows "A" then "A(1)", input "A" becomes "A(1)" and then
            // "A(2)".
            if (name.equals(title) && !name.equals(exercise.selectedList)) {
              number++;
              title = input.getText().toString() + "(" + number + ")";
              exercise.listsCursor.moveToPosition(-1);
              j = -1;
            }
            exercise.listsCursor.moveToNext();
          }
        }
        ContentValues cv = new ContentValues();
        cv.put("name_list", title);
        // updating row
        exercise.db.update("verbs", cv, "name_list=?", new String[]{String.valueOf(exercise.selectedList)});
        if (isActual) {
          exercise.currentList = title;
          exercise.listNameView.setText(Exercise.formatListName(exercise.listNameFormat, title));
          // Se actualizan los parámetros de la tabla "state"
          cv = new ContentValues();
          cv.put("all_selected", "n");
          cv.put("current_list", title);
          // A null where clause rewrites every row of state.
          exercise.db.update("state", cv, null, null);
        }
        //Ahora se actualiza la lista de Listas
        exercise.startManagingCursor(exercise.listsCursor = exercise.queryLists()); //Cursor con el nombre, verbos y estados de cada lista
        exercise.listNames.clear();
        exercise.listNames.add(exercise.getString(R.string.most_used));
        String listName;
        if (exercise.listsCursor.moveToFirst()) {
          for (int j = 0; j < exercise.listsCursor.getCount(); j++) {
            listName = exercise.listsCursor.getString(exercise.listsCursor.getColumnIndexOrThrow("name_list"));
            exercise.listNames.add(listName);
            exercise.listsCursor.moveToNext();
          }
        }
        int index = exercise.listsView.getFirstVisiblePosition();//Obtiene el indice del primer item visible
        View v2 = exercise.listsView.getChildAt(0); //Para saber si la lista ya fue movida
        int top = (v2 == null) ? 0 : v2.getTop(); //si top es 0, la lista no ha sido movida
        exercise.listsView.setAdapter(exercise.listsAdapter);//Setea el adaptador a la lista de listas
        exercise.listsView.setSelectionFromTop(index, top); //Actualiza el listView para mostrar las listas posicionadas como estaban
        //Se cierran los 2 dialogos
        dialog.dismiss();
        // Closes both the input and options dialogs. The return skips the MainActivity path.
        exercise.listOptionsDialog.dismiss();
        return;
      default:
    }
    // Same steps for MainActivity, keyed by currentListName and without touching the state table.
    MainActivity mainActivity = (MainActivity) activity;
    String name = input.getText().toString();
    /* Permite cambiar el nombre a una lista de verbos */

    //Si ya existe una lista con ese nobre, se concatena (n)
    if (mainActivity.cursor.moveToFirst()) {
      int number = 0;
      for (int j = 0; j < mainActivity.cursor.getCount(); j++) {
        String name1 = mainActivity.cursor.getString(mainActivity.cursor.getColumnIndexOrThrow("name_list"));
        if (name1.equals(name) && !name1.equals(mainActivity.currentListName)) {
          number++;
          name = input.getText().toString() + "(" + number + ")";
          mainActivity.cursor.moveToPosition(-1);
          j = -1;
        }
        mainActivity.cursor.moveToNext();
      }
    }
    ContentValues contentValues = new ContentValues();
    contentValues.put("name_list", name);
    // updating row
    MainActivity.writableDatabase.update("verbs", contentValues, "name_list=?", new String[]{String.valueOf(mainActivity.currentListName)});

    // The cursor is queried again so the click handlers' position - 1 lookups see the new name.
    mainActivity.startManagingCursor(mainActivity.cursor = MainActivity.queryListNames());
    mainActivity.listNames.clear();
    mainActivity.listNames.add(mainActivity.getString(R.string.most_used));
    String listName;
    if (mainActivity.cursor.moveToFirst()) {
      for (int j = 0; j < mainActivity.cursor.getCount(); j++) {
        listName = mainActivity.cursor.getString(mainActivity.cursor.getColumnIndexOrThrow("name_list"));
        mainActivity.listNames.add(listName);
        mainActivity.cursor.moveToNext();
      }
    }
    int index1 = mainActivity.listOfLists.getFirstVisiblePosition(); // Obtiene el índice del primer ítem visible
    View v = mainActivity.listOfLists.getChildAt(0);
    int top = (v == null) ? 0 : v.getTop();
    mainActivity.listOfLists.setAdapter(mainActivity.listAdapter);
    mainActivity.listOfLists.setSelectionFromTop(index1, top);
    dialog.dismiss();
    mainActivity.dialog.dismiss();
  }
}
