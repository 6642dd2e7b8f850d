/*
 * Holds one category's image address, name and id; MarriageCategoryAdapter trims the name and
 * image address for display, and the id before sending it on.
 */
package com.cylevel.rajkootbook.model;

public class CategoriesList {

	private String cat_img = "";
	private String cat_name = "";
	private String cid = "";

	public String getCat_img() {
		return cat_img;
	}

	public void setCat_img(String cat_img) {
		this.cat_img = cat_img;
	}

	public String getCat_name() {
		return cat_name;
	}

	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}
}
