/*
 * Holds a jeweller entry: every HospitalListModel field plus an image address.
 */
package com.cylevel.rajkootbook.model;

public class JewellersListModel extends HospitalListModel {

	private String jewellers_image = "";

	public String getJewellers_image() {
		return jewellers_image;
	}

	public void setJewellers_image(String jewellers_image) {
		this.jewellers_image = jewellers_image;
	}
}
