/*
 * Keeps one static Vector of ShoppingCenterListModel items, the same element type as
 * AllShoppingCenterList, so the same model objects can be placed in both.
 * setAllShoppingCenterFilter takes either a Vector, which replaces the list, or a single model,
 * which is appended.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.ShoppingCenterListModel;

import java.util.Vector;

public class AllShoppingCenterListFilter {
    public static Vector<ShoppingCenterListModel> allShoppingCenterFilter=new Vector<ShoppingCenterListModel>();

    public static Vector<ShoppingCenterListModel> getAllShoppingCenterFilter() {
        return allShoppingCenterFilter;
    }

    public static void setAllShoppingCenterFilter(Vector<ShoppingCenterListModel> allShoppingCenterFilter) {
        AllShoppingCenterListFilter.allShoppingCenterFilter = allShoppingCenterFilter;
    }

    public static ShoppingCenterListModel getShoppingCenterFilter(int pos) {
        return allShoppingCenterFilter.elementAt(pos);
    }

    public static void setAllShoppingCenterFilter(ShoppingCenterListModel allShoppingCenterFilter) {
        AllShoppingCenterListFilter.allShoppingCenterFilter.add(allShoppingCenterFilter);
    }

    /**
     * Empties the current Vector in place, so references obtained from the getter see size 0.
     */
    public  static void removeAllShoppingCenterFilter(){
        AllShoppingCenterListFilter.allShoppingCenterFilter.removeAllElements();
    }
}
