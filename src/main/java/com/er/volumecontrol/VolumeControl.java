/*
 * Shows six seek bars, one for each audio stream (system, music, notification, alarm, voice call,
 * ring), and keeps each in step with AudioManager: onCreate sets every bar's range and position
 * from its stream, then each bar's listener writes its progress back as that stream's volume.
 * onCreate also counts launches in the default shared preferences. The menu image opens the
 * options menu, whose items show an info dialog or call AboutBox.Show. The back key does not close
 * the screen directly: it runs Apprate, which asks SessionManager whether to show the rating
 * prompt and finishes the activity otherwise, and then asks RevMob for a fullscreen ad.
 */
package com.er.volumecontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.revmob.RevMob;

public class VolumeControl extends Activity implements View.OnClickListener {
	/**
	 * The menu icon; onClick matches on this exact reference to open the options menu.
	 */
	private ImageView imageView;
	/**
	 * Launch count, loaded from the default preferences and written back one higher on each
	 * onCreate.
	 */
	public int nAppHits;
	public int nCheckVal;
	/**
	 * Created in onCreate and used only by the back-key handler, so a back press needs onCreate to
	 * have run first.
	 */
	private RevMob revmob;
	private static String APPLICATION_ID = "YOUR_REVMOB_APP_ID";
	public static final String PREFS_NAMEERVC1 = "MyPrefsFileERVC1";

	/**
	 * Rebuilt on each Apprate call; the rating dialog's button handlers read this field when
	 * clicked.
	 */
	SessionManager session;
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.volumecontrol);
		revmob = RevMob.start(this, APPLICATION_ID);

		imageView = (ImageView) findViewById(R.id.imageMenu);
		imageView.setOnClickListener(this);		
		// Declared final so the six anonymous seek bar listeners below can capture it.
		final AudioManager oAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


		SharedPreferences app_preferences = PreferenceManager
				.getDefaultSharedPreferences(this);

		// Each stream gets a max and a current level; the matching bar uses the max as its range
		// and the current level as its start.
		int maxSystemVol = oAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
		int curSystemVol = oAudioManager
				.getStreamVolume(AudioManager.STREAM_SYSTEM);

		int maxMusicVol = oAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int curMusicVol = oAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);

		int maxNotificationVol = oAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
		int curNotificationVol = oAudioManager
				.getStreamVolume(AudioManager.STREAM_NOTIFICATION);

		int maxAlarmVol = oAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_ALARM);
		int curAlarmVol = oAudioManager
				.getStreamVolume(AudioManager.STREAM_ALARM);

		int maxIncallVol = oAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
		int curIncallVol = oAudioManager
				.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

		int maxPhoneRingVol = oAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_RING);
		int curPhoneRingVol = oAudioManager
				.getStreamVolume(AudioManager.STREAM_RING);

		SeekBar volSystem = (SeekBar) findViewById(R.id.volbar);
		SeekBar volMusic = (SeekBar) findViewById(R.id.volbar1);
		SeekBar volNotification = (SeekBar) findViewById(R.id.volbar2);
		SeekBar volAlarm = (SeekBar) findViewById(R.id.volbar3);
		SeekBar volIncall = (SeekBar) findViewById(R.id.volbar4);
		SeekBar volPhoneRing = (SeekBar) findViewById(R.id.volbar5);

		// setMax runs before setProgress so the start value lands inside the stream's own range;
		// for a stream with max 7 and current 5 the bar spans 0..7 and sits at 5.
		volSystem.setMax(maxSystemVol);
		volSystem.setProgress(curSystemVol);

		volMusic.setMax(maxMusicVol);
		volMusic.setProgress(curMusicVol);

		volNotification.setMax(maxNotificationVol);
		volNotification.setProgress(curNotificationVol);

		volAlarm.setMax(maxAlarmVol);
		volAlarm.setProgress(curAlarmVol);

		volIncall.setMax(maxIncallVol);
		volIncall.setProgress(curIncallVol);

		volPhoneRing.setMax(maxPhoneRingVol);
		volPhoneRing.setProgress(curPhoneRingVol);

		// On the first launch the key is missing, so 0 is read and 1 is stored; commit writes to
		// disk before returning.
		nAppHits = app_preferences.getInt("nAppHits", 0);
		nCheckVal = app_preferences.getInt("nCheckVal", 0);
		SharedPreferences.Editor editor = app_preferences.edit();
		nAppHits++;
		editor.putInt("nAppHits", nAppHits);
		editor.commit();

		// Listeners are attached only after every setProgress call, so placing the bars at start
		// does not call setStreamVolume or open the system volume panel. Each listener passes the
		// bar's progress straight through as the volume index of one stream.
		volSystem.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// fromUser is ignored, so any progress change sets the stream. FLAG_SHOW_UI
						// shows the system volume panel.
						oAudioManager.setStreamVolume(
								AudioManager.STREAM_SYSTEM, progress, AudioManager.FLAG_SHOW_UI);

					}
					
					public void onStartTrackingTouch(SeekBar seekBar) {
					}
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

				});

		volMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						oAudioManager.setStreamVolume(
								AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_SHOW_UI);

					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

				});

		volNotification
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						oAudioManager.setStreamVolume(
								AudioManager.STREAM_NOTIFICATION, progress, AudioManager.FLAG_SHOW_UI);

					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

				});

		volAlarm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						oAudioManager.setStreamVolume(
								AudioManager.STREAM_ALARM, progress, AudioManager.FLAG_SHOW_UI);

					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});

		volIncall
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						oAudioManager.setStreamVolume(
								AudioManager.STREAM_VOICE_CALL, progress, AudioManager.FLAG_SHOW_UI);

					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});

		volPhoneRing
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						oAudioManager.setStreamVolume(
								AudioManager.STREAM_RING, progress, AudioManager.FLAG_SHOW_UI);

					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu m) {

		getMenuInflater().inflate(R.layout.menu, m);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem m) {
		// Returns true for every item, including ids neither case matches.
		switch (m.getItemId()) {

		case R.id.item1:
			AlertDialog.Builder builder = new AlertDialog.Builder(VolumeControl.this);
			builder.setCancelable(true);
			builder.setTitle("Info");
			builder.setIcon(R.drawable.vc48);
			builder.setMessage("This is a simple Volume Control Application. Helps you to "
							+ "control all your volume settings from a single inteface.");
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick( DialogInterface dialog,
								int which) {
							dialog.cancel();

						}
					});
			AlertDialog alert = builder.create();
			alert.show();
			break;

		case R.id.itemMenu:
			// Hands this activity to AboutBox.Show; nothing else happens for this item.
			AboutBox.Show(this);
			break;

		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key returns true, which consumes it so the default back handling does not close
		// the activity; Apprate decides when to call finish. Any other key goes to the superclass,
		// whose return value is passed on.
		boolean result = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Apprate();
			// AlertDialog.show does not block, so this ad call runs right after Apprate returns,
			// whether the prompt was just shown or finish was already called.
			revmob.showFullscreenAd(this);
			break;
		default:
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	public void Apprate() {
		// Uses the application context; the preferences file read is the same for any context of
		// this app.
		session = new SessionManager(getApplicationContext());
		// isRate gives false when nothing has been stored yet, so the prompt appears until one of
		// the buttons sets the flag; once it is true the back key just finishes the activity.
		if (!session.isRate()) {
			CheckBox checkBox = new CheckBox(this);
			checkBox.setText("Dont show again");
			LinearLayout linearLayout = new LinearLayout(this);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			linearLayout.setLayoutParams(param);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.addView(checkBox);
			AlertDialog.Builder adb = new AlertDialog.Builder(VolumeControl.this);
			adb.setView(linearLayout);
			adb.setTitle("Please Rate 5 Stars");
			adb.setMessage("We have taken lots of efforts for Discovering and implementing this app, so would"
							+ " you please take a moment to Rate it 5 Star ?");

			// "Rate now" sits in the negative slot and "May be later" in the positive one; what
			// each button does is set by its handler below, not by its slot.
			adb.setNegativeButton("Rate now",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							try {
								// Asks the system to open the store's page for this package
								// through a market URI.
								startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("market://details?id=com.er.volumecontrol")));
							} catch (ActivityNotFoundException e) {
								// No app store is installed; the screen stays open and the flag is
								// still set below.
							}
							// After "Rate now" the prompt never appears again. The activity stays
							// open behind the store page.
							session.setRated(true);
						}
					});

			adb.setPositiveButton("May be later",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// "May be later" sets the flag only when "Dont show again" is ticked;
							// otherwise the prompt returns on the next back press.
							if (checkBox.isChecked()) {
								session.setRated(true);
							}
							finish();
						}
					});

			adb.setIcon(R.drawable.ic_launcher_vc);
			adb.show();
		} else {
			finish();
		}

	}
	@Override
	public void onClick(View v) {
		// Only the menu image registers this listener, and the reference check keeps other views
		// from opening the menu.
		if (v == imageView) {

			this.openOptionsMenu();
		}

	}
}
