/*
 * Static store for bank models: a Vector that can be swapped out whole, appended to one item at a
 * time, read by position and cleared.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.BankList;

import java.util.Vector;

public class AllBankList {
    public static Vector<BankList> allBankList = new Vector<>();

    public static Vector<BankList> getAllBankList() {
        return allBankList;
    }
    public static void setAllBankList(Vector<BankList> allBankList) {
        AllBankList.allBankList = allBankList;
    }
    public static BankList getAllBankList(int pos) {
        return allBankList.elementAt(pos);
    }
    public static void setAllBankList(BankList _allBankList) {
        allBankList.addElement(_allBankList);
    }

    public static void removeAllBankList()
    {
        // Clears in place, so a vector reference obtained from getAllBankList also sees the list
        // as empty.
        allBankList.removeAllElements();

    }

}
