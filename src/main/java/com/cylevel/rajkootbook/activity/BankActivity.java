/*
 * Shows a grid of banks loaded from a web service, with a rotating advert banner and a slide-in
 * side menu on the same screen. loadBanks does a GET on a background thread, hands the response to
 * BankListParser, then builds BankAdapter on the UI thread over the shared AllBankList vector.
 * banneList fetches banners the same way. The banner rotation timer starts only once the fetch has
 * finished and the activity is resumed; the resumed and bannersFetched flags let whichever of
 * those two happens last start it. Side menu rows come from AllSideManue, and a tapped row is
 * routed to another screen through gotoOtherScreen.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.allconstant.AppConstant;
import com.cylevel.rajkootbook.holder.AllBankList;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BankList;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BankListParser;
import com.cylevel.rajkootbook.parser.BannerListParser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class BankActivity extends Activity {

	private Context context;
	private BankAdapter adapter;
	private ImageLoader imgLoader;
	private int loader;
	private BusyDialog busyNow;
	private GridView gridView1;
	private String url_notification = "";
	/**
	 * Written and read only on the bank-fetch worker thread.
	 */
	private String respones_results = "";

	private LinearLayout sideMenuPanel, sideMenuOverlay;
	private ListView sideMenuList;
	private MySideManueAdapter mySideManueAdapter;
	private Animation animLeft, animRight;

	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	private String respones_results2 = "";
	/**
	 * Banner rotation timing in milliseconds: the first banner appears after 1 s and each next one
	 * 20 s later.
	 */
	private final long period = 20000;
	private final int delay = 1000;
	ImageView bank_ad_image;
	ImageLoader imageLoader;
	/**
	 * Static, so every instance of this activity shares it and the rotation resumes where it left
	 * off when the screen is opened again; it is wrapped back to zero inside the timer task.
	 */
	private static int countIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.back_layout);
		loader = R.drawable.ic_launcher;
		imgLoader = new ImageLoader(getApplicationContext());
		context = this;
		imageLoader = new ImageLoader(context);
		// Runs before initUi2, which builds the side-menu adapter from AllSideManue.
		AppSideConstant.setVectoreData();
		// initUi2 runs first, so the banner fetch starts before the bank fetch and the busy
		// dialog.
		initUi2();
		initUi();

	}

	private void initUi() {

		gridView1 = (GridView) findViewById(R.id.gridView1);
		loadBanks();
	}

	private void loadBanks() {

		// Stays on screen until the UI-thread callback in this method dismisses it.
		busyNow = new BusyDialog(context, true);
		busyNow.show();
		url_notification = "http://www.citydirectory.example/rb_360002webservice/bank.php";
		Thread d = new Thread(new Runnable() {
			@Override
			public void run() {

				// Failures are only printed, and the UI callback below still runs. The dialog is
				// therefore dismissed in every case, and the grid shows whatever AllBankList
				// holds, which may be empty.
				try {
					respones_results = HttpRequest.GetText(HttpRequest
							.getInputStreamForGetRequest(url_notification));
					BankListParser.connect(getApplicationContext(),
							respones_results);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Views may only be touched on the UI thread, so the dialog and the adapter are
				// handled there.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (busyNow != null)
							busyNow.dismis();
						// The adapter wraps the AllBankList vector itself, so it reflects whatever
						// the parser left in it.
						adapter = new BankAdapter(context);
						gridView1.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
				});
			}

		});
		d.start();

	}

	private void initUi2() {

		bank_ad_image = (ImageView) findViewById(R.id.bank_ad_image);
		String pass_banner_url_string = "http://www.citydirectory.example/rb_360002webservice/m_banner.php";
		banneList(pass_banner_url_string);

		sideMenuPanel = (LinearLayout) findViewById(R.id.bank_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.bank_transparent);
		sideMenuList = (ListView) findViewById(R.id.bank_listview);
		animLeft = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_left); // open menu
		animRight = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_right);// close menu

		// Tapping the transparent area beside the menu closes it.
		sideMenuOverlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				hideView();
			}
		});

		mySideManueAdapter = new MySideManueAdapter(context);
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();

	}

	/**
	 * The menu opens with the slide_left animation. hideView hides it at once, without animation.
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
	 * Each choice is stored as its one-based position: index 0 "Hotel" saves "1" and index 5
	 * "Bank" saves "6". Closing the dialog without choosing leaves the stored value unchanged.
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
	 * Labels are trimmed and matched by suffix, and the first matching branch wins. Every branch
	 * finishes this activity, and each one except Home then starts its target screen. A label that
	 * matches nothing does nothing.
	 */
	public void gotoOtherScreen(String tex) {

		String classverify = tex.trim();
		if (classverify.endsWith("Home")) {
			finish();
		} else if (classverify.endsWith("About Rajkotbook")) {
			finish();
			Intent intent = new Intent(BankActivity.this, AboutActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("All Categories")) {
			finish();
			Intent intent = new Intent(BankActivity.this,
					AllCategoriesActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Students")) {
			finish();
			Intent intent = new Intent(BankActivity.this,
					StudentRegistrationActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Marriage Corner")) {
			finish();
			Intent intent = new Intent(BankActivity.this,
					MarriagesCategoriesActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Classified Ads")) {
			finish();
			Intent intent = new Intent(BankActivity.this,
					ClassifiedAdsActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Places to Visit")) {
			finish();
			Intent intent = new Intent(BankActivity.this,
					PlacetoVisitActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Important No.")) {
			finish();
			Intent intent = new Intent(BankActivity.this,
					ImportantNoActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Back closes an open side menu first and leaves the screen only when the menu is already
	 * hidden. Both cases return true, so the key is consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (sideMenuPanel.getVisibility() == View.GONE) {

				finish();
			} else {

				hideView();
			}

			handled = true;
		} else
			handled = super.onKeyDown(keyCode, event);
		return handled;

	}

	public void About(View v) {
		finish();
		Intent intent = new Intent(BankActivity.this, AboutActivity.class);
		startActivity(intent);
	}

	/**
	 * Being offline only shows a message. The fetch thread still starts, and its callback still
	 * marks the banners as fetched.
	 */
	private void banneList(final String banner_url_string) {

		if (!SharedPreferencesHelper.isOnline(BankActivity.this)) {
			AlertMessage.showMessage(BankActivity.this, "Status",
					"No Internet Connection");
		}
		Thread d = new Thread(new Runnable() {
			@Override
			public void run() {

				try {
					respones_results2 = HttpRequest.GetText(HttpRequest
							.getInputStreamForGetRequest(banner_url_string));
					BannerListParser.connect(getApplicationContext(),
							respones_results2);
				} catch (Exception e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The flag is set before the check, so onResume also starts the timer if
						// it runs later. That way the timer starts whichever of the two events
						// comes last.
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
	 * Both references are cleared so the next startTimer builds a fresh Timer and task, since a
	 * cancelled Timer cannot be scheduled again.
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
		} catch (Exception e1) {
		}
	}

	/**
	 * Each tick fires on the Timer's own thread and switches to the UI thread to change the image
	 * view.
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

							// Wraps the shared index when it has passed the end, for example when
							// the list shrank. With 3 banners it shows 0, 1 and 2, then 3 becomes
							// 0.
							if (countIndex >= size) {

								countIndex = 0;

							}

							final BannerListModel query = AllBannerList
									.getAllBannerList().elementAt(countIndex);
							// Spaces in the image address are percent-encoded so the URL stays
							// valid.
							String imgUrl = query.getBanner_image().replaceAll(
									" ", "%20");
							imageLoader.DisplayImage(imgUrl, R.drawable.ad_image,
									bank_ad_image);

							// The listener is replaced on every tick, so a tap opens the link of
							// the banner shown at that moment.
							bank_ad_image.setOnClickListener(new View.OnClickListener() {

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
			// The first run comes after delay, then one every period.
			bannerTimer.schedule(bannerTask, delay, period);

		} catch (Exception e1) {

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		// This covers a fetch that finished while the screen was paused. If the fetch is still
		// running, its callback starts the timer instead.
		if (bannersFetched) {
			startTimer();
		}
		overridePendingTransition(0, 0);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the banner rotation while the screen is not in front. onResume starts it again once
		// the banner fetch has completed.
		resumed = false;
		stopTimer();
	}

	/**
	 * Rows come straight from the shared AllBankList vector, one tile per bank.
	 */
	class BankAdapter extends ArrayAdapter<BankList> {
		Context context;

		BankAdapter(Context context) {
			super(context, R.layout.bank_row, AllBankList.getAllBankList());
			this.context = context;

		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View v = convertView;
			// A recycled row is reused, and only new rows are inflated.
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.bank_row, null);

			}

			// Guards against the vector holding fewer items than the adapter's position.
			if (position < AllBankList.getAllBankList().size()) {
				final BankList query = AllBankList.getAllBankList().elementAt(
						position);
				ImageView imageofback;
				TextView backname;
				imageofback = (ImageView) v.findViewById(R.id.imageofback);

				backname = (TextView) v.findViewById(R.id.backname);
				backname.setText(query.getName());
				String imageUrl = query.getBank_image().replaceAll(" ", "%20")
						.toString().trim();
				imageLoader.DisplayImage(imageUrl, R.drawable.ad_image,
						imageofback);
				v.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Reads the item again at click time. Its unique id goes to the branch
						// screen as "branceId", and the cleaned image URL is passed both as an
						// extra and through AppConstant.
						BankList query = AllBankList.getAllBankList()
								.elementAt(position);
						String imageUrl = query.getBank_image()
								.replaceAll(" ", "%20").toString().trim();
						Intent intent = new Intent(context,
								BankBrancAtmActivity.class);
						intent.putExtra("branceId", ""
								+ query.getUnique_id());
						intent.putExtra("imageurl", "" + imageUrl);
						Log.w("imageUrl", "" + imageUrl);
						AppConstant.banckbrenace_image = imageUrl;
						startActivity(intent);
					}
				});
			}
			return v;
		}

	}

	/**
	 * side menu adapter
	 * 
	 */

	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Context context;
		Vector<SideManue> sideMenuItems;

		/**
		 * sideMenuItems is the same vector the adapter is built on, so positions line up with the
		 * rows.
		 */
		MySideManueAdapter(Context context) {
			super(context, R.layout.list_sidemanue,
					AllSideManue.getAllSideManue());
			this.context = context;
			sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", "" + sideMenuItems.size());

		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View v = convertView;
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.list_sidemanue, null);
			}

			if (position < sideMenuItems.size()) {
				SideManue sideManue = sideMenuItems.elementAt(position);

				TextView manue_side_text;
				ImageView mane_side_icon;

				manue_side_text = (TextView) v
						.findViewById(R.id.manue_side_text);
				mane_side_icon = (ImageView) v.findViewById(R.id.mane_side_icon);
				manue_side_text.setText(sideManue.getSidetext() + "");

				String side = sideManue.getSideImage();
				// The side image field must hold a numeric drawable resource id, because a
				// non-numeric value makes parseInt throw NumberFormatException out of getView.
				int info = Integer.parseInt(side);
				mane_side_icon.setImageResource(info);
				v.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Closes the menu before navigating, so it is hidden if the target is this
						// same screen or nothing matches.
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

}
