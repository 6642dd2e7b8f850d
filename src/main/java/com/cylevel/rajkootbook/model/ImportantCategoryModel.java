/*
 * Declares a type that is a StudentListModel with no members of its own.
 */
package com.cylevel.rajkootbook.model;

public class ImportantCategoryModel extends StudentListModel {
}
