/*
 * Parses one reply carrying three root sections, area, category and company, into the
 * CompanyVector holder. connect calls the three static remove methods, then builds AreaListModel,
 * CategoryListModel and CompanyListModel objects section by section, in that order. Company
 * entries carry their own aid, cid, area_name and cat_name alongside the other fields. Every model
 * is handed over as soon as it is filled.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.CompanyVector;
import com.cylevel.rajkootbook.model.AreaListModel;
import com.cylevel.rajkootbook.model.CategoryListModel;
import com.cylevel.rajkootbook.model.CompanyListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		// This starts false and becomes true right after the empty check, before any parsing. From
		// then on, a parse failure throws JSONException rather than returning false.
		boolean connect = false;

		// All three remove calls run before the empty check, so they happen even for an empty
		// string.
		CompanyVector.removeAreaListArrays();
		CompanyVector.removeCategoryListArrays();
		CompanyVector.removeCompanyListArrays();

		if (result.length() < 1) {
			connect = false;
		} else {

			connect = true;

			JSONObject mainJsonObject = new JSONObject(result);
			JSONObject apps = mainJsonObject.getJSONObject("area");

			// Getting JSON Array
			JSONArray area_list_array = apps.getJSONArray("area_list");
			for (int i = 0; i < area_list_array.length(); i++) {
				JSONObject area_list_jsonObject = area_list_array
						.getJSONObject(i);

				// Creating Object
				AreaListModel area_list_object = new AreaListModel();
				CompanyVector areaListObject = new CompanyVector();

				// Assigning value to Variable
				String aid = area_list_jsonObject.getString("aid");
				String area_name = area_list_jsonObject.getString("area_name");

				// Set value to the Object
				area_list_object.setAid(aid);
				area_list_object.setArea_name(area_name);
				areaListObject.setAreaListArrays(area_list_object);
			}

			// This is read from the root object. If the section is missing, the areas have already
			// been handed over when getJSONObject throws, and categories and companies stay as the
			// remove calls left them.
			JSONObject apps2 = mainJsonObject.getJSONObject("category");

			// Getting JSON Array
			JSONArray category_list_array = apps2
					.getJSONArray("category_list");
			for (int i = 0; i < category_list_array.length(); i++) {
				JSONObject category_list_jsonObject = category_list_array
						.getJSONObject(i);

				// Creating Object
				CategoryListModel category_list_object = new CategoryListModel();
				CompanyVector categoryListObject = new CompanyVector();

				// Assigning value to Variable
				String cid = category_list_jsonObject
						.getString("cid");
				// The category section's name key is cat_name, the same key the company entries
				// use below.
				String category_name = category_list_jsonObject
						.getString("cat_name");

				// Set value to the Object
				category_list_object.setCid(cid);
				category_list_object.setCat_name(category_name);

				categoryListObject.setCategoryListArrays(category_list_object);


			}

			JSONObject apps3 = mainJsonObject.getJSONObject("company");

			// Getting JSON Array
			JSONArray company_list_array = apps3.getJSONArray("company_list");
			for (int i = 0; i < company_list_array.length(); i++) {
				JSONObject company_list_jsonObject = company_list_array
						.getJSONObject(i);

				// Creating Object
				CompanyListModel company_list_object = new CompanyListModel();
				// The sixteen getString reads below are all required. A missing key throws
				// JSONException; for example, an entry lacking mobile2 stops the loop before its
				// model is handed over, leaving the earlier companies in place.
				CompanyVector companyListObject = new CompanyVector();

				// Assigning value to Variable

				String company_id = company_list_jsonObject
						.getString("company_id");
				String plan = company_list_jsonObject
						.getString("plan");
				String area_id = company_list_jsonObject
						.getString("aid");
				String category_id = company_list_jsonObject
						.getString("cid");
				String category_name = company_list_jsonObject
						.getString("cat_name");
				
				String areaName = company_list_jsonObject
						.getString("area_name");
				
				String com = company_list_jsonObject
						.getString("company_name");
				String address = company_list_jsonObject
						.getString("address");
				String mobile = company_list_jsonObject
						.getString("mobile1");
				String mobile2 = company_list_jsonObject
						.getString("mobile2");
				String landline = company_list_jsonObject
						.getString("landline");
				String email = company_list_jsonObject
						.getString("email");
				String website = company_list_jsonObject
						.getString("website");

				String aboutcompany = company_list_jsonObject
						.getString("about_company");

				// keyword_list and company_image are stored as the strings they arrive as; no
				// splitting or URL handling happens here.
				String keywords = company_list_jsonObject
						.getString("keyword_list");

				String ImageUrl = company_list_jsonObject
						.getString("company_image");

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
				company_list_object.setAbout_company(aboutcompany);
				company_list_object.setKeyword_list(keywords);
				company_list_object.setCompany_image(ImageUrl);

				// A fresh CompanyVector instance is created per entry just to reach this setter,
				// as in the area and category loops.
				companyListObject.setCompanyListArrays(company_list_object);
			}

		}

		return connect;
	}
}
