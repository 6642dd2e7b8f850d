/*
 * Holds college models in a static Vector that is a separate field from the lists in
 * AllCollegeList. It supports replace, append, indexed read and clear.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.CollegeListModel;

import java.util.Vector;

public class AllCollegeListFilter {
    public static Vector<CollegeListModel> allCollegeListFilter = new Vector<>();

    public static Vector<CollegeListModel> getAllCollegeListFilter() {
        return allCollegeListFilter;
    }
    public static void setAllCollegeListFilter(Vector<CollegeListModel> allCollegeListFilter) {
        // Keeps the given vector itself: passing AllCollegeList's vector here would make both
        // holders share one list, so a clear in either would empty both.
        AllCollegeListFilter.allCollegeListFilter = allCollegeListFilter;
    }
    public static CollegeListModel getAllCollegeListFilter(int pos)
    {
        // An out-of-range pos throws ArrayIndexOutOfBoundsException.
        return allCollegeListFilter.elementAt(pos);
    }

    public static void setAllCollegeListFilter(CollegeListModel _allCollegeListFilter) {
        allCollegeListFilter.addElement(_allCollegeListFilter);
    }

    public static void removeAllCollegeListFilter()
    {
        allCollegeListFilter.removeAllElements();

    }
}
