/*
 * Pulls a player's career statistics out of an XML stream into two lists, one of batting rows and
 * one of bowling rows. parse walks the document once. A statistics element whose type attribute
 * names batting or bowling switches the parser into that mode and starts a fresh list. Each format
 * element inside it whose type mentions IPL or T20 opens a row, the row's child elements fill its
 * fields, and the closing format tag appends the row. The LastUpdated element's date and time
 * attributes are kept alongside; on a new parser, a list stays null if the stream has no section
 * of that type.
 */
package com.tcs.ipl.rrl.parsers;

import com.tcs.ipl.rrl.beans.PlayerBattingData;
import com.tcs.ipl.rrl.beans.PlayerBowlingData;
import com.tcs.ipl.rrl.utility.HelpingMethods;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PlayerBattingBowlingParser {

	public static final String IPL_AGG = "IPL Aggregate";
	/**
	 * Tag and attribute names are matched case-insensitively in parse, and the two statistics
	 * values select which list a section fills.
	 */
	private static String statistics_tag = "statistics";
	private static String last_updated_tag = "LastUpdated";
	private static String date_prop = "date";
	private static String time_prop = "time";
	private static String statistics_batting = "Batting/Fielding";
	private static String statistics_bowling = "Bowling";
	private static String subTypeMatch_tag = "format";
	private static String type = "type";
	/**
	 * Markers searched for inside a format element's type attribute; IPL, INTERNATIONAL and
	 * DOMESTIC are also the match types stored on each row.
	 */
	public static String IPL = "IPL";
	public static String T20I = "T20I";
	public static String T20 = "T20";
	public static String INTERNATIONAL = "INTERNATIONAL";
	public static String DOMESTIC = "DOMESTIC";

	/**
	 * Taken from the date and time attributes of LastUpdated, and null if the element or attribute
	 * is missing.
	 */
	private String updateDate;
	private String updateTime;

	// boolean to represent if match is identified or not
	private boolean matchIdentified = false;

	// data variable declaration
	private ArrayList<PlayerBattingData> playerBattingDataList = null;
	private ArrayList<PlayerBowlingData> playerBowlingDataList = null;

	/**
	 * Mode flags set by an opening statistics tag and cleared by its closing tag. Batting is
	 * checked first, so if both were set, only batting tags would be read.
	 */
	private boolean isBatting = false;
	private boolean isBowling = false;

	public PlayerBattingBowlingParser() {

	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public ArrayList<PlayerBattingData> getPlayerBattingDataList() {
		return playerBattingDataList;
	}

	public void setPlayerBattingDataList(
			ArrayList<PlayerBattingData> playerBattingDataList) {
		this.playerBattingDataList = playerBattingDataList;
	}

	public ArrayList<PlayerBowlingData> getPlayerBowlingDataList() {
		return playerBowlingDataList;
	}

	public void setPlayerBowlingDataList(
			ArrayList<PlayerBowlingData> playerBowlingDataList) {
		this.playerBowlingDataList = playerBowlingDataList;
	}

	/**
	 * Reads the whole stream in a single pass, replacing a list for each statistics section found.
	 * State lives in instance fields, including matchIdentified, which is not reset here, so a
	 * fresh instance per stream avoids carry-over. Malformed XML or a read error stops the loop
	 * and leaves whatever rows were already added.
	 */
	public void parse(InputStream is) {
		PlayerBattingData playerBattingData = null;
		PlayerBowlingData playerBowlingData = null;

		try {

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();

			// A null encoding lets the pull parser detect the encoding from the stream itself.
			parser.setInput(is, null);

			int eventType = parser.getEventType();

			// Each pass handles the current event and then advances with next(). A child value
			// read with nextText() has already moved the parser to that child's end tag, which
			// next() then steps past.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// Start Document
					break;
				case XmlPullParser.START_TAG:
					String tagName = parser.getName();
					if (tagName.equalsIgnoreCase(last_updated_tag)) {
						updateDate = parser.getAttributeValue(null, date_prop);
						updateTime = parser.getAttributeValue(null, time_prop);
					}

					// A second section of the same type creates a new list, dropping the rows
					// collected by the first.
					if (tagName.equalsIgnoreCase(statistics_tag)) {
						String statType = parser.getAttributeValue(null, type);
						if (statType.equalsIgnoreCase(statistics_batting)) {
							isBatting = true;
							playerBattingDataList = new ArrayList<PlayerBattingData>();
						} else if (statType.equalsIgnoreCase(statistics_bowling)) {
							isBowling = true;
							playerBowlingDataList = new ArrayList<PlayerBowlingData>();
						}
					}

					// extract batting
					if (isBatting) {

						// The format element's type attribute decides whether this block is kept.
						// Any type without IPL or T20 leaves matchIdentified false, so its
						// children are skipped and nothing is added at its end tag.
						if (tagName.equalsIgnoreCase(subTypeMatch_tag)) {
							String type = parser.getAttributeValue(null,
									PlayerBattingData.type);
							// T20I contains T20, so only the order below separates them: IPL is
							// tested first, then T20I, then plain T20. For example, "IPL" gives
							// IPL, "T20Is" gives INTERNATIONAL and "Other T20s" gives DOMESTIC.
							if (type.contains(IPL) || type.contains(T20I)
									|| type.contains(T20)) {
								matchIdentified = true;
								playerBattingData = new PlayerBattingData();

								// set IPL, International or Domestic
								if (type.contains(IPL)) {
									playerBattingData.setMatchType(IPL);
								} else if (type.contains(T20I)) {
									playerBattingData.setMatchType(INTERNATIONAL);
								} else if (type.contains(T20)) {
									playerBattingData.setMatchType(DOMESTIC);
								}

							}

							// Keeps the full attribute text as given, whereas bowling rows strip
							// it with removeWhiteLineChars.
							if (matchIdentified) {
								playerBattingData.setSubType(type);
							}
						}

						else {
							// Each recognised child tag's text is cleaned with
							// removeWhiteLineChars and stored on the open row, and unknown tags
							// are ignored. An exception while reading one value, such as nextText
							// meeting a nested element, is printed and parsing goes on.
							try {
								if (matchIdentified) {
									if (tagName
											.equalsIgnoreCase(PlayerBattingData.mat_tag)) {
										playerBattingData
												.setMat(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBattingData.inns_tag)) {
										playerBattingData
												.setInns(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBattingData.no_tag)) {
										playerBattingData
												.setNo(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBattingData.runs_tag)) {
										playerBattingData
												.setRuns(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBattingData.hs_tag)) {
										playerBattingData.setHs(HelpingMethods
												.removeWhiteLineChars(parser
														.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBattingData.ave_tag)) {
										playerBattingData
												.setAve(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBattingData.bf_tag)) {
										playerBattingData.setBf(HelpingMethods
												.removeWhiteLineChars(parser
														.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBattingData.sr_tag)) {
										playerBattingData.setSr(HelpingMethods
												.removeWhiteLineChars(parser
														.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBattingData.hundred_tag)) {
										playerBattingData
												.setHundred(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBattingData.fifty_tag)) {
										playerBattingData
												.setFifty(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBattingData.fours_tag)) {
										playerBattingData
												.setFours(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBattingData.sixs_tag)) {
										playerBattingData
												.setSixs(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBattingData.st_tag)) {
										playerBattingData.setSt(HelpingMethods
												.removeWhiteLineChars(parser
														.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBattingData.ct_tag)) {
										playerBattingData.setCt(HelpingMethods
												.removeWhiteLineChars(parser
														.nextText()));
									}

								}

							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					} else if (isBowling) {
						// to extract bowling records

						if (tagName.equalsIgnoreCase(subTypeMatch_tag)) {
							String type = parser.getAttributeValue(null,
									PlayerBowlingData.type);

							// Same classification as for batting, with the T20I test placed before
							// T20 because T20I also contains T20.
							if (type.contains(IPL) || type.contains(T20I)
									|| type.contains(T20)) {
								matchIdentified = true;
								playerBowlingData = new PlayerBowlingData();

								// set IPL, International or Domestic
								if (type.contains(IPL)) {
									playerBowlingData.setMatchType(IPL);
								} else if (type.contains(T20I)) {
									playerBowlingData
											.setMatchType(INTERNATIONAL);
								} else if (type.contains(T20)) {
									playerBowlingData.setMatchType(DOMESTIC);
								}
							}

							if (matchIdentified) {
								playerBowlingData.setSubType(HelpingMethods
										.removeWhiteLineChars(type));
							}

						} else {
							// Here the matchIdentified check sits outside the try, but as for
							// batting, child values are read only while a matching format is open.
							if (matchIdentified) {
								try {
									if (tagName
											.equalsIgnoreCase(PlayerBowlingData.mat_tag)) {
										playerBowlingData
												.setMat(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBowlingData.inns_tag)) {
										playerBowlingData
												.setInns(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBowlingData.balls_tag)) {
										playerBowlingData
												.setBalls(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBowlingData.runs_tag)) {
										playerBowlingData
												.setRuns(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBowlingData.wkts_tag)) {
										playerBowlingData
												.setWkts(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBowlingData.ave_tag)) {
										playerBowlingData
												.setAve(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBowlingData.bbi_tag)) {
										playerBowlingData
												.setBbi(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBowlingData.sr_tag)) {
										playerBowlingData.setSr(HelpingMethods
												.removeWhiteLineChars(parser
														.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBowlingData.bbm_tag)) {
										playerBowlingData
												.setBbm(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBowlingData.econ_tag)) {
										playerBowlingData
												.setEcon(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBowlingData.w4_tag)) {
										playerBowlingData.setW4(HelpingMethods
												.removeWhiteLineChars(parser
														.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBowlingData.w5_tag)) {
										playerBowlingData.setW5(HelpingMethods
												.removeWhiteLineChars(parser
														.nextText()));
									} else if (tagName
											.equalsIgnoreCase(PlayerBowlingData.w10_tag)) {
										playerBowlingData
												.setW10(HelpingMethods
														.removeWhiteLineChars(parser
																.nextText()));
									}

								} catch (Exception e) {
									e.printStackTrace();
								}
							}

						}
					}
					break;

				case XmlPullParser.END_TAG:
					tagName = parser.getName();
					// Closing format commits the open row to whichever mode is active and resets
					// matchIdentified, so the children of the next format are ignored until it
					// also matches.
					if (tagName.equalsIgnoreCase(subTypeMatch_tag)) {
						if (matchIdentified) {
							matchIdentified = false;
							if (isBatting) {
								playerBattingDataList.add(playerBattingData);
								playerBattingData = null;

							} else if (isBowling) {
								playerBowlingDataList.add(playerBowlingData);
								playerBowlingData = null;
							}
						}
					} else if (tagName.equalsIgnoreCase(statistics_tag)) {
						// Clears only one mode per closing statistics tag, batting first, so
						// sections of the two types are not handled as nested.
						if (isBatting) {
							isBatting = false;
						} else if (isBowling) {
							isBowling = false;
						}
					}
					break;
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			// malformed input ends parsing silently
		} catch (IOException e) {
			// read errors end parsing silently
		}

	}
}
