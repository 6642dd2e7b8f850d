/*
 * Shares one static list of ShoppingCenterListModel items across the process, appended to by
 * setShoppingCenterList, read by index, emptied in place by removeShoppingCenterList or replaced
 * wholesale by setAllShoppingCenterList.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.ShoppingCenterListModel;

import java.util.Vector;

public class AllShoppingCenterList {
    public static Vector<ShoppingCenterListModel> allshopingCenterlist = new Vector<ShoppingCenterListModel>();

    public static Vector<ShoppingCenterListModel> getAllShoppingCenterList() {
        return allshopingCenterlist;
    }

    public static void setAllShoppingCenterList(Vector<ShoppingCenterListModel> allshopingCenterlist) {
        AllShoppingCenterList.allshopingCenterlist = allshopingCenterlist;
    }

    public static ShoppingCenterListModel getShoppingCenterList(int pos) {
        return allshopingCenterlist.elementAt(pos);
    }

    /**
     * Appends rather than replacing; calling it twice with the same model leaves two entries.
     */
    public static void setShoppingCenterList(ShoppingCenterListModel allshopingCenterlist) {
        AllShoppingCenterList.allshopingCenterlist.addElement(allshopingCenterlist);
    }

    public  static void removeShoppingCenterList(){
        AllShoppingCenterList.allshopingCenterlist.removeAllElements();
    }
}
