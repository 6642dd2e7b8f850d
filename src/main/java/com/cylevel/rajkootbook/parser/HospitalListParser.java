/*
 * Reads a JSON reply into the two static lists held by AllHospitalList: hospital entries come from
 * hospitals.hospital_list and categories from category.cat_list. connect clears both lists,
 * appends one model per array element in array order, and returns true once both arrays have been
 * read. An empty reply leaves both lists empty and returns false. A missing key or malformed JSON
 * throws JSONException, and the lists keep whatever had been appended up to that point.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;
import android.util.Log;

import com.cylevel.rajkootbook.holder.AllHospitalList;
import com.cylevel.rajkootbook.model.HospitalCatagoryListModel;
import com.cylevel.rajkootbook.model.HospitalListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HospitalListParser {

	/**
	 * result must not be null, because length() is called on it before any other check.
	 */
	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean ok = false;
		// Both lists are cleared before the length check, so a call with an empty reply still
		// removes the data from any earlier call.
		AllHospitalList.removeHospitalList();
		AllHospitalList.removeHospitalCatagoryList();
		if (result.length() >= 1) {
			JSONObject mainJsonObject = new JSONObject(result);

			// getJSONObject throws JSONException when the key is absent or is not an object, so a
			// reply without this top-level section fails the whole call.
			JSONObject hospitals = mainJsonObject.getJSONObject("hospitals");

			// take the jsonarray with name hospital_list
			JSONArray hospital_list = hospitals
					.getJSONArray("hospital_list");

			// Each field below is read with getString, which throws on a missing key. One
			// incomplete entry therefore stops the loop and leaves the earlier entries in the
			// list.
			for (int i = 0; i < hospital_list.length(); i++) {

				// take the jsonobject under that array
				JSONObject school_list_jsonObject = hospital_list
						.getJSONObject(i);

				// copy the values into a model and add it to the holder list
				HospitalListModel hospitalListModel = new HospitalListModel();
				hospitalListModel.setArea(school_list_jsonObject.getString("area"));
				hospitalListModel.setArea_name(school_list_jsonObject.getString("area_name"));
				hospitalListModel.setCategory(school_list_jsonObject.getString("category"));
				hospitalListModel.setName(school_list_jsonObject.getString("name"));
				hospitalListModel.setAddress(school_list_jsonObject.getString("address"));
				hospitalListModel.setMobile(school_list_jsonObject.getString("mobile"));
				hospitalListModel.setMobile1(school_list_jsonObject.getString("mobile1"));
				hospitalListModel.setLandline(school_list_jsonObject.getString("landline"));
				hospitalListModel.setEmail(school_list_jsonObject.getString("email"));
				hospitalListModel.setWebsite(school_list_jsonObject.getString("website"));
				hospitalListModel.setDescription(school_list_jsonObject.getString("description"));
				AllHospitalList.setHospitalList(hospitalListModel);

			}

			// // ///////////category//////////////////

			JSONObject reparsedJsonObject = new JSONObject(result);

			// The category section sits beside hospitals at the top level, for example
			// {"hospitals":{...},"category":{...}}, and is read here from a second parse of the
			// same string.
			JSONObject category = reparsedJsonObject.getJSONObject("category");
			Log.w("category", "" + category);

			// take the jsonarray with name cat_list
			JSONArray category_list = category
					.getJSONArray("cat_list");
			Log.w("cat_list", "" + category_list);

			for (int i = 0; i < category_list.length(); i++) {

				// take the jsonobject under that array
				JSONObject school_category_list_jsonObject = category_list
						.getJSONObject(i);
				Log.w("Hospital_category_list_jsonObject", ""
						+ school_category_list_jsonObject);

				// copy the values into a model and add it to the holder list
				HospitalCatagoryListModel hospitalCatagoryListModel = new HospitalCatagoryListModel();
				// A category entry carries the keys cid and category_name. The second value is
				// stored through setCat_name.
				hospitalCatagoryListModel.setCid(school_category_list_jsonObject
						.getString("cid"));
				hospitalCatagoryListModel.setCat_name(school_category_list_jsonObject
						.getString("category_name"));
				AllHospitalList.sethospitalCatagoryList(hospitalCatagoryListModel);

			}

			// ok is set only after both loops finish without an exception.
			ok = true;
		}
		return ok;

	}
}
