/*
 * Parses a classified-ads reply that holds two root sections, classified and type, into the
 * ClassifiedAdsVector holder. connect calls both static remove methods, then fills ClassifiedModel
 * objects from classified.classified_list and TypeModel objects from type.type_list, in that
 * order. Each model goes to the holder through a setter on a fresh holder instance.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;
import android.util.Log;

import com.cylevel.rajkootbook.holder.ClassifiedAdsVector;
import com.cylevel.rajkootbook.model.ClassifiedModel;
import com.cylevel.rajkootbook.model.TypeModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassifiedAdsParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean connect = true;

		// Both remove calls come before the empty check, so they run even when false is returned.
		ClassifiedAdsVector.removeClassifiedListArrays();
		ClassifiedAdsVector.removeTypeListArrays();

		if (result.length() < 1) {
			connect = false;
		} else {

			JSONObject mainJsonObject = new JSONObject(result);
			JSONObject apps = mainJsonObject.getJSONObject("classified");

			// Getting JSON Array
			JSONArray classified_list_array = apps
					.getJSONArray("classified_list");
			// Each ad is handed over as soon as it is read. If a later entry lacks a key such as
			// post_date, the ads before it stay with the holder and the type section is never
			// reached.
			for (int i = 0; i < classified_list_array.length(); i++) {
				JSONObject classified_list_jsonObject = classified_list_array
						.getJSONObject(i);

				// Creating Object
				ClassifiedModel classified_list_object = new ClassifiedModel();
				ClassifiedAdsVector classifiedListObject = new ClassifiedAdsVector();

				// Assigning value to Variable
				String type = classified_list_jsonObject.getString("type");
				String title = classified_list_jsonObject.getString("title");
				String contact_no = classified_list_jsonObject
						.getString("contact_no");
				String description = classified_list_jsonObject
						.getString("description");
				String post_date = classified_list_jsonObject
						.getString("post_date");
				String classified_img = classified_list_jsonObject
						.getString("classified_img");

				// Set value to the Object
				classified_list_object.setType(type);
				classified_list_object.setTitle(title);
				classified_list_object.setContact_no(contact_no);
				classified_list_object.setDescription(description);
				classified_list_object.setPost_date(post_date);
				classified_list_object.setClassified_img(classified_img);
				classifiedListObject
						.setClassifiedListArrays(classified_list_object);
			}

			// This is read from the root object, not from inside classified. If the type section
			// is missing, all ads have already been handed over when getJSONObject throws.
			JSONObject apps2 = mainJsonObject.getJSONObject("type");
			Log.w("type", "" + apps2);
			// Getting JSON Array
			JSONArray type_list_array = apps2.getJSONArray("type_list");

			Log.w("type_list", "" + type_list_array);

			for (int j = 0; j < type_list_array.length(); j++) {
				JSONObject type_list_jsonObject = type_list_array
						.getJSONObject(j);

				// Logs every type entry at warning level, in addition to the whole section logged
				// above.
				Log.w("type_list_jsonObject", "" + type_list_jsonObject);

				// Creating Object
				TypeModel type_list_object = new TypeModel();

				ClassifiedAdsVector typeListObject = new ClassifiedAdsVector();

				// Assigning value to Variable
				String tid = type_list_jsonObject.getString("tid");
				String type = type_list_jsonObject.getString("type");

				// Set value to the Object
				type_list_object.setTid(tid);
				type_list_object.setType(type);

				typeListObject.setTypeListArrays(type_list_object);

			}
		}

		return connect;
	}
}
