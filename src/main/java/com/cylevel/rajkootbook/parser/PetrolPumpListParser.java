/*
 * Reads the petrolpump.petrolpump_list array of a JSON reply into PetrolPumpModel objects and
 * appends them, in array order, to the static list in AllPetrolPumpList. The section, the array
 * and each element are also written to the log at warning level. The list is cleared first. The
 * method returns true once the array is read and false for an empty reply. A missing key throws
 * JSONException after earlier entries have been added.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;
import android.util.Log;

import com.cylevel.rajkootbook.holder.AllPetrolPumpList;
import com.cylevel.rajkootbook.model.PetrolPumpModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PetrolPumpListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean ok = false;
		// The list is cleared before the length check, so an empty reply still removes the earlier
		// data.
		AllPetrolPumpList.removeallPetrolPumpList();
		if (result.length() >= 1) {
			JSONObject mainJsonObject = new JSONObject(result);

			JSONObject petrolpump = mainJsonObject.getJSONObject("petrolpump");
			// The whole object is logged under its key name. The array and each element are logged
			// the same way below.
			Log.w("petrolpump", "" + petrolpump);

			//define the jsonarray with name of petrolpump_list
			JSONArray petrolpump_list = petrolpump
					.getJSONArray("petrolpump_list");
			Log.w("petrolpump_list", "" + petrolpump_list);

			for (int i = 0; i < petrolpump_list.length(); i++) {

				// take the jsonobject under that array
				JSONObject petrolpump_list_jsonObject = petrolpump_list
						.getJSONObject(i);
				 Log.w("petrolpump_list_jsonObject", ""
						+ petrolpump_list_jsonObject);

				// copy the values into a model and add it to the holder list
				PetrolPumpModel petrolPumpModel = new PetrolPumpModel();
				// Ten keys are read with getString, including petrol, diesal and cng. Any key that
				// is absent throws.
				petrolPumpModel.setPetrol_pump_id(petrolpump_list_jsonObject
						.getString("petrol_pump_id"));
				petrolPumpModel.setName(petrolpump_list_jsonObject.getString("name"));
				petrolPumpModel.setPetrol_image(petrolpump_list_jsonObject
						.getString("petrol_image"));
				petrolPumpModel.setArea(petrolpump_list_jsonObject
						.getString("area"));
				petrolPumpModel.setPetrol_pump_name(petrolpump_list_jsonObject
						.getString("petrol_pump_name"));
				petrolPumpModel.setAddress(petrolpump_list_jsonObject.getString("address"));
				petrolPumpModel.setContact_no(petrolpump_list_jsonObject
						.getString("contact_no"));
				petrolPumpModel.setPetrol(petrolpump_list_jsonObject.getString("petrol"));
				petrolPumpModel.setDiesal(petrolpump_list_jsonObject.getString("diesal"));
				petrolPumpModel.setCng(petrolpump_list_jsonObject.getString("cng"));
				AllPetrolPumpList.setallPetrolPumpList(petrolPumpModel);

			}
			// An empty petrolpump_list array still returns true.
			ok=true;
		}
		return ok;

	}
}
