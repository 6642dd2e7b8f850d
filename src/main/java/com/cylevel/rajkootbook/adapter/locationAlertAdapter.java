/*
 * Binds location alerts from the shared AllLocationAlert holder to rows of a list view. The
 * constructor gives ArrayAdapter the holder's list, and getView reads the same holder by position.
 * getView fills a name and an address, and hides the name or address section when its text is
 * empty. A row is inflated only when the list passes no convertView; otherwise the passed row is
 * reused and refilled.
 */
package com.cylevel.rajkootbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.holder.AllLocationAlert;
import com.cylevel.rajkootbook.model.LocationAlertList;

public class locationAlertAdapter extends ArrayAdapter<LocationAlertList> {
    Context context;

    public locationAlertAdapter(Context context) {
        // The holder's list goes to ArrayAdapter, so its size sets how many rows the list view
        // asks for.
        super(context, R.layout.row_location_alert, AllLocationAlert.getAllLocationAlertList());
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the row gets no layout params from the list; this
            // runs only for a fresh row.
            row = inflater.inflate(R.layout.row_location_alert, null);
        }
        // Checks position against the holder's current size: with three alerts, position 3 skips
        // binding and the row comes back as inflated or as passed in.
        if (position < AllLocationAlert.alllocationalertList.size()) {
            final LocationAlertList query = AllLocationAlert.getAllLocationAlertList().elementAt(position);
            TextView locationName = (TextView) row.findViewById(R.id.locationName);
            TextView locationAddress = (TextView) row.findViewById(R.id.locationAddress);

            locationName.setText(query.getName());
            // The address gets a ": " prefix, so "Main Rd" shows as ": Main Rd".
            locationAddress.setText(": " + query.getAddress());


            LinearLayout alert_type = (LinearLayout) row.findViewById(R.id.alert_type);
            LinearLayout alert_contactno = (LinearLayout) row.findViewById(R.id.alert_contactno);
            LinearLayout alert_address = (LinearLayout) row.findViewById(R.id.alert_address);
            // getName and getAddress must not return null here, because equalsIgnoreCase is called
            // on their result.
            if (query.getName().equalsIgnoreCase("")) {
                alert_type.setVisibility(View.GONE);
            } else {
                // Both branches set visibility because a reused row may still carry GONE or
                // VISIBLE from the alert it showed before.
                alert_type.setVisibility(View.VISIBLE);
            }

            if (query.getAddress().equalsIgnoreCase("")) {
                alert_address.setVisibility(View.GONE);
            } else {
                alert_address.setVisibility(View.VISIBLE);
            }

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        return row;
    }

}
