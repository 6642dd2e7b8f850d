/*
 * Holds one area's id and name as strings, each starting empty rather than null and set through
 * plain setters.
 */
package com.cylevel.rajkootbook.model;

public class AreaListModel {

	private String aid = "";
	private String area_name = "";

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
}
