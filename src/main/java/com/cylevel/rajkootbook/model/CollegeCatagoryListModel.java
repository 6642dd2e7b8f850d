package com.cylevel.rajkootbook.model;

public class CollegeCatagoryListModel {

	private String cat_name = "";
	private String cid = "";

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
