/*
 * Holds static values read and written across screens: the letter choices for the category filter
 * and the picked ad image's path.
 */
package com.cylevel.rajkootbook.allconstant;

public class AllConstant {

	/** Entries of the all-categories letter filter; the first shows every category. */
	public static String[] alphabetic_spinner = { "View By Alphabet", "A", "B", "C", "D", "E",
			"F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z" };

	/** Path of the image picked for a classified ad; "" when none. */
	public static String imagePath = "";
}
