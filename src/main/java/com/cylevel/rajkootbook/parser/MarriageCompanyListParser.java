/*
 * Reads the company.company_list array of a JSON reply into MarriageCompanyListModel objects and
 * appends them, in array order, to the static list in AllMarriageCompanyVector. The list is
 * cleared on every call. The method returns true once all elements are read and false when the
 * reply is empty. A missing key throws JSONException, and the entries added so far stay in place.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllMarriageCompanyVector;
import com.cylevel.rajkootbook.model.MarriageCompanyListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarriageCompanyListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean ok = false;
		// The list is cleared before the length check, so an empty reply still empties the list.
		AllMarriageCompanyVector.removemarriageCompanyListArrays();
		if (result.length() >= 1) {
			// parse json string
			JSONObject mainJsonObject = new JSONObject(result);

			// The top-level key here is company, not a name tied to this list.
			JSONObject company = mainJsonObject.getJSONObject("company");

			//define the jsonarray with name of company_list
			JSONArray company_list = company.getJSONArray("company_list");

			for (int i = 0; i < company_list.length(); i++) {

				//take the jsonobject under that array 
				JSONObject company_list_jsonObject = company_list.getJSONObject(i);

				//copy the values into a model and add it to the holder list
				MarriageCompanyListModel company_list_array = new MarriageCompanyListModel();
				// All thirteen fields, company_id, aid and cid included, are read as strings. A
				// missing key throws.
				company_list_array.setCompany_id(company_list_jsonObject.getString("company_id"));
				company_list_array.setPlan(company_list_jsonObject.getString("plan"));
				company_list_array.setAid(company_list_jsonObject.getString("aid"));
				company_list_array.setCid(company_list_jsonObject.getString("cid"));
				company_list_array.setArea_name(company_list_jsonObject.getString("area_name"));
				company_list_array.setCat_name(company_list_jsonObject.getString("cat_name"));
				company_list_array.setCompany_name(company_list_jsonObject.getString("company_name"));
				company_list_array.setAddress(company_list_jsonObject.getString("address"));
				company_list_array.setMobile1(company_list_jsonObject.getString("mobile1"));
				company_list_array.setMobile2(company_list_jsonObject.getString("mobile2"));
				company_list_array.setLandline(company_list_jsonObject.getString("landline"));
				company_list_array.setEmail(company_list_jsonObject.getString("email"));
				company_list_array.setWebsite(company_list_jsonObject.getString("website"));
				AllMarriageCompanyVector.setmarriageCompanyListArrays(company_list_array);
			
			}
			// An empty company_list array still yields true with an empty list.
			ok=true;
		}
		return ok;

	}
}
