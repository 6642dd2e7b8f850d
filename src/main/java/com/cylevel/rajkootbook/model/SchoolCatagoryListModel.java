/*
 * Adds no fields or methods to DynamicCategoryListModel and reuses all of its accessors.
 */
package com.cylevel.rajkootbook.model;

public class SchoolCatagoryListModel extends DynamicCategoryListModel {
}
