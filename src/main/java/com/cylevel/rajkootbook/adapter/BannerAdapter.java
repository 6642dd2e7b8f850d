/*
 * Shows banners from the shared banner vector: each row inflates the activity_main layout and
 * loads the banner's image into bottom_ad_image, passing ad_image as the drawable argument of
 * DisplayImage. Rows are reused through convertView.
 */
package com.cylevel.rajkootbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;

public class BannerAdapter extends ArrayAdapter<BannerListModel>{
Context context;
ImageLoader imageLoader;
	public BannerAdapter(Context context) {
		super(context, R.layout.activity_main, AllBannerList.getAllBannerList());
		this.context=context;
		imageLoader=new ImageLoader(context);
		
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if(v==null){
			LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v=mInflater.inflate(R.layout.activity_main, null);
		}
		// A position past the vector's current size returns the row without loading a new image,
		// so a reused row keeps its previous one.
		if(position<AllBannerList.allbannerlist.size()){
			
			final BannerListModel query=AllBannerList.getAllBannerList().elementAt(position);
			
	       // Only spaces are encoded; for example "ads/new ad.jpg" becomes "ads/new%20ad.jpg",
	       // while other characters pass through unchanged.
	       String imgUrl=query.getBanner_image().replaceAll(" ", "%20");
	       ImageView bottom_ad_image=(ImageView)v.findViewById(R.id.bottom_ad_image);
			imageLoader.DisplayImage(imgUrl, R.drawable.ad_image, bottom_ad_image);

			v.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
				}
				
			});
		}
        return v;
	}
}
