/*
 * Wraps one keyword string, empty by default, with a getter, setter and toString.
 * CompanyVectorFilterable collects these in allKeywordList.
 */
package com.cylevel.rajkootbook.model;

public class KeywordList {
	private String keyowrd_name = "";

	

	@Override
	public String toString() {
		return "KeywordList [keyowrd_name=" + keyowrd_name + "]";
	}

	public String getKeyowrd_name() {
		return keyowrd_name;
	}

	public void setKeyowrd_name(String keyowrd_name) {
		this.keyowrd_name = keyowrd_name;
	}

	
}
