/*
 * Reuses the category name-and-id model unchanged under its own type name.
 */
package com.cylevel.rajkootbook.model;

public class ResturentCatagoryListModel extends DynamicCategoryListModel {
}
