/*
 * Parses a JSON reply string into school and school-category models and hands each one to
 * AllSchoolList. The static connect method clears both holder lists, then fills schools from
 * "school"."school_list" and after that categories from "category"."category_list". It returns
 * false only for an empty string, and a malformed or incomplete reply throws JSONException partway
 * through filling.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;
import android.util.Log;

import com.cylevel.rajkootbook.holder.AllSchoolList;
import com.cylevel.rajkootbook.model.SchoolCatagoryListModel;
import com.cylevel.rajkootbook.model.SchoolListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolListParser {

	public static boolean connect(Context con, String result) throws JSONException, IOException {
		// Clearing comes before the length check, so an empty result leaves both lists cleared and
		// returns false.
		AllSchoolList.removeSchoolList();
		AllSchoolList.removeSchoolCatagoryList();
		if (result.length() < 1) {
			return false;
		} else {
			// A reply lacking the "school" object, for example "{}", throws here with both lists
			// already emptied.
			JSONArray school_list = new JSONObject(result).getJSONObject("school").getJSONArray("school_list");
			for (int i = 0; i < school_list.length(); i++) {
				JSONObject school_list_jsonObject = school_list.getJSONObject(i);

				SchoolListModel schoolListModel = new SchoolListModel();
				AllSchoolList allSchoolList = new AllSchoolList();

				// All keys are required, and a missing one throws and leaves the category list
				// unfilled.
				schoolListModel.setArea(school_list_jsonObject.getString("area"));
				schoolListModel.setArea_name(school_list_jsonObject.getString("area_name"));
				schoolListModel.setMedium(school_list_jsonObject.getString("medium"));
				schoolListModel.setName(school_list_jsonObject.getString("name"));
				schoolListModel.setAddress(school_list_jsonObject.getString("address"));
				schoolListModel.setMobile(school_list_jsonObject.getString("mobile"));
				schoolListModel.setLandline(school_list_jsonObject.getString("landline"));
				schoolListModel.setEmail(school_list_jsonObject.getString("email"));
				schoolListModel.setWebsite(school_list_jsonObject.getString("website"));
				schoolListModel.setDescription(school_list_jsonObject.getString("description"));
				allSchoolList.setSchoolList(schoolListModel);
			}
			// The reply is parsed again to reach the top-level "category" object, which sits
			// beside "school". Empty arrays in either part still return true.
			JSONObject categorys=new JSONObject(result).getJSONObject("category");
			Log.w("category", ""+categorys);
			JSONArray category_list = categorys.getJSONArray("category_list");
			Log.w("category_list", ""+category_list);
			for (int i = 0; i < category_list.length(); i++) {
				JSONObject school_category_list_jsonObject = category_list.getJSONObject(i);
				Log.w("school_category_list_jsonObject", ""+school_category_list_jsonObject);
				SchoolCatagoryListModel schoolCatagoryListModel = new SchoolCatagoryListModel();
				AllSchoolList allSchoolList = new AllSchoolList();

				schoolCatagoryListModel.setCid(school_category_list_jsonObject.getString("cid"));
				// The category name comes from the "cat_name" key, and cid is kept as text.
				schoolCatagoryListModel.setCat_name(school_category_list_jsonObject.getString("cat_name"));
				allSchoolList.setSchoolCatagoryList(schoolCatagoryListModel);
			}
			return true;
		}
	}
}
