/*
 * Feeds an expandable list of cinemas and their shows from the caller's vector. Group and child
 * counts are read live from that vector. getGroupView binds a cinema's name and, when it has one,
 * its logo through the image loader, while getChildView binds one show's movie, screen and time.
 * Group and child ids are simply their positions.
 */
package com.cylevel.rajkootbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.ChildCinemaList;
import com.cylevel.rajkootbook.model.ParentCinemaList;

import java.util.Vector;

/**
 * Two-level list where each group is one cinema (a ParentCinemaList, showing its name and logo)
 * and its children are the shows in the ChildCinemaList array it holds (movie, screen and show
 * time).
 */
public class CinemaListAdapter extends BaseExpandableListAdapter {

	private Vector<ParentCinemaList> mParent;
	/**
	 * Each adapter makes its own loader, but the loader's bitmap cache is static, so logos loaded
	 * here are reused by every other ImageLoader.
	 */
	ImageLoader imageLoader;
	private LayoutInflater inflater;

	/**
	 * The vector is kept by reference, so the caller's changes to it change the counts reported
	 * here. notifyDataSetChanged must follow such changes.
	 */
	public CinemaListAdapter(Context context, Vector<ParentCinemaList> parent) {
		this.mParent = parent;
		imageLoader = new ImageLoader(context);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		return this.mParent.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose child array was never set has no children.
		ChildCinemaList[] children = this.mParent.get(groupPosition).getChildCinemaList();
		return children == null ? 0 : children.length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns only the cinema name string; getGroupView reads the ParentCinemaList itself to
		// reach the logo.
		return this.mParent.get(groupPosition).getRow_cinema();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The list asks only for positions below getChildrenCount, which reports 0 for a null
		// array, so a missing array is not indexed here.
		return this.mParent.get(groupPosition).getChildCinemaList()[childPosition];
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in every group, so the first show of each cinema has id 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		if (convertView == null) {
			// attachToRoot is false because the list view attaches the row itself.
			convertView = inflater.inflate(R.layout.cinema_list_group, parent, false);
		}

		ParentCinemaList cinema = mParent.get(groupPosition);

		TextView textView = (TextView) convertView
				.findViewById(R.id.cinemaListHeader);
		ImageView imageview = (ImageView) convertView
				.findViewById(R.id.cinemalistimage);

		textView.setText(cinema.getRow_cinema());

		// Visibility is set both ways because group views are recycled. Only spaces are escaped
		// in the logo address before it goes to the loader.
		String logo = cinema.getRow_cinema_logo();
		if (logo == null || logo.trim().equalsIgnoreCase("")) {
			imageview.setVisibility(View.GONE);
		} else {
			imageview.setVisibility(View.VISIBLE);
			// For example, a logo address ending in "main logo.png" is requested as
			// "main%20logo.png", and the launcher icon shows until the bitmap arrives.
			imageLoader.DisplayImage(logo.trim().replaceAll(" ", "%20"),
					R.drawable.ic_launcher, imageview);
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cinema_list_item, parent, false);
		}

		// getChild returns Object, so the show is cast back to ChildCinemaList.
		ChildCinemaList show = (ChildCinemaList) getChild(groupPosition, childPosition);

		TextView movie = (TextView) convertView
				.findViewById(R.id.cinema_movie_name);
		TextView screen = (TextView) convertView
				.findViewById(R.id.cinema_screen_name);
		TextView showTime = (TextView) convertView
				.findViewById(R.id.cinema_show_time);

		// All three labels are set on every bind, so a recycled row never keeps the previous
		// show's text.
		movie.setText(show.getRow_movie());
		screen.setText(show.getRow_screen());
		showTime.setText(show.getShow_time());

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets taps on a show reach the list's child-click listener.
		return true;
	}

}
