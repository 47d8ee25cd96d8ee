/*
 * Checks that the rated flag outlives a SessionManager instance and that a login session resets it
 * to not rated.
 */
package com.er.volumecontrol;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
	@Test
	public void ratedFlagIsKeptAndLoginSessionStoresNotRated() {
		Context context = RuntimeEnvironment.getApplication();
		// A fresh instance for every read shows the value comes from storage, not from a field.
		assertFalse(new SessionManager(context).isRate());
		new SessionManager(context).setRated(true);
		assertTrue(new SessionManager(context).isRate());
		new SessionManager(context).createLoginSession();
		assertFalse(new SessionManager(context).isRate());
	}
}
