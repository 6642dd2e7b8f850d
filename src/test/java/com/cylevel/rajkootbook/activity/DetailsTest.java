/*
 * Follows a company from a category list into its details screen and on to the inquiry form. It
 * then checks that the form refuses an empty name, posts the company id and inquiry to
 * send_inquiry.php, and keeps what was typed when that endpoint is down. The company list comes
 * from CategoriesTest.companies, and the failed send is checked with
 * FormsTest.notSentKeepsTheForm.
 */
package com.cylevel.rajkootbook.activity;

import static com.cylevel.rajkootbook.Screens.click;
import static com.cylevel.rajkootbook.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.Screens;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.DirectoryService;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

	@Test
	public void detailsFromACategoryListShowTheCompanyAndOpenTheInquiry() throws Exception {
		CategoriesCompanyListViewActivity list = CategoriesTest.companies("1", 2);
		// Row 1 is the second company, whose id, 2, must reach the inquiry intent.
		CategoriesTest.row(list, R.id.companylistview, 1).findViewById(R.id.viewDetailsButton).performClick();
		Activity details = Screens.follow(Screens.nextStarted(list));
		assertEquals("Restaurants", text(details, R.id.detail_title));
		assertEquals("Pizza Point", text(details, R.id.detail_company_name));
		assertEquals("4 Race Course Ring Road", text(details, R.id.detail_area_name));
		assertEquals("9800000002", text(details, R.id.detail_mobile1));
		// The email title must be GONE for this company, not merely INVISIBLE.
		assertEquals(View.GONE, details.findViewById(R.id.detail_email_title).getVisibility());
		click(details, "Send Email");
		Intent inquiry = Screens.nextStarted(details);
		assertEquals(SendEmailActivity.class.getName(), inquiry.getComponent().getClassName());
		assertEquals("2", inquiry.getStringExtra("companyid"));
	}

	@Test
	public void inquiryIsCheckedPostedAndAnswered() throws Exception {
		DirectoryService.reset();
		// Opened directly with company id 4, to show that the id travels from the extra into the
		// posted company field.
		DetailsActivity details = Screens.open(DetailsActivity.class, new Intent().putExtra("companyid", "4"));
		click(details, "Send Email");
		Activity form = Screens.follow(Screens.nextStarted(details));
		click(form, "Submit");
		assertEquals("Please Enter Name", Screens.alertMessage());
		int[] fields = { R.id.nameEditTextSE, R.id.emailEditTextSE, R.id.contactNoEditTextSE, R.id.inquiryEditTextSE };
		String[] values = { "Asha", "asha@mail.example", "9812345678", "Menu for 50 guests?" };
		for (int i = 0; i < 4; i++) {
			((EditText) form.findViewById(fields[i])).setText(values[i]);
		}
		click(form, "Submit");
		// The wait's result is not asserted; if it times out, the next line fails and shows the
		// message actually displayed.
		Screens.waitFor(() -> "Your inquiry has been sent".equals(Screens.alertMessage()));
		assertEquals("Your inquiry has been sent", Screens.alertMessage());
		Map<String, String> sent = DirectoryService.received("send_inquiry.php").get(0);
		assertEquals("4", sent.get("company"));
		assertEquals("Menu for 50 guests?", sent.get("inquiry"));
		// The fields are filled again because notSentKeepsTheForm compares the inquiry text before
		// and after the failed press.
		for (int i = 0; i < 4; i++) {
			((EditText) form.findViewById(fields[i])).setText(values[i]);
		}
		try {
			FormsTest.notSentKeepsTheForm(form, "Submit", "send_inquiry.php", "Your Inquiry Is Not Sent", R.id.inquiryEditTextSE);
		} finally {
			// The reset in finally clears the downed endpoint even when the check fails.
			DirectoryService.reset();
		}
	}
}
