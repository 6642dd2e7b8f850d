package com.cylevel.rajkootbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.DirectoryService;

/** Test support: runs screens against the stand-in web service and waits for their work. */
public class Screens {

	/** Builds and shows a screen, the stand-in service running. */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		DirectoryService.start();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens the screen that an earlier screen started. */
	public static Activity follow(Intent started) throws Exception {
		Class<? extends Activity> type = Class.forName(started.getComponent().getClassName())
				.asSubclass(Activity.class);
		return open(type, started);
	}

	/** Runs the main looper until the condition holds (background fetches included); false after 10 s. */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/** Waits for the screen to start another one and returns its intent, or null. */
	public static Intent nextStarted(Activity screen) throws InterruptedException {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
		return next[0];
	}

	/** The message of the latest alert dialog shown, or null. */
	public static String alertMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null) {
			return null;
		}
		CharSequence message = shadowOf(dialog).getMessage();
		return message == null ? null : message.toString();
	}
}
