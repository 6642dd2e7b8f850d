package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.allconstant.AppConstant;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JoinUsparser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean ok = false;

		// The message is reset first, so an empty result leaves it "" and returns false.
		AppConstant.joinus_message="";
			if (result.length() >= 1) {
			JSONArray json_Arrau = new JSONArray(result);
			// Only the first array element is read.
			JSONObject json_object = json_Arrau.getJSONObject(0);

			// the response holds either "success" or "error_msg"
try{
			String meease= json_object.getString("success");
			AppConstant.joinus_message=meease;
        			}
			catch(Exception e)
			{
				// If neither key is present, this throws JSONException out of the method.
				String meease= json_object.getString("error_msg");
				
				AppConstant.joinus_message=meease;
				return false;
			}

			// Returns true for a success reply only; an error reply returns false with its message.
			ok = true;
		} return ok;

	}
	}
