/*
 * Holds one classified ad's image address, contact number, description, posting date, title and
 * type, all as strings.
 */
package com.cylevel.rajkootbook.model;

public class ClassifiedModel {

	private String classified_img = "";
	private String contact_no = "";
	private String description = "";
	/**
	 * The posting date is kept as text exactly as set; nothing here parses or checks it.
	 */
	private String post_date = "";
	private String title = "";
	/**
	 * type is a free string, and no fixed set of values is enforced here.
	 */
	private String type = "";

	public String getClassified_img() {
		return classified_img;
	}

	public void setClassified_img(String classified_img) {
		this.classified_img = classified_img;
	}

	public String getContact_no() {
		return contact_no;
	}

	public void setContact_no(String contact_no) {
		this.contact_no = contact_no;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPost_date() {
		return post_date;
	}

	public void setPost_date(String post_date) {
		this.post_date = post_date;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
