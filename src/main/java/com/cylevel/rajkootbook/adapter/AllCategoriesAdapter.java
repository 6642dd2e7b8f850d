/*
 * Turns the shared dynamic category vector into rows showing each category's trimmed name. Tapping
 * a row opens CategoriesCompanyListViewActivity, passing that category's trimmed id under the
 * "categoryIdString" extra. Both binding and clicks read the shared vector directly by position.
 */
package com.cylevel.rajkootbook.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.activity.CategoriesCompanyListViewActivity;
import com.cylevel.rajkootbook.holder.AllDynamicCategoriesList;
import com.cylevel.rajkootbook.model.DynamicCategoryListModel;

public class AllCategoriesAdapter extends ArrayAdapter<DynamicCategoryListModel>{
	Context context;
	public AllCategoriesAdapter(Context context) {
		super(context, R.layout.all_category_list_items, AllDynamicCategoriesList.allDynamicCategoriesList);
		this.context=context;
	
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if(v==null){
			LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v=mInflater.inflate(R.layout.all_category_list_items, null);
		}
		// A position past the vector's current size returns the row unfilled, so a reused row
		// keeps its old text.
		if(position<AllDynamicCategoriesList.allDynamicCategoriesList.size()){
			final DynamicCategoryListModel query=AllDynamicCategoriesList.allDynamicCategoriesList.elementAt(position);
			LinearLayout all_category_list_item=(LinearLayout)v.findViewById(R.id.all_category_list_item);
			TextView all_category_list_textview=(TextView)v.findViewById(R.id.all_category_list_textview);
	
			
			String categoryIdString=query.getCid().toString().trim();
			String categoryNameString=query.getCat_name().toString().trim();
			all_category_list_textview.setText(categoryNameString);

			
			v.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v){
					// The item is looked up again at tap time, so a change to the vector after
					// binding opens whatever now sits at this position.
					DynamicCategoryListModel query=AllDynamicCategoriesList.allDynamicCategoriesList.elementAt(position);
					String categoryIdString=query.getCid().toString().trim();
					Intent companyList=new Intent(v.getContext(),CategoriesCompanyListViewActivity.class);
					companyList.putExtra("categoryIdString", categoryIdString);
					// Started through the context given to the constructor, not the clicked view's
					// context.
					context.startActivity(companyList);
					
				}
				
			});
		}
        return v;
	  }


}
