package com.valberix.apps.facebook.statuses.db;

import android.content.ContentValues;

/**
 * Utility Class for DB Operations.
 */
public class DBUtils
{
	private static ContentValues	contentValues;

	/**
	 * Method to get Content values to be inserted or updated
	 * @param tableName The table name to insert into
	 * @param object object to be inserted
	 * @return the content values in ContentValues format
	 */
	public static ContentValues getContentValues(String tableName, Object object)
	{
		// A new instance per call, but it is held in a static field, so concurrent calls can
		// overwrite each other's values.
		contentValues = new ContentValues();

		// Only recentlyUsed is mapped; any other table name yields empty ContentValues.
		if (tableName.equalsIgnoreCase("recentlyUsed"))

		{
			setContentValuesForRECENTLYUSED((Category) object);
		}
		return contentValues;
	}

	private static void setContentValuesForRECENTLYUSED(Category object)
	{
			// The image id is stored as the primary key, so each image holds at most one row.
			contentValues.put(DatabaseConstants._ID, object.getImg_id());
			contentValues.put(DatabaseConstants.DATE, object.getDate());
	}
}
