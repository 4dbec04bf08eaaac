/*
 * Shows a scrollable list of verbs whose lines are read from three raw text resources into static
 * lists, lets the user narrow it with filter buttons, search and saved lists, and speaks text
 * through TextToSpeech. Each filter click rewrites visibleIndexes with a fixed index range and
 * then sets a new VerbsAdapter, so the list is rebuilt from that shared state. A lists mode reads
 * saved lists from the SQLite table "verbs" (columns name_list and indexs), and creating or
 * editing one goes through SelectVerbsActivity with request codes 1 and 2, whose results
 * onActivityResult writes back and shows. The database handles are static, opened the first time
 * lists mode is entered and closed in onDestroy, so any query needs that first opening. The back
 * key unwinds state in a fixed order: open menu, then lists mode, then search, and only then does
 * it finish the activity.
 */
package com.example.android.HungedGame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.inglesdivino.android.PhrasalVerbs.R;

import app.phrasal.ActivityHolder;
import app.phrasal.ConsentManager;
import app.phrasal.DatabaseHelper;
import app.phrasal.DeleteVerbsClickListener;
import app.phrasal.DialogClickListener;
import app.phrasal.InterstitialAdManager;
import app.phrasal.MenuClickListener;
import app.phrasal.NoOpDialogListener;
import app.phrasal.SearchTextWatcher;
import app.phrasal.TouchDismissListener;
import app.phrasal.VerbListItemClickListener;
import app.phrasal.VerbListItemLongClickListener;
import app.phrasal.VerbsAdapter;

import ads.AdsInitListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity implements View.OnClickListener, TextToSpeech.OnInitListener{
    
    /**
     * Static, so they hold their lines across new starts of the activity; onCreate refills them
     * through readRawLines, which clears them first, and every VerbsAdapter built here receives
     * all three.
     */
    public static final ArrayList<String> verbsPart1 = new ArrayList<String>();
    public static final ArrayList<String> verbsPart2 = new ArrayList<String>();
    public static final ArrayList<String> verbsPart3 = new ArrayList<String>();

    /**
     * parseIndexes takes a parameter of the same name that shadows this field, so calls there use
     * the string they pass and not this constant.
     */
    public static final String indexData="72,107,138,145,163,199,226,246,249,253,298,314,319,366,370,398,435,487,520,524,527,620,642,631,636,645,654,656,666,670,710,716,724,755,783,798,824,833,873,922,923,961,963,964,965,966,969,970,981,998,1061,1110,1194,1197,1202,1203,1204,1209,1276,1319,1334,1336,1337,1417,1432,1438,1568,1578,1583,1608,1613,1675,1678,1679,1681,1683,1700,1726,1749,1752";
    public TextView titleText;
    public ListView verbsListView;
    /**
     * -1 means no verb is chosen. When search ends, the code looks this value up in visibleIndexes
     * to find the row to scroll to, and it falls back to row 0 when the value is not found.
     */
    public int selectedIndex=-1;
    public TextToSpeech tts;
    /**
     * Sets both the range of the "all" filter and the contents of allIndexes (0 to 1772); the last
     * filter range also ends at this value.
     */
    public final int verbCount = 1773; // numero total de verbos
    /**
     * Static and shared, opened lazily in the menu_opt1 branch when still null, and closed and set
     * back to null in onDestroy so that the next opening creates them again.
     */
    public static DatabaseHelper databaseHelper;
    public static SQLiteDatabase writableDatabase, readableDatabase;
    /**
     * Holds the latest result of queryListNames, and create_list reads its row count, so it must
     * have been assigned before that button can be pressed; the button only gets its listener
     * after lists mode has queried.
     */
    public Cursor cursor;
    public boolean inListMode = false; //indica si se muestra la lista de listas
    public ListView listOfLists; //lista de listas a mostrar
    public ArrayList listNames; //array con los nombres de las listas
    public ArrayAdapter listAdapter; //adaptador a usar para mostrar la lista de listas
    public Dialog dialog;
    public String currentListName; //nombre de la lista actual
    /**
     * Sent to SelectVerbsActivity with a leading "#" when the user edits a list.
     */
    public String selectedNumList = ""; // número de la lista seleccionada
    public RelativeLayout listsLayout; //layout donde se muestra la pantalla de lista de listas
    public boolean searchMode = false, menuOpen = false; //indica modo de busqueda o menú abierto respectivamente
    /**
     * Built once in onCreate as "0,1,...,1772" and handed to parseIndexes whenever the full list
     * has to come back.
     */
    public String allIndexes = ""; //cadena con los índices de todos los verbos, separados por comas
    /**
     * The verb positions now on show. Filter clicks and parseIndexes replace its contents just
     * before a new adapter is set, so it has to be filled before the adapter is created.
     */
    public ArrayList<Integer> visibleIndexes = new ArrayList<Integer>(); //posiciones de los verbos visibles
    /**
     * parseIndexes fills parsedIndexes with the same values it puts in visibleIndexes, but filter
     * clicks do not change it.
     */
    public final ArrayList<Integer> tempIndexes = new ArrayList<Integer>(), parsedIndexes = new ArrayList<Integer>(); //listas auxiliares de posiciones
    public ImageView searchImage, closeSearchImage; //iconos a mostrar en la barra de acción
    public EditText searchEdit; //caja de texto para ingresar el texto a buscar
    public LinearLayout menuLayout; //layout del menú
    public ImageView blankImage; //imagen en blanco que se muestra junto con el menú
    public AdView adView; //AdView de admob
    public InterstitialAdManager interstitialManager; //gestor de anuncios intersticiales
    /**
     * Differs from request codes 1 and 2, so the voice-data check is handled outside the switch in
     * onActivityResult without colliding with the list results.
     */
    public final int ttsCheckRequestCode = 111;


    /**
     * Remembers which filter is highlighted so that the next filter click can put it back to the
     * unpressed background and black text. onCreate starts it at allFilterButton.
     */
    public TextView selectedFilterButton = null; //botón de filtro seleccionado

    public TextView allFilterButton;
    public TextView filterButton1, filterButton2, filterButton3, filterButton4, filterButton5, filterButton6, filterButton7, filterButton8;
    public TextView filterButton9, filterButton10, filterButton11, filterButton12, filterButton13, filterButton14;
    public TextView filterButton15, filterButton16, filterButton17, filterButton18, filterButton19, filterButton20;
    /**
     * No field exists for a 24th button; the ranges stay contiguous because button 25 starts at
     * 1757, where button 23 ends.
     */
    public TextView filterButton21, filterButton22, filterButton23, filterButton25, filterButton26;

    /**
     * Splits on '|' one character at a time. A piece is added at each separator, and the last
     * piece is added only when the final character is not a separator. So "a|b" gives [a, b],
     * "a||b" gives [a, "", b], "|a" gives ["", a], "a|" gives [a], and an empty string gives an
     * empty list.
     */
    public static ArrayList splitPipeSeparated(String str) {
        int length=str.length();
        char ini;
        ArrayList list=new ArrayList();
        String newStr="";
        for (int i=0; i<length; i++) {
            ini=str.charAt(i);
            if (ini!='|') {
                newStr+=ini;
                if (i==str.length()-1) {
                    list.add(newStr);
                }
            } else {
                list.add(newStr);
                newStr="";
            }
        }
        return list;
    }

    @SuppressWarnings("deprecation")
    public static Cursor queryListNames() {
        // Reads every saved list in entryid order. readableDatabase is static and only opened in
        // the menu_opt1 branch, so calling this before then dereferences null.
        String[] allColumns={"name_list", "indexs"};
        return readableDatabase.query("verbs", allColumns, null, null, null, null, "entryid ASC");
    }

    /**
     * Refills target with every line of the raw resource, so a new start of the activity does not
     * add the lines again to the shared lists.
     */
    public final void readRawLines(int rawResId, ArrayList target) throws IOException {
        target.clear();
        InputStream inputStream=getResources().openRawResource(rawResId);
        // Uses the platform's default charset to decode the resource. An IOException from readLine
        // skips the close and reaches the catch in onCreate.
        BufferedReader in=new BufferedReader(new InputStreamReader(inputStream));
        String line;
        while ((line=in.readLine())!=null) target.add(line);
        inputStream.close();
    }

    public final void parseIndexes(String indexData) {
        // The added comma ends the last number, so "3,5" becomes "3,5," and yields 3 and 5. An
        // empty string becomes "," and parseInt("") throws NumberFormatException, and the same
        // happens for spaces or a doubled comma.
        indexData += ",";
        int length = indexData.length(), start = 0;
        String index;
        // Clearing first makes each call replace the lists rather than add to them.
        visibleIndexes.clear();
        parsedIndexes.clear();
        for (int i=0; i<length; i++) {
            if (indexData.charAt(i) == ',') {
                index = indexData.substring(start, i);
                visibleIndexes.add(Integer.parseInt(index));
                parsedIndexes.add(Integer.parseInt(index));
                start = i + 1;
            }
        }
    }

    @SuppressWarnings("deprecation")
    public final void speakText(String text) {
        // From API 21 onward the four-argument speak is used, with no extra params and the
        // activity's hash code as the utterance id. Older versions pass the id in a HashMap.
        // QUEUE_FLUSH drops any speech still queued. tts is assigned only after the voice-data
        // check passes, so it is null before that.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            String utteranceId="" + this.hashCode();
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	switch(requestCode) {
    		// Result of create_list. The "indexes" extra loses its first character, and the new
    		// list name is made unique against the stored rows before insertion.
    		case 1:
				if (data!=null) { //para crear nueva lista
					int i=0;
					String name, auxiliar, list, indexs;
					name=data.getStringExtra("name_list");
					// A missing "indexes" extra would make substring throw here, so the caller has
					// to supply it.
					indexs=data.getStringExtra("indexes").substring(1);
					cursor=queryListNames();
					startManagingCursor(cursor);
					list=name;
					if (cursor.moveToFirst()) {
						for (int j=0; j<cursor.getCount(); j++) {
							auxiliar=cursor.getString(cursor.getColumnIndexOrThrow("name_list"));
							// Each time the current candidate equals a stored name, the suffix
							// counter goes up and the scan starts over. With stored rows "Work(1)"
							// then "Work", a new "Work" becomes "Work(1)" at the second row and,
							// on the next scan, "Work(2)" at the first.
							if (auxiliar.equals(list)) { //para que no se repita el nombre de una lista
								list=name+"("+String.valueOf(++i)+")";
								// Moving to -1 and setting j to -1 makes the following moveToNext
								// and j++ land both on row 0, so the scan restarts with the new
								// candidate name.
								cursor.moveToPosition(-1);
								j=-1;
							}
							cursor.moveToNext();
						}
					}
					ContentValues cv=new ContentValues();
					// Every row inserted here gets entryid 1, so the entryid ASC order of
					// queryListNames does not tell these lists apart.
					cv.put("entryid", 1);
					// When i is 0 no clash was found and list still equals name, so both branches
					// store the same value in that case.
					if (i==0) //si no se uso el nombre original
						cv.put("name_list", name);
					else //si se uso el nombre original
						cv.put("name_list", list);
					cv.put("indexs", indexs);
					writableDatabase.insert("verbs", null, cv);
					cursor=queryListNames();
	        		startManagingCursor(cursor); //actualizacion de la lista
					// Rebuilds the names shown in lists mode: the most-used entry comes first and
					// the stored rows follow in query order, so list position k maps to cursor row
					// k-1.
					listNames.clear();
					listNames.add(getString(R.string.most_used));
		    		if (cursor.moveToFirst()) {
		    			for (int j=0; j<cursor.getCount(); j++) {
			    			String lista1=cursor.getString(cursor.getColumnIndexOrThrow("name_list"));
			    			listNames.add(lista1);
			    			cursor.moveToNext();
		    			}
		    		}
		    		// Saves the first visible position and the top offset of its view, so that
		    		// after the adapter is set again the list reappears at the same scroll point.
		    		// With no child view the offset is 0.
		    		int last=listOfLists.getFirstVisiblePosition();
		    		int y=0;
		    		View item = listOfLists.getChildAt(0);
		    		if (item==null) //para guardar posicion de la lista
		    			y=0;
		    		else
		    			y=item.getTop();
		    		listOfLists.setAdapter(listAdapter);
		    		listOfLists.setSelectionFromTop(last, y);
					Toast.makeText(this, "\"" + list + "\" " + getString(R.string.created), Toast.LENGTH_SHORT).show();
				}
				break;
    		// Result of but_edit. The update targets the row whose name_list equals
    		// currentListName, so that field must still name the list being edited.
    		case 2:
    			if (data!=null) { //para editar una lista
    				String lista, newIndexs;
					lista=currentListName;
    				newIndexs=data.getStringExtra("indexes").substring(1);
    				// The update is skipped when the trimmed string starts with '-'. An empty
    				// trimmed string would make charAt(0) throw.
    				if (newIndexs.charAt(0)!='-') {
						ContentValues cv=new ContentValues();
						cv.put("indexs", newIndexs);
						writableDatabase.update("verbs", cv, "name_list=?", new String[] {lista});
	        			cursor=queryListNames();
						startManagingCursor(cursor); //actualizacion de la lista
						listNames.clear();
						listNames.add(getString(R.string.most_used));
			    		if (cursor.moveToFirst()) {
			    			for (int j=0; j<cursor.getCount(); j++) {
				    			String lista1=cursor.getString(cursor.getColumnIndexOrThrow("name_list"));
				    			listNames.add(lista1);
				    			cursor.moveToNext();
			    			}
			    		}
			    		int last=listOfLists.getFirstVisiblePosition();
			    		int y=0;
			    		View item = listOfLists.getChildAt(0);
			    		if (item==null) //para guardar posición de la lista
			    			y=0;
			    		else
			    			y=item.getTop();
			    		listOfLists.setAdapter(listAdapter);
			    		listOfLists.setSelectionFromTop(last, y);
						Toast.makeText(this, "\"" + lista + "\" " + getString(R.string.modified), Toast.LENGTH_SHORT).show();
    				}
    			}
    			break;
    	}
    	// Checked after the switch because code 111 matches neither case. PASS creates the engine
    	// with this activity as its init listener; any other result opens the system screen for
    	// installing voice data.
    	if (requestCode==ttsCheckRequestCode) {
            if (resultCode==TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                tts=new TextToSpeech(this, this); //para crear el TTS
            } else {
                Intent installIntent=new Intent();
                installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installIntent);
            }
        }
    }

    @Override
    public final void onBackPressed() {
    	// Only the innermost open state is closed per press: menu first, then lists mode, then
    	// search, and finish only when none is open.
    	if (menuOpen) { //si el menú está abierto
    		blankImage.setVisibility(ImageView.INVISIBLE);
			menuLayout.setVisibility(LinearLayout.INVISIBLE); //cierra el menú
			menuOpen = false;
    	} else if (inListMode) { //si se muestra la lista de listas
	        titleText.setText("");
	        ((Button)findViewById(R.id.menu_opt1)).setText(getString(R.string.my_lists));
	        inListMode=false;
			menuLayout.setVisibility(LinearLayout.INVISIBLE);
			searchImage.setVisibility(ImageView.VISIBLE);
	        listsLayout.setVisibility(RelativeLayout.INVISIBLE); //esconde la lista de listas y vuelve al modo de todos los verbos
			menuOpen = false;
    	} else if (searchMode) { //si está en modo de búsqueda
    		searchImage.setVisibility(ImageView.VISIBLE);
    		searchEdit.setVisibility(EditText.INVISIBLE);
    		closeSearchImage.setVisibility(ImageView.INVISIBLE);
    		// Restores all 1773 indexes whatever filter button was selected before search, and the
    		// selected filter highlight is left unchanged.
    		parseIndexes(allIndexes);
    		// The list is rebuilt only when search text was typed; with an empty box the current
    		// adapter is kept. The text itself is not cleared here.
    		if (searchEdit.getText().toString().length() > 0) {
    			//TODO(que hacer si ya se quito el filtro seleccionado)
    			int index = 0;
    			// Because allIndexes lists 0..1772 in order, selectedIndex 40 is found at position
    			// 40. A value of -1 is not found, and index stays 0.
    			for (int i=0; i<visibleIndexes.size(); i++) {
    				if (selectedIndex == visibleIndexes.get(i)) {
    					index = i;
    					break;
    				}
				}
	    		View item = verbsListView.getChildAt(0);
	    		int y = 0;
	    		if (item == null) //para guardar la posicion de la lista cuando se va a esconder
	    			y = 0;
	    		else
	    			y = item.getTop();
	    		verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
	    		// The top offset was taken from the first child of the list before the rebuild and
	    		// is applied to the row of the selected verb.
	    		verbsListView.setSelectionFromTop(index, y);
	    	}
    		searchMode = false;
    	} else
	    	finish();
        
    }
    
    @Override
    public void onClick(View v) {
        int filter;
        switch (v.getId()) {
        	// Passes 2 plus the number of saved rows as "num_list". With 3 stored lists it sends
        	// "5", and with none moveToFirst fails and it sends "2". The result returns as request
        	// code 1.
        	case R.id.create_list: //crear nueva lista
    			filter=2;
    			if (cursor.moveToFirst())
    				filter+=cursor.getCount();
    			Intent intent1=new Intent(this, SelectVerbsActivity.class);
    			intent1.putExtra("num_list", String.valueOf(filter));
    			startActivityForResult(intent1, 1);
        		break;
            // Every filter case follows one pattern: reset the old highlight, highlight the
            // clicked button, fill visibleIndexes, then set a new adapter. This one covers all
            // verbCount positions.
            case R.id.but0:
				if (selectedFilterButton!=null) {
					selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
					selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
				}
				allFilterButton.setBackgroundResource(R.drawable.pressed);
				allFilterButton.setTextColor(Color.argb(255, 255, 255, 255));
				selectedFilterButton=allFilterButton;
		        visibleIndexes.clear();
	            for(int i=0; i<verbCount; i++) visibleIndexes.add(i);
				verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
	            break;
            case R.id.but1:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton1.setBackgroundResource(R.drawable.pressed);
                filterButton1.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton1;
                visibleIndexes.clear();
                // The ranges are half-open, so 0..23 gives 24 verbs here.
                for(int i=0; i<24; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but2:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton2.setBackgroundResource(R.drawable.pressed);
                filterButton2.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton2;
		        visibleIndexes.clear();
	            // Adds 24 through 196, which is 173 positions, picking up exactly where button 1
	            // stopped.
	            for(int i=24; i<197; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but3:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton3.setBackgroundResource(R.drawable.pressed);
                filterButton3.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton3;
		        visibleIndexes.clear();
	            for(int i=197; i<374; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but4:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton4.setBackgroundResource(R.drawable.pressed);
                filterButton4.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton4;
		        visibleIndexes.clear();
	            for(int i=374; i<451; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but5:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton5.setBackgroundResource(R.drawable.pressed);
                filterButton5.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton5;
		        visibleIndexes.clear();
	            for(int i=451; i<472; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but6:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton6.setBackgroundResource(R.drawable.pressed);
                filterButton6.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton6;
		        visibleIndexes.clear();
	            for(int i=472; i<583; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but7:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton7.setBackgroundResource(R.drawable.pressed);
                filterButton7.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton7;
		        visibleIndexes.clear();
	            for(int i=583; i<759; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but8:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton8.setBackgroundResource(R.drawable.pressed);
                filterButton8.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton8;
		        visibleIndexes.clear();
	            for(int i=759; i<847; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but9:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton9.setBackgroundResource(R.drawable.pressed);
                filterButton9.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton9;
		        visibleIndexes.clear();
	            // Only 847 and 848, two positions.
	            for(int i=847; i<849; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but10:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton10.setBackgroundResource(R.drawable.pressed);
                filterButton10.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton10;
		        visibleIndexes.clear();
	            for(int i=849; i<861; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but11:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton11.setBackgroundResource(R.drawable.pressed);
                filterButton11.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton11;
		        visibleIndexes.clear();
	            for(int i=861; i<899; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but12:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton12.setBackgroundResource(R.drawable.pressed);
                filterButton12.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton12;
		        visibleIndexes.clear();
	            for(int i=899; i<989; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but13:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton13.setBackgroundResource(R.drawable.pressed);
                filterButton13.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton13;
		        visibleIndexes.clear();
	            for(int i=989; i<1045; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but14:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton14.setBackgroundResource(R.drawable.pressed);
                filterButton14.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton14;
		        visibleIndexes.clear();
	            for(int i=1045; i<1056; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but15:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton15.setBackgroundResource(R.drawable.pressed);
                filterButton15.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton15;
		        visibleIndexes.clear();
	            for(int i=1056; i<1062; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but16:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton16.setBackgroundResource(R.drawable.pressed);
                filterButton16.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton16;
		        visibleIndexes.clear();
	            for(int i=1062; i<1210; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but17:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton17.setBackgroundResource(R.drawable.pressed);
                filterButton17.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton17;
		        visibleIndexes.clear();
	            // A single position, 1210.
	            for(int i=1210; i<1211; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but18:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton18.setBackgroundResource(R.drawable.pressed);
                filterButton18.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton18;
		        visibleIndexes.clear();
	            for(int i=1211; i<1285; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but19:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton19.setBackgroundResource(R.drawable.pressed);
                filterButton19.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton19;
		        visibleIndexes.clear();
	            for(int i=1285; i<1559; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but20:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton20.setBackgroundResource(R.drawable.pressed);
                filterButton20.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton20;
		        visibleIndexes.clear();
	            for(int i=1559; i<1685; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but21:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton21.setBackgroundResource(R.drawable.pressed);
                filterButton21.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton21;
		        visibleIndexes.clear();
	            // A single position, 1685.
	            for(int i=1685; i<1686; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but22:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton22.setBackgroundResource(R.drawable.pressed);
                filterButton22.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton22;
		        visibleIndexes.clear();
	            for(int i=1686; i<1688; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but23:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton23.setBackgroundResource(R.drawable.pressed);
                filterButton23.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton23;
		        visibleIndexes.clear();
	            for(int i=1688; i<1757; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but25:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton25.setBackgroundResource(R.drawable.pressed);
                filterButton25.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton25;
		        visibleIndexes.clear();
	            for(int i=1757; i<1760; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but26:
                if (selectedFilterButton!=null) {
                    selectedFilterButton.setBackgroundResource(R.drawable.unpressed);
                    selectedFilterButton.setTextColor(Color.argb(255, 0, 0, 0));
                }
                filterButton26.setBackgroundResource(R.drawable.pressed);
                filterButton26.setTextColor(Color.argb(255, 255, 255, 255));
                selectedFilterButton=filterButton26;
		        visibleIndexes.clear();
	            // The last range ends at 1773, equal to verbCount, so the filter ranges from
	            // button 1 to button 26 cover every position once.
	            for(int i=1760; i<1773; i++) visibleIndexes.add(i);
	            verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
                break;
            case R.id.but_del: //borrar la lista seleccionada
            	// Asks for confirmation first. A yes is handled by DeleteVerbsClickListener with
            	// this activity, and a no goes to NoOpDialogListener.
            	AlertDialog.Builder builder = new AlertDialog.Builder(this);
            	builder.setMessage(R.string.confir_delete);
            	builder.setPositiveButton(R.string.yes, new DeleteVerbsClickListener(this));
            	builder.setNegativeButton(R.string.no, new NoOpDialogListener(1));
            	builder.create().show();
            	break;
            case R.id.but_edit: //editar la lista seleccionada
            	Intent intent = new Intent(this, SelectVerbsActivity.class);
    			// The "#" prefix goes in front of the list number, unlike create_list, which sends
    			// a bare count. The result returns as request code 2.
    			intent.putExtra("num_list", "#" + selectedNumList);
    			startActivityForResult(intent, 2);
            	break;
            case R.id.but_rename: //renombrar una lista
                // The local dialog shadows the field of the same name, so the field is not set
                // here.
                final View textEntryView = getLayoutInflater().inflate(R.layout.dialog_name_list, null);
                Dialog dialog=new Dialog(this, R.style.cust_dialog);
    			dialog.setContentView(textEntryView);
    			dialog.setTitle(R.string.name_list);
                dialog.show();
                Button ok=(Button)dialog.findViewById(R.id.dia_name_list);
                EditText name=(EditText)dialog.findViewById(R.id.edit_name_list);
    			// Pre-fills the box with the current name. The OK button's DialogClickListener
    			// receives the box and the dialog.
    			name.setText(currentListName);
    			name.setSelected(true);
                ok.setOnClickListener(new DialogClickListener(this, name, dialog, 1));
                break;
            case R.id.menu_opt1: //todos los verbos (modo de lista) o mis listas
            	// Toggles lists mode. Entering it first leaves search mode the same way
            	// onBackPressed does, then closes the menu, loads the saved names and wires the
            	// list and its buttons.
            	if (inListMode) { //para salir de la lista de listas
	    	        ((Button)findViewById(R.id.menu_opt1)).setText(getString(R.string.my_lists));
	    	        titleText.setText("");
	    	        inListMode=false;
					menuLayout.setVisibility(LinearLayout.INVISIBLE);
					searchImage.setVisibility(ImageView.VISIBLE);
	    	        listsLayout.setVisibility(RelativeLayout.INVISIBLE); //esconde la lista de listas y vuelve al modo de todos los verbos
	    			menuOpen = false;
            	} else {
            		if (searchMode) { //salir del modo de búsqueda si está activo
		        		searchImage.setVisibility(ImageView.VISIBLE);
		        		searchEdit.setVisibility(EditText.INVISIBLE);
		        		closeSearchImage.setVisibility(ImageView.INVISIBLE);
		        		parseIndexes(allIndexes);
		        		if (searchEdit.getText().toString().length() > 0) {
		        			//TODO(que hacer si ya se quito el filtro seleccionado)
							int index = 0;
							for (int i=0; i<visibleIndexes.size(); i++) {
								if (selectedIndex == visibleIndexes.get(i)) {
									index = i;
									break;
								}
							}
				    		View item = verbsListView.getChildAt(0);
				    		int y = 0;
				    		if (item == null) //para guardar la posicion de la lista cuando se va a esconder
				    			y = 0;
				    		else
				    			y = item.getTop();
				    		verbsListView.setAdapter(new VerbsAdapter(MainActivity.this, verbsPart1, verbsPart2, verbsPart3, 1));
				    		verbsListView.setSelectionFromTop(index, y);
				    	}
		        		searchMode = false;
		        	}
	        		titleText.setText(R.string.select_list);
	        		((Button)findViewById(R.id.menu_opt1)).setText(getString(R.string.home));
	    	        inListMode=true;
	        		searchImage.setVisibility(ImageView.INVISIBLE);
	        		blankImage.setVisibility(ImageView.INVISIBLE);
	    			menuLayout.setVisibility(LinearLayout.INVISIBLE); //cierra el menú
	    			menuOpen = false;

	        		// The database is opened here and not in onCreate, so every query path has to
	        		// pass through this branch first.
	        		if (databaseHelper==null) { //abre o conecta la base de datos
			        	databaseHelper=new DatabaseHelper(getApplicationContext(), 0);
			        	writableDatabase=databaseHelper.getWritableDatabase();
			        	readableDatabase=databaseHelper.getReadableDatabase();
			        }
		    		// A fresh list is built on each entry, and listAdapter is created over it
		    		// further down. The later refreshes in onActivityResult clear and refill this
		    		// same object.
		    		listNames = new ArrayList();
		    		cursor = queryListNames();
		    		startManagingCursor(cursor);
		    		listNames.add(getString(R.string.most_used));
		    		if (cursor.moveToFirst()) {
		    			for (int i=0; i<cursor.getCount(); i++) {
			    			String lista1=cursor.getString(cursor.getColumnIndexOrThrow("name_list"));
			    			listNames.add(lista1);
			    			cursor.moveToNext();
		    			}
		    		}
	        		listsLayout.setVisibility(RelativeLayout.VISIBLE); //muestra la lista de listas
	        		Button nameList = (Button)findViewById(R.id.create_list); //botón para crear una lista
	        		// The create button is only wired here, which ensures cursor has been assigned
	        		// before create_list reads it.
	        		nameList.setOnClickListener(this);
	        		listOfLists=(ListView)findViewById(R.id.list_of_lists);
	    			listAdapter=new ArrayAdapter(this, R.layout.row_lists, R.id.list_name, listNames);
	        		listOfLists.setAdapter(listAdapter);
	        		listOfLists.setOnItemClickListener(new VerbListItemClickListener(this, 1));
	        		listOfLists.setOnItemLongClickListener(new VerbListItemLongClickListener(this, 1));
            	}
        		break;
        	case R.id.menu_opt2: //ejercicios
        		Intent exerciseIntent = new Intent(this, Exercise.class);
        		startActivity(exerciseIntent);
        		break;
        	case R.id.menu_opt3: //más aplicaciones
        		Intent apps = new Intent(this, MoreAppsActivity.class);
				startActivity(apps);
            	break;
            case R.id.menu_opt4: //página de políticas
            	String url;
            	String lang;
            	// From API 24 onward the first entry of the locale list is used, and before that
            	// the single legacy locale.
            	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            		lang=this.getResources().getConfiguration().getLocales().get(0).getLanguage();
            	else
            		lang=this.getResources().getConfiguration().locale.getLanguage();
            	// The language code of the current locale is appended as the query parameter of
            	// the opened page.
            	url="http://www.publisher.example/policies/phrasal_verbs.php?hl="+lang;
            	Intent about = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            	startActivity(about);
            	break;
        }
    }
  
    @Override
    public final void onCreate(Bundle icicle)  {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.list_verbs2);

		interstitialManager = new InterstitialAdManager(this);

		adconfig.AdConfig.debugMode = false;
		InterstitialAdManager.adsEnabled = true;
		//dispositivos de prueba para los anuncios
		ArrayList deviceIds = new ArrayList();
		deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
		deviceIds.add("6C83171AE60C7F5F5C7F8BE3BB76CE0C");
		deviceIds.add("CCFC2927A2CF98A611178175D93B5AB3");
		deviceIds.add("C79B4FCCB317B37FDBD7A560C5396533");
		deviceIds.add("7AF8E40B84DBD4F82248EEA9B4745121");
		deviceIds.add("A500BBAD5C7F9A0DA36163132613AA8B");
		deviceIds.add("59A0AA1A94C6D597CDBDE1A5970B4892");
		deviceIds.add("49DBF11E06314CB6DDD1BEE0B51FC273");
		deviceIds.add("74AFE6713D8B1870303B84D341087844");
		deviceIds.add("B3E5CB69B01E1A8C93CF69D13ADD5711");
		ArrayList testDeviceIds = new ArrayList();
		testDeviceIds.clear();
		testDeviceIds.addAll(deviceIds);
		MobileAds.initialize(new AdsInitListener(testDeviceIds, 1));

		// The banner is created in code and added to the lay_add container, and the lifecycle
		// methods below pause, resume and destroy it.
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.BANNER);
		LinearLayout layout=(LinearLayout)findViewById(R.id.lay_add);
		layout.addView(adView);

		interstitialManager.adUnit = "YOUR_INTERSTITIAL_AD_UNIT_ID";
		interstitialManager.listener = new ActivityHolder(this, 2);
		// Queues message 0 for the manager's handler only after adUnit and listener have been set.
		interstitialManager.handler.sendEmptyMessage(0);

        allFilterButton=(TextView)findViewById(R.id.but0);
        filterButton1=(TextView)findViewById(R.id.but1);
        filterButton2=(TextView)findViewById(R.id.but2);
        filterButton3=(TextView)findViewById(R.id.but3);
        filterButton4=(TextView)findViewById(R.id.but4);
        filterButton5=(TextView)findViewById(R.id.but5);
        filterButton6=(TextView)findViewById(R.id.but6);
        filterButton7=(TextView)findViewById(R.id.but7);
        filterButton8=(TextView)findViewById(R.id.but8);
        filterButton9=(TextView)findViewById(R.id.but9);
        filterButton10=(TextView)findViewById(R.id.but10);
        filterButton11=(TextView)findViewById(R.id.but11);
        filterButton12=(TextView)findViewById(R.id.but12);
        filterButton13=(TextView)findViewById(R.id.but13);
        filterButton14=(TextView)findViewById(R.id.but14);
        filterButton15=(TextView)findViewById(R.id.but15);
        filterButton16=(TextView)findViewById(R.id.but16);
        filterButton17=(TextView)findViewById(R.id.but17);
        filterButton18=(TextView)findViewById(R.id.but18);
        filterButton19=(TextView)findViewById(R.id.but19);
        filterButton20=(TextView)findViewById(R.id.but20);
        filterButton21=(TextView)findViewById(R.id.but21);
        filterButton22=(TextView)findViewById(R.id.but22);
        filterButton23=(TextView)findViewById(R.id.but23);
        filterButton25=(TextView)findViewById(R.id.but25);
        filterButton26=(TextView)findViewById(R.id.but26);

        allFilterButton.setOnClickListener(this);
        filterButton1.setOnClickListener(this);
        filterButton2.setOnClickListener(this);
        filterButton3.setOnClickListener(this);
        filterButton4.setOnClickListener(this);
        filterButton5.setOnClickListener(this);
        filterButton6.setOnClickListener(this);
        filterButton7.setOnClickListener(this);
        filterButton8.setOnClickListener(this);
        filterButton9.setOnClickListener(this);
        filterButton10.setOnClickListener(this);
        filterButton11.setOnClickListener(this);
        filterButton12.setOnClickListener(this);
        filterButton13.setOnClickListener(this);
        filterButton14.setOnClickListener(this);
        filterButton15.setOnClickListener(this);
        filterButton16.setOnClickListener(this);
        filterButton17.setOnClickListener(this);
        filterButton18.setOnClickListener(this);
        filterButton19.setOnClickListener(this);
        filterButton20.setOnClickListener(this);
        filterButton21.setOnClickListener(this);
        filterButton22.setOnClickListener(this);
        filterButton23.setOnClickListener(this);
        filterButton25.setOnClickListener(this);
        filterButton26.setOnClickListener(this);

        // Only the text colour is set here. The first click on another filter gives this button
        // the unpressed background and black text.
        selectedFilterButton = allFilterButton;
        selectedFilterButton.setTextColor(Color.argb(255, 255, 255, 255));

        // Each pass adds a comma and the next number, giving ",0,1,...,1772", and substring(1)
        // then drops the leading comma.
        for (int i=0; i < verbCount; i++) allIndexes = (allIndexes + "," + i);
        allIndexes = allIndexes.substring(1);
        titleText = (TextView)findViewById(R.id.title_lists);
        // Fills visibleIndexes with 0..1772 before the first adapter is created further down.
        parseIndexes(allIndexes);

        
        searchImage = (ImageView)findViewById(R.id.img_search);
        searchImage.setOnClickListener(new MenuClickListener(this, MenuClickListener.ABRIR));
        closeSearchImage = (ImageView)findViewById(R.id.img_close);
        closeSearchImage.setOnClickListener(new MenuClickListener(this, MenuClickListener.SALIR));
        searchEdit = (EditText)findViewById(R.id.edit_search);
        searchEdit.setHintTextColor(Color.argb(255, 196, 238, 234));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this, 1));

        ImageView menuIcon = (ImageView)findViewById(R.id.menu_icon);
        menuIcon.setOnClickListener(new MenuClickListener(this, MenuClickListener.MENU));
        menuLayout = (LinearLayout)findViewById(R.id.lay_menu);
        listsLayout = (RelativeLayout)findViewById(R.id.lay_lists);
        blankImage = (ImageView)findViewById(R.id.img_blank);
        blankImage.setOnTouchListener(new TouchDismissListener(this));
		ImageView icon=(ImageView)findViewById(R.id.img_icon);
		// Uses the raw value 3, whereas the other MenuClickListener calls use named constants.
		icon.setOnClickListener(new MenuClickListener(this, 3));

        Button button1 = (Button)findViewById(R.id.menu_opt1);
        Button button2 = (Button)findViewById(R.id.menu_opt2);
        Button button3 = (Button)findViewById(R.id.menu_opt3);
        Button button4 = (Button)findViewById(R.id.menu_opt4);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        
        // Any failure is swallowed, so a list may stay partly filled or empty and the adapter then
        // shows whatever was read.
        try {
            readRawLines(R.raw.list_a1, verbsPart1);
            readRawLines(R.raw.list_a2, verbsPart2);
            readRawLines(R.raw.list_a3, verbsPart3);
        } catch (Exception e) {
        }
        // The volume keys then adjust the music stream, which is the stream TextToSpeech uses by
        // default.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        verbsListView=(ListView)findViewById(R.id.listDict);
        verbsListView.setAdapter(new VerbsAdapter(this, verbsPart1, verbsPart2, verbsPart3, 1));
        verbsListView.setItemsCanFocus(true);
        verbsListView.setFocusable(false);
        verbsListView.setFocusableInTouchMode(false);
        verbsListView.setClickable(false);
        Intent checkIntent=new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        // The answer arrives in onActivityResult under ttsCheckRequestCode, and only a passing
        // answer creates tts.
        startActivityForResult(checkIntent, ttsCheckRequestCode);
        verbsListView.setFastScrollEnabled(true);

		new ConsentManager(this,
				new consent.ConsentCallback());    }
    
    @Override
    @SuppressWarnings("deprecation")
	public final void onDestroy() {
		adView.destroy();
        super.onDestroy();
        if (tts!=null) {
            tts.stop();
            tts.shutdown();
        }
        
        if (databaseHelper!=null) databaseHelper.close();
        if (readableDatabase!=null) readableDatabase.close();
        if (writableDatabase!=null) writableDatabase.close();
        
        databaseHelper=null;
        readableDatabase=null;
        writableDatabase=null;
    } 

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent msg) {
    	// The hardware menu key toggles the menu together with the blank overlay image. Returning
    	// true consumes the key, and every other key goes to the default handling.
    	if(keyCode==KeyEvent.KEYCODE_MENU) {
        	if (menuOpen) { //si el menú está abierto
				blankImage.setVisibility(ImageView.INVISIBLE);
				menuLayout.setVisibility(LinearLayout.INVISIBLE); //cierra el menú
				menuOpen = false;
        	} else { //si el menú está cerrado
    			menuLayout.setVisibility(LinearLayout.VISIBLE); //abre el menú
    			blankImage.setVisibility(ImageView.VISIBLE);
    			menuOpen = true;
        	}
            return true;
		}
		return super.onKeyUp(keyCode, msg);
    }

    @Override
    public final void onInit(int status) {
        
    }

	@Override
	public final void onPause() {
		// The banner is paused before the activity pauses and resumed only after super.onResume
		// has run.
		adView.pause();
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		adView.resume();
	}

}
