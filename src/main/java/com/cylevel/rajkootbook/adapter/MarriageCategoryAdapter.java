/*
 * Shows every category from the shared vector as a row with its trimmed name and an image fetched
 * from its trimmed image address. Each bind attaches a fresh click listener. That listener reads
 * the category id at the row's position and passes it as an extra when starting the company list
 * screen.
 */
package com.cylevel.rajkootbook.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.activity.MarriageCompanyListViewActivity;
import com.cylevel.rajkootbook.holder.AllCategoriesList;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.CategoriesList;

/**
 * Adapter over the shared vector from AllCategoriesList. Tapping a row opens
 * MarriageCompanyListViewActivity for that row's category.
 */
public class MarriageCategoryAdapter extends ArrayAdapter<CategoriesList> {

	Context context;
	ImageLoader imageLoader;

	public MarriageCategoryAdapter(Context context) {
		// The shared vector itself backs the adapter, so the row count follows whatever that
		// vector holds.
		super(context, R.layout.category_row, AllCategoriesList
				.getAllCategoriesList());
		this.context = context;
		imageLoader = new ImageLoader(context);

	}

	/**
	 * Written on each tap and shared by all rows; it ends up holding the id of the last tapped
	 * category.
	 */
	String categoryIdString = "";

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.category_row, null);
		}

		// A position past the end of the vector leaves the recycled row showing its previous
		// content.
		if (position < AllCategoriesList.getAllCategoriesList().size()) {
			final CategoriesList query = AllCategoriesList
					.getAllCategoriesList().elementAt(position);

			TextView subCategorytext = (TextView) v
					.findViewById(R.id.category_textview);

			ImageView subCategoryIcon = (ImageView) v
					.findViewById(R.id.category_imageview);

			String categoryText = query.getCat_name().toString().trim();

			String categoryImageView = query.getCat_img().toString().trim();

			subCategorytext.setText(categoryText);

			// The address goes to the loader as it is after trimming, with ad_image shown until
			// the bitmap loads.
			imageLoader.DisplayImage(categoryImageView, R.drawable.ad_image,
					subCategoryIcon);

			// A new listener replaces the old one on every bind, so a recycled row never opens its
			// previous position's category.
			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The element is looked up again at click time, so the id sent belongs to
					// whatever sits at this position when tapped, not necessarily the item bound
					// above.
					final CategoriesList query = AllCategoriesList
							.getAllCategoriesList().elementAt(position);

					categoryIdString = query.getCid().toString().trim();

					Intent companyList = new Intent(v.getContext(),
							MarriageCompanyListViewActivity.class);

					// The trimmed category id is sent under the extra key "categoryIdString", and
					// the target activity must read that same key.
					companyList.putExtra("categoryIdString", categoryIdString);
					// The adapter's own context starts the activity, while the Intent was built
					// from the tapped view's context.
					context.startActivity(companyList);

				}
			});

		}

		return v;
	}

}
