/*
 * Renders each news entry from the static vector of AllWhatsNewList as a row with a title and an
 * image loaded by URL. That vector backs the ArrayAdapter and is read by position in getView.
 * Tapping the row or its viewDetail button opens WhatsNewDetailsActivity and passes the entry's
 * trimmed name.
 */
package com.cylevel.rajkootbook.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.activity.WhatsNewDetailsActivity;
import com.cylevel.rajkootbook.holder.AllWhatsNewList;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.WhatsNewListModel;

public class WhatsNewAdapter extends ArrayAdapter<WhatsNewListModel> {
	Context context;
	ImageLoader imageLoader;

	public WhatsNewAdapter(Context context) {
		super(context, R.layout.whats_new_list_item,AllWhatsNewList.getAllWhatsNewList());
		this.context = context;
		// One ImageLoader is created per adapter and reused for every row's image.
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Only a fresh row is inflated. A recycled row gets a new title, image request and click
		// listeners below.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.whats_new_list_item, null);
		}

		// A position at or past the vector's size returns the row unfilled.
		if (position < AllWhatsNewList.allwhatsnewlist.size()) {
			final WhatsNewListModel query = AllWhatsNewList.getAllWhatsNewList().elementAt(position);

			
			Button viewDetail = (Button) v.findViewById(R.id.viewDetail);
			final TextView whatsnewTitleTextview = (TextView) v.findViewById(R.id.whatsnewTitleTextview);
			final ImageView whatsNewImage=(ImageView)v.findViewById(R.id.whatsNewImage);

			// Spaces are escaped for the URL, so a name such as "new offer.jpg" is requested as
			// "new%20offer.jpg".
			String imgUrl=query.getNews_image().replaceAll(" ", "%20");
			imageLoader.DisplayImage(imgUrl,R.drawable.ad_image, whatsNewImage);


			whatsnewTitleTextview.setText(query.getNews_name().toString().trim());
			// Despite the extra's key, the value sent is the trimmed news name.
			final String categoryIdString = query.getNews_name().toString().trim();
			
			
			
			// The row and the viewDetail button start the same activity with the same extra.
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent whatsNewlist = new Intent(v.getContext(),WhatsNewDetailsActivity.class);
					whatsNewlist.putExtra("categoryIdString",categoryIdString);
					context.startActivity(whatsNewlist);
				}
			});
			viewDetail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent whatsNewlist = new Intent(v.getContext(),WhatsNewDetailsActivity.class);
					whatsNewlist.putExtra("categoryIdString",categoryIdString);
					context.startActivity(whatsNewlist);
				}
			});
		}
				return v;
	}

}
