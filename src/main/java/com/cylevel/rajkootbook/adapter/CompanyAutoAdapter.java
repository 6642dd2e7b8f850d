/*
 * Supplies company-name suggestions for an auto-complete field, filtering by the start of the
 * company name. The adapter's backing list is the shared
 * CompanyVectorFilterable.companyListArrays, while itemsAll holds a clone of it taken at
 * construction. performFiltering matches against that clone, and publishResults clears the backing
 * list and refills it with the matches, which getView shows as simple text rows. Because the
 * shared vector itself is rewritten, other readers of companyListArrays see only the latest
 * suggestions.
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
import com.cylevel.rajkootbook.model.CompanyDataListModel;

import java.util.Vector;

public class CompanyAutoAdapter extends ArrayAdapter<CompanyDataListModel> {
	Context context;
	int indes = 0;
	Vector<CompanyDataListModel> suggestions = null;
	Vector<CompanyDataListModel> itemsAll = null;
	Vector<CompanyDataListModel> items = null;
	public CompanyAutoAdapter(Context context)
	{
		  super(context, android.R.layout.simple_list_item_1,CompanyVectorFilterable.companyListArrays);
		    this.context = context;
		    suggestions = new Vector<CompanyDataListModel>();
		    
		    items=CompanyVectorFilterable.companyListArrays;
  		  // The clone is taken once, so every filter pass starts from the full list as it stood at
  		  // construction, even after the backing vector has been cleared.
  		  itemsAll = (Vector<CompanyDataListModel>) items.clone();
		   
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
					 
					    // Reads from the shared vector, which publishResults has refilled with the
					    // current matches; positions past its end are left unbound.
					    if(position<CompanyVectorFilterable.companyListArrays.size())
					    {
					    	CompanyDataListModel company_list = CompanyVectorFilterable.companyListArrays.elementAt(position);
						     TextView label = (TextView) rowView.findViewById(android.R.id.text1);
						     label.setText(company_list.getCompany_name().toString().trim());
					    }
							        
					 
					    return rowView;
	}
	
    @Override
    public Filter getFilter()
    {
	  return nameFilter;
    }

    Filter nameFilter = new Filter()
    {
        @Override
        public String convertResultToString(Object resultValue) {
            // Turns a chosen suggestion into the text placed in the field: the company name as
            // stored, untrimmed.
            String name = ((CompanyDataListModel)(resultValue)).getCompany_name();
            return name;
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if(constraint != null)
            {
            // A fresh vector per pass, so the one a previous result published is never changed.
            suggestions = new Vector<CompanyDataListModel>();
 
                for (CompanyDataListModel companyListModel : itemsAll) {

                    if(companyListModel.getCompany_name().toLowerCase().startsWith(constraint.toString().toLowerCase()))
                    {
                        suggestions.add(companyListModel);
                        
                    }
                }
                 
                results.values = suggestions;
                results.count = suggestions.size();
                   
              }
            else
            {
                    // A null constraint gives empty results with count 0, which publishResults
                    // ignores.
                    results = new FilterResults();
            }
       return results;
        }
 
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
	            Vector<CompanyDataListModel> filteredList = (Vector<CompanyDataListModel>) results.values;
	            // With zero matches or no result, the list stays as it was, so the previous
	            // suggestions remain shown.
	            if(results != null && results.count > 0)
	            {
	            	// clear and add go through ArrayAdapter and change the shared backing vector
	            	// in place, and notifyDataSetChanged follows the refill.
	            	CompanyAutoAdapter.this.clear();
	                for (CompanyDataListModel c : filteredList) {
	                	CompanyAutoAdapter.this.add(c);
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
