/*
 * Binds college records into rows of the row_resturent layout, reading each record at the row's
 * position from the AllCollegeListFilter vector that also backs the adapter. getView reuses or
 * inflates a row and sets its category heading to "Category". It then writes the name, area,
 * address, mobile, landline, email, website and description. It turns the record's comma-separated
 * category ids into names by matching them against AllCollegeList.allcollegecatagoryList. Each
 * detail block is then hidden when its trimmed value is empty and shown otherwise, so a recycled
 * row never keeps the visibility of an earlier record.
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
import com.cylevel.rajkootbook.holder.AllCollegeList;
import com.cylevel.rajkootbook.holder.AllCollegeListFilter;
import com.cylevel.rajkootbook.model.CollegeCatagoryListModel;
import com.cylevel.rajkootbook.model.CollegeListModel;

public class CollegeAdapter extends ArrayAdapter<CollegeListModel> {
	Context context;

	
	public CollegeAdapter(Context context)
	{
		  // Passing the filtered vector to ArrayAdapter makes that vector's size the row count.
		  super(context, R.layout.row_resturent,AllCollegeListFilter.getAllCollegeListFilter());
		    this.context = context;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

					    // Rows are recycled and inflated only when convertView is null, so every
					    // text and visibility below is set on each call.
					    View v = convertView;
					    if (v == null) {
					        LayoutInflater vi =
					            (LayoutInflater)context.getSystemService(
					                Context.LAYOUT_INFLATER_SERVICE
					                );
					        v = vi.inflate(R.layout.row_resturent, null);
					    }
					    
					    // CollegeListModel
					    if(position < AllCollegeListFilter.getAllCollegeListFilter().size())
					    {
					    	// Only positions below the filtered vector's size are bound; any other
					    	// position returns the view untouched.
					    	CollegeListModel query = AllCollegeListFilter.getAllCollegeListFilter().elementAt(position);
					    	
					    	
					    	TextView  cat_title_text=(TextView) v.findViewById(R.id.cat_title_text);
					    	// row_resturent is also used by HospitalAdapter, and both adapters set
					    	// this heading to the same fixed label.
					    	cat_title_text.setText("Category");

					    	
					    	TextView  resturentName=(TextView) v.findViewById(R.id.resturentName);
					    	TextView  resturentArea=(TextView) v.findViewById(R.id.resturentArea);
					    	TextView  resturentCuisines=(TextView) v.findViewById(R.id.resturentCuisines);
					    	TextView  resturentAddress=(TextView) v.findViewById(R.id.resturentAddress);
					    	TextView  resturentMobile=(TextView) v.findViewById(R.id.resturentMobile);
					    	TextView  resturentLandline=(TextView) v.findViewById(R.id.resturentLandline);
					    	TextView  resturentEmail=(TextView) v.findViewById(R.id.resturentEmail);
					    	TextView  resturentWeb=(TextView) v.findViewById(R.id.resturentWeb);
					    	TextView  resturentDescription=(TextView) v.findViewById(R.id.resturentDescription);
					    	// Values are trimmed before display, and the visibility checks further
					    	// down trim the same getters again, so the shown text and the
					    	// visibility agree.
					    	resturentName.setText(query.getName().toString().trim());
					    	resturentArea.setText(query.getArea_name().toString().trim());
					    	// resolve the comma-separated category ids to their names
					    	String filename=""+query.getCategory().toString().trim();
					    	// A category value "2,5" (or "2, 5") gives the ids "2" and "5". Ids
					    	// and cid are both trimmed before they are compared.
					    	String filenameArray[] = filename.split("\\,");
					    	 
					    	// Names are collected as ",name" pieces, and the leading comma is cut
					    	// off once the loops finish.
					    	String totalData="";
					    	try
					    	{
					    		// The outer loop runs over the record's ids and the inner loop
					    		// over every category, so names come out in the order of the ids.
					    		// A repeated id, or several categories sharing one cid, adds the
					    		// name once for each match. For example, "2,5" with cid 2 named
					    		// Arts and cid 5 named Science builds ",Arts,Science", which
					    		// becomes "Arts,Science".
					    		for (String id_ci : filenameArray) {
						    		
						    		for(int i=0;i<AllCollegeList.allcollegecatagoryList.size();i++)
							    	{
						    			CollegeCatagoryListModel rc= AllCollegeList.allcollegecatagoryList.elementAt(i);
						    				if(rc.getCid().toString().trim().equalsIgnoreCase(id_ci.trim()))
						    				{
						    					totalData=totalData+","+rc.getCat_name();
						    				}
							    	}
								 }
					    		 
					    		 // With no match, totalData is still empty and substring(1, 0)
					    		 // throws StringIndexOutOfBoundsException. The catch leaves
					    		 // totalData empty, and the category block is hidden further down.
					    		 totalData=totalData.substring(1, totalData.length());
					    	}
					    	catch (Exception e) {
							}
					    	// The joined category names go into the view that the layout names for
					    	// cuisines.
					    	resturentCuisines.setText(totalData);
					    	
					    	resturentAddress.setText(query.getAddress().toString().trim());
					    	resturentMobile.setText(query.getMobile().toString().trim());
					    	resturentLandline.setText(query.getLandline().toString().trim());
					    	resturentEmail.setText(query.getEmail().toString().trim());
					    	resturentWeb.setText(query.getWebsite().toString().trim());
					    	resturentDescription.setText(query.getDescription().toString().trim());
					    	
					    		


							    // #LinearLayout
					    	LinearLayout travel_recentnamr=(LinearLayout) v.findViewById(R.id.travel_recentnamr);
					    	// Each block below belongs to one field and is shown or hidden as a
					    	// whole.
					    	LinearLayout travel_address=(LinearLayout) v.findViewById(R.id.travel_address);
					    	LinearLayout travel_area=(LinearLayout) v.findViewById(R.id.travel_area);
					    	LinearLayout travel_desi=(LinearLayout) v.findViewById(R.id.travel_desi);
					    	LinearLayout travel_email=(LinearLayout) v.findViewById(R.id.travel_email);
					    	LinearLayout travel_lan=(LinearLayout) v.findViewById(R.id.travel_lan);
					    	LinearLayout travel_mobile=(LinearLayout) v.findViewById(R.id.travel_mobile);
					    	LinearLayout travel_web=(LinearLayout) v.findViewById(R.id.travel_web);
					    	LinearLayout cat_type_linearLayout=(LinearLayout) v.findViewById(R.id.cat_type_linearLayout);
	
					    	// Every block is set both ways, because a reused row may still carry
					    	// GONE from an earlier record with an empty field.
					    	if(query.getName().toString().trim().equalsIgnoreCase(""))
					    	{
					    		travel_recentnamr.setVisibility(View.GONE);
					    	}
					    	 else
								{
					    		 travel_recentnamr.setVisibility(View.VISIBLE);
								}
					    	if(query.getArea_name().toString().trim().equalsIgnoreCase(""))
					    	{
					    		travel_area.setVisibility(View.GONE);
					    	}
					    	 else
									{
							    		travel_area.setVisibility(View.VISIBLE);
									}
					    	if(query.getAddress().toString().trim().equalsIgnoreCase(""))
					    	{
					    		travel_address.setVisibility(View.GONE);
					    	}
					    	 else
									{
					    			travel_address.setVisibility(View.VISIBLE);
									}
					    	if(query.getMobile().toString().trim().equalsIgnoreCase(""))
					    	{
					    		travel_mobile.setVisibility(View.GONE);
					    	}
					    	 else
									{
							    		travel_mobile.setVisibility(View.VISIBLE);
									}
					    	if(query.getWebsite().toString().trim().equalsIgnoreCase(""))
					    	{
					    		travel_web.setVisibility(View.GONE);
					    	}
					    	 else
									{
											travel_web.setVisibility(View.VISIBLE);
									}
					    	if(query.getEmail().toString().trim().equalsIgnoreCase(""))
					    	{
					    		travel_email.setVisibility(View.GONE);
					    	}
					    	 else
									{
							    		travel_email.setVisibility(View.VISIBLE);
									}	
					    	if(query.getDescription().toString().trim().equalsIgnoreCase(""))
					    	{
					    		travel_desi.setVisibility(View.GONE);
					    	}
					    	 else
								{
					    			travel_desi.setVisibility(View.VISIBLE);
								}
					    	if(query.getLandline().toString().trim().equalsIgnoreCase(""))
					    	{
					    		travel_lan.setVisibility(View.GONE);
					    	}
					    	 else
								{
					    		 travel_lan.setVisibility(View.VISIBLE);
								}

					    	// The category block follows the joined names, so it is hidden when no
					    	// id matched as well as when the record has no category.
					    	if(totalData.toString().trim().equalsIgnoreCase(""))
					    	{
					    		cat_type_linearLayout.setVisibility(View.GONE);
					    	}
					    	 else
								{
					    		cat_type_linearLayout.setVisibility(View.VISIBLE);
								}									    	
							// setOnClickListener
							
					    	v.setOnClickListener(new View.OnClickListener() {
					    		@Override
					    		public void onClick(View v) {


								}
							});				    	
					    	
					    }
					    // The same view is returned whether or not it was bound.
					    return v;
					    
		
	}

}
