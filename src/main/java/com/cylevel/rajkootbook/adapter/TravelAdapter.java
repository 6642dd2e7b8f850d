/*
 * Renders each travel agent in the static filtered vector from AlltravelAgentListFilter as a row
 * of the row_resturent layout, which it shares with SchoolAdapter. That vector backs the
 * ArrayAdapter and is also read by position in getView. The agent's comma-separated category ids
 * are resolved to names through the category vector of AllTravellList. Each detail block is hidden
 * when its trimmed value, or the resolved names, is empty.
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
import com.cylevel.rajkootbook.holder.AllTravellList;
import com.cylevel.rajkootbook.holder.AlltravelAgentListFilter;
import com.cylevel.rajkootbook.model.TravelCatagoryListModel;
import com.cylevel.rajkootbook.model.TravelListModel;

public class TravelAdapter extends ArrayAdapter<TravelListModel> {
	Context context;

	public TravelAdapter(Context context) {
		// The vector given to the superclass is the one getView indexes, so the adapter's count is
		// that vector's size.
		super(context, R.layout.row_resturent,AlltravelAgentListFilter.getAllTravelAgentFilter());
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Only a fresh row is inflated. A reused row still holds the previous agent's text and
		// visibility, which is why everything below is set again.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.row_resturent, null);
		}

		// A position at or past the vector's size returns the row unfilled.
		if (position < AlltravelAgentListFilter.allTravelagentFilter.size()) {
			final TravelListModel query = AlltravelAgentListFilter.getAllTravelAgentFilter()
					.elementAt(position);


			TextView cat_title_text = (TextView) v.findViewById(R.id.cat_title_text);
			// The shared layout's heading for the category block is set per adapter; for agents it
			// reads Category.
			cat_title_text.setText("Category");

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

			// Category ids are comma separated; map each to its category name
			String categoryString=query.getCategory().toString().trim();
			// Example: a category of "3,7" splits into "3" and "7". Each piece is trimmed, so
			// "3, 7" gives the same names.
			String[] categoryArray=categoryString.split("\\,");
			// Each matching name is added after a comma, so ids 3 and 7 matching categories X and
			// Y build ",X" and then ",X,Y". The order follows the agent's ids, and categories
			// sharing a cid each add their name.
			String catName = "";
			try {
			for (String id_ci : categoryArray)
			{
				for (int i = 0; i < AllTravellList.alltravelcatagoryList .size(); i++) {

					TravelCatagoryListModel rc = AllTravellList.alltravelcatagoryList .elementAt(i);
					String cat_Id = rc.getCid().toString().trim();
					if (cat_Id.equalsIgnoreCase(id_ci.trim())) {
						catName=catName+","+rc.getCat_name();
					}
				}

			}
			// Removes the leading comma, turning ",X,Y" into "X,Y". If nothing matched, catName is
			// "" and substring(1, 0) throws; the empty catch keeps catName as "", so the category
			// block is hidden below.
			catName=catName.substring(1, catName.length());
			} catch (Exception e) {
			}
			// The category names go into the view with id resturentCuisines, the slot the shared
			// layout uses for this block.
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

			// Each block gets an explicit GONE or VISIBLE because rows are recycled. With only one
			// state set, a block hidden for an earlier agent would stay hidden.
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
			// The test uses the resolved names, not the raw ids, so ids that match no category
			// also hide the block.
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
