/*
 * Runs the main sticker screen: a full-screen pager with one page per sticker list, ads, a menu
 * button, a More dialog and an optional persistent notification. onCreate builds the lists in
 * setPageDatas before setPagerValues hands them to StickerTitleAdapter, so page i shows
 * stickerIds.get(i). The recently used list comes first, newest at the top, followed by the four
 * fixed GlobalVariables arrays. The notification and the dialog's toggle share id 111 and the
 * setting read by GeneralHelpers.isNotificationIconShown. Back and the menu button both leave by
 * starting another activity and finishing this one.
 */
package com.valberix.apps.facebook.statuses;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.valberix.apps.facebook.statuses.db.Category;
import com.valberix.apps.facebook.statuses.db.DatabaseHandler;
import com.valberix.apps.facebook.statuses.slidemenu.GlobalVariables;
import com.valberix.apps.facebook.statuses.slidemenu.SlideMenuActivity;
import com.valberix.apps.facebook.statuses.slidemenu.SlideoutActivity;
import com.t4t.advertisments.AdsHelper;
import com.t4t.advertisments.GeneralHelpers;
import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.TitlePageIndicator;

import java.util.ArrayList;

public class StickersFragment extends FragmentActivity implements
		ViewPager.OnPageChangeListener {
	public static PageIndicator mIndicator;
	DatabaseHandler databaseHandler;
	/**
	 * Page shown first; it stays 0, the recently used page, unless the launching intent carries
	 * SLIDECALL.
	 */
	private int tabPosition = 0;
	private ArrayList<ArrayList<Integer>> stickerIds = new ArrayList<ArrayList<Integer>>();
	private StickerTitleAdapter titlePageAdapter;
	/**
	 * Static, so it refers to the pager of the most recently created instance.
	 */
	static ViewPager viewPager;

	@SuppressLint("UseSparseArrays")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to come before setContentView, which is why the content is set
		// only afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.vedio_fragmentlist);
		if(GeneralHelpers.isNotificationIconShown(this)){
			showNotification();
		}
		AdsHelper.showFullPageAds(this);
		AdsHelper.showBannerAds(this,findViewById(R.id.linearLayoutAds));
		databaseHandler = DatabaseHandler.getInstance(this);
		if (getIntent().getExtras() != null) {
			// getInt returns 0 when extras exist without SLIDECALL, so that case also opens the
			// first page.
			tabPosition = getIntent().getExtras().getInt("SLIDECALL");
		}
		setPageDatas();
		setPagerValues();

	}

	/**
	 * Tapping the notification reopens this activity, and FLAG_NO_CLEAR keeps clear-all from
	 * removing it; posting again under id 111 replaces the earlier notification instead of adding
	 * a second.
	 */
	private void showNotification() {
		Intent intent = new Intent(this, StickersFragment.class);
		PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
		
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this).setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(getString(R.string.app_name))
				.setContentText("Fantastic Stickers");
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		Notification noti = mBuilder.getNotification();
		noti.contentIntent =pIntent;
		noti.flags |= Notification.FLAG_NO_CLEAR;
		manager.notify(111, noti);
	}

	/**
	 * Sorts the rows in place, newest date first, by swapping a later row into position i whenever
	 * it is newer. Dates 5, 9, 7 become 9, 5, 7 after i = 0 and 9, 7, 5 after i = 1.
	 */
	private ArrayList<Category> filterRecentlyUsed() {

		ArrayList<Category> categories = databaseHandler.getCategories();

		for (int i = 0; i < categories.size(); i++) {
			for (int j = i + 1; j < categories.size(); j++) {
				if (categories.get(i).getDate() < categories.get(j).getDate()) {
					Category temp = categories.get(i);
					categories.set(i, categories.get(j));
					categories.set(j, temp);
				}
			}
		}

		return categories;

	}

	private void setPageDatas() {

		ArrayList<Integer> arrayListRecentlyUsed = new ArrayList<Integer>();
		ArrayList<Category> recentlyUsed = filterRecentlyUsed();
		if (recentlyUsed != null && recentlyUsed.size() > 0) {

			for (int i = 0; i < recentlyUsed.size(); i++) {
				arrayListRecentlyUsed.add(recentlyUsed.get(i).getImg_id());
			}
		}
		// The recently used list is added even when empty, so every later list keeps its page
		// index.
		stickerIds.add(arrayListRecentlyUsed);
		ArrayList<Integer> arrayListNewLove = new ArrayList<Integer>();
		for (int i = 0; i < GlobalVariables.newLove.length; i++) {
			arrayListNewLove.add(GlobalVariables.newLove[i]);
		}
		stickerIds.add(arrayListNewLove);

		ArrayList<Integer> arrayListAnooki = new ArrayList<Integer>();
		for (int i = 0; i < GlobalVariables.anookiImgs.length; i++) {
			arrayListAnooki.add(GlobalVariables.anookiImgs[i]);
		}
		stickerIds.add(arrayListAnooki);

		ArrayList<Integer> arrayListBeast = new ArrayList<Integer>();
		for (int i = 0; i < GlobalVariables.beastImgs.length; i++) {
			arrayListBeast.add(GlobalVariables.beastImgs[i]);
		}
		stickerIds.add(arrayListBeast);

		ArrayList<Integer> arrayListDrinks = new ArrayList<Integer>();
		for (int i = 0; i < GlobalVariables.drinksImgs.length; i++) {
			arrayListDrinks.add(GlobalVariables.drinksImgs[i]);
		}
		stickerIds.add(arrayListDrinks);


	}

	/**
	 * The adapter goes on the pager before the indicator is attached, so the indicator can read
	 * the titles; setCurrentItem then opens tabPosition.
	 */
	public void setPagerValues() {
		titlePageAdapter = new StickerTitleAdapter(getSupportFragmentManager(),
				stickerIds);
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(titlePageAdapter);
		TitlePageIndicator indicator = (TitlePageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(viewPager);
		indicator
				.setFooterIndicatorStyle(TitlePageIndicator.IndicatorStyle.Underline);
		indicator.setCurrentItem(tabPosition);
		indicator.setTextColor(getResources().getColor(R.color.BLACK));
		indicator.setTextSize(30);
		indicator.setTypeface(Typeface.DEFAULT_BOLD);
		indicator.setFooterColor(getResources().getColor(R.color.Red));
		indicator.setSelectedColor(getResources().getColor(R.color.BLACK));
		// The three page callbacks below are registered here and do nothing.
		indicator.setOnPageChangeListener(this);

	}


	@Override
	public void onPageScrollStateChanged(int pos) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
	}
	/**
	 * 100 dp converts to pixels by screen density, for example 200 pixels at density 2.
	 * SlideoutActivity.prepare gets the root layout id and that width before SlideMenuActivity
	 * starts, and overridePendingTransition(0, 0) after finish turns off the default activity
	 * transition.
	 */
	public void onMenuClick(View v) {
		int width = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 100, getResources()
						.getDisplayMetrics());
		SlideoutActivity.prepare(this, R.id.linearLayout1,
				width);
		startActivity(new Intent(this, SlideMenuActivity.class));
		finish();
		overridePendingTransition(0, 0);
	}
	/**
	 * Back opens CategoryActivity and finishes this screen instead of simply returning to whatever
	 * was below it.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, CategoryActivity.class);
		startActivity(intent);
		finish();
	}
	/**
	 * Builds the More dialog; the first option's label offers the opposite of the current
	 * notification setting, and every option closes the dialog after acting.
	 */
	public void onMoreClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vi = li.inflate(R.layout.menu_dialog, null);
		if(GeneralHelpers.isNotificationIconShown(this)){
			((TextView)vi.findViewById(R.id.textViewShare)).setText("Disable Notification Shortcut Icon");
		}
		else{
			((TextView)vi.findViewById(R.id.textViewShare)).setText("Enable Notification Shortcut Icon");
		}
		builder.setView(vi);
		final AlertDialog alert = builder.create();

		vi.findViewById(R.id.textViewShare).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Toggles the stored setting and the notification together; cancel uses
						// 111, the id showNotification posts under.
						if(!GeneralHelpers.isNotificationIconShown(StickersFragment.this)){
							GeneralHelpers.enableNotificationIcon(StickersFragment.this);
							showNotification();
							Toast.makeText(StickersFragment.this, "Notification Icon Enabled.", Toast.LENGTH_LONG).show();
						}
						else{
							GeneralHelpers.disableNotificationIcon(StickersFragment.this);
							NotificationManager mNotificationManager =  (NotificationManager) getSystemService(  Context.NOTIFICATION_SERVICE );
							mNotificationManager.cancel(111);
							Toast.makeText(StickersFragment.this, "Notification Icon Disabled.", Toast.LENGTH_LONG).show();
						}
						alert.cancel();
					}
				});
		vi.findViewById(R.id.TextViewMoreApps).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AdsHelper.onMoreAppsClick(StickersFragment.this);
						alert.cancel();
					}
				});

		vi.findViewById(R.id.TextViewRateUs).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The Rate Us preference is stored as true before the rating page is
						// opened.
						GeneralHelpers.updateSharedPreference(StickersFragment.this, "Rate Us",true);
						AdsHelper.onRateAppClick(StickersFragment.this);
						alert.cancel();
					}
				});
		vi.findViewById(R.id.TextViewFeedback).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent emailIntent = new Intent(Intent.ACTION_SEND);

						emailIntent.setType("plain/text");
						emailIntent.putExtra(
								Intent.EXTRA_EMAIL,
								new String[] { getString(R.string.feedback_email_address) });
						emailIntent.putExtra(
								Intent.EXTRA_SUBJECT,
								getString(R.string.app_name) + " - Feedback");
						
						// A chooser lists every app able to handle the send, so the user picks the
						// mail client.
						startActivityForResult(
								Intent.createChooser(emailIntent,
										"Send Feedback/Suggetions using.."), 2);
						alert.cancel();
					}
				});

		alert.show();

	}
}
