/*
 * Shows the signed-in customer's referrals for a date window, lets them add a referral, claim
 * reward points on eligible rows, and move to other screens through a drawer and bottom tabs.
 * onCreate binds the views, sets a default window reaching three months back, then calls
 * getreffers, which posts the customer ID with start and end dates and fills the RecyclerView from
 * the keyed "table" object in the response. The end* fields are shared state: the filter dialog's
 * spinner rewrites them and getreffers reads them to build start_date, so a new filter only
 * applies on the next fetch. Tapping a row whose status is "Claim" sends a claim request, which
 * for home users first asks for a service in a single-choice dialog. Successful add and claim
 * calls run getreffers again to refresh the list.
 */
package com.app.vianet;

import adapter.Adapter_Referral;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import info.Info_Referral;

import interfaces.ServerCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nuke.NukeSSLCerts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import alsalor.SharedDataHandler;

import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;
import thirdparty.RecyclerItemClickListener;

import url.UrlBag;
import url.UrlCalls;

import utils.Utils;

public class Activity_Referral extends AppCompatActivity
{
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nav_view)
    NavigationView navigation;
    @BindView(R.id.imgtabbilling)
    ImageView imgtabbilling;
    @BindView(R.id.imgtabnotification)
    ImageView imgtabnotification;
    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;
    @BindView(R.id.imgreff)
    ImageView imgreff;
    @BindView(R.id.rlmenureffilter)
    RelativeLayout rlmenureffilter;
    @BindView(R.id.rlmenuplus)
    RelativeLayout rlmenuplus;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.txtnorefer)
    CustomTextView txtnorefer;
    @BindView(R.id.txttabsupport)
    CustomTextView txttabsupport;
    @BindView(R.id.txttabnotification)
    CustomTextView txttabnotification;
    @BindView(R.id.rltabbilling)
    RelativeLayout rltabbilling;
    @BindView(R.id.rltabnotification)
    RelativeLayout rltabnotification;
    @BindView(R.id.rltabsupport)
    RelativeLayout rltabsupport;
    @BindView(R.id.rltabdashboard)
    RelativeLayout rltabdashboard;
    /**
     * Badge for the notification count kept in SharedDataHandler. It is hidden when the stored
     * value is the empty string.
     */
    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;
    @BindView(R.id.tab)
    LinearLayout tab;

    @BindView(R.id.imgnavdivider)
    ImageView imgnavdivider;
    @BindView(R.id.imgdrawer)
    ImageView imgdrawer;
    @BindView(R.id.imgnavprofile)
    ImageView imgnavprofile;
    @BindView(R.id.txtnavprofile)
    CustomTextView txtnavprofile;
    @BindView(R.id.txtnavcusid)
    CustomTextView txtnavcusid;
    @BindView(R.id.txtnavreward)
    CustomTextView txtnavreward;
    @BindView(R.id.txtnavcontact)
    CustomTextView txtnavcontact;
    @BindView(R.id.txtlogout)
    CustomTextView txtlogout;
    @BindView(R.id.imgnavreferral)
    ImageView imgnavreferral;
    @BindView(R.id.txtnavreferral)
    CustomTextView txtnavreferral;
    @BindView(R.id.txtnavdashboard)
    CustomTextView txtnavdashboard;

    /**
     * Created in onCreate and read by every request for the customer ID. It also supplies the
     * reward points and the notification count.
     */
    SharedDataHandler vianetdata;

    /**
     * Captured once in onCreate, so the window stays tied to the month the screen was opened in,
     * even if the screen stays open into a new month.
     */
    Calendar c;
    /**
     * currentmonth is 1-based (Calendar.MONTH + 1). currentday holds the last day of the current
     * month, not today's day.
     */
    int currentyear;
    int currentmonth;
    int currentday;
    /**
     * Lower bound of the date window. endmonth may be zero or negative, for example month 2 minus
     * 3 gives -1, and getreffers normalises it. endday is always the first day of the month.
     */
    int endyear;
    int endmonth;
    int endday;

    String fname;
    String profilename;

    /**
     * Reassigned each time goaddrefer inflates a fresh dialog. validate and addreffer read
     * whichever set was bound last, so they only work after goaddrefer has run.
     */
    EditText edtreffirstname;
    EditText edtreflastname;
    EditText edtrefmobile;
    EditText edtrefaltcontact;
    EditText edtrefaddress;
    EditText edtrefemail;
    AppCompatButton btnrefsubit;
    AppCompatButton btnrefcancel;
    /**
     * Kept so that addreffer's callback can close the add dialog once the server reports success.
     */
    AlertDialog dialogaddrefer;
    /**
     * Rebuilt on each successful fetch. The row click listener looks up rows in it by adapter
     * position, so it must match what the adapter shows.
     */
    ArrayList<Info_Referral> info_referrals;
    /**
     * Service chosen in the home-user claim dialog. It defaults to the first entry, is updated on
     * each tap and is sent by the Claim button.
     */
    String strselectedserviceid;
    String strselectedservicename;
    /**
     * Request code passed with the SEND_SMS runtime permission request in gosmssupport.
     */
    public static final int SEND_SMS = 101;

    /**
     * Destination number for the support SMS sent by gosmssupport.
     */
    public static final String phoneNumber = "55500";
    /**
     * Created again on each tap in goreffweb. MyWebViewClient places it in a dialog once the page
     * has loaded.
     */
    WebView webview;
    /**
     * Progress dialog for the web page. It is replaced on each page start and dismissed on finish.
     */
    ProgressDialog prDialog;

    /**
     * Refreshes the badge from the stored count, then listens for the "unique_name" broadcast so
     * the badge also updates while the screen is visible. Register and unregister are paired
     * across onResume and onPause. Unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("FCM", "onReceive: " );
        String value = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);

        // An empty stored value means there is no count to show.
        if (!value.equals("")) {
            txtnotcount.setBadgeCount(value);
        } else {

            txtnotcount.setVisibility(View.GONE);
        }
            // Registered on the application context, so onPause must unregister from that same
            // context.
            getApplicationContext().registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));
        }//onResume()

    @Override
    protected void onPause() {
        super.onPause();
        getApplicationContext().unregisterReceiver(mMessageReceiver);
    }




    /**
     * The intent's extras are never read. On each broadcast the badge shows whatever count is
     * stored in SharedDataHandler at that moment, so the sender has to save the count before
     * broadcasting.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
            if(!savedNotificationCount.equals("")){
                Log.d("CCC", "onresume if: serviceselection " +savedNotificationCount);

                // Made visible explicitly, because an earlier empty value may have hidden the
                // badge.
                txtnotcount.setVisibility(View.VISIBLE);
                txtnotcount.setBadgeCount(savedNotificationCount);

            }
            else {
                Log.d("CCC", "onresume else : serviceselection "+savedNotificationCount );
                txtnotcount.setVisibility(View.GONE);
            }
        }
    };




    /**
     * Order matters: the layout must be set before ButterKnife.bind, and the bound views must
     * exist before the toolbar, drawer and labels are set up. The default window is computed
     * before the first fetch reads it.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__referral);

        vianetdata=new SharedDataHandler(Activity_Referral.this);
        ButterKnife.bind(this);
        if(Utils.GLOBAL_APK){
            (new NukeSSLCerts()).nuke();
        }

        initStatusBar();

        toolbar.setTitle("Referrals");
        setSupportActionBar(toolbar);

        // The toggle ties the drawer's open state to the toolbar's navigation button. syncState
        // makes the icon match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Set after syncState so the custom drawer icon replaces the toggle's default icon.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));

        // Highlights the referral entry in the drawer as the current screen.
        txtnavreferral.setTextColor(getResources().getColor(R.color.red));
        imgnavreferral.setBackground(getResources().getDrawable(R.drawable.ic_referral_red));

        txtnavcusid.setText("Customer ID "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtnavreward.setText("Your Rewards "+vianetdata.GetData(SharedDataHandler.REWARD_POINTS));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Default window: in month 7 of year Y, end is Y-7-31 and endmonth is 4 with endday 1, so
        // the first fetch covers Y-4-1 to Y-7-31.
        c = Calendar.getInstance();
        currentyear = c.get(Calendar.YEAR);
        currentmonth = c.get(Calendar.MONTH)+1;
        // The last day of the month, so end_date covers the whole current month.
        currentday = c.getActualMaximum(Calendar.DATE);
        endmonth = currentmonth-3;
        endyear = currentyear;
        // The first day of the month, used as the day part of start_date.
        endday = c.getActualMinimum(Calendar.DATE);

        getreffers();

    }

    /**
     * This and the other navigation handlers start the target screen and finish this one, so back
     * navigation does not return here.
     */
    @OnClick(R.id.rltabnotification)
    void gonotification()
    {
        Intent intent=new Intent(Activity_Referral.this,Activity_Notification.class);
        startActivity(intent);
        finish();
    }

    /**
     * The WebView is created but not attached to any layout. MyWebViewClient shows it in a dialog
     * after the first page finishes. LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one
     * exists, even a stale one.
     */
    @OnClick(R.id.rlrefer)
    void goreffweb(){
        webview = new WebView(this);
        webview.setWebViewClient(new MyWebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.loadUrl("https://www.provider.example/customer-referral-offer/");
    }
    /**
     * Posts the customer ID and the date window to REFERRALS_LIST and redraws the list. It runs
     * from onCreate, from the filter button, and after a successful add or claim.
     */
    public void getreffers() {
        // The finally block and onFailure both dismiss this dialog, so it closes on every outcome
        // of the request.
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Referral.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        // Parts are joined without zero padding, so month 7 gives "Y-7-31".
        params.put("end_date",currentyear+"-"+currentmonth+"-"+currentday);
        // months before January roll back into the previous year
        int startmonth = endmonth;
        int startyear = endyear;
        // Example: current month 2 with "6 Months Older" gives endmonth -4, which becomes
        // startmonth 8 of year Y-1, so start_date is "(Y-1)-8-1". With the spinner's options
        // endmonth is never below -5, so one +12 always lands in 1..12.
        if (startmonth < 1) {
            startmonth += 12;
            startyear -= 1;
        }
        params.put("start_date",startyear+"-"+startmonth+"-"+endday);
        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.REFERRALS_LIST, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {


                    Log.d("lado", "onSuccess: "+result);
                    // Status "1" means the list was returned. Any other value shows the empty-list
                    // text.
                    if (result.getString("status").equals("1")){
                        progressDialog.dismiss();


                        try {
                            // A new list for each response, so rows from the previous window are
                            // discarded.
                            info_referrals = new ArrayList<>();
                            JSONObject jsonObjecttable= result.getJSONObject("data").getJSONObject("table");
                            // The table is an object keyed per referral. The keys "search", "page"
                            // and "filter" hold paging metadata and are skipped.
                            Iterator<String> keys = jsonObjecttable.keys();

                            while (keys.hasNext()) {
                                Info_Referral rinfo = new Info_Referral();
                                String currentkey = keys.next();
                                if (currentkey.equals("search") || currentkey.equals("page") || currentkey.equals("filter")) {

                                } else {

                                // Each field is read with getString. A missing field throws
                                // JSONException, which is caught below: parsing stops there and
                                // rows added before the failure are kept.
                                JSONObject currentDynamicValue = jsonObjecttable.getJSONObject(currentkey);
                                rinfo.strreffdate = currentDynamicValue.getString("date");
                                rinfo.strcusname = currentDynamicValue.getString("customer_name");
                                rinfo.strmarketing = currentDynamicValue.getString("marketing");
                                rinfo.strinstalldate = currentDynamicValue.getString("installed_date");
                                rinfo.strreffstatus = currentDynamicValue.getString("current_status");
                                rinfo.strredinquiryid = currentDynamicValue.getString("inquiry_id");
                                info_referrals.add(rinfo);
                                }
                                // Orders by the raw date strings in descending String order. For
                                // year-first, zero-padded dates this puts the newest referral
                                // first.
                                Collections.sort(info_referrals, new Comparator<Info_Referral>() {
                                    public int compare(Info_Referral lhs, Info_Referral rhs) {
                                        return rhs.getstrreffdate().compareTo(lhs.getstrreffdate());
                                    }
                                });
                            }
                        }
                        catch (Exception ex){
                            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Empty when the table has no entries or only metadata keys. The
                        // placeholder text is then shown instead of the list.
                        if (info_referrals.size()==0)
                        {
                            recycler.setVisibility(View.GONE);
                            txtnorefer.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            txtnorefer.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            recycler.setAdapter(new Adapter_Referral(getApplicationContext(),0,info_referrals));
                            // Only rows whose status is exactly "Claim" react to a tap. Other rows
                            // ignore clicks, and long clicks do nothing.
                            recycler.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recycler, new RecyclerItemClickListener.OnItemClickListener() {
                                @Override public void onItemClick(View view, final int position)
                                {
                                    if (info_referrals.get(position).strreffstatus.equals("Claim"))
                                    {
                                        // Filled from the claim response and captured by the
                                        // choice dialog's listeners, so index "which" maps to the
                                        // same service in both lists.
                                        final List<String> service_id=new ArrayList<>();
                                        final List<String> service_name=new ArrayList<>();
                                        service_id.clear();
                                        service_name.clear();
                                        Map<String, String> params = new HashMap<>();
                                        params.put("inquiry_id",info_referrals.get(position).strredinquiryid);
                                        params.put("customer_id",vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
                                        // First claim step. The response decides whether a service
                                        // must be picked (home_user "1") or whether the claim is
                                        // already complete.
                                        UrlCalls.Instance(Activity_Referral.this, vianetdata).getResponse(UrlBag.CLAIMREFERRALPOINT, params, new ServerCallback() {
                                            @Override
                                            public void onSuccess(JSONObject result) {
                                                try {


                                                    if (result.getString("status").equals("1")) {
                                                        if (result.getString("home_user").equals("1")){
                                                            JSONArray jsonservicearray= result.getJSONArray("service");
                                                            for(int i=0;i<jsonservicearray.length();i++) {
                                                                JSONObject jobj = (JSONObject) jsonservicearray.get(i);
                                                                service_id.add(jobj.getString("service_id"));
                                                                service_name.add(jobj.getString("service_name"));
                                                            }
                                                            // Preselected to match checked index 0 in
                                                            // setSingleChoiceItems. Pressing Claim without
                                                            // touching a choice therefore sends the first
                                                            // service.
                                                            strselectedserviceid=service_id.get(0);
                                                            strselectedservicename=service_name.get(0);

                                                            CharSequence[] items = service_name.toArray(new CharSequence[service_name.size()]);
                                                            AlertDialog.Builder alertfinalclaim = new  AlertDialog.Builder(Activity_Referral.this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                                                            alertfinalclaim.setTitle("Choose the package carefully!");
                                                            alertfinalclaim.setSingleChoiceItems(items,0, new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // Updated on every tap. The dialog stays open until
                                                                    // Claim is pressed.
                                                                    strselectedserviceid=service_id.get(which);
                                                                    strselectedservicename=service_name.get(which);

                                                                }
                                                            }).setPositiveButton("Claim", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int id) {
                                                                    // Built when Claim is clicked, so it sends the last
                                                                    // service the user chose.
                                                                    Map<String, String> params = new HashMap<>();
                                                                    params.put("customer_id",vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
                                                                    params.put("inquiry_id",info_referrals.get(position).strredinquiryid);
                                                                    params.put("service_id",strselectedserviceid);
                                                                    UrlCalls.Instance(Activity_Referral.this, vianetdata).getResponse(UrlBag.CLAIMREFERRALPOINTHOME, params, new ServerCallback() {
                                                                        @Override
                                                                        public void onSuccess(JSONObject result) {
                                                                            try {
                                                                                Toast.makeText(Activity_Referral.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                                                                                // The server's message is shown and the list
                                                                                // reloaded, so the row's new status appears.
                                                                                getreffers();

                                                                            } catch (JSONException ex) {
                                                                                Toast.makeText(Activity_Referral.this, "Error occurred while processing the data." + ex.getMessage(), Toast.LENGTH_SHORT).show();

                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onFailure(VolleyError error) {

                                                                        }
                                                                    });



                                                                }
                                                            });
                                                            AlertDialog dialog = alertfinalclaim.create();
                                                            dialog.show();
                                                        }else{
                                                            Toast.makeText(Activity_Referral.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                                                            getreffers();
                                                            // Adds the returned points to the stored total:
                                                            // stored "120" plus rewardpoints "50" saves "170".
                                                            // Both values are parsed as int.
                                                            vianetdata.SaveData(SharedDataHandler.REWARD_POINTS,String.valueOf(Integer.parseInt(vianetdata.GetData(SharedDataHandler.REWARD_POINTS))+ Integer.parseInt(result.getString("rewardpoints"))));
                                                        }

                                                    }

                                                } catch (JSONException ex) {
                                                    Toast.makeText(Activity_Referral.this, "Error occurred while processing the data." + ex.getMessage(), Toast.LENGTH_SHORT).show();
                                                } catch(NullPointerException e){
                                                    Toast.makeText(Activity_Referral.this, "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(VolleyError error) {

                                            }
                                        });
                                    }
                                }

                                @Override public void onLongItemClick(View view, int position) {
                                }
                            }));
                        }
                    }
                    else
                    {
                        // A non-"1" status hides the list and shows the placeholder text.
                        txtnorefer.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.GONE);
                    }
                }
                catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } catch(NullPointerException e){
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                }
                finally {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Sends one text through the default SmsManager, with no sent or delivery intents. Any
     * exception is reported with a toast.
     */
    public void sendSMS(String phoneNo, String msg) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(),"Failed sending SMS.",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates a new dialog each time and rebinds the edit fields to it. Submit runs validate and
     * then addreffer.
     */
    @OnClick(R.id.lladdreferral)
    void goaddrefer()
    {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_addrefer, null);
        dialogBuilder.setView(dialogView);

        edtreffirstname = dialogView.findViewById(R.id.edtreffirstname);
        edtreflastname = dialogView.findViewById(R.id.edtreflastname);
        edtrefmobile = dialogView.findViewById(R.id.edtrefmobile);
        edtrefaltcontact = dialogView.findViewById(R.id.edtrefaltcontact);
        edtrefaddress = dialogView.findViewById(R.id.edtrefaddress);
        edtrefemail = dialogView.findViewById(R.id.edtrefemail);
        btnrefsubit = dialogView.findViewById(R.id.btnrefsubit);
        btnrefcancel = dialogView.findViewById(R.id.btnrefcancel);

        // The listener is on the layout's own button, not an AlertDialog button, so the dialog
        // does not close by itself. It stays open on a validation error, and addreffer closes it
        // through dialogaddrefer on success.
        btnrefsubit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (validate()){
                        addreffer();
                    }
                    else{
                        Toast.makeText(Activity_Referral.this, "Validation Error", Toast.LENGTH_SHORT).show();
                    }
                }
        });

        // Stored before show so that addreffer's callback can dismiss this instance.
        final AlertDialog dialog = dialogBuilder.create();
        dialogaddrefer = dialog;
        dialog.show();
        btnrefcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * The spinner rewrites the end fields as soon as an item is selected. A Spinner reports its
     * initial item 0 after layout, so opening the dialog resets the window to three months back,
     * even if it is closed without pressing the button.
     */
    @OnClick(R.id.rlmenureffilter)
    void goreffilter()
    {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_reffilter, null);
        dialogBuilder.setView(dialogView);
        final ArrayList<String> arrFilterOptionText = new ArrayList<>();
        arrFilterOptionText.add("3 Months Older");
        arrFilterOptionText.add("6 Months Older");
        arrFilterOptionText.add("1 Years Older");
        arrFilterOptionText.add("1 Years and more");

        Spinner spnrreferralfilter =dialogView.findViewById(R.id.spnrreferralfilter);
        ArrayAdapter spinnerAdapter = new ArrayAdapter(spnrreferralfilter.getContext(),android.R.layout.simple_list_item_1,arrFilterOptionText);
        spnrreferralfilter.setAdapter(spinnerAdapter);

        spnrreferralfilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example in month 9: "3 Months Older" gives endmonth 6, and "6 Months Older"
                // gives 3, both in the same year.
                if (arrFilterOptionText.get(position).equals("3 Months Older")) {
                    endmonth = currentmonth-3;
                    endyear = currentyear;
                    endday = c.getActualMinimum(Calendar.DATE);
                }
                else if (arrFilterOptionText.get(position).equals("6 Months Older")) {
                    endmonth = currentmonth-6;
                    endyear = currentyear;
                    endday = c.getActualMinimum(Calendar.DATE);
                }
                else if (arrFilterOptionText.get(position).equals("1 Years Older")) {
                    // Same month one year back: in month 9 of Y, start_date becomes "(Y-1)-9-1".
                    endmonth = currentmonth;
                    endyear = currentyear-1;
                    endday = c.getActualMinimum(Calendar.DATE);
                }
                else if (arrFilterOptionText.get(position).equals("1 Years and more")) {
                      // Five years back in the same month, the widest window offered.
                      endmonth = currentmonth;
                      endyear = currentyear-5;
                      endday = c.getActualMinimum(Calendar.DATE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                endmonth = currentmonth-3;
                endyear = currentyear;
                endday = c.getActualMinimum(Calendar.DATE);
            }
        });

        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        final AppCompatButton btnreffilter = dialogView.findViewById(R.id.btnreffilter);
        btnreffilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches with the window just chosen, then closes the dialog.
                getreffers();
                dialog.dismiss();
            }
        });
    }
    /**
     * Every check runs, rather than stopping at the first failure, so all field errors show at
     * once. The alternate contact field is not checked.
     */
    public boolean validate() {
        boolean valid = true;

        String first_name = edtreffirstname.getText().toString();
        String last_name = edtreflastname.getText().toString();
        String mobile = edtrefmobile.getText().toString();
        String address = edtrefaddress.getText().toString();
        String email = edtrefemail.getText().toString();

        if (first_name.isEmpty()) {
            edtreffirstname.setError("First name missing");
            valid = false;
        } else {
            edtreffirstname.setError(null);
        }
        if (last_name.isEmpty()) {
            edtreflastname.setError("Last name missing");
            valid = false;
        } else {
            edtreflastname.setError(null);
        }

        // ValidPhone needs exactly ten digits starting with 98 or 97: "9812345678" passes and
        // "981234567" fails.
        if (!ValidPhone(mobile))
        {
            edtrefmobile.setError("enter a valid Phone Number ");
            valid = false;
        }
        else
        {
            edtrefmobile.setError(null);
        }

        if (address.isEmpty()) {
            edtrefaddress.setError("Address missing");
            valid = false;
        } else {
            edtrefaddress.setError(null);
        }

        // an invalid email is flagged but does not block submission
        if (!isValidEmail(email)) {
            edtrefemail.setError("Email address incorrect");
        } else {
            edtrefemail.setError(null);
        }

        return valid;
    }

    @OnClick(R.id.txtnavprofile)
    void    goprofile()
    {
        Intent intent=new Intent(Activity_Referral.this,Activity_Profile.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabsettings)
    void gosetting()
    {
        Intent intent=new Intent(Activity_Referral.this,Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabbilling)
    void    gobilling()
    {
        Intent intent=new Intent(Activity_Referral.this,Activity_Billing.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.txtnavsetting)
    void    gonavsetting()
    {
        Intent intent=new Intent(Activity_Referral.this,Activity_Settings.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.txtnavcontact)
    void    gocontact()
    {
        Intent intent=new Intent(Activity_Referral.this,Activity_Contact.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.txtnavdashboard)
    void  godashboard()
    {
        Intent intent=new Intent(Activity_Referral.this,Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.txtnavreferral)
    void gorefer()
    {
        Intent intent=new Intent(Activity_Referral.this,Activity_Referral.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.rltabdashboard)
    void  gotodashboard()
    {
        Intent intent=new Intent(Activity_Referral.this,Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.rltabsupport)
    void gosupport()
    {
        Intent intent=new Intent(Activity_Referral.this,Activity_Support.class);
        startActivity(intent);
        finish();
    }

    /**
     * Closes the drawer first if it is open. Otherwise it opens the service selection screen and
     * finishes this one, instead of the default back behaviour.
     */
    @Override
    public void onBackPressed()
    {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent intent=new Intent(Activity_Referral.this,Activity_ServiceSelection.class);
            startActivity(intent);
            finish();
        }
    }

    private boolean isValidEmail(String email) {
        String EMAIL_PATTERN ="^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
    private boolean ValidPhone(String phone)
    {
        // Anchored with ^ and $, so the whole string must match and extra characters fail.
        Pattern patterns = Pattern.compile("^(98|97)[0-9]{8}$");
        Matcher matchers = patterns.matcher(phone);
        return  matchers.matches();
    }

    /**
     * All fields are trimmed before sending. The alternate contact is sent even when empty.
     */
    public void addreffer(){
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Referral.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("customer_id",vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("first_name",edtreffirstname.getText().toString().trim());
        params.put("last_name",edtreflastname.getText().toString().trim());
        params.put("address",edtrefaddress.getText().toString().trim());
        params.put("mobile",edtrefmobile.getText().toString().trim());
        params.put("contact_home",edtrefaltcontact.getText().toString().trim());
        params.put("email",edtrefemail.getText().toString().trim());
        UrlCalls.Instance(this, vianetdata).getResponse(UrlBag.ADD_REFERRALS, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {

                    progressDialog.dismiss();
                    // Parses a new object from the result's text, so a null result ends in the
                    // NullPointerException handler.
                    JSONObject objResponse = new JSONObject(String.valueOf(result));
                    String status= objResponse.getString("status");
                    String msg= objResponse.getString("msg");
                    Toast.makeText(Activity_Referral.this, msg, Toast.LENGTH_SHORT).show();
                    // On status "1" the dialog closes and the list reloads. Otherwise the dialog
                    // stays open with the server's message, so the user can correct the entries.
                    if (status.equals("1")) {
                        dialogaddrefer.dismiss();
                        getreffers();
                    }

                } catch (JSONException e) {
                    Toast.makeText(Activity_Referral.this, "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                } catch(NullPointerException e){
                    Toast.makeText(Activity_Referral.this, "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                }
                finally {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                progressDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.llexitnav)
    void gologout()
    {
        // The dialog is not cancelable, so the user must answer Yes or No. Yes moves the task to
        // the back and ends the process.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        // set title
        alertDialogBuilder.setTitle("Do you want to Exit?");
        // set dialog message
        alertDialogBuilder
                .setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // if this button is clicked, exit the app
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                })
                .setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * From Android M on, the runtime permission is checked first. If it is missing, only the
     * request is made and nothing is sent, so the user must tap again after granting it. The
     * message is "ISP SUPPORT " plus the customer ID.
     */
    @OnClick(R.id.rlsmssupport)
    void gosmssupport()
    {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            int smsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS},SEND_SMS);
            }
            else
            {
                String message="ISP SUPPORT "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
                sendSMS(phoneNumber,message);
            }

        } else {
            String message="ISP SUPPORT "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
            sendSMS(phoneNumber,message);
        }
    }
    @OnClick(R.id.rlphonesupport)
    void gophonesupport()
    {
        String phonenumber="01-5550100";
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
        // permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phonenumber));
        startActivity(callIntent);
    }

    @OnClick(R.id.rlpfeedback)
    void gonavfeedback()
    {
        Intent intent=new Intent(Activity_Referral.this,Activity_Feedback.class);
        startActivity(intent);
        finish();
    }

    /**
     * On KitKat the status bar is made translucent and tinted red. On Lollipop and later, content
     * is laid out behind a transparent status bar.
     */
    private void initStatusBar()
    {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Decodes Base64 text into a bitmap. Malformed Base64 throws IllegalArgumentException, which
     * is caught here and returns null; BitmapFactory also returns null for bytes it cannot decode.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
    /**
     * Keeps link taps inside the WebView and drives the progress dialog and the one-time dialog
     * that shows the page.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String  url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Any previous dialog is dismissed first, so redirects and link taps do not stack
            // progress dialogs.
            if (prDialog != null) {
                prDialog.dismiss();
            }
            prDialog = new ProgressDialog(Activity_Referral.this);
            prDialog.setMessage("Please wait ...");
            prDialog.show();

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (prDialog != null) {
                prDialog.dismiss();
                Log.d("Web", "onPageFinished: ");
                // After the first page the WebView already sits inside the dialog. Later page
                // finishes, from links inside it, must not create a second dialog or attach it
                // twice.
                if (webview.getParent() != null) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Referral.this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                AlertDialog dialog = builder.create();
                // The dialog is shown before its content is set. The window attributes are then
                // copied and stretched to full width and height.
                dialog.show();
                dialog.setContentView(webview);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(lp);

            }
        }
    }
}
