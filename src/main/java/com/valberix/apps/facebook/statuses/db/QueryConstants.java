package com.valberix.apps.facebook.statuses.db;

public class QueryConstants
{

	/**
	 * This query is to create the recently used table
	 */
	public static String	CREATE_TABLE_RECENTLY_USED	= "CREATE TABLE recentlyUsed (_id INTEGER PRIMARY KEY  NOT NULL ,date LONG);";

	
}
