/*
 * Shows a "what's new" list with a rotating header banner and a slide-in side menu. onCreate
 * starts two background HTTP GETs: one hands the what's new response to WhatsNewListParser and
 * then binds a new WhatsNewAdapter, and the other hands the banner response to BannerListParser
 * and then allows the banner timer to start. Banner rotation is gated by two flags, resumed and
 * bannersFetched, and runs only when both are true; onPause cancels it. Side menu rows and the
 * About, logo and Back handlers navigate by finishing this screen and, for most targets, starting
 * another activity.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.adapter.WhatsNewAdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.holder.CompanyVector;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.CompanyListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.WhatsNewListParser;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class WhatsNewActivity extends Activity {

	
	private ListView listView;
	ListView listView2;
	CompanyListAdapter adapter = null;
	CompanyListModel companyListModel = new CompanyListModel();

	private BusyDialog busyNow;
	private String categoryIdString;
	private Context context;
	private TextView categories_list_title_text;
	private TextView categories_area_title_text;
	
	
	//sidebar manu  
	LinearLayout sideMenuPanel ,sideMenuOverlay;
	ListView sideMenuList;
	private Animation animLeft,animRight;
	private MySideManueAdapter mySideManueAdapter;
	String respones_results;
	//banner  header banner Image
	ImageView whats_new_ad_image;
	private String respones_results2="";
	ImageLoader imageLoader;
    private Timer bannerTimer;
    // The banner timer runs only while the screen is shown and its banners are fetched.
    private boolean resumed, bannersFetched;
    private TimerTask bannerTask;
    /**
     * Static, so the rotation position is shared by every instance and carries over when this
     * screen is reopened.
     */
    private static int countIndex = 0;
    
  //speeed of show image in header banner image of every 20 second
  	private final long period = 20000;
  	private final int delay = 1000;
  	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.activity_whatsnewlistview);
	context = this;
	imageLoader = new ImageLoader(context);
	// initUi2 runs first so the banner view, side menu views and animations are bound before
	// either background fetch can post back to the UI thread.
	initUi2();	
	initUi();

	}

	/**
	 * @Purpose  : Starts loading the what's new list and binds its list view
	 * @Parameter: nil
	 * @return   : nil
	 * */
	private void initUi() 
	{
		loadWhatsNewList("http://www.directory.example/webservice/whats_new.php");	
		// The list view can be looked up after the thread starts because the thread's UI callback
		// is posted to the main thread, which cannot run it until onCreate has returned.
		listView2 = (ListView)findViewById(R.id.whatsNewListview);
	}
	
	private void loadWhatsNewList(final String url_string) 
	{
		// The alert does not return early; the request still runs and any failure is caught in the
		// thread.
		if(!SharedPreferencesHelper.isOnline(this))
		{
		AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		
		// Shown on the UI thread before the thread starts; the posted callback dismisses it
		// whether or not the request succeeded.
		busyNow = new BusyDialog(context, true);
		busyNow.show();
		Thread thread = new Thread(new Runnable() 
		{
			public void run() 
			{
				try 
				{	
		        InputStream stream = HttpRequest.getInputStreamForGetRequest(url_string);
		        respones_results = HttpRequest.GetText(stream);
		        WhatsNewListParser.connect(getApplicationContext(), respones_results);
				} 
				catch (Exception e) 
				{
				e.printStackTrace();
			
				}

				runOnUiThread(new Runnable() 
				{
					public void run() 
					{
					if (busyNow != null)
					busyNow.dismis();
					// A new adapter is built after the parser call returns, so it is created only
					// once the response has been handled.
					WhatsNewAdapter adapter = new WhatsNewAdapter(context);
					listView2.setAdapter(adapter);
					adapter.notifyDataSetChanged();		   
			    }  
				});
			}
		});
		thread.start();
	}
	
	
	
	
	private void initUi2() 
	{
		whats_new_ad_image = (ImageView)findViewById(R.id.whats_new_ad_image);
		String banner_url_string="http://www.directory.example/webservice/m_banner.php";
		// Starts the banner request early so banners may already be fetched by the time onResume
		// runs.
		banneList(banner_url_string);
		
		
		
				sideMenuPanel = (LinearLayout)findViewById(R.id.whatsnew_sidemanuew);
				sideMenuOverlay = (LinearLayout)findViewById(R.id.whatsnew_transparent);
				sideMenuList = (ListView)findViewById(R.id.whatsNewSideMenulistview);
				animLeft = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.slide_left);
				animRight = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.slide_right);
				
				// Tapping the transparent overlay closes the menu, the same as the Back key while
				// it is open.
				sideMenuOverlay.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						hideView();
					}
				});
				mySideManueAdapter  = new MySideManueAdapter(context);
				sideMenuList.setAdapter(mySideManueAdapter);
				mySideManueAdapter.notifyDataSetChanged();
	}
	
	// for SideManue........
		
		public void Sidemenu(View v)
		{
			// Toggles on visibility: a GONE panel is shown with the slide_left animation, any
			// other state hides it at once without animation.
			if(sideMenuPanel.getVisibility() == View.GONE)
			{
				showView();
			}
			else
			{
				hideView();
			}
		}
		
	public void showView()
	{
		sideMenuPanel.setVisibility(View.VISIBLE);
			sideMenuPanel.startAnimation(animLeft);
	}

		public void hideView()
		{
			sideMenuPanel.setVisibility(View.GONE);
		}
		
	
		public void Info(View v)
		{
			
		}
		
		public void RajkootLogo(View v)
		{	
			finish();
		}
		
		public void Back(View v)
		{
			finish();
		}
		
		
		class MySideManueAdapter extends ArrayAdapter<SideManue> 
		{ 
		Context context;
		Vector<SideManue> sideMenuItems;
		 MySideManueAdapter(Context context) 
		 { 
			 // The adapter and sideMenuItems share the same list from AllSideManue, so positions in sideMenuItems
			 // match the rows drawn.
			 super(context, R.layout.list_sidemanue, AllSideManue.getAllSideManue()); 
			 this.context = context; 
			 sideMenuItems=  AllSideManue.getAllSideManue();
			 Log.w("temp size",""+sideMenuItems.size());
		 }

		 public View getView(final int position, View convertView, ViewGroup parent)
		 { 
			 View v = convertView; 

			 if(v==null)
			 { 
				 LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				 v = vi.inflate(R.layout.list_sidemanue, null); 
			 }

		 // Positions past the end of sideMenuItems return the view unchanged, so a recycled row
		 // keeps its previous text, icon and listener.
		 if(position < sideMenuItems.size())
		 {
				 SideManue sideManue = sideMenuItems.elementAt(position);

				 TextView manue_side_text = (TextView)v.findViewById(R.id.manue_side_text);
				 ImageView mane_side_icon = (ImageView)v.findViewById(R.id.mane_side_icon);
					
				 manue_side_text.setText(""+sideManue.getSidetext());
				 String side =sideManue.getSideImage();
				 // The side image string is read as a drawable resource id; a non-numeric value
				 // throws NumberFormatException here.
				 int info = Integer.parseInt(side);	
				 mane_side_icon.setImageResource(info);
				 
				 
					  
				 // The listener closes the menu first, then looks up the item again by the
				 // captured position and navigates by its label.
				 v.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v) 
						{
						hideView();
						SideManue sideManue=sideMenuItems.elementAt(position);
						String tex=sideManue.getSidetext();
						gotoOtherScreen(tex);
						}
					});
		 }

			 return v;
	 }
	 }
		
		public void gotoOtherScreen(String tex)
		{
			// Labels are matched on trimmed text by suffix, in the order below, and the first
			// match wins; for example " Classified Ads " becomes "Classified Ads" and opens
			// ClassifiedAdsActivity. A label that matches none of the branches does nothing, and
			// "Home" only finishes this screen.
			String classverify=tex.trim();			
			if(classverify.endsWith("Home"))
			{
		    finish();
			}
			
			else if(classverify.endsWith("About Rajkotbook")) 
		 	{
		 	finish();
		 	// Each branch finishes this screen before starting the target, so the target is not
		 	// stacked on top of it.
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
	
		
		
	// BACK PRESS ACTIVATE
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event)
			{
			// Back closes the side menu when it is open, otherwise finishes the screen; returning
			// true keeps the default Back handling from also running.
			if(keyCode==KeyEvent.KEYCODE_BACK)
			{
				if(sideMenuPanel.getVisibility() == View.GONE)
				{
					finish();
				}
				else
				{
					hideView();
				}
				return true; 
			}
			return super.onKeyDown(keyCode, event);
			}
		        
		 // FOR ABOUT
					public void About(View v)
					{
						finish();
						Intent intent=new Intent(this,AboutActivity.class);
					 	startActivity(intent);
					
					}
				
					
					 
					//get from Server  and store of all banner list IMage
					private void banneList(final String banner_url_string) 
					{		
						// As in the list request, the alert does not stop the banner request.
						if(!SharedPreferencesHelper.isOnline(this))
						{
						AlertMessage.showMessage(this, "Status", "No Internet Connection");	
						}		
						Thread thread = new Thread(new Runnable() 
						{
							public void run()
							{
								try 
								{	
						        InputStream stream = HttpRequest.getInputStreamForGetRequest(banner_url_string);
						        respones_results2 = HttpRequest.GetText(stream);						       
						        BannerListParser. connect(getApplicationContext(),respones_results2);	
								} 
								catch (Exception e) 
								{
								e.printStackTrace();			
								}
								
								runOnUiThread(new Runnable() {
									public void run() 
 								   {
									// Set even when the request failed, so the timer still starts
									// and the empty-list check in startTimer handles having no
									// banners. Both flags are only changed on the UI thread, so
									// each resume starts the timer once: here if the screen is
									// already resumed, otherwise in onResume.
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
					
					
					
				void stopTimer()
			     {
			     try{
			     // Both references are cleared because a cancelled Timer or TimerTask cannot be
			     // scheduled again; startTimer always creates new ones.
			     if(bannerTimer!=null)
			     {
			     bannerTimer.cancel();
			     bannerTimer=null;
			     }
			     if(bannerTask!=null)
			     {
			     bannerTask.cancel();
			     bannerTask=null;
			     }
			     }catch (Exception e) {
			     }
			     }
			                  
			      
			                  
			     //FOR SCHEDULE TASK RUN FOR BANNER IMAGE
				void startTimer()
			     {
			     try{
			     // A fresh Timer and task are created on every start, since stopTimer cancels and
			     // discards the old pair.
			     bannerTimer=new Timer();
			     bannerTask=new TimerTask() 
			     {  
			     public void run()
			     {
			     // The timer thread posts each tick to the UI thread because it changes the
			     // ImageView and its listener.
			     runOnUiThread(new Runnable() 
			     {
			     public void run() 
			    {
			    	int size = AllBannerList.getAllBannerList().size();
					
					// nothing to show when no banners were loaded
					if(size==0)
					{
						return;
					}
					// Wraps the shared index when it has run past the list, including when the
					// list shrank; with 3 banners the index goes 0, 1, 2, then resets to 0 on the
					// fourth tick.
					if(countIndex>=size)
					{
						countIndex=0;
					}
					final BannerListModel query = AllBannerList.getAllBannerList().elementAt(countIndex);
					// Spaces in the image URL are percent-encoded before loading, with ad_image as
					// the placeholder.
					String  imgUrl=query.getBanner_image().replaceAll(" ", "%20");
					imageLoader.DisplayImage(imgUrl,R.drawable.ad_image, whats_new_ad_image);	
					//image click listener
					whats_new_ad_image.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									String  bannerLink=query.getBanner_link();
									String url="http://"+bannerLink;
									Intent i = new Intent(Intent.ACTION_VIEW);
							        i.setData(Uri.parse(url));
							        startActivity(i);
								}
							});
						// Advanced only after a banner is shown; with an empty list the early
						// return leaves the index unchanged.
						countIndex++;
			    }
			    });
			    }
			    };
			    bannerTimer.schedule(bannerTask,delay,period);
			    }
			    catch (Exception e)
			    {
			    }
			    }	
				
		   @Override
			protected void onResume() 
			{
				super.onResume();
				// Marks the screen as visible before checking the fetch flag, so the banner
				// callback can start the timer if the request ends later.
				resumed = true;
				if (bannersFetched) {
					startTimer();
				}
				//no animation when the activity changes
				overridePendingTransition(0, 0);
			}
			
			@Override
			public void onPause() 
			{ 
				super.onPause();
				// Banner rotation stops while paused; onResume starts it again once the banner
				// request has ended.
				resumed = false;
				// Cancelling here stops ticks from touching the views while the screen is hidden.
				stopTimer();
			}
			
			
			/**
			 * Lists entries from the shared CompanyVector.companyListArrays, but only fills a row
			 * when its cid equals categoryIdString, ignoring case.
			 */
			class CompanyListAdapter extends ArrayAdapter<CompanyListModel> 
			 { 
				Context context;
				CompanyListAdapter(Context context) 
				{ 
					super(context, R.layout.activity_lists, CompanyVector.companyListArrays); 
					this.context = context; 
				}
	 
				public View getView(final int position, View convertView, ViewGroup parent) 
				{ 
					View v = convertView; 
	 
				if(v==null) 
				{ 
					LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					v = vi.inflate(R.layout.activity_lists, null); 
				}
	 
				// Positions past the end of the shared list return the view without filling it.
				if(position < CompanyVector.companyListArrays.size()) 
				{ 
					ImageView viewDetailsButton=(ImageView)v.findViewById(R.id.viewDetailsButton);
					TextView categories_company_Name=(TextView)v.findViewById(R.id.categories_company_Name);
					TextView categories_area_name=(TextView)v.findViewById(R.id.categories_area_name);
					TextView categories_mobile_no1=(TextView)v.findViewById(R.id.categories_mobile_no1);
					TextView categories_mobile_no2=(TextView)v.findViewById(R.id.categories_mobile_no2);
					TextView categories_email_id=(TextView)v.findViewById(R.id.categories_email_id);
					TextView categories_web_address=(TextView)v.findViewById(R.id.categories_web_address);
					
					
					if(CompanyVector.companyListArrays.get(position).getCid().equalsIgnoreCase(categoryIdString))
					{
					CompanyListModel query=CompanyVector.companyListArrays.get(position);
					Log.w("query ggggggggggggggg",""+CompanyVector.companyListArrays.get(position).getCid());
					Log.w("query ggggggggggggggg",""+query. getCompany_name());
					
					
					String planIdString=query.getPlan().toString().trim();
					query.getCid().toString().trim();
					query.getCat_name().toString().trim();
					String companyNameString=query.getCompany_name().toString().trim();
					String areaNameString=query.getArea_name().toString().trim();
					String mobileNo1String=query.getMobile1().toString().trim();
					String mobileNo2String=query.getMobile2().toString().trim();
					String emailAddressString=query.getEmail().toString().trim();
					String webAddressString=query.getWebsite().toString().trim();
					
					//disable company detaIls button plan "b" ;
					if(planIdString.equalsIgnoreCase("b"))
					{
					viewDetailsButton.setVisibility(View.GONE);
					}
					
					
					categories_company_Name.setText(companyNameString);
					categories_area_name.setText(areaNameString);
					categories_mobile_no1.setText(mobileNo1String);
					categories_mobile_no2.setText(mobileNo2String);
					categories_email_id.setText(emailAddressString);
					categories_web_address.setText(webAddressString);
					
					}
					
					
					
					
					viewDetailsButton.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v) 
						{
						CompanyListModel model = CompanyVector.companyListArrays.elementAt(position);
						}
					});
				}
	 
				return v; 
			}
		}
		
	}
