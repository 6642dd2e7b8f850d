/*
 * Static store of dynamic company models, read by index or as a whole, and changed by bulk
 * replace, single append or clear.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.DynamicCompanyListModel;

import java.util.Vector;

public class AllDynamicCompanyList {
    public static Vector<DynamicCompanyListModel> allDynamicCompanyList = new Vector<>();

    public static Vector<DynamicCompanyListModel> getAllDynamicCompanyList() {
        return allDynamicCompanyList;
    }

    public static void setAllDynamicCompanyList(Vector<DynamicCompanyListModel> allDynamicCompanyList) {
        // Later appends and clears act on this passed-in vector, since it becomes the stored one.
        AllDynamicCompanyList.allDynamicCompanyList = allDynamicCompanyList;
    }

    public static DynamicCompanyListModel getDynamicCompanyList(int pos) {
        // elementAt throws ArrayIndexOutOfBoundsException for an out-of-range pos; on an empty
        // list any pos throws.
        return allDynamicCompanyList.elementAt(pos);
    }

    public static void setDynamicCompanyList(DynamicCompanyListModel allDynamicCompanyList) {
        AllDynamicCompanyList.allDynamicCompanyList.addElement(allDynamicCompanyList);
    }

    public static void removeDynamicCompanyList() {
        allDynamicCompanyList.removeAllElements();

    }
}
