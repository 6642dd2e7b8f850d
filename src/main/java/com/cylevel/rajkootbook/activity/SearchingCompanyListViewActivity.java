/*
 * Shows companies parsed from a response string passed in the launching intent, with a slide-in
 * side menu and a rotating banner ad. onCreate sets up the banner view and side menu first, which
 * starts a background banner download, then parses the company response on another thread and
 * attaches CompanyListAdapter on the UI thread once the shared company vector is filled. Banner
 * rotation runs on a Timer that either onResume or the download callback may start and that
 * onPause stops, gated by the resumed and bannersFetched flags. Side menu taps, the info dialog
 * and the row buttons lead to other screens, the push-item preference or the dialer.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradevik.rajkootbook.R;
import com.cylevel.rajkootbook.holder.AllBannerList;
import com.cylevel.rajkootbook.holder.AllSideManue;
import com.cylevel.rajkootbook.holder.SearchingAllCompanyListVector;
import com.cylevel.rajkootbook.imagecasch.ImageLoader;
import com.cylevel.rajkootbook.model.BannerListModel;
import com.cylevel.rajkootbook.model.SearchingCompanyListModel;
import com.cylevel.rajkootbook.model.SideManue;
import com.cylevel.rajkootbook.parser.BannerListParser;
import com.cylevel.rajkootbook.parser.DynamicCompanyListParser;
import com.cylevel.rajkootbook.parser.SearchingCompanyListParser;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import ucom.cylevel.rajkootbook.util.AlertMessage;
import ucom.cylevel.rajkootbook.util.HttpRequest;
import ucom.cylevel.rajkootbook.util.SharedPreferencesHelper;

public class SearchingCompanyListViewActivity extends Activity
{

    /**
     * Set once in onCreate and used by both adapters and by the preference writes in the notify
     * dialog.
     */
    private Context context;
    /**
     * Stays null until the company parsing thread posts back to the UI thread.
     */
    CompanyListAdapter adapter = null;
    ImageLoader imageLoader;
    private ListView listView;
    LinearLayout sideMenuPanel, sideMenuOverlay;
    ListView sideMenuList;
    /**
     * The trimmed "response" intent extra, read by the parsing thread.
     */
    String response_String = "";
    private Animation animLeft, animRight;
    private MySideManueAdapter mySideManueAdapter;
    private TextView categoryTitleTextView,areaTitleTextView;
    String response_result = "";
    /**
     * Overwritten by every CompanyListAdapter.getView call, so they hold the numbers of whichever
     * row was bound last, not of any particular row.
     */
    String mobile, mobile2;
    /**
     * Raw banner response, written on the download thread before it is parsed.
     */
    private String respones_results2 = "";
    private Timer bannerTimer;
    // The banner timer runs only while the screen is shown and its banners are fetched.
    private boolean resumed, bannersFetched;
    private TimerTask bannerTask;
    /**
     * Index of the next banner to show. Being static, it is shared by every instance of this
     * activity and keeps its value after one closes, so rotation resumes where it stopped.
     */
    private static int countIndex = 0;
    /**
     * Milliseconds between banner changes: 1000 * 20 = 20,000 ms.
     */
    private final long period = 1000 * 20;
    /**
     * Milliseconds before the first banner is shown after the timer starts: 1000 ms.
     */
    private final int delay = 1000 * 1;

    ImageView cat_com_ad_image;

    /**
     * requestWindowFeature is called before setContentView, because Android rejects window
     * features requested after content is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_companylistview);
        context = this;
        imageLoader = new ImageLoader(context);

        // Runs before initUi2, which builds the side menu adapter.
        AppSideConstant.setVectoreData();
        initUi2();
        initUi();
    }


    /**
     * Finds the two header title views that CompanyListAdapter.getView writes into, then passes
     * the trimmed intent extra to companylists.
     */
    private void initUi()
    {
        categoryTitleTextView = (TextView) findViewById(R.id.categories_list_title_text);
        areaTitleTextView = (TextView) findViewById(R.id.categories_area_title_text);
        response_String = getIntent().getStringExtra("response").toString().trim();
        Log.w("response hhhhhh", "" + response_String);
        companylists(response_String);

    }

    /**
     * Looks up cat_com_ad_image before starting banneList, so the timer that the download may
     * start already has a view to draw into. It then wires the side menu panel, overlay, list and
     * slide animations.
     */
    private void initUi2()
    {
        cat_com_ad_image = (ImageView) findViewById(R.id.cat_com_ad_image);
        banneList("http://www.citybook.example/rb_360002webservice/m_banner.php");

        sideMenuPanel = (LinearLayout) findViewById(R.id.CategoriesCompanyList_sidemanuew);
        sideMenuOverlay = (LinearLayout) findViewById(R.id.CategoriesCompanyList_transparent);

        sideMenuList = (ListView) findViewById(R.id.CategoriesCompanyList_listview);

        animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
        animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
        // Tapping the overlay outside the panel closes the menu.
        sideMenuOverlay.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                hideView();
            }
        });

       mySideManueAdapter = new MySideManueAdapter(context);
        sideMenuList.setAdapter(mySideManueAdapter);
        mySideManueAdapter.notifyDataSetChanged();


    }

    /**
     * Makes the panel visible before animating it, so the slide-in animation plays on a shown
     * view.
     */
    public void showView()
    {

        sideMenuPanel.setVisibility(View.VISIBLE);
        sideMenuPanel.startAnimation(animLeft);
    }

    /**
     * Hides the panel at once, with no animation.
     */
    public void hideView()
    {
        sideMenuPanel.setVisibility(View.GONE);
    }

    /**
     * Toggles the panel: GONE opens it, and any other visibility, VISIBLE or INVISIBLE, closes it.
     */
    public void Sidemenu(View v)
    {
        if (sideMenuPanel.getVisibility() == View.GONE)
        {
            showView();
        }
        else
        {
            hideView();
        }
    }

    public void Info(View v)
    {
        showNotifyChoice();


    }

    /**
     * Offers ten categories and stores the chosen one as a one-based string through
     * SharedPreferencesHelper.setPushItem. For example, tapping "Bank" at index 5 stores "6".
     * Dismissing the dialog without choosing stores nothing.
     */
    public void showNotifyChoice()
    {
         final  CharSequence[] items = { "Hotel", "Restaurant","Shopping", "Hospital", "Jewellers",
                 "Bank", "Atm", "School", "Colleges", "Travel Agent" };
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        builder.setTitle("Which You want To Notify?");
        builder.setItems(items, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int item)
            {
                switch (item)
                {
                case 0:

                    SharedPreferencesHelper.setPushItem(context,"1");

                    break;
                case 1:

                    SharedPreferencesHelper.setPushItem(context,"2");

                    break;
                case 2:

                    SharedPreferencesHelper.setPushItem(context,"3");

                    break;
                case 3:

                    SharedPreferencesHelper.setPushItem(context,"4");

                    break;
                case 4:

                    SharedPreferencesHelper.setPushItem(context,"5");

                    break;
                case 5:

                    SharedPreferencesHelper.setPushItem(context,"6");

                    break;
                case 6:

                    SharedPreferencesHelper.setPushItem(context,"7");

                    break;
                case 7:

                    SharedPreferencesHelper.setPushItem(context,"8");

                    break;
                case 8:

                    SharedPreferencesHelper.setPushItem(context,"9");

                    break;
                case 9:

                    SharedPreferencesHelper.setPushItem(context,"10");

                    break;

                }

            }
        });
        builder.show();

    }


    /**
     * When offline, it shows a message but still starts the parsing thread. The url_string
     * argument is not read; the thread parses the response_String field, which is the same string
     * initUi passes in.
     */
    private void companylists(String url_string)
    {
        if(!SharedPreferencesHelper.isOnline(SearchingCompanyListViewActivity.this))
        {
            AlertMessage.showMessage(SearchingCompanyListViewActivity.this,"Status", "No Internet Connection");
        }

        Thread d = new Thread(new Runnable()
        {


            public void run()
            {
                try
                {

                    // Fills the vector that SearchingAllCompanyListVector.getAllCompanyList
                    // returns, which CompanyListAdapter later reads.
                    SearchingCompanyListParser.connect(getApplicationContext(), response_String);
                    // The same rows also fill the list DetailsActivity looks a company up in.
                    DynamicCompanyListParser.connect(getApplicationContext(), response_String);


                }
                catch (Exception e)
                {
                    // A parsing failure is only printed. The UI step below still runs and shows
                    // whatever the shared vector holds.
                    e.printStackTrace();
                }
                // The adapter is built here on the UI thread, after parsing, because views can
                // only be touched from the UI thread and the adapter needs the filled vector.
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {


                        listView = (ListView) findViewById(R.id.companylistview);
                        adapter = new CompanyListAdapter(context);
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        });


        d.start();
    }

    public void Back(View v)
    {
        finish();


    }

    /**
     * Lists both numbers. Index 0 dials mob and index 1 dials mob2, each with "tel:++91" put in
     * front. ACTION_CALL places the call directly rather than opening the dialer, which Android
     * allows only with the CALL_PHONE permission. Choosing an empty entry does nothing.
     */
    public void showCall(final String mob, final String mob2)
    {
        final  CharSequence[] items = { mob, mob2 };
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        builder.setTitle("Which You want To Call ?");
        builder.setItems(items, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int items)
            {
                switch (items)
                {
                case 0:
                    if(!mob.equalsIgnoreCase(""))
                    {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:++91" + mob));
                        startActivity(callIntent);
                    }
                    break;
                case 1:
                    if(!mob2.equalsIgnoreCase(""))
                    {
                        Intent callIntent1 = new Intent(Intent.ACTION_CALL);
                        callIntent1.setData(Uri.parse("tel:++91" + mob2));
                        startActivity(callIntent1);
                    }

                    break;

                }

            }
        });
        builder.show();

    }


    /**
     * Compares the trimmed label with endsWith, so a label with extra leading text still matches,
     * and the first matching branch wins. "Home" only finishes, returning to whatever screen is
     * below this one. Every other branch finishes before starting its target, so this screen is
     * not left on the back stack. A label that matches nothing does nothing.
     */
    public void gotoOtherScreen(String tex)
    {
       String classverify=tex.trim();
        if (classverify.endsWith("Home"))
        {
            finish();
        }
        else if (classverify.endsWith("About Rajkotbook"))
        {
            finish();
            Intent intent = new Intent(SearchingCompanyListViewActivity.this, AboutActivity.class);
            startActivity(intent);
        }
        else if (classverify.endsWith("All Categories"))
        {
           finish();
            Intent intent = new Intent(SearchingCompanyListViewActivity.this, AllCategoriesActivity.class);
            startActivity(intent);
        }
        else if (classverify.endsWith("Students"))
        {
            finish();
            Intent intent = new Intent(SearchingCompanyListViewActivity.this, StudentRegistrationActivity.class);
            startActivity(intent);
        }
        else if (classverify.endsWith("Marriage Corner"))
        {
            finish();
            Intent intent = new Intent(SearchingCompanyListViewActivity.this, MarriagesCategoriesActivity.class);
            startActivity(intent);
        }
        else if (classverify.endsWith("Classified Ads"))
        {
            finish();
            Intent intent = new Intent(SearchingCompanyListViewActivity.this, ClassifiedAdsActivity.class);
            startActivity(intent);
        }
        else if (classverify.endsWith("Places to Visit"))
        {
            finish();
            Intent intent = new Intent(SearchingCompanyListViewActivity.this, PlacetoVisitActivity.class);
            startActivity(intent);
        }
        else if (classverify.endsWith("Important No."))
        {
            finish();
            Intent intent = new Intent(SearchingCompanyListViewActivity.this, ImportantNoActivity.class);
            startActivity(intent);
        }

    }

    /**
     * ArrayAdapter keeps a reference to the shared vector itself, so the row count is the vector's
     * current size.
     */
    class CompanyListAdapter extends ArrayAdapter<SearchingCompanyListModel>
    {
        Context context;


        CompanyListAdapter(Context context)
        {
            super(context, R.layout.activity_lists, SearchingAllCompanyListVector.getAllCompanyList());
            this.context = context;
        }

        @SuppressWarnings("static-access")
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            View v = convertView;
            if (v == null)
            {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.activity_lists, null);
            }
            // Guards against a position past the vector's end. In that case the inflated or
            // recycled view is returned without being rebound.
            if (position < SearchingAllCompanyListVector.getAllCompanyList().size())
            {
                SearchingCompanyListModel query = SearchingAllCompanyListVector.getAllCompanyList().elementAt(position);
                String plan = query.getPlan().toString().trim();
                String category = query.getCat_name().toString().trim();
                String name = query.getCompany_name().toString().trim();
                String area = query.getArea_name().toString().trim();
                // These assignments overwrite the activity fields, not locals. The call button
                // below reads the numbers from the model again instead of using them.
                mobile = query.getMobile1().toString().trim();
                mobile2 = query.getLandline().toString().trim();
                String email = query.getEmail().toString().trim();
                String website = query.getWebsite().toString().trim();
                String address = query.getAddress().toString().trim();


                Button  callButton = (Button) v.findViewById(R.id.callButton);
                TextView nameTextView = (TextView) v.findViewById(R.id.categories_company_Name);
                TextView areaTextView = (TextView) v.findViewById(R.id.categories_area_name);
                TextView mobileTextView = (TextView) v.findViewById(R.id.categories_mobile_no1);
                TextView mobileTextView2 = (TextView) v.findViewById(R.id.categories_mobile_no2);
                TextView  emailTextView = (TextView) v.findViewById(R.id.categories_email_id);
                TextView  webTextView = (TextView) v.findViewById(R.id.categories_web_address);
                ImageView viewDetailsButton= (ImageView) v.findViewById(R.id.viewDetailsButton);

                LinearLayout company_mobile_liLay = (LinearLayout) v.findViewById(R.id.company_mobile_liLay);
                ImageView  categories_email_icon = (ImageView) v.findViewById(R.id.categories_email_icon);
                TextView  categories_email_title = (TextView) v.findViewById(R.id.categories_email_title);
                ImageView  categories_web_icon = (ImageView) v.findViewById(R.id.categories_web_icon);
                TextView  categories_web_title = (TextView) v.findViewById(R.id.categories_web_title);

                LinearLayout viewDetails_Li = (LinearLayout) v.findViewById(R.id.viewDetails_Li);

                // Plan "a", in any letter case, hides the view-details area. Every other plan
                // shows it.
                if (plan.equalsIgnoreCase("a"))
                {

                    viewDetails_Li.setVisibility(View.GONE);
                }
                else
                {

                    viewDetails_Li.setVisibility(View.VISIBLE);
                }

                // The header titles are set on every bind, so they show the category and area of
                // the most recently bound row.
                categoryTitleTextView.setText(category);
                areaTitleTextView.setText(area);

                nameTextView.setText(name);
                areaTextView.setText(address);
                mobileTextView.setText(mobile);
                // The second view shows the landline alone when there is no mobile, nothing when
                // there is no landline, and otherwise ",landline". For example, mobile "A" and
                // landline "B" display as "A" and ",B".
                if(mobile.equalsIgnoreCase(""))
                {
                    mobileTextView2.setText(mobile2);
                }
                else if(mobile2.equalsIgnoreCase(""))
                {
                    mobileTextView2.setText("");
                }
                else
                {
                    mobileTextView2.setText("," + mobile2);
                }
                emailTextView.setText(email);
                webTextView.setText(website);

                // The phone row is hidden only when both numbers are empty.
                if(mobile.equalsIgnoreCase("") && mobile2.equalsIgnoreCase(""))
                {
                    company_mobile_liLay.setVisibility(View.GONE);
                }
                else
                {
                    company_mobile_liLay.setVisibility(View.VISIBLE);
                }

                // Only the icon and label are hidden for an empty email. The text view is still
                // set, to the empty string.
                if(email.equalsIgnoreCase(""))
                {
                    categories_email_icon.setVisibility(View.GONE);
                    categories_email_title.setVisibility(View.GONE);
                }
                else
                {
                    categories_email_icon.setVisibility(View.VISIBLE);
                    categories_email_title.setVisibility(View.VISIBLE);
                }

                if(website.equalsIgnoreCase(""))
                {
                    categories_web_icon.setVisibility(View.GONE);
                    categories_web_title.setVisibility(View.GONE);
                }
                else
                {
                    categories_web_icon.setVisibility(View.VISIBLE);
                    categories_web_title.setVisibility(View.VISIBLE);
                }

                // Each bind sets a fresh listener on the possibly recycled view, and it looks the
                // row up by position at click time. The company id goes out under the "companyid"
                // extra, made a string by concatenating it with "".
                viewDetailsButton.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View arg0)
                    {
                        SearchingCompanyListModel query = SearchingAllCompanyListVector.getAllCompanyList().elementAt(position);
                        Intent indetails = new Intent(SearchingCompanyListViewActivity.this, DetailsActivity.class);
                        indetails.putExtra("companyid", "" + query.getCompany_id());
                        startActivity(indetails);
                    }
                });

                callButton.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View arg0)
                    {

                        // Reads both numbers from the clicked row's model, because the mobile and
                        // mobile2 fields may belong to another row.
                        SearchingCompanyListModel query = SearchingAllCompanyListVector.getAllCompanyList().elementAt(position);

                        showCall(query.getMobile1().toString().trim(), query.getLandline().toString().trim());

                    }
                });


            }

            return v;

        }
    }

    /**
     * Back closes the side menu if it is open and finishes the activity if it is not. The key is
     * consumed either way by returning true, while other keys go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean status = true;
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



        }
        else
        {
            status = super.onKeyDown(keyCode, event);
        }
        return status;
    }


    /**
     * Finishes before opening AboutActivity, so returning from About skips this screen.
     */
    public void About(View v)
    {
        finish();
        Intent intent = new Intent(SearchingCompanyListViewActivity.this, AboutActivity.class);
        startActivity(intent);

    }

    public void RajkootLogo(View v)
    {
        finish();

    }

    /**
     * Builds side menu rows from AllSideManue. Each row shows a label and an icon, and a tap on
     * the row navigates through gotoOtherScreen.
     */
    class MySideManueAdapter extends ArrayAdapter<SideManue>
    {
        Context context;
        /**
         * sideMenuItems is the same vector the adapter was built with, so positions line up with it.
         */
        Vector<SideManue> sideMenuItems;

        MySideManueAdapter(Context context)
        {
            super(context, R.layout.list_sidemanue, AllSideManue.getAllSideManue());
            this.context = context;
            sideMenuItems = AllSideManue.getAllSideManue();
            Log.w("temp size", "" + sideMenuItems.size());
        }

        @SuppressWarnings("static-access")
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            View v = convertView;
            if (v == null)
            {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.list_sidemanue, null);
            }
            // Rows past the vector's end are returned unbound.
            if (position < sideMenuItems.size())
            {
                SideManue sideManue = sideMenuItems.elementAt(position);
                TextView manue_side_text = (TextView) v.findViewById(R.id.manue_side_text);
                ImageView mane_side_icon = (ImageView) v.findViewById(R.id.mane_side_icon);
                // Concatenating with "" turns a null label into the text "null" instead of
                // throwing.
                manue_side_text.setText("" + sideManue.getSidetext());
                String side = sideManue.getSideImage();
                // The icon is stored as a numeric string of a drawable resource id. A non-numeric
                // value makes parseInt throw NumberFormatException, which nothing here catches.
                int info = Integer.parseInt(side);
                mane_side_icon.setImageResource(info);

                // The whole row is the click target. It closes the panel first, then navigates by
                // the row's label.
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

    //////****************Banner Start******************////

    private void banneList(final String banner_url_string)
    {
        // When offline, it shows a message but still starts the download thread.
        if(!SharedPreferencesHelper.isOnline(SearchingCompanyListViewActivity.this))
        {
            AlertMessage.showMessage(SearchingCompanyListViewActivity.this,"Status", "No Internet Connection");
        }

        Thread d = new Thread(new Runnable()
        {


            public void run()
            {
                try
                {

                    // Fetches the banner text and hands it to BannerListParser. The timer later
                    // reads banners from AllBannerList.
                    respones_results2 = HttpRequest.GetText(HttpRequest.getInputStreamForGetRequest(banner_url_string));
                    BannerListParser.connect(getApplicationContext(),respones_results2);
                }
                catch (Exception e)
                {
                    // On failure, bannersFetched is still set below, so the timer starts anyway
                    // and its ticks return early while the banner list is empty.
                    e.printStackTrace();

                }
                runOnUiThread(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        // Both flags are only touched on the UI thread, as in onResume and
                        // onPause. If the screen is paused when the download finishes, the next
                        // onResume starts the timer instead.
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
     * Cancels and clears both the timer and its task, so the next startTimer creates new ones. A
     * cancelled java.util.Timer cannot be scheduled again. Exceptions are ignored.
     */
    void stopTimer()
    {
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
     * Creates a new Timer whose task runs on the timer's background thread and moves each tick to
     * the UI thread. The first tick comes after delay (1 s) and then one every period (20 s). With
     * three banners, countIndex shows 0 at 1 s, 1 at 21 s and 2 at 41 s, then wraps to 0 at 61 s.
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


                    runOnUiThread(new Runnable()
                    {
                        public void run()
                        {

                            int size = AllBannerList.getAllBannerList().size();

                            // no banners loaded, nothing to rotate
                            if (size == 0)
                            {
                                return;
                            }

                            // Wrapping here also covers a banner list that has shrunk since the
                            // last tick.
                            if(countIndex >=size)
                            {
                                countIndex = 0;
                            }
                            final BannerListModel query = AllBannerList.getAllBannerList().elementAt(countIndex);
                            // Spaces in the image address are encoded as %20 before loading, and
                            // R.drawable.ad_image is passed as the placeholder.
                            String img = query.getBanner_image();
                            // for space
                            String  imgUrl =img.replaceAll (" ", "%20");
                            imageLoader.DisplayImage(imgUrl, R.drawable.ad_image, cat_com_ad_image);
                            cat_com_ad_image.setOnClickListener(new View.OnClickListener()
                            {

                                @Override
                                public void onClick(View v)
                                {
                                    String bannerLink=query.getBanner_link();

                                    String url = "http://" + bannerLink;
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(url));
                                    startActivity(i);
                                }
                            });
                            // Advances only after a banner has been shown, so an empty list leaves
                            // the index unchanged.
                            countIndex ++;

                        }

                    });

                }
            };

            bannerTimer.schedule(bannerTask, delay, period);

        }
        catch (Exception e)
        {
        }

    }


    /**
     * Restarts rotation only once the banners have been fetched. Before that, the download
     * callback starts the timer itself.
     */
    @Override
    protected void onResume() {
        // Stopping transition between activities
        super.onResume();
        resumed = true;
        if (bannersFetched) {
            startTimer();
        }
        overridePendingTransition(0, 0);
    }

    /**
     * Stops the timer so no ticks run while the screen is hidden. countIndex keeps its value, so
     * the next start continues the rotation from there.
     */
    public void onPause()
    {
        super.onPause();
        resumed = false;
        stopTimer();

    }


}
