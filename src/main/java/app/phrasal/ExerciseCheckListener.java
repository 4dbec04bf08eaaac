/*
 * Reacts to checkbox changes on the Exercise screen, with the mode choosing the behaviour. Mode 3
 * switches between all verbs and a list and saves the choice in the state table. Other modes, when
 * checked, either reshow the current list's verbs or open a dialog for choosing a list. That
 * dialog wires ListItemClickListener, ExerciseItemLongClickListener and ExerciseDismissListener2
 * to the same Exercise.
 */
package app.phrasal;

import android.app.Dialog;
import android.content.ContentValues;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.example.android.HungedGame.Exercise;
import com.example.android.HungedGame.MainActivity;
import com.inglesdivino.android.PhrasalVerbs.R;

import java.util.ArrayList;

// Listener para los checkbox de Exercise.
public final class ExerciseCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	public final int mode;
	public final Exercise exercise;
	
	public ExerciseCheckListener(Exercise exercise, int mode) {
		this.mode = mode;
		this.exercise = exercise;
	}
	
	/**
	 * Mode picks the checkbox: 0 to 2 only enable the start button, 3 is the all-verbs option and
	 * any other value the list option.
	 */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		final Exercise ex = exercise;
		
		switch (mode) {
			case 0:
				ex.startButton.setEnabled(true);
			break;
			
			case 1:
				ex.startButton.setEnabled(true);
			break;
			
			case 2:
				ex.startButton.setEnabled(true);
			break;
			
			case 3:
				if (isChecked) {
					ex.allSelected = 1;
					// Passes size minus one, for example 9 when there are 10 verbs.
					ex.currentIndex = ex.randomIndex(ex.allVerbs.size()-1);
					ex.showVerb(ex.currentIndex);
					ex.listPanel.setVisibility(View.INVISIBLE);
					ContentValues v = new ContentValues();
					v.put("all_selected", "y");
					v.put("current_list", ex.currentList);
					// No where clause is given, so the update is not limited to one row.
					ex.db.update("state", v, null, null);
				} else {
					ex.allSelected = 0;
					ContentValues v = new ContentValues();
					v.put("all_selected", "n");
					v.put("current_list", ex.currentList);
					ex.db.update("state", v, null, null);
				}
			break;
			
			default:
				if (isChecked) {
					// When usingList is true, a list is already chosen and its verbs are reloaded;
					// otherwise the user is asked to pick one.
					if (ex.usingList) {
						ex.allSelected = 0;
						ex.listPanel.setVisibility(View.VISIBLE);
						
						String cl = ex.currentList;
						String def = "";
						// The most-used list comes from MainActivity.indexData. Named lists are
						// looked up in the cursor by name_list and read from their indexs column.
						// def stays empty when no row matches.
						if (cl.equals(ex.getString(R.string.most_used))) 
							def = MainActivity.indexData;
						else {
							ex.listsCursor = ex.queryLists();
							ex.startManagingCursor(ex.listsCursor);
							int i = 0;
							int j = ex.listsCursor.getCount();
							if (ex.listsCursor.moveToFirst()) {
								// j bounds the scan to the cursor's row count, and the loop stops
								// at the first row whose name matches.
								while (i < j) {
									if (ex.listsCursor.getString(ex.listsCursor.getColumnIndexOrThrow("name_list")).equals(cl)) {
										def = ex.listsCursor.getString(ex.listsCursor.getColumnIndexOrThrow("indexs"));
										break;
									} else {
										ex.listsCursor.moveToNext();
										i++;
									}
								}
							}
						}
						ex.loadIndexes(def);
						ex.currentIndex = ex.randomIndex(ex.listVerbs.size()-1);
						ex.showVerb(ex.currentIndex);
					} else {
						ex.listNames = new ArrayList<>();
						ex.listsCursor = ex.queryLists();
						ex.startManagingCursor(ex.listsCursor);
						// The most-used entry sits at position 0, so cursor row n appears at
						// position n+1. The click listeners subtract one to map a position back to
						// its row.
						ex.listNames.add(ex.getString(R.string.most_used));
						if (ex.listsCursor.moveToFirst()) {
							for(int i = 0; i < ex.listsCursor.getCount(); i++) {
								String name = ex.listsCursor.getString(ex.listsCursor.getColumnIndexOrThrow("name_list"));
								ex.listNames.add(name);
								ex.listsCursor.moveToNext();
							}
						}
						
						View view = ex.getLayoutInflater().inflate(R.layout.dialog_chose_list, null);
						ex.chooseListDialog = new Dialog(ex, R.style.cust_dialog);
						ex.chooseListDialog.setContentView(view);
						ex.chooseListDialog.setTitle(R.string.select_list);
						ex.chooseListDialog.setOnDismissListener(new ExerciseDismissListener2(ex));
						Button b = (Button)ex.chooseListDialog.findViewById(R.id.create_list);
						b.setOnClickListener(ex);
						
						ex.listsView = (ListView)view.findViewById(R.id.list_of_lists);
						ex.listsAdapter = new ArrayAdapter<>(ex, R.layout.row_lists, R.id.list_name, ex.listNames);
						ex.listsView.setAdapter(ex.listsAdapter);
						ex.listsView.setOnItemClickListener(new ListItemClickListener(ex, 0));
						ex.listsView.setOnItemLongClickListener(new ExerciseItemLongClickListener(ex));
						ex.chooseListDialog.show();
					}
				}
			break;
		}
	}
}
