package com.er.volumecontrol;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
	// Shared preferences file name
	private static final String PREF_NAME = "AndroidHivePref";
	
	// All Shared Preferences Keys
	private static final String IS_Rated = "isRate";
	
	// default rated value
	private static boolean defaultRate = false;
	
	// Shared Preferences
	SharedPreferences pref;
	
	// Editor for Shared preferences
	SharedPreferences.Editor editor;
	
	// Context
	Context _context;
	
	// Shared pref mode
	int PRIVATE_MODE = Context.MODE_PRIVATE;
	
	// Constructor
	public SessionManager(Context context){
		this._context = context;
		// Context.MODE_PRIVATE: only this app can read the preferences file.
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor = pref.edit();
	}
		
	
	/**
	 * Create login session
	 * */
	public void createLoginSession(){
		// Storing the default rated value
		editor.putBoolean(IS_Rated, defaultRate);
		
		// commit changes
		editor.commit();
	}
	
		
	
	/**
	 * Get stored session data
	 * */

	public boolean isRate() {
		// This stays false until setRated has stored a value; createLoginSession also stores
		// false.
		return pref.getBoolean(IS_Rated, defaultRate);
	}
	
	/**
	 * commit() writes to disk before returning, so the flag survives an immediate finish().
	 */
	public void setRated(boolean rated){
		editor.putBoolean(IS_Rated, rated);
		
		// commit changes
		editor.commit();
	}
	
}
