/*
 * Declares ListCategoryAreaAdapter as a public class with no fields, constructors or methods.
 */
package com.cylevel.rajkootbook.adapter;

public class ListCategoryAreaAdapter  {

}
