/*
 * Adds no members to the category name-and-id model; its type alone sets it apart.
 */
package com.cylevel.rajkootbook.model;

public class HospitalCatagoryListModel extends DynamicCategoryListModel {
}
