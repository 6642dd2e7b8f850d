/*
 * Checks what the splash screen does when the app starts. On the first start it opens
 * registration, schedules a repeating alarm aimed at ServiceAlarm and loads the area and keyword
 * lists. When that alarm fires, it posts the stored category, the last known GPS fix and the push
 * id to get_pushid.php. The push id is taken from PushManager once and then kept.
 */
package com.cylevel.rajkootbook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.cylevel.rajkootbook.Screens;
import com.cylevel.rajkootbook.holder.AllAreaList;
import com.cylevel.rajkootbook.holder.AllKeywordList;
import com.cylevel.rajkootbook.service.ServiceAlarm;
import com.urbanairship.push.PushManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import stubs.DirectoryService;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartSchedulesAlarmLoadsListsAndOpensRegistration() throws Exception {
		// Empties both holders so that the values checked below come from this start's load.
		AllAreaList.removeAreaListArrays();
		AllKeywordList.removeKeywordList();
		SplashActivity splash = Screens.open(SplashActivity.class, new Intent());
		Intent next = Screens.nextStarted(splash);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// The first alarm the splash screen schedules must target ServiceAlarm and repeat with a
		// positive interval.
		ScheduledAlarm alarm = shadowOf(splash.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
		assertEquals(ServiceAlarm.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(alarm.getIntervalMs() > 0);
		// The keywords load asynchronously, so the test waits for all four; the area list is
		// checked afterwards.
		assertTrue(Screens.waitFor(() -> AllKeywordList.allKeywordList.size() == 4));
		assertEquals("Kalawad Road", AllAreaList.areaListArrays.get(0).getArea_name());
	}

	@Test
	public void alarmPostsChosenCategoryLocationAndPushId() throws Exception {
		// Clears earlier posts so that get(0) reads the post this alarm sends.
		DirectoryService.reset();
		SplashActivity splash = Screens.open(SplashActivity.class, new Intent());
		Screens.nextStarted(splash);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(22.29);
		fix.setLongitude(70.78);
		// The alarm reads the last known GPS fix, so setting it before the alarm fires decides the
		// lat and long that are posted.
		shadowOf(splash.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		// The stored push item "8" is sent as the category.
		SharedPreferencesHelper.setPushItem(splash, "8");
		AlarmManager alarms = splash.getSystemService(AlarmManager.class);
		// fireAlarm runs the scheduled operation right away instead of waiting for the interval.
		shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
		assertTrue(Screens.waitFor(() -> !DirectoryService.received("get_pushid.php").isEmpty()));
		Map<String, String> post = DirectoryService.received("get_pushid.php").get(0);
		assertEquals("8", post.get("category"));
		assertEquals("22.29", post.get("lat"));
		assertEquals("70.78", post.get("long"));
		// The pushid field carries the APID that PushManager reports.
		assertEquals(PushManager.shared().getAPID(), post.get("pushid"));
	}

	/** The push id is asked of PushManager only while none is stored; a stored one is kept. */
	@Test
	public void pushIdIsFetchedOnceThenKept() throws Exception {
		SplashActivity splash = Screens.open(SplashActivity.class, new Intent());
		// When no id is stored, the first splash start saves PushManager's APID.
		assertEquals(PushManager.shared().getAPID(), SharedPreferencesHelper.getPushId(splash));
		SharedPreferencesHelper.setPushId(splash, "kept-id");
		Screens.follow(Screens.nextStarted(Screens.open(SplashActivity.class, new Intent())));
		// A second start leaves the stored "kept-id" in place instead of asking PushManager again.
		assertEquals("kept-id", SharedPreferencesHelper.getPushId(splash));
	}
}
