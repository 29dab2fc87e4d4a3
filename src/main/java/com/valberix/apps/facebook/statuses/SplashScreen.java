/*
 * Shows the splash layout after initializing ads through AdsHelper, then waits for a click that
 * onStartClick handles by opening CategoryActivity.
 */
package com.valberix.apps.facebook.statuses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.t4t.advertisments.AdsHelper;

public class SplashScreen extends Activity {
	protected boolean _active = true;
	protected int _splashTime = 2000; // time to display the splash screen in ms

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdsHelper.initaializeAds(this);
		setContentView(R.layout.splash_layout);
	}

	private void showSplashPage() {
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					while (_active && (waited < _splashTime)) {
						sleep(100);
						if (_active) {
							waited += 100;
						}
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					_active = false;
					Intent intent = new Intent(SplashScreen.this,
							StickersFragment.class);
					startActivity(intent);
					SplashScreen.this.finish();
				}
			}
		};
		splashThread.start();
	}

	/**
	 * Takes a View so it can serve as a click handler bound from a layout. Calling finish after
	 * startActivity removes the splash from the back stack, so pressing Back in CategoryActivity
	 * does not return here.
	 */
	public void onStartClick(View v) {

		Intent intent = new Intent(this, CategoryActivity.class);
		startActivity(intent);
		finish();
	}
}
