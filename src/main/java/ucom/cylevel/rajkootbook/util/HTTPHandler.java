/*
 * Sends a form POST and returns the reply body as text. A new DefaultHttpClient is created on
 * every call. The helper's name-value pairs are form-encoded in UTF-8, and the reply entity is
 * decoded as UTF-8. Network failures reach the caller as IOException.
 */
package ucom.cylevel.rajkootbook.util;

import java.io.IOException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/** Form posts to the web service. */
public class HTTPHandler {

	/** Posts the helper's fields as a form and returns the reply's text. */
	public static String GetPostDataFromURL(HTTPPostHelper helper) throws IOException {
		HttpPost post = new HttpPost(helper.getUrl());
		post.setEntity(new UrlEncodedFormEntity(helper.getParams(), "UTF-8"));
		return EntityUtils.toString(new DefaultHttpClient().execute(post).getEntity(), "UTF-8");
	}
}
