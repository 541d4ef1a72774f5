package com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The game's database: categories and their puzzles with each puzzle's best time. It is made on
 * first open from the asset "hollywood.sql", and opened once when the app starts.
 */
public class DatabaseAccessor {
	private static SQLiteDatabase db;

	public static void open(final Context context) {
		db = new SQLiteOpenHelper(context, "hollywood.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase database) {
				try {
					for (String statement : new String(Utils.getFileData(context, "hollywood.sql")).split(";")) {
						if (statement.trim().length() > 0) {
							database.execSQL(statement);
						}
					}
				} catch (IOException e) {
					throw new SQLException("hollywood.sql cannot be read", e);
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	private static List<String[]> query(String sql, String... args) {
		List<String[]> rows = new ArrayList<String[]>();
		Cursor c = db.rawQuery(sql, args);
		try {
			while (c.moveToNext()) {
				String[] row = new String[c.getColumnCount()];
				for (int i = 0; i < row.length; i++) {
					row[i] = c.getString(i);
				}
				rows.add(row);
			}
		} finally {
			c.close();
		}
		return rows;
	}

	/** Each category as {name, colour as hex without '#', image drawable name}. */
	public static List<String[]> getCategories() {
		return query("SELECT name, color, image FROM category ORDER BY rowid");
	}

	/** The category's puzzles in the data's order, each as {name, best time in seconds}. */
	public static List<String[]> getSubCategory(String category) {
		return query("SELECT name, time FROM puzzle WHERE category = ? ORDER BY rowid", category);
	}

	public static String[] getWords(String puzzle) {
		return query("SELECT words FROM puzzle WHERE name = ?", puzzle).get(0)[0].split(",");
	}

	/** Keeps the lower of the puzzle's best time (0 is none) and the given one. */
	public static void saveTime(String puzzle, int seconds) {
		ContentValues values = new ContentValues();
		values.put("time", seconds);
		db.update("puzzle", values, "name = ? AND (time = 0 OR time > ?)",
				new String[] { puzzle, String.valueOf(seconds) });
	}

	public static boolean resetTime() {
		try {
			db.execSQL("UPDATE puzzle SET time = 0");
			return true;
		} catch (SQLException e) {
			return false;
		}
	}
}
