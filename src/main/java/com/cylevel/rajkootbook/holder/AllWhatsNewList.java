/*
 * Keeps one list of WhatsNewListModel entries in a static Vector that every caller shares. Callers
 * can swap in a whole list, append one entry, read by position or empty the list in place.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.WhatsNewListModel;

import java.util.Vector;

public class AllWhatsNewList {

	public static Vector<WhatsNewListModel> allwhatsnewlist= new Vector<WhatsNewListModel>();

	public static Vector<WhatsNewListModel> getAllWhatsNewList() {
		return allwhatsnewlist;
	}

	/**
	 * Stores the caller's vector by reference rather than copying it, so a later
	 * removeWhatsNewList also empties the caller's vector.
	 */
	public static void setAllWhatsNewList(Vector<WhatsNewListModel> whatsnewArrays) {
		allwhatsnewlist = whatsnewArrays;
	}
	
	public static WhatsNewListModel getWhatsNewList(int pos) {
		return allwhatsnewlist.elementAt(pos);
	}

	public static void setWhatsNewList(WhatsNewListModel whatsnewlist) {
		allwhatsnewlist.addElement(whatsnewlist);
	}

	public static void removeWhatsNewList() {
		allwhatsnewlist.removeAllElements();
	}

}
