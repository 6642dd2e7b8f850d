/*
 * Holds one entry's address and name as strings, both empty until set.
 */
package com.cylevel.rajkootbook.model;

public class LocationAlertList {

	private String address = "";
	private String name = "";

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
