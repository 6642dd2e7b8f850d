/*
 * Shares one static list of OfferListModel items across the process: setAllOfferList appends a
 * single item, setAllOfferlist with a lowercase l replaces the whole Vector, getOfferList reads by
 * index and removeAllOfferListr empties it in place.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.OfferListModel;

import java.util.Vector;

public class AllOfferList {
    public static Vector<OfferListModel> allofferlist=new Vector<OfferListModel>();
    public static Vector<OfferListModel> getAllOfferList() {
        return allofferlist;
    }
    public static void setAllOfferlist(Vector<OfferListModel> allofferlist) {
        AllOfferList.allofferlist = allofferlist;
    }
    public static OfferListModel getOfferList(int pos) {
        return allofferlist.elementAt(pos);
    }
    public static void setAllOfferList(OfferListModel allofferlist) {
        AllOfferList.allofferlist.add(allofferlist);
    }
    public  static void removeAllOfferListr(){
        AllOfferList.allofferlist.removeAllElements();
    }
}
