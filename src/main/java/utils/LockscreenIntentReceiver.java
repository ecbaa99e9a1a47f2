/*
 * Handles screen-off, screen-on and boot-completed broadcasts and ignores all other actions. For
 * each of these it rereads the stored "LSISactive" flag into the static Active field and, only
 * when the flag equals 1, launches MainActivity in a new task with Opensetting reset to false.
 */
package utils;

import Data.UserDataAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.priritec.zipperlockscreensnowman.MainActivity;

public class LockscreenIntentReceiver extends BroadcastReceiver {
	public static boolean Active = false;
	private String action;

	public void onReceive(Context context, Intent intent) {
		action = intent.getAction();

		if (action.equals("android.intent.action.SCREEN_OFF")
				|| action.equals("android.intent.action.SCREEN_ON")
				|| action.equals("android.intent.action.BOOT_COMPLETED")) {

			Active = UserDataAdapter.LoadPref("LSISactive", context) == 1;

			if (Active)
				start_lockscreen(context);
		}
	}

	private void start_lockscreen(Context context) {
		// Any exception from building or starting the activity is caught and dropped, so a failed
		// launch ends the broadcast quietly.
		try {
			MainActivity.Opensetting = false;
			Intent mIntent = new Intent(context, MainActivity.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mIntent.addFlags(4718720);
			context.startActivity(mIntent);
		} catch (Exception e) {
		}
	}
}
