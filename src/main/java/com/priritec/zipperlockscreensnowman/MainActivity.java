/*
 * Shows the lock screen from the saved zipper and chain indexes, and closes it with a sound when
 * the zipper is tapped. Each onCreate starts LockscreenService and stores the live instance in the
 * static main field, which onDestroy clears. Images are looked up by resource name, so a stored
 * index picks a numbered drawable.
 */
package com.priritec.zipperlockscreensnowman;

import Config.Config_2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import sound.SoundManager;
import utils.LockscreenService;

/** The lock screen: the chosen zipper over the chosen chain; a tap on the zipper unlocks. */
public class MainActivity extends Activity {

	public static MainActivity main;
	public static boolean Active = false;
	public static boolean Opensetting;
	private static int zipperSound;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		main = this;
		setContentView(R.layout.activity_main);
		startService(new Intent(this, LockscreenService.class));

		SharedPreferences prefs = getSharedPreferences(Config_2.DataFileName, MODE_PRIVATE);
		ImageView zipper = findViewById(R.id.zipper);
		// Stored indexes start at 0 but drawable names start at 1: a saved zipper 2 shows
		// zipper_3, and a saved chain 4 shows chain_5_1.
		zipper.setImageResource(drawable("zipper_" + (prefs.getInt("zipper", Constants.ZIPPER_DEFVAL) + 1)));
		((ImageView) findViewById(R.id.chain)).setImageResource(
				drawable("chain_" + (prefs.getInt("chain", Constants.CHAIN_DEFVAL) + 1) + "_1"));

		// zipperSound is static, so the sound is loaded once per process and reused by later lock
		// screens; 0 here means it has not been loaded yet.
		if (zipperSound == 0)
			zipperSound = SoundManager.LoadSound(R.raw.zipper);
		zipper.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SoundManager.PlaySound(zipperSound, 0);
				finish();
			}
		});
	}

	private int drawable(String name) {
		// getIdentifier returns 0 when no drawable has that name.
		return getResources().getIdentifier(name, "drawable", getPackageName());
	}

	@Override
	protected void onDestroy() {
		main = null;
		super.onDestroy();
	}
}
