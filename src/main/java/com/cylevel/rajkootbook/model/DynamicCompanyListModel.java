/*
 * Holds one company listing as strings. It carries ids and names for the company, its category and
 * its area, plus address, email, landline, two mobile numbers, website and plan.
 */
package com.cylevel.rajkootbook.model;

public class DynamicCompanyListModel {

	/**
	 * Every field starts as an empty string, so getters return empty text rather than null until a
	 * setter stores something else.
	 */
	private String address = "";
	/**
	 * aid with area_name, and cid with cat_name, are each an id paired with its display name; they
	 * are set separately, so nothing keeps a pair in step.
	 */
	private String aid = "";
	private String area_name = "";
	private String cat_name = "";
	private String cid = "";
	private String company_id = "";
	private String company_name = "";
	private String email = "";
	private String landline = "";
	/**
	 * mobile1 and mobile2 are two independent numbers, and either may stay empty.
	 */
	private String mobile1 = "";
	private String mobile2 = "";
	/**
	 * plan is stored as plain text; this class gives its values no meaning.
	 */
	private String plan = "";
	private String website = "";

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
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

	public String getCompany_id() {
		return company_id;
	}

	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}

	public String getCompany_name() {
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLandline() {
		return landline;
	}

	public void setLandline(String landline) {
		this.landline = landline;
	}

	public String getMobile1() {
		return mobile1;
	}

	public void setMobile1(String mobile1) {
		this.mobile1 = mobile1;
	}

	public String getMobile2() {
		return mobile2;
	}

	public void setMobile2(String mobile2) {
		this.mobile2 = mobile2;
	}

	public String getPlan() {
		return plan;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}
}
