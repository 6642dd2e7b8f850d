/*
 * Holds classified models in a static Vector. The Vector can be cleared and refilled item by item,
 * or swapped for a ready vector, and is read by index.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.ClassifiedModel;

import java.util.Vector;

public class AllClassifiedListFilter {

    public static Vector<ClassifiedModel> allclassifiedFilter = new Vector<>();

    public static Vector<ClassifiedModel> getAllClassifiedFilter() {
        return allclassifiedFilter;
    }

    public static void setAllClassfiedFilter(Vector<ClassifiedModel> allclassifiedFilter) {
        // The whole-vector setter and the single-item setAllClassifiedFilter have different names,
        // so they are not overloads; the passed vector is kept, not copied.
        AllClassifiedListFilter.allclassifiedFilter = allclassifiedFilter;
    }

    public static ClassifiedModel getClassifiedFilter(int pos) {
        return allclassifiedFilter.elementAt(pos);
    }

    public static void setAllClassifiedFilter(ClassifiedModel allclassifiedFilter) {
        // On a Vector, add appends at the end just like addElement, so items keep their insertion
        // order.
        AllClassifiedListFilter.allclassifiedFilter.add(allclassifiedFilter);
    }

    public static void removeAllClassifiedFilter () {
        allclassifiedFilter.removeAllElements();
    }
}
