/*
 * Shows a bank's branches or ATMs in one list, with a rotating ad banner and a slide-out side
 * menu, for the bank whose id and image URL arrive in the launching intent. Tapping either tab
 * calls showLayout, which builds the web-service URL and hands it to loadBranchesOrAtms; that
 * method fetches and parses on a worker thread, then installs a new adapter on the UI thread. The
 * banner list is fetched once in initUi2, and the rotation timer starts only when both the fetch
 * has finished and the activity is resumed. onPause stops the timer, and onResume restarts it.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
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
import com.cylevel.rajkootbook.adapter.BankAtmAdapter;
import com.cylevel.rajkootbook.holder.AllBanckBranchList;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BanckBranchList;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BankAtmParser;
import com.cylevel.rajkootbook.parser.BankBrancAtmParser;
import com.cylevel.rajkootbook.parser.BannerListParser;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class BankBrancAtmActivity extends Activity {
	private LinearLayout BankBranches,ATMlocation;
	private ImageView image_ver;
	private ListView branceatom_listview;
	private Context context;
	private BusyDialog busyNow;
	/**
	 * branceId is appended to both web-service URLs; respones_results holds the last branch or ATM
	 * response text and is written from the worker thread.
	 */
	private String branceId = "",respones_results = "";
	private MySideManueAdapter mySideManueAdapter;
	private LinearLayout sideMenuPanel,sideMenuOverlay;
	private ListView sideMenuList;
	private Animation animLeft, animRight;
	ImageLoader imageLoader;
	private int loader;
	/**
	 * Filled from the intent's "imageurl" extra; if the extra is missing this stays null and the
	 * replaceAll call in initUi throws.
	 */
	public String imageurl="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.brancebankname);
		Intent iin = getIntent();
		branceId = iin.getStringExtra("branceId");
		imageurl = iin.getStringExtra("imageurl");
		context = this;
		imageLoader = new ImageLoader(context);
		loader=R.drawable.ic_launcher;
		// Runs before initUi2, so it has run by the time the side-menu adapter reads AllSideManue;
		// initUi2 also precedes initUi, so the side panel exists before the first list load
		// starts.
		AppSideConstant.setVectoreData();
		initUi2();
		initUi();
	}

	private void initUi() {
		BankBranches = (LinearLayout) findViewById(R.id.BankBranches);
		ATMlocation = (LinearLayout) findViewById(R.id.ATMlocation);
		image_ver = (ImageView) findViewById(R.id.image_ver);
		branceatom_listview = (ListView) findViewById(R.id.branceatom_listview);
		// Spaces are percent-encoded so the URL is loadable, e.g. "a b.jpg" becomes "a%20b.jpg".
		imageurl=imageurl.replaceAll(" ","%20");
		
		Log.w("imageurl", ""+imageurl);
		
		imageLoader.DisplayImage(imageurl,R.drawable.ad_image, image_ver);
		
		BankBranches.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showLayout(0);
			}
		});
		ATMlocation.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showLayout(1);
			}
		});
		// Opens on the branches tab, so a branch request is made as soon as the screen is created.
		showLayout(0);
	}

	/**
	 * Resets both tabs to the white background first, so only the chosen tab ends up green. Index
	 * 0 loads branches and any other value loads ATMs; with branceId "12", index 0 requests
	 * bank_branch.php?bank=12.
	 */
	public void showLayout(int index) {

		BankBranches.setBackgroundResource(R.drawable.white_bg);
		ATMlocation.setBackgroundResource(R.drawable.white_bg);
		if (index == 0) {
			BankBranches.setBackgroundResource(R.drawable.green_bg);
			String url = "http://www.citydirectory.example/rb_360002webservice/bank_branch.php?bank="+ branceId;
			loadBranchesOrAtms(url, 0);
		} else {
			ATMlocation.setBackgroundResource(R.drawable.green_bg);
			String url = "http://www.citydirectory.example/rb_360002webservice/bank_atm.php?bank="+ branceId;
			loadBranchesOrAtms(url, 1);
		}
	}

	/**
	 * The network read runs off the UI thread, and the list is touched only inside runOnUiThread.
	 * A new adapter is built on every call, so it picks up the holder contents present after
	 * parsing.
	 */
	private void loadBranchesOrAtms(final String url,
			final int index) {

		busyNow = new BusyDialog(context, true);
		busyNow.show();
		Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					InputStream inputStream = HttpRequest
							.getInputStreamForGetRequest(url);
					respones_results = HttpRequest.GetText(inputStream);
					// The index chooses which parser receives the response text, so it must match
					// the adapter chosen below.
					if (index == 0) {
						BankBrancAtmParser.connect(context, respones_results);
					} else if (index == 1) {
						BankAtmParser.connect(context, respones_results);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					public void run() {
						if (busyNow != null)
							busyNow.dismis();
						if (index == 0) {
							BranceLocationAdapter adapter = new BranceLocationAdapter(
									context);
							branceatom_listview.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						} else if (index == 1) {
							BankAtmAdapter adapter = new BankAtmAdapter(
									context);
							branceatom_listview.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						}
					}
				});
			}
		});
		thread.start();
	}

	private void initUi2() {
		bankatm_ad_image = (ImageView) findViewById(R.id.bankatm_ad_image);
		String url_bannerlist = "http://www.citydirectory.example/rb_360002webservice/m_banner.php";
		// Starts the banner fetch before the side-menu views are looked up; its result is handled
		// later on the UI thread.
		banneList(url_bannerlist);
		sideMenuPanel = (LinearLayout) findViewById(R.id.bankbrance_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.bankbrance_transparent);
		
		sideMenuList = (ListView) findViewById(R.id.bankbrance_listview);
		animLeft = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_right);

		// Tapping the transparent overlay closes the side menu.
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


	public void showView() {
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);
	}

	public void RajkootLogo(View v) {
	finish();
	}

	public void hideView() {
		sideMenuPanel.setVisibility(View.GONE);
	}

	/**
	 * Toggles the side panel: a GONE panel slides in with animLeft, and any other state hides it
	 * at once without an animation.
	 */
	public void Sidemenu(View v) {
		
		if(sideMenuPanel.getVisibility() == View.GONE){
			
			showView();
			
		}else{
			hideView();
		}
	}

	public void Info(View v) {
		showNotifyChoice();

	}
	/**
	 * The chosen list position is stored as a one-based string, e.g. "Bank" at index 5 stores "6"
	 * and "Travel Agent" at index 9 stores "10".
	 */
	public void showNotifyChoice() {
		final CharSequence[] items = { "Hotel", "Restaurant", "Shopping",
				"Hospital", "Jewellers", "Bank", "Atm", "School", "Colleges",
				"Travel Agent" };

		Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
				BankBrancAtmActivity.this, R.style.AlertDialogCustom));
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
	 * Matches the trimmed menu text by suffix. Each match finishes this screen, and every match
	 * except "Home" then starts the matching activity; text that matches none of the suffixes does
	 * nothing.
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
			Intent intent = new Intent(this,StudentRegistrationActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Marriage Corner")) {
			 finish();
			Intent intent = new Intent(this,MarriagesCategoriesActivity.class);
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
	/**
	 * Back closes an open side menu first and only finishes the activity when the menu is already
	 * hidden. Returning true consumes the key in both cases, while other keys go to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			
			if (sideMenuPanel.getVisibility() == View.GONE) {
				finish();
			} else {
				hideView();
			}
			b = true;
			break;
			
		default:
			b = super.onKeyDown(keyCode, event);
			break;
		}
		return b;
	}
	public void About(View v) {
		 finish();
		Intent intent = new Intent(this, AboutActivity.class);
		startActivity(intent);
	}
	/**
	 * The rows come from the shared AllBanckBranchList vector captured when the adapter is
	 * constructed.
	 */
	class BranceLocationAdapter extends ArrayAdapter<BanckBranchList> {
		Context context;

		BranceLocationAdapter(Context context) {
			super(context, R.layout.row_branchename, AllBanckBranchList
					.getAllBanckBranchList());
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Rows are inflated only when the list has no recycled view to reuse.
			if (v == null) {
				LayoutInflater layoutInflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = layoutInflater.inflate(R.layout.row_branchename, null);
			}
			// The size check against the holder skips binding for a position past its end and
			// returns the row unchanged.
			if (position < AllBanckBranchList.getAllBanckBranchList().size()) {
				BanckBranchList bb = AllBanckBranchList.getAllBanckBranchList()
						.elementAt(position);
				TextView branches_name = (TextView) v
						.findViewById(R.id.branches_name);
				TextView branches_address = (TextView) v
						.findViewById(R.id.branches_address);
				TextView branches_mobile = (TextView) v
						.findViewById(R.id.branches_mobile);
				
				
				branches_name.setText(bb.getBranch_name());
				branches_address.setText("Address: " + bb.getAddress());
				branches_mobile.setText("Mobile: " + bb.getContact_no());
				
				// Visibility is set in both branches because recycled rows may still carry GONE
				// from an earlier item; each test uses the raw field, not the prefixed text.
				if (bb.getBranch_name().equalsIgnoreCase("")) {
					branches_name.setVisibility(View.GONE);
				} else {
					branches_name.setVisibility(View.VISIBLE);
				}
				
				if (bb.getAddress().equalsIgnoreCase("")) {
					branches_address.setVisibility(View.GONE);
				} else {
					branches_address.setVisibility(View.VISIBLE);
				}
				if (bb.getContact_no().equalsIgnoreCase("")) {
					branches_mobile.setVisibility(View.GONE);
				} else {
					branches_mobile.setVisibility(View.VISIBLE);
				}
			}
			return v;
		}
	}

	/**
	 * Binds address and contact rows the same way as BranceLocationAdapter, from the same
	 * AllBanckBranchList vector and row layout.
	 */
	class ATMLocationAdapter extends ArrayAdapter<BanckBranchList> {
		Context context;

		ATMLocationAdapter(Context context) {
			super(context, R.layout.row_branchename, AllBanckBranchList
					.getAllBanckBranchList());
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater layoutInflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = layoutInflater.inflate(R.layout.row_branchename, null);
			}
			if (position < AllBanckBranchList.getAllBanckBranchList().size()) {
				BanckBranchList bb = AllBanckBranchList.getAllBanckBranchList()
						.elementAt(position);
				TextView branches_name = (TextView) v
						.findViewById(R.id.branches_name);
				TextView branches_address = (TextView) v
						.findViewById(R.id.branches_address);
				TextView branches_mobile = (TextView) v
						.findViewById(R.id.branches_name);
				branches_name.setText(bb.getBranch_name());
				
				branches_address.setText("Address: " + bb.getAddress());
				branches_mobile.setText("Mobile: " + bb.getContact_no());
				if (bb.getAddress().equalsIgnoreCase("")) {
					branches_address.setVisibility(View.GONE);
				} else {
					branches_address.setVisibility(View.VISIBLE);
				}
				if (bb.getContact_no().equalsIgnoreCase("")) {
					branches_mobile.setVisibility(View.GONE);
				} else {
					branches_mobile.setVisibility(View.VISIBLE);
				}
			}
			return v;
		}
	}

	/**
	 * Keeps its own reference to the AllSideManue vector so it can look up items by position, both
	 * when binding and inside click handlers.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Context context1;
		Vector<SideManue> sideMenuItems;

		MySideManueAdapter(Context context) {
			super(context, R.layout.list_sidemanue, AllSideManue
					.getAllSideManue());
			context1 = context;
			sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", sideMenuItems.size() + "");

		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View v = convertView;
			if (v == null) {

				LayoutInflater inflater = (LayoutInflater) context1
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.list_sidemanue, null);

			}
			if (position < sideMenuItems.size()) {
				SideManue sideManue = sideMenuItems.elementAt(position);
				TextView manue_side_text = (TextView) v
						.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v
						.findViewById(R.id.mane_side_icon);
				manue_side_text.setText(sideManue.getSidetext() + "");
				// the side image is stored as a drawable resource id
				String side=sideManue.getSideImage();
				int info=Integer.parseInt(side);
				mane_side_icon.setImageResource(info);
				// A new listener is set on each bind, so a recycled row always navigates for its
				// current position. The panel is hidden before the screen is switched.
				v.setOnClickListener(new OnClickListener() {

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

	ImageView bankatm_ad_image;
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * The banner changes every 20,000 ms (20 s), and the first change comes 1,000 ms after the
	 * timer starts.
	 */
	private final long period = 1000 * 20;
	private final int delay = 1000;
	/**
	 * Static, so the rotation position is shared by all instances and carries over between pause
	 * and resume.
	 */
	private static int countIndex = 0;
	private String url_notification = "";
	private String respones_results2 = "";

	/**
	 * The offline alert is only informative; the fetch thread is still started. On completion
	 * bannersFetched is set on the UI thread, which is also where resumed is changed, so the timer
	 * starts here only if onResume has already run.
	 */
	private void banneList(final String banner_url_string) {
		// Check for internet connection
		if (!SharedPreferencesHelper.isOnline(this)) {
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					InputStream inputStream = HttpRequest.getInputStreamForGetRequest(banner_url_string);
					respones_results2 = HttpRequest.GetText(inputStream);
					BannerListParser.connect(getApplicationContext(),respones_results2);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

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
		thread.start();
	}
	/**
	 * Both timer and task are cancelled and set to null, so a later startTimer begins with fresh
	 * objects. Exceptions are swallowed.
	 */
	void stopTimer() {
		try {
			if (bannerTimer != null) {
				this.bannerTimer.cancel();
				bannerTimer = null;
			}
			if (bannerTask != null) {
				this.bannerTask.cancel();
				bannerTask = null;
			}
		} catch (Exception ex) {

		}
	}

	// rotates the banner image every period, starting after delay
	void startTimer() {
		try {
			bannerTimer = new Timer();
			bannerTask = new TimerTask() {
				@Override
				public void run() {
					// Timer callbacks run on a background thread, so each tick posts its view work
					// to the UI thread.
					runOnUiThread(new Runnable() {
						public void run() {

							int size = AllBannerList.getAllBannerList().size();
							// With no banners the tick returns without moving countIndex.
							if (size == 0) {
								return;
							}

							// Wraps the index back to the start; with 3 banners the shown order is
							// 0, 1, 2, then 0 again because 3 >= 3.
							if (countIndex >= size) {
								countIndex = 0;
							}

							final BannerListModel query = AllBannerList.getAllBannerList().elementAt(countIndex);
							String imgUrl = query.getBanner_image();
							imgUrl = imgUrl.replaceAll(" ", "%20");
							imageLoader.DisplayImage(imgUrl,R.drawable.ad_image,bankatm_ad_image);
							// The listener captures this tick's banner, so a tap opens the link of
							// the banner currently shown.
							bankatm_ad_image.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									String bannerLink = query.getBanner_link();

									bannerLink = "http://" + bannerLink;
									Intent i = new Intent(
											"android.intent.action.VIEW");
									i.setData(Uri.parse(bannerLink));
									startActivity(i);
								}
							});

							countIndex = countIndex + 1;
						}
					});
				}
			};

			bannerTimer.schedule(bannerTask, delay, period);
		} catch (Exception ex) {
		}

	}


	 @Override
	    protected void onResume() {
	        super.onResume();
	        resumed = true;
	        // Restarts the rotation only once the banner fetch has completed; if the fetch is
	        // still running, its UI-thread callback starts the timer instead.
	        if (bannersFetched) {
	        	startTimer();
	        }
	        // Passing 0 for both animations removes the screen transition when returning to this
	        // activity.
	        overridePendingTransition(0, 0);
	    }

	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
		// Clearing resumed before stopping makes a fetch that finishes while paused skip starting
		// the timer.
		stopTimer();
	}
}
