/*
 * Toggles search mode in the verb dictionary. Mode 0 opens the search field and the keyboard. Any
 * other mode closes search and, when text was typed, rebuilds the full list and scrolls to the
 * selected verb.
 */
package app.phrasal;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.android.HungedGame.ListOfVerbsActivity;

public final class SearchToggleClickListener implements View.OnClickListener {
	
	public final int mode;
	public final ListOfVerbsActivity activity;
	
	public SearchToggleClickListener(ListOfVerbsActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		final ListOfVerbsActivity List = activity;
		
		switch (mode) {
			case 0:
				List.searching = true;
				List.searchButton.setVisibility(View.INVISIBLE);
				List.nameView.setVisibility(View.INVISIBLE);
				List.searchField.setVisibility(View.VISIBLE);
				List.closeButton.setVisibility(View.VISIBLE);
				List.searchField.requestFocus();
				InputMethodManager imm = (InputMethodManager)List.getSystemService
				(Context.INPUT_METHOD_SERVICE);
				// getSystemService can return null, in which case the keyboard request is skipped.
				if (imm != null)
					imm.showSoftInput(List.searchField, InputMethodManager.SHOW_IMPLICIT);
			return;
		
			default:
				List.searchButton.setVisibility(View.VISIBLE);
				List.nameView.setVisibility(View.VISIBLE);
				List.searchField.setVisibility(View.INVISIBLE);
				List.closeButton.setVisibility(View.INVISIBLE);
				// Restores indexList from the saved indexes before the selected verb's position is
				// looked up in it.
				List.parseIndexes(List.indexes);
				if (List.searchField.getText().toString().length() > 0) {
					int index = 0;
					for (int i = 0; i < List.indexList.size(); i++) {
						// index stays 0 when the selected verb is not in the list, so the list is
						// placed at its first row.
						if (List.selectedIndex == List.indexList.get(i)) {
							index = i;
							break;
						}
					}
					View v2 = List.dictList.getChildAt(0);
					int top = v2 == null ? 0 : v2.getTop();
					List.dictList.setAdapter(new VerbsAdapter(List, List.verbs, List.particles,
					List.meanings, 0));
					List.dictList.setSelectionFromTop(index, top);
				}
				List.searching = false;
		}
	}
	
}
