/*
 * Holds one hotel entry's name, description, address, area and area name, email, website,
 * landline, mobile and an image address.
 */
package com.cylevel.rajkootbook.model;

/**
 * Every field starts empty, so an unfilled hotel returns empty strings, not null.
 */
public class HotelListModel {

	/**
	 * area and area_name are separate strings; neither is derived from the other.
	 */
	private String area = "";
	private String area_name = "";
	private String address = "";
	private String description = "";
	private String email = "";
	/**
	 * hotel_image holds an image address as text; nothing here loads or checks it.
	 */
	private String hotel_image = "";
	/**
	 * There is only one mobile field here, while HospitalListModel and ResturentListModel carry
	 * two.
	 */
	private String landline = "";
	private String mobile = "";
	private String name = "";
	private String website = "";

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getHotel_image() {
		return hotel_image;
	}

	public void setHotel_image(String hotel_image) {
		this.hotel_image = hotel_image;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}
}
