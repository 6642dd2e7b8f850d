/*
 * Parses a banner JSON reply into BannerListModel objects for the AllBannerList holder. connect
 * calls removeBannerList first, then reads root.banner.banner_list and copies name, banner_link
 * and banner_image into one model per entry, in array order.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.model.BannerListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		// This starts true and becomes false only for an empty string. Malformed JSON or a missing
		// key does not return false; instead JSONException is thrown to the caller.
		boolean connect = true;

		AllBannerList.removeBannerList();

		if (result.length() < 1) {
			connect = false;
		} else {

			JSONObject mainJsonObject = new JSONObject(result);
			JSONObject apps = mainJsonObject.getJSONObject("banner");

			// Getting JSON Array
			JSONArray banner_list_array = apps.getJSONArray("banner_list");

			for (int i = 0; i < banner_list_array.length(); i++) {
				JSONObject banner_list_jsonObject = banner_list_array
						.getJSONObject(i);

				// Creating Object
				BannerListModel bannner_list_object = new BannerListModel();
				AllBannerList bannnerListObject = new AllBannerList();

				// Assigning value to Variable
				String banner_name = banner_list_jsonObject
						.getString("name");
				String banner_link = banner_list_jsonObject
						.getString("banner_link");
				String banner_image = banner_list_jsonObject
						.getString("banner_image");

				// Set value to the Object
				bannner_list_object.setName(banner_name);
				bannner_list_object.setBanner_link(banner_link);
				bannner_list_object.setBanner_image(banner_image);
				// A new holder instance is created for each entry just to call this setter.
				bannnerListObject.setBannerList(bannner_list_object);
			}
		}

		return connect;
	}
}
