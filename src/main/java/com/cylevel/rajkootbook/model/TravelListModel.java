/*
 * Adds nothing to HospitalListModel and reuses that type's fields and accessors unchanged.
 */
package com.cylevel.rajkootbook.model;

public class TravelListModel extends HospitalListModel {
}
