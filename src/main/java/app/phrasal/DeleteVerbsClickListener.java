package app.phrasal;

import android.content.DialogInterface;
import android.view.View;

import com.example.android.HungedGame.MainActivity;
import com.inglesdivino.android.PhrasalVerbs.R;

public final class DeleteVerbsClickListener implements DialogInterface.OnClickListener  {
    public final MainActivity activity;

    public DeleteVerbsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Deletes every row of table verbs whose name_list equals currentListName, then rebuilds the
     * list names and the ListView.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        //Se elimina la lista de la base de datos
        MainActivity.writableDatabase.delete("verbs", "name_list=?", new String[]{String.valueOf(activity.currentListName)});
        //Obtiene la nueva lista de listas y la agrega al ListView
        activity.startManagingCursor(activity.cursor = MainActivity.queryListNames());
        // Position 0 is always the most_used label, so cursor row n ends up at position n+1.
        activity.listNames.clear();
        activity.listNames.add(activity.getString(R.string.most_used));
        String currentListName;
        if (activity.cursor.moveToFirst()) {
            //If there is at least one list
            for (int i = 0; i < activity.cursor.getCount(); i++) {
                currentListName = activity.cursor.getString(activity.cursor.getColumnIndexOrThrow("name_list"));
                activity.listNames.add(currentListName);
                activity.cursor.moveToNext();
            }
        }
        // Scroll position is read before setAdapter, which resets it, and restored right after.
        int index = activity.listOfLists.getFirstVisiblePosition();//Obtiene el indice del primer item visible
        View v = activity.listOfLists.getChildAt(0); //Para saber si la lista ya fue movida
        int top = (v == null) ? 0 : v.getTop(); //si top es 0, la lista no ha sido movida
        activity.listOfLists.setAdapter(activity.listAdapter);//Setea el adaptador a la lista de listas
        activity.listOfLists.setSelectionFromTop(index, top); //Actualiza el listView para mostrar las listas posicionadas como estaban
        //Se cierra el dialogo
        activity.dialog.dismiss();
    }
}
