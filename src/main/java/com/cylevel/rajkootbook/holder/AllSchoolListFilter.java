/*
 * Holds one static Vector of SchoolListModel items that code can append to, read by position,
 * clear or replace; setAllSchoolFilter is overloaded, a Vector argument replacing the list and a
 * single model being appended.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.SchoolListModel;

import java.util.Vector;

public class AllSchoolListFilter {
    public static Vector<SchoolListModel> allschoolFilter=new Vector<SchoolListModel>();

    public static Vector<SchoolListModel> getAllSchoolFilter() {
        return allschoolFilter;
    }

    public static void setAllSchoolFilter(Vector<SchoolListModel> allschoolFilter) {
        AllSchoolListFilter.allschoolFilter = allschoolFilter;
    }

    public static SchoolListModel getSchoolFilter(int pos) {
        return allschoolFilter.elementAt(pos);
    }

    public static void setAllSchoolFilter(SchoolListModel allschoolFilter) {
        AllSchoolListFilter.allschoolFilter.add(allschoolFilter);
    }

    /**
     * Clears in place, keeping the same Vector.
     */
    public  static void removeAllSchoolFilter(){
        AllSchoolListFilter.allschoolFilter.removeAllElements();
    }
}
