/*
 * Shows petrol pumps grouped into an expandable list, a slide-in side menu and a rotating banner
 * ad at the bottom. onCreate calls initUi, which starts two background threads: one fetches and
 * parses banners, the other fetches and parses pumps. When the pump thread ends, the UI thread
 * runs prepareData, which turns the flat AllPetrolPumpList into one ParentPetrolPumpModel per
 * distinct id in AllParentPetrolPumpList, and then sets a new adapter on that static list. The
 * banner timer starts only when the activity is resumed and the banner fetch has ended, whichever
 * happens last, and onPause cancels it.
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
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.adapter.PetrolPumpListAdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllParentPetrolPumpList;
import com.cylevel.rajkootbook.holder.AllPetrolPumpList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.ParentPetrolPumpModel;
import com.cylevel.rajkootbook.model.PetrolPumpModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.PetrolPumpListParser;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class PetrolPumpActivity extends Activity {
	private LinearLayout sideMenuPanel,sideMenuOverlay;
	private ListView sideMenuList;
	private TextView about_us_description;
	private Animation animLeft,animRight;
	private MySideManueAdapter mySideManueAdapter;
	private Context mContext;
	
	private ExpandableListView petrolPumpListview;
	ImageView petrol_bottom_ad_image;
	private PetrolPumpListAdapter petrolPumpListAdapter;
	private BusyDialog busyNow;
	
	List<String> listheader; 
	  HashMap<String, List<String>> listchild;
	  private String respones_results = "";
	  
		
		ImageLoader imageLoader;
		private String respones_results2 = "";
		/**
		 * Read and advanced only inside the timer's UI-thread runnable, so ticks never update it
		 * at the same time.
		 */
		private static int countIndex =0;
		private Timer bannerTimer;
		// The banner timer runs only while the screen is shown and its banners are fetched.
		private boolean resumed, bannersFetched;
		private TimerTask bannerTask;
		/**
		 * Milliseconds between banner changes, so a new banner appears every 20 seconds.
		 */
		private final long period = 20000;
		/**
		 * Milliseconds before the first banner is shown after startTimer, so the first ad appears
		 * 1 second after the timer starts.
		 */
		private final int delay =1000;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	   // Android accepts window features only before content is set, so this call has to stay
	   // above setContentView.
	   requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_petrolpump);
		mContext = this;
		
		 // Created before initUi so that it exists before any banner tick can call DisplayImage.
		 imageLoader = new ImageLoader(mContext);
		initUi();
	}
	private void initUi() {
		 petrol_bottom_ad_image=(ImageView)findViewById(R.id.petrol_bottom_ad_image);
		 String banner_url_string ="http://www.directory.example/webservice/m_banner.php";
		 // The banner fetch runs on its own thread, alongside the pump fetch started below.
		 // Neither one waits for the other.
		 banneList(banner_url_string);
		   animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
		   animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
			
		   sideMenuPanel=(LinearLayout)findViewById(R.id.about_sidemenu);
			sideMenuOverlay=(LinearLayout)findViewById(R.id.about_transparent);
		   sideMenuList=(ListView)findViewById(R.id.about_side_listview);
		   // A tap on the transparent area beside the panel closes the menu.
		   sideMenuOverlay.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					hideView();
					
				}
			});
				
		   petrolPumpListview=(ExpandableListView)findViewById(R.id.cinemaListview);
			String url_string ="http://www.directory.example/webservice/petrol_pump.php";
			
			// Returns at once. The list adapter is set later, on the UI thread, after the fetch
			// and parse have run.
			petrolPumpLists(url_string);

		mySideManueAdapter=new MySideManueAdapter(mContext);
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();
		
	}
	public void showView() {
		sideMenuPanel.setVisibility(View.VISIBLE);
		// Only showing the panel is animated. hideView switches it to GONE with no animation.
		sideMenuPanel.startAnimation(animLeft);  
	}
	public void hideView(){
		sideMenuPanel.setVisibility(View.GONE);  
	}
	 /////////////////////////////////////////SIDE MANUE SHOW HIDE//////////////////////////////////////
 	public void Sidemenu(View v){
		 
	 	// The panel's visibility is the only menu state, so this check decides whether the tap
	 	// opens or closes it.
	 	if (sideMenuPanel.getVisibility() == View.GONE) {
	 		 
		       	showView();
		    } else {
		    	hideView();
		    }
	 }
 	public void Info(View v){
 		showNotifyChoice();
 	}
 	/**
 	 * Each of the ten choices stores its index plus one as a string. For example, picking "Bank"
 	 * (index 5) stores "6". Every index that the ten items can produce has its own case, so the
 	 * default branch does nothing.
 	 */
 	public void showNotifyChoice() {
 		final CharSequence[] items = { "Hotel", "Restaurant", "Shopping", "Hospital", "Jewellers", "Bank", "Atm", "School", "Colleges", "Travel Agent" };
 		
 		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this,R.style.AlertDialogCustom)); 
       
 		builder.setTitle("Which You want To Notify?");
         builder.setItems(items, new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int item) {
            	 switch (item) {
				case 0:
					SharedPreferencesHelper.setPushItem(mContext, "1");
					break;
				case 1:
					SharedPreferencesHelper.setPushItem(mContext, "2");
					break;
				case 2:
					SharedPreferencesHelper.setPushItem(mContext, "3");
					break;
				case 3:
					SharedPreferencesHelper.setPushItem(mContext, "4");
					break;
				case 4:
					SharedPreferencesHelper.setPushItem(mContext, "5");
					break;
				case 5:
					SharedPreferencesHelper.setPushItem(mContext, "6");
					break;
				case 6:
					SharedPreferencesHelper.setPushItem(mContext, "7");
					break;
				case 7:
					SharedPreferencesHelper.setPushItem(mContext, "8");
					break;
				case 8:
					SharedPreferencesHelper.setPushItem(mContext, "9");
					break;
				case 9:
					SharedPreferencesHelper.setPushItem(mContext, "10");
					break;

				default:
					break;
				}
               
         }
         });
            builder.show();
 	}
 	public void AboutUs(View v){
 	}
 	public void RajkootBook(View v){
 		finish();
	}
 	protected void onResume() {

	     super.onResume();
	     // Set before the check so that a banner fetch ending later also sees the screen as shown
	     // and starts the timer itself.
	     resumed = true;
	     if (bannersFetched) {
	     	startTimer();
	     }
	     // Zero for both resources turns off the enter and exit animation for this transition.
	     overridePendingTransition(0, 0);

	    }
 	public void RajkootLogo(View v){
 		finish();
 	}
 	  /////////////////////////////SIDE MENU ADAPTER/////////////////////////

	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		/**
		 * The same vector that is passed to the ArrayAdapter constructor, so the adapter's count
		 * and the rows built here come from one source.
		 */
		Vector<SideManue> sideMenuItems;
		Context context;

		MySideManueAdapter(Context context) {
			super(context, R.layout.list_sidemanue,
					AllSideManue.getAllSideManue());
			this.context = context;
			sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", ""+sideMenuItems.size());

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			View v = convertView;

			// A recycled row is reused and only a null convertView is inflated. The text, icon and
			// click listener below are reset for every position.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.list_sidemanue, null);
			}
			// If a position is beyond the vector, the row is returned as it is, with whatever
			// content it last had.
			if (position < sideMenuItems.size()) {
				final SideManue sideManue = sideMenuItems.elementAt(position);
				TextView manue_side_text=(TextView)v.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon=(ImageView)v.findViewById(R.id.mane_side_icon);
				
				
				manue_side_text.setText(""+ sideManue.getSidetext());
				String side=sideManue.getSideImage();
				// The image field holds a drawable resource id as decimal text. Text that is not a
				// number makes parseInt throw NumberFormatException.
				int info=Integer.parseInt(side);
				mane_side_icon.setImageResource(info);
				v.setOnClickListener(new View.OnClickListener() {
		              
					@Override
					public void onClick(View v) {
						hideView();
						// The item is looked up again when the row is clicked, so the click acts
						// on what is at this position at that moment.
						SideManue sideManue = sideMenuItems.elementAt(position);
						String tex=sideManue.getSidetext();
						gotoOtherScreen(tex);
						
					}
				});
			}
			return v;
		}
	}
	private void petrolPumpLists(final String url_string) {
	    	  // Being offline only shows a message. The busy dialog and the fetch below still run.
	    	  if(!SharedPreferencesHelper.isOnline(PetrolPumpActivity.this)) {
					
					AlertMessage.showMessage(PetrolPumpActivity.this, "Status",
							"No Internet Connection");
					
				}
	    	  
	    	  // Shown here on the UI thread and dismissed in the runOnUiThread block after the
	    	  // fetch, so it covers the whole download and parse.
	    	  busyNow=new BusyDialog(mContext, true);
	    	  busyNow.show();
	    	  
	          Thread d = new 
	          Thread(new Runnable() {
	      		
					@Override
					public void run() {
				     
						 
						      try {
								   
								 // A network or parse exception is only printed. Control still
								 // reaches runOnUiThread, so the dialog closes and the list is
								 // built from whatever the static lists hold.
								 respones_results= HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(url_string));
								 PetrolPumpListParser.connect(getApplicationContext(), respones_results);
								 
								
							        } catch (Exception e) {
										e.printStackTrace();
									}
								
						     // Views may only be touched on the UI thread, so dismissing the
						     // dialog and setting the adapter are posted here from the worker
						     // thread.
						     runOnUiThread(new Runnable(){

								@Override
								public void run() {
									
									if(busyNow!=null){
										busyNow.dismis();
									}
									 // Has to run before the adapter is built, because the adapter
									 // receives AllParentPetrolPumpList.allparentPetrolPumpList,
									 // which prepareData fills.
									 prepareData();
									 petrolPumpListAdapter =new PetrolPumpListAdapter(mContext,AllParentPetrolPumpList.allparentPetrolPumpList);
								      petrolPumpListview.setAdapter(petrolPumpListAdapter);
								      petrolPumpListAdapter.notifyDataSetChanged();
									 
								}});
						      
				      
				      
					}//end of run
			    	  
					});//end of thread
	          d.start();
	    	  
	      }
	 // Groups the pumps by id: one parent per distinct id, holding copies of all entries with that id
	 public void prepareData(){
	    	  AllPetrolPumpList.removeallPetrolPumpListParent();
	    	  // An empty flat list (no pumps fetched) builds no parents. Seeding the parent list with
	    	  // the first entry makes vpodcheck skip its id, so the loop adds only the first entry of
	    	  // every other distinct id. Example: ids A, B, A, C give parents A, B, C.
	    	  if (!AllPetrolPumpList.getallPetrolPumpList().isEmpty()) {
	    	  	PetrolPumpModel cinemaParentList=(PetrolPumpModel)AllPetrolPumpList.getallPetrolPumpList().elementAt(0);
	    	  	AllPetrolPumpList.setallPetrolPumpListParent(cinemaParentList);  
	    	  }
	  		int siseOfMainVector=AllPetrolPumpList.getallPetrolPumpList().size();
	  		for (int i = 0; i < siseOfMainVector; i++) {
	  		PetrolPumpModel cinemaList_check=(PetrolPumpModel)AllPetrolPumpList.getallPetrolPumpList().elementAt(i);
	  		  // vpodcheck returns true only for an id that is not yet among the parents, so each
	  		  // id keeps the first entry seen for it.
	  		  if (vpodcheck(cinemaList_check.getPetrol_pump_id())) {
	  			AllPetrolPumpList.setallPetrolPumpListParent(cinemaList_check);
	  			}
	  		}
	  		// Parents are rebuilt from scratch; the adapter in petrolPumpLists reads this static list
	  		// directly.
	  		AllParentPetrolPumpList.removeallparentPetrolPumpList();
	  		// For each parent, a ParentPetrolPumpModel copies the fields of that first entry and
	  		// takes, from checkChaild, an array of copies of every entry that has the same id.
	  		for (int i = 0; i <AllPetrolPumpList.getallPetrolPumpListParent().size(); i++) {
	  				
	  				PetrolPumpModel cinemaList_check=(PetrolPumpModel)AllPetrolPumpList.getallPetrolPumpListParent().elementAt(i);
	  				PetrolPumpModel[] cinemaList_check_chaid= checkChaild(cinemaList_check.getPetrol_pump_id());
	  				Log.w("chaid are",""+ cinemaList_check_chaid.length);
	  				ParentPetrolPumpModel cinemaListParent=new ParentPetrolPumpModel();
	  				
	  				
	  				cinemaListParent.setPetrol_pump_id(cinemaList_check.getPetrol_pump_id());
	  				cinemaListParent.setName(cinemaList_check.getName());
	  				cinemaListParent.setPetrol_image(cinemaList_check.getPetrol_image());
	  				cinemaListParent.setArea(cinemaList_check.getArea());
	  				cinemaListParent.setPetrol_pump_name(cinemaList_check.getPetrol_pump_name());
	  				cinemaListParent.setPetrolPumpModels(cinemaList_check_chaid);
	  				
	  				cinemaListParent.setAddress(cinemaList_check.getAddress());
	  				cinemaListParent.setContact_no(cinemaList_check.getContact_no());
	  				cinemaListParent.setPetrol(cinemaList_check.getPetrol());
	  				cinemaListParent.setDiesal(cinemaList_check.getDiesal());
	  				cinemaListParent.setCng(cinemaList_check.getCng());
	  				
	  				
	  				AllParentPetrolPumpList.setallparentPetrolPumpList(cinemaListParent);
	  			
	  		}
	  		
	  		// This loop only logs the child count of each parent and changes nothing.
	  		int sizeMainParent=AllParentPetrolPumpList.getallparentPetrolPumpList().size();
	  		Log.w("AllParentPetrolPumpList size",""+AllParentPetrolPumpList.getallparentPetrolPumpList().size());
	  		for (int n = 0; n <sizeMainParent; n++) {
	  			ParentPetrolPumpModel parentCinemaListrrrrr=(ParentPetrolPumpModel)AllParentPetrolPumpList.getallparentPetrolPumpList().elementAt(n);
	  			PetrolPumpModel[] 	childCinemaList=parentCinemaListrrrrr.getPetrolPumpModels();
	  			Log.w("eatch parent for chaild",""+childCinemaList.length);
	  		}
	      }
	 /**
	  * Uses two passes over the flat list: the first counts the matching ids to size the array
	  * exactly, the second fills it in list order. The match ignores case, so for ids "A", "b",
	  * "a" the call checkChaild("A") returns two copies, the first and the third entries.
	  */
	 public PetrolPumpModel[] checkChaild(String rowID) {
	  		int sizeEatchChaild=0;
	  		int indexChaild=0;
	  		int siseOfMainVector=AllPetrolPumpList.getallPetrolPumpList().size();
	  		Log.w("siseOfMainVector are",""+siseOfMainVector);
	  		for (int i = 0; i < siseOfMainVector; i++) {
	  			PetrolPumpModel cinemaList_check=(PetrolPumpModel)AllPetrolPumpList.getallPetrolPumpList().elementAt(i);
	  			if(cinemaList_check.getPetrol_pump_id().equalsIgnoreCase(rowID)){
	  				sizeEatchChaild++;
	  			}
	  		}
	  		PetrolPumpModel[] childCinemaList=	new PetrolPumpModel[sizeEatchChaild];
	  		for (int i = 0; i < siseOfMainVector; i++) {
	  			PetrolPumpModel cinemaList_check=(PetrolPumpModel)AllPetrolPumpList.getallPetrolPumpList().elementAt(i);
	  			if(cinemaList_check.getPetrol_pump_id().equalsIgnoreCase(rowID)){
	  				Log.w("cinemaList_check",""+ cinemaList_check.getPetrol_pump_name());
	  				// Each child is a new model with its fields copied one by one. Fields not
	  				// copied here are not set on the child.
	  				PetrolPumpModel childCinemaList_ob=new PetrolPumpModel();
	  				childCinemaList_ob.setPetrol_pump_id(cinemaList_check.getPetrol_pump_id());
					childCinemaList_ob.setName(cinemaList_check.getName());
					childCinemaList_ob.setPetrol_image(cinemaList_check.getPetrol_image());
					childCinemaList_ob.setArea(cinemaList_check.getArea());
					childCinemaList_ob.setPetrol_pump_name(cinemaList_check.getPetrol_pump_name());
					childCinemaList_ob.setAddress(cinemaList_check.getAddress());
					childCinemaList_ob.setContact_no(cinemaList_check.getContact_no());
					childCinemaList_ob.setPetrol(cinemaList_check.getPetrol());
					childCinemaList_ob.setDiesal(cinemaList_check.getDiesal());
					childCinemaList_ob.setCng(cinemaList_check.getCng());
	  				
	  				
	  				childCinemaList[indexChaild]=childCinemaList_ob;
	  				indexChaild++;
	  			}
	  		}
	  		
	  		return childCinemaList;
	  	}
	 /**
	  * Returns true when no parent so far has this id, comparing without case. It scans the whole
	  * parent list on every call, so grouping n entries takes on the order of n squared
	  * comparisons.
	  */
	 public boolean vpodcheck(String ud) {
	  		boolean flaf=true;
	  		for (int j = 0; j < AllPetrolPumpList.getallPetrolPumpListParent().size(); j++) {
	  			PetrolPumpModel cinemaList_added=(PetrolPumpModel)AllPetrolPumpList.getallPetrolPumpListParent().elementAt(j);
	  			if (cinemaList_added.getPetrol_pump_id().toString().equalsIgnoreCase(ud)) {
	  				flaf=false;
	  				break;
	  			}
	  		}
	  		return flaf;
	  	}
	 /**
	  * The row text is trimmed and matched by its ending, in the order below. Text that matches
	  * none of the endings does nothing and the screen stays open.
	  */
	 public void gotoOtherScreen(String tex) {
			
			String classverify = tex.trim();
			
			if(classverify.endsWith("Home")){
				finish();
			}else if(classverify.endsWith("About Rajkotbook")){
				// finish only marks this activity to close, so the intent on the next line still
				// starts normally. This screen is then not left on the back stack.
				finish();
				Intent intent = new Intent(PetrolPumpActivity.this, AboutActivity.class);
				startActivity(intent);
				
			}else if(classverify.endsWith("All Categories")){
				finish();
				Intent intent = new Intent(PetrolPumpActivity.this, AllCategoriesActivity.class);
				startActivity(intent);
			}else if(classverify.endsWith("Students")){
				finish();
				Intent intent = new Intent(PetrolPumpActivity.this, StudentRegistrationActivity.class);
				startActivity(intent);
			}else if(classverify.endsWith("Marriage Corner")){
				finish();
				Intent intent = new Intent(PetrolPumpActivity.this, MarriagesCategoriesActivity.class);
				startActivity(intent);
			}else if(classverify.endsWith("Classified Ads")){
				finish();
				Intent intent = new Intent(PetrolPumpActivity.this, ClassifiedAdsActivity.class);
				startActivity(intent);
				
			}else if(classverify.endsWith("Places to Visit")){
				finish();
				Intent intent = new Intent(PetrolPumpActivity.this, PlacetoVisitActivity.class);
				startActivity(intent);
				
			}else if(classverify.endsWith("Important No.")){
				finish();
				Intent intent = new Intent(PetrolPumpActivity.this, ImportantNoActivity.class);
				startActivity(intent);
				
			}
					
			
		}
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		    if(keyCode==KeyEvent.KEYCODE_BACK) {
		    	// Back closes an open side menu first. When the menu is already closed, back
		    	// closes this screen. Either way the key is consumed by returning true.
		    	if (sideMenuPanel.getVisibility() == View.GONE) {
		    	finish();
		    	}else{
		    		hideView();
		    	}
		        return true;
		    }
		    return super.onKeyDown(keyCode, event);
		}
	 
	 private void banneList(final String banner_url_string) {
	    	  
	    	  // As with the pump fetch, being offline only shows a message and the banner thread
	    	  // still starts.
	    	  if(!SharedPreferencesHelper.isOnline(PetrolPumpActivity.this)) {
					
					AlertMessage.showMessage(PetrolPumpActivity.this, "Status",
							"No Internet Connection");
					
				}
	    	  
	    	  
	          Thread d = new 
	          Thread(new Runnable() {
	      		
					@Override
					public void run() {
				     
						 
						      try {
								   
								 // Written on the worker thread. Only the parse on the next line
								 // reads it.
								 respones_results2= HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(banner_url_string));
								 BannerListParser.connect(getApplicationContext(), respones_results2);
								 
								
							        } catch (Exception e) {
										e.printStackTrace();
									}
								
						     runOnUiThread(new Runnable(){

								@Override
								public void run() {
									// Set even when the fetch or parse threw. The timer then still
									// runs, and each tick returns early while the banner list is
									// empty.
									bannersFetched = true;
									if (resumed) {
										startTimer();
									}
									
									
								}});
						      
				      
				      
					}//end of run
			    	  
					});//end of thread
	          d.start();
	    	  
	      }
	 /**
	  * Cancels and clears both the timer and its task. A cancelled java.util.Timer cannot take new
	  * tasks, so startTimer has to build a new one.
	  */
	 void stopTimer() {
			try {
				if (bannerTimer != null) {
					bannerTimer.cancel();
					bannerTimer = null;
				}
				if (bannerTask != null) {
					bannerTask.cancel();
					bannerTask = null;
				}
			} catch (Exception e) {
			}
			

		}
	   
	    void startTimer() {
	    	 try {
				   // A new Timer and task are made on every call, because stopTimer cancels the
				   // old ones and sets them to null.
				   bannerTimer = new Timer();
			        bannerTask = new TimerTask() {
			            @Override
			            public void run() {
			            	 // TimerTask runs on the timer's own background thread, so the image
			            	 // and click-listener updates are posted to the UI thread.
			            	 runOnUiThread(new Runnable(){
									  
									  @Override
									public void run() {
								
									         int size= AllBannerList.getAllBannerList().size();
									         // nothing to rotate when no banners were loaded
									         if(size==0){
									        	 return;
									         }
									         
									         // countIndex is static, so the rotation position
									         // survives across instances of this screen. It wraps
									         // to 0 once it reaches the banner count. Example: 3
									         // banners show 0, 1, 2, 0, 1.
									         if(countIndex>=size){
									        	 countIndex=0;
									         }
									         // The tick reads the static AllBannerList each time,
									         // so banners parsed after the timer started are
									         // picked up on the next tick.
									         final BannerListModel query=AllBannerList.getAllBannerList().elementAt(countIndex);
								    		 
									         // Spaces in the image address are percent-encoded
									         // before loading. Other characters are passed through
									         // unchanged.
									         String imgUrl = query.getBanner_image().replaceAll(" ", "%20");
										    	 	// R.drawable.ad_image is passed as the image to use
										    	 	// while the banner loads or when it cannot be shown.
										    	 	imageLoader.DisplayImage(imgUrl, R.drawable.ad_image,petrol_bottom_ad_image);
										    	 	
										    	 	// The listener is replaced on every tick and keeps
										    	 	// the banner just displayed. For example, after the
										    	 	// tick that shows banner 2, a tap opens banner 2's
										    	 	// link.
										    	 	petrol_bottom_ad_image.setOnClickListener(new View.OnClickListener() {
															
															@Override
															public void onClick(View v) {
																String bannerLink=query.getBanner_link();
												    	 		String url = "http://" + bannerLink;
												    	 		Intent i = new Intent(Intent.ACTION_VIEW);
												    	 		i.setData(Uri.parse(url));
												    	 	startActivity(i);
																
															}
														});
								    		
								    		
								    		
								    		// The index moves on after each display. When it goes
								    		// past the end, the check at the top of the next tick
								    		// wraps it to 0.
								    		countIndex=countIndex+1;
								    		
								    		
								    	}	
								       
								    });
								   
								}
			        };
			        // first run after delay ms, then every period ms
			        bannerTimer.schedule(bannerTask, delay, period);
			   

			} catch (Exception e21) {
			}
			
			
	}
	    @Override
		  public void onPause() {
		    super.onPause();
		   
		    // The timer is cancelled on pause; onResume creates a new one once the banner fetch
		    // started from initUi has ended.
		    resumed = false;
		    // Cancelling here stops ticks from updating the banner view while the screen is not
		    // shown. onResume starts a new timer only if bannersFetched is true.
		    stopTimer();
		   
		  }
	
}//end of main
