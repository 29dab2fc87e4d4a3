/*
 * Stand-in for the maker's ad and store library (com.t4t.advertisments), which no registry
 * serves: the settings that the app reads and writes, kept in its default SharedPreferences.
 */
package com.t4t.advertisments;

import android.content.Context;
import android.preference.PreferenceManager;

public class GeneralHelpers {
	private static final String NOTIFICATION_ICON = "Notification Icon";

	public static boolean isNotificationIconShown(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(NOTIFICATION_ICON, false);
	}

	public static void enableNotificationIcon(Context context) {
		updateSharedPreference(context, NOTIFICATION_ICON, true);
	}

	public static void disableNotificationIcon(Context context) {
		updateSharedPreference(context, NOTIFICATION_ICON, false);
	}

	public static void updateSharedPreference(Context context, String key,
			boolean value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean(key, value).commit();
	}
}
