/*
 * Holds static image-id arrays and menu labels in the Application subclass so any screen can read
 * them without an instance. Each image array is a fixed list of R.drawable resource ids.
 */
package com.valberix.apps.facebook.statuses.slidemenu;

import android.app.Application;

import com.valberix.apps.facebook.statuses.R;

public class GlobalVariables extends Application
{

	/**
	 * Five menu labels, with "Recently Used" first.
	 */
	public static String[]	characterNames	= new String[]
	{ "Recently Used", "Cool Status", "Attitude", "Love", "Life in Hindi" };

	public static int[]		newLove			=
											{ R.drawable.l1, R.drawable.l2,
			R.drawable.l3, R.drawable.l4, R.drawable.l5, R.drawable.l6,
			R.drawable.l7, R.drawable.l8, R.drawable.l9, R.drawable.l10 };

	
	
	public static int[]		anookiImgs		=
											{ R.drawable.anooki_1,
			R.drawable.anooki_2, R.drawable.anooki_3, R.drawable.anooki_4,
			R.drawable.anooki_5, R.drawable.anooki_6, R.drawable.anooki_7,
			R.drawable.anooki_8, R.drawable.anooki_9, R.drawable.anooki_10 };

	/**
	 * Mixes the choclate_* and drinks_* ids, some of which LocalDatabaseHelper also seeds into
	 * recentlyUsed.
	 */
	public static int[]		drinksImgs		=
											{ R.drawable.choclate_1,
			R.drawable.choclate_2, R.drawable.choclate_3,
			R.drawable.choclate_4, R.drawable.choclate_5,
			R.drawable.choclate_6, R.drawable.choclate_7, R.drawable.drinks_1,
			R.drawable.drinks_2, R.drawable.drinks_3 };

	public static int[]		beastImgs		=
											{ R.drawable.beast_1,
			R.drawable.beast_2, R.drawable.beast_3, R.drawable.beast_4,
			R.drawable.beast_5, R.drawable.beast_6, R.drawable.beast_7,
			R.drawable.beast_8, R.drawable.beast_9, R.drawable.beast_10 };

	/**
	 * Not assigned here, so it starts at 0 until other code sets it.
	 */
	public static int		TOTAL_ITEMS_IN_SEARCH;
}
