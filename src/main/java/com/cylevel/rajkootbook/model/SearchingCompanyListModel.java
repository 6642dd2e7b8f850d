/*
 * Adds a keyword string, empty until set, to DynamicCompanyListModel.
 */
package com.cylevel.rajkootbook.model;

public class SearchingCompanyListModel extends DynamicCompanyListModel {

	private String keyword = "";

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
