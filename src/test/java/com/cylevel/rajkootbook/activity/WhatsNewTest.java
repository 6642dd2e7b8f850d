/*
 * Gets the activity that Screens.fromHome returns for "New", checks the first row of its list,
 * clicks the second row, then checks the title and text of the activity that click starts and
 * where that activity's "Students" side-menu entry leads.
 */
package com.cylevel.rajkootbook.activity;

import static com.cylevel.rajkootbook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WhatsNewTest {

	@Test
	public void newsListOpensTheDetailsOfARow() throws Exception {
		Activity news = Screens.fromHome("New");
		ListView list = news.findViewById(R.id.whatsNewListview);
		// Asserting the poll's result makes a timeout fail here with a clear assertion, before the
		// next line reads a null or short adapter.
		assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
		assertEquals("New flyover opens", text(list.getAdapter().getView(0, null, list), R.id.whatsnewTitleTextview));
		// The activity followed below comes from this click, so the "Food festival" texts it
		// checks belong to row 1, not row 0.
		list.getAdapter().getView(1, null, list).performClick();

		Activity details = Screens.follow(Screens.nextStarted(news));
		assertEquals("Food festival", text(details, R.id.detail_whatsnewTitleTextview));
		assertEquals("Race Course hosts a food festival this weekend.", text(details, R.id.detail_whatsNewDetailTextview));
		// Compares only the class name of the component in sideMenu's result.
		assertEquals(StudentRegistrationActivity.class.getName(),
				Screens.sideMenu(details, R.id.details_listview1, "Students").getComponent().getClassName());
	}
}
