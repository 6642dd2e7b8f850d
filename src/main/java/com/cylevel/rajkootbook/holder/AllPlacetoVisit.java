/*
 * Holds one static list of PlacetoVisit items shared across the process, filled by appending
 * single items, read by position, cleared in place or replaced by another Vector.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.PlacetoVisit;

import java.util.Vector;

public class AllPlacetoVisit {
    public static Vector<PlacetoVisit> allPlacetoVisit=new Vector<PlacetoVisit>();

    public static Vector<PlacetoVisit> getAllPlacetoVisit() {
        return allPlacetoVisit;
    }

    public static void setAllPlacetoVisit(Vector<PlacetoVisit> allPlacetoVisit) {
        AllPlacetoVisit.allPlacetoVisit = allPlacetoVisit;
    }

    public static PlacetoVisit getPlacetoVisit(int pos) {
        return allPlacetoVisit.elementAt(pos);
    }

    /**
     * Appends at the end, so the first item added sits at position 0.
     */
    public static void setPlacetoVisit(PlacetoVisit _allPlacetoVisit) {
        AllPlacetoVisit.allPlacetoVisit.addElement(_allPlacetoVisit);
    }
    public  static void removeAllPlacetoVisit(){
        AllPlacetoVisit.allPlacetoVisit.removeAllElements();
    }
}
