/*
 * Offers category names as autocomplete suggestions. At construction the adapter adopts the shared
 * category vector as its list and keeps a one-time copy of it. Each filtering pass searches that
 * copy for case-insensitive prefix matches, and publishing a non-empty result rewrites the shared
 * vector with just the matches. getView then reads the shared vector by position, and
 * convertResultToString puts the chosen category's name into the text field.
 */
package com.cylevel.rajkootbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.cylevel.rajkootbook.holder.CompanyVectorFilterable;
import com.cylevel.rajkootbook.model.DynamicCategoryListModel;

import java.util.Vector;

/**
 * Autocomplete adapter over category names. The adapter's data is the static
 * CompanyVectorFilterable.dynamicCategoryListModels, so clear() and add() in publishResults change
 * that shared vector.
 */
public class CategoryAutoAdapter extends ArrayAdapter<DynamicCategoryListModel> {
	Context context;
	int indes = 0;
	/**
	 * Holds the matches of the most recent filtering pass, which is also the vector handed out as
	 * results.values.
	 */
	Vector<DynamicCategoryListModel> suggestions = null;
	Vector<DynamicCategoryListModel> itemsAll = null;
	/**
	 * Same object as the shared vector, not a copy; it is only used to take the snapshot below.
	 */
	Vector<DynamicCategoryListModel> items = null;
	public CategoryAutoAdapter(Context context)
	{
		  super(context, android.R.layout.simple_list_item_1,CompanyVectorFilterable.dynamicCategoryListModels);
		    this.context = context;
		    suggestions = new Vector<DynamicCategoryListModel>();
		    
		    items=CompanyVectorFilterable.dynamicCategoryListModels;
  		  // A shallow snapshot taken once. Filtering searches this copy, so the full category set
  		  // survives after the shared vector is narrowed. Categories added later are not searched.
  		  itemsAll = (Vector<DynamicCategoryListModel>) items.clone();
		   
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

					    View rowView = convertView;
					    if (rowView == null) {
					        LayoutInflater inflater =
					            (LayoutInflater)context.getSystemService(
					                Context.LAYOUT_INFLATER_SERVICE
					                );
					        rowView = inflater.inflate(android.R.layout.simple_list_item_1, null);
					    }
					 
					    // Out-of-range positions return the view without setting its text.
					    if(position<CompanyVectorFilterable.dynamicCategoryListModels.size())
					    {
					    	DynamicCategoryListModel company_list = CompanyVectorFilterable.dynamicCategoryListModels.elementAt(position);
						     // The row layout is a single TextView with id text1, so the label
						     // found here is the whole row.
						     TextView label = (TextView) rowView.findViewById(android.R.id.text1);
						     label.setText(company_list.getCat_name().toString().trim());
					    }
							        
					 
					    return rowView;
	}
	
    @Override
    public Filter getFilter()
    {
	  // The same Filter instance is returned on every call, so the suggestions field lives on
	  // across searches.
	  return nameFilter;
    }

    Filter nameFilter = new Filter()
    {
        @Override
        public String convertResultToString(Object resultValue) {
            // When a suggestion is picked, the field shows this untrimmed name, while rows display
            // it trimmed.
            String name = ((DynamicCategoryListModel)(resultValue)).getCat_name();
            return name;
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Filter runs this method on a worker thread, so it only reads itemsAll and builds a
            // new result; changing the adapter is left to publishResults.
            FilterResults results = new FilterResults();
            // A null constraint yields an empty result, which publishResults ignores.
            if(constraint != null)
            {
            // A fresh vector per pass, so the one a previous result published is never changed.
            suggestions = new Vector<DynamicCategoryListModel>();
 
                // Results keep snapshot order: with a snapshot of Hotels, Photo Studio, Hospitals
                // and the text "HO", the matches are Hotels then Hospitals.
                for (DynamicCategoryListModel companyListModel : itemsAll) {

                    // Case-insensitive prefix match on the category name: "ho" matches "Hotels"
                    // but not "Photo Studio".
                    if(companyListModel.getCat_name().toLowerCase().startsWith(constraint.toString().toLowerCase()))
                    {
                        suggestions.add(companyListModel);
                        
                    }
                }
                 
                results.values = suggestions;
                // results.count mirrors the vector size, and publishResults tests the count rather
                // than the vector.
                results.count = suggestions.size();
                   
              }
            else
            {
                    results = new FilterResults();
            }
       return results;
        }
 
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
	            Vector<DynamicCategoryListModel> filteredList = (Vector<DynamicCategoryListModel>) results.values;
	            // With no matches this returns early, leaving the previous suggestions shown.
	            if(results != null && results.count > 0)
	            {
	            	// publishResults runs on the UI thread; clearing first means the shared vector
	            	// ends up holding exactly the matches in order, for example 2 entries after
	            	// the HO search above.
	            	CategoryAutoAdapter.this.clear();
	                for (DynamicCategoryListModel c : filteredList) {
	                	CategoryAutoAdapter.this.add(c);
	                }
	                notifyDataSetChanged();
	                   
	              }
	            else
	            {
	            	return;
	            }
        }
    };

}
