/*
 * Feeds an expandable list where each group is a ParentPetrolPumpModel from the vector given to
 * the constructor and each child is one PetrolPumpModel from that group's array. The vector is
 * kept by reference rather than copied, so later changes to it show on the next layout, and the
 * positions the list passes in must stay within it. Group views show the group name and an image
 * loaded through one shared ImageLoader. Child views show the pump name, area and contact number,
 * and mark petrol, diesel and CNG availability with yes or no icons.
 */
package com.cylevel.rajkootbook.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.ParentPetrolPumpModel;
import com.cylevel.rajkootbook.model.PetrolPumpModel;

import java.util.Vector;

public class PetrolPumpListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private Vector<ParentPetrolPumpModel> mParent;
	ImageLoader imageLoader;
	 private LayoutInflater inflater; 

	public PetrolPumpListAdapter(Context context,
			Vector<ParentPetrolPumpModel> parent) {
		this.context = context;
		this.mParent = parent;
		imageLoader = new ImageLoader(context);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		return this.mParent.size();
	}

	/**
	 * The count is the array length, so a group whose getPetrolPumpModels() returns null throws
	 * here rather than reporting zero children.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return this.mParent.get(groupPosition).getPetrolPumpModels().length;
	}

	/**
	 * Returns the group's name string, not the model, so getGroup callers get only text.
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return this.mParent.get(groupPosition).getName();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.mParent.get(groupPosition).getPetrolPumpModels()[childPosition];
	}

	/**
	 * Ids are plain positions, and getChildId ignores groupPosition, so the first child of every
	 * group has id 0.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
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
			 // Inflating with parent and false lets the row take layout parameters from the list
			 // without attaching it.
			 convertView = inflater.inflate(R.layout.petrol_list_group, parent, false);

		}
		

		TextView textView = (TextView) convertView
				.findViewById(R.id.petrolListHeader);
		ImageView imageview = (ImageView) convertView.findViewById(R.id.petrollistimage);
		textView.setText(mParent.get(groupPosition).getName());
		
		imageLoader.DisplayImage(mParent.get(groupPosition).getPetrol_image(),
				 R.drawable.ad_image, imageview);
		
		

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		if (convertView == null) {
			 convertView = inflater.inflate(R.layout.petrol_list_item, parent, false);

		}

		ParentPetrolPumpModel pumpGroup = this.mParent.get(groupPosition);
		PetrolPumpModel[] pumps = pumpGroup.getPetrolPumpModels();
		PetrolPumpModel pump = pumps[childPosition];

		TextView pumpNameText = (TextView) convertView
				.findViewById(R.id.petrol_company_Name);

		TextView areaText = (TextView) convertView
				.findViewById(R.id.petrol_area_name);

		TextView mobileText = (TextView) convertView
				.findViewById(R.id.petrol_mobile_no1);
		
		ImageView petrolImage = (ImageView)convertView
				.findViewById(R.id.petrol_status_icon);
		
		ImageView diselImage = (ImageView)convertView
				.findViewById(R.id.disel_status_icon);
		
		ImageView cngimage = (ImageView)convertView
				.findViewById(R.id.cng_status_icon);
		
		LinearLayout petrol_area = (LinearLayout)convertView.findViewById(R.id.petrol_area);
		
		LinearLayout petrol_mobile = (LinearLayout)convertView.findViewById(R.id.petrol_mobile);

		String petrolname = pump.getPetrol_pump_name();
		String area = pump.getArea();
		String mobile = pump.getContact_no();
		String peticon= pump.getPetrol();
		String disicon = pump.getDiesal();
		String cngicon = pump.getCng();

		pumpNameText.setText(petrolname);
		
		// Text is set only in the visible branch, so a hidden recycled row keeps old text, which
		// cannot be seen while its container is gone.
		if(area.equalsIgnoreCase("")){
			 petrol_area.setVisibility(View.GONE);
		}else{
			petrol_area.setVisibility(View.VISIBLE);
			areaText.setText(area);
		}
		
		if(mobile.equalsIgnoreCase("")){
			petrol_mobile.setVisibility(View.GONE);
		}else{
			petrol_mobile.setVisibility(View.VISIBLE);
			mobileText.setText(mobile);
		}
		
		// Only "yes" in any letter case gives yes_icon; "no", empty or any other value gives
		// no_icon, and null throws.
		if(peticon.equalsIgnoreCase("yes")){
			petrolImage.setImageResource(R.drawable.yes_icon);
		}else{
			petrolImage.setImageResource(R.drawable.no_icon);
		}
		
		if(disicon.equalsIgnoreCase("yes")){
			diselImage.setImageResource(R.drawable.yes_icon);
		}else{
			diselImage.setImageResource(R.drawable.no_icon);
		}
		
		if(cngicon.equalsIgnoreCase("yes")){
			cngimage.setImageResource(R.drawable.yes_icon);
		}else{
			cngimage.setImageResource(R.drawable.no_icon);

		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Delegates straight to BaseExpandableListAdapter, keeping its default observer handling.
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		super.registerDataSetObserver(observer);
	}

}
