/*
 * Renders restaurant entries from the AllRestrurentFilter store into row_resturent rows. For each
 * position, getView fills the name, area, address, mobile, landline, email, website and
 * description, each one trimmed. It builds a cuisines line by matching the entry's comma-separated
 * ids against the category list in AllResturentList. Every field's container is hidden when its
 * trimmed value is empty, and the cuisines container is hidden when no id matched. Both stores are
 * read afresh on every call.
 */
package com.cylevel.rajkootbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.holder.AllRestrurentFilter;
import com.cylevel.rajkootbook.holder.AllResturentList;
import com.cylevel.rajkootbook.model.ResturentCatagoryListModel;
import com.cylevel.rajkootbook.model.ResturentListModel;

public class ResturentAdapter extends ArrayAdapter<ResturentListModel> {
	Context context;

	public ResturentAdapter(Context context) {
		super(context, R.layout.row_resturent,
				AllRestrurentFilter.getAllRestrurentFilter());
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.row_resturent, null);
		}
		// Bounds are checked against the current getAllRestrurentFilter() result, so rows past its
		// end are returned unfilled.
		if (position < AllRestrurentFilter.getAllRestrurentFilter().size()) {

			ResturentListModel query = AllRestrurentFilter
					.getAllRestrurentFilter().elementAt(position);

			TextView resturentName = (TextView) v
					.findViewById(R.id.resturentName);
			TextView resturentArea = (TextView) v
					.findViewById(R.id.resturentArea);
			TextView resturentCuisines = (TextView) v
					.findViewById(R.id.resturentCuisines);
			TextView resturentAddress = (TextView) v
					.findViewById(R.id.resturentAddress);

			TextView resturentMobile = (TextView) v
					.findViewById(R.id.resturentMobile);
			TextView resturentLandline = (TextView) v
					.findViewById(R.id.resturentLandline);
			TextView resturentEmail = (TextView) v
					.findViewById(R.id.resturentEmail);
			TextView resturentWeb = (TextView) v
					.findViewById(R.id.resturentWeb);
			TextView resturentDescription = (TextView) v
					.findViewById(R.id.resturentDescription);

			resturentName.setText(query.getName().toString().trim());
			resturentArea.setText(query.getArea_name().toString().trim());

			// The whole id list is trimmed before it is split on commas.
			String filename = "" + query.getCuisines().toString().trim();

			// Each cid and each piece is trimmed, so "3, 7" matches 3 and 7. Every category
			// with a matching cid is appended, repeats included. Ids compare ignoring letter case.
			String filenameArray[] = filename.split("\\,");

			String totalData = "";

			// If anything in the loops throws, for example a null cid, the catch keeps totalData
			// as built so far, still with its leading comma.
			try {
				for (int file = 0; file < filenameArray.length; file++) {

					String id_ci = filenameArray[file];

					// Work per row is pieces times categories: every category is scanned for each
					// id, and a match does not end the scan.
					for (int i = 0; i < AllResturentList.allresturentcatagoryList
							.size(); i++) {

						ResturentCatagoryListModel rc = AllResturentList.allresturentcatagoryList
								.elementAt(i);
						if (rc.getCid().toString().trim()
								.equalsIgnoreCase(id_ci.trim())) {
							totalData += "," + rc.getCat_name();
						}
					}

				}
				// Drops the leading comma. Ids "3,7" matching categories named Punjabi and Chinese
				// build ",Punjabi,Chinese", which becomes "Punjabi,Chinese". When nothing matched,
				// totalData is empty, substring(1, 0) throws, and the catch leaves it empty.
				totalData = totalData.substring(1, totalData.length());
			} catch (Exception e) {

			}

			resturentCuisines.setText(totalData);

			resturentAddress.setText(query.getAddress().toString().trim());
			resturentMobile.setText(query.getMobile().toString().trim());
			resturentLandline.setText(query.getLandline().toString().trim());
			resturentEmail.setText(query.getEmail().toString().trim());
			resturentWeb.setText(query.getWebsite().toString().trim());
			resturentDescription.setText(query.getDescription().toString()
					.trim());

			LinearLayout travel_recentnamr = (LinearLayout) v
					.findViewById(R.id.travel_recentnamr);
			LinearLayout travel_address = (LinearLayout) v
					.findViewById(R.id.travel_address);
			LinearLayout travel_area = (LinearLayout) v
					.findViewById(R.id.travel_area);
			LinearLayout travel_desi = (LinearLayout) v
					.findViewById(R.id.travel_desi);
			LinearLayout travel_email = (LinearLayout) v
					.findViewById(R.id.travel_email);
			LinearLayout travel_lan = (LinearLayout) v
					.findViewById(R.id.travel_lan);
			LinearLayout travel_mobile = (LinearLayout) v
					.findViewById(R.id.travel_mobile);
			LinearLayout travel_web = (LinearLayout) v
					.findViewById(R.id.travel_web);

			LinearLayout cat_type_linearLayout = (LinearLayout) v
					.findViewById(R.id.cat_type_linearLayout);

			// The value is trimmed before the emptiness check, so a value of only spaces hides its
			// container. Each else branch restores visibility on a recycled row that an earlier
			// entry hid.
			if (query.getName().toString().trim().equalsIgnoreCase("")) {
				travel_recentnamr.setVisibility(View.GONE);
			} else {
				travel_recentnamr.setVisibility(View.VISIBLE);
			}

			if (query.getArea_name().toString().trim().equalsIgnoreCase("")) {
				travel_area.setVisibility(View.GONE);

			} else {
				travel_area.setVisibility(View.VISIBLE);

			}

			if (query.getAddress().toString().trim().equalsIgnoreCase("")) {
				travel_address.setVisibility(View.GONE);

			} else {
				travel_address.setVisibility(View.VISIBLE);

			}

			if (query.getMobile().toString().trim().equalsIgnoreCase("")) {
				travel_mobile.setVisibility(View.GONE);

			} else {
				travel_mobile.setVisibility(View.VISIBLE);

			}

			if (query.getWebsite().toString().trim().equalsIgnoreCase("")) {
				travel_web.setVisibility(View.GONE);

			} else {
				travel_web.setVisibility(View.VISIBLE);

			}

			if (query.getEmail().toString().trim().equalsIgnoreCase("")) {
				travel_email.setVisibility(View.GONE);

			} else {
				travel_email.setVisibility(View.VISIBLE);

			}

			if (query.getDescription().toString().trim().equalsIgnoreCase("")) {
				travel_desi.setVisibility(View.GONE);

			} else {
				travel_desi.setVisibility(View.VISIBLE);

			}

			if (query.getLandline().toString().trim().equalsIgnoreCase("")) {
				travel_lan.setVisibility(View.GONE);

			} else {
				travel_lan.setVisibility(View.VISIBLE);

			}
			
			// The cuisines row follows the joined names, not the raw id list, so ids that match no
			// category still hide it.
			if (totalData.toString().trim().equalsIgnoreCase("")) {
				cat_type_linearLayout.setVisibility(View.GONE);

			} else {
				cat_type_linearLayout.setVisibility(View.VISIBLE);

			}

			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});

		}

		return v;
	}
}
