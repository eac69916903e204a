package com.tcs.ipl.rrl.beans;

/**
 * Bean class holding the Result of the Match and the Weather details
 * 
 */

public class ResultWeatherBean {
	
	/**
	 * Both fields are package-private and stay null until their setters run.
	 */
	ResultBean resultBean;
	Weather weather;
	
	
	public ResultBean getResultBean() {
		return resultBean;
	}
	public void setResultBean(ResultBean resultBean) {
		this.resultBean = resultBean;
	}
	public Weather getWeather() {
		return weather;
	}
	public void setWeather(Weather weather) {
		this.weather = weather;
	}
}
