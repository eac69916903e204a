package com.tcs.ipl.rrl.beans;

import java.util.ArrayList;

/**
 * Bean class used to wrap the league standings data and fetch time
 * stamp
 * 
 */

public class LeagueStandingUpdate {
	/**
	 * Stays null until setLeagueStandingsBeans is called; the setter keeps the caller's list
	 * itself rather than a copy.
	 */
	private ArrayList<LeagueStandingsBean> leagueStandingsBeans;
	private String timestamp;

	public ArrayList<LeagueStandingsBean> getLeagueStandingsBeans() {
		return leagueStandingsBeans;
	}

	public void setLeagueStandingsBeans(
			ArrayList<LeagueStandingsBean> leagueStandingsBeans) {
		this.leagueStandingsBeans = leagueStandingsBeans;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
	
}
