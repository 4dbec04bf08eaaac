/*
 * Each instance binds one MainActivity to one fixed action code, and onClick reads and writes that
 * activity's public views and flags directly. ABRIR opens the search field and keyboard. SALIR
 * closes it and, after a non-empty search, keeps the selected verb on screen. MENU toggles the
 * menu panel and its backdrop.
 */
package app.phrasal;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.example.android.HungedGame.MainActivity;
import com.inglesdivino.android.PhrasalVerbs.R;

/**
 * Handles menu and search-bar taps. Any action value other than ABRIR, SALIR and MENU closes the
 * menu and lists and leaves list mode.
 */
public final class MenuClickListener implements View.OnClickListener {
    public static final int ABRIR = 0;
    public static final int SALIR = 1;
    public static final int MENU = 2;

    public final int action;
    public final MainActivity activity;

    public MenuClickListener(MainActivity c, int action) {
        this.action = action;
        this.activity = c;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case ABRIR:
                activity.searchMode = true;
                activity.searchImage.setVisibility(View.INVISIBLE);
                activity.searchEdit.setVisibility(View.VISIBLE);
                activity.closeSearchImage.setVisibility(View.VISIBLE);
                activity.searchEdit.requestFocus();
                // Called after requestFocus so the keyboard opens for the focused searchEdit.
                InputMethodManager imm1 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.showSoftInput(activity.searchEdit, InputMethodManager.SHOW_IMPLICIT);

                break;

            case SALIR:
                activity.searchImage.setVisibility(View.VISIBLE);
                activity.searchEdit.setVisibility(View.INVISIBLE);
                activity.closeSearchImage.setVisibility(View.INVISIBLE);

                activity.parseIndexes(activity.allIndexes);
                int topIndex = 0;
                // The typed text is not cleared here. With an empty field, the adapter and scroll
                // position are left untouched and only the search widgets change.
                if (activity.searchEdit.getText().toString().length() > 0) {
                    int i = 0;

                    // Keep the selected verb in view after the full list is restored
                    int mySize = activity.visibleIndexes.size();
                    int selectedIndex = activity.selectedIndex;
                    // Finds the row position holding selectedIndex. If none does, for instance
                    // when selectedIndex is -1, topIndex stays 0 and the list opens at the top.
                    // Example: selectedIndex 42 at position 42 gives topIndex 42.
                    for (i = 0; i < mySize; i++) {
                        if (selectedIndex == activity.visibleIndexes.get(i)) {
                            topIndex = i;
                            break;
                        }
                    }
                    View item = activity.verbsListView.getChildAt(0);
                    // The first visible child's pixel offset is kept so the selected row lands
                    // where the old top row was; an empty list has no child and gives 0. Example:
                    // top -15 places row topIndex 15 pixels above the list's top edge.
                    int top = (item == null) ? 0 : item.getTop();
                    // A new type 1 adapter makes the list read its rows again from visibleIndexes
                    // before the selection is set.
                    activity.verbsListView.setAdapter(new VerbsAdapter(activity, MainActivity.verbsPart1, MainActivity.verbsPart2, MainActivity.verbsPart3, 1));
                    activity.verbsListView.setSelectionFromTop(topIndex, top);
                }
                activity.searchMode = false;
                break;

            case MENU:
                if (activity.menuOpen) {
                    activity.menuLayout.setVisibility(View.INVISIBLE);
                    activity.blankImage.setVisibility(View.INVISIBLE);
                    activity.menuOpen = false;
                } else {
                    activity.menuLayout.setVisibility(View.VISIBLE);
                    activity.blankImage.setVisibility(View.VISIBLE);
                    activity.menuOpen = true;
                }
                break;
            default:
                DatabaseHelper myDB = MainActivity.databaseHelper;
                Button optionButton1 = (Button) activity.findViewById(R.id.menu_opt1);
                optionButton1.setText(activity.getString(R.string.my_lists));
                activity.titleText.setText("");
                activity.inListMode = false;
                activity.searchImage.setVisibility(View.VISIBLE);
                activity.menuLayout.setVisibility(View.INVISIBLE);
                activity.blankImage.setVisibility(View.INVISIBLE);
                activity.listsLayout.setVisibility(View.INVISIBLE);
                activity.titleText.setText("");
                activity.menuOpen = false;
                break;
        }
    }
}
