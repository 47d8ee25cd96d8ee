/*
 * Robolectric tests that open the activity's options menu by key press or by tapping its image,
 * then click items to check the Info and About dialogs. The helpers chain together: pressMenuKey
 * sends the key, idles the looper and locates the menu list through shownMenu and findList. choose
 * clicks an item and returns the newest alert dialog, and clickOk closes that dialog.
 */
package com.er.volumecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {
	/**
	 * JUnit makes a new instance for each test, so every test gets its own activity, taken through
	 * create, start and resume by setup.
	 */
	private final VolumeControl activity = Robolectric.buildActivity(VolumeControl.class).setup().get();

	private static void idle() {
		// Runs the tasks queued on the main looper, where menu opening and item clicks post their
		// work, so that later checks see the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth-first search that returns the first ListView in pre-order, or null when the tree holds
	 * none.
	 */
	private static ListView findList(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				ListView list = findList(group.getChildAt(i));
				if (list != null) {
					return list;
				}
			}
		}
		return null;
	}

	// The options menu opens in a window of its own, above the activity's: its list of items.
	private ListView shownMenu() {
		ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getWindowManager());
		List<View> windows = windowManager.getViews();
		// Index 0 is the activity's window and index 1 the menu's; any extra window, such as a
		// dialog still open, fails here. If findList finds no list, the next line throws a
		// NullPointerException rather than an assertion failure.
		assertEquals(2, windows.size());
		ListView menu = findList(windows.get(1));
		assertTrue(menu.isShown());
		return menu;
	}

	private ListView pressMenuKey() {
		View screen = activity.getWindow().getDecorView();
		// Both halves of a press are sent, because the panel is prepared on key down and opened on
		// key up.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		idle();
		return shownMenu();
	}

	private AlertDialog choose(int position) {
		ListView menu = pressMenuKey();
		// The child index stands in for the adapter position, which holds only while the list sits
		// at its top with both items laid out.
		menu.performItemClick(menu.getChildAt(position), position, 0);
		idle();
		// The dialog created most recently, so this works only when the click actually showed a
		// dialog.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void clickOk(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void menuKeyShowsInfoAndAbout() {
		ListView menu = pressMenuKey();
		// Info must come first and About second, because choose(0) and choose(1) depend on this
		// order.
		assertEquals(2, menu.getCount());
		MenuItem info = (MenuItem) menu.getItemAtPosition(0);
		MenuItem about = (MenuItem) menu.getItemAtPosition(1);
		assertEquals(R.id.item1, info.getItemId());
		assertEquals("Info", info.getTitle().toString());
		assertEquals(R.id.itemMenu, about.getItemId());
		assertEquals("About", about.getTitle().toString());
	}

	@Test
	public void infoShowsTheDescriptionAndOkClosesIt() {
		AlertDialog info = choose(0);
		assertEquals("Info", shadowOf(info).getTitle().toString());
		// Only the opening words are checked, so further text in the message doesn't matter.
		assertTrue(shadowOf(info).getMessage().toString().startsWith("This is a simple Volume Control"));
		clickOk(info);
	}

	@Test
	public void aboutShowsTheAboutBoxAndOkClosesIt() {
		AlertDialog about = choose(1);
		assertEquals(activity.getString(R.string.app_name), shadowOf(about).getTitle().toString());
		// This searches the dialog's window, which holds the layout AboutBox inflated.
		TextView text = about.findViewById(R.id.aboutText);
		assertTrue(text.isShown());
		assertEquals(activity.getString(R.string.about), text.getText().toString());
		clickOk(about);
	}

	@Test
	public void tappingTheMenuImageOpensTheOptionsMenu() {
		// The image reaches the same menu as the key, so shownMenu's two-window check applies here
		// too.
		activity.findViewById(R.id.imageMenu).performClick();
		idle();
		assertEquals(2, shownMenu().getCount());
	}
}
