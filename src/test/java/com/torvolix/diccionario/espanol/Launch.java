package com.torvolix.diccionario.espanol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does from its icon, under Robolectric, and prints what the screen
 * shows: mvn -q test -Dtest=Launch [-Did=N]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launcher activity named in the manifest, the same screen the app icon opens.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		if (System.getProperty("id") != null) {
			// Only set when the property is given, e.g. -Did=4; otherwise the screen gets no id
			// extra.
			intent.putExtra("id_for_detail", Integer.parseInt(System.getProperty("id")));
		}
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(
				intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();

		// The entry loads on a background thread and is shown on the main one.
		View loading = activity.findViewById(R.id.prgLoading);
		// Polls for at most 500 × 10 ms = 5 s. Each idle runs what the background task posted to
		// the main thread. On timeout it prints whatever is shown.
		for (int i = 0; i < 500 && loading.getVisibility() != View.GONE; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}

		// The brackets make an empty title visible in the output.
		System.out.println("[" + ((TextView) activity.findViewById(R.id.txtTitleApp)).getText() + "]");
		System.out.println(((TextView) activity.findViewById(R.id.txtRecipeName)).getText());
		System.out.println(((TextView) activity.findViewById(R.id.txt)).getText());
	}
}
