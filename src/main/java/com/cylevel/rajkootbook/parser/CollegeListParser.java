/*
 * Parses a college directory reply with two root sections, college and category, into the
 * AllCollegeList holder. connect calls removeCollegeList and removeCollegeCatagoryList, then
 * builds a CollegeListModel from each college_list entry and a CollegeCatagoryListModel from each
 * category_list entry. Colleges are processed before categories, so a failure in the category part
 * leaves the colleges already handed over.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;
import android.util.Log;

import com.cylevel.rajkootbook.holder.AllCollegeList;
import com.cylevel.rajkootbook.model.CollegeCatagoryListModel;
import com.cylevel.rajkootbook.model.CollegeListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollegeListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean connect = true;

		AllCollegeList.removeCollegeList();

		AllCollegeList.removeCollegeCatagoryList();

		if (result.length() < 1) {
			connect = false;
		} else {

			JSONObject mainJsonObject = new JSONObject(result);
			JSONObject college = mainJsonObject.getJSONObject("college");

			// Getting JSON Array
			JSONArray college_list_array = college.getJSONArray("college_list");

			for (int i = 0; i < college_list_array.length(); i++) {
				JSONObject college_list_jsonObject = college_list_array
						.getJSONObject(i);

				// Creating Object
				CollegeListModel college_list_object = new CollegeListModel();
				AllCollegeList collegeListObject = new AllCollegeList();

				// Set value to the Object
				college_list_object.setArea(college_list_jsonObject
						.getString("area"));
				college_list_object.setArea_name(college_list_jsonObject
						.getString("area_name"));
				college_list_object.setCategory(college_list_jsonObject
						.getString("category"));
				college_list_object.setName(college_list_jsonObject
						.getString("name"));
				college_list_object.setAddress(college_list_jsonObject
						.getString("address"));
				college_list_object.setMobile(college_list_jsonObject
						.getString("mobile"));
				college_list_object.setLandline(college_list_jsonObject
						.getString("landline"));
				college_list_object.setEmail(college_list_jsonObject
						.getString("email"));
				college_list_object.setWebsite(college_list_jsonObject
						.getString("website"));
				college_list_object.setDescription(college_list_jsonObject
						.getString("description"));

				collegeListObject.setCollegeList(college_list_object);

			}

			// This parses the whole result string a second time. category is then read from this
			// new root, which holds the same data as mainJsonObject.
			JSONObject apps2 = new JSONObject(result);
			JSONObject category = apps2.getJSONObject("category");
			Log.w("category", "" + category);
			// Getting JSON Array
			JSONArray category_list_array = category.getJSONArray("category_list");

			Log.w("category_list", "" + category_list_array);

			for (int j = 0; j < category_list_array.length(); j++) {
				JSONObject category_list_jsonObject = category_list_array
						.getJSONObject(j);

				// Each category entry is logged at warning level under the
				// College_category_list_jsonObject tag.
				Log.w("College_category_list_jsonObject", ""
						+ category_list_jsonObject);

				// Creating Object
				CollegeCatagoryListModel category_list_object = new CollegeCatagoryListModel();

				AllCollegeList categoryListObject = new AllCollegeList();

				// Assigning value to Variable
				String cid = category_list_jsonObject.getString("cid");
				String cat_name = category_list_jsonObject.getString("cat_name");

				// Set value to the Object
				category_list_object.setCid(cid);
				category_list_object.setCat_name(cat_name);

				// An empty category_list leaves only the colleges handed over, and connect still
				// returns true.
				categoryListObject.setCollegeCatagoryList(category_list_object);

			}
		}
		return connect;
	}
}
