/*
 * Shows jeweller records from AllJewellersListFilter.getAllJwellersFilter() as rows of
 * row_jewellers, with the same vector given to ArrayAdapter as the row list. getView reuses or
 * inflates a row, checks the position against AllJewellersListFilter.alljewellerFilter, and fills
 * name, area, address, phones, email, website and description, prefixing most values with ": ".
 * The record's category field holds ids that are turned into names by scanning the category vector
 * in AllJewellerlList, and the category section is shown only when at least one name was found.
 * Other sections are hidden when their field is an empty string.
 */
package com.cylevel.rajkootbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.holder.AllJewellerlList;
import com.cylevel.rajkootbook.holder.AllJewellersListFilter;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.JewellersCatagoryListModel;
import com.cylevel.rajkootbook.model.JewellersListModel;

public class JewellersAdapter extends ArrayAdapter<JewellersListModel> {
	Context context;
	/**
	 * One loader is made per adapter and used for every row's picture.
	 */
	ImageLoader imageLoader;

	public JewellersAdapter(Context context) {
		super(context, R.layout.row_jewellers, AllJewellersListFilter
				.getAllJwellersFilter());
		this.context = context;
		imageLoader = new ImageLoader(context);
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// inflate the layout
		View v = convertView;
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.row_jewellers, null);

		}

		// Positions past the end return the row without filling it, so a recycled row keeps its
		// previous record's values.
		if (position < AllJewellersListFilter.alljewellerFilter.size()) {
			JewellersListModel query = AllJewellersListFilter
					.getAllJwellersFilter().elementAt(position);

			ImageView palce_image = (ImageView) v
					.findViewById(R.id.jewellers__image);
			TextView placename = (TextView) v.findViewById(R.id.jewellers_name);
			TextView place_category = (TextView) v
					.findViewById(R.id.jewellers__category);
			TextView place_address = (TextView) v
					.findViewById(R.id.jewellers_address);
			TextView place_area = (TextView) v
					.findViewById(R.id.jewellers_area);
			TextView place_contact_one = (TextView) v
					.findViewById(R.id.jewellers_mobile);
			TextView place_email = (TextView) v
					.findViewById(R.id.jewellers_email);
			TextView jewellers_website = (TextView) v
					.findViewById(R.id.jewellers_website);
			TextView jewellers_description = (TextView) v
					.findViewById(R.id.jewellers_description);
			
			TextView jewellers_land = (TextView) v
					.findViewById(R.id.jewellers_land);

			LinearLayout li_jerwell_name = (LinearLayout) v
					.findViewById(R.id.li_jerwell_name);
			LinearLayout li_jerwell_catagory = (LinearLayout) v
					.findViewById(R.id.li_jerwell_catagory);
			LinearLayout li_jerwell_address = (LinearLayout) v
					.findViewById(R.id.li_jerwell_address);
			LinearLayout li_jerwell_mobile = (LinearLayout) v
					.findViewById(R.id.li_jerwell_mobile);
			LinearLayout li_jerwell_email = (LinearLayout) v
					.findViewById(R.id.li_jerwell_email);
			LinearLayout li_jerwell_web = (LinearLayout) v
					.findViewById(R.id.li_jerwell_web);
			LinearLayout li_jerwell_desc = (LinearLayout) v
					.findViewById(R.id.li_jerwell_desc);
			LinearLayout li_jerwell_land = (LinearLayout) v
					.findViewById(R.id.li_jerwell_land);
			LinearLayout li_jerwell_area = (LinearLayout) v
					.findViewById(R.id.li_jerwell_area);

			placename.setText( query.getName());

			// Only the name and description go in without the ": " prefix; sections are hidden by
			// visibility rather than by text, so an empty area still sets ": ".
			place_area.setText(": "+query.getArea_name());

			// resolve the comma-separated category ids to category names
			String file= ""+query.getCategory().toString().trim();
			// Example: category "3,7" with cid 3 "Gold" and cid 7 "Silver" builds ",Gold,Silver",
			// then drops the leading comma to "Gold,Silver". Names follow the order of the ids.
			// Ids are trimmed, so "3, 7" gives the same names.
			String filenameArray[] = file.split("\\,");
			String totalData="";
			// When no id matches, totalData is "" and substring(1, 0) throws
			// StringIndexOutOfBoundsException; the catch swallows it and leaves totalData empty,
			// which hides the category section below. Example: an empty category splits into one
			// empty id, which matches no cid unless a cid is blank. Any other exception inside the
			// loop, such as from a null cid, is swallowed the same way and keeps the names found
			// so far, still with the leading comma.
			try{
			for(String id_ci:filenameArray){
				// Each id scans the whole category vector, so a cid listed twice adds its name
				// twice, and the work grows with ids times categories.
				for(int i=0; i < AllJewellerlList.alljewellercatagoryList.size(); i++){
					JewellersCatagoryListModel rc = AllJewellerlList.alljewellercatagoryList.elementAt(i);
					// Both sides are trimmed and compared case-insensitively.
					if(rc.getCid().toString().trim().equalsIgnoreCase(id_ci.trim())){
						  totalData=totalData+","+rc.getCat_name();
					}}
			} totalData=totalData.substring(1,totalData.length());
			}catch(Exception ex){	}
			
			place_category.setText(": "+totalData);
			place_address.setText(": "+query.getAddress());
			place_contact_one.setText(": "+query.getMobile());
			jewellers_land.setText(": "+query.getLandline());
			place_email.setText(": "+query.getEmail());
			jewellers_website.setText(": "+query.getWebsite());
			// Set as plain text, so any markup in the description shows as written.
			jewellers_description.setText(query.getDescription());

			// Each section is set both ways because recycled rows can arrive with sections hidden
			// by an earlier record; a null field would throw NullPointerException.
			if (query.getName().equalsIgnoreCase("")) {
				li_jerwell_name.setVisibility(View.GONE);
			} else {
				li_jerwell_name.setVisibility(View.VISIBLE);
			}
			if (query.getEmail().equalsIgnoreCase("")) {
				li_jerwell_email.setVisibility(View.GONE);
			} else {
				li_jerwell_email.setVisibility(View.VISIBLE);
			}
			if (query.getArea_name().equalsIgnoreCase("")) {
				li_jerwell_area.setVisibility(View.GONE);
			} else {
				li_jerwell_area.setVisibility(View.VISIBLE);
			}
			if (query.getAddress().equalsIgnoreCase("")) {
				li_jerwell_address.setVisibility(View.GONE);
			} else {
				li_jerwell_address.setVisibility(View.VISIBLE);
			}
			// Tied to the resolved names rather than the raw field, so ids that match no category
			// hide the section.
			if (totalData.equalsIgnoreCase("")) {
				li_jerwell_catagory.setVisibility(View.GONE);
			} else {
				li_jerwell_catagory.setVisibility(View.VISIBLE);
			}
			if (query.getMobile().equalsIgnoreCase("")) {
				li_jerwell_mobile.setVisibility(View.GONE);
			} else {
				li_jerwell_mobile.setVisibility(View.VISIBLE);
			}
			if (query.getWebsite().equalsIgnoreCase("")) {
				li_jerwell_web.setVisibility(View.GONE);
			} else {
				li_jerwell_web.setVisibility(View.VISIBLE);
			}
			if (query.getLandline().equalsIgnoreCase("")) {
				li_jerwell_land.setVisibility(View.GONE);
			} else {
				li_jerwell_land.setVisibility(View.VISIBLE);
			}
			if (query.getDescription().equalsIgnoreCase("")) {
				li_jerwell_desc.setVisibility(View.GONE);
			} else {
				li_jerwell_desc.setVisibility(View.VISIBLE);
			}

			// The URL is passed as stored, without replacing spaces.
			imageLoader.DisplayImage(query.getJewellers_image(), R.drawable.ad_image, palce_image);

			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}
		return v;
	}
}
