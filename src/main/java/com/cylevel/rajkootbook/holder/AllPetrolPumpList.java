/*
 * Keeps two independent static lists of PetrolPumpModel items, allPetrolPumpList and
 * allPetrolPumpListParent, each with the same set of overloaded accessors. Both hold the same
 * element type, so one model can sit in either or both; nothing here keeps them in step, and
 * clearing or replacing one leaves the other untouched.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.PetrolPumpModel;

import java.util.Vector;

public class AllPetrolPumpList {

    public static Vector<PetrolPumpModel> allPetrolPumpList=new Vector<PetrolPumpModel>();
    public static Vector<PetrolPumpModel> allPetrolPumpListParent=new Vector<PetrolPumpModel>();

    public static Vector<PetrolPumpModel> getallPetrolPumpList() {
        return allPetrolPumpList;
    }

    /**
     * Assigns the given Vector to the field, so later reads and appends go to it while earlier
     * references keep the old one.
     */
    public static void setallPetrolPumpList(Vector<PetrolPumpModel> allPetrolPumpList) {
        AllPetrolPumpList.allPetrolPumpList = allPetrolPumpList;
    }

    public static PetrolPumpModel getallPetrolPumpList(int pos) {
        return allPetrolPumpList.elementAt(pos);
    }

    public static void setallPetrolPumpList(PetrolPumpModel allPetrolPumpList) {
        AllPetrolPumpList.allPetrolPumpList.addElement(allPetrolPumpList);
    }

    public  static void removeallPetrolPumpList(){
        AllPetrolPumpList.allPetrolPumpList.removeAllElements();
    }


    public static Vector<PetrolPumpModel> getallPetrolPumpListParent() {
        return allPetrolPumpListParent;
    }

    public static void setallPetrolPumpListParent(Vector<PetrolPumpModel> allPetrolPumpListParent) {
        AllPetrolPumpList.allPetrolPumpListParent = allPetrolPumpListParent;
    }

    /**
     * pos counts within the parent list only, from 0 to its size minus 1.
     */
    public static PetrolPumpModel getallPetrolPumpListParent(int pos) {
        return allPetrolPumpListParent.elementAt(pos);
    }

    public static void setallPetrolPumpListParent(PetrolPumpModel allPetrolPumpListParent) {
        AllPetrolPumpList.allPetrolPumpListParent.addElement(allPetrolPumpListParent);
    }

    public  static void removeallPetrolPumpListParent(){
        AllPetrolPumpList.allPetrolPumpListParent.removeAllElements();
    }
}
