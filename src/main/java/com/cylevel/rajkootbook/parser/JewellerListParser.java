/*
 * Reads a JSON reply into the two static lists of AllJewellerlList: jeweller entries come from
 * jewellers.jewellers_list and categories from category.cat_list. Both lists are cleared, then
 * filled in array order, and true is returned only after both arrays are read. An empty reply
 * returns false and leaves both lists empty. A missing key throws JSONException, and earlier
 * entries stay appended.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllJewellerlList;
import com.cylevel.rajkootbook.model.JewellersCatagoryListModel;
import com.cylevel.rajkootbook.model.JewellersListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JewellerListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean ok = false;

		// The lists are cleared before the length check, so data from an earlier call never
		// survives, even when the reply is empty.
		AllJewellerlList.removeJewellerList();
		AllJewellerlList.removeJewellerCatagoryList();
		if (result.length() >= 1) {
			JSONObject mainJsonObject = new JSONObject(result);

			// The call fails with JSONException unless jewellers is an object at the top level.
			JSONObject jewellers = mainJsonObject.getJSONObject("jewellers");

			// take the jsonarray with name jewellers_list
			JSONArray jewellers_list = jewellers
					.getJSONArray("jewellers_list");

			// Every getString in the loop throws on a missing key. A single incomplete element
			// ends the call with a partly filled list.
			for (int i = 0; i < jewellers_list.length(); i++) {

				// take the jsonobject under that array
				JSONObject school_list_jsonObject = jewellers_list
						.getJSONObject(i);

				// copy the values into a model and add it to the holder list
				JewellersListModel jewellersListModel = new JewellersListModel();
				jewellersListModel.setArea(school_list_jsonObject.getString("area"));
				jewellersListModel.setArea_name(school_list_jsonObject.getString("area_name"));
				jewellersListModel.setCategory(school_list_jsonObject.getString("category"));
				jewellersListModel.setName(school_list_jsonObject.getString("name"));
				jewellersListModel.setAddress(school_list_jsonObject.getString("address"));
				jewellersListModel.setMobile(school_list_jsonObject.getString("mobile"));
				jewellersListModel.setMobile1(school_list_jsonObject.getString("mobile1"));
				jewellersListModel.setLandline(school_list_jsonObject.getString("landline"));
				jewellersListModel.setEmail(school_list_jsonObject.getString("email"));
				jewellersListModel.setWebsite(school_list_jsonObject.getString("website"));
				jewellersListModel.setDescription(school_list_jsonObject.getString("description"));
				// Jeweller entries also carry jewellers_image, which the hospital entries do not
				// have.
				jewellersListModel.setJewellers_image(school_list_jsonObject
						.getString("jewellers_image"));
				AllJewellerlList.setJewellerList(jewellersListModel);

			}

			// // ///////////category//////////////////

			JSONObject reparsedJsonObject = new JSONObject(result);

			// category is a sibling of jewellers in the same reply and is read from a fresh parse
			// of result.
			JSONObject category = reparsedJsonObject.getJSONObject("category");

			// take the jsonarray with name cat_list
			JSONArray cat_list = category.getJSONArray("cat_list");

			for (int i = 0; i < cat_list.length(); i++) {

				// take the jsonobject under that array
				JSONObject school_category_list_jsonObject = cat_list
						.getJSONObject(i);

				// copy the values into a model and add it to the holder list
				JewellersCatagoryListModel jewellersCatagoryListModel = new JewellersCatagoryListModel();
				// cid and category_name are the only two keys read for each category.
				jewellersCatagoryListModel.setCid(school_category_list_jsonObject
						.getString("cid"));
				jewellersCatagoryListModel.setCat_name(school_category_list_jsonObject
						.getString("category_name"));
				AllJewellerlList.setJewellerCatagoryList(jewellersCatagoryListModel);

			}

			// ok is reached only when neither section threw.
			ok = true;
		}
		return ok;

	}
}
