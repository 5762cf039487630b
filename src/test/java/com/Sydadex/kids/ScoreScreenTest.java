/*
 * Opens ScoreScreen with a Score extra of 42 and lets posted main-thread work finish. It then
 * checks the score text and its font, the fullscreen window flag, and the single "Ads" log line
 * written when the interstitial is shown.
 */
package com.Sydadex.kids;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScoreScreenTest {
	@Test
	public void showsTheScoreFullScreenAndTheLoadedInterstitial() {
		ScoreScreen screen = Robolectric.buildActivity(ScoreScreen.class, new Intent().putExtra("Score", 42)).setup().get();
		// InterstitialAd.loadAd posts its completion to the main looper, so the log line appears
		// only after this idle.
		shadowOf(Looper.getMainLooper()).idle();
		TextView score = (TextView) screen.findViewById(R.id.TScore);
		assertEquals("42", score.getText().toString());
		assertEquals("fonts/acmesa.ttf", shadowOf(score.getTypeface()).getFontDescription().getFamilyName());
		// The mask isolates the fullscreen bit, so other window flags do not affect the check.
		assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		// The request text comes from AdRequest.Builder: the adapter's simple name and its extras
		// bundle, then the child-directed flag.
		assertEquals("interstitial ca-app-pub-0000000000000000/0000000000 shown, request: "
				+ "AdMobAdapter Bundle[{max_ad_content_rating=G}], childDirected=true",
				ShadowLog.getLogsForTag("Ads").get(0).msg);
	}
}
