/*
 * Finds the launcher activity through the package manager and builds it through its full start-up.
 * It then walks its content view tree depth first, printing each view that has an id and whether
 * it is shown.
 */
package com.priritec.zipperlockscreensnowman;

import android.app.Activity;
import android.content.*;
import android.view.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Starts the app under Robolectric, as its launcher would, and prints the screen's views. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// A null launch intent fails here with NullPointerException, and a target that is not an
		// Activity fails with ClassCastException.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		System.out.println(activity.getClass().getName());
		print(activity.findViewById(android.R.id.content));
	}

	private void print(View view) {
		// Views without an id are left out of the output, but their children are still visited.
		if (view.getId() != View.NO_ID)
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + (view.isShown() ? " visible" : " hidden"));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
