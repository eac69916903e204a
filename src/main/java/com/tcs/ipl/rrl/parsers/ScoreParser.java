/*
 * Reads a live-score XML stream with a pull parser and fills one MatchData with the match state
 * and status, the current-innings scores, each batsman's and bowler's figures, and the first
 * innings totals. parse walks the events once. Start tags set boolean section flags held in
 * fields, and those flags decide which element text goes to which setter. End tags clear the flags
 * and hand each finished Batsman or Bowler to the MatchData. Over counts pass through updateOvers
 * before they are stored, and because the flags live on the instance, parse calls on one
 * ScoreParser share them.
 */
package com.tcs.ipl.rrl.parsers;

import com.tcs.ipl.rrl.beans.Batsman;
import com.tcs.ipl.rrl.beans.Bowler;
import com.tcs.ipl.rrl.beans.MatchData;
import com.tcs.ipl.rrl.utility.HelpingMethods;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parses live score XML into a {@link MatchData}.
 */
public class ScoreParser {

	/**
	 * Element names the parser looks for, all compared case-insensitively; batsman and bowler both
	 * use "name" and "runs", so which object receives those values depends only on the section
	 * flags.
	 */
	private static String match_tag = "match",

	state_tag = "state",

	status_tag = "status",

	current_scores_tag = "currentscores",

	innings_tag = "innings",

	total_runs_tag = "totalruns",

	total_wickets_tag = "totalwickets",

	total_overs_tag = "totalovers",

	batting_team_tag = "batteamname",

	bowling_team_tag = "bwlteamname",

	batting_team_runs_tag = "batteamruns",

	batting_team_wkts_tag = "batteamwkts",

	batting_team_overs_tag = "batteamovers",

	batsman_tag = "batsman",

	batsman_name_tag = "name",

	batsman_runs_tag = "runs",

	batsman_balls_faced_tag = "ballsfaced",

	batsman_fours_tag = "fours",
			
	batsman_sixes_tag =  "sixes",

	bowler_tag = "bowler",

	bowler_name_tag = "name",

	bowler_overs_tag = "overs",

	bowler_maidens_tag = "maidens",

	bowler_runs_tag = "runs",

	bowler_wickets_tag = "wickets",

	required_runs_tag = "requiredruns",

	required_run_rate_tag = "requiredrunrate",

	remaining_balls_tag = "remainingballs",

	current_run_rate_tag = "currentrunrate",

	current_innings_no = "currentinningsno";

	/**
	 * Section flags, set when their start tag is seen and cleared at the matching end tag; parse
	 * never resets them, so values left by an earlier call on this instance carry into the next.
	 */
	private boolean 
	isInsideMatchTag=false,
	isInsideCurrentScoresTag=false,
	isInsideBatsmanTag=false,
	isInsideBowlerTag=false,
	isInsideInningsTag=false;

	// ///////////////////////////////////////
	// Parsing Methods
	// ///////////////////////////////////////

	// A completed over such as "4.6" is rounded up to the whole over count.
	private String updateOvers(String _overs) {
		// A null or empty value is returned as it came in.
		if (_overs != null && !_overs.equals("")) {
			// Only values containing ".6" change: "4.6" parses to 4.6, Math.ceil gives 5.0, and
			// the cast and concatenation give "5"; "4.3" is returned untouched.
			if (_overs.contains(".6")) {
				try {
					double d = Double.parseDouble(_overs);
					int i = (int) Math.ceil(d);
					_overs = i + "";
				} catch (Exception e) {
					// A value that contains ".6" but is not a number is returned unchanged after
					// the trace is printed.
					e.printStackTrace();
				}
			}
		}
		return _overs;
	}

	/**
	 * Always returns a MatchData and never null; on an XML or I/O error it returns whatever was
	 * filled in before the failure.
	 */
	public MatchData parse(InputStream is) {

		// local variables for parsing xml
		MatchData matchData = new MatchData();
		// Hold the entry being built between its batsman or bowler start tag and its end tag.
		Batsman batsman=null;
		Bowler bowler=null;

		try {
			XmlPullParserFactory mFactory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = mFactory.newPullParser();
			// A null encoding lets the pull parser work out the encoding from the stream.
			parser.setInput(is, null);

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				String tagName;

				switch (eventType) {
				case XmlPullParser.START_TAG:
					tagName = parser.getName();
					
					if (tagName.equalsIgnoreCase(match_tag)) {
						isInsideMatchTag = true;
					} else if(tagName.equalsIgnoreCase(current_scores_tag)){
						isInsideCurrentScoresTag = true;
					} else if(tagName.equalsIgnoreCase(innings_tag)){
						// Only an innings element whose inningsno attribute is exactly "1" opens
						// the totals section, so totals inside any other innings are ignored.
						String type = parser.getAttributeValue(null,"inningsno");
						if(type != null && type.equals("1")){
							isInsideInningsTag = true;
						}	
					}
					
					// The three sections are checked in this order and are exclusive: while inside
					// match, no current-scores or innings fields are read, and innings totals are
					// read only when neither of the other two is open.
					if(isInsideMatchTag){
						
						if (tagName.equalsIgnoreCase(state_tag)) {
							// nextText returns the element text and leaves the parser on that
							// element's end tag; the loop's next() then steps past it, so END_TAG
							// handling never sees these leaf elements.
							matchData.setMatchState(HelpingMethods.removeWhiteLineChars(parser.nextText()));
						} else if (tagName.equalsIgnoreCase(status_tag)) {
							matchData.setMatchStatus(HelpingMethods.removeWhiteLineChars(parser.nextText()));
						}
						
					} else if(isInsideCurrentScoresTag) {
						if (tagName.equalsIgnoreCase(current_innings_no)) {
							matchData.setInningNumber(HelpingMethods.removeWhiteLineChars(parser.nextText()));
						} else if (tagName.equalsIgnoreCase(batting_team_tag)) {
							matchData.setBattingTeamName(HelpingMethods.removeWhiteLineChars(parser.nextText()));
						} else if (tagName.equalsIgnoreCase(bowling_team_tag)) {
							matchData.setBowlingTeamName(HelpingMethods.removeWhiteLineChars(parser.nextText()));
						} else if (tagName
								.equalsIgnoreCase(batting_team_runs_tag)) {
							matchData.setBattingTeamRuns(HelpingMethods.removeWhiteLineChars(parser.nextText()));
						} else if (tagName
								.equalsIgnoreCase(batting_team_wkts_tag)) {
							matchData.setBattingTeamWkts(HelpingMethods.removeWhiteLineChars(parser.nextText()));
						} else if (tagName
								.equalsIgnoreCase(batting_team_overs_tag)) {
							matchData.setBattingTeamOvers(this
									.updateOvers(HelpingMethods.removeWhiteLineChars(parser.nextText())));
						} else if (tagName
								.equalsIgnoreCase(current_run_rate_tag)) {
							matchData.setRunRate(HelpingMethods.removeWhiteLineChars(parser.nextText()));
						} 
						else if (tagName
								.equalsIgnoreCase(required_run_rate_tag)) {
							matchData.setRequiredRunRate(HelpingMethods.removeWhiteLineChars(parser.nextText()));
						}
						 else if (tagName
								.equalsIgnoreCase(required_runs_tag)) {
							matchData.setRequiredRuns(HelpingMethods.removeWhiteLineChars(parser.nextText()));
						} else if (tagName
								.equalsIgnoreCase(remaining_balls_tag)) {
							matchData.setRemainingBalls(HelpingMethods.removeWhiteLineChars(parser.nextText()));
						} 
						
						// A batsman or bowler start tag creates a fresh object, and the following
						// child elements are written to it until its end tag.
						if (tagName.equalsIgnoreCase(batsman_tag)) {
							isInsideBatsmanTag=true;
							batsman = new Batsman();
						}
						else if (tagName.equalsIgnoreCase(bowler_tag)) {
							isInsideBowlerTag=true;
							bowler = new Bowler();
						}
						
						// Batsman is checked first, so if both flags were set, "name" and "runs"
						// would go to the batsman.
						if(isInsideBatsmanTag){
							if (tagName.equalsIgnoreCase(batsman_name_tag)) {
								batsman.setName(HelpingMethods.removeWhiteLineChars(parser.nextText()));
							} else if (tagName.equalsIgnoreCase(batsman_runs_tag)) {
								batsman.setRuns(HelpingMethods.removeWhiteLineChars(parser.nextText()));
							} else if (tagName
									.equalsIgnoreCase(batsman_balls_faced_tag)) {
								batsman.setBallsFaced(HelpingMethods.removeWhiteLineChars(parser.nextText()));
							} else if (tagName.equalsIgnoreCase(batsman_fours_tag)) {
								batsman.setFours(HelpingMethods.removeWhiteLineChars(parser.nextText()));
							}
							else if (tagName.equalsIgnoreCase(batsman_sixes_tag)) {
								batsman.setSixes(HelpingMethods.removeWhiteLineChars(parser.nextText()));
							}
						}else if(isInsideBowlerTag){
							if (tagName.equalsIgnoreCase(bowler_name_tag)) {
								bowler.setName(HelpingMethods.removeWhiteLineChars(parser.nextText()));
							} else if (tagName.equalsIgnoreCase(bowler_overs_tag)) {
								bowler.setOvers(this.updateOvers(HelpingMethods.removeWhiteLineChars(parser.nextText())));
							} else if (tagName
									.equalsIgnoreCase(bowler_maidens_tag)) {
								bowler.setMaidens(HelpingMethods.removeWhiteLineChars(parser.nextText()));
							} else if (tagName.equalsIgnoreCase(bowler_runs_tag)) {
								bowler.setRuns(HelpingMethods.removeWhiteLineChars(parser.nextText()));
							}
							else if (tagName.equalsIgnoreCase(bowler_wickets_tag)) {
								bowler.setWickets(HelpingMethods.removeWhiteLineChars(parser.nextText()));
							}
						}
						
					} else if(isInsideInningsTag){
						if (tagName.equalsIgnoreCase(total_runs_tag)) {
							matchData.setTotalRuns(HelpingMethods.removeWhiteLineChars(parser.nextText()));
						} else if (tagName.equalsIgnoreCase(total_overs_tag)) {
							matchData.setTotalOvers(this.updateOvers(HelpingMethods.removeWhiteLineChars(parser.nextText())));
						} else if (tagName
								.equalsIgnoreCase(total_wickets_tag)) {
							matchData.setTotalWkts(HelpingMethods.removeWhiteLineChars(parser.nextText()));
						}
					}
					
					break;

				case XmlPullParser.END_TAG:

					tagName = parser.getName();

					if (tagName.equalsIgnoreCase(match_tag)) {
						isInsideMatchTag = false;
					} else if(tagName.equalsIgnoreCase(current_scores_tag)){
						isInsideCurrentScoresTag=false;
					} else if(tagName.equalsIgnoreCase(innings_tag)){
						isInsideInningsTag=false;
					}
					
					// Finished entries are passed on only while currentscores is still open;
					// setting the reference to null afterwards leaves the next batsman or bowler
					// start tag to build a new object.
					if(isInsideCurrentScoresTag){
						if(isInsideBatsmanTag){
							if (tagName.equalsIgnoreCase(batsman_tag)) {
								isInsideBatsmanTag = false;
								matchData.setBatsmanList(batsman);
								
								batsman=null;
							}
						}
						if(isInsideBowlerTag){
							if (tagName.equalsIgnoreCase(bowler_tag)) {
								isInsideBowlerTag = false;
								matchData.setBowlerList(bowler);
								
								bowler=null;
								
							}
						}
						
					}
					break;
				default:
					break;
				}

				eventType = parser.next();
			}

			return matchData;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			return matchData;
		} catch (IOException e) {
			e.printStackTrace();
			return matchData;
		}
	}
}
