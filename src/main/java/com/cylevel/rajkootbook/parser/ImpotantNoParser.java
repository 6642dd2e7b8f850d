package com.cylevel.rajkootbook.parser;

import android.content.Context;
import android.util.Log;

import com.cylevel.rajkootbook.holder.ImportantNoVector;
import com.cylevel.rajkootbook.model.ImportantCategoryModel;
import com.cylevel.rajkootbook.model.ImportantNoModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses important numbers and their categories into ImportantNoVector.
 */
public class ImpotantNoParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean ok = false;

		// Both lists are cleared up front, so an empty result leaves them empty and returns false.
		ImportantNoVector.removeImportantNoListArrays();
		ImportantNoVector.removeImportantCategoryListArrays();

		if (result.length() >= 1) {

			JSONObject mainJsonObject = new JSONObject(result);

			// Expected shape:
			// {"important_no":{"important_no_list":[...]},"category":{"category_list":[...]}}.
			JSONObject importantNo = mainJsonObject.getJSONObject("important_no");

			// take the jsonarray with name important_no_list
			JSONArray important_no_list = importantNo
					.getJSONArray("important_no_list");

			for (int i = 0; i < important_no_list.length(); i++) {

				// take the jsonobject under that array
				JSONObject importantNo_list_jsonObject = important_no_list
						.getJSONObject(i);

				// copy the values into a model and add it to the holder list
				ImportantNoModel importantNoModel = new ImportantNoModel();
				// Any missing key throws JSONException, ending the parse with earlier numbers
				// already stored.
				importantNoModel.setCategory(importantNo_list_jsonObject
						.getString("category"));
				importantNoModel.setName(importantNo_list_jsonObject.getString("name"));
				importantNoModel.setContact_no(importantNo_list_jsonObject
						.getString("contact_no"));
				ImportantNoVector.setImpotantNoListArrays(importantNoModel);

			}

			// // ///////////category//////////////////

			JSONObject reparsedJsonObject = new JSONObject(result);

			// Categories come from a second parse of the same string and are filled only after all
			// numbers succeed.
			JSONObject category = reparsedJsonObject.getJSONObject("category");
			Log.w("category", "" + category);

			// take the jsonarray with name category_list
			JSONArray category_list = category
					.getJSONArray("category_list");
			Log.w("category_list", "" + category_list);

			for (int i = 0; i < category_list.length(); i++) {

				// take the jsonobject under that array
				JSONObject important_category_list_jsonObject = category_list
						.getJSONObject(i);
				Log.w("important_category_list_jsonObject", ""
						+ important_category_list_jsonObject);

				// copy the values into a model and add it to the holder list
				ImportantCategoryModel importantCategoryModel = new ImportantCategoryModel();
				// Category entries carry "cid" and "category", not the "cat_list"/"category_name"
				// shape used by the hospital and jeweller replies.
				importantCategoryModel.setCid(important_category_list_jsonObject
						.getString("cid"));
				importantCategoryModel.setCategory(important_category_list_jsonObject
						.getString("category"));
				ImportantNoVector.setImportantCategoryeListArrays(importantCategoryModel);

			}

			ok = true;
		}
		return ok;

	}
}
