/*
 * Tests the classified ads list, its type filter and the post form, all against the stubbed
 * DirectoryService, whose received posts and downed endpoints are cleared around every test.
 * titles and showsAds read the list through its adapter and poll until it matches, so callers
 * never see a list that is still filling. Posting goes through submit, which waits for the form to
 * clear and for the running post count before it reads the alert. Field filling, spinner picks,
 * refusal checks and failed-send checks reuse the FormsTest helpers.
 */
package com.cylevel.rajkootbook.activity;

import static com.cylevel.rajkootbook.Screens.click;
import static com.cylevel.rajkootbook.Screens.text;
import static com.cylevel.rajkootbook.activity.FormsTest.fill;
import static com.cylevel.rajkootbook.activity.FormsTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.Screens;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;

import stubs.DirectoryService;

@RunWith(RobolectricTestRunner.class)
public class ClassifiedAdsTest {

	/**
	 * This runs both before and after each test, so posts and downed endpoints from one test never
	 * reach the next.
	 */
	@Before
	@After
	public void forgetPosts() {
		DirectoryService.reset();
	}

	/** The titles of the ads the list shows. */
	static List<String> titles(Activity ads) {
		ListView list = ads.findViewById(R.id.classifiedAdsListview);
		ListAdapter a = list.getAdapter();
		List<String> out = new ArrayList<>();
		// A null adapter gives an empty list, so the helper can be polled before the list exists.
		for (int i = 0; a != null && i < a.getCount(); i++) {
			out.add(text(a.getView(i, null, list), R.id.classifiedads_titleTextview));
		}
		return out;
	}

	static void showsAds(Activity ads, String... expected) throws Exception {
		// The current titles become the failure message, showing what the list held when the wait
		// gave up; with no expected titles it waits for an empty list.
		assertTrue(titles(ads).toString(), Screens.waitFor(() -> titles(ads).equals(List.of(expected))));
	}

	@Test
	public void classifiedAdsListTheServedAdsAndOpenThePostForm() throws Exception {
		Activity ads = Screens.fromHomeMenu("Classified Ads");
		showsAds(ads, "Used laptop", "Shop assistant wanted");
		ListView list = ads.findViewById(R.id.classifiedAdsListview);
		// Row 1 is the second ad, whose type column shows the type's name.
		assertEquals("Jobs", text(list.getAdapter().getView(1, null, list), R.id.classifiedads_typeTextview));
		assertEquals(PostClassifiedActivity.class.getName(),
				Screens.nextStarted(click(ads, "Post Ad")).getComponent().getClassName());
	}

	@Test
	public void typeFilterKeepsTheAdsOfTheChosenType() throws Exception {
		Activity ads = Screens.open(ClassifiedAdsActivity.class, new Intent());
		showsAds(ads, "Used laptop", "Shop assistant wanted");
		Spinner types = ads.findViewById(R.id.classifiaddSpinner);
		// Position 0 shows every ad, position 3 matches none, and picking 0 again must bring both
		// ads back.
		pick(types, 2);
		showsAds(ads, "Shop assistant wanted");
		pick(types, 1);
		showsAds(ads, "Used laptop");
		pick(types, 3);
		showsAds(ads);
		pick(types, 0);
		showsAds(ads, "Used laptop", "Shop assistant wanted");
	}

	/** Opens the form from the ads screen, which loads the ad types. */
	static Activity postForm() throws Exception {
		Activity ads = Screens.open(ClassifiedAdsActivity.class, new Intent());
		showsAds(ads, "Used laptop", "Shop assistant wanted");
		return Screens.follow(Screens.nextStarted(click(ads, "Post Ad")));
	}

	/**
	 * posts is the total number of posts expected so far, not the number for this call, because
	 * received keeps every post until reset.
	 */
	static void submit(Activity form, int posts) throws Exception {
		click(form, "Submit");
		TextView title = form.findViewById(R.id.adTitleEditText);
		// An emptied title marks a sent post; waiting for both it and the post count keeps the
		// alert from being read before the reply arrives.
		assertTrue(Screens.waitFor(() -> title.length() == 0 && DirectoryService.received("classified_db.php").size() == posts));
		assertEquals("Your Request Sent Successfully", Screens.alertMessage());
	}

	@Test
	public void postedAdsWithAndWithoutAPictureShowInTheList() throws Exception {
		Activity form = postForm();
		fill(form, R.id.adTitleEditText, "Bicycle", R.id.contactNoEditText, "9800001199", R.id.descriptionEditText, "Barely used.");
		pick(form.findViewById(R.id.adTypeSpinner), 1);
		submit(form, 1);

		// The picture is a real temporary file so that its path exists; the cursor below returns
		// that path in the DATA column for the picked uri.
		File picture = File.createTempFile("flat", ".png");
		Files.write(picture.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		Uri picked = Uri.parse("content://gallery.example/images/7");
		RoboCursor row = new RoboCursor();
		row.setColumnNames(List.of(MediaStore.Images.Media.DATA));
		row.setResults(new Object[][] { { picture.getPath() } });
		shadowOf(form.getContentResolver()).setCursor(picked, row);
		// Browse starts a chooser, and its result is delivered back with the picked uri as data,
		// the way a gallery pick reaches the form.
		Intent chooser = Screens.nextStarted(click(form, "Browse"));
		shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
		// The form shows the name of the file at the path the cursor gave.
		assertEquals(picture.getName(), text(form, R.id.image_nametext));
		fill(form, R.id.adTitleEditText, "Flat to let", R.id.contactNoEditText, "9800001198", R.id.descriptionEditText, "Two rooms.");
		pick(form.findViewById(R.id.adTypeSpinner), 3);
		submit(form, 2);

		List<Map<String, String>> sent = DirectoryService.received("classified_db.php");
		// The first post had no picture, so its map holds exactly these four fields and no image
		// entry.
		assertEquals(Map.of("type", "1", "ads_title", "Bicycle", "contact_no", "9800001199", "description", "Barely used."),
				sent.get(0));
		assertEquals("3", sent.get(1).get("type"));
		// The second post carries an image field ending in the file's extension; the value itself
		// is the failure message.
		assertTrue(sent.get(1).get("up_pro_img"), sent.get(1).get("up_pro_img").endsWith(".png"));
		Activity ads = Screens.follow(Screens.nextStarted(click(form, "Back")));
		// The two new posts come first, newest at the top, ahead of the served ads.
		showsAds(ads, "Flat to let", "Bicycle", "Used laptop", "Shop assistant wanted");
	}

	@Test
	public void postThatFailsKeepsTheForm() throws Exception {
		Activity form = postForm();
		fill(form, R.id.adTitleEditText, "Bicycle", R.id.contactNoEditText, "9800001199", R.id.descriptionEditText, "Barely used.");
		pick(form.findViewById(R.id.adTypeSpinner), 1);
		FormsTest.notSentKeepsTheForm(form, "Submit", "classified_db.php", "Your Request Is Not Sent", R.id.adTitleEditText);
	}

	@Test
	public void pickWithoutAFilePathLeavesTheFormWithoutAPicture() throws Exception {
		Activity form = Screens.open(PostClassifiedActivity.class, new Intent());
		// This uri's cursor has only a display name and no DATA column, and the second uri has no
		// cursor at all; neither may set a picture name.
		Uri cloud = Uri.parse("content://cloud.example/documents/9");
		RoboCursor row = new RoboCursor();
		row.setColumnNames(List.of(MediaStore.MediaColumns.DISPLAY_NAME));
		row.setResults(new Object[][] { { "beach.jpg" } });
		shadowOf(form.getContentResolver()).setCursor(cloud, row);
		for (Uri picked : List.of(cloud, Uri.parse("content://nocursor.example/documents/3"))) {
			Intent chooser = Screens.nextStarted(click(form, "Browse"));
			shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
			// Checked after each pick, so each uri is tested on its own.
			assertEquals("", text(form, R.id.image_nametext));
		}
	}

	@Test
	public void postFormRefusesIncompleteAds() throws Exception {
		// After each refusal the named field is filled; the type is never picked, so the last
		// press is refused for the type, and nothing reaches the endpoint.
		FormsTest.refusals(postForm(), "Submit", "classified_db.php",
				"Please Enter Title", R.id.adTitleEditText, "Bicycle",
				"Please Enter Contact No", R.id.contactNoEditText, "9800001199",
				"Please Enter Description", R.id.descriptionEditText, "Barely used.",
				"Please Enter Type");
	}
}
