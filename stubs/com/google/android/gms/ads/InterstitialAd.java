// Stand-in for Google's ad SDK (com.google.android.gms.ads): a full-screen ad that never loads,
// so it is never shown and never closes. It makes no network call.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
	}

	/**
	 * Empty here; the real one requests an ad and reports to the listener.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
