/*
 * Robolectric tests for the volume sliders, the launch counter and the rate prompt shown on back.
 * BARS and STREAMS are parallel arrays, so slider i controls stream i. pressBack sends back and
 * returns the newest dialog, and click presses one of its buttons and idles the looper.
 */
package com.er.volumecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VolumeControlTest {
	/**
	 * Order matters here, because each entry must line up with the same index in STREAMS.
	 */
	private static final int[] BARS = { R.id.volbar, R.id.volbar1, R.id.volbar2, R.id.volbar3,
			R.id.volbar4, R.id.volbar5 };
	private static final int[] STREAMS = { AudioManager.STREAM_SYSTEM, AudioManager.STREAM_MUSIC,
			AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_ALARM,
			AudioManager.STREAM_VOICE_CALL, AudioManager.STREAM_RING };

	/**
	 * Taken from the application the activity runs in, so volumes set here are the ones the
	 * activity reads.
	 */
	private final AudioManager audio = RuntimeEnvironment.getApplication()
			.getSystemService(AudioManager.class);

	private VolumeControl start() {
		return Robolectric.buildActivity(VolumeControl.class).setup().get();
	}

	private AlertDialog pressBack(VolumeControl activity) {
		// Only the down event is sent, so these tests pass only if the activity reacts to back on
		// key down.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		// Gives null when this test has shown no dialog, which backAfterRatingClosesAtOnce
		// asserts.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void eachSliderOpensWithItsStreamsMaximumAndVolume() {
		for (int i = 0; i < STREAMS.length; i++) {
			// Gives each stream a distinct volume, system 1 up to ring 6, so a slider wired to the
			// wrong stream shows a wrong progress.
			audio.setStreamVolume(STREAMS[i], i + 1, 0);
		}
		VolumeControl activity = start();
		for (int i = 0; i < STREAMS.length; i++) {
			SeekBar bar = activity.findViewById(BARS[i]);
			assertEquals(audio.getStreamMaxVolume(STREAMS[i]), bar.getMax());
			assertEquals(i + 1, bar.getProgress());
		}
	}

	@Test
	public void movingEachSliderSetsItsStreamsVolume() {
		VolumeControl activity = start();
		for (int i = 0; i < STREAMS.length; i++) {
			((SeekBar) activity.findViewById(BARS[i])).setProgress(i + 1);
		}
		for (int i = 0; i < STREAMS.length; i++) {
			assertEquals(i + 1, audio.getStreamVolume(STREAMS[i]));
		}
	}

	@Test
	public void everyStartRaisesTheLaunchCounter() {
		// Both starts share the application's default preferences, so the counter reads 2.
		start();
		start();
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getInt("nAppHits", 0));
	}

	@Test
	public void backBeforeRatingAsksAndRateNowOpensTheStore() {
		VolumeControl activity = start();
		AlertDialog prompt = pressBack(activity);
		assertEquals("Please Rate 5 Stars", shadowOf(prompt).getTitle().toString());
		// Showing the prompt also asks for a full-screen ad, which the stub only logs under this
		// tag.
		assertFalse(ShadowLog.getLogsForTag("RevMob").isEmpty());

		// The negative button is the rate-now choice, and the positive button the later choice.
		click(prompt, AlertDialog.BUTTON_NEGATIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.er.volumecontrol", store.getDataString());
		assertTrue(new SessionManager(activity).isRate());
	}

	@Test
	public void mayBeLaterClosesTheScreenWithoutRating() {
		VolumeControl activity = start();
		click(pressBack(activity), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertFalse(new SessionManager(activity).isRate());
	}

	@Test
	public void rateNowWithNoStoreKeepsTheScreenAndSavesTheRating() {
		VolumeControl activity = start();
		// With activity checking on, starting an intent that no activity resolves throws, so the
		// store is missing.
		shadowOf(activity.getApplication()).checkActivities(true);
		click(pressBack(activity), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		assertTrue(new SessionManager(activity).isRate());
	}

	@Test
	public void dontShowAgainThenLaterStopsThePrompt() {
		VolumeControl activity = start();
		AlertDialog prompt = pressBack(activity);
		((CheckBox) ((ViewGroup) shadowOf(prompt).getView()).getChildAt(0)).setChecked(true);
		click(prompt, AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertTrue(new SessionManager(activity).isRate());
	}

	@Test
	public void backAfterRatingClosesAtOnce() {
		new SessionManager(RuntimeEnvironment.getApplication()).setRated(true);
		VolumeControl activity = start();
		assertNull(pressBack(activity));
		assertTrue(activity.isFinishing());
	}
}
