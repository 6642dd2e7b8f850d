/*
 * Reads a position once, in the constructor, from the location providers' last known fixes and
 * never updates it afterwards. The GPS provider is tried first and the network provider only if
 * GPS gave nothing. canGetLocation reports whether either one produced a fix. The latitude and
 * longitude getters read that stored fix, so they must be called only after canGetLocation returns
 * true. showSettingsAlert lets the user jump to the system location settings when no fix was
 * found.
 */
package ucom.cylevel.rajkootbook.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/** The device's last known position, from the GPS or the network provider. */
public class GPSTracker {

	private final Context context;
	/**
	 * Stays null when both providers are disabled or neither holds a last known fix.
	 */
	private Location location;

	public GPSTracker(Context context) {
		this.context = context;
		LocationManager lm = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : new String[] { LocationManager.GPS_PROVIDER,
				LocationManager.NETWORK_PROVIDER }) {
			// The null check keeps a GPS fix from being replaced by the network one. For example,
			// with GPS disabled, only the network provider's last fix is read.
			if (location == null && lm.isProviderEnabled(provider)) {
				location = lm.getLastKnownLocation(provider);
			}
		}
	}

	public boolean canGetLocation() {
		return location != null;
	}

	/**
	 * Dereferences the stored fix directly, so calling this while canGetLocation is false throws a
	 * NullPointerException.
	 */
	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	public void showSettingsAlert() {
		// Settings starts the system location-source settings screen from the stored context;
		// Cancel only closes the dialog.
		new AlertDialog.Builder(context).setTitle("GPS settings")
				.setMessage("GPS is not enabled. Do you want to go to the settings menu?")
				.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				}).setNegativeButton("Cancel", null).show();
	}
}
