/*
 * Downloads the news feed whose address is in the news_feeds string resource and shows its items
 * in a list. setUp starts GetDatasTask, and onPreExecute shows a progress dialog whose cancel also
 * ends the task and closes the screen. doInBackground checks connectivity, has ParsingConnect
 * fetch and parse the feed with the "news_parsing" key, and turns the outcome into a Codes value.
 * onPostExecute dismisses the dialog and either fills the list through fillUi or shows a dialog
 * for the error.
 */
package com.tcs.ipl.rrl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.tcs.ipl.rrl.adapters.NewsListViewAdapter;
import com.tcs.ipl.rrl.beans.NewsBean;
import com.tcs.ipl.rrl.parsers.NewsXmlHandler;
import com.tcs.ipl.rrl.parsers.ParsingConnect;
import com.tcs.ipl.rrl.utility.Codes;
import com.tcs.ipl.rrl.utility.DialogCreator;
import com.tcs.ipl.rrl.utility.Util;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class News extends Activity {

	private ListView listView;
	private TextView tHeading;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news);
		setUp();
	}

	public void setUp() {
		listView = (ListView) findViewById(R.id.lnews);
		tHeading = (TextView) findViewById(R.id.tHeading);
		tHeading.setText(getString(R.string.news));

		// A malformed address in the resource is only logged, leaving the heading over an empty
		// list with no dialog.
		try {
			String strUrl = getString(R.string.news_feeds);
			GetDatasTask task = new GetDatasTask();
			task.execute(new URL(strUrl));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param newsBeanList
	 *            it list of some news
	 */
	public void fillUi(ArrayList<NewsBean> newsBeanList) {
		// Each call builds a fresh adapter, replacing whatever the list showed before.
		NewsListViewAdapter newsListViewAdapter = new NewsListViewAdapter(
				this, newsBeanList);

		listView.setAdapter(newsListViewAdapter);
	}

	/**
	 * <b>Purpose</b> It must be used to create responses
	 * 
	 * 
	 */
	private class GetDatasTask extends AsyncTask<URL, Void, Integer> {
		private ProgressDialog proDialog;
		private String message = null;

		/**
		 * Set in doInBackground and used by onPostExecute only on Success, where it is known to be
		 * non-null.
		 */
		private ArrayList<NewsBean> newsBeanList;

		@Override
		protected void onPreExecute() {

			Util util = new Util();
			proDialog = util.progressDialog(News.this);
			proDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					cancel(true);
					News.this.finish();
				}
			});
		}

		@Override
		protected Integer doInBackground(final URL... params) {
			Integer integer = null;
			// When offline no connection is attempted, and ErrorNet leads to the no-connection
			// dialog.
			if (new Util().isOnline(News.this)) {

				ParsingConnect parseConnect = new ParsingConnect();
				try {

					// The handler is read back from parseConnect after this call. A null handler
					// or list yields ErrorNoDataFound.
					parseConnect.parserConnect(params[0], "news_parsing");
					NewsXmlHandler newsXmlHandler = parseConnect
							.getNewsXmlhandler();

					if (newsXmlHandler != null) {
						newsBeanList = newsXmlHandler.getNewsList();

						if (newsBeanList != null) {
							integer = Codes.Success;

						} else
							integer = Codes.ErrorNoDataFound;

					} else
						integer = Codes.ErrorNoDataFound;
				} catch (ParserConfigurationException e) {

					integer = Codes.ErrorServerCommunication;
				} catch (SAXException e) {
					e.printStackTrace();
					integer = Codes.ErrorServerCommunication;
				} catch (IOException e) {
					e.printStackTrace();
					integer = Codes.ErrorServerCommunication;
				}
			} else {
				integer = Codes.ErrorNet;
			}
			// All branches assign a code, so onPostExecute can unbox it without a null check.
			return integer;
		}

		@Override
		protected void onPostExecute(Integer _codes) {

			// Dismissed first for every result code; a cancelled task never reaches this method.
			proDialog.dismiss();

			switch (_codes) {
			case Codes.Success:

				fillUi(newsBeanList);
				break;

			case Codes.ErrorNet:
				new DialogCreator().noConnection(News.this);
				break;

			case Codes.ErrorServerCommunication:

				new DialogCreator().oneButtonDialog(News.this,
						getString(R.string.alert),
						getString(R.string.me_connection_failed_detailed));
				break;
			case Codes.ErrorNoDataFound:
				// message is never assigned in this task, so ErrorNoDataFound always shows the generic
				// connection-failed text.
				if (message == null)
					new DialogCreator().oneButtonDialog(News.this,
							getString(R.string.alert),
							getString(R.string.me_connection_failed_detailed));
				else
					new DialogCreator().oneButtonDialog(News.this,
							getString(R.string.alert), message);

				break;

			default:
				break;
			}
		}
	}

}
