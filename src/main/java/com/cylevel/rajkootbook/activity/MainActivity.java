/*
 * The home screen of a city directory app. It wires a slide-in side menu and, when the device is
 * online, starts three background jobs: a category-plus-company fetch that feeds the search
 * autocomplete, a banner fetch that feeds a rotating bottom advert, and network location updates
 * that are posted back for location alerts. The parsers receive the raw responses, and UI-thread
 * callbacks then read the shared static holders such as AllDynamicCategoriesList and
 * AllBannerList. The banner timer starts only when both the resumed flag (set in onResume, cleared
 * in onPause) and the bannersFetched flag are true, so it starts on whichever of the two events
 * comes last. Most click handlers check connectivity and then open another screen. Favourite slots
 * are read from preferences and split on '$' into an id and a name.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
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
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bradevik.rajkootbook.R;
import com.urbanairship.push.PushManager;
import com.cylevel.rajkootbook.adapter.BannerAdapter;
import com.cylevel.rajkootbook.adapter.CategoryAutoAdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllCompanyDataList;
import com.cylevel.rajkootbook.holder.AllDynamicCategoriesList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.holder.CompanyVectorFilterable;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.CompanyListModel;
import com.cylevel.rajkootbook.model.DynamicCategoryListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.CompanyDataListParser;
import com.cylevel.rajkootbook.parser.DynamicCategoryListParser;
import com.cylevel.rajkootbook.parser.LocationAlertListParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.AllURL;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HTTPHandler;
import ucom.cylevel.rajkootbook.util.HTTPPostHelper;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

/**
 * Work runs on the UI thread, except the three fetch threads and the Timer thread, which hand
 * their results back through runOnUiThread.
 */
public class MainActivity extends Activity
{
	/*---------image loder------*/
	ImageLoader	imageLoader;

	/*---------autocomplete data------*/
	private static int							countIndex									= 0;
	private BannerAdapter						bannerAdapter;
	private CategoryAutoAdapter						categoryAutoAdapter;
	private AutoCompleteTextView				autoCompleteTextView;
	private String								respones_results							= "";
	/**
	 * Written on the banner thread and holds the raw text handed to BannerListParser.
	 */
	private String								banner_response							= "";
	private String[] 							company_list;

	private CompanyListModel					companyListModel							= new CompanyListModel();

	/**
	 * Milliseconds between banner switches. With delay at 1000, the first banner appears about 1 s
	 * after the timer starts, the second at about 21 s, the third at about 41 s.
	 */
	private final long							period										= 20000;
	private final int							delay										= 1000;

	/* TimerTask */
	private Timer								bannerTimer;
	/**
	 * stopTimer cancels and nulls both this task and bannerTimer, and startTimer always builds new
	 * ones. A cancelled java.util.Timer cannot be scheduled again.
	 */
	private TimerTask							bannerTask;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean								resumed, bannersFetched;

	/*-------location-----*/
	private String								latString									= "'22.286236'";
	private String								longString									= "70.7720";

	/**
	 * Overwritten on every location callback before the coordinates are posted.
	 */
	Location currentLocation;
	double currentLatitude;
	double currentLongitude;
	// Set once the location updates are first asked for; removed on pause and asked for again on resume.
	LocationListener locationListener;

	/*----------sidemanue---------*/

	private MySideManueAdapter					mySideManueAdapter;
	/**
	 * The panel toggled by the menu button and the back key; its visibility is the only record of
	 * whether the menu is open.
	 */
	LinearLayout								sideMenuPanel;
	LinearLayout								sideMenuOverlay;
	ListView									sideMenuList;
	/**
	 * animLeft plays when the panel opens; hideView sets the panel GONE without an animation.
	 */
	private Animation							animLeft, animRight;

	/* BusyDialog */
	BusyDialog									busyNow;

	/* Context */
	Context										context;

	String										banner_url_string							= "";

	/*-----------Category Holder--------*/
	DynamicCategoryListModel					dynamicCategoryListModel					= new DynamicCategoryListModel();

	/*-----------Company Holder Holder--------*/
	String										companyApi;
	/**
	 * Filled on the category thread after the category request, then handed to
	 * CompanyDataListParser.
	 */
	String										company_response;

	String										areaApi;
	String										area_response;
	String										category_response;

	/**
	 * Set by the autocomplete click handler. If no category equals the picked item, it keeps its
	 * previous value, which starts out empty.
	 */
	String										catid										= "";
	ImageView									bottom_ad_image;
	TextView									notyfy_text;
	int											pos											= -1;

	PopupWindow									popupWindow;
	View										pview;

	boolean										flagLoginLogout								= false;
	/**
	 * The banner feed that intiUi passes to banneList.
	 */
	private static final String					banner_url									= "http://www.citybook.example/rb_360002webservice/m_banner.php";

	/*-----------Push Notification--------*/
	String										applicationPushId							= "";

	/**
	 * requestWindowFeature must run before setContentView, because Android rejects window features
	 * requested after content is set. The findViewById calls below need the layout to be inflated
	 * first.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		context = this;
		imageLoader = new ImageLoader(context);

		autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.auto_search_home);

		// Runs before initViews, whose side menu adapter reads AllSideManue when it is
		// constructed.
		AppSideConstant.setVectoreData();

		initViews();

		// When offline, search stays disabled and none of the fetches or location updates start.
		// intiUi is called only from here, so they are not retried on a later resume.
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			autoCompleteTextView.setEnabled(false);
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			autoCompleteTextView.setEnabled(true);
			intiUi();
		}

	}

	/**
	 * The two fetches run on their own threads and return at once; the location request is
	 * registered on the UI thread.
	 */
	private void intiUi(){
		dynamicCategoryList("http://www.citybook.example/rb_360002webservice/category.php");
		banneList(banner_url);
		getCurrentLocation();
	}

	/**
	 * Uses the network provider with a minimum time of 0 and a minimum distance of 0, so every fix
	 * the provider reports reaches updateLocation and causes a separate post.
	 */
	private void getCurrentLocation()
	{
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		locationListener = new LocationListener()
		{
			@Override
			public void onLocationChanged(Location location)
			{
				updateLocation(location);
			}

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras)
			{

			}

			@Override
			public void onProviderEnabled(String provider)
			{

			}

			@Override
			public void onProviderDisabled(String provider)
			{

			}
		};
		// Registered from the main thread, so callbacks arrive on the main looper. The app needs
		// location permission, or the call throws a SecurityException.
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
	}

	/**
	 * The coordinates are turned into text by string concatenation; for example, a latitude of
	 * 22.286236 becomes "22.286236". A null push id would become the text "null".
	 */
	void updateLocation(Location location)
	{
		currentLocation = location;

		currentLatitude = currentLocation.getLatitude();
		currentLongitude = currentLocation.getLongitude();

		HTTPPostHelper url = AllURL.getLocationAlertSearch(""+currentLatitude, ""+currentLongitude, ""+SharedPreferencesHelper.getPushId(context));
		postLocation(url);
		
	}

	/**
	 * Reads the asset home_data.txt into a byte array and decodes it as UTF-8. If the asset cannot
	 * be opened or read, the stack trace is printed and null is returned.
	 */
	public String loadJSONFromAsset()
	{
		String json = null;
		try
		{
			InputStream is = getAssets().open("home_data.txt");

			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			json = new String(buffer, "UTF-8");
			is.close();
		}
		catch (IOException iOException)
		{
			iOException.printStackTrace();
		}
		return json;

	}

	private void initViews()
	{
		// Looked up again here because initViews is also the place that owns the view references
		// used by the side menu.
		autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.auto_search_home);

		notyfy_text = (TextView) findViewById(R.id.notyfy_text);

		bottom_ad_image = (ImageView) findViewById(R.id.bottom_ad_image);

		/*------------------side menu-----------------------*/

		sideMenuPanel = (LinearLayout) findViewById(R.id.Mainactivity_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.Mainactivity_transparent);
		sideMenuList = (ListView) findViewById(R.id.Mainactivity_listview);

		animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);

		// Tapping the dimmed area around the panel closes the menu.
		sideMenuOverlay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				hideView();
			}
		});

		// The adapter is built over the shared AllSideManue vector, so the rows reflect whatever
		// that vector holds when getView runs.
		mySideManueAdapter = new MySideManueAdapter(context);
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();

	}

	public void showView()
	{
		// The panel is made visible before the slide animation starts, so the animation plays on a
		// shown view.
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);
	}

	public void hideView()
	{
		sideMenuPanel.setVisibility(View.GONE);
	}

	/*---------onClick of Sidemenu--------*/

	public void Sidemenu(View v)
	{

		// Only GONE counts as closed; VISIBLE and INVISIBLE both lead to hideView.
		if (sideMenuPanel.getVisibility() == View.GONE)
		{
			showView();
		}
		else
		{
			hideView();
		}
	}

	/*---------onClick of Info--------*/
	public void Info(View v)
	{
		// When online, this opens the notification category chooser instead of another screen.
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			showNotifyChoice();
		}

	}

	/*---------- Sends the current location for location alerts ------*/

	protected void postLocation(final HTTPPostHelper url)
	{
		// When offline, this location update is dropped after the dialog; the next location
		// callback tries again.
		if (!SharedPreferencesHelper.isOnline(context))
		{
			AlertMessage.showMessage(context, "Internet Connection", "Please check the internet connection");
		}
		else
		{
			
			// Each call starts its own thread. Errors from the request or from
			// LocationAlertListParser are printed and swallowed, so a failed post leaves no trace
			// on screen.
			Thread thread = new Thread(new Runnable()
			{
				String	response	= "";
				String company = "";

				@Override
				public void run()
				{
					try
					{
						response = HTTPHandler.GetPostDataFromURL(url);
						Log.w("response For Location Alert Are", ""+response);
						LocationAlertListParser.connect(getApplicationContext(),response);
						
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					runOnUiThread(new Runnable()
					{
						@Override
						public void run() {
						}
					});
				}
			});
			thread.start();
		}
	}

	/*------ Fill the search filter with the loaded categories --------*/
	private void fillSearchFilter()
	{

		// Clears the filter first, then adds one entry per loaded category, so calling this again
		// does not duplicate entries. If the category fetch failed, the filter holds whatever the
		// holder contains.
		CompanyVectorFilterable.removeDynamicCategoryListArrays();
			
			for (int i = 0; i < AllDynamicCategoriesList.allDynamicCategoriesList.size(); i++)
			{
				CompanyVectorFilterable.setDynamicCategoryListArrays(AllDynamicCategoriesList.allDynamicCategoriesList
								.elementAt(i));
			}

	}

	public void JoinNow(View view)
	{
		// Same pattern in every handler down to Bank: check connectivity, show a dialog if
		// offline, otherwise start the target activity. Some of them pass a "type" extra to it.
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, JoinNowActivity.class);
			startActivity(intent);
		}

	}

	public void PetrolPump(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, PetrolPumpActivity.class);
			startActivity(intent);
		}

	}

	public void Offer(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, OffersActivity.class);
			startActivity(intent);
		}

	}

	public void Subscribe(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, SubscribeActivity.class);
			startActivity(intent);
		}

	}

	public void Cinema(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, CinemaActivity.class);
			startActivity(intent);
		}

	}

	public void About(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, AboutActivity.class);
			startActivity(intent);
		}

	}

	public void WhatsNew(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			// Sets the flag before leaving; onResume reads it back and hides notyfy_text when this
			// screen returns.
			SharedPreferencesHelper.setWhatsNew(context, true);
			Intent intent = new Intent(MainActivity.this, WhatsNewActivity.class);
			startActivity(intent);
		}

	}

	public void Search(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, SearchActivity.class);
			startActivity(intent);
		}

	}

	/*-----------On Click Of Manage Favorite -----------*/

	public void AddCategory1(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			// An empty slot opens the picker with the extra "fv" naming the slot. A filled slot
			// shows the options dialog with the slot number, 1 to 3.
			String fv1 = SharedPreferencesHelper.getFirstFV(context);
			if (fv1.equalsIgnoreCase(""))
			{
				Intent intent = new Intent(MainActivity.this, FavouriteCategoriesActivity.class);
				intent.putExtra("fv", "fv1");
				startActivity(intent);
			}
			else
			{
				showFavouriteCategoryOptions(fv1, 1);
			}
		}

	}

	public void AddCategory2(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			// Same as the first slot, using the second stored favourite and slot number 2.
			String fv2 = SharedPreferencesHelper.getSecondFv(context);
			if (fv2.equalsIgnoreCase(""))
			{
				Intent intent = new Intent(MainActivity.this, FavouriteCategoriesActivity.class);
				intent.putExtra("fv", "fv2");
				startActivity(intent);
			}
			else
			{
				showFavouriteCategoryOptions(fv2, 2);
			}
		}

	}

	public void AddCategory3(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			// Same again for the third slot; the stored value comes from getTrirdFv.
			String fv3 = SharedPreferencesHelper.getTrirdFv(context);
			if (fv3.equalsIgnoreCase(""))
			{
				Intent intent2 = new Intent(MainActivity.this, FavouriteCategoriesActivity.class);
				intent2.putExtra("fv", "fv3");
				startActivity(intent2);
			}
			else
			{
				showFavouriteCategoryOptions(fv3, 3);
			}
		}

	}
	
	public void Resturent(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, ResturentActivity.class);
			// The "type" extra passes the category label to the target activity.
			intent.putExtra("type", "Restaurant");
			startActivity(intent);
		}

	}

	public void Hospitals(View v)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, Hospitals.class);
			intent.putExtra("type", "Hospitals");
			startActivity(intent);
		}

	}

	public void Shopping(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, Shopping.class);
			intent.putExtra("type", "Shopping");
			startActivity(intent);
		}

	}

	public void Hotels(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, Hotels.class);
			intent.putExtra("type", "Hotels");
			startActivity(intent);
		}

	}

	public void Jewellers(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, Jewellers.class);
			intent.putExtra("type", "Jewellers");
			startActivity(intent);
		}

	}

	public void Schools(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, Schools.class);
			intent.putExtra("type", "Schools");
			startActivity(intent);
		}

	}

	public void Colleges(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, Colleges.class);
			intent.putExtra("type", "Colleges");
			startActivity(intent);
		}

	}

	public void TravelAgent(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, TravelAgent.class);
			intent.putExtra("type", "TravelAgent");
			startActivity(intent);
		}

	}

	public void Bank(View view)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{
			Intent intent = new Intent(MainActivity.this, BankActivity.class);
			intent.putExtra("type", "TravelAgent");
			startActivity(intent);
		}

	}

	/**
	 * Side menu text is matched by suffix after trimming, and the first matching branch wins. For
	 * example, " All Categories " opens AllCategoriesActivity. Text that matches no branch does
	 * nothing, and "Home" only shows a toast because this is already the home screen.
	 */
	public void gotoOtherScreen(String tex)
	{
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "Please connect your device to Internet to access this app");
		}
		else
		{

			String classverify = tex.trim();
			if (classverify.endsWith("Home"))
			{
				Toast.makeText(context, "Stay There", 3000).show();
			}
			else if (classverify.endsWith("About Rajkotbook"))
			{
				Intent intent = new Intent(MainActivity.this, AboutActivity.class);
				startActivity(intent);
			}
			else if (classverify.endsWith("All Categories"))
			{
				Intent intent = new Intent(MainActivity.this, AllCategoriesActivity.class);
				startActivity(intent);
			}
			else if (classverify.endsWith("Students"))
			{
				Intent intent = new Intent(MainActivity.this, StudentRegistrationActivity.class);
				startActivity(intent);
			}
			else if (classverify.endsWith("Marriage Corner"))
			{
				Intent intent = new Intent(MainActivity.this, MarriagesCategoriesActivity.class);
				startActivity(intent);
			}
			else if (classverify.endsWith("Classified Ads"))
			{
				Intent intent = new Intent(MainActivity.this, ClassifiedAdsActivity.class);
				startActivity(intent);
			}
			else if (classverify.endsWith("Places to Visit"))
			{
				Intent intent = new Intent(MainActivity.this, PlacetoVisitActivity.class);
				startActivity(intent);

			}
			else if (classverify.endsWith("Important No."))
			{
				Intent intent = new Intent(MainActivity.this, ImportantNoActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back first closes an open side menu, and only finishes the activity when the menu is
		// already GONE. Returning true consumes the key in both cases.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (sideMenuPanel.getVisibility() == View.GONE)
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

	/*------ get banner add----------*/

	private void banneList(final String banner_url_string)
	{
		// This warning does not stop the fetch; the thread below starts either way, and a failed
		// request is caught inside it.
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "No Internet Connection");
		}
		

		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				

				try
				{
					// The whole response body is read as text before it is parsed.
					banner_response = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(banner_url_string));
					BannerListParser.connect(getApplicationContext(), banner_response);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						

						// Set even when the request or the parse failed. The timer then starts and
						// relies on the empty-list check in each tick.
						bannersFetched = true;
						if (resumed)
						{
							startTimer();
						}

					}
				});
			}
		});

		thread.start();
	}

	/*---------- Timer Are Start Here For Advirtise ----------*/
	void stopTimer()
	{
		// Called from onPause. Nulling both references lets startTimer create fresh ones, and any
		// exception from cancelling is ignored.
		try
		{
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
		}
		catch (Exception e)
		{

		}

	}

	/**
	 * Called only when both resumed and bannersFetched are true: from the banner callback if the
	 * screen is already resumed, or from onResume if the banners are already in.
	 */
	void startTimer()
	{
		try
		{
			bannerTimer = new Timer();

			bannerTask = new TimerTask()
			{
				@Override
				public void run()
				{
					// TimerTask.run executes on the Timer's own thread, so the image and click
					// listener are updated on the UI thread.
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							int size = AllBannerList.getAllBannerList().size();

							// Nothing to rotate when no banner was loaded
							if (size == 0)
							{
								return;
							}

							// Wraps around, and also covers a list that has shrunk. For example,
							// with 3 banners the order is 0, 1, 2, then countIndex 3 is reset to
							// 0.
							if (countIndex >= size)
							{
								countIndex = 0;
							}

							// Captured as final so a tap opens the link of the banner shown at
							// that moment, not a later one.
							final BannerListModel banner = AllBannerList.getAllBannerList().elementAt(countIndex);
							
							// Spaces are escaped so the image URL stays valid, for example "ad
							// one.jpg" becomes "ad%20one.jpg".
							String imgUrl = banner.getBanner_image().replaceAll(" ", "%20");
							Log.w("Image Url", imgUrl);
							imageLoader.DisplayImage(imgUrl, R.drawable.ad_image,bottom_ad_image);
							

							// Replaced on every tick so the click target always matches the
							// displayed image.
							bottom_ad_image.setOnClickListener(new View.OnClickListener()
							{
								@Override
								public void onClick(View v)
								{
									String bannerLink = banner.getBanner_link();
									String url = "http://" + bannerLink;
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
			// The first run comes after delay (1000 ms), then repeats every period (20000 ms).
			bannerTimer.schedule(bannerTask, delay, period);
		}
		catch (Exception e)
		{

		}

	}

	/*---------- Show Notification Category Dialog-------------*/

	public void showNotifyChoice()
	{
		// Choice index i is stored as the text of i + 1. For example, "Bank" at index 5 is saved
		// as "6", and "Travel Agent" at index 9 as "10".
		final CharSequence[] items = { "Hotel",
				"Restaurant", "Shopping", "Hospital", "Jewellers","Bank","Atm","School","Colleges","Travel Agent" };

		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Notify?");
		builder.setItems(items, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int item)
			{
				// Each tap just replaces the single stored push item; nothing else is notified
				// here.
				switch (item)
				{
				case 0:
					SharedPreferencesHelper.setPushItem(MainActivity.this.context,"1");
					break;
					
				case 1:
					SharedPreferencesHelper.setPushItem(MainActivity.this.context,"2");
					
					break;
					
				case 2:
					SharedPreferencesHelper.setPushItem(MainActivity.this.context,"3");
					
					break;

				case 3:
					SharedPreferencesHelper.setPushItem(MainActivity.this.context,"4");
					
					break;
					
				case 4:
					SharedPreferencesHelper.setPushItem(MainActivity.this.context,"5");
					
					break;
					
				case 5:
					SharedPreferencesHelper.setPushItem(MainActivity.this.context,"6");
					
					break;
					
				case 6:
					SharedPreferencesHelper.setPushItem(MainActivity.this.context,"7");
					
					break;

				case 7:
					SharedPreferencesHelper.setPushItem(MainActivity.this.context,"8");
					
					break;
					
				case 8:
					SharedPreferencesHelper.setPushItem(MainActivity.this.context,"9");
					break;
					
				case 9:
					SharedPreferencesHelper.setPushItem(MainActivity.this.context,"10");
					
					break;
				}
			}
		});
		builder.show();

	}

	/**
	 * Runs on every resume and after a favourite is removed, so the three slots always match
	 * preferences. An empty slot hides its row and shows the add icon. A filled slot shows its
	 * name and hides the icon.
	 */
	public void favouriteWork()
	{
		String fv1 = SharedPreferencesHelper.getFirstFV(context);
		String fv2 = SharedPreferencesHelper.getSecondFv(context);
		String fv3 = SharedPreferencesHelper.getTrirdFv(context);

		LinearLayout fv_lilayout1 = (LinearLayout) findViewById(R.id.fv_lilayout1);
		LinearLayout fv_lilayout2 = (LinearLayout) findViewById(R.id.fv_lilayout2);
		LinearLayout fv_lilayout3 = (LinearLayout) findViewById(R.id.fv_lilayout3);

		TextView fv_text1 = (TextView) findViewById(R.id.fv_text1);
		TextView fv_text2 = (TextView) findViewById(R.id.fv_text2);
		TextView fv_text3 = (TextView) findViewById(R.id.fv_text3);

		ImageView add_catagory1 = (ImageView) findViewById(R.id.add_catagory1);
		ImageView add_catagory2 = (ImageView) findViewById(R.id.add_catagory2);
		ImageView add_catagory3 = (ImageView) findViewById(R.id.add_catagory3);
		

		/*------Set TextView Category----*/
		if (fv1.equalsIgnoreCase(""))
		{
			fv_lilayout1.setVisibility(View.GONE);
			add_catagory1.setVisibility(View.VISIBLE);

		}
		else
		{
			String favourite = "" + fv1.toString().trim();
			// split takes a regex, so '$' is escaped. A stored value "12$Hotels" gives ["12",
			// "Hotels"], and element 1 is shown as the name. A filled slot must contain '$'.
			String[] fv1Name = favourite.split("\\$");

			fv_lilayout1.setVisibility(View.VISIBLE);
			fv_text1.setText(fv1Name[1]);

			add_catagory1.setVisibility(View.GONE);

		}

		if (fv2.equalsIgnoreCase(""))
		{
			fv_lilayout2.setVisibility(View.GONE);
			add_catagory2.setVisibility(View.VISIBLE);
		}
		else
		{
			String favourite = "" + fv2.toString().trim();
			String[] fv2Name = favourite.split("\\$");

			fv_lilayout2.setVisibility(View.VISIBLE);
			fv_text2.setText(fv2Name[1]);

			add_catagory2.setVisibility(View.GONE);
		}

		if (fv3.equalsIgnoreCase(""))
		{
			fv_lilayout3.setVisibility(View.GONE);
			add_catagory3.setVisibility(View.VISIBLE);
		}
		else
		{
			String favourite = "" + fv3.toString().trim();
			String[] fv3Name = favourite.split("\\$");

			fv_lilayout3.setVisibility(View.VISIBLE);
			fv_text3.setText(fv3Name[1]);
			add_catagory3.setVisibility(View.GONE);
		}
	}

	/**
	 * id is the stored "id$name" text of the slot, and index is its slot number, 1 to 3.
	 */
	public void showFavouriteCategoryOptions(final String id, final int index)
	{
		final CharSequence[] items = { "Remove Favorite Category", "Change favourite Category", "Show Category List" };

		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.AlertDialogCustom));
		builder.setTitle("What do you want to do?");
		builder.setItems(items, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int item)
			{
				switch (item)
				{
				// Remove clears only the matching slot, then favouriteWork redraws all three at
				// once.
				case 0:
					if (index == 1)
					{
						SharedPreferencesHelper.setFirstFV(MainActivity.this.context, "");
					}
					else if (index == 2)
					{
						SharedPreferencesHelper.setSecondFv(MainActivity.this.context, "");
					}
					else if (index == 3)
					{
						SharedPreferencesHelper.setTrirdFv(MainActivity.this.context, "");
					}

					MainActivity.this.favouriteWork();
					break;
				case 1:
					if (index == 1)
					{
						Intent intent = new Intent(MainActivity.this, FavouriteCategoriesActivity.class);
						intent.putExtra("fv", "fv1");
						startActivity(intent);
						// This break leaves the switch, so no other slot's branch runs.
						break;
					}
					else if (index == 2)
					{
						Intent intent = new Intent(MainActivity.this, FavouriteCategoriesActivity.class);
						intent.putExtra("fv", "fv2");
						startActivity(intent);
						break;
					}
					else if (index == 3)
					{
						Intent intent = new Intent(MainActivity.this, FavouriteCategoriesActivity.class);
						intent.putExtra("fv", "fv3");
						startActivity(intent);
					}

					break;
				case 2:
					try
					{
						// For "12$Hotels" this gives catagory_id[0] = "12", which is passed as
						// categoryIdString. Any exception here is swallowed and nothing opens.
						String favourite = "" + id.toString().trim();
						String[] catagory_id = favourite.split("\\$");

						Intent intent = new Intent(MainActivity.this, CategoriesCompanyListViewActivity.class);
						intent.putExtra("categoryIdString", "" + catagory_id[0]);
						startActivity(intent);
					}
					catch (Exception e)
					{

					}
					break;
				}
			}
		});
		builder.show();
	}

	/**
	 * Side menu rows, backed by the shared side-menu vector that the adapter and sideMenuItems both refer
	 * to.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue>
	{
		/**
		 * Used to reach the layout inflater in getView.
		 */
		Context				context;
		/**
		 * The same vector that is passed to the ArrayAdapter constructor, so the rows and the
		 * click lookups read one list.
		 */
		Vector<SideManue>	sideMenuItems;

		/**
		 * The Vector is passed as the adapter's List, so getCount follows its size.
		 */
		MySideManueAdapter(Context context)
		{
			super(context, R.layout.list_sidemanue, AllSideManue.getAllSideManue());
			this.context = context;
			sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", "" + sideMenuItems.size());
		}

		/**
		 * A recycled row is reused when available; otherwise one is inflated with no parent.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			View v = convertView;

			if (v == null)
			{
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.list_sidemanue, null);
			}
			// Guards against a position past the vector's end. Such a row is returned as is, with
			// no text and no listener set.
			if (position < sideMenuItems.size())
			{
				SideManue sideManue = sideMenuItems.elementAt(position);
				TextView manue_side_text = (TextView) v.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v.findViewById(R.id.mane_side_icon);

				/* Set Menu Item Name */

				manue_side_text.setText("" + sideManue.getSidetext());

				/* Side image holds a drawable resource id */
				String side = sideManue.getSideImage();
				// getSideImage must hold a numeric drawable resource id; text that is not a number
				// throws NumberFormatException.
				int iconId = Integer.parseInt(side);
				mane_side_icon.setImageResource(iconId);
				
				// The click reads the item at this position again, closes the menu, then navigates
				// by the item's text through gotoOtherScreen.
				v.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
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

	@Override
	protected void onResume()
	{
		super.onResume();
		// Set before the check, so a banner callback that arrives later also sees resumed and
		// starts the timer itself.
		resumed = true;
		if (bannersFetched)
		{
			startTimer();
		}
		notyfy_text = (TextView) findViewById(R.id.notyfy_text);
		favouriteWork();
		
		// Once WhatsNew has been opened, the flag stays true and the notice stays hidden.
		if (SharedPreferencesHelper.getWhatsNew(context))
		{
			notyfy_text.setVisibility(View.INVISIBLE);
		}
		else
		{
			notyfy_text.setVisibility(View.VISIBLE);
		}

		// Runs on every resume, but it only asks the push library for an id when none is stored
		// yet.
		getAPPID();

		// Null when the screen started offline, in which case no location updates are ever
		// requested. Otherwise this re-registers the listener that onPause removed.
		if (locationListener != null)
		{
			((LocationManager) getSystemService(Context.LOCATION_SERVICE)).requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
		}

		// Passing 0 for both animations turns off the transition animation for this screen.
		overridePendingTransition(0, 0);
		
		
	}

	@Override
	public void onPause()
	{
		super.onPause();
		resumed = false;
		// Stopping here keeps the Timer thread from updating a screen that is not shown. onResume
		// starts the timer again.
		stopTimer();
		if (locationListener != null)
		{
			((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
		}
	}

	/*------------------ Push Noti Are Start Here-------------------*/

	private void getAPPID()
	{
		// When the stored id is null or blank, push is enabled, the id is read from PushManager
		// and saved. Later resumes just log the stored id.
		applicationPushId = SharedPreferencesHelper.getPushId(context);
		if (applicationPushId == null || applicationPushId.toString().trim().equalsIgnoreCase(""))
		{
			PushManager.enablePush();
			applicationPushId = PushManager.shared().getAPID();
			Log.w("pushId", "" + applicationPushId);
			SharedPreferencesHelper.setPushId(context, applicationPushId);
		}
		else
		{
			Log.w("applicationPushId","" + applicationPushId);
		}

	}

	/*----------------------------------------Dynamic Load Category List-----------------------------*/

	private void dynamicCategoryList(final String category_url_string)
	{
		// As in banneList, the warning does not stop the fetch. The busy dialog is shown before
		// the thread starts and dismissed in its UI callback.
		if (!SharedPreferencesHelper.isOnline(MainActivity.this))
		{
			AlertMessage.showMessage(MainActivity.this, "Status", "No Internet Connection");
		}
		busyNow = new BusyDialog(context, true);
		busyNow.show();
		

		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					companyApi = "http://citybook.example/rb_360002webservice/company.php";
					// The two requests run one after the other inside one try block. If the
					// category step throws, the company request is skipped. The parser's boolean
					// result does not change the flow.
					category_response = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(category_url_string));
					if (DynamicCategoryListParser.connect(getApplicationContext(), category_response))
					{
						
					}
					company_response = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(companyApi));
					CompanyDataListParser.connect(getApplicationContext(), company_response);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// Runs even after a failure, so the dialog always closes and the search is
						// rebuilt from whatever the holders contain.
						if (busyNow != null)
						{
							busyNow.dismis();
						}
						fillSearchFilter();

						Log.w("Company DataList", ""+AllCompanyDataList.companyDataListModels.size());
						
						categoryAutoAdapter = new CategoryAutoAdapter(MainActivity.this.context);
						// A threshold of 1 shows suggestions as soon as one character is typed.
						autoCompleteTextView.setThreshold(1);
						autoCompleteTextView.setAdapter(categoryAutoAdapter);
						categoryAutoAdapter.notifyDataSetChanged();
						
						autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener()
						{
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id)
							{
								// The picked suggestion is looked up by equals in the category
								// holder to find its cid. The first match wins.
								dynamicCategoryListModel = (DynamicCategoryListModel) parent.getItemAtPosition(position);
								
								for (int i = 0; i < AllDynamicCategoriesList.allDynamicCategoriesList.size(); i++)
								{
									if (AllDynamicCategoriesList.allDynamicCategoriesList.elementAt(i).equals(dynamicCategoryListModel))
									{
										catid = AllDynamicCategoriesList.allDynamicCategoriesList.elementAt(i).getCid();
										break;
									}
								}
								
								// The box is cleared before the company list opens, so it is empty
								// when the user comes back.
								autoCompleteTextView.setText("");
								Intent companyList = new Intent(MainActivity.this, CategoriesCompanyListViewActivity.class);
								companyList.putExtra("categoryIdString", catid);
								
								startActivity(companyList);
								
							}
						});
					}
				});
			}
		});

		thread.start();
	}
}
