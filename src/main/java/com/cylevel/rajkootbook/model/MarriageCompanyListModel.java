/*
 * Carries every company-model field under its own type, adding nothing.
 */
package com.cylevel.rajkootbook.model;

public class MarriageCompanyListModel extends DynamicCompanyListModel {
}
