/*
 * Holds four shared, mutable static strings that any part of the app can reassign.
 */
package com.cylevel.rajkootbook.allconstant;

public class AppConstant {

    public static String joinus_message = "";
    public static String subscriber_message = "";
    public static String search_message = "";
    public static String banckbrenace_image = "";
}
