/*
 * Parses a JSON reply string into restaurant and cuisine models and hands each one to
 * AllResturentList. The static connect method first clears both holder lists, then fills the
 * restaurant list from "restaurant"."restaurant_list" and after that the cuisine list from
 * "cuisines"."cuisines_list". It returns false only for an empty string, and a malformed or
 * incomplete reply throws JSONException.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;
import android.util.Log;

import com.cylevel.rajkootbook.holder.AllResturentList;
import com.cylevel.rajkootbook.model.ResturentCatagoryListModel;
import com.cylevel.rajkootbook.model.ResturentListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResturentListParser {

	/**
	 * Both lists are cleared before the length check, so an empty result still leaves them cleared
	 * as it returns false.
	 */
	public static boolean connect(Context con, String result) throws JSONException, IOException {
		AllResturentList.removeResturentList();
		AllResturentList.removeResturentCatagoryList();
		if (result.length() < 1) {
			return false;
		} else {
			// A reply such as "{}" throws here, after the clears, so both lists stay empty.
			JSONArray restaurant_list = new JSONObject(result).getJSONObject("restaurant").getJSONArray("restaurant_list");
			for (int i = 0; i < restaurant_list.length(); i++) {
				JSONObject school_list_jsonObject = restaurant_list.getJSONObject(i);

				ResturentListModel resturentListModel = new ResturentListModel();
				AllResturentList allResturentList = new AllResturentList();

				// Every key is required. A missing key at index 3 throws and leaves entries 0 to 2
				// stored, and the cuisine loop never runs.
				resturentListModel.setArea(school_list_jsonObject.getString("area"));
				resturentListModel.setArea_name(school_list_jsonObject.getString("area_name"));
				resturentListModel.setCuisines(school_list_jsonObject.getString("cuisines"));
				resturentListModel.setName(school_list_jsonObject.getString("name"));
				resturentListModel.setAddress(school_list_jsonObject.getString("address"));
				resturentListModel.setMobile(school_list_jsonObject.getString("mobile"));
				resturentListModel.setMobile1(school_list_jsonObject.getString("mobile1"));
				resturentListModel.setLandline(school_list_jsonObject.getString("landline"));
				resturentListModel.setEmail(school_list_jsonObject.getString("email"));
				resturentListModel.setWebsite(school_list_jsonObject.getString("website"));
				resturentListModel.setDescription(school_list_jsonObject.getString("description"));
				allResturentList.setResturentList(resturentListModel);
			}
			
			// The reply is parsed a second time to reach the "cuisines" object. An empty
			// "cuisines_list" still returns true.
			JSONObject cuisines=new JSONObject(result).getJSONObject("cuisines");
			Log.w("cuisines", ""+cuisines);
			JSONArray cuisines_list = cuisines.getJSONArray("cuisines_list");
			Log.w("cuisines", ""+cuisines_list);
			
			for (int i = 0; i < cuisines_list.length(); i++) {
				JSONObject school_category_list_jsonObject = cuisines_list.getJSONObject(i);
				Log.w("Hospital_category_list_jsonObject", ""+school_category_list_jsonObject);
				ResturentCatagoryListModel resturentCatagoryListModel = new ResturentCatagoryListModel();
				AllResturentList allResturentList = new AllResturentList();

				resturentCatagoryListModel.setCid(school_category_list_jsonObject.getString("cid"));
				// The category name is read from the "cuisines_name" key.
				resturentCatagoryListModel.setCat_name(school_category_list_jsonObject.getString("cuisines_name"));
				allResturentList.setresturentCatagoryList(resturentCatagoryListModel);
			}
			return true;
		}
	}
}
