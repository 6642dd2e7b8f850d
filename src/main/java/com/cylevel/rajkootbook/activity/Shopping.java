/*
 * Shows a list of shopping centres fetched from a web service, with a rotating banner ad, a
 * slide-in side menu and a dialog for choosing a notification category. onCreate runs initUi2
 * first, which starts the banner fetch and wires up the side menu, and then initUi, which starts
 * the list fetch. Each fetch runs on its own thread, hands the response text to a parser and then
 * posts its UI work back to the main thread. Banner rotation needs two flags, resumed and
 * bannersFetched: the timer is started by whichever of onResume or the end of the banner fetch
 * comes second, and onPause stops it. Side menu rows route through gotoOtherScreen by matching the
 * row's text.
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
import android.view.View.OnClickListener;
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
import com.cylevel.rajkootbook.adapter.ShoppingCenterAdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.CompanyListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.ShoppingCenterListParser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class Shopping extends Activity{
	
	private Context context;
	private TextView categories_area_title_text;
	private BusyDialog busyNow;
	
	private ListView listView;
	private MySideManueAdapter mySideManueAdapter;
	
	private String categoryIdString;
	private TextView categories_list_title_text;
	
	//New All Catagory 
	
	LinearLayout sideMenuPanel,sideMenuOverlay;
	ListView sideMenuList;
	private Animation animLeft;
	
	private Animation animRight;
	
	ImageLoader imageLoader;
	
	ImageView shopping_ad_image;
	

	/**
	 * Recreated on every start, because a cancelled java.util.Timer cannot be scheduled again.
	 */
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * Banners change every 20000 ms, that is 20 seconds, and the first change comes 1000 ms after
	 * the timer starts.
	 */
	private final long period = 20000;
	private final int delay = 1000;
	/**
	 * Static, so the rotation position is shared by every Shopping instance and carries over when
	 * the screen is reopened. It is reset to 0 whenever it reaches the banner count.
	 */
	private static int countIndex = 0;
	
	//Capturing Response; 
	
	CompanyListModel companyListModel = new CompanyListModel();
	ListView listView2;
	String respones_results;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shopping_layout);
		context=this;
		imageLoader = new ImageLoader(context);
		
		
		initUi2();
		initUi();
		
	}
	
	private void initUi(){
		// The field first holds the request URL and is later overwritten with the response text by
		// the background thread.
		respones_results = "http://www.citylistings.example/rb_360002webservice/shoppingcenter.php";
		loadList(respones_results);
		// The UI-thread callback in loadList is posted while onCreate is still running on the main
		// thread, so it can only run after this assignment and finds listView2 set.
		listView2 = (ListView) findViewById(R.id.shopping_listview);
		
	}
	
	private void initUi2(){
		shopping_ad_image = (ImageView) findViewById(R.id.shopping_ad_image);
		String url ="http://www.citylistings.example/rb_360002webservice/m_banner.php";
		banneList(url);
		
		sideMenuPanel  = (LinearLayout)findViewById(R.id.shopping_sidemanuew);
		sideMenuOverlay= (LinearLayout)findViewById(R.id.shopping_transparent);
		sideMenuList = (ListView)findViewById(R.id.shopping_side_listview);
		
		animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
		
		
		sideMenuOverlay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideView();
				
			}
		});
		
		mySideManueAdapter=new MySideManueAdapter(context);
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();

	}
	
	private void loadList(final String url_string){
		
		// When offline, only a message is shown. The busy dialog and the request still go ahead;
		// the failure is caught and printed, and the UI callback still dismisses the dialog and
		// sets a new adapter.
		if (!SharedPreferencesHelper.isOnline(Shopping.this))
			AlertMessage.showMessage(Shopping.this, "Status", "No Internet Connection");
		
		busyNow = new BusyDialog(context, true);
		busyNow.show();

		Thread d = new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					respones_results = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(url_string));
	
					ShoppingCenterListParser.connect(getApplicationContext(),respones_results);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Sits outside the try, so the dialog is dismissed and the adapter rebuilt whether
				// parsing succeeded or threw.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
						if(busyNow!=null){
							busyNow.dismis();
						}
						
						ShoppingCenterAdapter adapter = new ShoppingCenterAdapter(context);
						listView2.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
				});
			}
		});
		d.start();
	}
	
	public void showView() {
    	sideMenuPanel.setVisibility(View.VISIBLE);
		// Only opening is animated; hideView just sets the panel to GONE.
		sideMenuPanel.startAnimation(animLeft);
    }
    
    public void hideView() {
    	sideMenuPanel.setVisibility(View.GONE);
    }
	public void Sidemenu(View v){
		
		// Toggles the panel: when it is hidden it opens, and when it is visible or INVISIBLE it
		// closes.
		if (sideMenuPanel.getVisibility() == View.GONE) 
			showView();
		 else
			hideView();
	}
	
	public void Info(View v){
		showNotifyChoice();
		
	}
	
	 
	public void showNotifyChoice() {
		// The item at index i is stored as the push item i+1 in string form; for example, choosing
		// "Shopping" at index 2 stores "3".
		final CharSequence [] items ={"Hotel","Restaurant","Shopping","Hospital","Jewellers","Bank","Atm","School","Colleges","Travel Agent"};
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Notify?");
		builder.setItems(items, new DialogInterface.OnClickListener(){
		public void onClick(DialogInterface dialog, int item) {
			switch (item) {
			case 0:
				
				SharedPreferencesHelper.setPushItem(context,"1");
			
				
				break;
			case 1:
				SharedPreferencesHelper.setPushItem(context,"2");
			
				
				break;
			case 2:
				SharedPreferencesHelper.setPushItem(context,"3");
				
				break;
				
			case 3:
				SharedPreferencesHelper.setPushItem(context,"4");
			
				
				break;
				
			case 4:
				SharedPreferencesHelper.setPushItem(context,"5");
			
				
				break;
				
			case 5:
				SharedPreferencesHelper.setPushItem(context,"6");
				
				break;
				
			case 6:
				SharedPreferencesHelper.setPushItem(context,"7");
			
				
				break;
				
			case 7:
				SharedPreferencesHelper.setPushItem(context,"8");
			
				
				break;
				
			case 8:
				SharedPreferencesHelper.setPushItem(context,"9");
				
				break;
				
			case 9:
				SharedPreferencesHelper.setPushItem(context,"10");
			
				
				break;

			};
			}
		});
		builder.show();
	}
	

	public void RajkootLogo(View v){
		finish();
	}
	public void Back(View v){
		finish();
	}
	
	
public void gotoOtherScreen(String tex){
		
		// Matching uses endsWith on the trimmed text, so " Classified Ads " still opens
		// ClassifiedAdsActivity. "Home" only finishes this screen, each other match finishes it
		// and then starts the target, and text that matches no branch does nothing.
		String classverify = tex.trim();
		if(classverify.endsWith("Home")){
			finish();
		}
		else if(classverify.endsWith("About Rajkotbook")){
			finish();
			Intent intent = new Intent(Shopping.this, AboutActivity.class);
            startActivity(intent);
			
		}
		else if(classverify.endsWith("All Categories")){
			finish();
			Intent intent = new Intent(Shopping.this, AllCategoriesActivity.class);
            startActivity(intent);
		}
		else if(classverify.endsWith("Students")){
			finish();
			Intent intent = new Intent(Shopping.this, StudentRegistrationActivity.class);
            startActivity(intent);
		}
		else if(classverify.endsWith("Marriage Corner")){
			finish();
			Intent intent = new Intent(Shopping.this, MarriagesCategoriesActivity.class);
            startActivity(intent);
		}
		else if(classverify.endsWith("Classified Ads")){
			finish();
			Intent intent = new Intent(Shopping.this, ClassifiedAdsActivity.class);
            startActivity(intent);
		}
		else if(classverify.endsWith("Places to Visit")){
			
			finish();
			Intent intent = new Intent(Shopping.this, PlacetoVisitActivity.class);
            startActivity(intent);
		}
		else if(classverify.endsWith("Important No.")){
			finish();
			Intent intent = new Intent(Shopping.this, ImportantNoActivity.class);
            startActivity(intent);
		}
	
	}


	/**
	 * Supplies the side menu rows from the list returned by AllSideManue.getAllSideManue() and
	 * turns row clicks into gotoOtherScreen calls.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue>{
		
		Context context;
		Vector<SideManue> sideMenuItems;
		
		MySideManueAdapter(Context context){
			// The adapter and sideMenuItems both read the list returned by AllSideManue.getAllSideManue().
			// Rows are indexed against sideMenuItems.
			super(context,R.layout.list_sidemanue,AllSideManue.getAllSideManue());
			this.context=context;
			sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", ""+sideMenuItems.size());
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			View v = convertView;
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Rows are recycled: a new row is inflated only when no convertView is given.
				v = inflater.inflate(R.layout.list_sidemanue, null);
			}

			// Positions past sideMenuItems's size return the row without binding text, icon or click
			// handler.
			if (position < sideMenuItems.size()) {

				 final SideManue sideManue = sideMenuItems.elementAt(position);
				
				 TextView manue_side_text = (TextView)v.findViewById(R.id.manue_side_text);
				 ImageView mane_side_icon  = (ImageView)v.findViewById(R.id.mane_side_icon);
				manue_side_text.setText(""+sideManue.getSidetext());
				String side = sideManue.getSideImage();
				// The image field holds a drawable resource id as text; text that is not numeric
				// makes parseInt throw NumberFormatException.
				int info = Integer.parseInt(side);
				mane_side_icon.setImageResource(info);
				
				
				v.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					
						hideView();
						// Reads the item again by the captured final position, so a recycled row
						// always navigates for the position it was last bound to.
						SideManue sideManue = sideMenuItems.elementAt(position);
						
						String tex=sideManue.getSidetext();
						gotoOtherScreen(tex);
						
						
					}
				});
		
			}
				
			return v;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back closes an open side menu first and only finishes the screen when the menu is
	    // already GONE; returning true consumes the key either way.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	
	    	if(sideMenuPanel.getVisibility() == View.GONE)
	    		finish();
	    	else
	    		hideView();
	    	
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}


public void About(View v){
	finish();
	Intent intent = new Intent(Shopping.this, AboutActivity.class);
    startActivity(intent);
}

/**
 * Fetches the banner list off the main thread and passes it to BannerListParser. bannersFetched is
 * set even when the request fails; the timer then starts, but each tick returns early while no
 * banner is loaded.
 */
private void banneList(final String banner_url_string){
	
	if (!SharedPreferencesHelper.isOnline(Shopping.this))
		AlertMessage.showMessage(Shopping.this, "Status", "No Internet Connection");

	Thread d = new Thread(new Runnable() {
		@Override
		public void run() {
			try{
				respones_results2 = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(banner_url_string));
				
				BannerListParser.connect(getApplicationContext(),respones_results2);

			} catch (Exception e) {
				e.printStackTrace();
			}
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					// Both flags are read and written only on the main thread, here and in
					// onResume and onPause, so their check-then-start cannot interleave.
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

private String respones_results2 = "";


// method to stop the timer
void stopTimer()
{
	// Cancels and clears both objects, so the next startTimer builds a fresh Timer and TimerTask.
	try{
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
	}catch(Exception e){}
}

// method to start the timer
void startTimer()
{
		try{
			bannerTimer = new Timer();
			bannerTask = new TimerTask()
			{
				@Override
				public void run()
				{
					// The timer fires on its own background thread, so all view work is posted to
					// the main thread.
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							
							int size = AllBannerList.getAllBannerList().size();
							
							// nothing to rotate while no banner is loaded
							if (size == 0)
							{
								return;
							}
							
							// Wraps the shared index when it has run past the end, including after
							// the banner list shrinks.
							if (countIndex >= size)
							{
								countIndex = 0;
							}
							
							
							final BannerListModel query = AllBannerList.getAllBannerList().elementAt(countIndex);
							
							// Spaces in the image URL are encoded before loading; for example, "ad
							// one.jpg" becomes "ad%20one.jpg".
							String imgUrl =query.getBanner_image().replaceAll(" ", "%20");
							
							imageLoader.DisplayImage(imgUrl,R.drawable.ad_image, shopping_ad_image);
							
							shopping_ad_image.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									
									String bannerLink =query.getBanner_link();
									String url = "http://"+bannerLink;
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									startActivity(i);
									
								}
							});
							
							// With 3 banners the ticks show indexes 0, 1 and 2; the index then
							// reaches 3 and is reset to 0 on the next tick.
							countIndex++;
							
							
						}
					});
				}
			};
			// schedule the timer, the TimerTask will run every 20 seconds
			bannerTimer.schedule(bannerTask, delay, period);
		}catch(Exception e){}
	
 }

	@Override
	protected void onResume() {
		//transition
		super.onResume();
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		// Passing 0 for both resources turns off the activity transition animation.
		overridePendingTransition(0, 0);
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();
		// Cleared before stopping, so a banner fetch that finishes while the screen is paused does
		// not start the timer.
		resumed = false;
		stopTimer();
		
	}

}
