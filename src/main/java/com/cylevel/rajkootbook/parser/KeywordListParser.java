package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllKeywordList;
import com.cylevel.rajkootbook.model.KeywordList;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses keywords into the AllKeywordList holder.
 */
public class KeywordListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		boolean ok = false;

		// The list is cleared before the empty check, so an empty result yields an empty list and
		// false.
		AllKeywordList.removeKeywordList();
		if (result.length() >= 1) {
			JSONObject mainJsonObject = new JSONObject(result);

			JSONObject keyword = mainJsonObject.getJSONObject("keyword");

			// take the jsonarray with name keyword_list
			JSONArray keyword_list = keyword
					.getJSONArray("keyword_list");

			for (int i = 0; i < keyword_list.length(); i++) {

				// take the jsonobject under that array
				JSONObject keyword_list_jsonObject = keyword_list
						.getJSONObject(i);

				// copy the values into a model and add it to the holder list
				KeywordList keywordList = new KeywordList();
				// The key is read exactly as spelled, "keyowrd_name". A missing key throws
				// JSONException after earlier keywords are stored.
				keywordList.setKeyowrd_name(keyword_list_jsonObject
						.getString("keyowrd_name"));
				AllKeywordList.setKeywordList(keywordList);

			}

			ok = true;
		}
		return ok;

	}
}
