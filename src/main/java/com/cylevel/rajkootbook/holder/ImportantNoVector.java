/*
 * Keeps two independent static Vectors, one of ImportantNoModel entries and one of
 * ImportantCategoryModel entries, each with read-by-position, append and clear methods. Only the
 * number list has a whole-list getter, and nothing links entries in one list to entries in the
 * other.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.ImportantCategoryModel;
import com.cylevel.rajkootbook.model.ImportantNoModel;

import java.util.Vector;

public class ImportantNoVector {
	
	public static Vector<ImportantNoModel> importantNosListArrays= new Vector<ImportantNoModel>();
	public static Vector<ImportantCategoryModel> importantCategoriesArrays= new Vector<ImportantCategoryModel>();
	
	/**
	 * Returns the live vector, not a copy, so edits made by the caller change the shared list.
	 */
	public static Vector<ImportantNoModel> getAllimportantList(){
		return importantNosListArrays;
	}
	public static ImportantNoModel getImportantNoList(int pos){
		
		return importantNosListArrays.get(pos);
	}
	/**
	 * Appends in call order with no duplicate check, so getImportantNoList(n) returns the (n+1)th
	 * entry added since the last clear.
	 */
	public static void setImpotantNoListArrays(ImportantNoModel themodel){
		importantNosListArrays.addElement(themodel);
	}
	public static void removeImportantNoListArrays(){
		importantNosListArrays.removeAllElements();
		
	}
	
	public static ImportantCategoryModel getImportantCategoryListArrays(int position){
		return importantCategoriesArrays.get(position);
	}
	public static void setImportantCategoryeListArrays(ImportantCategoryModel themodel){
		importantCategoriesArrays.addElement(themodel);
	}
	public static void removeImportantCategoryListArrays(){
		importantCategoriesArrays.removeAllElements();
	}

}
