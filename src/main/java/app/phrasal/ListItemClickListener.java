/*
 * Item click handler for two lists. Mode 0 picks a verb list in the Exercise chooser; any other
 * mode toggles a verb's selection flag in SelectVerbsActivity.
 */
package app.phrasal;

import android.app.Activity;
import android.content.ContentValues;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.android.HungedGame.Exercise;
import com.example.android.HungedGame.MainActivity;
import com.example.android.HungedGame.SelectVerbsActivity;
import com.inglesdivino.android.PhrasalVerbs.R;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {

	public final int mode;
	public final Activity activity;
	
	public ListItemClickListener(Activity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> l, View v, int position, long id) {
		
		switch (mode) {
			case 0:
				Exercise ex = (Exercise)activity;
				// Position 0 is the most-used entry, built from MainActivity.indexData. Later
				// positions map to cursor row position minus one, so position 3 reads row 2.
				if (position == 0)
					ex.currentList = ex.getString(R.string.most_used);
				else {
					ex.listsCursor.moveToPosition(position-1);
					ex.currentList = ex.listsCursor.getString(ex.listsCursor.getColumnIndexOrThrow("name_list"));
				}
				if (position == 0)
					ex.loadIndexes(MainActivity.indexData);
				else {
					ex.listsCursor.moveToPosition(position-1);
					ex.loadIndexes(ex.listsCursor.getString(ex.listsCursor.getColumnIndexOrThrow("indexs")));
				}
				// Choosing a list clears the all-verbs choice and shows a random verb from the
				// list. It saves both settings to the state table before closing the chooser.
				ex.allSelected = 0;
				ex.currentIndex = ex.randomIndex(ex.listVerbs.size()-1);
				ex.showVerb(ex.currentIndex);
				ContentValues v1 = new ContentValues();
				v1.put("all_selected", "n");
				v1.put("current_list", ex.currentList);
				ex.db.update("state", v1, null, null);
				ex.listNameView.setText(Exercise.formatListName(ex.listNameFormat, ex.currentList));
				ex.listPanel.setVisibility(View.VISIBLE);
				ex.usingList = true;
				ex.chooseListDialog.dismiss();
			return;

			default:
				SelectVerbsActivity sv = (SelectVerbsActivity)activity;
				// Flags are indexed by list position, so the array must be at least as long as the
				// list.
				sv.selectedFlags[position] = !sv.selectedFlags[position];
				ListView lv = sv.wordList;
				// notifyDataSetChanged redraws the rows so the toggled flag becomes visible.
				if (lv.getAdapter() != null) {
					BaseAdapter a = (BaseAdapter)lv.getAdapter();
					a.notifyDataSetChanged();
				} else {
					int index = lv.getFirstVisiblePosition();
					View v2 = lv.getChildAt(0);
					int top = v2 != null ? v2.getTop() : 0;
					lv.setAdapter(lv.getAdapter());
					lv.setSelectionFromTop(index, top);
				}
			return;
		}
	}

}
