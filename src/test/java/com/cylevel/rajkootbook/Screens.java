/*
 * Drives app screens inside Robolectric tests. show builds an activity through setup after
 * starting DirectoryService, and records it so it can be paused later. follow opens whatever
 * activity an intent names, and click, sideMenu and the text helpers act on the resulting views.
 * waitFor and idleFor pump the main looper with short sleeps so that results posted by background
 * threads get delivered. The fromHome helpers chain these steps: open MainActivity, trigger a
 * button or menu entry, then open the screen it started.
 */
package com.cylevel.rajkootbook;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.DirectoryService;

/** Test support: runs screens against the stand-in web service and waits for their work. */
public class Screens {

	/**
	 * Static, so it outlives a single test; shownIn records which Application these screens belong
	 * to.
	 */
	private static final List<ActivityController<?>> shown = new ArrayList<>();
	private static Application shownIn;

	/** Builds and shows a screen, the stand-in service running. */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		return show(type, intent).get();
	}

	/**
	 * Builds and shows a screen, the stand-in service running. Screens an earlier test left shown are
	 * paused first: that stops their banner timers, which would otherwise turn the shared banner index.
	 */
	public static <T extends Activity> ActivityController<T> show(Class<T> type, Intent intent) {
		DirectoryService.start();
		// A different Application instance means a new test began. Screens from the previous test
		// are paused, then forgotten, before this one builds its own.
		if (shownIn != RuntimeEnvironment.getApplication()) {
			for (ActivityController<?> screen : shown) {
				screen.pause();
			}
			shown.clear();
			shownIn = RuntimeEnvironment.getApplication();
		}
		// setup() runs create, start, post-create, resume and visible, so the layout and onCreate
		// work exist when this returns.
		ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
		shown.add(screen);
		return screen;
	}

	/** Opens the screen that an earlier screen started. */
	public static Activity follow(Intent started) throws Exception {
		// The class is loaded from the intent's component name, so the intent must be explicit; a
		// null intent from nextStarted, or an implicit one, fails here.
		Class<? extends Activity> type = Class.forName(started.getComponent().getClassName())
				.asSubclass(Activity.class);
		return open(type, started);
	}

	/** Runs the main looper until the condition holds (background fetches included); false after 10 s. */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// 500 rounds of idle plus a 20 ms sleep give about 10 s. The condition is checked right
		// after each idle, so a result a background thread has just posted is seen.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/** Runs the main looper for this long (background fetches and timer ticks included). */
	public static void idleFor(long millis) throws InterruptedException {
		// Idles, then sleeps 20 ms, until the wall-clock deadline passes; a zero or negative
		// duration does nothing.
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Waits for the screen to start another one and returns its intent, or null. */
	public static Intent nextStarted(Activity screen) throws InterruptedException {
		// A one-element array lets the lambda keep the intent it found, because
		// getNextStartedActivity hands each intent out only once.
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

	/** Clicks the screen's button with this text (its android:onClick handler runs); returns the screen. */
	public static <T extends Activity> T click(T screen, String text) {
		View button = button(screen.getWindow().getDecorView(), text);
		assertNotNull(text, button);
		button.performClick();
		return screen;
	}

	/**
	 * Depth-first search in child order: the first Button whose text equals the given text wins,
	 * and null means none matched.
	 */
	private static View button(View v, String text) {
		if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = button(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Opens the home screen, clicks its button with this text and opens the screen it starts. */
	public static Activity fromHome(String button) throws Exception {
		return follow(nextStarted(click(open(MainActivity.class, new Intent()), button)));
	}

	/** Taps the entry with this label in the side-menu list `menu` and returns the intent it starts, or null. */
	public static Intent sideMenu(Activity screen, int menu, String label) throws InterruptedException {
		// Rows are built fresh from the adapter, not read from the visible list, so entries off
		// screen are found too. Clicking such a row starts something only if the adapter gave the
		// row its own click handler.
		ListView list = screen.findViewById(menu);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (label.equals(text(row, R.id.manue_side_text))) {
				row.performClick();
				return nextStarted(screen);
			}
		}
		throw new AssertionError("no menu entry " + label);
	}

	/** Opens the home screen, taps this entry of its side menu and opens the screen it starts. */
	public static Activity fromHomeMenu(String label) throws Exception {
		return follow(sideMenu(open(MainActivity.class, new Intent()), R.id.Mainactivity_listview, label));
	}

	/** The text of the TextView with this id in a view, a list row say. */
	public static String text(View root, int id) {
		// Both text helpers throw if the id is missing or the view is not a TextView.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The text of the screen's TextView with this id. */
	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
