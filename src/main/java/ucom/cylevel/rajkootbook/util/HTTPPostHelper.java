/*
 * Pairs a target URL with a list of form fields for HTTPHandler to post. Both are fixed at
 * construction, and the list is held by reference rather than copied.
 */
package ucom.cylevel.rajkootbook.util;

import java.util.List;

import org.apache.http.NameValuePair;

/** A URL and the form fields to post to it. */
public class HTTPPostHelper {

	private final String url;
	private final List<NameValuePair> params;

	public HTTPPostHelper(String url, List<NameValuePair> params) {
		this.url = url;
		this.params = params;
	}

	public String getUrl() {
		return url;
	}

	public List<NameValuePair> getParams() {
		return params;
	}

	@Override
	public String toString() {
		// Joins the URL and the parameter list's own string form with a single space.
		return url + " " + params;
	}
}
