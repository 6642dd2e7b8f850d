/*
 * Drives the bank, cinema and petrol pump screens, reaching each from the home screen with
 * Screens.fromHome and then reading rows straight from their adapters. The screens fill their
 * lists only after the stubbed DirectoryService answers, so every on-screen test polls with
 * Screens.waitFor before it reads anything. The last two tests skip the network entirely: they
 * clear the static holders, add flat rows by hand, then call prepareData to check how the rows are
 * grouped into parents. The holders are static, so any test that depends on their contents clears
 * them first.
 */
package com.cylevel.rajkootbook.activity;

import static com.cylevel.rajkootbook.Screens.fromHome;
import static com.cylevel.rajkootbook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.Screens;
import com.cylevel.rajkootbook.adapter.BankAtmAdapter;
import com.cylevel.rajkootbook.holder.AllCinemaVector;
import com.cylevel.rajkootbook.holder.AllParentCinemaList;
import com.cylevel.rajkootbook.holder.AllParentPetrolPumpList;
import com.cylevel.rajkootbook.holder.AllPetrolPumpList;
import com.cylevel.rajkootbook.model.ChildCinemaList;
import com.cylevel.rajkootbook.model.CinemaList;
import com.cylevel.rajkootbook.model.ParentCinemaList;
import com.cylevel.rajkootbook.model.PetrolPumpModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.DirectoryService;

/** Banks, cinemas and petrol pumps, opened from the home screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class CityGuideTest {

	@Test
	public void bankOpensItsBranchesAndAtms() throws Exception {
		BankActivity banks = (BankActivity) fromHome("Bank");
		GridView grid = banks.findViewById(R.id.gridView1);
		// The wait checks the count as well as the adapter, so rows are not read while the list is
		// still empty.
		assertTrue(Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2));
		// A null convertView makes the adapter inflate a fresh row, so the text read is exactly
		// what it binds for position 0.
		View bank = grid.getAdapter().getView(0, null, grid);
		assertEquals("State Bank", text(bank, R.id.backname));
		// Clicking the row fires the adapter's listener; the intent it starts is captured by
		// Robolectric rather than launched.
		bank.performClick();
		Intent intent = Screens.nextStarted(banks);
		assertEquals("1", intent.getStringExtra("branceId"));
		// Screens.follow opens the screen the intent names, carrying the branch id extra into it.
		BankBrancAtmActivity screen = (BankBrancAtmActivity) Screens.follow(intent);
		ListView list = screen.findViewById(R.id.branceatom_listview);
		assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
		View branch = list.getAdapter().getView(1, null, list);
		assertEquals("Kalawad Road Branch", text(branch, R.id.branches_name));
		assertEquals("Mobile: 0281-2401002", text(branch, R.id.branches_mobile));
		// The ATM toggle swaps the adapter on the same ListView, so the wait checks for a
		// BankAtmAdapter and not just any adapter.
		screen.findViewById(R.id.ATMlocation).performClick();
		assertTrue(Screens.waitFor(() -> list.getAdapter() instanceof BankAtmAdapter && list.getAdapter().getCount() == 2));
		View atm = list.getAdapter().getView(0, null, list);
		assertEquals(": Race Course", text(atm, R.id.bank_atm_name_text));
		assertEquals(": Near Race Course garden", text(atm, R.id.bank_atm_address_text));
	}

	@Test
	public void cinemasListTheirShowsAndMenuOpensAbout() throws Exception {
		CinemaActivity cinemas = (CinemaActivity) fromHome("Cinema");
		ExpandableListView list = cinemas.findViewById(R.id.cinemaListview);
		// Only the adapter's presence is awaited; the counts below assume the whole list arrives
		// in one step.
		assertTrue(Screens.waitFor(() -> list.getExpandableListAdapter() != null));
		ExpandableListAdapter a = list.getExpandableListAdapter();
		assertEquals(2, a.getGroupCount());
		assertEquals("Galaxy Cinema", text(a.getGroupView(0, true, null, list), R.id.cinemaListHeader));
		assertEquals(2, a.getChildrenCount(0));
		// Group 0, child 1 is the second show of the first cinema.
		View show = a.getChildView(0, 1, true, null, list);
		assertEquals("Monsoon Days", text(show, R.id.cinema_movie_name));
		assertEquals("Screen 2", text(show, R.id.cinema_screen_name));
		assertEquals("6:00 PM", text(show, R.id.cinema_show_time));
		// The side menu entry's intent must name the About screen.
		assertEquals(AboutActivity.class.getName(),
				Screens.sideMenu(cinemas, R.id.about_side_listview, "About Rajkotbook").getComponent().getClassName());
	}

	@Test
	public void petrolPumpsShowFuelsAndMenuOpensAbout() throws Exception {
		PetrolPumpActivity pumps = (PetrolPumpActivity) fromHome("Petrol");
		ExpandableListView list = pumps.findViewById(R.id.cinemaListview);
		assertTrue(Screens.waitFor(() -> list.getExpandableListAdapter() != null));
		ExpandableListAdapter a = list.getExpandableListAdapter();
		assertEquals(2, a.getGroupCount());
		assertEquals("Indian Fuel", text(a.getGroupView(0, true, null, list), R.id.petrolListHeader));
		assertEquals(2, a.getChildrenCount(0));
		// This is the first pump of the first group, drawn as a child that is not the last.
		View pump = a.getChildView(0, 0, false, null, list);
		assertEquals("Kalawad Fuel Station", text(pump, R.id.petrol_company_Name));
		assertEquals("Kalawad Road", text(pump, R.id.petrol_area_name));
		// Fuel availability is shown as icons, so each check compares the resource id the drawable
		// was created from, not text.
		assertEquals(R.drawable.yes_icon, icon(pump, R.id.petrol_status_icon));
		assertEquals(R.drawable.yes_icon, icon(pump, R.id.disel_status_icon));
		assertEquals(R.drawable.no_icon, icon(pump, R.id.cng_status_icon));
		assertEquals(AboutActivity.class.getName(),
				Screens.sideMenu(pumps, R.id.about_side_listview, "About Rajkotbook").getComponent().getClassName());
	}

	@Test
	public void petrolPumpsThatFailToLoadShowAnEmptyList() throws Exception {
		// Clearing the holder first makes sure an empty list comes from the failed load and not
		// from rows left by an earlier test.
		AllPetrolPumpList.removeallPetrolPumpList();
		// The endpoint is down before the screen opens, so its only load fails.
		DirectoryService.down("petrol_pump.php");
		try {
			PetrolPumpActivity pumps = (PetrolPumpActivity) fromHome("Petrol");
			ExpandableListView list = pumps.findViewById(R.id.cinemaListview);
			assertTrue(Screens.waitFor(() -> list.getExpandableListAdapter() != null));
			// A failed load still sets an adapter, only with no groups.
			assertEquals(0, list.getExpandableListAdapter().getGroupCount());
		} finally {
			// The reset runs in finally so the downed endpoint cannot reach later tests, even when
			// an assertion fails.
			DirectoryService.reset();
		}
	}

	/**
	 * Reads the ImageView's drawable through Robolectric's shadow, which records the resource id
	 * the drawable came from.
	 */
	private static int icon(View row, int id) {
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void cinemaRowsGroupOnePerCinemaInFirstSeenOrder() {
		AllCinemaVector.removAllCinemaVector();
		// Cinema 7 appears in rows 0 and 2 with Crystal between them, so grouping must give Galaxy
		// then Crystal, and Galaxy must hold shows A and C in that order.
		String[][] rows = { { "7", "Galaxy", "g.png", "A" }, { "8", "Crystal", "c.png", "B" }, { "7", "Galaxy", "g.png", "C" } };
		for (String[] r : rows) {
			CinemaList row = new CinemaList();
			row.setRow_cinema_id(r[0]);
			row.setRow_cinema(r[1]);
			row.setRow_cinema_logo(r[2]);
			row.setRow_movie(r[3]);
			AllCinemaVector.setAllCinemaVector(row);
		}
		// The activity is only built, so onCreate does not run and prepareData works on the holder
		// contents alone.
		Robolectric.buildActivity(CinemaActivity.class).get().prepareData();
		ParentCinemaList galaxy = AllParentCinemaList.getAllParentCinemaList(0);
		assertEquals(2, AllParentCinemaList.getAllParentCinemaList().size());
		assertEquals("Crystal", AllParentCinemaList.getAllParentCinemaList(1).getRow_cinema());
		ChildCinemaList[] shows = galaxy.getChildCinemaList();
		assertEquals(2, shows.length);
		// Galaxy's second show comes from the third row and keeps the logo given in that row.
		assertEquals("C", shows[1].getRow_movie());
		assertEquals("g.png", shows[1].getRow_cinema_logo());
	}

	@Test
	public void petrolRowsGroupOnePerPumpInFirstSeenOrder() {
		AllPetrolPumpList.removeallPetrolPumpList();
		// The same shape as the cinema case: pump 1 appears before and after pump 2, so pump 1
		// must group North then South, in the order they arrived.
		String[][] rows = { { "1", "Indian Fuel", "North" }, { "2", "City Gas", "East" }, { "1", "Indian Fuel", "South" } };
		for (String[] r : rows) {
			PetrolPumpModel row = new PetrolPumpModel();
			row.setPetrol_pump_id(r[0]);
			row.setName(r[1]);
			row.setPetrol_pump_name(r[2]);
			AllPetrolPumpList.setallPetrolPumpList(row);
		}
		Robolectric.buildActivity(PetrolPumpActivity.class).get().prepareData();
		assertEquals(2, AllParentPetrolPumpList.getallparentPetrolPumpList().size());
		assertEquals("City Gas", AllParentPetrolPumpList.getallparentPetrolPumpList(1).getName());
		PetrolPumpModel[] pumps = AllParentPetrolPumpList.getallparentPetrolPumpList(0).getPetrolPumpModels();
		assertEquals(2, pumps.length);
		assertEquals("South", pumps[1].getPetrol_pump_name());
	}
}
