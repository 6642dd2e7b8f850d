/*
 * Shows the marriage companies for the category id passed in the launching intent, with a slide-in
 * side menu, a notification-choice dialog, a call dialog and a rotating banner. The company list
 * is fetched on a background thread, and the list adapter then reads the shared static vector
 * AllMarriageCompanyVector.marriageCompanyListArrays rather than the response itself. Banners are
 * fetched on a second thread and rotated by a Timer. The resumed and bannersFetched flags make the
 * timer start on whichever happens second, onResume or the end of the banner fetch, and onPause
 * stops it.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllMarriageCompanyVector;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.CompanyListModel;
import com.cylevel.rajkootbook.model.MarriageCompanyListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.MarriageCompanyListParser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.AllURL;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HTTPHandler;
import ucom.cylevel.rajkootbook.util.HTTPPostHelper;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class MarriageCompanyListViewActivity extends Activity {

	/**
	 * Rebuilt on every load, once the background fetch has finished, and bound to listView at that
	 * point.
	 */
	CompanyListAdapter adapter = null;
	CompanyListModel companyListModel = new CompanyListModel();
	private ListView listView;
	private BusyDialog busyNow;
	private String categoryIdString;
	/**
	 * These header views are overwritten by every row that getView binds, so they show the
	 * category and area of the row bound most recently.
	 */
	TextView categories_list_title_text, categories_area_title_text;

	LinearLayout sideMenuPanel, sideMenuOverlay;
	private MySideManueAdapter mySideManueAdapter;
	private Context context;
	ListView sideMenuList;
	ImageView cat_com_ad_image;
	/**
	 * Raw banner response, written by the banner fetch thread before it is handed to
	 * BannerListParser.
	 */
	private String respones_results2 = "";
	ImageLoader imageLoader;
	private Animation animLeft, animRight;

	/**
	 * Banner. 
	 */
	private static int countIndex = 0;
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * Milliseconds: the first banner tick comes 1 s after startTimer, then one every 20 s.
	 */
	private final long period = 20000;
	private final int delay = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_companylistview);
		context = this;

		imageLoader = new ImageLoader(context);

		// Null if the extra is missing; the log then prints "null" because of the "" +
		// concatenation.
		categoryIdString = getIntent().getStringExtra("categoryIdString");
		Log.w("categoryIdString", ""+categoryIdString);
		
		// Both methods call findViewById, so they must follow setContentView; initUi starts the
		// company fetch and initUi2 starts the banner fetch and builds the side menu.
		initUi();
		initUi2();
	}

	private void initUi() {
		categories_list_title_text = (TextView) findViewById(R.id.categories_list_title_text);
		categories_area_title_text = (TextView) findViewById(R.id.categories_area_title_text);
		
		
		HTTPPostHelper url = AllURL.getMarriageCompanySearch(categoryIdString);
		loadMarriageCompanies(url);
	}

	/**
	 * When offline, only an alert is shown and no adapter is ever set, so the list stays empty.
	 * When online, a busy dialog is shown, the POST runs off the main thread, and the result is
	 * bound on the UI thread.
	 */
	protected void loadMarriageCompanies(final HTTPPostHelper url) {

		if (SharedPreferencesHelper.isOnline(context)) {

			busyNow = new BusyDialog(context, true);
			busyNow.show();

			Thread d = new Thread(new Runnable() {
				String response = "";

				public void run() {
					// Any exception is swallowed here so that the UI runnable below still runs and
					// the busy dialog is dismissed even when the request or parsing fails.
					try {
						response = HTTPHandler.GetPostDataFromURL(url);
						Log.w("response are", "" + response);
						MarriageCompanyListParser.connect(getApplicationContext(), response);

					}
					catch (Exception e) {
						e.printStackTrace();
					}

					// View changes must happen on the main thread, so the adapter is built and
					// bound there.
					runOnUiThread(new Runnable() {
						public void run() {

							if (busyNow != null)
								busyNow.dismis();

							// listView is looked up here instead of in initUi, so it stays null
							// until the first load finishes.
							listView = (ListView) findViewById(R.id.companylistview);
							adapter = new CompanyListAdapter(context);
							listView.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						}
					});
				}
			});
			d.start();
		} else {
			AlertMessage.showMessage(context, "Internet Connection", "Please check the internet connection");
		}
	}

	class CompanyListAdapter extends ArrayAdapter<MarriageCompanyListModel> {

		Context context;

		CompanyListAdapter(Context context) {

			// Backed directly by the shared static vector, so the row count is that vector's size
			// when the list asks for it.
			super(context, R.layout.activity_lists, AllMarriageCompanyVector.marriageCompanyListArrays);
			this.context = context;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.activity_lists, null);
			}

			// Guards against the shared vector holding fewer items than the position asked for;
			// such a row is returned unbound.
			if (position < AllMarriageCompanyVector.marriageCompanyListArrays.size()) {

				Button callButton = (Button) v.findViewById(R.id.callButton);
				ImageView viewDetailsButton = (ImageView) v.findViewById(R.id.viewDetailsButton);

				TextView categories_company_Name = (TextView) v.findViewById(R.id.categories_company_Name);
				TextView categories_area_name = (TextView) v.findViewById(R.id.categories_area_name);
				TextView categories_mobile_no1 = (TextView) v.findViewById(R.id.categories_mobile_no1);
				TextView categories_mobile_no2 = (TextView) v.findViewById(R.id.categories_mobile_no2);
				TextView categories_email_id = (TextView) v.findViewById(R.id.categories_email_id);
				TextView categories_web_address = (TextView) v.findViewById(R.id.categories_web_address);
				LinearLayout company_mobile_liLay = (LinearLayout) v.findViewById(R.id.company_mobile_liLay);

				ImageView categories_area_icon = (ImageView) v.findViewById(R.id.categories_area_icon);
				ImageView categories_email_icon = (ImageView) v.findViewById(R.id.categories_email_icon);
				TextView categories_email_title = (TextView) v.findViewById(R.id.categories_email_title);
				ImageView categories_web_icon = (ImageView) v.findViewById(R.id.categories_web_icon);
				TextView categories_web_title = (TextView) v.findViewById(R.id.categories_web_title);

				final MarriageCompanyListModel query = AllMarriageCompanyVector.marriageCompanyListArrays.get(position);

				String planIdString = query.getPlan().toString().trim();
				query.getCid().toString().trim();
				String categoryNameString = query.getCat_name().toString().trim();
				String companyNameString = query.getCompany_name().toString().trim();
				String areaNameString = query.getArea_name().toString().trim();
				mobileNo1String = query.getMobile1().toString().trim();
				mobileNo1String2 = query.getLandline().toString().trim();
				String addressString = query.getAddress().toString().trim();
				String emailAddressString = query.getEmail().toString().trim();
				String webAddressString = query.getWebsite().toString().trim();
				LinearLayout viewDetails_Li = (LinearLayout) v.findViewById(R.id.viewDetails_Li);

				// Plan "a", in either case, hides the details link; any other plan shows it.
				if (planIdString.equalsIgnoreCase("a")) {
					viewDetails_Li.setVisibility(View.GONE);
				}
				else {
					viewDetails_Li.setVisibility(View.VISIBLE);
				}

				categories_list_title_text.setText(categoryNameString);
				categories_area_title_text.setText(areaNameString);
				categories_company_Name.setText(companyNameString);
				categories_area_name.setText(addressString);
				categories_mobile_no1.setText(mobileNo1String);
				// Builds the second number text. For example, mobile "98" and landline "28" give
				// "98" and ",28"; an empty mobile gives "" and "28"; an empty landline gives "98"
				// and "".
				if (mobileNo1String.equalsIgnoreCase("")) {
					categories_mobile_no2.setText(mobileNo1String2);
				}
				else if (mobileNo1String2.equalsIgnoreCase("")) {
					categories_mobile_no2.setText("");
				}
				else {
					categories_mobile_no2.setText("," + mobileNo1String2);
				}
				categories_email_id.setText(emailAddressString);
				categories_web_address.setText(webAddressString);

				// Each empty field hides its views, and each else branch sets them VISIBLE again,
				// because a recycled convertView may still carry GONE from the row it showed
				// before.
				if (addressString.equalsIgnoreCase("")) {
					categories_area_name.setVisibility(View.GONE);
					categories_area_icon.setVisibility(View.GONE);
				}
				else {
					categories_area_name.setVisibility(View.VISIBLE);
					categories_area_icon.setVisibility(View.VISIBLE);
				}

				// The whole phone block is hidden only when both the mobile and the landline are
				// empty.
				if ((mobileNo1String.equalsIgnoreCase("")) && (mobileNo1String2.equalsIgnoreCase(""))) {
					company_mobile_liLay.setVisibility(View.GONE);
				}
				else {
					company_mobile_liLay.setVisibility(View.VISIBLE);
				}

				if (emailAddressString.equalsIgnoreCase("")) {
					categories_email_icon.setVisibility(View.GONE);
					categories_email_title.setVisibility(View.GONE);
				}
				else {
					categories_email_icon.setVisibility(View.VISIBLE);
					categories_email_title.setVisibility(View.VISIBLE);
				}

				if (webAddressString.equalsIgnoreCase("")) {
					categories_web_icon.setVisibility(View.GONE);
					categories_web_title.setVisibility(View.GONE);
				}
				else {
					categories_web_icon.setVisibility(View.VISIBLE);
					categories_web_title.setVisibility(View.VISIBLE);
				}

				// Re-reads the item at this position when clicked, and passes its company id as a
				// string extra to the details screen.
				viewDetailsButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						MarriageCompanyListModel query = AllMarriageCompanyVector.marriageCompanyListArrays.elementAt(position);
						Intent indetails = new Intent(MarriageCompanyListViewActivity.this, MarriageDetailsActivity.class);
						indetails.putExtra("companyid", "" + query.getCompany_id());
						startActivity(indetails);
					}
				});
				// Dials the mobile number straight away with the "tel:++91" prefix; ACTION_CALL
				// needs the CALL_PHONE permission to place the call.
				categories_mobile_no1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:++91" + query.getMobile1().toString().trim()));
						startActivity(callIntent);
					}
				});
				// Opens the chooser dialog with this row's mobile and landline, re-read from the
				// vector at click time.
				callButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						MarriageCompanyListModel query = AllMarriageCompanyVector.marriageCompanyListArrays.elementAt(position);
						showCall(query.getMobile1().toString().trim(), query.getLandline().toString().trim());
					}
				});

			}
			return (v);

		}
	}

	private void initUi2() {

		// The fetch result is posted back to the main thread, so its callback cannot run before
		// this method returns and cat_com_ad_image has been set.
		banneList("http://api.cityguide.example/webservice/m_banner.php");

		cat_com_ad_image = (ImageView) findViewById(R.id.cat_com_ad_image);

		sideMenuPanel = (LinearLayout) findViewById(R.id.CategoriesCompanyList_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.CategoriesCompanyList_transparent);
		sideMenuList = (ListView) findViewById(R.id.CategoriesCompanyList_listview);
		animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);

		// A tap on the overlay outside the menu closes it.
		sideMenuOverlay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hideView();
			}
		});

		mySideManueAdapter = new MySideManueAdapter(context);
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();
	}

	/**
	 * Slides the menu in with animLeft; hideView, by contrast, hides the menu at once with no
	 * animation.
	 */
	public void showView() {
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);
	}

	public void hideView() {
		sideMenuPanel.setVisibility(View.GONE);
	}

	/**
	 * Like Info, RajkootLogo, Back and About, this takes a View, which is the signature
	 * android:onClick in a layout requires; it toggles the menu.
	 */
	public void Sidemenu(View v) {
		if (sideMenuPanel.getVisibility() == View.GONE) {
			showView();
		}
		else {
			hideView();

		}
	}

	public void Info(View v) {
		showNotifyChoice();
	}

	public void showNotifyChoice() {

		// Index i stores the string i + 1 as the push item; for example, "Bank" at index 5 stores
		// "6".
		final CharSequence[] items = { "Hotel", "Restaurant", "Shopping", "Hospital", "Jewellers", "Bank", "Atm", "School", "Colleges", "Travel Agent" };
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Notify?");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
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

	public void Back(View v) {
		finish();
	}
	
	/**
	 * Written by getView for each row it binds; showCall does not read them, because its
	 * parameters of the same names shadow them.
	 */
	String mobileNo1String = "", mobileNo1String2 = "";
	
	/**
	 * Both numbers are always listed, even when one is empty; tapping an empty entry does nothing.
	 * For example, ("98", "") lists "98" and a blank item, and only the first one dials.
	 */
	public void showCall(final String mobileNo1String, final String mobileNo1String2) {

		final CharSequence[] items = { mobileNo1String, mobileNo1String2 };
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Call ?");
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					if (!mobileNo1String.equalsIgnoreCase("")) {
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:++91" + mobileNo1String));
						startActivity(callIntent);
					}
					break;
				case 1:
					if (!mobileNo1String2.equalsIgnoreCase("")) {
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:++91" + mobileNo1String2));
						startActivity(callIntent);
					}
					break;
				}
			}
		});
		builder.show();
	}
	
	/**
	 * Builds the side menu rows from AllSideManue; the label of the tapped row picks the target
	 * screen in gotoOtherScreen.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue> {

		Context context;
		Vector<SideManue> sideMenuItems;

		MySideManueAdapter(Context context) {

			// The adapter and sideMenuItems each call getAllSideManue(). getView bounds-checks positions
			// against sideMenuItems.
			super(context, R.layout.list_sidemanue, AllSideManue.getAllSideManue());
			this.context = context;
			sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", "" + sideMenuItems.size());
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.list_sidemanue, null);
			}

			if (position < sideMenuItems.size()) {

				final SideManue sideManue = sideMenuItems.elementAt(position);

				TextView manue_side_text = (TextView) v.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v.findViewById(R.id.mane_side_icon);
				manue_side_text.setText("" + sideManue.getSidetext());
				String side = sideManue.getSideImage();
				// The image field holds a drawable resource id as text; a non-numeric value makes
				// parseInt throw NumberFormatException.
				int info = Integer.parseInt(side);
				mane_side_icon.setImageResource(info);

				// Hides the menu first, then navigates by the label of the tapped row.
				v.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						hideView();
						SideManue sideManue = sideMenuItems.elementAt(position);
						String tex = sideManue.getSidetext();
						gotoOtherScreen(tex);
					}
				});

			}
			return (v);
		}
	}

	/**
	 * Matches on the end of the trimmed label, and the first matching branch wins; a label that
	 * matches none does nothing. Each branch finishes this screen before starting the next one, so
	 * Back from the new screen does not return here; "Home" only finishes.
	 */
	public void gotoOtherScreen(String tex) {
		String classverify = tex.trim();
		if (classverify.endsWith("Home")) {
			finish();
		}
		else if (classverify.endsWith("About Rajkotbook")) {
			finish();
			Intent intent = new Intent(this, AboutActivity.class);
			startActivity(intent);
		}
		else if (classverify.endsWith("All Categories")) {
			finish();
			Intent intent = new Intent(this, AllCategoriesActivity.class);
			startActivity(intent);
		}
		else if (classverify.endsWith("Students")) {
			finish();
			Intent intent = new Intent(this, StudentRegistrationActivity.class);
			startActivity(intent);
		}
		else if (classverify.endsWith("Marriage Corner")) {
			finish();
			Intent intent = new Intent(this, MarriagesCategoriesActivity.class);
			startActivity(intent);
		}
		else if (classverify.endsWith("Classified Ads")) {
			finish();
			Intent intent = new Intent(this, ClassifiedAdsActivity.class);
			startActivity(intent);
		}
		else if (classverify.endsWith("Places to Visit")) {
			finish();
			Intent intent = new Intent(this, PlacetoVisitActivity.class);
			startActivity(intent);
		}
		else if (classverify.endsWith("Important No.")) {
			finish();
			Intent intent = new Intent(this, ImportantNoActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean value;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (sideMenuPanel.getVisibility() == View.GONE) {
				finish();
			}
			else {
				hideView();
			}
			value = true;
		}
		else {
			value = super.onKeyDown(keyCode, event);
		}
		return value;
	}

	public void About(View v) {
		finish();
		Intent intent = new Intent(this, AboutActivity.class);
		startActivity(intent);
	}

	// just for banner
	private void banneList(final String banner_url_string) {
		// The alert only informs the user; the fetch thread below is started whether or not the
		// device is online.
		if (!SharedPreferencesHelper.isOnline(this)) {
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}

		Thread d = new Thread(new Runnable() {
			public void run() {
				try {
					respones_results2 = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(banner_url_string));

					BannerListParser.connect(getApplicationContext(), respones_results2);

				}
				catch (Exception e) {
					e.printStackTrace();
				}

				runOnUiThread(new Runnable() {
					public void run() {
						// Set even when the fetch failed; the timer then starts anyway, and each
						// tick returns early while the banner list is empty.
						bannersFetched = true;
						if (resumed) {
							startTimer();
						}
					}

				});
			}
		});
		d.start();
	}

	/**
	 * Nulls both references so that a later startTimer begins fresh; any exception from cancel is
	 * ignored.
	 */
	void stopTimer() {
		try {
			if (bannerTimer != null) {
				bannerTimer.cancel();
				bannerTimer = null;
			}
			if (bannerTask != null) {
				bannerTask.cancel();
				bannerTask = null;
			}

		}
		catch (Exception e) {
		}
	}

	/**
	 * This overwrites bannerTimer and bannerTask without cancelling them, so stopTimer has to run before
	 * any second start.
	 */
	void startTimer() {
		try {

			bannerTimer = new Timer();

			bannerTask = new TimerTask() {
				public void run() {
					// TimerTask.run executes on the Timer's own thread, so the banner work is
					// posted to the main thread, where the views may be touched.
					runOnUiThread(new Runnable() {
						public void run() {
							final int size = AllBannerList.getAllBannerList().size();
							// nothing to rotate when no banners were loaded
							if (size == 0) {
								return;
							}
							// Wraps the index back to the start: with 3 banners, index 3 becomes
							// 0. This also covers a list that shrank since the last tick.
							if (countIndex >= size) {
								countIndex = 0;
							}
							final BannerListModel query = AllBannerList.getAllBannerList().elementAt(countIndex);

							String string = query.getBanner_image();
							// Encodes spaces so the image URL can be loaded; for example, "a
							// b.jpg" becomes "a%20b.jpg".
							string = string.replaceAll(" ", "%20");
							Log.w("Image Url", query.getBanner_link());
							Log.w("Image Url", string);

							// ad_image is shown until the banner image loads.
							imageLoader.DisplayImage(string, R.drawable.ad_image, cat_com_ad_image);

							cat_com_ad_image.setOnClickListener(new OnClickListener() {

								public void onClick(View v) {
									String string = query.getBanner_link();
									String url = "http://" + string;
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									startActivity(i);
								}
							});

							// Moves to the next banner for the following tick.
							countIndex++;

						}

					});
				}
			};
			// The first tick comes after delay (1 s), then one every period (20 s).
			bannerTimer.schedule(bannerTask, delay, period);
		}
		catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with bannersFetched: if the banners are already loaded the timer starts now,
		// otherwise the fetch callback starts it.
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		// Passing 0 for both animations turns off the transition animation when this screen
		// appears.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
		// Stopping on pause keeps the banner from ticking in the background and keeps the next
		// onResume from stacking a second timer.
		stopTimer();
	}
}
