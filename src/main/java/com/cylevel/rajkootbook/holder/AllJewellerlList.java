/*
 * Holds two static lists shared across the whole process, one of JewellersListModel items and one
 * of JewellersCatagoryListModel items, so any code can fill and read them without an instance.
 * Each list is appended to one item at a time, read by position, emptied in place or replaced by
 * another Vector, and the two lists change independently.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.JewellersCatagoryListModel;
import com.cylevel.rajkootbook.model.JewellersListModel;

import java.util.Vector;

public class AllJewellerlList {
    public static Vector<JewellersListModel> alljewellerList=new Vector<JewellersListModel>();
    public static Vector<JewellersCatagoryListModel> alljewellercatagoryList=new Vector<JewellersCatagoryListModel>();
    public static Vector<JewellersListModel> getAlljewellerList() {
        return alljewellerList;
    }
    /**
     * Replaces the field itself instead of copying items, so a Vector obtained earlier from the
     * getter keeps its old contents.
     */
    public static void setAllJewellerList(Vector<JewellersListModel> alljewellerList) {
        AllJewellerlList.alljewellerList = alljewellerList;
    }
    public static JewellersListModel getJewellerList(int pos) {
        return alljewellerList.elementAt(pos);
    }
    /**
     * Appends at the end; after adding A then B, getJewellerList(1) returns B.
     */
    public static void setJewellerList(JewellersListModel alljewellerList) {
        AllJewellerlList.alljewellerList.addElement(alljewellerList);
    }
    public  static void removeJewellerList(){
        AllJewellerlList.alljewellerList.removeAllElements();
    }

    /// For Jeweller
    public static Vector<JewellersCatagoryListModel> getAllJewellerCatagoryList() {
        return alljewellercatagoryList;
    }
    public static void setAllJewellerCatagoryList(Vector<JewellersCatagoryListModel> alljewellercatagoryList) {
        AllJewellerlList.alljewellercatagoryList = alljewellercatagoryList;
    }
    public static JewellersCatagoryListModel getJewellerCatagoryList(int pos) {
        return alljewellercatagoryList.elementAt(pos);
    }
    public static void setJewellerCatagoryList(JewellersCatagoryListModel alljewellercatagoryList) {
        AllJewellerlList.alljewellercatagoryList.addElement(alljewellercatagoryList);
    }
    public  static void removeJewellerCatagoryList(){
        AllJewellerlList.alljewellercatagoryList.removeAllElements();
    }
}
