/*
 * Holds just a company's id and name, the same pair that DynamicCompanyListModel carries among its
 * other fields.
 */
package com.cylevel.rajkootbook.model;

public class CompanyDataListModel {

	private String company_id = "";
	private String company_name = "";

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
}
