/*
 * Covers registration on the login screen, reached either through the splash screen or opened
 * directly. The first test walks through the field checks in order, then does a full registration
 * that posts to mobile_apps_download.php and opens the home screen. It then shows that a later
 * splash start goes straight home. The second test makes the endpoint fail and checks that nothing
 * is opened.
 */
package com.cylevel.rajkootbook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.Screens;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.DirectoryService;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/** Registration refuses missing fields, posts, opens home, and the first-run switch sends the next start home. */
	@Test
	public void registrationRefusesEmptyFieldsPostsAndNextStartGoesHome() throws Exception {
		// Clears earlier posts so that get(0) below reads this test's registration.
		DirectoryService.reset();
		// The splash screen's first start opens the login screen, and follow brings up the
		// activity that this intent names.
		LoginActivity login = (LoginActivity) Screens.follow(
				Screens.nextStarted(Screens.open(SplashActivity.class, new Intent())));
		EditText name = login.findViewById(R.id.login_nameEditText);
		EditText mobile = login.findViewById(R.id.login_mobile_EditText);
		// Each row gives a name, a mobile number and the expected alert. Each row fills in the
		// field the row before it complained about, so the checks run in order: name, then mobile,
		// then date of birth.
		String[][] tries = { { "", "", "Please Enter Name" }, { "Asha", "", "Please Enter Mobile No" },
				{ "Asha", "9876543210", "Please Select date of birth" } };
		for (String[] t : tries) {
			name.setText(t[0]);
			mobile.setText(t[1]);
			Screens.click(login, "Login");
			assertEquals(t[2], Screens.alertMessage());
		}
		login.findViewById(R.id.login_date_button).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at zero, so 4 means May. That is why the post below carries
		// "1990:05:12".
		date.updateDate(1990, 4, 12);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click dismisses the dialog asynchronously, so the test waits until it is gone before
		// typing.
		assertTrue(Screens.waitFor(() -> !date.isShowing()));
		name.setText("Asha");
		mobile.setText("9876543210");
		Screens.click(login, "Login");
		// A successful registration starts MainActivity from the login screen.
		Intent home = Screens.nextStarted(login);
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertEquals("SuccessFully Logged", Screens.alertMessage());
		Map<String, String> post = DirectoryService.received("mobile_apps_download.php").get(0);
		assertEquals("Asha", post.get("name"));
		assertEquals("9876543210", post.get("mobile"));
		assertEquals("1990:05:12", post.get("bdate"));
		// Once registration has succeeded, a fresh splash start opens MainActivity instead of the
		// login screen.
		Intent next = Screens.nextStarted(Screens.open(SplashActivity.class, new Intent()));
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void registrationThatFailsStaysOnTheLoginScreen() throws Exception {
		LoginActivity login = Screens.open(LoginActivity.class, new Intent());
		login.findViewById(R.id.login_date_button).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Accepts the picker's preset date without changing it; a date is needed only to get past
		// the date-of-birth check.
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(Screens.waitFor(() -> !date.isShowing()));
		((EditText) login.findViewById(R.id.login_nameEditText)).setText("Asha");
		((EditText) login.findViewById(R.id.login_mobile_EditText)).setText("9876543210");
		// down makes this endpoint fail. The finally block resets it so that later tests get
		// normal replies.
		DirectoryService.down("mobile_apps_download.php");
		try {
			Screens.click(login, "Login");
			assertTrue(Screens.waitFor(() -> "Please try again".equals(Screens.alertMessage())));
		} finally {
			DirectoryService.reset();
		}
		// A failed post must open no screen.
		assertNull(shadowOf(login).getNextStartedActivity());
		// The failed registration leaves getFirstTime reading false.
		assertFalse(SharedPreferencesHelper.getFirstTime(login));
	}
}
