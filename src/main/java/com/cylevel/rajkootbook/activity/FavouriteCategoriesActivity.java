/*
 * Lets the user pick a category from the shared dynamic category list and save it into one of
 * three favourite slots, chosen by the "fv" intent extra, and then closes. It also hosts a
 * slide-in side menu that routes to other screens by matching the text of the tapped entry. A
 * dialog stores a numbered push preference. An ad banner rotates every twenty seconds. Banner data
 * is fetched on a background thread, and the rotation timer starts only once the fetch has
 * completed and the activity is resumed. Pausing stops the timer, and the static countIndex keeps
 * the rotation position.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bradevik.rajkootbook.R;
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

public class FavouriteCategoriesActivity extends Activity {
	Context context;
	LinearLayout li_category;
	TextView all_cat_title;
	private Spinner alphaneticSpinner;
	int indexSpinner=0;
	ArrayList<DynamicCategoryListModel> categoryListModels=new ArrayList<>();

	CategoriesListAdapter categoriesListAdapter=null;

	private Animation animRight;

	private Animation animLeft;
	String[] selectedItem;
	LinearLayout allcatagory_sidemanuew;
	LinearLayout allcatagory_transparent;
	ListView allcatagory_side_listview;
	private MySideManueAdapter mySideManueAdapter;
	ImageLoader imageLoader;
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	private String respones_results2 = "";
	/**
	 * Static, so it is shared by every instance of this activity and outlives it; a recreated
	 * screen continues rotating from the banner where the last one stopped.
	 */
	private static int countIndex = 0;
	/**
	 * Milliseconds: 20000 between banner changes, with the first change coming 1000 after each
	 * startTimer.
	 */
	private final long period = 20*1000;
	private final int delay = 1*1000;
	ImageView allcatagory_ad_image;
	FavouriteCategoriesAdapter categoriesAdapter;
	private ListView allCategoriesListview;
	/**
	 * Holds the "fv" extra; "fv1" and "fv2" (any case) select the first and second favourite
	 * slots, and every other value selects the third.
	 */
	String favouriteID="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_all_categorylistview);
		context=this;
		imageLoader = new ImageLoader(context);
		favouriteID = getIntent().getStringExtra("fv");
		AppSideConstant.setVectoreData();
		initUi2();
		initUi();


	}
	private void initUi2() {
		allcatagory_ad_image=(ImageView)findViewById(R.id.allcatagory_ad_image);
		// Starts the background banner fetch; the rotation timer cannot start until this fetch
		// reports back.
		banneList("http://www.directory.example/webservice/m_banner.php");
		allcatagory_sidemanuew = (LinearLayout) findViewById(R.id.allcatagory_sidemanuew);
		allcatagory_transparent = (LinearLayout) findViewById(R.id.allcatagory_transparent);
		allcatagory_side_listview = (ListView) findViewById(R.id.allcatagory_side_listview);
		li_category=(LinearLayout)findViewById(R.id.li_category);
		// Hides the category header row and retitles the shared layout so that it reads as a
		// favourite picker.
		li_category.setVisibility(View.GONE);
		all_cat_title=(TextView)findViewById(R.id.all_cat_title);
		all_cat_title.setText("Add Favourite");
		animLeft = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.slide_left);

		animRight = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.slide_right);
		// Tapping the transparent overlay beside the side menu closes it.
		allcatagory_transparent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideView();

			}
		});


		mySideManueAdapter = new MySideManueAdapter(context);
		allcatagory_side_listview.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();

	}
	public void showView() {

		allcatagory_sidemanuew.setVisibility(View.VISIBLE);
		allcatagory_sidemanuew.startAnimation(animLeft);
	}

	public void hideView() {
		allcatagory_sidemanuew.setVisibility(View.GONE);


	}

	/**
	 * Toggles the side menu: when it is GONE it is shown with the slide-left animation, otherwise
	 * it is hidden immediately with no animation.
	 */
	public void Sidemenu(View v){

		if (allcatagory_sidemanuew.getVisibility() == View.GONE) {
			showView();
		} else {
			hideView();
		}


	}


	public void RajkootLogo(View v){
		finish();
	}


	public void Info(View v){

		showNotifyChoice();

	}


	/**
	 * The tapped position is stored as a one-based string, so the stored value is always position
	 * + 1. For example, position 0 ("Hotel") stores "1" and position 9 ("Travel Agent") stores
	 * "10".
	 */
	public void showNotifyChoice()
	{
		CharSequence[] items = { "Hotel", "Restaurant", "Shopping","Hospital","Jewellers","Bank","Atm","School","Colleges","Travel Agent" };

		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(FavouriteCategoriesActivity.this, R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Notify?");

		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {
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
					// Not reached with the ten items above, since the dialog only reports
					// positions 0 to 9.
					default:
						break;
				}
			}


		});

		builder.show();


	}


	public void About(View v){

		// Finishing before starting the next screen removes this one from the back stack, so Back
		// from the About screen does not return here.
		finish();
		Intent intent=new Intent(FavouriteCategoriesActivity.this,AboutActivity.class);
		startActivity(intent);
	}

	private void initUi() {
		allCategoriesListview = (ListView) findViewById(R.id.allCategoriesListview);
			categoriesAdapter = new FavouriteCategoriesAdapter(context);
		allCategoriesListview.setAdapter(categoriesAdapter);
			categoriesAdapter.notifyDataSetChanged();
	}

	/**
	 * Restarts this screen with its own intent, which keeps the "fv" extra and therefore the
	 * target slot. Transitions are suppressed on both the finish and the start so the reload looks
	 * instant.
	 */
	public void ViewAll(View view){
		Intent intent=getIntent();
		overridePendingTransition(0, 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		overridePendingTransition(0, 0);
		startActivity(intent);
	}



	/**
	 * The trimmed menu text is tested by suffix in this order, and the first match wins. "Home"
	 * only finishes, returning to whatever screen opened this one. Text that matches none of the
	 * suffixes does nothing, and the menu is already hidden by the caller.
	 */
	public void gotoOtherScreen(String tex){
		String classverify=tex.trim();
		if (classverify.endsWith("Home")){
			finish();

		}else if(classverify.endsWith("About Rajkotbook")){
			finish();
			Intent intent=new Intent(FavouriteCategoriesActivity.this,AboutActivity.class);
			startActivity(intent);

		}else if(classverify.endsWith("All Categories")){
			finish();
			Intent intent=new Intent(FavouriteCategoriesActivity.this,AllCategoriesActivity.class);
			startActivity(intent);

		}else if(classverify.endsWith("Students")){
			finish();
			Intent intent=new Intent(FavouriteCategoriesActivity.this,StudentRegistrationActivity.class);
			startActivity(intent);

		}else if(classverify.endsWith("Marriage Corner")){
			finish();
			Intent intent=new Intent(FavouriteCategoriesActivity.this,MarriagesCategoriesActivity.class);
			startActivity(intent);

		}else if(classverify.endsWith("Classified Ads")){
			finish();
			Intent intent=new Intent(FavouriteCategoriesActivity.this,ClassifiedAdsActivity.class);
			startActivity(intent);

		}else if(classverify.endsWith("Places to Visit")){
			finish();
			Intent intent=new Intent(FavouriteCategoriesActivity.this,PlacetoVisitActivity.class);
			startActivity(intent);

		}else if(classverify.endsWith("Important No.")){
			finish();
			Intent intent=new Intent(FavouriteCategoriesActivity.this,ImportantNoActivity.class);
			startActivity(intent);

		}
	}
	/**
	 * Back closes the side menu if it is open and otherwise finishes the screen; either way the
	 * key is consumed. All other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean status = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (allcatagory_sidemanuew.getVisibility() == View.GONE) {
				finish();
			} else {
				hideView();
			}

			status = true;
		} else {
			status = super.onKeyDown(keyCode, event);
		}
		return status;
	}


	/**
	 * Rows come from the AllSideManue vector, which is given to the ArrayAdapter for counting and
	 * kept here for lookups by position.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue> {

		Context context;
		Vector<SideManue > sideMenuItems;
		MySideManueAdapter(Context context) {

			super(context, R.layout.list_sidemanue,
					AllSideManue.getAllSideManue());
			this.context = context;
			this.sideMenuItems = AllSideManue.getAllSideManue();

			Log.w("temp size", "" + sideMenuItems.size());

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.list_sidemanue, null);

			}
			// A position beyond the vector's size returns the row without binding text, icon or
			// click listener.
			if (position < sideMenuItems.size()) {
				final SideManue sideManue = sideMenuItems.elementAt(position);
				TextView manue_side_text = (TextView) v.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v.findViewById(R.id.mane_side_icon);

			    manue_side_text.setText("" + sideManue.getSidetext());
				// The side image is stored as a drawable resource id
				String side= sideManue.getSideImage();
				// The stored string must parse as an int, or Integer.parseInt throws
				// NumberFormatException while the row is being drawn.
				int iconId=Integer.parseInt(side);
			    mane_side_icon.setImageResource(iconId);

				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						hideView();
						// Looks the entry up again by position when the click happens, rather than
						// when the row was bound.
						SideManue sideManue = sideMenuItems.elementAt(position);
						String tex=sideManue.getSidetext();
						gotoOtherScreen(tex);


					}
				});
			}
			return v;
		}
	}

	private void banneList(final String banner_url_string) {

		// The offline check only shows a message; the request thread below is started either way.
		if (!SharedPreferencesHelper
				.isOnline((FavouriteCategoriesActivity.this))) {

			AlertMessage.showMessage(FavouriteCategoriesActivity.this,
					"Status", "No Internet Connection");
		}

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					respones_results2 = HttpRequest
							.GetText(HttpRequest
									.getInputStreamForGetRequest(banner_url_string));

					// The raw response text is handed to BannerListParser along with the
					// application context.
					BannerListParser.connect(
							getApplicationContext(),
							respones_results2);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// This is reached even when the request or parsing threw, because the catch only
				// logs the error. bannersFetched therefore becomes true either way, and an empty
				// banner list is handled by the size check in each timer tick.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {

						// Both flags are written on the UI thread, here and in onResume/onPause.
						// Whichever of fetch completion or resume happens last is the one that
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
	 * Nulls both fields so the next startTimer starts from fresh objects. This is called from
	 * onPause; banneList and onResume start the timer.
	 */
	void stopTimer() {
		// Timer.cancel drops any ticks still scheduled; a tick that is already running is allowed
		// to finish.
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

	// Rotates the banner image periodically
	void startTimer() {
		// Each call builds a fresh Timer and task. Callers pair it with stopTimer through resume
		// and pause so that earlier objects are cancelled before new ones are created.
		try {
			bannerTimer = new Timer();
			bannerTask = new TimerTask() {

				@Override
				public void run() {

					// Timer ticks run on the timer's own thread, so the view work is posted to the
					// UI thread.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {

							int size = AllBannerList.getAllBannerList().size();
							if (size == 0) {
								return;
							}

							// Wraps the rotation around, and also recovers if the list has shrunk.
							// For example, with 3 banners countIndex moves 0, 1, 2 and then 3 >= 3
							// resets it to 0.
							if (countIndex >= size) {
								countIndex = 0;
							}
							final BannerListModel banner = AllBannerList.getAllBannerList().elementAt(countIndex);
							// Spaces in the image URL are encoded as %20; ad_image is shown as the
							// placeholder while the image loads.
							String imgUrl = banner.getBanner_image().replaceAll(" ", "%20");
							imageLoader.DisplayImage(imgUrl, R.drawable.ad_image, allcatagory_ad_image);

							// The click listener is replaced on every tick, so a tap always opens
							// the banner currently on screen.
							allcatagory_ad_image.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									String bannerLink = banner.getBanner_link();

									String url = "http://" + bannerLink;
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									startActivity(i);

								}
							});

							// Advanced only after a banner has been displayed; the wrap check on
							// the next tick keeps the index within range.
							countIndex = countIndex + 1;

						}
					});

				}
			};

			// The first tick comes delay (1 s) after scheduling and later ticks follow every
			// period (20 s).
			bannerTimer.schedule(bannerTask, delay, period);
		} catch (Exception e) {
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// resumed is set before bannersFetched is checked, so a fetch that finishes after this
		// point also starts the timer itself.
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		// Suppresses the transition animation when the screen comes back into view.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clearing resumed stops a fetch that completes while the screen is paused from starting
		// the timer. countIndex is left unchanged, so rotation continues from the same banner.
		resumed = false;
		stopTimer();

	}

	/**
	 * Backed directly by the shared AllDynamicCategoriesList.allDynamicCategoriesList vector,
	 * which is used for both counting and lookups.
	 */
	public class FavouriteCategoriesAdapter extends ArrayAdapter<DynamicCategoryListModel> {
		Context	context;
		public FavouriteCategoriesAdapter(Context context) {
			super(context, R.layout.all_category_list_items, AllDynamicCategoriesList.allDynamicCategoriesList);
			this.context=context;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v=convertView;
			if(v==null){
				LayoutInflater vi=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v=vi.inflate(R.layout.all_category_list_items, null);
			}
			// Guards against positions beyond the shared vector's current size; such rows are
			// returned without binding.
			if (position < AllDynamicCategoriesList.allDynamicCategoriesList.size()) {
				final DynamicCategoryListModel category=AllDynamicCategoriesList.allDynamicCategoriesList.elementAt(position);

				LinearLayout all_category_list_item = (LinearLayout) v.findViewById(R.id.all_category_list_item);
				TextView all_category_list_textview = (TextView) v.findViewById(R.id.all_category_list_textview);


				final String categoryIdString = category.getCid().toString().trim();
				final String categoryNameString = category.getCat_name().toString().trim();
				all_category_list_textview.setText(categoryNameString);
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Re-reads the category at click time, so what gets saved is whatever the
						// shared vector holds at that position when tapped.
						final DynamicCategoryListModel category=AllDynamicCategoriesList.allDynamicCategoriesList.elementAt(position);
						// Saved as "<id>$<name>"
						String fvcat=category.getCid().toString().trim()+"$"+category.getCat_name().toString().trim();
						// The slot is chosen by favouriteID: "fv1" goes to the first slot, "fv2"
						// to the second, and anything else to the third.
						if(favouriteID.equalsIgnoreCase("fv1")) {
							SharedPreferencesHelper.setFirstFV(context, fvcat);
						}else if(favouriteID.equalsIgnoreCase("fv2")){
							SharedPreferencesHelper.setSecondFv(context, fvcat);

						}else{
							SharedPreferencesHelper.setTrirdFv(context, fvcat);
						}
						Toast.makeText(context,"Saved To Favourite",2000).show();
						// Closes the picker straight after saving, returning to the screen that
						// opened it.
						finish();
					}
				});
			}

			return v;
		}

	}


	/**
	 * Backed by categoryListModels. Tapping a row opens CategoriesCompanyListViewActivity, passing
	 * the category id under the "categoryIdString" extra.
	 */
	class CategoriesListAdapter extends ArrayAdapter<DynamicCategoryListModel> {
		Context	context;
		public CategoriesListAdapter(Context context) {
			super(context, R.layout.all_category_list_items, categoryListModels);
			this.context=context;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v=convertView;
			if(v==null){
				LayoutInflater vi=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v=vi.inflate(R.layout.all_category_list_items, null);
			}
			// Guards against positions beyond categoryListModels' size; such rows are returned
			// without binding.
			if (position < categoryListModels.size()) {
				final DynamicCategoryListModel category=categoryListModels.get(position);
				LinearLayout all_category_list_item = (LinearLayout) v.findViewById(R.id.all_category_list_item);
				TextView all_category_list_textview = (TextView) v.findViewById(R.id.all_category_list_textview);
				final String categoryIdString = category.getCid().toString().trim();
				final String categoryNameString = category.getCat_name().toString().trim();
				all_category_list_textview.setText(categoryNameString);
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent companyList = new Intent(v.getContext(), CategoriesCompanyListViewActivity.class);
						companyList.putExtra("categoryIdString", categoryIdString);
						// Starts the company list without finishing, so Back returns to this list.
						context.startActivity(companyList);
					}
				});
			}

			return v;
		}

	}

}
