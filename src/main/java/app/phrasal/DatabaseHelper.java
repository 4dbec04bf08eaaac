package app.phrasal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.inglesdivino.android.PhrasalVerbs.R;

/**
 * Table verbs holds the saved lists (entryid, name_list, indexs), and table state holds the one
 * row with the exercise source: all_selected 'y' or 'n' and current_list.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

	public final int mode;
	public final Context context;

	public DatabaseHelper(Context context, int mode) {
		super(context, "phrasal_verbs.db", null, 1);
		this.mode = mode;
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE verbs (entryid INTEGER, name_list TEXT, indexs TEXT)");
		db.execSQL("CREATE TABLE state (all_selected TEXT, current_list TEXT)");
		// The exercise starts on all verbs, with no list chosen.
		ContentValues cv = new ContentValues();
		cv.put("all_selected", "y");
		cv.put("current_list", context.getString(R.string.rad_opt2));
		db.insert("state", null, cv);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
