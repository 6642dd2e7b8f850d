/*
 * Extends the full company model with an about text, an image address and a keyword list, all
 * strings that start empty.
 */
package com.cylevel.rajkootbook.model;

public class CompanyListModel extends DynamicCompanyListModel {

	private String about_company = "";
	private String company_image = "";
	/**
	 * The keyword list is one string; nothing here splits it.
	 */
	private String keyword_list = "";

	public String getAbout_company() {
		return about_company;
	}

	public void setAbout_company(String about_company) {
		this.about_company = about_company;
	}

	public String getCompany_image() {
		return company_image;
	}

	public void setCompany_image(String company_image) {
		this.company_image = company_image;
	}

	public String getKeyword_list() {
		return keyword_list;
	}

	public void setKeyword_list(String keyword_list) {
		this.keyword_list = keyword_list;
	}
}
