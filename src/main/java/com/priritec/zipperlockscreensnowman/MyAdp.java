/*
 * Feeds the zipper or chain chooser list and checks the row whose index matches the saved choice.
 * The constructor reads the saved index for its type and falls back to the first row. setposition
 * moves the check and redraws the list but writes nothing to settings, so the caller must save the
 * choice itself.
 */
package com.priritec.zipperlockscreensnowman;

import Config.Config_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import java.util.ArrayList;

/** Rows of the zipper (type 0) or chain (type 1) dialog; the chosen row is checked. */
public class MyAdp extends BaseAdapter {

	private ArrayList<ListData> list;
	private int position;

	public MyAdp(ArrayList<ListData> list, Context context, int type) {
		this.list = list;
		// Any type other than 0 reads the chain key.
		position = context.getSharedPreferences(Config_2.DataFileName, Context.MODE_PRIVATE)
				.getInt(type == 0 ? "zipper" : "chain", type == 0 ? Constants.ZIPPER_DEFVAL : Constants.CHAIN_DEFVAL);
	}

	public void setposition(int position) {
		this.position = position;
		notifyDataSetChanged();
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int i) {
		return list.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View row, ViewGroup parent) {
		// Rows are recycled, so every part is set again below, including the check state, which
		// would otherwise keep the value from the row's last use.
		if (row == null)
			row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
		((ImageView) row.findViewById(R.id.photo)).setImageResource(list.get(i).photo);
		CheckedTextView name = row.findViewById(R.id.fname);
		name.setText(list.get(i).fname);
		name.setChecked(i == position);
		return row;
	}
}
