/*
 * Keeps two static lists shared process-wide, one of TravelListModel items and one of
 * TravelCatagoryListModel items. Each is appended to one item at a time, read by position, emptied
 * in place or replaced by another Vector, and the methods for one list never touch the other.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.TravelCatagoryListModel;
import com.cylevel.rajkootbook.model.TravelListModel;

import java.util.Vector;

public class AllTravellList {
    public static Vector<TravelListModel> alltravelList=new Vector<TravelListModel>();
    public static Vector<TravelCatagoryListModel> alltravelcatagoryList=new Vector<TravelCatagoryListModel>();
    public static Vector<TravelListModel> getAllTravelList() {
        return alltravelList;
    }
    /**
     * Reassigns the field, so a Vector obtained earlier from getAllTravelList keeps its old
     * contents.
     */
    public static void setAllTravelList(Vector<TravelListModel> alltravelList) {
        AllTravellList.alltravelList = alltravelList;
    }
    public static TravelListModel getTravelList(int pos) {
        return alltravelList.elementAt(pos);
    }
    public static void setTravelList(TravelListModel alltravelList) {
        AllTravellList.alltravelList.addElement(alltravelList);
    }
    public  static void removeTravelList(){
        AllTravellList.alltravelList.removeAllElements();
    }
    public static Vector<TravelCatagoryListModel> getAllTravelCatagoryList() {
        return alltravelcatagoryList;
    }
    public static void setAllTravelCatagoryList(Vector<TravelCatagoryListModel> alltravelcatagoryList) {
        AllTravellList.alltravelcatagoryList = alltravelcatagoryList;
    }
    /**
     * With two categories held, valid pos values are 0 and 1; pos 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static TravelCatagoryListModel getTravelCatagoryList(int pos) {
        return alltravelcatagoryList.elementAt(pos);
    }
    public static void setTravelCatagoryList(TravelCatagoryListModel alltravelcatagoryList) {
        AllTravellList.alltravelcatagoryList.addElement(alltravelcatagoryList);
    }
    public  static void removeTravelCatagoryList(){
        AllTravellList.alltravelcatagoryList.removeAllElements();
    }
}
