/*
 * Holds one bank's image address, name and unique id as strings. Each starts empty, and the
 * setters store whatever they are given, null included.
 */
package com.cylevel.rajkootbook.model;

public class BankList {

	private String bank_image = "";
	private String name = "";
	private String unique_id = "";

	public String getBank_image() {
		return bank_image;
	}

	public void setBank_image(String bank_image) {
		this.bank_image = bank_image;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUnique_id() {
		return unique_id;
	}

	public void setUnique_id(String unique_id) {
		this.unique_id = unique_id;
	}
}
