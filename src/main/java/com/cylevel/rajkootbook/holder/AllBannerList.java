/*
 * Keeps banner models in one static Vector shared across screens. setAllBannerList swaps the
 * vector, while setBannerList appends to whichever vector is current.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.BannerListModel;

import java.util.Vector;

public class AllBannerList {
    public static Vector<BannerListModel> allbannerlist = new Vector<>();

    public static Vector<BannerListModel> getAllBannerList() {
        return allbannerlist;
    }

    public static void setAllBannerList(Vector<BannerListModel> allbannerlist) {
        AllBannerList.allbannerlist = allbannerlist;
    }

    public static BannerListModel getBannerList(int pos) {
        return allbannerlist.elementAt(pos);
    }

    public static void setBannerList(BannerListModel allbannerlist) {
        // The parameter shadows the field, so the class name is needed to reach the static list;
        // two calls after a clear leave the items at positions 0 and 1.
        AllBannerList.allbannerlist.addElement(allbannerlist);
    }

    public static void removeBannerList() {
        allbannerlist.removeAllElements();
    }

}
