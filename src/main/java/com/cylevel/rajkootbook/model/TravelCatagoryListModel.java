/*
 * Adds no fields or methods to DynamicCategoryListModel and reuses all of its accessors.
 */
package com.cylevel.rajkootbook.model;

public class TravelCatagoryListModel extends DynamicCategoryListModel {
}
