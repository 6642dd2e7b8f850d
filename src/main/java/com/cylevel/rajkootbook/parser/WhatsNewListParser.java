/*
 * Parses "news"."news_list" into WhatsNewListModel objects carrying a name, a description and an
 * image value, each handed to a new AllWhatsNewList after the old list is cleared. It returns
 * false for an empty string.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllWhatsNewList;
import com.cylevel.rajkootbook.model.WhatsNewListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhatsNewListParser {

	public static boolean connect(Context con, String result) throws JSONException, IOException {
		AllWhatsNewList.removeWhatsNewList();
		if (result.length() < 1) {
			return false;
		} else {
			// An empty "news_list" array leaves the list cleared and still returns true.
			JSONArray news_list = new JSONObject(result).getJSONObject("news").getJSONArray("news_list");
			for (int i = 0; i < news_list.length(); i++) {
				JSONObject whatsnew_list_jsonObject = news_list.getJSONObject(i);

				WhatsNewListModel whatsNewListModel = new WhatsNewListModel();
				AllWhatsNewList allWhatsNewList = new AllWhatsNewList();

				whatsNewListModel.setNews_name(whatsnew_list_jsonObject.getString("news_name"));
				whatsNewListModel.setNews_description(whatsnew_list_jsonObject.getString("news_description"));
				whatsNewListModel.setNews_image(whatsnew_list_jsonObject.getString("news_image"));
				allWhatsNewList.setWhatsNewList(whatsNewListModel);
			}
			return true;
		}
	}
}
