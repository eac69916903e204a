/*
 * Holds one batsman's name and innings figures. Runs, balls faced, fours and sixes are kept as
 * strings as given. Nothing checks or converts them, and a field that was never set reads as null.
 */
package com.tcs.ipl.rrl.beans;

/**
 * Bean class for a batsman at the crease in the live score.
 */
public class Batsman {

	private String name;
	private String runs;
	private String ballsFaced;
	private String fours;
	private String sixes;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRuns() {
		return runs;
	}

	public void setRuns(String runs) {
		this.runs = runs;
	}

	public String getBallsFaced() {
		return ballsFaced;
	}

	public void setBallsFaced(String ballsFaced) {
		this.ballsFaced = ballsFaced;
	}

	public String getFours() {
		return fours;
	}

	public void setFours(String fours) {
		this.fours = fours;
	}

	public String getSixes() {
		return sixes;
	}

	public void setSixes(String sixes) {
		this.sixes = sixes;
	}
}
