/*
 * Binds offer entries from the shared AllOfferList store into row_offer rows, one row per
 * position. The constructor hands ArrayAdapter the vector returned by
 * AllOfferList.getAllOfferList() and creates one ImageLoader that every row reuses. getView reuses
 * convertView when it is given. It fills the name, two mobile numbers, landline and address, and
 * hides the container of any empty field. It then asks the loader to show the offer picture,
 * passing R.drawable.ad_image with it.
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
import com.cylevel.rajkootbook.holder.AllOfferList;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.OfferListModel;

public class OfferListdapter extends ArrayAdapter<OfferListModel> {
	Context context;
	private ImageLoader imgLoader;
	private int loader;

	public OfferListdapter(Context context) {
		super(context, R.layout.row_offer, AllOfferList.getAllOfferList());
		this.context = context;
		imgLoader = new ImageLoader(context);
		loader = R.drawable.ic_launcher;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.row_offer, null);
		}

		// Positions at or beyond the size of AllOfferList.allofferlist get the view back unfilled,
		// so a recycled row keeps the data of the row it last showed.
		if (position < AllOfferList.allofferlist.size()) {
			final OfferListModel query = AllOfferList
					.getAllOfferList().elementAt(position);

			ImageView offer_image = (ImageView) v
					.findViewById(R.id.offer_image);
			TextView offerName = (TextView) v.findViewById(R.id.offerName);
			TextView offer_mobile_one = (TextView) v
					.findViewById(R.id.offer_mobile_one);

			TextView offer_mobile_two = (TextView) v
					.findViewById(R.id.offer_mobile_two);
			TextView offer_landline = (TextView) v
					.findViewById(R.id.offer_landline);
			TextView offer_address22 = (TextView) v
					.findViewById(R.id.offer_address22);

			offerName.setText(query.getName());
			offer_mobile_one.setText(query.getMobile());
			offer_mobile_two.setText(query.getMobile1());
			offer_landline.setText(query.getLandline());

			offer_address22.setText(query.getAddress());

			LinearLayout offer_mobile = (LinearLayout) v
					.findViewById(R.id.li_offer_mobile);
			LinearLayout offer_mobile2 = (LinearLayout) v
					.findViewById(R.id.li_offer_mobile2);
			LinearLayout offer_landline2 = (LinearLayout) v
					.findViewById(R.id.li_offer_land);
			LinearLayout offer_name = (LinearLayout) v
					.findViewById(R.id.li_offer_name);
			LinearLayout li_offer_address = (LinearLayout) v
					.findViewById(R.id.li_offer_address);

			// Each container is set both ways because the view may come from a recycled row whose
			// field was hidden; without the VISIBLE branch it would stay gone.
			// equalsIgnoreCase("") matches only the empty string, so a value of one space stays
			// visible, and a null getter result throws.
			if (query.getName().equalsIgnoreCase("")) {
				offer_name.setVisibility(View.GONE);

			} else {
				offer_name.setVisibility(View.VISIBLE);

			}

			if (query.getMobile().equalsIgnoreCase("")) {
				offer_mobile.setVisibility(View.GONE);

			} else {
				offer_mobile.setVisibility(View.VISIBLE);
			}

			if (query.getMobile1().equalsIgnoreCase("")) {
				offer_mobile2.setVisibility(View.GONE);

			} else {
				offer_mobile2.setVisibility(View.VISIBLE);
			}

			if (query.getLandline().equalsIgnoreCase("")) {
				offer_landline2.setVisibility(View.GONE);

			} else {
				offer_landline2.setVisibility(View.VISIBLE);
			}

			if (query.getAddress().equalsIgnoreCase("")) {
				li_offer_address.setVisibility(View.GONE);

			} else {
				li_offer_address.setVisibility(View.VISIBLE);
			}

			String imgUrl = query.getPlaces_image();
			// Only spaces are percent-encoded, so "a b.jpg" becomes "a%20b.jpg", while other
			// characters pass through unchanged.
			imgUrl = imgUrl.replaceAll(" ", "%20");
			imgLoader.DisplayImage(imgUrl, R.drawable.ad_image, offer_image);

			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});

		}
		return v;

	}
}
