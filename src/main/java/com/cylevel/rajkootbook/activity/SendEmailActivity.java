/*
 * Shows an inquiry form for the company whose id arrives in the "companyid" intent extra, checks
 * that all four fields are filled, and posts them on a background thread before reporting the
 * server's reply in a dialog. The same screen hosts a slide-in side menu whose entries are routed
 * to other activities by label, a category picker that stores a push-notification choice in
 * preferences, and a timer that rotates a banner image. Network work runs off the main thread, and
 * its results come back through runOnUiThread. The banner timer is torn down in onPause.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.AllURL;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HTTPHandler;
import ucom.cylevel.rajkootbook.util.HTTPPostHelper;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class SendEmailActivity  extends Activity{
	private Context context;
	private EditText nameEditText, emailEditText, contactNoEditText, inquiryEditText;
	private String companyid;
	private BusyDialog busyNow;
	String resString;
	private Button joinNowButton,facebookButton;
	LinearLayout sideMenuPanel,sideMenuOverlay;
	ListView sideMenuList;
	private MySideManueAdapter mySideManueAdapter;
	private Animation animLeft, animRight;
	ImageLoader imageLoader;		
	ImageView sendEmail_ad_image;
	private Timer bannerTimer;
	private TimerTask bannerTask;
	String result;
	String responseResult;
	private String respones_results2 = "";			
	/**
	 * Banner timing in milliseconds: the first banner shows 1000 ms after startTimer, then a new
	 * one every 20000 ms.
	 */
	final private long period = 20000;
	private final int delay = 1000;
	/**
	 * Static, so the banner position is shared by every instance and survives the activity being
	 * recreated; rotation resumes where it stopped.
	 */
	private static int countIndex = 0;
	static final String PREFS_FILE = "preferences";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.send_email_activity);
		context=this;	
		imageLoader = new ImageLoader(context);
		// The launching intent must carry a "companyid" extra, since toString is called on the
		// result directly; the trimmed id is sent with every inquiry.
		companyid=getIntent().getStringExtra("companyid").toString().trim();
		// Called before initUi2, which builds the side-menu adapter from AllSideManue.
		AppSideConstant.setVectoreData();
		initUi2();
		initUi();
	}
	
	private void initUi() {
		nameEditText=(EditText)findViewById(R.id.nameEditTextSE);
		emailEditText=(EditText)findViewById(R.id.emailEditTextSE);
		contactNoEditText=(EditText)findViewById(R.id.contactNoEditTextSE);
		inquiryEditText=(EditText)findViewById(R.id.inquiryEditTextSE);
	}
	
	// INITIALISATION OF SIDE LIST VIEW OBJ OF XML  
		private void initUi2() {
			sideMenuPanel=(LinearLayout)findViewById(R.id.seMail_sidemanuew);
			sideMenuOverlay=(LinearLayout)findViewById(R.id.seMail_transparent);
			sideMenuList=(ListView)findViewById(R.id.seMail_listview);
			
			animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
			animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
			
			
			// Tapping the dimmed area beside the panel closes the menu.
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
		 * The panel is made visible before the slide animation starts so the animation has
		 * something to draw; hideView removes it at once with no animation.
		 */
		public void showView() {
			sideMenuPanel.setVisibility(View.VISIBLE);
			sideMenuPanel.startAnimation(animLeft);
	     }	
	     public void hideView() {
			sideMenuPanel.setVisibility(View.GONE);
	    }
	     /**
	      * Toggles the side menu based on the panel's current visibility; the public one-View
	      * signature suits a layout onClick handler, as do Info, Submit, RajkootLogo and About.
	      */
	     public void Sidemenu(View v){
	    	    if (sideMenuPanel.getVisibility() == View.GONE) {
	    	    	showView();
	        	} else {
	        		hideView();
	        	}
	    }
		public void RajkootLogo(View v){
			finish();
		}
		public void Info(View v) {
			showNotifyChoice();
		}

	     // LET THE USER PICK WHICH CATEGORY TO GET NOTIFICATIONS FOR
		public void showNotifyChoice() {
			final CharSequence[] items = { "Hotel", "Restaurant", "Shopping",
					"Hospital", "Jewellers", "Bank", "Atm", "School", "Colleges",
					"Travel Agent" };

			AlertDialog.Builder builder = new AlertDialog.Builder(
					new ContextThemeWrapper(this, R.style.AlertDialogCustom));
			builder.setTitle("Which You want To Notify?");
			builder.setItems(items, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int item) {
					// Each list index i stores the string i+1, so picking "Shopping" at index 2
					// saves "3"; the saved value is a category number, not the label.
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
					default:
						break;
					}

				}
			});
			builder.show();
		}

		public void Submit(View view) {
			veryfyData();
		}
		private void veryfyData() {
			// Fields are checked in order and only the first empty one is reported; trimming first
			// means a field holding only spaces counts as empty.
			if(nameEditText.getText().toString().trim().equalsIgnoreCase(""))
			{
				AlertMessage.showMessage(context, "Status", "Please Enter Name");
			}
			else if(emailEditText.getText().toString().trim().equalsIgnoreCase(""))
			{
				AlertMessage.showMessage(context, "Status", "Please Enter Email Address");
			}
			else if(contactNoEditText.getText().toString().trim().equalsIgnoreCase(""))
			{
				AlertMessage.showMessage(context, "Status", "Please Enter Contact No");
			}
			else if(inquiryEditText.getText().toString().trim().equalsIgnoreCase(""))
			{
				AlertMessage.showMessage(context, "Status", "Please Enter Inquiry");
			}
			else
			{
				final String name=nameEditText.getText().toString().trim();
				final String email=emailEditText.getText().toString().trim();
				final String contactNo=contactNoEditText.getText().toString().trim();
				final String inquiry=inquiryEditText.getText().toString().trim();
				// The fields are cleared only once the server has taken the inquiry (see
				// sendInquiry), so a failed send keeps what the user typed.
				HTTPPostHelper url=AllURL.getSendEmail(name,email,contactNo,inquiry,companyid);
				sendInquiry(url);
			}
		}
		public void FacebookJoin(View view) {
		}
		/**
		 * When offline, only a message is shown and nothing is sent. Otherwise the busy dialog is
		 * shown before the worker thread starts and is dismissed on the UI thread once a reply or
		 * error arrives.
		 */
		protected void sendInquiry(final HTTPPostHelper url) {
			if (!SharedPreferencesHelper.isOnline(context)) {
				AlertMessage.showMessage(context, "Internet Connection", "Please check the internet connection");
			} else {
				busyNow = new BusyDialog(context, true);
				busyNow.show();
				Thread d = new Thread(new Runnable() {
					String response = "";
					boolean sent;
					public void run() {
						try {
							response = HTTPHandler.GetPostDataFromURL(url);
							Log.w("response are",""+response);
							// The reply must be a JSON array whose first object has a "success"
							// key, and that value becomes the dialog text; an empty array,
							// non-JSON text or a missing key throws and drops into the catch.
							JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
							resString = jsonObject.getString("success");
							// Set only after the "success" value was read, so the fields below are
							// cleared only on a reply the code could parse.
							sent = true;
						} catch (Exception e) {
							e.printStackTrace();
							// a failed request or an error reply
							resString = "Your Inquiry Is Not Sent";
						}
						// Dialogs and EditText changes must happen on the main thread, so the
						// result is posted there instead of being applied from the worker.
						runOnUiThread(new Runnable() {
							public void run() {
								if (busyNow != null) {
									busyNow.dismis();
								}
								AlertMessage.showMessage(context,"Send Email Status",resString);
								if (sent) {
									nameEditText.setText("");
									emailEditText.setText("");
									contactNoEditText.setText("");
									inquiryEditText.setText("");
								}
							}
						});

					}
				});

				d.start();
			}
		}
	// For procedding other screen	
			public void gotoOtherScreen(String tex){
				// Matching uses endsWith on the trimmed label, so a label that has a prefix still
				// matches; a label with no match does nothing. Each branch finishes this screen
				// before starting the next so it does not stay on the back stack, and "Home" only
				// finishes, which returns to the previous screen.
				String classverify = tex.trim();
				Intent intent ;
				if(classverify.endsWith("Home")){
					finish();	
				}else if(classverify.endsWith("About Rajkotbook")){
					finish();
					intent=new Intent(this, AboutActivity.class);
			 		startActivity(intent);
				}else if(classverify.endsWith("All Categories")){
					finish();
					intent=new Intent(this, AllCategoriesActivity.class);
			 		startActivity(intent);
				}else if(classverify.endsWith("Students")){
					finish();
					intent=new Intent(this, StudentRegistrationActivity.class);
			 		startActivity(intent);
				}else if(classverify.endsWith("Marriage Corner")){
					finish();
					intent=new Intent(this, MarriagesCategoriesActivity.class);
			 		startActivity(intent);
				}else if(classverify.endsWith("Classified Ads")){
					finish();
					intent=new Intent(this, ClassifiedAdsActivity.class);
			 		startActivity(intent);
				}else if(classverify.endsWith("Places to Visit")){
					finish();
					intent=new Intent(this, PlacetoVisitActivity.class);
			 		startActivity(intent);
				}else if(classverify.endsWith("Important No.")){
					finish();
					intent=new Intent(this, ImportantNoActivity.class);
			 		startActivity(intent);
				}
			}
			
			// FOR ADAPTING SIDE MANUE LIST VIEW ITEMS  
			class MySideManueAdapter extends ArrayAdapter<SideManue> {
				Context context;
				Vector<SideManue> sideMenuItems;

				/**
				 * The same AllSideManue vector is passed to the base adapter for the row count and
				 * kept in sideMenuItems for binding rows and handling clicks.
				 */
				MySideManueAdapter(Context context) {
					super(context, R.layout.list_sidemanue, AllSideManue.getAllSideManue());
					this.context = context;
					sideMenuItems = AllSideManue.getAllSideManue();
					Log.w("temp size",""+sideMenuItems.size());
				}
				@Override
				public View getView(final int position, View convertView, ViewGroup parent) {
					View v = convertView;
					// Rows are recycled: a view is inflated only when no old view is passed in.
					if (v == null) {
						LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						v = inflater.inflate(R.layout.list_sidemanue, null);
					}
					// Guards against a position beyond the stored items, in which case the row is
					// returned unbound.
					if (position < sideMenuItems.size()) {
						final SideManue sideManue = sideMenuItems.elementAt(position);
						TextView manue_side_text = (TextView) v.findViewById(R.id.manue_side_text);
						ImageView mane_side_icon = (ImageView) v.findViewById(R.id.mane_side_icon);
						manue_side_text.setText("" + sideManue.getSidetext());
						
						String side=sideManue.getSideImage();
				    	// The side image is stored as a string holding a drawable resource id, so
				    	// it must parse as an int; a non-numeric value throws
				    	// NumberFormatException.
				    	int info=Integer.parseInt(side);
				    	mane_side_icon.setImageResource(info);
				    	
				    	// The listener is set on every bind because recycled rows would otherwise
				    	// keep the listener of their previous position.
				    	v.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								hideView();
								SideManue sideManue=sideMenuItems.elementAt(position);
								String tex=sideManue.getSidetext();
								gotoOtherScreen(tex);
							}
						});
					}
					return v;
				}
			}
			
			
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				// Returning true consumes the key. Back first closes an open side menu and only
				// finishes the activity when the menu is already hidden; other keys go to the
				// default handling.
				boolean result = true;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (sideMenuPanel.getVisibility() == View.GONE) {
						finish();
					} else {
						hideView();
					}
				} else {
					result = super.onKeyDown(keyCode, event);
				}
				return result;
			}
			public void About(View v){
				finish();
				Intent intent=new Intent(this,AboutActivity.class);
				startActivity(intent);
			}
			/**
			 * Downloads the banner list as text and hands it to BannerListParser, then starts the
			 * rotation timer on the UI thread whether or not the download succeeded.
			 */
			private void banneList( final String banner_url_string) {
				if (!SharedPreferencesHelper.isOnline(this)) {
					AlertMessage.showMessage(this, "Status", "No Internet Connection");
				}
				Thread d = new Thread(new Runnable() {
					public void run() {
						try {
							respones_results2 = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(banner_url_string));
							BannerListParser.connect(getApplicationContext(), respones_results2);
						} catch (Exception e) {
							e.printStackTrace();
						}
						runOnUiThread(new Runnable() {
							public void run() {
								startTimer();
							}
						});
					}
				});
				d.start();
			}

			/**
			 * Both the timer and its task are cancelled and set to null so that a later startTimer
			 * begins with fresh objects; any exception during cancel is ignored.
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

			// Rotates the banner ad image on a fixed schedule
			void startTimer() {
				try {
					bannerTimer = new Timer();
					bannerTask = new TimerTask() {
						public void run() {
							// The timer thread cannot touch views, so each tick posts its work to
							// the UI thread.
							runOnUiThread(new Runnable() {
								public void run() {
									int size=AllBannerList.getAllBannerList().size();
									// Wraps the index: with 3 banners, ticks show 0, 1, 2, and the
									// next tick sees 3 >= 3 and shows 0 again.
									if(countIndex >= size){
										countIndex = 0;
									}
									final BannerListModel query=AllBannerList.getAllBannerList().elementAt(countIndex);								
									String imgUrl = query.getBanner_image().replaceAll(" ", "%20");
									imageLoader.DisplayImage(imgUrl,R.drawable.ad_image,sendEmail_ad_image);
									sendEmail_ad_image.setOnClickListener(new View.OnClickListener() {				
										@Override
										public void onClick(View v) {
											String bannerLink=query.getBanner_link();
											String url = "http://"+bannerLink;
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
					// The task first runs after delay and then every period, which is 1 s and then
					// every 20 s.
					bannerTimer.schedule(bannerTask, delay, period);
				} catch (Exception e1) {
				}
			}
			
			@Override
			protected void onResume() {
				super.onResume();
				// Passing 0 for both animations turns off the transition when this screen returns
				// to the front.
				overridePendingTransition(0, 0);
			}
			 @Override
		     public void onPause() {
				super.onPause();
				// Stops the banner rotation while the screen is not in the foreground.
				stopTimer();
			 }

}
