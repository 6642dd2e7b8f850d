/*
 * Stores company data models in one static Vector that is appended to, read by index and cleared;
 * there is no getter for the whole list.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.CompanyDataListModel;

import java.util.Vector;

public class AllCompanyDataList {

    public static Vector<CompanyDataListModel> companyDataListModels = new Vector<CompanyDataListModel>();

    public static CompanyDataListModel getCompanyDataList(int pos) {
        // Vector.get throws ArrayIndexOutOfBoundsException when pos is negative or not below the
        // size.
        return companyDataListModels.get(pos);
    }

    public static void setCompanyDataListArrays(CompanyDataListModel companyDataListModels1) {
        companyDataListModels.addElement(companyDataListModels1);
    }

    public static void removeCompanyDataListArrays() {
        companyDataListModels.removeAllElements();
    }

}
