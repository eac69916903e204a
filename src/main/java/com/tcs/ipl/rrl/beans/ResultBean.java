/*
 * Holds a finished match's two team names, the result text and the report address. The url is a
 * plain string that is never parsed here, so a malformed address only fails where it is used.
 */
package com.tcs.ipl.rrl.beans;

/**
 * Bean class for a match's teams, result text and the address of its report.
 */
public class ResultBean {

	private String firstTeam;
	private String secondTeam;
	private String result;
	private String url;

	public String getFirstTeam() {
		return firstTeam;
	}

	public void setFirstTeam(String firstTeam) {
		this.firstTeam = firstTeam;
	}

	public String getSecondTeam() {
		return secondTeam;
	}

	public void setSecondTeam(String secondTeam) {
		this.secondTeam = secondTeam;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
