/*
 * A tab host in which each tab runs a separate activity started by an explicit intent. The tabs
 * are tagged news, gallery and videos and take their labels from string resources. The first tab
 * added, news, is shown when the screen opens.
 */
package com.tcs.ipl.rrl;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * News, the photo gallery and the videos, one tab each.
 */
public class Media extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("news").setIndicator(getString(R.string.news))
				.setContent(new Intent(this, News.class)));
		tabHost.addTab(tabHost.newTabSpec("gallery").setIndicator(getString(R.string.gallery))
				.setContent(new Intent(this, GalleryActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("videos").setIndicator(getString(R.string.youTube))
				.setContent(new Intent(this, YouTube.class)));
	}
}
