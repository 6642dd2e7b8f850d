/*
 * Shows the directory's categories filtered by the first letter picked in a spinner, with a
 * slide-in side menu and a rotating banner ad. onCreate fills the shared side-menu vector through
 * AppSideConstant. initUi2 then starts a background banner fetch and wires the drawer, and initUi
 * wires the spinner and the list. The resumed and bannersFetched flags make the banner timer start
 * only once both are true, whichever happens last, and onPause stops it. Tapping a category row
 * opens CategoriesCompanyListViewActivity with that category's id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.adapter.AllCategoriesAdapter;
import com.cylevel.rajkootbook.allconstant.AllConstant;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllDynamicCategoriesList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.DynamicCategoryListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class AllCategoriesActivity extends Activity implements AdapterView.OnItemSelectedListener 
{
	Context context;
	LinearLayout allcatagory_transparent;
	Animation animRight, animLeft;
    int indexSpinner=0;
	private Spinner alphaneticSpinner;
	private ListView allCategoriesListview;
	AllCategoriesAdapter categoriesAdapter;
	String[] selectedItem;
	ImageView allcatagory_ad_image;
	LinearLayout allcatagory_sidemanuew;
	private MySideManueAdapter mySideManueAdapter;
	ListView allcatagory_side_listview;
	
	/**********		Self defined** *********/
	ArrayList<DynamicCategoryListModel> categoryListModels=new ArrayList<DynamicCategoryListModel>();
	CategoriesListAdapter categoriesListAdapter=null;
	ImageLoader imageLoader; 
	/**
	 * Static, so the banner position carries over between instances of this activity; startTimer
	 * wraps it back to 0 once it passes the list size.
	 */
	private static int countIndex=0;
	/************		Timer declareation 		**************/	
	private Timer bannerTimer;	
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * The banner changes every 20000 ms (20 s), and the first change comes 1000 ms after the timer
	 * starts.
	 */
	private final long period = 20000;
	private final int delay = 1000;

	private String respones_results2 = ""; 
	private String respones_results3 = "";



	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  //will hide the title
		setContentView(R.layout.activity_all_categorylistview);

		context = this;
		imageLoader = new ImageLoader(context);

		// Must run before initUi2, because the MySideManueAdapter constructor reads AllSideManue;
		// it clears the vector before refilling it, so calling onCreate again does not duplicate
		// menu items.
		AppSideConstant.setVectoreData();
		initUi2();
		initUi();
	}
	
	private void initUi2()
	{	
       // Bannlist         	
		allcatagory_ad_image =(ImageView)findViewById(R.id.allcatagory_ad_image);	
		// The fetch starts here so the banners may already be loaded by the time onResume sets
		// resumed.
		banneList("http://www.citydirectory.example/rb_360002webservice/m_banner.php");


		allcatagory_sidemanuew	=(LinearLayout)findViewById(R.id.allcatagory_sidemanuew);
		allcatagory_transparent	=(LinearLayout)findViewById(R.id.allcatagory_transparent);
		allcatagory_side_listview =(ListView)findViewById(R.id.allcatagory_side_listview);

		//		Slide drawer
		animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);

		// Tapping the transparent area beside the open drawer closes it.
		allcatagory_transparent.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				hideView();
			}
		});	
		
		mySideManueAdapter = new MySideManueAdapter(context);
		allcatagory_side_listview.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();
	}	
	
	// Show view
	public void showView()
	{
		allcatagory_sidemanuew.setVisibility(View.VISIBLE);
		// Only opening is animated; hideView hides the drawer at once.
		allcatagory_sidemanuew.startAnimation(animLeft);	
	}
	//	Hide View
	public void hideView()
	{	
		allcatagory_sidemanuew.setVisibility(View.GONE);	
	}
		
	//	 Side manu open or close
	public void Sidemenu(View v)
	{
		if (allcatagory_sidemanuew.getVisibility()==View.GONE)
		{							
			showView();
		}
		else
		{			
			hideView();
		}
	}
	// finish activity by logo
	public void RajkootLogo(View v)
	{
		
		finish();
	}
		
	public void Info(View v)
	{
		showNotifyChoice();		
	}
	
	public void showNotifyChoice()
	{	
		
		// Item index i stores the string i+1, so "Bank" at index 5 stores "6"; this array's order
		// must match the switch below.
		final CharSequence[] items={"Hotel","Restaurant","Shopping","Hospital","Jewellers","Bank","Atm","School","Colleges","Travel Agent"};
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Notify?");
		builder.setItems(items, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int item)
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
	
	public void About(View v)
	{
		// The activity finishes before starting About, so pressing back in About does not return
		// here.
		finish();
		Intent intent=new Intent(this, AboutActivity.class);
		startActivity(intent);	
	}
	
	private void initUi()
	{
		// Alphabetic spinner for view the categories by alphabetically
		alphaneticSpinner = (Spinner) findViewById(R.id.alphaneticSpinner); 
		// onItemSelected indexes this same AllConstant.alphabetic_spinner array by the selected
		// position, so the spinner labels and the filter stay aligned.
		ArrayAdapter<String> aa = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, AllConstant.alphabetic_spinner);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//Set simple spinner drop down list
		alphaneticSpinner.setAdapter(aa);
		alphaneticSpinner.setOnItemSelectedListener(this);	
			
		//View The All Categories Listview		
		allCategoriesListview =(ListView)findViewById(R.id.allCategoriesListview);
		categoriesListAdapter=new CategoriesListAdapter(context);
		allCategoriesListview.setAdapter(categoriesListAdapter);
		categoriesListAdapter.notifyDataSetChanged();
	}
	class CategoriesListAdapter extends ArrayAdapter<DynamicCategoryListModel> 
	{
		Context context;
		public CategoriesListAdapter(Context context)
		{
			// Wraps the shared categoryListModels list, so the adapter shows whatever
			// onItemSelected last put into it.
			super(context, R.layout.all_category_list_items, categoryListModels);
			this.context=context;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			View v = convertView;
			if (v == null)
			{
				LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.all_category_list_items, null);
			} 
			if(position < categoryListModels.size())
			{
				final DynamicCategoryListModel query = categoryListModels.get(position);
				
				LinearLayout all_category_list_item=(LinearLayout)v.findViewById(R.id.all_category_list_item);
				TextView all_category_list_textview=(TextView)v.findViewById(R.id.all_category_list_textview);
				
					
				// The trimmed id is captured as final for the click listener; the listener is set
				// again on every bind because convertView may be a recycled row that belonged to
				// another category.
				final String categoryIdString=query.getCid().toString().trim();
				Log.w("Dynamic categoryIdString  ",""+categoryIdString);
				String categoryNameString=query.getCat_name().toString().trim();
				
				all_category_list_textview.setText(categoryNameString);
				
				v.setOnClickListener(new View.OnClickListener()
				 {
					@Override
					 public void onClick(View v)
					 {
						Intent companyList=new Intent(v.getContext(),CategoriesCompanyListViewActivity.class);
						companyList.putExtra("categoryIdString", categoryIdString);
						CategoriesListAdapter.this.context.startActivity(companyList);
					 }
				 });
			}
			return v;
		}
	}

	//	 Onitem selected for building category listview
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) 
	{
		// The spinner also fires this for its initial selection when it is laid out, so the list
		// is filled for position 0 without any tap.
		indexSpinner=arg0.getSelectedItemPosition();
		selectedItem=AllConstant.alphabetic_spinner;
		categoryListModels.removeAll(categoryListModels);
		// Shown emptied, so a letter that no category starts with lists none.
		allCategoriesListview.setAdapter(categoriesListAdapter);

		// When no categories are loaded the loop body never runs, so the list stays empty even for
		// "View By Alphabet".
		for(int i=0;i<AllDynamicCategoriesList.allDynamicCategoriesList.size();i++)
		{
			if(selectedItem[indexSpinner].equalsIgnoreCase("View By Alphabet"))
			{
				allCategoriesListview =(ListView)findViewById(R.id.allCategoriesListview);
				categoriesAdapter=new AllCategoriesAdapter(context);
				allCategoriesListview.setAdapter(categoriesAdapter);
				categoriesAdapter.notifyDataSetChanged();
				
			}

			else if(AllDynamicCategoriesList.allDynamicCategoriesList.get(i).getCat_name().charAt(0)==selectedItem[indexSpinner].charAt(0))
			{
				categoryListModels.add(AllDynamicCategoriesList.allDynamicCategoriesList.elementAt(i));
				allCategoriesListview =(ListView)findViewById(R.id.allCategoriesListview);
				categoriesListAdapter=new CategoriesListAdapter(context);
				allCategoriesListview.setAdapter(categoriesListAdapter);
				categoriesListAdapter.notifyDataSetChanged();
			}
		}
	}
	@Override
	public void onNothingSelected(AdapterView<?> arg0) 
	{
		
		
	}
	
//	ViewAll clicked Button onclick
	public void ViewAll(View view)
	{
		// Restarts the activity with its own intent and no transition animation, which rebuilds
		// the screen with the spinner back at its first entry.
		Intent intent = getIntent();
		overridePendingTransition(0, 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();

		overridePendingTransition(0, 0);
		startActivity(intent);
	}
//	onclick side manu
	public void gotoOtherScreen(String tex)
	{
		// Items are matched by endsWith on the trimmed text, so the menu texts must end with these
		// strings as written in AppSideConstant.sideText.
		String classverify=tex.trim();

		if(classverify.endsWith("Home"))
		{
			// Home only finishes this activity and returns to the screen beneath it.
			finish();
		}
		else if(classverify.endsWith("About Rajkotbook"))				
		{
			finish();
			Intent intent=new Intent(this, AboutActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("All Categories"))				
		{	
			// This is already the All Categories screen, so the item only shows a toast.
			Toast.makeText(context,""+tex, 3000).show();		
		
		}
		else if(classverify.endsWith("Students"))
		{

			finish();
			Intent intent=new Intent(this, StudentRegistrationActivity.class);
			startActivity(intent);
		
		}
		else if(classverify.endsWith("Marriage Corner"))
		{

			finish();
			Intent intent=new Intent(this, MarriagesCategoriesActivity.class);
			startActivity(intent);
			
	
		}
		else if(classverify.endsWith("Classified Ads"))
		{	

			finish();
			Intent intent=new Intent(this, ClassifiedAdsActivity.class);
			startActivity(intent);
			
	
		}
		else if(classverify.endsWith("Places to Visit"))
		{	

			finish();
			Intent intent=new Intent(this, PlacetoVisitActivity.class);
			startActivity(intent);
	
		}
		else if(classverify.endsWith("Important No."))
		{	

			finish();
			Intent intent=new Intent(this, ImportantNoActivity.class);
			startActivity(intent);
			
		}	
	}
	
	class MySideManueAdapter extends ArrayAdapter<SideManue> 
	{
		Context context;
		Vector<SideManue> sideMenuItems=null;
		MySideManueAdapter(Context context) 
		{

			// The super call and sideMenuItems both take AllSideManue.getAllSideManue(), so
			// getView's bounds check and the adapter's count come from the same vector.
			super(context, R.layout.list_sidemanue, AllSideManue.getAllSideManue());
			this.context=context;
			sideMenuItems=AllSideManue.getAllSideManue();
			Log.w("temp size", ""+sideMenuItems.size());
	
		}
	
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			View v = convertView;
			if (v == null) 
			{
				LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.list_sidemanue, null);	
			} 			
			if(position < sideMenuItems.size())
			{
				SideManue sideManue = sideMenuItems.elementAt(position);
				TextView manue_side_text=(TextView)v.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon=(ImageView)v.findViewById(R.id.mane_side_icon);
				
				manue_side_text.setText(""+sideManue.getSidetext());
				String side=sideManue.getSideImage();
				// The stored text is parsed as a drawable resource id; a non-numeric value would
				// throw NumberFormatException here.
				int iconResId = Integer.parseInt(side);
				mane_side_icon.setImageResource(iconResId);	
				
				v.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) 
					{
						hideView();

						// The item is read by position when the row is clicked, not when it is
						// bound.
						SideManue sideManue = sideMenuItems.elementAt(position);
						String tex = sideManue.getSidetext();
						gotoOtherScreen(tex);					
					}
				});	
			}
			return v;
		}
	}
		
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{		
		// The first back press closes an open drawer and a second finishes the activity; returning
		// true keeps the system from also handling the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			if (allcatagory_sidemanuew.getVisibility()==View.GONE)
			{
				finish();
			}
			else
			{
				hideView();
			}
			return true;
		}
		else
			return super.onKeyDown(keyCode, event);
	}
	
		private void banneList(final String banner_url_string) 
		{
			
			// When offline the alert is only informational: the fetch still starts, and its
			// failure is caught and printed.
			if (!SharedPreferencesHelper.isOnline(this))
			{
				AlertMessage.showMessage(this, "Status", "No Internet Connection");
			}
			Thread splashThread = new Thread (new Runnable(){
			public void run() 
			{
				try 
				{
					// Runs on the worker thread: the response text is read from a GET request and
					// handed to BannerListParser with the application context.
					respones_results2 = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(banner_url_string));			
					BannerListParser.connect( getApplicationContext(), respones_results2);				  
				} 
				catch (Exception e)
				{
					e.printStackTrace();
				}
				
				// bannersFetched is set even after a failed fetch, and always on the UI thread,
				// the same thread that onResume and onPause use for resumed. The timer then shows
				// whatever banners are present and skips its ticks while there are none.
				runOnUiThread( new Runnable() 
				{
					public void run() 
					{		
						bannersFetched = true;
						if (resumed) {
							startTimer();
						}
					}
				});
			}
		});	
		splashThread.start();
	}
		
	// Stop Time
	void stopTimer() 
	{
		try 
		{
			if (bannerTimer != null) 
			{
				// Timer and task are cancelled and nulled so the next startTimer builds fresh
				// ones; a cancelled java.util.Timer cannot be scheduled again.
				bannerTimer.cancel();
				bannerTimer = null;
			}
			if (bannerTask != null)
			{
				bannerTask.cancel();
				bannerTask = null;
			}
		} 
		catch (Exception e) 
		{

		}
	}
	// Start Timer
	void startTimer() 
	{
		try
		{  
			// The timer thread only posts work to the UI thread, because the banner ImageView may
			// be touched only there.
			bannerTimer = new Timer();			  
			bannerTask = new TimerTask() 
			{
				@Override
				public void run() 
				{
					runOnUiThread( new Runnable() 
					{	
						public void run()
						{
							int size=AllBannerList.getAllBannerList().size();
							// No banners loaded, nothing to rotate
							if(size == 0)
							{
								return;
							}
							
							// Handles wraparound and a list that has shrunk: with 3 banners, a
							// countIndex of 3 resets to 0 and shows the first banner again.
							if(countIndex >= size)
							{  
								countIndex=0;
							}
								
							final BannerListModel query=AllBannerList.getAllBannerList().elementAt(countIndex);						
							
							// Spaces in the image path are encoded as %20 before the loader
							// fetches it.
							String imageLink=query.getBanner_image().replaceAll(" ", "%20");
							imageLoader.DisplayImage(imageLink,R.drawable.ad_image,allcatagory_ad_image);	
												
							allcatagory_ad_image.setOnClickListener(new View.OnClickListener()
							{						
								public void onClick(View v) 
								{									
									String bannerLink =query.getBanner_link();
									String url = "http://" + bannerLink;
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									startActivity(i);				
								}
							});
								// Advances after each display, so the next banner appears on the
								// following tick, 20 s later.
								countIndex++;									
								}
							});				
							}
						};
						bannerTimer.schedule(bannerTask, delay, period);
						}
						catch(Exception e){}
		}	
	

		@Override
		protected void onResume() {
			super.onResume();
			resumed = true;
			// Restarts the rotation after a pause, continuing from the kept countIndex; on the
			// first resume, the fetch callback starts the timer instead if the banners arrive
			// later.
			if (bannersFetched) {
				startTimer();
			}
	
			overridePendingTransition(0, 0);


		}
		@Override
		public void onPause()
		{
			super.onPause();
			resumed = false;
			// Stops banner ticks while the activity is not in the foreground.
			stopTimer();
		}
}
