/*
 * Shows the details of one marriage-category listing, chosen by the "companyid" extra and looked
 * up in the shared AllMarriageCompanyVector list, hiding optional rows whose text is empty. A
 * background thread fetches the banner web service and passes the response to BannerListParser. A
 * timer then rotates the entries of AllBannerList in the ad image view every 20 seconds, but only
 * while the screen is resumed; the resumed and bannersFetched flags let the timer start whichever
 * of those two events happens last. A slide-in side menu built from AllSideManue routes to other
 * screens by item text, and an Info dialog saves a notification category to preferences.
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
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllMarriageCompanyVector;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.MarriageCompanyListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class MarriageDetailsActivity extends Activity {

	private Context context;
	ImageLoader imageLoader;

	ListView sideMenuList;
	LinearLayout sideMenuPanel;

	LinearLayout sideMenuOverlay;

	private Animation animLeft;
	private Animation animRight;

	private MySideManueAdapter mySideManueAdapter;
	ImageView detail_ad_image;
	/**
	 * Static, so the banner rotation position is shared by every instance of this screen and
	 * carries over when the screen is reopened or the timer restarts.
	 */
	private static int countIndex = 0;
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * Banners change every 20,000 ms, and the first one appears 1,000 ms after the timer is
	 * scheduled.
	 */
	private final long period = 20 * 1000;
	private final int delay = 1000;
	private String respones_results2 = "";
	private TextView detail_title,detail_company_name,detail_area_name,detail_mobile1,detail_landline,detail_email,detail_web_address,detail_about_text;
	private ImageView detail_image_gallary;
	/**
	 * Every field starts empty, so when no listing matches companyid the rows tied to these
	 * strings are hidden by initUi.
	 */
	String planIdString="",cidString="",categoryNameString="",companyNameString="",areaNameString="",mobileNo1String="",
			landlineString="",emailAddressString="",webAddressString="",aboutString="",imageString="";

	private String companyid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_detail);

		context = this;

		imageLoader = new ImageLoader(context);
		detail_ad_image = (ImageView) findViewById(R.id.detail_ad_image);
		// The fetch starts before the views are looked up, and its completion may land before or
		// after onResume; the resumed and bannersFetched flags handle both orders.
		banneList("http://www.listings.example/webservice/m_banner.php");

		AppSideConstant.setVectoreData();
		
		// The extra is trimmed here because initUi compares it, ignoring case, against each
		// listing's company id.
		companyid = getIntent().getStringExtra("companyid").toString().trim();
		
		// Must run after companyid is set, since initUi reads it to find the listing.
		initUi();
		initUi2();
	}
	
	private void initUi(){
		detail_title = (TextView)findViewById(R.id.detail_title);
		detail_company_name = (TextView)findViewById(R.id.detail_company_name);
		detail_area_name = (TextView)findViewById(R.id.detail_area_name);
		detail_mobile1 = (TextView)findViewById(R.id.detail_mobile1);
		detail_landline = (TextView)findViewById(R.id.detail_landline);
		detail_email = (TextView)findViewById(R.id.detail_email);
		detail_web_address = (TextView)findViewById(R.id.detail_web_address);
		detail_about_text = (TextView)findViewById(R.id.detail_about_text);
		detail_image_gallary = (ImageView) findViewById(R.id.detail_image_gallary);
		
		LinearLayout detail_area_layout = (LinearLayout)findViewById(R.id.detail_area_layout);
		LinearLayout detail_mobile_layout = (LinearLayout)findViewById(R.id.detail_mobile_layout);
		ImageView detail_email_icon = (ImageView)findViewById(R.id.detail_email_icon);
		TextView detail_email_title = (TextView)findViewById(R.id.detail_email_title);
		ImageView detail_web_icon = (ImageView)findViewById(R.id.detail_web_icon);
		TextView detail_web_title = (TextView)findViewById(R.id.detail_web_title);
		LinearLayout detail_about_layout = (LinearLayout)findViewById(R.id.detail_about_layout);
		
		// Linear scan with no break, so if several listings share the id the last match wins and
		// overwrites the earlier values.
		for(int index=0;index<AllMarriageCompanyVector.marriageCompanyListArrays.size();index++){
			if(AllMarriageCompanyVector.marriageCompanyListArrays.get(index).getCompany_id().equalsIgnoreCase(companyid)){
				MarriageCompanyListModel model = AllMarriageCompanyVector.marriageCompanyListArrays.get(index);
				
				planIdString = model.getPlan().toString().trim();
				cidString = model.getCid().toString().trim();
				categoryNameString = model.getCat_name().toString().trim();
				companyNameString = model.getCompany_name().toString().trim();
				areaNameString = model.getArea_name().toString().trim();
				mobileNo1String = model.getMobile1().toString().trim();
				landlineString = model.getLandline().toString().trim();
				emailAddressString = model.getEmail().toString().trim();
				webAddressString = model.getWebsite().toString().trim();
			}
		}

		// Company name and landline are always shown, even when empty; only the rows checked below
		// can be hidden.
		detail_title.setText(categoryNameString);
		detail_company_name.setText(companyNameString);
		detail_area_name.setText(areaNameString);
		detail_mobile1.setText(mobileNo1String);
		detail_landline.setText(landlineString);
		detail_email.setText(emailAddressString);
		detail_web_address.setText(webAddressString);
		detail_about_text.setText(aboutString);
		imageLoader.DisplayImage(imageString, R.drawable.ad_image, detail_image_gallary);
		
		// Each optional row is hidden when its string is empty. For example, a listing with no
		// website hides the web icon and title, and detail_web_address just holds empty text.
		if(areaNameString.equalsIgnoreCase("")){
			detail_area_layout.setVisibility(View.GONE);
		}else{
			detail_area_layout.setVisibility(View.VISIBLE);
		}
		
		if(mobileNo1String.equalsIgnoreCase("")){
			detail_mobile_layout.setVisibility(View.GONE);
		}else{
			detail_mobile_layout.setVisibility(View.VISIBLE);
		}
		
		if(emailAddressString.equalsIgnoreCase("")){
			detail_email_icon.setVisibility(View.GONE);
			detail_email_title.setVisibility(View.GONE);
		}else{		
			detail_email_icon.setVisibility(View.VISIBLE);
			detail_email_title.setVisibility(View.VISIBLE);
		}
		
		if(webAddressString.equalsIgnoreCase("")){			
			detail_web_icon.setVisibility(View.GONE);
			detail_web_title.setVisibility(View.GONE);
		}else{ 
			detail_web_icon.setVisibility(View.VISIBLE);
			detail_web_title.setVisibility(View.VISIBLE);
		}

		if(aboutString.equalsIgnoreCase("")){		
			detail_about_layout.setVisibility(View.GONE);
		}else{
			detail_about_layout.setVisibility(View.VISIBLE);
		}
		
	}
	
	
	private void initUi2() {
		sideMenuPanel = (LinearLayout) findViewById(R.id.details_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.details_transparent);
		sideMenuList = (ListView) findViewById(R.id.details_listview);
		animLeft = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.slide_right);

		// Tapping the transparent overlay closes the menu, the same as picking an item or pressing
		// back.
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
	 * Only showing the panel is animated, with animLeft; hideView hides it at once.
	 */
	public void showView() {
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);
	}

	public void hideView() {
		sideMenuPanel.setVisibility(View.GONE);
	}

	/**
	 * Takes a View so it can act as a click handler; it toggles the panel based on its current
	 * visibility.
	 */
	public void Sidemenu(View v) {
		if (sideMenuPanel.getVisibility() == View.GONE) {

			showView();
		} else {
			hideView();
		}
	}

	public void RajkootLogo(View v) {
		finish();
	}

	public void Info(View v) {
		showNotifyChoice();
	}

	/**
	 * The chosen position i is saved as the string of i + 1. For example, "Bank" at index 5 stores
	 * "6".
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

					SharedPreferencesHelper.setPushItem(context,
							Integer.toString(1));
					break;
				case 1:
					SharedPreferencesHelper.setPushItem(context,
							Integer.toString(2));

					break;
				case 2:
					SharedPreferencesHelper.setPushItem(context,
							Integer.toString(3));

					break;
				case 3:
					SharedPreferencesHelper.setPushItem(context,
							Integer.toString(4));

					break;
				case 4:
					SharedPreferencesHelper.setPushItem(context,
							Integer.toString(5));


					break;
				case 5:
					SharedPreferencesHelper.setPushItem(context,
							Integer.toString(6));


					break;
				case 6:
					SharedPreferencesHelper.setPushItem(context,
							Integer.toString(7));


					break;
				case 7:
					SharedPreferencesHelper.setPushItem(context,
							Integer.toString(8));


					break;
				case 8:
					SharedPreferencesHelper.setPushItem(context,
							Integer.toString(9));


					break;
				case 9:
					SharedPreferencesHelper.setPushItem(context,
							Integer.toString(10));


					break;

				default:
					break;
				}
			}
		});

		builder.show();
	}

	public void Back(View view) {
		finish();
	}

	/**
	 * Backed by the Vector from AllSideManue, and it keeps its own reference to it for lookups in
	 * getView and in the click handler.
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

		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Recycles convertView when given one and inflates a new row only when it is null.
			if (v == null) {
				LayoutInflater vi;
				vi = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.list_sidemanue, null);

			}
			// Rows past the end of the vector are returned without text, icon or click handler.
			if (position < sideMenuItems.size()) {
				SideManue sideManue = sideMenuItems.elementAt(position);
				TextView manue_side_text = (TextView) v
						.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v
						.findViewById(R.id.mane_side_icon);
				manue_side_text.setText(""
						+ sideManue.getSidetext());

				// the side image holds a drawable resource id as text
				String side = sideManue.getSideImage();
				// parseInt throws NumberFormatException if the stored value is not a plain
				// integer, so every menu entry must hold a numeric resource id.
				int iconResId = Integer.parseInt(side);
				mane_side_icon.setImageResource(iconResId);
				// The click handler reads the item again by position, hides the menu, then routes
				// by the item's text.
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
	 * Routes by the ending of the trimmed item text, and the first matching branch wins. Every
	 * branch finishes this screen before starting its target, so back does not return here; "Home"
	 * only finishes. Text that matches nothing does nothing beyond the menu already being hidden.
	 */
	public void gotoOtherScreen(String tex) {

		String classverify = tex.trim();

		if (classverify.endsWith("Home")) {
			finish();

		}
		else if (classverify.endsWith("About Rajkotbook")) {
			finish();
			Intent intent = new Intent(
					MarriageDetailsActivity.this,
					AboutActivity.class);
			startActivity(intent);

		} 
		else if (classverify.endsWith("All Categories")) {
			finish();
			Intent intent = new Intent(MarriageDetailsActivity.this,
					AllCategoriesActivity.class);
			startActivity(intent);

		} 
		else if (classverify.endsWith("Students")) {
			finish();
			Intent intent = new Intent(MarriageDetailsActivity.this,
					StudentRegistrationActivity.class);
			startActivity(intent);

		} 
		else if (classverify.endsWith("Marriage Corner")) {
			finish();
			Intent intent = new Intent(MarriageDetailsActivity.this, MarriagesCategoriesActivity.class);
			startActivity(intent);

		} 
		else if (classverify.endsWith("Classified Ads")) {
			finish();
			Intent intent = new Intent(MarriageDetailsActivity.this,
					ClassifiedAdsActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Places to Visit")) {
			finish();
			Intent intent = new Intent(MarriageDetailsActivity.this,
					PlacetoVisitActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Important No.")) {
			finish();
			Intent intent = new Intent(MarriageDetailsActivity.this,
					ImportantNoActivity.class);
			startActivity(intent);

		}
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean f;
		// Back closes the open side menu first and finishes the screen only when the menu is
		// already hidden; in both cases it returns true to consume the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(sideMenuPanel.getVisibility() == View.GONE){
				finish();
			}else{
				hideView();
			}
			f = true;
		} else {
			f = super.onKeyDown(keyCode, event);
		}
		return f;
	}

	public void About(View v) {
		finish();
		Intent intent = new Intent(MarriageDetailsActivity.this,
				AboutActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Passes the same company id on, so the email screen works with the listing shown here.
	 */
	public void SendEmail(View v){
		Intent intent = new Intent(MarriageDetailsActivity.this,
				SendEmailActivity.class);
		intent.putExtra("companyid", companyid);
		startActivity(intent);
	}
	private void banneList(final String banner_url_string) {
		// Being offline only shows a message; the fetch thread below still starts and simply
		// fails.
		if (!SharedPreferencesHelper
				.isOnline(MarriageDetailsActivity.this)) {
			AlertMessage.showMessage(MarriageDetailsActivity.this, "Status",
					"No Internet Connection");

		}

		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				// Any network or parse exception is printed and swallowed. The UI callback still
				// runs, so bannersFetched becomes true even on failure, and the timer ticks then
				// return early while the list is empty.
				try {

					InputStream stream = HttpRequest
							.getInputStreamForGetRequest(banner_url_string);
					respones_results2 = HttpRequest.GetText(stream);
					BannerListParser
							.connect(
									getApplicationContext(),
									respones_results2);

				} catch (Exception e) {
					e.printStackTrace();

				}
				// Posted to the main thread so that the flags are read and written on the same
				// thread as onResume and onPause, which makes the start-timer decision consistent.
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
	 * Both are cancelled and nulled so the next startTimer builds new ones, because a cancelled
	 * java.util.Timer cannot be scheduled again. Any exception is ignored.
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

	void startTimer() {
		try {
			bannerTimer = new Timer();
			// Each tick hops to the UI thread because it changes views; the Timer runs the task on
			// its own background thread.
			bannerTask = new TimerTask() {

				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						public void run() {
							int size = AllBannerList
									.getAllBannerList().size();
							// With no banners the tick does nothing and leaves countIndex
							// unchanged.
							if (size == 0) {
								return;
							}
							// Wraps the index. For example, with 3 banners and countIndex at 3 it
							// resets to 0, and it also recovers if the list shrank since the last
							// tick.
							if (countIndex >= size) {
								countIndex = 0;
							}

							final BannerListModel query = AllBannerList
									.getAllBannerList().elementAt(
											countIndex);
							String s1 = query.getBanner_image();
							// Spaces in the image URL are encoded as %20 before loading.
							String newImageUrl = s1.replaceAll(" ", "%20");
							imageLoader.DisplayImage(newImageUrl,
									R.drawable.ad_image, detail_ad_image);
							detail_ad_image.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									String bannerLink = query.getBanner_link();
									String url = "http://"
											+ bannerLink;
									Intent intent = new Intent(
											Intent.ACTION_VIEW);
									intent.setData(Uri
											.parse(url));
									startActivity(intent);

								}
							});
							// Advanced only after a banner is shown, so the next tick shows the
							// following entry.
							countIndex++;
						}
					});
				}
			};
			// The first banner appears after delay (1 s), then a new one every period (20 s),
			// until stopTimer cancels the timer.
			bannerTimer.schedule(bannerTask, delay, period);
		} catch (Exception e) {
		}
	}
	/**
	 * Marks the screen as resumed and starts the rotation if the banners are already fetched;
	 * otherwise the fetch callback starts it. overridePendingTransition(0, 0) turns off the
	 * transition animation.
	 */
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		overridePendingTransition(0, 0);
	}
	/**
	 * Stops the rotation so that no ticks run in the background; bannersFetched stays true, so
	 * onResume restarts the timer without fetching again.
	 */
	public void onPause() {
		super.onPause();
		resumed = false;
		stopTimer();
	}
	
}
