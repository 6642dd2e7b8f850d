package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.allconstant.AppConstant;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Subscriberparser {
	/**
	 * Expects a top-level JSON array and reads only its first object, so an empty array throws.
	 * Returns true for a success reply only; an error reply or an empty string returns false.
	 */
	public static boolean connect(Context con, String result) throws JSONException, IOException {
		// Reset first, so a failed call, including one with neither "success" nor "error_msg",
		// leaves the message empty.
		AppConstant.subscriber_message="";
		if (result.length() >= 1) {
			JSONArray json_Arrau = new JSONArray(result);
			JSONObject json_object = json_Arrau.getJSONObject(0);
			try {
				String message = json_object.getString("success");
				AppConstant.subscriber_message=message;
			} catch (Exception e) {
				// No "success" entry: take the server's error message instead
				String message = json_object.getString("error_msg");
				AppConstant.subscriber_message=message;
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
}
