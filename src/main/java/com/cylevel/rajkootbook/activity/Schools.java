/*
 * Shows one business listing screen, chosen by the "type" intent extra, together with a rotating
 * banner ad and a slide-in side menu. initUi picks the list endpoint and title from that type.
 * loadList fetches and parses the list on a worker thread, then on the UI thread fills the
 * category spinner and the list from the static AllSchoolList and AllSchoolListFilter holders.
 * banneList fetches banners into AllBannerList, and the banner timer runs only after both onResume
 * and that fetch have happened. Side menu taps call gotoOtherScreen, which finishes this screen
 * and may start another.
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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.adapter.SchoolAdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllSchoolList;
import com.cylevel.rajkootbook.holder.AllSchoolListFilter;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.SchoolCatagoryListModel;
import com.cylevel.rajkootbook.model.SchoolListModel;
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

/**
 * Layout onClick handlers such as Sidemenu, About and Info are public methods taking a View; the
 * background threads write shared fields and hand UI work back through runOnUiThread.
 */
public class Schools extends Activity {

	/**
	 * Raw list response text, written on loadList's worker thread and then handed to the parser
	 * chosen by type.
	 */
	private String respones_results = "";
	private String tileName = "";
	
	private ArrayAdapter<String> spinerAdapter;
	private final String[] CityName = { 
			"City Or Town",
			"Dhaka" ,
			"Khulna",
			"Chitagon",
			"Borisal"
			};
	
	
	private ListView listView;
	SchoolAdapter adapter;
	Context context;
	Spinner res_spinner;
	
	ImageView resturent_ad_image;
	
	String[] arrayList;
	
	private String respones_results2 = "";
	
	BusyDialog busyNow;
	private Animation animLeft,animRight;
	LinearLayout sideMenuOverlay,sideMenuPanel;
	private MySideManueAdapter mySideManueAdapter;
	
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * Gap between banner changes, 20 seconds; with the 1 second delay below, banners change at
	 * about 1s, 21s, 41s after the timer starts.
	 */
	private final long period = 20 * 1000;
	private final int delay = 1000; 	
	
	ImageLoader imageLoader;
	
	ListView sideMenuList;
	PopupWindow popupWindow;
	View pview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView( R.layout.resturent_layout);
		
		
		// Kept for the adapters, dialogs and listeners created later inside anonymous classes.
		context = this;
		imageLoader = new ImageLoader(context);
		
		// The launching intent must carry a "type" extra, because initUi calls equalsIgnoreCase on
		// this value.
		tileName = getIntent().getStringExtra("type");
		
		AppSideConstant.setVectoreData();
		
		// initUi2 runs first so res_spinner and the banner fetch are set up before initUi starts
		// loadList, whose UI callback fills res_spinner.
		initUi2();
		initUi();
	}
	private TextView tileName_text;
	/**
	 * Maps the type to an endpoint and a title and starts loading; a type that matches no branch
	 * loads nothing and leaves the title as the layout sets it.
	 */
	private void initUi()
	{
		listView = (ListView)findViewById(R.id.restaurant_listview);
		tileName_text = (TextView)findViewById(R.id.tileName_text);
		
		if(tileName.equalsIgnoreCase("Resturent"))
		{
			String url = "http://www.cityguide.example/rb_360002webservice/restaurant.php";
			String type = "Resturent";
			tileName_text.setText(type);
			loadList(url,type);
		}
		else if(tileName.equalsIgnoreCase("Hospitals"))
		{
			String url = "http://www.cityguide.example/rb_360002webservice/hospitals.php";
			String type = "Hospitals";
			tileName_text.setText(type);
			loadList(url,type);
		}
		else if(tileName.equalsIgnoreCase("Shopping"))
		{
			String url = "http://www.cityguide.example/rb_360002webservice/shoppingcenter.php";
			// The shown title can differ from the type key; only the key goes to loadList, where
			// it must match the parser dispatch.
			String titleString = "Shopping Center";
			String type = "Shopping";
			tileName_text.setText(titleString);
			loadList(url,type);
		}
		else if(tileName.equalsIgnoreCase("Hotels"))
		{
			String url = "http://www.cityguide.example/rb_360002webservice/hotels.php";
			String type = "Hotels";
			tileName_text.setText(type);
			loadList(url,type);
		}
		else if(tileName.equalsIgnoreCase("Jewellers"))
		{
			String url = "http://www.cityguide.example/rb_360002webservice/jewellers.php";
			String type = "Jewellers";
			tileName_text.setText(type);
			loadList(url,type);
		}
		else if(tileName.equalsIgnoreCase("Schools"))
		{
			String url = "http://www.cityguide.example/rb_360002webservice/school.php";
			String type = "Schools";
			tileName_text.setText(type);
			loadList(url,type);
		}
		else if(tileName.equalsIgnoreCase("Colleges"))
		{
			String url = "http://www.cityguide.example/rb_360002webservice/colleges.php";
			String type = "Colleges";
			tileName_text.setText(type);
			loadList(url,type);
		}
		
		else if(tileName.equalsIgnoreCase("TravelAgent"))
		{
			String url = "http://www.cityguide.example/rb_360002webservice/travel_agent.php";
			String titleString = "Travel Agents";
			String type = "TravelAgent";
			tileName_text.setText(titleString);
			loadList(url,type);
		}
	}
	
	
	
	/**
	 * Starts the banner fetch and wires the side menu panel, overlay and list; the two slide
	 * animations are loaded once here.
	 */
	private void initUi2()
	{
		resturent_ad_image = (ImageView)findViewById(R.id.resturent_ad_image);
		String banner_url = "http://www.cityguide.example/rb_360002webservice/m_banner.php";
		banneList(banner_url);
		
		
		res_spinner = (Spinner)findViewById(R.id.res_spinner);
		
		
		
		sideMenuPanel = (LinearLayout)findViewById(R.id.Resturent_sidemanuew);
		sideMenuOverlay = (LinearLayout)findViewById(R.id.Resturent_transparent);
		sideMenuList = (ListView)findViewById(R.id.Resturent_side_listview);
		
		animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
		
		// Tapping the overlay closes the side menu.
		sideMenuOverlay.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {hideView();}});
		mySideManueAdapter = new MySideManueAdapter(context);
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();
		
	}
	
	
	/**
	 * Rebuilds AllSchoolListFilter with every school whose comma-separated medium field contains
	 * selected_id, ignoring case and surrounding spaces, then attaches a fresh SchoolAdapter.
	 * Example: medium "2, 5" splits to "2" and " 5", and with selected_id "5" the trimmed " 5"
	 * matches. A medium listing the same id twice, such as "5,5", adds that school twice.
	 */
	private void CheckToAdapter(String selected_id)
	{
		
		Log.w("selected_id", ""+selected_id);
		
		AllSchoolListFilter.removeAllSchoolFilter();
		
			for(int ind=0;ind<AllSchoolList.allschoollist.size();ind++)
			{
				SchoolListModel query = AllSchoolList.getSchoolList(ind);
				String med = ""+query.getMedium().toString().trim();
				
				String[] str = med.split(",");
				// The try wraps only the inner id loop, so an exception there skips the rest of
				// that school's ids and the outer loop goes on.
				try 
				{			
					for (int file = 0; file < str.length; file++) 
					{	
						String id_ci = str[file];
						
						if(selected_id.equalsIgnoreCase(id_ci.trim()))
						{
							AllSchoolListFilter.setAllSchoolFilter(query);
						}
					}
					
				} catch (Exception e) {}
				
			}
		
		// The adapter is created only after the filter list is complete.
		SchoolAdapter schoolAdapter = new SchoolAdapter(context);
		listView.setAdapter(schoolAdapter);
		schoolAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Opens the panel with the slide_left animation; hideView closes it at once with no animation.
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
	
	/**
	 * Toggles the side menu: a GONE panel opens, any other state closes it.
	 */
	public void Sidemenu(View v)
	{
		if(sideMenuPanel.getVisibility()==View.GONE)
		{
			showView();
		}
		else
		{
			hideView();
		}
	}
	
	/**
	 * Finishing returns to the screen below in the back stack.
	 */
	public void RajkootLogo(View v)
	{
		finish();
	}
	
	/**
	 * This screen finishes before the About screen starts, so Back from About does not come back
	 * here.
	 */
	public void About(View v)
	{
		finish();
		Intent intent = new Intent(this, AboutActivity.class);
		startActivity(intent);
	}
	
	public void Info(View v) 
	{
		showNotifyChoice();

	}
	
	/**
	 * Stores the picked item's zero-based index plus one as a string. Example: "School" is index 7
	 * and is saved as "8".
	 */
	public void showNotifyChoice() 
	{
		CharSequence[] items = {"Hotel","Restaurant","Shopping","Hospital",
				"Jewellers","Bank","Atm","School","Colleges","Travel Agent" };
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Notify?");
		builder.setItems(items, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int item) 
			{
				
				switch (item) 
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
				
				
				default:
				
					break;
				
				}

			}

		});

		builder.show();

	}
	
 

	/**
	 * Shows a busy dialog, then downloads and parses on a new thread, picking the parser by type.
	 * The offline check only shows a message; the dialog and the request still go ahead.
	 */
	private void loadList(final String url_string,final String type)
	{
		if (!SharedPreferencesHelper.isOnline(this)) {

			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		
		busyNow = new BusyDialog(context, true);
		busyNow.show();
		Thread thread = new Thread(new Runnable ()
		{
            @Override
            public void run() 
            {

    			try
    			{

    				// A failed request or parse throws into the catch below, which prints the
    				// trace; the UI step still runs.
    				respones_results = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(url_string));
    				
    				if(type.equalsIgnoreCase("Resturent"))
					{
    					ResturentListParser.connect(getApplicationContext(), respones_results);
					}
    				else if(type.equalsIgnoreCase("Hospitals"))
					{
    					HospitalListParser.connect(getApplicationContext(), respones_results);
					}
    				else if(type.equalsIgnoreCase("Shopping"))
					{
    					ShoppingCenterListParser.connect(getApplicationContext(), respones_results);
					}
    				else if(type.equalsIgnoreCase("Hotels"))
					{
    					HotelListParser.connect(getApplicationContext(), respones_results);
					}
    				else if(type.equalsIgnoreCase("Jewellers"))
					{
    					JewellerListParser.connect(getApplicationContext(), respones_results);
					}
    				else if(type.equalsIgnoreCase("Schools"))
					{
    					SchoolListParser.connect(getApplicationContext(), respones_results);
					}
    				else if(type.equalsIgnoreCase("Colleges"))
					{
    					CollegeListParser.connect(getApplicationContext(), respones_results);
					}
    				else if(type.equalsIgnoreCase("TravelAgent"))
					{
    					TravelListParser.connect(getApplicationContext(), respones_results);
					}
    				
    			}
    			catch(Exception e)
    			{
    				e.printStackTrace();
    			}		
    	
    			// Runs after both success and failure, so the busy dialog is always dismissed.
    			runOnUiThread(new Runnable() 
    			{					
    				@Override
    				public void run() 
    				{
    					if (busyNow != null)
    					busyNow.dismis();
    					try
    					{
    						// Builds the spinner, then filters the list by the first category's
    						// id. With no categories, elementAt(0) throws, the catch swallows it,
    						// and the list is left as it was.
    						checkAdapter();
    						
    						SchoolCatagoryListModel cc = AllSchoolList.getAllSchoolCatagoryList().elementAt(0);				
							
							CheckToAdapter(cc.getCid()); 
    					}
    					catch(Exception e)
    					{
    						
    					}
    				}
    			});
            }
        });
        thread.start();
	}
	
	/**
	 * Fills the spinner with "All" and then every category name, so size+1 entries. Example: 3
	 * categories give {"All", c1, c2, c3}, and spinner position p > 0 is category p-1.
	 */
	public void checkAdapter()
	{    
		 int size = AllSchoolList.allschoolcatagoryList.size();                
		 arrayList = new String[size+1];
		 
		 arrayList[0] = "All";
		 
		 for(int index=0;index<AllSchoolList.allschoolcatagoryList.size();index++)
	        {
			 	SchoolCatagoryListModel cc = AllSchoolList.allschoolcatagoryList.elementAt(index);
			 	arrayList[index+1] = cc.getCat_name(); 			
	        }
		 spinerAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, arrayList);
		 spinerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 res_spinner.setAdapter(spinerAdapter);
		 // Set after the adapter, so selections use the labels built above.
		 res_spinner.setOnItemSelectedListener(new CategorySelectedListener());
	}
	
	
/**
 * Label of the last selected spinner entry, as a string.
 */
String spinner_item = "";
	/**
	 * "All" copies every school into the filter list unfiltered. Any other label is matched by
	 * name against the categories, and CheckToAdapter runs with that category's cid. If two
	 * categories share a name, each match rebuilds the list, so the last match wins.
	 */
	public class CategorySelectedListener implements AdapterView.OnItemSelectedListener
	{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
		{
			
			spinner_item = String.valueOf(res_spinner.getSelectedItem());
			
			
			
			// This test comes before the category search, so a category named "All" is never
			// filtered by its id.
			if(spinner_item.toString().trim().equalsIgnoreCase("All"))
			{
								
				AllSchoolListFilter.removeAllSchoolFilter();
				for(int index=0;index<AllSchoolList.allschoollist.size();index++)
				{
					SchoolListModel query = AllSchoolList.getAllschoolList().elementAt(index);
					AllSchoolListFilter.setAllSchoolFilter(query);
				}
				adapter = new SchoolAdapter(context);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				
				return;
			}
			
			for(int index=0;index<AllSchoolList.allschoolcatagoryList.size();index++)
			{			 
	        	SchoolCatagoryListModel cc = AllSchoolList.allschoolcatagoryList.elementAt(index);
	        	String name = cc.getCat_name().toString().trim();
	        
	        	if(name.equalsIgnoreCase(spinner_item))
	        	{
	        		String name_id = cc.getCid().toString().trim();
	        		CheckToAdapter(name_id);
	        	}
			}
		}
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
	
	
	
	/**
	 * Matches the trimmed menu label by suffix. "Home" only finishes, the other labels finish and
	 * open their screen, and unknown labels do nothing.
	 */
	public void gotoOtherScreen(String tex)
	{
		String classverify = tex.trim();
		if(classverify.endsWith("Home"))
		{
			finish();
		}
		else if(classverify.endsWith("About Rajkotbook"))
		{
			finish();
			Intent intent = new Intent(this, AboutActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("All Categories"))
		{
			finish();
			Intent intent = new Intent(this, AllCategoriesActivity.class);
			startActivity(intent);
			
		}
		else if(classverify.endsWith("Students"))
		{
			finish();
			Intent intent = new Intent(this, StudentRegistrationActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("Marriage Corner"))
		{
			finish();
			Intent intent = new Intent(this, MarriagesCategoriesActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("Classified Ads"))
		{
			finish();
			Intent intent = new Intent(this, ClassifiedAdsActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("Places to Visit"))
		{
			finish();
			Intent intent = new Intent(this, PlacetoVisitActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("Important No."))
		{
			finish();
			Intent intent = new Intent(this, ImportantNoActivity.class);
			startActivity(intent);
		}
		
	}
	
	
	/**
	 * Static, so the banner position is shared by all instances and survives the activity being
	 * recreated; rotation resumes where it stopped.
	 */
	private static int countIndex = 0;
	/**
	 * Fetches and parses the banners on a worker thread, then marks them fetched on the UI thread.
	 * Both onResume and this callback check the other flag, so whichever happens second starts the
	 * timer, and only once.
	 */
	private void banneList(final String banner_url_string)
	{
		if (!SharedPreferencesHelper.isOnline(this)) {

			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		
		Thread thread = new Thread(new Runnable ()
		{
            @Override
            public void run() 
            {

    			try
    			{
    				respones_results2 = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(banner_url_string));
    				BannerListParser.connect(getApplicationContext(), respones_results2);
    			}
    			catch(Exception e)
    			{
    				e.printStackTrace();
    			}		
    	
    			runOnUiThread(new Runnable() 
    			{					
    				@Override
    				public void run() 
    				{
    					// Set on the UI thread, like resumed, so both flags are read and written
    					// on one thread.
    					bannersFetched = true;
    					if (resumed) {
    						startTimer();
    					}
    				}
    			});
            }
        });
        thread.start();
	}
	
	
	/**
	 * Both references are cancelled and cleared; a cancelled Timer cannot schedule again, so
	 * startTimer always builds new ones.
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
		catch (Exception e) { }
	}
	
	/**
	 * Each timer tick moves to the UI thread, because it touches views and the shared banner
	 * index.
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
					runOnUiThread(new Runnable() 
					{
						public void run() 
						{
								
							// Read on every tick, so banners parsed later, or fewer banners, are
							// picked up.
							int size = AllBannerList.getAllBannerList().size();
							// nothing to rotate when no banners were loaded
							if(size == 0)
							{
								return;
							}
							// Wraps the index. Example: 3 banners and countIndex 3 gives index 0.
							// It also resets the index if the list shrank.
							if(countIndex >= size)
							{
								countIndex = 0;
							}
							final BannerListModel query = AllBannerList.getAllBannerList().elementAt(countIndex);
							
							// Spaces in the image path are percent-encoded before loading;
							// ad_image shows until the image arrives.
							String img_url = query.getBanner_image().replaceAll(" ", "%20");
							
							imageLoader.DisplayImage( img_url,R.drawable.ad_image, resturent_ad_image);	
							
							
							// The listener is replaced on each tick and captures this tick's
							// banner, so a tap opens the banner currently shown.
							resturent_ad_image.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) 
								{
									
									String bannerLink = query.getBanner_link();
									String url = "http://" + bannerLink;
							        Intent i = new Intent(Intent.ACTION_VIEW);
							        i.setData(Uri.parse(url));
							        startActivity(i); 
								}
							});
							
							// Advanced after display, so the next tick shows the next banner.
							countIndex ++;
						}

					});
				}
			};
			// First run after delay ms, then every period ms.
			bannerTimer.schedule(bannerTask, delay, period);
		}
		catch (Exception e2) 
    	{
    					
		}
		
		
		
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		// Turns off the window transition animation for this screen.
		overridePendingTransition(0, 0);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		
		// Clearing resumed stops a later banner callback from starting the timer while the screen
		// is hidden; countIndex is kept for the next resume.
		resumed = false;
		stopTimer();
	}
	
	
	
	/**
	 * Side menu rows are backed by the shared AllSideManue vector, which is both the
	 * ArrayAdapter's data and sideMenuItems.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Context context;
		Vector<SideManue> sideMenuItems;

		MySideManueAdapter(Context c) {
			super(c, R.layout.list_sidemanue, AllSideManue.getAllSideManue());
			this.context = c;
			sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", "" + sideMenuItems.size());
		}

		

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				// first time call so we need to create LayoutInflator object.
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.list_sidemanue, null);
			}
			// Guards against a position past the end of the vector; such a row is returned as it
			// is.
			if (position < sideMenuItems.size()) 
			{
				final SideManue sideManue = sideMenuItems.elementAt(position);
				TextView manue_side_text = (TextView) v.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v.findViewById(R.id.mane_side_icon);
							
				manue_side_text.setText("" + sideManue.getSidetext());
				
				String side = sideManue.getSideImage();
				// getSideImage holds a drawable resource id as decimal text; non-numeric text
				// makes parseInt throw NumberFormatException.
				int info = Integer.parseInt(side);
				mane_side_icon.setImageResource(info);
				
				v.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) {	
						
						// Closes the menu first, then navigates using the label read at click
						// time.
						hideView();
						final SideManue sideManue = sideMenuItems.elementAt(position);
						String tex = sideManue.getSidetext();
						gotoOtherScreen(tex);
						
					}
				});

			}
			return v;
		}
	}
	
	
}
