/*
 * Shares one static list of KeywordList items across the process, filled one item at a time, read
 * by position, cleared in place or swapped for another Vector.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.KeywordList;

import java.util.Vector;

public class AllKeywordList {
    public static Vector<KeywordList> allKeywordList=new Vector<KeywordList>();
    public static Vector<KeywordList> getAllKeywordList() {
        return allKeywordList;
    }
    public static void setAllKeywordList(Vector<KeywordList> allKeywordList) {
        AllKeywordList.allKeywordList = allKeywordList;
    }
    public static KeywordList getKeywordList(int pos) {
        return allKeywordList.elementAt(pos);
    }
    public static void setKeywordList(KeywordList allKeywordList) {
        AllKeywordList.allKeywordList.addElement(allKeywordList);
    }
    /**
     * Clears the existing Vector object, so every reference to it sees it empty.
     */
    public  static void removeKeywordList(){
        AllKeywordList.allKeywordList.removeAllElements();
    }
}
