/*
 * Carries one player's batting and fielding figures for a given match type as strings, and lets
 * Android pass them between components through a Parcel. writeToParcel writes the sixteen fields
 * in a fixed order. The private Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two lists of calls must stay aligned field for field. The public static
 * strings hold short key names, one for each stat field plus a type key.
 */
package com.tcs.ipl.rrl.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bean class for player batting details.
 * Bean class implements Parcelable interface.
 * 
 */


public class PlayerBattingData implements Parcelable{
	
	/**
	 * Each field starts as an empty string, so a bean whose setters were never called returns ""
	 * rather than null from every getter.
	 */
	private String mat = "";
	private String inns = "";
	private String no = "";
	private String runs = "";
	private String hs = "";
	private String ave = "";
	private String bf = "";
	private String sr = "";
	private String hundred = "";
	private String fifty = "";
	private String fours = "";
	private String sixs = "";
	private String ct = "";
	private String st = "";
	private String subType = "";
	private String matchType = "";
	
	public static String mat_tag = "mat";
	public static String inns_tag = "inns";
	public static String no_tag = "no";	
	public static String runs_tag = "runs";
	public static String hs_tag = "hs";
	public static String ave_tag = "ave";
	public static String bf_tag = "bf";
	public static String sr_tag = "sr";
	public static String hundred_tag = "hundred";
	public static String fifty_tag = "fifty";
	public static String fours_tag = "fours";
	public static String sixs_tag = "sixs";
	public static String ct_tag = "ct";
	public static String st_tag = "st";
	public static String type = "type";
	
	public PlayerBattingData(){}
	
	/**
	 * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field on
	 * one side without the other shifts every later value into the wrong field. A null written for
	 * a field comes back as null and replaces the empty default.
	 */
	private PlayerBattingData(Parcel src){
		this.setMat(src.readString());
		this.setInns(src.readString());
		this.setNo(src.readString());
		this.setRuns(src.readString());
		this.setHs(src.readString());
		this.setAve(src.readString());
		this.setBf(src.readString());
		this.setSr(src.readString());
		this.setHundred(src.readString());
		this.setFifty(src.readString());
		this.setFours(src.readString());
		this.setSixs(src.readString());
		this.setCt(src.readString());
		this.setSt(src.readString());
		this.setSubType(src.readString());
		this.setMatchType(src.readString());
	}
	
	public String getMat() {
		return mat;
	}

	public void setMat(String mat) {
		this.mat = mat;
	}

	public String getInns() {
		return inns;
	}

	public void setInns(String inns) {
		this.inns = inns;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getRuns() {
		return runs;
	}

	public void setRuns(String runs) {
		this.runs = runs;
	}

	public String getHs() {
		return hs;
	}

	public void setHs(String hs) {
		this.hs = hs;
	}

	public String getAve() {
		return ave;
	}

	public void setAve(String ave) {
		this.ave = ave;
	}

	public String getBf() {
		return bf;
	}

	public void setBf(String bf) {
		this.bf = bf;
	}

	public String getSr() {
		return sr;
	}

	public void setSr(String sr) {
		this.sr = sr;
	}

	public String getHundred() {
		return hundred;
	}

	public void setHundred(String hundred) {
		this.hundred = hundred;
	}

	public String getFifty() {
		return fifty;
	}

	public void setFifty(String fifty) {
		this.fifty = fifty;
	}

	public String getFours() {
		return fours;
	}

	public void setFours(String fours) {
		this.fours = fours;
	}

	public String getSixs() {
		return sixs;
	}

	public void setSixs(String sixs) {
		this.sixs = sixs;
	}

	public String getCt() {
		return ct;
	}

	public void setCt(String ct) {
		this.ct = ct;
	}

	public String getSt() {
		return st;
	}

	public void setSt(String st) {
		this.st = st;
	}
	
	public String getSubType() {
		return subType;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public String getMatchType() {
		return matchType;
	}

	public void setMatchType(String matchType) {
		this.matchType = matchType;
	}
	/**
	 * Returns 0 because the written data holds only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored. Each getter value is written as a string, null included, in the order the
	 * Parcel constructor expects.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.getMat());
		dest.writeString(this.getInns());
		dest.writeString(this.getNo());
		dest.writeString(this.getRuns());
		dest.writeString(this.getHs());
		dest.writeString(this.getAve());
		dest.writeString(this.getBf());
		dest.writeString(this.getSr());
		dest.writeString(this.getHundred());
		dest.writeString(this.getFifty());
		dest.writeString(this.getFours());
		dest.writeString(this.getSixs());
		dest.writeString(this.getCt());
		dest.writeString(this.getSt());
		dest.writeString(this.getSubType());
		dest.writeString(this.getMatchType());
	}
	
	/**
	 * Android looks up this public static CREATOR field by name to rebuild objects.
	 * createFromParcel delegates to the private constructor, and newArray gives an array of null
	 * slots of the requested size.
	 */
	public static final Parcelable.Creator<PlayerBattingData> CREATOR = new Creator<PlayerBattingData>() {
		
		@Override
		public PlayerBattingData[] newArray(int size) {
			return new PlayerBattingData[size];
		}
		
		@Override
		public PlayerBattingData createFromParcel(Parcel source) {
			return new PlayerBattingData(source);
		}
	};


}
