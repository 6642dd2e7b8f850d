/*
 * Stores hotel models in one static Vector shared app-wide. It supports bulk replace, single
 * append, indexed read and in-place clear.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.HotelListModel;

import java.util.Vector;

public class AllHotelList {

    public static Vector<HotelListModel> allhotelList = new Vector<>();

    public static Vector<HotelListModel> getAllHotelList() {
        return allhotelList;
    }

    public static void setAllHotelList(Vector<HotelListModel> allhotelList) {
        // Keeps the caller's vector itself, so later appends made here also show up in the
        // caller's reference.
        AllHotelList.allhotelList = allhotelList;
    }

    public static HotelListModel getHotelList(int pos) {
        return allhotelList.elementAt(pos);
    }

    public static void setHotelList(HotelListModel allhotelList) {
        AllHotelList.allhotelList.addElement(allhotelList);
    }

    public static void removeHotelList() {
        allhotelList.removeAllElements();

    }
}
