package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllLocationAlert;
import com.cylevel.rajkootbook.model.LocationAlertList;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads only the name and address of each entry into AllLocationAlert.
 */
public class LocationAlertListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean ok = false;

		// The list is cleared before the empty check, so an empty result leaves it empty and
		// returns false.
		AllLocationAlert.removeAllLocationAlertList();
		if (result.length() >= 1) {
			JSONObject mainJsonObject = new JSONObject(result);

			// Expects the same {"company":{"company_list":[...]}} shape as the marriage company
			// reply.
			JSONObject company = mainJsonObject.getJSONObject("company");

			//define the jsonarray with name of company_list
			JSONArray company_list = company.getJSONArray("company_list");

			for (int i = 0; i < company_list.length(); i++) {

				//take the jsonobject under that array
				JSONObject location_list_jsonObject = company_list.getJSONObject(i);

				//copy the values into a model and add it to the holder list
				LocationAlertList locationAlertList = new LocationAlertList();
				// A missing "name" or "address" throws JSONException after earlier entries are
				// stored.
				locationAlertList.setName(location_list_jsonObject.getString("name"));
				locationAlertList.setAddress(location_list_jsonObject.getString("address"));
				AllLocationAlert.setAllLocationAlertList(locationAlertList);
			
			}
			ok=true;
		}
		return ok;

	}
}
