/*
 * Shows one directory category, chosen by the intent's "type" extra. It fetches that category's
 * list on a background thread, hands the text to the matching parser, and then fills the list view
 * and a category spinner on the UI thread. The spinner narrows the list by rebuilding the shared
 * AllRestrurentFilter vector and setting a fresh ResturentAdapter. A second fetch loads banners,
 * and a timer rotates them only while the screen is resumed and that fetch has ended. A slide-in
 * side menu navigates to other screens by item text, and an info dialog stores a notification
 * category in preferences.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.adapter.CollegeAdapter;
import com.cylevel.rajkootbook.adapter.HospitalAdapter;
import com.cylevel.rajkootbook.adapter.HotelAdapter;
import com.cylevel.rajkootbook.adapter.JewellersAdapter;
import com.cylevel.rajkootbook.adapter.ResturentAdapter;
import com.cylevel.rajkootbook.adapter.SchoolAdapter;
import com.cylevel.rajkootbook.adapter.ShoppingCenterAdapter;
import com.cylevel.rajkootbook.adapter.TravelAdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllRestrurentFilter;
import com.cylevel.rajkootbook.holder.AllResturentList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.ResturentCatagoryListModel;
import com.cylevel.rajkootbook.model.ResturentListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.CollegeListParser;
import com.cylevel.rajkootbook.parser.HospitalListParser;
import com.cylevel.rajkootbook.parser.HotelListParser;
import com.cylevel.rajkootbook.parser.JewellerListParser;
import com.cylevel.rajkootbook.parser.ResturentListParser;
import com.cylevel.rajkootbook.parser.SchoolListParser;
import com.cylevel.rajkootbook.parser.ShoppingCenterListParser;
import com.cylevel.rajkootbook.parser.TravelListParser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class ResturentActivity extends Activity {
	ResturentAdapter adapter;
	/**
	 * Raw text of the list response, written on the fetch thread and passed straight to a parser.
	 */
	private String respones_results = "";
	private TextView tileName_text;
	/**
	 * Category key from the intent's "type" extra; initUi compares it, ignoring case, against its
	 * eight known keys.
	 */
	private String tileName = "";
	/**
	 * Raw text of the banner response, written on the banner fetch thread.
	 */
	private String respones_results2 = "";

	ListView sideMenuList;// side menu
	LinearLayout sideMenuOverlay;
	LinearLayout sideMenuPanel;
	private Animation animLeft;
	private Animation animRight;
	private MySideManueAdapter mySideManueAdapter;
	Spinner res_spinner;
	private ArrayAdapter<String> spinerAdapter;
	/**
	 * Spinner labels, rebuilt by checkAdapter: "All" at index 0, followed by each category name.
	 */
	String[] arrayList;
	Context context;
	BusyDialog busyNow;
	ImageLoader imageLoader;
	View pview;
	PopupWindow popupWindow;
	ImageView resturent_ad_image;
	private ListView listView;
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * Static, so the next banner position is shared by every instance of this activity and
	 * survives restarts of the timer; startTimer wraps it to 0 once it reaches the list size.
	 */
	private static int countIndex = 0;
	/**
	 * Rotation interval: 20 * 1000 ms = 20 s between banners.
	 */
	private final long period = 20 * 1000l;
	/**
	 * Wait of 1000 ms before the first banner is shown after the timer starts.
	 */
	private final int delay = 1000;
	/**
	 * Text of the last spinner selection, as read by CategorySelectedListener.
	 */
	String spinner_item = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.resturent_layout);
		context = this;
		imageLoader = new ImageLoader(context);
		Intent intentB = getIntent();
		// Precondition: the intent carries a "type" extra, since initUi calls equalsIgnoreCase on
		// this value.
		tileName = intentB.getStringExtra("type");

		// Runs before initUi2, which builds the side menu adapter from AllSideManue.
		AppSideConstant.setVectoreData();
		// initUi2 runs first, so the banner request starts before the list request.
		initUi2();
		initUi();
	}

	/**
	 * Maps the category key to its web service URL and header title, then starts the fetch.
	 * Shopping and TravelAgent show a longer title than their key, but the key is what gets passed
	 * on, so resturentlists picks the matching parser. A key that matches no branch starts no
	 * fetch and leaves the header as the layout sets it.
	 */
	private void initUi() {
		listView = (ListView) findViewById(R.id.restaurant_listview);
		tileName_text = (TextView) findViewById(R.id.tileName_text);
		if (tileName.equalsIgnoreCase("Restaurant")) {
			String url = "http://www.citydirectory.example/rb_360002webservice/restaurant.php";
			String type = "Restaurant";
			tileName_text.setText(type);
			resturentlists(url, type);
		} else if (tileName.equalsIgnoreCase("Hospitals")) {
			String url = "http://www.citydirectory.example/rb_360002webservice/hospitals.php";
			String type = "Hospitals";
			tileName_text.setText(type);
			resturentlists(url, type);
		} else if (tileName.equalsIgnoreCase("Shopping")) {
			String url = "http://www.citydirectory.example/rb_360002webservice/shoppingcenter.php";
			String title = "Shopping Center";
			String type = "Shopping";
			tileName_text.setText(title);
			resturentlists(url, type);
		} else if (tileName.equalsIgnoreCase("Hotels")) {
			String url = "http://www.citydirectory.example/rb_360002webservice/hotels.php";
			String type = "Hotels";
			tileName_text.setText(type);
			resturentlists(url, type);
		} else if (tileName.equalsIgnoreCase("Jewellers")) {
			String url = "http://www.citydirectory.example/rb_360002webservice/jewellers.php";
			String type = "Jewellers";
			tileName_text.setText(type);
			resturentlists(url, type);
		} else if (tileName.equalsIgnoreCase("Schools")) {
			String url = "http://www.citydirectory.example/rb_360002webservice/school.php";
			String type = "Schools";
			tileName_text.setText(type);
			resturentlists(url, type);
		} else if (tileName.equalsIgnoreCase("Colleges")) {
			String url = "http://www.citydirectory.example/rb_360002webservice/colleges.php";
			String type = "Colleges";
			tileName_text.setText(type);
			resturentlists(url, type);
		} else if (tileName.equalsIgnoreCase("TravelAgent")) {
			String url = "http://www.citydirectory.example/rb_360002webservice/travel_agent.php";
			String title = "Travel Agents";
			String type = "TravelAgent";
			tileName_text.setText(title);
			resturentlists(url, type);
		}
	}

	/**
	 * Starts the banner fetch, looks up the spinner and side menu views, and loads the slide
	 * animations. A tap on the overlay closes the menu.
	 */
	private void initUi2() {
		resturent_ad_image = (ImageView) findViewById(R.id.resturent_ad_image);
		banneList("http://www.citydirectory.example/rb_360002webservice/m_banner.php");
		res_spinner = (Spinner) findViewById(R.id.res_spinner);
		sideMenuPanel = (LinearLayout) findViewById(R.id.Resturent_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.Resturent_transparent);
		sideMenuList = (ListView) findViewById(R.id.Resturent_side_listview);
		animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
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

	/**
	 * Adapter for the side menu; each row shows an item's text and icon and, when tapped, closes
	 * the menu and navigates by that text.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Context context;
		Vector<SideManue> sideMenuItems;

		MySideManueAdapter(Context context) {
			// The base list and sideMenuItems both come from AllSideManue.getAllSideManue(); getView reads
			// rows from sideMenuItems.
			super(context, R.layout.list_sidemanue, AllSideManue.getAllSideManue());
			this.context = context;
			sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", "" + sideMenuItems.size());
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Inflates a new row only when the list supplies no recycled view.
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.list_sidemanue, null);
			}
			// Rows past the end of sideMenuItems are returned as inflated or recycled, without rebinding.
			if (position < sideMenuItems.size()) {
				SideManue sideManue = sideMenuItems.elementAt(position);
				TextView manue_side_text = (TextView) v.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v.findViewById(R.id.mane_side_icon);
				manue_side_text.setText("" + sideManue.getSidetext());
				String side = sideManue.getSideImage();
				// The side image value is a string holding a drawable resource id, parsed to int
				// for setImageResource; a non-numeric string throws NumberFormatException.
				int info = Integer.parseInt(side);
				mane_side_icon.setImageResource(info);
				// The listener is set again on every bind, so a recycled row always navigates for
				// its current position.
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideView();
						SideManue sideManue = sideMenuItems.elementAt(position);
						String tex = sideManue.getSidetext();
						gotoOtherScreen(tex);
					}
				});
			}

			return v;
		}
	}

	/**
	 * Rebuilds the filter from restaurants whose comma-separated cuisines contain selected_id,
	 * ignoring case. Example: cuisines "2,5,7" with selected_id "5" matches. Tokens are
	 * trimmed, so "2, 5" matches "5".
	 */
	private void CheckToAdapter(String selected_id) {
		Log.w("selected_id", "" + selected_id);
		// Cleared first, so only the matches for this id remain.
		AllRestrurentFilter.removeAllRestrurentFilter();
		for (int ind = 0; ind < AllResturentList.allresturentlist.size(); ind++) {
			ResturentListModel query = AllResturentList.getAllResturentList().elementAt(ind);
			String cateListString = "" + query.getCuisines().toString().trim();
			String[] filenameArray = cateListString.split(",");
			// Any exception in the token loop is swallowed: matches already added for this
			// restaurant stay, and the scan moves on to the next restaurant.
			try {
				for (int i = 0; i < filenameArray.length; i++) {
					String id_ci = filenameArray[i];
					// There is no break, so a restaurant whose cuisines list the same id twice, as
					// in "5,5", is added twice.
					if (selected_id.equalsIgnoreCase(id_ci.trim())) {

						AllRestrurentFilter.setAllRestrurentFilter(query);
					}

				}
			} catch (Exception e) {
			}
		}
		Log.w("Size of vectore", "" + AllRestrurentFilter.getAllRestrurentFilter().size());
		// A fresh adapter is set so the list view rebinds to the rebuilt filter.
		adapter = new ResturentAdapter(context);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Makes the panel visible and then plays slide_left on it; hideView hides it at once, with no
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
	 * Click handler that toggles the side menu: opens it when it is gone, otherwise closes it.
	 */
	public void Sidemenu(View v) {
		if (sideMenuPanel.getVisibility() == View.GONE) {
			showView();
		} else {
			hideView();
		}
	}

	/**
	 * finish() does not end this method, so AboutActivity still starts, and this screen leaves the
	 * back stack.
	 */
	public void About(View v) {
		finish();
		Intent intent = new Intent(this, AboutActivity.class);
		startActivity(intent);
	}

	/**
	 * Closes this screen and returns to the one below it.
	 */
	public void RajkootLogo(View v) {
		finish();
	}

	/**
	 * Click handler that opens the notification category dialog.
	 */
	public void Info(View v) {
       showNotifyChoice();
	}
	public void showNotifyChoice() {
		// setup the alert builder
		final CharSequence[] items = { "Hotel", "Restaurant", "Shopping", "Hospital", "Jewellers", "Bank", "Atm",
				"School", "Colleges", "Travel Agent" };

		// Wraps the context with the AlertDialogCustom style so the dialog uses that theme.
		AlertDialog.Builder builder = new AlertDialog.Builder(new android.view.ContextThemeWrapper(this,
				R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Notify?");
		// The stored value is the tapped index plus one: "Hotel" at index 0 stores "1", and
		// "Travel Agent" at index 9 stores "10".
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// store the chosen notification category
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


	/**
	 * Fetches url_string on a new thread and hands the text to the parser chosen by type. Then, on
	 * the UI thread, it dismisses the busy dialog and rebuilds the spinner and the list. isOnline
	 * only decides whether the alert appears; the busy dialog and the fetch follow either way.
	 */
	private void resturentlists(final String url_string, final String type) {
		if (!SharedPreferencesHelper.isOnline(this)) {

			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		busyNow = new BusyDialog(context, true);
		busyNow.show();
		Thread d = new Thread(new Runnable() {
			public void run() {

				try {
					respones_results = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(url_string));
					// type must be one of the keys used by initUi; any other value fetches the
					// text but parses nothing.
					if (type.equalsIgnoreCase("Restaurant")) {

						ResturentListParser.connect(getApplicationContext(), respones_results);
					} else if (type.equalsIgnoreCase("Hospitals")) {
						HospitalListParser.connect(getApplicationContext(), respones_results);
					} else if (type.equalsIgnoreCase("Shopping")) {
						ShoppingCenterListParser.connect(getApplicationContext(), respones_results);
					} else if (type.equalsIgnoreCase("Hotels")) {
						HotelListParser.connect(getApplicationContext(), respones_results);
					} else if (type.equalsIgnoreCase("Jewellers")) {
						JewellerListParser.connect(getApplicationContext(), respones_results);
					} else if (type.equalsIgnoreCase("Schools")) {
						SchoolListParser.connect(getApplicationContext(), respones_results);
					} else if (type.equalsIgnoreCase("Colleges")) {
						CollegeListParser.connect(getApplicationContext(), respones_results);
					} else if (type.equalsIgnoreCase("TravelAgent")) {
						TravelListParser.connect(getApplicationContext(), respones_results);
					}

				} catch (Exception e) {
					// Errors are only printed; the UI step below still runs and shows whatever the
					// shared vectors hold.
					e.printStackTrace();
				}
				// Views may only be touched on the UI thread, so the result is applied through
				// runOnUiThread.
				runOnUiThread(new Runnable() {
					public void run() {
						if (busyNow != null)
							busyNow.dismis();
						checkAdapter();
						// The filter starts as a copy of every entry in AllResturentList, so the
						// list first shows them all.
						AllRestrurentFilter.removeAllRestrurentFilter();
						for (int index = 0; index < AllResturentList.allresturentlist.size(); index++) {
							ResturentListModel query = AllResturentList.getAllResturentList().elementAt(
									index);
							AllRestrurentFilter.setAllRestrurentFilter(query);
						}
						adapter = new ResturentAdapter(context);
						listView.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
				});

			}
		});
		d.start();

	}

	/**
	 * Builds the spinner labels from allresturentcatagoryList with "All" in front. With four
	 * categories, size is 5: arrayList[0] is "All", and category 0 lands in arrayList[1]. A new
	 * listener is attached each time the adapter is replaced.
	 */
	public void checkAdapter() {

		int size = AllResturentList.allresturentcatagoryList.size() + 1;
		arrayList = new String[size];
		arrayList[0] = "All";
		for (int index = 0; index < AllResturentList.allresturentcatagoryList.size(); index++) {
			ResturentCatagoryListModel cc = AllResturentList.getResturentCatagoryList(index);
			arrayList[index + 1] = cc.getCat_name();

		}
		spinerAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, arrayList);
		spinerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		res_spinner.setAdapter(spinerAdapter);
		res_spinner.setOnItemSelectedListener(new CategorySelectedListener());

	}

	/**
	 * Re-filters the list whenever a spinner label is chosen.
	 */
	public class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			spinner_item = String.valueOf(res_spinner.getSelectedItem());

			// "All" restores the full list by copying every entry into the filter.
			if (spinner_item.toString().trim().equalsIgnoreCase("All")) {
				AllRestrurentFilter.removeAllRestrurentFilter();
				for (int index = 0; index < AllResturentList.allresturentlist.size(); index++) {
					ResturentListModel query = AllResturentList.getAllResturentList().elementAt(
							index);
					AllRestrurentFilter.setAllRestrurentFilter(query);
				}
				adapter = new ResturentAdapter(context);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			} else {
				// Any other label is compared with the category names, ignoring case, and each
				// match's cid goes to CheckToAdapter. That call clears the filter first, so if two
				// categories share a name, only the last match's results remain. A label with no
				// match leaves the list as it was.
				for (int index = 0; index < AllResturentList.allresturentcatagoryList.size(); index++) {
					ResturentCatagoryListModel cc = AllResturentList.getResturentCatagoryList(index);
					String name = cc.getCat_name().toString().trim();
					if (name.equalsIgnoreCase(spinner_item)) {
						String name_id = cc.getCid().toString().trim();
						CheckToAdapter(name_id);

					}
				}

			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	/**
	 * Sets the adapter class that matches the category key, using the same keys as initUi; an
	 * unknown key leaves the list unchanged.
	 */
	public void gotoAdapTer(String type) {
		if (type.equalsIgnoreCase("Restaurant")) {
			adapter = new ResturentAdapter(context);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		} else if (type.equalsIgnoreCase("Hospitals")) {
			HospitalAdapter hospitalAdapter = new HospitalAdapter(context);
			listView.setAdapter(hospitalAdapter);
			hospitalAdapter.notifyDataSetChanged();

		} else if (type.equalsIgnoreCase("Shopping")) {
			ShoppingCenterAdapter shoppingCenterAdapter = new ShoppingCenterAdapter(context);
			listView.setAdapter(shoppingCenterAdapter);
			shoppingCenterAdapter.notifyDataSetChanged();

		} else if (type.equalsIgnoreCase("Hotels")) {
			HotelAdapter hotelAdapter = new HotelAdapter(context);
			listView.setAdapter(hotelAdapter);
			hotelAdapter.notifyDataSetChanged();

		} else if (type.equalsIgnoreCase("Jewellers")) {
			JewellersAdapter jewellersAdapter = new JewellersAdapter(context);
			listView.setAdapter(jewellersAdapter);
			jewellersAdapter.notifyDataSetChanged();

		} else if (type.equalsIgnoreCase("Schools")) {
			SchoolAdapter schoolAdapter = new SchoolAdapter(context);
			listView.setAdapter(schoolAdapter);
			schoolAdapter.notifyDataSetChanged();

		} else if (type.equalsIgnoreCase("Colleges")) {
			CollegeAdapter collegeAdapter = new CollegeAdapter(context);
			listView.setAdapter(collegeAdapter);
			collegeAdapter.notifyDataSetChanged();

		} else if (type.equalsIgnoreCase("TravelAgent")) {
			TravelAdapter travelAdapter = new TravelAdapter(context);
			listView.setAdapter(travelAdapter);
			travelAdapter.notifyDataSetChanged();

		}

	}

	/**
	 * Navigates by side menu text. The trimmed text is tested with endsWith, so any text ending in
	 * "Home" matches that branch. "Home" only finishes this screen; every other match finishes it
	 * and starts the target activity. Text that matches nothing leaves the screen open.
	 */
	public void gotoOtherScreen(String tex) {
		String classverify = tex.trim();
		if (classverify.endsWith("Home")) {
			finish();

		} else if (classverify.endsWith("About Rajkotbook")) {
			finish();
			Intent intent = new Intent(this, AboutActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("All Categories")) {
			finish();
			Intent intent = new Intent(this, AllCategoriesActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Students")) {
			finish();
			Intent intent = new Intent(this, StudentRegistrationActivity.class);
			startActivity(intent);

		}

		else if (classverify.endsWith("Marriage Corner")) {
			finish();

			Intent intent = new Intent(this, MarriagesCategoriesActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Classified Ads")) {
			finish();
			Intent intent = new Intent(this, ClassifiedAdsActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Places to Visit")) {
			finish();
			Intent intent = new Intent(this, PlacetoVisitActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Important No.")) {
			finish();
			Intent intent = new Intent(this, ImportantNoActivity.class);
			startActivity(intent);

		}

	}

	/**
	 * Fetches and parses the banner list on a new thread. Then, on the UI thread, it sets
	 * bannersFetched and starts the timer only if the screen is resumed; otherwise onResume starts
	 * it later. Fetch errors are printed and still mark the banners as fetched.
	 */
	private void banneList(final String banner_url_string) {
		if (!SharedPreferencesHelper.isOnline(this)) {

			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		Thread d = new Thread(new Runnable() {
			public void run() {

				try {
					respones_results2 = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(banner_url_string));
					BannerListParser.connect(getApplicationContext(), respones_results2);

				} catch (Exception e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					public void run() {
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
	 * Schedules a task that waits for delay and then, every period, shows the banner at countIndex
	 * and advances it. The task runs on the Timer's own thread, so it posts its work to the UI
	 * thread. Any exception while scheduling is swallowed.
	 */
	void startTimer() {
		try {
			bannerTimer = new Timer();
			bannerTask = new TimerTask() {
				public void run() {
					runOnUiThread(new Runnable() {
						public void run() {
							int size = AllBannerList.getAllBannerList().size();
							// nothing to rotate when no banners were loaded
							if (size == 0) {
								return;
							}
							// With 3 banners the positions shown are 0, 1 and 2; countIndex then
							// reaches 3 and wraps to 0. This check also resets an index left past
							// the end of a shorter list.
							if (countIndex >= size) {
								countIndex = 0;
							}
							final BannerListModel query = AllBannerList.getAllBannerList().elementAt(
									countIndex);
							// Spaces are encoded as %20 before the request; R.drawable.ad_image is
							// the placeholder passed to the loader.
							String imgUrl = query.getBanner_image().replaceAll(" ", "%20");
							imageLoader.DisplayImage(imgUrl, R.drawable.ad_image, resturent_ad_image);
							resturent_ad_image.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String bannerLink = query.getBanner_link();
									String url = "http://" + bannerLink;
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									startActivity(i);
								}
							});

							countIndex++;

						}
					});
				}
			};
			bannerTimer.schedule(bannerTask, delay, period);
		} catch (Exception e) {

		}
	}

	/**
	 * Cancels and clears both the timer and the task. A cancelled Timer cannot schedule again, so
	 * startTimer always builds new ones.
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
		} catch (Exception e) {

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts rotation only if the banners are already fetched; otherwise banneList starts it
		// when its fetch ends.
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		// Passing 0, 0 turns off the transition animation.
		overridePendingTransition(0, 0);

	}

	@Override
	public void onPause() {
		super.onPause();
		// With resumed false, a banner fetch that ends while the screen is paused does not start
		// the timer.
		resumed = false;
		stopTimer();

	}
}
