/*
 * Pages the sticker lists: each page is a StickerListFragment built from one list in stickerIds,
 * while the page count and titles come from GlobalVariables.characterNames. The list is static, so
 * the two-argument constructor must run before any page is built, and the latest such call
 * replaces the list for every instance.
 */
package com.valberix.apps.facebook.statuses;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valberix.apps.facebook.statuses.slidemenu.GlobalVariables;

import java.util.ArrayList;

public class StickerTitleAdapter extends FragmentStatePagerAdapter {
	protected static final String[] CONTENT = new String[] { "Category", };
	private static ArrayList<ArrayList<Integer>> stickerIds;
	public StickerTitleAdapter(FragmentManager fm) {
		super(fm);
	}

	public StickerTitleAdapter(FragmentManager fm,
			ArrayList<ArrayList<Integer>> stickerIds) {
		super(fm);
		StickerTitleAdapter.stickerIds = stickerIds;

	}

	@Override
	public Fragment getItem(int position) {
		// Page position is used as an index into stickerIds, so its size must be at least
		// getCount().
		return StickerListFragment.newInstance(position,
				stickerIds.get(position));
	}

	@Override
	public int getCount() {
		return GlobalVariables.characterNames.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return GlobalVariables.characterNames[position];
	}
}
