package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.CompanyListModel;

import java.util.Vector;

public class AllCompanyList {

    public static Vector<CompanyListModel> companyListArrays = new Vector<CompanyListModel>();


    /**
     * Reads this class's companyListArrays, while the append and clear below act on
     * CompanyVector.companyListArrays.
     */
    public static CompanyListModel getCompanyList(int pos) {
        return companyListArrays.get(pos);
    }

    public static void setCompanyListArrays(CompanyListModel companyListArrays1) {
        CompanyVector.companyListArrays.addElement(companyListArrays1);
    }
    public static void removeCompanyListArrays() {
        CompanyVector.companyListArrays.removeAllElements();
    }
}
