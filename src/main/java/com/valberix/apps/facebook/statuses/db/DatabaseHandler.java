/*
 * Wraps one writable SQLite database for the app behind a lazily created singleton. getInstance
 * builds the handler once, which opens the database through LocalDatabaseHelper and so creates and
 * seeds it on first use. The instance methods then run on that shared connection. Some take raw
 * SQL, others take a Category that DBUtils turns into ContentValues, and the readers map the
 * recentlyUsed rows to ids or Category objects. getMaxId is static but goes through the stored
 * instance, so it needs getInstance to have been called first.
 */
package com.valberix.apps.facebook.statuses.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;

/**
 * Class to handle database operations.
 */
public class DatabaseHandler
{
	/**
	 * The single shared instance, set by the first getInstance call and kept for the life of the
	 * process.
	 */
	private static DatabaseHandler	databaseHandler;

	private Context					appContext;

	private SQLiteDatabase			database;

	/**
	 * Reused by each raw-SQL insert, which compiles a statement into it and closes it straight
	 * after running it.
	 */
	private SQLiteStatement			compiledStatement;

	/**
	 * Private constructor for the database new operation.
	 * 
	 * @param context
	 *            The reference to the context
	 */
	private DatabaseHandler(Context context)
	{
		Log.i("DatabaseHandler", "In ctr");

		this.appContext = context;

		// Create the database if not created or open the existing database
		LocalDatabaseHelper localDatabaseHelper = new LocalDatabaseHelper(
				appContext, DatabaseConstants.DATABASE_NAME, null,
				DatabaseConstants.DATABASE_VERSION);

		// Opening the writable database is what makes SQLiteOpenHelper run onCreate the first
		// time, so the table and its seed rows exist before any query here.
		database = localDatabaseHelper.getWritableDatabase();
	}

	/*
	 * For singleton operation
	 */
	public static DatabaseHandler getInstance(Context context)
	{
		// Only the first caller's context is used; contexts passed on later calls are ignored.
		if (null == databaseHandler)
		{
			Log.i("DatabaseHandler", "Database handler is null");
			databaseHandler = new DatabaseHandler(context);
		}

		return databaseHandler;
	}

	/*Insert statement*/
	public void insert(String tableName, String query)
	{
		compiledStatement = database.compileStatement(query);
		compiledStatement.execute();
		compiledStatement.close();
	}

	/**
	 * 
	 * @param tableName
	 *            The table name to insert into
	 * @param objectToInsert
	 *            The object to be inserted
	 * @param columnHack
	 *            The null column hack
	 * @return the row id of the inserted row, or -1 on error
	 */
	public long insert(String tableName, Object objectToInsert, String columnHack)
	{
		// DBUtils fills values only when tableName equals "recentlyUsed", ignoring case, and then
		// casts the object to Category; any other table name gives empty values.
		ContentValues contentValues = DBUtils.getContentValues(tableName,
				objectToInsert);

		// SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
		return database.insert(tableName, columnHack, contentValues);
	}

	public void insert(ContentValues contentValues, String tableName)
	{
		database.insert(tableName, null, contentValues);
	}

	/* Update Statement */
	public int update(String tableName, Object objectToUpdate,
			String whereClause, String[] whereArgs)
	{
		ContentValues contentValues = DBUtils.getContentValues(tableName,
				objectToUpdate);

		return database.update(tableName, contentValues, whereClause, whereArgs);
	}

	public int update(String tableName, ContentValues objectToUpdate,
			String whereClause, String[] whereArgs)
	{

		return database.update(tableName, objectToUpdate, whereClause,
				whereArgs);
	}

	public void update(String query)
	{
		Log.i("DatabaseHandler", query);
		database.execSQL(query);
	}

	/*
	 * Delete Statements
	 */

	public void delete(String tableName, String where, String[] whereClause)
	{
		database.delete(tableName, where, whereClause);
	}

	public void delete(String tableName, String columnId, int value)
	{
		// The int is written into the SQL inside quotes; SQLite compares it against the integer
		// _id column by type affinity.
		database.execSQL("delete from " + tableName + " where " + columnId
				+ "= '" + value + "'");
	}

	/*
	 * Execute Queries
	 */

	public Cursor executeQuery(String query)
	{
		Log.i("DatabaseHandler", query);
		return database.rawQuery(query, null);
	}

	public void executeSQL(String query)
	{
		Log.i("DatabaseHandler", query);
		database.execSQL(query);
	}

	public ArrayList<String> selectAll()
	{
		Cursor cursor = database.query("", new String[]
		{ "name" }, null, null, null, null, "name desc");
		ArrayList<String> list = new ArrayList<String>();
		if (cursor.moveToFirst())
		{
			do
			{
				list.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed())
		{
			cursor.close();
		}
		return list;
	}

	/*
	 * Closing database
	 */

	public void closeDatabase()
	{
		// Checking isOpen lets this be called more than once without error. The singleton keeps
		// the closed database, so later calls on it will fail.
		if (null != database && database.isOpen())
		{
			database.close();
		}
	}

	/**
	 * This method returns the max id from table
	 * 
	 * @param columnName
	 * @param tableName
	 */

	public static int getMaxId(String columnName, String tableName)
	{

		// Stays 0 if the cursor has no row or if any exception is thrown, including when
		// getInstance was never called and databaseHandler is null.
		int maxId = 0;
		try
		{
			Cursor c = databaseHandler.executeQuery("select max("
					+ columnName + ") from " + tableName);
			if (c.moveToFirst())
			{
				maxId = c.getInt(0);
			}
			c.close();

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return maxId;
	}

	public ArrayList<Integer> getCategory()
	{
		ArrayList<Integer> categoryList = new ArrayList<Integer>();
		// Column 0 is _id, which holds the drawable resource ids seeded by LocalDatabaseHelper.
		// For an empty table getCount is 0 and the loop never reads.
		Cursor cursor = database.rawQuery("select * from recentlyUsed", null);
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++)
		{
			categoryList.add(cursor.getInt(0));
			cursor.moveToNext();
		}
		cursor.close();
		return categoryList;
	}
	public ArrayList<Category> getCategories()
	{
		ArrayList<Category> categoryList = new ArrayList<Category>();
		Cursor cursor = database.rawQuery("select * from recentlyUsed", null);
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++)
		{
		    Category c=new Category();
		    c.setImg_id(cursor.getInt(0));
		    // Column 1 is the date column in epoch milliseconds. The same value fills both the raw
		    // long and the Date wrapper.
		    c.setDate(cursor.getLong(1));
		    c.setDateUsed(new Date(cursor.getLong(1)));
			categoryList.add(c);
			cursor.moveToNext();
		}
		cursor.close();
		return categoryList;
	}
	public void updateDb(String query)
	{
		database.execSQL(query);
		
	}

}
