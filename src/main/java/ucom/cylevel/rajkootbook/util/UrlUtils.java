/*
 * URL-encodes text as UTF-8, for example turning "a b&c" into "a+b%26c".
 */
package ucom.cylevel.rajkootbook.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtils {

	public static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Java requires every platform to support UTF-8, so this path should not be reached;
			// it rethrows unchecked so callers need no try block.
			throw new IllegalStateException(e);
		}
	}
}
