/*
 * Follows the Marriage Corner path from the home menu to a two-item category grid, then to that
 * category's two companies. From there it goes to the call chooser, the company details and the
 * Send Email screen. Each step opens the next screen through an intent, which follow turns into an
 * activity. The stub data decides the expected names and numbers.
 */
package com.cylevel.rajkootbook.activity;

import static com.cylevel.rajkootbook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MarriageCornerTest {

	@Test
	public void categoryCompaniesCallDetailsAndSendEmail() throws Exception {
		Activity categories = Screens.fromHomeMenu("Marriage Corner");
		GridView grid = categories.findViewById(R.id.gridView1);
		// Waits for exactly two categories, so extra or missing stub rows fail here.
		assertTrue(Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2));
		View halls = grid.getAdapter().getView(0, null, grid);
		assertEquals("Marriage Halls", text(halls, R.id.category_textview));
		// Clicking the first grid cell starts the company list for "Marriage Halls".
		halls.performClick();

		Activity companies = Screens.follow(Screens.nextStarted(categories));
		ListView list = companies.findViewById(R.id.companylistview);
		assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
		View shubh = list.getAdapter().getView(0, null, list);
		View mangal = list.getAdapter().getView(1, null, list);
		assertEquals("Shubh Party Plot", text(shubh, R.id.categories_company_Name));
		assertEquals("9800000101", text(shubh, R.id.categories_mobile_no1));
		// A company without a second number shows an empty field rather than hiding it.
		assertEquals("", text(shubh, R.id.categories_mobile_no2));
		// The second number is shown with a leading comma so that it reads as a continuation of
		// the first.
		assertEquals(",0281-2400102", text(mangal, R.id.categories_mobile_no2));

		mangal.findViewById(R.id.callButton).performClick();
		// Item 1 in the chooser is the second number, the landline, so the call goes to
		// 0281-2400102.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent call = Screens.nextStarted(companies);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The dial string is the landline with "++91" placed in front, exactly as the call intent
		// carries it.
		assertEquals("tel:++910281-2400102", call.getDataString());

		mangal.findViewById(R.id.viewDetailsButton).performClick();
		Activity details = Screens.follow(Screens.nextStarted(companies));
		assertEquals("Mangal Decor", text(details, R.id.detail_company_name));
		// The details title joins the company's categories with ", ".
		assertEquals("Marriage Halls, Decorators", text(details, R.id.detail_title));
		assertEquals("0281-2400102", text(details, R.id.detail_landline));
		Intent email = Screens.nextStarted(Screens.click(details, "Send Email"));
		assertEquals(SendEmailActivity.class.getName(), email.getComponent().getClassName());
		// The company id travels as a String extra, so the check compares it with "102", not the
		// number 102.
		assertEquals("102", email.getStringExtra("companyid"));
	}
}
