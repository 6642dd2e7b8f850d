/*
 * Shows hotel records as rows of the row_hotels layout, reading them from the vector that
 * AllHotelList.getAllHotelList() returns, which is also handed to ArrayAdapter as the list behind
 * the rows. For each position, getView reuses the recycled row or inflates a fresh one, checks the
 * position against the size of AllHotelList.allhotelList, then fills the row from the record
 * there. Each labelled section is hidden when its field is an empty string and shown otherwise.
 * The description is rendered from HTML, and the picture is requested through one ImageLoader
 * shared by every row of the adapter.
 */
package com.cylevel.rajkootbook.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.holder.AllHotelList;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.HotelListModel;

public class HotelAdapter extends ArrayAdapter<HotelListModel> {
	Context context;
	private int loader;
	/**
	 * Created once in the constructor, so every row's image request goes through the same loader
	 * instance.
	 */
	private ImageLoader imgLoader;

	public HotelAdapter(Context context) {
		// The list passed here sets how many rows the list view asks for, so getView is called
		// with positions from that collection.
		super(context, R.layout.row_hotels, AllHotelList.getAllHotelList());
		this.context = context;
		imgLoader = new ImageLoader(context);
		loader = R.drawable.ic_launcher;

	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// inflate the layout
		View v = convertView;
		// A null convertView means no recycled row is available; otherwise the old row is refilled
		// and keeps whatever state its previous record left on it.
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.row_hotels, null);

		}

		// A position past the end leaves the row unfilled and returns it as inflated or as
		// recycled.
		if (position < AllHotelList.allhotelList.size()) {
			HotelListModel query = AllHotelList.getAllHotelList().elementAt(
					position);

			ImageView palce_image = (ImageView) v
					.findViewById(R.id.hotal_image);
			TextView hotal_name = (TextView) v.findViewById(R.id.hotal_name);
			TextView hotal_address = (TextView) v
					.findViewById(R.id.hotal_address);
			TextView hotal_area = (TextView) v.findViewById(R.id.hotal_area);

			TextView hotal_mobile = (TextView) v
					.findViewById(R.id.hotal_mobile);
			TextView hotal_email = (TextView) v.findViewById(R.id.hotal_email);
			TextView hotal_lamd = (TextView) v.findViewById(R.id.hotal_lamd);

			TextView hotal_web = (TextView) v.findViewById(R.id.hotal_web);
			TextView hotal_description = (TextView) v
					.findViewById(R.id.hotal_description);

			LinearLayout li_hotal_name = (LinearLayout) v
					.findViewById(R.id.li_hotal_name);
			LinearLayout li_hotal_address = (LinearLayout) v
					.findViewById(R.id.li_hotal_address);
			LinearLayout li_hotal_area = (LinearLayout) v
					.findViewById(R.id.li_hotal_area);
			LinearLayout li_hotal_mobile = (LinearLayout) v
					.findViewById(R.id.li_hotal_mobile);
			LinearLayout li_hotal_email = (LinearLayout) v
					.findViewById(R.id.li_hotal_email);
			LinearLayout li_hotal_landline = (LinearLayout) v
					.findViewById(R.id.li_hotal_landline);
			LinearLayout li_hotal_website = (LinearLayout) v
					.findViewById(R.id.li_hotal_website);
			LinearLayout li_hotal_desc = (LinearLayout) v
					.findViewById(R.id.li_hotal_desc);

			// Both branches are needed because a recycled row may still have a section GONE from
			// an earlier record. The test matches only the empty string, so a field of " " stays
			// visible, and a getter returning null would throw NullPointerException here.
			if (query.getName().equalsIgnoreCase("")) {
				li_hotal_name.setVisibility(View.GONE);
			} else {
				li_hotal_name.setVisibility(View.VISIBLE);
			}
			if (query.getAddress().equalsIgnoreCase("")) {
				li_hotal_address.setVisibility(View.GONE);
			} else {
				li_hotal_address.setVisibility(View.VISIBLE);
			}
			if (query.getArea_name().equalsIgnoreCase("")) {
				li_hotal_area.setVisibility(View.GONE);
			} else {
				li_hotal_area.setVisibility(View.VISIBLE);
			}
			if (query.getMobile().equalsIgnoreCase("")) {
				li_hotal_mobile.setVisibility(View.GONE);
			} else {
				li_hotal_mobile.setVisibility(View.VISIBLE);
			}
			if (query.getEmail().equalsIgnoreCase("")) {
				li_hotal_email.setVisibility(View.GONE);
			} else {
				li_hotal_email.setVisibility(View.VISIBLE);
			}
			if (query.getLandline().equalsIgnoreCase("")) {
				li_hotal_landline.setVisibility(View.GONE);
			} else {
				li_hotal_landline.setVisibility(View.VISIBLE);
			}
			if (query.getWebsite().equalsIgnoreCase("")) {
				li_hotal_website.setVisibility(View.GONE);
			} else {
				li_hotal_website.setVisibility(View.VISIBLE);
			}
			if (query.getDescription().equalsIgnoreCase("")) {
				li_hotal_desc.setVisibility(View.GONE);
			} else {
				li_hotal_desc.setVisibility(View.VISIBLE);
			}

			// Texts are set even for hidden sections; visibility alone decides what shows.
			hotal_name.setText(query.getName());
			hotal_area.setText(query.getArea_name());
			hotal_address.setText(query.getAddress());
			hotal_mobile.setText(query.getMobile());
			hotal_lamd.setText(query.getLandline());
			hotal_email.setText(query.getEmail());
			hotal_web.setText(query.getWebsite());
			// Html.fromHtml parses markup, so a description such as "<b>Pool</b>" appears in bold
			// instead of showing the tags.
			hotal_description.setText(Html.fromHtml(query.getDescription()));

			String imgUrl = query.getHotel_image();
			// Each space becomes %20, so "my hotel.jpg" becomes "my%20hotel.jpg"; other characters
			// pass unchanged.
			imgUrl = imgUrl.replaceAll(" ", "%20");
			imgLoader.DisplayImage(imgUrl, R.drawable.ad_image, palce_image);

			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}
		return v;
	}
}
