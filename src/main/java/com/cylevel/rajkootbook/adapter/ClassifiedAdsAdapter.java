/*
 * Feeds classified ads into list rows, taking each ad from the shared AllClassifiedListFilter
 * vector at the row's position. For each row, getView reuses or inflates the classified_ads_lists
 * layout. It fills in the title, description and contact, loads the picture through the adapter's
 * one ImageLoader, and looks up the type name in ClassifiedAdsVector.typeListArrays by the ad's
 * type id. Each part whose trimmed value is empty is hidden, and each filled part is shown again,
 * because a reused view may still carry an earlier ad's visibility.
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
import com.cylevel.rajkootbook.holder.AllClassifiedListFilter;
import com.cylevel.rajkootbook.holder.ClassifiedAdsVector;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.ClassifiedModel;

public class ClassifiedAdsAdapter extends ArrayAdapter<ClassifiedModel> {
	Context context;
	/**
	 * One loader, made in the constructor and used for every row's picture.
	 */
	ImageLoader imageLoader;

	
	public ClassifiedAdsAdapter(Context context)
	{
		  // The filtered vector is passed to ArrayAdapter as its data, so the row count follows
		  // that shared vector's size.
		  super(context, R.layout.classified_ads_lists,AllClassifiedListFilter.getAllClassifiedFilter());
		    this.context = context;
		    imageLoader =new ImageLoader(context);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

					    // convertView is a recycled row and is inflated only when none is given,
					    // so every field below must be set or hidden again on each call.
					    View v = convertView;
					    if (v == null) {
					        LayoutInflater vi =
					            (LayoutInflater)context.getSystemService(
					                Context.LAYOUT_INFLATER_SERVICE
					                );
					        v = vi.inflate(R.layout.classified_ads_lists, null);
					    }
					    
					    
					    // A position at or past the vector's size skips all binding, and the view
					    // is returned exactly as it came in.
					    if(position < AllClassifiedListFilter.allclassifiedFilter.size())
					    {
					    	ClassifiedModel query = AllClassifiedListFilter.getAllClassifiedFilter().elementAt(position);
					    	
					    	
					    	ImageView classified_image=(ImageView) v.findViewById(R.id.classified_image);
					    	TextView classifiedads_titleTextview=(TextView) v.findViewById(R.id.classifiedads_titleTextview);
					    	TextView classifiedads_typeTextview=(TextView) v.findViewById(R.id.classifiedads_typeTextview);
					    	TextView classifiedads_description=(TextView) v.findViewById(R.id.classifiedads_description);
					    	TextView classifiedads_contact=(TextView) v.findViewById(R.id.classifiedads_contact);

					    	
					    	// Each value is trimmed, so a value made only of spaces counts as
					    	// empty in the visibility checks below.
					    	String imageString=query.getClassified_img().toString().trim();
					    	String titleString=query.getTitle().toString().trim();
					    	String typeidString=query.getType().toString().trim();
					    	String descriptionString=query.getDescription().toString().trim();
					    	String contactString=query.getContact_no().toString().trim();
							 
							 
							 
							 // here we can get type from 	ClassifiedAdsVector.typeListArrays
							 
							 
							 
							 String typeString="";
							 // Scans every type entry and compares tid ignoring case; if several
							 // entries share the tid, the last one wins. For example, type id "3"
							 // takes the name of the entry whose tid is "3". No match leaves
							 // typeString empty, which hides the type part.
							 for(int i=0;i<ClassifiedAdsVector.typeListArrays.size();i++)
					    	 {
					    		 if(ClassifiedAdsVector.typeListArrays.get(i).getTid().equalsIgnoreCase(typeidString))
					    		 {
					    			 typeString=ClassifiedAdsVector.typeListArrays.get(i).getType();
					    		 }
					    	 }
							 
							    // The load is requested for every row, including rows whose image
							    // string is empty and whose image container is then hidden below.
							    imageLoader.DisplayImage(imageString,R.drawable.about_divider_transparent,classified_image);
								classifiedads_titleTextview.setText(titleString);
								classifiedads_typeTextview.setText(typeString);	 
								classifiedads_description.setText(descriptionString);
								classifiedads_contact.setText(contactString);
					    		 
							    LinearLayout li_classfiled_type=(LinearLayout) v.findViewById(R.id.li_classfiled_type);
							    LinearLayout li_classfiled_description=(LinearLayout) v.findViewById(R.id.li_classfiled_description);
							    
							    LinearLayout li_classfiled_contact=(LinearLayout) v.findViewById(R.id.li_classfiled_contact);
							    LinearLayout li_classified_image=(LinearLayout) v.findViewById(R.id.li_classified_image);
							    
							    
							    
							    
					    	// Each part is set either way: GONE removes it from the layout, and
					    	// VISIBLE undoes a GONE that a recycled view kept from an earlier ad.
					    	if(imageString.equalsIgnoreCase(""))
					    	{
					    		li_classified_image.setVisibility(View.GONE);
					    	}
					    	 else
								{
						    		li_classified_image.setVisibility(View.VISIBLE);

								}
					    	if(titleString.equalsIgnoreCase(""))
					    	{
					    		classifiedads_titleTextview.setVisibility(View.GONE);
					    	}
					    	 else
								{
									classifiedads_titleTextview.setVisibility(View.VISIBLE);
								}
					    	// Type visibility depends on the resolved name rather than the raw id,
					    	// so an id with no matching entry also hides the part.
					    	if(typeString.equalsIgnoreCase(""))
					    	{
					    		li_classfiled_type.setVisibility(View.GONE);
					    	}
					    	 else
									{
							    		li_classfiled_type.setVisibility(View.VISIBLE);
									}	
					    	if(descriptionString.equalsIgnoreCase(""))
					    	{
					    		li_classfiled_description.setVisibility(View.GONE);
					    	}
					    	 else
								{
									li_classfiled_description.setVisibility(View.VISIBLE);
								}
					    	if(contactString.equalsIgnoreCase(""))
					    	{
					    		li_classfiled_contact.setVisibility(View.GONE);
					    	}
					    	 else
								{
									li_classfiled_contact.setVisibility(View.VISIBLE);
								}

					    	
					    	// setOnClickListener
							
					    	v.setOnClickListener(new View.OnClickListener() {
					    		@Override
					    		public void onClick(View v) {


								}
							});				    	
					    	
					    }
					    return v;
					    
		
	}

}
