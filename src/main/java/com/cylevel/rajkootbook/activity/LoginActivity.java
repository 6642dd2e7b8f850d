/*
 * Collects a name, a ten-digit mobile number and a date of birth, posts them as a login, and on
 * success records the first run as done and opens the main screen. When online at start, it gets a
 * push id, registering for push if none is stored, starts a background banner fetch and prepares
 * the date picker. Banners rotate in one image view on a timer. The timer starts only once the
 * fetch has finished and the activity is resumed; the resumed and bannersFetched flags decide
 * whether onResume or the fetch callback starts it. The login post runs on a worker thread and
 * reports back on the UI thread.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bradevik.rajkootbook.R;
import com.urbanairship.push.PushManager;
import com.cylevel.rajkootbook.allconstant.AppConstant;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.JoinUsparser;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.AllURL;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HTTPHandler;
import ucom.cylevel.rajkootbook.util.HTTPPostHelper;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class LoginActivity extends Activity {
    
	ListView sideMenuList;
	LinearLayout sideMenuPanel;
	LinearLayout sideMenuOverlay;
	private Animation animLeft;
	private Animation animRight;
	private BusyDialog busyNow;
	private String banner_response = "";
	private Context context;
	ImageView join_now_ad_image;
	ImageLoader imageLoader;
	private Button login_date_button;
	private  EditText login_nameEditText;
	private EditText login_mobile_EditText;
	/**
	 * Passed to showDialog and matched in onCreateDialog to build the date picker.
	 */
	static final int DATE_DIALOG_ID = 999;
	/**
	 * Hold today's date for the picker at first; after a pick, month is 1–12 rather than
	 * Calendar's 0–11.
	 */
	private int year, month, day;
	String dateofBirthfromView;	
	private Button facebookButton;
	private Button joinNowButton;
	
 	private Timer bannerTimer;
 	// The banner timer runs only while the screen is shown and its banners are fetched.
 	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	 
	/**
	 * Timer timing in milliseconds: the first banner appears after 1 s, then a new one every 20 s.
	 */
	private final long period = 20000;
	/**
	 * Static, so it is shared by all instances and outlives this activity; rotation continues from
	 * the last banner shown.
	 */
	private static int countIndex = 0;
	private final int delay = 1000;
	String applicationPushId = "";
	
	static final String PREFS_FILE = "preferences";
	
	String result;
	String respones_results;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        context = LoginActivity.this;    
        imageLoader = new ImageLoader(context);
        // When offline, only the alert is shown and none of the setup in intiUi runs.
        if(!SharedPreferencesHelper.isOnline(LoginActivity.this))
        {
        	AlertMessage.showMessage(LoginActivity.this, "Status", "Please connect your device to Internet to access this app");
        }
        else
        {
        	intiUi();
        }
        
 
    }
	/**
	 * Runs in order: push id, side-menu data, banner fetch, view lookups, date defaults.
	 * dateofBirthfromView is reset to empty, which veryfyData treats as no date chosen.
	 */
	private void intiUi() {
		getAPPID();
		 
	 	AppSideConstant.setVectoreData();
			
		initBanner();
		initUi();
		setCurrentDateOnView();
		dateofBirthfromView ="";
	}
	private void initUi() {
		login_nameEditText = (EditText) findViewById(R.id.login_nameEditText);
	login_mobile_EditText	 = (EditText) findViewById(R.id.login_mobile_EditText);
		login_date_button = (Button)findViewById(R.id.login_date_button);
		login_date_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		 
	
	}
	
	/**
	 * Uses the stored push id when one is present. Otherwise it enables push, reads the APID and
	 * stores it, so later starts skip registration.
	 */
	private void getAPPID() {
		applicationPushId = SharedPreferencesHelper.getPushId(context);
		if (applicationPushId.toString().trim().equalsIgnoreCase("") || applicationPushId == null) {
		
			//Register For push Notification.
			PushManager.enablePush();
		   applicationPushId = PushManager.shared().getAPID();
		   Log.w("pushId", ""+ applicationPushId);
			SharedPreferencesHelper.setPushId(context,applicationPushId);
		} else {
			Log.w("applicationPushId", ""+ applicationPushId);

		}
	}
	
	/**
	 * Only DATE_DIALOG_ID yields a dialog, seeded from year, month and day; any other id gets
	 * null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// set date picker as current date
			return new DatePickerDialog(this, datePickerListener, year,
					month, day);
		}
		return null;
	}
	
	private DatePickerDialog.OnDateSetListener datePickerListener
	= new DatePickerDialog.OnDateSetListener() {

	// when dialog box is closed, below method will be called.
	public void onDateSet(DatePicker view, int selectedYear,
			int selectedMonth, int selectedDay) {
		// Picking 5 March 2001 gives selectedMonth 2, so month becomes 3 and the text is
		// "2001:03:5". The day is never zero-padded, and December gives "2001:12:5".
		year = selectedYear;
		month = selectedMonth+1;
		day = selectedDay;
		if (month < 10 ) {
			dateofBirthfromView = year + ":0" + month + ":" + day;
			
		}else{
		
			dateofBirthfromView = year + ":" + month + ":" + day;
		}
		
	}
	};
	
	// store current date
	public void setCurrentDateOnView() {

		// Calendar months are zero-based, which is the form DatePickerDialog expects.
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

	}
	

	
	/**
	 * Finds the banner image view and starts fetching the banner list from a fixed address.
	 */
	private void initBanner() {
		join_now_ad_image=	(ImageView)findViewById(R.id.join_now_ad_image);
 			String tex = "http://www.cityguide.example/webservice/m_banner.php";
			banneList(tex);
	}

	
	public void Info(View v) {
	
	}
	
	
	/**
	 * Validation runs before the fields are cleared, so both fields are emptied whether the data
	 * passed or not.
	 */
	public void LogIn(View view)
	{
		veryfyData();
		login_nameEditText.setText("");
		login_mobile_EditText.setText("");
	}
	/**
	 * Checks stop at the first failure: name, then mobile present, then exactly 10 characters
	 * after trimming, then a chosen date. Inner spaces count, so "98765 43210" has length 11 and
	 * is rejected.
	 */
	private void veryfyData() {
		if(login_nameEditText.getText().toString().trim().equalsIgnoreCase(""))
		{
			AlertMessage.showMessage(context, "Status", "Please Enter Name");
		}
		else if(login_mobile_EditText.getText().toString().trim().equalsIgnoreCase(""))
		{
			AlertMessage.showMessage(context, "Status", "Please Enter Mobile No");
		}
		else if(login_mobile_EditText.getText().toString().trim().length() != 10)
		{
			AlertMessage.showMessage(context, "Status", "Invalid Mobile No");
		}
		else if(dateofBirthfromView.toString().trim().equalsIgnoreCase(""))
		{
			AlertMessage.showMessage(context, "Status", "Please Select date of birth");
		}
		else
		{
			String name = login_nameEditText.getText().toString().trim();
			String contactNo = login_mobile_EditText.getText().toString().trim();
			String dateofBirth =dateofBirthfromView;    
			Log.w("Date Of Birth Are", dateofBirth);
			HTTPPostHelper url = AllURL.getLogin(name, contactNo, dateofBirth);
			postRegistration(url);
			
		}
	}
	
	public void FacebookJoin(View view)
	{
	 
		String url = "https://www.facebook.com/examplepage";
 
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		startActivity(intent);
		
	}
	 
	/**
	 * When offline, the method only shows an alert; otherwise it posts on a worker thread behind a
	 * busy dialog.
	 */
	protected void postRegistration(final HTTPPostHelper url) {
		if (SharedPreferencesHelper.isOnline(context) == false) {
			AlertMessage.showMessage(context, "Internet Connection",
					"Please check the internet connection");
		} else {
			busyNow = new BusyDialog(context, true);
			busyNow.show();
			Thread thread = new Thread(new Runnable() {
				String response = "";
				// Starts false, so an exception before parsing counts as a refused login.
				boolean registered;
				  
				@Override
				public void run() {
					try {
						response = HTTPHandler.GetPostDataFromURL(url);
						Log.w("response are", ""+ response);
						registered = JoinUsparser.connect(context, response);
					} catch (Exception e) {
						e.printStackTrace();
						// Clearing the message makes the UI step fall back to "Please try again".
						AppConstant.joinus_message = "";
					}

					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							
							if (busyNow != null) {
								busyNow.dismis();
							}
							// A failed request or a refused registration stays on this screen, so
							// the first run is not recorded as done.
							if (!registered) {
								AlertMessage.showMessage(context, "Log In", AppConstant.joinus_message.length() > 0
										? AppConstant.joinus_message : "Please try again");
								return;
							}
							
							AlertMessage.showMessage(context, "Log In", "SuccessFully Logged");
							// The first-run flag is set only after success. Finishing after
							// starting MainActivity keeps back from returning here.
							SharedPreferencesHelper.setFirstTime(getApplicationContext(),true);
							
							Intent intent = new Intent(LoginActivity.this,MainActivity.class);
							startActivity(intent);
							finish();
						}
					});

				};
			});
			thread.start();
		}
	}

	
	/**
	 * The offline alert is only a notice; the fetch thread starts either way, and a failure is
	 * only printed.
	 */
	private void banneList(final String banner_url_string) {
		if (SharedPreferencesHelper.isOnline(LoginActivity.this) == false) {
			AlertMessage.showMessage(LoginActivity.this, "Status",
					"No Internet Connection");
		}
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream is = HttpRequest
							.getInputStreamForGetRequest(banner_url_string);
					banner_response = HttpRequest.GetText(is);
					BannerListParser.connect(getApplicationContext(),
							banner_response);
				} catch (Exception e) {
					e.printStackTrace();
				}
				 
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
					 
						
							// The fetch is marked done even when it failed. The timer starts here
							// only if the screen is resumed; otherwise onResume starts it.
							bannersFetched = true;
							if (resumed) {
								startTimer();
							}
				 
					}
				});

			};
		});
		thread.start();
	}
	/**
	 * Cancels and clears both the timer and the task, and does nothing when neither exists;
	 * onPause calls it so no ticks run while paused.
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
	

	// rotates the banner image every period
	void startTimer() {
		// Each call makes a new Timer. Timer runs its task on its own thread, so every tick posts
		// the view update to the UI thread.
		try {
			bannerTimer = new Timer();
			bannerTask = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							int sizeOfArray = AllBannerList.getAllBannerList().size();
							// An empty banner list shows nothing and leaves the index as it is.
							if (sizeOfArray == 0) {
								return;
							}
							// Wraps to the first banner, also when the list has shrunk below the
							// saved index.
							if (countIndex >= sizeOfArray) {
								countIndex = 0;

							}
							final BannerListModel banner = AllBannerList.getAllBannerList().elementAt(countIndex);					
							
							
							 String imgUrl = banner.getBanner_image();
							// Spaces in the image address are replaced with %20 before loading.
							imgUrl = imgUrl.replaceAll(" ", "%20");
							imageLoader.DisplayImage(imgUrl, R.drawable.ad_image,
									join_now_ad_image);
							// The click handler is replaced on every tick, so a tap opens the link
							// of the banner shown last.
							join_now_ad_image.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									 
									 
									String url = banner.getBanner_link();
									 
												 
									String url2 = "http://"+url;
								 
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse(url2));
									startActivity(intent);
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
		// Set before the check, so a fetch that finishes later also sees the screen as resumed and
		// starts the timer itself.
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		overridePendingTransition(0, 0);
	}
	
	 /**
	  * Clearing resumed keeps a fetch that finishes while paused from starting the timer.
	  */
	 @Override
		public void onPause() {
			super.onPause();
			resumed = false;
			stopTimer();
		} 
	
}
