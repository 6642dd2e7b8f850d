/*
 * Keeps two separate static Vectors for the college feature, one of college models and one of
 * college category models. Each list has its own whole-vector replace, single append, indexed read
 * and in-place clear. The lists share no state: clearing or replacing one leaves the other
 * untouched. Each index read must stay below that list's own size.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.CollegeCatagoryListModel;
import com.cylevel.rajkootbook.model.CollegeListModel;

import java.util.Vector;

public class AllCollegeList {

    public static Vector<CollegeListModel> allcollegelist = new Vector<>();
    /**
     * Category list, handled only by the methods whose names end in CatagoryList.
     */
    public static Vector<CollegeCatagoryListModel> allcollegecatagoryList = new Vector<>();

    public static Vector<CollegeListModel> getAllCollegeList() {
        return allcollegelist;
    }

    public static void setAllCollegeList(Vector<CollegeListModel> allcollegelist) {
        // Replaces only the reference; the old vector stays alive for anyone still holding it.
        AllCollegeList.allcollegelist = allcollegelist;
    }

    public static CollegeListModel getCollegeList(int pos) {
        return allcollegelist.elementAt(pos);
    }

    public static void setCollegeList(CollegeListModel allcollegelist) {
        // Appends to the current list: after removeCollegeList and two appends, getCollegeList(1)
        // returns the second item.
        AllCollegeList.allcollegelist.addElement(allcollegelist);
    }

    public static void removeCollegeList() {
        allcollegelist.removeAllElements();

    }


    public static Vector<CollegeCatagoryListModel> getAllCollegeCatagoryList() {
        return allcollegecatagoryList;
    }

    public static void setAllCollegeCatagoryList(Vector<CollegeCatagoryListModel> allcollegecatagoryList) {
        AllCollegeList.allcollegecatagoryList = allcollegecatagoryList;
    }

    public static CollegeCatagoryListModel getCollegeCatagoryList(int pos) {
        return allcollegecatagoryList.elementAt(pos);
    }

    public static void setCollegeCatagoryList(CollegeCatagoryListModel allcollegecatagoryList) {
        AllCollegeList.allcollegecatagoryList.addElement(allcollegecatagoryList);
    }

    public static void removeCollegeCatagoryList() {
        // Clears the category list only; the college list keeps its items.
        allcollegecatagoryList.removeAllElements();

    }

}
