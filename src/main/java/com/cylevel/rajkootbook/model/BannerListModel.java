/*
 * Holds one banner's image address, link and name as strings; all start empty, so a banner never
 * filled in returns empty strings, not null.
 */
package com.cylevel.rajkootbook.model;

public class BannerListModel {

	private String banner_image = "";
	private String banner_link = "";
	private String name = "";

	public String getBanner_image() {
		return banner_image;
	}

	public void setBanner_image(String banner_image) {
		this.banner_image = banner_image;
	}

	public String getBanner_link() {
		return banner_link;
	}

	public void setBanner_link(String banner_link) {
		this.banner_link = banner_link;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
