/*
 * Drives the search screen the way a user would. The area and keyword boxes are filled by picking
 * drop-down suggestions or by typing, and the business-name box opens a company's details
 * directly. The search helper prepares the shared keyword and company holders through the splash
 * and home screens, so every test starts from loaded suggestions. The tests cover results and
 * details, searches that find nothing or fail, and the alerts shown for missing input.
 */
package com.cylevel.rajkootbook.activity;

import static com.cylevel.rajkootbook.Screens.click;
import static com.cylevel.rajkootbook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.Screens;
import com.cylevel.rajkootbook.holder.AllDynamicCompanyList;
import com.cylevel.rajkootbook.holder.AllKeywordList;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.DirectoryService;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** The search screen as the home screen's Search button opens it, areas and keywords loaded by the splash screen. */
	static SearchActivity search() throws Exception {
		AllKeywordList.removeKeywordList(); // so the wait below sees this run's fetch end
		AllDynamicCompanyList.removeDynamicCompanyList(); // no company left from a category list seen before
		// Starting the splash screen triggers the loading of keywords and areas, and the wait
		// below ends once the four stub keywords are in the holder.
		Screens.nextStarted(Screens.open(SplashActivity.class, new Intent()));
		Screens.waitFor(() -> AllKeywordList.allKeywordList.size() == 4);
		MainActivity main = Screens.open(MainActivity.class, new Intent());
		// The Search button is used only after the home autocomplete has its adapter, which shows
		// that the home screen has finished loading.
		Screens.waitFor(() -> ((AutoCompleteTextView) main.findViewById(R.id.auto_search_home)).getAdapter() != null);
		click(main, "Search");
		SearchActivity search = (SearchActivity) Screens.follow(Screens.nextStarted(main));
		AutoCompleteTextView area = search.findViewById(R.id.search_location_edittext);
		ListAdapter first = area.getAdapter();
		Screens.waitFor(() -> area.getAdapter() != first); // company.php loaded
		return search;
	}

	/** Types into a box and picks its one suggestion from the drop-down. */
	static void pick(Activity screen, int box, String typed) throws Exception {
		AutoCompleteTextView view = screen.findViewById(box);
		view.setText(typed);
		// Waits until the typed text narrows the suggestions to exactly one, so position 0 below
		// is the intended entry.
		Screens.waitFor(() -> view.getAdapter().getCount() == 1);
		// onCommitCompletion clicks a drop-down item only while the pop-up is showing, so the
		// pop-up is opened first.
		view.showDropDown();
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lays the drop-down out
		// The second argument of CompletionInfo is the item position, here 0, the only suggestion.
		view.onCommitCompletion(new CompletionInfo(0, 0, null));
	}

	/**
	 * The area is picked before the keyword, then the search is started.
	 */
	static void searchFor(Activity screen, String area, String keyword) throws Exception {
		pick(screen, R.id.search_location_edittext, area);
		pick(screen, R.id.search_category_edittext, keyword);
		click(screen, "Search");
	}

	@Test
	public void areaAndKeywordListTheMatchingCompaniesWithCallAndDetails() throws Exception {
		SearchActivity search = search();
		// The stub data has no pizza company on Kalawad Road, so this search gives the no-company
		// alert instead of opening a screen.
		searchFor(search, "Kalawad", "Piz");
		Screens.waitFor(() -> "There in no Company".equals(Screens.alertMessage()));
		assertEquals("There in no Company", Screens.alertMessage());
		// Race Course with the same keyword matches exactly one company.
		searchFor(search, "Race", "Piz");
		Activity results = Screens.follow(Screens.nextStarted(search));
		Screens.waitFor(() -> CategoriesTest.count(results, R.id.companylistview) == 1);
		View pizza = CategoriesTest.row(results, R.id.companylistview, 0);
		assertEquals("Pizza Point", text(pizza, R.id.categories_company_Name));
		assertEquals("", text(pizza, R.id.categories_mobile_no2)); // no landline
		// The company has no landline, so the first number is its mobile, dialled with the "++91"
		// prefix.
		assertEquals("tel:++919800000002", CategoriesTest.callFirstNumber(results, pizza));
		pizza.findViewById(R.id.viewDetailsButton).performClick();
		Activity details = Screens.follow(Screens.nextStarted(results));
		assertEquals("Pizza Point", text(details, R.id.detail_company_name));
		// A second search with typed, not picked, area and keyword searches those, not the earlier picks.
		((AutoCompleteTextView) search.findViewById(R.id.search_location_edittext)).setText("Kalawad Road");
		((AutoCompleteTextView) search.findViewById(R.id.search_category_edittext)).setText("Thali");
		// Typed text alone must be enough to search, without picked suggestions.
		click(search, "Search");
		Activity typed = Screens.follow(Screens.nextStarted(search));
		Screens.waitFor(() -> CategoriesTest.count(typed, R.id.companylistview) == 1);
		assertEquals("Spice Garden", text(CategoriesTest.row(typed, R.id.companylistview, 0), R.id.categories_company_Name));
	}

	@Test
	public void businessNameOpensItsDetails() throws Exception {
		SearchActivity search = search();
		((AutoCompleteTextView) search.findViewById(R.id.search_buisnessname_edittext)).setText("Nobody");
		click(search, "Search");
		Screens.waitFor(() -> "There in no Company".equals(Screens.alertMessage()));
		assertEquals("There in no Company", Screens.alertMessage());
		// Picking "Byte" selects Byte Computers, which opens details with company id "3".
		pick(search, R.id.search_buisnessname_edittext, "Byte");
		click(search, "Search");
		Activity details = Screens.follow(Screens.nextStarted(search));
		assertEquals("3", details.getIntent().getStringExtra("companyid"));
		assertEquals("Byte Computers", text(details, R.id.detail_company_name));
		assertEquals("0281-2400003", text(details, R.id.detail_landline));
		// A typed, not picked, name opens that company, not the one picked before.
		((AutoCompleteTextView) search.findViewById(R.id.search_buisnessname_edittext)).setText("Spice Garden");
		click(search, "Search");
		// Typing "Spice Garden" overrides the earlier pick, so the details intent carries company
		// id "1".
		assertEquals("1", Screens.nextStarted(search).getStringExtra("companyid"));
	}

	@Test
	public void searchesThatFailSaySoAndOpenNothing() throws Exception {
		SearchActivity search = search();
		// Both search endpoints are made to fail, one for area-and-keyword searches and one for
		// business names, so each kind of search reaches the connection alert.
		DirectoryService.down("search_area_keyword.php");
		DirectoryService.down("search_company.php");
		try {
			searchFor(search, "Race", "Piz");
			assertTrue(Screens.waitFor(() -> "Please check the internet connection".equals(Screens.alertMessage())));
			// Clears the first alert so that the next wait cannot pass on it.
			ShadowAlertDialog.reset();
			((AutoCompleteTextView) search.findViewById(R.id.search_buisnessname_edittext)).setText("Byte Computers");
			click(search, "Search");
			assertTrue(Screens.waitFor(() -> "Please check the internet connection".equals(Screens.alertMessage())));
		} finally {
			DirectoryService.reset();
		}
		// Neither failed search may start a screen; the finally block has already restored the
		// endpoints.
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	@Test
	public void missingInputGivesItsMessage() throws Exception {
		// Opened directly, with no suggestions loaded, because only the input checks run here.
		SearchActivity search = Screens.open(SearchActivity.class, new Intent());
		String either = "Please Enter (Location & Category) Or Buisness Name";
		// The columns are location, category, business name and expected alert. A location alone
		// asks for a category, while a category alone, or a business name combined with any of the
		// other boxes, gives the either-or message.
		String[][] cases = { { "", "", "", either }, { "Race Course", "", "", "Please Enter Category" },
				{ "", "Pizza", "", either }, { "", "Pizza", "Pizza Point", either },
				{ "Race Course", "Pizza", "Pizza Point", either } };
		for (String[] c : cases) {
			((AutoCompleteTextView) search.findViewById(R.id.search_location_edittext)).setText(c[0]);
			((AutoCompleteTextView) search.findViewById(R.id.search_category_edittext)).setText(c[1]);
			((AutoCompleteTextView) search.findViewById(R.id.search_buisnessname_edittext)).setText(c[2]);
			click(search, "Search");
			assertEquals(c[3], Screens.alertMessage());
			// Clears the last alert so that alertMessage reads this case's alert and not the
			// previous one.
			ShadowAlertDialog.reset();
		}
		assertNull(Shadows.shadowOf(search).getNextStartedActivity());
	}
}
