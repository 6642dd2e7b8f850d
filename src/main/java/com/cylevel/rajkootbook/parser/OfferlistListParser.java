/*
 * Reads the offers.offers_list array of a JSON reply into OfferListModel objects and appends them
 * in order to the static list in AllOfferList. The list is cleared first. The method returns true
 * after the array is read and false for an empty reply. A missing key throws JSONException and
 * leaves the entries added so far.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllOfferList;
import com.cylevel.rajkootbook.model.OfferListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferlistListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean ok = false;

		// The list is cleared before the length check, so it is empty after any empty reply.
		AllOfferList.removeAllOfferListr();

		if (result.length() >= 1) {
			JSONObject mainJsonObject = new JSONObject(result);

			JSONObject offers = mainJsonObject.getJSONObject("offers");

			//define the jsonarray with name of offers_list
			JSONArray offers_list = offers.getJSONArray("offers_list");

			// Six string fields are read per element. If one is missing, the loop stops at that
			// element.
			for (int i = 0; i < offers_list.length(); i++) {

				//take the jsonobject under that array 
				JSONObject offer_list_jsonObject = offers_list.getJSONObject(i);

				//copy the values into a model and add it to the holder list
				OfferListModel offerListModel = new OfferListModel();
				offerListModel.setName(offer_list_jsonObject.getString("name"));
				offerListModel.setMobile(offer_list_jsonObject.getString("mobile"));
				offerListModel.setMobile1(offer_list_jsonObject.getString("mobile1"));
				offerListModel.setLandline(offer_list_jsonObject.getString("landline"));
				offerListModel.setAddress(offer_list_jsonObject.getString("address"));
				offerListModel.setPlaces_image(offer_list_jsonObject.getString("places_image"));
				AllOfferList.setAllOfferList(offerListModel);
			
			}
			ok=true;
		}
		return ok;

	}
}
