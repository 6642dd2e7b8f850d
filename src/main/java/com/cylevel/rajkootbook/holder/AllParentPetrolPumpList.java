/*
 * Keeps one static list of ParentPetrolPumpModel items reachable from anywhere in the process. The
 * same name covers each operation, told apart by argument: none returns the Vector, an int reads
 * one item, and a Vector or a single model either replaces the list or appends to it.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.ParentPetrolPumpModel;

import java.util.Vector;

public class AllParentPetrolPumpList {
    public static Vector<ParentPetrolPumpModel> allparentPetrolPumpList=new Vector<ParentPetrolPumpModel>();

    public static Vector<ParentPetrolPumpModel> getallparentPetrolPumpList() {
        return allparentPetrolPumpList;
    }

    public static void setallparentPetrolPumpList(Vector<ParentPetrolPumpModel> allparentPetrolPumpList) {
        AllParentPetrolPumpList.allparentPetrolPumpList = allparentPetrolPumpList;
    }

    public static ParentPetrolPumpModel getallparentPetrolPumpList(int pos) {
        return allparentPetrolPumpList.elementAt(pos);
    }

    public static void setallparentPetrolPumpList(ParentPetrolPumpModel allparentPetrolPumpList) {
        AllParentPetrolPumpList.allparentPetrolPumpList.addElement(allparentPetrolPumpList);
    }

    public  static void removeallparentPetrolPumpList(){
        AllParentPetrolPumpList.allparentPetrolPumpList.removeAllElements();
    }
}
