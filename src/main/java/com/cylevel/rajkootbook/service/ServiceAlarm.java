/*
 * Reads the device position when a broadcast arrives and reports it to the notification endpoint.
 * It only reports when a push id is stored. GPSTracker supplies the coordinates, and
 * SharedPreferencesHelper supplies the push id and category. AllURL builds the request, which an
 * AsyncTask then sends. Latitude and longitude are static, so if a read fails the request carries
 * the previous broadcast's values, or 0.0 before any successful read.
 */
package com.cylevel.rajkootbook.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import ucom.cylevel.rajkootbook.util.AllURL;
import ucom.cylevel.rajkootbook.util.GPSTracker;
import ucom.cylevel.rajkootbook.util.HTTPHandler;
import ucom.cylevel.rajkootbook.util.HTTPPostHelper;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class ServiceAlarm extends BroadcastReceiver {

	private Context context;

	private String applicationPushId = "";
	String response = "";

	private GPSTracker gps;

	static double latitude, longitude;

	public ServiceAlarm() {
		super();
	}

	@Override
	public void onReceive(Context con, Intent intent) {
		Log.d("flag", "true");
		context = con;

		try {

			gps = new GPSTracker(context);

			// When no location is available, the settings prompt is shown and the code below still
			// runs with whatever coordinates the static fields already hold.
			if (gps.canGetLocation()) {
				latitude = gps.getLatitude();
				longitude = gps.getLongitude();

			} else {
				// can't get location
				// GPS or Network is not enabled
				// Ask user to enable GPS/network in settings
				gps.showSettingsAlert();
			}

		} catch (Exception e) {
		}
		Log.w("latitude data", "" + latitude);
		Log.w("longitude data", "" + longitude);

		applicationPushId = SharedPreferencesHelper.getPushId(context);

		// A push id that is empty or only spaces ends the broadcast with no request sent.
		if (applicationPushId.toString().trim().equalsIgnoreCase("")) {
			return;
		} else if (applicationPushId == null) {
			return;
		} else {

			String PushId = SharedPreferencesHelper.getPushId(context);
			// The stored PushITem value becomes the category field of the request.
			String tPushITem = SharedPreferencesHelper.getPushITem(context);
			// Coordinates become text by concatenation, so 22.3 is sent as "22.3".
			HTTPPostHelper url = AllURL.getNotification(tPushITem, ""
					+ latitude, "" + longitude, PushId);
			postNotificationData(url);
		}
	}

	/**
	 * Network work runs in doInBackground, off the main thread that calls onReceive. Exceptions
	 * are only logged, and the reply is kept in the response field without further use.
	 */
	private void postNotificationData(final HTTPPostHelper url) {

		AsyncTask<Object, Object, Object> runner = new AsyncTask<Object, Object, Object>() {

			@Override
			protected Object doInBackground(Object... params) {
				try {

					response = HTTPHandler.GetPostDataFromURL(url);

					Log.w("response are", "" + response);

				} catch (Exception ex) {
					Log.w("Exception of daata....", "" + ex.getMessage());

				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);

			}
		};

		runner.execute();
	}
}
