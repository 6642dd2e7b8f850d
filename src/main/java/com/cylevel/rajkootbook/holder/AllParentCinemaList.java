/*
 * Holds one static list of ParentCinemaList items; getAllParentCinemaList and
 * setAllParentCinemaList are each overloaded, the no-argument or Vector form working on the whole
 * list and the index or item form reading one entry or appending one.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.ParentCinemaList;

import java.util.Vector;

public class AllParentCinemaList {
     public static Vector<ParentCinemaList> allParentCinemaList=new Vector<ParentCinemaList>();

    public static Vector<ParentCinemaList> getAllParentCinemaList() {
        return allParentCinemaList;
    }

    public static void setAllParentCinemaList(Vector<ParentCinemaList> allParentCinemaList) {
        AllParentCinemaList.allParentCinemaList = allParentCinemaList;
    }

    public static ParentCinemaList getAllParentCinemaList(int pos) {
        return allParentCinemaList.elementAt(pos);
    }

    public static void setAllParentCinemaList(ParentCinemaList _allParentCinemaList) {
        AllParentCinemaList.allParentCinemaList.addElement(_allParentCinemaList);
    }
    /**
     * Empties in place rather than reassigning.
     */
    public  static void removeAllParentCinemaList(){
        AllParentCinemaList.allParentCinemaList.removeAllElements();
    }
}
