/*
 * Shows hotel search matches as rows of the row_hotels layout, taking them from the vector
 * returned by AllHotelListFilter.getAllHotelFilter(), which ArrayAdapter also receives as its row
 * list. getView recycles or inflates a row, compares the position with the size of
 * AllHotelListFilter.allHotellistFilter, and then binds the record at that position. Sections
 * whose field is an empty string are hidden and the rest shown. The description is parsed as HTML,
 * and each row's picture goes through a single ImageLoader created with the adapter.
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
import com.cylevel.rajkootbook.holder.AllHotelListFilter;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.HotelListModel;

public class HotelSearchAdapter extends ArrayAdapter<HotelListModel> {
	Context context;
	private int loader;
	/**
	 * One loader per adapter, used by every row's image request.
	 */
	private ImageLoader imgLoader;

	public HotelSearchAdapter(Context context) {
		// This collection's size decides how many positions getView is asked for.
		super(context, R.layout.row_hotels, AllHotelListFilter.getAllHotelFilter());
		this.context = context;
		imgLoader = new ImageLoader(context);
		loader = R.drawable.ic_launcher;

	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// inflate the layout
		View v = convertView;
		// Without a recycled row a new one is inflated; a recycled row carries its previous
		// record's texts and visibility until they are reset below.
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.row_hotels, null);

		}

		// Out-of-range positions return the row untouched.
		if (position < AllHotelListFilter.allHotellistFilter.size()) {
			HotelListModel query = AllHotelListFilter.getAllHotelFilter().elementAt(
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

			// Visibility is set in both directions because recycled rows may arrive with sections
			// hidden. Only an exactly empty string hides a section, so whitespace still shows it,
			// and a null field throws NullPointerException.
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

			// Hidden sections still get their text; only visibility controls display.
			hotal_name.setText(query.getName());
			hotal_area.setText(query.getArea_name());
			hotal_address.setText(query.getAddress());
			hotal_mobile.setText(query.getMobile());
			hotal_lamd.setText(query.getLandline());
			hotal_email.setText(query.getEmail());
			hotal_web.setText(query.getWebsite());
			// Markup in the description is rendered, so "<i>Spa</i>" shows in italics rather than
			// as tags.
			hotal_description.setText(Html.fromHtml(query.getDescription()));

			String imgUrl = query.getHotel_image();
			// Spaces turn into %20, so "grand view.png" becomes "grand%20view.png"; nothing else
			// is escaped.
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
