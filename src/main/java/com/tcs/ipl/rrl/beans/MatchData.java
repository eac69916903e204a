/*
 * Holds one snapshot of a match innings as plain strings: run rates, runs and balls still needed,
 * totals, match state and status, team names and batting-team figures, plus lists of batsmen and
 * bowlers. Callers fill it through setters and read it through getters. No value is parsed or
 * checked, so any text, including null, is kept as given. The two lists start empty and are only
 * ever appended to, one player per call.
 */
package com.tcs.ipl.rrl.beans;

import java.util.ArrayList;

/**
 * Bean class for match details such as Run Rate, Runs required, Match state, Status,
 * Batting Team details, Bowler list, Batsman List details, remaining balls
 * 
 */

public class MatchData {
	
	/**
	 * Every scalar field stays null until its setter runs, since none has an initial value, so
	 * code that parses these strings must allow for null.
	 */
	private String inningNumber;
	private String runRate;
	private String requiredRunRate;
	private String requiredRuns;
	private String remainingBalls;
	private String totalRuns;
	private String totalWkts;
	private String totalOvers;
	private String matchState;
	private String matchStatus;
	private String battingTeamName;
	private String bowlingTeamName;
	private String battingTeamRuns;
	private String battingTeamOvers;
	private String battingTeamWkts;

	/**
	 * Both lists are created with the object and no method replaces them, so their getters never
	 * return null; an innings with no players recorded gives an empty list.
	 */
	private ArrayList<Batsman> batsmanList = new ArrayList<Batsman>();
	private ArrayList<Bowler> bowlerList = new ArrayList<Bowler>();
	
	
	
	public String getInningNumber() {
		return inningNumber;
	}
	public void setInningNumber(String inningNumber) {
		this.inningNumber = inningNumber;
	}
	public String getRunRate() {
		return runRate;
	}
	public void setRunRate(String runRate) {
		this.runRate = runRate;
	}
	public String getRequiredRunRate() {
		return requiredRunRate;
	}
	public void setRequiredRunRate(String requiredRunRate) {
		this.requiredRunRate = requiredRunRate;
	}
	public String getRequiredRuns() {
		return requiredRuns;
	}
	public void setRequiredRuns(String requiredRuns) {
		this.requiredRuns = requiredRuns;
	}
	public String getRemainingBalls() {
		return remainingBalls;
	}
	public void setRemainingBalls(String remainingBalls) {
		this.remainingBalls = remainingBalls;
	}
	public String getTotalRuns() {
		return totalRuns;
	}
	public void setTotalRuns(String totalRuns) {
		this.totalRuns = totalRuns;
	}
	public String getTotalWkts() {
		return totalWkts;
	}
	public void setTotalWkts(String totalWkts) {
		this.totalWkts = totalWkts;
	}
	public String getTotalOvers() {
		return totalOvers;
	}
	public void setTotalOvers(String totalOvers) {
		this.totalOvers = totalOvers;
	}
	public String getMatchState() {
		return matchState;
	}
	public void setMatchState(String matchState) {
		this.matchState = matchState;
	}
	public String getMatchStatus() {
		return matchStatus;
	}
	public void setMatchStatus(String matchStatus) {
		this.matchStatus = matchStatus;
	}
	
	public String getBattingTeamName() {
		return battingTeamName;
	}
	public void setBattingTeamName(String battingTeamName) {
		this.battingTeamName = battingTeamName;
	}
	public String getBowlingTeamName() {
		return bowlingTeamName;
	}
	public void setBowlingTeamName(String bowlingTeamName) {
		this.bowlingTeamName = bowlingTeamName;
	}
	public String getBattingTeamRuns() {
		return battingTeamRuns;
	}
	/**
	 * Returns the bean's own list, not a copy, so changes a caller makes to it show up in later
	 * reads.
	 */
	public ArrayList<Batsman> getBatsmanList() {
		return batsmanList;
	}
	
	/**
	 * Despite its name this appends rather than replaces: calling it twice with the same batsman
	 * stores that batsman twice, and passing null adds a null entry.
	 */
	public void setBatsmanList(Batsman batsman) {
		this.batsmanList.add(batsman);
	}
	public ArrayList<Bowler> getBowlerList() {
		return bowlerList;
	}
	/**
	 * Appends like setBatsmanList, so the list grows by one bowler per call and keeps call order.
	 */
	public void setBowlerList(Bowler bowler) {
		this.bowlerList.add(bowler);
	}
	public void setBattingTeamRuns(String battingTeamRuns) {
		this.battingTeamRuns = battingTeamRuns;
	}
	public String getBattingTeamOvers() {
		return battingTeamOvers;
	}
	public void setBattingTeamOvers(String battingTeamOvers) {
		this.battingTeamOvers = battingTeamOvers;
	}
	public String getBattingTeamWkts() {
		return battingTeamWkts;
	}
	public void setBattingTeamWkts(String battingTeamWkts) {
		this.battingTeamWkts = battingTeamWkts;
	}
	
	

	
}
