/*
 * Checks the settings screen against shared preferences "userdetails", with Robolectric hosting
 * the screen and typing into its fields. Each test seeds or reads stored values, opens FMenu,
 * fills fields, clicks a button found by its text, and checks the stored map, the latest toast and
 * whether the screen is finishing. Robolectric starts each test with a fresh application, so
 * stored values do not carry over between tests.
 */
package com.Sydadex.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FMenuTest {
	private final SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("userdetails", 0);

	/**
	 * Clicks the first view whose text contains the word. It throws IndexOutOfBoundsException when
	 * no view matches. Launch reuses this method for its click steps.
	 */
	static void click(Activity screen, String word) {
		ArrayList<View> found = new ArrayList<>();
		screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	private static FMenu open() {
		// setup() runs create, start and resume, so the screen has read the stored values before
		// the test sees it.
		return Robolectric.buildActivity(FMenu.class).setup().get();
	}

	private static TextView field(Activity screen, int id) {
		return (TextView) screen.findViewById(id);
	}

	private FMenu openWithPasswordTyped(String entry) {
		// commit() writes at once, so the stored values are in place before open() reads them.
		sp.edit().putInt("Wpoints", 3).putInt("GTotal", 9).putString("GPassword", "pw").commit();
		FMenu screen = open();
		field(screen, R.id.EPassword).setText(entry);
		return screen;
	}

	private static String shown(Activity screen) {
		NumberPicker picker = (NumberPicker) screen.findViewById(R.id.numberPicker);
		// Joins the values as "won lost objective total min-max:value progress". An empty
		// objective leaves two spaces, as in "3 1  0 20-300:60 100".
		return field(screen, R.id.EWPoints).getText() + " " + field(screen, R.id.ELPoints).getText() + " "
				+ field(screen, R.id.EObjective).getText() + " " + field(screen, R.id.ETotal).getText() + " "
				+ picker.getMinValue() + "-" + picker.getMaxValue() + ":" + picker.getValue() + " "
				+ ((SeekBar) screen.findViewById(R.id.seekBar)).getProgress();
	}

	@Test
	public void firstRunStoresAndShowsDefaultsThenWhatIsStored() {
		FMenu screen = open();
		// Sorting the keys in a TreeMap gives toString a fixed order, whatever order getAll
		// returns.
		assertEquals("{GObjective=, GPassowrd=, GTime=60, GTotal=0, Lpoints=1, TSpeed=100.0, Wpoints=3}",
				new TreeMap<>(sp.getAll()).toString());
		assertEquals("3 1  0 20-300:60 100", shown(screen));
		assertEquals("fonts/acmesa.ttf",
				shadowOf(field(screen, R.id.EObjective).getTypeface()).getFontDescription().getFamilyName());

		// Only these keys are overwritten, so Lpoints and GTotal still show their defaults of 1
		// and 0.
		sp.edit().putInt("Wpoints", 7).putString("GObjective", "Stars").putInt("GTime", 90).putFloat("TSpeed", 40).commit();
		assertEquals("7 1 Stars 0 20-300:90 40", shown(open()));
	}

	@Test
	public void saveWritesSettingsStoresTheFirstPasswordAndCloses() {
		FMenu screen = open();
		field(screen, R.id.EPassword).setText("pw");
		// With the points field empty, Save only shows a toast and stores nothing, not even the
		// typed password.
		field(screen, R.id.EWPoints).setText("");
		click(screen, "Save");
		assertEquals("Please enter the points", ShadowToast.getTextOfLatestToast());
		assertFalse(sp.contains("GPassword") || screen.isFinishing());
		field(screen, R.id.EWPoints).setText("5");
		field(screen, R.id.ELPoints).setText("2");
		field(screen, R.id.EObjective).setText("Win");
		((NumberPicker) screen.findViewById(R.id.numberPicker)).setValue(120);
		((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(40);
		click(screen, "Save");
		// GPassword appears only after a valid save. The picker value 120 and the progress 40 are
		// stored as GTime and TSpeed=40.0.
		assertEquals("{GObjective=Win, GPassowrd=, GPassword=pw, GTime=120, GTotal=0, Lpoints=2, TSpeed=40.0, Wpoints=5}",
				new TreeMap<>(sp.getAll()).toString());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void resetScoreSetsTotalToZeroAndCloses() {
		FMenu screen = openWithPasswordTyped("pw");
		click(screen, "Reset score");
		assertEquals(0, sp.getInt("GTotal", -1));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void resetPasswordRemovesItSoAnyEntryPassesAfterwards() {
		FMenu screen = openWithPasswordTyped("pw");
		click(screen, "Reset password");
		assertFalse(sp.contains("GPassword"));
		assertTrue(screen.isFinishing());

		// With no stored password, "other" is accepted and the score reset goes through.
		screen = open();
		field(screen, R.id.EPassword).setText("other");
		click(screen, "Reset score");
		assertEquals(0, sp.getInt("GTotal", -1));
	}

	@Test
	public void everyActionRejectsAnEmptyOrWrongPasswordAndWritesNothing() {
		// Covers three actions times two entries, six cases in all. The action name is the
		// assertion message, so a failure names the button.
		for (String word : new String[] {"Save", "Reset score", "Reset password"}) {
			for (String[] entry : new String[][] {{"", "Please enter a password"}, {"bad", "Wrong Password"}}) {
				FMenu screen = openWithPasswordTyped(entry[0]);
				field(screen, R.id.EWPoints).setText("8");
				click(screen, word);
				assertEquals(word, entry[1], ShadowToast.getTextOfLatestToast());
				// Only the three seeded keys remain, so neither opening over stored values nor the
				// rejected action wrote anything.
				assertEquals(word, "{GPassword=pw, GTotal=9, Wpoints=3}", new TreeMap<>(sp.getAll()).toString());
				assertFalse(word, screen.isFinishing());
			}
		}
	}
}
