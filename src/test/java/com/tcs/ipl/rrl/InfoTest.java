/*
 * Tests InfoActivity's feedback button. It must build a mailto SENDTO intent carrying the
 * configured address and subject, and show a toast instead when no activity can take that intent.
 */
package com.tcs.ipl.rrl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

	@Test
	public void feedbackComposesMail() {
		Activity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
		// The heading shows the about string.
		assertEquals(info.getString(R.string.about), ((TextView) info.findViewById(R.id.tHeading)).getText().toString());
		info.findViewById(R.id.infofeedbackbutton).performClick();
		Intent mail = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:" + info.getString(R.string.info_email_id), mail.getDataString());
		assertEquals(info.getString(R.string.info_email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void feedbackWithoutMailAppToasts() {
		// With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
		// no activity resolves, so the screen must catch that and show the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Activity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
		info.findViewById(R.id.infofeedbackbutton).performClick();
		assertEquals("Sorry! no Email clients found.", ShadowToast.getTextOfLatestToast());
	}
}
