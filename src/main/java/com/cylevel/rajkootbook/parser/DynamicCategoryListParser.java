/*
 * Parses a category reply into DynamicCategoryListModel objects for the AllDynamicCategoriesList
 * holder. connect calls removeDynamicCategoriesList first, then reads root.category.category_list
 * and copies cid and cat_name into one model per entry, in array order.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllDynamicCategoriesList;
import com.cylevel.rajkootbook.model.DynamicCategoryListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicCategoryListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean connect = true;

		AllDynamicCategoriesList.removeDynamicCategoriesList();

		// Only an empty string returns false. A null result throws NullPointerException on
		// length(), and bad JSON throws JSONException.
		if (result.length() < 1) {
			connect = false;
		} else {

			JSONObject mainJsonObject = new JSONObject(result);
			JSONObject apps = mainJsonObject.getJSONObject("category");

			// Getting JSON Array
			JSONArray category_list_array = apps.getJSONArray("category_list");

			for (int i = 0; i < category_list_array.length(); i++) {
				JSONObject category_list_jsonObject = category_list_array
						.getJSONObject(i);

				// Creating Object
				DynamicCategoryListModel category_list_object = new DynamicCategoryListModel();
				AllDynamicCategoriesList catagoryList1 = new AllDynamicCategoriesList();

				// Assigning value to Variable
				String cid = category_list_jsonObject.getString("cid");
				String cat_name = category_list_jsonObject
						.getString("cat_name");

				// Set value to the Object
				category_list_object.setCid(cid);
				category_list_object.setCat_name(cat_name);
				// Models are handed over one per entry, so if a later entry lacks cat_name, the
				// earlier ones stay with the holder when the exception propagates.
				catagoryList1.setDynamicCategoriesList(category_list_object);

			}
		}

		return connect;
	}
}
