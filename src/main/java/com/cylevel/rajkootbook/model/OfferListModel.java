/*
 * Holds one offer entry's name, address, landline, two mobile numbers and image address, all
 * strings that start empty.
 */
package com.cylevel.rajkootbook.model;

public class OfferListModel {

	private String address = "";
	private String landline = "";
	private String mobile = "";
	/**
	 * mobile and mobile1 are two independent numbers.
	 */
	private String mobile1 = "";
	private String name = "";
	/**
	 * The image field is named places_image, the same name PlacetoVisit uses for its image
	 * address.
	 */
	private String places_image = "";

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLandline() {
		return landline;
	}

	public void setLandline(String landline) {
		this.landline = landline;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile1() {
		return mobile1;
	}

	public void setMobile1(String mobile1) {
		this.mobile1 = mobile1;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPlaces_image() {
		return places_image;
	}

	public void setPlaces_image(String places_image) {
		this.places_image = places_image;
	}
}
