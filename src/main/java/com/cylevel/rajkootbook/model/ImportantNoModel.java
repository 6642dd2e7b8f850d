/*
 * Holds one important-number entry's category, contact number and name, each a string that starts
 * empty and is stored as given.
 */
package com.cylevel.rajkootbook.model;

public class ImportantNoModel {

	private String category = "";
	private String contact_no = "";
	private String name = "";

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getContact_no() {
		return contact_no;
	}

	public void setContact_no(String contact_no) {
		this.contact_no = contact_no;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
