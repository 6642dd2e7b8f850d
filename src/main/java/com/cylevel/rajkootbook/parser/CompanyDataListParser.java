/*
 * Parses a company reply into CompanyDataListModel objects holding just company_id and
 * company_name, which are handed to the AllCompanyDataList holder. connect calls
 * removeCompanyDataListArrays first, then walks root.company.company_list in array order.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllCompanyDataList;
import com.cylevel.rajkootbook.model.CompanyDataListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyDataListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean connect = true;

		AllCompanyDataList.removeCompanyDataListArrays();

		// An empty string returns false. Any non-empty text must be a JSON object containing
		// company.company_list; otherwise JSONException propagates instead of a false result.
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
				CompanyDataListModel company_list_object = new CompanyDataListModel();
				AllCompanyDataList companyListObject = new AllCompanyDataList();

				// Assigning value to Variable
				String company_id = company_list_jsonObject.getString("company_id");
				String company_name = company_list_jsonObject
						.getString("company_name");

				// Set value to the Object
				company_list_object.setCompany_id(company_id);
				company_list_object.setCompany_name(company_name);
				// One fresh holder instance is created per entry, used only to pass the model
				// along.
				companyListObject.setCompanyDataListArrays(company_list_object);

			}
		}

		return connect;
	}
}
