// Stand-in for Google's ad SDK (com.google.android.gms.ads): a plain banner view that the
// layout inflates. It serves no ad and makes no network call.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here; the real AdView requests and shows a banner.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
