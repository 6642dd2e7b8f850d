/*
 * Shows a listing screen for one kind of place, chosen by the "type" intent extra. A background
 * thread fetches the listing, passes the response to the matching parser, and then, on the UI
 * thread, fills the category spinner from AllHospitalList and shows the entries of the first
 * category. Entries to display are copied into the static AllHospitalFilter holder, and a new
 * HospitalAdapter, given only the context, is set on the list each time. A second thread fetches
 * banners, which a Timer rotates in the ad image while the screen is resumed. A sliding side menu
 * opens other screens.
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
import com.cylevel.rajkootbook.adapter.HospitalAdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllHospitalFilter;
import com.cylevel.rajkootbook.holder.AllHospitalList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.HospitalCatagoryListModel;
import com.cylevel.rajkootbook.model.HospitalListModel;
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

public class Hospitals extends Activity {

	private TextView tileName_text;
	private String respones_results = "";
	private String respones_results2 = "";
	private ListView listView;
	/**
	 * Read from the "type" extra in onCreate. initUi calls equalsIgnoreCase on it, so the starting
	 * intent has to carry that extra.
	 */
	private String tileName = "";

	private MySideManueAdapter mySideManueAdapter;
	private Animation animLeft, animRight;
	LinearLayout sideMenuOverlay, sideMenuPanel;
	ListView sideMenuList;
	ImageView resturent_ad_image;

	Context context;
	Spinner res_spinner;
	private ArrayAdapter<String> spinerAdapter;
	String[] arrayList;
	BusyDialog busyNow;
	private final String[] CityName = { "City Or Town", "Dhaka", "Khulna",
			"Chitagon", "Borisal", };
	/**
	 * Index of the next banner to show. It is static, so it carries over between instances of this
	 * screen and continues the rotation where the last one stopped.
	 */
	private static int countIndex = 0;
	final private long period = 20000;
	final private int delay = 1000;
	HospitalAdapter adapter;
	ImageLoader imageLoader;
	View pview;
	PopupWindow popupWindow;
	/**
	 * Text of the last spinner selection; "All" means no category filter.
	 */
	String spinner_item = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.resturent_layout);
		context = this;
		imageLoader = new ImageLoader(context);

		tileName = getIntent().getStringExtra("type");
		AppSideConstant.setVectoreData();
		// initUi2 runs first, so the banner request, spinner lookup and side menu are set up
		// before the list request starts.
		initUi2();
		initUi();

	}

	/**
	 * Maps the type to an endpoint, a shown title and a type key. The match ignores case, but the
	 * key passed on is always the fixed spelling that loadList compares against. A type that
	 * matches no branch sets no title and loads nothing.
	 */
	private void initUi() {
		listView = (ListView) findViewById(R.id.restaurant_listview);
		tileName_text = (TextView) findViewById(R.id.tileName_text);
		if (tileName.equalsIgnoreCase("Resturent")) {
			String url = "http://www.cityguide.example/rb_360002webservice/restaurant.php";
			String type = "Resturent";
			tileName_text.setText(type);
			loadList(url, type);

		} else if (tileName.equalsIgnoreCase("Hospitals")) {
			String url = "http://www.cityguide.example/rb_360002webservice/hospitals.php";
			String type = "Hospitals";
			tileName_text.setText(type);
			loadList(url, type);

		} else if (tileName.equalsIgnoreCase("Shopping")) {
			String url = "http://www.cityguide.example/rb_360002webservice/shoppingcenter.php";
			String title = "Shopping Center";
			// The displayed title differs from the type. The type string is what loadList
			// uses to pick the parser, so it must match the strings checked there.
			String type = "Shopping";
			tileName_text.setText(title);
			loadList(url, type);

		} else if (tileName.equalsIgnoreCase("Hotels")) {
			String url = "http://www.cityguide.example/rb_360002webservice/hotels.php";
			String type = "Hotels";
			tileName_text.setText(type);
			loadList(url, type);

		} else if (tileName.equalsIgnoreCase("Jewellers")) {
			String url = "http://www.cityguide.example/rb_360002webservice/jewellers.php";
			String type = "Jewellers";
			tileName_text.setText(type);
			loadList(url, type);

		} else if (tileName.equalsIgnoreCase("Schools")) {
			String url = "http://www.cityguide.example/rb_360002webservice/school.php";
			String type = "Schools";
			tileName_text.setText(type);
			loadList(url, type);

		} else if (tileName.equalsIgnoreCase("Colleges")) {
			String url = "http://www.cityguide.example/rb_360002webservice/colleges.php";
			String type = "Colleges";
			tileName_text.setText(type);
			loadList(url, type);

		} else if (tileName.equalsIgnoreCase("TravelAgent")) {
			String url = "http://www.cityguide.example/rb_360002webservice/travel_agent.php";
			String title = "Travel Agents";
			String type = "TravelAgent";
			tileName_text.setText(title);
			loadList(url, type);

		}

	}

	/**
	 * Starts the banner fetch, looks up the spinner and side-menu views, and loads the two slide
	 * animations. Only animLeft is used here, in showView.
	 */
	private void initUi2() {
		resturent_ad_image = (ImageView) findViewById(R.id.resturent_ad_image);
		String banner_url = "http://www.cityguide.example/rb_360002webservice/m_banner.php";
		banneList(banner_url);
		res_spinner = (Spinner) findViewById(R.id.res_spinner);
		sideMenuPanel = (LinearLayout) findViewById(R.id.Resturent_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.Resturent_transparent);
		sideMenuList = (ListView) findViewById(R.id.Resturent_side_listview);
		animLeft = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_right);

		// A tap on the transparent overlay closes the side menu.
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
	 * Attached to the spinner by checkAdapter. A selection rebuilds the contents of
	 * AllHospitalFilter and puts a new adapter on the list.
	 */
	public class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// The text is read from the spinner itself, not from the position argument.
			spinner_item = String.valueOf(res_spinner.getSelectedItem());
			if (spinner_item.toString().trim().equalsIgnoreCase("All")) {
				// For "All", the filter is cleared and then gets every entry in list order.
				AllHospitalFilter.removeAllHospitalFilter();
				for (int index = 0; index < AllHospitalList.allhospitalList
						.size(); index++) {
					HospitalListModel query = AllHospitalList
							.getAllHospitalList().elementAt(index);
					AllHospitalFilter.setAllHospitalFilter(query);
				}
				adapter = new HospitalAdapter(context);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();

			} else {
				// Any other name is mapped back to its category id by comparing names, trimmed and
				// ignoring case. If two categories share a name, CheckToAdapter runs once for
				// each. Each run clears the filter first, so the last matching category decides
				// what is shown.
				for (int index = 0; index < AllHospitalList.allhospitalcatagoryList
						.size(); index++) {
					HospitalCatagoryListModel cc = AllHospitalList.allhospitalcatagoryList
							.elementAt(index);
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
	 * The category field holds comma-separated ids trimmed and compared whole and
	 * case-insensitively. For example, "2,7,11" matches "7" but not "1", and "2, 7" matches "7". An
	 * entry whose field repeats an id is added once per match.
	 */
	private void CheckToAdapter(String selected_id) {
		// Clearing the filter first means the list shows only this id's entries. An id that no
		// entry carries gives an empty list.
		Log.w("selected_id", "" + selected_id);
		AllHospitalFilter.removeAllHospitalFilter();
		for (int ind = 0; ind < AllHospitalList.allhospitalList.size(); ind++) {
			HospitalListModel query = AllHospitalList.getHospitalList(ind);
			// Prefixing "" turns the category into a String before the split. An entry with no
			// comma gives a one-element array holding the whole field.
			String filenameString = "" + query.getCategory().toString().trim();
			String[] filenameArray = filenameString.split(",");

			try {
				for (int file = 0; file < filenameArray.length; file++) {
					String id_ci = filenameArray[file];
					if (selected_id.equalsIgnoreCase(id_ci.trim())) {
						AllHospitalFilter.setAllHospitalFilter(query);
					}

				}
			} catch (Exception e) {

			}

		}
		Log.w("Size of vectore",
				"" + AllHospitalFilter.getAllHospitalFilter().size());
		HospitalAdapter hospitalAdapter = new HospitalAdapter(context);
		listView.setAdapter(hospitalAdapter);
		hospitalAdapter.notifyDataSetChanged();

	}

	// shows the side menu with the slide-in animation
	public void showView() {
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);
	}

	// hides the side menu
	public void hideView() {
		sideMenuPanel.setVisibility(View.GONE);
	}

	/**
	 * Toggles the side menu by its current visibility. The View parameter is unused and is there
	 * to fit the click-handler signature.
	 */
	public void Sidemenu(View v) {
		if (sideMenuPanel.getVisibility() == View.GONE) {
			showView();
		} else {
			hideView();
		}
	}

	/**
	 * Closes this screen and returns to whatever started it.
	 */
	public void RajkootLogo(View v) {
		finish();
	}

	/**
	 * finish only marks the activity to close, so startActivity still works afterwards, and About
	 * replaces this screen on the back stack.
	 */
	public void About(View v) {
		finish();
		Intent intent = new Intent(Hospitals.this, AboutActivity.class);
		startActivity(intent);
	}

	public void Info(View v) {

		showNotifyChoice();

	}

	/**
	 * The stored push code is the dialog position plus one. For example, "Hospital" at index 3
	 * stores "4". Reordering the items therefore changes which code each label stores.
	 */
	public void showNotifyChoice() {
		final CharSequence[] items = { "Hotel", "Restaurant", "Shopping",
				"Hospital", "Jewellers", "Bank", "Atm", "School", "Colleges",
				"Travel Agent" };
		AlertDialog.Builder builder = new AlertDialog.Builder(
				new ContextThemeWrapper(this, R.style.AlertDialogCustom));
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

	/**
	 * The offline check only shows a message. The busy dialog and the request follow either way.
	 * Parsing runs on a worker thread, and all view work is posted back to the UI thread.
	 */
	private void loadList(String url_string, String type) {

		if (!SharedPreferencesHelper.isOnline(this)) {
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		busyNow = new BusyDialog(context, true);
		busyNow.show();
		// Copied into finals so the anonymous Runnable can capture them.
		final String url = url_string;
		final String type2 = type;
		final Thread d = new Thread(new Runnable() {
			public void run() {
				try {

					respones_results = HttpRequest.GetText(HttpRequest
							.getInputStreamForGetRequest(url));
					// type2 picks the parser. A type that matches none fetches the response but
					// parses nothing.
					if (type2.equalsIgnoreCase("Resturent")) {
						ResturentListParser.connect(getApplicationContext(),
								respones_results);

					} else if (type2.equalsIgnoreCase("Hospitals")) {
						HospitalListParser.connect(getApplicationContext(),
								respones_results);
					} else if (type2.equalsIgnoreCase("Shopping")) {
						ShoppingCenterListParser.connect(
								getApplicationContext(), respones_results);
					} else if (type2.equalsIgnoreCase("Hotels")) {
						HotelListParser.connect(getApplicationContext(),
								respones_results);
					} else if (type2.equalsIgnoreCase("Jewellers")) {
						JewellerListParser.connect(getApplicationContext(),
								respones_results);
					} else if (type2.equalsIgnoreCase("Schools")) {
						SchoolListParser.connect(getApplicationContext(),
								respones_results);
					} else if (type2.equalsIgnoreCase("Colleges")) {
						CollegeListParser.connect(getApplicationContext(),
								respones_results);
					} else if (type2.equalsIgnoreCase("TravelAgent")) {
						TravelListParser.connect(getApplicationContext(),
								respones_results);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (busyNow != null)
							busyNow.dismis();
						// checkAdapter runs before the first-category filter. If there are no
						// categories, elementAt(0) throws and is caught, which leaves a spinner
						// that holds only "All".
						try {
							checkAdapter();
							HospitalCatagoryListModel cc = AllHospitalList
									.getAllHospitalCatagoryList().elementAt(0);
							CheckToAdapter(cc.getCid());
						} catch (Exception e) {

						}

					}
				});

			}
		});
		d.start();

	}

	/**
	 * Builds the spinner entries as "All" followed by every category name in holder order. For
	 * example, 3 categories give a 4-slot array with "All" at index 0. Each call creates a new
	 * adapter and a new listener.
	 */
	public void checkAdapter() {

		int size = AllHospitalList.allhospitalcatagoryList.size() + 1; // here 1 is for All
		arrayList = new String[size];
		arrayList[0] = "All";

		for (int index = 0; index < AllHospitalList.allhospitalcatagoryList
				.size(); index++) {
			HospitalCatagoryListModel cc = AllHospitalList.allhospitalcatagoryList
					.elementAt(index);
			arrayList[index + 1] = cc.getCat_name();

		}

		spinerAdapter = new ArrayAdapter<String>(context,
				R.layout.spinner_item, arrayList);
		spinerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		res_spinner.setAdapter(spinerAdapter);
		res_spinner.setOnItemSelectedListener(new CategorySelectedListener());

	}

	/**
	 * Side-menu rows backed by the AllSideManue vector, which is passed to the superclass and kept
	 * for getView and the click handler.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Vector<SideManue> sideMenuItems;
		Context context;

		MySideManueAdapter(Context context) {

			super(context, R.layout.list_sidemanue,
					AllSideManue.getAllSideManue());
			this.context = context;
			this.sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", "" + sideMenuItems.size());
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View v = convertView;
			// A recycled row is reused, and the layout is inflated only when none is given.
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.list_sidemanue, null);
			}

			// Rows beyond the vector keep whatever content the reused view held.
			if (position < sideMenuItems.size()) {

				SideManue sideManue = sideMenuItems.elementAt(position);

				TextView manue_side_text = (TextView) v
						.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v
						.findViewById(R.id.mane_side_icon);

				manue_side_text.setText("" + sideManue.getSidetext());
				String side = sideManue.getSideImage();
				// The image field holds a drawable resource id as text, so a non-numeric value
				// throws NumberFormatException here.
				int info = Integer.parseInt(side);
				mane_side_icon.setImageResource(info);

				// The listener is rebound on each bind. It reads the item again by the captured
				// position when clicked, hides the menu, and then navigates.
				v.setOnClickListener(new View.OnClickListener() {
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
	 * Matches on the end of the trimmed label, so a label with any prefix still matches, and the
	 * first branch that matches wins. Each branch closes this screen before starting the next one.
	 * An unmatched label does nothing here.
	 */
	public void gotoOtherScreen(String tex) {
		String classverify = tex.trim();
		if (classverify.endsWith("Home")) {
			finish();

		} else if (classverify.endsWith("About Rajkotbook")) {
			finish();
			Intent hospitalIntent = new Intent(Hospitals.this,
					AboutActivity.class);
			startActivity(hospitalIntent);

		} else if (classverify.endsWith("All Categories")) {
			finish();
			Intent allcategoriesIntent = new Intent(Hospitals.this,
					AllCategoriesActivity.class);
			startActivity(allcategoriesIntent);

		} else if (classverify.endsWith("Students")) {
			finish();
			Intent studentsIntent = new Intent(Hospitals.this,
					StudentRegistrationActivity.class);
			startActivity(studentsIntent);

		} else if (classverify.endsWith("Marriage Corner")) {
			finish();
			Intent marriagecenterIntent = new Intent(Hospitals.this,
					MarriagesCategoriesActivity.class);
			startActivity(marriagecenterIntent);

		} else if (classverify.endsWith("Classified Ads")) {
			finish();
			Intent classifiedIntent = new Intent(Hospitals.this,
					ClassifiedAdsActivity.class);
			startActivity(classifiedIntent);

		} else if (classverify.endsWith("Places to Visit")) {
			finish();
			Intent notilistIntent = new Intent(Hospitals.this,
					PlacetoVisitActivity.class);
			startActivity(notilistIntent);

		} else if (classverify.endsWith("Important No.")) {
			finish();
			Intent mylistIntent = new Intent(Hospitals.this,
					ImportantNoActivity.class);
			startActivity(mylistIntent);

		}

	}

	/**
	 * Fetches and parses banners on a worker thread. The UI step marks them fetched even after a
	 * failure. The timer starts there only if the screen is already resumed; otherwise onResume
	 * starts it.
	 */
	private void banneList(String banner_url_string) {

		if (!SharedPreferencesHelper.isOnline(this)) {
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		final String url = banner_url_string;
		final Thread d = new Thread(new Runnable() {
			public void run() {
				try {
					respones_results2 = HttpRequest
							.GetText(HttpRequest
									.getInputStreamForGetRequest(url));
					BannerListParser.connect(getApplicationContext(),
							respones_results2);

				} catch (Exception e) {
					e.printStackTrace();
				}

				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						// Both flags are changed only on the UI thread, so this callback and
						// onResume never both start the timer in one resumed period.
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

	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;

	/**
	 * Both references are cancelled and nulled so that the next startTimer makes fresh ones,
	 * because a cancelled java.util.Timer cannot schedule again.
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

	/**
	 * The first tick comes after delay (1000 ms), then one every period (20000 ms). banneList starts
	 * the timer, and onResume starts it again after onPause has stopped it.
	 */
	void startTimer() {
		try {
			// A new Timer is made on every start, since one cancelled by stopTimer rejects new
			// tasks.
			bannerTimer = new Timer();
			bannerTask = new TimerTask() {
				@Override
				public void run() {

					// TimerTask runs on the Timer's own thread, so the view changes are posted to
					// the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							int size = AllBannerList.getAllBannerList().size();
							// nothing to rotate when no banners were loaded
							if (size == 0) {
								return;
							}
							// Wraps the shared index. With 3 banners the order is 0, 1, 2, 0. A
							// list that shrank below the stored index also restarts at 0.
							if (countIndex >= size) {
								countIndex = 0;
							}
							final BannerListModel query = AllBannerList
									.getAllBannerList().elementAt(countIndex);
							// Spaces in the image URL are encoded as %20 before it is passed to
							// the loader, together with a drawable resource.
							String imgUrl = query.getBanner_image().replaceAll(
									" ", "%20");

							imageLoader.DisplayImage(imgUrl,
									R.drawable.ad_image, resturent_ad_image);
							// The click target is rebound to the banner now shown, so a tap opens
							// the link of the current banner.
							resturent_ad_image
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											String bannerLink = query
													.getBanner_link();
											String url = "http://"
													+ bannerLink;

											Intent i = new Intent(
													Intent.ACTION_VIEW);
											i.setData(Uri.parse(url));
											startActivity(i);

										}
									});

							// Advances only after a banner has been shown. An empty list returns
							// early and leaves the index unchanged.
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
	 * Starts the timer only when banners have already arrived. Otherwise the banneList callback
	 * starts it, since resumed is now true. overridePendingTransition(0, 0) turns off the
	 * transition animation.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		overridePendingTransition(0, 0);
	}

	/**
	 * Clearing resumed stops a banner callback that arrives later from starting the timer while
	 * the screen is hidden. stopTimer ends the rotation already running.
	 */
	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
		stopTimer();
	}

}
