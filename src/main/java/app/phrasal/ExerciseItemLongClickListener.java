/*
 * Handles a long press on the list chooser. It records the current list in previousList and the
 * pressed list in selectedList. It then opens a dialog with view, delete and rename buttons, all
 * routed to the Exercise's own click handler.
 */
package app.phrasal;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.example.android.HungedGame.Exercise;
import com.inglesdivino.android.PhrasalVerbs.R;

public final class ExerciseItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	public final Exercise exercise;
	
	public ExerciseItemLongClickListener(Exercise exercise) {
		this.exercise = exercise;
	}
	
	@Override
	public final boolean onItemLongClick(AdapterView<?> l, View v, int position, long id) {
		
		final Exercise ex = exercise;
		ex.previousList = ex.currentList;
		// Position 0 is the most-used entry, so cursor rows start at position 1.
		if (position == 0)
			ex.selectedList = ex.getString(R.string.most_used);
		else {
			ex.listsCursor.moveToPosition(position-1);
			ex.selectedList = ex.listsCursor.getString(ex.listsCursor.getColumnIndexOrThrow("name_list"));
		}
		
		View view = ex.getLayoutInflater().inflate(R.layout.dialog_del_rename, null);
		ex.listOptionsDialog = new Dialog(ex, R.style.cust_dialog);
		ex.listOptionsDialog.setTitle(ex.selectedList);
		ex.listOptionsDialog.setContentView(view);
		ex.listOptionsDialog.show();
		
		Button viewButton = (Button)ex.listOptionsDialog.findViewById(R.id.but_view);
		Button deleteButton = (Button)ex.listOptionsDialog.findViewById(R.id.but_del);
		Button renameButton = (Button)ex.listOptionsDialog.findViewById(R.id.but_rename);
		// The most-used entry cannot be deleted or renamed, so those two buttons are disabled and
		// given a fixed text colour.
		if (position == 0) {
			deleteButton.setEnabled(false);
			renameButton.setEnabled(false);
			deleteButton.setTextColor(Color.parseColor("#C8C8C8"));
			renameButton.setTextColor(Color.parseColor("#C8C8C8"));
		}
		viewButton.setOnClickListener(ex);
		deleteButton.setOnClickListener(ex);
		renameButton.setOnClickListener(ex);
		
		// Returning true consumes the long press, so no normal click follows it.
		return true;
	}

}
