/*
 * Drives the app under Robolectric along a user's paths: splash, category list, paged sticker
 * grids, sharing, the slide-out menu, the More dialog, Back, copying to external storage and the
 * recently-used table. Helpers build the pager with or without a SLIDECALL extra, bring a page
 * into view and read back the drawable resource id that each grid cell shows. DatabaseHandler
 * keeps one static instance, so forgetDatabase clears it after every test; each test's first
 * getInstance then builds a handler for its own application.
 */
package com.valberix.apps.facebook.statuses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberix.apps.facebook.statuses.db.Category;
import com.valberix.apps.facebook.statuses.db.DatabaseHandler;
import com.valberix.apps.facebook.statuses.slidemenu.GlobalVariables;
import com.valberix.apps.facebook.statuses.slidemenu.SlideMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StickerAppTest {

	@After
	public void forgetDatabase() throws Exception {
		// The singleton field is private, so it is read and cleared by reflection. Closing it
		// first releases a database that an earlier test opened.
		Field field = DatabaseHandler.class.getDeclaredField("databaseHandler");
		field.setAccessible(true);
		DatabaseHandler handler = (DatabaseHandler) field.get(null);
		if (handler != null) {
			handler.closeDatabase();
		}
		field.set(null, null);
	}

	/**
	 * Each call removes one intent from the shadow's queue of started activities. Two calls return
	 * two successive starts, and null once none are left.
	 */
	private static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * A negative slideCall leaves the extra out, which is how the default page is tested. setup
	 * runs the activity through create, start and resume so its views exist.
	 */
	private static StickersFragment pager(int slideCall) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickersFragment.class);
		if (slideCall >= 0) {
			intent.putExtra("SLIDECALL", slideCall);
		}
		return Robolectric.buildActivity(StickersFragment.class, intent).setup().get();
	}

	private static StickerListFragment shownPage(StickersFragment activity, int position) {
		ViewPager viewPager = (ViewPager) activity.findViewById(R.id.pager);
		viewPager.setCurrentItem(position, false);
		// Idling the main looper lets the pager's pending fragment work finish, so the page has a
		// view before it is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return (StickerListFragment) viewPager.getAdapter().instantiateItem(viewPager, position);
	}

	/** The grid of the page shown, found inside the frame that support-v4 wraps it in. */
	private static GridView page(StickersFragment activity, int position) {
		return (GridView) ((ViewGroup) shownPage(activity, position).getView()).getChildAt(0);
	}

	private static ArrayList<Integer> stickers(GridView grid) {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a new ImageView for every item instead of
			// reusing one.
			ImageView image = (ImageView) grid.getAdapter().getView(i, null, grid);
			// Robolectric records which drawable resource a Drawable was decoded from. That id is
			// what the assertions compare with R.drawable and the GlobalVariables arrays.
			ids.add(shadowOf(image.getDrawable()).getCreatedFromResId());
		}
		return ids;
	}

	private static void tap(GridView grid, int position) {
		// Passes the position as both position and id, and goes through the grid's item-click
		// listener as a tap would.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	private static View topBarButton(StickersFragment activity, int index) {
		// The tests use index 0 for the slide-out menu button and index 1 for the More button.
		return ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.linearLayout1)).getChildAt(0))
				.getChildAt(index);
	}

	@Test
	public void splashStartOpensCategoriesAndFinishes() {
		// The start control is child 1 of the root layout placed under android.R.id.content.
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0))
				.getChildAt(1).performClick();
		assertEquals(CategoryActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void categoryChoiceOpensPagerOnThatPage() {
		CategoryActivity categories = Robolectric.setupActivity(CategoryActivity.class);
		assertEquals(GlobalVariables.characterNames.length, categories.getListView().getCount());
		shadowOf(categories.getListView()).performItemClick(3);
		Intent intent = nextStarted(categories);
		assertEquals(StickersFragment.class.getName(), intent.getComponent().getClassName());
		assertEquals(3, intent.getIntExtra("SLIDECALL", -1));
		assertTrue(categories.isFinishing());
	}

	@Test
	public void pagerShowsFiveTitledPagesFromSlideCall() {
		ViewPager viewPager = (ViewPager) pager(3).findViewById(R.id.pager);
		assertEquals(3, viewPager.getCurrentItem());
		assertEquals(5, viewPager.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			assertEquals(GlobalVariables.characterNames[i], viewPager.getAdapter().getPageTitle(i));
		}
		StickersFragment activity = pager(-1);
		assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
		assertEquals(6, page(activity, 0).getCount());
		// Pages 3 and 4 list beastImgs and drinksImgs in array order, so cell 9 of page 4 is
		// drinksImgs[9].
		assertEquals(GlobalVariables.beastImgs[0], (int) stickers(page(activity, 3)).get(0));
		assertEquals(GlobalVariables.drinksImgs[9], (int) stickers(page(activity, 4)).get(9));
	}

	@Test
	public void tapSharesStickerComposedOverBackground() {
		StickersFragment activity = pager(1);
		ByteArrayOutputStream stored = new ByteArrayOutputStream(); // the first image inserted
		// Robolectric hands this stream to the app when it writes the first inserted image's uri,
		// so the bytes can be decoded below.
		shadowOf(activity.getContentResolver()).registerOutputStream(
				Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), stored);
		tap(page(activity, 1), 0);
		Intent share = nextStarted(activity);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
		Bitmap sticker = BitmapFactory.decodeResource(activity.getResources(), R.drawable.l1);
		Bitmap image = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size());
		// The stored picture is the sticker drawn on a background 50 pixels wider and 50 taller.
		// For example, a 200 by 180 sticker gives a 250 by 230 image.
		assertEquals(sticker.getWidth() + 50, image.getWidth());
		assertEquals(sticker.getHeight() + 50, image.getHeight());
	}

	@Test
	public void sharedStickerComesFirstOnceOnNextPager() throws Exception {
		tap(page(pager(1), 1), 0);
		ArrayList<Integer> recent = stickers(page(pager(0), 0));
		assertEquals(7, recent.size());
		assertEquals(R.drawable.l1, (int) recent.get(0));
		// The pause puts the second share at a later millisecond than the first, so time settles
		// the order of the two on page 0.
		Thread.sleep(2);
		// a seeded sticker again: its row is updated, not added
		tap(page(pager(3), 3), 0);
		recent = stickers(page(pager(0), 0));
		assertEquals(7, recent.size());
		// Re-sharing beast_1 moves it ahead of l1 while the count stays at seven.
		assertEquals(R.drawable.beast_1, (int) recent.get(0));
		assertEquals(R.drawable.l1, (int) recent.get(1));
	}

	@Test
	public void recreatedPagerStillShowsItsStickers() {
		ActivityController<StickersFragment> controller = Robolectric.buildActivity(
				StickersFragment.class, new Intent().putExtra("SLIDECALL", 2)).setup();
		// recreate destroys and rebuilds the activity. Page 2 must still fill its grid with ten
		// stickers afterwards.
		controller.recreate();
		assertEquals(10, page(controller.get(), 2).getCount());
	}

	@Test
	public void menuSlidesOutAndOpensChosenPage() {
		StickersFragment activity = pager(1);
		topBarButton(activity, 0).performClick();
		Intent intent = nextStarted(activity);
		assertEquals(SlideMenuActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		SlideMenuActivity menu = Robolectric.buildActivity(SlideMenuActivity.class, intent).setup().get();
		// SlideMenuActivity shows SlideoutActivity's stored picture and width, so these checks
		// prove the pager filled both before starting the menu.
		assertNotNull(((ImageView) menu.findViewById(R.id.slidePicture)).getDrawable());
		assertEquals((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
				menu.getResources().getDisplayMetrics()), menu.getListView().getLayoutParams().width);
		// SlideMenuActivity inherits CategoryActivity's click handling, so row 2 starts the pager
		// with SLIDECALL 2.
		shadowOf(menu.getListView()).performItemClick(2);
		assertEquals(2, nextStarted(menu).getIntExtra("SLIDECALL", -1));
	}

	/**
	 * Each call opens a new More dialog and looks the entry up in the latest one, so a label read
	 * after a click comes from a rebuilt dialog.
	 */
	private static TextView moreEntry(StickersFragment activity, int id) {
		topBarButton(activity, 1).performClick();
		return (TextView) ShadowDialog.getLatestDialog().findViewById(id);
	}

	@Test
	public void moreDialogTogglesShortcutRatesAndSendsFeedback() {
		StickersFragment activity = pager(1);
		NotificationManager notifications = (NotificationManager) activity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		TextView toggle = moreEntry(activity, R.id.textViewShare);
		assertEquals("Enable Notification Shortcut Icon", toggle.getText().toString());
		toggle.performClick();
		assertNotNull(shadowOf(notifications).getNotification(111));
		notifications.cancelAll();
		// After cancelAll, a new pager posts notification 111 again because the saved setting is
		// still on.
		pager(1);
		assertNotNull(shadowOf(notifications).getNotification(111));
		toggle = moreEntry(activity, R.id.textViewShare);
		assertEquals("Disable Notification Shortcut Icon", toggle.getText().toString());
		// The label follows the stored setting, so the rebuilt dialog offers Disable, and clicking
		// it removes the notification.
		toggle.performClick();
		assertNull(shadowOf(notifications).getNotification(111));

		moreEntry(activity, R.id.TextViewRateUs).performClick();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("Rate Us", false));

		// Clearing the queue makes nextStarted return the feedback chooser rather than an intent
		// that an earlier entry may have started.
		shadowOf(activity).clearNextStartedActivities();
		moreEntry(activity, R.id.TextViewFeedback).performClick();
		Intent chooser = nextStarted(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { activity.getString(R.string.feedback_email_address) },
				email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(activity.getString(R.string.app_name) + " - Feedback",
				email.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void backFromPagerOpensCategories() {
		StickersFragment activity = pager(2);
		activity.onBackPressed();
		assertEquals(CategoryActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void copyToSdCardWritesStickerAsPng() throws Exception {
		StickersFragment activity = pager(1);
		StickerListFragment fragment = shownPage(activity, 1);
		// Marking storage as mounted is what makes isSdPresent return true. copyTOSDCard then
		// writes a file named l2, with no extension, in a folder named after app_name.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(fragment.isSdPresent());
		fragment.copyTOSDCard(R.drawable.l2);
		File file = new File(Environment.getExternalStorageDirectory(),
				activity.getString(R.string.app_name) + "/l2");
		byte[] header = new byte[4];
		try (FileInputStream in = new FileInputStream(file)) {
			in.read(header);
		}
		// Bytes 1 to 3 of every PNG file spell "PNG", which shows the sticker was encoded as PNG.
		assertEquals("PNG", new String(header, 1, 3));
	}

	@Test
	public void databaseHandlerWorksOnRecentlyUsed() {
		DatabaseHandler handler = DatabaseHandler.getInstance(RuntimeEnvironment.getApplication());
		assertEquals(6, handler.getCategory().size());
		Category category = new Category();
		category.setImg_id(Integer.MAX_VALUE);
		category.setDate(100);
		// Integer.MAX_VALUE as img_id becomes the row's _id, as insert's return shows. Being the
		// largest id, it lands at index 6 after the six seeded rows and is what getMaxId returns.
		assertEquals(Integer.MAX_VALUE, handler.insert("recentlyUsed", category, null));
		// Inserting the same id again returns -1 and adds no duplicate row.
		assertEquals(-1, handler.insert("recentlyUsed", category, null));
		// update takes a whole SQL statement; here it changes the date from 100 to 200.
		handler.update("Update recentlyUsed Set date=200 where _id=" + Integer.MAX_VALUE);
		assertEquals(200, handler.getCategories().get(6).getDate());
		assertEquals(Integer.MAX_VALUE, DatabaseHandler.getMaxId("_id", "recentlyUsed"));
		handler.delete("recentlyUsed", "_id", Integer.MAX_VALUE);
		// Deleting by _id brings the count back to the six seeded rows.
		assertEquals(6, handler.getCategory().size());
	}
}
