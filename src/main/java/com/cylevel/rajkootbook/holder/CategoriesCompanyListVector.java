/*
 * Keeps a shared static Vector of CompanyListModel entries. Callers can replace the whole list,
 * append one entry, read by position or clear it in place.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.CompanyListModel;

import java.util.Vector;

public class CategoriesCompanyListVector {

	public static Vector<CompanyListModel> categoriesCompanyList = new Vector<CompanyListModel>();
	
	public static Vector<CompanyListModel> getAllCompanyList() {
		return categoriesCompanyList;
	}

	public static void setAllCompanyList(Vector<CompanyListModel> companyArrays) {
		categoriesCompanyList = companyArrays;
	}
	
	/**
	 * Throws ArrayIndexOutOfBoundsException when pos is negative or not below the size, for
	 * example pos 3 on a three-entry list.
	 */
	public static CompanyListModel getCompanyList(int pos) {
		return categoriesCompanyList.elementAt(pos);
	}

	public static void setCompanyList(CompanyListModel company) {
		categoriesCompanyList.addElement(company);
	}

	public static void removeCompanyList() {
		categoriesCompanyList.removeAllElements();
	}

}
