/*
 * Keeps one app-wide Vector of area models that is appended to, read by index and cleared in
 * place. This class never swaps the list object, so every caller works on the same Vector.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.AreaListModel;

import java.util.Vector;

public class AllAreaList {

    public static Vector<AreaListModel> areaListArrays = new Vector<AreaListModel>();

    public static AreaListModel getAreaListArrays(int pos) {
        return areaListArrays.get(pos);
    }

    public static void setAreaListArrays(AreaListModel areaListArrays1) {
        areaListArrays.addElement(areaListArrays1);
    }
    public static void removeAreaListArrays() {
        areaListArrays.removeAllElements();
    }

}
