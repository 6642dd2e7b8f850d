/*
 * Keeps dynamic company models in a static Vector that is a separate field from
 * AllDynamicCompanyList. It supports swapping the whole vector, appending one model, reading by
 * index and clearing.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.DynamicCompanyListModel;

import java.util.Vector;

public class AllDynamicCompanyListFilter {
    public static Vector<DynamicCompanyListModel> allDynamicCompanyListfilter = new Vector<>();

    public static Vector<DynamicCompanyListModel> getAllDynamicCompanyListFilter() {
        return allDynamicCompanyListfilter;
    }

    public static void setAllDynamicCompanyListFilter(Vector<DynamicCompanyListModel> allDynamicCompanyListfilter) {
        // Passing AllDynamicCompanyList's vector here would make the two holders refer to the same
        // object.
        AllDynamicCompanyListFilter.allDynamicCompanyListfilter = allDynamicCompanyListfilter;
    }

    public static DynamicCompanyListModel getDynamicCompanyListFilter(int pos) {
        return allDynamicCompanyListfilter.elementAt(pos);
    }

    public static void setDynamicCompanyListFilter(DynamicCompanyListModel allDynamicCompanyListfilter) {
        // The parameter shadows the field, so the class-qualified name is needed to append to the
        // static list.
        AllDynamicCompanyListFilter.allDynamicCompanyListfilter.addElement(allDynamicCompanyListfilter);
    }

    public static void removeDynamicCompanyListFilter() {
        // Empties the vector in place rather than creating a new one, so outside references see
        // the change.
        allDynamicCompanyListfilter.removeAllElements();

    }
}
