/*
 * Shows a list of important phone numbers that can be filtered by category, with a rotating
 * advertisement banner and a slide-in side menu. On creation two background threads start: one
 * downloads and parses the number list, the other the banner list, and each hands its result back
 * on the UI thread. The number list fills the category spinner, and choosing a category refills
 * the shared filter vector that the list adapter is rebuilt from. The banner rotation runs on a
 * Timer only while the activity is resumed and after the banner download has finished, and the
 * flags `resumed` and `bannersFetched` coordinate that order.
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.adapter.ImportantNoAdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllImportantNoListFilter;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.holder.ImportantNoVector;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.ImportantCategoryModel;
import com.cylevel.rajkootbook.model.ImportantNoModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.ImpotantNoParser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class ImportantNoActivity extends Activity {
	ListView sideMenuList;
	LinearLayout sideMenuOverlay, sideMenuPanel;
	private Context context;
	private Animation animLeft, animRight;
	private MySideManueAdapter mySideManueAdapter;
	ImportantNoAdapter importantNoAdapter;
	ImageLoader imageLoader;
	private String response_string;
	private ListView importantNolistview;
	Spinner importantNospinner;
	String[] arrayList;
	ImageView important_no_ad_image;
	/**
	 * Static, so the rotation position carries over to later instances of this activity;
	 * startTimer wraps it to 0 once it reaches the banner count.
	 */
	private static int countIndex = 0;
	private ArrayAdapter<String> spinerAdapter;
	private String respones_results2 = "";
	/** Const **/
	private final long period = 20000;
	private final int delay = 1000;
	String spinner_item = "";
	
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_important_num_listview);
		context = this;
		imageLoader=new ImageLoader(context);
		AppSideConstant.setVectoreData();
		initUi2();
		initUi();
	}

	private void initUi() {
		importantNolistview = (ListView) findViewById(R.id.importantNolistview);
		importantNolists("http://www.citydirectory.example/rb_360002webservice/important_no.php");
	}

	private void initUi2() {
		
		
		important_no_ad_image=(ImageView)findViewById(R.id.important_no_ad_image);
		banneList("http://www.citydirectory.example/rb_360002webservice/m_banner.php");
		
		importantNospinner=(Spinner)findViewById(R.id.importantNospinner);
		
		sideMenuPanel = (LinearLayout) findViewById(R.id.importtant_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.importtant_transparent);
		sideMenuList = (ListView) findViewById(R.id.importtant_listview);
		animLeft = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_right);
		sideMenuOverlay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideView();
			}
		});

		mySideManueAdapter = new MySideManueAdapter(context);
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();

	}

	/**
	 * Rebuilds the shared filter vector from every number whose comma-separated category field
	 * holds `selected_id`. Each id is trimmed and compared case-insensitively, so a category of
	 * "3, 7" matches a selected id of "7". An exception while scanning one record is swallowed,
	 * and scanning goes on with the next record.
	 */
	private void filterByCategory(String selected_id) {
		
		Log.w("selected_id", ""+selected_id);
		
		AllImportantNoListFilter.removeAllImportantNoFilter();
		for (int ind = 0; ind < ImportantNoVector.importantNosListArrays.size(); ind++) {
			ImportantNoModel query = ImportantNoVector.importantNosListArrays.elementAt(ind);
			String s =""+query.getCategory().toString().trim();
			String filenameArray[] = s.split(",");
			try {
				for(int file_ind=0; file_ind<filenameArray.length; file_ind++){
					String id_ci=filenameArray[file_ind];
					if (selected_id.equalsIgnoreCase(id_ci.trim())) {
						AllImportantNoListFilter.setAllImportantNoFilter(query);
					}
				}
			} catch (Exception e) {
			}
			
		}
		
		// A new adapter is set after the filter vector has been refilled.
		importantNoAdapter = new ImportantNoAdapter(context);
		importantNolistview.setAdapter(importantNoAdapter);
		importantNoAdapter.notifyDataSetChanged();
	}

	public void showView() {
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);
	}

	public void hideView() {
		sideMenuPanel.setVisibility(View.GONE);
	}

	public void RajkootLogo(View v) {
		finish();
	}

	/**
	 * Toggles the side panel by its visibility. Only showView plays the slide animation, and
	 * hiding is immediate.
	 */
	public void Sidemenu(View v) {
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
	 * Stores a push-topic preference from the chosen row. Row index i is saved as the string i+1,
	 * so "Bank" at index 5 is stored as "6".
	 */
	public void showNotifyChoice() {
		
		final CharSequence[] items = {"Hotel","Restaurant","Shopping","Hospital","Jewellers","Bank","Atm","School","Colleges","Travel Agent"};

		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
				this, R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Notify?");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				switch (item){
				case 0:
					SharedPreferencesHelper.setPushItem(ImportantNoActivity.this, "1");	
					break;
					
				case 1:
					SharedPreferencesHelper.setPushItem(ImportantNoActivity.this, "2");	
					break;
					
				case 2:
					SharedPreferencesHelper.setPushItem(ImportantNoActivity.this, "3");	
					break;
					
				case 3:
					SharedPreferencesHelper.setPushItem(ImportantNoActivity.this, "4");	
					break;
					
				case 4:
					SharedPreferencesHelper.setPushItem(ImportantNoActivity.this, "5");	
					break;
					
				case 5:
					SharedPreferencesHelper.setPushItem(ImportantNoActivity.this, "6");	
					break;
					
				case 6:
					SharedPreferencesHelper.setPushItem(ImportantNoActivity.this, "7");	
					break;
					
				case 7:
					SharedPreferencesHelper.setPushItem(ImportantNoActivity.this, "8");	
					break;
					
				case 8:
					SharedPreferencesHelper.setPushItem(ImportantNoActivity.this, "9");	
					break;
					
				case 9:
					SharedPreferencesHelper.setPushItem(ImportantNoActivity.this, "10");	
					break;
					default:
						break;
					
				}
			}
		});
		builder.show();
	}
	/**
	 * Downloads the number list on a worker thread and parses it into the shared vectors. Then, on
	 * the UI thread, it fills the spinner and filters by the first category. The offline alert
	 * does not stop the request, and a failed download or parse only logs the stack trace, so the
	 * UI step still runs with whatever the vectors hold.
	 */
	private void importantNolists(final String url_string) {

				if (!SharedPreferencesHelper.isOnline(this)) {
					AlertMessage.showMessage(this, "Status",
							"No Internet Connection");
				}

				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							response_string = HttpRequest
									.GetText(HttpRequest
											.getInputStreamForGetRequest(url_string));
							ImpotantNoParser.connect(getApplicationContext(), response_string);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Views may only be touched on the UI thread, so spinner and list updates
						// are posted back from the worker.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								fillCategorySpinner();
								
								// No categories when the download failed
								if (ImportantNoVector.importantCategoriesArrays.size() > 0) {
									ImportantCategoryModel cc = ImportantNoVector.getImportantCategoryListArrays(0);
									filterByCategory(cc.getCid());
								}
								
								
								
								importantNoAdapter = new ImportantNoAdapter(context);
								importantNolistview.setAdapter(importantNoAdapter);
								importantNoAdapter.notifyDataSetChanged();
							}
						});
					}
				});
				thread.start();
	}
	
	/**
	 * Builds the spinner labels with "All" at index 0 and each category shifted up by one. For
	 * example, 3 categories give an array of 4. The selection listener is attached after the
	 * adapter is set.
	 */
	public void fillCategorySpinner() {

		int size = ImportantNoVector.importantCategoriesArrays.size()+1;
		arrayList =new String[size];
		arrayList[0]="All";
		for(int index=0; index<ImportantNoVector.importantCategoriesArrays.size(); index++){
			ImportantCategoryModel cc = ImportantNoVector.getImportantCategoryListArrays(index);
			arrayList[index+1]=cc.getCategory();
		}
		spinerAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item,
				arrayList);
		spinerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		importantNospinner.setAdapter(spinerAdapter);
		
		importantNospinner.setOnItemSelectedListener(new CategorySelectedListener());

	}
	public class CategorySelectedListener implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			spinner_item=String.valueOf(importantNospinner.getSelectedItem());
			// "All" copies every number into the filter vector. Any other label is matched to its
			// category by name, case-insensitively.
			if (spinner_item.toString().trim().equalsIgnoreCase("All")) {
				
				AllImportantNoListFilter.removeAllImportantNoFilter();
				for(int index=0; index<ImportantNoVector.importantNosListArrays.size(); index++){
					
					ImportantNoModel query = ImportantNoVector.getAllimportantList().elementAt(index);
					AllImportantNoListFilter.setAllImportantNoFilter(query);

				}
				importantNoAdapter = new ImportantNoAdapter(context);
				importantNolistview.setAdapter(importantNoAdapter);
				importantNoAdapter.notifyDataSetChanged();
			}else{
				for(int index=0; index<ImportantNoVector.importantCategoriesArrays.size(); index++){
					ImportantCategoryModel cc = ImportantNoVector.getImportantCategoryListArrays(index);
					String name = cc.getCategory().toString().trim();
					// If two categories share a name, filterByCategory runs for each, and each
					// call clears the filter first, so the last match decides the list.
					if(name.equalsIgnoreCase(spinner_item)){
						String name_id = cc.getCid().toString().trim();
						filterByCategory(name_id);
					}
				}
			}
		
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}
	/**
	 * Matches the menu text by suffix after trimming. This activity is finished before the next
	 * one starts, so it does not stay on the back stack. "Home" only finishes, and "Important No."
	 * only shows a toast because that is this screen.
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

			Intent intent = new Intent(this, StudentRegistrationActivity.class);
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
		}
		else if (classverify.endsWith("Important No.")) {
			Toast.makeText(context, ""+tex, 3000).show();
		}
		
	}
	/**
	 * Side menu rows come from the shared vector in AllSideManue. The same vector is passed to the
	 * superclass and kept for lookups by position.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Context context;
		Vector<SideManue> sideMenuItems;

		MySideManueAdapter(Context context) {
			super(context, R.layout.list_sidemanue,
					AllSideManue.getAllSideManue());
			this.context = context;
			sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", "" + sideMenuItems.size());
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup paren) {

			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.list_sidemanue, null);
			}
			// Rows at positions past the vector keep their recycled or freshly inflated content
			// without a click listener.
			if (position < sideMenuItems.size()) {

				SideManue sideManue = sideMenuItems.elementAt(position);
				TextView manue_side_text = (TextView) v
						.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v
						.findViewById(R.id.mane_side_icon);

				manue_side_text.setText("" + sideManue.getSidetext());

				// The image field must hold a decimal drawable resource id. Integer.parseInt
				// throws on anything else, including an empty string.
				String side = sideManue.getSideImage();
				int info = Integer.parseInt(side);
				mane_side_icon.setImageResource(info);
				 
				
				
				
				// Each bind sets a new listener that captures this row's position, so a recycled
				// view always navigates for the item it currently shows.
				v.setOnClickListener (new OnClickListener()
				{
				    @Override
				    public void onClick(View v) {
				       
				    	hideView();
						SideManue sideManue = sideMenuItems.elementAt(position);
						String tex = sideManue.getSidetext();
						gotoOtherScreen(tex);
				    }
				});

			}

			return v;
		}

	}
	
	/**
	 * Back closes an open side menu first, and finishes the activity only when the menu is already
	 * hidden. Returning true keeps the default back handling from also running.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (sideMenuPanel.getVisibility() == View.GONE) {
				finish();
			} else {
				hideView();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	

	public void About(View v) {
		finish();
		Intent intent = new Intent(this, AboutActivity.class);
		startActivity(intent);
	}
	
	
	/**
	 * Fetches and parses banners on a worker thread, then marks them fetched on the UI thread. The
	 * flag is set even after a failed request, and the empty-list check in the timer covers that
	 * case.
	 */
	private void banneList(final String banner_url_string) {

		if (!SharedPreferencesHelper.isOnline(this)) {
			AlertMessage.showMessage(this, "Status",
					"No Internet Connection");
		}

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					respones_results2 = HttpRequest
							.GetText(HttpRequest
									.getInputStreamForGetRequest(banner_url_string));
					BannerListParser.connect(getApplicationContext(), respones_results2);
				} catch (Exception e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						bannersFetched = true;
						// Both flags are only written on the UI thread. Whichever of onResume or
						// this callback comes second starts the timer, so it never starts before
						// banners exist or while the activity is paused.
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
	 * Cancels and clears both the timer and its task. A cancelled java.util.Timer cannot schedule
	 * again, so startTimer always builds a new one.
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
	 * Every tick runs on the Timer's own thread, so the banner update is posted to the UI thread.
	 * Each tick shows the banner at countIndex, makes the image open that banner's link, and then
	 * advances the index.
	 */
	void startTimer() {

		try {
			bannerTimer = new Timer();
			bannerTask = new TimerTask() {
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							
							int size = AllBannerList.getAllBannerList().size();
							// Nothing to rotate when no banners were loaded
							if (size == 0) {
								return;
							}
							// Wraps the index when the list has shrunk or the end was reached. For
							// example, with 3 banners the index runs 0, 1, 2 and then back to 0.
							if (countIndex >=size ) {
								countIndex = 0;
							}
							
							final BannerListModel query = AllBannerList.getAllBannerList().elementAt(countIndex);							
							// Spaces in the image path are encoded as %20, so "a b.jpg" becomes
							// "a%20b.jpg".
							String imgUrl=query.getBanner_image().replaceAll(" ","%20");
							imageLoader.DisplayImage(imgUrl, R.drawable.ad_image, important_no_ad_image);
							// The listener captures this tick's banner, so a tap opens the banner
							// that is currently shown.
							important_no_ad_image.setOnClickListener(new OnClickListener()
							{
							    @Override
							    public void onClick(View v) {
							    	
									String btn_url=query.getBanner_link();
															
									String url = "http://" + btn_url;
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
			bannerTimer.schedule(bannerTask, delay,
					period);

		} catch (Exception e) {
		}
	}
	
	/**
	 * Starts the rotation only if the banner download has already finished. Otherwise the download
	 * callback starts it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		
		// Passing 0 for both animations turns off the activity transition animation.
		overridePendingTransition(0,0);
	}
	@Override
	 public	void onPause() {
		super.onPause();
		  resumed = false;
		  stopTimer();
	}
	
	
}
