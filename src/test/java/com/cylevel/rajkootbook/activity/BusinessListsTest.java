/*
 * Exercises each business list screen through its home button. open waits until the list has rows.
 * assertRows polls until the row texts equal the expected list, then asserts, so a timeout fails
 * with the actual rows shown. select picks a category spinner entry by its label, and clickHeader
 * checks the shared header buttons. Several screens reuse restaurant_listview but read their rows
 * through different view ids. The test data gives each list two entries, so most checks expect
 * both rows before filtering and one after.
 */
package com.cylevel.rajkootbook.activity;

import static com.cylevel.rajkootbook.Screens.click;
import static com.cylevel.rajkootbook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The eight business lists, each opened from its home button against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class BusinessListsTest {

	@Test
	public void restaurantsListWithCuisines() throws Exception {
		// Each row shows the area and the cuisines; choosing Italian leaves only the entry tagged
		// with that cuisine.
		ListView list = open("Restaurant", R.id.restaurant_listview);
		assertEquals("Restaurant", text(list.getRootView(), R.id.tileName_text));
		assertRows(list, R.id.resturentName, "Spice Garden", "Pizza Point");
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Kalawad Road", text(row, R.id.resturentArea));
		assertEquals("Gujarati", text(row, R.id.resturentCuisines));
		select(list, "Italian");
		assertRows(list, R.id.resturentName, "Pizza Point");
		clickHeader(list);
	}

	@Test
	public void hospitalsListWithCategories() throws Exception {
		ListView list = open("Hospitals", R.id.restaurant_listview);
		assertEquals("Hospitals", text(list.getRootView(), R.id.tileName_text));
		assertRows(list, R.id.resturentName, "City Hospital", "Little Ones Clinic");
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Race Course", text(row, R.id.resturentArea));
		// The second line lists the names of all the entry's categories, joined by a comma.
		assertEquals("General,Children", text(row, R.id.resturentCuisines));
		clickHeader(list);
	}

	@Test
	public void shoppingCentresList() throws Exception {
		// Shopping has its own list id and row layout, so its rows are read through the shop
		// views.
		ListView list = open("Shopping", R.id.shopping_listview);
		assertRows(list, R.id.shopName, "Crystal Mall", "Galaxy Bazaar");
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Race Course", text(row, R.id.shopArea));
		assertEquals("0281-2400302", text(row, R.id.shopLandline));
	}

	@Test
	public void hotelsList() throws Exception {
		// Hotels also use their own list and row ids, including a separate address line.
		ListView list = open("Hotels", R.id.hotel_listview);
		assertRows(list, R.id.hotal_name, "Hotel Imperial", "Hotel Sayaji");
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Race Course", text(row, R.id.hotal_area));
		assertEquals("2 Race Course", text(row, R.id.hotal_address));
	}

	@Test
	public void jewellersShowAreaAndAddressApart() throws Exception {
		// Jewellers reuse restaurant_listview but a row with jewellers ids, and the test expects
		// each of those texts to begin with ": ".
		ListView list = open("Jewellers", R.id.restaurant_listview);
		assertEquals("Jewellers", text(list.getRootView(), R.id.tileName_text));
		assertRows(list, R.id.jewellers_name, "Soni Jewellers", "Rajat Silver");
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(": Kalawad Road", text(row, R.id.jewellers_area));
		assertEquals(": 15 Kalawad Road", text(row, R.id.jewellers_address));
		assertEquals(": Gold,Silver", text(row, R.id.jewellers__category));
		select(list, "Gold");
		assertRows(list, R.id.jewellers_name, "Soni Jewellers");
		clickHeader(list);
	}

	@Test
	public void schoolsListWithMedium() throws Exception {
		ListView list = open("Schools", R.id.restaurant_listview);
		assertRows(list, R.id.resturentName, "Modi School", "Saraswati Vidyalaya");
		View row = list.getAdapter().getView(0, null, list);
		// For schools the row's category title reads Medium, and the cuisines view holds the
		// school's medium.
		assertEquals("Medium", text(row, R.id.cat_title_text));
		assertEquals("English Medium", text(row, R.id.resturentCuisines));
		select(list, "Gujarati Medium");
		assertRows(list, R.id.resturentName, "Saraswati Vidyalaya");
		clickHeader(list);
	}

	@Test
	public void collegesListWithCategories() throws Exception {
		ListView list = open("Colleges", R.id.restaurant_listview);
		assertRows(list, R.id.resturentName, "City Engineering College", "Arts and Commerce College");
		assertEquals("Engineering", text(list.getAdapter().getView(0, null, list), R.id.resturentCuisines));
		select(list, "Commerce");
		assertRows(list, R.id.resturentName, "Arts and Commerce College");
		clickHeader(list);
	}

	@Test
	public void travelAgentsListWithCategories() throws Exception {
		ListView list = open("Travel", R.id.restaurant_listview);
		// The header reads Travel Agents even though the home button reads Travel.
		assertEquals("Travel Agents", text(list.getRootView(), R.id.tileName_text));
		assertRows(list, R.id.resturentName, "Sky Travels", "Yatra Tours");
		assertEquals("Air Tickets,Tour Packages", text(list.getAdapter().getView(0, null, list), R.id.resturentCuisines));
		select(list, "Air Tickets");
		assertRows(list, R.id.resturentName, "Sky Travels");
		clickHeader(list);
	}

	/** An entry whose category field is "1,2" is listed under each of its ids; "All" lists everything again. */
	@Test
	public void categoryFilterMatchesEveryIdOfAnEntry() throws Exception {
		ListView list = open("Hospitals", R.id.restaurant_listview);
		// General, then Children: the second result includes an entry the first excluded. That
		// shows each selection filters the full list, not the previous result.
		select(list, "General");
		assertRows(list, R.id.resturentName, "City Hospital");
		select(list, "Children");
		assertRows(list, R.id.resturentName, "City Hospital", "Little Ones Clinic");
		select(list, "All");
		assertRows(list, R.id.resturentName, "City Hospital", "Little Ones Clinic");
	}

	/** Empty fields hide their rows, and a recycled row shows them again for an entry that has them. */
	@Test
	public void emptyFieldsHideTheirRows() throws Exception {
		ListView list = open("Restaurant", R.id.restaurant_listview);
		assertRows(list, R.id.resturentName, "Spice Garden", "Pizza Point");
		// Entry 1 has a mobile number but no landline or email. Rebinding that same row to entry 0
		// must show the landline again, so every bind has to set visibility both ways.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(View.GONE, row.findViewById(R.id.travel_lan).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.travel_email).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.travel_mobile).getVisibility());
		row = list.getAdapter().getView(0, row, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.travel_lan).getVisibility());
		assertEquals("0281-2400001", text(row, R.id.resturentLandline));
	}

	@Test
	public void hotelFoundByNameFromSuggestions() throws Exception {
		ListView list = open("Hotels", R.id.hotel_listview);
		AutoCompleteTextView search = list.getRootView().findViewById(R.id.hotelsearch_edittext);
		// Robolectric leaves the screen's window hidden and unfocused; show and focus it as a device does.
		search.getViewRootImpl().dispatchAppVisibility(true);
		search.getViewRootImpl().windowFocusChanged(true);
		search.requestFocus();
		// Typing begins only after focus and visibility are confirmed, because the popup wait
		// below depends on them.
		assertTrue(Screens.waitFor(() -> search.hasWindowFocus() && search.getWindowVisibility() == View.VISIBLE));
		// "hotel s" should offer only the matching hotel. Completing suggestion 0 must filter the
		// list down to it and, by the last check, clear the search field.
		search.setText("hotel s");
		assertTrue(Screens.waitFor(search::isPopupShowing));
		search.setListSelection(0);
		search.performCompletion();
		assertRows(list, R.id.hotal_name, "Hotel Sayaji");
		assertEquals("", search.getText().toString());
	}

	/** Opens a list screen from its home button and waits for its list. */
	private static ListView open(String button, int listId) throws Exception {
		// A non-empty adapter shows the fetch has finished; an empty or failed result times out
		// after about 10 s and fails assertTrue.
		ListView list = Screens.fromHome(button).findViewById(listId);
		assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
		return list;
	}

	/** The shared layout's header handlers: Menu opens the side menu, Notify runs, About opens About. */
	private static void clickHeader(ListView list) {
		// The cast relies on the list's context being the activity that holds it.
		Activity screen = (Activity) list.getContext();
		click(screen, "Menu");
		// Menu must make the side-menu container visible.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.Resturent_sidemanuew).getVisibility());
		// Notify is clicked only to run its handler; nothing it does is checked.
		click(screen, "Notify");
		click(screen, "About");
		// The next intent this screen started must name AboutActivity, so Menu and Notify must not
		// have started anything before it.
		assertEquals(AboutActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	private static void select(ListView list, String category) {
		// Items are compared with equals against the label, so they must be the label strings
		// themselves; the first match is selected.
		Spinner spinner = list.getRootView().findViewById(R.id.res_spinner);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (category.equals(spinner.getItemAtPosition(i))) {
				spinner.setSelection(i);
				return;
			}
		}
		throw new AssertionError("no category " + category);
	}

	/** Waits until the list shows these entries (by the text of view id in each row), then checks them. */
	private static void assertRows(ListView list, int id, String... expected) throws Exception {
		// The poll's result is ignored because the assertion after it reports the real rows if the
		// wait ran out.
		Screens.waitFor(() -> Arrays.asList(expected).equals(rows(list, id)));
		assertEquals(Arrays.asList(expected), rows(list, id));
	}

	private static List<String> rows(ListView list, int id) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is bound fresh with no convert view, so every entry is read, including
			// those off screen.
			out.add(text(list.getAdapter().getView(i, null, list), id));
		}
		return out;
	}
}
