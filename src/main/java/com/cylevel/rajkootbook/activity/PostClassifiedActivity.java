/*
 * Lets the user post a classified ad: a title, contact number and description, an ad type from a
 * spinner filled from ClassifiedAdsVector, and optionally one image chosen with the system picker.
 * Submit validates the fields, then a background thread sends them as a multipart POST built by
 * multipartDataInfo, passes the reply to JoinUsparser, and returns to the UI thread to clear the
 * form or show an error. The picked file path lives in the static AllConstant.imagePath, which
 * onCreate resets and which both the picker result and the upload use. A banner list is fetched
 * once on its own thread, and a Timer rotates banner images only while the flags resumed and
 * bannersFetched are both true. Because onResume, onPause and the fetch callback each check the
 * other flag, whichever of them comes last starts the timer.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.adapter.PostTypeSpinnerAdapter;
import com.cylevel.rajkootbook.allconstant.AllConstant;
import com.cylevel.rajkootbook.allconstant.AppConstant;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.holder.ClassifiedAdsVector;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.model.TypeModel;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.JoinUsparser;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

/**
 * All form, menu and banner state lives in instance fields, except countIndex and
 * AllConstant.imagePath, which are static and outlive this screen.
 */
public class PostClassifiedActivity extends Activity {
	private Context context;
	private EditText adTitleEditText,contactNoEditText,descriptionEditText;
	Spinner adTypeSpinner;
	PostTypeSpinnerAdapter adapter;
	private Button joinNowButton,facebookButton;
	Button browseButton;
	private Uri mImageCaptureUri;
    private static final int PICK_FROM_FILE = 3;
    static final String PREFS_FILE = "preferences";
	/**
	 * Holds the tid of the chosen ad type and is sent as the "type" part; choosing the prompt
	 * entry again leaves the previous value in place.
	 */
	String id ;
	String responseResult;
	String result;
	private BusyDialog busyNow;
    private Animation animLeft, animRight;
	private MySideManueAdapter mySideManueAdapter;
	LinearLayout sideMenuPanel,sideMenuOverlay;
	ListView sideMenuList;
	ImageLoader imageLoader;
	ImageView post_class_ad_image;
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
    /**
     * Raw text of the banner reply, written by the fetch thread.
     */
    private String respones_results2 = "";
    /**
     * 20 * 1000 ms is twenty seconds between banner changes, and delay puts the first change one
     * second after the timer starts.
     */
    private final long period = 20*1000 ;
	private final int delay = 1000;
	/**
	 * Static, so the banner position carries over to a new instance of this screen in the same
	 * process; startTimer wraps it when it passes the list size.
	 */
	private static int countIndex = 0;
	TextView image_nametext ;
	String spinnerCity = "";
	String selectedCity = "";
	 /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_post_classified);
        
        context = PostClassifiedActivity.this;
    	imageLoader = new ImageLoader(context);
        
        // Reset here so a path picked on an earlier visit is not uploaded with this post.
        AllConstant.imagePath ="";
        AppSideConstant.setVectoreData();
        
        initUi2();
        initUi();
        
    }

    private void initUi() {
    	adTitleEditText = (EditText)findViewById(R.id.adTitleEditText);
        contactNoEditText = (EditText)findViewById(R.id.contactNoEditText);
        descriptionEditText = (EditText)findViewById(R.id.descriptionEditText);
    	adTypeSpinner = (Spinner) findViewById(R.id.adTypeSpinner);
    	browseButton  = (Button)findViewById(R.id.browseButton);
    	image_nametext  = (TextView) findViewById(R.id.image_nametext);
    	
    	browseButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				showSDCard();
			}
		});
    	
    	// Spinner Add Ads Type
    	String adTypes[]  = new String[ClassifiedAdsVector.typeListArrays.size()+1];
		adTypes[0]="Select Ads Type";
		for (int index = 0; index < ClassifiedAdsVector.typeListArrays.size(); index++) {
			TypeModel tModel = ClassifiedAdsVector.getTypeListArrays(index);
			adTypes[index + 1] = tModel
					.getType();
		}
		ArrayAdapter<String> adtypeAdapter = new ArrayAdapter<String>(
				context, R.layout.spinner_item,
				adTypes);

		adtypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		adTypeSpinner.setAdapter(adtypeAdapter);
		// The listener resolves the chosen text back to a tid, because the adapter holds only
		// strings.
		adTypeSpinner.setOnItemSelectedListener(new TypeSelectedListener());

		
    	
	}

    /**
     * Starts the banner fetch right away and wires the side menu panel, its transparent overlay
     * and the slide animations.
     */
    private void initUi2(){
    	
    	post_class_ad_image = (ImageView) findViewById(R.id.post_class_ad_image);
    	banneList("http://api.listings.example/webservice/m_banner.php");
    	
    	
    	sideMenuPanel = (LinearLayout)findViewById(R.id.post_sidemanuew);
		sideMenuOverlay = (LinearLayout)findViewById(R.id.post_transparent);
		sideMenuList = (ListView)findViewById(R.id.post_listview);
        animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
        animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
	    // A tap anywhere on the overlay closes the menu.
	    sideMenuOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	hideView();
            }
		});
	    
	    mySideManueAdapter =new MySideManueAdapter(context);
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();
    	
    }

    /**
     * Only opening is animated; hideView hides the panel at once.
     */
    public void showView() {
     	sideMenuPanel.setVisibility(View.VISIBLE);
     	sideMenuPanel.startAnimation(animLeft);
     }
    public void hideView() {
       	sideMenuPanel.setVisibility(View.GONE);
     }
    public void Sidemenu(View v){
    	if(sideMenuPanel.getVisibility()==View.GONE){
    		showView();
    	}
    	else{
    		hideView();
    	}
    }

    public void Info(View v){
    	showNotifyChoice();
    }
    /**
     * Stores a code from "1" to "10" that follows the order of the items, so "Atm", the seventh
     * item, stores "7". Choices are matched by their text, so an item renamed without its branch
     * stores nothing.
     */
    public void showNotifyChoice(){
        final CharSequence[] items = {"Hotel", "Restaurant", "Shopping", "Hospital", "Jewellers","Bank","Atm","School","Colleges","Travel Agent"};

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(PostClassifiedActivity.this, R.style.AlertDialogCustom));
        builder.setTitle("Which You want To Notify?");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if(items[item].equals("Hotel")) {
                	SharedPreferencesHelper.setPushItem(context, "1");
                } else if(items[item].equals("Restaurant")){
                	SharedPreferencesHelper.setPushItem(context, "2");
                } else if(items[item].equals("Shopping")) {
                	SharedPreferencesHelper.setPushItem(context, "3");
                } else if(items[item].equals("Hospital")) {
                	SharedPreferencesHelper.setPushItem(context, "4");
                } else if(items[item].equals("Jewellers")) {
                	SharedPreferencesHelper.setPushItem(context, "5");
                } else if(items[item].equals("Bank")) {
                	SharedPreferencesHelper.setPushItem(context, "6");
                } else if(items[item].equals("Atm")) {
                	SharedPreferencesHelper.setPushItem(context, "7");
                } else if(items[item].equals("School")) {
                	SharedPreferencesHelper.setPushItem(context, "8");
                } else if(items[item].equals("Colleges")) {
                	SharedPreferencesHelper.setPushItem(context, "9");
                }
                else if(items[item].equals("Travel Agent")) {
                	SharedPreferencesHelper.setPushItem(context, "10");
                }
            }
        });
        builder.show();

    }

    public void RajkootLogo(View v){
    	finish();
    }
    
    /**
     * Matches the selected text against each type name, trimmed and ignoring case. If two types
     * share a name, the last match sets id.
     */
    public class TypeSelectedListener implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent,
				View view, int pos, long rowId) {
			spinnerCity = String.valueOf(adTypeSpinner.getSelectedItem());
			// The prompt entry clears selectedCity but does not touch id; veryfyData rejects the
			// prompt before id is used.
			if (spinnerCity.toString().trim()
					.equalsIgnoreCase("Select Ads Type")) {
				selectedCity = "";
			} else {
				
					for (int index = 0; index < ClassifiedAdsVector.typeListArrays.size(); index++) {
						TypeModel tModel = ClassifiedAdsVector.getTypeListArrays(index);
						if (tModel.getType().toString().trim().equalsIgnoreCase(spinnerCity)) {
							id = tModel.getTid();
						}
					}
				
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
    
    public void Submit(View view){
    	veryfyData();
    }

    /**
     * Checks run in order, and the first empty field shows its message and stops, so only one
     * problem is reported per tap. The image is optional and is not checked.
     */
    private void veryfyData() {
		String selectedAdType = String.valueOf(adTypeSpinner.getSelectedItem());
		if(adTitleEditText.getText().toString().trim().equalsIgnoreCase("")){
			AlertMessage.showMessage(context, "Status", "Please Enter Title");
		}
		else if(contactNoEditText.getText().toString().trim().equalsIgnoreCase("")){
			AlertMessage.showMessage(context, "Status", "Please Enter Contact No");
		}
		else if(descriptionEditText.getText().toString().trim().equalsIgnoreCase("")){
			AlertMessage.showMessage(context, "Status", "Please Enter Description");
		}
		else if(selectedAdType.toString().trim().equalsIgnoreCase("Select Ads Type")){
			AlertMessage.showMessage(context, "Status", "Please Enter Type");
		}
		else{
			
			String adTitle =  adTitleEditText.getText().toString().trim();
			String contactNo =  contactNoEditText.getText().toString().trim();
			String description =  descriptionEditText.getText().toString().trim();
			File file = new File(AllConstant.imagePath);
			String strTitle = AllConstant.imagePath; 
			String  typeId = id;
			

			// multipartDataInfo reads the fields again itself, so the values sent are the ones in
			// the views when the thread runs.
			loadPostClassifiedData();
		}
	}

	public void FacebookJoin(View view){
		
		
	}

    /**
     * When offline, only a message is shown and nothing is sent. Otherwise the busy dialog stays
     * up until the UI-thread callback dismisses it.
     */
    protected void loadPostClassifiedData() {
    	if (!SharedPreferencesHelper.isOnline(context)) {
			AlertMessage.showMessage(context, "Internet Connection",
					"Please check the internet connection");

		} else {
			busyNow = new BusyDialog(context, true);
			busyNow.show();
			// creating new thread to handle Http Operations
			Thread loadGSonTh = new Thread(new Runnable() {
                String response ="";
                // Starts false, so an exception from the request or the parser shows the error
                // message.
                boolean sent;

				public void run() {
					try {
						// Returns an empty string when the request throws, and that empty reply is
						// then passed to the parser.
						response = multipartDataInfo();
                        Log.w("response are", "" + response);
                        sent = JoinUsparser.connect(context, response);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The dialog and views may only be changed on the UI thread, hence the hop
					// back.
					runOnUiThread(new Runnable() {
						public void run() {
							
							if (busyNow != null) {
								busyNow.dismis();
							}
							// A failed request or an error reply keeps the form, so it can be sent again.
							if (!sent) {
								// A non-empty AppConstant.joinus_message is shown in place of the
								// default failure text.
								AlertMessage.showMessage(context, "Post Classified", AppConstant.joinus_message.length() > 0
										? AppConstant.joinus_message : "Your Request Is Not Sent");
								return;
							}
							// Clearing the path after success stops the next post from reusing the
							// same image.
							AllConstant.imagePath="";
							adTitleEditText.setText("");
							contactNoEditText.setText("");
							descriptionEditText.setText("");
							AlertMessage.showMessage(context, "Post Classified", "Your Request Sent Successfully");
						}
					});

					
				}
			});
			loadGSonTh.start();
		}

	}
    
    /**
     * Matches on the end of the trimmed menu text, so " Classified Ads" opens
     * ClassifiedAdsActivity. "Home" only closes this screen, and text that matches no branch does
     * nothing.
     */
    public void gotoOtherScreen(String tex) {
	    	String classverify = tex.trim();

	    	if(classverify.endsWith("Home")){
	   		 
        	 	finish();
	    	}
	    	else if(classverify.endsWith("About Rajkotbook")){
			 	
	    		finish();
				Intent intent = new Intent(this,AboutActivity.class);
				startActivity(intent);
			}
	    	else if(classverify.endsWith("All Categories")){
				 
	    		finish();
				Intent intent = new Intent(this,AllCategoriesActivity.class);
				startActivity(intent);
			}
	    	else if(classverify.endsWith("Students")){
				 
	    		finish();
				Intent intent = new Intent(this,StudentRegistrationActivity.class);
				startActivity(intent);
			}
	        else if(classverify.endsWith("Marriage Corner")){
				 
	    		finish();
				Intent intent = new Intent(this,MarriagesCategoriesActivity.class);
				startActivity(intent);
			}
	        else if(classverify.endsWith("Classified Ads")){
				 
	    		finish();
				Intent intent = new Intent(this,ClassifiedAdsActivity.class);
				startActivity(intent);
			}
	    	
	    	else if(classverify.endsWith("Places to Visit")){
				 
	    		finish();
				Intent intent = new Intent(this,PlacetoVisitActivity.class);
				startActivity(intent);
			}
	    	
	    	else if(classverify.endsWith("Important No.")){
				 
	    		finish();
				Intent intent = new Intent(this,ImportantNoActivity.class);
				startActivity(intent);
			}
	}

	/**
	 * Back closes an open side menu first; with the menu hidden it closes the screen. Returning
	 * true stops the default handling.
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
	   Intent intent = new Intent(this,AboutActivity.class);
	   startActivity(intent);
	   }

	/**
	 * Opens the ads list without finishing this screen, so this screen stays underneath it.
	 */
	public void Back(View view){
    	Intent intent = new Intent(this,ClassifiedAdsActivity.class);
    	startActivity(intent);
    }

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
	 * The result comes back to onActivityResult under PICK_FROM_FILE.
	 */
	public void showSDCard(){
		
    	Intent intent = new Intent();
		 intent.setType("image/*");
		 intent.setAction(Intent.ACTION_GET_CONTENT);
		 startActivityForResult(Intent.createChooser(intent, "Complete action using"), PICK_FROM_FILE);
    }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {

           // Cancel returns early, so no change is made to the current image choice.
           if (resultCode == RESULT_CANCELED)   return;    
          String url__ ="";
           switch (requestCode){

           case PICK_FROM_FILE:
           
            mImageCaptureUri = data.getData();
            Uri selectedImageUri = data.getData();            
           // getPath turns the content Uri into a file path through the media DATA column, because
           // the upload needs a File.
           url__ = getPath(selectedImageUri);
           // a pick with no file path is taken as no pick, as on a cancel
           if (url__ == null)   return;
            AllConstant.imagePath = url__ ;
            // For "/sdcard/DCIM/a.jpg" the last segment is "a.jpg".
            String[] imageName = AllConstant.imagePath.split("/");
            // show the file name, the last path segment
            image_nametext.setText(imageName[imageName.length - 1]);
           }
     }

     private String getPath(Uri uri) {
              String[] projection = {MediaStore.Images.Media.DATA};
              // managedQuery ties the cursor to this activity's lifecycle.
              Cursor cursor = managedQuery(uri, projection, null, null, null);
              // null when the provider answers no cursor or no data column
              if (cursor == null || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) return null;
              // Returns the value from the first row only, since a single picked item yields one
              // row.
              int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
              cursor.moveToFirst();
              return cursor.getString(column_index);
     }
 
 	/**
 	 * Runs the POST synchronously and returns the reply body, or "" if anything throws, including
 	 * network errors. The caller runs it off the UI thread. The image part is added only when
 	 * imagePath is not blank.
 	 */
 	public String multipartDataInfo() {
 		
 	    HttpClient httpclient = new DefaultHttpClient();
 	    String responseString = "";
 	    try {
 	            HttpPost httppost = new HttpPost("http://api.listings.example/webservice/classified_db.php");
 	            Log.w("Allconstant.imagePath are", "" + AllConstant.imagePath);
 	            
 	            File file = new File(AllConstant.imagePath);
 	            // The FileBody is built even when no image was picked, but it is attached only in
 	            // the branch below.
 	            FileBody idphoto = new FileBody(file);
 	            String adTitle =  adTitleEditText.getText().toString().trim();
 	   			String contactNo =  contactNoEditText.getText().toString().trim();
 	   			String description =  descriptionEditText.getText().toString().trim();
 	   			
 	            MultipartEntity reqEntity = new MultipartEntity();
 	            reqEntity.addPart("type",new StringBody(id));
 	            reqEntity.addPart("ads_title",new StringBody(adTitle));
 	            reqEntity.addPart("contact_no",new StringBody(contactNo));
 	            reqEntity.addPart("description",new StringBody(description));
 	            if(AllConstant.imagePath.toString().trim().equalsIgnoreCase("")){
 	            	Log.w("file", "No image");
 	            }else{
 	            	 reqEntity.addPart("up_pro_img",idphoto);
 	            }
 	           
 	            httppost.setEntity(reqEntity);

 	            HttpResponse response = httpclient.execute(httppost);
 	            HttpEntity resEntity = response.getEntity();

 	            // The body is read into a string before the entity is consumed.
 	            responseString = EntityUtils.toString(resEntity);
 	            Log.w("responseString are", "" + responseString);
 	            if (resEntity != null) {
 	                    resEntity.consumeContent();
 	            }
 	    } catch (Exception e) {
 	            Log.w(" Exception","" + e.getMessage());
 	    }
 	return responseString;
 	} 
 	
 	/*****************************************Get Banner data*************************************************************/

 		private void banneList(final String banner_url_string) {
 			// When offline, only a warning is shown; the fetch thread is still started.
 			if(!SharedPreferencesHelper.isOnline(this)){
 				AlertMessage.showMessage(this, "Status", "No Internet Connection");
 			}

 			Thread loadGSonTh = new Thread(new Runnable() {

 				public void run() {
 					try {
 						respones_results2 = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(banner_url_string));
 						// BannerListParser.connect receives the reply text, and the timer later
 						// reads the banners from AllBannerList.
 						BannerListParser.connect(getApplicationContext(),respones_results2);

 					} catch (Exception e) {
 						e.printStackTrace();
 					}
 					
 					runOnUiThread(new Runnable() {
 						public void run() {
 							// Set even when the request failed, so the timer starts anyway; its
 							// ticks return early when the list is empty.
 							bannersFetched = true;
 							if (resumed) {
 								startTimer();
 							}

 						}
 					});

 				}
 			});
 			loadGSonTh.start();

 		}
 		
 		/**
 		 * Both are set to null because a cancelled Timer cannot be scheduled again; startTimer
 		 * always builds new ones.
 		 */
 		void stopTimer(){
 			try{
 				if(bannerTimer!=null) { bannerTimer.cancel(); bannerTimer = null; }
 				if(bannerTask!=null) { bannerTask.cancel(); bannerTask = null; }
 			}
 			catch (Exception e) {}
 		}
 		
 		/**
 		 * Builds a fresh Timer on each call and is reached only through the two flags. Every tick
 		 * hops to the UI thread because it changes views.
 		 */
 		void startTimer(){
 			try{
 				bannerTimer = new Timer();
	        	bannerTask  = new TimerTask() {
			    public void run() {
			    	runOnUiThread(new Runnable() {
	    				public void run() {
	    					

	    	                 int listSize = AllBannerList.getAllBannerList().size();
	    	                 // nothing to rotate when no banners were loaded
	    	                 if (listSize == 0)
	    	                	 return;
	    					 // Wraps the index, so with 3 banners the order is 0, 1, 2, 0. This
	    					 // also copes with a list that has become shorter.
	    					 if (countIndex >= listSize)
	    						 countIndex = 0;
	    					 
	    	                 BannerListModel BannerModel  = AllBannerList.getAllBannerList().elementAt(countIndex);
	    	                 // Spaces are escaped as %20 so the image URL can be loaded.
	    	                 String Banner_image_url = BannerModel.getBanner_image().replaceAll(" ", "%20");
	    	                
	    	                 imageLoader.DisplayImage(Banner_image_url, R.drawable.ad_image, post_class_ad_image);
	    	                 post_class_ad_image.setOnClickListener(new View.OnClickListener() {
	    					
 	    					@Override
 	    					public void onClick(View v) {
 	    						String vMybanner_link = BannerModel.getBanner_link();
 	    						String url = "http://" + vMybanner_link;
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
				
			    // The first run is after delay, then one every period.
			    bannerTimer.schedule(bannerTask, delay, period);	
	           }catch (Exception e1)  {  
		
		      }
 		}
 		@Override 

 		public void onPause() {
 			super.onPause();
 			resumed = false;
 			stopTimer();

 		 }
 		/***************************************** End 	Get Banner data******************************************************************************/
 		class MySideManueAdapter extends ArrayAdapter<SideManue> {
 			Context cont;
 			Vector<SideManue> sideMenuItems;

 			/**
 			 * The same Vector from AllSideManue backs the adapter and sideMenuItems, so both see
 			 * the same entries.
 			 */
 			MySideManueAdapter(Context c) {
 				super(c, R.layout.list_sidemanue, AllSideManue.getAllSideManue());
 				this.cont = c;
 				this.sideMenuItems = AllSideManue.getAllSideManue();

 				Log.w("temp size", "" + sideMenuItems.size());
 			}

 			@Override
 			public View getView(int position, View convertView, ViewGroup parent) {

 				View v = convertView;
 				if (v == null) {
 					LayoutInflater li = (LayoutInflater) cont
 							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 					v = li.inflate(R.layout.list_sidemanue, null);
 				}

 				// Rows past the end of the Vector are returned as inflated but left unfilled.
 				if (position < this.sideMenuItems.size()) {

 					SideManue mycat = this.sideMenuItems.elementAt(position);
 					TextView manue_side_text = (TextView) v
 							.findViewById(R.id.manue_side_text);
 					ImageView mane_side_icon = (ImageView) v
 							.findViewById(R.id.mane_side_icon);

 					manue_side_text.setText("" + mycat.getSidetext());
 					String mycat_side_image = mycat.getSideImage();
 					// The item's image string holds a drawable resource id as decimal text, so
 					// parseInt throws on any other text.
 					int imagevalue = Integer.parseInt(mycat_side_image);
 					mane_side_icon.setImageResource(imagevalue);
 					
 					// Hides the menu, then routes by the item's text through gotoOtherScreen.
 					v.setOnClickListener(new View.OnClickListener() {

 						@Override
 						public void onClick(View v) {
 							hideView();
 							SideManue profile = sideMenuItems
 									.elementAt(position);
 							String s2 = profile.getSidetext();
 	
 							
 							gotoOtherScreen(s2);
 							
 						}
 					});
 					
 				}
 				return v;
 			}
 		}
}
