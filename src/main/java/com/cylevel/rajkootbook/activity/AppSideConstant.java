/*
 * Holds the side menu's labels and matching icon ids as parallel arrays and copies them into the
 * shared AllSideManue vector, which the side menu adapter reads.
 */
package com.cylevel.rajkootbook.activity;

import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.model.SideManue;

public class AppSideConstant
{
	public static	 String[] sideText=
	{

		"Home",
		"About Rajkotbook",
		"All Categories",
		"Students",
		"Marriage Corner",
		"Classified Ads",
		"Places to Visit",
		"Important No."


	};

	// Drawable resource ids of the side menu icons
	public static	 String[] sideImage=
	{

		"2130837592",
		"2130837588",
		"2130837589",
		"2130837598",
		"2130837594",
		"2130837591",
		"2130837595",
		"2130837593"
	};
	public static void setVectoreData()
	{
		AllSideManue.removeAllSideManue();

		// The loop length comes from sideImage, so sideText needs at least as many entries; entry
		// i of each array forms one menu item.
		int size=sideImage.length;

		for(int in=0; in<size;in++)
		{
			SideManue sideManue=new SideManue();
			sideManue.setSidetext(""+sideText[in]);
			sideManue.setSideImage(""+sideImage[in]);
			AllSideManue.setSideManue(sideManue);

		}
	}

}
