/*
 * Carries only the cinema id, name and logo from the show fields. All three stay null until set,
 * and toString prints them through concatenation.
 */
package com.cylevel.rajkootbook.model;

public class CinemaNameModel {

	
	private String row_cinema_id;
	private String row_cinema;
	private String row_cinema_logo;
	public String getRow_cinema_id() {
		return row_cinema_id;
	}
	public void setRow_cinema_id(String row_cinema_id) {
		this.row_cinema_id = row_cinema_id;
	}
	public String getRow_cinema() {
		return row_cinema;
	}
	public void setRow_cinema(String row_cinema) {
		this.row_cinema = row_cinema;
	}
	public String getRow_cinema_logo() {
		return row_cinema_logo;
	}
	public void setRow_cinema_logo(String row_cinema_logo) {
		this.row_cinema_logo = row_cinema_logo;
	}
	@Override
	public String toString() {
		return "CinemaNameModel [row_cinema_id=" + row_cinema_id
				+ ", row_cinema=" + row_cinema + ", row_cinema_logo="
				+ row_cinema_logo + "]";
	}
	
	
	
}
