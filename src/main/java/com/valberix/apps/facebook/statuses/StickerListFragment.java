/*
 * Shows one page of stickers as a one-column grid of drawable resource ids and shares a tapped
 * sticker as an image. newInstance puts the id list into the fragment arguments, and onCreate
 * reads it back. onCreateView builds the grid, and onActivityCreated fetches the DatabaseHandler
 * and attaches the adapter, so taps depend on both having run. A tap records the sticker in the
 * recentlyUsed table, draws it onto a padded background, saves the result to MediaStore and sends
 * it with ACTION_SEND; when that activity returns, a full-page ad is shown.
 */
package com.valberix.apps.facebook.statuses;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.valberix.apps.facebook.statuses.db.Category;
import com.valberix.apps.facebook.statuses.db.DatabaseHandler;
import com.t4t.advertisments.AdsHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

public class StickerListFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	DatabaseHandler databaseHandler;
	int mNum;
	private GridView listView;
	int position;
	private ArrayList<Integer> stickerIds;

	/**
	 * The list goes into the arguments Bundle, which the framework keeps when it recreates the
	 * fragment; position is set only on the returned instance, not read from the Bundle.
	 */
	public static StickerListFragment newInstance(int num,
			ArrayList<Integer> stickerIds) {
		StickerListFragment f = new StickerListFragment();
		Bundle args = new Bundle();
		args.putInt("num", num);
		args.putIntegerArrayList("stickerIds", stickerIds);
		f.setArguments(args);
		f.position = num;
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mNum = getArguments() != null ? getArguments().getInt("num") : 1;
		// stickerIds backs both the adapter's count and the ids read in onItemClick.
		stickerIds = getArguments().getIntegerArrayList("stickerIds");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The grid is built in code with one column, so each sticker fills a full row and a grid
		// position equals the index in stickerIds.
		listView = new GridView(getActivity());
		listView.setNumColumns(1);
		listView.setOnItemClickListener(this);
		return listView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The handler is fetched here rather than in onCreate; onItemClick writes through it, so
		// it must be set before any tap.
		databaseHandler = DatabaseHandler.getInstance(getActivity());
		listView.setAdapter(new GridAdapter(getActivity()));
	}

	/**
	 * Each item is a drawable resource id; getItem returns null, so callers must read stickerIds
	 * directly.
	 */
	private class GridAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutInflater inflater;

		public GridAdapter(Context context) {
			mContext = context;
			inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// An empty list, such as the recently used page before any sticker is tapped, yields
			// an empty grid.
			return stickerIds.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused and a new one is inflated only when none is offered; the
			// image is set on every call, so a reused row never keeps the previous sticker.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.grid_adpter, null,
						false);
			}
			ImageView imageSticker = (ImageView) convertView
					.findViewById(R.id.imageView1);

			imageSticker.setImageResource(stickerIds.get(position));

			return convertView;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		Category objectToInsert = new Category();

		// The sticker's resource id serves as the row key: when insert returns -1, for instance on
		// a repeat tap, the update below rewrites the date of the row whose _id equals that id.
		objectToInsert.setImg_id(stickerIds.get(pos));

		objectToInsert.setDate(new Date().getTime()); // Set the current date
		// as date
		if (databaseHandler.insert("recentlyUsed",
				objectToInsert, null) == -1) {
			// Refreshing the date moves the sticker to the front of the recently used page, which
			// StickersFragment sorts newest first.
			databaseHandler.update("Update recentlyUsed Set date="
					+ new Date().getTime() + " where _id="
					+ stickerIds.get(pos));
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap bg = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg, options);

		Bitmap sticker = BitmapFactory.decodeResource(getResources(),
				stickerIds.get(pos), options);

		// The output is 50 pixels wider and taller than the sticker, which is drawn at (20, 20),
		// leaving 20 pixels above and left and 30 below and right; a 200 by 150 sticker gives a
		// 250 by 200 image. The background is drawn unscaled from the corner, and the white fill
		// shows wherever it does not reach.
		Bitmap combination = Bitmap.createBitmap(sticker.getWidth() + 50,
				sticker.getHeight() + 50, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(combination);
		canvas.drawColor(Color.WHITE);

		Paint paint = new Paint();
		canvas.drawBitmap(bg, 0, 0, paint);
		// SRC_OVER keeps the background visible through the sticker's transparent pixels.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		canvas.drawBitmap(sticker, 20, 20, paint);
               // Each tap adds a new image to MediaStore; insertImage returns null on failure, and
               // then there is nothing to share.
               String pathofBmp = MediaStore.Images.Media.insertImage(getActivity() .getContentResolver(), combination,"icons", null);
		if (pathofBmp == null) {
			return;
		}
		// The string from insertImage is a content URI for the new image, sent as EXTRA_STREAM
		// with an image type so any app that accepts images can take it.
		Uri bmpUri = Uri.parse(pathofBmp);
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
		shareIntent.setType("image/*");
		startActivityForResult(shareIntent, 111);

	}

	public static LayerDrawable createOverlayImage(Drawable background,
			Drawable overlay) {
		return new LayerDrawable(new Drawable[] { background, overlay });
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs for every result, whatever the request code and whether or not the share went
		// through, so each return from sharing ends with a full-page ad.
		AdsHelper.showFullPageAds(getActivity());
	}
	
	public void copyTOSDCard(int iconId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		Bitmap icon = BitmapFactory.decodeResource(getResources(), iconId);

		String dirname = Environment.getExternalStorageDirectory()
				+ File.separator
				+ getResources().getString(R.string.app_name) + "/";
		File directory = new File(dirname);
		directory.mkdirs();// make sure the path exists
		File file = new File(directory, getResources().getResourceEntryName(
				iconId));

		try {

			OutputStream outStream = new FileOutputStream(file);
			icon.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			outStream.flush();
			outStream.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean isSdPresent() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
}
