/*
 * Keeps five independent static Vectors: company data, dynamic categories, areas, keywords and
 * hotels. Each has a read-by-position, append and clear method. The keyword and hotel lists also
 * have whole-list getters and setters that hand out or adopt the vector reference itself. Although
 * companyListArrays and areaListArrays share names with CompanyVector's fields, they are separate
 * objects, and clearing one class's vectors does not touch the other's.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.AreaListModel;
import com.cylevel.rajkootbook.model.CompanyDataListModel;
import com.cylevel.rajkootbook.model.DynamicCategoryListModel;
import com.cylevel.rajkootbook.model.HotelListModel;
import com.cylevel.rajkootbook.model.KeywordList;

import java.util.Vector;

public class CompanyVectorFilterable {
	/**
	 * Holds CompanyDataListModel, not the CompanyListModel type that CompanyVector stores, and is
	 * never linked to that vector here.
	 */
	public static Vector<CompanyDataListModel> companyListArrays = new Vector<CompanyDataListModel>();
	public static Vector<DynamicCategoryListModel> dynamicCategoryListModels = new Vector<DynamicCategoryListModel>();
	public static Vector<AreaListModel> areaListArrays = new Vector<AreaListModel>();
	public static Vector<KeywordList> allKeywordList= new Vector<KeywordList>();
	public static Vector<HotelListModel> allhotelList= new Vector<HotelListModel>();

	/**
	 * Throws ArrayIndexOutOfBoundsException when pos is negative or not below the number of
	 * appended entries.
	 */
	public static CompanyDataListModel getCompanyList(int pos) {
		return companyListArrays.get(pos);
	}

	public static void setCompanyListArrays(CompanyDataListModel companylist) {
		companyListArrays.addElement(companylist);
	}

	public static void removeCompanyListArrays() {
		companyListArrays.removeAllElements();
	}
	public static DynamicCategoryListModel getDynamicCategoryListArrays(int position){
		return dynamicCategoryListModels.get(position);
	}
	public static void setDynamicCategoryListArrays(DynamicCategoryListModel dynamicCategoryListModel){
		dynamicCategoryListModels.addElement(dynamicCategoryListModel);
	}
	public static void removeDynamicCategoryListArrays(){
		dynamicCategoryListModels.removeAllElements();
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
	
	/**
	 * Returns the live vector, so the caller sees later appends and clears made through this
	 * class.
	 */
	public static Vector<KeywordList> getAllKeywordList(){
		return allKeywordList;
	}
	/**
	 * Adopts the caller's vector by reference, so removeKeywordList afterwards empties that same
	 * object. Passing null makes every later call on the keyword list throw NullPointerException.
	 */
	public static void setAllKeywordList(Vector<KeywordList> _allKeywordList){
		
		allKeywordList=_allKeywordList;
		
	}
	public static KeywordList getKeywordList(int pos){
		
		// With three keywords stored, pos 0 to 2 are valid and pos 3 throws
		// ArrayIndexOutOfBoundsException.
		return allKeywordList.elementAt(pos);
	}
	public static void setKeywordList(KeywordList _allKeywordList){
		allKeywordList.addElement(_allKeywordList);
		
	}
	public static void removeKeywordList(){
		allKeywordList.removeAllElements();
	}
	
	
	public static Vector<HotelListModel> getAllHotelList(){
		return allhotelList;
	}
	/**
	 * Behaves like setAllKeywordList: it shares the given vector instead of copying it, and a null
	 * argument breaks every later hotel call.
	 */
	public static void setAllHotelList(Vector<HotelListModel> _allhotelList){
		
		allhotelList=_allhotelList;
		
	}
	public static HotelListModel getHotelList(int pos){
		
		return allhotelList.elementAt(pos);
	}
	/**
	 * Appends without checking for duplicates, so adding the same hotel twice gives it two
	 * positions.
	 */
	public static void setHotelList(HotelListModel _allhotelList){
		allhotelList.addElement(_allhotelList);
		
	}
	public static void removeHotelList(){
		allhotelList.removeAllElements();
	}

}
