/*
 * Supplies keyword suggestions as one-line rows whose list is
 * CompanyVectorFilterable.allKeywordList. The constructor keeps a shallow copy of that vector in
 * itemsAll. The filter matches typed prefixes against that copy, then clears the adapter and adds
 * the matches, so getView, which reads allKeywordList by position, shows the filtered set.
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
import com.cylevel.rajkootbook.model.KeywordList;

import java.util.Vector;

public class KeywordListAdapter extends ArrayAdapter<KeywordList>
{
	Context context;
	int indes = 0;

	Vector<KeywordList> suggestions = null;
	Vector<KeywordList> itemsAll = null;
	Vector<KeywordList> items = null;

	public KeywordListAdapter(Context context) 
	{
		super(context, android.R.layout.simple_list_item_1, CompanyVectorFilterable.allKeywordList);

		this.context = context;

		suggestions = new Vector<KeywordList>();

		items = CompanyVectorFilterable.allKeywordList;
		// The snapshot is taken once at construction, so each filtering pass starts from the full
		// keyword set even after the live list has been narrowed; keywords added to allKeywordList
		// later are not in it.
		itemsAll = (Vector<KeywordList>) items.clone();
	}

	
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		View rowView = convertView;

		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(
					android.R.layout.simple_list_item_1, null);

		}

		if (position < CompanyVectorFilterable.allKeywordList.size()) 
		{

			KeywordList keywordList = CompanyVectorFilterable.allKeywordList.elementAt(
					position);

			TextView label = (TextView) rowView.findViewById(android.R.id.text1);

			
			label.setText(keywordList.getKeyowrd_name().toString().trim());
			
		}
		return rowView;
	}

	
	public Filter getFilter() {
		return nameFilter;
	}

	Filter nameFilter = new Filter() {
		// Gives the keyword name as the text for a chosen result.
		public String convertResultToString(Object resultValue) {
			String str = ((KeywordList) (resultValue)).getKeyowrd_name();
			return str;
		}

		// Runs off the UI thread under Filter's contract; matching is a case-insensitive prefix
		// test, so "ho" matches "Hotels" and "HOSPITAL" but not "Photo".
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results;
			if (constraint != null) 
			{
				suggestions = new Vector<KeywordList>();
				for (KeywordList item:
					 itemsAll) 
				{
					if (item.getKeyowrd_name().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
						suggestions.add(item);
					}
				}

				results = new FilterResults();
				results.values = suggestions;
				results.count = suggestions.size();
				return results;
			} else 
			{
				// A null constraint yields count 0, which publishResults treats as no change.
				results = new FilterResults();
				return results;
			}
		}

		
		protected void publishResults(CharSequence constraint, FilterResults results) 
		{

			Vector<KeywordList> filteredList = (Vector<KeywordList>) results.values;
			// With no matches the adapter keeps its previous contents, so a prefix matching
			// nothing leaves the last suggestions in place.
			if (results != null && results.count > 0) 
			{
				clear();
				for (KeywordList c : filteredList) 
				{
					add(c);
				}
				notifyDataSetChanged();
			} else	
			{
				return;
			}
		}

	};
}
