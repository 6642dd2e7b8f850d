/*
 * Keeps two independent static Vectors, one of ClassifiedModel entries and one of TypeModel
 * entries, each with its own append, indexed read and clear methods. Nothing ties their sizes or
 * orders together. Neither vector has a setter that replaces it, though both fields are public.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.ClassifiedModel;
import com.cylevel.rajkootbook.model.TypeModel;

import java.util.Vector;

public class ClassifiedAdsVector {

	public static Vector<ClassifiedModel> classifiedListArrays = new Vector<ClassifiedModel>();
	public static Vector<TypeModel> typeListArrays = new Vector<TypeModel>();

	/**
	 * Returns the live vector, so anything the caller adds or removes changes the shared list.
	 */
	public static Vector<ClassifiedModel> getAllClassifiedList() {
		return classifiedListArrays;
	}

	public static ClassifiedModel getClassifiedList(int pos) {
		return classifiedListArrays.get(pos);
	}

	public static void setClassifiedListArrays(
			ClassifiedModel classifiedlist) {
		classifiedListArrays.addElement(classifiedlist);
	}

	public static void removeClassifiedListArrays() {
		classifiedListArrays.removeAllElements();
	}
	
	/**
	 * Reads typeListArrays, not classifiedListArrays, and throws on a negative or too-large
	 * position.
	 */
	public static TypeModel getTypeListArrays(int position){
		return typeListArrays.get(position);
	}
	
	public static void setTypeListArrays(TypeModel typelist){
		typeListArrays.addElement(typelist);
	}
	
	public static void removeTypeListArrays(){
		
		typeListArrays.removeAllElements();
		
	}

}
