/*
 * Builds a hotel listing screen that, on creation, fetches a banner feed and a hotel feed on
 * separate background threads, each handing control back to the UI thread when done. The hotel
 * fetch fills the main list and wires an autocomplete search that narrows the list to the first
 * hotel whose name matches the field's text exactly; both read shared static lists rather than
 * fields of this class. A slide-in side menu routes to other screens by the end of each item's
 * text, and the back key closes that menu before it closes the screen. Banner rotation runs on a
 * timer that starts only once both onResume and the banner fetch have happened, and stops in
 * onPause.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.adapter.HotelAdapter;
import com.cylevel.rajkootbook.adapter.HotelSearchAdapter;
import com.cylevel.rajkootbook.adapter.SearchHotelAdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllHotelList;
import com.cylevel.rajkootbook.holder.AllHotelListFilter;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.holder.CompanyVectorFilterable;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.CompanyListModel;
import com.cylevel.rajkootbook.model.HotelListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.HotelListParser;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class Hotels extends Activity {
	
	private BusyDialog busyNow;
	private Context context;
	CompanyListModel companyListModel = new CompanyListModel();
	private MySideManueAdapter mySideManueAdapter;
	LinearLayout sideMenuPanel;
	LinearLayout sideMenuOverlay;
	ListView sideMenuList;
	private String categoryIdString;
	private AutoCompleteTextView hotelsearch_edittext;
	SearchHotelAdapter searchHotelAdapter;
	HotelListModel hotelListModel;
	private TextView categories_area_title_text, categories_list_title_text;
	private ListView listView;
	ListView listView2;
	/**
	 * Holds the hotel feed URL at first, then is overwritten on the background thread with the
	 * response body.
	 */
	String respones_results; 
	private String respones_results2 = ""; 
	ImageView hotel_ad_image;
	/**
	 * Created together in startTimer and cleared together in stopTimer.
	 */
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	ImageLoader imageLoader;
	/**
	 * Milliseconds: the first banner shows after 1 second, then the banner changes every 20
	 * seconds.
	 */
	private final long period = 20000;
	private final int delay = 1000;
	private Animation animLeft,animRight;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hotel_layout);
		context = this;
		imageLoader = new ImageLoader(context);
		initUi2();
		initUi();
	}
	private void initUi()
	{
		respones_results =  "http://www.citydirectory.example/webservice/hotels.php";
		loadList(respones_results);
		// The loadList callback is posted to the UI thread, which is still running onCreate, so it
		// cannot run before this assignment; listView2 is therefore set when the callback uses it.
		listView2 = (ListView) findViewById(R.id.hotel_listview);

	}
	private void hotelSearch()
	{
		hotelsearch_edittext =(AutoCompleteTextView) findViewById(R.id.hotelsearch_edittext);
		// Runs only after a hotel fetch completes, so the search source is rebuilt from the hotel
		// list as it stands after parsing.
		CompanyVectorFilterable.removeHotelList();
		for (int i = 0; i < AllHotelList.allhotelList.size(); i++) {                                                         
			CompanyVectorFilterable.setHotelList(AllHotelList.allhotelList.elementAt(i));
		}  

		searchHotelAdapter = new SearchHotelAdapter(context);
		// Suggestions appear once one character has been typed.
		hotelsearch_edittext.setThreshold(1);
		hotelsearch_edittext.setAdapter(searchHotelAdapter);
		searchHotelAdapter.notifyDataSetChanged();

		hotelsearch_edittext.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1,
					int position, long arg3) {

				hotelListModel = (HotelListModel) parent.getItemAtPosition(position);

				AllHotelListFilter.removeAllHotelFilter();

				// Compares the field's current text, trimmed, exactly against each name; the break
				// keeps only the first hotel with that name, so the filtered list holds at most
				// one entry.
				for (int i = 0; i < AllHotelList.allhotelList.size(); i++) {
					if (AllHotelList.allhotelList.elementAt(i).getName().equals(hotelsearch_edittext.getText().toString().trim().toString())) {  
						AllHotelListFilter.setAllHotelFilter(AllHotelList.allhotelList.elementAt(i));

						break;
					}}

				// The field is cleared after filtering, and the list is switched to an adapter
				// that shows the filtered hotels instead of the full list.
				hotelsearch_edittext.setText("");
				HotelSearchAdapter adapterHotelSearchAdapter = new HotelSearchAdapter(context);
				listView2.setAdapter(adapterHotelSearchAdapter);
				adapterHotelSearchAdapter.notifyDataSetChanged();
			}
		});


	}

	private void initUi2(){
		hotel_ad_image = (ImageView) findViewById(R.id.hotel_ad_image);
		// The banner fetch is started before the hotel fetch, and the two run independently.
		banneList("http://www.citydirectory.example/webservice/m_banner.php");

		sideMenuPanel = (LinearLayout)findViewById(R.id.hotel_sidemanuew);
		sideMenuOverlay = (LinearLayout)findViewById(R.id.hotel_transparent);
		sideMenuList = (ListView) findViewById(R.id.hotel_side_listview);

		animLeft = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_right);
		// A tap on the transparent overlay closes the side panel.
		sideMenuOverlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideView();
			}
		});
		mySideManueAdapter = new MySideManueAdapter(context);
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();

	}

	private void loadList(final String url_string)
	{
		//If there is no internet connection just showing message 
		if (SharedPreferencesHelper.isOnline(this) != true) {
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}

		// Shown before the thread starts and dismissed in the UI callback below.
		this.busyNow = new BusyDialog(context,true);
		this.busyNow.show();
		//load data here, off the UI thread
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream is = HttpRequest.getInputStreamForGetRequest(url_string);
					respones_results = HttpRequest.GetText(is);

					HotelListParser.connect(getApplicationContext(), respones_results);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						//Cancel the busy dialog

						if (Hotels.this.busyNow != null)
							Hotels.this.busyNow.dismis();
						// Wired here rather than in onCreate because it copies the hotel list,
						// which is only ready after parsing.
						hotelSearch();
						HotelAdapter adapter = new HotelAdapter(context);
						listView2.setAdapter(adapter);
						adapter.notifyDataSetChanged();

					}
				});
			}
		});
		thread.start();
	}

	public void showView()
	{
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);
	}

	public  void hideView()
	{
		// Hiding has no animation; Sidemenu and onKeyDown test for GONE to decide whether the
		// panel is open.
		sideMenuPanel.setVisibility(View.GONE);
	}

	/**
	 * Shows the shared side-menu vector; clicks are routed through gotoOtherScreen by the item's
	 * text.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue>
	{
		Context context;
		Vector<SideManue> sideMenuItems;

		MySideManueAdapter(Context c)
		{
			super(c, R.layout.list_sidemanue, AllSideManue.getAllSideManue());
			context=c;
			sideMenuItems=AllSideManue.getAllSideManue();
			Log.w("temp size", ""+sideMenuItems.size());
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Reuses a recycled row when one is given, and inflates a new row otherwise.
			if (v == null) {
				v = inflater.inflate(R.layout.list_sidemanue, null);
			}
			// Rows beyond the vector's size are returned unfilled instead of throwing.
			if(position<sideMenuItems.size())
			{					
				final SideManue sideManue=sideMenuItems.elementAt(position);

				TextView manue_side_text=(TextView)v.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView)v.findViewById(R.id.mane_side_icon);
				manue_side_text.setText(""+sideManue.getSidetext());

				String side=sideManue.getSideImage();
				// The image field holds a drawable resource id as decimal text; a non-numeric
				// value makes parseInt throw NumberFormatException.
				int iconResId = Integer.parseInt(side); 
				mane_side_icon.setImageResource(iconResId);

				v.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						hideView();
						// The item is read again by position at click time, so it reflects the
						// vector's contents when the user taps.
						final SideManue sideManue=sideMenuItems.elementAt(position);
						String tex = sideManue.getSidetext();

						gotoOtherScreen(tex);
					}
				});
			}
			return v;

		}}

	public void Sidemenu(View view) {

		if(sideMenuPanel.getVisibility()==View.GONE)
		{
			showView();
		}
		else
		{
			hideView();
		}    	
	}

	public void RajkootLogo(View view) {
		finish();
	}

	public void Info(View view) {
		showNotifyChoice();
	}

	public void showNotifyChoice() {
		// The selected index maps to a stored value one higher; for example, "Bank" at index 5
		// stores "6".
		final CharSequence[] items = {"Hotel","Restaurant","Shopping","Hospital","Jewellers","Bank","Atm","School","Colleges","Travel Agent"};
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Notify?");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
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
				}

			}
		});
		builder.show();
	}
	public void Back(View view) {
		this.finish();
	}
	/**
	 * Matching is by suffix after trimming, and the first matching branch wins; text that matches
	 * no branch does nothing, leaving this screen open with the menu already hidden. Each match
	 * finishes this screen before starting the next, so this screen is not left behind it.
	 */
	public void gotoOtherScreen(String tex){
		String classverify =tex.trim();
		if (classverify.endsWith("Home"))
		{
			// Finishing alone returns to whatever screen started this one.
			finish();
		}
		else if (classverify.endsWith("About Rajkotbook")) {
			finish();
			Intent intent = new Intent(this,AboutActivity.class);
			startActivity(intent);
		}else if(classverify.endsWith("All Categories")){
			finish();
			Intent intent = new Intent(this,AllCategoriesActivity.class);
			startActivity(intent);

		}
		else if(classverify.endsWith("Students")){
			finish();
			Intent intent = new Intent(this,StudentRegistrationActivity.class);
			startActivity(intent);
		}else if(classverify.endsWith("Marriage Corner")){
			finish();
			Intent intent = new Intent(this,MarriagesCategoriesActivity.class);
			startActivity(intent);
		}else if(classverify.endsWith("Classified Ads")){
			finish();
			Intent intent = new Intent(this,ClassifiedAdsActivity.class);
			startActivity(intent);
		}else if(classverify.endsWith("Places to Visit")){
			finish();
			Intent intent = new Intent(this,PlacetoVisitActivity.class);
			startActivity(intent);
		}else if(classverify.endsWith("Important No.")){
			finish();
			Intent intent = new Intent(this,ImportantNoActivity.class);
			startActivity(intent);
		}
	}
	@Override

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed: it closes an open side menu, or finishes the screen if
		// the menu is hidden.
		boolean result= true;

		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if(sideMenuPanel.getVisibility()==View.GONE)
			{
				finish();
			}
			else
			{
				hideView();
			}

		}
		else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}


	/**
	 * Finishes first, so pressing back from the About screen does not return here.
	 */
	public void About(View view) {
		finish();
		Intent i = new Intent(this,
				AboutActivity.class);
		startActivity(i);
	}

	/**
	 * Unlike loadList, this fetch shows no busy dialog.
	 */
	private void banneList(final String banner_url_string){

		//If there is no internet connection just showing message 
		if (SharedPreferencesHelper.isOnline(this) != true) {
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream is = HttpRequest.getInputStreamForGetRequest(banner_url_string);
					respones_results2 = HttpRequest.GetText(is);

					BannerListParser.connect(getApplicationContext(), respones_results2);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// This flag and resumed are both changed only on the UI thread, so
						// whichever of this callback and onResume comes second is the one that
						// starts the timer.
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
	 * Static, so the rotation position is shared by all instances and carries over when the screen
	 * is reopened.
	 */
	private static int countIndex = 0;
	void stopTimer()
	{
		try {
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
		} catch (Exception e) {
		}
	}
	void startTimer()
	{
		try {
			// A fresh Timer is made on each start because a cancelled java.util.Timer cannot
			// schedule new tasks.
			bannerTimer = new Timer();
			bannerTask = new TimerTask() {
				public void run() {
					// TimerTask runs on the Timer's own thread, so the view work is posted to the
					// UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							int index = 0;
							int size = AllBannerList.getAllBannerList().size();
							// nothing to rotate when no banners were loaded
							if (size == 0)
								return;
							// Wraps to the first banner; with 3 banners, countIndex goes 0, 1, 2,
							// then 3 resets to 0. This also covers a list that has shrunk since
							// the last tick.
							if (countIndex >= size)
								countIndex = index;
							final BannerListModel query = AllBannerList.getAllBannerList()
									.elementAt(countIndex);

							// Spaces in the image URL are percent-encoded as %20 before loading.
							String imgUrl = query.getBanner_image().replaceAll(" ", "%20");
							imageLoader.DisplayImage(imgUrl, R.drawable.ad_image,
									hotel_ad_image);


							hotel_ad_image.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {

									String bannerLink = query.getBanner_link();
									String url="http://"+bannerLink;
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									startActivity(i); 
								}
							});

							countIndex = countIndex + 1;
						}
					});

				}
			};
			// First tick after delay, then every period.
			bannerTimer.schedule(bannerTask, delay, period);
		} catch (Exception e) {
		}

	}
	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		// Passing 0 for both animations disables the transition.
		overridePendingTransition(0, 0);
	}
	@Override
	public void onPause()
	{
		super.onPause();

		// bannersFetched stays true, so the next onResume restarts rotation from the countIndex
		// where it stopped.
		resumed = false;
		stopTimer();

	}
}
