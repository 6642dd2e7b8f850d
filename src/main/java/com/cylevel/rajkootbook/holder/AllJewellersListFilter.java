/*
 * Keeps one static Vector of JewellersListModel items that any code can fill, read by index, clear
 * or replace; setAllJewellerFilter is overloaded, taking either a whole Vector to swap in or a
 * single item to append.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.JewellersListModel;

import java.util.Vector;

public class AllJewellersListFilter {
    public static Vector<JewellersListModel> alljewellerFilter=new Vector<JewellersListModel>();

    public static Vector<JewellersListModel> getAllJwellersFilter() {
        return alljewellerFilter;
    }

    public static void setAllJewellerFilter(Vector<JewellersListModel> alljewellerFilter) {
        AllJewellersListFilter.alljewellerFilter = alljewellerFilter;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException unless pos is from 0 to size minus 1.
     */
    public static JewellersListModel getJewellerFilter(int pos) {
        return alljewellerFilter.elementAt(pos);
    }

    public static void setAllJewellerFilter(JewellersListModel alljewellerFilter) {
        AllJewellersListFilter.alljewellerFilter.add(alljewellerFilter);
    }

    public  static void removeAllJewellerFilter(){
        AllJewellersListFilter.alljewellerFilter.removeAllElements();
    }
}
