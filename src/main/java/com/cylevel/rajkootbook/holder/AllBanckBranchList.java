/*
 * Shares one static Vector of bank branch models across the app. Overloads of
 * setAllBanckBranchList either append one item or swap in a whole vector. Reads go by index, and
 * clearing empties the current vector in place.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.BanckBranchList;

import java.util.Vector;

public class AllBanckBranchList {
    public static Vector<BanckBranchList> allBanckBranchList = new Vector<>();

    public static Vector<BanckBranchList> getAllBanckBranchList() {
        return allBanckBranchList;
    }

    public static void setAllBanckBranchList(Vector<BanckBranchList> allBanckBranchList) {
        // Keeps the caller's vector itself, not a copy, so later appends land in it, while
        // references taken earlier still point to the old one.
        AllBanckBranchList.allBanckBranchList = allBanckBranchList;
    }

    public static BanckBranchList getAllBanckBranchList(int pos) {
        return allBanckBranchList.elementAt(pos);
    }

    public static void setAllBanckBranchList(BanckBranchList _allBanckBranchList) {
        allBanckBranchList.addElement(_allBanckBranchList);
    }

    public static void removeAllBanckBranchList() {
        allBanckBranchList.removeAllElements();

    }

}
