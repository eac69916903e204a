/*
 * Holds a venue forecast as strings: maximum and minimum temperature, description, humidity and
 * icon address. No units are attached or converted, so each value is shown as received.
 */
package com.tcs.ipl.rrl.beans;

/**
 * Bean class for the weather at a match's venue; the icon is fetched from imageUrl.
 */
public class Weather {

	private String maxTemp;
	private String minTemp;
	private String weatherDesc;
	private String humidity;
	private String imageUrl;

	public String getMaxTemp() {
		return maxTemp;
	}

	public void setMaxTemp(String maxTemp) {
		this.maxTemp = maxTemp;
	}

	public String getMinTemp() {
		return minTemp;
	}

	public void setMinTemp(String minTemp) {
		this.minTemp = minTemp;
	}

	public void setWeatherDesc(String weatherDesc) {
		this.weatherDesc = weatherDesc;
	}

	public String getHumidity() {
		return humidity;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
