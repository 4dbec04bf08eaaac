/*
 * Shows the verbs whose positions come in the indexes extra, under the name from name_list, with a
 * search that opens and closes and with speech through TextToSpeech. onCreate runs parseIndexes
 * once before VerbsAdapter is set on listDict. The search listeners and the adapter get this
 * activity and its lists. Back closes an open search before it leaves the screen.
 */
package com.example.android.HungedGame;

import android.app.Activity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.inglesdivino.android.PhrasalVerbs.R;

import app.phrasal.InterstitialAdManager;
import app.phrasal.SearchTextWatcher;
import app.phrasal.SearchToggleClickListener;
import app.phrasal.VerbsAdapter;

import java.util.ArrayList;

/**
 * Shows the verbs of one list: name_list is its name and indexes its verb positions.
 */
public class ListOfVerbsActivity extends Activity implements TextToSpeech.OnInitListener {

    /**
     * References to the three parallel MainActivity lists, so one position picks the same verb in
     * each.
     */
    public final ArrayList<String> verbs = MainActivity.verbsPart1, particles = MainActivity.verbsPart2, meanings = MainActivity.verbsPart3;
    public String indexes;
    /**
     * Positions shown. The search makes it the same list as unusedList.
     */
    public ArrayList<Integer> indexList = new ArrayList<Integer>();
    public final ArrayList<Integer> selectedIndexes = new ArrayList<Integer>(), unusedList = new ArrayList<Integer>();
    public int selectedIndex = -1;
    public boolean searching = false;
    public TextView nameView;
    public EditText searchField;
    public ImageView searchButton, closeButton;
    public ListView dictList;
    public TextToSpeech tts;
    public AdView adView;
    public InterstitialAdManager adHelper;

    /**
     * Refills indexList and selectedIndexes from the comma-separated positions.
     */
    public final void parseIndexes(String indexes) {
        // Both lists are cleared first, so "3,7,12" leaves each holding exactly [3, 7, 12]. An
        // empty string makes parseInt throw NumberFormatException.
        indexList.clear();
        selectedIndexes.clear();
        for (String index : indexes.split(",")) {
            indexList.add(Integer.parseInt(index));
            selectedIndexes.add(Integer.parseInt(index));
        }
    }

    public final void speak(String text) {
        // QUEUE_FLUSH drops any speech still queued. The utterance id is this activity's hash code
        // as text.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "" + hashCode());
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.list_of_verbs);

        adHelper = new InterstitialAdManager(this);
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        ((LinearLayout)findViewById(R.id.lay_add)).addView(adView);
        // Mode 1 for this screen, after the banner is placed under lay_add.
        adHelper.start(1);

        nameView = (TextView)findViewById(R.id.name_list);
        nameView.setText(getIntent().getStringExtra("name_list"));
        indexes = getIntent().getStringExtra("indexes");
        // The position lists are filled before the list view and its adapter are set up.
        parseIndexes(indexes);
        searchButton = (ImageView)findViewById(R.id.img_search);
        searchButton.setOnClickListener(new SearchToggleClickListener(this, 0));
        closeButton = (ImageView)findViewById(R.id.img_close);
        closeButton.setOnClickListener(new SearchToggleClickListener(this, 1));
        searchField = (EditText)findViewById(R.id.edit_search);
        searchField.addTextChangedListener(new SearchTextWatcher(this, 0));
        dictList = (ListView)findViewById(R.id.listDict);
        dictList.setAdapter(new VerbsAdapter(this, verbs, particles, meanings, 0));
        // This activity is the init listener, and its onInit does nothing.
        tts = new TextToSpeech(this, this);
    }

    @Override
    public final void onBackPressed() {
        if (searching) {
            // While a search is open, Back acts as the close button and the screen stays.
            closeButton.performClick();
        } else {
            // Only when no search is open is the ad manager called and the screen finished.
            adHelper.refreshAdTimer();
            finish();
        }
    }

    @Override
    public final void onInit(int status) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the speech engine created in onCreate.
        tts.shutdown();
    }
}
