/*
 * Holds one static list of SideManue items shared across the process, grown one item at a time,
 * read by position, cleared in place or swapped for another Vector.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.SideManue;

import java.util.Vector;

public class AllSideManue {
    public static Vector<SideManue> allSideManue=new Vector<SideManue>();

    public static Vector<SideManue> getAllSideManue() {
        return allSideManue;
    }

    public static void setAllSideManue(Vector<SideManue> allSideManue) {
        AllSideManue.allSideManue = allSideManue;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException outside 0 to size minus 1.
     */
    public static SideManue getSideManue(int pos) {
        return allSideManue.elementAt(pos);
    }

    public static void setSideManue(SideManue _allSideManue) {
        AllSideManue.allSideManue.addElement(_allSideManue);
    }
    public  static void removeAllSideManue(){
        AllSideManue.allSideManue.removeAllElements();
    }
}
