/*
 * Runs a student sign-up screen that fetches study categories into a spinner, checks the typed
 * form fields and posts them to the server on a background thread. Each network call runs on its
 * own thread and hands back to the UI thread through runOnUiThread, which dismisses the shared
 * busy dialog and updates the views. The same screen hosts a slide-in side menu built from
 * AllSideManue and a banner image that rotates on a timer. The timer starts only once banners have
 * been fetched and the activity is resumed, and onPause stops it.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.allconstant.AppConstant;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.holder.AllStudentList;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.model.StudentListModel;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.JoinUsparser;
import com.cylevel.rajkootbook.parser.StudentListParser;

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
import ucom.cylevel.rajkootbook.util.WebUtil;

public class StudentRegistrationActivity extends Activity {
	private Animation animRight,animLeft;
	LinearLayout sideMenuPanel,sideMenuOverlay;
	ListView sideMenuList;
	private MySideManueAdapter mySideManueAdapter;
	private Context context;
	private BusyDialog busyNow;
	/**
	 * gender keeps its last value across submissions; id holds the category id picked in the
	 * spinner and stays null until a category is matched.
	 */
	String gender="",id;
	Spinner student_select_bar;
	EditText studentnameEditText,studentSchoolCollegeEdittext,passwordEdittext,confirmPassEdittext,
	studentMobileEdittext,studentEmailEditText;
	/**
	 * Holds the category URL first and is then overwritten by the fetched response text.
	 */
	String respones_results;
	RadioButton radioMale,radioFemale;
	private String respones_results2="";
	/**
	 * Static, so the banner position is shared by every instance and outlives this activity; the
	 * next screen resumes rotation where the last one stopped.
	 */
	private static int countIndex = 0;
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * Milliseconds between banner changes, and the delay before the first one.
	 */
	private final long period = 20000;
	private final int delay = 1000;
	ImageLoader imageLoader;
	ImageView student_ad_image;
	String spinnerCity = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_student_registration);
		
		context = StudentRegistrationActivity.this;
		imageLoader = new ImageLoader(context);
		// Runs before initUi2 builds the side-menu adapter from AllSideManue.
		AppSideConstant.setVectoreData();
		respones_results ="http://www.service.example/rb_360002webservice/student_study_cat.php";
		// Starts before initUi assigns student_select_bar. The posted UI callback can only run
		// after onCreate returns, so the spinner field is set by the time it is used.
		loadStudyCategories(respones_results);
		initUi2();
		initUi();
		
	}
/********* initUi **************/
	private void initUi() {
		student_ad_image = (ImageView)findViewById(R.id.student_ad_image);
		banneList("http://www.service.example/rb_360002webservice/m_banner.php");
		
		student_select_bar=(Spinner)findViewById(R.id.student_select_bar);
		studentnameEditText=(EditText)findViewById(R.id.studentnameEditText);
		studentSchoolCollegeEdittext=(EditText)findViewById(R.id.studentSchoolCollegeEdittext);
		passwordEdittext=(EditText)findViewById(R.id.passwordEdittext);
		confirmPassEdittext=(EditText)findViewById(R.id.confirmPassEdittext);
		studentMobileEdittext=(EditText)findViewById(R.id.studentMobileEdittext);
		studentEmailEditText=(EditText)findViewById(R.id.studentEmailEditText);
		radioMale=(RadioButton) findViewById(R.id.radioMale);
		radioFemale=(RadioButton) findViewById(R.id.radioFemale);
	}
/********* loadStudyCategories **************/	
	private void loadStudyCategories(final String url_string) {
		if (!SharedPreferencesHelper.isOnline(this))
			AlertMessage.showMessage(this, "Status",
					"No Internet Connection");
		busyNow = new BusyDialog(context, true);
		busyNow.show();
		Thread d = new Thread(new Runnable() {
			 public void run() {

				try {
					
					InputStream is = HttpRequest.getInputStreamForGetRequest(url_string);
					respones_results = HttpRequest.GetText(is);
					 // If the request or parsing throws, the spinner is still built from whatever
					 // AllStudentList holds after the attempt.
					 StudentListParser.connect(getApplicationContext(),
							 respones_results);
				} catch (Exception e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					public void run() {
						if (busyNow != null)
							busyNow.dismis();
						// Slot 0 is the "Select Education" placeholder that later checks compare
						// against. For example, three categories give an array of length 4, with
						// categories at indexes 1 to 3.
						String []str=new String[AllStudentList.getAllstudentList().size()+1];
						 str[0] = "Select Education";
						 for(int i=0;i<AllStudentList.getAllstudentList().size();i++)
						 {
						 final StudentListModel ca=AllStudentList.getStudentList(i);
						 str[i+1] =ca.getCategory();
						 }
						  ArrayAdapter cityAdapter = new ArrayAdapter<String>(context,R.layout.spinner_item,str );
						  cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						  student_select_bar.setAdapter(cityAdapter);
						  student_select_bar.setOnItemSelectedListener(new StudySelectedListener());
						  
					}
				});
			}
		});
		d.start();
	}
	 /**
	  * Maps the chosen spinner text back to its category id by a trimmed, case-insensitive name
	  * match. Choosing the placeholder leaves id unchanged. If two categories share a name, the
	  * last match wins.
	  */
	 public class StudySelectedListener implements AdapterView.OnItemSelectedListener
	 {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				spinnerCity = String.valueOf(student_select_bar.getSelectedItem());
				
				if (!spinnerCity.toString().trim().equalsIgnoreCase("Select Education")) {
					for(int i=0;i<AllStudentList.getAllstudentList().size();i++)
					{
					
							final StudentListModel ca=AllStudentList.getStudentList(i);
							if((ca.getCategory()).toString().trim().equalsIgnoreCase(spinnerCity))
							{
								id=ca.getCid();
								Toast.makeText(getApplicationContext(), id,Toast.LENGTH_LONG).show();
							}
					}
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			
				
			}
		}

/********* initUi2 **************/
	private void initUi2() {
		sideMenuPanel = (LinearLayout)findViewById(R.id.registration_sidemanuew);
		sideMenuOverlay = (LinearLayout)findViewById(R.id.registration_transparent);
			
		sideMenuList = (ListView)findViewById(R.id.registration_listview);
		animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
		animRight=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
		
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
/*********** MySideManueAdapter ********************/
	class MySideManueAdapter extends ArrayAdapter<SideManue>{
		Context context;
		Vector<SideManue> sideMenuItems;
		MySideManueAdapter(Context context){
			super(context, R.layout.list_sidemanue,AllSideManue.getAllSideManue());
			this.context = context;
			sideMenuItems= AllSideManue.getAllSideManue();
			Log.w("temp size", ""+sideMenuItems.size());
			
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			// Reuses a recycled row when the list offers one and inflates a new row only when
			// convertView is null.
			View v = convertView;
			if (v ==null)
			{
				LayoutInflater vi=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v=vi.inflate(R.layout.list_sidemanue, null);
			}
			// Rows past the end of the vector are returned unbound.
			if(position<sideMenuItems.size())
			{
				/*****		Bind Data With List 	****************/
				SideManue sideManue =sideMenuItems.elementAt(position);
				TextView manue_side_text = (TextView)v.findViewById(R.id.manue_side_text);
				ImageView mane_side_icon = (ImageView)v.findViewById(R.id.mane_side_icon);
				manue_side_text.setText(""+sideManue.getSidetext());
				String side =sideManue.getSideImage();
				// The stored image string is parsed as an int drawable resource id. A non-numeric
				// string throws NumberFormatException here.
				int info = Integer.parseInt(side);  
				mane_side_icon.setImageResource(info);
				
				/*****		List Click To view 		****************/
				v.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						hideView();
						SideManue sideManue =sideMenuItems.elementAt(position);
						String tex=sideManue.getSidetext();
						gotoOtherScreen(tex);
					}
				});
			}
			return v;
		}
	}
/*************** showView() *******************/
	public void showView(){
		sideMenuPanel.setVisibility(View.VISIBLE);
		sideMenuPanel.startAnimation(animLeft);
	}
/*************** hideView() *******************/
	public void hideView(){
		sideMenuPanel.setVisibility(View.GONE);
	}
/*************** Sidemenu() *******************/
	public void Sidemenu(View v){
		if(sideMenuPanel.getVisibility() == View.GONE)
		{
			showView();
		}
		else{
			hideView();
		}
	}
/*************** Info() *******************/
	public void Info(View v){
		
	}
/*************** RajkootLogo() *******************/
	public void RajkootLogo(View v){
		finish();
	}
	public void StudentSubmit(View view){
		veryfyData();
	}

/*********** veryfyData ********************/	
	private void veryfyData() {
		 String spinnerCityItem = String.valueOf(student_select_bar.getSelectedItem());
		if(studentnameEditText.getText().toString().trim().equalsIgnoreCase(""))
		{
			AlertMessage.showMessage(context, "Status", "Please Enter Name");
		}
		else if(studentSchoolCollegeEdittext.getText().toString().trim().equalsIgnoreCase(""))
		{
			AlertMessage.showMessage(context, "Status", "Please Enter School/College");
		}
		 else if(!WebUtil.validateEmail(studentEmailEditText.getText().toString().trim()))
			{
				AlertMessage.showMessage(context,"Status","Please enter valid Email Address!");
			}
		else if(passwordEdittext.getText().toString().trim().equalsIgnoreCase(""))
		{
			AlertMessage.showMessage(context, "Status", "Please Enter Password");
		}
		else if(!confirmPassEdittext.getText().toString().trim().equalsIgnoreCase(passwordEdittext.getText().toString().trim()))
		{
			AlertMessage.showMessage(context, "Status", "Password Can't Match");
		}
		else if(studentMobileEdittext.getText().toString().trim().equalsIgnoreCase(""))
		{
			AlertMessage.showMessage(context, "Status", "Please Enter Mobile No");
		}
		else if(studentEmailEditText.getText().toString().trim().equalsIgnoreCase(""))
		{
			AlertMessage.showMessage(context, "Status", "Please Enter Email");
		}
		else if(spinnerCityItem.toString().trim().equalsIgnoreCase("Select Education"))
		{
			AlertMessage.showMessage(context, "Status", "Please Enter Education Type");
		}
		else {
			
	    String name=studentnameEditText.getText().toString().trim();
	    String schoolCollege=studentSchoolCollegeEdittext.getText().toString().trim();
	    String password=passwordEdittext.getText().toString().trim();
	    String cpassword=confirmPassEdittext.getText().toString().trim();
	    String mobile=studentMobileEdittext.getText().toString().trim();
	    String email=studentEmailEditText.getText().toString().trim();
	    // Appending "" turns a null id into the text "null".
	    String study=id+"";
	    // If neither radio button is checked, gender keeps its previous value, which is "" on the
	    // first submit.
	    if(radioMale.isChecked())
	    {
	    	gender="Male";
	    }
	    if(radioFemale.isChecked())
	    {
	    	gender="FeMale";
	    }
	    HTTPPostHelper url=AllURL.getStudentSubmit(name,schoolCollege,password,mobile,email,study,gender);
		postRegistration(url);
		
		}
		
	}
/*********** postRegistration ********************/	
	protected void postRegistration(final HTTPPostHelper url) {
		if (!SharedPreferencesHelper.isOnline(context)) {
			AlertMessage.showMessage(context, "Internet Connection",
					"Please check the internet connection");
		} else {
			busyNow = new BusyDialog(context, true);
			busyNow.show();
			Thread d = new Thread(new Runnable() {
				// sent starts false, so an exception before the parser returns is treated as a
				// failed send.
				String response = "";
				boolean sent;

				public void run() {

					try {
						response =  HTTPHandler.GetPostDataFromURL(url);
						Log.w("response are",""+response);
						sent = JoinUsparser.connect(context, response);
					} catch (Exception e) {
						e.printStackTrace();
						// Clearing the message makes the failure alert fall back to the default
						// text instead of reusing an earlier reply.
						AppConstant.joinus_message = "";
					}
					runOnUiThread(new Runnable() {
						public void run() {
							if (busyNow != null)
								busyNow.dismis();
							// A failed request or an error reply keeps the form, so it can be sent again.
							if (!sent) {
								AlertMessage.showMessage(context, "Student Registration", AppConstant.joinus_message.length() > 0
										? AppConstant.joinus_message : "Your Request Is Not Sent");
								return;
							}
							AlertMessage.showMessage(context, "Student Registration","Your Request Sent Successfully");
							// After a successful send the text fields are cleared for the next
							// entry.
							studentnameEditText.setText("");
							 studentSchoolCollegeEdittext.setText("");
						     passwordEdittext.setText("");
						     confirmPassEdittext.setText("");
						    studentMobileEdittext.setText("");
						    studentEmailEditText.setText("");
						    student_select_bar.getSelectedItem();
						}
					});
				}
			});
			d.start();
		}
	}
/*********** gotoOtherScreen() ********************/
	public void gotoOtherScreen(String tex) {
		String classverify=tex.trim();
		
		if (classverify.endsWith("Home")) {
			finish();
        }
		 else if (classverify.endsWith("About Rajkotbook"))
		 {
			finish();
			Intent intent=new Intent(this,AboutActivity.class);
			startActivity(intent);
		 }
		 else if(classverify.endsWith("All Categories"))
			 {
			finish();
			Intent intent=new Intent(this,AllCategoriesActivity.class);
			startActivity(intent);
		 }
		 else if(classverify.endsWith("Students"))
			 {
			Toast.makeText(context, ""+tex, 3000).show();
		 }
		 else if(classverify.endsWith("Marriage Corner"))
			 {
			finish();
			Intent intent=new Intent(this,MarriagesCategoriesActivity.class);
			startActivity(intent);
		 }
		 else if(classverify.endsWith("Classified Ads"))
			 {
			finish();
			Intent intent=new Intent(this,ClassifiedAdsActivity.class);
			startActivity(intent);
		 }
		 else if(classverify.endsWith("Places to Visit"))
			 {
			finish();
			Intent intent=new Intent(this,PlacetoVisitActivity.class);
			startActivity(intent);
		 }
		 else if(classverify.endsWith("Important No."))
			 {
			finish();
			Intent intent=new Intent(this,ImportantNoActivity.class);
			startActivity(intent);
		 }
	}
	
/**********************************************************************
*************** 			Device Button Calling 		*******************
**********************************************************************/
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	 
		 // Back first closes an open side menu and only finishes the activity when the menu is
		 // already hidden.
		 if ((keyCode == KeyEvent.KEYCODE_BACK)){
			 if(sideMenuPanel.getVisibility() == View.GONE)
			 {
				 finish();
				 return true;
			 }
			 else{
				
					hideView();
				 return true;
			 } 	
		 }
		 else{
		 return super.onKeyDown(keyCode, event);
		 }
	 }
/********* About() **************/
	public void About(View v) {
		finish();
		Intent intent=new Intent(this,AboutActivity.class);
		startActivity(intent);
	}
/********* banneList() **************/
	private void banneList(final String banner_url_string) {
		
		if (!SharedPreferencesHelper.isOnline(this))
			AlertMessage.showMessage(this, "Status",
					"No Internet Connection");
		Thread d = new Thread(new Runnable() {
			public void run() {

				try {
					
					InputStream is = HttpRequest.getInputStreamForGetRequest(banner_url_string);
					respones_results2 = HttpRequest.GetText(is);
					BannerListParser.connect(getApplicationContext(),
							respones_results2);
				} catch (Exception e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					public void run() {
					/*******************	Image 	***********************/
						bannersFetched = true;
						// Both this callback and onResume run on the UI thread, so whichever
						// happens second starts the timer. If the fetch finishes while the screen
						// is paused, onResume starts the timer later.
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
	 * Cancels the timer and its task and clears both references, so a later startTimer builds new
	 * ones. Any exception is ignored.
	 */
	void stopTimer() {
		try {
			if(bannerTimer != null)
			{
				bannerTimer.cancel();
				bannerTimer = null;
			}
			if(bannerTask != null)
			{
				bannerTask.cancel();
				bannerTask = null;
			}
		} catch (Exception ex) {
		}
	}
	/**
	 * Schedules a task that first runs after delay and then every period, and posts each tick to
	 * the UI thread because it touches views.
	 */
	void startTimer() {
		try {
			bannerTimer = new Timer();
			bannerTask = new TimerTask() {
				public void run() {
					runOnUiThread(new Runnable() {
						public void run() {
							int count =AllBannerList.getAllBannerList().size() ;
							// nothing to rotate when no banners were loaded
							if(count == 0)
								return;
							// Wraps the shared index when the list shrank or the end was passed.
							// For example, with 3 banners the ticks show indexes 0, 1, 2, 0.
							if(countIndex >= count )
								countIndex = 0;
						/************		image		****************/	
							final BannerListModel query=AllBannerList.getAllBannerList().elementAt(countIndex);
							String imgUrl = AllBannerList.getAllBannerList().elementAt(countIndex).getBanner_image();
							// Spaces in the image URL are encoded as %20 before loading.
							// R.drawable.ad_image is passed along with it.
							imgUrl = imgUrl.replaceAll(" ", "%20");
							imageLoader.DisplayImage(imgUrl, R.drawable.ad_image, student_ad_image);
							/*******	Open banner link 	******************/
							student_ad_image.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									String bannerLink=query.getBanner_link();
									String url="http://"+bannerLink;
							        Intent i = new Intent(Intent.ACTION_VIEW);
							        i.setData(Uri.parse(url));
							        startActivity(i);
								}
							});
							// The index is advanced only after a banner has been shown.
							countIndex++;
						}
					});
				}
			}; 
			bannerTimer.schedule(bannerTask, delay, period );
		} catch (Exception ex) {
		}
	}
/***********onResume() **************/
	@Override
	protected void onResume() {
		super.onResume();
		// The resumed flag lets the banner callback know whether it may start the timer itself.
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		overridePendingTransition(0, 0);
	}
/***********onPause() **************/
	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
		// Stopping here means no ticks run while the screen is hidden. The next onResume builds a
		// new timer.
		stopTimer();
	}
}
