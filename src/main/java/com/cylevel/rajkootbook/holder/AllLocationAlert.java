/*
 * Holds one static list of LocationAlertList items behind overloaded accessors:
 * getAllLocationAlertList returns the whole Vector or, given an index, one item, and
 * setAllLocationAlertList either swaps in a Vector or appends one item, with the overload picked
 * by argument type.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.LocationAlertList;

import java.util.Vector;

public class AllLocationAlert {
    public static Vector<LocationAlertList> alllocationalertList=new Vector<LocationAlertList>();

    public static Vector<LocationAlertList> getAllLocationAlertList() {
        return alllocationalertList;
    }

    public static void setAllLocationAlertList(Vector<LocationAlertList> alllocationalertList) {
        AllLocationAlert.alllocationalertList = alllocationalertList;
    }

    /**
     * Valid pos runs from 0 to size minus 1.
     */
    public static LocationAlertList getAllLocationAlertList(int pos) {
        return alllocationalertList.elementAt(pos);
    }

    public static void setAllLocationAlertList(LocationAlertList alllocationalertList) {
        AllLocationAlert.alllocationalertList.addElement(alllocationalertList);
    }

    public  static void removeAllLocationAlertList(){
        AllLocationAlert.alllocationalertList.removeAllElements();
    }
}
