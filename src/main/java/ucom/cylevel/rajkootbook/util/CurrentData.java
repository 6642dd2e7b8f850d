package ucom.cylevel.rajkootbook.util;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

/**
 * A second static cookie holder with the same get, set and reset behaviour as Cookies but separate
 * storage, so values set in one are not seen in the other; setCookies also writes a log line.
 */
public class CurrentData {

	private static List<Cookie> cookies = null;
	 static SharedPreferences myprefer;
	 static SharedPreferences.Editor editor;
	public static List<Cookie> getCookies() {
		return cookies;
	}

	public static void setCookies(List<Cookie> newCookies) {
		Log.w("web browser", "started");
		cookies = newCookies;
	}

	public static void resetCookies() {
		cookies = null;
	}

}
