/*
 * Reads the hotels.hotel_list array of a JSON reply into HotelListModel objects and appends them,
 * in array order, to the static list in AllHotelList. The list is cleared first. The method
 * returns true after every element is read and false for an empty reply. A missing key throws
 * JSONException, and the entries added before it stay in place.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllHotelList;
import com.cylevel.rajkootbook.model.HotelListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean ok = false;
		// The list is cleared before the length check, so an empty reply still leaves it empty.
		AllHotelList.removeHotelList();
		if (result.length() >= 1) {
			JSONObject mainJsonObject = new JSONObject(result);

			JSONObject hotels = mainJsonObject.getJSONObject("hotels");

			//define the jsonarray with name of hotel_list
			JSONArray hotel_list = hotels.getJSONArray("hotel_list");

			// An empty hotel_list array adds nothing and still returns true.
			for (int i = 0; i < hotel_list.length(); i++) {

				//take the jsonobject under that array
				JSONObject hotel_list_jsonObject = hotel_list.getJSONObject(i);

				//copy the values into a model and add it to the holder list
				HotelListModel hotelListModel = new HotelListModel();
				hotelListModel.setArea(hotel_list_jsonObject.getString("area"));
				hotelListModel.setArea_name(hotel_list_jsonObject.getString("area_name"));
				hotelListModel.setName(hotel_list_jsonObject.getString("name"));
				hotelListModel.setAddress(hotel_list_jsonObject.getString("address"));
				hotelListModel.setMobile(hotel_list_jsonObject.getString("mobile"));
				hotelListModel.setLandline(hotel_list_jsonObject.getString("landline"));
				hotelListModel.setEmail(hotel_list_jsonObject.getString("email"));
				hotelListModel.setWebsite(hotel_list_jsonObject.getString("website"));
				hotelListModel.setDescription(hotel_list_jsonObject.getString("description"));
				// hotel_image is stored exactly as the string from the reply.
				hotelListModel.setHotel_image(hotel_list_jsonObject.getString("hotel_image"));
				AllHotelList.setHotelList(hotelListModel);
			
			}
			ok=true;
		}
		return ok;

	}
}
