/*
 * Plain data holder for one cinema show entry: six string fields with getters and setters, and a
 * toString that prints them all. Every field starts as an empty string rather than null, and the
 * setters store whatever they are given, null included, without checks.
 */
package com.cylevel.rajkootbook.model;

/**
 * ParentCinemaList holds an array of these, and its toString prints each one through the toString
 * below.
 */
public class ChildCinemaList {

	
	private String show_time="";
	private String row_cinema_id="";
	private String row_cinema="";
	private String row_cinema_logo="";
	private String row_screen="";
	private String row_movie="";
	public String getShow_time() {
		return show_time;
	}
	public void setShow_time(String show_time) {
		this.show_time = show_time;
	}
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
	public String getRow_screen() {
		return row_screen;
	}
	public void setRow_screen(String row_screen) {
		this.row_screen = row_screen;
	}
	public String getRow_movie() {
		return row_movie;
	}
	public void setRow_movie(String row_movie) {
		this.row_movie = row_movie;
	}
	/**
	 * Builds the text by concatenation, so a field set to null prints as the word null instead of
	 * throwing.
	 */
	@Override
	public String toString() {
		return "ChildCinemaList [show_time=" + show_time + ", row_cinema_id="
				+ row_cinema_id + ", row_cinema=" + row_cinema
				+ ", row_cinema_logo=" + row_cinema_logo + ", row_screen="
				+ row_screen + ", row_movie=" + row_movie + "]";
	}
	
	
	
}
