package com.cylevel.rajkootbook.model;

public class ImportantCategoryModel {

	private String category = "";
	private String cid = "";

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}
}
