/*
 * Holds two independent static Vectors of cinema models, allCinemaVector and CinemaListParent.
 * Each has its own whole-vector replace, single append, indexed read and clear. Nothing here links
 * the two, so filling or clearing one leaves the other as it was.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.CinemaList;

import java.util.Vector;

public class AllCinemaVector {

    public static Vector<CinemaList> allCinemaVector = new Vector<>();
    /**
     * Second list, read and changed only by the CinemaListParent methods below.
     */
    public static Vector<CinemaList> CinemaListParent = new Vector<>();

    public static Vector<CinemaList> getAllCinemaVector() {
        return allCinemaVector;
    }

    public static void setAllCinemaVector(Vector<CinemaList> allCinemaVector) {
        AllCinemaVector.allCinemaVector = allCinemaVector;
    }

    public static void setAllCinemaVector(CinemaList _allCinemaVector)
    {
        allCinemaVector.addElement(_allCinemaVector);
    }

    public static CinemaList getCinemaVector(int position )
    {
        return  allCinemaVector.elementAt(position);
    }

    public static void removAllCinemaVector()
    {
        allCinemaVector.removeAllElements();
    }

    public static Vector<CinemaList> getCinemaListParent() {
        return CinemaListParent;
    }

    public static void setCinemaListParent(Vector<CinemaList> cinemaListParent) {
        CinemaListParent = cinemaListParent;
    }


    /**
     * Overloaded by argument: with an int it returns one element, and without one it returns the
     * vector itself.
     */
    public static CinemaList getCinemaListParent( int position)
    {
        return CinemaListParent.elementAt(position);
    }
    public static void setCinemaListParent(CinemaList _cinemaListParent){

        CinemaListParent.addElement(_cinemaListParent);
    }
    public static void   removeCinemaListParent(){

        // Empties only CinemaListParent; allCinemaVector is cleared separately by
        // removAllCinemaVector.
        CinemaListParent.removeAllElements();
    }

}
