/*
 * Decodes the asset through Util on the calling thread and sets it on the view; every call decodes
 * again, with no caching.
 */
package com.tcs.ipl.rrl.utility;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts pictures bundled in the assets into image views.
 */
public class ImageLoader {

	private Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	/**
	 * path is relative to the assets root. The last argument is not read: every picture comes
	 * from the assets.
	 */
	public void DisplayImage(String path, ImageView imageView, boolean fromServer) {
		imageView.setImageBitmap(new Util().getBitmapFromAsset(context, path));
	}
}
