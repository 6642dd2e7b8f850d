/*
 * Shows the companies of one category as a list that can be narrowed by area, with a rotating
 * banner, a slide-in side menu and call and notification dialogs. onCreate reads the category id,
 * starts the banner fetch, builds the side menu and launches a background request whose parsed
 * result lands in the static AllDynamicCompanyList holder. On the UI thread, checkAdapter then
 * fills the area spinner from that list. Each spinner selection swaps the ListView between an
 * adapter over the full list and one over AllDynamicCompanyListFilter. The banner timer is tied to
 * the lifecycle through the resumed and bannersFetched flags, so it runs only between onResume and
 * onPause and only after the fetch has finished.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllDynamicCompanyList;
import com.cylevel.rajkootbook.holder.AllDynamicCompanyListFilter;
import com.cylevel.rajkootbook.holder.AllRestrurentFilter;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.CompanyListModel;
import com.cylevel.rajkootbook.model.DynamicCompanyListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.DynamicCompanyListParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.AllURL;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HTTPHandler;
import ucom.cylevel.rajkootbook.util.HTTPPostHelper;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

/**
 * One screen per category; the list data lives in static holders shared with the parser, not in
 * this instance.
 */
public class CategoriesCompanyListViewActivity extends Activity{

	/**
	 * Looked up only when All is selected in the area spinner, so it stays null until the
	 * spinner's first selection event.
	 */
	private ListView listView;
	CompanyListAdapter adapter=null;
	FilteredCompanyListAdapter filteredCompanyListAdapter=null;
	CompanyListModel companyListModel= new CompanyListModel();
	/**
	 * Trimmed value of the launching intent's categoryIdString extra, used to build the
	 * company-list request.
	 */
	private String categoryIdString;
	
	
	private Context context;
	/**
	 * Created anew for each list request and dismissed on the UI thread once that request ends,
	 * whether it succeeded or failed.
	 */
	private BusyDialog busyNow;
	
	
	/**
	 * Rebuilt by checkAdapter on every list load, with All as item 0 followed by the distinct area
	 * names.
	 */
	private ArrayAdapter<String> spinerAdapter;
	Spinner  area_spinner;
	
	//UI............................
	private TextView categories_list_title_text;
	private TextView categories_area_title_text;
	
	//Variable................................
		private Timer bannerTimer ;
		// The banner timer runs only while the screen is shown and its banners are fetched.
		private boolean resumed, bannersFetched;
		private TimerTask bannerTask ;
		/**
		 * Raw banner response text, written on the banner fetch thread before it is parsed.
		 */
		private String respones_results2="";
		/**
		 * Milliseconds between banner changes, so a new banner appears every 20 seconds.
		 */
		private final long period = 20000;
		/**
		 * Milliseconds before the first banner tick after startTimer.
		 */
		private final int delay=1000;
		ImageLoader imageLoader;
		ImageView cat_com_ad_image;
		LinearLayout sideMenuPanel;
		LinearLayout sideMenuOverlay;
		private MySideManueAdapter mySideManueAdapter;
		ListView sideMenuList;
		private Animation animLeft;
		private Animation animRight;
	
	
		/**
		 * Scratch fields shared by both list adapters: each getView overwrites them with the row
		 * it binds, so they hold the last bound row, not the tapped one.
		 */
		String planIdString="";
		String cidString="";
		String categoryNameString="";
		String companyNameString="";
		String areaNameString="";
		String mobileNo1String="";
		String mobileNo1String2="";
		String addressString="";
		String emailAddressString="";
		String webAddressString="";
		
		
		
		
		 String[] arrayList;
		 /**
		  * Area names collected by checkAdapter; it is never cleared before new names are
		  * appended, but the HashSet pass there removes repeats.
		  */
		 ArrayList<String> stringList=new ArrayList<String>();
		 /**
		  * Text of the current spinner selection, compared ignoring case against All and the area
		  * names.
		  */
		 String spinner_item="";
		 
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features can only be requested before
		// the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_companylistview);
		
		context=this;
		
		
		// Needed by the banner timer, which draws each banner through it into cat_com_ad_image.
		imageLoader=new ImageLoader(context);
		
		////Via Page to page data >>>>
		categoryIdString=getIntent().getStringExtra("categoryIdString").toString().trim();
		
		
		// Runs before initUi2, which builds the side-menu adapter from AllSideManue. initUi must
		// run before the list response arrives, since checkAdapter uses area_spinner. The
		// categoryIdString extra must be present, because a missing extra gives null and calling
		// toString on it throws.
		AppSideConstant.setVectoreData();
		initUi2();
		initUi();
		
		
		
		HTTPPostHelper url= AllURL.getCompanyList(categoryIdString);
		loadCompanyList(url);
		
		
		
	}
	
	
	/**
	 * Offline, only an alert is shown: no request is made, no dialog opens and checkAdapter never
	 * runs, so the spinner stays empty. Online, the request and parsing run on a worker thread,
	 * and everything that touches views is posted back to the UI thread.
	 */
	protected void loadCompanyList(final HTTPPostHelper url) {
		if(SharedPreferencesHelper.isOnline(context)==false ){
			AlertMessage.showMessage(context,"Internet Connection", "Please check the internet connection");
     		}else
     		{	
     		// Opened before the thread starts so it is showing when the UI-thread runnable
     		// dismisses it.
     		busyNow = new BusyDialog(context, true);
			busyNow.show();
     		 	
     			Thread d=new Thread(new Runnable() {
     				String response="";
     				boolean failed=false;
     				@Override
     				public void run() {
     					// On a failure the shared list is emptied, so no companies of an earlier
     					// list are shown, and the user is told. The UI step below still runs, so the
     					// busy dialog always closes and the spinner is built from the shared list.
     					try{
	
     					// Blocking network call; it runs on this worker thread because Android
     					// forbids network access on the main thread.
     					response=HTTPHandler.GetPostDataFromURL(url);
     					DynamicCompanyListParser.connect(context,response);
     					
     					
     					}catch (Exception e) {
     						e.printStackTrace();
     						AllDynamicCompanyList.removeDynamicCompanyList();
     						failed=true;
     					}
     					
     					// Views may only be changed on the UI thread, so the dialog, the alert and
     					// the spinner setup are posted there.
     					runOnUiThread(new Runnable() {
     						public void run() {
     							
     							
     					// busyNow is the field, so a second load started before this one ends
     					// would replace it; the check only guards against null.
     					if(busyNow!=null)
				busyNow.dismis();
     					if(failed)
     						AlertMessage.showMessage(context, "Status", "Please check the internet connection");
     					
     					
     					////Adapter Set >>>>
     					
     					checkAdapter();
     					
     					
     					
     					
			}
		     
	});
     				      
    }
  });
     			 d.start(); 
  
    }
	}
	
	 /**
	  * Builds the spinner from the current full list. Setting the adapter makes the Spinner report
	  * its initial position 0 (All) to the listener, which is what first fills the ListView.
	  */
	 public void checkAdapter(){
		
		
		
		 // Every company adds its area name, duplicates included, for example X, Y, X.
		 for (int index = 0; index <AllDynamicCompanyList.allDynamicCompanyList.size(); index++) {
			 DynamicCompanyListModel cc=AllDynamicCompanyList.allDynamicCompanyList.elementAt(index);
				stringList.add(cc.getArea_name());
				
			}
			
			 // Removing duplicates through a HashSet loses the list order: X, Y, X becomes X and Y
			 // in hash order, not in order of first appearance.
			 HashSet hs = new HashSet();
			hs.addAll(stringList);
			stringList.clear();
			stringList.addAll(hs);
			
						 		 
						 		 // One slot more than the distinct names, for the leading All
						 		 // entry; with two areas the array has length 3.
						 		 int size=stringList.size()+1;
						 		 arrayList = new String[size];
						 		 
						 		 // Index 0 is always All, so the Spinner's default position
						 		 // selects the whole list.
						 		 arrayList[0]="All";
						 		 
						 		
						 		 for(int dd=0; dd<stringList.size(); dd++)
						 		 {
						 			 
						 			// Names are trimmed only here, after duplicates are removed,
						 			// so the spinner text and the list entries can differ by
						 			// surrounding spaces.
						 			arrayList[dd+1]=stringList.get(dd).toString().trim(); 
						 		 }
						 		 
									spinerAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, arrayList);
									spinerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						 		 
						 		
						 		area_spinner.setAdapter(spinerAdapter);
						 		// Attached after setAdapter, so the listener is in place when the
						 		// initial selection event is delivered.
						 		area_spinner.setOnItemSelectedListener(new AreaSelectedListener());
		
		
	}
	
	
	 /**
	  * Switches the ListView between the full-list adapter and the filtered adapter according to
	  * the selected spinner text.
	  */
	 public class AreaSelectedListener implements AdapterView.OnItemSelectedListener {
			  
		
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}

		
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			
			
			
			// Reads the selection from the spinner itself rather than from the position argument;
			// both refer to the same item.
			spinner_item=String.valueOf(area_spinner.getSelectedItem());
			
			
// Matched ignoring case and surrounding spaces, so an area whose name is all in any case would
// also take this branch.
if(spinner_item.toString().trim().equalsIgnoreCase("All"))
{
	
	// Rebuilds the filter list as a full copy of the company list, keeping it in step with what is
	// on screen.
	AllDynamicCompanyListFilter.removeDynamicCompanyListFilter();
	for (int index = 0; index <AllDynamicCompanyList.allDynamicCompanyList.size(); index++) {
		DynamicCompanyListModel query=AllDynamicCompanyList.getAllDynamicCompanyList().elementAt(index);
		AllDynamicCompanyListFilter.setDynamicCompanyListFilter(query);
	}
	
	// listView is found only in this branch. The initial position-0 selection runs it first,
	// before CheckToAdapter, which uses listView, can be reached.
	listView=(ListView)findViewById(R.id.companylistview);
	// A new adapter each time, backed by the full holder list, so rows reflect whatever the holder
	// contains at draw time.
	adapter = new CompanyListAdapter(context);
	listView.setAdapter(adapter);
	adapter.notifyDataSetChanged();
	
}else{
	
	
	// For an area, CheckToAdapter runs once for each matching company. Each call clears and
	// rebuilds the filter and sets a new adapter, so three matches give three rebuilds and the
	// same final list as one call.
	for (int index = 0; index <AllDynamicCompanyList.allDynamicCompanyList.size(); index++) {
		DynamicCompanyListModel cc=AllDynamicCompanyList.allDynamicCompanyList.elementAt(index);
		String name=cc.getArea_name().toString().trim();
		if(name.equalsIgnoreCase(spinner_item))
		{
			String name_id=cc.getArea_name().toString().trim();
			CheckToAdapter(name_id);
		}
		
		}
	
	
}
			
		
		  }
		 
	 	}
	 
	 
	 
	 
	 
	 /**
	  * Binds the header texts and the area spinner; both adapters later write row values into the
	  * header texts.
	  */
	 private void initUi() {
		 
		 	categories_list_title_text 	= (TextView) findViewById(R.id.categories_list_title_text);
		 	categories_area_title_text 	= (TextView) findViewById(R.id.categories_area_title_text);
		 	
		 	
		 
		 	area_spinner  = (Spinner) findViewById(R.id.area_spinner);
		 	
			
		}
	 
		/**
		 * Wraps the static full list directly, so the adapter sees the holder's current contents
		 * and count rather than a copy.
		 */
		class CompanyListAdapter extends ArrayAdapter<DynamicCompanyListModel> {
				Context context;

				CompanyListAdapter(Context context ) {
					super(context, R.layout.activity_lists,AllDynamicCompanyList.allDynamicCompanyList);
					this.context = context;
				}

				/**
				 * Rows are recycled, so every field and every visibility is set on both branches;
				 * a recycled row would otherwise keep the previous company's hidden or shown
				 * parts.
				 */
				public View getView(final int position, View convertView, ViewGroup parent) {
					View v = convertView;
					if (v == null) 
					{
										
						LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						// A null parent means the inflated row gets no layout params from the
						// ListView.
						v = vi.inflate(R.layout.activity_lists, null);
						
						
						
					}	
					
					// A position beyond the current holder size returns the view unbound, which
					// can happen if the holder shrinks before the list redraws.
					if (position < AllDynamicCompanyList.allDynamicCompanyList.size()) 
					{ 

						Button callButton = (Button) v.findViewById(R.id.callButton);
						ImageView viewDetailsButton = (ImageView) v.findViewById(R.id.viewDetailsButton);
						TextView categories_company_Name = (TextView) v.findViewById(R.id.categories_company_Name);
						TextView categories_area_name = (TextView) v.findViewById(R.id.categories_area_name);
						TextView categories_mobile_no1 = (TextView) v.findViewById(R.id.categories_mobile_no1);
						TextView categories_mobile_no2 = (TextView) v.findViewById(R.id.categories_mobile_no2);
						TextView categories_email_id = (TextView) v.findViewById(R.id.categories_email_id);
						TextView categories_web_address = (TextView) v.findViewById(R.id.categories_web_address);
						
						LinearLayout 	   company_mobile_liLay= (LinearLayout) v.findViewById(R.id.company_mobile_liLay);
						
						ImageView categories_email_icon = (ImageView) v.findViewById(R.id.categories_email_icon);
						TextView categories_email_title = (TextView) v.findViewById(R.id.categories_email_title);
						ImageView categories_web_icon = (ImageView) v.findViewById(R.id.categories_web_icon);
						TextView categories_web_title = (TextView) v.findViewById(R.id.categories_web_title);
						
						DynamicCompanyListModel query=AllDynamicCompanyList.allDynamicCompanyList.get(position);
						
							// Each getter result is trimmed with toString; a null field in the
							// model would throw here.
							planIdString 		= query.getPlan().toString().trim();
							cidString  		= query.getCid().toString().trim();
							categoryNameString = query.getCat_name().toString().trim();
							companyNameString 	= query.getCompany_name().toString().trim();
							areaNameString 	= query.getArea_name().toString().trim();
							mobileNo1String 	= query.getMobile1().toString().trim();
							mobileNo1String2 	= query.getLandline().toString().trim();
							addressString 		= query.getAddress().toString().trim();
							emailAddressString = query.getEmail().toString().trim();
							webAddressString 	= query.getWebsite().toString().trim();
							
							LinearLayout viewDetails_Li = (LinearLayout) v.findViewById(R.id.viewDetails_Li);
						
							// Plan a (any case) hides the details block, so those companies have
							// no details button to tap.
							if(planIdString.equalsIgnoreCase("a"))
							{
							viewDetails_Li.setVisibility(View.GONE);
							}else{
								viewDetails_Li.setVisibility(View.VISIBLE);
							}
							
							
							
							// The header shows the category and area of whichever row was bound
							// last, since every row writes these two activity-level views.
							categories_list_title_text.setText(""+categoryNameString);
							
							categories_area_title_text.setText(""+areaNameString);
							
							
							categories_company_Name.setText(""+companyNameString);
							
							categories_area_name.setText(""+addressString);
							
							categories_mobile_no1.setText(""+mobileNo1String);
							
							// Second-number text: with mobile empty and landline 0281 it shows
							// 0281; with only a mobile it is blank; with both it shows ,0281 after
							// the mobile.
							if(mobileNo1String.equalsIgnoreCase(""))
							{
								categories_mobile_no2.setText(""+mobileNo1String2);
							}else if(mobileNo1String2.equalsIgnoreCase("")){
								categories_mobile_no2.setText("");
							}
							else{
							categories_mobile_no2.setText(","+mobileNo1String2);
							}
							
							Log.w("Button   ", ""+mobileNo1String+" and s"+mobileNo1String2);
							
							categories_email_id.setText(""+emailAddressString);
							
							categories_web_address.setText(""+webAddressString);
							
							
							// Each optional block is hidden when its trimmed value is empty and
							// shown otherwise.
							if(addressString.equalsIgnoreCase(""))
							{
								categories_area_name.setVisibility(View.GONE);
							}else
							{
								categories_area_name.setVisibility(View.VISIBLE);
							}
							
							
							
							if(mobileNo1String.equalsIgnoreCase("") && mobileNo1String2.equalsIgnoreCase(""))
							{
								company_mobile_liLay.setVisibility(View.GONE);
							}else
							{
								company_mobile_liLay.setVisibility(View.VISIBLE);
							}
							
							
							
							if(emailAddressString.equalsIgnoreCase(""))
							{
								categories_email_icon.setVisibility(View.GONE);
								categories_email_title.setVisibility(View.GONE);
							}else
							{
								categories_email_icon.setVisibility(View.VISIBLE);
								categories_email_title.setVisibility(View.VISIBLE);
							}
							
							
							if(webAddressString.equalsIgnoreCase(""))
							{
								categories_web_icon.setVisibility(View.GONE);
								categories_web_title.setVisibility(View.GONE);
							}else
							{
								categories_web_icon.setVisibility(View.VISIBLE);
								categories_web_title.setVisibility(View.VISIBLE);
							}
							
							
							
						
						
						// position is captured as final, and the company is read again from the
						// holder when tapped, so the click uses the list as it is at that moment.
						viewDetailsButton.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								
								DynamicCompanyListModel query=AllDynamicCompanyList.getAllDynamicCompanyList().get(position);
								
								Intent indetails= new Intent(CategoriesCompanyListViewActivity.this, DetailsActivity.class);
								
								// The company id is passed as a string extra named companyid,
								// which DetailsActivity is started with.
								indetails.putExtra("companyid", ""+query.getCompany_id());
								
								startActivity(indetails);
								
							}
						});
						
						
						
						callButton.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								
								DynamicCompanyListModel query=AllDynamicCompanyList.getAllDynamicCompanyList().get(position);
								
								// Passes both numbers even if one is empty; showCall leaves an
								// empty entry in the dialog but ignores a tap on it.
								showCall(query.getMobile1().toString().trim(), query.getLandline().toString().trim());
																
							}
						});
						
					
					
			
					}
					return (v);
				}

				
			}
		
		

		/**
		 * Despite the parameter name, the value is an area name. The filter list is cleared first,
		 * so each call replaces it rather than adding to it.
		 */
		private void CheckToAdapter(String selected_id) {
			Log.w("selected_id", ""+selected_id);
			
			AllDynamicCompanyListFilter.removeDynamicCompanyListFilter();
			for (int ind = 0; ind <AllDynamicCompanyList.allDynamicCompanyList.size(); ind++) {
				DynamicCompanyListModel query=AllDynamicCompanyList.getDynamicCompanyList(ind);
				
				String areaName=""+query.getArea_name().toString().trim();
				
					// Any exception in the comparison skips only that company and the loop
					// continues.
					try{
					if(selected_id.equalsIgnoreCase(areaName))
					{
						AllDynamicCompanyListFilter.setDynamicCompanyListFilter(query);
					}				
					}catch (Exception e) {
						
					}
					
				}
			Log.w("Size of vectore", ""+AllRestrurentFilter.getAllRestrurentFilter().size());

			// The new adapter wraps the static filter list, so the rebuilt contents appear without
			// copying.
			filteredCompanyListAdapter = new FilteredCompanyListAdapter(context);
			listView.setAdapter(filteredCompanyListAdapter);
			filteredCompanyListAdapter.notifyDataSetChanged();		
			

		}
		
		
		/**
		 * Same row binding as CompanyListAdapter, but over the filtered list. Positions and
		 * click lookups refer to that list.
		 */
		class FilteredCompanyListAdapter extends ArrayAdapter<DynamicCompanyListModel> {
			Context context;

			/**
			 * Passing the static filter list as the backing list means later changes to that
			 * holder show on the next redraw.
			 */
			FilteredCompanyListAdapter(Context context ) {
				super(context, R.layout.activity_lists,AllDynamicCompanyListFilter.allDynamicCompanyListfilter);
				this.context = context;
			}

			public View getView(final int position, View convertView, ViewGroup parent) {
				View v = convertView;
				if (v == null) 
				{
									
					LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					v = vi.inflate(R.layout.activity_lists, null);
					
					
					
				}
				
				// Guards against the filter list shrinking between notification and redraw; such a
				// row is returned unbound.
				if (position < AllDynamicCompanyListFilter.allDynamicCompanyListfilter.size()) 
				{ 

					Button callButton = (Button) v.findViewById(R.id.callButton);
					ImageView viewDetailsButton = (ImageView) v.findViewById(R.id.viewDetailsButton);
					TextView categories_company_Name = (TextView) v.findViewById(R.id.categories_company_Name);
					TextView categories_area_name = (TextView) v.findViewById(R.id.categories_area_name);
					TextView categories_mobile_no1 = (TextView) v.findViewById(R.id.categories_mobile_no1);
					TextView categories_mobile_no2 = (TextView) v.findViewById(R.id.categories_mobile_no2);
					TextView categories_email_id = (TextView) v.findViewById(R.id.categories_email_id);
					TextView categories_web_address = (TextView) v.findViewById(R.id.categories_web_address);
					
					LinearLayout 	   company_mobile_liLay= (LinearLayout) v.findViewById(R.id.company_mobile_liLay);
					
					ImageView categories_email_icon = (ImageView) v.findViewById(R.id.categories_email_icon);
					TextView categories_email_title = (TextView) v.findViewById(R.id.categories_email_title);
					ImageView categories_web_icon = (ImageView) v.findViewById(R.id.categories_web_icon);
					TextView categories_web_title = (TextView) v.findViewById(R.id.categories_web_title);
					
					DynamicCompanyListModel query=AllDynamicCompanyListFilter.allDynamicCompanyListfilter.get(position);
					
					
						planIdString 		= query.getPlan().toString().trim();
						cidString  		= query.getCid().toString().trim();
						categoryNameString = query.getCat_name().toString().trim();
						companyNameString 	= query.getCompany_name().toString().trim();
						areaNameString 	= query.getArea_name().toString().trim();
						mobileNo1String 	= query.getMobile1().toString().trim();
						mobileNo1String2 	= query.getLandline().toString().trim();
						addressString 		= query.getAddress().toString().trim();
						emailAddressString = query.getEmail().toString().trim();
						webAddressString 	= query.getWebsite().toString().trim();
						
						LinearLayout viewDetails_Li = (LinearLayout) v.findViewById(R.id.viewDetails_Li);
					
						if(planIdString.equalsIgnoreCase("a"))
						{
						viewDetails_Li.setVisibility(View.GONE);
						}else{
							viewDetails_Li.setVisibility(View.VISIBLE);
						}
						
						
						
						// Like the full-list adapter, each bound row rewrites the screen header
						// with its own category and area.
						categories_list_title_text.setText(""+categoryNameString);
						
						categories_area_title_text.setText(""+areaNameString);
						
						categories_company_Name.setText(""+companyNameString);
						
						categories_area_name.setText(""+addressString);
						
						categories_mobile_no1.setText(""+mobileNo1String);
						
						if(mobileNo1String.equalsIgnoreCase(""))
						{
							categories_mobile_no2.setText(""+mobileNo1String2);
						}else if(mobileNo1String2.equalsIgnoreCase("")){
							categories_mobile_no2.setText("");
						}
						else{
						categories_mobile_no2.setText(","+mobileNo1String2);
						}
						
						Log.w("Button   ", ""+mobileNo1String+" and s"+mobileNo1String2);
						
						categories_email_id.setText(""+emailAddressString);
						
						categories_web_address.setText(""+webAddressString);
						
						
						if(addressString.equalsIgnoreCase(""))
						{
							categories_area_name.setVisibility(View.GONE);
						}else
						{
							categories_area_name.setVisibility(View.VISIBLE);
						}
						
						
						
						if(mobileNo1String.equalsIgnoreCase("") && mobileNo1String2.equalsIgnoreCase(""))
						{
							company_mobile_liLay.setVisibility(View.GONE);
						}else
						{
							company_mobile_liLay.setVisibility(View.VISIBLE);
						}
						
						
						
						if(emailAddressString.equalsIgnoreCase(""))
						{
							categories_email_icon.setVisibility(View.GONE);
							categories_email_title.setVisibility(View.GONE);
						}else
						{
							categories_email_icon.setVisibility(View.VISIBLE);
							categories_email_title.setVisibility(View.VISIBLE);
						}
						
						
						if(webAddressString.equalsIgnoreCase(""))
						{
							categories_web_icon.setVisibility(View.GONE);
							categories_web_title.setVisibility(View.GONE);
						}else
						{
							categories_web_icon.setVisibility(View.VISIBLE);
							categories_web_title.setVisibility(View.VISIBLE);
						}
						
						
						
					
					
					viewDetailsButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							
							// Reads from the filter list by the captured position, matching the
							// list this adapter shows.
							DynamicCompanyListModel query=AllDynamicCompanyListFilter.allDynamicCompanyListfilter.get(position);
							
							Intent indetails= new Intent(CategoriesCompanyListViewActivity.this, DetailsActivity.class);
							
							indetails.putExtra("companyid", ""+query.getCompany_id());
							
							startActivity(indetails);
							
						}
					});
					
					
					
					callButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							
							DynamicCompanyListModel query=AllDynamicCompanyListFilter.allDynamicCompanyListfilter.get(position);
							
							showCall(query.getMobile1().toString().trim(), query.getLandline().toString().trim());
																
						}
					});
					
			
				}
				return (v);
			}

			
		}


		/**
		 * Starts the banner fetch first, then binds the side-menu panel, its dimmed overlay and
		 * its list.
		 */
		private void initUi2() {
			
			cat_com_ad_image=(ImageView)findViewById(R.id.cat_com_ad_image);
			// Fetched with a plain GET; the parsed banners feed the timer in startTimer.
			String banner_url_string="http://www.citybook.example/webservice/m_banner.php";
			banneList(banner_url_string);
			
			sideMenuPanel=(LinearLayout)findViewById(R.id.CategoriesCompanyList_sidemanuew);
			sideMenuOverlay=(LinearLayout)findViewById(R.id.CategoriesCompanyList_transparent);
			sideMenuList=(ListView)findViewById(R.id.CategoriesCompanyList_listview);
			
			animLeft = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_left);

			animRight = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_right);


			// Tapping the dimmed area outside the menu closes it.
			sideMenuOverlay.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					hideView();
				}
			});
			
			// Built after AppSideConstant.setVectoreData in onCreate, since it reads the
			// AllSideManue holder in its constructor.
			mySideManueAdapter=new MySideManueAdapter(context);
			sideMenuList.setAdapter(mySideManueAdapter);
			mySideManueAdapter.notifyDataSetChanged();
			
			
			
		}


		/**
		 * Makes the panel visible before starting the slide, because an animation on a gone view
		 * would not be seen.
		 */
		public void showView() {
			sideMenuPanel.setVisibility(LinearLayout.VISIBLE);
			sideMenuPanel.startAnimation(animLeft);
		}

		/**
		 * Hides at once without an animation.
		 */
		public void hideView() {

			sideMenuPanel.setVisibility(LinearLayout.GONE);

		}



		/**
		 * Has the public void name(View) form that an android:onClick attribute in the layout
		 * requires; it toggles the panel by its current visibility.
		 */
		public void Sidemenu(View v)
		{
			if (sideMenuPanel.getVisibility() == LinearLayout.GONE) {
				showView();

			}else {
				hideView();
			}
		}

		public void Info(View v) 
		{
			showNotifyChoice();
		}

		/**
		 * Stores the chosen category as a one-based code string: Hotel at index 0 stores 1, Bank
		 * at index 5 stores 6, Travel Agent at index 9 stores 10.
		 */
		public void showNotifyChoice(){

			final CharSequence[] items={"Hotel","Restaurant","Shopping","Hospital","Jewellers","Bank","Atm","School","Colleges","Travel Agent"};

			AlertDialog.Builder builder=new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
			builder.setTitle("Which You want To Notify?");					
			builder.setItems(items, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int item) {

					switch(item){

					case 0:
						///Hotel....                                               
						SharedPreferencesHelper.setPushItem(context, "1");

						break;

					case 1://restuarents                    
						SharedPreferencesHelper.setPushItem(context, "2");


						break;
					case 2://shopping                        
						SharedPreferencesHelper.setPushItem(context, "3");


						break;

					case 3://hospital             
						SharedPreferencesHelper.setPushItem(context, "4");

						break;

					case 4://Jewellers                    
						SharedPreferencesHelper.setPushItem(context, "5");

						break;

					case 5://Bank
						SharedPreferencesHelper.setPushItem(context, "6");

						break;

					case 6://atm
						SharedPreferencesHelper.setPushItem(context, "7");

						break;
					case 7://schools
						SharedPreferencesHelper.setPushItem(context, "8");
						break;

					case 8://Colleges
						SharedPreferencesHelper.setPushItem(context, "9");
						break;

					case 9://Travel Agent
						SharedPreferencesHelper.setPushItem(context, "10");
						break;

					}
				}   
			});
			builder.show();
		}

		/**
		 * finish only marks this screen to close; the new activity is still started afterwards.
		 */
		public void About(View v)
		{
			finish();
			Intent intent=new Intent(CategoriesCompanyListViewActivity.this,AboutActivity.class);
			startActivity(intent);
		}

		public void Back(View v)
		{
			finish();
		}

		public void RajkootLogo(View v)
		{
			finish();
		}
		
		
		/**
		 * Item 0 dials the first number and item 1 the second; an empty number is still listed but
		 * its tap does nothing.
		 */
		public void showCall(final String mobileNo1String,final String mobileNo1String2){

			final CharSequence[] items={mobileNo1String,mobileNo1String2};

			AlertDialog.Builder builder=new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
			builder.setTitle("Which You want To Call ?");					
			builder.setItems(items, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int items) {

					switch(items){

					case 0:
						if(!mobileNo1String.equalsIgnoreCase(""))
						{
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						// ACTION_CALL dials straight away without the dialer, which on Android
						// requires the CALL_PHONE permission; the number is prefixed with
						// tel:++91.
						callIntent.setData(Uri.parse("tel:++91"+mobileNo1String));
						startActivity(callIntent);	
						
						}
						break;

					case 1:
						if(!mobileNo1String2.equalsIgnoreCase(""))
						{
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:++91"+mobileNo1String2));
						startActivity(callIntent);	
						
						}
						
						break;
					

					}
				}   
			});
			builder.show();
		}
		
		
		/**
		 * Matches the menu text by suffix after trimming; Home only closes this screen, each other
		 * match closes it and opens the target, and unmatched text does nothing.
		 */
		public void gotoOtherScreen(String tex) {

			String classverify=tex.trim();

			if(classverify.endsWith("Home")){
				finish();
			}
			
			else if(classverify.endsWith("About Rajkotbook"))
			{
				finish();
					Intent intent=new Intent(CategoriesCompanyListViewActivity.this,AboutActivity.class);
				startActivity(intent);

			}
			else if(classverify.endsWith("All Categories"))
			{
				finish();
						Intent intent=new Intent(CategoriesCompanyListViewActivity.this,AllCategoriesActivity.class);
						startActivity(intent);
			}
			else if(classverify.endsWith("Students"))
			{
				finish();
						Intent intent=new Intent(CategoriesCompanyListViewActivity.this,StudentRegistrationActivity.class);
				startActivity(intent);
			}
			else if(classverify.endsWith("Marriage Corner"))
			{
				finish();
						Intent intent=new Intent(CategoriesCompanyListViewActivity.this,MarriagesCategoriesActivity.class);
				startActivity(intent);
			}
			else if(classverify.endsWith("Classified Ads"))
			{
				finish();
						Intent intent=new Intent(CategoriesCompanyListViewActivity.this,ClassifiedAdsActivity.class);
				startActivity(intent);
			}
			else if(classverify.endsWith("Places to Visit"))
			{
				finish();
						Intent intent=new Intent(CategoriesCompanyListViewActivity.this,PlacetoVisitActivity.class);
				startActivity(intent);
			}
			else if(classverify.endsWith("Important No."))
			{
				finish();
						Intent intent=new Intent(CategoriesCompanyListViewActivity.this,ImportantNoActivity.class);
				startActivity(intent);
			}

		}





		/**
		 * Back first closes an open side menu; only when the menu is hidden does it close the
		 * screen. It returns true either way, so the system does not handle Back again.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {

			boolean response;
			switch (keyCode) {

			case KeyEvent.KEYCODE_BACK:
				if (sideMenuPanel.getVisibility() == LinearLayout.GONE) {
					finish();					

				}else {
					hideView();
				}
				response=true;
				break;

			default:
				response=super.onKeyDown(keyCode, event);

				break;
			}

			return response;
		}

		/**
		 * Holds its own reference to the AllSideManue vector for bounds checks and click lookups.
		 */
		class MySideManueAdapter extends ArrayAdapter<SideManue> {
			Context context;
			Vector<SideManue> sideMenuItems;
			MySideManueAdapter(Context context ) {
				super(context, R.layout.list_sidemanue, AllSideManue.getAllSideManue());				
				this.context = context;
				 
				sideMenuItems=AllSideManue.getAllSideManue();
				Log.w("temp size", ""+sideMenuItems.size());
			}

			public View getView(final int position, View convertView, ViewGroup parent) 
			{
				View v = convertView;
				if (v == null) 
				{
					LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					v = vi.inflate(R.layout.list_sidemanue, null);
				}
				if (position < sideMenuItems.size()) 
				{ 
					SideManue sideManue=sideMenuItems.elementAt(position);

					TextView manue_side_text=(TextView)v.findViewById(R.id.manue_side_text);
					ImageView mane_side_icon=(ImageView)v.findViewById(R.id.mane_side_icon);

					manue_side_text.setText(""+sideManue.getSidetext());
					String side=sideManue.getSideImage();

					// The image field holds a drawable resource id as decimal text; a non-numeric
					// value throws NumberFormatException here.
					int info=Integer.parseInt(side);
					mane_side_icon.setImageResource(info);
					// The row closes the menu before navigating, and the target is read again by
					// position when tapped.
					v.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							hideView();

							SideManue sideManue=sideMenuItems.elementAt(position);
							String tex=sideManue.getSidetext();
							gotoOtherScreen(tex);

						}
					});


				}   
				return (v);
			}
		}

		
		/**
		 * Offline, an alert is shown but the fetch thread still starts; any failure is only
		 * printed, and AllBannerList keeps whatever the parser left there.
		 */
		private void banneList(final String banner_url_string) {

			if (SharedPreferencesHelper.isOnline(this) == false) {
				AlertMessage.showMessage(this, "Status",
						"No Internet Connection");
			}

			Thread d = new Thread(new Runnable() {
				@SuppressWarnings("static-access")
				@Override
				public void run() {

					try {

						respones_results2 = HttpRequest
								.GetText(HttpRequest
										.getInputStreamForGetRequest(banner_url_string));

						BannerListParser.connect(getApplicationContext(),
								respones_results2);

					}

					catch (Exception e) {
						e.printStackTrace();

					}

					// The flags are touched only on the UI thread, so this check cannot interleave
					// with onResume or onPause.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {

							// Set even when the request failed; the timer then ticks over whatever
							// AllBannerList holds and returns early when it is empty.
							bannersFetched = true;
							if (resumed) {
								CategoriesCompanyListViewActivity.this.startTimer();
							}
						}

					});
				}
			});
			d.start();

		}
		
		
		
		
		/**
		 * Both are nulled after cancel because a cancelled Timer cannot schedule again; startTimer
		 * always builds fresh ones.
		 */
		void stopTimer(){
			try{
				if(bannerTimer != null)
				{
					bannerTimer.cancel();
					bannerTimer = null;
				}
				if (bannerTask != null) {
					bannerTask.cancel();
					bannerTask = null;
				}
			}catch (Exception e) {
			}
		}


		/**
		 * Static, so the banner position is shared by all instances and survives leaving and
		 * reopening the screen.
		 */
		private static int countIndex=0;
		// Shows the next banner every period, wrapping back to the first one.
		void startTimer(){
			try{
				// Either the fetch callback or onResume starts the timer, whichever comes second,
				// so a timer is running only while both flags are true.
				bannerTimer = new Timer();
				bannerTask = new TimerTask() {
					@Override
					public void run() {
						// TimerTask runs on the Timer's own thread, so the banner change is posted
						// to the UI thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								
								
								int size=AllBannerList.getAllBannerList().size();
								if(size==0)
								{
									return;
								}
								
								// Also covers a list that shrank: with 2 banners and countIndex 4,
								// it resets to 0 and shows the first banner.
								if(countIndex>=size)
								{
									countIndex=0;
								}
								
								
								BannerListModel query=AllBannerList.getAllBannerList().elementAt(countIndex);
								// Spaces in the image address are escaped as %20 before loading;
								// R.drawable.ad_image is the placeholder.
								String imgUrl =query.getBanner_image().replaceAll(" ", "%20");
								imageLoader.DisplayImage(imgUrl, R.drawable.ad_image,cat_com_ad_image);
								// The listener captures this tick's banner, so a tap opens the
								// link of the banner currently on screen.
								cat_com_ad_image.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										String bannerLink= query.getBanner_link();
										String url = "http://"+bannerLink;
										Intent i = new Intent(Intent.ACTION_VIEW);
										i.setData(Uri.parse(url));
										startActivity(i);
										
									}
								});
								// With 3 banners the order is 0, 1, 2, then the wrap check sends
								// it back to 0.
								countIndex++;
									
								
								
							}
						});
					}
				};
				// First tick after delay ms, then every period ms, until stopTimer cancels it.
				bannerTimer.schedule(bannerTask, delay, period);
			}catch (Exception e) {
			}
		}
		
		
		@Override
		protected void onResume()
		{
			super.onResume();
			resumed = true;
			if (bannersFetched) {
				startTimer();
			}
			// Zero resources turn off the transition animation for this screen.
			overridePendingTransition(0,0);
		}

		public void onPause(){
			super.onPause();
			// The banner timer stops here. onResume starts it again once banneList has
			// fetched the banners.
			resumed = false;
			stopTimer();
		}
		
		

	
	
}
