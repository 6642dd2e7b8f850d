/*
 * Parses a JSON reply into ShoppingCenterListModel objects, one per entry of
 * "shoppingcenter"."shoppingcenter_list", and gives each to a new AllShoppingCenterList after the
 * old list is cleared. It returns false only on an empty string, and other bad input throws
 * JSONException.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllShoppingCenterList;
import com.cylevel.rajkootbook.model.ShoppingCenterListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCenterListParser {

	public static boolean connect(Context con, String result) throws JSONException, IOException {
		// Clearing before the length check means an empty result still leaves the list empty.
		AllShoppingCenterList.removeShoppingCenterList();
		if (result.length() < 1) {
			return false;
		} else {
			JSONArray shoppingcenter_list = new JSONObject(result).getJSONObject("shoppingcenter").getJSONArray("shoppingcenter_list");
			for (int i = 0; i < shoppingcenter_list.length(); i++) {
				JSONObject shoppingcenter_list_jsonObject = shoppingcenter_list.getJSONObject(i);

				ShoppingCenterListModel shoppingCenterListModel = new ShoppingCenterListModel();
				AllShoppingCenterList allShoppingCenterList = new AllShoppingCenterList();

				// Each key is required. A missing key in the fifth entry throws after four entries
				// have been stored.
				shoppingCenterListModel.setArea(shoppingcenter_list_jsonObject.getString("area"));
				shoppingCenterListModel.setArea_name(shoppingcenter_list_jsonObject.getString("area_name"));
				shoppingCenterListModel.setName(shoppingcenter_list_jsonObject.getString("name"));
				shoppingCenterListModel.setAddress(shoppingcenter_list_jsonObject.getString("address"));
				shoppingCenterListModel.setMobile(shoppingcenter_list_jsonObject.getString("mobile"));
				shoppingCenterListModel.setMobile1(shoppingcenter_list_jsonObject.getString("mobile1"));
				shoppingCenterListModel.setLandline(shoppingcenter_list_jsonObject.getString("landline"));
				shoppingCenterListModel.setEmail(shoppingcenter_list_jsonObject.getString("email"));
				shoppingCenterListModel.setWebsite(shoppingcenter_list_jsonObject.getString("website"));
				shoppingCenterListModel.setDescription(shoppingcenter_list_jsonObject.getString("description"));
				allShoppingCenterList.setShoppingCenterList(shoppingCenterListModel);
			}
			return true;
		}
	}
}
