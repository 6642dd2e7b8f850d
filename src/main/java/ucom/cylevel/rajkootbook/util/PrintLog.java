package ucom.cylevel.rajkootbook.util;

/**
 * Accepts a log message and discards it, since p has an empty body.
 */
public class PrintLog {

	public static void p(String m) {
	}

}
