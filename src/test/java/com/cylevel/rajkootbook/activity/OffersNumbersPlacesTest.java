/*
 * Checks three list screens against stub data. Offers is opened from a home button, while
 * important numbers and places to visit are opened from the home side menu. Each test waits for
 * the list to load to an exact row count using the rows helper, then reads rendered rows. The
 * important-numbers test also drives its category spinner, which filters the list.
 */
package com.cylevel.rajkootbook.activity;

import static com.cylevel.rajkootbook.Screens.fromHome;
import static com.cylevel.rajkootbook.Screens.fromHomeMenu;
import static com.cylevel.rajkootbook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Offers (home button), important numbers and places to visit (home side menu). */
@RunWith(RobolectricTestRunner.class)
public class OffersNumbersPlacesTest {

	/**
	 * Returns false while no adapter is set, so waitFor keeps polling, and demands an exact count
	 * so that a partial load never passes.
	 */
	private static boolean rows(ListView list, int count) {
		return list.getAdapter() != null && list.getAdapter().getCount() == count;
	}

	@Test
	public void offersListTheirContactsAndMenuOpensPlaces() throws Exception {
		OffersActivity offers = (OffersActivity) fromHome("Offers");
		ListView list = offers.findViewById(R.id.offer_listview);
		assertTrue(Screens.waitFor(() -> rows(list, 2)));
		// Index 1 is the second offer, the one with a landline and no second mobile.
		View offer = list.getAdapter().getView(1, null, list);
		assertEquals("Byte Computers: free service", text(offer, R.id.offerName));
		assertEquals("0281-2400003", text(offer, R.id.offer_landline));
		// When a contact is missing, its whole row is set to GONE instead of being left empty.
		assertEquals(View.GONE, offer.findViewById(R.id.li_offer_mobile2).getVisibility());
		// Picking "Places to Visit" from the side list on the offers screen starts
		// PlacetoVisitActivity.
		assertEquals(PlacetoVisitActivity.class.getName(),
				Screens.sideMenu(offers, R.id.place_side_listview, "Places to Visit").getComponent().getClassName());
	}

	@Test
	public void importantNumbersFilterByCategory() throws Exception {
		ImportantNoActivity screen = (ImportantNoActivity) fromHomeMenu("Important No.");
		ListView list = screen.findViewById(R.id.importantNolistview);
		Spinner categories = screen.findViewById(R.id.importantNospinner);
		// The list and the spinner load separately, so the test waits for both: three numbers and
		// three categories.
		assertTrue(Screens.waitFor(() -> rows(list, 3) && categories.getCount() == 3));
		assertEquals("Police", text(list.getAdapter().getView(0, null, list), R.id.importantName));
		assertEquals("100", text(list.getAdapter().getView(0, null, list), R.id.importantNo));
		assertEquals("Hospitals", categories.getItemAtPosition(2));
		// Choosing "Hospitals" filters the list down to its one entry.
		categories.setSelection(2);
		assertTrue(Screens.waitFor(() -> rows(list, 1)));
		assertEquals("Ambulance", text(list.getAdapter().getView(0, null, list), R.id.importantName));
		// Position 1 lists all three numbers again, with Ambulance last.
		categories.setSelection(1);
		assertTrue(Screens.waitFor(() -> rows(list, 3)));
		assertEquals("Ambulance", text(list.getAdapter().getView(2, null, list), R.id.importantName));
	}

	@Test
	public void placesToVisitListTheirDetails() throws Exception {
		PlacetoVisitActivity places = (PlacetoVisitActivity) fromHomeMenu("Places to Visit");
		ListView list = places.findViewById(R.id.place_listview);
		assertTrue(Screens.waitFor(() -> rows(list, 2)));
		View museum = list.getAdapter().getView(1, null, list);
		assertEquals("City Museum", text(museum, R.id.placename));
		assertEquals("Rs. 20", text(museum, R.id.place_entryfee));
		assertEquals("museum@city.example", text(museum, R.id.place_email));
		// The first place has no email, so its email row is hidden.
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.li_place_email).getVisibility());
	}
}
