/*
 * Shows a list of offers, a rotating advertisement banner and a slide-in side menu used to move to
 * other screens. initUi starts two background fetches. The offers fetch hands its response to
 * OfferlistListParser, then builds the list adapter from AllOfferList on the UI thread. The banner
 * fetch hands its response to BannerListParser and sets bannersFetched. A java.util.Timer then
 * cycles through AllBannerList, but only while both bannersFetched and resumed are true, and
 * onResume, onPause and the fetch callback keep those flags in step.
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
import com.cylevel.rajkootbook.adapter.OfferListdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllOfferList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.OfferlistListParser;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class OffersActivity extends Activity {
	private Context mContext;

	private LinearLayout sideMenuPanel, sideMenuOverlay;
	private ListView offer_listview, sideMenuList;
	private Animation animRight, animLeft;
	private MySideManueAdapter mySideManueAdapter;
	ImageView offer_ad_image;

	private ImageLoader imgLoader;
	private BusyDialog busyNow;
	/**
	 * Written on the worker threads as raw response text; kept only as the last response received.
	 */
	private String respones_results = "", respones_results2 = "";

	OfferListdapter offerListdapter;
	ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.offer_layout);
		mContext = this;
		imageLoader = new ImageLoader(mContext);
		imgLoader = new ImageLoader(getApplicationContext());
		// Runs before initUi, which builds the side-menu adapter from
		// AllSideManue.getAllSideManue().
		AppSideConstant.setVectoreData();
		initUi();

	}

	private void initUi() {
		offer_ad_image = (ImageView) findViewById(R.id.offer_ad_image);
		String banner_url_string = "http://www.directory.example/webservice/m_banner.php";
		// The banner fetch starts before the views below are looked up, but its result is applied
		// only on the UI thread after this method has returned, so every field is assigned by
		// then.
		banneList(banner_url_string);

		sideMenuPanel = (LinearLayout) findViewById(R.id.place_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.place_transparent);
		offer_listview = (ListView) findViewById(R.id.offer_listview);
		sideMenuList = (ListView) findViewById(R.id.place_side_listview);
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

		mySideManueAdapter = new MySideManueAdapter(mContext);
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();

		String url = "http://www.directory.example/webservice/offers.php";

		Offerlists(url);

	}

	/**
	 * Only opening is animated; hideView removes the panel at once, so the overlay tap, back key
	 * and menu clicks all close it without a transition.
	 */
	public void showView() {
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);
	}

	public void hideView() {
		sideMenuPanel.setVisibility(View.GONE);
	}

	/**
	 * Toggles the side panel, using GONE as the closed state that hideView sets.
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
	 * The chosen row index is stored as a one-based string: "Bank" is index 5 and is saved as "6".
	 * Dismissing the dialog without a choice leaves the stored value unchanged.
	 */
	public void showNotifyChoice() {
		final CharSequence[] items = { "Hotel", "Restaurant", "Shopping",
				"Hospital", "Jewellers", "Bank", "Atm", "School", "Colleges",
				"Travel Agent" };

		AlertDialog.Builder builder = new AlertDialog.Builder(
				new ContextThemeWrapper(OffersActivity.this,
						R.style.AlertDialogCustom));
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
				default:
					break;
				}
			}
		});
		builder.show();
	}

	/**
	 * Finishes this screen before opening the About screen, so going back from there does not
	 * return here.
	 */
	public void About(View v) {
		finish();
		Intent intent = new Intent(OffersActivity.this, AboutActivity.class);
		startActivity(intent);
	}

	public void RajkootLogo(View v) {
		finish();
	}

	/**
	 * Shows a busy dialog on the calling thread and dismisses it from the worker's UI callback.
	 * The offline alert does not return early, so the request is always attempted.
	 */
	private void Offerlists(final String url_string) {

		if (!SharedPreferencesHelper.isOnline(OffersActivity.this)) {
			AlertMessage.showMessage(OffersActivity.this, "Status",
					"No Internet Connection");
		}
		busyNow = new BusyDialog(mContext, true);
		busyNow.show();
		final Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				InputStream response = null;
				try {
					response = HttpRequest
							.getInputStreamForGetRequest(url_string);
					respones_results = HttpRequest.GetText(response);
					OfferlistListParser.connect(getApplicationContext(),
							respones_results);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Runs even when the request or parsing threw, so the busy dialog is always
				// dismissed. The list then shows whatever AllOfferList currently holds.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (busyNow != null) {
							busyNow.dismis();
						}
						Log.w("size", "" + AllOfferList.getAllOfferList().size());
						offerListdapter = new OfferListdapter(mContext);
						offer_listview.setAdapter(offerListdapter);
						offerListdapter.notifyDataSetChanged();
					}
				});
			}
		});
		t.start();
	}

	/**
	 * Matches on the end of the trimmed menu text. For example, " Marriage Corner " trims to
	 * "Marriage Corner" and opens MarriagesCategoriesActivity. Each match finishes this screen
	 * before starting the next one. Text that matches no branch does nothing, and the caller has
	 * already closed the menu.
	 */
	public void gotoOtherScreen(String tex) {
		String classverify = tex.trim();
		if (classverify.endsWith("Home")) {
			finish();
		} else if (classverify.endsWith("About Rajkotbook")) {
			finish();
			Intent intent = new Intent(OffersActivity.this, AboutActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("All Categories")) {
			finish();
			Intent intent = new Intent(OffersActivity.this,
					AllCategoriesActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Students")) {
			finish();
			Intent intent = new Intent(OffersActivity.this,
					StudentRegistrationActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Marriage Corner")) {
			finish();
			Intent intent = new Intent(OffersActivity.this,
					MarriagesCategoriesActivity.class);
			startActivity(intent);
		}
		else if (classverify.endsWith("Classified Ads")) {
			finish();
			Intent intent = new Intent(OffersActivity.this,
					ClassifiedAdsActivity.class);
			startActivity(intent);
		} 
		else if (classverify.endsWith("Places to Visit")) {
			finish();
			Intent intent = new Intent(OffersActivity.this,
					PlacetoVisitActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Important No.")) {
			finish();
			Intent intent = new Intent(OffersActivity.this,
					ImportantNoActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back closes an open side menu first. Only a second press, with the menu gone,
			// finishes the screen. The key is reported as consumed in both cases.
			if (sideMenuPanel.getVisibility() == View.GONE) {
				finish();
			} else {
				hideView();
			}
			consumed = true;
			break;
		default:
			consumed = super.onKeyDown(keyCode, event);
			break;
		}
		return consumed;
	}

	/**
	 * Adapts the shared AllSideManue vector. The same vector is passed to ArrayAdapter for the row
	 * count and kept here for lookups by position.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Context context;

		Vector<SideManue> sideMenuItems;

		MySideManueAdapter(Context context) {
			super(context, R.layout.list_sidemanue,
					AllSideManue.getAllSideManue());
			this.context = context;
			sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", "" + sideMenuItems.size());
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.list_sidemanue, null);
			}
			// Guards against a position beyond the vector. Such a row is returned as it was
			// inflated or recycled, with no text, icon or click handler set.
			if (position < sideMenuItems.size()) {
				final SideManue sideManue = sideMenuItems.elementAt(position);
				TextView manue_side_text = (TextView) v
						.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v
						.findViewById(R.id.mane_side_icon);
				manue_side_text.setText("" + sideManue.getSidetext());

				// the side image is stored as a drawable resource id in text form
				String sideImage = sideManue.getSideImage();
				// Throws NumberFormatException if the stored text is not an integer, and that
				// happens while the row is being drawn.
				int imageResId = Integer.parseInt(sideImage);
				mane_side_icon.setImageResource(imageResId);
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideView();
						// Reads the item again at click time by the captured position, rather than
						// using the item bound when the row was drawn.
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
	 * Static, so the banner position is shared by every instance of this screen and survives the
	 * screen being recreated. Rotation therefore resumes where it stopped rather than at the first
	 * banner.
	 */
	private static int countIndex = 0;

	/**
	 * Once the fetch ends, successful or not, the UI-thread callback marks banners as fetched. It
	 * starts the timer only if the screen is resumed; otherwise onResume starts it later. Both
	 * flags are read and written only on the UI thread, so either order of fetch-end and resume
	 * starts exactly one timer.
	 */
	private void banneList(final String banner_url_string) {

		if (!SharedPreferencesHelper.isOnline(OffersActivity.this)) {
			AlertMessage.showMessage(OffersActivity.this, "Status",
					"No Internet Connection");
		}
		final Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				InputStream response = null;
				try {
					response = HttpRequest
							.getInputStreamForGetRequest(banner_url_string);
					respones_results2 = HttpRequest.GetText(response);
					BannerListParser.connect(getApplicationContext(),
							respones_results2);
				} catch (Exception e) {
					e.printStackTrace();
				}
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
		t.start();
	}

	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * Milliseconds between banner changes (20 s); delay is the wait before the first banner (1 s).
	 */
	private final long period = 20000;
	private final int delay = 1000;

	/**
	 * Both references are nulled because a cancelled java.util.Timer cannot be scheduled again, so
	 * startTimer must create a fresh one.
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

	// rotates through the banner list, one banner per period
	void startTimer() {
		try {
			bannerTimer = new Timer();
			bannerTask = new TimerTask() {
				@Override
				public void run() {
					// TimerTask runs on the Timer's own thread, so view changes are posted to the
					// UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							int size = AllBannerList.getAllBannerList().size();
							if (size == 0) {
								return;
							}
							// Wraps the index, and also resets it if the list shrank. For example,
							// with 3 banners and countIndex 4 it restarts at 0. Banners then show
							// in the order 0, 1, 2, 0 and so on.
							if (countIndex >= size) {
								countIndex = 0;
							}
							final BannerListModel query = AllBannerList
									.getAllBannerList().elementAt(countIndex);

							// Spaces in the image address are percent-encoded before loading;
							// R.drawable.ad_image is shown as the placeholder.
							String imgUrl = query.getBanner_image().replaceAll(
									" ", "%20");

							imageLoader.DisplayImage(imgUrl,
									R.drawable.ad_image, offer_ad_image);
							offer_ad_image.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String bannerLink = query.getBanner_link();
									String url = "http://" + bannerLink;
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									startActivity(i);
								}
							});
							countIndex += 1;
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
		// Set before the check, so a fetch that finishes later starts the timer from its own
		// callback instead.
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		overridePendingTransition(0, 0);
	}

	// The following will stop the timer task running in background
	@Override
	public void onPause() {
		super.onPause();
		// Cleared so that a fetch finishing while paused does not start the timer; onResume
		// restarts it.
		resumed = false;
		stopTimer();
	}
}
