/*
 * Holds one row of the points table: team name, matches, won, tied, no result, points and net run
 * rate, all as text. Nothing here computes or checks them, so points and net run rate arrive
 * already worked out.
 */
package com.tcs.ipl.rrl.beans;

/**
 * Bean class for one team's row of the league standings. Every value stays null until set.
 */
public class LeagueStandingsBean {

	private String name;
	private String matches;
	private String won;
	private String tied;
	private String noResult;
	private String points;
	private String netRunRate;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMatches() {
		return matches;
	}

	public void setMatches(String matches) {
		this.matches = matches;
	}

	public String getWon() {
		return won;
	}

	public void setWon(String won) {
		this.won = won;
	}

	public void setTied(String tied) {
		this.tied = tied;
	}

	public void setNoResult(String noResult) {
		this.noResult = noResult;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getNetRunRate() {
		return netRunRate;
	}

	public void setNetRunRate(String netRunRate) {
		this.netRunRate = netRunRate;
	}
}
