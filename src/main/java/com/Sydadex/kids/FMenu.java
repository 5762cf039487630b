/*
 * Shows a settings screen whose values live in the private "userdetails" preferences. On first
 * open it writes defaults, then fills the fields, number picker and seek bar from the stored
 * values. ResetScore, ResetPassword and SaveSettings each run the same password gate before
 * changing anything and then close the screen with finish(). The gate rejects an empty entry;
 * otherwise it passes when the entry equals the stored "GPassword" or when no non-empty password
 * is stored.
 */
package com.Sydadex.kids;

import android.app.Activity;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Toast;

public class FMenu extends Activity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fmenu);
		
		FontChangeCrawler fontChanger = new FontChangeCrawler(this.getAssets(),"fonts/acmesa.ttf");
		fontChanger.replaceFonts((ViewGroup)this.findViewById(android.R.id.content));
		
		EditText txtPassword = (EditText) findViewById(R.id.EPassword);
		EditText txtWPoints = (EditText) findViewById(R.id.EWPoints);
		EditText txtLPoints = (EditText) findViewById(R.id.ELPoints);
		EditText txtObjective = (EditText) findViewById(R.id.EObjective);
		EditText txtTotal = (EditText) findViewById(R.id.ETotal);
		NumberPicker npTime = (NumberPicker) findViewById(R.id.numberPicker);
		SeekBar sbSpeed = (SeekBar) findViewById(R.id.seekBar);
		final SharedPreferences sp= getSharedPreferences( "userdetails", MODE_PRIVATE);
        // A value of -1 can only come from the default, so it marks that "Wpoints" has never been
        // saved.
        Integer storedWPoints=sp.getInt("Wpoints", -1);
        // The range is set before setValue below, so the stored time (60 by default) falls inside
        // 20 to 300.
        npTime.setMinValue(20);
        npTime.setMaxValue(300);
        // First run: store the default settings
        if (storedWPoints==-1){
        	//Save all values
        	SharedPreferences.Editor edit=sp.edit();
        	// All the puts share one editor, and each commit writes the pending changes at once.
        	edit.putInt("Wpoints", 3).commit();
        	edit.putInt("Lpoints", 1).commit();
        	edit.putInt("GTime", 60).commit();
        	edit.putString("GObjective", "").commit();
        	edit.putInt("GTotal", 0).commit();
        	edit.putString("GPassowrd", "").commit();
        	edit.putFloat("TSpeed", 100).commit();
        };
        // These reads run after the first-run block, so on a first open they show the defaults
        // just written (3, 1, 60, "", 0 and 100).
        txtWPoints.setText(String.valueOf(sp.getInt("Wpoints", -1)));
	    txtLPoints.setText(String.valueOf(sp.getInt("Lpoints", -1)));
	    txtObjective.setText(sp.getString("GObjective", ""));
	    npTime.setValue(sp.getInt("GTime",60));
	    txtTotal.setText(String.valueOf(sp.getInt("GTotal", -1)));
	    // Speed is kept as a float but the seek bar takes an int, so 100.0 becomes progress 100.
	    sbSpeed.setProgress((int)sp.getFloat("TSpeed", 100));
	}
	/**
	 * Zeroes the stored "GTotal" once the password gate passes, then closes the screen; for
	 * example, with "abc" stored, an entry of "abd" only shows "Wrong Password".
	 */
	public void ResetScore (View view){
		final SharedPreferences sp= getSharedPreferences( "userdetails", MODE_PRIVATE);
        SharedPreferences.Editor edit=sp.edit();
        EditText txtPassword = (EditText) findViewById(R.id.EPassword);
        if (txtPassword.getText().toString().equals("")) {
        	Toast.makeText(this, "Please enter a password", Toast.LENGTH_LONG).show();
        	return;
         }
        // The inner check lets any non-empty entry through when the stored password is empty or
        // absent.
        if (!txtPassword.getText().toString().equals(sp.getString("GPassword", ""))) {
        	if (!sp.getString("GPassword", "").equals("")) {
            Toast.makeText(this, "Wrong Password", Toast.LENGTH_LONG).show();
            return;
        	}//third if
        }//second if closing
        edit.putInt("GTotal", 0).commit();
        finish();
	}
	
	/**
	 * Deletes "GPassword" after the gate passes, so from then on any non-empty entry passes the
	 * gate.
	 */
	public void ResetPassword (View view){
		final SharedPreferences sp= getSharedPreferences( "userdetails", MODE_PRIVATE);
        SharedPreferences.Editor edit=sp.edit();
        EditText txtPassword = (EditText) findViewById(R.id.EPassword);
        if (txtPassword.getText().toString().equals("")) {
        	Toast.makeText(this, "Please enter a password", Toast.LENGTH_LONG).show();
        	return;
         }
        if (!txtPassword.getText().toString().equals(sp.getString("GPassword", ""))) {
        	if (!sp.getString("GPassword", "").equals("")) {
            Toast.makeText(this, "Wrong Password", Toast.LENGTH_LONG).show();
            return;
        	}//third if
        }//second if closing
		edit.remove("GPassword");
		edit.commit();
        finish();
	}
	
	/**
	 * After the gate and a parse of both point fields, writes points, time, objective and speed;
	 * "GTotal" is not touched here.
	 */
	public void SaveSettings(View view) {
		final SharedPreferences sp= getSharedPreferences( "userdetails", MODE_PRIVATE);
        SharedPreferences.Editor edit=sp.edit();
        EditText txtPassword = (EditText) findViewById(R.id.EPassword);
        if (txtPassword.getText().toString().equals("")) {
        	Toast.makeText(this, "Please enter a password", Toast.LENGTH_LONG).show();
        	return;
         }
        if (!txtPassword.getText().toString().equals(sp.getString("GPassword", ""))) {
        	if (!sp.getString("GPassword", "").equals("")) {
            Toast.makeText(this, "Wrong Password", Toast.LENGTH_LONG).show();
            return;
        	}//third if
        }//second if closing
       //save the settings
        EditText txtWPoints = (EditText) findViewById(R.id.EWPoints);
		EditText txtLPoints = (EditText) findViewById(R.id.ELPoints);
		EditText txtObjective = (EditText) findViewById(R.id.EObjective);
		NumberPicker npTime = (NumberPicker) findViewById(R.id.numberPicker);
		SeekBar sbSpeed = (SeekBar) findViewById(R.id.seekBar);
        // Points that are empty or not a whole number keep the screen open and write nothing.
        int wPoints, lPoints;
        // Both fields must parse before anything is written, so entries such as "3.5", "" or "abc"
        // leave every stored value unchanged.
        try {
        	wPoints = Integer.parseInt(txtWPoints.getText().toString());
        	lPoints = Integer.parseInt(txtLPoints.getText().toString());
        } catch (NumberFormatException e) {
        	Toast.makeText(this, "Please enter the points", Toast.LENGTH_LONG).show();
        	return;
        }
        edit.putInt("Wpoints", wPoints).commit();
        edit.putInt("Lpoints", lPoints).commit();
        edit.putInt("GTime", npTime.getValue()).commit();
        edit.putString("GObjective", txtObjective.getText().toString()).commit();
        // The int progress is widened to float to match the "TSpeed" key read in onCreate.
        edit.putFloat("TSpeed", sbSpeed.getProgress()).commit();
        if (sp.getString("GPassword", "")=="") {
        	edit.putString("GPassword", txtPassword.getText().toString()).commit();
        }
        finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		// The settings item is consumed here with no action taken.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without adding items leaves the menu with nothing from this class.
		return true;
	}

	/**
	 * A placeholder fragment.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}
	}

}
