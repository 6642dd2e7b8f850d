/*
 * Holds one news entry as three strings: its name, its description and its image. Each starts
 * empty rather than null. Setters store values unchanged and getters return them as stored, with
 * no checks in between.
 */
package com.cylevel.rajkootbook.model;

public class WhatsNewListModel {

	private String news_description = "";
	private String news_image = "";
	private String news_name = "";

	public String getNews_description() {
		return news_description;
	}

	public void setNews_description(String news_description) {
		this.news_description = news_description;
	}

	public String getNews_image() {
		return news_image;
	}

	public void setNews_image(String news_image) {
		this.news_image = news_image;
	}

	public String getNews_name() {
		return news_name;
	}

	public void setNews_name(String news_name) {
		this.news_name = news_name;
	}
}
