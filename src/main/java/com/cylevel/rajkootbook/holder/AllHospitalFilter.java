/*
 * Holds hospital models in a static Vector that is a separate field from AllHospitalList. It can
 * be swapped whole, appended to, read by index and cleared.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.HospitalListModel;

import java.util.Vector;

public class AllHospitalFilter {
    public static Vector<HospitalListModel> allHospitalFilter = new Vector<>();


    public static Vector<HospitalListModel> getAllHospitalFilter() {
        return allHospitalFilter;
    }

    public static void setAllHospitalFilter(Vector<HospitalListModel> allHospitalFilter) {
        // Stores the passed vector by reference, so the caller and this holder then share one
        // list.
        AllHospitalFilter.allHospitalFilter = allHospitalFilter;
    }

    public static HospitalListModel getHospitalFilter(int pos) {
        return allHospitalFilter.elementAt(pos);
    }

    public static void setAllHospitalFilter(HospitalListModel allHospitalFilter) {
        // add appends at the end; with three models already stored, the new one sits at position
        // 3.
        AllHospitalFilter.allHospitalFilter.add(allHospitalFilter);
    }


    public static void removeAllHospitalFilter() {
        allHospitalFilter.removeAllElements();

    }
}
