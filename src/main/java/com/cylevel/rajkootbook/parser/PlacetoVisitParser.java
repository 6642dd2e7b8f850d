/*
 * Reads the places.places_list array of a JSON reply into PlacetoVisit objects and appends them,
 * in array order, to the static list in AllPlacetoVisit. The list is cleared on every call. The
 * method returns true after every element is read and false for an empty reply. A missing key
 * throws JSONException, and the entries appended before it remain.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllPlacetoVisit;
import com.cylevel.rajkootbook.model.PlacetoVisit;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlacetoVisitParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean ok = false;
		// The list is cleared before the length check, so an empty reply also leaves it empty.
		AllPlacetoVisit.removeAllPlacetoVisit();
		if (result.length() >= 1) {
			JSONObject mainJsonObject = new JSONObject(result);

			JSONObject places = mainJsonObject.getJSONObject("places");

			// take the jsonarray with name places_list
			JSONArray places_list_array = places
					.getJSONArray("places_list");

			// Each element must carry all ten keys read below. The first absent key ends the call.
			for (int i = 0; i < places_list_array.length(); i++) {

				// take the jsonobject under that array
				JSONObject places_listjsonObject = places_list_array
						.getJSONObject(i);

				// copy the values into a model and add it to the holder list
				PlacetoVisit placetoVisit = new PlacetoVisit();
				// The setters do not depend on one another, so the order in which fields are read
				// does not change the stored model.
				placetoVisit.setAddress(places_listjsonObject.getString("address"));
				placetoVisit.setArea(places_listjsonObject.getString("area"));
				placetoVisit.setContact_no(places_listjsonObject.getString("contact_no"));
				placetoVisit.setContact_no1(places_listjsonObject.getString("contact_no1"));
				placetoVisit.setEmail(places_listjsonObject.getString("email"));
				placetoVisit.setEntry_fee(places_listjsonObject.getString("entry_fee"));
				placetoVisit.setPlace_name(places_listjsonObject.getString("place_name"));
				placetoVisit.setPlaces_image(places_listjsonObject.getString("places_image"));
				placetoVisit.setTiming(places_listjsonObject.getString("timing"));
				placetoVisit.setWebsite(places_listjsonObject.getString("website"));
				AllPlacetoVisit.setPlacetoVisit(placetoVisit);

			}
			// An empty places_list array adds nothing and still returns true.
			ok = true;
		}
		return ok;

	}
}
