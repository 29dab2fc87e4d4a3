/*
 * Stand-in for the maker's ad and store library (com.t4t.advertisments), which no registry
 * serves: it shows no ads, only logs them and marks the banner's place, and sends the store
 * entries to the market app.
 */
package com.t4t.advertisments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdsHelper {
	private static final String TAG = "AdsHelper";

	public static void initaializeAds(Activity activity) {
		Log.i(TAG, "initaializeAds");
	}

	public static void showFullPageAds(Activity activity) {
		Log.i(TAG, "showFullPageAds");
	}

	public static void showBannerAds(Activity activity, View container) {
		Log.i(TAG, "showBannerAds");
		TextView label = new TextView(activity);
		label.setText("Ad");
		((ViewGroup) container).addView(label);
	}

	public static void onRateAppClick(Activity activity) {
		openMarket(activity, "details?id=" + activity.getPackageName());
	}

	public static void onMoreAppsClick(Activity activity) {
		openMarket(activity, "search?q="
				+ Uri.encode(activity.getApplicationInfo().loadLabel(
						activity.getPackageManager()).toString()));
	}

	private static void openMarket(Activity activity, String query) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://" + query)));
	}
}
