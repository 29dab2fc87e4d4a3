/*
 * Creates the recentlyUsed table the first time the database is opened and seeds it with six
 * drawable resource ids, each stamped with the current time. DatabaseHandler builds this helper
 * with the name and version from DatabaseConstants and asks it for a writable database. Opening
 * that database is what triggers onCreate. The two getter overrides only log before delegating to
 * SQLiteOpenHelper.
 */
package com.valberix.apps.facebook.statuses.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valberix.apps.facebook.statuses.R;

import java.util.Date;

/**
 * The DB helper responsible for the creation of DB.
 */
public class LocalDatabaseHelper extends SQLiteOpenHelper
{
	public LocalDatabaseHelper(Context context, String dbName,
			SQLiteDatabase.CursorFactory factory, int databaseVersion)
	{
		super(context, dbName, null, databaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		Log.i("DatabaseHelper", "OnCreate");

		// The table has to exist before the inserts below.
		db.execSQL(QueryConstants.CREATE_TABLE_RECENTLY_USED);
		ContentValues cv=new ContentValues();
		// The _id primary key stores R.drawable ids, so the seed images must be distinct or the
		// later inserts would hit the key constraint and be dropped.
		cv.put("_id", R.drawable.choclate_6);

		// Each row takes its own new Date, so the six times are equal or only milliseconds apart.
		cv.put("date", new Date().getTime());
		db.insert(DatabaseConstants.TABLE_CATEGORY, null, cv);
		
		ContentValues cv1=new ContentValues();
		
		cv1.put("_id", R.drawable.beast_1);
		cv1.put("date", new Date().getTime());
		db.insert(DatabaseConstants.TABLE_CATEGORY, null, cv1);
		
		ContentValues cv2=new ContentValues();
		cv2.put("_id", R.drawable.choclate_1);
		cv2.put("date", new Date().getTime());
		db.insert(DatabaseConstants.TABLE_CATEGORY, null, cv2);
		
		ContentValues cv3=new ContentValues();
		cv3.put("_id", R.drawable.drinks_1);
		cv3.put("date", new Date().getTime());
		db.insert(DatabaseConstants.TABLE_CATEGORY, null, cv3);
		
		ContentValues cv4=new ContentValues();
		cv4.put("_id", R.drawable.beast_3);
		cv4.put("date", new Date().getTime());
		db.insert(DatabaseConstants.TABLE_CATEGORY, null, cv4);
		
		ContentValues cv5=new ContentValues();
		cv5.put("_id", R.drawable.choclate_3);
		cv5.put("date", new Date().getTime());
		db.insert(DatabaseConstants.TABLE_CATEGORY, null, cv5);
	}

	/**
	 * A version change runs no migration, so an existing table and its rows stay as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized SQLiteDatabase getReadableDatabase()
	{
		Log.i("DatabaseHelper", "In getReadableDatabase method");
		return super.getReadableDatabase();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized SQLiteDatabase getWritableDatabase()
	{
		Log.i("DatabaseHelper", "In getWritableDatabase method");
		return super.getWritableDatabase();
	}
}
