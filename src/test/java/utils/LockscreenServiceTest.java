/*
 * Checks that screen off opens the lock screen only while LockscreenService is running and the
 * stored switch is "1", and that boot completion opens it through the manifest without the
 * service. broadcast stores the switch value, sends the intent, idles the main looper and returns
 * the next started activity or null.
 */
package utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.priritec.zipperlockscreensnowman.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockscreenServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private Intent broadcast(String action, String stored) {
		app.getSharedPreferences(Config.Config_2.DataFileName, 0).edit().putString("LSISactive", stored).commit();
		app.sendBroadcast(new Intent(action));
		// Receivers run on the main looper, so without idling nothing would have started yet.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void screenOffStartsLockScreenWhileServiceRunsAndSwitchedOn() {
		ServiceController<LockscreenService> service = Robolectric.buildService(LockscreenService.class).create().startCommand(0, 1);
		// Opensetting is set first so the test can see it reset to false when the lock screen
		// opens.
		MainActivity.Opensetting = true;
		assertNull(broadcast(Intent.ACTION_SCREEN_OFF, "0"));
		assertEquals(MainActivity.class.getName(), broadcast(Intent.ACTION_SCREEN_OFF, "1").getComponent().getClassName());
		assertFalse(MainActivity.Opensetting);
		service.destroy();
		assertNull(broadcast(Intent.ACTION_SCREEN_OFF, "1"));
	}

	@Test
	public void bootStartsLockScreenThroughManifest() {
		assertEquals(MainActivity.class.getName(), broadcast(Intent.ACTION_BOOT_COMPLETED, "1").getComponent().getClassName());
	}
}
