/*
 * Lets the user pick a gallery picture or take a camera photo, shows it in a preview, and posts it
 * to Twitter through a twitter4j media-provider upload followed by a status tweet with the
 * returned link. The choose button opens a context menu, and onContextItemSelected starts the
 * picker or camera. onActivityResult then hands the file path to UpdatePicTask, which decodes a
 * scaled bitmap off the UI thread and shows it. The Send button starts ImageSender only while
 * uploadBitmap is set, and ImageSender uploads the file held in photo. These steps share three
 * fields: photo, uploadBitmap and uploadFlag.
 */
package com.tcs.ipl.rrl;

import android.app.Activity;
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

import com.tcs.ipl.rrl.utility.DialogCreator;
import com.tcs.ipl.rrl.utility.TouchImageView;
import com.tcs.ipl.rrl.utility.Util;
import com.tcs.twitter.TwitterApp;
import com.tcs.twitter.TwitterSession;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import twitter4j.auth.AccessToken;
import twitter4j.auth.OAuthAuthorization;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;
import twitter4j.media.ImageUpload;
import twitter4j.media.ImageUploadFactory;

public class SendImage2 extends Activity {

	/**
	 * Passed to the twitter4j configuration in ImageSender as the media-provider API key.
	 */
	private String twitpic_api_key;
	private String twitter_consumer_key;
	private String twitter_secret_key;
	private TwitterApp mTwitter;
	private Button btn_send;
	/**
	 * Starts at 0 and becomes 1 after a successful upload; it only decides which message Send
	 * shows when nothing is ready to send.
	 */
	private int uploadFlag = 0;
	private int chooseFlag = 0;
	private TouchImageView mImageView;
	/**
	 * The file ImageSender uploads: the camera output target, or the path of a gallery pick, or
	 * null when a gallery pick has no file path.
	 */
	private File photo;
	/**
	 * Non-null means a picture is ready to send; UpdatePicTask sets it, and a new pick or a
	 * successful upload clears it.
	 */
	private Bitmap uploadBitmap;
	/**
	 * Request codes that onActivityResult uses to tell a gallery result (1) from a camera result
	 * (0).
	 */
	private static final int SELECT_PICTURE = 1;
	static final int CAMERA_RESULT = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_send_image);
		((TextView) findViewById(R.id.tHeading))
				.setText(getString(R.string.upload_image));

		twitpic_api_key = getString(R.string.tweet_pic_key);

		twitter_consumer_key = getString(R.string.consumerKey);
		twitter_secret_key = getString(R.string.consumerSecret);
		mTwitter = new TwitterApp(this, twitter_consumer_key,
				twitter_secret_key);
		mTwitter.setListener(mTwLoginDialogListener);
		// The user label is filled only when a stored token exists; an empty username is shown as
		// the no_name string.
		if (mTwitter.hasAccessToken()) {
			String username = mTwitter.getUsername();
			username = (username.equals("")) ? getString(R.string.no_name)
					: username;
			((TextView) findViewById(R.id.tv_user)).setText(new StringBuilder(
					getString(R.string.current_twitter_user)).append(" ")
					.append(username));
		}

		mImageView = (TouchImageView) findViewById(R.id.iv_pic);
		((Button) findViewById(R.id.btn_choose))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Registering just before opening makes this button the context-menu
						// anchor, so onCreateContextMenu adds the gallery and camera items for it.
						SendImage2.this.registerForContextMenu(v);
						SendImage2.this.openContextMenu(v);
					}
				});
		btn_send = (Button) findViewById(R.id.btn_send);
		btn_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Connectivity is checked on each click; when offline only the no-connection
				// dialog appears.
				boolean internet_ok = new Util().isOnline(SendImage2.this);
				if (internet_ok) {
					// Null here means either nothing has been picked (uploadFlag 0) or the last
					// picture was already sent (uploadFlag 1).
					if (uploadBitmap == null) {
						// no image to send
						if (!isFinishing()) {
							if (uploadFlag == 0) {// no image selected
								new DialogCreator().oneButtonDialog(
										SendImage2.this,
										getString(R.string.alert),
										getString(R.string.m_choose_image));
							} else {// image selected, sent succesfully
								new DialogCreator().oneButtonDialog(
										SendImage2.this,
										getString(R.string.alert),
										getString(R.string.m_choose_another_image));
							}
						}
					} else {
						// The bitmap only gates the send; ImageSender uploads the photo file.
						new ImageSender().execute();
					}
				} else {
					new DialogCreator().noConnection(SendImage2.this);
				}
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		boolean internet_ok = new Util().isOnline(this);
		if (!internet_ok) {
			new DialogCreator().noConnection(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Walks the image layout and detaches background drawables, so they stop holding
		// references to views after destroy.
		this.unbindDrawables(findViewById(R.id.layout_image));
		System.gc();
	}

	/**
	 * Depth-first: clears this view's background callback, recurses into every child, and only
	 * then removes the children, so the loop runs over an intact child list.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	/**
	 * to log in/out
	 */
	private final TwitterApp.TwDialogListener mTwLoginDialogListener = new TwitterApp.TwDialogListener() {
		@Override
		public void onComplete(String value) {
			if (mTwitter.getUsername().equals("")) {
				getString(R.string.no_name);
			}
		}

		@Override
		public void onError(String value) {
		}
	};

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		// Item ids 0 and 1 equal the array indexes, and onContextItemSelected switches on those
		// ids.
		if (v.getId() == R.id.btn_choose) {
			menu.setHeaderTitle(getString(R.string.select_action));
			String[] menuItems = { getString(R.string.gallery),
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
			// Both choices require external storage, because the camera file and temp.jpg are
			// written there.
			if (new Util().checkSDCard()) {
				chooseFlag = 0;

				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(Intent.createChooser(intent,
						getString(R.string.select_pic)), SELECT_PICTURE);
			} else {
				new DialogCreator().oneButtonDialog(this,
						getString(R.string.alert),
						getString(R.string.me_sd_not_available));
			}
			break;
		case 1:
			if (new Util().checkSDCard()) {
				chooseFlag = 1;
				// The file name is the capture time to the second plus ".jpg", so two captures in
				// the same second share one file.
				SimpleDateFormat dateFormat = new SimpleDateFormat(
						"yyyyMMdd-HHmmss");
				photo = new File(Environment.getExternalStorageDirectory(),
						new StringBuilder(dateFormat.format(new Date()))
								.append(".jpg").toString());
				Intent cameraintent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// With EXTRA_OUTPUT the camera writes the image to photo, so the result intent may
				// carry no data.
				cameraintent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(photo));
				startActivityForResult(cameraintent, CAMERA_RESULT);
			} else {
				new DialogCreator().oneButtonDialog(this,
						getString(R.string.alert),
						getString(R.string.me_sd_not_available));
			}
			break;
		}
		// Reports the item as handled for any id, including ids other than 0 and 1.
		return true;
	}

	/**
	 * Returns the DATA column of the first row for the URI, or null when the query gives no
	 * cursor.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		if (cursor == null) {
			return null;
		}
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * gets the required bitmap into desired size
	 * 
	 * @param photoPath
	 *            path of the bitmap
	 * @return required bitmap
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public Bitmap grabImage(String photoPath) throws FileNotFoundException,
			IOException {

		// Passes a target size of 800 by 600 to Util's sampled decode.
		return new Util().decodeSampledBitmapFromResource(photoPath, 800, 600);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String alertMsg = null;
		try {
			// The camera case is tested before the data null check, since a camera result may
			// arrive with no intent data. The second argument is the message UpdatePicTask shows
			// if decoding the file fails.
			if (requestCode == CAMERA_RESULT) {
				// Cleared first: the picture to send is now the one in photo, if any.
				uploadBitmap = null;
				new UpdatePicTask().execute(photo.getAbsolutePath(),
						getString(R.string.me_please_click_image));
			} else {

				if (data != null) {
					uploadBitmap = null;

					if (requestCode == SELECT_PICTURE) {
						Uri selectedImage = data.getData();
						String path = getRealPathFromURI(selectedImage);
						// Reassigned so the upload sends the picked file, not an earlier camera
						// file. Content without a file path fails to decode, and its message shows.
						photo = path == null ? null : new File(path);
						new UpdatePicTask().execute(path,
								getString(R.string.m_choose_image));
					}
				} else {

					if (requestCode == SELECT_PICTURE) {
						alertMsg = getString(R.string.m_choose_image);
					} else if (requestCode == CAMERA_RESULT) {
						alertMsg = getString(R.string.me_please_click_image);
					}
					if (!isFinishing())
						new DialogCreator().oneButtonDialog(this,
								getString(R.string.alert), alertMsg);
				}

			}

		} catch (OutOfMemoryError oo) {
			// On running out of memory the preview is emptied; any other exception is ignored.
			mImageView.setImageBitmap(null);

		} catch (Exception e) {

		}
	}

	/**
	 * Takes a file path and a failure message, and shows a modal progress dialog while it decodes
	 * the picture in the background.
	 */
	private class UpdatePicTask extends AsyncTask<String, Void, Void> {

		private boolean err = false;
		private ProgressDialog progDialog;
		private Bitmap bitmap;
		private String errMessage = "";

		@Override
		protected void onPreExecute() {
			View v = LayoutInflater.from(SendImage2.this).inflate(
					R.layout.prog_dialog, null);
			progDialog = new ProgressDialog(SendImage2.this);
			progDialog.show();
			progDialog.setContentView(v);
			progDialog.setCanceledOnTouchOutside(false);
			progDialog.setCancelable(false);
		}

		@Override
		protected Void doInBackground(String... params) {
			try {
				String path = params[0];
				// The message is stored before decoding, so any later failure shows the caller's
				// text.
				errMessage = params[1];

				// The first decode scales the source. The result is then written as quality-100
				// JPEG to temp.jpg and decoded again, and that second bitmap becomes uploadBitmap.
				bitmap = grabImage(path);
				if (bitmap != null) {

					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
					File tempImageCompressed = new File(Environment
							.getExternalStorageDirectory(), "temp.jpg");
					// createNewFile does nothing when the file exists; FileOutputStream then
					// overwrites it, so each pick replaces temp.jpg.
					tempImageCompressed.createNewFile();
					FileOutputStream fos;

					fos = new FileOutputStream(tempImageCompressed);
					try {
						fos.write(bytes.toByteArray());
						fos.flush();
					} finally {
						// The stream is closed even if the write throws; the exception then
						// reaches the outer catch and sets err.
						fos.close();
					}
					bitmap = grabImage(tempImageCompressed.getAbsolutePath());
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
			// The dialog is dismissed before the finishing check, so it closes even when the
			// activity is going away.
			progDialog.dismiss();
			if (!isFinishing()) {
				if (err)
					new DialogCreator().oneButtonDialog(SendImage2.this,
							getString(R.string.alert), errMessage);
				// The preview shows what Send would send, so a failed pick empties it.
				mImageView.setImageBitmap(uploadBitmap);
			}
		}
	}

	/**
	 * Uploads photo in the background, keeps the returned link in url, and reports 1 for success
	 * or 0 for failure.
	 */
	private class ImageSender extends AsyncTask<URL, Integer, Long> {
		private String url;
		private ProgressDialog progDialog;

		@Override
		protected void onPreExecute() {
			View v = LayoutInflater.from(SendImage2.this).inflate(
					R.layout.prog_dialog, null);
			progDialog = new ProgressDialog(SendImage2.this);
			progDialog.show();
			progDialog.setContentView(v);
			// Non-cancelable, so the back key cannot dismiss the dialog; the cancel listener runs
			// only if cancel() is called on it.
			progDialog.setCancelable(false);
			progDialog
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							finish();
						}
					});
		}

		@Override
		protected Long doInBackground(URL... urls) {
			long result = 0;

			TwitterSession twitSession = new TwitterSession(SendImage2.this);
			AccessToken accessToken = twitSession.getAccessToken();

			// Make twitpic request with media
			ConfigurationBuilder conf = new ConfigurationBuilder();
			conf.setOAuthConsumerKey(twitter_consumer_key);
			conf.setOAuthConsumerSecret(twitter_secret_key);
			conf.setUseSSL(true);
			conf.setOAuthAccessToken(accessToken.getToken());
			conf.setOAuthAccessTokenSecret(accessToken.getTokenSecret());
			conf.setMediaProviderAPIKey(twitpic_api_key);
			Configuration configuration = conf.build();

			OAuthAuthorization auth = new OAuthAuthorization(configuration);
			ImageUpload upload = new ImageUploadFactory(configuration)
					.getInstance(auth);
			try {
				// The result becomes 1 only when upload returns without throwing; an exception or
				// OutOfMemoryError leaves it at 0.
				url = upload.upload(photo);
				
				result = 1;
			} catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
			}
			return result;
		}

		@Override
		protected void onPostExecute(Long val) {
			// No dialog or state change happens once the activity is finishing.
			if (!isFinishing()) {
				progDialog.dismiss();
				if (val == 0) {
					new DialogCreator().oneButtonDialog(SendImage2.this,
							getString(R.string.alert),
							getString(R.string.image_send_failed));
				}
				if (val == 1) {
					try {
						// The status carries the uploaded link; a failure here is only printed,
						// and the upload still counts as sent.
						mTwitter.updateStatus("Twitpic url is " + url, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Clearing the preview and uploadBitmap while setting uploadFlag makes the
					// next Send ask for another image until a new one is picked.
					mImageView.setImageResource(android.R.color.transparent);
					uploadFlag = 1;
					uploadBitmap = null;
				}

			}
		}
	}
}
