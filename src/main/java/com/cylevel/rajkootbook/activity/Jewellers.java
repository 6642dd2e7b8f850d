/*
 * Shows a list of city listings of one kind, chosen by the "type" intent extra, along with a
 * category spinner, a rotating banner and a slide-in side menu. loadList downloads the listing on
 * a background thread and hands the text to the parser picked by type. Back on the UI thread, it
 * fills the spinner from AllJewellerlList's categories and shows the first category through
 * CheckToAdapter, which rebuilds AllJewellersListFilter before setting a new JewellersAdapter.
 * banneList fetches banners the same way, and startTimer then cycles AllBannerList images while
 * the screen is resumed. Side-menu taps and the Info dialog either open other screens or store a
 * notification choice.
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
import com.cylevel.rajkootbook.adapter.JewellersAdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllJewellerlList;
import com.cylevel.rajkootbook.holder.AllJewellersListFilter;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.JewellersCatagoryListModel;
import com.cylevel.rajkootbook.model.JewellersListModel;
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

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class Jewellers extends Activity {
	private ListView listView;
	private TextView tileName_text;
	/**
	 * Raw text of the last list download, written on the worker thread in loadList before it is
	 * parsed.
	 */
	private String respones_results="";
	private String tileName="";
	private final String[] CityName={"City Or Town","Dhaka","Khulna","Chitagon","Borisal"}; 
	/**
	 * Raw text of the last banner download, written on the worker thread in banneList.
	 */
	private String respones_results2="";

	private TimerTask bannerTask;
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	/**
	 * Banner rotation interval in milliseconds: 20 * 1000 = 20000, so each image stays for 20
	 * seconds.
	 */
	private final long period = 20 * 1000;
	/**
	 * Milliseconds before the first banner is shown after startTimer.
	 */
	private final int delay=1000;
	/**
	 * Spinner labels built by checkAdapter: "All" followed by each category name in list order.
	 */
	String[] arrayList;
	
	ImageView resturent_ad_image;
	private Animation animRight;
	private Animation animLeft;
	View pview;
	PopupWindow popupWindow;
	JewellersAdapter adapter;
	Spinner res_spinner;
	private ArrayAdapter<String> spinerAdapter;
	LinearLayout sideMenuPanel;
	LinearLayout sideMenuOverlay;
	ListView sideMenuList;
	private MySideManueAdapter mySideManueAdapter;
	/**
	 * Index of the next banner to show. Because it is static, every instance of this activity
	 * shares it and it survives recreation, so rotation resumes where the last screen stopped.
	 * startTimer wraps it to 0 when it reaches the banner count.
	 */
	private static int countIndex=0; 
	ImageLoader imageLoader;
	Context context;
	/**
	 * Progress dialog for the list download. loadList shows it, and it is dismissed on the UI
	 * thread once parsing ends or fails.
	 */
	BusyDialog busyNow;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.resturent_layout);
		context=this;
		imageLoader=new ImageLoader(context);
		// The "type" extra selects which listing loads. It must be present, since a null here
		// makes equalsIgnoreCase in initUi throw NullPointerException.
		tileName=getIntent().getStringExtra("type");
		AppSideConstant.setVectoreData();
		// initUi2 starts the banner fetch and binds the spinner and side-menu views before initUi
		// starts the list fetch, whose callback fills that spinner.
		initUi2(); 
		initUi();
	}	
	
	
	/**
	 * A type that matches no branch leaves the title blank and starts no download.
	 */
	private void initUi() {
		listView=(ListView)findViewById(R.id.restaurant_listview);
		tileName_text=(TextView)findViewById(R.id.tileName_text);
		// The type passed on must match a branch in loadList, which picks the parser. The
		// displayed title may differ, as with Shopping and TravelAgent.
		if(tileName.equalsIgnoreCase("Resturent")){
			String url="http://www.cityguide.example/webservice/restaurant.php";
			String type="Resturent";
			tileName_text.setText(type);
			loadList(url,type);
		}
		else if(tileName.equalsIgnoreCase("Hospitals")){
			String url="http://www.cityguide.example/webservice/hospitals.php";
			String type="Hospitals";
			tileName_text.setText(type);
			loadList(url,type);
		}
		else if(tileName.equalsIgnoreCase("Shopping")){
			String url="http://www.cityguide.example/webservice/shoppingcenter.php";
			// Only the label differs here; type stays "Shopping" so loadList chooses
			// ShoppingCenterListParser.
			String titleString="Shopping Center";
			String type="Shopping";
			tileName_text.setText(titleString);
			loadList(url,type);
		}
		else if(tileName.equalsIgnoreCase("Hotels")){
			String url="http://www.cityguide.example/webservice/hotels.php";
			String type="Hotels";
			tileName_text.setText(type);
			loadList(url,type);
		}
		else if(tileName.equalsIgnoreCase("Jewellers")){
			String url="http://www.cityguide.example/webservice/jewellers.php";
			String type="Jewellers";
			tileName_text.setText(type);
			loadList(url,type);
		}
		else if(tileName.equalsIgnoreCase("Schools")){
			String url="http://www.cityguide.example/webservice/school.php";
			String type="Schools";
			tileName_text.setText(type);
			loadList(url,type);
		}
		else if(tileName.equalsIgnoreCase("Colleges")){
			String url="http://www.cityguide.example/webservice/colleges.php";
			String type="Colleges";
			tileName_text.setText(type);
			loadList(url,type);
		}
		else if(tileName.equalsIgnoreCase("TravelAgent")){
			String url="http://www.cityguide.example/webservice/travel_agent.php";
			String titleString="Travel Agents";
			String type="TravelAgent";
			tileName_text.setText(titleString);
			loadList(url,type);
		}
	}

	private void initUi2() {
		resturent_ad_image=(ImageView)findViewById(R.id.resturent_ad_image);
		// The banner download starts here, but its result only starts rotation once onResume has
		// also run.
		String banner_url="http://www.cityguide.example/webservice/m_banner.php";
		banneList(banner_url);
		res_spinner=(Spinner)findViewById(R.id.res_spinner);
		sideMenuPanel=(LinearLayout)findViewById(R.id.Resturent_sidemanuew);
		sideMenuOverlay=(LinearLayout)findViewById(R.id.Resturent_transparent);
		sideMenuList=(ListView)findViewById(R.id.Resturent_side_listview);
		animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right ); 
		// A tap on the overlay beside the panel closes the menu.
		sideMenuOverlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideView();
			}
		});
		// Side-menu rows come from the vector returned by AllSideManue.getAllSideManue().
		mySideManueAdapter=new MySideManueAdapter(context);
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();
	}
	/**
	 * Each item's category is a comma-separated list of ids, and the item is kept if any piece
	 * equals selected_id ignoring case. For example, "3,7" matches "7". Pieces are trimmed, so
	 * in "3, 7" the piece " 7" matches "7". The filter is cleared first so one selection
	 * never adds to the last; an item listing the same id twice, as "7,7", is added twice.
	 */
	private void CheckToAdapter(String selected_id) {
		Log.w("selected_id", ""+selected_id);
		AllJewellersListFilter.removeAllJewellerFilter();
		for(int ind=0; ind<AllJewellerlList.alljewellerList.size();ind++){
			JewellersListModel query = AllJewellerlList.getJewellerList(ind);
			String category_str=""+query.getCategory().toString().trim();
			String[] filenameArray = category_str.split(",");
			try{
				for (int file = 0; file < filenameArray.length; file++) {
					String  id_ci=filenameArray[file];
					if(selected_id.equalsIgnoreCase(id_ci.trim())){
						AllJewellersListFilter.setAllJewellerFilter(query);
					}
				}
			}
			catch(Exception e){
				
			}
		}
		// A new adapter is set after each rebuild of the filter, replacing whatever the list
		// showed before.
		JewellersAdapter  jewellersAdapter = new JewellersAdapter(context);
		listView.setAdapter(jewellersAdapter);
		jewellersAdapter.notifyDataSetChanged();
	}

	/**
	 * Opens the side panel with the slide_left animation; hideView closes it with no animation.
	 */
	public void showView() {
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);
	}
	
	public void hideView() {
		sideMenuPanel.setVisibility(View.GONE);	
	}
	
	/**
	 * Toggles the side panel: GONE opens it, and any other visibility closes it. The View argument
	 * is not read.
	 */
	public void Sidemenu(View v){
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
	 * Finishing returns to whatever activity lies beneath this one.
	 */
	public void RajkootLogo(View v){
		finish();
	}
	
	/**
	 * This screen finishes before About opens, so leaving About does not come back here.
	 */
	public void About(View v){
		finish();
		Intent intent=new Intent(this,AboutActivity.class);
		startActivity(intent);
	}
	public void Info(View v){
		showNotifyChoice();
	}	
	
	/**
	 * Each row stores its position plus one as the push item. For example, "Jewellers" at index 4
	 * stores "5" and "Travel Agent" at index 9 stores "10". Dismissing without a choice stores
	 * nothing.
	 */
	public void showNotifyChoice() {
		final CharSequence[] items = { "Hotel","Restaurant","Shopping","Hospital","Jewellers","Bank","Atm","School","Colleges","Travel Agent"};
		AlertDialog.Builder builder = new AlertDialog.Builder(
				new ContextThemeWrapper(this, R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Notify?");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				switch (item) {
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
	
	/**
	 * Lists side-menu entries. Each row shows the entry's text and an icon whose resource id is
	 * held as a decimal string.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue>{
		Context context;
		Vector<SideManue> sideMenuItems;
		MySideManueAdapter(Context context){
			super(context,R.layout.list_sidemanue, AllSideManue.getAllSideManue());
			this.context=context;
			// Holds the same vector passed to the superclass, so getView and the click handler
			// read the entries that back the list.
			sideMenuItems=AllSideManue.getAllSideManue();
			Log.w("temp size", ""+sideMenuItems.size());
		}	
		@Override	
		public View getView(final int position, View convertView, ViewGroup parent) {

			View v=convertView;
			// Rows are recycled, so a row is inflated only when convertView is null.
			if(v==null)
			{
				LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v=inflater.inflate(R.layout.list_sidemanue,null);
			}
			// Positions past sideMenuItems's size return the row without text, icon or click handler.
			if(position<sideMenuItems.size()){
				SideManue sideManue = sideMenuItems.elementAt(position);
				TextView manue_side_text=(TextView)v.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon=(ImageView)v.findViewById(R.id.mane_side_icon);
				manue_side_text.setText(""+sideManue.getSidetext());
				String side=sideManue.getSideImage();
				// getSideImage must be a decimal integer resource id; any other text makes
				// Integer.parseInt throw NumberFormatException.
				int info=Integer.parseInt(side);
				mane_side_icon.setImageResource(info);
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideView();
						// The entry is looked up again at click time by its position, which is
						// final so the listener can capture it.
						SideManue sideManue = sideMenuItems.elementAt(position);
						String tex=sideManue.getSidetext();
						gotoOtherScreen(tex);
					}
				});
			}
			return v;
		}
	}
	/**
	 * Routes by how the trimmed label ends, so "  Home" and "Go Home" both just finish this
	 * screen. Every other route finishes this screen before starting its target, and text matching
	 * no branch does nothing.
	 */
	public void gotoOtherScreen(String tex){
		String classverify=tex.trim();
		if(classverify.endsWith("Home")){
			finish();
		}
		else if(classverify.endsWith("About Rajkotbook")){
			finish();
			Intent intent=new Intent(this,AboutActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("All Categories")){
			finish();
			Intent intent=new Intent(this,AllCategoriesActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("Students")){
			finish();
			Intent intent=new Intent(this,StudentRegistrationActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("Marriage Corner")){
			finish();
			Intent intent=new Intent(this,MarriagesCategoriesActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("Classified Ads")){
			finish();
			Intent intent=new Intent(this,ClassifiedAdsActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("Places to Visit")){
			finish();
			Intent intent=new Intent(this,PlacetoVisitActivity.class);
			startActivity(intent);
		}
		else if(classverify.endsWith("Important No.")){
			finish();
			Intent intent=new Intent(this,ImportantNoActivity.class);
			startActivity(intent);
		}
	}
	private void loadList(final String url_string,final String type) {
		// When offline, this only shows a message; the busy dialog and the download still run.
		if (!SharedPreferencesHelper.isOnline(this)) {
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		busyNow=new BusyDialog(context, true);
		busyNow.show();
		Thread d=new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream inputStream = null;
					inputStream = HttpRequest.getInputStreamForGetRequest(url_string);
					respones_results=HttpRequest.GetText(inputStream);
					// The parser is chosen by the type that initUi passed, and each one gets the
					// application context and the raw text.
					if(type.equalsIgnoreCase("Resturent")){
					   ResturentListParser.connect(getApplicationContext(), respones_results);
					}
					else if(type.equalsIgnoreCase("Hospitals")){
						HospitalListParser.connect(getApplicationContext(), respones_results);
					}
					else if(type.equalsIgnoreCase("Shopping")){
						ShoppingCenterListParser.connect(getApplicationContext(), respones_results);
					}
					else if(type.equalsIgnoreCase("Hotels")){
						HotelListParser.connect(getApplicationContext(), respones_results);
					}
					else if(type.equalsIgnoreCase("Jewellers")){
					   JewellerListParser.connect(getApplicationContext(), respones_results);
					}
					else if(type.equalsIgnoreCase("Schools")){
					   SchoolListParser.connect(getApplicationContext(), respones_results);
					}
					else if(type.equalsIgnoreCase("Colleges")){
					   CollegeListParser.connect(getApplicationContext(), respones_results);
					}
					else if(type.equalsIgnoreCase("TravelAgent")){
					   TravelListParser.connect(getApplicationContext(), respones_results);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					public void run() {
						if (busyNow!=null) {
							busyNow.dismis();
						}
						try {
							 checkAdapter();
							 // After the spinner is built, the list opens on the first category's
							 // id. With no categories, elementAt(0) throws
							 // ArrayIndexOutOfBoundsException, which the empty catch swallows.
							 JewellersCatagoryListModel cc=AllJewellerlList.getAllJewellerCatagoryList().elementAt(0);
							 CheckToAdapter(cc.getCid());
						} catch (Exception e) {
						}
					}
				});
			}
		});
		d.start();
	}
	public void checkAdapter(){
		// One extra slot holds the leading "All" label. For example, categories Gold and Silver
		// give size 3 and the labels All, Gold, Silver.
		int size=AllJewellerlList.alljewellercatagoryList.size()+1;
		arrayList = new String[size];
		arrayList[0]="All";
		for (int index = 0; index < AllJewellerlList.alljewellercatagoryList.size(); index++) {
			JewellersCatagoryListModel cc=AllJewellerlList.alljewellercatagoryList.elementAt(index);
			String res_title=cc.getCat_name();
			arrayList[index+1] = res_title;
		}
		spinerAdapter = new ArrayAdapter<String>(context,R.layout.spinner_item, arrayList);
		spinerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		res_spinner.setAdapter(spinerAdapter);
		// The listener maps the chosen label back to a category.
		res_spinner.setOnItemSelectedListener(new CategorySelectedListener());
	}
	
	/**
	 * Applies the spinner choice. "All" copies every item into the filter in list order. Any other
	 * label is matched against category names, trimmed and ignoring case, and CheckToAdapter runs
	 * with that category's id. If two categories share a name, it runs for each, and the last one
	 * wins because CheckToAdapter clears the filter first. A category actually named All is
	 * treated as the All choice.
	 */
	public class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
			spinner_item = String.valueOf(res_spinner.getSelectedItem());
			if(spinner_item.toString().trim().equalsIgnoreCase("All")){
				AllJewellersListFilter.removeAllJewellerFilter();
				for(int index=0;index<AllJewellerlList.alljewellerList.size();index++){
					JewellersListModel query=AllJewellerlList.getAlljewellerList().elementAt(index);
					AllJewellersListFilter.setAllJewellerFilter(query);
				}
				adapter = new JewellersAdapter (context);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
			else{
				for(int index=0;index<AllJewellerlList.alljewellercatagoryList.size();index++){
					JewellersCatagoryListModel cc=AllJewellerlList.alljewellercatagoryList.elementAt(index);
					String name=cc.getCat_name().toString().trim();
					if(name.equalsIgnoreCase(spinner_item)){
						String name_id=cc.getCid().toString().trim();
						CheckToAdapter(name_id);
					}
				}
			}
		} 
		public void onNothingSelected(AdapterView<?> arg0) {
		}		
	}
	/**
	 * Label of the last spinner choice, set in onItemSelected.
	 */
	String spinner_item="";
	

	/**
	 * When offline, this only shows a message; the fetch still runs.
	 */
	private void banneList(final String banner_url_string) {
		if (!SharedPreferencesHelper.isOnline(this)) {
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		Thread d=new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream inputStream = null;
					inputStream = HttpRequest.getInputStreamForGetRequest(banner_url_string);
					respones_results2=HttpRequest.GetText(inputStream);
					BannerListParser.connect(getApplicationContext(), respones_results2);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// bannersFetched is set even when the download or parse fails. Rotation still
				// starts and each tick simply returns while there are no banners.
				runOnUiThread(new Runnable() {
					public void run() {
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
	 * Cancels and clears both the timer and its task. A cancelled java.util.Timer cannot schedule
	 * again, so clearing them makes startTimer build fresh ones.
	 */
	void stopTimer() {
		try {
			// stop timer
			if (bannerTimer != null) {
				bannerTimer.cancel();
				bannerTimer = null;
			}
			// stop timer task
			if (bannerTask != null) {
				bannerTask.cancel();
				bannerTask = null;
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Runs only when resumed and bannersFetched are both true. Each call creates a new Timer,
	 * relying on onPause having stopped the previous one.
	 */
	void startTimer() {
		try {
			bannerTimer = new Timer();
			// rotates the banner image periodically
			bannerTask = new TimerTask() {
				@Override
				public void run() {
					// Each tick runs on the UI thread because it touches the ImageView.
					runOnUiThread(new Runnable() {	
						@Override
						public void run() {
							int size=AllBannerList.getAllBannerList().size();
							if (size == 0) {
								return;
							}
							// Wraps the index, which also covers a banner list that shrank. With 3
							// banners it shows 0, 1, 2, then resets 3 to 0.
							if (countIndex >= size) {
								countIndex = 0;
							}
							final BannerListModel query=AllBannerList.getAllBannerList().elementAt(countIndex);
							String bannerImage=query.getBanner_image();
							// Spaces are encoded as %20 before loading; other characters are
							// passed as they are.
							String imgUrl = bannerImage.replaceAll(" ", "%20");
							imageLoader.DisplayImage(imgUrl,R.drawable.ad_image,resturent_ad_image);
							resturent_ad_image.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String bannerLink=query.getBanner_link();
									String url = "http://"+bannerLink;
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									startActivity(i);
								}
							});
							countIndex=countIndex + 1;
						}
					});
				}
			};
			// The first tick comes after delay (1000 ms), then one every period (20000 ms).
			bannerTimer.schedule(bannerTask, delay, period);
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Whichever comes later, this resume or the end of the banner fetch, starts the timer.
		// Both flags are set on the UI thread, so each sees the other's value.
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		// Passing 0, 0 turns off the window transition animation.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
		// Stops rotation while the screen is hidden; onResume restarts it with a new Timer.
		stopTimer();
	}
}
