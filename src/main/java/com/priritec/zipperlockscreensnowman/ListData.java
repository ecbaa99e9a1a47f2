/*
 * A plain holder that MyAdp reads to draw one list row.
 */
package com.priritec.zipperlockscreensnowman;

/** One row of the zipper or chain list: its name and its drawable id. */
public class ListData {
	public String fname;
	public int photo;
}
