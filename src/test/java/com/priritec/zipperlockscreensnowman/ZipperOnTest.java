/*
 * Drives the ZipperOn settings screen under Robolectric: the lock switch image, the done button,
 * and the zipper and chain chooser dialogs, checking what each writes to the settings file. Tests
 * store values before open() builds the activity, because the screen is expected to read them
 * during setup. serviceRuns makes the ActivityManager shadow report LockscreenService as running.
 */
package com.priritec.zipperlockscreensnowman;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.*;
import android.view.View;
import android.widget.*;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ZipperOnTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences(Config.Config_2.DataFileName, 0);

	private ZipperOn open() {
		return Robolectric.buildActivity(ZipperOn.class).setup().get();
	}

	/**
	 * The shadow reports just this one running service until a later call replaces the list.
	 */
	private void serviceRuns() {
		RunningServiceInfo info = new RunningServiceInfo();
		info.service = new ComponentName(app, utils.LockscreenService.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
	}

	private int switchShows(ZipperOn a) {
		return shadowOf(((ImageView) a.findViewById(R.id.zipperOnBtn)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void opensWithSwitchOnOnlyWhenStoredAndServiceRuns() {
		// A stored "1" alone must not turn the switch on: with no running service the screen shows
		// zipper_off, and only after serviceRuns does a fresh screen show zipper_on.
		prefs.edit().putString("LSISactive", "1").commit();
		ZipperOn a = open();
		assertEquals(R.drawable.zipper_off, switchShows(a));
		// After setup the ad view must be invisible; the AdView stub here only ever reports a
		// failed load.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.adView).getVisibility());
		serviceRuns();
		assertEquals(R.drawable.zipper_on, switchShows(open()));
	}

	@Test
	public void doneCloses() {
		ZipperOn a = open();
		a.findViewById(R.id.doneBtn).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void switchesLockScreenOnAndOff() {
		ZipperOn a = open();
		// With no running service the first tap must open the lock screen, store "1" and show
		// zipper_on; after serviceRuns the second tap must store "0" and show zipper_off.
		a.findViewById(R.id.zipperOnBtn).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1", prefs.getString("LSISactive", null));
		assertEquals(R.drawable.zipper_on, switchShows(a));
		serviceRuns();
		a.findViewById(R.id.zipperOnBtn).performClick();
		assertEquals("0", prefs.getString("LSISactive", null));
		assertEquals(R.drawable.zipper_off, switchShows(a));
	}

	@Test
	public void choosesZipperAndChain() {
		// Saved indexes 3 and 4 must check row 3 in the zipper dialog and row 4 in the chain
		// dialog, which is 3 + k on each pass.
		prefs.edit().putInt("zipper", 3).putInt("chain", 4).commit();
		ZipperOn a = open();
		for (int k = 0; k < 2; k++) {
			a.findViewById(k == 0 ? R.id.chooseZipper : R.id.chooseChain).performClick();
			// getLatestDialog gives the dialog shown most recently, which is the one the chooser
			// button just opened.
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			ListView list = dialog.getListView();
			assertEquals(15, list.getCount());
			assertEquals("Pink", ((ListData) list.getItemAtPosition(12)).fname);
			assertTrue(checked(list, 3 + k));
			assertFalse(checked(list, 0));
			// Clicking row 7 must save 7 under that pass's key, move the check to row 7 and close
			// the dialog.
			list.performItemClick(null, 7, 7);
			assertEquals(7, prefs.getInt(k == 0 ? "zipper" : "chain", -1));
			assertTrue(checked(list, 7));
			assertFalse(dialog.isShowing());
		}
	}

	private boolean checked(ListView list, int row) {
		// Builds a fresh row from the adapter instead of reading a visible child, so the check
		// state can be read for rows that are not on screen.
		return ((CheckedTextView) list.getAdapter().getView(row, null, list).findViewById(R.id.fname)).isChecked();
	}

	@Test
	public void cancelSavesNothing() {
		open().findViewById(R.id.chooseZipper).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the queued dismiss before isShowing is checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Cancelling must leave no zipper key at all, not even the default 0.
		assertFalse(prefs.contains("zipper"));
	}
}
