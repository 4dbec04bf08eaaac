package app.phrasal;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.example.android.HungedGame.Exercise;
import com.example.android.HungedGame.MainActivity;
import com.inglesdivino.android.PhrasalVerbs.R;

/**
 * A long press opens a list options dialog: mode 0 in Exercise, other modes in MainActivity.
 */
public final class VerbListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final int mode;
    public final Activity activity;

     public VerbListItemLongClickListener(Activity activity, int mode ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id){
        switch (mode) {
            case 0: {
                Exercise exercise = (Exercise) activity;
                // Keeps the list in use before selectedListName changes, so the rename handler can
                // tell whether the active list is renamed.
                exercise.previousList = exercise.currentList;
                //si el usuario pulso sobre alguna lista compienza en la posoción 0 del cursos
                if (position == 0) {
                    exercise.selectedList = exercise.getString(R.string.most_used);
                } else {
                    exercise.listsCursor.moveToPosition(position - 1); //Se obtiene el nombre a través del índice
                    exercise.selectedList = exercise.listsCursor.getString(exercise.listsCursor.getColumnIndexOrThrow("name_list"));
                }
                //Se crea el layout a partir del xml
                LayoutInflater li = exercise.getLayoutInflater();
                // Inflated with a null root, then used as the dialog content.
                View dialogLayout = li.inflate(R.layout.dialog_del_rename, null);

                //Se muestra el dialogo
                exercise.listOptionsDialog = new Dialog(exercise, R.style.cust_dialog);
                exercise.listOptionsDialog.setTitle(exercise.selectedList);
                exercise.listOptionsDialog.setContentView(dialogLayout);
                // Buttons are looked up only after setContentView; before it they would be null.
                exercise.listOptionsDialog.show();

                //Se obtienen los botones
                Button viewLst = exercise.listOptionsDialog.findViewById(R.id.but_view); //Ver lista
                Button deletBut = exercise.listOptionsDialog.findViewById(R.id.but_del); //Eliminar
                Button chanNam = exercise.listOptionsDialog.findViewById(R.id.but_rename); //Cambiar lista
                //Se les agregan listeners
                viewLst.setOnClickListener(exercise);
                deletBut.setOnClickListener(exercise);
                chanNam.setOnClickListener(exercise);
                // most_used can't be renamed or deleted, and grey text marks the disabled buttons.
                if (position == 0) { //Desactiva los botones de Rename y Delete (posoción 0 de la lista)
                    deletBut.setEnabled(false);
                    chanNam.setEnabled(false);

                    deletBut.setTextColor(Color.parseColor("#C8C8C8"));
                    chanNam.setTextColor(Color.parseColor("#C8C8C8"));
                }
                // The long press is consumed, so no item click picks the list on release.
                return true;
            }
            default: {

                /** Tres opciones: editar la lista, renombrar y borrar */

                MainActivity mainActivity = (MainActivity) activity;
                String listName;
                //Si el usuario pulsó sobre "Most Used" (la posición 0 de la lista)
                if (position == 0) {
                    listName = mainActivity.getString(R.string.most_used);
                    // currentListName is the name the delete and rename handlers act on.
                    mainActivity.currentListName = listName;
                } else {
                    //Si el usuario pulsó sobre alguna lista se le resta 1 a la posición, ya que la posoción 0 de la lista es para "Most Used"
                    mainActivity.cursor.moveToPosition(position - 1);
                    //Obtiene nombre de la lista
                    listName = mainActivity.cursor.getString(mainActivity.cursor.getColumnIndexOrThrow("name_list"));
                    mainActivity.currentListName = listName;
                    //Obtiene "selectedNumList"(lista de "indexs" de verbos) de la lista seleccionada
                    mainActivity.selectedNumList = mainActivity.cursor.getString(mainActivity.cursor.getColumnIndexOrThrow("indexs"));
                }
                //Se crea el layout a partir del xml
                LayoutInflater li = mainActivity.getLayoutInflater();
                View dialogLayout = li.inflate(R.layout.dialog_del_rename2, null);

                //Se muestra el dialogo
                mainActivity.dialog = new Dialog(mainActivity, R.style.cust_dialog);
                mainActivity.dialog.setTitle(mainActivity.currentListName);
                mainActivity.dialog.setContentView(dialogLayout);
                mainActivity.dialog.show();

                //Se obtienen los botones
                Button buttonView = mainActivity.dialog.findViewById(R.id.but_edit); //Editar lista
                Button buttonDel = mainActivity.dialog.findViewById(R.id.but_del); //Eliminar
                Button buttonRen = mainActivity.dialog.findViewById(R.id.but_rename); //Cambiar lista
                //Se les agregan listeners
                buttonView.setOnClickListener(mainActivity);
                buttonDel.setOnClickListener(mainActivity);
                buttonRen.setOnClickListener(mainActivity);

                // Edit is disabled here as well, while the Exercise dialog keeps View enabled.
                if (position == 0) { //Desactiva los botones de Edit, Rename y Delete (posoción 0 de la lista)
                    buttonView.setEnabled(false);
                    buttonDel.setEnabled(false);
                    buttonRen.setEnabled(false);

                    buttonView.setTextColor(Color.parseColor("#C8C8C8"));
                    buttonRen.setTextColor(Color.parseColor("#C8C8C8"));
                    buttonDel.setTextColor(Color.parseColor("#C8C8C8"));
                }
                // The long press is left unconsumed: an item click may follow, and MainActivity's
                // click handler skips it while this dialog shows.
                return false;
            }
        }
    }
}
