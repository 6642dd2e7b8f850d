/*
 * Holds the app-wide Vector of ATM models behind static methods that append one item, replace the
 * whole vector, read by index or clear in place.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.BanckAtmList;

import java.util.Vector;

public class AllBankAtmList {

    public static Vector<BanckAtmList> allBankatmList = new Vector<>();

    public static Vector<BanckAtmList> getAllBankAtmList() {
        return allBankatmList;
    }

    public static void setAllBankAtmList(Vector<BanckAtmList> allBankatmList) {
        AllBankAtmList.allBankatmList = allBankatmList;
    }

    public static BanckAtmList getAllBankAtmList(int pos) {
        // pos must be below the current size: with two items, pos 2 throws
        // ArrayIndexOutOfBoundsException.
        return allBankatmList.elementAt(pos);
    }

    public static void setAllBankAtmList(BanckAtmList _allBankatmList1) {
        allBankatmList.addElement(_allBankatmList1);
    }

    public static void removeAllBankAtmList() {
        allBankatmList.removeAllElements();

    }

}
