/*
 * Keeps one static Vector of ResturentListModel items that can be appended to, read by position,
 * cleared or replaced; setAllRestrurentFilter is overloaded for a whole Vector or a single item.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.ResturentListModel;

import java.util.Vector;

public class AllRestrurentFilter {
    public static Vector<ResturentListModel> allRestrurentFilter=new Vector<ResturentListModel>();

    public static Vector<ResturentListModel> getAllRestrurentFilter() {
        return allRestrurentFilter;
    }

    public static void setAllRestrurentFilter(Vector<ResturentListModel> allRestrurentFilter) {
        AllRestrurentFilter.allRestrurentFilter = allRestrurentFilter;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for pos below 0 or at or above size.
     */
    public static ResturentListModel getRestrurentFilter(int pos) {
        return allRestrurentFilter.elementAt(pos);
    }

    public static void setAllRestrurentFilter(ResturentListModel _allRestrurentFilter) {
        AllRestrurentFilter.allRestrurentFilter.add(_allRestrurentFilter);
    }
    public  static void removeAllRestrurentFilter(){
        AllRestrurentFilter.allRestrurentFilter.removeAllElements();
    }
}
