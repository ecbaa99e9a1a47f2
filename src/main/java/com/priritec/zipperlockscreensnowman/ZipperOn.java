/*
 * Drives the lock-screen settings screen. The on/off image reflects whether the stored
 * "LSISactive" flag is 1 and LockscreenService is running, and tapping it runs LockScreenOnOff,
 * which writes the flag and either starts MainActivity or flips MainActivity.Active. The zipper
 * and chain buttons each open a 15-item single-choice dialog whose picked position is saved under
 * "zipper" or "chain" in the prefs file. A banner ad is shown only after it loads.
 */
package com.priritec.zipperlockscreensnowman;

import Config.Config_2;

import Data.UserDataAdapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import utils.LockscreenService;

public class ZipperOn extends Activity {

	private ImageView zipperOn, chooseZipper, chooseChain, doneBtn;
	private Bitmap zipperOnBitmap, zipperOffBitmap;
	private SharedPreferences prefs;
	private Typeface tf;
	private AdView banner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zipper_on);

		// The banner starts invisible and only onAdLoaded makes it visible, so a pending or failed
		// request never shows an empty ad box.
		banner = findViewById(R.id.adView);
		banner.setVisibility(View.INVISIBLE);
		banner.loadAd(new AdRequest.Builder().build());
		banner.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				banner.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdFailedToLoad(int error) {
				banner.setVisibility(View.INVISIBLE);
			}
		});

	
		// This private prefs file holds the "zipper" and "chain" indices read and written by the
		// dialogs, and the "LSISactive" string written by LockScreenOnOff.
		prefs = this.getSharedPreferences(Config_2.DataFileName, MODE_PRIVATE);
		tf = Typeface.createFromAsset(getAssets(),"fonts/CenturyGothicBoldItalic.ttf");
	
		zipperOn = findViewById(R.id.zipperOnBtn);
		chooseZipper = findViewById(R.id.chooseZipper);
		chooseChain = findViewById(R.id.chooseChain);
		doneBtn = findViewById(R.id.doneBtn);
		
		// Both conditions must hold for the on image: with the flag at 1 but the service absent
		// from the running list, the icon still shows zipper_off.
		if(UserDataAdapter.LoadPref("LSISactive", this) == 1 && isMyServiceRunning(LockscreenService.class)){
			zipperOn.setImageResource(R.drawable.zipper_on);
		}else{
			zipperOn.setImageResource(R.drawable.zipper_off);
		}

		zipperOn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
					LockScreenOnOff();
			}
		});

		doneBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ZipperOn.this.finish();
			}
		});

		chooseZipper.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final String[] arr = getResources().getStringArray(R.array.zipperName);
				final ArrayList<ListData> arraylist = new ArrayList<ListData>();

				// Position i pairs arr[i] with phid[i], and that same i is the value stored as
				// "zipper", so the string array and this list must stay in the same order; the
				// loop reads exactly 15 entries, so a shorter zipperName array throws
				// ArrayIndexOutOfBoundsException.
				final int[] phid = { R.drawable.zipper_1,
						R.drawable.zipper_2, R.drawable.zipper_3,
						R.drawable.zipper_4, R.drawable.zipper_5,
						R.drawable.zipper_6, R.drawable.zipper_7,
						R.drawable.zipper_8, R.drawable.zipper_9,
						R.drawable.zipper_10, R.drawable.zipper_11,
						R.drawable.zipper_12, R.drawable.zipper_13,
						R.drawable.zipper_14, R.drawable.zipper_15};

				arraylist.clear();
				for (int i = 0; i < 15; ++i) {
					ListData l = new ListData();
					l.fname = arr[i];
					l.photo = phid[i];
					arraylist.add(l);
				}

				final MyAdp listAdapter = new MyAdp(arraylist, ZipperOn.this, 0);
				
				AlertDialog.Builder builder = new AlertDialog.Builder(ZipperOn.this);
				builder.setTitle("Select Zipper");
				// The saved index preselects its row; ZIPPER_DEFVAL is used when nothing has been
				// saved yet.
				int selected = prefs.getInt(
						"zipper", Constants.ZIPPER_DEFVAL);
				builder.setSingleChoiceItems(listAdapter, selected,
						new DialogInterface.OnClickListener() {
							// A tap marks the row checked, informs the adapter, commits the
							// position (0 to 14) synchronously with commit, and closes the dialog,
							// so a reopened dialog preselects it.
							public void onClick(DialogInterface dialog,
									int item) {
								((AlertDialog) dialog).getListView()
										.setItemChecked(item, true);
								listAdapter.setposition(item);
								SharedPreferences.Editor edit = prefs
										.edit();
								edit.putInt("zipper", item);
								edit.commit();
								dialog.dismiss();
							}
						});

				// Cancel closes without writing, so the previously stored choice stays.
				builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						});

				AlertDialog dialog = builder.create();

				dialog.show();
			}
		});

		chooseChain.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				
				final String[] arr = getResources().getStringArray(R.array.chainName);
				final ArrayList<ListData> arraylist = new ArrayList<ListData>();

				// Built the same way as the zipper list, using the first image of each chain
				// style; the index saved under "chain" is the position in this array.
				final int[] phid = { R.drawable.chain_1_1,
						R.drawable.chain_2_1, R.drawable.chain_3_1,
						R.drawable.chain_4_1, R.drawable.chain_5_1,
						R.drawable.chain_6_1, R.drawable.chain_7_1,
						R.drawable.chain_8_1, R.drawable.chain_9_1,
						R.drawable.chain_10_1, R.drawable.chain_11_1,
						R.drawable.chain_12_1, R.drawable.chain_13_1,
						R.drawable.chain_14_1, R.drawable.chain_15_1};

				arraylist.clear();
				for (int i = 0; i < 15; ++i) {
					ListData l = new ListData();
					l.fname = arr[i];
					l.photo = phid[i];
					arraylist.add(l);
				}

				final MyAdp listAdapter = new MyAdp(arraylist, ZipperOn.this, 1);

				AlertDialog.Builder builder = new AlertDialog.Builder(ZipperOn.this);
				builder.setTitle("Select Chain");

				int selected = prefs.getInt(
						"chain", Constants.CHAIN_DEFVAL);
				builder.setSingleChoiceItems(listAdapter, selected,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int item) {
								((AlertDialog) dialog).getListView()
										.setItemChecked(item, true);
								listAdapter.setposition(item);
								SharedPreferences.Editor edit = prefs
										.edit();
								edit.putInt("chain", item);
								edit.commit();
								dialog.dismiss();
							}
						});

				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				
				AlertDialog dialog = builder.create();

				dialog.show();
			}
		});
	}
	
	/**
	 * Toggles the lock screen. It turns off only when the flag is nonzero and the service is
	 * running: it writes "0" and shows zipper_off, and if a MainActivity instance exists it also
	 * clears MainActivity.Active. Otherwise it turns on. With no MainActivity instance, it starts
	 * one and writes "1". With an instance whose Active is false, it sets Active and writes "1".
	 * If Active is already true, neither the pref nor the image changes.
	 */
	public void LockScreenOnOff(){
		
		SharedPreferences.Editor editor = prefs.edit();

		if (UserDataAdapter.LoadPref("LSISactive", this) != 0
				&& isMyServiceRunning(LockscreenService.class)) {
			
			if (MainActivity.main != null) {
				MainActivity.Active = false;
				editor.putString("LSISactive", "0");
				zipperOn.setImageResource(R.drawable.zipper_off);
				editor.commit();
			} else {
				editor.putString("LSISactive", "0");
				zipperOn.setImageResource(R.drawable.zipper_off);
				editor.commit();
			}
		} else {

			if (MainActivity.main == null) {
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				editor.putString("LSISactive", "1");
				zipperOn.setImageResource(R.drawable.zipper_on);
				editor.commit();
			} else {
				
				if (!MainActivity.Active) {
					MainActivity.Active = true;
					editor.putString("LSISactive", "1");
					zipperOn.setImageResource(R.drawable.zipper_on);
					editor.commit();
				}
			}
		}
	}
	
	/**
	 * Scans every running service (the limit is Integer.MAX_VALUE) and compares fully qualified
	 * class names. It returns true at the first match and false if none is listed.
	 */
	private boolean isMyServiceRunning(Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

}
