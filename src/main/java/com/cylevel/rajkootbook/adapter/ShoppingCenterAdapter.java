/*
 * Renders each shopping center from the static vector of AllShoppingCenterList as a row_shopping
 * row. That vector is both the adapter's backing list and what getView reads by position. Each
 * detail block is shown only when its trimmed field is non-empty. The second mobile number drives
 * the block with id shop_type_linearLayout.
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
import com.cylevel.rajkootbook.holder.AllShoppingCenterList;
import com.cylevel.rajkootbook.model.ShoppingCenterListModel;

public class ShoppingCenterAdapter extends ArrayAdapter<ShoppingCenterListModel> {
	Context context;

	public ShoppingCenterAdapter(Context context) {
		// Passing the same static vector the getView code reads keeps the adapter's count and the
		// rows it fills in step.
		super(context, R.layout.row_shopping,AllShoppingCenterList.getAllShoppingCenterList());
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Only a fresh row is inflated. A recycled row still carries the previous shop's text and
		// visibility, so every field and block is set again below.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.row_shopping, null);
		}

		// A position at or past the vector's size returns the row unfilled.
		if (position < AllShoppingCenterList.allshopingCenterlist.size()) {
			final ShoppingCenterListModel query = AllShoppingCenterList.getAllShoppingCenterList().elementAt(position);

			TextView shopName = (TextView) v.findViewById(R.id.shopName);
			TextView shopArea = (TextView) v.findViewById(R.id.shopArea);
			// shopMobile1 shows the second mobile number, and shopMobile below shows the first.
			TextView shopMobile1 = (TextView) v.findViewById(R.id.shopMobile1);
			final TextView shopAddress = (TextView) v.findViewById(R.id.shopAddress);
			final TextView shopMobile = (TextView) v.findViewById(R.id.shopMobile);
			final TextView shopLandline= (TextView) v.findViewById(R.id.shopLandline);
			final TextView shopEmail = (TextView) v.findViewById(R.id.shopEmail);
			final TextView shopWeb = (TextView) v.findViewById(R.id.shopWeb);
			final TextView shopDescription=(TextView)v.findViewById(R.id.shopDescription);

			shopName.setText(query.getName().toString().trim());
			shopArea.setText(query.getArea_name().toString().trim());
			shopAddress.setText(query.getAddress().toString().trim());
			shopMobile.setText(query.getMobile().toString().trim());
			shopMobile1.setText(query.getMobile1().toString().trim());
			shopLandline.setText(query.getLandline().toString().trim());
			shopEmail.setText(query.getEmail().toString().trim());
			shopWeb.setText(query.getWebsite().toString().trim());
			// The ": " prefix is only added to the shown text. The visibility test below uses the
			// raw description, so an empty description still hides its block instead of showing a
			// bare colon.
			shopDescription.setText(": "+query.getDescription().toString().trim());

			LinearLayout travel_recentnamr = (LinearLayout) v.findViewById(R.id.shoping_name);
			LinearLayout travel_address = (LinearLayout) v.findViewById(R.id.shoping_adress);
			LinearLayout travel_area = (LinearLayout) v.findViewById(R.id.shoping_area);
			LinearLayout travel_desi = (LinearLayout) v.findViewById(R.id.shoping_description);
			LinearLayout travel_email = (LinearLayout) v.findViewById(R.id.shoping_email);
			LinearLayout travel_lan = (LinearLayout) v.findViewById(R.id.shoping_land);
			LinearLayout travel_mobile = (LinearLayout) v.findViewById(R.id.shoping_mobile);
			LinearLayout travel_web= (LinearLayout) v.findViewById(R.id.shoping_web);
			LinearLayout cat_type_linearLayout= (LinearLayout) v.findViewById(R.id.shop_type_linearLayout);

			// Both branches are set on every call because rows are reused. Setting only GONE would
			// leave a block hidden for an earlier shop hidden for this one too.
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
			// The second mobile number alone decides whether shop_type_linearLayout shows, while
			// the first mobile number controls shoping_mobile above.
			if (query.getMobile1().toString().trim().equalsIgnoreCase("")) {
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
