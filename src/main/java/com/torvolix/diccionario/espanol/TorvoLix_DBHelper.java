package com.torvolix.diccionario.espanol;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The dictionary's database: one table of entries, filled from the data file in the assets when
 * the database is first created.
 */
public class TorvoLix_DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "diccionario.db";
	private static final String DB_DATA = "diccionario.txt";

	private final Context context;
	private SQLiteDatabase db;

	public TorvoLix_DBHelper(Context context) {
		// Raising this version makes SQLiteOpenHelper call onUpgrade, which leaves the existing
		// table and rows as they are.
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE dictionary (id INTEGER PRIMARY KEY, word TEXT, definition TEXT)");
		// Each line of the data file is one entry: id, word and HTML definition, split by tabs.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				context.getAssets().open(DB_DATA), StandardCharsets.UTF_8))) {
			String line;
			while ((line = in.readLine()) != null) {
				// The limit of 3 keeps any tab inside the definition as part of the definition
				// rather than splitting it off.
				db.execSQL("INSERT INTO dictionary (id, word, definition) VALUES (?, ?, ?)",
						line.split("\t", 3));
			}
		} catch (IOException e) {
			// SQLiteOpenHelper runs onCreate in a transaction, so this exception rolls back the
			// partial table and the next open tries creation again.
			throw new SQLException("Cannot read " + DB_DATA, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only one version of the database exists.
	}

	public void openDataBase() throws SQLException {
		// db stays null until this is called, so getDetail must come after it. Calling it again
		// after close() reopens the database.
		db = getReadableDatabase();
	}

	/**
	 * Returns the word (index 0) and its HTML definition (index 1) of entry id, or an empty list
	 * when there is no such entry.
	 */
	public ArrayList<Object> getDetail(int id) {
		ArrayList<Object> row = new ArrayList<Object>();
		// The id is bound as text; the INTEGER column's affinity makes the comparison numeric.
		Cursor cursor = db.query("dictionary", new String[] { "word", "definition" }, "id = ?",
				new String[] { String.valueOf(id) }, null, null, null);
		if (cursor.moveToFirst()) {
			row.add(cursor.getString(0));
			row.add(cursor.getString(1));
		}
		cursor.close();
		return row;
	}
}
