/*
 * Holds one static Vector of TravelListModel entries that every caller shares. Callers can replace
 * it wholesale, append one entry, read by position or clear it in place.
 */
package com.cylevel.rajkootbook.holder;

import com.cylevel.rajkootbook.model.TravelListModel;

import java.util.Vector;

public class AlltravelAgentListFilter {

	public static Vector<TravelListModel> allTravelagentFilter = new Vector<TravelListModel>();

	public static Vector<TravelListModel> getAllTravelAgentFilter() {
		return allTravelagentFilter;
	}

	public static void setAllTravelAgentFilter(
			Vector<TravelListModel> travelagentArrays) {
		allTravelagentFilter = travelagentArrays;
	}
	
	public static TravelListModel getTravelAgentFilter(int pos) {
		return allTravelagentFilter.elementAt(pos);
	}

	/**
	 * Appends one entry to the end of whichever vector is currently held. Unlike
	 * setAllTravelAgentFilter, it keeps the existing vector and only grows it.
	 */
	public static void setAllTravelagentFilter(TravelListModel travelagentArrays) {
		allTravelagentFilter.add(travelagentArrays);
	}

	public static void removeAllTravelagentFilter() {
		allTravelagentFilter.removeAllElements();
	}

}
