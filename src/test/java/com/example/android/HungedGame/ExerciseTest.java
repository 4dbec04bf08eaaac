/*
 * Robolectric tests of Exercise: answering, choosing, creating, viewing, deleting and renaming
 * lists, and restoring the source at the next start. Each test starts MainActivity, taps its
 * exercise menu entry and builds Exercise from the intent that entry sends. It then acts through
 * the views and dialogs and reads tables verbs and state back through the same database. Helpers
 * drive the list dialogs with real item clicks and a timed long press. They answer rounds by
 * reading the right meaning from MainActivity's verb lists.
 */
package com.example.android.HungedGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.util.Arrays.asList;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.inglesdivino.android.PhrasalVerbs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {

    private Exercise ex;

    @Before
    public void resetSharedDatabase() {
        // These statics persist across tests in one JVM, and nulling them makes each start open
        // the database again.
        MainActivity.databaseHelper = null;
        MainActivity.readableDatabase = null;
        MainActivity.writableDatabase = null;
    }

    /**
     * Going through MainActivity gives Exercise the same intent and database the app uses, and
     * idle runs the work posted during setup.
     */
    private void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_opt2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Exercise.class.getName(), intent.getComponent().getClassName());
        ex = Robolectric.buildActivity(Exercise.class, intent).setup().get();
        idle();
    }

    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private void save(String name, String indexes) {
        // Inserted with entryid 1, as Exercise itself stores lists.
        ex.db.execSQL("INSERT INTO verbs (entryid, name_list, indexs) VALUES (1, ?, ?)", new Object[] {name, indexes});
    }

    private String query(String sql) {
        // Joins every value of column x with a space, and ifnull turns no rows into "" instead of
        // null.
        return DatabaseUtils.stringForQuery(ex.db, "SELECT ifnull(group_concat(x, ' '), '') FROM (" + sql + ")", null);
    }

    private String state() {
        // all_selected and current_list joined by a comma, for example "y,A list" on a fresh
        // database.
        return query("SELECT all_selected || ',' || current_list x FROM state");
    }

    private String savedLists() {
        // Sorted by name, so "Work" comes before "Work(1)", since a string sorts before any longer
        // string that starts with it.
        return query("SELECT name_list || '=' || indexs x FROM verbs ORDER BY name_list");
    }

    private String text(int id) { return ((TextView) ex.findViewById(id)).getText().toString(); }

    private boolean checked(int id) { return ((RadioButton) ex.findViewById(id)).isChecked(); }

    /** Answers the shown verb rightly or not; returns it. */
    private String answer(boolean right) {
        String verb = text(R.id.verb);
        // The right meaning is the text before the first "|" in the verb's verbsPart2 entry.
        String meaning = MainActivity.verbsPart2.get(MainActivity.verbsPart1.indexOf(verb)).split("\\|")[0];
        Button check = ex.findViewById(R.id.start);
        assertFalse(check.isEnabled());
        RadioButton pick = null;
        int rightOnes = 0;
        // Checks that no option starts ticked and counts the matches. pick ends as the last option
        // whose rightness equals right.
        for (int id : new int[] {R.id.option1, R.id.option2, R.id.option3}) {
            RadioButton option = ex.findViewById(id);
            assertFalse(option.isChecked());
            boolean isRight = option.getText().toString().equals(meaning);
            if (isRight) rightOnes++;
            if (isRight == right) pick = option;
        }
        assertEquals(1, rightOnes);
        pick.performClick();
        // Check must be off before a pick and on after it.
        assertTrue(check.isEnabled());
        check.performClick();
        // The toast text comes from the right and wrong strings, and the wrong one names the
        // meaning.
        assertEquals(right ? "Right!" : "Wrong: " + meaning, ShadowToast.getTextOfLatestToast());
        return verb;
    }

    private Dialog openChooser() {
        // Tapping the list button opens the choose-list dialog, which must then be showing.
        ex.findViewById(R.id.rad_opt2).performClick();
        idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        return chooser;
    }

    /** Starts on the saved list Work, then taps the list panel to open the chooser again. */
    private Dialog chooserOverWorkInUse() {
        start();
        save("Work", "3,7,12");
        pick(openChooser(), "Work");
        // A tap on the list panel while Work is in use opens the chooser again.
        ex.findViewById(R.id.list_panel).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private ListView lists(Dialog chooser) { return chooser.findViewById(R.id.list_of_lists); }

    private List<String> names(ListView view) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) names.add(view.getAdapter().getItem(i).toString());
        return names;
    }

    private View row(ListView view, String name) {
        idle();
        int position = names(view).indexOf(name);
        // Child views are numbered from the first visible row, so the adapter position is shifted
        // by getFirstVisiblePosition.
        View child = view.getChildAt(position - view.getFirstVisiblePosition());
        assertEquals(name, ((TextView) child).getText().toString());
        return child;
    }

    private void pick(Dialog chooser, String name) {
        ListView view = lists(chooser);
        View child = row(view, name);
        // Position and id are taken from the view, as a real tap passes them.
        int position = view.getPositionForView(child);
        view.performItemClick(child, position, view.getItemIdAtPosition(position));
        idle();
    }

    /** A finger held on the row past the long-press time, then lifted. */
    private Dialog longPress(Dialog chooser, String name) {
        ListView view = lists(chooser);
        View child = row(view, name);
        // The touch lands in the middle of the row, in the list's own coordinates.
        float x = view.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Two seconds of looper time pass while the finger is down, longer than the long-press
        // timeout, so the list's long-press handling runs before the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options.isShowing());
        return options;
    }

    private void assertOnList(String indexes) {
        List<String> verbs = new ArrayList<>();
        for (String i : indexes.split(",")) verbs.add(MainActivity.verbsPart1.get(Integer.parseInt(i)));
        // Six rounds, alternating right and wrong answers, and every verb dealt must belong to the
        // list.
        for (int round = 0; round < 6; round++) {
            assertTrue(text(R.id.verb), verbs.contains(answer(round % 2 == 0)));
        }
    }

    @Test
    public void rightAndWrongAnswersAreToldAndTheNextVerbIsDealt() {
        start();
        assertTrue(checked(R.id.rad_opt1));
        answer(true);
        answer(false);
        answer(true);
    }

    @Test
    public void pickingASavedListShowsItsNameAndQuizzesOnItsVerbs() {
        start();
        save("Work", "3,7,12");
        Dialog chooser = openChooser();
        // "Most used" heads the chooser, above the saved lists.
        assertEquals(asList("Most used", "Work"), names(lists(chooser)));
        pick(chooser, "Work");
        assertFalse(chooser.isShowing());
        assertTrue(checked(R.id.rad_opt2));
        assertEquals("List: Work", text(R.id.list_name));
        assertEquals(View.VISIBLE, ex.findViewById(R.id.list_panel).getVisibility());
        // Picking a list stores 'n' and its name in state.
        assertEquals("n,Work", state());
        assertOnList("3,7,12");
    }

    @Test
    public void createdListIsStoredUnderADistinctNameAndListed() {
        start();
        // Work and Work(1) are both taken, so the new "Work" must become Work(2).
        save("Work(1)", "1");
        save("Work", "3,7,12");
        Dialog chooser = openChooser();
        chooser.findViewById(R.id.create_list).performClick();
        Intent select = shadowOf(ex).getNextStartedActivity();
        assertEquals(SelectVerbsActivity.class.getName(), select.getComponent().getClassName());
        shadowOf(ex).receiveResult(select, Activity.RESULT_OK,
                new Intent().putExtra("name_list", "Work").putExtra("indexes", ",5,9"));
        idle();
        assertEquals(asList("Most used", "Work(1)", "Work", "Work(2)"), names(lists(chooser)));
        assertEquals("Work=3,7,12 Work(1)=1 Work(2)=5,9", savedLists());
    }

    @Test
    public void viewStartsTheListScreenWithTheLongPressedList() {
        start();
        save("Work", "3,7,12");
        Dialog options = longPress(openChooser(), "Work");
        options.findViewById(R.id.but_view).performClick();
        Intent view = shadowOf(ex).getNextStartedActivity();
        assertEquals(ListOfVerbsActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("Work", view.getStringExtra("name_list"));
        // The view intent carries the row's stored positions.
        assertEquals("3,7,12", view.getStringExtra("indexes"));
    }

    @Test
    public void mostUsedCanBeViewedButNotDeletedOrRenamed() {
        start();
        Dialog options = longPress(openChooser(), "Most used");
        assertFalse(options.findViewById(R.id.but_del).isEnabled());
        assertFalse(options.findViewById(R.id.but_rename).isEnabled());
        options.findViewById(R.id.but_view).performClick();
        Intent view = shadowOf(ex).getNextStartedActivity();
        assertEquals("Most used", view.getStringExtra("name_list"));
        // Most used has no row, so MainActivity.indexData is passed instead.
        assertEquals(MainActivity.indexData, view.getStringExtra("indexes"));
    }

    @Test
    public void deleteAsksAndYesRemovesTheList() {
        start();
        save("Work", "3,7,12");
        save("Home", "1,2");
        Dialog chooser = openChooser();
        Dialog options = longPress(chooser, "Work");
        options.findViewById(R.id.but_del).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete this list?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only Home is left, and the options dialog closes while the chooser stays open.
        assertEquals("Home=1,2", savedLists());
        assertEquals(asList("Most used", "Home"), names(lists(chooser)));
        assertFalse(options.isShowing());
        assertTrue(chooser.isShowing());
    }

    @Test
    public void renameGivesTheListInUseTheTypedName() {
        Dialog chooser = chooserOverWorkInUse();
        Dialog options = longPress(chooser, "Work");
        options.findViewById(R.id.but_rename).performClick();
        idle();
        Dialog naming = ShadowDialog.getLatestDialog();
        EditText name = naming.findViewById(R.id.edit_name_list);
        assertEquals("Work", name.getText().toString());
        name.setText("Office");
        naming.findViewById(R.id.dia_name_list).performClick();
        idle();
        assertEquals("Office=3,7,12", savedLists());
        assertEquals(asList("Most used", "Office"), names(lists(chooser)));
        assertFalse(naming.isShowing());
        assertFalse(options.isShowing());
        assertEquals("List: Office", text(R.id.list_name));
        // Renaming the list in use updates the label and table state as well as the row.
        assertEquals("n,Office", state());
        // Cancelling the chooser goes back to all verbs but keeps the name in current_list.
        chooser.cancel();
        idle();
        assertEquals("y,Office", state());
    }

    @Test
    public void renamingToATakenNameAddsANumber() {
        start();
        save("Work(1)", "1");
        save("Work", "3,7,12");
        save("Home", "1,2");
        Dialog chooser = openChooser();
        longPress(chooser, "Home").findViewById(R.id.but_rename).performClick();
        idle();
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.edit_name_list)).setText("Work");
        naming.findViewById(R.id.dia_name_list).performClick();
        idle();
        // Home renamed to Work meets Work and Work(1), so it is stored as Work(2).
        assertEquals("Work=3,7,12 Work(1)=1 Work(2)=1,2", savedLists());
        assertEquals(asList("Most used", "Work(1)", "Work", "Work(2)"), names(lists(chooser)));
    }

    @Test
    public void closingTheChooserWithoutAPickReturnsToAllVerbs() {
        start();
        save("Work", "3,7,12");
        Dialog chooser = openChooser();
        chooser.cancel();
        idle();
        assertTrue(checked(R.id.rad_opt1));
        // With no pick, the source falls back to all verbs, and current_list keeps the default
        // text "A list".
        assertEquals("y,A list", state());
        answer(true);
        start();
        assertTrue(checked(R.id.rad_opt1));
    }

    @Test
    public void theSourceIsRestoredAtTheNextStart() {
        start();
        save("Work", "3,7,12");
        pick(openChooser(), "Work");
        // A fresh start reads table state and shows Work again.
        start();
        assertTrue(checked(R.id.rad_opt2));
        assertEquals("List: Work", text(R.id.list_name));
        assertEquals(View.VISIBLE, ex.findViewById(R.id.list_panel).getVisibility());
        assertOnList("3,7,12");
        ex.findViewById(R.id.rad_opt1).performClick();
        assertEquals(View.INVISIBLE, ex.findViewById(R.id.list_panel).getVisibility());
        start();
        assertTrue(checked(R.id.rad_opt1));
        // Choosing all verbs keeps Work in current_list, so only all_selected changes.
        assertEquals("y,Work", state());
        answer(false);
    }

    @Test
    public void deletingTheListInUseFallsBackToAllVerbsAndTheNextStartWorks() {
        Dialog chooser = chooserOverWorkInUse();
        longPress(chooser, "Work").findViewById(R.id.but_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", savedLists());
        // Deleting the list in use puts back the default name and hides the list panel, while
        // state still holds 'n'.
        assertEquals("List: A list", text(R.id.list_name));
        assertEquals(View.INVISIBLE, ex.findViewById(R.id.list_panel).getVisibility());
        assertEquals("n,A list", state());
        chooser.cancel();
        idle();
        assertTrue(checked(R.id.rad_opt1));
        assertEquals("y,A list", state());
        start();
        assertTrue(checked(R.id.rad_opt1));
        answer(true);
        // A later start builds a new chooser dialog rather than reusing the old one.
        assertNotSame(chooser, openChooser());
    }
}
