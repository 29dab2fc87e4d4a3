/*
 * Fills a list with one plain text row per GlobalVariables.characterNames entry. Tapping a row
 * starts StickersFragment with that row's position and finishes this activity, so it does not stay
 * behind the pager.
 */
package com.valberix.apps.facebook.statuses;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valberix.apps.facebook.statuses.slidemenu.GlobalVariables;

/**
 * The sticker sets to choose from; choosing one opens StickersFragment on that page.
 */
public class CategoryActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1,
				GlobalVariables.characterNames));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, StickersFragment.class);
		// The position is the characterNames index. For example, tapping row 3 opens the pager on
		// page 3.
		intent.putExtra("SLIDECALL", position);
		startActivity(intent);
		finish();
	}
}
