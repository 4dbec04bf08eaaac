package app.phrasal;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.android.HungedGame.Exercise;
import com.example.android.HungedGame.ListOfVerbsActivity;
import com.example.android.HungedGame.MainActivity;
import com.inglesdivino.android.PhrasalVerbs.R;

/**
 * Item clicks on the list of lists. Position 0 is always most_used, and cursor row n is shown at
 * position n+1.
 */
public final class VerbListItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Activity activity;

    public VerbListItemClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0: {
                Exercise exercise = (Exercise) activity;
                //Obtiene el nombre de la lista (título) seleccionada
                if (position == 0) {
                    exercise.currentList = exercise.getString(R.string.most_used);

                } else {
                    // position - 1 is used because position 0 has no cursor row.
                    exercise.listsCursor.moveToPosition(position - 1);
                    exercise.currentList = exercise.listsCursor.getString(exercise.listsCursor.getColumnIndexOrThrow("name_list"));

                }
                //Se cargan los índices de los verbos de la lista
                if (position == 0) {
                    exercise.loadIndexes(MainActivity.indexData);
                } else {
                    exercise.listsCursor.moveToPosition(position - 1);
                    String _idWrStInCurList = exercise.listsCursor.getString(exercise.listsCursor.getColumnIndexOrThrow("indexs"));
                    exercise.loadIndexes(_idWrStInCurList);
                }
                //Se prepara y se muestra el test desde la primera página
                exercise.allSelected = 0; //El indice de la "página" a mostrar(0)
                exercise.showVerb(exercise.currentIndex = exercise.randomIndex(exercise.listVerbs.size() - 1));
                ContentValues updateValues = new ContentValues();
                updateValues.put("all_selected", "n"); //se indica que no están todas las palabras
                updateValues.put("current_list", exercise.currentList); //se actualiza el nombre de la lista actual
                // A null where clause rewrites every row of state.
                exercise.db.update("state", updateValues, null, null);//Se actualizan los cambios en la base de datos "state"
                exercise.listNameView.setText(Exercise.formatListName(exercise.listNameFormat, exercise.currentList));//se muestra el nombre de la nueva lista
                exercise.listPanel.setVisibility(View.VISIBLE); //Animación taps "<" ">"
                // Set before dismiss so ExerciseDismissListener skips its own reload.
                exercise.usingList = true;
                exercise.chooseListDialog.dismiss();
                return ;
            }
            default: {
                /** Ver la lista seleccionada */
                MainActivity mainActivity = (MainActivity) activity;
                // Ignored while the options dialog shows. The long press doesn't consume the
                // touch, so a click can follow it.
                if (mainActivity.dialog == null || !mainActivity.dialog.isShowing()) {
                    //Si el usuario pulsó "Most Used"
                    if (position == 0) {
                        //Se obtiene el indice de los verbos con mayor uso
                        Intent i = new Intent(mainActivity, ListOfVerbsActivity.class);
                        i.putExtra("name_list", mainActivity.getString(R.string.most_used));
                        // most_used sends indexData, while other lists send their indexs column.
                        i.putExtra("indexes", mainActivity.indexData);
                        mainActivity.startActivity(i);
                    } else {
                        //Si el usuario pulsó sobre alguna lista comienza en la posoción 0 del cursor, se menos 1
                        mainActivity.cursor.moveToPosition(position - 1);

                        //Obtiene de la tabla "verbs" el nombre de la lista actualmente seleccionada ListName
                        mainActivity.currentListName = mainActivity.cursor.getString(mainActivity.cursor.getColumnIndexOrThrow("name_list"));

                        //Obtiene el "indexs"(lista de indices de verbos) de la lista seleccionada
                        String selectedNumList = mainActivity.cursor.getString(mainActivity.cursor.getColumnIndexOrThrow("indexs"));

                        // Inicia la activity que menestra la lista de verbos (ListOfVerbsActivity) y se le pasa el "selectedNumList" a través del "intent"
                        Intent i = new Intent(mainActivity, ListOfVerbsActivity.class);
                        i.putExtra("indexes", selectedNumList);
                        i.putExtra("name_list", mainActivity.currentListName);
                        mainActivity.startActivity(i);
                    }
                }
                return ;
            }
        }
    }
}
