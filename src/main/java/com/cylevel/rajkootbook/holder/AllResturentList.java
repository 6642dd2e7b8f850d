/*
 * Holds two static lists shared across the process, one of ResturentListModel items and one of
 * ResturentCatagoryListModel items. Each list is appended to item by item, read by position,
 * emptied in place or swapped for another Vector, and neither list's methods touch the other.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.ResturentCatagoryListModel;
import com.cylevel.rajkootbook.model.ResturentListModel;

import java.util.Vector;

public class AllResturentList {
    public static Vector<ResturentListModel> allresturentlist=new Vector<ResturentListModel>();
    public static Vector<ResturentCatagoryListModel> allresturentcatagoryList=new Vector<ResturentCatagoryListModel>();
    public static Vector<ResturentListModel> getAllResturentList() {
        return allresturentlist;
    }
    /**
     * Reassigns the field, so a Vector fetched earlier from getAllResturentList no longer reflects
     * later appends.
     */
    public static void setAllResturentList(Vector<ResturentListModel> allresturentlist) {
        AllResturentList.allresturentlist = allresturentlist;
    }
    public static ResturentListModel getResturentList(int pos) {
        return allresturentlist.elementAt(pos);
    }
    /**
     * Appends at the end; with three items already held, the new one is read back by
     * getResturentList(3).
     */
    public static void setResturentList(ResturentListModel allresturentlist) {
        AllResturentList.allresturentlist.addElement(allresturentlist);
    }
    public  static void removeResturentList(){
        AllResturentList.allresturentlist.removeAllElements();
    }

    /// For Resturent
    public static Vector<ResturentCatagoryListModel> getAllResturentCatagoryList() {
        return allresturentcatagoryList;
    }
    public static void setAllResturentCatagoryList(Vector<ResturentCatagoryListModel> allresturentcatagoryList) {
        AllResturentList.allresturentcatagoryList = allresturentcatagoryList;
    }
    public static ResturentCatagoryListModel getResturentCatagoryList(int pos) {
        return allresturentcatagoryList.elementAt(pos);
    }
    public static void setresturentCatagoryList(ResturentCatagoryListModel allresturentcatagoryList) {
        AllResturentList.allresturentcatagoryList.addElement(allresturentcatagoryList);
    }
    /**
     * Empties the existing Vector, so its size drops to 0 for every holder of the reference.
     */
    public  static void removeResturentCatagoryList(){
        AllResturentList.allresturentcatagoryList.removeAllElements();
    }
}
