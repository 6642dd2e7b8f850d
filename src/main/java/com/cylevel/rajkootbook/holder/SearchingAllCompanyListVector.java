/*
 * Holds one static Vector of SearchingCompanyListModel entries that every caller shares. Callers
 * can replace it, append one entry, read by position or clear it in place.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.SearchingCompanyListModel;

import java.util.Vector;

public class SearchingAllCompanyListVector {
	public static Vector<SearchingCompanyListModel> allCompanyList= new Vector<SearchingCompanyListModel>();

	public static Vector<SearchingCompanyListModel> getAllCompanyList() {
		return allCompanyList;
	}

	/**
	 * Keeps the caller's vector itself, so later appends here show up in it and removeCompanyList
	 * empties it.
	 */
	public static void setAllCompanyList(Vector<SearchingCompanyListModel> _allCompanyList) {
		allCompanyList = _allCompanyList;
	}
	
	public static SearchingCompanyListModel getCompanyList(int pos) {
		return allCompanyList.elementAt(pos);
	}

	public static void setCompanyList(SearchingCompanyListModel _allCompanyList) {
		allCompanyList.addElement(_allCompanyList);
	}

	public static void removeCompanyList() {
		allCompanyList.removeAllElements();
	}

}
