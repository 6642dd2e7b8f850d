/*
 * Runs a search screen with three suggestion boxes for area, keyword and company name, a slide-in
 * side menu, a notify-topic dialog and a rotating banner ad. onCreate sets up the side menu and
 * starts the banner fetch, then fills the boxes from the shared static lists, then fetches the
 * company listing in the background and rebinds the area and company adapters once it is parsed.
 * The Search button runs verifydata, which starts either an area/keyword request or a company
 * request on a worker thread; the reply is handled back on the UI thread, which dismisses the
 * shared busyNow dialog and opens a result screen or shows a message. Banner rotation uses a Timer
 * that runs only while both resumed and bannersFetched are true, and onPause cancels it.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.adapter.AreaAutoAdapter;
import com.cylevel.rajkootbook.adapter.CompanyAutoAdapter;
import com.cylevel.rajkootbook.adapter.KeywordListAdapter;
import com.cylevel.rajkootbook.holder.AllAreaList;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllCompanyDataList;
import com.cylevel.rajkootbook.holder.AllKeywordList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.holder.CompanyVectorFilterable;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.AreaListModel;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.CompanyDataListModel;
import com.cylevel.rajkootbook.model.KeywordList;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.CompanyListParser;
import com.cylevel.rajkootbook.parser.DynamicCompanyListParser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.json.JSONObject;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.AllURL;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HTTPHandler;
import ucom.cylevel.rajkootbook.util.HTTPPostHelper;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class SearchActivity extends Activity {

	/**
	 * Trimmed box text captured by verifydata just before a request; searchAreaKeyword later
	 * compares its reply with buisnessNameString.
	 */
	String locationString = "", categoryString = "", buisnessNameString = "";
	private AutoCompleteTextView locationEditText, categoryEditText,
			buisnessNameEditText;

	private Context context;
	private Animation animLeft, animRight;
	LinearLayout sideMenuPanel, sideMenuOverlay;
	ListView sideMenuList;
	private MySideManueAdapter mySideManueAdapter;
	AreaAutoAdapter areaAutoAdapter;
	CompanyAutoAdapter companyAutoAdapter;
	String response_result = "";
	/**
	 * Last area picked from the location dropdown; verifydata compares the typed location with
	 * this pick's name to decide whether areaid still applies.
	 */
	AreaListModel areaListModel = new AreaListModel();
	int pos = -1;
	/**
	 * Id of the chosen area, set by a dropdown pick or by the name lookup in verifydata; empty
	 * when no area name matched.
	 */
	String areaid = "";
	KeywordListAdapter keywordListAdapter;
	KeywordList keywordList = new KeywordList();
	String area_response;
	ImageLoader imageLoader;
	ImageView search_ad_image;
	private BusyDialog busyNow;
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	String keyword_name = "";
	/**
	 * Last company picked from the business dropdown; verifydata keeps company_id only while the
	 * typed name still equals this pick's name.
	 */
	CompanyDataListModel companyListModel = new CompanyDataListModel();
	String company_id = "";
	String areaApi;

	private String respones_results2 = "";

	/**
	 * Static, so the banner position is shared by every instance of this screen and a new instance
	 * continues the rotation where the last one stopped.
	 */
	private static int countIndex = 0;
	/**
	 * Milliseconds between banner changes, so each banner stays for 20 seconds.
	 */
	private final long period = 20000;

	/**
	 * Milliseconds before the first banner is shown after the timer starts.
	 */
	private final int delay = 1000;

	/**
	 * initUi must run before companylists, because the UI step of that request uses
	 * locationEditText and buisnessNameEditText, which initUi assigns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search);
		context = this;
		imageLoader = new ImageLoader(context);
		AppSideConstant.setVectoreData();
		initUi2();
		initUi();
		companylists("http://www.citybook.example/rb_360002webservice/company.php");

	}

	/**
	 * Empties each CompanyVectorFilterable list through its remove call and refills it element by
	 * element from the matching static holder, then binds one adapter to each box.
	 */
	private void initUi() {
		CompanyVectorFilterable.removeKeywordList();
		CompanyVectorFilterable.removeAreaListArrays();
		CompanyVectorFilterable.removeCompanyListArrays();
		for (int i = 0; i < AllAreaList.areaListArrays.size(); i++) {
			CompanyVectorFilterable
					.setAreaListArrays(AllAreaList.areaListArrays.elementAt(i));

		}

		for (int i = 0; i < AllKeywordList.allKeywordList.size(); i++) {
			CompanyVectorFilterable
					.setKeywordList(AllKeywordList.allKeywordList.elementAt(i));

		}
		for (int i = 0; i < AllCompanyDataList.companyDataListModels.size(); i++) {
			CompanyVectorFilterable
					.setCompanyListArrays(AllCompanyDataList.companyDataListModels
							.elementAt(i));

		}

		locationEditText = (AutoCompleteTextView) findViewById(R.id.search_location_edittext);
		categoryEditText = (AutoCompleteTextView) findViewById(R.id.search_category_edittext);
		buisnessNameEditText = (AutoCompleteTextView) findViewById(R.id.search_buisnessname_edittext);

		areaAutoAdapter = new AreaAutoAdapter(context);
		// A threshold of 1 makes suggestions appear after the first typed character.
		locationEditText.setThreshold(1);
		locationEditText.setAdapter(areaAutoAdapter);
		areaAutoAdapter.notifyDataSetChanged();

		keywordListAdapter = new KeywordListAdapter(context);
		categoryEditText.setThreshold(1);
		categoryEditText.setAdapter(keywordListAdapter);
		keywordListAdapter.notifyDataSetChanged();
		companyAutoAdapter = new CompanyAutoAdapter(context);
		buisnessNameEditText.setThreshold(1);
		buisnessNameEditText.setAdapter(companyAutoAdapter);
		companyAutoAdapter.notifyDataSetChanged();

		// Maps the clicked suggestion back to its index in AllAreaList by equals and copies that
		// area's aid; if nothing is equal, areaid keeps its earlier value.
		locationEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				areaListModel = (AreaListModel) parent
						.getItemAtPosition(position);
				for (int i = 0; i < AllAreaList.areaListArrays.size(); i++) {
					if (AllAreaList.areaListArrays.elementAt(i).equals(
							areaListModel)) {
						areaid = AllAreaList.areaListArrays.elementAt(i)
								.getAid();

						pos = i;
						break;

					}
				}

				Log.w("areaid", areaid);
			}
		});

		// Stores the name of the picked keyword, found the same way as the area pick.
		categoryEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				keywordList = (KeywordList) parent.getItemAtPosition(position);
				for (int i = 0; i < AllKeywordList.allKeywordList.size(); i++) {
					if (AllKeywordList.allKeywordList.elementAt(i).equals(
							keywordList)) {
						keyword_name = AllKeywordList.allKeywordList
								.elementAt(i).getKeyowrd_name();

						pos = i;
						break;

					}
				}

				Log.w("keyword_name", keyword_name);

			}
		});
		// Stores the picked company's id; searchCompany passes company_id to DetailsActivity.
		buisnessNameEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				companyListModel = (CompanyDataListModel) parent
						.getItemAtPosition(position);
				for (int i = 0; i < AllCompanyDataList.companyDataListModels
						.size(); i++) {
					if (AllCompanyDataList.companyDataListModels.elementAt(i)
							.equals(companyListModel)) {
						company_id = AllCompanyDataList.companyDataListModels
								.elementAt(i).getCompany_id();
						pos = i;
						break;

					}
				}

				Log.w("company_id", company_id);

			}
		});

	}

	/**
	 * Fetches banners and sets up the side menu; a tap on the see-through overlay beside the panel
	 * hides the menu.
	 */
	private void initUi2() {

		search_ad_image = (ImageView) findViewById(R.id.search_ad_image);

		banneList("http://www.directory.example/webservice/m_banner.php");

		sideMenuPanel = (LinearLayout) findViewById(R.id.search_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.search_transparent);
		sideMenuList = (ListView) findViewById(R.id.search_listview);

		animLeft = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_right);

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

	/**
	 * Lists the side menu entries from AllSideManue, reusing convertView rows when the list passes
	 * one in.
	 */
	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Context context;
		Vector<SideManue> sideMenuItems;

		MySideManueAdapter(Context context) {
			super(context, R.layout.list_sidemanue, AllSideManue
					.getAllSideManue());
			this.context = context;
			sideMenuItems = AllSideManue.getAllSideManue();

		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.list_sidemanue, null);
			}
			// A row past the end of sideMenuItems is returned without being bound.
			if (position < sideMenuItems.size()) {

				SideManue sideManue = sideMenuItems.elementAt(position);
				TextView manue_side_text = (TextView) v
						.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView) v
						.findViewById(R.id.mane_side_icon);

				manue_side_text.setText("" + sideManue.getSidetext());
				String side = sideManue.getSideImage();
				// The image value is a drawable resource id stored as decimal text; parseInt
				// throws NumberFormatException if the text is not a number.
				int info = Integer.parseInt(side);
				mane_side_icon.setImageResource(info);
				// The listener is set on every bind, so a reused row always acts for the position
				// it now shows.
				v.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						hideView();

						// Reads the entry again by position at tap time and lets gotoOtherScreen
						// route on its text.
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
	 * Makes the panel visible first so the slide-in animation has something to draw.
	 */
	public void showView() {
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);
	}

	public void hideView() {
		sideMenuPanel.setVisibility(View.GONE);
	}

	/**
	 * Toggles the side menu; the View parameter gives it the signature a layout onClick handler
	 * needs.
	 */
	public void Sidemenu(View v) {
		if (sideMenuPanel.getVisibility() == View.GONE) {
			showView();
		} else {
			hideView();
		}
	}

	public void Info(View v) {
		showNotifyChoice();
	}

	public void showNotifyChoice() {
		// Dialog index i stores the text of i + 1 as the push item; for example "Bank" sits at
		// index 5 and stores "6".
		final CharSequence[] items = { "Hotel", "Restaurant", "Shopping",
				"Hospital", "Jewellers", "Bank", "Atm", "School", "Colleges",
				"Travel Agent" };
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
	 * Opens the page with ACTION_VIEW, so the system picks the app that shows it.
	 */
	public void FacebookJoin(View view) {
		String url = "https://www.facebook.com/citydirectory";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);

	}

	public void RajkootLogo(View v) {
		finish();
	}

	/**
	 * GETs the company listing, parses it on the worker thread, then on the UI thread dismisses
	 * the busy dialog and builds fresh area and company adapters so suggestions use the parsed
	 * data. An exception is printed and the UI step still runs.
	 */
	private void companylists(final String url_string) {
		if (!SharedPreferencesHelper.isOnline(this)) {
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}
		// busyNow is a single shared field; the search methods replace it with their own dialog.
		busyNow = new BusyDialog(context, true);
		busyNow.show();
		Thread d = new Thread(new Runnable() {

			@Override
			public void run() {

				try {

					// Network and parsing run here, off the UI thread.
					response_result = HttpRequest
							.GetText(HttpRequest
									.getInputStreamForGetRequest(url_string));

					CompanyListParser.connect(getApplicationContext(),
							response_result);

				} catch (Exception e) {
					e.printStackTrace();
				}

				// Views may be touched only on the UI thread, so the dialog and adapters are
				// updated through runOnUiThread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (busyNow != null) {
							busyNow.dismis();
						}
						areaAutoAdapter = new AreaAutoAdapter(context);
						locationEditText.setThreshold(1);
						locationEditText.setAdapter(areaAutoAdapter);
						areaAutoAdapter.notifyDataSetChanged();

						companyAutoAdapter = new CompanyAutoAdapter(context);
						buisnessNameEditText.setThreshold(1);
						buisnessNameEditText.setAdapter(companyAutoAdapter);
						companyAutoAdapter.notifyDataSetChanged();

					}
				});

			}
		});
		d.start();

	}

	public void Search(View view) {
		verifydata();
	}

	/**
	 * Only two input shapes start a search. Location and category filled with business name empty
	 * runs an area/keyword search. Business name alone runs a company search. Every other mix
	 * shows a message. A box still holding its last dropdown pick sends that pick's id; other
	 * text sends the id of the area or company of that name, or none when no name matches.
	 */
	private void verifydata() {

		// All three boxes empty.
		if (locationEditText.getText().toString().trim().equalsIgnoreCase("")
				&& categoryEditText.getText().toString().trim()
						.equalsIgnoreCase("")
				&& buisnessNameEditText.getText().toString().trim()
						.equalsIgnoreCase("")) {
			AlertMessage.showMessage(context, "Status",
					"Please Enter (Location & Category) Or Buisness Name");
		}

		else if (locationEditText.getText().toString().trim()
				.equalsIgnoreCase("")
				&& buisnessNameEditText.getText().toString().trim()
						.equalsIgnoreCase("")) {

			// Reached with location and business empty, so only the category is filled.
			AlertMessage.showMessage(context, "Status",
					"Please Enter (Location & Category) Or Buisness Name");
		}

		else if (!locationEditText.getText().toString().trim()
				.equalsIgnoreCase("")
				&& categoryEditText.getText().toString().trim()
						.equalsIgnoreCase("")) {

			// Location filled but category empty, whatever the business box holds.
			AlertMessage.showMessage(context, "Status",
					"Please Enter Category");

		}

		else if (locationEditText.getText().toString().trim()
				.equalsIgnoreCase("")
				&& !categoryEditText.getText().toString().trim()
						.equalsIgnoreCase("")) {

			// Location empty with category and business both filled, since category alone was
			// caught above; for example category "Bank" and business "X" land here.
			AlertMessage.showMessage(context, "Status",
					"Please Enter (Location & Category) Or Buisness Name");

		}

		else if (!locationEditText.getText().toString().trim()
				.equalsIgnoreCase("")
				&& !categoryEditText.getText().toString().trim()
						.equalsIgnoreCase("")
				&& !buisnessNameEditText.getText().toString().trim()
						.equalsIgnoreCase("")) {

			// All three boxes filled.
			AlertMessage.showMessage(context, "Status",
					"Please Enter (Location & Category) Or Buisness Name");

		}

		else {
			// Only two cases reach here: location and category filled with business empty, or
			// business alone filled.
			locationString = locationEditText.getText().toString().trim();
			categoryString = categoryEditText.getText().toString().trim();
			buisnessNameString = buisnessNameEditText.getText().toString()
					.trim();

			if (!locationEditText.getText().toString().trim()
					.equalsIgnoreCase("")
					&& !categoryEditText.getText().toString().trim()
							.equalsIgnoreCase("")) {
				// When the typed location differs, ignoring case, from the last pick's name, the
				// first area whose trimmed name matches wins; with no match areaid stays empty.
				if (!locationString.equalsIgnoreCase(areaListModel.getArea_name())) {
					areaid = "";
					for (int i = 0; i < AllAreaList.areaListArrays.size(); i++) {
						if (AllAreaList.areaListArrays.elementAt(i).getArea_name()
								.trim().equalsIgnoreCase(locationString)) {
							areaid = AllAreaList.areaListArrays.elementAt(i)
									.getAid();
							break;
						}
					}
				}
				// The keyword is sent by name, as typed or picked.
				HTTPPostHelper url = AllURL.getAreaKeywordSearch(areaid,
						categoryString);

				searchAreaKeyword(url);
				// The boxes are cleared as soon as the request starts, before any reply arrives.
				locationEditText.setText("");
				categoryEditText.setText("");
				buisnessNameEditText.setText("");

			} else {
				// Same rule as the area lookup: a changed name resets company_id and the first
				// company with an equal trimmed name, ignoring case, supplies the id.
				if (!buisnessNameString.equalsIgnoreCase(companyListModel
						.getCompany_name())) {
					company_id = "";
					for (int i = 0; i < AllCompanyDataList.companyDataListModels
							.size(); i++) {
						if (AllCompanyDataList.companyDataListModels.elementAt(i)
								.getCompany_name().trim()
								.equalsIgnoreCase(buisnessNameString)) {
							company_id = AllCompanyDataList.companyDataListModels
									.elementAt(i).getCompany_id();
							break;
						}
					}
				}
				// Shows the id about to be sent, empty when no company name matched.
				Toast.makeText(context, "" + company_id, 3000).show();

				HTTPPostHelper company_url = AllURL.getComanySearch(company_id);

				searchCompany(company_url);
				locationEditText.setText("");
				categoryEditText.setText("");
				buisnessNameEditText.setText("");
			}
		}

	}

	/**
	 * Skips the request when offline. Otherwise the worker POSTs the request and reads the reply's
	 * company field; the UI step treats an empty value as a failed request, the text "null" as no
	 * result, and anything else as a hit to list.
	 */
	protected void searchAreaKeyword(final HTTPPostHelper url) {
		if (!SharedPreferencesHelper.isOnline(context)) {
			AlertMessage
					.showMessage(context, "Internet Connection",
							"Please check the internet connection");
		} else {
			busyNow = new BusyDialog(context, true);
			busyNow.show();

			Thread d = new Thread(new Runnable() {
				// Written by the worker and read by the UI runnable it posts afterwards; both stay
				// empty if the request or the JSON read throws.
				String response = "";

				String company = "";

				@Override
				public void run() {
					try {
						response = HTTPHandler.GetPostDataFromURL(url);
						JSONObject jsonobject = new JSONObject(response);

						company = jsonobject.getString("company").trim();

					} catch (Exception e) {
						e.printStackTrace();
					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (busyNow != null) {
								busyNow.dismis();
							}

							// No company read: the request failed.
							if (company.length() == 0) {
								AlertMessage.showMessage(context, "Internet Connection",
										"Please check the internet connection");
							}
							else if (company.equalsIgnoreCase("null")) {

								AlertMessage.showMessage(context,
										"Search Status",
										"There in no Company");
							} else if (company
									.equalsIgnoreCase(buisnessNameString)) {

								AlertMessage.showMessage(context,
										"Search Status", company);

							}

							else {
								Intent intent = new Intent(
										SearchActivity.this,
										SearchingCompanyListViewActivity.class);

								// The raw reply text is passed on unparsed for the list screen to
								// read.
								intent.putExtra("response", response);

								startActivity(intent);
							}

						}
					});
				}
			});
			d.start();

		}
	}

	/**
	 * Like searchAreaKeyword, but a hit also parses the reply with DynamicCompanyListParser and
	 * then opens DetailsActivity for that company.
	 */
	protected void searchCompany(final HTTPPostHelper company_url) {
		if (!SharedPreferencesHelper.isOnline(context)) {
			AlertMessage
					.showMessage(context, "Internet Connection",
							"Please check the internet connection");
		} else {
			busyNow = new BusyDialog(context, true);
			busyNow.show();

			Thread d = new Thread(new Runnable() {
				String response_company = "";
				String company = "";

				@Override
				public void run() {
					try {
						response_company = HTTPHandler
								.GetPostDataFromURL(company_url);
						// getString throws when the reply has no company key, so control jumps to
						// the catch with company still empty and the parser call skipped.
						company = new JSONObject(response_company).getString("company").trim();
						// The reply's company fills the list DetailsActivity looks it up in.
						DynamicCompanyListParser.connect(getApplicationContext(), response_company);

					} catch (Exception e) {
						e.printStackTrace();
					}
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (busyNow != null) {
								busyNow.dismis();
							}

							// No company read: the request failed.
							if (company.length() == 0) {
								AlertMessage.showMessage(context, "Internet Connection",
										"Please check the internet connection");
							}
							else if (company.equalsIgnoreCase("null")) {

								AlertMessage.showMessage(context,
										"Search Status",
										"There in no Company");
							}

							else {
							

						Intent intent = new Intent(SearchActivity.this,
									DetailsActivity.class);
							// Uses the id verifydata settled on for the business name, not the response.
							intent.putExtra("companyid", company_id);

							startActivity(intent);
								
								
								
							}

						}
					});
				}
			});
			d.start();

		}
	}

	public void Facebook(View view) {

	}

	/**
	 * Routes on the end of the trimmed menu text, and the first matching branch wins; for example
	 * " All Categories " opens AllCategoriesActivity. Each branch finishes this screen, so it is
	 * not kept under the new one; "Home" only finishes, and text that matches no branch does
	 * nothing.
	 */
	public void gotoOtherScreen(String tex) {
		String classverify = tex.trim();
		if (classverify.endsWith("Home")) {
			finish();

		} else if (classverify.endsWith("About Rajkotbook")) {

			finish();
			Intent intent = new Intent(SearchActivity.this,
					AboutActivity.class);
			startActivity(intent);
		}

		else if (classverify.endsWith("All Categories")) {

			finish();
			Intent intent = new Intent(SearchActivity.this,
					AllCategoriesActivity.class);
			startActivity(intent);
		}

		else if (classverify.endsWith("Students")) {

			finish();
			Intent intent = new Intent(SearchActivity.this,
					StudentRegistrationActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Marriage Corner")) {

			finish();
			Intent intent = new Intent(SearchActivity.this,
					MarriagesCategoriesActivity.class);
			startActivity(intent);
		}

		else if (classverify.endsWith("Classified Ads")) {

			finish();
			Intent intent = new Intent(SearchActivity.this,
					ClassifiedAdsActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("Places to Visit")) {

			finish();
			Intent intent = new Intent(SearchActivity.this,
					PlacetoVisitActivity.class);
			startActivity(intent);
		}

		else if (classverify.endsWith("Important No.")) {

			finish();
			Intent intent = new Intent(SearchActivity.this,
					ImportantNoActivity.class);
			startActivity(intent);
		}

	}

	/**
	 * Back closes an open side menu, or otherwise finishes the screen; returning true consumes the
	 * key so the default back handling does not also run.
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

	/**
	 * Finishes this screen before opening AboutActivity, so this screen is not kept under it.
	 */
	public void About(View v) {

		finish();
		Intent intent = new Intent(SearchActivity.this, AboutActivity.class);
		startActivity(intent);
	}

	// banner view
	private void banneList(final String banner_url_string) {
		// Fetches the banner list and hands it to BannerListParser on a worker thread, then marks
		// bannersFetched on the UI thread. This step and onResume both run on the UI thread, so
		// whichever of them comes second starts the timer.
		if (!SharedPreferencesHelper.isOnline(this)) {
			AlertMessage.showMessage(this, "Status", "No Internet Connection");
		}

		Thread d = new Thread(new Runnable() {

			@Override
			public void run() {

				try {

					respones_results2 = HttpRequest
							.GetText(HttpRequest
									.getInputStreamForGetRequest(banner_url_string));

					BannerListParser.connect(getApplicationContext(),
							respones_results2);

				} catch (Exception e) {
					e.printStackTrace();
				}

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Set even when the fetch failed; each timer tick then checks for an empty
						// list itself.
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
	 * Cancels and clears both objects so startTimer builds new ones; a cancelled java.util.Timer
	 * cannot be scheduled again.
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
	 * Builds a new Timer and task on each call. The task runs on the Timer's own thread and hands
	 * each tick to the UI thread, first after delay and then every period.
	 */
	void startTimer() {
		try {

			bannerTimer = new Timer();

			bannerTask = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						public void run() {

							// The size is read on every tick, so banners added or removed after
							// the timer started are picked up, and an empty list shows nothing.
							int size = AllBannerList.getAllBannerList().size();
							if (size == 0) {
								return;
							}

							// rotate through the banners, wrapping back to the first
							if (countIndex >= size) {
								countIndex = 0;
							}

							final BannerListModel bannerModel = AllBannerList
									.getAllBannerList().elementAt(countIndex);

							// Spaces in the image address are encoded as %20 before the image is
							// loaded.
							String imgUrl = bannerModel.getBanner_image().replaceAll(" ",
									"%20");

							imageLoader.DisplayImage(imgUrl,
									R.drawable.ad_image, search_ad_image);

							// The listener is replaced on each tick and captures this tick's
							// banner, so a tap opens the link of the banner on screen.
							search_ad_image.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {

									String bannerLink = bannerModel.getBanner_link();
									// The stored link gets an http scheme prepended before it is
									// parsed into a Uri.
									String url = "http://" + bannerLink;
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									startActivity(i);

								}
							});

							// With 3 banners the index goes 0, 1, 2 and then 3, which the check
							// above resets to 0 on the next tick.
							countIndex++;

						}
					});
				}
			};
			bannerTimer.schedule(bannerTask, delay, period);

		} catch (Exception e) {

		}
	}

	/**
	 * Starts the timer only if banners are already fetched; otherwise the banner callback starts
	 * it. overridePendingTransition(0, 0) turns off the screen transition animation.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		overridePendingTransition(0, 0);
	}

	/**
	 * Clearing resumed keeps a banner callback that arrives later from starting the timer while
	 * the screen is paused.
	 */
	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
		stopTimer();
	}
}
