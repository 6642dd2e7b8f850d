/*
 * Holds a key and a value, exposed only through getters.
 */
package ucom.cylevel.rajkootbook.util;

public class KeyValue {

	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
