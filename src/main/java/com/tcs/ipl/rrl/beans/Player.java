/*
 * Holds a squad member's profile as plain strings: names, shirt number, birth details, height,
 * playing styles, role, debut and nationality. It also holds a picture path and a file name for
 * the player's data. Every field, including those with only a setter, is written out when the bean
 * is serialized into the intent, so all of them arrive on the other side.
 */
package com.tcs.ipl.rrl.beans;

import java.io.Serializable;

/**
 * Bean class for one squad member, as read from the bundled player list. It travels to
 * PlayerDetails as the "playerObj" extra.
 */
public class Player implements Serializable {

	/**
	 * A fixed stream version, so sender and receiver built together always agree.
	 */
	private static final long serialVersionUID = 1L;

	private String fullName;
	private String nickName;
	private String playerNumber;
	private String birthDetails;
	private String height;
	private String battingStyle;
	private String bowlingStyle;
	private String picPathAsset;
	private String role;
	private String iplDebut;
	private String nationality;
	private String playerFileName;

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPlayerNumber() {
		return playerNumber;
	}

	public void setPlayerNumber(String playerNumber) {
		this.playerNumber = playerNumber;
	}

	public String getBirthDetails() {
		return birthDetails;
	}

	public void setBirthDetails(String birthDetails) {
		this.birthDetails = birthDetails;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setBattingStyle(String battingStyle) {
		this.battingStyle = battingStyle;
	}

	public void setBowlingStyle(String bowlingStyle) {
		this.bowlingStyle = bowlingStyle;
	}

	public String getPicPathAsset() {
		return picPathAsset;
	}

	/**
	 * Kept as given; nothing here checks that a file exists at this path.
	 */
	public void setPicPathAsset(String picPathAsset) {
		this.picPathAsset = picPathAsset;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setIplDebut(String iplDebut) {
		this.iplDebut = iplDebut;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getPlayerFileName() {
		return playerFileName;
	}

	/**
	 * Kept as given; this class neither opens nor checks the file.
	 */
	public void setPlayerFileName(String playerFileName) {
		this.playerFileName = playerFileName;
	}
}
