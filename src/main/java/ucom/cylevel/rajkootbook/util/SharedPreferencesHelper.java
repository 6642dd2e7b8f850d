/*
 * Stores each setting in one private SharedPreferences file, and the private helpers reopen that
 * file on every call. String settings read back as empty strings when unset, and both boolean
 * flags read back as false when unset. Every write uses commit, which saves synchronously before
 * the setter returns. The push id, the chosen notification category and the three favourite slots
 * are strings. The first-run and what's-new flags are booleans. isOnline only inspects
 * connectivity and touches no stored setting.
 */
package ucom.cylevel.rajkootbook.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's stored settings (push id, notification choice, first-run flag, favourite slots,
 * what's-new flag) and its network check.
 */
public class SharedPreferencesHelper {

	/**
	 * Every setting shares this file name, so renaming it would leave earlier saved values unread.
	 */
	private static final String PREFS = "rajkootbook";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static String getString(Context context, String key) {
		// An unset key reads back as an empty string, never null.
		return prefs(context).getString(key, "");
	}

	private static void setString(Context context, String key, String value) {
		// commit blocks until the write is on disk, so a getter called right after a setter sees
		// the new value.
		prefs(context).edit().putString(key, value).commit();
	}

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no active network, which makes the
		// result false.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static String getPushId(Context context) {
		return getString(context, "push_id");
	}

	public static void setPushId(Context context, String pushId) {
		setString(context, "push_id", pushId);
	}

	/** The category (1 to 10) chosen in the notification dialog. */
	public static String getPushITem(Context context) {
		// The value is returned as the stored string, with no parsing or range check on it.
		return getString(context, "push_item");
	}

	public static void setPushItem(Context context, String item) {
		setString(context, "push_item", item);
	}

	/** True once the first-run registration is done. */
	public static boolean getFirstTime(Context context) {
		// Defaults to false, so a fresh install reads as not yet registered until
		// setFirstTime(context, true) runs.
		return prefs(context).getBoolean("first_time", false);
	}

	public static void setFirstTime(Context context, boolean done) {
		prefs(context).edit().putBoolean("first_time", done).commit();
	}

	public static String getFirstFV(Context context) {
		// The favourite slots use three separate keys, fv1 to fv3, each read and written
		// independently.
		return getString(context, "fv1");
	}

	public static void setFirstFV(Context context, String favourite) {
		setString(context, "fv1", favourite);
	}

	public static String getSecondFv(Context context) {
		return getString(context, "fv2");
	}

	public static void setSecondFv(Context context, String favourite) {
		setString(context, "fv2", favourite);
	}

	public static String getTrirdFv(Context context) {
		return getString(context, "fv3");
	}

	public static void setTrirdFv(Context context, String favourite) {
		setString(context, "fv3", favourite);
	}

	/** True once What's New has been opened. */
	public static boolean getWhatsNew(Context context) {
		// Defaults to false until setWhatsNew(context, true) is called.
		return prefs(context).getBoolean("whats_new", false);
	}

	public static void setWhatsNew(Context context, boolean seen) {
		prefs(context).edit().putBoolean("whats_new", seen).commit();
	}
}
