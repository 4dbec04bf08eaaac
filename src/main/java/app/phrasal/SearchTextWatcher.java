/*
 * Filters a verb list as the user types and sets a new adapter after each change. Mode 0 serves a
 * ListOfVerbsActivity and any other mode a MainActivity; the activity passed in must match, or the
 * cast fails. Both paths refresh the activity's index lists with parseIndexes. They then collect
 * the matching verb indexes in ranked order into the list the adapter reads, and set selectedIndex
 * to the first match or -1. The other two callbacks are empty.
 */
package app.phrasal;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import com.example.android.HungedGame.ListOfVerbsActivity;
import com.example.android.HungedGame.MainActivity;

import java.util.ArrayList;

public final class SearchTextWatcher implements TextWatcher {

    public final Activity activity;
    public final int mode;

    public SearchTextWatcher(Activity _activity, int _mode){
        mode = _mode;
        activity = _activity;

    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(mode == 0){
            ListOfVerbsActivity list;
            list = (ListOfVerbsActivity)activity;
            String _searchString;
            // The query is read from the field, not from s, and lowercased like the verbs.
            _searchString = list.searchField.getText().toString().toLowerCase();
            if (_searchString.length() < 1){
                // An empty query shows the whole list again without any matching.
                list.parseIndexes(list.indexes);
                list.dictList.setAdapter(new VerbsAdapter(list, list.verbs, list.particles, list.meanings,0));
                return;
            }

            list.parseIndexes(list.indexes);
            // This is the activity's own list, not a copy, so removing matches below also changes
            // list.selectedIndexes. After the three passes it holds only the non-matching indexes.
            ArrayList<Integer> tempIndexes = list.selectedIndexes;
            list.unusedList.clear();
            int myList_size = tempIndexes.size();
            // Matches at the start of a word come first, then matches at the end of a word, then any other match
            for(int i = 0; (i< tempIndexes.size()) && (i<myList_size);i++) {
                // Padding the verb with spaces lets its first and last words match too. Example:
                // query up on give up tests ' give up ', which contains ' up', so it ranks first.
                // Removing the entry and stepping i back revisits the slot the next entry slid
                // into.
                if ((" " + list.verbs.get(tempIndexes.get(i)).toLowerCase() + " ").contains(" "+_searchString)) {
                    list.unusedList.add(tempIndexes.get(i));
                    tempIndexes.remove(i);
                    myList_size--;
                    i--;
                }
            }
            myList_size = tempIndexes.size();
            for(int i = 0; (i< tempIndexes.size()) && (i<myList_size);i++) {
                // Example: query ive on give up is missed by the first pass, but ' give up '
                // contains 'ive ', so it ranks second.
                if ((" " + list.verbs.get(tempIndexes.get(i)).toLowerCase() + " ").contains(_searchString + " ")) {
                    list.unusedList.add(tempIndexes.get(i));
                    tempIndexes.remove(i);
                    myList_size--;
                    i--;
                }
            }
            myList_size = tempIndexes.size();
            for(int i = 0; (i< tempIndexes.size()) && (i<myList_size);i++) {
                if ((" " + list.verbs.get(tempIndexes.get(i)).toLowerCase() + " ").contains(_searchString)) {
                    list.unusedList.add(tempIndexes.get(i));
                    tempIndexes.remove(i);
                    myList_size--;
                    i--;
                }
            }

            // indexList now refers to the same list as unusedList, and the adapter reads its rows
            // from it.
            list.indexList = list.unusedList;

            if(list.indexList.size() > 0) list.selectedIndex = list.unusedList.get(0);
            else list.selectedIndex = -1;
            list.dictList.setAdapter(new VerbsAdapter(list, list.verbs, list.particles, list.meanings,0));




        }else{
            MainActivity main;
            main = (MainActivity)activity;
            String _searchString;
            _searchString = main.searchEdit.getText().toString().toLowerCase();
            if (_searchString.length() < 1){
                main.parseIndexes(main.allIndexes);
                main.verbsListView.setAdapter(new VerbsAdapter(main, main.verbsPart1, main.verbsPart2, main.verbsPart3,1));
                return;
            }else{
                main.parseIndexes(main.allIndexes);
                ArrayList<Integer> tempIndexes = main.parsedIndexes;
                main.tempIndexes.clear();
                // Unlike mode 0, this path has two tiers, and the second runs only when the first
                // finds nothing.
                boolean notFound = true;
                // A single letter only matches the first letter; matched entries are marked with -1
                for(int i = 0;i<tempIndexes.size();i++) {
                    String _current = MainActivity.verbsPart1.get(tempIndexes.get(i)).toLowerCase();
                    String _currentWithSpaces = " " + _current + " ";
                    if(_searchString.length()== 1) {
                        // Only first characters are compared.
                        if (_searchString.charAt(0) == _current.charAt(0)){
                            main.tempIndexes.add(tempIndexes.get(i));
                            tempIndexes.set(i,-1);
                            notFound = false;
                        }
                    }else
                    if (_currentWithSpaces.contains(" "+_searchString)) {
                        main.tempIndexes.add(tempIndexes.get(i));
                        tempIndexes.set(i,-1);
                        notFound = false;
                    }
                }
                // Fall back to matches anywhere when no word starts with the query
                if(notFound)for(int i = 0;i<tempIndexes.size();i++) {
                    if (tempIndexes.get(i) != -1 && MainActivity.verbsPart1.get(tempIndexes.get(i)).toLowerCase().contains(_searchString)) {
                        main.tempIndexes.add(tempIndexes.get(i));
                    }
                }

                // visibleIndexes becomes the same list as main.tempIndexes, and the adapter below
                // reads its rows from it.
                main.visibleIndexes = main.tempIndexes;
                if(main.visibleIndexes.size() > 0) main.selectedIndex = main.tempIndexes.get(0);
                else main.selectedIndex = -1;

            }
            main.verbsListView.setAdapter(new VerbsAdapter(main, main.verbsPart1, main.verbsPart2, main.verbsPart3,1));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
