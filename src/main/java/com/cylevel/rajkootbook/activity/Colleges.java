/*
 * Shows a list screen whose kind comes from the Intent's "type" extra. It fetches that kind's list
 * on a background thread, hands the text to the matching parser, and then, on the UI thread, fills
 * a category spinner from AllCollegeList and filters the list by category into
 * AllCollegeListFilter. A second thread fetches banners. These rotate in the ad image on a timer
 * that runs only between onResume and onPause. A sliding side menu picks other screens by item
 * text, and the Info dialog stores a notification choice.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.adapter.CollegeAdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllCollegeList;
import com.cylevel.rajkootbook.holder.AllCollegeListFilter;
import com.cylevel.rajkootbook.holder.AllRestrurentFilter;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.CollegeCatagoryListModel;
import com.cylevel.rajkootbook.model.CollegeListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.CollegeListParser;
import com.cylevel.rajkootbook.parser.HospitalListParser;
import com.cylevel.rajkootbook.parser.HotelListParser;
import com.cylevel.rajkootbook.parser.JewellerListParser;
import com.cylevel.rajkootbook.parser.ResturentListParser;
import com.cylevel.rajkootbook.parser.SchoolListParser;
import com.cylevel.rajkootbook.parser.ShoppingCenterListParser;
import com.cylevel.rajkootbook.parser.TravelListParser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class Colleges extends Activity{
/**
 * Raw list response, written and read only on the loadList worker thread before it is parsed.
 */
private String respones_results="";
private ListView listView;
CollegeAdapter adapter;
ImageLoader imageLoader;
/**
 * Value of the "type" extra; initUi compares it ignoring case to choose the endpoint and title.
 */
private String tileName="";
private TextView tileName_text;
/**
 * Text of the spinner entry last selected, read back from the spinner rather than from its
 * position.
 */
String spinner_item="";
LinearLayout sideMenuPanel,sideMenuOverlay;
private Animation animLeft;
private Animation animRight;
ListView sideMenuList;
private MySideManueAdapter mySideManueAdapter;
Context context;
Spinner res_spinner;

/**
 * Spinner labels: index 0 is "All", and index i+1 is the name of category i.
 */
String[] arrayList;
private ArrayAdapter<String> spinerAdapter;
private final String[] CityName={"City Or Town","Dhaka","Khulna","Chitagon","Borisal"};
BusyDialog busyNow;
ImageView resturent_ad_image;
PopupWindow popupWindow;
View pview;

/**
 * bannerTimer and bannerTask are created together in startTimer and cleared together in stopTimer.
 */
private Timer bannerTimer;
// The banner timer runs only while the screen is shown and its banners are fetched.
private boolean resumed, bannersFetched;
private TimerTask bannerTask;

private String respones_results2="";
/**
 * 20000 ms between banner changes; delay is 1000 ms before the first one.
 */
private final long period=20000;
/**
 * Index of the next banner to show. It is static, so all instances share it and it survives a new
 * activity instance; it wraps to 0 when it reaches the banner count.
 */
private static int countIndex=0;
private final int delay=1*1000;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.resturent_layout);
		
		
		context=this;
		imageLoader=new ImageLoader(context);
		
		Intent typeIntent	= getIntent();
		tileName 			= typeIntent.getStringExtra("type");
		
		// initUi2 runs first so res_spinner is bound before checkAdapter sets it up when the list
		// load ends.
		AppSideConstant.setVectoreData();	
		initUi2();
		initUi();
	}
	
	
	/**
	 * Each known type sets the title and starts loadList with its endpoint. For Shopping and
	 * TravelAgent the shown title differs from the type string, because loadList matches the type,
	 * not the title. A type matching no branch starts no load and leaves the title as the layout
	 * sets it.
	 */
	private void initUi()
	{
		listView=(ListView)findViewById(R.id.restaurant_listview);
		tileName_text=(TextView)findViewById(R.id.tileName_text);
			
		if(tileName.equalsIgnoreCase("Resturent"))
		{
			String url 	= "http://www.citybook.example/rb_360002webservice/restaurant.php";
			String type	= "Resturent";
			tileName_text.setText(type);
			loadList(url, type);
		}
		else if(tileName.equalsIgnoreCase("Hospitals"))
		{
			String url 	= "http://www.citybook.example/rb_360002webservice/hospitals.php";
			String type	= "Hospitals";
			tileName_text.setText(type);
			loadList(url, type);
		}
		else if(tileName.equalsIgnoreCase("Shopping"))
		{
			String url 	= "http://www.citybook.example/rb_360002webservice/shoppingcenter.php";
			String title= "Shopping Center";
			String type	= "Shopping";
			tileName_text.setText(title);
			loadList(url, type);
		}
		else if(tileName.equalsIgnoreCase("Hotels"))
		{
			String url 	= "http://www.citybook.example/rb_360002webservice/hotels.php";
			String type	= "Hotels";
			tileName_text.setText(type);
			loadList(url, type);
		}
		else if(tileName.equalsIgnoreCase("Jewellers"))
		{
			String url 	= "http://www.citybook.example/rb_360002webservice/jewellers.php";
			String type	= "Jewellers";
			tileName_text.setText(type);
			loadList(url, type);
		}
		else if(tileName.equalsIgnoreCase("Schools"))
		{
			String url 	= "http://www.citybook.example/rb_360002webservice/school.php";
			String type	= "Schools";
			tileName_text.setText(type);
			loadList(url, type);
		}
		else if(tileName.equalsIgnoreCase("Colleges"))
		{
			String url 	= "http://www.citybook.example/rb_360002webservice/colleges.php";
			String type	= "Colleges";
			tileName_text.setText(type);
			loadList(url, type);
		}
		else if(tileName.equalsIgnoreCase("TravelAgent"))
		{
			String url 	= "http://www.citybook.example/rb_360002webservice/travel_agent.php";
			String title= "Travel Agents";
			String type	= "TravelAgent";
			tileName_text.setText(title);
			loadList(url, type);
		}
	}
	
	
/**
 * Binds the banner image and starts its fetch, then binds the spinner and the side menu views and
 * loads both slide animations. A tap on the overlay behind the panel hides it.
 */
private void initUi2()
{
	resturent_ad_image=(ImageView)findViewById(R.id.resturent_ad_image);
	banneList("http://www.citybook.example/rb_360002webservice/m_banner.php");
	res_spinner=(Spinner) findViewById(R.id.res_spinner);
	
	sideMenuPanel=(LinearLayout)findViewById(R.id.Resturent_sidemanuew);
	sideMenuOverlay=(LinearLayout)findViewById(R.id.Resturent_transparent);
	sideMenuList=(ListView)findViewById(R.id.Resturent_side_listview);
	
	animLeft 			= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
	animRight 			= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);

	sideMenuOverlay.setOnClickListener( new View.OnClickListener() 
	{
		public void onClick(View v)
		{
			hideView();			
		}
	});
	
	mySideManueAdapter			= new MySideManueAdapter(context);
	sideMenuList.setAdapter(mySideManueAdapter);
	mySideManueAdapter.notifyDataSetChanged();

}



/**
 * Clears AllCollegeListFilter and refills it with every college whose category list contains
 * selected_id, keeping the order of AllCollegeList.
 */
private void CheckToAdapter(final String selected_id)
{
	Log.w("selected_id", ""+selected_id);
	
	AllCollegeListFilter.removeAllCollegeListFilter();
	for(int ind=0;ind<AllCollegeList.allcollegelist.size();ind++)
	{
		CollegeListModel query=AllCollegeList.getCollegeList(ind);
		// Category holds a comma-separated list of category ids, e.g. "2,5" puts the college in
		// both 2 and 5. Each piece is trimmed and must equal the id apart
		// from case.
		String spliteValue= ""+query.getCategory().toString().trim();	
		String[] filenameArray	= spliteValue.split(",");
			
		try
		{
			// The loop does not stop at a match, so each matching piece adds the college again:
			// "2,2" with id "2" adds it twice.
			for(int file=0;file<filenameArray.length;file++)
			{
				String id_ci=filenameArray[file];
			
				if(selected_id.equalsIgnoreCase(id_ci.trim()))
				{
					AllCollegeListFilter.setAllCollegeListFilter(query);
				}	 
			}
		}catch(Exception e){}
			
	}
		
	Log.w("Size of vectore", ""+AllRestrurentFilter.getAllRestrurentFilter().size());
		
	// A fresh adapter is set only after the filter has been refilled.
	CollegeAdapter collegeAdapter	= new CollegeAdapter(context);
	listView.setAdapter(collegeAdapter);
	collegeAdapter.notifyDataSetChanged();

}



/**
 * Shows the panel, then plays slide_left; hideView hides it at once with no animation.
 */
public void showView()
	{		
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);
	}		
	public void hideView()
	{		
		sideMenuPanel.setVisibility(View.GONE);
	}
	
	public void RajkootLogo(View v)
	{
		// Closes this screen, returning to the screen below it in the back stack.
		finish();
	}
	public void Sidemenu(View v)
	{
		// Only GONE counts as closed, so any other visibility makes the click hide the panel.
		if(sideMenuPanel.getVisibility()==View.GONE)
		{
			showView();
		}
		else
		{
			hideView();
		}	
	}
	
	public void About(View v)
	{
		// finish() does not end this method, so startActivity still runs; the About screen
		// replaces this one instead of stacking on it.
		finish();
		Intent intent=new Intent(this,AboutActivity.class);
		startActivity(intent);
	}
	
	public void Info(View v)
	{
		showNotifyChoice();
	}
	
	
	
	/**
	 * Stores the chosen row's position plus one as a string: "Colleges" at position 8 is saved as
	 * "9". Cancelling the dialog stores nothing.
	 */
	public void showNotifyChoice() {
		
		final CharSequence[] items = {"Hotel","Restaurant","Shopping","Hospital","Jewellers","Bank","Atm","School","Colleges","Travel Agent"};
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Notify?");
		builder.setItems(items, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		      switch(item)
		      {
		      case 0:
		    	  SharedPreferencesHelper.setPushItem(context, "1");
		    	  break;
		      case 1:
		    	  SharedPreferencesHelper.setPushItem(context, "2");
		    	  break;
		      case 2:
		    	  SharedPreferencesHelper.setPushItem(context, "3");
		    	  break;
		      case 3:
		    	  SharedPreferencesHelper.setPushItem(context, "4");
		    	  break;
		      case 4:
		    	  SharedPreferencesHelper.setPushItem(context, "5");
		    	  break;
		      case 5:
		    	  SharedPreferencesHelper.setPushItem(context, "6");
		    	  break;
		      case 6:
		    	  SharedPreferencesHelper.setPushItem(context, "7");
		    	  break; 
		      case 7:
		    	  SharedPreferencesHelper.setPushItem(context, "8");
		    	  break;
		      case 8:
		    	  SharedPreferencesHelper.setPushItem(context, "9");
		    	  break;
		      case 9:
		    	  SharedPreferencesHelper.setPushItem(context, "10");
		    	  break;
		      	      
		      }
		    }
		});
		builder.show();
	}
	
	
	
	
	private void loadList(final String url_string,final String type)
	{
		// The offline check only shows a message; the busy dialog and the request still run.
		if (!SharedPreferencesHelper.isOnline(this)) 
		{		
			AlertMessage.showMessage(this, "Status", "No Internet Connection");				
		}
		busyNow 					= new BusyDialog(context, true);
		busyNow.show();
		// The request runs off the main thread, because Android forbids network access on it.
		Thread d = new Thread(new Runnable() 
		{
			public void run() 
			{
				try 
				{
					respones_results		= HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(url_string));					
					// The type string chooses the parser; each parser gets the application
					// context, not this activity.
					if(type.equalsIgnoreCase("Resturent"))
					{
						ResturentListParser.connect(getApplicationContext(),respones_results);
					}
					else if(type.equalsIgnoreCase("Hospitals"))
					{
						HospitalListParser.connect(getApplicationContext(),respones_results);
					}
					else if(type.equalsIgnoreCase("Shopping"))
					{
						ShoppingCenterListParser.connect(getApplicationContext(),respones_results);
					}
					else if(type.equalsIgnoreCase("Hotels"))
					{
						HotelListParser.connect(getApplicationContext(),respones_results);
					}
					else if(type.equalsIgnoreCase("Jewellers"))
					{
						JewellerListParser.connect(getApplicationContext(),respones_results);
					}
					else if(type.equalsIgnoreCase("Schools"))
					{
						SchoolListParser.connect(getApplicationContext(),respones_results);
					}
					else if(type.equalsIgnoreCase("Colleges"))
					{
						CollegeListParser.connect(getApplicationContext(),respones_results);
					}
					else if(type.equalsIgnoreCase("TravelAgent"))
					{
						TravelListParser.connect(getApplicationContext(),respones_results);
					}
					
				}catch(Exception e){e.printStackTrace();}
				
				// Views may only be touched on the UI thread, so spinner and list setup is posted
				// there.
				runOnUiThread(new Runnable() 
				{
					public void run() 
					{
						if(busyNow!=null){busyNow.dismis();}
						try
						{
							// Spinner and filter use AllCollegeList whatever type was loaded. The
							// first category's colleges are then shown. With no categories,
							// elementAt(0) throws, the catch swallows it, and CheckToAdapter does
							// not run.
							checkAdapter();
							
							CollegeCatagoryListModel cc= AllCollegeList.getAllCollegeCatagoryList().elementAt(0);
							CheckToAdapter(cc.getCid());
							
						}catch (Exception e) {}
						
					}
				});
			}			
		});	
		d.start();
		
	}
	
	/**
	 * Builds one label per category plus the leading "All": 3 categories give 4 labels, "All" then
	 * c0, c1, c2. Each call creates a new adapter and listener for the spinner.
	 */
	public void checkAdapter()
	{
		int size=AllCollegeList.allcollegecatagoryList.size()+1;
		arrayList=new String[size];
		arrayList[0]="All";
		for(int index=0;index<AllCollegeList.allcollegecatagoryList.size();index++)
		{
			CollegeCatagoryListModel cc= AllCollegeList.allcollegecatagoryList.elementAt(index);
			arrayList[index+1]=cc.getCat_name();	
		}
		
		spinerAdapter=new ArrayAdapter<String>(context, R.layout.spinner_item, arrayList);
		spinerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		res_spinner.setAdapter(spinerAdapter);
		res_spinner.setOnItemSelectedListener(new CategorySelectedListener());	
			
	}
	
	/**
	 * Turns a spinner choice into a refill of AllCollegeListFilter and a new list adapter.
	 */
	public class CategorySelectedListener implements OnItemSelectedListener 
	{

		public void onItemSelected(AdapterView<?> parent, View view, int position,long id) 
		{
			spinner_item=String.valueOf(res_spinner.getSelectedItem());

			
			// A category literally named "All" also takes this branch, because matching is by
			// text.
			if(spinner_item.toString().trim().equalsIgnoreCase("All"))
			{
				AllCollegeListFilter.removeAllCollegeListFilter();
				// Every college is copied in order, so "All" shows the full list.
				for(int index=0;index<AllCollegeList.allcollegelist.size();index++)
				{
					CollegeListModel query=AllCollegeList.getAllCollegeList().elementAt(index);
					AllCollegeListFilter.setAllCollegeListFilter(query);
				}
				
				adapter	= new CollegeAdapter(context);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
			else
			{
				

				// Each category whose trimmed name equals the choice, ignoring case, runs
				// CheckToAdapter. If two share a name, the last one's result stays, because each
				// call clears the filter first.
				for(int index=0;index<AllCollegeList.allcollegecatagoryList.size();index++)
				{
					CollegeCatagoryListModel cc= AllCollegeList.allcollegecatagoryList.elementAt(index);
					String name=cc.getCat_name().toString().trim();
				
					if(name.equalsIgnoreCase(spinner_item))
					{
						String name_id=cc.getCid().toString().trim();
						CheckToAdapter(name_id);
					}
				}
				
			}
		}
		public void onNothingSelected(AdapterView<?> parent) {
		}


	}
	
	
	/**
	 * Matches the trimmed menu text by suffix, in order, and the first match wins. Text ending in
	 * "Home" only closes this screen. The other matches close it and open their screen. Text that
	 * matches nothing does nothing beyond the hidden panel.
	 */
	public void gotoOtherScreen(String tex)
	{
		String classverify=tex.trim();
		
		if(classverify.endsWith("Home"))
		{
			finish();
		}
		else if(classverify.endsWith("About Rajkotbook"))
		{
			finish();
			Intent intent=new Intent(this,AboutActivity.class);
			startActivity(intent);
		}
		
		
		else if(classverify.endsWith("All Categories"))
		{
			finish();
			Intent intent=new Intent(this,AllCategoriesActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("Students"))
		{
			finish();
			Intent intent=new Intent(this,StudentRegistrationActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("Marriage Corner"))
		{
			finish();
			Intent intent=new Intent(this,MarriagesCategoriesActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("Classified Ads"))
		{
			finish();
			Intent intent=new Intent(this,ClassifiedAdsActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("Places to Visit"))
		{
			finish();
			Intent intent=new Intent(this,PlacetoVisitActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("Important No."))
		{
			finish();
			Intent intent=new Intent(this,ImportantNoActivity.class);
			startActivity(intent);
		}
		
	}
	
	
	
	/**
	 * Side menu rows come from the AllSideManue vector, which is also passed to the superclass.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue>
	{
		Context context;
		Vector<SideManue> sideMenuItems;
		MySideManueAdapter(Context context)
		{
			super(context,R.layout.list_sidemanue,AllSideManue.getAllSideManue());
			this.context=context;
			sideMenuItems=AllSideManue.getAllSideManue();
			Log.w("temp size", ""+sideMenuItems.size());
		}
		public View getView(final int position,View convertView, ViewGroup parent)
		{
			View v = convertView;
			// Inflates a row only when no recycled view is given.
			if (v == null) 
			{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.list_sidemanue, null);
			}
			// Rows past the vector's end are returned without being filled.
			if(position<sideMenuItems.size())
			{
				final SideManue sideManue	= sideMenuItems.elementAt(position);
				TextView manue_side_text	= (TextView) v.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon	= (ImageView) v.findViewById(R.id.mane_side_icon);
				manue_side_text.setText(""+sideManue.getSidetext());
				
				
				// The image field holds a drawable resource id in decimal form; non-numeric text
				// makes parseInt throw NumberFormatException.
				String side 				= sideManue.getSideImage();
				int info 					= Integer.parseInt(side);
				mane_side_icon.setImageResource(info);
				
	
				// The listener is set on every bind because rows are recycled. On click it reads
				// the item again at that position.
				v.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						hideView();
						SideManue sideManue					= sideMenuItems.elementAt(position);
						String tex 							= sideManue.getSidetext();
						gotoOtherScreen(tex);		
					}
				});
			}
			return v;
		}
		
	}
	
	/**
	 * Same worker-thread pattern as loadList, without a busy dialog.
	 */
	private void banneList(final String banner_url_string)
	{
		if (!SharedPreferencesHelper.isOnline(this)) 
		{
			AlertMessage.showMessage(this, "Status", "No Internet Connection");				
		}
		
		Thread d = new Thread(new Runnable() 
		{
			public void run() 
			{
				try 
				{
					respones_results2		= HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(banner_url_string));
					BannerListParser.connect(getApplicationContext(),respones_results2);
					
				}catch(Exception e){e.printStackTrace();}
				
				runOnUiThread(new Runnable() 
				{
					public void run() 
					{
						// Both flags are read and written only on the UI thread. The timer starts
						// here if the screen is resumed, otherwise in onResume, so at most one
						// timer runs at a time.
						bannersFetched = true;
						if (resumed) {
							startTimer();
						}
					}
				});
			}			
		});	
		d.start();
		
	}
	/**
	 * Cancels and clears both objects; calling it while nothing runs does nothing.
	 */
	void stopTimer() 
	{
		try 
		{
			if (bannerTimer != null) 
			{
				bannerTimer.cancel();
				bannerTimer = null;
			}
			if (bannerTask != null) 
			{
				bannerTask.cancel();
				bannerTask = null;
			}
		} 
		catch (Exception e) {}
	}
	
	/**
	 * A fixed-delay timer whose task changes the banner on the UI thread; onPause's stopTimer is
	 * its only stop.
	 */
	void startTimer() 
	{
		try 
		{
			bannerTimer = new Timer();
			bannerTask = new TimerTask() 
			{
				public void run() 
				{
					// TimerTask.run executes on the Timer's own thread, so view changes are posted
					// to the UI thread.
					runOnUiThread(new Runnable() 
					{
						public void run() 
						{

							int size=AllBannerList.getAllBannerList().size();
							// nothing to rotate when no banners were loaded
							if(size==0)
							{
								return;
							}
							
							// Resets when the index is past the end, which also covers a banner
							// list that got shorter. With 3 banners the images shown are 0, 1, 2,
							// 0, and so on.
							if(countIndex>=size)
							{
								countIndex=0;
							}	
							
							final BannerListModel query=AllBannerList.getAllBannerList().elementAt(countIndex);
							// Spaces become %20 so the image URL stays valid.
							String imgUrl= query.getBanner_image().replaceAll(" ", "%20");
							imageLoader.DisplayImage(imgUrl, R.drawable.ad_image, resturent_ad_image);
							resturent_ad_image.setOnClickListener(new View.OnClickListener() {
								
								public void onClick(View v) {
									String bannerLink=query.getBanner_link();	
									String url = "http://"+bannerLink;
								    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								
								    startActivity(i);	
								}
							});
							countIndex++;
						}
					});
				}
			};
			// First run after delay (1000 ms), then every period (20000 ms) after each run.
			bannerTimer.schedule(bannerTask, delay, period);
			
		} 
		catch (Exception e) {}
	}	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		// Zero resources turn off the transition animation for this screen.
		overridePendingTransition(0, 0);
	}
	@Override
	public void onPause() {
		super.onPause();
		// Stops the banner rotation while the activity is not visible. onResume starts it again
		// once the banner load started in onCreate has ended.
		resumed = false;
		stopTimer();	
	}	
}
