/*
 * Feeds small hand-written JSON and XML strings to the app's parsers and checks what each keeps,
 * drops or reshapes. The cases are player lists, per-format statistics, result and standings JSON
 * with a status object, live score XML and RSS news items. stream() turns a string into UTF-8
 * bytes for the XML parsers.
 */
package com.tcs.ipl.rrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.tcs.ipl.rrl.beans.LeagueStandingUpdate;
import com.tcs.ipl.rrl.beans.MatchData;
import com.tcs.ipl.rrl.beans.NewsBean;
import com.tcs.ipl.rrl.beans.Player;
import com.tcs.ipl.rrl.beans.PlayerBattingData;
import com.tcs.ipl.rrl.beans.ResultWeatherBean;
import com.tcs.ipl.rrl.parsers.NewsXmlHandler;
import com.tcs.ipl.rrl.parsers.PlayerBattingBowlingParser;
import com.tcs.ipl.rrl.parsers.PlayersListParser;
import com.tcs.ipl.rrl.parsers.ScoreParser;
import com.tcs.ipl.rrl.parsers.SearchRunner;
import com.tcs.ipl.rrl.utility.CustomException;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

	static ByteArrayInputStream stream(String text) {
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void playersListNeedsItsArray() throws Exception {
		// Without a "player_list" key the parser returns null, not an empty list. Entries that
		// lack fields still become Player objects, with null for what is missing.
		assertNull(PlayersListParser.parsePlayerJson("{\"players\":[]}"));
		ArrayList<Player> players = PlayersListParser
				.parsePlayerJson("{\"player_list\":[{\"name\":\"A\",\"player_number\":\"7\"},{\"role\":\"Bowler\"}]}");
		assertEquals(2, players.size());
		assertEquals("7", players.get(0).getPlayerNumber());
		assertNull(players.get(1).getFullName());
	}

	@Test
	public void statisticsKeepOnlyIplAndT20FormatsPerSection() {
		PlayerBattingBowlingParser parser = new PlayerBattingBowlingParser();
		// Of the four batting formats, "IPL 2012" becomes IPL, "T20Is" becomes INTERNATIONAL and
		// "T20s" becomes DOMESTIC with its sub-type kept, while "ODIs" is dropped, leaving 3. The
		// bowling section keeps its single IPL entry.
		parser.parse(stream("<p><LastUpdated date=\"D\" time=\"T\"/>"
				+ "<statistics type=\"Batting/Fielding\"><format type=\"IPL 2012\"><runs>10</runs></format>"
				+ "<format type=\"ODIs\"><runs>99</runs></format><format type=\"T20Is\"><runs>20</runs></format>"
				+ "<format type=\"T20s\"><runs>30</runs></format></statistics>"
				+ "<statistics type=\"Bowling\"><format type=\"IPL 2012\"><run>5</run><wkts>2</wkts></format></statistics></p>"));
		assertEquals("D", parser.getUpdateDate());
		ArrayList<PlayerBattingData> batting = parser.getPlayerBattingDataList();
		assertEquals(3, batting.size());
		assertEquals("IPL 10", batting.get(0).getMatchType() + " " + batting.get(0).getRuns());
		assertEquals("INTERNATIONAL 20", batting.get(1).getMatchType() + " " + batting.get(1).getRuns());
		assertEquals("DOMESTIC T20s", batting.get(2).getMatchType() + " " + batting.get(2).getSubType());
		assertEquals(1, parser.getPlayerBowlingDataList().size());
		assertEquals("5 2", parser.getPlayerBowlingDataList().get(0).getRuns() + " "
				+ parser.getPlayerBowlingDataList().get(0).getWkts());
	}

	@Test
	public void resultAndStandingsFollowTheStatusRule() throws Exception {
		SearchRunner runner = new SearchRunner();
		try {
			// A status with code "0" throws CustomException carrying the status msg as its
			// details.
			runner.parseResultJson("{\"status\":{\"code\":\"0\",\"msg\":\"No match\"}}");
			fail();
		} catch (CustomException e) {
			assertEquals("No match", e.getDetails());
		}
		// JSON with no status at all still parses: the result bean is null, but the weather is
		// read.
		ResultWeatherBean noStatus = runner.parseResultJson("{\"tempMax\":\"30\"}");
		assertNull(noStatus.getResultBean());
		assertEquals("30", noStatus.getWeather().getMaxTemp());
		try {
			// A standings status without a code also throws, again with its msg as the details.
			runner.parseLeagueStandingsJson("{\"status\":{\"msg\":\"Later\"}}");
			fail();
		} catch (CustomException e) {
			assertEquals("Later", e.getDetails());
		}
		// With code "1" both list entries are read; with no timestamp in the JSON, the timestamp
		// is null.
		LeagueStandingUpdate standings = runner.parseLeagueStandingsJson(
				"{\"status\":{\"code\":\"1\"},\"LeagueStandingList\":[{\"name\":\"A\"},{\"points\":\"2\"}]}");
		assertEquals(2, standings.getLeagueStandingsBeans().size());
		assertEquals("A", standings.getLeagueStandingsBeans().get(0).getName());
		assertNull(standings.getTimestamp());
	}

	@Test
	public void scoreTakesFirstInningsTotalsAndRoundsCompletedOvers() {
		// Overs of 9.6 come back as "10" and 2.6 as "3", since six balls complete an over. The
		// totals are taken from the innings numbered 1, even though it comes after innings 2 in
		// the document, and its 19.4 overs are kept as written.
		MatchData match = new ScoreParser().parse(stream("<s><match><state>Live</state></match><currentscores>"
				+ "<batteamovers>9.6</batteamovers><bowler><name>B</name><overs>2.6</overs></bowler>"
				+ "<batsman><name>A</name><runs>4</runs></batsman></currentscores>"
				+ "<innings inningsno=\"2\"><totalruns>50</totalruns></innings>"
				+ "<innings inningsno=\"1\"><totalruns>160</totalruns><totalovers>19.4</totalovers></innings></s>"));
		assertEquals("Live", match.getMatchState());
		assertEquals("10", match.getBattingTeamOvers());
		assertEquals("3", match.getBowlerList().get(0).getOvers());
		assertEquals("4", match.getBatsmanList().get(0).getRuns());
		assertEquals("160", match.getTotalRuns());
		assertEquals("19.4", match.getTotalOvers());
	}

	@Test
	public void newsItemWithUnreadableDateHasNoDate() throws Exception {
		NewsXmlHandler handler = new NewsXmlHandler();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		// An item whose pubDate cannot be read keeps its title and gets a null date.
		factory.newSAXParser().parse(stream("<rss><channel><item><title>Two</title><pubDate>soon</pubDate></item>"
				+ "</channel></rss>"), handler);
		ArrayList<NewsBean> news = handler.getNewsList();
		assertEquals("Two", news.get(0).getTitle());
		assertNull(news.get(0).getStrDate());
	}
}
