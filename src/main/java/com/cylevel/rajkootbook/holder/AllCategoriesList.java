/*
 * Shares category models through one static Vector that supports bulk replace, single append,
 * indexed read and in-place clear.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.CategoriesList;

import java.util.Vector;

public class AllCategoriesList {

    public static Vector<CategoriesList> allCategoriesList = new Vector<>();

    public static Vector<CategoriesList> getAllCategoriesList() {
        return allCategoriesList;
    }

    public static void setAllCategoriesList(Vector<CategoriesList> allCategoriesList) {
        // Stores the passed vector by reference; a null argument makes every later get, append or
        // clear here throw NullPointerException.
        AllCategoriesList.allCategoriesList = allCategoriesList;
    }

    public static CategoriesList getCategoriesList(int pos) {
        return allCategoriesList.elementAt(pos);
    }

    public static void setCategoriesList(CategoriesList allCategoriesList) {
        // Qualified with the class name because the parameter has the same name as the field.
        AllCategoriesList.allCategoriesList.addElement(allCategoriesList);
    }

    public static void removeCategoriesList() {
        allCategoriesList.removeAllElements();

    }

}
