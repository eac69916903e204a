/*
 * Robolectric check of the squad list: PlayersList is built with no server started for it, its
 * three rows are bound by the adapter, and the captain's row shows an extra "Captain" label that
 * other rows hide. Tapping a row must start PlayerDetails with the Player object as the
 * "playerObj" extra.
 */
package com.tcs.ipl.rrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tcs.ipl.rrl.beans.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquadTest {

	/**
	 * Throws ClassCastException if the view with that id is not a TextView.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsBundledSquadAndOpensProfile() {
		Activity squad = Robolectric.buildActivity(PlayersList.class).setup().get();
		// Runs the main-thread work queued during setup, so the adapter holds the list before it
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) squad.findViewById(R.id.lPlayerList);
		ListAdapter adapter = list.getAdapter();
		assertEquals(3, adapter.getCount());

		// Each getView call with null builds a new row, so rows are checked one by one and never
		// recycled.
		View captain = adapter.getView(0, null, list);
		assertEquals("19", text(captain, R.id.tPlayerNumber));
		assertEquals("Rahul Dravid", text(captain, R.id.tPlayerName));
		assertEquals("Batsman", text(captain, R.id.tPlayerRole));
		assertEquals("Captain", text(captain, R.id.tPlayerExtraInfo));
		assertNotNull(((ImageView) captain.findViewById(R.id.iPlayerPicture)).getDrawable());

		View other = adapter.getView(1, null, list);
		assertEquals("33", text(other, R.id.tPlayerNumber));
		// GONE, not just empty, so the label takes no space on other players' rows.
		assertEquals(View.GONE, other.findViewById(R.id.tPlayerExtraInfo).getVisibility());

		// The row comes from getView and is not attached to the list, so only its own click
		// listener can start the profile.
		other.performClick();
		Intent profile = shadowOf(squad).getNextStartedActivity();
		assertEquals(PlayerDetails.class.getName(), profile.getComponent().getClassName());
		assertEquals("Shane Watson", ((Player) profile.getSerializableExtra("playerObj")).getFullName());
	}
}
