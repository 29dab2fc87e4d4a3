package com.valberix.apps.facebook.statuses.slidemenu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Keeps a picture of the screen that opens the slide-out menu, for SlideMenuActivity to show
 * slid aside.
 */
public class SlideoutActivity {
	static Bitmap picture;
	static int width;

	/**
	 * Call only after layout: an unmeasured view has width or height 0, and createBitmap throws on
	 * that. The width is in pixels and becomes the menu list's width.
	 */
	public static void prepare(Activity activity, int id, int width) {
		View view = activity.findViewById(id);
		picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(picture));
		SlideoutActivity.width = width;
	}
}
