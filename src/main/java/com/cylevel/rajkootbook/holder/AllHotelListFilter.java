/*
 * Holds hotel models in a static Vector that is a separate field from AllHotelList. It can be
 * swapped whole, appended to, read by index and cleared.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.HotelListModel;

import java.util.Vector;

public class AllHotelListFilter {

    public static Vector<HotelListModel> allHotellistFilter = new Vector<>();

    public static Vector<HotelListModel> getAllHotelFilter() {
        return allHotellistFilter;
    }

    public static void setAllHotelFilter(Vector<HotelListModel> allHotellistFilter) {
        // Handing in AllHotelList's vector would make both holders share one object, so clearing
        // either would empty both.
        AllHotelListFilter.allHotellistFilter = allHotellistFilter;
    }

    public static HotelListModel getHotelFilter(int pos) {
        return allHotellistFilter.elementAt(pos);
    }

    public static void setAllHotelFilter(HotelListModel allHotellistFilter) {
        // Same name as the whole-vector setter but takes one model, so Java picks the overload by
        // argument type.
        AllHotelListFilter.allHotellistFilter.add(allHotellistFilter);
    }

    public static void removeAllHotelFilter  () {
        allHotellistFilter.removeAllElements();
    }
}
