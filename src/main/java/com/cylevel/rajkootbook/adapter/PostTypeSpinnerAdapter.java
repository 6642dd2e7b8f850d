/*
 * Supplies spinner rows for the post types held in the shared ClassifiedAdsVector.typeListArrays
 * vector, which the constructor hands to ArrayAdapter with the platform simple_list_item_1 layout.
 * getView reuses convertView when it can and writes the trimmed type text of the item at that
 * position into android.R.id.text1.
 */
package com.cylevel.rajkootbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cylevel.rajkootbook.holder.ClassifiedAdsVector;
import com.cylevel.rajkootbook.model.TypeModel;

public class PostTypeSpinnerAdapter extends ArrayAdapter<TypeModel> {
	Context context;

	public PostTypeSpinnerAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1,
				ClassifiedAdsVector.typeListArrays);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(android.R.layout.simple_list_item_1, null);
		}

		// Positions past the end of the vector return the view unfilled.
		if (position < ClassifiedAdsVector.typeListArrays.size()) {
			TypeModel query = ClassifiedAdsVector.typeListArrays

			.elementAt(position);

			TextView subCategorytext = (TextView) v
					.findViewById(android.R.id.text1);

			String categoryText = query.getType().toString().trim();

			subCategorytext.setText(categoryText);

		}

		return v;
	}

}
