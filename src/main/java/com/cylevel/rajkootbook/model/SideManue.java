/*
 * Holds two strings, sideImage and sidetext. Each starts empty and its getter returns it exactly
 * as its setter stored it.
 */
package com.cylevel.rajkootbook.model;

public class SideManue {

	private String sideImage = "";
	private String sidetext = "";

	public String getSideImage() {
		return sideImage;
	}

	public void setSideImage(String sideImage) {
		this.sideImage = sideImage;
	}

	public String getSidetext() {
		return sidetext;
	}

	public void setSidetext(String sidetext) {
		this.sidetext = sidetext;
	}
}
