/*
 * Keeps company models in one static Vector that is cleared, appended to item by item and read by
 * position. It has no whole-list getter or setter.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.CompanyListModel;

import java.util.Vector;

public class AllCompanyList {

    public static Vector<CompanyListModel> companyListArrays = new Vector<CompanyListModel>();


    /**
     * Reads this class's companyListArrays, which the append and clear below act on.
     */
    public static CompanyListModel getCompanyList(int pos) {
        return companyListArrays.get(pos);
    }

    public static void setCompanyListArrays(CompanyListModel companyListArrays1) {
        // Append order sets the positions: the first item after a clear is at index 0, the next at
        // 1.
        AllCompanyList.companyListArrays.addElement(companyListArrays1);
    }
    public static void removeCompanyListArrays() {
        AllCompanyList.companyListArrays.removeAllElements();
    }
}
