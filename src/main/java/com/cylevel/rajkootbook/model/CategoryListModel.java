/*
 * Gives the category name-and-id model another type name, adding nothing.
 */
package com.cylevel.rajkootbook.model;

public class CategoryListModel extends DynamicCategoryListModel {
}
