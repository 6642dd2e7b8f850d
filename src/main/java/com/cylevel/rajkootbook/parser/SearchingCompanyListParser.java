/*
 * Parses a JSON search reply into SearchingCompanyListModel objects, one per entry of
 * "company"."company_list", and passes each to a new SearchingAllCompanyListVector. The old
 * company list is cleared first. It returns false only for an empty string, and malformed input
 * throws JSONException.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.SearchingAllCompanyListVector;
import com.cylevel.rajkootbook.model.SearchingCompanyListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchingCompanyListParser {

	public static boolean connect(Context con, String result) throws JSONException, IOException {
		// The clear runs before the length check, so even an empty result discards the previous
		// search results.
		SearchingAllCompanyListVector.removeCompanyList();
		if (result.length() < 1) {
			return false;
		} else {

			// "{}" or a reply without "company_list" throws here. An empty array clears the list
			// and returns true.
			JSONArray company_list = new JSONObject(result).getJSONObject("company").getJSONArray("company_list");
			for (int i = 0; i < company_list.length(); i++) {
				JSONObject company_list_jsonObject = company_list.getJSONObject(i);

				SearchingCompanyListModel company_list_array = new SearchingCompanyListModel();
				SearchingAllCompanyListVector searchingAllCompanyListVector = new SearchingAllCompanyListVector();

				// All fourteen keys must be present. getString also coerces numbers to text, so an
				// id of 42 is stored as "42".
				company_list_array.setPlan(company_list_jsonObject.getString("plan"));
				company_list_array.setAid(company_list_jsonObject.getString("aid"));
				company_list_array.setCid(company_list_jsonObject.getString("cid"));
				company_list_array.setCompany_id(company_list_jsonObject.getString("company_id"));
				company_list_array.setCompany_name(company_list_jsonObject.getString("company_name"));
				company_list_array.setAddress(company_list_jsonObject.getString("address"));
				company_list_array.setMobile1(company_list_jsonObject.getString("mobile1"));
				company_list_array.setMobile2(company_list_jsonObject.getString("mobile2"));
				company_list_array.setLandline(company_list_jsonObject.getString("landline"));
				company_list_array.setEmail(company_list_jsonObject.getString("email"));
				company_list_array.setWebsite(company_list_jsonObject.getString("website"));
				company_list_array.setArea_name(company_list_jsonObject.getString("area_name"));
				company_list_array.setKeyword(company_list_jsonObject.getString("keyword"));
				company_list_array.setCat_name(company_list_jsonObject.getString("cat_name"));
				searchingAllCompanyListVector.setCompanyList(company_list_array);
			}
			return true;
		}
	}
}
