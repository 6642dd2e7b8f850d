/*
 * Shows a list of classified ads with a type filter spinner, a rotating banner and a slide-in side
 * menu. onCreate starts two background fetches, one for banners and one for ads. Each parses its
 * response into shared static holders and then returns to the UI thread. The ads fetch fills the
 * spinner from the parsed types, filters the list by the first school category id and attaches a
 * list adapter. The banner fetch, together with onResume and onPause, decides when the rotation
 * timer runs, and each timer tick shows the next banner.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.adapter.ClassifiedAdsAdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllClassifiedListFilter;
import com.cylevel.rajkootbook.holder.AllSchoolList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.holder.ClassifiedAdsVector;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.ClassifiedModel;
import com.cylevel.rajkootbook.model.SchoolCatagoryListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.model.TypeModel;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.ClassifiedAdsParser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class ClassifiedAdsActivity extends Activity {
	private Context context;
	private String response_string = "";
	ImageView classified_ad_image;
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * Timing for the banner rotation in milliseconds: startTimer shows the first banner after 1 s
	 * (delay), then a new one every 20 s (period).
	 */
	private final long period = 20000;
	private final int delay = 1000;
	private String respones_results2 = "";
	/**
	 * Static, so the banner position is shared by every instance of this activity and survives
	 * pause and resume; startTimer wraps it to 0 once it passes the end of the list.
	 */
	private static int countIndex = 0;
	Spinner classifiaddSpinner;
	private ListView classifiedAdsListview;
	ClassifiedAdsAdapter classifiedAdsAdapter = null;
	private ArrayAdapter<String> spinerAdapter;
	ImageLoader imageLoader;
	/**
	 * Spinner labels: "All" at index 0, then the element at typeListArrays index i sits at index i
	 * + 1.
	 */
	String[] arrayList;
	String spinner_item = "";

	LinearLayout sideMenuPanel, sideMenuOverlay;
	ListView sideMenuList;
	private Animation animLeft, animRight;

	private MySideManueAdapter mySideManueAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_classifiedlistview);
		context = this;

		imageLoader = new ImageLoader(context);
		AppSideConstant.setVectoreData();
		initUi2();

		initUi();
	}

	private void initUi() {
		classifiedAdsListview = (ListView) findViewById(R.id.classifiedAdsListview);
		final String url_string = "http://www.listings.example/rb_360002webservice/classified.php";
		classifieAdslists(url_string);

	}

	/**
	 * The GET and the parse run on a new thread, and the view work is posted back with
	 * runOnUiThread because views may only be touched on the main thread. If the fetch or the
	 * parse throws, the stack trace is printed and the UI step still runs on whatever the holders
	 * contain.
	 */
	private void classifieAdslists(final String url_string) {
		if (!SharedPreferencesHelper.isOnline(this)) {
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}

		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					response_string = HttpRequest
							.GetText(HttpRequest
									.getInputStreamForGetRequest(url_string));

					ClassifiedAdsParser.connect(getApplicationContext(),
							response_string);

				} catch (Exception e) {
					e.printStackTrace();
				}

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// checkAdapter rebuilds the spinner, then the list is filtered by the
						// first school category's cid. If the school list is empty, elementAt(0)
						// throws, the catch swallows it, and the rest of the block is skipped.
						try {
							checkAdapter();
							SchoolCatagoryListModel cc = AllSchoolList
									.getAllSchoolCatagoryList().elementAt(0);

							CheckToAdapter(cc.getCid());
						} catch (Exception e) {
						}

						// Runs after the try block, so the list receives a fresh adapter whether
						// or not the filtering succeeded.
						classifiedAdsAdapter = new ClassifiedAdsAdapter(context);
						classifiedAdsListview
								.setAdapter(classifiedAdsAdapter);
						classifiedAdsAdapter.notifyDataSetChanged();
					}
				});

			}
		});
		thread.start();
	}

	/**
	 * Starts the banner fetch, binds the spinner and side-menu views, and loads both slide
	 * animations. A tap on the translucent overlay closes the menu.
	 */
	private void initUi2() {
		classified_ad_image = (ImageView) findViewById(R.id.classified_ad_image);
		String banner_url_string = "http://www.listings.example/rb_360002webservice/m_banner.php";
		banneList(banner_url_string);

		classifiaddSpinner = (Spinner) findViewById(R.id.classifiaddSpinner);

		sideMenuPanel = (LinearLayout) findViewById(R.id.ClassifiedAds_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.ClassifiedAds_transparent);

		sideMenuList = (ListView) findViewById(R.id.ClassifiedAds_listview);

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

	// Keeps only the ads whose comma-separated type list contains the given id
	private void CheckToAdapter(String selected_id) {
		// Each call first clears the filter holder, so selections do not accumulate. Matching ads
		// are then appended in the same order as classifiedListArrays.
		Log.w("selected_id", "" + selected_id);
		AllClassifiedListFilter.removeAllClassifiedFilter();
		for (int ind = 0; ind < ClassifiedAdsVector.classifiedListArrays.size(); ind++) {
			ClassifiedModel query = ClassifiedAdsVector.getClassifiedList(ind);

			String Text_types = query.getType().toString().trim();
			// Tokens are trimmed and compared whole, so for "3,12" id "1" matches nothing and
			// for "3, 12" id "12" matches; a repeated token adds the same
			// ad twice.
			String types_s[] = Text_types.split("\\,");
			try {
				for (int file = 0; file < types_s.length; file++) {
					String id_ci = "" + types_s[file];
					if (selected_id.equalsIgnoreCase(id_ci.trim())) {
						AllClassifiedListFilter.setAllClassifiedFilter(query);
					}
				}

			} catch (Exception e) {
			}
		}
		// A new adapter is set here rather than reusing classifiedAdsAdapter, so that field still
		// holds the previous adapter after this call.
		ClassifiedAdsAdapter adsAdapter = new ClassifiedAdsAdapter(context);
		classifiedAdsListview.setAdapter(adsAdapter);
		adsAdapter.notifyDataSetChanged();
	}

	/**
	 * Side-menu rows are built from the AllSideManue vector. A tap closes the menu and routes by
	 * the row's text through gotoOtherScreen.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Context context;
		Vector<SideManue> sideMenuItems;

		MySideManueAdapter(Context context) {
			super(context, R.layout.list_sidemanue, AllSideManue
					.getAllSideManue());
			this.context = context;

			sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", "" + sideMenuItems.size());
		}

		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {

			// convertView is reused when the list supplies one, so a row is inflated only when
			// none is available for recycling.
			View v = convertView;

			if (v == null) {

				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				v = inflater.inflate(R.layout.list_sidemanue, null);

			}

			// Any position past the end of the vector returns the row unfilled, either freshly
			// inflated or still showing its recycled content.
			if (position < sideMenuItems.size()) {
				final SideManue sideManue = sideMenuItems.elementAt(position);

				TextView manue_side_text = (TextView) v
						.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v
						.findViewById(R.id.mane_side_icon);

				manue_side_text.setText("" + sideManue.getSidetext());

				// the side image is stored as a drawable resource id
				String side = sideManue.getSideImage();
				// Integer.parseInt throws NumberFormatException if the stored value is not a plain
				// integer.
				int info = Integer.parseInt(side);
				mane_side_icon.setImageResource(info);

				// The listener is set again on every bind, so a recycled row routes to the item at
				// its current position, not the one it first showed.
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
	 * The panel slides in with slide_left when it opens. hideView only sets it to GONE, with no
	 * animation.
	 */
	public void showView() {
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);

	}

	public void hideView() {
		sideMenuPanel.setVisibility(View.GONE);
	}

	public void RajkootLogo(View v) {
		finish();
	}

	/**
	 * Toggles the side menu: it opens when hidden and closes otherwise.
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

	/**
	 * The chosen index is saved as a string one higher than the index. For example, tapping
	 * "School" (index 7) saves "8", and "Travel Agent" (index 9) saves "10".
	 */
	public void showNotifyChoice() {
		final CharSequence[] items = { "Hotel", "Restaurant", "Shopping",
				"Hospital", "Jewellers", "Bank", "Atm", "School", "Colleges",
				"Travel Agent" };
		AlertDialog.Builder builder = new AlertDialog.Builder(
				new ContextThemeWrapper(ClassifiedAdsActivity.this,
						R.style.AlertDialogCustom));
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

	public void checkAdapter() {
		// For example, 3 parsed types give an array of 4: "All", type0, type1, type2. The listener
		// is attached after the adapter, so selections always index into this array.
		int size = ClassifiedAdsVector.typeListArrays.size() + 1;
		arrayList = new String[size];
		arrayList[0] = "All";

		for (int index = 0; index < ClassifiedAdsVector.typeListArrays.size(); index++) {

			TypeModel cc = ClassifiedAdsVector.typeListArrays.elementAt(index);

			arrayList[index + 1] = cc.getType();

		}
		spinerAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, arrayList);
		spinerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		classifiaddSpinner.setAdapter(spinerAdapter);
		classifiaddSpinner.setOnItemSelectedListener(new TypeSelectedListener());
	}

	public class TypeSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Matching uses the selected label's text, not its position.
			spinner_item = String.valueOf(classifiaddSpinner.getSelectedItem());

			// "All" copies every ad back into the filter holder, then shows them in a new adapter
			// and returns early.
			if (spinner_item.toString().trim().equalsIgnoreCase("All")) {
				AllClassifiedListFilter.removeAllClassifiedFilter();
				for (int index = 0; index < ClassifiedAdsVector.classifiedListArrays
						.size(); index++) {

					ClassifiedModel query = ClassifiedAdsVector
							.getAllClassifiedList().elementAt(index);

					AllClassifiedListFilter.setAllClassifiedFilter(query);
				}

				classifiedAdsAdapter = new ClassifiedAdsAdapter(context);
				classifiedAdsListview.setAdapter(classifiedAdsAdapter);
				classifiedAdsAdapter.notifyDataSetChanged();
				return;
			}
			// The type is found by a case-insensitive name match and filtered by its tid. If two
			// types share a name, CheckToAdapter runs for each one, and because every call clears
			// the filter first, the last match wins.
			for (int index = 0; index < ClassifiedAdsVector.typeListArrays
					.size(); index++) {

				TypeModel cc = ClassifiedAdsVector.typeListArrays
						.elementAt(index);

				String name = cc.getType().toString().trim();
				if (name.equalsIgnoreCase(spinner_item)) {
					String name_id = cc.getTid().toString().trim();

					CheckToAdapter(name_id);
				}

			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	/**
	 * The trimmed label is matched by its ending, and the first branch that matches wins. "Home"
	 * just closes this screen. "Classified Ads" is this screen, so it only shows a toast. A label
	 * that matches no branch does nothing.
	 */
	public void gotoOtherScreen(String tex) {
		String classverify = tex.trim();

		if (classverify.endsWith("Home")) {
			finish();
		} else if (classverify.endsWith("About Rajkotbook")) {
			finish();
			Intent ob = new Intent(this, AboutActivity.class);
			startActivity(ob);
		} else if (classverify.endsWith("All Categories")) {
			finish();
			Intent ob = new Intent(this, AllCategoriesActivity.class);
			startActivity(ob);
		} else if (classverify.endsWith("Students")) {
			finish();
			Intent ob = new Intent(this, StudentRegistrationActivity.class);
			startActivity(ob);
		} else if (classverify.endsWith("Marriage Corner")) {
			finish();
			Intent ob = new Intent(this, MarriagesCategoriesActivity.class);
			startActivity(ob);
		} else if (classverify.endsWith("Classified Ads")) {
			Toast.makeText(context, "" + tex, 3000).show();
		} else if (classverify.endsWith("Places to Visit")) {
			finish();
			Intent ob = new Intent(this, PlacetoVisitActivity.class);
			startActivity(ob);
		} else if (classverify.endsWith("Important No.")) {
			finish();
			Intent ob = new Intent(this, ImportantNoActivity.class);
			startActivity(ob);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// back closes the side menu first, then the screen
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (sideMenuPanel.getVisibility() == View.GONE) {
				finish();
			} else {
				hideView();
			}
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	public void About(View v) {
		finish();
		Intent ob = new Intent(this, AboutActivity.class);
		startActivity(ob);
	}

	public void PostClassified(View view) {
		finish();
		Intent ob = new Intent(this, PostClassifiedActivity.class);
		startActivity(ob);
	}

	/**
	 * Same pattern as classifieAdslists. When the fetch finishes, even after a failure,
	 * bannersFetched is set on the main thread. The timer starts at once only if the screen is
	 * resumed; otherwise onResume starts it.
	 */
	private void banneList(final String banner_url_string) {
		if (!SharedPreferencesHelper.isOnline(this)) {
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					respones_results2 = HttpRequest
							.GetText(HttpRequest
									.getInputStreamForGetRequest(banner_url_string));
					BannerListParser.connect(getApplicationContext(),
							respones_results2);
				} catch (Exception e) {
					e.printStackTrace();
				}

				runOnUiThread(new Runnable() {

					@Override
					public void run() {

						// This callback and onResume both run on the main thread and each checks
						// the other's flag. So only one of them starts the timer after a given
						// resume.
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

	/**
	 * Both objects are cancelled and nulled, so the next startTimer creates fresh ones. A
	 * cancelled java.util.Timer cannot be scheduled again.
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

	// Rotates the banner image periodically, wrapping around the banner list
	void startTimer() {
		// Each tick posts its work to the UI thread because it changes the ImageView. The first
		// tick comes 1 s after scheduling, then one every 20 s.
		try {
			bannerTimer = new Timer();
			bannerTask = new TimerTask() {

				@Override
				public void run() {

					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							int size = AllBannerList.getAllBannerList().size();
							// If the banner list is empty, nothing is shown and countIndex is left
							// as it is.
							if (size == 0) {
								return;
							}

							// For example, with 3 banners the ticks show indices 0, 1 and 2. On
							// the next tick countIndex is 3, so it resets to 0. The reset also
							// covers a list that shrank since the last tick.
							if (countIndex >= size) {
								countIndex = 0;
							}

							final BannerListModel query = AllBannerList
									.getAllBannerList().elementAt(countIndex);

							// Spaces in the image URL are encoded as %20 before loading.
							// R.drawable.ad_image is passed along with the URL and the view.
							final String imgUrl = query.getBanner_image()
									.replaceAll(" ", "%20");
							imageLoader.DisplayImage(imgUrl,
									R.drawable.ad_image, classified_ad_image);

							classified_ad_image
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
							// The index is advanced only after the banner is displayed, so the
							// next tick shows the following one.
							countIndex++;

						}
					});

				}

			};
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
		this.overridePendingTransition(0, 0);
	}

	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
		stopTimer();
	}

}
