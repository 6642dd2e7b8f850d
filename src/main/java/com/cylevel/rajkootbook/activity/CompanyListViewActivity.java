/*
 * Shows the companies of one category, picked by the "categoryIdString" intent extra, in a list
 * next to a sliding side menu that opens other screens. onCreate builds the side menu with initUi2
 * and then the list with initUi. initUi refills the shared
 * CategoriesCompanyListVector.categoriesCompanyList from CompanyVector.companyListArrays, and
 * CompanyListAdapter then reads that vector by position. Side-menu rows go to gotoOtherScreen,
 * which picks a screen from the end of the row text. The Back key closes an open side menu before
 * it closes the screen, and the info dialog saves a numeric notification code in preferences.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.holder.CategoriesCompanyListVector;
import com.cylevel.rajkootbook.holder.CompanyVector;
import com.cylevel.rajkootbook.model.CompanyListModel;
import com.cylevel.rajkootbook.model.SideManue;

import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class CompanyListViewActivity extends Activity {
	ListView sideMenuList;
	LinearLayout sideMenuOverlay, sideMenuPanel;
	private Context context;
	private TextView categories_list_title_text, categories_area_title_text;
	private Animation animLeft, animRight;
	private ListView listView;
	private MySideManueAdapter mySideManueAdapter;
	/**
	 * Category id from the launching intent, compared case-insensitively with each company's cid.
	 * It is null when the extra is missing, and equalsIgnoreCase(null) is false, so then no
	 * company matches.
	 */
	private String categoryIdString;
	CompanyListAdapter adapter = null;
	CompanyListModel companyListModel = new CompanyListModel();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_companylistview);
		context = this;
		categoryIdString = getIntent().getStringExtra("categoryIdString");
		Log.w("categoryIdString", "" + categoryIdString);
		// initUi2 runs first and sets sideMenuPanel and the animations that showView, hideView,
		// Sidemenu and onKeyDown read.
		initUi2();
		initUi();

	}

	private void initUi() {

		categories_list_title_text = (TextView) findViewById(R.id.categories_list_title_text);
		categories_area_title_text = (TextView) findViewById(R.id.categories_area_title_text);

		// Collect the companies belonging to the selected category
		CategoriesCompanyListVector.removeCompanyList();
		// Scans every company and appends those whose cid matches ignoring case, so a cid of "5"
		// is kept for a categoryIdString of "5" and skipped for "6".
		for (int i = 0; i < CompanyVector.companyListArrays.size(); i++) {
			if (CompanyVector.companyListArrays.get(i).getCid().equalsIgnoreCase(categoryIdString)) {
				CategoriesCompanyListVector.setCompanyList(CompanyVector.companyListArrays.elementAt(i));
			}

		}

		// An empty result only shows the message, and the empty list is still set up below.
		if (CategoriesCompanyListVector.categoriesCompanyList.size() == 0) {
			AlertMessage.showMessage(context, "Search Status", "There in no Company");
		}

		listView = (ListView) findViewById(R.id.companylistview);

		// The adapter lists the category's companies collected above.
		adapter = new CompanyListAdapter(context);
		// The adapter is backed by the same shared vector the loop filled, so getView indexes
		// categoriesCompanyList directly.
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

	}


	private void initUi2() {

		sideMenuPanel = (LinearLayout) findViewById(R.id.CategoriesCompanyList_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.CategoriesCompanyList_transparent);
		sideMenuList = (ListView) findViewById(R.id.CategoriesCompanyList_listview);
		animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
		animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);

		// Tapping the transparent overlay closes the panel, just as the toggle does.
		sideMenuOverlay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				hideView();
			}
		});

		// Fill the side menu
		mySideManueAdapter = new MySideManueAdapter(context);
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();
	}

	/**
	 * animLeft plays only on opening, while hideView switches straight to GONE with no animation.
	 */
	public void showView() {
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);

	}

	/**
	 * This and showView need the fields set in initUi2.
	 */
	public void hideView() {
		sideMenuPanel.setVisibility(View.GONE);

	}

	public void Sidemenu(View v) {
		// Only GONE counts as closed, so a VISIBLE or INVISIBLE panel is hidden on the next call.
		if (sideMenuPanel.getVisibility() == View.GONE) {
			showView();
		} else {
			hideView();

		}
	}

	public void Info(View v) {
		showNotifyChoice();
	}

	// Lets the user pick which category to get notifications for
	public void showNotifyChoice() {
		// The position of each label matters, because the switch below stores the tapped index
		// plus one.
		final CharSequence[] items = { "Hotel",
				"Restaurant", "Shopping", "Hospital","Jewellers","Bank","Atm","School","Colleges","Travel Agent" };
		AlertDialog.Builder builder = new AlertDialog.Builder(
				new ContextThemeWrapper(CompanyListViewActivity.this, R.style.AlertDialogCustom));
		builder.setTitle("Which You want To Notify?");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				// Stores the index plus one as text; for example, tapping "Bank" at index 5 saves
				// "6", and "Travel Agent" at index 9 saves "10".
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
	 * Closes this screen and returns to whatever activity lies beneath it on the back stack.
	 */
	public void Back(View v){
		finish();
	}


	public void RajkootLogo(View v){
		finish();
	}

	// Side menu items, each opening its screen on click
	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Context context;
		/**
		 * Rows are drawn from this field, not from the adapter's own list, so a row click reads
		 * its item from this vector too.
		 */
		Vector<SideManue> sideMenuItems;

		MySideManueAdapter(Context context) {
			super(context, R.layout.list_sidemanue, AllSideManue.getAllSideManue());
			this.context = context;
			sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", "" + sideMenuItems.size());
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Inflates a row only when no recycled view is given; a recycled row is rebound below
			// with the new position's text and icon.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.list_sidemanue, null);
			}

			// This guards against positions beyond sideMenuItems, which is fetched separately from the list
			// given to super.
			if (position < sideMenuItems.size()) {

				SideManue sideManue = sideMenuItems.elementAt(position);

				TextView manue_side_text = (TextView) v.findViewById(R.id.manue_side_text);
				final ImageView mane_side_icon = (ImageView) v.findViewById(R.id.mane_side_icon);

				// Setting field values.........

				manue_side_text.setText("" + sideManue.getSidetext());

				// The side image holds a drawable resource id as text
				String side = sideManue.getSideImage();

				// A non-numeric image string throws NumberFormatException here, so every side item
				// must carry a numeric resource id.
				int info = Integer.parseInt(side);
				mane_side_icon.setImageResource(info);

				


				// The whole row is clickable; it closes the panel first and then routes by the
				// text of the item at the captured position.
				v.setOnClickListener(new View.OnClickListener() {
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
	 * The trimmed text is tested against each suffix in order, and the first match wins. For
	 * example, " All Categories " trims to "All Categories" and opens AllCategoriesActivity.
	 * "Home" only closes this screen, and text that matches no suffix does nothing.
	 */
	public void gotoOtherScreen(String tex){
		String classverify = tex.trim();
		
		// Checked first, so any text ending in "Home" never reaches the later branches.
		if (classverify.endsWith("Home")) {
			finish();

		}
		else if (classverify.endsWith("About Rajkotbook")) {
			// finish only marks this activity to close, so the new one still starts, and Back from
			// it does not return here.
			finish();
			Intent intent = new Intent(CompanyListViewActivity.this, AboutActivity.class);
			startActivity(intent);
		}  else if (classverify.endsWith("All Categories")) {
			finish();
			Intent intent = new Intent(CompanyListViewActivity.this, AllCategoriesActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Students")) {
			finish();
			Intent intent = new Intent(CompanyListViewActivity.this, StudentRegistrationActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Marriage Corner")) {
			finish();
			Intent intent = new Intent(CompanyListViewActivity.this, MarriagesCategoriesActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Classified Ads")) {
			finish();
			Intent intent = new Intent(CompanyListViewActivity.this, ClassifiedAdsActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Places to Visit")) {
			finish();
			Intent intent = new Intent(CompanyListViewActivity.this, PlacetoVisitActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Important No.")) {
			finish();
			Intent intent = new Intent(CompanyListViewActivity.this, ImportantNoActivity.class);
			startActivity(intent);

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true tells the system the key was consumed.
		boolean val = true;
		switch (keyCode) {

			case KeyEvent.KEYCODE_BACK:
				// Back closes the side menu first, then the screen
				if (sideMenuPanel == null || sideMenuPanel.getVisibility() == View.GONE){
					finish();
					val = true;
				}else{
					hideView();
				}
				break;

			default:
				// Every key other than Back gets the default Activity handling and its result.
				val = super.onKeyDown(keyCode, event);
				break;
		}
		return val;
	}

	/**
	 * Does the same as the "About Rajkotbook" side-menu entry: it closes this screen and opens
	 * AboutActivity.
	 */
	public void About(View v){
		finish();
		Intent intent = new Intent(CompanyListViewActivity.this,AboutActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Passing 0 and 0 disables the transition animation when this screen is entered or
		// returned to.
		overridePendingTransition(0, 0);
	}

	/**
	 * Binds each company row from the shared categoriesCompanyList vector, which initUi fills
	 * before this adapter is created.
	 */
	class CompanyListAdapter extends ArrayAdapter<CompanyListModel> {
		Context context;

		CompanyListAdapter(Context context) {
			super(context, R.layout.activity_lists, CategoriesCompanyListVector.categoriesCompanyList);
			this.context = context;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.activity_lists, null);
			}
			// Positions beyond the shared vector return the view without binding it.
			if (position < CategoriesCompanyListVector.categoriesCompanyList.size()) {
				
				ImageView viewDetailsButton = (ImageView) v.findViewById(R.id.viewDetailsButton);
				
				TextView categories_company_Name = (TextView) v.findViewById(R.id.categories_company_Name);
				TextView categories_area_name = (TextView) v.findViewById(R.id.categories_area_name);
				TextView categories_mobile_no1 = (TextView) v.findViewById(R.id.categories_mobile_no1);
				TextView categories_mobile_no2 = (TextView) v.findViewById(R.id.categories_mobile_no2);
				TextView categories_email_id = (TextView) v.findViewById(R.id.categories_email_id);
				TextView categories_web_address = (TextView) v.findViewById(R.id.categories_web_address);
				LinearLayout company_mobile_liLay = (LinearLayout) v.findViewById(R.id.company_mobile_liLay);
				ImageView categories_email_icon = (ImageView) v.findViewById(R.id.categories_email_icon);
				TextView categories_email_title = (TextView) v.findViewById(R.id.categories_email_title);
				ImageView categories_web_icon = (ImageView) v.findViewById(R.id.categories_web_icon);
				TextView categories_web_title = (TextView) v.findViewById(R.id.categories_web_title);
				
				// Only rows of the selected category are filled in
				if(CategoriesCompanyListVector.categoriesCompanyList.get(position).getCid().equalsIgnoreCase(categoryIdString)){
					

				CompanyListModel model = CategoriesCompanyListVector.categoriesCompanyList.get(position);
				
				
				// Each value is trimmed, so a whitespace-only field counts as empty in the checks
				// below; for example, an area of " " hides the area line.
				String planIdString = model.getPlan().toString().trim();
				String cidString = model.getCid().toString().trim();
				String catNameString = model.getCat_name().toString().trim();
				String companyNameString = model.getCompany_name().toString().trim();
				String areaNameString = model.getArea_name().toString().trim();
				String mobileNo1String = model.getMobile1().toString().trim();
				String mobileNo2String = model.getMobile2().toString().trim();
				String emailAddressString = model.getEmail().toString().trim();
				String webAddressString = model.getWebsite().toString().trim();

				// Plan "b" in any case hides the details button, and any other plan shows it.
				if(planIdString.equalsIgnoreCase("b")){
					viewDetailsButton.setVisibility(View.GONE);
				}else{
					viewDetailsButton.setVisibility(View.VISIBLE);
				}
				
				
				// Texts are set even when empty; the visibility checks below decide what is shown.
				categories_company_Name.setText(companyNameString);
				categories_area_name.setText(areaNameString);
				categories_mobile_no1.setText(mobileNo1String);
				categories_mobile_no2.setText(mobileNo2String);
				categories_email_id.setText(emailAddressString);
				categories_web_address.setText(webAddressString);
				
					// Both branches set visibility because rows are recycled, so a row hidden for
					// an earlier company must be made visible again for the next one.
					if(areaNameString.equalsIgnoreCase("")){
						categories_area_name.setVisibility(View.GONE);

					}else{
						categories_area_name.setVisibility(View.VISIBLE);

					}

					// An empty first mobile number hides the whole mobile layout, so a second
					// number is not shown on its own.
					if(mobileNo1String.equalsIgnoreCase("")){
						company_mobile_liLay.setVisibility(View.GONE);

					}else{
						company_mobile_liLay.setVisibility(View.VISIBLE);

					}
					
					// Only the email icon and title are hidden, while the email text view stays as
					// it is with its empty text.
					if(emailAddressString.equalsIgnoreCase("")){
						categories_email_icon.setVisibility(View.GONE);
						categories_email_title.setVisibility(View.GONE);

					}else{
						categories_email_icon.setVisibility(View.VISIBLE);
						categories_email_title.setVisibility(View.VISIBLE);

					}
					
					// Works like the email check: the web icon and title follow whether the
					// website value is empty.
					if(webAddressString.equalsIgnoreCase("")){
						categories_web_icon.setVisibility(View.GONE);
						categories_web_title.setVisibility(View.GONE);

					}else{
						categories_web_icon.setVisibility(View.VISIBLE);
						categories_web_title.setVisibility(View.VISIBLE);

					}
				
				}

				viewDetailsButton.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						
						CompanyListModel model = CategoriesCompanyListVector.categoriesCompanyList.elementAt(position);
					}
				});
				
			}
		
			// Returns the inflated or recycled row, bound or not.
			return (v);
					
		}

	}
	
}
