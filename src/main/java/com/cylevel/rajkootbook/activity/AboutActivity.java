/*
 * Shows the About screen and starts two background fetches when it is created: the about text and
 * the banner list. Each fetch thread parses its response into a static holder and then hands
 * control back to the UI thread with runOnUiThread. The about text is rendered as HTML. Banners
 * rotate in the bottom image on a Timer, which starts only once the screen is resumed and the
 * banner fetch has returned, whichever happens second; onPause stops it. A slide-in side menu
 * built from AllSideManue opens other screens by matching item text, and the back key closes that
 * menu before it leaves the screen.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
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
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.AboutUsParser;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class AboutActivity extends Activity {
	/**
	 * Raw about-us response text, written on the fetch thread before it is parsed.
	 */
	private String respones_results = "";
	/**
	 * Raw banner-list response text, written on the banner fetch thread.
	 */
	private String respones_results2 = "";
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * Milliseconds between banner switches (20 seconds).
	 */
	private final long period = 20000;
	/**
	 * Milliseconds before the first banner is shown after the timer starts.
	 */
	private final int delay = 1000;
	private Animation animRight, animLeft;
	private LinearLayout about_sidemanuew, about_transparent;
	private ListView about_side_listview;
	private BusyDialog busyNow;
	private MySideManueAdapter mySideManueAdapter;
	private Context mContext;
	ImageLoader imageLoader;
	/**
	 * Index of the next banner to show. It is static, so every instance shares it and it keeps its
	 * value when the screen is recreated.
	 */
	private static int countIndex = 0;
	ImageView about_bottom_ad_image;
	private TextView about_us_description;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_about);
		mContext = AboutActivity.this;
		imageLoader = new ImageLoader(mContext);
		initUi();
	}

	/**
	 * Starts the banner fetch before the side menu and about views are looked up, so that request
	 * runs while the rest of the layout is set up.
	 */
	private void initUi() {
		//for ad bottom
		about_bottom_ad_image = (ImageView)findViewById(R.id.about_bottom_ad_image);
		//banneList
		String banner_url_string_ad = "http://www.citydirectory.example/rb_360002webservice/m_banner.php";
		//for ad Bottom
		banneList(banner_url_string_ad);
		// side manue
		animLeft = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_right);
		about_sidemanuew = (LinearLayout) findViewById(R.id.about_sidemenu);
		about_transparent = (LinearLayout) findViewById(R.id.about_transparent);
		about_side_listview = (ListView) findViewById(R.id.about_side_listview);
		// Tapping the transparent area beside the open menu closes it.
		about_transparent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideView();
			}
		});
		//for About Us in Text view
		about_us_description = (TextView)findViewById(R.id.about_us_description);
		//for aboutus
		String url = "http://www.citydirectory.example/rb_360002webservice/about_us.php";
		Aboutuslists(url);
		// Builds the menu rows from the shared AllSideManue list.
		mySideManueAdapter = new MySideManueAdapter(mContext);
		about_side_listview.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();
	}

	public void showView() {
		about_sidemanuew.setVisibility(View.VISIBLE);
		// The menu becomes visible before the slide-left animation starts, so the animation plays
		// on a shown view.
		about_sidemanuew.startAnimation(animLeft);
	}

	public void hideView() {
		// Hides the menu with no animation. GONE is the state that Sidemenu and onKeyDown check to
		// tell whether the menu is closed.
		about_sidemanuew.setVisibility(View.GONE);
	}
	public void RajkootLogo(View v) {
		finish();
	}

	/**
	 * Toggles the menu: it opens it when it is GONE and closes it otherwise.
	 */
	public void Sidemenu(View v) {

		if (about_sidemanuew.getVisibility() == View.GONE) {
			showView();
		} else {
			hideView();
		}
	}

	public void Info(View v) {

		showNotifyChoice();
	}

	/**
	 * Stores the chosen category as a one-based string: list index i is saved as i+1, so picking
	 * Bank (index 5) saves "6".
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
					SharedPreferencesHelper.setPushItem(mContext, "1");
					break;
				case 1:
					SharedPreferencesHelper.setPushItem(mContext, "2");
					break;
				case 2:
					SharedPreferencesHelper.setPushItem(mContext, "3");
					break;
				case 3:
					SharedPreferencesHelper.setPushItem(mContext, "4");
					break;
				case 4:
					SharedPreferencesHelper.setPushItem(mContext, "5");
					break;
				case 5:
					SharedPreferencesHelper.setPushItem(mContext, "6");
					break;
				case 6:
					SharedPreferencesHelper.setPushItem(mContext, "7");
					break;
				case 7:
					SharedPreferencesHelper.setPushItem(mContext, "8");
					break;
				case 8:
					SharedPreferencesHelper.setPushItem(mContext, "9");
					break;
				case 9:
					SharedPreferencesHelper.setPushItem(mContext, "10");
					break;
				}
			}
		});
		builder.show();
	}

	public void AboutUs(View v) {

	}
	/**
	 * Restarts the banner rotation only if the banners have already arrived; otherwise the fetch
	 * callback starts it once they do.
	 */
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		// Passing 0 for both animations turns off the transition animation for this screen.
		overridePendingTransition(0, 0);
	} 
	//AboutUslists
	private void Aboutuslists(final String url_string) {

		// Being offline only shows a message; the request below still runs.
		if (SharedPreferencesHelper.isOnline(this) == false) {
			AlertMessage.showMessage(this,
					"Status", "No Internet Connection");
		}
		// The busy dialog stays up until the UI-thread callback dismisses it.
		busyNow = new BusyDialog(mContext, true);
		busyNow.show();

		final Thread d = new Thread(new Runnable() {
			public void run() {
				try {
					InputStream reqEntity = HttpRequest
							.getInputStreamForGetRequest(url_string);
					respones_results = HttpRequest.GetText(reqEntity);
					AboutUsParser.connect(
							getApplicationContext(),respones_results);
				} catch (Exception e) {

					e.printStackTrace();
				}
				// This callback runs whether the fetch succeeded or threw, so the dialog is always
				// dismissed. The text shows whatever AboutUsParser.aboutus_description holds at
				// that moment.
				runOnUiThread(new Runnable() {
					public void run() {
						if (busyNow != null) {
							busyNow.dismis();
						}
						String text = ""+com.cylevel.rajkootbook.parser.AboutUsParser.aboutus_description;
						about_us_description.setText(Html.fromHtml(text));
					}
				});
			}
		});
		d.start();
	}


	/**
	 * Side-menu adapter. Each row shows an item's text and icon, and a tap on the row closes the
	 * menu and opens the matching screen.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Context context;
		Vector<SideManue> sideMenuItems;

		MySideManueAdapter(Context c) {
			// The superclass gets the shared list to report the row count, and getView reads rows
			// from sideMenuItems, the same list.
			super(c, R.layout.list_sidemanue, com.cylevel.rajkootbook.holder.AllSideManue.getAllSideManue());
			context = c;
			sideMenuItems = com.cylevel.rajkootbook.holder.AllSideManue.getAllSideManue();
			Log.w("temp size", "" + sideMenuItems.size());

		}

		public View getView(final int position, View convertView,ViewGroup parent) {
			View v = convertView;

			// A recycled row is reused as it is; a new one is inflated only when there is none to
			// reuse.
			if (v == null) {
				LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = li.inflate(R.layout.list_sidemanue, null);
			}

			if (position < sideMenuItems.size()) {
				SideManue sideManue = sideMenuItems.elementAt(position);
				final TextView manue_side_text = (TextView) v.findViewById(R.id.manue_side_text);
				final ImageView mane_side_icon = (ImageView) v.findViewById(R.id.mane_side_icon);
				manue_side_text.setText("" + sideManue.getSidetext());
				String side = sideManue.getSideImage();
				// The side image string holds a numeric drawable resource id, which is passed
				// straight to setImageResource.
				int info = Integer.parseInt(side);
				mane_side_icon.setImageResource(info);

				// The listener reads the item at click time using the captured position, then
				// hands its text to gotoOtherScreen.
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
	 * Matches on the trimmed text with endsWith, so text with a prefix before the label still
	 * matches, for example " 3 All Categories". Text that matches no label does nothing.
	 */
	public void gotoOtherScreen(String tex) {
		String classverify = tex.trim();
		if (classverify.endsWith("Home")) {
			finish();

		} else if (classverify.endsWith("About Rajkotbook")) {
			Toast.makeText(mContext, "Stay There", 3000).show();
		} else if (classverify.endsWith("All Categories")) {
			// The screen finishes before the next one starts, so it does not stay in the back
			// stack; the startActivity call that follows still takes effect.
			finish();
			Intent intent = new Intent(AboutActivity.this, AllCategoriesActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Students")) { 
			finish();
			Intent intent = new Intent(AboutActivity.this, StudentRegistrationActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Marriage Corner")) {
			finish();
			Intent intent = new Intent(AboutActivity.this, com.cylevel.rajkootbook.activity.MarriagesCategoriesActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Classified Ads")) {
			finish();
			Intent intent = new Intent(AboutActivity.this, com.cylevel.rajkootbook.activity.ClassifiedAdsActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Places to Visit")) {
			finish();
			Intent intent = new Intent(AboutActivity.this, PlacetoVisitActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Important No.")) {
			finish();
			Intent intent = new Intent(AboutActivity.this, ImportantNoActivity.class);
			startActivity(intent);
		}
	}
	// On back press side menu
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open side menu first and leaves the screen only when the menu is already
		// hidden. The key is consumed in both cases.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (about_sidemanuew.getVisibility() == View.GONE) {
				finish();
			} else {
				hideView();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}
	//For banner add
	private void banneList(final String banner_url_string) {
		if(SharedPreferencesHelper.isOnline(this) == false) {
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}

		final Thread d = new Thread(new Runnable() {
			public void run() {
				try {

					InputStream reqEntity = HttpRequest.getInputStreamForGetRequest(banner_url_string);

					respones_results2 = HttpRequest.GetText(reqEntity);

					com.cylevel.rajkootbook.parser.BannerListParser.connect(getApplicationContext(), respones_results2);

				} catch (Exception e) {

					e.printStackTrace();
				}
				// bannersFetched is set even when the fetch threw, so the timer can still start;
				// the size check in the task handles an empty list.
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
	 * Cancels the timer and its task, then sets both to null, so a later startTimer begins with
	 * fresh objects.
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

	void startTimer() {
		try {
			// A new Timer is made on each start because a cancelled java.util.Timer cannot
			// schedule tasks again.
			bannerTimer = new Timer();
			bannerTask = new TimerTask() {
				public void run() {
					// The task runs on the Timer's thread, so the view updates are posted to the
					// UI thread.
					runOnUiThread(new Runnable() {
						public void run() {
							int size = com.cylevel.rajkootbook.holder.AllBannerList.getAllBannerList().size();
							// nothing to rotate when no banners were loaded
							if (size == 0) {
								return;
							}
							// Wraps the index back to the start. With 3 banners the index goes 0,
							// 1, 2, then 3 is reset to 0.
							if (countIndex >= size) {
								countIndex = 0;
							}
							final com.cylevel.rajkootbook.model.BannerListModel query = com.cylevel.rajkootbook.holder.AllBannerList.getAllBannerList().elementAt(countIndex);
							// Spaces in the image URL are encoded, so "a b.jpg" becomes
							// "a%20b.jpg".
							String imgUrl = query.getBanner_image().replaceAll(" ", "%20");

							// R.drawable.ad_image is the placeholder image passed to the loader.
							imageLoader.DisplayImage(imgUrl, R.drawable.ad_image, about_bottom_ad_image);
							about_bottom_ad_image.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String banner_link = query.getBanner_link();
									String url = "http://"+banner_link;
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
			// The first switch comes after 1 second and then one every 20 seconds.
			bannerTimer.schedule(bannerTask, delay, period);
		} catch (Exception ex) {
		}
	}
	public void onPause() {
		super.onPause();
		// resumed is cleared first so that a banner fetch finishing while the screen is paused
		// does not restart the timer.
		resumed = false;
		stopTimer();
	}
}
