/*
 * Holds one place to visit: name, address, area, two contact numbers, email, website, entry fee,
 * timing and an image address.
 */
package com.cylevel.rajkootbook.model;

/**
 * All fields start as empty strings, and the setters store values unchanged.
 */
public class PlacetoVisit {

	private String address = "";
	/**
	 * Only area is kept here, with no matching id or area_name field.
	 */
	private String area = "";
	/**
	 * contact_no and contact_no1 are two separate numbers, and either may stay empty.
	 */
	private String contact_no = "";
	private String contact_no1 = "";
	private String email = "";
	/**
	 * entry_fee and timing are free text; nothing here parses them as numbers or times.
	 */
	private String entry_fee = "";
	private String place_name = "";
	private String places_image = "";
	private String timing = "";
	private String website = "";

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

	public String getContact_no() {
		return contact_no;
	}

	public void setContact_no(String contact_no) {
		this.contact_no = contact_no;
	}

	public String getContact_no1() {
		return contact_no1;
	}

	public void setContact_no1(String contact_no1) {
		this.contact_no1 = contact_no1;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEntry_fee() {
		return entry_fee;
	}

	public void setEntry_fee(String entry_fee) {
		this.entry_fee = entry_fee;
	}

	public String getPlace_name() {
		return place_name;
	}

	public void setPlace_name(String place_name) {
		this.place_name = place_name;
	}

	public String getPlaces_image() {
		return places_image;
	}

	public void setPlaces_image(String places_image) {
		this.places_image = places_image;
	}

	public String getTiming() {
		return timing;
	}

	public void setTiming(String timing) {
		this.timing = timing;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}
}
