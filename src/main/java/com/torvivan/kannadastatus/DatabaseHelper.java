/*
 * Reads texts from a SQLite file at a fixed app path, first having DatabaseUnzipper extract it
 * when the constructor finds the file missing. Each call to loadNamesByCategory opens its own
 * read-only connection and closes it together with the cursor.
 */
package com.torvivan.kannadastatus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

// Reads the texts from the database that DatabaseUnzipper extracts on first use.
public class DatabaseHelper {
	static final File DATABASE = new File("/data/data/com.torvivan.kannadastatus/databases/kannadastatus.db");

	public DatabaseHelper(Context context) {
		if (!DATABASE.exists()) {
			DATABASE.getParentFile().mkdirs();
			try {
				new DatabaseUnzipper(context).extractDatabase();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public List<String> loadNamesByCategory(int category) {
		List<String> names = new ArrayList<>();
		// An unknown category gives an empty list; matching names come back in _id order.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASE.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			 Cursor cursor = db.rawQuery("SELECT name FROM status WHERE category = ? ORDER BY _id",
					 new String[]{String.valueOf(category)})) {
			while (cursor.moveToNext()) {
				names.add(cursor.getString(0));
			}
		}
		return names;
	}
}
