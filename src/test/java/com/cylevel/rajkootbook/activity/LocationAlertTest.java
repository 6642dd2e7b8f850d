/*
 * Checks the screen that posts a map point to area_alert.php and lists the companies returned for
 * it. DirectoryService records each post per endpoint, so every test reads the newest entry to see
 * what the screen sent. The first test covers the default point, the second a location fix that
 * replaces it, and the third that location listening follows the screen's pause and resume.
 */
package com.cylevel.rajkootbook.activity;

import static com.cylevel.rajkootbook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.Screens;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import stubs.DirectoryService;

/** LocationAlertActivity, opened directly (it is registered but nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class LocationAlertTest {

	@Test
	public void postsThePointAndListsTheCompaniesNearIt() throws Exception {
		// The screen is opened directly with an empty intent, so any point it posts comes from the
		// screen itself and not from the caller.
		LocationAlertActivity screen = Screens.open(LocationAlertActivity.class, new Intent());
		// The list loads asynchronously, so this polls until an adapter exists and holds at least
		// one row before any row is read.
		assertTrue(Screens.waitFor(() -> {
			ListView list = screen.findViewById(R.id.location_alert_listview);
			return list.getAdapter() != null && list.getAdapter().getCount() > 0;
		}));
		// The posts come back in arrival order, so the last entry is the request that filled the
		// list.
		List<Map<String, String>> posts = DirectoryService.received("area_alert.php");
		assertEquals("22.286236", posts.get(posts.size() - 1).get("lat"));
		ListView list = screen.findViewById(R.id.location_alert_listview);
		View nearest = list.getAdapter().getView(0, null, list);
		assertEquals("Spice Garden", text(nearest, R.id.locationName));
		// The address is shown with a leading ": " that is part of the rendered text, so the
		// expected value includes it.
		assertEquals(": 12 Kalawad Road", text(nearest, R.id.locationAddress));
	}

	@Test
	public void aLocationFixIsSearchedInPlaceOfTheDefaultPoint() throws Exception {
		LocationAlertActivity screen = Screens.open(LocationAlertActivity.class, new Intent());
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(22.292);
		fix.setLongitude(70.778);
		// simulateLocation hands the fix to the listeners the screen registered with the location
		// manager, which is what starts the second search.
		shadowOf(screen.getSystemService(LocationManager.class)).simulateLocation(fix);
		// The fix arrives after the default search has already posted, so this waits until the
		// newest post carries the fix's latitude rather than the default one.
		assertTrue(Screens.waitFor(() -> {
			List<Map<String, String>> posts = DirectoryService.received("area_alert.php");
			return "22.292".equals(posts.get(posts.size() - 1).get("lat"));
		}));
		List<Map<String, String>> posts = DirectoryService.received("area_alert.php");
		// The longitude is sent under the key "long", not "longitude".
		assertEquals("70.778", posts.get(posts.size() - 1).get("long"));
	}

	@Test
	public void locationUpdatesStopWhileTheScreenIsHiddenAndStartAgainOnReturn() {
		ActivityController<LocationAlertActivity> screen = Screens.show(LocationAlertActivity.class, new Intent());
		ShadowLocationManager location = shadowOf(screen.get().getSystemService(LocationManager.class));
		// Pausing must remove every listener; a listener left registered would keep delivering
		// fixes while the screen is hidden.
		screen.pause();
		assertTrue(location.getRequestLocationUpdateListeners().isEmpty());
		screen.resume();
		// Resuming must register exactly one listener again, so a duplicate registration would
		// make this count 2.
		assertEquals(1, location.getRequestLocationUpdateListeners().size());
	}
}
