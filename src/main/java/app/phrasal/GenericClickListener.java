/*
 * Dialog button handler whose mode chooses how target is cast and used. Mode 0 deletes the
 * selected Exercise list, mode 1 stores the pressed button index in an AtomicInteger, and mode 2
 * runs a DebugAction. Any other mode opens a help page using a DebugMenu's context. A target of
 * the wrong type for the mode ends in a ClassCastException.
 */
package app.phrasal;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import com.example.android.HungedGame.Exercise;
import com.inglesdivino.android.PhrasalVerbs.R;

import java.util.concurrent.atomic.AtomicInteger;

import adsinternal.DebugAction;
import adsinternal.DebugMenu;
import adsinternal.UriOpener;

// Listener genérico con modo
public final class GenericClickListener implements DialogInterface.OnClickListener {

	public final Object target;
	public final int mode;
	
	public GenericClickListener(int mode, Object target) {
		this.mode = mode;
		this.target = target;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		switch (mode) {
			case 0:
				Exercise ex = (Exercise) target;
				// Compared before deleting, because previousList holds the list that was current
				// when the options dialog opened.
				boolean isCurrent = ex.previousList.equals(ex.selectedList);
				ex.db.delete("verbs", "name_list=?", new String[] { ex.selectedList });
				// Deleting the current list falls back to the rad_opt2 entry, hides the list panel
				// and saves that choice in the state table.
				if (isCurrent) {
					ex.currentList = ex.getString(R.string.rad_opt2);
					ex.listNameView.setText(Exercise.formatListName(ex.listNameFormat, ex.getString(R.string.rad_opt2)));
					ex.usingList = false;
					ex.listPanel.setVisibility(View.INVISIBLE);
					ContentValues values = new ContentValues();
					values.put("all_selected", "n");
					values.put("current_list", ex.getString(R.string.rad_opt2));
					ex.db.update("state", values, null, null);
				}
				
				// Rebuilds the names in the same order as the chooser: the most-used entry first,
				// then one entry per cursor row.
				ex.listsCursor = ex.queryLists();
				ex.startManagingCursor(ex.listsCursor);
				ex.listNames.clear();
				ex.listNames.add(ex.getString(R.string.most_used));
				if (ex.listsCursor.moveToFirst()) {
					for(int i = 0; i < ex.listsCursor.getCount(); i++) {
						String name = ex.listsCursor.getString(ex.listsCursor.getColumnIndexOrThrow("name_list"));
						ex.listNames.add(name);
						ex.listsCursor.moveToNext();
					}
				}
				// Saves the scroll position first, because resetting the adapter would otherwise
				// return the list to its top.
				int index = ex.listsView.getFirstVisiblePosition();
				View v2 = ex.listsView.getChildAt(0);
				int top = 0;
				if (v2 != null) top = v2.getTop();
				ex.listsView.setAdapter(ex.listsAdapter);
				ex.listsView.setSelectionFromTop(index, top);
				ex.listOptionsDialog.dismiss();
			return;
			
			case 1:
				AtomicInteger choice = (AtomicInteger)target;
				choice.set(which);
			return;
		
			case 2:
				DebugAction action = (DebugAction)target;
				action.perform();
			return;
		
			default:
				DebugMenu menu = (DebugMenu)target;
				UriOpener.open(menu.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
			return;
		}
	}

}
