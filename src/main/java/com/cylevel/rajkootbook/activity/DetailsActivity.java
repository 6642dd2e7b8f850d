/*
 * Shows one company's details from the shared company list, picked by the company id passed in the
 * launching intent, and hides each contact section whose value is empty. The same screen has a
 * slide-in side menu whose rows open other screens, a dialog that stores a chosen notification
 * category, and a rotating banner ad. Banners are fetched on a background thread. The rotation
 * timer starts only once the fetch has finished and the screen is resumed, and it is cancelled on
 * pause. Back closes the side menu first, then the screen.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllDynamicCompanyList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.DynamicCompanyListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class DetailsActivity extends Activity {
	private Context context;
	private String companyid;

	private TextView detail_title, detail_company_name, detail_area_name,
			detail_mobile1;
	private TextView detail_landline, detail_email, detail_web_address,
			detail_about_text;
	private ImageView detail_image_gallary;

	/**
	 * These hold the chosen company's values and each starts empty, so any value that initUi does
	 * not fill leaves its section hidden.
	 */
	String planIdString = "", cidString = "", categoryNameString = "";
	String companyNameString = "", areaNameString = "", mobileNo1String = "";
	String landlineString = "", emailAddressString = "", webAddressString = "";
	String aboutString = "", imageString = "", addressString = "";

	/**
	 * Raw banner response text, written by the background fetch thread.
	 */
	private String respones_results2 = "";
	/**
	 * Static, so the banner rotation position is shared by every instance of this screen and
	 * carries over when the screen is reopened; startTimer wraps it to zero when it reaches the
	 * banner count.
	 */
	private static int countIndex = 0;

	// =======================
	// sideManue--------------
	ListView sideMenuList;
	LinearLayout sideMenuPanel;
	LinearLayout sideMenuOverlay;
	private Animation animLeft, animRight;

	private MySideManueAdapter mySideManueAdapter;

	// banner Add
	// ============
	ImageView detail_ad_image;
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	ImageLoader imageLoader;

	/**
	 * Banner rotation interval in milliseconds: 20 * 1000 = 20000, so a new banner shows every 20
	 * seconds.
	 */
	private final long period = 20 * 1000;
	/**
	 * Wait in milliseconds before the first banner is shown.
	 */
	private final int delay = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_detail);
		context = this;
		imageLoader = new ImageLoader(context);
		// Runs before initUi2, which builds the side menu adapter from AllSideManue.
		AppSideConstant.setVectoreData();
		// initUi2 also starts the banner fetch, so the download begins before the company details
		// are read.
		initUi2();
		companyid = getIntent().getStringExtra("companyid").toString().trim();

		// initUi matches against companyid, so it must run after the extra is read.
		initUi();
	}

	private void initUi() {
		detail_title = (TextView) findViewById(R.id.detail_title);
		detail_company_name = (TextView) findViewById(R.id.detail_company_name);
		detail_area_name = (TextView) findViewById(R.id.detail_area_name);
		detail_mobile1 = (TextView) findViewById(R.id.detail_mobile1);
		detail_landline = (TextView) findViewById(R.id.detail_landline);
		detail_email = (TextView) findViewById(R.id.detail_email);
		detail_web_address = (TextView) findViewById(R.id.detail_web_address);
		detail_about_text = (TextView) findViewById(R.id.detail_about_text);

		LinearLayout detail_area_layout = (LinearLayout) findViewById(R.id.detail_area_layout);
		LinearLayout detail_mobile_layout = (LinearLayout) findViewById(R.id.detail_mobile_layout);

		ImageView detail_email_icon = (ImageView) findViewById(R.id.detail_email_icon);
		TextView detail_email_title = (TextView) findViewById(R.id.detail_email_title);

		ImageView detail_web_icon = (ImageView) findViewById(R.id.detail_web_icon);
		TextView detail_web_title = (TextView) findViewById(R.id.detail_web_title);

		LinearLayout detail_about_layout = (LinearLayout) findViewById(R.id.detail_about_layout);

		detail_image_gallary = (ImageView) findViewById(R.id.detail_image_gallary);

		// Linear scan of the shared company list, matching the id without regard to case. If
		// several entries match, the last one's values win; if none matches, every string stays
		// empty.
		for (int index = 0; index < AllDynamicCompanyList.allDynamicCompanyList
				.size(); index++) {

			if (AllDynamicCompanyList.allDynamicCompanyList.get(index)
					.getCompany_id().equalsIgnoreCase(companyid)) {
				DynamicCompanyListModel query = AllDynamicCompanyList.allDynamicCompanyList
						.get(index);

				planIdString = query.getPlan().toString().trim();
				cidString = query.getCid().toString().trim();
				categoryNameString = query.getCat_name().toString().trim();
				companyNameString = query.getCompany_name().toString().trim();
				areaNameString = query.getArea_name().toString().trim();
				mobileNo1String = query.getMobile1().toString().trim();
				landlineString = query.getLandline().toString().trim();
				emailAddressString = query.getEmail().toString().trim();
				webAddressString = query.getWebsite().toString().trim();
				addressString = query.getAddress().toString().trim();

			}
		}

		detail_title.setText(categoryNameString);
		detail_company_name.setText(companyNameString);
		// The area row shows the full address, and its visibility below depends on that same
		// address value.
		detail_area_name.setText(addressString);
		detail_mobile1.setText(mobileNo1String);
		detail_landline.setText(landlineString);
		detail_email.setText(emailAddressString);
		detail_web_address.setText(webAddressString);
		detail_about_text.setText(aboutString);

		imageLoader.DisplayImage(imageString, R.drawable.ad_image,
				detail_image_gallary);

		// Each section below is hidden when its value is empty and shown otherwise. For example, a
		// company with no website hides both the web icon and its title.
		if (addressString.equalsIgnoreCase("")) {
			detail_area_layout.setVisibility(View.GONE);
		} else {
			detail_area_layout.setVisibility(View.VISIBLE);
		}

		if (mobileNo1String.equalsIgnoreCase("")) {
			detail_mobile_layout.setVisibility(View.GONE);
		} else {
			detail_mobile_layout.setVisibility(View.VISIBLE);
		}

		if (emailAddressString.equalsIgnoreCase("")) {

			detail_email_icon.setVisibility(View.GONE);
			detail_email_title.setVisibility(View.GONE);
		} else {
			detail_email_icon.setVisibility(View.VISIBLE);
			detail_email_title.setVisibility(View.VISIBLE);
		}

		if (webAddressString.equalsIgnoreCase("")) {

			detail_web_icon.setVisibility(View.GONE);
			detail_web_title.setVisibility(View.GONE);
		} else {
			detail_web_icon.setVisibility(View.VISIBLE);
			detail_web_title.setVisibility(View.VISIBLE);
		}
		// ===aboutlayout
		if (aboutString.equalsIgnoreCase("")) {
			detail_about_layout.setVisibility(View.GONE);
		} else {
			detail_about_layout.setVisibility(View.VISIBLE);
		}

	}

	// =========================
	// All SideManu intiation
	// =========================
	private void initUi2() {

		detail_ad_image = (ImageView) findViewById(R.id.detail_ad_image);
		banneList("http://www.citydirectory.example/api/m_banner.php");

		sideMenuPanel = (LinearLayout) findViewById(R.id.details_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.details_transparent);

		sideMenuList = (ListView) findViewById(R.id.details_listview);

		animLeft = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_right);

		sideMenuOverlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				hideView();

			}
		});

		mySideManueAdapter = new MySideManueAdapter(context);
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();

	}

	// ========================================//
	// -- MySideManueAdapter
	// ========================================//

	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Context context;
		Vector<SideManue> sideMenuItems;

		/**
		 * Passes the AllSideManue vector to ArrayAdapter, which uses it for the row count, and
		 * keeps its own reference for getView to index into.
		 */
		MySideManueAdapter(Context context) {
			super(context, //
					R.layout.list_sidemanue, //
					AllSideManue.getAllSideManue());
			this.context = context;
			this.sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", "" + sideMenuItems.size());

		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View v = convertView;

			// Reuses a recycled row when the list supplies one and inflates a new row only
			// otherwise.
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.list_sidemanue, null);
			}

			// Guards against a position beyond the vector; such a row is returned without text,
			// icon or click handler.
			if (position < sideMenuItems.size()) {
				final SideManue sideManue = sideMenuItems.elementAt(position);

				TextView manue_side_text = (TextView) v
						.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v
						.findViewById(R.id.mane_side_icon);

				manue_side_text.setText(sideManue.getSidetext() + "");
				String iconName = sideManue.getSideImage();
				// The item's image string holds a drawable resource id in decimal form, so it is
				// parsed to an int; a non-numeric string throws NumberFormatException here.
				int iconId = Integer.parseInt(iconName);

				mane_side_icon.setImageResource(iconId);

				// On List Roll CLick
				v.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						hideView();
						// Looks the item up again by the captured position and routes by its text.
						SideManue sideManue = sideMenuItems.elementAt(position);
						final String tex = sideManue.getSidetext();

						gotoOtherScreen(tex);
					}
				});

			}
			return v;
		}

	}

	// ========================================//
	// AppFunction
	// ========================================//

	public void showView() {
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);
	}

	public void hideView() {
		sideMenuPanel.setVisibility(View.GONE);
	}

	/**
	 * Toggle for the side menu button: it opens the menu with the slide animation when hidden, and
	 * otherwise hides it without animation.
	 */
	public void Sidemenu(View v) {
		if (sideMenuPanel.getVisibility() == View.GONE) {
			showView();
		} else {
			hideView();
		}
	}

	public void Info(View v) {

		showNotifyChoice();

	}

	public void showNotifyChoice() {
		final CharSequence[] items = { "Hotel", "Restaurant", "Shopping",
				"Hospital", "Jewellers", "Bank", "Atm", "School", "Colleges",
				"Travel Agent" };

		AlertDialog.Builder builder = new AlertDialog.Builder(
				new ContextThemeWrapper(this, R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Notify?");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Stores the category as its one-based position in items, as a string. For
				// example, tapping Hotel (index 0) stores 1 and Travel Agent (index 9) stores 10.
				switch (item) {
				case 0:

					SharedPreferencesHelper.setPushItem(context, "1");

					break;

				case 1:
					SharedPreferencesHelper.setPushItem(context, "2");
					break;

				case 2:
					SharedPreferencesHelper.setPushItem(context, "3");
					break;

				case 3:

					SharedPreferencesHelper.setPushItem(context, "4");
					break;

				case 4:

					SharedPreferencesHelper.setPushItem(context, "5");
					break;

				case 5:

					SharedPreferencesHelper.setPushItem(context, "6");
					break;
				case 6:

					SharedPreferencesHelper.setPushItem(context, "7");
					break;
				case 7:

					SharedPreferencesHelper.setPushItem(context, "8");
					break;
				case 8:

					SharedPreferencesHelper.setPushItem(context, "9");
					break;

				case 9:

					SharedPreferencesHelper.setPushItem(context, "10");
					break;

				}
			}
		});
		builder.show();
	}

	public void RajkootLogo(View v) {
		finish();
	}

	public void Back(View view) {
		finish();
	}

	/**
	 * Matches the trimmed menu text by suffix, testing Home first. Each match closes this screen
	 * and, except for Home, opens the named screen. Text that matches no branch leaves this screen
	 * open.
	 */
	public void gotoOtherScreen(String tex) {
		final String classverify = tex.trim();
		if (classverify.endsWith("Home")) {
			finish();
		} else if (classverify.endsWith("About Rajkotbook")) {
			finish();
			Intent abuotRajkotPage = new Intent(this, AboutActivity.class);
			startActivity(abuotRajkotPage);
		} else if (classverify.endsWith("All Categories")) {
			finish();
			Intent abuotRajkotPage = new Intent(this,
					AllCategoriesActivity.class);
			startActivity(abuotRajkotPage);
		} else if (classverify.endsWith("Students")) {
			finish();
			Intent abuotRajkotPage = new Intent(this,
					StudentRegistrationActivity.class);
			startActivity(abuotRajkotPage);
		} else if (classverify.endsWith("Marriage Corner")) {
			finish();
			Intent abuotRajkotPage = new Intent(this,
					MarriagesCategoriesActivity.class);
			startActivity(abuotRajkotPage);
		} else if (classverify.endsWith("Classified Ads")) {
			finish();
			Intent abuotRajkotPage = new Intent(this,
					ClassifiedAdsActivity.class);
			startActivity(abuotRajkotPage);
		} else if (classverify.endsWith("Places to Visit")) {
			finish();
			Intent abuotRajkotPage = new Intent(this,
					PlacetoVisitActivity.class);
			startActivity(abuotRajkotPage);
		} else if (classverify.endsWith("Important No.")) {
			finish();
			Intent abuotRajkotPage = new Intent(this,
					ImportantNoActivity.class);
			startActivity(abuotRajkotPage);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back is always consumed here: with the side menu open it only hides the menu, otherwise
		// it closes the screen. Other keys fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (sideMenuPanel.getVisibility() == View.GONE) {
				finish();
			} else {

				hideView();

			}

			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	// =====================================//
	// Button Void
	// =====================================//

	public void About(View v) {
		finish();
		Intent about = new Intent(this, AboutActivity.class);
		startActivity(about);
	}

	public void SendEmail(View v) {
		// Unlike the menu navigation, this keeps the details screen open underneath and passes the
		// company id on.
		Intent send = new Intent(this, SendEmailActivity.class);
		send.putExtra("companyid", companyid);
		startActivity(send);
	}

	private void banneList(final String banner_url_string) {

		// Shows a notice when offline; the fetch below is started either way, and any exception
		// inside it is caught and printed.
		if (!SharedPreferencesHelper.isOnline(this)) {

			// show message

			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {

				try {
					// Downloads the banner response and hands it to BannerListParser with the
					// application context.
					respones_results2 = HttpRequest
							.GetText(HttpRequest
									.getInputStreamForGetRequest(banner_url_string));
					BannerListParser.connect(getApplicationContext(),
							respones_results2);

				} catch (Exception e) {
					e.printStackTrace();
				}

				// Posted after the try block, so bannersFetched becomes true even when the
				// download or parse threw. This runs on the UI thread, where onResume and onPause
				// also set the flags, so the timer is started by whichever of the two events comes
				// last.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						bannersFetched = true;
						if (resumed) {
							startTimer();
						}
					}
				});

			}
		});

		thread.start();

	}

	void stopTimer() {
		try {
			// Both are nulled after cancelling because a cancelled Timer cannot schedule again;
			// startTimer always builds fresh ones.
			if (bannerTimer != null) {
				bannerTimer.cancel();
				bannerTimer = null;
			}
			if (bannerTask != null) {
				bannerTask.cancel();
				bannerTask = null;
			}
		} catch (Exception e) {

		}
	}

	void startTimer() {
		try {
			// Each call builds a new Timer and task, paired with the stopTimer call in onPause.
			bannerTimer = new Timer();
			bannerTask = new TimerTask() {

				@Override
				public void run() {
					// Timer ticks run on the timer's own thread, so the view work is posted back
					// to the UI thread.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {

							int size = AllBannerList.getAllBannerList().size();

							// nothing to rotate when no banners were loaded
							if (size == 0) {
								return;
							}

							// Wraps the index when it has reached the end or the banner list has
							// shrunk. For example, with 3 banners the shown indices go 0, 1, 2, 0.
							if (countIndex >= size) {
								countIndex = 0;
							}

							final BannerListModel query = AllBannerList
									.getAllBannerList().elementAt(countIndex);
							// Spaces in the image address are percent-encoded as %20 before
							// loading.
							String imgUrl = query.getBanner_image().replaceAll(
									" ", "%20");
							imageLoader.DisplayImage(imgUrl,
									R.drawable.ad_image, (detail_ad_image));

							// The click handler is replaced on each tick, so a tap opens the link
							// of the banner currently shown, prefixed with the http scheme.
							detail_ad_image
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {

											String bannerLink = query
													.getBanner_link();
											String url = "http://" + bannerLink;
											Intent i = new Intent(
													Intent.ACTION_VIEW);
											i.setData(Uri.parse(url));
											startActivity(i);

										}
									});

							// Advanced after display, so the next tick shows the following banner.
							countIndex++;

						}
					});
				};
			};

			// First tick after delay (1 second), then one every period (20 seconds).
			bannerTimer.schedule(bannerTask, delay, period);

		} catch (Exception e) {

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		// Zero animation ids turn off the transition animation when entering this screen.
		overridePendingTransition(0, 0);

	};

	@Override
	public void onPause() {
		super.onPause();
		// Clearing resumed here stops a fetch that finishes while the screen is paused from
		// starting the timer.
		resumed = false;
		stopTimer();
	}

}
