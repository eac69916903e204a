/*
 * A tab host for sharing in which each tab runs its own activity through an explicit intent:
 * FacebookShare, TwitterShare and SendImage2. They are tagged facebook, twitter and picture, with
 * labels from string resources. The Facebook tab is shown first when the screen opens.
 */
package com.tcs.ipl.rrl;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Facebook, Twitter and tweeting a picture, one tab each.
 */
public class Share extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("facebook").setIndicator(getString(R.string.facebook))
				.setContent(new Intent(this, FacebookShare.class)));
		tabHost.addTab(tabHost.newTabSpec("twitter").setIndicator(getString(R.string.twitter))
				.setContent(new Intent(this, TwitterShare.class)));
		tabHost.addTab(tabHost.newTabSpec("picture").setIndicator(getString(R.string.tweet_pic))
				.setContent(new Intent(this, SendImage2.class)));
	}
}
