/*
 * Shows one dictionary entry, found by the integer id passed in the intent extra "id_for_detail".
 * onCreate opens the database helper and starts a background task. The task reads the entry's
 * title and text, and back on the UI thread it swaps the progress bar for the scroll view, renders
 * the text as HTML and closes the helper. A banner ad loads once, and an interstitial is requested
 * at start and again whenever one is closed.
 */
package com.torvolix.diccionario.espanol;

import android.app.Activity;
import android.content.res.Configuration;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class TorvoLix__DicDetail extends Activity {

	TorvoLix_DBHelper dbhelper;
	TextView txtRecipeName;
	TextView txt;
	TextView txtTitleApp;
	String title;
	String text;
	ImageView imgBack;
	int id;
	ScrollView sclDetail;
	ProgressBar prgLoading;
	ArrayList<Object> data;
	/**
	 * Reloaded from its own onAdClosed listener so a fresh interstitial is queued after each one
	 * is dismissed.
	 */
	InterstitialAd mInterstitialAd;
	int counter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dic_detail);

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.admob_intersitials));

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});

		requestNewInterstitial();

		// Falls back to id 0 when the extra is absent.
		id = getIntent().getIntExtra("id_for_detail", 0);

		dbhelper = new TorvoLix_DBHelper(this);

		txtTitleApp = findViewById(R.id.txtTitleApp);
		txtRecipeName = findViewById(R.id.txtRecipeName);
		txt = findViewById(R.id.txt);
		prgLoading = findViewById(R.id.prgLoading);
		sclDetail = findViewById(R.id.sclDetail);
		imgBack = findViewById(R.id.imgBac);
		// The database must be open before the task starts, because the background query goes
		// through this same helper.
		try {
			dbhelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		new getDetailTask().execute();

		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Runs the base Activity back handling directly, then finishes this screen.
				TorvoLix__DicDetail.super.onBackPressed();
				TorvoLix__DicDetail.this.finish();

			}

		});

	}

	/**
	 * Hands data over through the title and text fields: doInBackground writes them and
	 * onPostExecute reads them.
	 */
	public class getDetailTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			getDetailFromDatabase();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			prgLoading.setVisibility(View.GONE);
			sclDetail.setVisibility(View.VISIBLE);
			showDetail();
			// Closed only after the detail is shown, since the query needs the open connection.
			dbhelper.close();

		}

	}

	public void getDetailFromDatabase() {

		ArrayList<Object> row = dbhelper.getDetail(id);

		// The row must hold at least two entries: index 0 is the title and index 1 is the HTML
		// body.
		title = row.get(0).toString();
		text = row.get(1).toString();

	}

	public void showDetail() {

		txtRecipeName.setText(title);
		txt.setText(Html.fromHtml(text));

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private void requestNewInterstitial() {
		// Marks the emulator as a test device for interstitial requests.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		mInterstitialAd.loadAd(adRequest);
	}

}// Fin Activity
