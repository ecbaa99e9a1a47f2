/*
 * Holds the default list indexes for the saved zipper and chain choices.
 */
package com.priritec.zipperlockscreensnowman;

public class Constants {
	/** Indexes used while no zipper or chain has been saved: the first of each list. */
	public static final int ZIPPER_DEFVAL = 0;
	public static final int CHAIN_DEFVAL = 0;
}
