/*
 * Holds important-number models in a static Vector shared app-wide. The Vector can be replaced
 * whole, appended to one item at a time, read by index and cleared in place.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.ImportantNoModel;

import java.util.Vector;

public class AllImportantNoListFilter {

    public static Vector<ImportantNoModel> allimportantnoFilter = new Vector<>();

    public static Vector<ImportantNoModel> getAllimportantnoFilter() {
        return allimportantnoFilter;
    }

    public static void setAllimportantNoFilter(Vector<ImportantNoModel> allimportantnoFilter) {
        // Stores the passed vector by reference; passing null would make every later call here
        // throw NullPointerException.
        AllImportantNoListFilter.allimportantnoFilter = allimportantnoFilter;
    }

    public static ImportantNoModel getImportantNoFilter(int pos) {
        // With two stored models, pos 1 returns the second and pos 2 throws
        // ArrayIndexOutOfBoundsException.
        return allimportantnoFilter.elementAt(pos);
    }

    public static void setAllImportantNoFilter(ImportantNoModel allimportantnoFilter) {
        AllImportantNoListFilter.allimportantnoFilter.add(allimportantnoFilter);
    }

    public static void removeAllImportantNoFilter () {
        // Clears in place, so a reference obtained from getAllimportantnoFilter also sees the list
        // as empty.
        allimportantnoFilter.removeAllElements();
    }
}
