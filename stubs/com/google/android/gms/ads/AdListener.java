// Stand-in for Google's ad SDK (com.google.android.gms.ads): the callbacks that an ad makes.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
