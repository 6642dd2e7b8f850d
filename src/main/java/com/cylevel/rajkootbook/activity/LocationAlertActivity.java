/*
 * Shows server-side location alerts for the device's position, plus a slide-in side menu that
 * leads to other screens. On create it registers a network-provider location listener, finds the
 * views and posts one search with default coordinates. Each later location fix posts a new search
 * through the same loadLocationAlerts path. That method runs the request and parsing on a worker
 * thread, then on the UI thread builds a fresh list adapter. The side panel's visibility is shared
 * state read by the back key, the menu toggle and the overlay tap.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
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
import com.cylevel.rajkootbook.adapter.locationAlertAdapter;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.model.CompanyListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.LocationAlertListParser;

import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.AllURL;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HTTPHandler;
import ucom.cylevel.rajkootbook.util.HTTPPostHelper;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class LocationAlertActivity extends Activity {

	/**
	 * The busy dialog currently shown; loadLocationAlerts replaces it, and the worker's UI
	 * callback dismisses whatever dialog this field holds when it runs.
	 */
	private BusyDialog busyNow;
	private Context context;
	private ListView location_alert_listview;
	locationAlertAdapter locationAlertAdapter;
 
	private TextView categories_list_title_text;
	private TextView categories_area_title_text;


	String pushid = " 00000000-0000-0000-0000-000000000000";
	/**
	 * Default coordinates, used only by the search posted from onCreate; later searches send
	 * currentLatitude and currentLongitude instead.
	 */
	private String latString = "22.286236";
	private String longString = "70.7720";
	CompanyListModel companyListModel = new CompanyListModel();
	
	double currentLatitude;
	double currentLongitude;
	Location currentLocation;
	// Removed on pause and asked for again on resume.
	LocationListener locationListener;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.location_alert_layout);
		
		 
		context = LocationAlertActivity.this;
		// Fixes are delivered through this thread's looper, so none is handled before onCreate
		// returns and the views below are found.
		getCurrentLocation();
		initUi();
		initUi2();
		HTTPPostHelper url = AllURL.getLocationAlertSearch("" + latString,
				"" + longString, "" + pushid);
		loadLocationAlerts(url);
	}
	
	
	
	 private void getCurrentLocation(){
			
	        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	        // Only new fixes are acted on; status and provider changes are ignored.
	        locationListener = new LocationListener() {
	            @Override
	            public void onLocationChanged(Location location) {
	                updateLocation(location);
	            }
	            @Override
	            public void onStatusChanged(String s, int i, Bundle b) {
	            }
	            @Override
	            public void onProviderDisabled(String s) {
	            }
	            @Override
	            public void onProviderEnabled(String s) {
	            }
	        };
	        // A minimum time and distance of zero ask for every fix the network provider produces,
	        // and each one starts a full server search.
	        lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
	  }
	  

		  
	/**
	 * The doubles become text by string concatenation, so a latitude of 22.3 is posted as "22.3".
	 */
	void updateLocation(Location location) {
	    
	        currentLocation = location;
	        currentLatitude = currentLocation.getLatitude();
	        currentLongitude = currentLocation.getLongitude();
	        // Each fix is searched in place of the default point posted at start.
	        loadLocationAlerts(AllURL.getLocationAlertSearch("" + currentLatitude, "" + currentLongitude, "" + pushid));
	    
		}
	public void RajkootLogo(View v) {
		finish();
		
	}

	private void initUi() {
		categories_list_title_text = (TextView) findViewById(R.id.categories_list_title_text);
		categories_area_title_text = (TextView) findViewById(R.id.categories_area_title_text);

	}

	/**
	 * When isOnline is false, the method only shows an alert and posts nothing; otherwise it shows
	 * a busy dialog and fetches in the background.
	 */
	protected void loadLocationAlerts(HTTPPostHelper url) {
		if (SharedPreferencesHelper.isOnline(context) == false) {
			AlertMessage.showMessage(context, "Internet Connection",
					"Please check the internet connection");
		} else {
			// A fix can start a search while an earlier one runs; its dialog is closed, not left behind.
			if (busyNow != null) {
				busyNow.dismis();
			}
			busyNow = new BusyDialog(context, true);
			busyNow.show();
			final HTTPPostHelper url2 = url;
			// Network and parsing run off the UI thread. Any exception is only printed and the UI
			// step below still runs, so the dialog is closed even on failure.
			Thread thread = new Thread(new Runnable() {
				String response = "";
				String company = "";

				@Override
				public void run() {
					try {
						response = HTTPHandler.GetPostDataFromURL(url2);
						Log.w("response For Location Alert Are", "" + response);
						// The adapter built below receives only a context and never this response,
						// so what it lists does not come from this method's local variables.
						LocationAlertListParser.connect(getApplicationContext(),response);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// View lookups and adapter changes must run on the main thread, so the result
					// is handed back there.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (busyNow != null) {
								busyNow.dismis();
							}
							location_alert_listview = (ListView)findViewById(R.id.location_alert_listview);
							  // Every finished search builds and sets a new adapter instead of
							  // refreshing the previous one.
							  locationAlertAdapter = new locationAlertAdapter(
									context);
							location_alert_listview.setAdapter(locationAlertAdapter);
							locationAlertAdapter.notifyDataSetChanged();
						}
					});

				};
			});
			thread.start();
		}
	}

	LinearLayout sideMenuPanel;
	LinearLayout sideMenuOverlay;

	ListView sideMenuList;

	private MySideManueAdapter mySideManueAdapter;

	private Animation animLeft;

	private Animation animRight;

	/**
	 * Finds the side panel, its transparent overlay and its list, loads the slide animations and
	 * fills the list from AllSideManue; a tap on the overlay closes the panel.
	 */
	private void initUi2() {
		sideMenuPanel = (LinearLayout) findViewById(R.id.locationalert_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.locationalert_transparent);
		sideMenuList = (ListView) findViewById(R.id.locationalert_side_listview);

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

	/**
	 * Side-menu rows: each shows a label and an icon and passes the label to gotoOtherScreen when
	 * tapped.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue> {

		Vector<SideManue> sideMenuItems;
		Context context;

		MySideManueAdapter(Context c) {
			// The superclass and sideMenuItems both take the result of getAllSideManue; getView
			// and the click handler read only sideMenuItems.
			super(c, R.layout.list_sidemanue, AllSideManue.getAllSideManue());
			context = c;
			sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", "" + sideMenuItems.size());
		}

		@Override
		public View getView(final int position, View row, ViewGroup parent) {

			View v = row;
			// A recycled row is reused, and list_sidemanue is inflated only when none is given.
			if (v == null) {
				final LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.list_sidemanue, null);
			}
			// A position past the end of sideMenuItems returns the row without filling it or
			// adding a click handler.
			if (position < sideMenuItems.size()) {

				SideManue sideManue = sideMenuItems.elementAt(position);
				TextView manue_side_text = (TextView) v
						.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v
						.findViewById(R.id.mane_side_icon);

				manue_side_text.setText("" + sideManue.getSidetext());

				// the side image is stored as a drawable resource id string
				String image = sideManue.getSideImage();
				// parseInt throws NumberFormatException if the stored text is not an integer.
				int id = Integer.parseInt(image);
				mane_side_icon.setImageResource(id);
				// The handler captures position and reads the item again on click. It hides the
				// panel first, so the panel is closed if this screen stays open.
				v.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View clickedView) {
						hideView();
						SideManue sideManue = sideMenuItems
								.elementAt(position);
						String tex = sideManue.getSidetext();
						gotoOtherScreen(tex);

					}
				});

			}
			return (v);
		}
	}

	/**
	 * Shows the panel with the animLeft slide; hideView removes it at once with no animation.
	 */
	public void showView() {
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);
	}

	public void hideView() {
		sideMenuPanel.setVisibility(View.GONE);
	}

	/**
	 * Shows the panel only when it is GONE; any other visibility hides it.
	 */
	public void Sidemenu(View v) {
		if (sideMenuPanel.getVisibility() == View.GONE) {
			showView();
		} else {
			hideView();
		}

	}

	public void Info(View v) {

	}

	public void Back(View v) {
		finish();
	}

	/**
	 * Labels are matched by suffix after trimming, and the first branch that matches wins, so "
	 * Home" and "Go Home" both just close this screen. Every other match finishes this activity
	 * and starts the chosen one; a label matching no branch does nothing.
	 */
	public void gotoOtherScreen(String tex) {

		String classverify = tex.trim();
		if (classverify.endsWith("Home")) {
			finish();
		} else if (classverify.endsWith("About Rajkotbook")) {

			finish();
			Intent intent = new Intent(LocationAlertActivity.this,
					AboutActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("All Categories")) {
			finish();
			Intent intent = new Intent(LocationAlertActivity.this,
					AllCategoriesActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Students")) {
			finish();
			Intent intent = new Intent(LocationAlertActivity.this,
					StudentRegistrationActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Marriage Corner")) {
			finish();
			Intent intent = new Intent(LocationAlertActivity.this,
					MarriagesCategoriesActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Classified Ads")) {
			finish();
			Intent intent = new Intent(LocationAlertActivity.this,
					ClassifiedAdsActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Places to Visit")) {
			finish();
			Intent intent = new Intent(LocationAlertActivity.this,
					PlacetoVisitActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Important No.")) {
			finish();
			Intent intent = new Intent(LocationAlertActivity.this,
					ImportantNoActivity.class);
			startActivity(intent);

		}

	}

	/**
	 * Back closes an open side panel first and finishes the activity only when the panel is
	 * already gone. Returning true consumes the key in both cases.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {

			if (sideMenuPanel.getVisibility() == View.GONE) {
				finish();

			} else {
				hideView();
			}

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void About(View v) {
		finish();
		Intent intent = new Intent(LocationAlertActivity.this,
				AboutActivity.class);
		startActivity(intent);
	}

	 @Override
    protected void onResume() {
	    	super.onResume();
	    	((LocationManager) getSystemService(Context.LOCATION_SERVICE)).requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
	    	// Zero for both animations turns off the transition into this screen.
	    	overridePendingTransition(0, 0);
	    }

	 /**
	  * Stops location updates while the screen is not in the foreground, so no new searches start
	  * then.
	  */
	 @Override
	    protected void onPause() {
	    	super.onPause();
	    	((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
	    }


}
