/*
 * Shows one match's details and then fills in its result and weather from a server. onCreate reads
 * the match fields from the launching Intent, and setUp binds the views, shows placeholders and
 * logos, and starts GetDatasTask on the match-info URL. On success, that task's onPostExecute
 * starts GetImage for the weather icon and calls fillUi. GetImage then hands off to
 * fillWeatherImage. resultBean, weather and weatherByteIcon are written on background threads and
 * read on the UI thread once the writing task completes; tapping lTap opens resultBean's URL.
 */
package com.tcs.ipl.rrl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tcs.ipl.rrl.beans.ResultBean;
import com.tcs.ipl.rrl.beans.ResultWeatherBean;
import com.tcs.ipl.rrl.beans.Weather;
import com.tcs.ipl.rrl.parsers.SearchRunner;
import com.tcs.ipl.rrl.utility.Codes;
import com.tcs.ipl.rrl.utility.CustomException;
import com.tcs.ipl.rrl.utility.DialogCreator;
import com.tcs.ipl.rrl.utility.Response;
import com.tcs.ipl.rrl.utility.Util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;

public class ResultWeather extends Activity {

	private String matchCode;
	private String location;
	private LinearLayout lresult;
	private LinearLayout lTap;
	private LinearLayout weatherRow;
	private TextView tHeading;
	private TextView tResult;
	private TextView tap;
	private TextView url;
	private TextView maxTemprature;
	private TextView minTemprature;
	private TextView humidity;
	private Context context;
	private String dateData;
	private String timeData;
	private ImageView firstTeamImage;
	private TextView firstTeamName;
	private ImageView secondTeamImage;
	private TextView secondTeamName;
	private TextView timeDate;
	private String firstTeamdata;
	private String secondteamdata;
	private ImageView dayImage;
	private int hieght;
	private int widht;
	private ResultBean resultBean;
	private Weather weather;
	private ImageView conditionImage;
	private byte[] weatherByteIcon;
	private ProgressBar progressInXML;
	private boolean imageError;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_weather);

		Intent intent = getIntent();
		// The match_code extra must be present, since getStringExtra returns null when it is
		// missing and replaceAll would then throw; spaces become %20 here so matchCode can go
		// straight into the query string.
		matchCode = intent.getStringExtra("match_code").replaceAll(" ", "%20");
		location = intent.getStringExtra("location");
		dateData = intent.getStringExtra("date");
		timeData = intent.getStringExtra("time");
		firstTeamdata = intent.getStringExtra("firstteam");
		secondteamdata = intent.getStringExtra("secondteam");
		setUp();
	}

	public void setUp() {
		tHeading = (TextView) findViewById(R.id.tHeading);

		firstTeamImage = (ImageView) findViewById(R.id.firstTeamImage);
		firstTeamName = (TextView) findViewById(R.id.firstTeamName);
		secondTeamImage = (ImageView) findViewById(R.id.secondTeamImage);
		secondTeamName = (TextView) findViewById(R.id.secondTeamName);
		timeDate = (TextView) findViewById(R.id.timeDate);
		dayImage = (ImageView) findViewById(R.id.dayImage);

		lresult = (LinearLayout) findViewById(R.id.lresult);
		tResult = (TextView) findViewById(R.id.tResult);
		url = (TextView) findViewById(R.id.url);
		lTap = (LinearLayout) findViewById(R.id.lTap);
		tap = (TextView) findViewById(R.id.tap);
		// weather
		weatherRow = (LinearLayout) findViewById(R.id.lweatherRow);
		progressInXML = (ProgressBar) findViewById(R.id.progressInXML);
		conditionImage = (ImageView) findViewById(R.id.conditionImage);
		maxTemprature = (TextView) findViewById(R.id.maxTemprature);
		minTemprature = (TextView) findViewById(R.id.minTemprature);
		humidity = (TextView) findViewById(R.id.humidity);

		context = this;

		// The night or day background is chosen from the time text; a time containing neither 8pm
		// nor 4pm leaves whatever background the layout gives dayImage.
		if (timeData.contains("8pm") || timeData.contains("8PM")) {
			dayImage.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.night));
		}

		if (timeData.contains("4pm") || timeData.contains("4PM")) {
			dayImage.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.day));
		}

		weatherRow.setVisibility(View.GONE);

		// Codes 73 to 76 get playoff titles, compared case-insensitively; any other code is shown
		// as "Match " plus the code, e.g. "12" gives "Match 12".
		if (matchCode.equalsIgnoreCase("73")) {
			tHeading.setText("Match Qualifier 1");
		} else if (matchCode.equalsIgnoreCase("74")) {
			tHeading.setText("Match Eliminator");
		} else if (matchCode.equalsIgnoreCase("75")) {
			tHeading.setText("Match Qualifier 2");
		} else if (matchCode.equalsIgnoreCase("76")) {
			tHeading.setText("Match Final");
		} else {
			tHeading.setText("Match " + matchCode);
		}

		// A team name containing "TBC" is treated as not yet decided and replaced by a
		// placeholder; fillUi may later overwrite it with the server's name.
		if (!firstTeamdata.contains("TBC")) {
			firstTeamName.setText(firstTeamdata);
		} else {
			firstTeamName.setText("Not yet available");
		}
		if (!secondteamdata.contains("TBC")) {
			secondTeamName.setText(secondteamdata);
		} else {
			secondTeamName.setText("Not yet available");
		}
		tResult.setText("Not yet available");

		// Must run before the logo code below, because onSizeChange reads hieght and widht, which
		// stay 0 until this call.
		setImageSize(context);

		// getImage returns 0 for an unknown team, so no logo is set; onSizeChange returns null if
		// scaling fails, and the decode and scale are repeated for the actual set call. hieght and
		// widht are always equal, so passing them in this order to onSizeChange(width, height)
		// gives the same box.
		if (getImage(firstTeamdata) != 0) {
			if (onSizeChange(
					hieght,
					widht,
					BitmapFactory.decodeResource(context.getResources(),
							getImage(firstTeamdata))) != null) {
				firstTeamImage
						.setImageBitmap(onSizeChange(
								hieght,
								widht,
								BitmapFactory.decodeResource(
										context.getResources(),
										getImage(firstTeamdata))));
			}

		}

		if (getImage(secondteamdata) != 0) {
			if (onSizeChange(
					hieght,
					widht,
					BitmapFactory.decodeResource(context.getResources(),
							getImage(secondteamdata))) != null) {
				secondTeamImage
						.setImageBitmap(onSizeChange(
								hieght,
								widht,
								BitmapFactory.decodeResource(
										context.getResources(),
										getImage(secondteamdata))));
			}

		}

		// Html.fromHtml lets time, date or location contain markup, which is rendered rather than
		// shown literally.
		timeDate.setText(Html.fromHtml(timeData + ", " + dateData + " at "
				+ location));

		lTap.setOnClickListener(lListener);

		// matchCode is escaped in onCreate and location here. This replaceAll binds to the
		// "time=4545" literal alone.
		String strUrl = getString(R.string.url_tcs_server_local) + "MatchInfo?"
				+ "id=" + (matchCode) + "&" + "loc=" + Uri.encode(location) + "&"
				+ "time=4545".replaceAll(" ", "%20");
		// If the URL is malformed, the task never starts, and the placeholders and hidden weather
		// row stay as set above.
		URL url;
		try {
			GetDatasTask task = new GetDatasTask();
			url = new URL(strUrl);
			task.execute(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the UI thread only after GetDatasTask succeeds. Each section is guarded by its own
	 * null check, so a response carrying only a result or only weather still fills that part.
	 */
	public void fillUi() {
		// ///weather update
		if (weather != null) {
			weatherRow.setVisibility(View.VISIBLE);
		}

		if (resultBean != null) {
			if (resultBean.getFirstTeam() != null) {
				firstTeamName.setText(resultBean.getFirstTeam());
				// Server team names replace the Intent names; any failure while decoding or
				// scaling the logo hides the image but keeps its layout space.
				try {
					if (getImage(resultBean.getFirstTeam()) != 0) {
						if (onSizeChange(
								hieght,
								widht,
								BitmapFactory
										.decodeResource(context.getResources(),
												getImage(resultBean.getFirstTeam()))) != null) {
							firstTeamImage.setVisibility(View.VISIBLE);
							firstTeamImage
									.setImageBitmap(onSizeChange(
											hieght,
											widht,
											BitmapFactory
													.decodeResource(
															context.getResources(),
															getImage(resultBean
																	.getFirstTeam()))));

						}

					}
				} catch (Exception e) {
					firstTeamImage.setVisibility(View.INVISIBLE);
				}
			}

			if (resultBean.getSecondTeam() != null) {
				secondTeamName.setText(resultBean.getSecondTeam());
				try {

					if (getImage(resultBean.getSecondTeam()) != 0) {
						if (onSizeChange(
								hieght,
								widht,
								BitmapFactory
										.decodeResource(context.getResources(),
												getImage(resultBean.getSecondTeam()))) != null) {
							secondTeamImage.setVisibility(View.VISIBLE);
							secondTeamImage
									.setImageBitmap(onSizeChange(
											hieght,
											widht,
											BitmapFactory
													.decodeResource(
															context.getResources(),
															getImage(resultBean
																	.getSecondTeam()))));

						}

					}
				} catch (Exception e) {
					secondTeamImage.setVisibility(View.INVISIBLE);
				}
			}

			// A null or empty result both fall back to the same placeholder text.
			if (resultBean.getResult() != null) {
				if (!(resultBean.getResult().equalsIgnoreCase(""))) {
					tResult.setText(resultBean.getResult());
				} else {
					tResult.setText("Not yet available");
				}
			} else {
				tResult.setText("Not yet available");
			}
		}

		if (weather != null) {
			// A real value gets a degree sign and C appended, e.g. "32" shows as "32°C"; "NA" in
			// any case is shown unchanged, and a null becomes "NA". Humidity below follows the
			// same rule with "%", e.g. "60" gives "60%".
			if (weather.getMaxTemp() != null) {
				if (!weather.getMaxTemp().equalsIgnoreCase("NA")) {
					maxTemprature.setText(weather.getMaxTemp() + (char) 0x00B0
							+ "C");
				} else {
					maxTemprature.setText(weather.getMaxTemp());
				}
			} else {
				maxTemprature.setText("NA");
			}

			if (weather.getMinTemp() != null) {
				if (!weather.getMinTemp().equalsIgnoreCase("NA")) {
					minTemprature.setText(weather.getMinTemp() + (char) 0x00B0
							+ "C");
				} else {
					minTemprature.setText(weather.getMinTemp());
				}
			} else {
				minTemprature.setText("NA");
			}

			if (weather.getHumidity() != null) {
				if (!weather.getHumidity().equalsIgnoreCase("NA")) {
					humidity.setText(weather.getHumidity() + "%");
				} else {
					humidity.setText(weather.getHumidity());
				}
			} else {
				humidity.setText("NA");
			}
		}

		// The tap row is shown only when there is a non-empty URL and either team equals
		// "Rajasthan Royals", ignoring case; otherwise it keeps its layout visibility.
		if (resultBean != null
				&& (resultBean.getUrl() != null && !resultBean.getUrl().equalsIgnoreCase(""))
				&& ("Rajasthan Royals".equalsIgnoreCase(resultBean.getFirstTeam()) || "Rajasthan Royals"
						.equalsIgnoreCase(resultBean.getSecondTeam()))) {
			lTap.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Maps a team name to its logo drawable by case-insensitive match and returns 0 for any name
	 * not listed. teamName must be non-null; in fillUi a throw here is caught and hides the logo.
	 */
	private int getImage(String teamName) {
		int resId = 0;
		if (teamName.equalsIgnoreCase("Rajasthan Royals")) {
			resId = R.drawable.rajasthanroyals;
		} else if (teamName.equalsIgnoreCase("Mumbai Indians")) {
			resId = R.drawable.mumbaiindians;
		} else if (teamName.equalsIgnoreCase("Kolkata Knight Riders")) {
			resId = R.drawable.knightriders;
		} else if (teamName.equalsIgnoreCase("Royal Challengers Bangalore")) {
			resId = R.drawable.royalchellengers;
		} else if (teamName.equalsIgnoreCase("Delhi Daredevils")) {
			resId = R.drawable.delhidaredevils;
		} else if (teamName.equalsIgnoreCase("Chennai Super kings")) {
			resId = R.drawable.chennaisuperkings;
		} else if (teamName.equalsIgnoreCase("Pune Warriors India")) {
			resId = R.drawable.punewarriorindia;
		} else if (teamName.equalsIgnoreCase("Sunrisers Hyderabad")) {
			resId = R.drawable.sunrisers;
		} else if (teamName.equalsIgnoreCase("Kings XI Punjab")) {
			resId = R.drawable.kingspunjab;
		}

		return resId;
	}

	/**
	 * Picks a square logo size from the density label Util reports: 300 for xhdpi, 180 for hdpi,
	 * 60 for mdpi, and 80 for any other label.
	 */
	private void setImageSize(Context context) {
		String size = new Util().getScreenType(context);
		if (size.equalsIgnoreCase("xhdpi")) {
			hieght = 300;
			widht = 300;
		} else if (size.equalsIgnoreCase("hdpi")) {
			hieght = 180;
			widht = 180;
		} else if (size.equalsIgnoreCase("mdpi")) {
			hieght = 60;
			widht = 60;
		} else {
			hieght = 80;
			widht = 80;
		}
	}

	/**
	 * Scales uniformly by the smaller of the two ratios, so the image fits inside width x height
	 * with its aspect ratio kept. For example, a 200x100 bitmap in a 300x300 box gives min(1.5, 3)
	 * = 1.5, producing 300x150. Returns null when anything throws, such as a null bitmap.
	 */
	public Bitmap onSizeChange(int width, int height, Bitmap bitmap) {
		Bitmap bitmap1 = null;
		try {
			int imgWidth = bitmap.getWidth();
			int imgHeight = bitmap.getHeight();
			float scaleFactor = Math.min(((float) width / (float) imgWidth),
					((float) height / (float) imgHeight));
			Matrix scale = new Matrix();
			scale.postScale(scaleFactor, scaleFactor);
			bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, imgWidth, imgHeight,
					scale, false);
		} catch (Exception e) {
		}

		return bitmap1;

	}

	/**
	 * Result codes are those of Codes: Success, ErrorNet offline, ErrorServerCommunication for a
	 * parse or connection error, ErrorNoDataFound for no data. resultBean and weather are written
	 * on the background thread and read only after onPostExecute.
	 */
	private class GetDatasTask extends AsyncTask<URL, Void, Integer> {
		private ProgressDialog proDialog;
		/**
		 * Holds the CustomException details so the no-data dialog can show the server's reason
		 * instead of the generic text.
		 */
		private String message = null;
		private ResultWeatherBean resultWeatherBean;

		@Override
		protected void onPreExecute() {
			Util util = new Util();
			proDialog = util.progressDialog(ResultWeather.this);

			proDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					GetDatasTask.this.cancel(true);
					finish();
				}
			});
		}

		@SuppressLint("ParserError")
		@Override
		protected Integer doInBackground(URL... url) {
			Integer result;
			// The offline check runs first; with no connection, no request is made and ErrorNet is
			// returned.
			if (new Util().isOnline(ResultWeather.this)) {
				try {
					Log.d("Profile.GetDatasTask-doInBackground", "URL = "
							+ url[0]);
					String respose = new Response().getResponse(url[0]);
					// A null response and an unparsable bean both count as no data
					// (ErrorNoDataFound).
					if (respose == null) {
						return Codes.ErrorNoDataFound;
					}

					SearchRunner runner = new SearchRunner();
					resultWeatherBean = runner.parseResultJson(respose);
					if (resultWeatherBean == null) {
						return Codes.ErrorNoDataFound;
					}
					// Either part alone counts as data, and a field is only assigned when its part
					// is non-null, so a missing part never clears an earlier value.
					if (resultWeatherBean.getResultBean() != null
							|| resultWeatherBean.getWeather() != null) {
						if (resultWeatherBean.getResultBean() != null) {
							resultBean = resultWeatherBean.getResultBean();
						}

						if (resultWeatherBean.getWeather() != null) {
							weather = resultWeatherBean.getWeather();
						}

					} else {
						return Codes.ErrorNoDataFound;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					return Codes.ErrorServerCommunication;
				} catch (CustomException e) {
					e.printStackTrace();
					message = e.getDetails();
					return Codes.ErrorNoDataFound;
				} catch (Exception e) {
					e.printStackTrace();
					return Codes.ErrorServerCommunication;
				}
				result = Codes.Success;
			} else {
				result = Codes.ErrorNet;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Integer _codes) {
			// All result handling happens only while the dialog is still showing; if it was
			// already dismissed or cancelled, nothing is displayed.
			if (proDialog.isShowing()) {
				proDialog.dismiss();
				switch (_codes) {
				case Codes.ErrorNoDataFound:
					// no_data
					new DialogCreator().oneButtonDialog(ResultWeather.this,
							"No data Found", message == null ? "Please try later" : message);
					break;
				case Codes.ErrorServerCommunication:
					// error
					new DialogCreator().oneButtonDialog(ResultWeather.this,
							"Connection Error", "Please try later");
					break;
				case Codes.ErrorNet:
					// no_connection
					new DialogCreator().noConnection(ResultWeather.this);
					break;
				case Codes.Success:
					// The icon download is started before fillUi so it runs while the text fields
					// are filled; a bad icon URL just hides the spinner.
					try {
						if (weather != null) {
							if (weather.getImageUrl() != null) {
								GetImage task = new GetImage();
								URL url = new URL(weather.getImageUrl());
								task.execute(url);
							}
						}
					} catch (Exception e) {
						progressInXML.setVisibility(View.INVISIBLE);
					}
					// success
					fillUi();
					break;
				}
			}
		}
	}

	@SuppressLint("ParserError")
	private class GetImage extends AsyncTask<URL, Void, Integer> {
		private ProgressDialog proDialog;
		private String message = null;

		@Override
		protected void onPreExecute() {
		}

		@SuppressLint("ParserError")
		@Override
		protected Integer doInBackground(URL... strings) {
			Integer result;
			if (new Util().isOnline(ResultWeather.this)) {
				if (strings[0] != null) {
					HttpURLConnection conn = null;
					try {
						System.out.println("URL====" + strings[0]);
						conn = (HttpURLConnection) strings[0].openConnection();
						// Only the connect step is limited to 2000 ms.
						conn.setConnectTimeout(2000);
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
							InputStream is = conn.getInputStream();
							ByteArrayOutputStream bos = new ByteArrayOutputStream();
							// Copies the stream one byte at a time until read returns -1, which
							// marks the end of the stream.
							int next = is.read();
							while (next > -1) {
								bos.write(next);
								next = is.read();
							}
							weatherByteIcon = bos.toByteArray();
							bos.flush();
							bos.close();
							conn.disconnect();
						} else {
							// A non-200 response leaves weatherByteIcon null, so fillWeatherImage
							// just hides the spinner.
							imageError = true;
							System.out.println("NOT http ok");
							System.out.println("cant download weather image");
						}
					} catch (Exception e) {
						return Codes.ErrorServerCommunication;
					} finally {
						if (conn != null) {
							conn.disconnect();
						}
					}
					result = Codes.Success;
				} else {
					result = Codes.ErrorServerCommunication;
				}

			} else {
				result = Codes.ErrorServerCommunication;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Integer _codes) {
			fillWeatherImage();
		}
	}

	@SuppressLint("ParserError")
	public void fillWeatherImage() {
		progressInXML.setVisibility(View.INVISIBLE);
		if (weatherByteIcon != null) {
			try {
				Bitmap bitmap = BitmapFactory.decodeByteArray(weatherByteIcon,
						0, weatherByteIcon.length);

				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);

				progressInXML = (ProgressBar) findViewById(R.id.progressInXML);
				// On low and medium density screens, the icon is forced to 40x40 pixel layout
				// params; on other densities, the layout's own size is kept.
				if (metrics.densityDpi == DisplayMetrics.DENSITY_LOW
						|| metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
					progressInXML.setVisibility(View.GONE);
					conditionImage.setVisibility(View.VISIBLE);
					conditionImage
							.setLayoutParams(new LinearLayout.LayoutParams(40,
									40));
					conditionImage.setImageBitmap(bitmap);
				} else {
					progressInXML.setVisibility(View.GONE);
					conditionImage.setVisibility(View.VISIBLE);
					conditionImage.setImageBitmap(bitmap);
				}
			} catch (Exception e) {
				progressInXML.setVisibility(View.INVISIBLE);
				Log.d("Weather icon decode exception", e.toString());
			}
		} else {
			progressInXML.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Opens the result URL in whatever app handles ACTION_VIEW for it; an empty or missing URL
	 * does nothing, and any exception from startActivity is ignored.
	 */
	private View.OnClickListener lListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (resultBean != null) {
				if (resultBean.getUrl() != null
						&& !resultBean.getUrl().equalsIgnoreCase("")) {
					try {
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(resultBean.getUrl()));
						context.startActivity(i);
					} catch (Exception e) {

					}
				}
			}
		}
	};
}
