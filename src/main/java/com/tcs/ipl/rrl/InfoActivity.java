/*
 * About screen whose single button opens an email app with the feedback address and subject taken
 * from string resources. It sends ACTION_SENDTO with a mailto: URI so that mail apps handle it.
 * When no app can handle it, startActivity throws and a short toast reports that no email client
 * was found.
 */
package com.tcs.ipl.rrl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class InfoActivity extends Activity {
	private Button feedbackButton = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infopage);
		TextView tHeading=(TextView) findViewById(R.id.tHeading);
		tHeading.setText(getString(R.string.about));
		feedbackButton = (Button) findViewById(R.id.infofeedbackbutton);
		
		feedbackButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				Uri emailTargetUri = Uri.parse("mailto:"+InfoActivity.this.getString(R.string.info_email_id));
				emailIntent.setData(emailTargetUri);
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,InfoActivity.this.getString(R.string.info_email_subject));
				
				try {
					InfoActivity.this.startActivity(emailIntent);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "Sorry! no Email clients found.", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
	}

}
