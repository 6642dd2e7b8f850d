/*
 * Shows a grid of marriage categories and a rotating ad banner, both loaded from web services,
 * with a slide-in side menu and a dialog for choosing a notification item. onCreate builds the
 * side menu and starts the banner fetch, then starts the category fetch behind a busy dialog. Each
 * fetch runs on its own thread, hands the response text to a parser and then posts back to the UI
 * thread. The banner timer is started by whichever comes last, onResume or the end of the banner
 * fetch, and is stopped in onPause. Side menu taps go through gotoOtherScreen, which picks the
 * next screen by the item's text.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.app.AlertDialog.Builder;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.adapter.MarriageCategoryAdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.CategoryListParser;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class MarriagesCategoriesActivity extends Activity {

	private Context context;

	private MarriageCategoryAdapter adapter;
	private GridView grid2;

	LinearLayout sideMenuPanel;
	private MySideManueAdapter mySideManueAdapter;
	ListView sideMenuList;
	/**
	 * Written by the category fetch thread and then passed to CategoryListParser; it is not read
	 * anywhere else here.
	 */
	private String category_respose_result = "";
	BusyDialog busyNow;
	LinearLayout sideMenuOverlay;
	private Animation animLeft;
	private Animation animRight;
	ImageLoader imageLoader;
	ImageView merrage_ad_image;
	private String respones_results2 = "";
	/**
	 * Static, so the rotation position is shared by every instance and is kept when the screen is
	 * recreated.
	 */
	private static int countIndex = 0;
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * The first tick comes delay ms (1 s) after scheduling and the next ones every period ms (20
	 * s).
	 */
	private final long period = 20000;
	private final int delay = 1000;

	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_categories);
		context = this;
		imageLoader = new ImageLoader(context);
		// Runs before initUi2, which builds the side menu adapter from AllSideManue.
		AppSideConstant.setVectoreData();
		initUi2();
		intiUi();

	}

	private void intiUi() {

		categorylists("http://api.directory.example/webservice/marriage.php");

	}

	private void initUi2() {

		// This must be looked up before the banner fetch starts, because the timer that fetch can
		// start draws into this view.
		merrage_ad_image = (ImageView) findViewById(R.id.merrage_ad_image);
		banneList("http://api.directory.example/webservice/m_banner.php");

		sideMenuPanel = (LinearLayout) findViewById(R.id.MarriagesCategories_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.MarriagesCategories_transparent);
		sideMenuList = (ListView) findViewById(R.id.MarriagesCategories_listview);

		animLeft = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_left);

		animRight = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_right);

		sideMenuOverlay.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				hideView();

			}
		});
		mySideManueAdapter = new MySideManueAdapter(context);
		sideMenuList.setAdapter(mySideManueAdapter);
		// The adapter holds the shared AllSideManue vector rather than its own list.
		mySideManueAdapter.notifyDataSetChanged();

	}

	public void showView() {

		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);

	}

	public void hideView() {
		// Hides the menu with no exit animation; only showView animates.
		sideMenuPanel.setVisibility(View.GONE);
	}

	/**
	 * Click handler for the menu button; it opens the panel when it is gone and closes it
	 * otherwise.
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
		// The position of the tapped item is stored as a string one higher than its index; for
		// example "Bank" at index 5 is stored as "6".
		final CharSequence[] items = { "Hotel", "Restaurant", "Shopping",
				"Hospital", "Jewellers", "Bank", "Atm", "School", "Colleges",
				"Travel Agent" };
		Builder builder = new Builder(new ContextThemeWrapper(this,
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
				// An empty statement with no effect.
				;
			}
		});

		builder.show();
	}

	/**
	 * The logo closes this screen and returns to the one below it.
	 */
	public void RajkootLogo(View v) {

		finish();

	}

	private void categorylists(final String url_string) {

		// The alert is only informational; the busy dialog and the fetch still go ahead when
		// offline.
		if (!SharedPreferencesHelper.isOnline(MarriagesCategoriesActivity.this)) {

			AlertMessage.showMessage(MarriagesCategoriesActivity.this, "Status",
					"No Internet Connection");
		}
		busyNow = new BusyDialog(context, true);
		busyNow.show();

		Thread thread = new Thread(new Runnable() {

			public void run() {

				// Any failure in the request or the parsing is printed and swallowed, so the UI
				// step below always runs.
				try {
					InputStream is = HttpRequest
							.getInputStreamForGetRequest(url_string);
					category_respose_result = HttpRequest.GetText(is);
					CategoryListParser.connect(getApplicationContext(),
							category_respose_result);

				} catch (Exception e) {
					e.printStackTrace();
				}
				// The grid and its adapter are built here, on the UI thread, only after the fetch
				// thread has finished with the parser.
				runOnUiThread(new Runnable() {

					public void run() {

						// The dialog is dismissed whether or not the fetch succeeded.
						if (busyNow != null) {
							busyNow.dismis();
						}
						
						grid2 = (GridView) findViewById(R.id.gridView1);
						adapter = new MarriageCategoryAdapter(context);
						grid2.setAdapter(adapter);
						adapter.notifyDataSetChanged();

					}
				});
			}
		});
		thread.start();
	}

	/**
	 * Matches the menu text by its ending, in the order of the checks below; text that matches
	 * none of them does nothing.
	 */
	public void gotoOtherScreen(String txt) {
		String classverify = txt.toString().trim();
		if (classverify.endsWith("Home")) {
			finish();
		} else if (classverify.endsWith("About Rajkotbook")) {
			finish();
			Intent newigate = new Intent(MarriagesCategoriesActivity.this,
					AboutActivity.class);
			startActivity(newigate);

		} else if (classverify.endsWith("All Categories")) {

			finish();
			Intent newigate = new Intent(MarriagesCategoriesActivity.this,
					AllCategoriesActivity.class);
			startActivity(newigate);
			

		} else if (classverify.endsWith("Students")) {

			finish();
			Intent newigate = new Intent(MarriagesCategoriesActivity.this,
					StudentRegistrationActivity.class);
			startActivity(newigate);

		} else if (classverify.endsWith("Marriage Corner")) {
			// This screen's own entry only shows its text as a toast and stays put.
			Toast.makeText(context, "" + txt, 3000).show();

		} else if (classverify.endsWith("Classified Ads")) {

			finish();
			Intent newigate = new Intent(MarriagesCategoriesActivity.this,
					ClassifiedAdsActivity.class);
			startActivity(newigate);

		} else if (classverify.endsWith("Places to Visit")) {

			finish();
			Intent newigate = new Intent(MarriagesCategoriesActivity.this,
					PlacetoVisitActivity.class);
			startActivity(newigate);
		}

		else if (classverify.endsWith("Important No.")) {

			finish();
			Intent newigate = new Intent(MarriagesCategoriesActivity.this,
					ImportantNoActivity.class);
			startActivity(newigate);

		}
	}

	/**
	 * Back first closes an open side menu; only when the menu is gone does it close the screen.
	 * The key is consumed in both cases.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (sideMenuPanel.getVisibility() == View.GONE) {
				finish();
			} else {
				hideView();
			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void About(View v) {

		finish();
		Intent newigate = new Intent(MarriagesCategoriesActivity.this,
				AboutActivity.class);
		startActivity(newigate);

	}

	private void banneList(final String banner_url_string) {

		if (!SharedPreferencesHelper.isOnline(MarriagesCategoriesActivity.this)) {

			AlertMessage.showMessage(MarriagesCategoriesActivity.this, "Status",
					"No Internet Connection");
		}
		Thread thread = new Thread(new Runnable() {

			public void run() {

				try {
					InputStream is = HttpRequest
							.getInputStreamForGetRequest(banner_url_string);
					respones_results2 = HttpRequest.GetText(is);
					BannerListParser.connect(getApplicationContext(),
							respones_results2);

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs even after a failed fetch, so the timer can start and simply find no
				// banners to show.
				runOnUiThread(new Runnable() {

					public void run() {

						bannersFetched = true;
						// Both this callback and onResume run on the UI thread, so the two flags
						// decide which of them starts the timer.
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
	 * Cancels and clears both the timer and its task, so startTimer can build fresh ones later; it
	 * is safe to call when neither exists.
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

	// Rotates the banner image, showing the next banner on each tick
	void startTimer() {
		try {
			bannerTimer = new Timer();

			bannerTask = new TimerTask() {
				public void run() {

					runOnUiThread(new Runnable() {

						public void run() {

							// The list is read on each tick, so banners parsed after the timer
							// started are still picked up.
							final int size = AllBannerList.getAllBannerList().size();
							if (size == 0) {
								return;
							}
							// Wraps the index around; with 3 banners it shows 0, 1 and 2, then
							// finds 3 and resets to 0.
							if (countIndex >= size) {
								countIndex = 0;
							}

							final BannerListModel query = AllBannerList.getAllBannerList().elementAt(countIndex);

							// Spaces are encoded as %20 so that the image URL can be requested.
							String imgUrl = query.getBanner_image()
									.replaceAll(" ", "%20");
							imageLoader.DisplayImage(imgUrl,
									R.drawable.ad_image,
									merrage_ad_image);
							merrage_ad_image
									.setOnClickListener(new OnClickListener() {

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
		// Passing 0, 0 turns off the transition animation on return.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cleared before stopping so that a banner fetch finishing while paused does not start the
		// timer.
		resumed = false;
		stopTimer();
	}

	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Context context;
		Vector<SideManue> sideMenuItems;

		MySideManueAdapter(Context context) {
			// Passing the shared vector to the superclass gives getCount its size from the same
			// list that getView reads.
			super(context, R.layout.list_sidemanue, AllSideManue.getAllSideManue());
			this.context = context;
			sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", "" + sideMenuItems.size());
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.list_sidemanue, null);
			}
			// Guards against a position beyond the vector's size; in that case the view is
			// returned without being filled in.
			if (position < sideMenuItems.size()) {
				final SideManue sidemanue = sideMenuItems.elementAt(position);
				TextView manue_side_text = (TextView) v
						.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v
						.findViewById(R.id.mane_side_icon);

				manue_side_text.setText("" + sidemanue.getSidetext());

				String side = sidemanue.getSideImage();
				// The side image string holds a drawable resource id; a value that is not a number
				// throws NumberFormatException here.
				int side_image = Integer.parseInt(side);
				mane_side_icon.setImageResource(side_image);

				v.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						hideView();
						// The item is looked up again when tapped, so the listener uses whatever
						// the vector holds at that position then.
						final SideManue sm = sideMenuItems.elementAt(position);
						String txt = sm.getSidetext();
						gotoOtherScreen(txt);
					}
				});
			}
			return v;
		}

	}// end myadapter

}
