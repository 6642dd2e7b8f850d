/*
 * Covers the category screens. The all-categories list is reached from the home side menu, with
 * its letter filter and View All. A category's company list is checked with its area filter and
 * its call chooser. A failed company fetch must show an alert and no stale rows, and
 * CompanyListViewActivity is fed by an earlier search. The static helpers open screens with the
 * categoryIdString extra, then poll until a list's row count reaches an expected value. Test data
 * gives three categories, two companies in category "1" and one in "2". A stale row would be one
 * left over from another category.
 */
package com.cylevel.rajkootbook.activity;

import static com.cylevel.rajkootbook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.DirectoryService;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

	/**
	 * Builds the row fresh from the adapter with no convert view, so its texts and buttons can be
	 * read or clicked directly.
	 */
	static View row(Activity screen, int list, int position) {
		ListView view = screen.findViewById(list);
		return view.getAdapter().getView(position, null, view);
	}

	/** The rows of the list, 0 while it has no adapter yet. */
	static int count(Activity screen, int list) {
		ListView view = screen.findViewById(list);
		// A null adapter means the screen has not bound its list yet, so it counts as 0 rather
		// than throwing.
		return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
	}

	/** A category's company list as the category list opens it, its companies fetched. */
	static CategoriesCompanyListViewActivity companies(String categoryId, int expected) throws Exception {
		CategoriesCompanyListViewActivity screen = Screens.open(CategoriesCompanyListViewActivity.class,
				new Intent().putExtra("categoryIdString", categoryId));
		// The wait's result is not checked here; callers assert on the rows they read afterwards.
		Screens.waitFor(() -> ((ListView) screen.findViewById(R.id.companylistview)).getAdapter() != null
				&& count(screen, R.id.companylistview) == expected);
		return screen;
	}

	/** Taps a row's Call and the chooser's first number; returns the number called. */
	static String callFirstNumber(Activity screen, View row) throws Exception {
		// Call opens a chooser dialog. Picking item 0 must start an ACTION_CALL intent whose data
		// is returned; for mobile 9800000001 the tests expect tel:++919800000001.
		row.findViewById(R.id.callButton).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent call = Screens.nextStarted(screen);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		return call.getData().toString();
	}

	static AllCategoriesActivity allCategories() throws Exception {
		MainActivity main = Screens.open(MainActivity.class, new Intent());
		// The home screen's search adapter must be set before the side menu is used to open All
		// Categories.
		Screens.waitFor(() -> ((AutoCompleteTextView) main.findViewById(R.id.auto_search_home)).getAdapter() != null);
		AllCategoriesActivity all = (AllCategoriesActivity) Screens.follow(
				Screens.sideMenu(main, R.id.Mainactivity_listview, "All Categories"));
		// The unfiltered list holds three categories; the tests below index into them.
		Screens.waitFor(() -> count(all, R.id.allCategoriesListview) == 3);
		return all;
	}

	@Test
	public void allCategoriesListsAndOpensACategorysCompanies() throws Exception {
		AllCategoriesActivity all = allCategories();
		assertEquals("Computer Dealers", text(row(all, R.id.allCategoriesListview, 1), R.id.all_category_list_textview));
		row(all, R.id.allCategoriesListview, 1).performClick();
		Intent next = Screens.nextStarted(all);
		assertEquals(CategoriesCompanyListViewActivity.class.getName(), next.getComponent().getClassName());
		// Row 1's id travels to the company list as the string extra categoryIdString.
		assertEquals("2", next.getStringExtra("categoryIdString"));
		Screens.click(all, "View All");
		// View All restarts this screen with the very intent it was opened with.
		assertEquals(all.getIntent(), Screens.nextStarted(all));
	}

	@Test
	public void letterFilterKeepsCategoriesStartingWithTheLetter() throws Exception {
		AllCategoriesActivity all = allCategories();
		Spinner letters = all.findViewById(R.id.alphaneticSpinner);
		letters.setSelection(26); // Z: no category
		Screens.waitFor(() -> count(all, R.id.allCategoriesListview) == 0);
		assertEquals(0, count(all, R.id.allCategoriesListview));
		letters.setSelection(3); // C
		Screens.waitFor(() -> count(all, R.id.allCategoriesListview) == 2);
		// Letter C keeps two of the three categories, and row 1 is Caterers.
		assertEquals("Caterers", text(row(all, R.id.allCategoriesListview, 1), R.id.all_category_list_textview));
		letters.setSelection(0); // View By Alphabet
		Screens.waitFor(() -> count(all, R.id.allCategoriesListview) == 3);
		assertEquals(3, count(all, R.id.allCategoriesListview));
	}

	@Test
	public void categoryListShowsCompaniesAndCalls() throws Exception {
		CategoriesCompanyListViewActivity list = companies("1", 2);
		View spice = row(list, R.id.companylistview, 0);
		assertEquals("Spice Garden", text(spice, R.id.categories_company_Name));
		assertEquals("9800000001", text(spice, R.id.categories_mobile_no1));
		// The second number view shows the landline, with a comma in front separating it from the
		// mobile.
		assertEquals(",0281-2400001", text(spice, R.id.categories_mobile_no2));
		assertEquals("tel:++919800000001", callFirstNumber(list, spice));
	}

	@Test
	public void areaFilterKeepsTheAreasCompanies() throws Exception {
		CategoriesCompanyListViewActivity list = companies("1", 2);
		Spinner areas = list.findViewById(R.id.area_spinner);
		// The loop does not break, so if Race Course appears more than once the last one is
		// selected.
		for (int i = 0; i < areas.getCount(); i++) {
			if (areas.getItemAtPosition(i).equals("Race Course")) {
				areas.setSelection(i);
			}
		}
		Screens.waitFor(() -> count(list, R.id.companylistview) == 1);
		View pizza = row(list, R.id.companylistview, 0);
		assertEquals("Pizza Point", text(pizza, R.id.categories_company_Name));
		assertEquals("tel:++919800000002", callFirstNumber(list, pizza));
		// Position 0 is All, which brings back both of the category's companies.
		areas.setSelection(0); // All
		Screens.waitFor(() -> count(list, R.id.companylistview) == 2);
		assertEquals(2, count(list, R.id.companylistview));
	}

	@Test
	public void aFailedFetchShowsNoCompaniesOfAnotherCategoryAndSaysSo() throws Exception {
		companies("2", 1); // Byte Computers left in the shared list
		// With company_list.php failing, category 1 must show the connection alert and an empty
		// list, not the category 2 company fetched above.
		DirectoryService.down("company_list.php");
		try {
			CategoriesCompanyListViewActivity list = Screens.open(CategoriesCompanyListViewActivity.class,
					new Intent().putExtra("categoryIdString", "1"));
			Screens.waitFor(() -> Screens.alertMessage() != null
					&& ((ListView) list.findViewById(R.id.companylistview)).getAdapter() != null);
			assertEquals("Please check the internet connection", Screens.alertMessage());
			assertEquals(0, count(list, R.id.companylistview));
		} finally {
			// Reset runs in finally so a failed assertion cannot leave the service down for later
			// tests.
			DirectoryService.reset();
		}
	}

	@Test
	public void companyListViewListsTheCategoryWithItsSideMenu() throws Exception {
		SearchTest.search(); // loads company.php into the list this screen reads
		CompanyListViewActivity list = Screens.open(CompanyListViewActivity.class,
				new Intent().putExtra("categoryIdString", "2"));
		assertEquals(1, count(list, R.id.companylistview)); // only the category's company, no row for the others
		assertEquals("Byte Computers", text(row(list, R.id.companylistview, 0), R.id.categories_company_Name));
		// Menu must make this screen's side-menu container visible.
		Screens.click(list, "Menu");
		assertEquals(View.VISIBLE, list.findViewById(R.id.CategoriesCompanyList_sidemanuew).getVisibility());
		// This screen's side menu has its own list id, and its All Categories entry must start
		// AllCategoriesActivity.
		assertEquals(AllCategoriesActivity.class.getName(),
				Screens.sideMenu(list, R.id.CategoriesCompanyList_listview, "All Categories").getComponent().getClassName());
	}
}
