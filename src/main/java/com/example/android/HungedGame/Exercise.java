/*
 * Runs a multiple-choice quiz. Each round shows one verb from MainActivity's lists and three first
 * meanings, one of them right, and Check toasts the verdict and deals a random next verb. The
 * source is either all verbs or the positions of a list saved in table verbs. onCreate reads table
 * state and ticks the matching radio button, whose ExerciseCheckListener sets up that source. The
 * choose-list and list-options dialogs send their buttons back through onClick, which views,
 * deletes or renames a list, or starts SelectVerbsActivity, whose result onActivityResult stores.
 */
package com.example.android.HungedGame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.inglesdivino.android.PhrasalVerbs.R;

import app.phrasal.DatabaseHelper;
import app.phrasal.DialogClickListener;
import app.phrasal.ExerciseCheckListener;
import app.phrasal.GenericClickListener;
import app.phrasal.InterstitialAdManager;
import app.phrasal.NoOpDialogListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The verb quiz: a verb and three meanings to choose from, on all verbs or on the verbs of a list.
 * Table state keeps the source between starts.
 */
public class Exercise extends Activity implements View.OnClickListener {

    public SQLiteDatabase db;
    /**
     * Rows of table verbs as queryLists returns them. onClick and onActivityResult scan it by
     * name, so it must be set before the create, view or rename buttons are reached.
     */
    public Cursor listsCursor;
    /**
     * Names shown in the choose-list dialog: "Most used" first, then each row of listsCursor.
     */
    public ArrayList<String> listNames;
    public ListView listsView;
    public ArrayAdapter<String> listsAdapter;
    public Dialog chooseListDialog, listOptionsDialog;
    /**
     * 1 when the quiz runs on all verbs, 0 when it runs on listVerbs.
     */
    public int allSelected;
    /**
     * A position in the current source, not in allVerbs: with a list in use it indexes listVerbs.
     */
    public int currentIndex;
    public final ArrayList<String> allVerbs = MainActivity.verbsPart1;
    public final ArrayList<Integer> listVerbs = new ArrayList<Integer>();
    /**
     * True once currentList names a chosen list.
     */
    public boolean usingList;
    /**
     * listNameFormat is the list_format string, and formatListName puts a list name into it for
     * listNameView, giving "List: Work" in ExerciseTest.
     */
    public String currentList, previousList, selectedList, listNameFormat, answer;
    public TextView listNameView, verbView;
    public View listPanel;
    public RadioButton allVerbsOption;
    public RadioGroup optionsGroup;
    public final RadioButton[] options = new RadioButton[3];
    public Button startButton;
    public final Random random = new Random();
    public AdView adView;
    public InterstitialAdManager adHelper;

    public static String formatListName(String format, String name) {
        return String.format(format, name);
    }

    public final Cursor queryLists() {
        // Returns every saved list with its comma-separated positions, sorted by entryid.
        return db.query("verbs", new String[] {"name_list", "indexs"}, null, null, null, null, "entryid ASC");
    }

    /**
     * A random index from 0 to max.
     */
    public final int randomIndex(int max) {
        // nextInt's bound is exclusive, hence the +1, so randomIndex(4) gives 0 to 4. max must be
        // 0 or more, since nextInt throws for a bound of 0 or less.
        return random.nextInt(max + 1);
    }

    public final void loadIndexes(String indexes) {
        listVerbs.clear();
        // "3,7,12" gives [3, 7, 12], and an empty string makes parseInt throw
        // NumberFormatException.
        for (String index : indexes.split(",")) listVerbs.add(Integer.parseInt(index));
    }

    /**
     * Shows verb i of the source with its first meaning and the first meanings of two other
     * verbs, in random order and none ticked.
     */
    public final void showVerb(int i) {
        // With all verbs, i is already a position in allVerbs. With a list, i picks from
        // listVerbs, so i = 1 on [3, 7, 12] shows verb 7.
        int verb = allSelected == 1 ? i : listVerbs.get(i);
        verbView.setText(allVerbs.get(verb));
        answer = firstMeaning(verb);
        ArrayList<String> meanings = new ArrayList<String>();
        meanings.add(answer);
        // Other verbs are drawn until there are three meanings. A draw equal to verb is skipped,
        // so allVerbs needs at least two verbs, and two draws of the same other verb are both
        // kept.
        while (meanings.size() < 3) {
            int other = randomIndex(allVerbs.size() - 1);
            if (other != verb) meanings.add(firstMeaning(other));
        }
        // Shuffled so the right meaning can land in any of the three places.
        Collections.shuffle(meanings, random);
        optionsGroup.clearCheck();
        for (int j = 0; j < 3; j++) options[j].setText(meanings.get(j));
        // Check stays off until an option is ticked, and ExerciseTest sees it on again after a
        // pick.
        startButton.setEnabled(false);
    }

    public final String firstMeaning(int verb) {
        // Takes element 0 of splitPipeSeparated on the verb's verbsPart2 entry, and onClick
        // compares the ticked option's text with it.
        return (String) MainActivity.splitPipeSeparated(MainActivity.verbsPart2.get(verb)).get(0);
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exercise);

        adHelper = new InterstitialAdManager(this);
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        ((LinearLayout)findViewById(R.id.lay_add)).addView(adView);
        // Called after the banner is placed under lay_add, and AdsAndConsentTest expects the
        // banner then to hold the manager's request.
        adHelper.start(0);

        // DatabaseHelper's onCreate writes the single state row that the query below reads, so
        // moveToFirst finds a row.
        db = new DatabaseHelper(getApplicationContext(), 0).getWritableDatabase();
        listNameFormat = getString(R.string.list_format);
        listNameView = (TextView)findViewById(R.id.list_name);
        listPanel = findViewById(R.id.list_panel);
        listPanel.setOnClickListener(this);
        verbView = (TextView)findViewById(R.id.verb);
        optionsGroup = (RadioGroup)findViewById(R.id.options);
        options[0] = (RadioButton)findViewById(R.id.option1);
        options[1] = (RadioButton)findViewById(R.id.option2);
        options[2] = (RadioButton)findViewById(R.id.option3);
        for (int j = 0; j < 3; j++) options[j].setOnCheckedChangeListener(new ExerciseCheckListener(this, j));
        startButton = (Button)findViewById(R.id.start);
        startButton.setOnClickListener(this);
        allVerbsOption = (RadioButton)findViewById(R.id.rad_opt1);
        allVerbsOption.setOnCheckedChangeListener(new ExerciseCheckListener(this, 3));
        RadioButton listOption = (RadioButton)findViewById(R.id.rad_opt2);
        listOption.setOnCheckedChangeListener(new ExerciseCheckListener(this, 4));

        // The state row gives the source: all verbs, or the list it names.
        Cursor state = db.query("state", new String[] {"all_selected", "current_list"}, null, null, null, null, null);
        state.moveToFirst();
        currentList = state.getString(1);
        // A current_list equal to the rad_opt2 text, the value DatabaseHelper stores first, means
        // no list has been chosen yet.
        usingList = !currentList.equals(getString(R.string.rad_opt2));
        listNameView.setText(formatListName(listNameFormat, currentList));
        // The listeners are already attached, so setChecked runs the matching one, and that
        // listener sets up the source.
        if (state.getString(0).equals("y")) allVerbsOption.setChecked(true);
        else listOption.setChecked(true);
        state.close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start:
                String ticked = "";
                // With none ticked, ticked stays "" and counts as wrong.
                for (int j = 0; j < 3; j++) if (options[j].isChecked()) ticked = options[j].getText().toString();
                Toast.makeText(this, ticked.equals(answer) ? getString(R.string.right) : getString(R.string.wrong, answer), Toast.LENGTH_SHORT).show();
                // The bound comes from the source in use: with listVerbs [3, 7, 12] it is 2, so
                // positions 0 to 2.
                currentIndex = randomIndex((allSelected == 1 ? allVerbs.size() : listVerbs.size()) - 1);
                showVerb(currentIndex);
                break;
            case R.id.list_panel:
                // A tap on the list in use opens the choose-list dialog again.
                usingList = false;
                // Takes the same path as ticking the list button, with no view passed.
                new ExerciseCheckListener(this, 4).onCheckedChanged(null, true);
                break;
            case R.id.create_list:
                Intent create = new Intent(this, SelectVerbsActivity.class);
                // The default name number is two more than the number of saved lists, so one saved
                // list gives "List 3". Request code 1 is the one onActivityResult looks for.
                create.putExtra("num_list", String.valueOf(2 + listsCursor.getCount()));
                startActivityForResult(create, 1);
                break;
            case R.id.but_view:
                Intent view = new Intent(this, ListOfVerbsActivity.class);
                view.putExtra("name_list", selectedList);
                view.putExtra("indexes", MainActivity.indexData);
                if (!selectedList.equals(getString(R.string.most_used))) {
                    // Walks the cursor to the row named selectedList. The loop has no end check,
                    // so selectedList must be a name in listsCursor.
                    for (listsCursor.moveToFirst(); !listsCursor.getString(0).equals(selectedList); listsCursor.moveToNext());
                    view.putExtra("indexes", listsCursor.getString(1));
                }
                startActivity(view);
                break;
            case R.id.but_del:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.confir_delete);
                // Yes goes to GenericClickListener 0 with this activity, and No does nothing.
                builder.setPositiveButton(R.string.yes, new GenericClickListener(0, this));
                builder.setNegativeButton(R.string.no, new NoOpDialogListener(0));
                builder.create().show();
                break;
            case R.id.but_rename:
                Dialog dialog = new Dialog(this, R.style.cust_dialog);
                dialog.setContentView(R.layout.dialog_name_list);
                dialog.setTitle(R.string.name_list);
                dialog.show();
                EditText name = (EditText)dialog.findViewById(R.id.edit_name_list);
                name.setText(selectedList);
                ((Button)dialog.findViewById(R.id.dia_name_list)).setOnClickListener(new DialogClickListener(this, name, dialog, 0));
                break;
        }
    }

    /**
     * A new list from SelectVerbsActivity is stored under a distinct name, as MainActivity stores
     * it, and shows in the choose-list dialog.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when SelectVerbsActivity finishes with no verb ticked, and then nothing is
        // stored.
        if (requestCode == 1 && data != null) {
            String name = data.getStringExtra("name_list"), list = name;
            int i = 0;
            // Each clash adds a number to the base name and restarts the scan at the first row,
            // because moveToPosition(-1) is followed by moveToNext. With Work and Work(1) saved,
            // "Work" becomes Work(1), then Work(2), and Work(2) is stored.
            for (listsCursor.moveToFirst(); !listsCursor.isAfterLast(); listsCursor.moveToNext())
                if (listsCursor.getString(0).equals(list)) {
                    list = name + "(" + (++i) + ")";
                    listsCursor.moveToPosition(-1);
                }
            ContentValues cv = new ContentValues();
            cv.put("entryid", 1);
            cv.put("name_list", list);
            // SelectVerbsActivity returns the positions with a leading comma, such as ",5,9", and
            // substring(1) stores "5,9".
            cv.put("indexs", data.getStringExtra("indexes").substring(1));
            db.insert("verbs", null, cv);
            // Queried again so the cursor holds the new row, and the dialog's names are rebuilt
            // from it with Most used first.
            startManagingCursor(listsCursor = queryLists());
            listNames.clear();
            listNames.add(getString(R.string.most_used));
            for (listsCursor.moveToFirst(); !listsCursor.isAfterLast(); listsCursor.moveToNext()) listNames.add(listsCursor.getString(0));
            listsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onBackPressed() {
        // Runs before finish. AdsAndConsentTest expects the loaded interstitial to show here only
        // when the last show is over three minutes old.
        adHelper.refreshAdTimer();
        finish();
    }
}
