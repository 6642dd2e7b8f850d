/*
 * Holds one branch entry's address, name and contact number as strings. Every field starts as an
 * empty string, not null, and the setters store values without checks.
 */
package com.cylevel.rajkootbook.model;

public class BanckBranchList {

	private String address = "";
	private String branch_name = "";
	private String contact_no = "";

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBranch_name() {
		return branch_name;
	}

	public void setBranch_name(String branch_name) {
		this.branch_name = branch_name;
	}

	public String getContact_no() {
		return contact_no;
	}

	public void setContact_no(String contact_no) {
		this.contact_no = contact_no;
	}
}
