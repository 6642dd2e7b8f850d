/*
 * Parses a JSON reply into travel agent and travel category models for AllTravellList. The static
 * connect method clears both lists, fills agents from "travel_agent"."travelagent_list", then
 * fills categories from "category"."category_list". It returns false only for an empty string, and
 * any missing key throws JSONException.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllTravellList;
import com.cylevel.rajkootbook.model.TravelCatagoryListModel;
import com.cylevel.rajkootbook.model.TravelListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TravelListParser {

	public static boolean connect(Context con, String result) throws JSONException, IOException {
		// Both lists are emptied before the length check, so an empty result leaves them cleared.
		AllTravellList.removeTravelList();
		AllTravellList.removeTravelCatagoryList();
		if (result.length() < 1) {
			return false;
		} else {
			// The object key "travel_agent" and the array key "travelagent_list" are spelled
			// differently. A mismatch throws here.
			JSONArray travelagent_list = new JSONObject(result).getJSONObject("travel_agent").getJSONArray("travelagent_list");
			for (int i = 0; i < travelagent_list.length(); i++) {
				JSONObject school_list_jsonObject = travelagent_list.getJSONObject(i);

				TravelListModel travelListModel = new TravelListModel();
				AllTravellList allTravellList = new AllTravellList();

				travelListModel.setArea(school_list_jsonObject.getString("area"));
				travelListModel.setArea_name(school_list_jsonObject.getString("area_name"));
				travelListModel.setCategory(school_list_jsonObject.getString("category"));
				travelListModel.setName(school_list_jsonObject.getString("name"));
				travelListModel.setAddress(school_list_jsonObject.getString("address"));
				travelListModel.setMobile(school_list_jsonObject.getString("mobile"));
				travelListModel.setMobile1(school_list_jsonObject.getString("mobile1"));
				travelListModel.setLandline(school_list_jsonObject.getString("landline"));
				travelListModel.setEmail(school_list_jsonObject.getString("email"));
				travelListModel.setWebsite(school_list_jsonObject.getString("website"));
				travelListModel.setDescription(school_list_jsonObject.getString("description"));
				allTravellList.setTravelList(travelListModel);
			}
			// The reply is parsed again, and this runs only if every agent entry was read without
			// a missing key.
			JSONArray category_list = new JSONObject(result).getJSONObject("category").getJSONArray("category_list");
			for (int i = 0; i < category_list.length(); i++) {
				JSONObject school_category_list_jsonObject = category_list.getJSONObject(i);

				TravelCatagoryListModel travelCatagoryListModel = new TravelCatagoryListModel();
				AllTravellList allTravellList = new AllTravellList();

				travelCatagoryListModel.setCid(school_category_list_jsonObject.getString("cid"));
				// The category name is read from "category_name".
				travelCatagoryListModel.setCat_name(school_category_list_jsonObject.getString("category_name"));
				allTravellList.setTravelCatagoryList(travelCatagoryListModel);
			}
			return true;
		}
	}
}
