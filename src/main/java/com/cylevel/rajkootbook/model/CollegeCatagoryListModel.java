/*
 * Adds no members to the category name-and-id model; only its type differs.
 */
package com.cylevel.rajkootbook.model;

public class CollegeCatagoryListModel extends DynamicCategoryListModel {
}
