package com.valberix.apps.facebook.statuses.slidemenu;

import android.os.Bundle;
import android.widget.ImageView;

import com.valberix.apps.facebook.statuses.CategoryActivity;
import com.valberix.apps.facebook.statuses.R;

/**
 * The slide-out menu: the sticker sets in a column SlideoutActivity's width wide, with the
 * picture of the sticker screen beside it.
 */
public class SlideMenuActivity extends CategoryActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slide_menu);
		// Width and picture are static fields set by SlideoutActivity.prepare; if it has not run
		// in this process, width is 0 and the picture is null.
		getListView().getLayoutParams().width = SlideoutActivity.width;
		((ImageView) findViewById(R.id.slidePicture))
				.setImageBitmap(SlideoutActivity.picture);
	}
}
