/*
 * Checks the LandingActivity tiles. A tile's icon and its label must both start the same screen.
 * Offline, the tiles that need the network start nothing and show the connectivity alert, while
 * the team tile still opens.
 */
package com.tcs.ipl.rrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void eachTileByIconAndLabelOpensItsScreen() {
		Activity home = Robolectric.buildActivity(LandingActivity.class).setup().get();
		// Row i holds the icon and label ids and screens[i] is the activity both must start, so
		// the two arrays must keep the same length and order; the info row has an icon only.
		int[][] tiles = { { R.id.ibTeam, R.id.tTeam }, { R.id.ibSchedule, R.id.tSchedule },
				{ R.id.ibLeagueStandings, R.id.tLeagueStandings }, { R.id.ibMedia, R.id.tMedia },
				{ R.id.ibSocial, R.id.tSocial }, { R.id.ibLiveScore, R.id.tLiveScore }, { R.id.ibInfo } };
		Class<?>[] screens = { PlayersList.class, Schedule.class, LeagueStandings.class, Media.class, Share.class,
				Score.class, InfoActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			for (int id : tiles[i]) {
				home.findViewById(id).performClick();
				assertEquals(screens[i].getName(), TestSupport.nextStarted(home));
			}
		}
	}

	@Test
	public void offlineMediaSocialAndScoreShowNoConnection() {
		TestSupport.offline();
		Activity home = Robolectric.buildActivity(LandingActivity.class).setup().get();
		// The Media label and the Social and Live Score icons are tried, covering both kinds of
		// tile view while offline.
		for (int id : new int[] { R.id.tMedia, R.id.ibSocial, R.id.ibLiveScore }) {
			home.findViewById(id).performClick();
			assertNull(TestSupport.nextStarted(home));
			assertEquals(home.getString(R.string.no_internet_connectivity), TestSupport.alertMessage());
		}
		// The team screen needs no connection, so it must still open offline.
		home.findViewById(R.id.ibTeam).performClick();
		assertEquals(PlayersList.class.getName(), TestSupport.nextStarted(home));
	}
}
