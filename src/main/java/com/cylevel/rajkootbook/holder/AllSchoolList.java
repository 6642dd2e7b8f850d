/*
 * Keeps two static lists reachable from anywhere, one of SchoolListModel items and one of
 * SchoolCatagoryListModel items. Each is appended to one item at a time, read by position, cleared
 * in place or replaced by another Vector, and the two change independently of each other.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.SchoolCatagoryListModel;
import com.cylevel.rajkootbook.model.SchoolListModel;

import java.util.Vector;

public class AllSchoolList {
    public static Vector<SchoolListModel> allschoollist=new Vector<SchoolListModel>();
    public static Vector<SchoolCatagoryListModel> allschoolcatagoryList=new Vector<SchoolCatagoryListModel>();
    public static Vector<SchoolListModel> getAllschoolList() {
        return allschoollist;
    }
    /**
     * Swaps in the given Vector without copying, so later changes made through that Vector show up
     * here too.
     */
    public static void setAllSchoolList(Vector<SchoolListModel> allschoollist) {
        AllSchoolList.allschoollist = allschoollist;
    }
    public static SchoolListModel getSchoolList(int pos) {
        return allschoollist.elementAt(pos);
    }
    public static void setSchoolList(SchoolListModel allschoollist) {
        AllSchoolList.allschoollist.addElement(allschoollist);
    }
    public  static void removeSchoolList(){
        AllSchoolList.allschoollist.removeAllElements();
    }

    /// For School
    public static Vector<SchoolCatagoryListModel> getAllSchoolCatagoryList() {
        return allschoolcatagoryList;
    }
    public static void setAllSchoolCatagoryList(Vector<SchoolCatagoryListModel> allschoolcatagoryList) {
        AllSchoolList.allschoolcatagoryList = allschoolcatagoryList;
    }
    /**
     * Valid pos runs from 0 to the category list's size minus 1; anything else throws
     * ArrayIndexOutOfBoundsException.
     */
    public static SchoolCatagoryListModel getSchoolCatagoryList(int pos) {
        return allschoolcatagoryList.elementAt(pos);
    }
    public static void setSchoolCatagoryList(SchoolCatagoryListModel allschoolcatagoryList) {
        AllSchoolList.allschoolcatagoryList.addElement(allschoolcatagoryList);
    }
    public  static void removeSchoolCatagoryList(){
        AllSchoolList.allschoolcatagoryList.removeAllElements();
    }
}
