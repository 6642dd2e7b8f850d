/*
 * Shows cinemas in an expandable list grouped by cinema, with a slide-in side menu and a rotating
 * banner ad at the bottom. On creation two background threads start: one fetches banners, and one
 * fetches cinema rows and hands the response to CinemaListParser. Back on the UI thread,
 * prepareData regroups the flat rows held in AllCinemaVector into ParentCinemaList entries, each
 * carrying its ChildCinemaList rows, and these feed CinemaListAdapter. The banner timer runs only
 * after the banner fetch has finished and while the activity is resumed; the fetch callback,
 * onResume and onPause coordinate this through two flags. Side menu rows navigate by matching
 * their text, and the back key closes an open menu before it closes the screen.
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
import com.cylevel.rajkootbook.adapter.CinemaListAdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllCinemaVector;
import com.cylevel.rajkootbook.holder.AllParentCinemaList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.ChildCinemaList;
import com.cylevel.rajkootbook.model.CinemaList;
import com.cylevel.rajkootbook.model.ParentCinemaList;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.CinemaListParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class CinemaActivity extends Activity {
	private ListView sideMenuList;

	private LinearLayout sideMenuOverlay, sideMenuPanel;

	/**
	 * Set to this activity in onCreate before initUi runs, because the adapters, dialogs and
	 * preference calls below all use it.
	 */
	private Context mContext;
	private Animation animLeft, animRight;
	private TextView about_us_description;
	
	private MySideManueAdapter mySideManueAdapter;
	private BusyDialog busyNow;	
	/**
	 * Raw cinema response, written by the worker thread in cinemaLists and then passed to
	 * CinemaListParser.
	 */
	private String respones_results = "";
	/**
	 * Raw banner response, written by the worker thread in banneList.
	 */
	private String   respones_results2= "";
	private CinemaListAdapter  cinemaListAdapter;

	private ExpandableListView cinemaListview;
	
	List<String> listheader;
	HashMap<String, List<String>> listchild;
	
	
	//AdImage
	ImageView about_bottom_ad_image;	
	/**
	 * bannerTimer and bannerTask are created together in startTimer and cleared together in
	 * stopTimer, so a null timer means no rotation is running.
	 */
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * Milliseconds between banner changes, so each banner stays up for 20 seconds.
	 */
	private final long period = 20000;
	/**
	 * Milliseconds before the first banner is shown after startTimer.
	 */
	private final int delay = 1000;
	/**
	 * Index of the next banner to show. It is static, so it is shared by every instance of this
	 * activity and survives the screen being closed and reopened, and rotation resumes where it
	 * left off.
	 */
	private static int countIndex=0;
	ImageLoader imageLoader; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_cinema);
		
		mContext = this;
		imageLoader=new ImageLoader(mContext);
		initUi();
	}

	/**
	 * Kicks off the banner fetch first, then wires up the side menu and starts the cinema fetch;
	 * both fetches return at once and finish on their own threads.
	 */
	private void initUi() {
		//Adimage......
	     about_bottom_ad_image= (ImageView)findViewById(R.id.about_bottom_ad_image);
	     String banner_url_string="http://www.cityguide.example/rb_360002webservice/m_banner.php";
	     banneList(banner_url_string);
		//Adimage.....
		
		animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
		sideMenuPanel = (LinearLayout) findViewById(R.id.about_sidemenu);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.about_transparent);
		sideMenuList = (ListView) findViewById(R.id.about_side_listview);
		// Tapping the transparent area outside the panel closes the menu.
		sideMenuOverlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideView();
			}
		});
		
		 cinemaListview = (ExpandableListView)findViewById(R.id.cinemaListview);
		 String url_string="http://cityguide.example/rb_360002webservice/cinema.php";
	   cinemaLists(url_string);	    
	     
	     
	    // Sidemenu work....
		
		mySideManueAdapter= new MySideManueAdapter(mContext);		
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();
		
	
	}

	/**
	 * The menu appears with the slide_left animation; hideView removes it at once with no
	 * animation.
	 */
	public void showView() {
	   	sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);

	}

	public void hideView() {
		sideMenuPanel.setVisibility(View.GONE);
	}

	// below function is using in xml
	public void Sidemenu(View v) {

		if (sideMenuPanel.getVisibility() == View.GONE) {

			showView();
		} else {
			hideView();
		}

	}

	// below function is using in xml
	public void Info(View v) {
		showNotifyChoice();

	}

	/**
	 * Index i in items stores the string i + 1 as the push preference, e.g. choosing "Bank" (index
	 * 5) saves "6"; the default branch is reached by no entry of this list.
	 */
	public void showNotifyChoice() {
		final CharSequence[] items = { "Hotel", "Restaurant", "Shopping",
				"Hospital", "Jewellers", "Bank", "Atm", "School", "Colleges",
				"Travel Agent" };

		// Creating and Building the Dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(
				new ContextThemeWrapper(this, R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Notify?");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				switch (item) {
				case 0:
					SharedPreferencesHelper
							.setPushItem(mContext, "1");
					break;

				case 1:
					SharedPreferencesHelper
							.setPushItem(mContext, "2");
					break;
				case 2:
					SharedPreferencesHelper
							.setPushItem(mContext, "3");
					break;
				case 3:
					SharedPreferencesHelper
							.setPushItem(mContext, "4");
					break;
				case 4:
					SharedPreferencesHelper
							.setPushItem(mContext, "5");
					break;
				case 5:
					SharedPreferencesHelper
							.setPushItem(mContext, "6");
					break;
				case 6:
					SharedPreferencesHelper
							.setPushItem(mContext, "7");
					break;
				case 7:
					SharedPreferencesHelper
							.setPushItem(mContext, "8");
					break;
				case 8:
					SharedPreferencesHelper
							.setPushItem(mContext, "9");
					break;
				case 9:
					SharedPreferencesHelper
							.setPushItem(mContext, "10");
					break;

				default:
					break;
				}

			}
		});
		builder.show();

	}

	// below function is using in xml
	public void AboutUs(View v) {

	}

	@Override
	protected void onResume() {

		// Marks the screen as visible and starts rotation only if the banners have already
		// arrived; if they have not, the banner callback starts it later.
		super.onResume();
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		// Animation Effect......
		overridePendingTransition(0, 0);
		//Animation Effect...
	}

	// below function is using in xml
	public void RajkootLogo(View v) {
		finish();
	}

	

	/**
	 * The offline check only shows a message; the busy dialog and the request still go ahead.
	 */
	private void cinemaLists(final String url_string) {
		
		
		boolean isOnline = SharedPreferencesHelper.isOnline(this);
		if (!isOnline)
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		
		busyNow = new BusyDialog(mContext, true);
		busyNow.show();
		// The download and parse run off the UI thread; any failure is only printed, and the UI
		// step below still runs, so the list is rebuilt from whatever AllCinemaVector holds.
		Thread d = new Thread(new Runnable() {
			public void run() {
				try {
					
					InputStream is = HttpRequest
							.getInputStreamForGetRequest(url_string);
					respones_results = HttpRequest.GetText(is);
					CinemaListParser.connect(
							getApplicationContext(), respones_results);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				// --Dismiss Progrss Dialog in UI Thread ---
				runOnUiThread(new Runnable() {
					// Views and adapters may only be touched on the UI thread, which is why
					// dismissing the dialog, regrouping and binding happen here.
					public void run() {
						// ----Dismiss Progrss Dialog -----
						if (busyNow != null)
							busyNow.dismis();
						
						prepareData();
						
						// The adapter is built over the parent list that prepareData has just
						// refilled, so prepareData must run first.
						cinemaListAdapter = new CinemaListAdapter(mContext, AllParentCinemaList.allParentCinemaList);
						cinemaListview.setAdapter(cinemaListAdapter);
						cinemaListAdapter.notifyDataSetChanged();
						
						
					}
				});

			}
		});

		d.start();

	}
	
	
	/**
	 * Regroups the flat rows into one parent per distinct cinema id, compared without regard to
	 * case, and keeps the order of first appearance. For example, rows with ids A, A, B give
	 * parents A and B, with A holding two children and B one. Both grouped lists are emptied
	 * first, so calling this again rebuilds them instead of appending duplicates.
	 */
	public void prepareData() {
		
		//parent removed
		AllCinemaVector.removeCinemaListParent();
		//remove all caclculation for able wise
		AllParentCinemaList.removeAllParentCinemaList();

		// nothing was loaded, leave the parent list empty
		if (AllCinemaVector.getAllCinemaVector().size() == 0)
			return;
				
		// The first row is added as a parent directly; the loop below then skips it because
		// vpodcheck finds its id already present.
		CinemaList cinemaList = AllCinemaVector
				.getAllCinemaVector().elementAt(0);
		AllCinemaVector.setCinemaListParent(cinemaList);
		int siseOfMainVector = AllCinemaVector.getAllCinemaVector().size();
		int i;
		for (i = 0; i < siseOfMainVector; i++) {

			CinemaList cinemaList_check = AllCinemaVector
					.getAllCinemaVector().elementAt(i);

			// vpodcheck scans all parents for each row, so grouping costs rows times distinct
			// cinemas comparisons.
			if (vpodcheck(cinemaList_check.getRow_cinema_id())) {

				AllCinemaVector.setCinemaListParent(cinemaList_check);
			}

		}
		
		
		for (i = 0; i < AllCinemaVector.getCinemaListParent()
				.size(); i++) {
			CinemaList cinemaList_check = AllCinemaVector
					.getCinemaListParent().elementAt(i);
			// Each parent gets every row with its id, itself included, so a cinema with one row
			// still has one child.
			ChildCinemaList[] childCinemaList=checkChaild(cinemaList_check.getRow_cinema_id());
			
		    Log.w("chaid are",""+childCinemaList.length);
			
			
			// The parent copies the display fields of the first row seen for that cinema, and the
			// child array holds the per-movie rows.
			ParentCinemaList parentCinemaList=new ParentCinemaList();
			parentCinemaList.setRow_cinema(cinemaList_check.getRow_cinema());
			parentCinemaList.setRow_cinema_id(cinemaList_check.getRow_cinema_id());
			parentCinemaList.setRow_cinema_logo(cinemaList_check.getRow_cinema_logo());
			parentCinemaList.setRow_screen(cinemaList_check.getRow_screen());
			parentCinemaList.setShow_time(cinemaList_check.getShow_time());
			parentCinemaList.setChildCinemaList(childCinemaList);
			parentCinemaList.setRow_movie(cinemaList_check.getRow_movie());
			
			AllParentCinemaList.setAllParentCinemaList(parentCinemaList);
			
			
			
		}
		
		
		int sizeMainParent= AllParentCinemaList.getAllParentCinemaList().size();
		Log.w("ParentCinemaList size",""+AllParentCinemaList.getAllParentCinemaList().size());
		
		// This pass only logs each parent's child count and changes nothing.
		for (i = 0; i < sizeMainParent; i++) {
			ParentCinemaList parentCinemaList = AllParentCinemaList
					.getAllParentCinemaList().elementAt(i);
			
			
			ChildCinemaList[] childCinemaList=parentCinemaList.getChildCinemaList();
			
			Log.w("eatch parent for chaild",""+childCinemaList.length);
			
		}
		

		
	}
	
	

	// Collects every row with the given cinema id as a child entry
	public ChildCinemaList[] checkChaild(String rowID) {
		
		 // Uses two passes over the rows: the first counts the matches so the array can be sized
		 // exactly, and the second fills it in row order. An id with no matches yields an empty
		 // array, not null.
		 int sizeEatchChaild = 0;
		int siseOfMainVector = AllCinemaVector.getAllCinemaVector().size();
		Log.w("siseOfMainVector are", ""+siseOfMainVector);
		int i;
		for (i = 0; i < siseOfMainVector; i++) {

			CinemaList cinemaList_check = AllCinemaVector
					.getAllCinemaVector().elementAt(i);

			if (cinemaList_check.getRow_cinema_id().equalsIgnoreCase(rowID)) {
			sizeEatchChaild++;
			}
		}
		int indexChaild=0;
		ChildCinemaList[] childCinemaList= new ChildCinemaList[sizeEatchChaild];
		for (i = 0; i < siseOfMainVector; i++) {

			CinemaList cinemaList_check = AllCinemaVector
					.getAllCinemaVector().elementAt(i);

			if (cinemaList_check.getRow_cinema_id().equalsIgnoreCase(rowID)) {
				
				Log.w("cinemaList_check", ""+cinemaList_check.getRow_movie());
			
			ChildCinemaList  childCinemaList_ob= new ChildCinemaList();
				childCinemaList_ob.setRow_cinema(cinemaList_check.getRow_cinema());
				childCinemaList_ob.setRow_cinema_id(cinemaList_check.getRow_cinema_id());
				childCinemaList_ob.setRow_cinema_logo(cinemaList_check.getRow_cinema_logo());
				childCinemaList_ob.setRow_screen(cinemaList_check.getRow_screen());
				childCinemaList_ob.setRow_movie(cinemaList_check.getRow_movie());
				childCinemaList_ob.setShow_time(cinemaList_check.getShow_time());
				
				
				// indexChaild cannot run past the array because both passes use the same
				// case-insensitive test over the same vector.
				childCinemaList[indexChaild]=childCinemaList_ob;
				
			indexChaild++;
			}
		}
		
		return childCinemaList;

		
	}

	// Returns true if no parent with this cinema id has been added yet
	public boolean vpodcheck(String ud) {

		// A linear scan that stops at the first id matching without regard to case; with no
		// parents yet it returns true.
		boolean flaf = true;
		for (int j = 0; j < AllCinemaVector.getCinemaListParent()
				.size(); j++) {
			CinemaList cinemaList_added = AllCinemaVector
					.getCinemaListParent().elementAt(j);
			if (cinemaList_added.getRow_cinema_id().toString()
					.equalsIgnoreCase(ud)) {
				flaf = false;
				break;
			}
		}
		return flaf;

	}


	/******************************************************** All Side work ********************************************/

	class MySideManueAdapter extends ArrayAdapter<SideManue> {

		Context context;
		Vector<SideManue> sideMenuItems;

		/**
		 * Backed by the side menu vector in AllSideManue; the same vector is also kept in
		 * sideMenuItems so rows can be read back by position.
		 */
		MySideManueAdapter(Context context) {
			super(context, R.layout.list_sidemanue,
					AllSideManue.getAllSideManue());
			this.context = context;
			sideMenuItems= AllSideManue.getAllSideManue();
			Log.w("temp size", ""+sideMenuItems.size());

		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// Reuses a recycled row view when one is given, and inflates list_sidemanue only when
			// none is.
			View v = convertView;
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.list_sidemanue, null);
				
			}
			// Guards against a position beyond the vector, in which case the row is returned
			// without being filled in.
			if (position < sideMenuItems.size()) {
				final SideManue	sideManue = sideMenuItems.elementAt(position);
				TextView manue_side_text = (TextView) v
						.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v
						.findViewById(R.id.mane_side_icon);
				

				
				/**************************/

				manue_side_text.setText("" + sideManue.getSidetext());

				
				String info= sideManue.getSideImage();
				// The side image field must hold a numeric drawable resource id; Integer.parseInt
				// throws NumberFormatException on anything else.
				int imageResId = Integer.parseInt(info);
				mane_side_icon.setImageResource(imageResId);
				
				
                  // The item is read again by position at click time, the menu is closed, and the
                  // item's text chooses the target screen.
                  v.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						hideView();
						SideManue	sideManue = sideMenuItems.elementAt(position);
						String tex = sideManue.getSidetext();
						gotoOtherScreen(tex);						
					}
				});
        

			}

			return v;
		}

	}
	
	/**
	 * Matches on the end of the trimmed text and takes the first branch that fits; text matching
	 * none of them does nothing. Every branch finishes this activity, and the ones that lead
	 * elsewhere then start the target, so this screen does not stay in the back stack.
	 */
	public void gotoOtherScreen(String tex) {

		String classverify = tex.trim();

		if (classverify.endsWith("Home")) {
			finish();

		} else if (classverify.endsWith("About Rajkotbook")) {
			finish();
			Intent intent = new Intent(this, AboutActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("All Categories")) {
			finish();
			Intent intent = new Intent(this, AllCategoriesActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Students")) {
			finish();
			Intent intent = new Intent(this,
					StudentRegistrationActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Marriage Corner")) {
			finish();
			Intent intent = new Intent(this,
					MarriagesCategoriesActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Classified Ads")) {
			finish();
			Intent intent = new Intent(this, ClassifiedAdsActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Places to Visit")) {
			finish();
			Intent intent = new Intent(this, PlacetoVisitActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Important No.")) {
			finish();
			Intent intent = new Intent(this, ImportantNoActivity.class);
			startActivity(intent);
		}

	}

	

    // side Manue work end.......
	// key Back paress call........
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open side menu first; only with the menu hidden does it finish the
		// screen. Either way the event is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (sideMenuPanel.getVisibility() == View.GONE) {
				finish();
			} else {
				hideView();
			}

			return true;
		}
		// continue with the default back event handling
		return super.onKeyDown(keyCode, event);
	}
	

	
	
	
	//Adimage........
		private void banneList(final String banner_url_string) {
			// As with the cinema list, being offline only triggers a message, and the fetch still
			// starts.
			boolean isOnline = SharedPreferencesHelper.isOnline(this);
			if (!isOnline)
				AlertMessage.showMessage(this, "Status", "No Internet Connection");

			Thread d = new Thread(new Runnable() {
				public void run() {
					try {
						
						InputStream is = HttpRequest
						.getInputStreamForGetRequest(banner_url_string);
				// Parsing goes to BannerListParser; the timer later reads the banners from
				// AllBannerList.
				respones_results2 = HttpRequest.GetText(is);
						BannerListParser.connect(
								getApplicationContext(), respones_results2);
					} catch (Exception ex) {
						ex.printStackTrace();
					}

					// start rotating the banners on the UI thread
					runOnUiThread(new Runnable() {
						public void run() {
						   // Set even when the fetch failed, so the timer still starts and simply
						   // shows nothing while the banner list is empty.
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
		 * Cancels both the timer and the task and clears them, so a later startTimer begins fresh;
		 * calling it when nothing is running is harmless.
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
		
		/**
		 * Each call makes a new timer, so it relies on the flags and onPause to avoid two timers
		 * running at once.
		 */
		void startTimer() {
			try {
				bannerTimer = new Timer();
				bannerTask = new TimerTask() {
					public void run() {

						// The TimerTask runs on the timer's own thread, so the image and click
						// listener are updated through runOnUiThread.
						runOnUiThread(new Runnable() {
							public void run() {
								
								int  size= AllBannerList.getAllBannerList().size();
								// no banners loaded, nothing to show
								if (size == 0)
									return;
								// Wraps the index when it runs past the end or the list has
								// shrunk; with three banners the order is 0, 1, 2, then 0 again.
								if(countIndex>=size) {
									countIndex=0;
								}
								
								final BannerListModel query= AllBannerList.getAllBannerList().elementAt(countIndex);
								// Spaces in the image path are percent-encoded so the URL can be
								// loaded; ad_image is shown while the image loads.
								String img_url = query.getBanner_image().replaceAll(" ", "%20");									
								imageLoader.DisplayImage(img_url,R.drawable.ad_image, about_bottom_ad_image);
								// The listener captures the banner shown in this tick, so a tap
								// opens that banner's link until the next rotation replaces the
								// listener.
								about_bottom_ad_image.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										String now_banner_link=query.getBanner_link();
										String url = "http://" + now_banner_link;
										 Intent i = new Intent(Intent.ACTION_VIEW);
										        i.setData(Uri.parse(url));
										        startActivity(i);
									}
								});
								
								countIndex++;
							}
						});
					}
				};
				// First run after delay (1 s), then once every period (20 s).
				bannerTimer.schedule(bannerTask, delay, period);
			} catch (Exception e) {}
		}
		@Override
		public void onPause() {
			super.onPause();
			// Clearing resumed stops a banner fetch that finishes while the screen is hidden from
			// starting the timer.
			resumed = false;
			stopTimer(); 			
		}
	//Adimage......

}
