package com.valberix.apps.facebook.statuses;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host: launches the activity that the manifest names as
 * launcher, prints which one shows and writes a picture of its window to target/start.png. Not a
 * test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// This gives null when the manifest names no launcher activity, and the next statement
		// then fails.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The class is loaded by the name the manifest gives, so the start follows the manifest;
		// setup() runs the activity through create, start, resume and visible.
		Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
				.loadClass(launcher.getComponent().getClassName()).asSubclass(Activity.class),
				launcher).setup().get();
		System.out.println("Showing " + activity.getClass().getName());
		View window = activity.getWindow().getDecorView();
		// NATIVE graphics mode makes draw() paint real pixels, so the PNG shows the window.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The path is relative to the working directory, and target/ must already exist or this
		// throws.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
