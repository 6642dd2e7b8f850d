/*
 * Parses a company reply into DynamicCompanyListModel objects for the AllDynamicCompanyList
 * holder. connect calls removeDynamicCompanyList, then reads root.company.company_list and copies
 * thirteen fields per entry into a model: ids, plan, area and category names, and contact details.
 * Unlike CompanyListParser, it reads no area or category sections and no about_company,
 * keyword_list or company_image keys.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllDynamicCompanyList;
import com.cylevel.rajkootbook.model.DynamicCompanyListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicCompanyListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		// This starts true and stays true for any non-empty reply that parses; an empty string is
		// the only false case.
		boolean connect = true;

		AllDynamicCompanyList.removeDynamicCompanyList();

		if (result.length() < 1) {
			connect = false;
		} else {

			JSONObject mainJsonObject = new JSONObject(result);
			JSONObject apps = mainJsonObject.getJSONObject("company");

			// Getting JSON Array
			JSONArray company_list_array = apps.getJSONArray("company_list");

			for (int i = 0; i < company_list_array.length(); i++) {
				JSONObject company_list_jsonObject = company_list_array
						.getJSONObject(i);

				// Creating Object
				DynamicCompanyListModel company_list_object = new DynamicCompanyListModel();
				AllDynamicCompanyList companyListObject = new AllDynamicCompanyList();

				// Assigning value to Variable

				String company_id = company_list_jsonObject
						.getString("company_id");
				// Some keys and setter names differ: aid fills setAid, cid fills setCid and
				// mobile1 fills setMobile1. Each of the thirteen keys must exist, or getString
				// throws JSONException.
				String plan = company_list_jsonObject.getString("plan");
				String area_id = company_list_jsonObject.getString("aid");
				String category_id = company_list_jsonObject.getString("cid");
				String category_name = company_list_jsonObject
						.getString("cat_name");

				String areaName = company_list_jsonObject
						.getString("area_name");

				String com = company_list_jsonObject.getString("company_name");
				String address = company_list_jsonObject.getString("address");
				String mobile = company_list_jsonObject.getString("mobile1");
				String mobile2 = company_list_jsonObject.getString("mobile2");
				String landline = company_list_jsonObject.getString("landline");
				String email = company_list_jsonObject.getString("email");
				String website = company_list_jsonObject.getString("website");

				// Set value to the Object
				company_list_object.setCompany_id(company_id);
				company_list_object.setPlan(plan);
				company_list_object.setAid(area_id);
				company_list_object.setCid(category_id);
				company_list_object.setArea_name(areaName);
				company_list_object.setCat_name(category_name);
				company_list_object.setCompany_name(com);
				company_list_object.setAddress(address);
				company_list_object.setMobile1(mobile);
				company_list_object.setMobile2(mobile2);
				company_list_object.setLandline(landline);
				company_list_object.setEmail(email);
				company_list_object.setWebsite(website);

				// Models are handed over one at a time in array order, so a failure at entry n
				// leaves entries 0 to n-1 with the holder.
				companyListObject.setDynamicCompanyList(company_list_object);
			}
		}
		return connect;
	}
}
