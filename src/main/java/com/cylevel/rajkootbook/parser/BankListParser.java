/*
 * Parses a bank-list JSON reply into BankList models for the AllBankList holder. connect calls
 * removeAllBankList, then reads root.bank.bank_list and sets unique_id, name and bank_image on one
 * model per entry.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllBankList;
import com.cylevel.rajkootbook.model.BankList;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean connect = true;

		// This is called before the empty-string check, so it runs even when connect returns
		// false.
		AllBankList.removeAllBankList();

		if (result.length() < 1) {
			connect = false;
		} else {

			JSONObject mainJsonObject = new JSONObject(result);
			JSONObject bank = mainJsonObject.getJSONObject("bank");

			// Getting JSON Array
			JSONArray bank_list_array = bank.getJSONArray("bank_list");

			// An empty bank_list array still returns true with nothing handed to the holder; only
			// an empty result string yields false.
			for (int i = 0; i < bank_list_array.length(); i++) {
				JSONObject bank_list_jsonObject = bank_list_array
						.getJSONObject(i);

				// Creating Object
				BankList bank_list_object = new BankList();
				AllBankList bankListObject = new AllBankList();

				// Assigning value to Variable
				String unique_id = bank_list_jsonObject.getString("unique_id");
				String bank_name = bank_list_jsonObject.getString("name");
				String bank_image = bank_list_jsonObject.getString("bank_image");

				// Set value to the Object
				bank_list_object.setUnique_id(unique_id);
				bank_list_object.setName(bank_name);
				bank_list_object.setBank_image(bank_image);
				bankListObject.setAllBankList(bank_list_object);
			}
		}

		return connect;
	}

}
