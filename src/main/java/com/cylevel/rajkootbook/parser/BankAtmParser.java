/*
 * Parses an ATM-location JSON reply into BanckAtmList models passed to the AllBankAtmList holder.
 * After the static removeAllBankAtmList call, connect reads root.atm_location.location_list and
 * copies each entry's area and address into a new model.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllBankAtmList;
import com.cylevel.rajkootbook.model.BanckAtmList;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankAtmParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean connect = true;

		AllBankAtmList.removeAllBankAtmList();

		// An empty string returns false without parsing. A null result throws NullPointerException
		// here. Text such as "  " passes this check but then fails in the JSONObject constructor
		// with JSONException.
		if (result.length() < 1) {
			connect = false;
		} else {

			JSONObject mainJsonObject = new JSONObject(result);
			JSONObject bank = mainJsonObject.getJSONObject("atm_location");

			// Getting JSON Array
			JSONArray bank_list_array = bank.getJSONArray("location_list");

			for (int i = 0; i < bank_list_array.length(); i++) {
				JSONObject bank_list_jsonObject = bank_list_array
						.getJSONObject(i);

				// Creating Object
				BanckAtmList atm_list_object = new BanckAtmList();
				AllBankAtmList atmListObject = new AllBankAtmList();

				// Assigning value to Variable
				String area = bank_list_jsonObject.getString("area");
				String address = bank_list_jsonObject.getString("address");

				// Set value to the Object
				atm_list_object.setArea(area);
				atm_list_object.setAddress(address);
				atmListObject.setAllBankAtmList(atm_list_object);

			}
		}

		return connect;
	}

}
