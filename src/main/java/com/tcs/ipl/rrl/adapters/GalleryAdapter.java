/*
 * Shows image thumbnails in a grid. Each cell decodes the thumbnail bytes held in its ImageBean
 * and sizes its image view by screen density. Tapping a cell opens ImageViewFlipper with the
 * tapped bean and the whole list. getView builds every cell, setParams fixes its size and
 * onClickRow starts the next screen. Both getView and onClickRow read the list passed to the
 * constructor, so changes to that list show on the next redraw.
 */
package com.tcs.ipl.rrl.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.tcs.ipl.rrl.ImageViewFlipper;
import com.tcs.ipl.rrl.R;
import com.tcs.ipl.rrl.beans.ImageBean;
import com.tcs.ipl.rrl.utility.ImageLoader;

import java.util.ArrayList;

public class GalleryAdapter extends ArrayAdapter<ImageBean> {

	private Context context;
	private int res_id;
	private LayoutInflater inflater;
	private ArrayList<ImageBean> imageObjList;
	public ImageLoader imageLoader;

	static class ViewHolder {
		ImageView imageThumb;
	}

	public GalleryAdapter(Context context, int textViewResourceId,
			ArrayList<ImageBean> imageObjList) {
		super(context, textViewResourceId, imageObjList);
		this.context = context;
		this.res_id = textViewResourceId;
		this.imageObjList = imageObjList;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(context.getApplicationContext());
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not used, so each row gets its
		// own fresh ViewHolder below.
		final View rowView = inflater.inflate(res_id, null);
		ViewHolder viewHolder;

			viewHolder = new ViewHolder();
			viewHolder.imageThumb = (ImageView) rowView
					.findViewById(R.id.grid_item_image);
			rowView.setTag(viewHolder);

			setParams(viewHolder);
		

		// A row becomes clickable only when thumbnail bytes exist and decode to a bitmap. A null
		// array, or bytes that fail to decode, hide the image and clear both click listeners.
		if (imageObjList.get(position).getThumbData() != null) {
			Bitmap bitmap = BitmapFactory.decodeByteArray(imageObjList.get(
					position).getThumbData(), 0, imageObjList.get(position)
					.getThumbData().length);

			if (bitmap != null) {
				viewHolder.imageThumb.setImageBitmap(bitmap);
				viewHolder.imageThumb.setVisibility(View.VISIBLE);
				rowView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						onClickRow(position);
					}
				});
			} else {
				viewHolder.imageThumb.setVisibility(View.GONE);
				viewHolder.imageThumb.setOnClickListener(null);
				rowView.setOnClickListener(null);

			}
		} else {
			viewHolder.imageThumb.setVisibility(View.GONE);
			viewHolder.imageThumb.setOnClickListener(null);
			rowView.setOnClickListener(null);

		}

		return rowView;
	}

	/**
	 * Needs context to be an Activity, since the cast below throws otherwise. Picks a square pixel
	 * size per density bucket: low 40, medium 60, high 80, extra-high 100. Any other density
	 * leaves the layout params of the inflated view untouched.
	 */
	@SuppressWarnings("deprecation")
	private void setParams(ViewHolder viewHolder) {

		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		switch (metrics.densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
			viewHolder.imageThumb.setLayoutParams(new AbsListView.LayoutParams(
					40, 40));
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			viewHolder.imageThumb.setLayoutParams(new AbsListView.LayoutParams(
					60, 60));
			break;
		case DisplayMetrics.DENSITY_HIGH:
			viewHolder.imageThumb.setLayoutParams(new AbsListView.LayoutParams(
					80, 80));
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			viewHolder.imageThumb.setLayoutParams(new AbsListView.LayoutParams(
					100, 100));
			break;

		}
	}

	@Override
	public int getCount() {
		return imageObjList.size();
	}

	public void onClickRow(int position) {
		// The tapped bean and the full list travel as intent extras, so putExtra only accepts
		// ImageBean if it is serializable or parcelable.
		Intent intent = new Intent(context, ImageViewFlipper.class);

		intent.putExtra("selectedImage", imageObjList.get(position));
		intent.putExtra("downloadedImages", imageObjList);
		context.startActivity(intent);
	}

}
