/*
 * Shows hotel names as single-line rows and filters them by name prefix. The static vector
 * CompanyVectorFilterable.allhotelList is both the adapter's backing list and what getView reads
 * by position. itemsAll, a copy taken at construction, is what every filter pass searches. The
 * Filter runs performFiltering off the UI thread and publishResults on it, and publishResults
 * replaces the backing list's contents with the matches.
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
import com.cylevel.rajkootbook.model.HotelListModel;

import java.util.Vector;

public class SearchHotelAdapter extends ArrayAdapter<HotelListModel> {

	int indes = 0;
	Context context;
	Vector<HotelListModel> suggestions = null;
	Vector<HotelListModel> itemsAll = null;
	Vector<HotelListModel> items = null;

	@SuppressWarnings("unchecked")
	public SearchHotelAdapter(Context context) {

		super(context, android.R.layout.simple_list_item_1,
				CompanyVectorFilterable.allhotelList);
		this.context = context;

		suggestions = new Vector<HotelListModel>();
		this.items = CompanyVectorFilterable.allhotelList;
		// The clone is shallow and made only once. Filtering therefore always starts from the full
		// hotel set, even after clear() has emptied the shared vector, but hotels added to
		// allhotelList later are never searched.
		this.itemsAll = (Vector<HotelListModel>) items.clone();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		if (rowView == null) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(android.R.layout.simple_list_item_1,
					null);
		}

		if (position < CompanyVectorFilterable.allhotelList.size()) {
			HotelListModel company_list = CompanyVectorFilterable.allhotelList
					.elementAt(position);
			TextView label = (TextView) rowView
					.findViewById(android.R.id.text1);
			label.setText(company_list.getName().toString().trim());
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
			// Turns a chosen result back into text, which is its hotel name.
			String str = ((HotelListModel) (resultValue)).getName();
			return str;
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults filterResults = new FilterResults();
			if (constraint != null) {
				// A fresh suggestions vector is filled and returned as the result on every call, so
				// the one a previous result published is never changed.
				suggestions = new Vector<HotelListModel>();
				// The match is a case-insensitive prefix test, so "ho" matches "Hotel Ace" but not
				// "The Hotel".
				for (HotelListModel companyListModel : itemsAll) {
					if (companyListModel.getName()
							.toLowerCase()
							.startsWith(constraint.toString().toLowerCase())) {
						suggestions.add(companyListModel);
					}
				}
				filterResults.values = suggestions;
				filterResults.count = suggestions.size();
				return filterResults;
			} else {
				// A null constraint yields an empty result with count 0, so publishResults leaves
				// the list as it is.
				return new FilterResults();
			}
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			@SuppressWarnings("unchecked")
			Vector<HotelListModel> filteredList = (Vector<HotelListModel>) results.values;
			// With zero matches nothing is cleared, so the previous rows stay on screen.
			if (results != null && results.count > 0) {
				// clear() and add() act on allhotelList itself, the list handed to the superclass.
				// That is why getView, which reads that vector, sees the matches.
				clear();
				for (HotelListModel c : filteredList) {
					add(c);
				}
				notifyDataSetChanged();
			}
		}
	};
}
