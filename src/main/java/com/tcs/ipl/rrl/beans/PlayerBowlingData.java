/*
 * Carries one player's bowling figures for a given match type as strings and moves them across
 * Android component boundaries through a Parcel. writeToParcel writes fifteen fields in a fixed
 * order, and the private constructor, reached through CREATOR, reads them back in that order, so
 * the two must change together. The public static strings hold key names, one for each stat field
 * plus a type key.
 */
package com.tcs.ipl.rrl.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bean class for player bowling details.
 * Bean class implements Parcelable interface.
 * 
 */


public class PlayerBowlingData implements Parcelable{
	/**
	 * Unlike the batting bean, these fields have no initial value. Any getter whose setter was
	 * never called returns null, and that null survives a Parcel round trip.
	 */
	private String mat;
	private String inns;
	private String balls;
	private String runs;
	private String wkts;
	private String ave;
	private String bbi;
	private String bbm;
	private String econ;
	private String sr;
	private String w4;
	private String w5;
	private String w10;
	private String subType;
	private String matchType;
	
	public static String mat_tag = "mat";
	public static String inns_tag = "inns";
	public static String balls_tag = "balls";
	public static String runs_tag = "run";
	public static String wkts_tag = "wkts";
	public static String ave_tag = "ave";
	public static String bbi_tag = "bbi";
	public static String bbm_tag = "bbm";
	public static String econ_tag = "econ";
	public static String sr_tag = "sr";
	public static String w4_tag = "w4";
	public static String w5_tag = "w5";
	public static String w10_tag = "w10";
	public static String type = "type";
	/**
	 * Android finds this field by name when unparcelling. createFromParcel hands the Parcel to the
	 * private constructor, and newArray returns an array of null slots.
	 */
	public static final Parcelable.Creator<PlayerBowlingData> CREATOR  = new Creator<PlayerBowlingData>() {
		
		@Override
		public PlayerBowlingData[] newArray(int size) {
			return new PlayerBowlingData[size];
		}
		
		@Override
		public PlayerBowlingData createFromParcel(Parcel source) {
			return new PlayerBowlingData(source);
		}
	};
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

	public String getBalls() {
		return balls;
	}

	public void setBalls(String balls) {
		this.balls = balls;
	}

	public String getRuns() {
		return runs;
	}

	public void setRuns(String runs) {
		this.runs = runs;
	}

	public String getWkts() {
		return wkts;
	}

	public void setWkts(String wkts) {
		this.wkts = wkts;
	}

	public String getAve() {
		return ave;
	}

	public void setAve(String ave) {
		this.ave = ave;
	}

	public String getBbi() {
		return bbi;
	}

	public void setBbi(String bbi) {
		this.bbi = bbi;
	}

	public String getBbm() {
		return bbm;
	}

	public void setBbm(String bbm) {
		this.bbm = bbm;
	}

	public String getEcon() {
		return econ;
	}

	public void setEcon(String econ) {
		this.econ = econ;
	}

	public String getSr() {
		return sr;
	}

	public void setSr(String sr) {
		this.sr = sr;
	}

	public String getW4() {
		return w4;
	}

	public void setW4(String w4) {
		this.w4 = w4;
	}

	public String getW5() {
		return w5;
	}

	public void setW5(String w5) {
		this.w5 = w5;
	}

	public String getW10() {
		return w10;
	}

	public void setW10(String w10) {
		this.w10 = w10;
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
	
	
	public PlayerBowlingData(){}
	/**
	 * Reads in the same order writeToParcel writes, from mat, inns, balls, runs and wkts through
	 * to matchType. Moving one read shifts every later value into the wrong field.
	 */
	private PlayerBowlingData(Parcel src){
		this.setMat(src.readString());
		this.setInns(src.readString());
		this.setBalls(src.readString());
		this.setRuns(src.readString());
		this.setWkts(src.readString());
		this.setAve(src.readString());
		this.setBbi(src.readString());
		this.setBbm(src.readString());
		this.setEcon(src.readString());
		this.setSr(src.readString());
		this.setW4(src.readString());
		this.setW5(src.readString());
		this.setW10(src.readString());
		this.setSubType(src.readString());
		this.setMatchType(src.readString());
	}
	
	/**
	 * 0 means the written data contains no file descriptors, only strings.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is not used. Each field is written with writeString, which accepts null, so unset
	 * fields are written as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.getMat());
		dest.writeString(this.getInns());
		dest.writeString(this.getBalls());
		dest.writeString(this.getRuns());
		dest.writeString(this.getWkts());
		dest.writeString(this.getAve());
		dest.writeString(this.getBbi());
		dest.writeString(this.getBbm());
		dest.writeString(this.getEcon());
		dest.writeString(this.getSr());
		dest.writeString(this.getW4());
		dest.writeString(this.getW5());
		dest.writeString(this.getW10());	
		dest.writeString(this.getSubType());
		dest.writeString(this.getMatchType());
	}
	
}
