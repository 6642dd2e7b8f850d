/*
 * Fetches a list of places and a list of banners from web services on background threads, has
 * parsers load the results into static holders, and then binds them on the UI thread. Places fill
 * a scrolling list, and banners rotate in an ad image on a timer. A side menu panel slides in over
 * the screen, and its items send the user to other screens through gotoOtherScreen. Banner
 * rotation needs two things: the screen must be resumed and the banner fetch must be done.
 * Whichever happens second calls startTimer, and onPause stops the timer again.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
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
import android.widget.Toast;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllPlacetoVisit;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.PlacetoVisit;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.PlacetoVisitParser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class PlacetoVisitActivity extends Activity {
	private Context mContext;
	private LinearLayout place_transparent, place_sidemanuew;
	private BusyDialog busyNow;
	private ListView place_listview;
	private ListView place_side_listview;
	private MyPlaceAdapter myPlaceAdapter;
	private MySideManueAdapter mySideManueAdapter;
	ImageLoader imageLoader;
	private ImageLoader imgLoader;
	private int loader;
	private Animation animLeft, animRight;
	/**
	 * Created together with bannerTask in startTimer and cleared together with it in stopTimer.
	 */
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * Static, so the banner position is shared by every instance of this activity and carries over
	 * when the screen is opened again in the same process.
	 */
	private static int countIndex=0;
	ImageView places_ad_image;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.placetovisit_layout);

		mContext = this;
		imageLoader = new ImageLoader(mContext);
		imgLoader = new ImageLoader(getApplicationContext());
		// Runs before initUi, which builds the side menu adapter from what AllSideManue holds at
		// that moment.
		AppSideConstant.setVectoreData();
		initUi();
	}

	private void initUi() {
		// Assigned before the banner fetch starts, so the timer task that later writes into this
		// view never finds it null.
		places_ad_image=(ImageView) findViewById(R.id.places_ad_image);
		String url2="http://www.cityguide.example/webservice/m_banner.php";
		banneList(url2);
		place_sidemanuew = (LinearLayout) findViewById(R.id.place_sidemanuew);
		place_transparent = (LinearLayout) findViewById(R.id.place_transparent);
		place_listview = (ListView) findViewById(R.id.place_listview);
		place_side_listview = (ListView) findViewById(R.id.place_side_listview);

		animLeft = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_right);
		// A tap on the dimmed area beside the open panel closes it.
		place_transparent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideView();
			}
		});
		// The side menu is built at once from local data, unlike the places list, which waits for
		// the network.
		mySideManueAdapter = new MySideManueAdapter(mContext);
		place_side_listview.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();

		String url = "http://www.cityguide.example/webservice/places.php";
		Placelists(url);
	}
	/**
	 * The panel is made visible before the animation starts so the slide is drawn.
	 */
	public void showView() {
		place_sidemanuew.setVisibility(View.VISIBLE);
		place_sidemanuew.startAnimation(animLeft);
	}

	/**
	 * Hides the panel at once, with no closing animation.
	 */
	public void hideView() {
		place_sidemanuew.setVisibility(View.GONE);
	}

	/**
	 * Uses the same GONE test as onKeyDown, so the button and the back key agree on whether the
	 * panel is open.
	 */
	public void Sidemenu(View v) {
		if (place_sidemanuew.getVisibility() == View.GONE) {
			showView();
		} else {
			hideView();
		}

	}

	public void Info(View v) {
		showNotifyChoice();
	}

	/**
	 * The stored code is the picked index plus one, so "Bank" at index 5 stores "6" and "Travel
	 * Agent" at index 9 stores "10".
	 */
	public void showNotifyChoice() {
		final CharSequence[] items = { "Hotel", "Restaurant", "Shopping",
				"Hospital", "Jewellers", "Bank", "Atm", "School", "Colleges",
				"Travel Agent" };

		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				new ContextThemeWrapper(this, R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Notify?");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if (item == 0) {
					SharedPreferencesHelper.setPushItem(mContext, "1");
				} else if (item == 1) {
					SharedPreferencesHelper.setPushItem(mContext, "2");
				} else if (item == 2) {
					SharedPreferencesHelper.setPushItem(mContext, "3");
				} else if (item == 3) {
					SharedPreferencesHelper.setPushItem(mContext, "4");
				} else if (item == 4) {
					SharedPreferencesHelper.setPushItem(mContext, "5");
				} else if (item == 5) {
					SharedPreferencesHelper.setPushItem(mContext, "6");
				} else if (item == 6) {
					SharedPreferencesHelper.setPushItem(mContext, "7");
				} else if (item == 7) {
					SharedPreferencesHelper.setPushItem(mContext, "8");
				} else if (item == 8) {
					SharedPreferencesHelper.setPushItem(mContext, "9");
				} else if (item == 9) {
					SharedPreferencesHelper.setPushItem(mContext, "10");
				}
			}
		});
		builder.show();
	}

	public void RajkootLogo(View v) {
		finish();
	}

	public void About(View v) {
		finish();
		Intent intent = new Intent(PlacetoVisitActivity.this,
				AboutActivity.class);
		startActivity(intent);
	}
	/**
	 * Written and read only on the worker thread in Placelists.
	 */
	private String respones_results = "";
	/**
	 * The offline check only shows a warning: the busy dialog still opens and the request is still
	 * attempted. Any exception is printed, and the UI callback still runs, so the dialog is always
	 * dismissed and the list shows whatever AllPlacetoVisit holds, which may be empty.
	 */
	private void Placelists(final String url_string) {

		if (!SharedPreferencesHelper.isOnline(PlacetoVisitActivity.this)) {
			AlertMessage.showMessage(PlacetoVisitActivity.this, "Status",
					"No Internet Connection");
		}

		busyNow = new BusyDialog(mContext, true);
		busyNow.show();

		Thread d = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					respones_results = HttpRequest
							.GetText(HttpRequest
									.getInputStreamForGetRequest(url_string));
					// The adapter built below reads its rows from AllPlacetoVisit, not from this
					// response string.
					PlacetoVisitParser.connect(getApplicationContext(),
							respones_results);
				} catch (Exception e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (busyNow != null) {
							busyNow.dismis();
						}
						Log.w("size", ""+AllPlacetoVisit.getAllPlacetoVisit().size());
						// A new adapter is made here because MyPlaceAdapter captures the holder's
						// Vector when it is constructed.
						myPlaceAdapter = new MyPlaceAdapter(mContext);
						place_listview.setAdapter(myPlaceAdapter);
						myPlaceAdapter.notifyDataSetChanged();
					}
				});
			}
		});
		d.start();
	}
	/**
	 * Matches on the end of the trimmed text, so a label with extra leading text still matches.
	 * Checks run in the order written and the first match wins. Text that matches nothing does
	 * nothing.
	 */
	public void gotoOtherScreen(String tex) {
		String classverify = tex.trim();
		if (classverify.endsWith("Home")) {
			finish();
		} else if (classverify.endsWith("About Rajkotbook")) {

			finish();
			Intent intent = new Intent(PlacetoVisitActivity.this,
					AboutActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("All Categories")) {

			finish();
			Intent intent = new Intent(PlacetoVisitActivity.this,
					AllCategoriesActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Students")) {
			finish();
			Intent intent = new Intent(PlacetoVisitActivity.this,
					StudentRegistrationActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Marriage Corner")) {
			finish();
			Intent intent = new Intent(PlacetoVisitActivity.this,
					MarriagesCategoriesActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Classified Ads")) {
			finish();
			Intent intent = new Intent(PlacetoVisitActivity.this,
					ClassifiedAdsActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Places to Visit")) {
			Toast.makeText(mContext, "Stay There", 3000).show();
		} else if (classverify.endsWith("Important No.")) {
			finish();
			Intent intent = new Intent(PlacetoVisitActivity.this,
					ImportantNoActivity.class);
			startActivity(intent);
		}
	}
	/**
	 * Back closes the open panel first and only finishes the screen when the panel is already
	 * hidden. Returning true consumes the key in both cases.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if (place_sidemanuew.getVisibility() == View.GONE) {
        		finish();
    		} else {
    			hideView();
    		}
           return true;
        }
        return super.onKeyDown(keyCode, event);
       }
	/**
	 * Rows come from the holder's Vector, which is handed both to the superclass (for the count)
	 * and to places (for binding), so both use the same list.
	 */
	class MyPlaceAdapter extends ArrayAdapter<PlacetoVisit> {
		Context context;
		Vector<PlacetoVisit> places = null;

		MyPlaceAdapter(Context context) {
			super(context, R.layout.row_placevisit, AllPlacetoVisit
					.getAllPlacetoVisit());
			this.context = context;
			this.places = AllPlacetoVisit.getAllPlacetoVisit();
			Log.w("temp size", "" + this.places.size());
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Rows are recycled, and a new one is inflated only when no old view is offered.
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.row_placevisit, null);
			}

			// Guards against a position past the end of places, in which case the row is returned
			// unbound.
			if (position < this.places.size()) {
				final PlacetoVisit placetoVisit = this.places.elementAt(position);
				Log.w("placetoVisit", ""+placetoVisit);
				ImageView palce_image = (ImageView) v.findViewById(R.id.palce_image);
				TextView placename = (TextView) v.findViewById(R.id.placename);
				TextView place_address = (TextView) v.findViewById(R.id.place_address);
				TextView place_contact_one = (TextView) v.findViewById(R.id.place_contact_one);
				TextView place_contact_two = (TextView) v.findViewById(R.id.place_contact_two);
				TextView place_email = (TextView) v.findViewById(R.id.place_email);
				TextView place_website = (TextView) v.findViewById(R.id.place_website);
				TextView place_timing = (TextView) v.findViewById(R.id.place_timing);
				TextView place_entryfee = (TextView) v.findViewById(R.id.place_entryfee);
				
				LinearLayout li_place_address = (LinearLayout) v
						.findViewById(R.id.li_place_address);
				LinearLayout li_place_contact_one = (LinearLayout) v
						.findViewById(R.id.li_place_contact_one);
				LinearLayout li_place_contact_two = (LinearLayout) v
						.findViewById(R.id.li_place_contact_two);
				LinearLayout li_place_email = (LinearLayout) v
						.findViewById(R.id.li_place_email);
				LinearLayout li_place_website = (LinearLayout) v
						.findViewById(R.id.li_place_website);
				LinearLayout li_place_timing = (LinearLayout) v
						.findViewById(R.id.li_place_timing);
				LinearLayout li_place_entryfee = (LinearLayout) v
						.findViewById(R.id.li_place_entryfee);

				// Each optional row is hidden when its field is an empty string. VISIBLE has to be
				// set again in the else branch because a recycled row may have been hidden for an
				// earlier place.
				if (placetoVisit.getAddress().equalsIgnoreCase("")) {
					li_place_address.setVisibility(View.GONE);
				} else {
					li_place_address.setVisibility(View.VISIBLE);
				}
				if (placetoVisit.getContact_no().equalsIgnoreCase("")) {
					li_place_contact_one.setVisibility(View.GONE);
				} else {
					li_place_contact_one.setVisibility(View.VISIBLE);
				}
				if (placetoVisit.getContact_no1().equalsIgnoreCase("")) {
					li_place_contact_two.setVisibility(View.GONE);
				} else {
					li_place_contact_two.setVisibility(View.VISIBLE);
				}
				if (placetoVisit.getEmail().equalsIgnoreCase("")) {
					li_place_email.setVisibility(View.GONE);
				} else {
					li_place_email.setVisibility(View.VISIBLE);
				}
				if (placetoVisit.getWebsite().equalsIgnoreCase("")) {
					li_place_website.setVisibility(View.GONE);
				} else {
					li_place_website.setVisibility(View.VISIBLE);
				}
				if (placetoVisit.getTiming().equalsIgnoreCase("")) {
					li_place_timing.setVisibility(View.GONE);
				} else {
					li_place_timing.setVisibility(View.VISIBLE);
				}
				if (placetoVisit.getEntry_fee().equalsIgnoreCase("")) {
					li_place_entryfee.setVisibility(View.GONE);
				} else {
					li_place_entryfee.setVisibility(View.VISIBLE);
				}

				placename.setText(placetoVisit.getPlace_name());
				place_address.setText(placetoVisit.getAddress());
				place_contact_one.setText(placetoVisit.getContact_no());
				place_contact_two.setText(placetoVisit.getContact_no1());
				place_email.setText(placetoVisit.getEmail());
				place_website.setText(placetoVisit.getWebsite());
				place_timing.setText(placetoVisit.getTiming());
				place_entryfee.setText(placetoVisit.getEntry_fee());
				// The ad_image drawable is shown until the place image has loaded.
				imageLoader.DisplayImage(placetoVisit.getPlaces_image(), R.drawable.ad_image, palce_image);
			}
			return v;
		}

	}

	/**
	 * Lists the side menu entries from AllSideManue. A tap on a row closes the panel and passes
	 * the row's text to gotoOtherScreen.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Context context;
		Vector<SideManue> sideMenuItems = null;

		MySideManueAdapter(Context context) {
			super(context, R.layout.list_sidemanue, AllSideManue
					.getAllSideManue());
			this.context = context;
			this.sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", "" + this.sideMenuItems.size());
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.list_sidemanue, null);
			}

			if (position < this.sideMenuItems.size()) {
				final SideManue sideManue = this.sideMenuItems.elementAt(position);

				TextView manue_side_text = (TextView) v
						.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v
						.findViewById(R.id.mane_side_icon);

				manue_side_text.setText("" + sideManue.getSidetext());
				// the side image holds a drawable resource id as text
				String side = sideManue.getSideImage();
				// The text must be a decimal integer, or parseInt throws NumberFormatException.
				int info = Integer.parseInt(side);
				mane_side_icon.setImageResource(info);

				// The listener is set again on every bind, so a recycled row always acts on its
				// current position.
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
	 * Written and read only on the worker thread in banneList.
	 */
	private String respones_results2 = "";
	/**
	 * Unlike Placelists, this shows no busy dialog. The completion step runs even when the request
	 * or parsing fails, so the timer can start with an empty banner list, which the size check in
	 * startTimer handles.
	 */
	private void banneList(final String banner_url_string) {

		if (!SharedPreferencesHelper.isOnline(PlacetoVisitActivity.this)) {
			AlertMessage.showMessage(PlacetoVisitActivity.this, "Status",
					"No Internet Connection");
		}
		Thread d = new Thread(new Runnable() {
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
						// Set on the UI thread, the same thread as onResume, so the two checks
						// can't interleave and exactly one of them starts the timer. If the screen
						// is paused when the fetch ends, the next onResume starts it.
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
	 * Both references are nulled after cancelling because a cancelled java.util.Timer can't take
	 * new tasks, so startTimer must build new ones.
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
		} catch (Exception ex) {
		}
	}

	/** Milliseconds between banner changes. */
	private final long period = 20000;
	/** Milliseconds before the first banner is shown. */
	private final int delay = 1000;

	/**
	 * The task runs on the Timer's own thread and moves all view work to the UI thread. The first
	 * banner shows after 1000 ms and then changes every 20000 ms. With 3 banners, the ticks show
	 * index 0, 1 and 2, and on the fourth tick countIndex is 3, resets to 0, and banner 0 shows
	 * again.
	 */
	void startTimer() {
		try {
			bannerTimer = new Timer();
			bannerTask = new TimerTask() {
				@Override
				public void run() {

					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							int size = AllBannerList.getAllBannerList().size();
							// no banners loaded, nothing to rotate
							if (size == 0) {
								return;
							}
							// The wrap also covers the list getting shorter after a new fetch
							// while countIndex still points past its end.
							if (countIndex >= size) {
								countIndex = 0;
							}
							final BannerListModel query = AllBannerList
									.getAllBannerList().elementAt(countIndex);
							// Only spaces are encoded, so a name like "a b.png" becomes
							// "a%20b.png". Other characters pass through as they are.
							String imgUrl = query.getBanner_image().replaceAll(
									" ", "%20");
							imageLoader.DisplayImage(imgUrl,
									R.drawable.ad_image, places_ad_image);
							// The listener is replaced on every tick, so a tap opens the link of
							// the banner shown now, which the listener holds through query.
							places_ad_image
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
							// Moves forward only after a banner has been shown, so countIndex
							// always points at the next one to display.
							countIndex++;
						}
					});
				}
			};
			bannerTimer.schedule(bannerTask, delay, period);
		} catch (Exception ex) {
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		// Passing zero for both animations removes the window transition when the screen comes
		// back.
		overridePendingTransition(0, 0);
	}
	@Override
	public void onPause() {
		super.onPause();
		// Cleared before the timer stops so that a banner fetch ending while the screen is paused
		// does not restart rotation.
		resumed = false;
		stopTimer();
	}
}
