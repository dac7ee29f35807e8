/*
 * Tests the dictionary detail screen and its database helper under Robolectric. Each screen test
 * goes through open, which swaps the AsyncTask executor for a paused one so the loading work runs
 * only when the test says so. It then drains the main looper so the results reach the views. The
 * tests check the entry chosen by the extra, the entry shown without an extra, lookups after the
 * helper is reopened, and the back button.
 */
package com.torvolix.diccionario.espanol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class TorvoLix__DicDetailTest {

	/** Opens the screen with the given intent and lets its loading task finish. */
	private static TorvoLix__DicDetail open(Intent intent) {
		// The paused executor holds the screen's AsyncTask work so that nothing races setup().
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		TorvoLix__DicDetail activity = Robolectric.buildActivity(TorvoLix__DicDetail.class, intent)
				.setup().get();
		// Runs the queued loading work on the test thread. It must come before idle(), or the
		// main-thread updates it posts would not exist yet.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String text(TorvoLix__DicDetail activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheEntryNamedByTheExtra() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TorvoLix__DicDetail.class)
				.putExtra("id_for_detail", 2);
		TorvoLix__DicDetail activity = open(intent);

		assertEquals("libro", text(activity, R.id.txtRecipeName));
		String definition = text(activity, R.id.txt);
		assertTrue(definition, definition.contains("Conjunto de hojas de papel"));
		// No '<' left means the HTML definition was rendered to plain text, not shown as markup.
		assertFalse(definition, definition.contains("<"));
		assertEquals(View.GONE, activity.findViewById(R.id.prgLoading).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.sclDetail).getVisibility());
	}

	@Test
	public void showsEntryZeroWithoutTheExtra() {
		TorvoLix__DicDetail activity = open(
				new Intent(RuntimeEnvironment.getApplication(), TorvoLix__DicDetail.class));

		assertEquals("abeja", text(activity, R.id.txtRecipeName));
	}

	@Test
	public void lookupOpensAgainAfterCloseAndMissingIdGivesEmptyList() {
		TorvoLix_DBHelper dbhelper = new TorvoLix_DBHelper(RuntimeEnvironment.getApplication());
		dbhelper.openDataBase();
		dbhelper.close();
		// Opening again after close() must give getDetail a usable handle.
		dbhelper.openDataBase();

		assertEquals("sol", dbhelper.getDetail(4).get(0));
		// An id with no row takes getDetail's empty-list path, not an exception.
		assertTrue(dbhelper.getDetail(999).isEmpty());
		dbhelper.close();
	}

	@Test
	public void tappingBackFinishes() {
		TorvoLix__DicDetail activity = open(
				new Intent(RuntimeEnvironment.getApplication(), TorvoLix__DicDetail.class));

		activity.findViewById(R.id.imgBac).performClick();

		assertTrue(activity.isFinishing());
	}
}
