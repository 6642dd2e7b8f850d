/*
 * Tests the student registration, subscribe and join now forms, pressing their buttons with
 * Screens.click and reading what DirectoryService received for each endpoint. Received posts and
 * downed endpoints are cleared before and after each test. Each refusal test walks the form's
 * checks in order, filling one field after each refused press, so the order of the steps must
 * match the order the form checks its fields. The static helpers are shared with ClassifiedAdsTest
 * and DetailsTest, and they leave endpoints down for those callers to reset.
 */
package com.cylevel.rajkootbook.activity;

import static com.cylevel.rajkootbook.Screens.click;
import static com.cylevel.rajkootbook.Screens.fromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.Screens;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.DirectoryService;
import stubs.HttpClientTestRunner;

/** Student registration (posted over https), subscribe and join now; also the form helpers the other tests of these screens share. */
@RunWith(HttpClientTestRunner.class)
public class FormsTest {

	@Before
	@After
	public void forgetPosts() {
		DirectoryService.reset();
	}

	/** Fills the fields given as pairs of view id and text. */
	static void fill(Activity screen, Object... idsAndTexts) {
		// Arguments alternate view id and text, so an odd count throws at i + 1; ids must be
		// Integers and views must be EditTexts, or the casts fail.
		for (int i = 0; i < idsAndTexts.length; i += 2) {
			((EditText) screen.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
		}
	}

	/** Waits until the spinner holds its entries, then picks one. */
	static void pick(Spinner spinner, int position) throws Exception {
		// Entries may arrive later from a load, so this waits until the position exists.
		assertTrue(Screens.waitFor(() -> spinner.getCount() > position));
		spinner.setSelection(position);
		// Idling the main looper runs any selection callback queued by setSelection before the
		// caller reads or submits the form.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Presses the button after each step and checks the refusal shown; each step is a message then the field
	 * (id, text) to fill before the next press. Nothing may reach the endpoint.
	 */
	static void refusals(Activity form, String button, String endpoint, Object... steps) {
		// Steps come in threes (message, id, text) and end with a lone message, so the length is
		// 3n + 1.
		for (int i = 0; i < steps.length; i += 3) {
			// Comparing against the dialog held before the press proves this press showed a new
			// alert, not that an old one is being read again.
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			click(form, button);
			assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());
			assertEquals(steps[i], Screens.alertMessage());
			// Only the final message has no field after it.
			if (i + 1 < steps.length) {
				fill(form, steps[i + 1], steps[i + 2]);
			}
		}
		// Every refusal must stop before posting, so the endpoint receives nothing.
		assertTrue(DirectoryService.received(endpoint).isEmpty());
	}

	@Test
	public void studentRegistrationPostsTheForm() throws Exception {
		Activity form = Screens.fromHomeMenu("Students");
		fill(form, R.id.studentnameEditText, "Asha", R.id.studentSchoolCollegeEdittext, "City College",
				R.id.passwordEdittext, "s3cret", R.id.confirmPassEdittext, "s3cret", R.id.studentMobileEdittext, "9800002201",
				R.id.studentEmailEditText, "asha@mail.example");
		// The posted study value is the picked position, so position 2 is sent as "2".
		pick(form.findViewById(R.id.student_select_bar), 2);
		// The female radio is posted as the gender "FeMale".
		form.findViewById(R.id.radioFemale).performClick();
		click(form, "Submit");
		// The post is awaited first and its exact fields compared; the success alert may show a
		// moment later.
		assertTrue(Screens.waitFor(() -> DirectoryService.received("student_db.php").size() == 1));
		assertEquals(Map.of("name", "Asha", "sc", "City College", "password", "s3cret", "contact_no", "9800002201",
				"email", "asha@mail.example", "study", "2", "gender", "FeMale"), DirectoryService.received("student_db.php").get(0));
		assertTrue(Screens.waitFor(() -> "Your Request Sent Successfully".equals(Screens.alertMessage())));
	}

	/** Sends the filled form while its endpoint is down: the failure is told and the form keeps what was typed. */
	static void notSentKeepsTheForm(Activity form, String button, String endpoint, String message, int field) throws Exception {
		// The endpoint stays down after this helper returns, so each caller resets
		// DirectoryService afterwards.
		DirectoryService.down(endpoint);
		String typed = Screens.text(form, field);
		click(form, button);
		assertTrue(Screens.waitFor(() -> message.equals(Screens.alertMessage())));
		// Unchanged text after the failed send shows the form was not cleared.
		assertEquals(typed, Screens.text(form, field));
	}

	@Test
	public void studentRegistrationThatFailsKeepsTheForm() throws Exception {
		Activity form = Screens.open(StudentRegistrationActivity.class, new Intent());
		fill(form, R.id.studentnameEditText, "Asha", R.id.studentSchoolCollegeEdittext, "City College",
				R.id.passwordEdittext, "s3cret", R.id.confirmPassEdittext, "s3cret", R.id.studentMobileEdittext, "9800002201",
				R.id.studentEmailEditText, "asha@mail.example");
		pick(form.findViewById(R.id.student_select_bar), 2);
		form.findViewById(R.id.radioFemale).performClick();
		notSentKeepsTheForm(form, "Submit", "student_db.php", "Your Request Is Not Sent", R.id.studentnameEditText);
	}

	@Test
	public void studentRegistrationRefusesIncompleteForms() throws Exception {
		Activity form = Screens.open(StudentRegistrationActivity.class, new Intent());
		// Waits for the spinner's four entries, so that the final refusal concerns an unpicked
		// type and not a spinner still loading.
		assertTrue(Screens.waitFor(() -> ((Spinner) form.findViewById(R.id.student_select_bar)).getCount() == 4));
		// An empty email and an address without a domain dot both get the valid-address message,
		// and a password with no confirmation is refused as a mismatch.
		refusals(form, "Submit", "student_db.php", "Please Enter Name", R.id.studentnameEditText, "Asha",
				"Please Enter School/College", R.id.studentSchoolCollegeEdittext, "City College",
				"Please enter valid Email Address!", R.id.studentEmailEditText, "asha@mail",
				"Please enter valid Email Address!", R.id.studentEmailEditText, "asha@mail.example",
				"Please Enter Password", R.id.passwordEdittext, "s3cret",
				"Password Can't Match", R.id.confirmPassEdittext, "s3cret",
				"Please Enter Mobile No", R.id.studentMobileEdittext, "9800002201",
				"Please Enter Education Type");
	}

	@Test
	public void subscribePostsEmailAndContact() throws Exception {
		Activity form = fromHome("Subscribe");
		fill(form, R.id.subscribe_Email, "reader@mail.example", R.id.subscribe_contact, "9800002202");
		click(form, "Subscribe");
		// The alert is awaited before the post is read, so the post is already recorded by then.
		assertTrue(Screens.waitFor(() -> "Successfull".equals(Screens.alertMessage())));
		assertEquals(Map.of("email", "reader@mail.example", "contact_no", "9800002202"),
				DirectoryService.received("subscribe_m_db.php").get(0));
	}

	@Test
	public void subscribeThatIsRefusedOrFailsKeepsTheFields() throws Exception {
		Activity form = Screens.open(SubscribeActivity.class, new Intent());
		// The same fields are sent twice: the first is accepted, and the second is told the email
		// is already subscribed.
		for (String told : new String[] { "Successfull", "This email is already subscribed" }) {
			fill(form, R.id.subscribe_Email, "reader@mail.example", R.id.subscribe_contact, "9800002202");
			click(form, "Subscribe");
			assertTrue(Screens.waitFor(() -> told.equals(Screens.alertMessage())));
		}
		// The refused duplicate leaves the fields filled.
		assertEquals("reader@mail.example", Screens.text(form, R.id.subscribe_Email));
		notSentKeepsTheForm(form, "Subscribe", "subscribe_m_db.php", "Not Subscribed", R.id.subscribe_contact);
	}

	@Test
	public void subscribeRefusesIncompleteForms() throws Exception {
		// An empty email has its own message, separate from the malformed one.
		refusals(Screens.open(SubscribeActivity.class, new Intent()), "Subscribe", "subscribe_m_db.php",
				"Please Enter Email Address", R.id.subscribe_Email, "reader@mail",
				"Please enter valid Email Address!", R.id.subscribe_Email, "reader@mail.example",
				"Please Enter Contact No");
	}

	@Test
	public void joinNowPostsTheBusiness() throws Exception {
		Activity form = fromHome("Join");
		fill(form, R.id.nameEditText, "Ravi", R.id.emailEditText, "ravi@shop.example", R.id.contactNoEditText, "9800002203",
				R.id.buisnessNameEditText, "Ravi Stores", R.id.buisnessDetailsEditText, "Groceries");
		click(form, "Join Now");
		assertTrue(Screens.waitFor(() -> "Your Request Sent Successfully".equals(Screens.alertMessage())));
		Map<String, String> sent = new HashMap<>(DirectoryService.received("join_now_m_db.php").get(0));
		// jdate is the send date, so it is taken out before the comparison and checked only
		// against the pattern of two digits, two digits and four digits joined by dashes.
		String day = sent.remove("jdate");
		assertTrue(day, day.matches("\\d\\d-\\d\\d-\\d{4}"));
		assertEquals(Map.of("name", "Ravi", "email", "ravi@shop.example", "contact_no", "9800002203",
				"business_name", "Ravi Stores", "business_desc", "Groceries"), sent);
	}

	@Test
	public void joinNowThatIsRefusedOrFailsKeepsTheForm() throws Exception {
		Activity form = Screens.open(JoinNowActivity.class, new Intent());
		// The same duplicate pattern as subscribe: the first send is accepted, the second is told
		// the business was already sent.
		for (String told : new String[] { "Your Request Sent Successfully", "This business was already sent" }) {
			fill(form, R.id.nameEditText, "Ravi", R.id.emailEditText, "ravi@shop.example", R.id.contactNoEditText, "9800002203",
					R.id.buisnessNameEditText, "Ravi Stores", R.id.buisnessDetailsEditText, "Groceries");
			click(form, "Join Now");
			assertTrue(Screens.waitFor(() -> told.equals(Screens.alertMessage())));
		}
		assertEquals("Ravi Stores", Screens.text(form, R.id.buisnessNameEditText));
		notSentKeepsTheForm(form, "Join Now", "join_now_m_db.php", "Your Request Is Not Sent", R.id.nameEditText);
	}

	@Test
	public void joinNowRefusesIncompleteForms() throws Exception {
		// As with subscribe, an empty email gets its own message before the format check.
		refusals(Screens.open(JoinNowActivity.class, new Intent()), "Join Now", "join_now_m_db.php",
				"Please Enter Name", R.id.nameEditText, "Ravi",
				"Please Enter Email Address", R.id.emailEditText, "ravi@shop",
				"Please enter valid Email Address!", R.id.emailEditText, "ravi@shop.example",
				"Please Enter Contact No", R.id.contactNoEditText, "9800002203",
				"Please Enter Buisness Name", R.id.buisnessNameEditText, "Ravi Stores",
				"Please Enter Buisness Details");
	}
}
