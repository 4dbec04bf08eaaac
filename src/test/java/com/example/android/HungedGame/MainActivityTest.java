/*
 * Drives MainActivity under Robolectric through its verb list, letter filters, search,
 * text-to-speech, side menu, list mode, back handling and two parsing helpers. Each test builds
 * and resumes a fresh activity in start and destroys it in stop. Tests read state either through
 * views found by id or straight from activity fields such as visibleIndexes, searchMode and
 * menuOpen. The row helpers ask the adapter for views on demand, so checks on row contents need no
 * layout pass; only the scroll-position check lays the list out.
 */
package com.example.android.HungedGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.inglesdivino.android.PhrasalVerbs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() {
        // setup() runs create, start and resume, so the views and the verb list are ready when
        // each test body begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void stop() {
        // Destroys the activity built in start, so each test ends the lifecycle it began.
        controller.destroy();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    /**
     * Builds a fresh row view from the adapter instead of reading a child of the ListView, which
     * would need a layout pass first.
     */
    private View row(int position) {
        return main.verbsListView.getAdapter().getView(position, null, main.verbsListView);
    }

    /**
     * The col1 text carries a leading bullet, so callers compare against strings like "• aba up".
     */
    private String verbAt(int position) {
        return ((TextView) row(position).findViewById(R.id.col1)).getText().toString();
    }

    /**
     * Presses the search icon before typing, in the order a user would; other tests check that
     * this swaps the icon for the search field and close button.
     */
    private void search(String text) {
        click(R.id.img_search);
        main.searchEdit.setText(text);
    }

    private boolean visible(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void browseShowsEveryVerbWithNumberedFormsAndBoldExamples() {
        // 1773 rows is the whole verb list. Row 0 has one meaning, so col2 starts with it
        // unnumbered, and its first StyleSpan is bold and covers exactly the verb text "aba up".
        assertEquals(1773, main.verbsListView.getCount());
        assertEquals("• aba up", verbAt(0));
        Spanned single = (Spanned) ((TextView) row(0).findViewById(R.id.col2)).getText();
        assertTrue(single.toString().startsWith("meaning 0"));
        StyleSpan bold = single.getSpans(0, single.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("aba up", single.subSequence(single.getSpanStart(bold), single.getSpanEnd(bold)).toString());
        // Row 9 has two meanings, and these are numbered "1." and "2.".
        String two = ((TextView) row(9).findViewById(R.id.col2)).getText().toString();
        assertTrue(two, two.startsWith("1. meaning 9") && two.contains("2. other meaning 9"));
    }

    @Test
    public void filterButtonShowsItsLetterAndIsHighlighted() {
        // but2 is the B button: 173 verbs, each starting with b. The pressed button takes the
        // pressed drawable while the All button reverts to unpressed.
        click(R.id.but2);
        assertEquals(173, main.verbsListView.getCount());
        assertTrue(verbAt(0).startsWith("• b"));
        assertEquals(R.drawable.pressed, shadowOf(main.filterButton2.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.unpressed, shadowOf(main.allFilterButton.getBackground()).getCreatedFromResId());
        // but0 shows every verb again and takes the highlight back.
        click(R.id.but0);
        assertEquals(1773, main.verbsListView.getCount());
        assertEquals(R.drawable.pressed, shadowOf(main.allFilterButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void filterRangesMeetEndToEndUpToVerbCount() {
        // The letters and the ids both skip X (there is no but24), so position b pairs each button
        // with its letter, which is checked against the button's text.
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWYZ";
        int[] ids = {R.id.but1, R.id.but2, R.id.but3, R.id.but4, R.id.but5, R.id.but6, R.id.but7, R.id.but8,
                R.id.but9, R.id.but10, R.id.but11, R.id.but12, R.id.but13, R.id.but14, R.id.but15, R.id.but16,
                R.id.but17, R.id.but18, R.id.but19, R.id.but20, R.id.but21, R.id.but22, R.id.but23, R.id.but25, R.id.but26};
        // next must equal each visible index in turn, so the letter ranges have to be ascending
        // and contiguous; ending at verbCount shows that together they cover the whole list.
        int next = 0;
        for (int b = 0; b < ids.length; b++) {
            TextView button = main.findViewById(ids[b]);
            assertEquals(letters.substring(b, b + 1), button.getText().toString());
            button.performClick();
            for (int position : main.visibleIndexes) {
                assertEquals(next++, position);
                // verbsPart1 holds bare verbs without the bullet, so the first character is
                // compared with the lowered letter.
                assertEquals(Character.toLowerCase(letters.charAt(b)), MainActivity.verbsPart1.get(position).charAt(0));
            }
        }
        assertEquals(main.verbCount, next);
    }

    @Test
    public void searchFiltersAndClosingKeepsTheFoundVerbInView() {
        // "abe" matches exactly one verb.
        search("abe");
        assertTrue(visible(R.id.edit_search) && visible(R.id.img_close) && !visible(R.id.img_search));
        assertEquals(1, main.verbsListView.getCount());
        assertEquals("• abe off", verbAt(0));
        click(R.id.img_close);
        assertFalse(main.searchMode);
        assertTrue(visible(R.id.img_search) && !visible(R.id.edit_search));
        assertEquals(1773, main.verbsListView.getCount());
        // Laying the list out gives it a size so getFirstVisiblePosition reports where it ended
        // up; the found verb must sit at index 1 of the full list.
        main.verbsListView.layout(0, 0, 320, 400);
        assertEquals(1, main.verbsListView.getFirstVisiblePosition());
    }

    @Test
    public void searchOrderFirstLetterThenWordStartThenAnywhere() {
        search("o");
        // "o" yields the six indexes 1056 to 1061, and "ab" yields indexes 0 to 4 in list order.
        assertEquals(Arrays.asList(1056, 1057, 1058, 1059, 1060, 1061), main.visibleIndexes);
        main.searchEdit.setText("ab");
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), main.visibleIndexes);
        main.searchEdit.setText("be");
        assertFalse(main.visibleIndexes.isEmpty());
        // For "be", each result must contain it but never at the start of a word; the prepended
        // space lets the first word count as a word start too.
        for (int position : main.visibleIndexes) {
            String verb = MainActivity.verbsPart1.get(position);
            assertTrue(verb, verb.contains("be") && !(" " + verb).contains(" be"));
        }
        // Clearing the text restores the full list.
        main.searchEdit.setText("");
        assertEquals(1773, main.verbsListView.getCount());
    }

    @Test
    public void speakButtonSpeaksItsVerbOnceVoiceDataPasses() {
        // On creation the activity starts a text-to-speech data check for a result; the test
        // answers it with CHECK_VOICE_DATA_PASS before pressing a speak button.
        Intent check = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        shadowOf(main).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        row(2).findViewById(R.id.but_spk1).performClick();
        // The spoken text is the verb without the bullet shown in col1.
        assertEquals("abi out", shadowOf(main.tts).getLastSpokenText());
    }

    @Test
    public void menuOpensAndClosesByIconKeyOverlayAndAppIcon() {
        // The icon toggles the menu and the MENU key opens it; a touch on the blank overlay closes
        // it and hides the overlay.
        click(R.id.menu_icon);
        assertTrue(main.menuOpen && visible(R.id.lay_menu) && visible(R.id.img_blank));
        click(R.id.menu_icon);
        assertFalse(main.menuOpen || visible(R.id.lay_menu));
        main.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        assertTrue(main.menuOpen);
        long now = SystemClock.uptimeMillis();
        main.blankImage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(main.menuOpen || visible(R.id.img_blank));
        // menu_opt1 enters list mode; the app icon then leaves it and closes the menu.
        click(R.id.menu_icon);
        click(R.id.menu_opt1);
        click(R.id.img_icon);
        assertFalse(main.inListMode || visible(R.id.lay_lists) || visible(R.id.lay_menu));
    }

    @Test
    public void myListsShowsMostUsedAndSavedListsThenHomeGoesBack() {
        // This first menu_opt1 opens My lists; the row is then written straight to the verbs
        // table, and menu_opt1 (Home by then) plus a reopen make the lists screen read it back.
        click(R.id.menu_icon);
        click(R.id.menu_opt1);
        android.content.ContentValues cv = new android.content.ContentValues();
        cv.put("entryid", 1);
        cv.put("name_list", "Work");
        cv.put("indexs", "1,2");
        MainActivity.writableDatabase.insert("verbs", null, cv);
        click(R.id.menu_opt1);
        click(R.id.menu_icon);
        click(R.id.menu_opt1);
        assertTrue(main.inListMode && visible(R.id.lay_lists));
        ListView lists = main.findViewById(R.id.list_of_lists);
        // "Most used" comes first, ahead of the saved list.
        assertEquals(Arrays.asList("Most used", "Work"), main.listNames);
        assertEquals(2, lists.getCount());
        // In list mode the first menu option reads Home, and pressing it returns to the full verb
        // list.
        assertEquals("Home", ((TextView) main.findViewById(R.id.menu_opt1)).getText().toString());
        click(R.id.menu_opt1);
        assertFalse(main.inListMode || visible(R.id.lay_lists));
        assertEquals(1773, main.verbsListView.getCount());
    }

    @Test
    public void moreAppsOpensThePublisherPageAndFinishes() {
        // menu_opt3 starts MoreAppsActivity, which during setup starts a VIEW intent for the
        // publisher's apps page and finishes itself.
        click(R.id.menu_opt3);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), started.getComponent().getClassName());
        MoreAppsActivity apps = Robolectric.buildActivity(MoreAppsActivity.class, started).setup().get();
        Intent view = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.publisher.example/apps.php?hl=en", view.getDataString());
        assertTrue(apps.isFinishing());
    }

    @Test
    public void policyOpensThePageInTheDeviceLanguage() {
        // menu_opt4 opens the policy page with hl=en as its language parameter.
        click(R.id.menu_opt4);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.publisher.example/policies/phrasal_verbs.php?hl=en", view.getDataString());
    }

    @Test
    public void backClosesMenuThenListModeOrSearchThenLeaves() {
        // Back undoes one layer per press: the open menu, then list mode; with search open, the
        // menu, then search; only after that does it finish the activity.
        click(R.id.menu_icon);
        click(R.id.menu_opt1);
        click(R.id.menu_icon);
        main.onBackPressed();
        assertTrue(!main.menuOpen && main.inListMode);
        main.onBackPressed();
        assertFalse(main.inListMode || visible(R.id.lay_lists));
        search("abe");
        click(R.id.menu_icon);
        main.onBackPressed();
        assertTrue(!main.menuOpen && main.searchMode);
        main.onBackPressed();
        assertFalse(main.searchMode);
        assertEquals(1773, main.verbsListView.getCount());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void splitPipeSeparatedKeepsLeadingAndDoubledBarsButNotTrailing() {
        // Trailing empty pieces are dropped while leading and doubled bars give empty strings, and
        // "" gives an empty list rather than one empty string.
        assertEquals(Arrays.asList("a", "b"), MainActivity.splitPipeSeparated("a|b|"));
        assertEquals(Arrays.asList("", "a"), MainActivity.splitPipeSeparated("|a"));
        assertEquals(Arrays.asList("a", "", "b"), MainActivity.splitPipeSeparated("a||b"));
        assertTrue(MainActivity.splitPipeSeparated("").isEmpty());
    }

    @Test
    public void parseIndexesRefillsBothListsAndRejectsUntrimmedTokens() {
        // parseIndexes writes the same numbers into both visibleIndexes and parsedIndexes.
        main.parseIndexes("3,7,12");
        List<Integer> expected = Arrays.asList(3, 7, 12);
        assertEquals(expected, main.visibleIndexes);
        assertEquals(expected, main.parsedIndexes);
        // The space after the comma is not trimmed, so " 7" fails to parse and the
        // NumberFormatException must reach the test; getting to the throw means it did not.
        try {
            main.parseIndexes("3, 7");
            throw new AssertionError("no NumberFormatException");
        } catch (NumberFormatException expectedFailure) {
        }
    }
}
