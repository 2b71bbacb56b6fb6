/*
 * Creates and versions the SQLite file that ShareDao uses, with a share table and a content table
 * whose elroza_id column links each row to a share's content_id.
 */
package com.elroza.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper{

	public static final String TABLE_SHARE = "elroza_share";
	public static final String TABLE_CONTENT = "elroza_content";

	/**
	 * Raising this number makes the next open run onUpgrade, which discards all stored rows.
	 */
	private static final int DATABASE_VERSION = 10;
	private static final String DATABASE_NAME = "elroza.db";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table "+ TABLE_SHARE+"("
				+ "id TEXT,"
				+ "cover TEXT,"
				+ "title TEXT,"
				+ "tag TEXT,"
				+ "content_id TEXT);");

		db.execSQL("create table " + TABLE_CONTENT +"("
				+ "position INTEGER,"
				+ "elroza_id TEXT,"
				+ "type TEXT,"
				+ "content TEXT,"
				+ "id TEXT,"
				+ "title TEXT,"
				+ "comment_num TEXT,"
				+ "like_num TEXT,"
				+ "classify_title TEXT,"
				+ "countries TEXT,"
				+ "brand_title TEXT);");
	}
		
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// There is no data migration: both tables are dropped and rebuilt empty, whatever
		// oldVersion and newVersion are.
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_SHARE);
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_CONTENT);
		onCreate(db);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

}
