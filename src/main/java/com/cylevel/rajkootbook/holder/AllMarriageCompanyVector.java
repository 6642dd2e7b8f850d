/*
 * Keeps one static list of MarriageCompanyListModel items with no whole-list getter or setter, so
 * callers reach the Vector through the public field and otherwise append, read by index and clear
 * it.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.MarriageCompanyListModel;

import java.util.Vector;

public class AllMarriageCompanyVector {
    public static Vector<MarriageCompanyListModel> marriageCompanyListArrays=new Vector<MarriageCompanyListModel>();

    public static MarriageCompanyListModel getmarriageCompanyListArrays(int pos) {
        return marriageCompanyListArrays.get(pos);
    }

    public static void setmarriageCompanyListArrays(MarriageCompanyListModel marriageCompanyListArrays) {
        AllMarriageCompanyVector.marriageCompanyListArrays.addElement(marriageCompanyListArrays);
    }
    public  static void removemarriageCompanyListArrays(){
        AllMarriageCompanyVector.marriageCompanyListArrays.removeAllElements();
    }
}
