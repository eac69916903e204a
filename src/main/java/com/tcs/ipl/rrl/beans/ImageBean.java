/*
 * Carries a gallery picture between screens: thumbnail and full size URLs plus the downloaded
 * bytes of each. URL and byte arrays are both serializable, so the whole bean can travel as an
 * intent extra.
 */
package com.tcs.ipl.rrl.beans;

import java.io.Serializable;
import java.net.URL;

/**
 * Bean class for one gallery picture: its addresses and the bytes fetched so far. Serializable,
 * as the gallery hands it to ImageViewFlipper in an intent.
 */
public class ImageBean implements Serializable {

	/**
	 * A fixed stream version, so a bean written and read by the same build always matches.
	 */
	private static final long serialVersionUID = 1L;

	private String imageName;
	private URL thumbsUrl;
	private URL imagUrl;
	private byte[] thumbData;
	private byte[] imageData;

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public URL getThumbsUrl() {
		return thumbsUrl;
	}

	public void setThumbsUrl(URL thumbsUrl) {
		this.thumbsUrl = thumbsUrl;
	}

	public URL getImagUrl() {
		return imagUrl;
	}

	public void setImagUrl(URL imagUrl) {
		this.imagUrl = imagUrl;
	}

	public byte[] getThumbData() {
		return thumbData;
	}

	public void setThumbData(byte[] thumbData) {
		// Stores the given array itself, not a copy.
		this.thumbData = thumbData;
	}

	public byte[] getImageData() {
		return imageData;
	}
}
