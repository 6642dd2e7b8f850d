/*
 * Parses "category"."category_list" into StudentListModel objects holding a cid and a category,
 * passing each to a new AllStudentList after clearing the old list. It returns false on an empty
 * string.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllStudentList;
import com.cylevel.rajkootbook.model.StudentListModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentListParser {

	public static boolean connect(Context con, String result) throws JSONException, IOException {
		AllStudentList.removeStudentList();
		if (result.length() < 1) {
			return false;
		} else {
			// The array is read from the "category" object. A reply lacking it throws
			// JSONException after the list was cleared.
			JSONArray category_list = new JSONObject(result).getJSONObject("category").getJSONArray("category_list");
			for (int i = 0; i < category_list.length(); i++) {
				JSONObject stuent_list_jsonObject = category_list.getJSONObject(i);

				StudentListModel studentListModel = new StudentListModel();
				AllStudentList allStudentList = new AllStudentList();

				studentListModel.setCid(stuent_list_jsonObject.getString("cid"));
				studentListModel.setCategory(stuent_list_jsonObject.getString("category"));
				allStudentList.setStudentList(studentListModel);
			}
			return true;
		}
	}
}
