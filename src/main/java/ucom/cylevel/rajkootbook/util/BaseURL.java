/*
 * Holds a mutable base API address; setHTTP changes it for every later makeHTTPURL call and AllURL
 * query.
 */
package ucom.cylevel.rajkootbook.util;

public class BaseURL {

	public static String HTTP = "http://apiserver.example/admin/api/";	
	
	public static String makeHTTPURL(String param){
		return HTTP + UrlUtils.encode(param);
	}
	
	public static void setHTTP(String url){
		BaseURL.HTTP = url;
	}
	
}
