/*
 * Shows one news item chosen by name from the shared news list, rotates advertisement banners in
 * an image on the same screen, and offers a sliding side menu that jumps to other screens.
 * onCreate reads the chosen name from the launching intent, and initUi2 fills the title, picture
 * and HTML description from the matching entry, then starts a background banner download. Banner
 * rotation needs two flags to be true: banneList sets bannersFetched on the UI thread when its
 * download ends, and onResume and onPause set resumed. The timer starts only when both flags are
 * true and is stopped on every pause.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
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
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.holder.AllWhatsNewList;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.model.WhatsNewListModel;
import com.cylevel.rajkootbook.parser.BannerListParser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class WhatsNewDetailsActivity extends Activity {
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * Interval between banner changes in milliseconds: 20000 ms is one change every 20 seconds.
	 */
	private final long period = 20000;
	/**
	 * Wait in milliseconds before the first banner appears after the timer starts.
	 */
	private final int delay = 1000;
	/**
	 * Index of the next banner to show; being static, it is shared by every instance of this
	 * screen and keeps its value between them; each tick wraps it to 0 once it reaches the list
	 * size.
	 */
	private static int countIndex = 0;
	/**
	 * Raw banner response text, written from the download thread before it is handed to the
	 * parser.
	 */
	private String respones_results2 = "";
	ListView sideMenuList;
	private TextView detail_title;
    private TextView detail_company_name;
    private TextView detail_area_name;
    private TextView detail_mobile1;
    private TextView detail_landline;
    private TextView detail_email;
    private TextView detail_web_address;
    private TextView detail_about_text;
    private ImageView detail_image_gallary;
    
    
	private MySideManueAdapter mySideManueAdapter;
	LinearLayout sideMenuPanel;

	LinearLayout sideMenuOverlay;
	private Animation animLeft;
	private Animation animRight;
	ImageLoader imageLoader;
	ImageView whats_detail_ad_image;
	/**
	 * Name of the news item to show; initUi2 compares it with each item's trimmed name, ignoring
	 * case.
	 */
	private String newsName;
	String planIdString = "";
	String cidString = "";
	String categoryNameString = "";
	String companyNameString = "";
	String areaNameString = "";
	String mobileNo1String = "";
	String landlineString = "";
	String emailAddressString = "";
	String webAddressString = "";
	String aboutString = "";
	String imageString = "";

	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.whats_new_detail);
		context = this;
		imageLoader=new ImageLoader(context);
		AppSideConstant.setVectoreData();
		// The extra is read under the key categoryIdString, but its value is matched against news
		// names, not ids.
		this.newsName = getIntent().getStringExtra("categoryIdString").toString().trim();
		Log.w("categoryIdString", "" + newsName);
		initUi2();
		
	}

	/**
	 * Scans every news item and writes each one whose trimmed name matches newsName into the same
	 * three views, so with duplicate names the last match wins and with no match the views keep
	 * their layout contents. It then starts the banner download and wires the side menu.
	 */
	private void initUi2() {
		for (int indextt = 0; indextt < AllWhatsNewList.allwhatsnewlist
				.size(); indextt++) {
			final WhatsNewListModel query = AllWhatsNewList.getAllWhatsNewList().elementAt(
					indextt);

			ImageView detail_whatsNewImage = (ImageView) findViewById(R.id.detail_whatsNewImage);
			TextView detail_whatsnewTitleTextview = (TextView) findViewById(R.id.detail_whatsnewTitleTextview);
			TextView detail_whatsNewDetailTextview = (TextView) findViewById(R.id.detail_whatsNewDetailTextview);
			if (query.getNews_name().toString().trim()
					.equalsIgnoreCase(this.newsName)) {
				
				imageLoader.DisplayImage(query.getNews_image(), R.drawable.ad_image, detail_whatsNewImage);
				detail_whatsnewTitleTextview.setText(query.getNews_name().toString().trim());

				String text=query.getNews_description().toString().trim();

				// The description is rendered through Html.fromHtml, so its tags are shown as
				// formatting rather than as raw markup.
				detail_whatsNewDetailTextview.setText(Html.fromHtml(text));

			}
		}

		 whats_detail_ad_image = (ImageView) findViewById(R.id.whats_detail_ad_image);
		// Starts the background banner fetch; rotation begins only once this finishes and the
		// screen is resumed.
		this.banneList("http://www.citydirectory.example/rb_360002webservice/m_banner.php");

		sideMenuPanel = (LinearLayout) findViewById(R.id.details_sidemanuew1);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.details_transparent1);
		 sideMenuList = (ListView) findViewById(R.id.details_listview1);

		animLeft = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_right);

		// A tap on the overlay layout closes the side menu.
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
	 * Opens the panel with the slide_left animation; hideView removes it at once with no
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
	 * Toggles the side menu: opens it when it is gone, otherwise hides it.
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

	public void RajkootLogo(View v) {
		finish();
	}

	public void Back(View view) {
		finish();
	}

	/**
	 * Picks the target by how the trimmed menu text ends, tested in order; for example "  All
	 * Categories " trims to "All Categories", so this screen finishes and AllCategoriesActivity
	 * starts. "Home" only finishes this screen, and text matching no case does nothing.
	 */
	public void gotoOtherScreen(String tex) {
		String classverify = tex.trim();
		if (classverify.endsWith("Home")) {

			finish();
		} else if (classverify.endsWith("About Rajkotbook")) {

			// finish does not stop this method, so the next screen is still started after it.
			finish();
			Intent mInt2 = new Intent(this, AboutActivity.class);
			startActivity(mInt2);

		} else if (classverify.endsWith("All Categories")) {

			finish();

			Intent mInt2 = new Intent(this, AllCategoriesActivity.class);
			startActivity(mInt2);

		} else if (classverify.endsWith("Students")) {

			finish();

			Intent mInt2 = new Intent(this,
					StudentRegistrationActivity.class);
			startActivity(mInt2);

		} else if (classverify.endsWith("Marriage Corner")) {

			finish();

			Intent mInt2 = new Intent(this,
					MarriagesCategoriesActivity.class);
			startActivity(mInt2);

		} else if (classverify.endsWith("Classified Ads")) {

			finish();

			Intent mInt2 = new Intent(this, ClassifiedAdsActivity.class);
			startActivity(mInt2);

		} else if (classverify.endsWith("Places to Visit")) {

			finish();

			Intent mInt2 = new Intent(this, PlacetoVisitActivity.class);
			startActivity(mInt2);

		} else if (classverify.endsWith("Important No.")) {

			finish();

			Intent mInt2 = new Intent(this, ImportantNoActivity.class);
			startActivity(mInt2);

		} 
	}

	/**
	 * Side menu rows built from AllSideManue.getAllSideManue(), which is read again for
	 * sideMenuItems so that rows and clicks look items up by position.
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.list_sidemanue, null);
			}
			if (position < sideMenuItems.size()) {
				SideManue sideManue = sideMenuItems.elementAt(position);

				TextView manue_side_text = (TextView) v
						.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v
						.findViewById(R.id.mane_side_icon);

				manue_side_text.setText("" + sideManue.getSidetext());

				// the side image is stored as a drawable resource id
				String sideImage = sideManue.getSideImage();

				// parseInt turns the stored text into the icon's resource id; text that is not a
				// number throws NumberFormatException here.
				int iconResId = Integer.parseInt(sideImage);
				mane_side_icon.setImageResource(iconResId);

				// The click re-reads the item by position at tap time, hides the menu, then
				// navigates by the item's text.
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

	/*
	 * Key event
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open side menu and finishes the screen only when the menu is
		// already gone; returning true consumes the key so default back handling does not also
		// run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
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

	/**
	 * Finishes this screen and opens AboutActivity.
	 */
	public void About(View v) {

		finish();

		Intent a = new Intent(this, AboutActivity.class);
		this.startActivity(a);
	}
	
	/**
	 * Shows a no-connection alert when offline but still starts the download. A worker thread
	 * fetches the banner text and hands it to BannerListParser, printing and swallowing any error.
	 * In every case it then sets bannersFetched, so a failed fetch still lets the timer run; each
	 * tick returns early while the banner list is empty.
	 */
	private void banneList(final String banner_url_string) {
		if (!SharedPreferencesHelper.isOnline(this)) {
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		Thread thread = new Thread(new Runnable() {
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
				// Setting the flag and reading resumed on the UI thread orders them with onResume
				// and onPause, which run there too.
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

		thread.start();
	}

	/**
	 * Cancels and clears both the timer and its task so the next startTimer begins from scratch;
	 * with nothing scheduled it does nothing.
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

	/**
	 * Schedules a task that waits delay, then every period moves to the UI thread, shows the
	 * banner at countIndex and advances it. With 3 banners, ticks show 0, 1 and 2; countIndex then
	 * reaches 3 and the next tick resets it to 0.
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
							if (size == 0)
								return;
							if (countIndex >= size)
								countIndex = 0;
							final BannerListModel query = AllBannerList
									.getAllBannerList().elementAt(countIndex);

							String imgUrl = query.getBanner_image().replaceAll(
									" ", "%20");

							imageLoader.DisplayImage(imgUrl,
									R.drawable.ad_image, whats_detail_ad_image);

							// The listener is replaced on each tick, so a tap opens the link of
							// the banner now shown.
							whats_detail_ad_image.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									String bannerLink = query.getBanner_link();
									String url = "http://" + bannerLink;
									Intent i = new Intent(
											Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									startActivity(i);
								}
							});
							countIndex = countIndex + 1;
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
		// Restarts rotation here only if the banners have already arrived; otherwise the banneList
		// callback starts it.
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		// Passing 0 for both arguments turns off the transition animation.
		overridePendingTransition(0, 0);
	}
	
	@Override
	public void onPause() {
		super.onPause(); // Always call the superclass method first
		// Clearing resumed keeps a download that ends while paused from starting the timer.
		resumed = false;
		stopTimer();
	}
}
