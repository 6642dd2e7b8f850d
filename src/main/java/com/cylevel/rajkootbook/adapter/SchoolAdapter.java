/*
 * Renders each school in the static filtered vector from AllSchoolListFilter as a row of the
 * row_resturent layout. That same vector backs the ArrayAdapter and is read by position in
 * getView, so rows follow whatever it holds when the list draws. The school's comma-separated
 * medium ids are turned into names by looking each one up in the category vector of AllSchoolList.
 * Every detail block, including the one for those names, is hidden when its trimmed value is
 * empty.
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
import com.cylevel.rajkootbook.holder.AllSchoolList;
import com.cylevel.rajkootbook.holder.AllSchoolListFilter;
import com.cylevel.rajkootbook.model.SchoolCatagoryListModel;
import com.cylevel.rajkootbook.model.SchoolListModel;

public class SchoolAdapter extends ArrayAdapter<SchoolListModel> {
	Context context;

	public SchoolAdapter(Context context) {
		// The vector given to the superclass is the same one getView indexes, so the adapter's row
		// count is that vector's size.
		super(context, R.layout.row_resturent,AllSchoolListFilter.getAllSchoolFilter());
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Only a fresh row is inflated; a recycled row arrives still holding the previous school's
		// text and visibility, which is why every field and block below is set again.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.row_resturent, null);
		}

		// A position at or past the vector's size returns the row unfilled.
		if (position < AllSchoolListFilter.allschoolFilter.size()) {
			final SchoolListModel query = AllSchoolListFilter.getAllSchoolFilter()
					.elementAt(position);


			TextView cat_title_text = (TextView) v.findViewById(R.id.cat_title_text);
			// The row layout is shared with TravelAdapter, so each adapter sets its own heading
			// for the category block; here it is Medium.
			cat_title_text.setText("Medium");

			TextView resturentName = (TextView) v
					.findViewById(R.id.resturentName);
			final TextView resturentArea = (TextView) v.findViewById(R.id.resturentArea);
			final TextView resturentCuisines = (TextView) v.findViewById(R.id.resturentCuisines);
			final TextView resturentAddress = (TextView) v
					.findViewById(R.id.resturentAddress);
			final TextView resturentMobile = (TextView) v
					.findViewById(R.id.resturentMobile);
			final TextView resturentLandline= (TextView) v
					.findViewById(R.id.resturentLandline);
			final TextView resturentEmail = (TextView) v
					.findViewById(R.id.resturentEmail);
			final TextView resturentWeb = (TextView) v
					.findViewById(R.id.resturentWeb);
			final TextView resturentDescription=(TextView)v.findViewById(R.id.resturentDescription);

			resturentName.setText(query.getName().toString().trim());
			resturentArea.setText(query.getArea_name().toString().trim());

			// Medium ids are comma separated; map each to its category name
			String categoryString=query.getMedium().toString().trim();
			// Example: a medium of "2,5" splits into "2" and "5". Each piece is trimmed, so
			// "2, 5" gives the same names.
			String[] categoryArray=categoryString.split("\\,");
			// Each matching name is added after a comma, so ids 2 and 5 matching categories A and
			// B build ",A" and then ",A,B". The order follows the medium ids, and two categories
			// sharing a cid both add their names.
			String catName = "";
			try {
			for (String id_ci : categoryArray)
			{
				for (int i = 0; i < AllSchoolList.allschoolcatagoryList .size(); i++) {

					SchoolCatagoryListModel rc = AllSchoolList.allschoolcatagoryList .elementAt(i);
					String cat_Id = rc.getCid().toString().trim();
					if (cat_Id.equalsIgnoreCase(id_ci.trim())) {
						catName=catName+","+rc.getCat_name();
					}
				}

			}
			// Drops the leading comma, turning ",A,B" into "A,B". When no id matched, catName is
			// "" and substring(1, 0) throws; the empty catch then leaves catName as "", which
			// hides the category block below.
			catName=catName.substring(1, catName.length());
			} catch (Exception e) {
			}
			resturentCuisines.setText(catName);
			resturentAddress.setText(query.getAddress().toString().trim());
			resturentMobile.setText(query.getMobile().toString().trim());
			resturentLandline.setText(query.getLandline().toString().trim());
			resturentEmail.setText(query.getEmail().toString().trim());
			resturentWeb.setText(query.getWebsite().toString().trim());
			resturentDescription.setText(query.getDescription().toString().trim());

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

			LinearLayout travel_web= (LinearLayout) v
					.findViewById(R.id.travel_web);

			LinearLayout cat_type_linearLayout= (LinearLayout) v
					.findViewById(R.id.cat_type_linearLayout);

			// Each block is set to GONE or VISIBLE explicitly because rows are reused. Setting
			// only one of the two states would let a block hidden for an earlier school stay
			// hidden here.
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
			// The test uses the resolved names, not the raw medium ids, so ids that match no
			// category also hide this block.
			if (catName.toString().trim().equalsIgnoreCase("")) {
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
