package ucom.cylevel.rajkootbook.util;

import java.util.List;

import org.apache.http.cookie.Cookie;

/**
 * Keeps one process-wide cookie list in a static field, where null means none is set; setCookies
 * stores the given list reference.
 */
public class Cookies {

	private static List<Cookie> cookies = null;
	
	public static List<Cookie> getCookies(){
		return cookies;
	}
	
	public static void resetCookies(){
		cookies = null;
	}
	
	public static void setCookies(List<Cookie> newCookies){
		cookies = newCookies;
	}
	
}
