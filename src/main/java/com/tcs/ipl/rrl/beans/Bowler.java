/*
 * Holds one bowler's name and spell figures: overs, maidens, runs conceded and wickets, all as
 * unparsed strings. No field is validated or defaulted, so any value not set stays null.
 */
package com.tcs.ipl.rrl.beans;

/**
 * Bean class for a bowler's figures in the live score.
 */
public class Bowler {

	private String name;
	private String overs;
	private String maidens;
	private String runs;
	private String wickets;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOvers() {
		return overs;
	}

	public void setOvers(String overs) {
		this.overs = overs;
	}

	public String getMaidens() {
		return maidens;
	}

	public void setMaidens(String maidens) {
		this.maidens = maidens;
	}

	public String getRuns() {
		return runs;
	}

	public void setRuns(String runs) {
		this.runs = runs;
	}

	public String getWickets() {
		return wickets;
	}

	public void setWickets(String wickets) {
		this.wickets = wickets;
	}
}
