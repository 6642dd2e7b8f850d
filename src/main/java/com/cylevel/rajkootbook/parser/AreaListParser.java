/*
 * Turns an area-list JSON reply into AreaListModel objects handed to the AllAreaList holder.
 * connect calls the static removeAreaListArrays first, then reads root.area.area_list and passes
 * along one model per entry, carrying its aid and area_name. It returns false only for an empty
 * string.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllAreaList;
import com.cylevel.rajkootbook.model.AreaListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean connect = true;

		// This runs before the length check, so it happens even when result is empty and false is
		// returned.
		AllAreaList.removeAreaListArrays();

		if (result.length() < 1) {
			connect = false;
		} else {

			JSONObject mainJsonObject = new JSONObject(result);
			JSONObject apps = mainJsonObject.getJSONObject("area");

			// Getting JSON Array
			JSONArray area_list_array = apps.getJSONArray("area_list");

			for (int i = 0; i < area_list_array.length(); i++) {
				JSONObject area_list_jsonObject = area_list_array
						.getJSONObject(i);

				// Creating Object
				AreaListModel area_list_object = new AreaListModel();
				AllAreaList areaListObject = new AllAreaList();

				// Assigning value to Variable
				String aid = area_list_jsonObject.getString("aid");
				String area_name = area_list_jsonObject.getString("area_name");

				// Set value to the Object
				area_list_object.setAid(aid);
				area_list_object.setArea_name(area_name);
				areaListObject.setAreaListArrays(area_list_object);
			}
		}

		return connect;
	}
}
