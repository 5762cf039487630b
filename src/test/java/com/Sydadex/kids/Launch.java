/*
 * Plays a user session scripted in the "steps" system property, with steps separated by ';'.
 * "FMenu" or "ScoreScreen" opens that screen and replaces the current one. "id=value" sets the
 * widget with that resource name. Any other step clicks the view with that text. After each step
 * except typing, it drains the main looper and prints the widget values, the latest toast, the
 * finishing state and the stored preferences.
 */
package com.Sydadex.kids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric hosts the screens and this class plays the user (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Activity screen = null;
		// An example script is "FMenu;EPassword=pw;Save". A screen step must come first, since
		// screen starts out null.
		for (String step : System.getProperty("steps", "FMenu").split(";")) {
			if (step.equals("FMenu")) {
				screen = Robolectric.buildActivity(FMenu.class).setup().get();
			} else if (step.equals("ScoreScreen")) {
				// The "score" property defaults to "0". A non-numeric value throws
				// NumberFormatException.
				Intent intent = new Intent().putExtra("Score", Integer.parseInt(System.getProperty("score", "0")));
				screen = Robolectric.buildActivity(ScoreScreen.class, intent).setup().get();
			} else if (step.contains("=")) {
				// The limit of 2 keeps any later '=' inside the typed value.
				String[] typed = step.split("=", 2);
				View view = screen.findViewById(screen.getResources().getIdentifier(typed[0], "id", screen.getPackageName()));
				if (view instanceof NumberPicker) {
					((NumberPicker) view).setValue(Integer.parseInt(typed[1]));
				} else if (view instanceof SeekBar) {
					((SeekBar) view).setProgress(Integer.parseInt(typed[1]));
				} else {
					((TextView) view).setText(typed[1]);
				}
				// Typing prints nothing. The value shows in the printout after the next step.
				continue;
			} else {
				FMenuTest.click(screen, step);
			}
			// Runs work posted to the main thread, such as a finished ad load, before the state is
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("== " + step);
			print(screen, (ViewGroup) screen.findViewById(android.R.id.content));
			// This is the latest toast of the whole run, so it may come from an earlier step.
			String toast = ShadowToast.getTextOfLatestToast();
			System.out.println("toast: " + (toast == null ? "none" : toast));
			System.out.println("closed: " + screen.isFinishing());
			System.out.println("userdetails: " + new TreeMap<>(screen.getSharedPreferences("userdetails", 0).getAll()));
		}
	}

	/**
	 * A view with an id is printed by its resource name and is not descended into. Only groups
	 * without an id are walked. Each printed view must be a NumberPicker, a SeekBar or a TextView.
	 */
	private static void print(Activity screen, ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View view = group.getChildAt(i);
			if (view.getId() != View.NO_ID) {
				Object value = view instanceof NumberPicker ? ((NumberPicker) view).getValue()
						: view instanceof SeekBar ? ((SeekBar) view).getProgress() : ((TextView) view).getText();
				System.out.println(screen.getResources().getResourceEntryName(view.getId()) + ": " + value);
			} else if (view instanceof ViewGroup) {
				print(screen, (ViewGroup) view);
			}
		}
	}
}
