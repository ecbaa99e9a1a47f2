/*
 * Reads an integer setting that was stored as text in the settings file.
 */
package Data;

import Config.Config_2;

import android.content.Context;

public class UserDataAdapter {

	/** The number stored as a String under key in the settings file, 0 when nothing is stored. */
	public static int LoadPref(String key, Context context) {
		// A stored value that is not a number makes parseInt throw NumberFormatException.
		return Integer.parseInt(context.getSharedPreferences(Config_2.DataFileName, Context.MODE_PRIVATE).getString(key, "0"));
	}
}
