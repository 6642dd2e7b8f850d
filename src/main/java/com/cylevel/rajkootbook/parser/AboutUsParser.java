/*
 * Parses an about-us JSON reply into the static aboutus_description field: the root's about_us
 * object holds an about_us array, and connect copies each entry's description into that field, so
 * the last entry's text is what remains.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsParser {

	public static String aboutus_description = "";

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean connect = true;

		if (result.length() < 1) {
			connect = false;
		} else {

			JSONObject mainJsonObject = new JSONObject(result);
			JSONObject about_us = mainJsonObject.getJSONObject("about_us");

			JSONArray about_us_array = about_us.getJSONArray("about_us");

			for (int i = 0; i < about_us_array.length(); i++) {

				JSONObject about_us_jsonObject = about_us_array.getJSONObject(i);

				String description = about_us_jsonObject
						.getString("description");
				
				Log.w("description", "" + description);

				// This is overwritten for each entry. With an empty array or an empty result
				// string, the field keeps whatever it held before.
				aboutus_description = description;

			}

		}
		return connect;
	}
}
