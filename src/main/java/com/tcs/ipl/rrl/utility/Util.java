/*
 * Helpers for the app's screens and data: network and storage checks, screen size and density
 * lookup, bitmap loading, a progress dialog, file download to external storage, preference access
 * and small formatting routines. downloadFile writes pathDirectory() plus the name plus
 * Codes.file_format, and checkForFile looks for pathDirectory() plus the name plus ".xml", so the
 * two agree only while file_format stays ".xml". All six preference methods open the same
 * preferences file, so a get method reads back what the matching save method stored under the same
 * key.
 */
package com.tcs.ipl.rrl.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.tcs.ipl.rrl.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Common util functions.
 */

public class Util {

	public boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// No active network (getActiveNetworkInfo gives null) and an active but unconnected
		// network both return false.
		if (netInfo != null && netInfo.isConnected())
			return true;
		return false;
	}

	/**
	 * Chooses the BitmapFactory downsampling factor from the bounds in options, using the image's
	 * shorter side against the matching requested side. For a 4000x3000 image and an 800x600
	 * request, the width is larger, so the result is round(3000/600) = 5. An image already within
	 * both limits keeps 1.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
		}
		return inSampleSize;
	}

	/**
	 * Any density other than low, medium or high, including ones above DENSITY_XHIGH, reports
	 * Codes.XHDPI. The context must be an Activity because it is cast to reach the window manager.
	 */
	public String getScreenType(Context context) {
		String densityDpi = "";

		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

		switch (metrics.densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
			densityDpi = Codes.LDPI;
			break;

		case DisplayMetrics.DENSITY_MEDIUM:
			densityDpi = Codes.MDPI;
			break;

		case DisplayMetrics.DENSITY_HIGH:
			densityDpi = Codes.HDPI;
			break;

		case DisplayMetrics.DENSITY_XHIGH:
		default:
			densityDpi = Codes.XHDPI;
			break;
		}

		return densityDpi;
	}

	public int getHieght(Context context) {
		int height;

		height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();

		return height;

	}

	public int getWidth(Context context) {
		int width;

		width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();

		return width;

	}

	/**
	 * Decodes in two passes. The first pass, with inJustDecodeBounds set, only fills outWidth and
	 * outHeight so that calculateInSampleSize can pick a factor, and the second decodes at that
	 * reduced size. The result is then rotated by the angle in the EXIF orientation tag, which is
	 * 0 when the tag is absent. Any exception, including one caused by a failed decode, makes the
	 * method return null.
	 */
	public Bitmap decodeSampledBitmapFromResource(String pathName, int reqWidth, int reqHeight) {

		Bitmap bmBitmapRotate = null;
		try {
			// First decode with inJustDecodeBounds=true to check dimensions
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(pathName, options);

			// Calculate inSampleSize
			options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			Bitmap bmBitmap = BitmapFactory.decodeFile(pathName, options);
			ExifInterface exif = new ExifInterface(new File(pathName).getAbsolutePath());

			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			int rotate = 0;
			Matrix matrix = new Matrix();
			 
			// Only the three rotation tags change the angle; any other orientation value leaves
			// rotate at 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
			}
			matrix.postRotate(rotate);

			bmBitmapRotate = Bitmap.createBitmap(bmBitmap, 0, 0, bmBitmap.getWidth(), bmBitmap.getHeight(), matrix, true);
		} catch (Exception e) {
		}
		return bmBitmapRotate;
	}

	public ProgressDialog progressDialog(Context context) {
		View v = LayoutInflater.from(context).inflate(R.layout.prog_dialog, null);
		ProgressDialog prog_dialog = new ProgressDialog(context);
		// show() comes before setContentView because ProgressDialog installs its own layout when
		// it is first shown, and that layout would replace a view set earlier.
		prog_dialog.show();
		prog_dialog.setContentView(v);
		prog_dialog.setCancelable(true);
		prog_dialog.setCanceledOnTouchOutside(false);
		return prog_dialog;
	}

	/**
	 * Downloads a file from the given URL into the SD card data directory.
	 */

	public boolean downloadFile(URL _sourceUrl, String _destFileName) {
		// Returns true only when external storage is mounted read-write and the whole response
		// body has been copied. Otherwise the exception is printed and false is returned.
		boolean downloadComplete = false;

		try {
			if (checkSDCard()) {
				// Step 1: Establish httpUrl connection:
				HttpURLConnection connection = (HttpURLConnection) _sourceUrl.openConnection();
				// Codes.URL_TIMEOUT, 15000 ms, limits only the connect phase; no read timeout is
				// set here.
				connection.setConnectTimeout(Codes.URL_TIMEOUT);
				connection.connect();

				// Step 2: Read the data and write data in SD card

				File dictionaryDirectory = new File(pathDirectory());

				if (!dictionaryDirectory.exists())
					dictionaryDirectory.mkdirs();

				// For example, a name of "T20" becomes .ipl_data/T20.xml under the external
				// storage root.
				File outputFile = new File(pathDirectory() + _destFileName + Codes.file_format);

				if (outputFile.exists())
					outputFile.delete();

				FileOutputStream fos = new FileOutputStream(outputFile);
				InputStream is = connection.getInputStream();

				byte[] buffer = new byte[1024];
				int bufferLength = 0;

				// The finally block closes the file, the stream and the connection even when a
				// read fails. The exception still reaches the outer catch, so downloadComplete
				// stays false.
				try {
					while ((bufferLength = is.read(buffer)) > 0)
						fos.write(buffer, 0, bufferLength);
				} finally {
					fos.close();
					is.close();
					connection.disconnect();
				}

				downloadComplete = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return downloadComplete;

	}

	public boolean updateExternalStorageState() {

		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable = false;

		if (Environment.MEDIA_MOUNTED.equals(state))
			mExternalStorageAvailable = true;
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
			mExternalStorageAvailable = false;

		return mExternalStorageAvailable;
	}

	public String pathDirectory() {

		String file_dir = Environment.getExternalStorageDirectory().getAbsolutePath() + Codes.sd_path;

		return file_dir;
	}

	public boolean checkForFile(String _fileName) {
		boolean fileExists = false;

		// A null name returns false without touching the file system, and a directory with that
		// name does not count.
		if (_fileName != null) {
			File file = new File(pathDirectory() + _fileName + ".xml");

			if (file.exists() && file.isFile())
				fileExists = true;
		}

		return fileExists;
	}

	// Function to correct the inner tab's display.

	public static void correctInnerTabDisplay(Context context, SegmentedRadioGroup segmentedRadioGroup) {
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		int tabsWidth = segmentedRadioGroup.getWidth();

		// Each child's minimum width becomes an equal share of the screen: 1080 px over 4 buttons
		// gives 270 each, and any remainder is dropped. Before layout getWidth() is 0, so at that
		// point the widening always applies.
		if (tabsWidth < screenWidth) {
			for (int i = 0; i < segmentedRadioGroup.getChildCount(); i++)
				segmentedRadioGroup.getChildAt(i).setMinimumWidth(screenWidth / segmentedRadioGroup.getChildCount());
		}
	}

	public Bitmap getBitmapFromAsset(Context context, String strName) {
		AssetManager assetManager = context.getAssets();

		InputStream istr = null;

		try {
			// If the asset cannot be opened, the error is printed and decoding goes ahead with a
			// null stream.
			istr = assetManager.open(strName);
		} catch (IOException e) {
			e.printStackTrace();
		}

		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		try {
			if (istr != null)
				istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	public void saveStringDataInPref(Context context, String key, String data) {
		SharedPreferences preferences;
		preferences = context.getSharedPreferences("com.tcs.nycmarathon", Context.MODE_PRIVATE);
		preferences.edit().putString(key, data).commit();
	}

	public void saveIntDataInPref(Context context, String key, int data) {
		SharedPreferences preferences;
		preferences = context.getSharedPreferences("com.tcs.nycmarathon", Context.MODE_PRIVATE);
		preferences.edit().putInt(key, data).commit();
	}

	public void saveBooleanDataInPref(Context context, String key, boolean data) {
		SharedPreferences preferences = context.getSharedPreferences("com.tcs.nycmarathon", Context.MODE_PRIVATE);
		preferences.edit().putBoolean(key, data).commit();
	}

	/**
	 * A missing key yields null here; the boolean and int getters below yield false and 0.
	 */
	public String getSavedStringDataFromPref(Context context, String key) {
		SharedPreferences preferences;
		preferences = context.getSharedPreferences("com.tcs.nycmarathon", Context.MODE_PRIVATE);
		return preferences.getString(key, null);
	}

	public boolean getSavedBooleanDataFromPref(Context context, String key) {
		SharedPreferences preferences = context.getSharedPreferences("com.tcs.nycmarathon", Context.MODE_PRIVATE);
		return preferences.getBoolean(key, false);
	}

	public int getSavedIntDataFromPref(Context context, String key) {
		SharedPreferences preferences;
		preferences = context.getSharedPreferences("com.tcs.nycmarathon", Context.MODE_PRIVATE);
		return preferences.getInt(key, 0);
	}

	public boolean checkSDCard() {

		String state = Environment.getExternalStorageState();
		boolean mExternalStorageAvailable = false;

		if (Environment.MEDIA_MOUNTED.equals(state))
			mExternalStorageAvailable = true;
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
			mExternalStorageAvailable = false;

		return mExternalStorageAvailable;
	}

	/**
	 * Copies until read returns -1. Neither stream is closed or flushed, and an exception ends the
	 * copy without being reported.
	 */
	public static void CopyStream(InputStream is, OutputStream os) {
		final int buffer_size = 1024;
		try {
			byte[] bytes = new byte[buffer_size];
			for (;;) {
				int count = is.read(bytes, 0, buffer_size);
				if (count == -1)
					break;
				os.write(bytes, 0, count);
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * The cast truncates toward zero: 100 F is 37.78 and returns 37, and 0 F is -17.78 and returns
	 * -17.
	 */
	public static int fahrenheitToCelsius(int tFahrenheit) {
		return (int) ((5.0f / 9.0f) * (tFahrenheit - 32));
	}

	public static int celsiusToFahrenheit(int tCelsius) {
		return (int) (((9.0f / 5.0f) * tCelsius) + 32);
	}

	/**
	 * Exactly 11, 12 and 13 take "th"; other values go by their last digit, so 21 gives "st", 22
	 * "nd" and 23 "rd". A negative value leaves a negative remainder, matches no case and yields
	 * "".
	 */
	public String getSuperScript(int date) {
		String suffix = "";
		if (date == 11 || date == 12 || date == 13) {
			suffix = "<sup><small>th</small></sup>"; // SuperScript suffix for
														// eleventh. twelfth and
														// thirteenth
		} else {
			switch (date % 10) {
			case 0:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				suffix = "<sup><small>th</small></sup>";
				break;
			case 1:
				suffix = "<sup><small>st</small></sup>";
				break;
			case 2:
				suffix = "<sup><small>nd</small></sup>";
				break;
			case 3:
				suffix = "<sup><small>rd</small></sup>";
				break;
			}
		}

		return suffix;
	}

}
