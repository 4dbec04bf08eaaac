/*
 * Exercises the saved lists of the My lists screen: viewing one in ListOfVerbsActivity, creating
 * and editing through SelectVerbsActivity, and renaming or deleting from the long-press dialog.
 * Saved lists are rows of the verbs table behind MainActivity's static database handles; tests
 * seed rows directly and read them back in rowid order. For create and edit, a test captures the
 * request MainActivity starts, builds SelectVerbsActivity from its intent, drives it, then feeds
 * its result back to MainActivity. Position 0 of the list of lists is Most used, so saved lists
 * begin at position 1.
 */
package com.example.android.HungedGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.inglesdivino.android.PhrasalVerbs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The saved lists of MainActivity's My lists: view, create, edit, rename and delete. */
@RunWith(RobolectricTestRunner.class)
public class SavedListsTest {

    private MainActivity main;

    @Before
    public void openMyLists() {
        // Clears the static database handles so the new activity opens its own instead of reusing
        // ones left by an earlier test.
        MainActivity.databaseHelper = null;
        MainActivity.readableDatabase = null;
        MainActivity.writableDatabase = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taking that request off the queue means later getNextStartedActivityForResult calls
        // return the create or edit request.
        shadowOf(main).getNextStartedActivityForResult(); // the voice-data check
        // menu_opt1 works without opening the menu, so every test starts inside My lists.
        main.findViewById(R.id.menu_opt1).performClick();
    }

    /** Stores lists given as name, indexes pairs, then leaves and reopens My lists to show them. */
    private void saved(String... nameAndIndexes) {
        // entryid is 1 for every seeded row.
        for (int i = 0; i < nameAndIndexes.length; i += 2) {
            ContentValues cv = new ContentValues();
            cv.put("entryid", 1);
            cv.put("name_list", nameAndIndexes[i]);
            cv.put("indexs", nameAndIndexes[i + 1]);
            MainActivity.writableDatabase.insert("verbs", null, cv);
        }
        // The first click leaves My lists (the option reads Home there) and the second comes back,
        // which reloads the lists from the table.
        main.findViewById(R.id.menu_opt1).performClick();
        main.findViewById(R.id.menu_opt1).performClick();
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Ordering by rowid gives insertion order, and each row reads as name=indexes, e.g.
        // "Trip=3,0".
        try (Cursor c = MainActivity.readableDatabase.rawQuery(
                "SELECT name_list, indexs FROM verbs ORDER BY rowid", null)) {
            while (c.moveToNext()) rows.add(c.getString(0) + "=" + c.getString(1));
        }
        return rows;
    }

    private ListView lists() {
        return main.findViewById(R.id.list_of_lists);
    }

    private List<String> shownLists() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items rather than rows on screen; an item's toString is the list
        // name.
        for (int i = 0; i < lists().getAdapter().getCount(); i++) names.add(lists().getAdapter().getItem(i).toString());
        return names;
    }

    private ListOfVerbsActivity view(int position) {
        // A null view suffices for the click; MainActivity answers by starting
        // ListOfVerbsActivity, which is then built from that intent.
        lists().performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ListOfVerbsActivity.class, intent).setup().get();
    }

    private static List<String> verbRows(ListOfVerbsActivity list) {
        ListView lv = list.findViewById(R.id.listDict);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            rows.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.col1)).getText().toString());
        return rows;
    }

    private Dialog longPress(int position) {
        // Calls the long-click listener directly and returns the options dialog it shows.
        lists().getOnItemLongClickListener().onItemLongClick(lists(), null, position, position);
        return ShadowDialog.getLatestDialog();
    }

    private IntentForResult pressCreate() {
        // Returns the request so handBack can answer it with the same intent.
        main.findViewById(R.id.create_list).performClick();
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private IntentForResult pressEdit(int position) {
        longPress(position).findViewById(R.id.but_edit).performClick();
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private static SelectVerbsActivity select(IntentForResult request) {
        return Robolectric.buildActivity(SelectVerbsActivity.class, request.intent).setup().get();
    }

    private static void tap(SelectVerbsActivity select, int... positions) {
        // Each tap toggles a tick, so tapping a position twice leaves it unticked.
        for (int p : positions) ((ListView) select.findViewById(R.id.list_words)).performItemClick(null, p, p);
    }

    private static boolean ticked(SelectVerbsActivity select, int position) {
        ListView lv = select.findViewById(R.id.list_words);
        return ((CheckBox) lv.getAdapter().getView(position, null, lv).findViewById(R.id.check)).isChecked();
    }

    private static String returnedIndexes(Activity select) {
        return shadowOf(select).getResultIntent().getStringExtra("indexes");
    }

    private void handBack(IntentForResult request, Activity select) {
        // The chooser must have finished itself before its result is delivered; a null result
        // intent is passed on as is.
        assertTrue(select.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void tappingAListShowsItsNameAndVerbsAndARowSpeaksItsVerb() {
        saved("Trip", "3,0");
        ListOfVerbsActivity list = view(1);
        assertEquals("Trip", ((TextView) list.findViewById(R.id.name_list)).getText().toString());
        // Trip's verbs appear in stored order, index 3 before index 0.
        assertEquals(Arrays.asList("• abo in", "• aba up"), verbRows(list));
        ListView lv = list.findViewById(R.id.listDict);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.but_spk1).performClick();
        // A row's speak button speaks the verb without its bullet, and back finishes the list
        // screen.
        assertEquals("abo in", shadowOf(list.tts).getLastSpokenText());
        list.onBackPressed();
        assertTrue(list.isFinishing());

        ListOfVerbsActivity mostUsed = view(0);
        assertEquals("Most used", ((TextView) mostUsed.findViewById(R.id.name_list)).getText().toString());
        // Most used is not a table row: its indexes come from MainActivity.indexData, and viewing
        // it leaves the table unchanged.
        assertEquals(MainActivity.indexData, mostUsed.getIntent().getStringExtra("indexes"));
        assertEquals(Arrays.asList("Trip=3,0"), rows());
    }

    @Test
    public void creatingAListStoresTheTickedVerbsUnderTheNameConfirmed() {
        IntentForResult request = pressCreate();
        // num_list is one more than the entries on the lists screen: Most used alone gives "2",
        // which also fills the default name "List 2".
        assertEquals("2", request.intent.getStringExtra("num_list"));
        SelectVerbsActivity select = select(request);
        // Taps 5, 2, 7, 7: the double tap on 7 cancels out, leaving 2 and 5 ticked.
        tap(select, 5, 2, 7, 7);
        assertTrue(ticked(select, 2) && ticked(select, 5));
        assertFalse(ticked(select, 7));
        select.findViewById(R.id.save).performClick();
        Dialog naming = ShadowDialog.getLatestDialog();
        EditText name = naming.findViewById(R.id.edit_name_list);
        assertEquals("List 2", name.getText().toString());
        name.setText("Trip");
        naming.findViewById(R.id.dia_name_list).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The result lists ticked indexes ascending behind a leading comma, and the stored row
        // drops that comma: ",2,5" becomes "2,5".
        assertEquals(",2,5", returnedIndexes(select));
        handBack(request, select);
        assertEquals(Arrays.asList("Trip=2,5"), rows());
        assertEquals(Arrays.asList("Most used", "Trip"), shownLists());
    }

    @Test
    public void editingAListStoresItsNewTicks() {
        saved("Trip", "3,0");
        IntentForResult request = pressEdit(1);
        // For an edit, num_list is "#" followed by the list's stored indexes.
        assertEquals("#3,0", request.intent.getStringExtra("num_list"));
        SelectVerbsActivity select = select(request);
        // Tapping 3 unticks it and 9 ticks it, so 0 and 9 remain and are stored ascending as "0,9"
        // under the same name.
        tap(select, 3, 9);
        select.findViewById(R.id.save).performClick();
        handBack(request, select);
        assertEquals(Arrays.asList("Trip=0,9"), rows());
        assertEquals(Arrays.asList("Most used", "Trip"), shownLists());
    }

    @Test
    public void renamingAndDeletingAListChangeItsRowButMostUsedOffersNeither() {
        // Seeds Work(1), Work and Trip at positions 1 to 3.
        saved("Work(1)", "1", "Work", "2", "Trip", "3,0");
        Dialog options = longPress(3);
        options.findViewById(R.id.but_rename).performClick();
        Dialog naming = ShadowDialog.getLatestDialog();
        EditText name = naming.findViewById(R.id.edit_name_list);
        assertEquals("Trip", name.getText().toString());
        name.setText("Work"); // taken twice: the first free number is 2
        naming.findViewById(R.id.dia_name_list).performClick();
        // Confirming closes both the naming and the options dialog; the renamed row keeps its
        // indexes.
        assertFalse(naming.isShowing() || options.isShowing());
        assertEquals(Arrays.asList("Work(1)=1", "Work=2", "Work(2)=3,0"), rows());
        assertEquals(Arrays.asList("Most used", "Work(1)", "Work", "Work(2)"), shownLists());

        longPress(3).findViewById(R.id.but_del).performClick();
        // Delete asks for confirmation; idling the main looper runs any work the positive button
        // queued before the rows are read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Work(1)=1", "Work=2"), rows());
        assertEquals(Arrays.asList("Most used", "Work(1)", "Work"), shownLists());

        Dialog mostUsed = longPress(0);
        // On Most used the edit, rename and delete buttons are all disabled.
        for (int id : new int[] {R.id.but_edit, R.id.but_rename, R.id.but_del})
            assertFalse(mostUsed.findViewById(id).isEnabled());
    }

    @Test
    public void aTakenNameGetsTheFirstFreeNumber() {
        // What creating "Work" twice and then deleting the first one leaves.
        saved("Work(1)", "1", "Work", "2");
        IntentForResult request = pressCreate();
        // Two saved lists plus Most used make three entries, hence "4".
        assertEquals("4", request.intent.getStringExtra("num_list"));
        SelectVerbsActivity select = select(request);
        tap(select, 6);
        select.findViewById(R.id.save).performClick();
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.edit_name_list)).setText("Work");
        naming.findViewById(R.id.dia_name_list).performClick();
        handBack(request, select);
        // Work and Work(1) are taken, so the new list is stored as Work(2) with index 6.
        assertEquals(Arrays.asList("Work(1)=1", "Work=2", "Work(2)=6"), rows());
        assertEquals(Arrays.asList("Most used", "Work(1)", "Work", "Work(2)"), shownLists());
    }

    @Test
    public void anEditStartsWithTheListsVerbsTickedAndKeepsThemWithoutAskingAName() {
        saved("Trip", "3,0", "Home", "12,40");
        IntentForResult request = pressEdit(2);
        Dialog options = ShadowDialog.getLatestDialog();
        SelectVerbsActivity select = select(request);
        // The chooser opens with the list's own indexes ticked, here 12 and 40, and no others.
        assertTrue(ticked(select, 12) && ticked(select, 40));
        assertFalse(ticked(select, 3) || ticked(select, 0));
        select.findViewById(R.id.save).performClick();
        // Saving an edit shows no naming dialog: the latest dialog is still the options dialog
        // from the long press.
        assertSame(options, ShadowDialog.getLatestDialog());
        assertEquals(",12,40", returnedIndexes(select));
        handBack(request, select);
        assertEquals(Arrays.asList("Trip=3,0", "Home=12,40"), rows());
    }

    @Test
    public void searchInAListPutsWordStartsThenWordEndsThenOtherMatchesAndBackClosesIt() {
        // 84 "bbabe away" (inside), 0 "aba up" (word end), 8 "ado back" and 17 "agi back" (word start)
        saved("Ba", "84,0,8,17");
        ListOfVerbsActivity list = view(1);
        list.findViewById(R.id.img_search).performClick();
        EditText field = list.findViewById(R.id.edit_search);
        assertEquals(View.VISIBLE, field.getVisibility());
        field.setText("ba");
        // With "ba", word starts come first, then word ends, then matches inside a word; each
        // group keeps stored order, so 8 precedes 17.
        assertEquals(Arrays.asList("• ado back", "• agi back", "• aba up", "• bbabe away"), verbRows(list));
        // The first back only closes search: the field hides, the list name shows and stored order
        // returns; the second back finishes.
        list.onBackPressed();
        assertFalse(list.isFinishing());
        assertEquals(View.INVISIBLE, field.getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.name_list).getVisibility());
        assertEquals(Arrays.asList("• bbabe away", "• aba up", "• ado back", "• agi back"), verbRows(list));
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void aResultWithNoDataChangesNothing() {
        saved("Trip", "3,0");
        IntentForResult request = pressCreate();
        SelectVerbsActivity select = select(request);
        tap(select, 4);
        // check_all ticks all 1773 verbs, positions 0 to 1772; pressing it again unticks them all,
        // including the hand-ticked 4, so wordCount is 0.
        select.findViewById(R.id.check_all).performClick();
        assertTrue(ticked(select, 0) && ticked(select, 1772));
        select.findViewById(R.id.check_all).performClick();
        assertFalse(ticked(select, 4));
        assertEquals(0, select.wordCount);
        select.findViewById(R.id.save).performClick(); // nothing ticked
        // Save with nothing ticked finishes without a result intent; handBack still delivers the
        // result code with null data.
        assertNull(shadowOf(select).getResultIntent());
        handBack(request, select);

        request = pressCreate();
        select = select(request);
        tap(select, 4);
        // Back from the chooser after ticking also finishes without a result intent.
        select.onBackPressed();
        assertNull(shadowOf(select).getResultIntent());
        handBack(request, select);

        request = pressEdit(1);
        select = select(request);
        // An edit that unticks every verb gives no result intent either, so Trip is not emptied.
        tap(select, 3, 0); // unticks both
        select.findViewById(R.id.save).performClick();
        assertNull(shadowOf(select).getResultIntent());
        handBack(request, select);

        // None of the three attempts changed the table or the lists shown.
        assertEquals(Arrays.asList("Trip=3,0"), rows());
        assertEquals(Arrays.asList("Most used", "Trip"), shownLists());
    }
}
