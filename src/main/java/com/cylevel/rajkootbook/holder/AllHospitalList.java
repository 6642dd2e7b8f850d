/*
 * Keeps two independent static Vectors for the hospital feature, one of hospital models and one of
 * hospital category models. Each has its own getter, whole-vector setter, indexed read, single
 * append and clear. Because the lists are separate fields, filling or clearing one never changes
 * the other. Each index read must stay below that list's current size.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.HospitalCatagoryListModel;
import com.cylevel.rajkootbook.model.HospitalListModel;

import java.util.Vector;

public class AllHospitalList  {

    public static Vector<HospitalListModel> allhospitalList = new Vector<>();
    /**
     * Category list, touched only by the methods with CatagoryList in their name.
     */
    public static Vector<HospitalCatagoryListModel> allhospitalcatagoryList = new Vector<>();

    public static Vector<HospitalListModel> getAllHospitalList() {
        return allhospitalList;
    }

    public static void setAllHospitalList(Vector<HospitalListModel> allhospitalList) {
        // Replaces only the reference: code still holding the old vector keeps reading the old
        // items.
        AllHospitalList.allhospitalList = allhospitalList;
    }

    public static HospitalListModel getHospitalList(int pos) {
        return allhospitalList.elementAt(pos);
    }

    public static void setHospitalList(HospitalListModel allhospitalList) {
        // The parameter shadows the field, so the class name is needed to append to the static
        // list.
        AllHospitalList.allhospitalList.addElement(allhospitalList);
    }

    public static void removeHospitalList() {
        allhospitalList.removeAllElements();

    }

    public static Vector<HospitalCatagoryListModel> getAllHospitalCatagoryList() {
        return allhospitalcatagoryList;
    }

    public static void setAllHospitalCatagoryList(Vector<HospitalCatagoryListModel> allhospitalcatagoryList) {
        AllHospitalList.allhospitalcatagoryList = allhospitalcatagoryList;
    }

    /**
     * elementAt throws ArrayIndexOutOfBoundsException for pos outside 0 to size minus one.
     */
    public static HospitalCatagoryListModel getHospitalCatagoryList(int pos) {
        return allhospitalcatagoryList.elementAt(pos);
    }

    /**
     * Appends one category model; this method's name starts with a lowercase s.
     */
    public static void sethospitalCatagoryList(HospitalCatagoryListModel hospitalCatagoryListModels) {
        AllHospitalList.allhospitalcatagoryList.addElement(hospitalCatagoryListModels);
    }

    public static void removeHospitalCatagoryList() {
        // Clears only the category list; removeHospitalList clears the hospital list.
        allhospitalcatagoryList.removeAllElements();

    }

}
