/*
 * Keeps three separate static Vectors, for companies, categories and areas, each with its own
 * read-by-position, append and clear methods. There is no whole-list getter or setter, so callers
 * reach a whole vector only through the public fields. Clearing one vector leaves the other two
 * untouched.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.AreaListModel;
import com.cylevel.rajkootbook.model.CategoryListModel;
import com.cylevel.rajkootbook.model.CompanyListModel;

import java.util.Vector;

public class CompanyVector {

	public static Vector<CompanyListModel> companyListArrays = new Vector<CompanyListModel>();
	public static Vector<CategoryListModel> categoryListArrays = new Vector<CategoryListModel>();
	public static Vector<AreaListModel> areaListArrays = new Vector<AreaListModel>();

	/**
	 * Positions follow append order since the last clear, so index 0 is the first company added
	 * after removeCompanyListArrays.
	 */
	public static CompanyListModel getCompanyList(int pos) {
		return companyListArrays.get(pos);
	}

	public static void setCompanyListArrays(
			CompanyListModel companylist) {
		companyListArrays.addElement(companylist);
	}

	public static void removeCompanyListArrays() {
		companyListArrays.removeAllElements();
	}
	/**
	 * Throws ArrayIndexOutOfBoundsException for a negative position or one at or past the current
	 * size.
	 */
	public static CategoryListModel getCategoryListArrays(int position){
		
		return categoryListArrays.get(position);
	}
	public static void setCategoryListArrays(CategoryListModel datalist){
		categoryListArrays.addElement(datalist);
	}
	public static void removeCategoryListArrays(){
		categoryListArrays.removeAllElements();
	}
	public static AreaListModel getAreaListArrays(int position){
		
		return areaListArrays.get(position);
	}
	public static void setAreaListArrays(AreaListModel areaList){
		areaListArrays.addElement(areaList);
	}
	public static void removeAreaListArrays(){
		areaListArrays.removeAllElements();
		
	}

}
