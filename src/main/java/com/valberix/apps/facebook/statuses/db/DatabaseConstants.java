package com.valberix.apps.facebook.statuses.db;

public class DatabaseConstants
{
	/** Integer field to indicate database version */
	public static final int		DATABASE_VERSION	= 2;

	/** String field to indicate database name */
	public static final String	DATABASE_NAME		= "recentlyUsedDbV3.db";

	public static final String	_ID					= "_id";

	/**
	 * Holds milliseconds since the epoch, as written by the helper's onCreate.
	 */
	public static final String	DATE				= "date";

	
	public static final String	TABLE_CATEGORY		= "recentlyUsed";

	
}
