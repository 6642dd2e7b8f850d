/*
 * Parses a cinema show listing into CinemaList models for the AllCinemaVector holder. Here the
 * reply is a JSON array: connect takes its first element, reads that element's cinema_list array
 * and copies show_time, cinema id, name, logo, screen and movie into one model per entry.
 */
package com.cylevel.rajkootbook.parser;

import android.content.Context;

import com.cylevel.rajkootbook.holder.AllCinemaVector;
import com.cylevel.rajkootbook.model.CinemaList;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CinemaListParser {

	public static boolean connect(Context con, String result)
			throws JSONException, IOException {

		// This starts false and is set true only once the root array and cinema_list have been
		// read, so true means at least that structure was found.
		boolean connect = false;

		AllCinemaVector.removAllCinemaVector();

		if (result.length() < 1) {
			connect = false;
		} else {

			JSONArray mainJsonArray = new JSONArray(result);
			// Only element 0 is used. For a reply like [{...},{...}] the second object is ignored,
			// and an empty array [] makes this call throw JSONException.
			JSONObject apps = mainJsonArray.getJSONObject(0);

			// Getting JSON Array
			JSONArray cinema_list_array = apps.getJSONArray("cinema_list");

			connect = true;
			for (int i = 0; i < cinema_list_array.length(); i++) {
				JSONObject cinema_list_jsonObject = cinema_list_array
						.getJSONObject(i);

				// Creating Object

				CinemaList cinemaList = new CinemaList();

				AllCinemaVector cinemaListObject = new AllCinemaVector();

				// Assigning value to Variable
				String show_time = cinema_list_jsonObject.getString("show_time");
				String row_cinema_id = cinema_list_jsonObject
						.getString("row_cinema_id");
				String row_cinema = cinema_list_jsonObject
						.getString("row_cinema");
				String row_cinema_logo = cinema_list_jsonObject
						.getString("row_cinema_logo");
				String row_screen = cinema_list_jsonObject
						.getString("row_screen");
				String row_movie = cinema_list_jsonObject.getString("row_movie");

				cinemaList.setShow_time(show_time);
				cinemaList.setRow_cinema_id(row_cinema_id);
				cinemaList.setRow_cinema(row_cinema);
				cinemaList.setRow_cinema_logo(row_cinema_logo);
				cinemaList.setRow_screen(row_screen);
				cinemaList.setRow_movie(row_movie);
				cinemaListObject.setAllCinemaVector(cinemaList);

			}
		}

		return connect;

	}
}
