/*
 * Holds the same ten string fields as ParentPetrolPumpModel but no nested array, and fills that
 * class's petrolPumpModels array. Every value, including petrol, diesal and cng, stays a string
 * with no parsing, so callers convert any numeric text themselves. Each field is null until set.
 */
package com.cylevel.rajkootbook.model;

public class PetrolPumpModel {

	private String petrol_pump_id;
	private String name;
	private String petrol_image;
	private String area;
	private String petrol_pump_name;
	private String address;
	private String contact_no;
	private String petrol;
	private String diesal;
	private String cng;
	

	
	/**
	 * Concatenation turns unset fields into the text null rather than throwing, so toString is
	 * callable on a partly filled instance.
	 */
	@Override
	public String toString() {
		return "PetrolPumpModel [petrol_pump_id=" + petrol_pump_id + ", name="
				+ name + ", petrol_image=" + petrol_image + ", area=" + area
				+ ", petrol_pump_name=" + petrol_pump_name + ", address="
				+ address + ", contact_no=" + contact_no + ", petrol="
				+ petrol + ", diesal=" + diesal + ", cng=" + cng + "]";
	}
	public String getPetrol_pump_id() {
		return petrol_pump_id;
	}
	/**
	 * Like every setter here, it stores the value exactly as given, with no trimming, checks or
	 * null handling.
	 */
	public void setPetrol_pump_id(String petrol_pump_id) {
		this.petrol_pump_id = petrol_pump_id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPetrol_image() {
		return petrol_image;
	}
	public void setPetrol_image(String petrol_image) {
		this.petrol_image = petrol_image;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getPetrol_pump_name() {
		return petrol_pump_name;
	}
	public void setPetrol_pump_name(String petrol_pump_name) {
		this.petrol_pump_name = petrol_pump_name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getContact_no() {
		return contact_no;
	}
	public void setContact_no(String contact_no) {
		this.contact_no = contact_no;
	}
	public String getPetrol() {
		return petrol;
	}
	public void setPetrol(String petrol) {
		this.petrol = petrol;
	}
	public String getDiesal() {
		return diesal;
	}
	public void setDiesal(String diesal) {
		this.diesal = diesal;
	}
	public String getCng() {
		return cng;
	}
	public void setCng(String cng) {
		this.cng = cng;
	}
	
	
}
