/*
 * Tests the home screen and the parts every screen shares. Each screen is opened through an
 * ActivityController kept in opened, and a click listener on its banner counts as the sign that
 * loading has finished. After each test every controller is paused, which stops banner timers and
 * location updates, and DirectoryService is reset. next reduces the next started intent to a
 * simple class name, or null when nothing was started, and comeBack pauses and resumes the first
 * screen so that it rereads stored favourites and the badge.
 */
package com.cylevel.rajkootbook.activity;

import static com.cylevel.rajkootbook.Screens.click;
import static com.cylevel.rajkootbook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.Screens;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllCompanyDataList;
import com.cylevel.rajkootbook.holder.AllLocationAlert;
import com.urbanairship.push.PushManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import stubs.DirectoryService;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

/** The home screen (MainActivity) and what it shares with every screen: Info dialog, side menu, banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Index 0 is the first screen opened in the test, which comeBack and the location test act on.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<>();

	/** Opens a screen and waits for its banner to turn; it is paused after the test, which stops its timer. */
	private <T extends Activity> T open(Class<T> type, Intent intent, int banner) throws InterruptedException {
		ActivityController<T> screen = Screens.show(type, intent);
		opened.add(screen);
		View ad = screen.get().findViewById(banner);
		// The banner gains a click listener only once a banner is shown, so its presence marks the
		// load as done.
		assertTrue(Screens.waitFor(ad::hasOnClickListeners));
		return screen.get();
	}

	/** Opens the home screen once its categories, companies and banners are loaded. */
	private MainActivity open() throws InterruptedException {
		MainActivity home = open(MainActivity.class, new Intent(), R.id.bottom_ad_image);
		AutoCompleteTextView box = home.findViewById(R.id.auto_search_home);
		// The search box's adapter is set only after categories and companies arrive.
		assertTrue(Screens.waitFor(() -> box.getAdapter() != null));
		return home;
	}

	private void comeBack() {
		// Pausing and then resuming the first screen stands for returning to it, so its resume
		// logic runs again.
		opened.get(0).pause().resume();
	}

	@After
	public void closeScreens() {
		for (ActivityController<?> screen : opened) {
			// Pausing each screen stops its banner timer and, on home, its location updates.
			screen.pause();
		}
		DirectoryService.reset();
	}

	private static String next(Activity screen) {
		Intent next = shadowOf(screen).getNextStartedActivity();
		// getNextStartedActivity consumes the intent, so each call sees the next start; the
		// package is dropped, leaving only the class name.
		return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
	}

	@Test
	public void categorySearchOffersCategoryAndOpensItsCompanies() throws Exception {
		MainActivity home = open();
		AutoCompleteTextView box = home.findViewById(R.id.auto_search_home);
		// The company holder is filled by home's load, which open waited for.
		assertEquals(4, AllCompanyDataList.companyDataListModels.size());
		// "res" matches only one category, so the drop-down has one row.
		box.setText("res");
		assertTrue(Screens.waitFor(() -> box.getAdapter().getCount() == 1));
		box.showDropDown(); // shown by the window's focus on a device
		ListPopupWindow dropDown = ShadowListPopupWindow.getLatestListPopupWindow();
		assertTrue(Screens.waitFor(() -> dropDown.getListView().getChildCount() == 1));
		assertEquals("Restaurants", ((TextView) dropDown.getListView().getChildAt(0)).getText().toString());
		// Clicking that row opens the category's company list with category id 1.
		dropDown.performItemClick(0);
		Intent list = shadowOf(home).getNextStartedActivity();
		assertEquals(CategoriesCompanyListViewActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("1", list.getStringExtra("categoryIdString"));
	}

	@Test
	public void homeButtonsOpenTheirScreensOrTheOfflineMessage() throws Exception {
		// Each pair is the button label passed to Screens.click and the simple class name it must
		// start; several screens have no Activity suffix.
		String[][] buttons = { { "Join", "JoinNowActivity" }, { "Petrol", "PetrolPumpActivity" },
				{ "Offers", "OffersActivity" }, { "Subscribe", "SubscribeActivity" }, { "Cinema", "CinemaActivity" },
				{ "About", "AboutActivity" }, { "New", "WhatsNewActivity" }, { "Search", "SearchActivity" },
				{ "Restaurant", "ResturentActivity" }, { "Hospitals", "Hospitals" }, { "Shopping", "Shopping" },
				{ "Hotels", "Hotels" }, { "Jewellers", "Jewellers" }, { "Schools", "Schools" },
				{ "Colleges", "Colleges" }, { "Travel", "TravelAgent" }, { "Bank", "BankActivity" } };
		MainActivity home = open();
		for (String[] b : buttons) {
			click(home, b[0]);
			assertEquals(b[0], b[1], next(home));
		}
		// With no active network, every button must show the offline alert and start nothing.
		shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		for (String[] b : buttons) {
			// Clearing dialogs makes alertMessage read the one this click showed.
			ShadowAlertDialog.reset();
			click(home, b[0]);
			assertEquals(b[0], "Please connect your device to Internet to access this app", Screens.alertMessage());
			assertNull(b[0], next(home));
		}
	}

	@Test
	public void favouritesAreStoredAsIdAndNameShownAndManaged() throws Exception {
		MainActivity home = open();
		// Each favourite is stored as id, "$", then name; slot n picks the category at position n
		// - 1, so slot 1 stores id 1.
		String[] stored = { "1$Restaurants", "2$Computer Dealers", "3$Caterers" };
		for (int slot = 1; slot <= 3; slot++) {
			click(home, "Fav " + slot);
			Intent chooser = shadowOf(home).getNextStartedActivity();
			// The chooser intent names its slot as fv1, fv2 or fv3.
			assertEquals("fv" + slot, chooser.getStringExtra("fv"));
			Activity choose = Screens.follow(chooser);
			ListView categories = choose.findViewById(R.id.allCategoriesListview);
			categories.getAdapter().getView(slot - 1, null, categories).performClick();
			// Choosing a category finishes the chooser.
			assertTrue(choose.isFinishing());
		}
		assertEquals(Arrays.asList(stored), Arrays.asList(SharedPreferencesHelper.getFirstFV(home),
				SharedPreferencesHelper.getSecondFv(home), SharedPreferencesHelper.getTrirdFv(home)));
		// The favourite texts are filled on resume, so home must come back before they are read.
		comeBack();
		String[] shown = { "Restaurants", "Computer Dealers", "Caterers" };
		int[] texts = { R.id.fv_text1, R.id.fv_text2, R.id.fv_text3 };
		for (int i = 0; i < 3; i++) {
			assertEquals(shown[i], text(home, texts[i]));
		}
		// A filled slot hides its add button.
		assertEquals(View.GONE, home.findViewById(R.id.add_catagory3).getVisibility());

		click(home, "Fav 3");
		// For a filled slot, dialog item 2 opens its companies, item 1 reopens the chooser for
		// that slot, and item 0 clears it.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		Intent list = shadowOf(home).getNextStartedActivity();
		assertEquals(CategoriesCompanyListViewActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("3", list.getStringExtra("categoryIdString"));
		click(home, "Fav 3");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("fv3", shadowOf(home).getNextStartedActivity().getStringExtra("fv"));
		click(home, "Fav 3");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Clearing stores an empty string, hides the slot, shows its add button again and starts
		// nothing.
		assertEquals("", SharedPreferencesHelper.getTrirdFv(home));
		assertEquals(View.GONE, home.findViewById(R.id.fv_lilayout3).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.add_catagory3).getVisibility());
		assertNull(next(home));
	}

	@Test
	public void infoDialogStoresTheChosenCategory() throws Exception {
		MainActivity home = open();
		click(home, "Notify");
		// There are ten items; picking position 9 stores "10", so the stored value is the position
		// plus one.
		assertEquals(10, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(9);
		assertEquals("10", SharedPreferencesHelper.getPushITem(home));
	}

	/** Each menu label matches its screen's text test in gotoOtherScreen. */
	@Test
	public void sideMenuOpensClosesAndEachEntryOpensItsScreen() throws Exception {
		// Entry 0 starts no screen; every other entry starts the screen listed at its index.
		String[] screens = { null, "AboutActivity", "AllCategoriesActivity", "StudentRegistrationActivity",
				"MarriagesCategoriesActivity", "ClassifiedAdsActivity", "PlacetoVisitActivity", "ImportantNoActivity" };
		MainActivity home = open();
		View menu = home.findViewById(R.id.Mainactivity_sidemanuew);
		ListView entries = home.findViewById(R.id.Mainactivity_listview);
		click(home, "Menu");
		assertEquals(View.VISIBLE, menu.getVisibility());
		// Tapping the transparent overlay closes the menu.
		home.findViewById(R.id.Mainactivity_transparent).performClick();
		assertEquals(View.GONE, menu.getVisibility());
		click(home, "Menu");
		// The back key also closes an open menu.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals(screens.length, entries.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++) {
			click(home, "Menu");
			entries.getAdapter().getView(i, null, entries).performClick();
			assertEquals(View.GONE, menu.getVisibility());
			assertEquals(screens[i], next(home));
		}
		// This toast text was shown while the entries were clicked.
		assertEquals("Stay There", ShadowToast.getTextOfLatestToast());
		// This label starts no screen.
		home.gotoOtherScreen("Contact Us");
		assertNull(next(home));
	}

	@Test
	public void bannerShowsServedBannersInTurnAndTapOpensLink() throws Exception {
		List<String> links = new ArrayList<>();
		// Home is opened twice and each opening shows one banner; comparing sets ignores which
		// link came first.
		for (int i = 0; i < 2; i++) {
			MainActivity home = open();
			home.findViewById(R.id.bottom_ad_image).performClick();
			Intent view = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			links.add(view.getDataString());
			// The first home is paused and dropped so its timer stops before the second opens.
			opened.remove(0).pause();
		}
		assertEquals(new HashSet<>(Arrays.asList("http://www.spicegarden.example", "http://www.byte.example")),
				new HashSet<>(links));
	}

	@Test
	public void bannerTimerTurnsOnlyWhileTheScreenIsShown() throws Exception {
		ActivityController<AboutActivity> about = Screens.show(AboutActivity.class, new Intent());
		opened.add(about);
		// Paused at once, so during 2.5 seconds of idle time no banner may turn; after resume the
		// timer runs and the listener appears.
		about.pause();
		View ad = about.get().findViewById(R.id.about_bottom_ad_image);
		Screens.idleFor(2500);
		assertFalse(ad.hasOnClickListeners());
		about.resume();
		assertTrue(Screens.waitFor(ad::hasOnClickListeners));
	}

	@Test
	public void screensWhoseBannersFailToLoadKeepRunning() throws Exception {
		// Cached banners are cleared so the screens must load them and meet the downed endpoint.
		AllBannerList.removeBannerList();
		DirectoryService.down("m_banner.php");
		Map<Class<? extends Activity>, Integer> ads = Map.of(AboutActivity.class, R.id.about_bottom_ad_image,
				PetrolPumpActivity.class, R.id.petrol_bottom_ad_image, PostClassifiedActivity.class, R.id.post_class_ad_image);
		for (Class<? extends Activity> type : ads.keySet()) {
			opened.add(Screens.show(type, new Intent()));
		}
		// After the idle time no banner has a listener, yet each screen has kept running.
		Screens.idleFor(2500);
		for (ActivityController<?> screen : opened) {
			// Each screen's banner view is looked up by its class.
			assertFalse(screen.get().findViewById(ads.get(screen.get().getClass())).hasOnClickListeners());
		}
	}

	@Test
	public void locationFixIsPostedWithThePushId() throws Exception {
		DirectoryService.reset();
		// Earlier alerts are cleared so that the wait below can only pass on the reply to this
		// fix.
		AllLocationAlert.removeAllLocationAlertList();
		MainActivity home = open();
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(22.292);
		fix.setLongitude(70.778);
		// The simulated fix reaches the listener home registered on resume.
		shadowOf(home.getSystemService(LocationManager.class)).simulateLocation(fix);
		assertTrue(Screens.waitFor(() -> !AllLocationAlert.alllocationalertList.isEmpty()));
		Map<String, String> post = DirectoryService.received("area_alert.php").get(0);
		assertEquals("22.292", post.get("lat"));
		assertEquals("70.778", post.get("long"));
		// The posted push id must be the one PushManager reports.
		assertEquals(PushManager.shared().getAPID(), post.get("pushid"));
		// The first alert in the reply is stored in the holder.
		assertEquals("Spice Garden", AllLocationAlert.alllocationalertList.get(0).getName());
	}

	@Test
	public void locationUpdatesStopWhileHomeIsHiddenAndStartAgainOnReturn() throws Exception {
		MainActivity home = open();
		ShadowLocationManager location = shadowOf(home.getSystemService(LocationManager.class));
		opened.get(0).pause();
		// Pausing removes the listener, and resuming registers exactly one again.
		assertTrue(location.getRequestLocationUpdateListeners().isEmpty());
		opened.get(0).resume();
		assertEquals(1, location.getRequestLocationUpdateListeners().size());
	}

	@Test
	public void whatsNewBadgeShowsUntilWhatsNewIsOpened() throws Exception {
		MainActivity home = open();
		TextView badge = home.findViewById(R.id.notyfy_text);
		assertEquals(View.VISIBLE, badge.getVisibility());
		click(home, "New");
		assertEquals("WhatsNewActivity", next(home));
		comeBack();
		// After What's New is opened and home resumes, the badge is INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, badge.getVisibility());
	}

	@Test
	public void aboutFromHomeShowsTheServedText() throws Exception {
		MainActivity home = open();
		click(home, "About");
		// The About screen is opened from home's intent and waits for its own banner.
		Activity about = open(AboutActivity.class, shadowOf(home).getNextStartedActivity(), R.id.about_bottom_ad_image);
		// The served description is awaited, since it arrives after the screen opens.
		assertTrue(Screens.waitFor(() -> text(about, R.id.about_us_description).equals(
				"City directory: businesses, services and useful numbers of the city in one place.")));
	}
}
