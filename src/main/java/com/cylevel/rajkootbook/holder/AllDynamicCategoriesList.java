/*
 * Holds dynamic category models in a static Vector shared app-wide. A whole vector can replace it,
 * single items are appended, reads go by index and a clear empties it in place.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.DynamicCategoryListModel;

import java.util.Vector;

public class AllDynamicCategoriesList {
    public static Vector<DynamicCategoryListModel> allDynamicCategoriesList = new Vector<>();

    public static Vector<DynamicCategoryListModel> getAllDynamicCategoriesList() {
        return allDynamicCategoriesList;
    }

    public static void setAllDynamicCategoriesList(Vector<DynamicCategoryListModel> allDynamicCategoriesList) {
        // Assignment, not copy: changes to the caller's vector show up here, and changes made here
        // show up in the caller's vector.
        AllDynamicCategoriesList.allDynamicCategoriesList = allDynamicCategoriesList;
    }

    public static DynamicCategoryListModel getDynamicCategoriesList(int pos) {
        return allDynamicCategoriesList.elementAt(pos);
    }

    public static void setDynamicCategoriesList(DynamicCategoryListModel allDynamicCategoriesList) {
        AllDynamicCategoriesList.allDynamicCategoriesList.addElement(allDynamicCategoriesList);
    }

    public static void removeDynamicCategoriesList() {
        // Clears whatever vector is current, including one handed in through the setter.
        allDynamicCategoriesList.removeAllElements();

    }
}
