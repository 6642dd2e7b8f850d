/*
 * Parses a bank-branch JSON reply into BanckBranchList models for the AllBanckBranchList holder.
 * connect calls the holder's static remove method, then walks root.bank_location.location_list,
 * copying branch_name, address and contact_no into one model per entry.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllBanckBranchList;
import com.cylevel.rajkootbook.model.BanckBranchList;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankBrancAtmParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean connect = true;

		AllBanckBranchList.removeAllBanckBranchList();

		if (result.length() < 1) {
			connect = false;
		} else {

			JSONObject mainJsonObject = new JSONObject(result);
			JSONObject bank = mainJsonObject.getJSONObject("bank_location");

			// Getting JSON Array
			JSONArray bank_list_array = bank.getJSONArray("location_list");

			for (int i = 0; i < bank_list_array.length(); i++) {
				JSONObject bank_list_jsonObject = bank_list_array
						.getJSONObject(i);

				// Creating Object
				BanckBranchList banck_branch_object = new BanckBranchList();
				AllBanckBranchList branchObject = new AllBanckBranchList();

				// Assigning value to Variable
				String branch_name = bank_list_jsonObject
						.getString("branch_name");
				String address = bank_list_jsonObject.getString("address");
				// getString throws JSONException if an entry lacks any of the three keys. Models
				// from earlier entries have already been handed to the holder by then, so the
				// caller gets the exception after part of the list was passed on.
				String contact_no = bank_list_jsonObject
						.getString("contact_no");

				// Set value to the Object
				banck_branch_object.setBranch_name(branch_name);
				banck_branch_object.setAddress(address);
				banck_branch_object.setContact_no(contact_no);
				branchObject.setAllBanckBranchList(banck_branch_object);
			}
		}

		return connect;
	}

}
