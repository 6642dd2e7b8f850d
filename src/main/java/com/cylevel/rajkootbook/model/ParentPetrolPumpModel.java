/*
 * Describes one fuel station record in ten string fields, plus an array of PetrolPumpModel entries
 * nested under it. All fields, including petrol, diesal and cng, are held as plain strings with no
 * parsing or validation. Every field is null until set. toString prints the fields and then each
 * nested entry through its own toString.
 */
package com.cylevel.rajkootbook.model;

import java.util.Arrays;

public class ParentPetrolPumpModel {

	/**
	 * No initializers here, unlike the cinema models, so each getter returns null until its setter
	 * is called.
	 */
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
	 * Null by default rather than an empty array, so a caller must check it before looping.
	 */
	private PetrolPumpModel[] petrolPumpModels;
	
	
	/**
	 * A fresh instance prints every field as null and petrolPumpModels=null, because both
	 * concatenation and Arrays.toString render a null reference that way.
	 */
	@Override
	public String toString() {
		return "ParentPetrolPumpModel [petrol_pump_id=" + petrol_pump_id
				+ ", name=" + name + ", petrol_image=" + petrol_image
				+ ", area=" + area + ", petrol_pump_name=" + petrol_pump_name
				+ ", address=" + address + ", contact_no=" + contact_no
				+ ", petrol=" + petrol + ", diesal=" + diesal + ", cng=" + cng
				+ ", petrolPumpModels=" + Arrays.toString(petrolPumpModels)
				+ "]";
	}
	public String getPetrol_pump_id() {
		return petrol_pump_id;
	}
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
	
	
	
	
	
	/**
	 * Returns the stored array, not a copy, so changes to its elements show in this record.
	 */
	public PetrolPumpModel[] getPetrolPumpModels() {
		return petrolPumpModels;
	}
	/**
	 * Stores the caller's array by reference, so later edits to it are visible through
	 * getPetrolPumpModels.
	 */
	public void setPetrolPumpModels(PetrolPumpModel[] petrolPumpModels) {
		this.petrolPumpModels = petrolPumpModels;
	}
	
	
}
