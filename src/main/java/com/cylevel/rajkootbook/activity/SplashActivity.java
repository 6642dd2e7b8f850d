/*
 * Launch screen that stores a push id if none is saved yet and then waits briefly on a background
 * thread before moving on. When the wait ends, onContinue schedules a repeating broadcast alarm
 * aimed at ServiceAlarm and opens MainActivity or LoginActivity depending on
 * SharedPreferencesHelper.getFirstTime, finishing the splash. While online, area and keyword lists
 * are fetched in an AsyncTask and passed to their parsers. Navigation does not wait for that fetch
 * to finish.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TimePicker;

import com.bradevik.rajkootbook.R;
import com.urbanairship.push.PushManager;
import com.cylevel.rajkootbook.parser.AreaListParser;
import com.cylevel.rajkootbook.parser.KeywordListParser;
import com.cylevel.rajkootbook.service.ServiceAlarm;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class SplashActivity extends Activity {
	private ProgressBar mProgressBar;

	private Context context;

	AlarmManager am;

	Intent intentService;

	PendingIntent pendingIntent;

	protected boolean mbActive;

	/**
	 * In milliseconds: the wait loop sleeps in 5 ms steps, so it ends after two steps, about 10
	 * ms.
	 */
	protected static final int TIMER_RUNTIME = 10;

	public static boolean flag = true;

	private String applicationPushId = "";

	private TimePicker timepicker;

	int i = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		context = this;

		am = (AlarmManager) getSystemService(ALARM_SERVICE);
		intentService = new Intent(this, ServiceAlarm.class);

		// FLAG_CANCEL_CURRENT cancels any existing PendingIntent for this broadcast with request
		// code 0 and replaces it with this one.
		pendingIntent = PendingIntent.getBroadcast(this, 0, intentService,
				PendingIntent.FLAG_CANCEL_CURRENT);

		// get registration id
		getAPPID();
		initUi();

		if (!SharedPreferencesHelper.isOnline(SplashActivity.this)) {
			Log.w("Connection Not available", "Connection Not available");
		} else {
			fetchAreasAndKeywords();
		}
	}

	private void getAPPID() {

		applicationPushId = SharedPreferencesHelper.getPushId(context);
		// A new id is requested from PushManager only when the stored id is null or blank, and it
		// is then saved for later launches.
		if (applicationPushId == null
				|| applicationPushId.toString().trim().equalsIgnoreCase("")) {
			PushManager.enablePush();
			applicationPushId = PushManager.shared().getAPID();

			Log.w("pushId", "" + applicationPushId);

			SharedPreferencesHelper.setPushId(context, applicationPushId);
		} else {
			Log.w("applicationPushId", "" + applicationPushId);
		}
	}

	private void initUi() {

		Thread timerThread = new Thread() {
			public void run() {
				mbActive = true;
				try {
					int waited = 0;
					while (mbActive && (waited < TIMER_RUNTIME)) {
						sleep(5);
						if (mbActive) {
							waited += 5;
						}
					}
				} catch (InterruptedException e) {
					// Even after this return the finally block still runs onContinue, so an
					// interrupted wait still navigates on.
					return;
				} finally {

					onContinue();

				}
			}
		};
		timerThread.start();

	}

	@Override
	protected void onResume() {
		// transition
		super.onResume();
		overridePendingTransition(0, 0);
	}

	public void setRepeatingAlarm() {

		
		try{
			// The first alarm fires right away, and it then repeats every 525600000 ms, which is
			// 146 hours. Any exception shows a message instead of crashing.
			am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 525600000L, pendingIntent);
		}catch(Exception e){
			
			AlertMessage.showMessage(context, "Status", "Your Device Does not Supported Google Api");
		}
	}

	public void cancelRepeatingAlarm() {
		am.cancel(pendingIntent);

	}

	public void onContinue() {

		runOnUiThread(new Runnable() {
			public void run() {

				setRepeatingAlarm();
				// This local flag hides the static field of the same name. A true value opens
				// MainActivity and false opens LoginActivity.
				boolean flag = SharedPreferencesHelper
						.getFirstTime(getApplicationContext());
				if (flag) {
					Intent intent = new Intent(SplashActivity.this,
							MainActivity.class);
					startActivity(intent);
					finish();
				} else {
					Intent intent = new Intent(SplashActivity.this,
							LoginActivity.class);
					startActivity(intent);
					finish();
				}

			}
		});

	}

	String results = "";
	String keword_response = "";

	public void fetchAreasAndKeywords() {

		// The keyword request sits in the same try as the area request, so it is skipped if the
		// area request or its parsing throws. Only the four listed checked exceptions are caught.
		new AsyncTask() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Object doInBackground(Object... params) {
				try {
					String rul = "http://citylistings.example/rb_360002webservice/area.php";
					results = HttpRequest.GetText(HttpRequest
							.getInputStreamForGetRequest(rul));
					if(AreaListParser.connect(getApplicationContext(), results)){}

					// keywoard_response
					String keywordUrl = "http://www.citylistings.example/rb_360002webservice/keyword.php";
					keword_response = HttpRequest
							.GetText(HttpRequest
									.getInputStreamForGetRequest(keywordUrl));
					KeywordListParser.connect(getApplicationContext(),
							keword_response);
					
					

				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (URISyntaxException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);

			}

		}.execute();
	}

}
