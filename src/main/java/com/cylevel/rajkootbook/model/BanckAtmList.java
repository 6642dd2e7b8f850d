/*
 * Holds an entry's address and area as strings, both empty until set.
 */
package com.cylevel.rajkootbook.model;

public class BanckAtmList {

	private String address = "";
	private String area = "";

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}
}
