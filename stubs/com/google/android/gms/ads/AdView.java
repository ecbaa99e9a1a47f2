// Stand-in for the ad service's banner, which no registry here serves. No ad network is reachable,
// so every load fails: the listener hears onAdFailedToLoad once the view's queue runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The request is never read here, whereas the real banner uses it to fetch an ad; the only
	 * effect is the posted failure callback.
	 */
	public void loadAd(AdRequest request) {
		post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onAdFailedToLoad(2);
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
}
