/*
 * Runs in the background so that screen-off and screen-on broadcasts reach
 * LockscreenIntentReceiver. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package utils;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/** Keeps a LockscreenIntentReceiver registered for screen off and on while it runs. */
public class LockscreenService extends Service {

	private LockscreenIntentReceiver receiver = new LockscreenIntentReceiver();

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(receiver, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service if its process is killed, which
		// registers the receiver again.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
