/*
 * Shows a directory listing picked by the "type" intent extra, with a category spinner, a slide-in
 * side menu and a rotating banner ad. onCreate runs initUi2, which starts the banner fetch and
 * wires the side menu, then initUi, which picks the endpoint and parser for the type and calls
 * loadList. Both fetches run on background threads and return through runOnUiThread. The list path
 * then builds the spinner and refills AlltravelAgentListFilter from AllTravellList before
 * installing a fresh TravelAdapter. Banner rotation runs only while both the resumed and
 * bannersFetched flags are true, and onPause stops it.
 */
package com.cylevel.rajkootbook.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.adapter.TravelAdapter;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.holder.AllTravellList;
import com.cylevel.rajkootbook.holder.AlltravelAgentListFilter;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.model.TravelCatagoryListModel;
import com.cylevel.rajkootbook.model.TravelListModel;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.CollegeListParser;
import com.cylevel.rajkootbook.parser.HospitalListParser;
import com.cylevel.rajkootbook.parser.HotelListParser;
import com.cylevel.rajkootbook.parser.JewellerListParser;
import com.cylevel.rajkootbook.parser.ResturentListParser;
import com.cylevel.rajkootbook.parser.SchoolListParser;
import com.cylevel.rajkootbook.parser.ShoppingCenterListParser;
import com.cylevel.rajkootbook.parser.TravelListParser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.BusyDialog;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class TravelAgent extends Activity {
    LinearLayout sideMenuPanel, sideMenuOverlay;
    PopupWindow popupWindow;
    BusyDialog busyNow;
    Context context;
    private ListView listView;
    Spinner res_spinner;
    View pview;
    /**
     * Spinner labels: index 0 is always "All", and index i+1 holds the name of category i in
     * AllTravellList.alltravelcatagoryList, so the labels run one position ahead of the
     * categories.
     */
    String[] arrayList;
    ListView sideMenuList;
    private ArrayAdapter<String> spinerAdapter;
    /**
     * Raw response of the list fetch; the worker thread writes it and hands it to the parser
     * matching the type.
     */
    private String respones_results = "";
    private String tileName = "";
    private Animation animLeft;
    private MySideManueAdapter mySideManueAdapter;
    private Animation animRight;
    ImageLoader imageLoader;
    ImageView resturent_ad_image;
    TravelAdapter adapter;
    private Timer bannerTimer;
    // The banner timer runs only while the screen is shown and its banners are fetched.
    private boolean resumed, bannersFetched;
    /**
     * Paired with bannerTimer; both are created in startTimer and cleared together in stopTimer.
     */
    private TimerTask bannerTask;
    private TextView tileName_text;
    private final String[] CityName = { "City Or Town", "Dhaka", "Khulna", "Chitagon", "Borisal" };
    /**
     * Index of the next banner to show. It is static, so every instance of this activity shares
     * it. It wraps to 0 once it reaches the banner count.
     */
    private static int countIndex = 0;
    private String respones_results2 = "";
    /**
     * Milliseconds between banner changes (20 s); delay is the wait before the first banner (1 s).
     */
    private final long period = 20000;
    private final int delay = 1000;
    /**
     * Text of the spinner entry most recently selected; compared against "All" and against the
     * category names.
     */
    String spinner_item = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.resturent_layout);
        context = TravelAgent.this;
        imageLoader = new ImageLoader(context);

        // The extra selects the endpoint, title and parser in initUi; comparison there ignores
        // case.
        tileName = getIntent().getStringExtra("type");
        AppSideConstant.setVectoreData();
        // initUi2 runs first so that res_spinner and the side menu views are already looked up
        // before loadList starts its fetch. loadList's UI callback calls checkAdapter, which uses
        // res_spinner.
        initUi2();
        initUi();

    }

    private void initUi() {
        listView = (ListView) findViewById(R.id.restaurant_listview);
        tileName_text = (TextView) findViewById(R.id.tileName_text);

        // Each branch sets the header text and passes a type key to loadList. If the type matches
        // none of the branches, nothing is fetched and the header keeps its layout text.
        if (tileName.equalsIgnoreCase("Resturent")) {
            String url = "http://www.directory.example/webservice/restaurant.php";
            String type = "Resturent";
            tileName_text.setText(type);
            loadList(url, type);
        } else if (tileName.equalsIgnoreCase("Hospitals")) {
            String url = "http://www.directory.example/webservice/hospitals.php";
            String type = "Hospitals";
            tileName_text.setText(type);
            loadList(url, type);
        } else if (tileName.equalsIgnoreCase("Shopping")) {
            String url = "http://www.directory.example/webservice/shoppingcenter.php";
            // The shown title differs from the type key here; only the key must match the
            // comparisons in loadList.
            String titleString = "Shopping Center";
            String type = "Shopping";
            tileName_text.setText(titleString);
            loadList(url, type);
        } else if (tileName.equalsIgnoreCase("Hotels")) {
            String url = "http://www.directory.example/webservice/hotels.php";
            String type = "Hotels";
            tileName_text.setText(type);
            loadList(url, type);
        } else if (tileName.equalsIgnoreCase("Jewellers")) {
            String url = "http://www.directory.example/webservice/jewellers.php";
            String type = "Jewellers";
            tileName_text.setText(type);
            loadList(url, type);
        } else if (tileName.equalsIgnoreCase("Schools")) {
            String url = "http://www.directory.example/webservice/school.php";
            String type = "Schools";
            tileName_text.setText(type);
            loadList(url, type);
        } else if (tileName.equalsIgnoreCase("Colleges")) {
            String url = "http://www.directory.example/webservice/colleges.php";
            String type = "Colleges";
            tileName_text.setText(type);
            loadList(url, type);
        } else if (tileName.equalsIgnoreCase("TravelAgent")) {
            String url = "http://www.directory.example/webservice/travel_agent.php";
            String titleString = "Travel Agents";
            String type = "TravelAgent";
            tileName_text.setText(titleString);
            loadList(url, type);
        }

    }

    /**
     * Starts the banner download, looks up the spinner and side-menu views, loads both slide
     * animations and attaches the side-menu adapter.
     */
    private void initUi2() {
        resturent_ad_image = (ImageView) findViewById(R.id.resturent_ad_image);
        String banner_url = "http://www.directory.example/webservice/m_banner.php";
        banneList(banner_url);

        res_spinner = (Spinner) findViewById(R.id.res_spinner);

        sideMenuPanel = (LinearLayout) findViewById(R.id.Resturent_sidemanuew);
        sideMenuOverlay = (LinearLayout) findViewById(R.id.Resturent_transparent);
        sideMenuList = (ListView) findViewById(R.id.Resturent_side_listview);

        animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
        animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);

        // Tapping the translucent overlay closes the side menu.
        sideMenuOverlay.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                hideView();
            }

        });

        mySideManueAdapter = new MySideManueAdapter(context);
        sideMenuList.setAdapter(mySideManueAdapter);
        mySideManueAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the filter, then adds every item whose comma-separated category field names
     * selected_id, compared after trimming and ignoring case. Example: category "3, 7" splits into
     * "3" and " 7", and selected_id "7" matches the second token. An item that names the same id
     * twice is added twice.
     */
    private void CheckToAdapter(String selected_id) {
        Log.w("selected_id", "" + selected_id);
        AlltravelAgentListFilter.removeAllTravelagentFilter();
        for (int ind = 0; ind < AllTravellList.alltravelList.size(); ind++) {

            TravelListModel query = AllTravellList.getTravelList(ind);
            String travelAgencyCategory = "";
            travelAgencyCategory = query.getCategory().toString().trim();
            String[] filenameArray = ("" + travelAgencyCategory).split(",");
            String id_ci = "";
            // An exception here only abandons the remaining tokens of the current item; the outer
            // loop carries on with the next item.
            try {
                for (int file = 0; file < filenameArray.length; file++) {
                    id_ci = filenameArray[file];
                    if (selected_id.equalsIgnoreCase(id_ci.trim())) {

                        AlltravelAgentListFilter.setAllTravelagentFilter(query);
                    }
                }
            } catch (Exception e) {

            }
        }
        // A new adapter is created and set after every refill, replacing whatever the list showed
        // before.
        TravelAdapter travelAdapter = new TravelAdapter(context);
        listView.setAdapter(travelAdapter);
        travelAdapter.notifyDataSetChanged();
    }

    /**
     * Makes the panel visible and plays slide_left. hideView hides the panel immediately, with no
     * animation.
     */
    public void showView() {
        sideMenuPanel.setVisibility(View.VISIBLE);
        sideMenuPanel.startAnimation(animLeft);

    }

    public void hideView() {
        sideMenuPanel.setVisibility(View.GONE);
    }

    /**
     * Toggles the side menu. It takes the clicked View, the form that layout click handlers use.
     */
    public void Sidemenu(View v) {

        if (sideMenuPanel.getVisibility() == View.GONE)
            showView();
        else
            hideView();
    }

    /**
     * This screen finishes before About is started, so pressing back from About does not return
     * here.
     */
    public void About(View v) {
        finish();
        Intent intent = new Intent(TravelAgent.this, AboutActivity.class);
        startActivity(intent);

    }

    /**
     * Only closes this screen, which returns to whatever screen started it.
     */
    public void RajkootLogo(View v) {
        finish();

    }

    public void Info(View v) {

    }

    /**
     * Shows the offline alert when there is no connection, but still shows the busy dialog and
     * attempts the request. The work runs on a new thread, and the results come back through
     * runOnUiThread.
     */
    private void loadList(final String url_string, final String type) {
        if (!SharedPreferencesHelper.isOnline(TravelAgent.this)) {
            AlertMessage.showMessage(TravelAgent.this, "Status", "No Internet Connection");
        }
        busyNow = new BusyDialog(context, true);
        busyNow.show();
        Thread thread = new Thread(new Runnable() {

            public void run() {

                try {
                    // The body is read in full and then given to the parser chosen by the type
                    // key. Each parser receives the application context and the raw text.
                    respones_results = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(url_string));

                    if (type.equalsIgnoreCase("Resturent")) {
                        ResturentListParser.connect(getApplicationContext(), respones_results);
                    } else if (type.equalsIgnoreCase("Hospitals")) {

                        HospitalListParser.connect(getApplicationContext(), respones_results);
                    } else if (type.equalsIgnoreCase("Shopping")) {

                        ShoppingCenterListParser.connect(getApplicationContext(), respones_results);
                    } else if (type.equalsIgnoreCase("Hotels")) {

                        HotelListParser.connect(getApplicationContext(), respones_results);
                    } else if (type.equalsIgnoreCase("Jewellers")) {

                        JewellerListParser.connect(getApplicationContext(), respones_results);
                    } else if (type.equalsIgnoreCase("Schools")) {

                        SchoolListParser.connect(getApplicationContext(), respones_results);
                    } else if (type.equalsIgnoreCase("Colleges")) {

                        CollegeListParser.connect(getApplicationContext(), respones_results);
                    } else if (type.equalsIgnoreCase("TravelAgent")) {

                        TravelListParser.connect(getApplicationContext(), respones_results);
                    }

                } catch (Exception e) {

                    // A failed request or parse is only logged. The UI callback below still runs,
                    // so the busy dialog is always dismissed.
                    e.printStackTrace();
                }

                // Views may only be touched on the UI thread, so the dialog and list updates are
                // posted there.
                runOnUiThread(new Runnable() {

                    public void run() {
                        if (busyNow != null) {
                            busyNow.dismis();
                        }
                        try {

                            // Builds the spinner, then shows the items of the first category. If
                            // there are no categories, elementAt(0) throws. The catch then leaves
                            // the spinner built but the list adapter unchanged.
                            checkAdapter();
                            TravelCatagoryListModel cc = AllTravellList.getAllTravelCatagoryList()
                                    .elementAt(0);
                            CheckToAdapter(cc.getCid());

                        } catch (Exception e) {

                        }

                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Rebuilds the spinner labels from the category list. Example: categories Air and Bus give
     * ["All", "Air", "Bus"].
     */
    public void checkAdapter() {
        arrayList = new String[AllTravellList.alltravelcatagoryList.size() + 1];
        arrayList[0] = "All";
        for (int index = 0; index < AllTravellList.alltravelcatagoryList.size(); index++) {

            TravelCatagoryListModel cc = AllTravellList.alltravelcatagoryList.elementAt(index);
            arrayList[index + 1] = cc.getCat_name();

        }

        spinerAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, arrayList);
        spinerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        res_spinner.setAdapter(spinerAdapter);

        // A new listener replaces the old one each time the spinner is rebuilt.
        res_spinner.setOnItemSelectedListener(new CategorySelectedListener());
    }

    public class CategorySelectedListener implements OnItemSelectedListener {

        /**
         * "All" copies every item into the filter. Any other label is mapped back to a category id
         * by name and passed to CheckToAdapter. A category literally named "All" is handled by the
         * first branch. If two categories share a name, CheckToAdapter runs once for each. Because
         * it clears the filter first, only the last match remains.
         */
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

            spinner_item = String.valueOf(res_spinner.getSelectedItem());
            if (spinner_item.toString().trim().equalsIgnoreCase("All")) {

                    AlltravelAgentListFilter.removeAllTravelagentFilter();
                    for (int index = 0; index < AllTravellList.alltravelList.size(); index++) {

                        TravelListModel query = AllTravellList.getAllTravelList()
                                .elementAt(index);
                        AlltravelAgentListFilter.setAllTravelagentFilter(query);
                    
                }
                 adapter = new TravelAdapter(context);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                // The lookup goes by name because the spinner holds only names; the id comes from
                // the first category whose trimmed name equals the selection, ignoring case.
                for (int index = 0; index < AllTravellList.alltravelcatagoryList.size(); index++) {
                    

                    TravelCatagoryListModel cc = AllTravellList.alltravelcatagoryList.elementAt(index);
                    String name = "";
                    name = cc.getCat_name().toString().trim();
                    if (name.equalsIgnoreCase(spinner_item)) {
                        String name_id = cc.getCid().toString().trim();

                        CheckToAdapter(name_id);

                    }
                }

            }

        }

        public void onNothingSelected(AdapterView<?> arg0) {

        }

    }

   

    /**
     * Side-menu rows backed by the AllSideManue vector; the same vector is passed to the
     * superclass and kept for lookups in getView.
     */
    class MySideManueAdapter extends ArrayAdapter<SideManue> {

        Context context;
        Vector<SideManue> sideMenuItems;

        MySideManueAdapter(Context context) {
            super(context, R.layout.list_sidemanue, AllSideManue.getAllSideManue());
            this.context = context;
            sideMenuItems = AllSideManue.getAllSideManue();
            Log.w("temp size", "" + sideMenuItems.size());

        }

        /**
         * Reuses convertView when one is given. Rows at or past the vector size are returned
         * without being filled.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                v = inflater.inflate(R.layout.list_sidemanue, null);
            }
            if (position < sideMenuItems.size()) {
                final SideManue sideManue = sideMenuItems.elementAt(position);
                TextView manue_side_text = (TextView) v.findViewById(R.id.manue_side_text);
                ImageView mane_side_icon = (ImageView) v.findViewById(R.id.mane_side_icon);

                manue_side_text.setText("" + sideManue.getSidetext());
                String side = "";
                int info;
                // The side image holds a drawable resource id as text
                side = sideManue.getSideImage();
                // Integer.parseInt throws NumberFormatException if the text is not numeric, and
                // that exception propagates out of getView.
                info = Integer.parseInt(side);
                mane_side_icon.setImageResource(info);
                // The listener is set on every bind, so a recycled row always opens the item at
                // its current position.
                v.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        hideView();
                        // The item is read again at click time from the shared vector using the
                        // captured position.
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
     * Matches the trimmed label by suffix. For example, " About Rajkotbook " trims to a string
     * ending in "About Rajkotbook". Every matched branch finishes this screen, and all but Home
     * then start the target screen. A label that matches nothing does nothing, though the caller
     * has already closed the menu.
     */
    public void gotoOtherScreen(String tex) {
        String classverify = tex.trim();

        if (classverify.endsWith("Home")) {
            finish();
        } else if (classverify.endsWith("About Rajkotbook")) {
            finish();
            Intent intent = new Intent(TravelAgent.this, AboutActivity.class);
            startActivity(intent);

        } else if (classverify.endsWith("All Categories")) {
            finish();
            Intent intent = new Intent(TravelAgent.this, AllCategoriesActivity.class);
            startActivity(intent);
        } else if (classverify.endsWith("Students")) {
            finish();
            Intent intent = new Intent(TravelAgent.this, StudentRegistrationActivity.class);
            startActivity(intent);
        } else if (classverify.endsWith("Marriage Corner")) {
            finish();
            Intent intent = new Intent(TravelAgent.this, MarriagesCategoriesActivity.class);
            startActivity(intent);
        } else if (classverify.endsWith("Classified Ads")) {
            finish();
            Intent intent = new Intent(TravelAgent.this, ClassifiedAdsActivity.class);
            startActivity(intent);
        } else if (classverify.endsWith("Places to Visit")) {
            finish();
            Intent intent = new Intent(TravelAgent.this, PlacetoVisitActivity.class);
            startActivity(intent);
        } else if (classverify.endsWith("Important No.")) {
            finish();
            Intent intent = new Intent(TravelAgent.this, ImportantNoActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Downloads and parses the banner list on a background thread. The parser fills whatever
     * AllBannerList reads from.
     */
    private void banneList(final String url_string) {
        if (!SharedPreferencesHelper.isOnline(TravelAgent.this)) {
            AlertMessage.showMessage(TravelAgent.this, "Status", "No Internet Connection");
        }

        Thread thread = new Thread(new Runnable() {

            public void run() {

                try {
                    respones_results2 = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(url_string));

                    BannerListParser.connect(getApplicationContext(), respones_results2);

                } catch (Exception e) {

                    // A failure is only logged; the callback still marks banners as fetched. The
                    // timer can then run with an empty list, and each tick returns early.
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {

                    public void run() {

                        // This flag, checked together with resumed in onResume, ensures exactly
                        // one of the two places starts the timer. If the fetch finishes first,
                        // onResume starts it. If the screen resumed first, this callback starts
                        // it.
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
     * Cancels and clears both the timer and its task. A cancelled java.util.Timer cannot schedule
     * again, so startTimer always builds new ones.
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

    // Rotates the banner ad, showing the next banner every 20 seconds
    void startTimer() {

        // Any exception while creating or scheduling is swallowed, and no rotation runs until the
        // next start.
        try {
            bannerTimer = new Timer();

            bannerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread, so each tick posts its view work
                    // to the UI thread.
                    runOnUiThread(new Runnable() {

                        public void run() {
                            BannerListModel query;
                           int size = AllBannerList.getAllBannerList().size();
                           if (size == 0) {
                               return;
                           }
                           
                           // Wraps the index, including when the list has shrunk since the last
                           // tick. Example: with 3 banners, countIndex 3 becomes 0 and the first
                           // banner shows again.
                           if(countIndex >= size){
                               countIndex = 0;
                           }
                           query = AllBannerList.getAllBannerList().elementAt(countIndex);
                           String bannerImage =query.getBanner_image();
                           // Spaces in the image path are percent-encoded as %20 before loading.
                           // R.drawable.ad_image is passed as the placeholder.
                           String imgUrl = bannerImage.replaceAll(" ", "%20");
                           imageLoader.DisplayImage(imgUrl.toString(), R.drawable.ad_image, resturent_ad_image);
                           resturent_ad_image.setOnClickListener(new OnClickListener() {
                               public void onClick(View v) {
                                   String bannerLink =query.getBanner_link();
                                   String url = "http://"+bannerLink;
                                   Intent i = new Intent(Intent.ACTION_VIEW);
                                   i.setData(Uri.parse(url));
                                   startActivity(i);
                               }
                           });
                          // The index advances after the banner is displayed, so the next tick
                          // shows the following banner.
                          countIndex++;
                           
                        }
                    });
                }
            };
            // First run after delay (1000 ms), then repeated every period (20000 ms).
            bannerTimer.schedule(bannerTask, delay, period);
        } catch (Exception e) {

        }
    }

    /**
     * Starts rotation only once banners have arrived. overridePendingTransition(0, 0) turns off
     * the transition animation for this screen.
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
     * Clears resumed and stops the timer, so no banner ticks run while the screen is hidden.
     * onResume can then start one fresh timer.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        stopTimer();
    }

}
