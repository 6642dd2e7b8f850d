/*
 * Supplies area suggestions for an autocomplete field from the shared areaListArrays vector. The
 * constructor keeps a shallow clone of that vector in itemsAll. nameFilter matches the typed text
 * against this clone as a case-insensitive prefix, and publishResults replaces the adapter's
 * contents with the matches. A chosen suggestion is written back as its area name.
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
import com.cylevel.rajkootbook.model.AreaListModel;

import java.util.Vector;

public class AreaAutoAdapter extends ArrayAdapter<AreaListModel> {
	Context context;
	public AreaAutoAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1, CompanyVectorFilterable.areaListArrays);
        this.context = context;
         suggestions = new Vector<AreaListModel>();
         items = CompanyVectorFilterable.areaListArrays;
         // The clone is taken once, so matching still sees every area after the filter has shrunk
         // the shared vector; areas added to the shared vector later are not in it.
         itemsAll = (Vector) items.clone();
     }

   Vector<AreaListModel> suggestions = null;
	 Vector<AreaListModel> itemsAll = null;
	 Vector<AreaListModel> items = null;
	 int indes=0;
	 
	 @Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = convertView;
			if (rowView == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(android.R.layout.simple_list_item_1, null);
				
			}
			// Rows read the shared vector, which publishResults refills with the current matches.
			if (position < CompanyVectorFilterable.areaListArrays.size()) {
				AreaListModel area = CompanyVectorFilterable.areaListArrays
						.elementAt(position);
				TextView label = (TextView) rowView.findViewById(android.R.id.text1);
				label.setText(area.getArea_name().toString().trim());


			}
			return rowView;
		}
     
	 @Override
     public Filter getFilter() {
         return nameFilter;
     }

     Filter nameFilter = new Filter() {
         @Override
         public String convertResultToString(Object resultValue) {
        	
        	 final AreaListModel area =((AreaListModel) resultValue);
        	 String areaName=area.getArea_name();
             return areaName;
         }

         @Override
         protected FilterResults performFiltering(CharSequence constraint) {
             if(constraint != null) {
                 suggestions = new Vector<AreaListModel>();

                 for (AreaListModel area : itemsAll) {
                	
                     if(area.getArea_name().toLowerCase().startsWith(constraint.toString().toLowerCase())){
                         suggestions.add(area);
                     }
                 }
                 FilterResults filterResults = new FilterResults();
                 filterResults.values = suggestions;
                 filterResults.count = suggestions.size();
                 return filterResults;
             } else {
                 return new FilterResults();
             }
         }

         @Override
         protected void publishResults(CharSequence constraint, FilterResults results) {
             Vector<AreaListModel> filteredList = (Vector<AreaListModel>) results.values;
             // When nothing matches, count is 0 and the current list is left as it is instead of
             // being emptied.
             if(results != null && results.count > 0) {
                 // clear and add act on the list given to the ArrayAdapter constructor, which is
                 // areaListArrays itself; this is why matching uses the clone.
                 clear();
                 for (AreaListModel area : filteredList) {
                     add(area);
                 }
                 notifyDataSetChanged();
             }
         }
     };




	


}
