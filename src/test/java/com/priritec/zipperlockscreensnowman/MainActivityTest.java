/*
 * Checks under Robolectric that the lock screen shows the saved choices, starts the service, and
 * plays the zipper sound and closes when tapped. It also checks that a muted SoundManager plays
 * nothing.
 */
package com.priritec.zipperlockscreensnowman;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import sound.SoundManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private int shows(MainActivity a, int id) {
		// Reads the resource id that a view's drawable was made from, so it can be compared with
		// R.drawable values.
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsSavedZipperAndChainAndUnlocksWithSound() {
		// Saved indexes 2 and 4 must show zipper_3 and chain_5_1, because the activity adds 1 to
		// each.
		RuntimeEnvironment.getApplication().getSharedPreferences(Config.Config_2.DataFileName, 0).edit()
				.putInt("zipper", 2).putInt("chain", 4).commit();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity a = controller.get();
		assertSame(a, MainActivity.main);
		assertEquals(R.drawable.zipper_3, shows(a, R.id.zipper));
		assertEquals(R.drawable.chain_5_1, shows(a, R.id.chain));
		assertEquals(utils.LockscreenService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
		a.findViewById(R.id.zipper).performClick();
		assertTrue(shadowOf(SoundManager.Sp).wasResourcePlayed(R.raw.zipper));
		assertTrue(a.isFinishing());
		// Running the lifecycle through destroy makes onDestroy clear MainActivity.main.
		controller.pause().stop().destroy();
		assertNull(MainActivity.main);
	}

	@Test
	public void mutedSoundPlaysNothing() {
		int sound = SoundManager.LoadSound(R.raw.zipper);
		// Clearing the record drops plays left by earlier tests, so only this call counts.
		shadowOf(SoundManager.Sp).clearPlayed();
		// IsActive is static, so the finally block restores it; otherwise later tests in the same
		// run would stay muted.
		SoundManager.IsActive = false;
		try {
			assertEquals(0, SoundManager.PlaySound(sound, 0));
		} finally {
			SoundManager.IsActive = true;
		}
		assertFalse(shadowOf(SoundManager.Sp).wasResourcePlayed(R.raw.zipper));
	}
}
