/*
 * Shows a join-request form together with a rotating ad banner and a slide-in side menu. onCreate
 * sets up the side menu and starts a background banner fetch. Once that fetch ends and the screen
 * is resumed, a Timer shows the next banner every 20 seconds on the UI thread, and onPause cancels
 * it. The join button checks the five fields in order, builds a post request that carries the GMT
 * date, and sends it on a worker thread whose outcome is shown in an alert on the UI thread.
 * Side-menu taps match the item text to another screen and finish this one before opening it.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.allconstant.AppConstant;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.JoinUsparser;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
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

public class JoinNowActivity extends Activity {

	private MySideManueAdapter mySideManueAdapter;
	ListView sideMenuList;

	LinearLayout sideMenuOverlay, sideMenuPanel;

	private Context context;

	private Animation animRight, animLeft;

	ImageView join_now_ad_image;
	/**
	 * Holds the raw banner reply text written by the fetch thread; BannerListParser reads it right
	 * after it is set.
	 */
	private String respones_results2 = "";
	private Timer bannerTimer;
	// The banner timer runs only while the screen is shown and its banners are fetched.
	private boolean resumed, bannersFetched;
	private TimerTask bannerTask;
	/**
	 * Milliseconds between banner changes (20 s); delay below is the 1 s wait before the first
	 * banner.
	 */
	private final long period = 20 * 1000;
	private final int delay = 1000;

	/**
	 * Static, so the rotation position is shared by every instance of this screen and outlives it;
	 * a new instance carries on from the last banner shown.
	 */
	private static int countIndex = 0;

	ImageLoader imageLoader;

	private Button joinNowButton;
	private Button facebookButton;
	private EditText nameEditText;
	private EditText emailEditText;
	private EditText contactNoEditText;
	private EditText buisnessNameEditText;
	private EditText buisnessDetailsEditText;
	private BusyDialog busyNow;
	String result;
	static final String PREFS_FILE = "preferences";

	String responseResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_joinnow);
		context = this;
		imageLoader = new ImageLoader(context);

		// Runs before initUi2, whose adapter reads AllSideManue when it is constructed.
		AppSideConstant.setVectoreData();

		initUi2();
		initUi();

	}

	private void initUi() {
		nameEditText = (EditText) findViewById(R.id.nameEditText);
		emailEditText = (EditText) findViewById(R.id.emailEditText);
		contactNoEditText = (EditText) findViewById(R.id.contactNoEditText);

		buisnessNameEditText = (EditText) findViewById(R.id.buisnessNameEditText);
		buisnessDetailsEditText = (EditText) findViewById(R.id.buisnessDetailsEditText);
	}

	private void initUi2() {
		join_now_ad_image = (ImageView) findViewById(R.id.join_now_ad_image);
		// Starts the banner fetch thread before the side-menu views are looked up; the timer it
		// may start only touches join_now_ad_image, which is already assigned above.
		banneList("http://www.cityguide.example/webservice/m_banner.php");
		sideMenuPanel = (LinearLayout) findViewById(R.id.join_sidemanuew);
		sideMenuOverlay = (LinearLayout) findViewById(R.id.join_transparent);
		sideMenuList = (ListView) findViewById(R.id.join_listview);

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

		/* Adapter for the side menu */
		mySideManueAdapter = new MySideManueAdapter(context);
		sideMenuList.setAdapter(mySideManueAdapter);
		mySideManueAdapter.notifyDataSetChanged();
	}

	/* For showing list view slide */
	public void showView() {
		sideMenuPanel.setVisibility(View.VISIBLE);
		// Only showing is animated; hideView removes the panel at once.
		sideMenuPanel.startAnimation(animLeft);
	}

	/* For hiding list view slide */

	public void hideView() {
		sideMenuPanel.setVisibility(View.GONE);
	}

	/**
	 * Click handler named in the layout; each call flips the side panel between shown and gone.
	 */
	public void Sidemenu(View v) {
		if (sideMenuPanel.getVisibility() == View.GONE) {
			showView();
		} else {
			hideView();
		}
	}

	public void RajkootLogo(View v) {
		finish();
	}

	public void Info(View v) {
		showNotifyChoice();
	}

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
				// The dialog index maps to a one-based code string, so Restaurant at index 1 is
				// stored as "2" and Travel Agent at index 9 as "10".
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

	public void JoinNow(View view) {
		veryfyData();
	}

	private void veryfyData() {

		// Fields are checked top to bottom and only the first failure is alerted. Email is tested
		// for emptiness before format, so a blank email gets the "Enter Email" message rather than
		// the invalid one.
		if (nameEditText.getText().toString().trim().equalsIgnoreCase("")) {

			AlertMessage.showMessage(context, "Status", "Please Enter Name");

			return;
		} else if (emailEditText.getText().toString().trim()
				.equalsIgnoreCase("")) {
			AlertMessage.showMessage(context, "Status",
					"Please Enter Email Address");

			return;
		} else if (!WebUtil.validateEmail(emailEditText.getText().toString()
				.trim())) {
			AlertMessage.showMessage(context, "Status",
					"Please enter valid Email Address!");

			return;
		} else if (contactNoEditText.getText().toString().trim()
				.equalsIgnoreCase("")) {
			AlertMessage.showMessage(context, "Status", "Please Enter Contact No");

			return;
		} else if (buisnessNameEditText.getText().toString().trim()
				.equalsIgnoreCase("")) {
			AlertMessage.showMessage(context, "Status", "Please Enter Buisness Name");

			return;
		}

		else if (buisnessDetailsEditText.getText().toString().trim()
				.equalsIgnoreCase("")) {
			AlertMessage.showMessage(context, "Status", "Please Enter Buisness Details");

			return;
		} else {
			String name = nameEditText.getText().toString().trim();
			String email = emailEditText.getText().toString().trim();
			String contactNo = contactNoEditText.getText().toString().trim();
			String buisnessName = buisnessNameEditText.getText().toString()
					.trim();
			String buisnessDetails = buisnessDetailsEditText.getText()
					.toString().trim();
			// The date is taken and formatted in GMT, so the sent day does not depend on the
			// device time zone.
			Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			Date currentLocalTime = cal.getTime();
			DateFormat date = new SimpleDateFormat("dd-MM-yyy");
			date.setTimeZone(TimeZone.getTimeZone("GMT"));
			String localTime = date.format(currentLocalTime);
			Log.w("localTime", "" + localTime);
			HTTPPostHelper url = AllURL.getJoinUs(name, email, contactNo,
					buisnessName, buisnessDetails, localTime);

			loadJoinUsData(url);

		}
	}

	public void FacebookJoin(View view) {
		String url = "https://www.facebook.com/examplepage";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}

	protected void loadJoinUsData(final HTTPPostHelper url) {
		// Offline, only an alert is shown and no busy dialog or thread is started.
		if (!SharedPreferencesHelper.isOnline(context)) {
			AlertMessage.showMessage(context, "Internet Connection",
					"Please check the internet connection");
		} else {
			busyNow = new BusyDialog(context, true);
			busyNow.show();
			Thread d = new Thread(new Runnable() {
				String response = "";
				// Stays false if the request or parser throws, which routes the UI step to the
				// failure alert.
				boolean sent;

				public void run() {

					try {
						response = HTTPHandler.GetPostDataFromURL(url);
						Log.w("response are", "" + response);
						sent = JoinUsparser.connect(context, response);

					} catch (Exception e) {
						e.printStackTrace();
						// Clears any earlier server message so a thrown request falls back to the
						// generic "Not Sent" text.
						AppConstant.joinus_message = "";
					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							if (busyNow != null) {
								busyNow.dismis();
							}
							// A failed request or an error reply keeps the form, so it can be sent again.
							if (!sent) {
								AlertMessage.showMessage(context, "Join status", AppConstant.joinus_message.length() > 0
										? AppConstant.joinus_message : "Your Request Is Not Sent");
								return;
							}
							// Fields are cleared only after a successful send; on failure the
							// early return above leaves them filled.
							AlertMessage.showMessage(context, "Join status", "Your Request Sent Successfully");
							nameEditText.setText("");
							emailEditText.setText("");
							contactNoEditText.setText("");
							buisnessNameEditText.setText("");
							buisnessDetailsEditText.setText("");
						}

					});

				}

			});
			d.start();
		}
	}

	public void gotoOtherScreen(String tex) {
		String classverify = tex.trim();

		// Matching uses endsWith on the trimmed text, so any prefix before the label is ignored;
		// text that matches no label does nothing. Each branch finishes this screen before
		// starting the next, so it does not stay in the back stack.
		if (classverify.endsWith("Home")) {
			finish();
		} else if (classverify.endsWith("About Rajkotbook")) {
			finish();
			Intent intent = new Intent(JoinNowActivity.this,
					AboutActivity.class);
			startActivity(intent);
		} else if (classverify.endsWith("All Categories")) {
			finish();
			Intent intent = new Intent(JoinNowActivity.this,
					AllCategoriesActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Students")) {
			finish();
			Intent intent = new Intent(JoinNowActivity.this,
					StudentRegistrationActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Marriage Corner")) {
			finish();
			Intent intent = new Intent(JoinNowActivity.this,
					MarriagesCategoriesActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Classified Ads")) {
			finish();
			Intent intent = new Intent(JoinNowActivity.this,
					ClassifiedAdsActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Places to Visit")) {
			finish();
			Intent intent = new Intent(JoinNowActivity.this,
					PlacetoVisitActivity.class);
			startActivity(intent);

		} else if (classverify.endsWith("Important No.")) {
			finish();
			Intent intent = new Intent(JoinNowActivity.this,
					ImportantNoActivity.class);
			startActivity(intent);
		}

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes an open side menu and leaves the screen only when the menu is
			// already hidden; the key is always reported as handled.
			if (sideMenuPanel.getVisibility() == View.GONE) {
				finish();
			} else {
				hideView();
			}
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	public void About(View v) {
		finish();
		Intent intent = new Intent(JoinNowActivity.this, AboutActivity.class);
		startActivity(intent);
	}

	private void banneList(final String banner_url_string) {

		// The offline alert does not return, so the fetch thread still starts; any failure inside
		// it is caught and the UI step below still runs.
		if (!SharedPreferencesHelper.isOnline(JoinNowActivity.this)) {
			AlertMessage.showMessage(JoinNowActivity.this, "Status", "No Internet Connection");
		}
		Thread d = new Thread(new Runnable() {
			public void run() {
				try {
					InputStream bannerStream = null;

					bannerStream = HttpRequest
							.getInputStreamForGetRequest(banner_url_string);
					respones_results2 = HttpRequest.GetText(bannerStream);
					BannerListParser.connect(getApplicationContext(),
							respones_results2);
				} catch (Exception e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Reached on success or failure. The timer starts here only if the screen
						// is already resumed; otherwise onResume starts it, because it sees
						// bannersFetched set.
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

	void stopTimer() {
		try {

			if (bannerTimer != null) {

				// A cancelled Timer cannot schedule again, so the reference is dropped and
				// startTimer builds a fresh one.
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

	void startTimer() {
		try {
			/* Create timer */
			bannerTimer = new Timer();

			/* Create Timer Task */
			bannerTask = new TimerTask() {
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							int size = AllBannerList.getAllBannerList().size();
							/* Nothing to show when no banners were loaded */
							if (size == 0) {
								return;
							}
							// Wraps the shared index back to 0 when it has passed the end,
							// including when the list has shrunk since the last tick.
							if (countIndex >= size) {
								countIndex = 0;
							}

							final BannerListModel query = AllBannerList
									.getAllBannerList().elementAt(countIndex);
							// Spaces in the image URL are encoded as %20; other characters are
							// passed through as they are.
							String imgUrl = query.getBanner_image()
									.replaceAll(" ", "%20");
							imageLoader.DisplayImage(imgUrl,
									R.drawable.ad_image, join_now_ad_image);
							// The click listener is replaced on every tick, so a tap opens the
							// link of the banner currently shown.
							join_now_ad_image
									.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(View v) {
											String bannerLink = query
													.getBanner_link();
											String url = "http://" + bannerLink;
											Intent i = new Intent(
													Intent.ACTION_VIEW);
											i.setData(Uri.parse(url));
											startActivity(i);
										}
									});
							// Advances after showing: with 3 banners the ticks show 0, 1, 2, then
							// the check above resets to 0.
							countIndex = countIndex + 1;
						}
					});
				}
			};

			/* Schedule the timer */
			bannerTimer.schedule(bannerTask, delay, period);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with bannersFetched: whichever of onResume or the fetch callback sees both flags
		// true starts the timer.
		resumed = true;
		if (bannersFetched) {
			startTimer();
		}
		// Passing 0 for both animations turns off the transition animation when this screen
		// appears.
		overridePendingTransition(0, 0);
	}

	public void onPause() {
		super.onPause();
		resumed = false;
		// Clearing resumed first keeps a fetch callback that arrives while paused from restarting
		// the timer.
		stopTimer();
	}

	/* ======================= Custom Adapter ========================== */

	class MySideManueAdapter extends ArrayAdapter<SideManue> {
		Context context;
		Vector<SideManue> sideMenuItems;

		MySideManueAdapter(Context c) {
			// The adapter and sideMenuItems use the vector returned by
			// AllSideManue.getAllSideManue() for the item count and for lookups by position.
			super(c, R.layout.list_sidemanue, AllSideManue.getAllSideManue());
			context = c;
			sideMenuItems = AllSideManue.getAllSideManue();
			Log.w("temp size", "" + sideMenuItems.size());
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Reuses convertView when the list hands one back and inflates a fresh row only
				// when it is null.
				v = inflater.inflate(R.layout.list_sidemanue, null);
			}
			// Positions past the vector's end return the row unchanged, without text or a click
			// listener.
			if (position < sideMenuItems.size()) {
				final SideManue sideManue = sideMenuItems.elementAt(position);

				TextView manue_side_text = (TextView) v
						.findViewById(R.id.manue_side_text);

				ImageView mane_side_icon = (ImageView) v
						.findViewById(R.id.mane_side_icon);

				manue_side_text.setText(sideManue.getSidetext() + "");

				String side = sideManue.getSideImage();
				// The image field holds a drawable resource id as a decimal string; a non-numeric
				// value makes parseInt throw NumberFormatException.
				int info = Integer.parseInt(side);

				mane_side_icon.setImageResource(info);

				v.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						hideView();
						// Looks the item up again at tap time using the position captured when the
						// row was bound.
						SideManue clickedManue = sideMenuItems.elementAt(position);
						String tex = clickedManue.getSidetext();

						gotoOtherScreen(tex);

					}
				});
			}
			return v;
		}
	}
}
