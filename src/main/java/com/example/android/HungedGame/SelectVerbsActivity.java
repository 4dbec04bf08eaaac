/*
 * Lets the user tick verbs, with one flag per position in selectedFlags, and returns the ticked
 * positions to the caller. onCreate sets the flags from num_list when it starts with "#". Save
 * then finishes with no result, returns at once for an edit, or opens a naming dialog whose button
 * comes back to onClick.
 */
package com.example.android.HungedGame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.inglesdivino.android.PhrasalVerbs.R;

import app.phrasal.InterstitialAdManager;
import app.phrasal.ListItemClickListener;
import app.phrasal.SelectAllListener;
import app.phrasal.SelectVerbsAdapter;

import java.util.ArrayList;

/**
 * Ticks verbs for a list. num_list is a bare number N for a new list, named "List N" by default,
 * or "#" and the indexes of the list being edited. The result carries indexes as "," followed by
 * the ticked positions, and name_list for a new list.
 */
public class SelectVerbsActivity extends Activity implements View.OnClickListener {

    public final ArrayList<String> words = MainActivity.verbsPart1;
    /**
     * Index i is true when verb i is ticked, and the array has one entry per verb.
     */
    public boolean[] selectedFlags;
    public int wordCount;
    public ListView wordList;
    public InterstitialAdManager adHelper;
    public String numList;
    public Dialog dialog;
    public EditText nameEdit;

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.select_verbs);

        adHelper = new InterstitialAdManager(this);
        adHelper.start(3);

        selectedFlags = new boolean[words.size()];
        numList = getIntent().getStringExtra("num_list");
        if (numList.startsWith("#")) {
            // "#3,7" ticks verbs 3 and 7. A bare number such as "2" leaves every flag false.
            for (String index : numList.substring(1).split(",")) selectedFlags[Integer.parseInt(index)] = true;
        }
        wordList = (ListView)findViewById(R.id.list_words);
        wordList.setAdapter(new SelectVerbsAdapter(this, words));
        // Row clicks go to ListItemClickListener mode 1, and the select-all checkbox has its own
        // listener.
        wordList.setOnItemClickListener(new ListItemClickListener(this, 1));
        ((CheckBox)findViewById(R.id.check_all)).setOnCheckedChangeListener(new SelectAllListener(this));
        findViewById(R.id.save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String indexes = "";
        // Rebuilt on each click, so the name button returns the flags as they are at that tap.
        // Flags at 5 and 9 give ",5,9".
        for (int i = 0; i < selectedFlags.length; i++) {
            if (selectedFlags[i]) indexes += "," + i;
        }
        switch (v.getId()) {
            case R.id.save:
                // With no verb ticked nothing comes back. An edit returns at once, and a new
                // list asks for its name first.
                if (indexes.length() == 0) {
                    finish();
                } else if (numList.startsWith("#")) {
                    setResult(RESULT_OK, new Intent().putExtra("indexes", indexes));
                    finish();
                } else {
                    dialog = new Dialog(this, R.style.cust_dialog);
                    dialog.setContentView(R.layout.dialog_name_list);
                    dialog.setTitle(R.string.name_list);
                    dialog.show();
                    nameEdit = (EditText)dialog.findViewById(R.id.edit_name_list);
                    // numList is the bare number here, so the default name is, for example, "List
                    // 3".
                    nameEdit.setText("List " + numList);
                    ((Button)dialog.findViewById(R.id.dia_name_list)).setOnClickListener(this);
                }
                break;
            case R.id.dia_name_list:
                // The caller reads both extras, and Exercise drops the leading comma before it
                // stores the positions.
                setResult(RESULT_OK, new Intent().putExtra("name_list", nameEdit.getText().toString()).putExtra("indexes", indexes));
                dialog.dismiss();
                finish();
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // Runs before finish, as on the other ad screens.
        adHelper.refreshAdTimer();
        finish();
    }
}
