/*
 * Binds each entry of the shared bank and ATM vector into a row_bankatm row, showing its trimmed
 * area and address. Each value is shown after a ": " prefix, and rows are reused through
 * convertView.
 */
package com.cylevel.rajkootbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.holder.AllBankAtmList;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BanckAtmList;

public class BankAtmAdapter extends ArrayAdapter<BanckAtmList>{
	Context context;
	ImageLoader imageLoader;
    public BankAtmAdapter(Context context) {
		super(context, R.layout.row_bankatm, AllBankAtmList.getAllBankAtmList());
		this.context=context;
		imageLoader=new ImageLoader(context);
	}
	   
    @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if(v==null){
			LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v=mInflater.inflate(R.layout.row_bankatm, null);
		}
		// Rows at positions beyond the vector's current size are returned as they are, without new
		// text.
		if(position<AllBankAtmList.allBankatmList.size()){

			final BanckAtmList query=AllBankAtmList.getAllBankAtmList().elementAt(position);
			TextView bank_atm_name_text=(TextView)v.findViewById(R.id.bank_atm_name_text);
			TextView bank_atm_address_text=(TextView)v.findViewById(R.id.bank_atm_address_text);

			// The ": " prefix is part of the text set here, not of the layout.
			bank_atm_name_text.setText(": "+query.getArea().toString().trim());
			bank_atm_address_text.setText(": "+query.getAddress().toString().trim());

			
			v.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
				}
				
			});
		}
        return v;
		
	}

}
