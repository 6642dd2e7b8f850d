/*
 * Lists important contacts as rows of the important_no_lists layout, each showing a name and a
 * contact number. The constructor hands AllImportantNoListFilter.allimportantnoFilter to
 * ArrayAdapter as the row list. getView reuses or inflates a row, checks the position against that
 * same field's size, then reads the record through getAllimportantnoFilter().
 */
package com.cylevel.rajkootbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.holder.AllImportantNoListFilter;
import com.cylevel.rajkootbook.model.ImportantNoModel;

/**
 * Adapter that binds the filtered list of important numbers.
 */
public class ImportantNoAdapter extends ArrayAdapter<ImportantNoModel> {
	Context context;
	
	public ImportantNoAdapter(Context context) {
		super(context, R.layout.important_no_lists, AllImportantNoListFilter.allimportantnoFilter);
		this.context = context;

	}
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		// inflate the layout
		View v = convertView;
		if (v == null) 
		{
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.important_no_lists, null);

		}
		
		// Out-of-range positions return the row without touching its texts.
		if (position < AllImportantNoListFilter.allimportantnoFilter.size()) 
		{
			ImportantNoModel query = AllImportantNoListFilter.getAllimportantnoFilter().elementAt(
					position);

			
			TextView importantName = (TextView) v.findViewById(R.id.importantName);
			TextView importantNo=(TextView)v.findViewById(R.id.importantNo);
			
			
			
			// trim drops leading and trailing spaces, so " 108 " shows as "108"; a null name or
			// number throws here.
			String importantNameString=query.getName().toString().trim();
			String importantNoString=query.getContact_no().toString().trim();
			
			

			importantName.setText(importantNameString);
			importantNo.setText(importantNoString);
			
			
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
		
		return v;
	}

}
