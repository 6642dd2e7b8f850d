/*
 * Takes an email and contact number, checks them, and posts them on a background thread, then
 * reports the reply in an alert on the UI thread. At start it also fetches a banner list on
 * another thread. Once that fetch has ended and the screen is in front, a Timer cycles the ad
 * image through AllBannerList every 20 seconds, and tapping the image opens that banner's link. A
 * sliding side menu filled from AllSideManue routes to other screens by the ending of each item's
 * text, usually closing this one first. The resumed and bannersFetched flags are set only on the
 * UI thread, so the timer starts when the second of the two conditions becomes true.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.allconstant.AppConstant;
import com.cylevel.rajkootbook.parser.Subscriberparser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.AllURL;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HTTPHandler;
import ucom.cylevel.rajkootbook.util.HTTPPostHelper;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;
import ucom.cylevel.rajkootbook.util.WebUtil;

public class SubscribeActivity extends Activity {
	private Context context;
	/**
	 * Shown while the subscribe request runs and dismissed on the UI thread when the reply is
	 * handled.
	 */
	private BusyDialog busyNow;
	
	
	LinearLayout sideMenuPanel;
	LinearLayout sideMenuOverlay;
	
	private MySideManueAdapter mySideManueAdapter;
	private Animation animLeft, animRight;
	ListView sideMenuList;
	ImageLoader imageLoader;
	ImageView subcribe_ad_image;
	
	private EditText subscribe_Email;
	private EditText subscribe_contact;
	
	/**
	 * Trimmed copies of the two fields, taken on each Subscribe tap; the post is built from these.
	 */
	private String Email="";
	private String contact="";
	
	/**
	 * Raw banner reply text, written by the fetch thread.
	 */
	private String respones_results2 = "";
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;

	private TimerTask bannerTask;
	/**
	 * The first tick comes 1000 ms (delay) after scheduling, and later ticks come every 20000 ms
	 * (20 seconds).
	 */
	private final long period = 20000;
	private final int delay = 1000;
	/**
	 * Static, so a new instance of this screen continues from the index the last one reached while
	 * the class stays loaded; it wraps to 0 when it reaches the list size.
	 */
	private static int countIndex = 0;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_subscribe);
		context=this;
		imageLoader = new ImageLoader(context);
		AppSideConstant.setVectoreData();
		// initUi2 starts the banner fetch and wires the side menu; intiUi only looks up the two
		// input fields.
		initUi2();
		intiUi();
	}
	private void intiUi(){
		subscribe_Email=(EditText)findViewById(R.id.subscribe_Email);
	    subscribe_contact=(EditText)findViewById(R.id.subscribe_contact);
		
	}
	private void initUi2() {
		
		subcribe_ad_image = (ImageView) findViewById(R.id.subcribe_ad_image);

     String banner_url_string = "http://www.cityguide.example/rb_360002webservice/m_banner.php";
     // The fetch starts before onResume runs; whichever of the fetch end or onResume comes second
     // starts the timer.
     banneList(banner_url_string);
     
		sideMenuPanel=(LinearLayout)findViewById(R.id.subscribe_sidemanuew);
		sideMenuOverlay=(LinearLayout)findViewById(R.id.subscribe_transparent);
		sideMenuList=(ListView)findViewById(R.id.subscribe_listview);
		
		animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
		
		sideMenuOverlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideView();
			}
		});
		mySideManueAdapter=new MySideManueAdapter(context);
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();
		
	}
	public void showView() {
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);
	}

	public void hideView() {
		sideMenuPanel.setVisibility(View.GONE);
	}

	public void Sidemenu(View v){
	 // A panel that is GONE slides in; a panel in any other state is hidden.
	 if (sideMenuPanel.getVisibility() == View.GONE) {
		 showView();
			
		} else {
			hideView();
			
		}
	}
	
	public void Info(View v){
	}
	public void RajkootLogo(View v){
		finish();
	}
	public void JoinFacebook(View v){
		String url="https://www.facebook.com/cityguidepage";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}
	public void About(View v){
		// finish only marks this activity to close, so startActivity below still launches
		// AboutActivity.
		finish();
			Intent intent=new Intent(this,AboutActivity.class);
			startActivity(intent);
	}
	
	
	/**
	 * Checks run in order: empty email, email rejected by WebUtil.validateEmail, empty contact.
	 * The first failure shows one alert and stops. For example, an email of "   " trims to "" and
	 * gets "Please Enter Email Address".
	 */
	public void Subscribe(View view){
		
		 // Assigned before validation, so these hold the latest input even when a check fails.
		 Email=subscribe_Email.getText().toString().trim();
		 contact=subscribe_contact.getText().toString().trim();
		
		if (subscribe_Email.getText().toString().trim().equalsIgnoreCase("")) {
			AlertMessage.showMessage(context, "Status",
					"Please Enter Email Address");
		}
		else if (!WebUtil.validateEmail(subscribe_Email.getText().toString().trim())) {
			AlertMessage.showMessage(context, "Status",
					"Please enter valid Email Address!");
		}
		 else if(subscribe_contact.getText().toString().trim()
				 .equalsIgnoreCase("")){
			 AlertMessage.showMessage(context, "Status",
						"Please Enter Contact No");
		}
		else {
			
			HTTPPostHelper url = AllURL.getSubscribe(Email, contact);
			loadSubscribeData(url);
		}
		
	}
	
	protected void loadSubscribeData(final HTTPPostHelper url) {
		// Checked before the dialog is created, so no dialog is left to dismiss when offline.
		if ( !SharedPreferencesHelper.isOnline(context) ) {
			AlertMessage.showMessage(context, "Internet Connection", "Please check the internet connection");
			
		} else {

			busyNow = new BusyDialog(context, true);
			busyNow.show();

			
			// subscribed defaults to false, so if the request or the parser throws, the reply is
			// handled as a failure.
			Thread d = new Thread(new Runnable() {
				String response="";
				boolean subscribed;
				@Override
				public void run() {
					
					try {
						 response=HTTPHandler.GetPostDataFromURL(url);
						Log.w("response are", ""+response);
						subscribed = Subscriberparser.connect(context, response);
					} catch (Exception e) {
						e.printStackTrace();
						// Clearing the message makes the alert fall back to "Not Subscribed"
						// instead of showing text left over from an earlier request.
						AppConstant.subscriber_message = "";
					}
					
					// The dialog and the views may only be touched on the main thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							
							if (busyNow != null) {
								busyNow.dismis();
							}
							// A failed request or an error reply keeps the fields, so they can be sent again.
							if (!subscribed) {
								AlertMessage.showMessage(context, "Subscriber status", AppConstant.subscriber_message.length() > 0
										? AppConstant.subscriber_message : "Not Subscribed");
								return;
							}
							AlertMessage.showMessage(context, "Subscriber status", "Successfull");
							subscribe_Email.setText("");
							subscribe_contact.setText("");
						}
					});

				}
			});
			d.start();

		}
	}
	
	
	/**
	 * Matches the trimmed text with endsWith, testing from top to bottom, and the first match
	 * wins. " All Categories " matches the third branch. "Home" only finishes, and text that
	 * matches no branch leaves this screen open.
	 */
	public void gotoOtherScreen(String tex){
		
		String classverify=tex.trim();
		
		if (classverify.endsWith("Home")) {
		
			finish();
		} else if (classverify.endsWith("About Rajkotbook")) {
			finish();
			Intent intent=new Intent(this,AboutActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("All Categories")) {
			
			finish();
			Intent intent=new Intent(this,AllCategoriesActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Students")) {
			
			finish();
			Intent intent=new Intent(this,StudentRegistrationActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Marriage Corner")) {
			finish();
			Intent intent=new Intent(this,MarriagesCategoriesActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Classified Ads")) {
			finish();
			Intent intent=new Intent(this,ClassifiedAdsActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Places to Visit")) {
			finish();
			Intent intent=new Intent(this,PlacetoVisitActivity.class);
			startActivity(intent);
		
		} else if (classverify.endsWith("Important No.")) {
			finish();
			Intent intent=new Intent(this,ImportantNoActivity.class);
			startActivity(intent);
		}
		
	}
	
	
	/**
	 * The same AllSideManue vector is passed to super and kept here; getView reads its rows from
	 * this reference.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Context context;
		Vector<SideManue> sideMenuItems;

		MySideManueAdapter(Context context) {
			super(context,R.layout.list_sidemanue,AllSideManue.getAllSideManue());
			this.context = context;
			sideMenuItems=AllSideManue.getAllSideManue();
			Log.w("temp size", ""+sideMenuItems.size());
						
		}

		@Override
	public View getView(final int position,  View convertView, ViewGroup parent) {
			View v=convertView;
			// Reuses a recycled row and inflates a new one only when none is given.
			if (v==null) {
				LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v=inflater.inflate(R.layout.list_sidemanue, null);
			}
			// A position past the vector's end returns the row unfilled and without a listener.
			if (position<sideMenuItems.size() ) {
				 final SideManue sideManue=sideMenuItems.elementAt(position);
				TextView manue_side_text=(TextView)v.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon=(ImageView)v.findViewById(R.id.mane_side_icon);
				
				manue_side_text.setText(""+sideManue.getSidetext());
				// The side image holds a drawable resource id as text
				String side=sideManue.getSideImage();
				// Integer.parseInt throws NumberFormatException if the text is not a whole number.
				int info=Integer.parseInt(side);
				
				mane_side_icon.setImageResource(info);
				
			
				// The listener is reset on every bind because a recycled row may now show another
				// position; the item is looked up again at click time.
				v.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						hideView();
						
						SideManue sideManue=sideMenuItems.elementAt(position);
						String tex=sideManue.getSidetext();
						gotoOtherScreen(tex);
						
					}
				});
			}
			return v;
		}
		

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consume = true;
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:

			// Back first closes an open panel; a second Back finishes the screen.
			if (sideMenuPanel.getVisibility() == View.GONE) {
				finish();	
				
			} else {
			hideView();
				
			}

			break;
		default:

			consume = super.onKeyDown(keyCode, event);
		}

		return consume;
	}
	
	private void banneList(final String banner_url_string) {

		// The offline check only shows an alert. The fetch thread starts either way, and its
		// failure is caught and logged.
		if (!SharedPreferencesHelper.isOnline(this)) {
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		Thread d = new Thread(new Runnable() { 
			@Override
			public void run() {
				try {
					respones_results2 = HttpRequest.GetText(HttpRequest
							.getInputStreamForGetRequest(banner_url_string));
					BannerListParser
							.connect(getApplicationContext(),
									respones_results2);
				} catch (Exception e) {
					// Because the exception is caught here, bannersFetched is still set below and
					// the timer runs with whatever banner list is present.
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// If the screen is not in front now, onResume starts the timer later.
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
	 * Both are cancelled and nulled so the next startTimer builds fresh ones, since a cancelled
	 * java.util.Timer cannot be scheduled again. The null checks make a second call harmless.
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

	// Rotates the banner image every period, starting after delay.
	void startTimer() {

		try {

			// A new Timer is built on each start; onPause stops the old one, and starts come only
			// from onResume or the fetch end.
			bannerTimer = new Timer();
			bannerTask = new TimerTask() {
				@Override
				public void run() {
					// TimerTask runs on the Timer's own thread, so the view work is posted to the
					// UI thread.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {

							int size = AllBannerList.getAllBannerList()
									.size();

							// With an empty list a tick does nothing and the index stays
							// unchanged.
							if (size == 0) {
								return;
							}

							// This wraps the index, and it also covers a list that has shrunk.
							// With size 3, an index of 3 becomes 0.
							if (countIndex >= size) {
								countIndex = 0;
							}

							final BannerListModel query = AllBannerList
									.getAllBannerList().elementAt(countIndex);

							// Spaces are encoded for the URL, so "a b.jpg" becomes "a%20b.jpg".
							String imgUrl = query.getBanner_image().replaceAll(
									" ", "%20");

							imageLoader.DisplayImage(imgUrl, R.drawable.ad_image,
									subcribe_ad_image);

							// The listener is replaced on every tick so a tap opens the banner
							// currently shown, captured through the final query.
							subcribe_ad_image
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											String bannerLink = query
													.getBanner_link();
											String url = "http://" + bannerLink;
											Intent i = new Intent(
													Intent.ACTION_VIEW);
											i.setData(Uri.parse(url));
											startActivity(i);

										}
									});
							// The index advances after display, so the next tick shows the next
							// banner.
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
		// Passing 0 for both animations turns off the transition animation when the screen
		// returns.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancelling in onPause stops ticks from touching views while the activity is not in
		// front; banneList and onResume start the timer.
		resumed = false;
		stopTimer();
	}

	
}
