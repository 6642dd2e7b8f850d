/*
 * Parses a category JSON reply, whose root key is marriage_cat, into CategoriesList models for the
 * AllCategoriesList holder. connect calls removeCategoriesList, then reads the marriage_category
 * array and sets cid, cat_name and cat_img on one model per entry.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllCategoriesList;
import com.cylevel.rajkootbook.model.CategoriesList;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean connect = true;

		AllCategoriesList.removeCategoriesList();

		if (result.length() < 1) {
			connect = false;
		} else {

			JSONObject mainJsonObject = new JSONObject(result);
			// The wrapper key (marriage_cat) and the array key (marriage_category) differ. Both
			// must be present, or getJSONObject or getJSONArray throws JSONException.
			JSONObject apps = mainJsonObject.getJSONObject("marriage_cat");

			// Getting JSON Array
			JSONArray category_list_array = apps
					.getJSONArray("marriage_category");

			for (int i = 0; i < category_list_array.length(); i++) {
				JSONObject category_list_jsonObject = category_list_array
						.getJSONObject(i);

				// Creating Object
				CategoriesList category_list_object = new CategoriesList();
				AllCategoriesList catagoryList = new AllCategoriesList();

				// Assigning value to Variable
				String cid = category_list_jsonObject.getString("cid");
				String cat_name = category_list_jsonObject
						.getString("cat_name");
				String cat_img = category_list_jsonObject
						.getString("cat_img");

				// Set value to the Object
				category_list_object.setCid(cid);
				category_list_object.setCat_name(cat_name);
				category_list_object.setCat_img(cat_img);
				// Each model is handed over as soon as it is filled, so an exception in entry 3
				// leaves entries 0 to 2 with the holder.
				catagoryList.setCategoriesList(category_list_object);
			}
		}

		return connect;
	}
}
