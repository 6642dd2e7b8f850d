/*
 * Checks whether a string has the shape of an email address: a local part, an @, a dotted domain,
 * and a final label of two or more letters.
 */
package ucom.cylevel.rajkootbook.util;

import java.util.regex.Pattern;

public class WebUtil {

	private static final Pattern EMAIL = Pattern
			.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");

	public static boolean validateEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
