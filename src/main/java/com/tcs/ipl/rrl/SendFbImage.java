/*
 * Lets the user pick an image from the gallery or capture one with the camera, and then posts it
 * to Facebook. The chosen image is decoded in the background by UpdatePicTask into uploadBitmap
 * and shown in the zoomable view. The send button starts UploadPicTask, which encodes that bitmap
 * and hands a "photos.upload" request to AsyncFacebookRunner. SampleUploadListener then reports
 * success or failure back on the UI thread. The fields uploadBitmap, sendFlag, uploadFlag, photo
 * and imageDialog are shared across these callbacks. An image must be loaded before a send can do
 * anything.
 */
package com.tcs.ipl.rrl;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.BaseRequestListener;
import com.facebook.android.Facebook;
import com.facebook.android.SessionStore;
import com.tcs.ipl.rrl.utility.DialogCreator;
import com.tcs.ipl.rrl.utility.TouchImageView;
import com.tcs.ipl.rrl.utility.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SendFbImage extends Activity {

	/**
	 * Built around fb in onCreate. It runs requests away from the calling thread and delivers
	 * their results to SampleUploadListener.
	 */
	private AsyncFacebookRunner asyncRunner;
	private Facebook fb;
	private Button btn_send;
	private TouchImageView mImageView;
	private Dialog imageDialog;
	/**
	 * Null means no image is ready, and the send button then only shows a prompt. UpdatePicTask
	 * sets it and UploadPicTask reads it; a successful upload clears it.
	 */
	private Bitmap uploadBitmap;
	/**
	 * Set to 1 after a successful upload and read only by the send click handler when no image is
	 * loaded.
	 */
	private int uploadFlag = 0; /// flag for uploading of image
	/**
	 * 1 while an upload is in flight, so repeated taps on send are ignored. Both listener
	 * callbacks reset it to 0.
	 */
	private int sendFlag = 0;
	/**
	 * Camera output file. It is assigned just before the camera is launched and read back in
	 * onActivityResult.
	 */
	File photo = null;
	public String APP_ID; /// APP ID Which is registered
	/// on facebook Developer
	/// Network
	private static final int SELECT_PICTURE = 1; /// For Selecting photos
	/**
	 * Request codes that tell the camera result (0) apart from the gallery result (1) in
	 * onActivityResult.
	 */
	static final int CAMERA_RESULT = 0; /// for capturing

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_fb_image);

		TextView tHeading = (TextView) findViewById(R.id.tHeading);
		tHeading.setText(getString(R.string.upload_image));

		APP_ID = getString(R.string.facebook_app_id); /// get APP ID from String
		/// xml
		fb = new Facebook(APP_ID);
		asyncRunner = new AsyncFacebookRunner(fb);
		// fb is created first, wrapped by the runner, and has its stored session restored here,
		// all before any upload request can be sent.
		SessionStore.restore(fb, this);

		mImageView = (TouchImageView) findViewById(R.id.iv_pic);

		sendFlag = 0;

		/*
		 * Handling in case of button click. Initializing a context menu
		 */
		Button btn_choose = (Button) findViewById(R.id.btn_choose);
		btn_choose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Registering on each click and then opening shows the menu built by
				// onCreateContextMenu, which only fills it for this button's id.
				SendFbImage.this.registerForContextMenu(v);
				SendFbImage.this.openContextMenu(v);
			}
		});

		/// on clicking of button taking uploading to server
		btn_send = (Button) findViewById(R.id.btn_send);
		btn_send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Gates are checked in order: activity still alive, network online, image loaded,
				// and no upload already running.
				if (!isFinishing()) {
					if (new Util().isOnline(SendFbImage.this)) {
						if (uploadBitmap == null) { /// in case of
							/// intialisation of
							/// image
							if (!isFinishing()) {
								if (uploadFlag == 0) {
									new DialogCreator().oneButtonDialog(
											SendFbImage.this,
											getString(R.string.alert),
											getString(R.string.m_choose_image));
								} else {
									new DialogCreator().oneButtonDialog(
											SendFbImage.this,
											getString(R.string.alert),
											getString(R.string.m_choose_image));
								}
							}

						} else {
							try {
								if (sendFlag == 0) {

									LayoutInflater li = LayoutInflater
											.from(SendFbImage.this);
									View prog_dialog = li.inflate(
											R.layout.prog_dialog, null);
									imageDialog = new ProgressDialog(
											SendFbImage.this);
									imageDialog.show();
									imageDialog.setContentView(prog_dialog);
									// The dialog cannot be cancelled by the user; it is dismissed
									// by SampleUploadListener once the upload completes or fails.
									imageDialog.setCancelable(false);

									imageDialog
											.setOnCancelListener(new DialogInterface.OnCancelListener() {
												@Override
												public void onCancel(
														DialogInterface dialog) {
													finish();
												}
											});
									// Set before execute so a second tap during the upload falls
									// through the sendFlag check.
									sendFlag = 1;
									new UploadPicTask().execute();
								}
							} catch (OutOfMemoryError ex) {

							} catch (NullPointerException ex) {

							} catch (Exception er) {

							}
						}

					} else {
						new DialogCreator().noConnection(SendFbImage.this);
					}
				}

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Walks the layout and detaches drawable callbacks and child views so the views and their
		// drawables are no longer held by each other.
		unbindDrawables(findViewById(R.id.layout_image));
		System.gc();
	}

	/**
	 * When the activity is destroyed, it will recursively unbind all the
	 * views.
	 */
	private void unbindDrawables(View view) {

		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Depth-first: children are unbound before their parent's children are removed.
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	/**
	 * ***** Creating Context Menu and pop-up window when user click image
	 * button and select from either select or capture.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		if (v.getId() == R.id.btn_choose) {
			menu.setHeaderTitle(getString(R.string.select_action));
			// Each item id equals its array index, so id 0 is the gallery and id 1 is the camera.
			// onContextItemSelected switches on exactly these ids.
			String menuItems[] = { getString(R.string.gallery),
					getString(R.string.take_photo) };
			for (int i = 0; i < menuItems.length; i++) {
				menu.add(Menu.NONE, i, i, menuItems[i]);
			}
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			if (new Util().checkSDCard()) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(
						Intent.createChooser(intent,
								getString(R.string.select_pic)), SELECT_PICTURE);
			} else {
				new DialogCreator()
						.oneButtonDialog(SendFbImage.this,
								getString(R.string.alert),
								getString(R.string.me_sd_not_available));
			}
			break;
		case 1:
			if (new Util().checkSDCard()) {
				SimpleDateFormat dateFormat = new SimpleDateFormat(
						"yyyyMMdd-HHmmss");

				// Named by capture time to the second, so two photos taken within the same second
				// get the same file name.
				photo = new java.io.File(Environment
						.getExternalStorageDirectory(), dateFormat
						.format(new Date()) + ".jpg");
				Intent cameraintent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// With EXTRA_OUTPUT the camera writes the image to photo, so the camera branch of
				// onActivityResult reads that file rather than the returned intent.
				cameraintent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(photo));
				startActivityForResult(cameraintent, CAMERA_RESULT);
			} else {
				new DialogCreator().oneButtonDialog(SendFbImage.this,
						getString(R.string.alert),
						getString(R.string.me_sd_not_available));
			}
			break;
		}
		// Returns true for any item, marking the selection as handled.
		return true;
	}

	/**
	 * this function returns a full path for image as it is set by user for
	 * uploading
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String result = null;
		if (contentUri != null) {
			String[] proj = { MediaStore.Images.Media.DATA };
			// Queries the DATA column for the Uri and reads the first row. Null is returned when
			// the Uri or the cursor is null.
			Cursor cursor = managedQuery(contentUri, proj, null, null, null);
			if (cursor == null)
				return result;
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			result = cursor.getString(column_index);
		} else
			return result;

		return result;
	}

	/*
	 * call in AsyncTask to grab an image from external storage. Returns the
	 * image as a Bitmap
	 */
	public Bitmap grabImage(String path) throws FileNotFoundException,
			IOException {
		// Delegates decoding to Util with an 800 by 600 target, so large files are loaded at
		// reduced size.
		return new Util().decodeSampledBitmapFromResource(path, 800, 600);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Runs on any camera result, even a cancelled one. If the file is missing or fails to
			// decode, UpdatePicTask shows the message passed here as its second argument.
			if (requestCode == CAMERA_RESULT) {
				/*
				 * Camera requestCode. Load the image from the file which was
				 * passed as output to the camera.
				 */
				new UpdatePicTask().execute(photo.getAbsolutePath(),
						getString(R.string.me_please_click_image));
			} else if (data == null) {
				// A gallery result without data (for example, nothing picked) only shows a prompt
				// and leaves the current image unchanged.
				String msg = null;
				if (requestCode == SELECT_PICTURE) {
					msg = getString(R.string.me_please_select_image);
				} else if (requestCode == CAMERA_RESULT) {
					msg = getString(R.string.me_please_click_image);
				}
				if (!isFinishing()) {
					new DialogCreator().oneButtonDialog(SendFbImage.this,
							getString(R.string.alert), msg);
				}
			} else if (requestCode == SELECT_PICTURE) {
				Uri selectedImage = data.getData();
				new UpdatePicTask().execute(
						getRealPathFromURI(selectedImage),
						getString(R.string.me_please_select_image));

			}
		} catch (OutOfMemoryError e) {
			// A decode that runs out of memory clears the view instead of crashing.
			mImageView.setImageBitmap(null);
		} catch (Exception e) {

		}
	}

	/**
	 * Callbacks arrive from the runner's worker thread, so every dialog and view change is posted
	 * with runOnUiThread.
	 */
	public class SampleUploadListener extends BaseRequestListener {
		@Override
		public void onComplete(String response, final Object state) {
			try {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						imageDialog.dismiss();
						// Clearing the bitmap means the next send asks for a new image instead of
						// reposting the same one.
						uploadBitmap = null;
						uploadFlag = 1;
						sendFlag = 0;

						if (!isFinishing()) {
							mImageView
									.setImageResource(android.R.color.transparent);
							new DialogCreator().oneButtonDialog(
									SendFbImage.this,
									getString(R.string.alert),
									getString(R.string.image_send_succ));
						}

					}
				});
			} catch (Exception ex) {

			}
		}

		@Override
		public void onIOException(final IOException e, Object state) {
			e.printStackTrace();
			try {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						imageDialog.dismiss();
						// On failure uploadBitmap is kept, so pressing send again retries with the
						// same image.
						sendFlag = 0;
						new DialogCreator().oneButtonDialog(SendFbImage.this,
								getString(R.string.alert),
								getString(R.string.image_send_failed));
					}
				});
			} catch (Exception ie) {
				ie.printStackTrace();
			}
		}
	}

	/**
	 * ** It is used to bit map from file Path. fetch low quality image if
	 * original image is too large and to take too much Memory.
	 */
	private class UpdatePicTask extends AsyncTask<String, Void, Void> {
		private ProgressDialog progDialog; // shown while the image is loading
		private Bitmap bitmap;
		/**
		 * Filled from params[1] in doInBackground and shown in onPostExecute if loading fails. The
		 * params are the file path, then that message.
		 */
		private String errMessage = "";
		private boolean err = false;

		@Override
		protected void onPreExecute() {
			LayoutInflater li = LayoutInflater.from(SendFbImage.this);
			View prog_dialog = li.inflate(R.layout.prog_dialog, null);
			progDialog = new ProgressDialog(SendFbImage.this);
			progDialog.show();
			progDialog.setContentView(prog_dialog);
			progDialog.setCancelable(false);
			progDialog.setCanceledOnTouchOutside(false);

		}

		@Override
		protected Void doInBackground(String... params) {
			try {
				String path = params[0];
				errMessage = params[1];
				bitmap = grabImage(path);
				if (bitmap != null) {
					// uploadBitmap is replaced only by a successful decode, so a failed load
					// leaves the previous image in place.
					uploadBitmap = bitmap;
				} else {
					err = true;
				}

			} catch (Exception e) {
				err = true;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void params) {
			// Once the activity is finishing, neither the dialog nor the view is touched.
			if (!isFinishing()) {
				progDialog.dismiss();
				if (err) {

					new DialogCreator().oneButtonDialog(SendFbImage.this,
							getString(R.string.alert), errMessage);
				} else {
					mImageView.setImageBitmap(uploadBitmap);
				}
			}
		}
	}

	private class UploadPicTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {

			mImageView.destroyDrawingCache();

		}

		@Override
		protected Void doInBackground(String... params) {
			Bundle params1 = new Bundle();
			// A REST-style call: the method name and picture bytes go in the bundle, and the graph
			// path passed to request is null.
			params1.putString("method", "photos.upload");
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value of 100 does not shrink the data. A full-size
			// bitmap becomes a correspondingly large byte array held in memory.
			uploadBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

			byte[] data = bos.toByteArray();
			params1.putByteArray("picture", data);
			/**
			 * Asynchronous API Method -any api method with asynchronous way or
			 * in background using thread
			 * 
			 * method - graph path , parameters -list of parameters to post with
			 * method HTTP Method (GET,POST,DELETE),request listener -interface
			 * for completion of facebook request including checking error,
			 * object to pass to listener
			 */
			asyncRunner.request(null, params1, "POST",
					new SampleUploadListener(), null);
			// Returns as soon as the request is queued; the outcome is handled by
			// SampleUploadListener, not by this task's onPostExecute.
			return null;
		}

	}

}
