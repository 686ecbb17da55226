/*
 * Shows an internet customer's data usage: a gauge drawn from figures passed in the launching
 * intent, and a list of usage entries fetched from the server for a chosen month and year.
 * onCreate fills the month and year option lists, sets currentmonth to a two-digit month through
 * convertToDate, and calls gousage, which posts customer, service, year and month and rebuilds
 * listusage from the reply's data.table object. The filter dialog's button and the
 * swipe-to-refresh gesture both call gousage again, reading the shared currentyear and
 * currentmonth fields that the dialog's spinners update. Drawer and tab taps start another
 * activity and finish this one, and a receiver registered between onResume and onPause keeps the
 * notification badge in step with the stored count.
 */
package com.app.vianet;

import adapter.Adapter_Usage;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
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
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import info.Info_Usage;

import interfaces.ServerCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;


import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import alsalor.SharedDataHandler;

import thirdparty.CustomTextView;
import thirdparty.HoloCircularProgressBar;
import thirdparty.MaterialBadgeTextView;

import url.UrlBag;
import url.UrlCalls;

import utils.Utils;

public class Activity_Usage extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pgrusage)
    HoloCircularProgressBar pgrusage;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.txtvolused)
    CustomTextView txtvolused;
    @BindView(R.id.txtvolpercent)
    CustomTextView txtvolpercent;
    @BindView(R.id.txtused)
    CustomTextView txtused;
    @BindView(R.id.txttotvol)
    CustomTextView txttotvol;
    @BindView(R.id.txtnousage)
    CustomTextView txtnousage;
    @BindView(R.id.imgdrawer)
    GifImageView imgdrawer;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.imgnavprofile)
    ImageView imgnavprofile;
    @BindView(R.id.txtnavprofile)
    CustomTextView txtnavprofile;
    @BindView(R.id.txtnavcusid)
    CustomTextView txtnavcusid;
    @BindView(R.id.imgnavdivider)
    ImageView imgnavdivider;
    @BindView(R.id.txtnavdashboard)
    CustomTextView txtnavdashboard;
    @BindView(R.id.txtnavreward)
    CustomTextView txtnavreward;
    @BindView(R.id.txtnavreferral)
    CustomTextView txtnavreferral;
    @BindView(R.id.txtnavcontact)
    CustomTextView txtnavcontact;
    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;
    @BindView(R.id.rltabdashboard)
    RelativeLayout rltabdashboard;
    @BindView(R.id.nav_view)
    NavigationView nav_view;
    @BindView(R.id.rltabbilling)
    RelativeLayout rltabbilling;
    @BindView(R.id.txttabbilling)
    CustomTextView txttabbilling;
    @BindView(R.id.imgtabbilling)
    ImageView imgtabbilling;
    @BindView(R.id.rltabnotification)
    RelativeLayout rltabnotification;
    @BindView(R.id.txttabnotification)
    CustomTextView txttabnotification;
    @BindView(R.id.imgtabnotification)
    ImageView imgtabnotification;
    @BindView(R.id.rltabsupport)
    RelativeLayout rltabsupport;
    @BindView(R.id.txttabsupport)
    CustomTextView txttabsupport;
    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;
    @BindView(R.id.txtlogout)
    CustomTextView txtlogout;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;

    PackageInfo package_info;
    String current_version;

    /**
     * Store of saved values read by key, such as customer ID, internet service ID, reward points
     * and notification count; it is created in onCreate, which the lifecycle runs before onResume,
     * so onResume and the receiver can read from it.
     */
    SharedDataHandler vianetdata;
    /**
     * Replaced with a new list on each successful reply, and the list handed to a fresh
     * Adapter_Usage.
     */
    ArrayList<Info_Usage> listusage;

    /**
     * Month labels kept in calendar order, so a spinner position equals the zero-based
     * Calendar.MONTH value; gotomenu relies on that when it preselects the month.
     */
    final ArrayList<String> arrymonopt = new ArrayList<>();
    /**
     * Year labels in ascending order from 2017 through the year the device clock reports, filled
     * once in onCreate.
     */
    final ArrayList<String> arryyearopt = new ArrayList<>();

    /**
     * Snapshot taken in onCreate; the filter dialog's default month and year come from this same
     * instant, not from a fresh clock read.
     */
    Calendar calendar;

    /**
     * Raw strings from the launching intent: strtotvol is either the literal Unlimited or a number
     * of gigabytes, and strvolused a number of gigabytes.
     */
    String strtotvol, strvolused;
    /**
     * Filter sent by gousage: currentyear is a four-digit year string, and currentmonth holds a
     * two-digit month such as 03 once convertToDate has mapped it.
     */
    String currentyear, currentmonth;
    String profilename, fname;

    /**
     * Request code passed to requestPermissions when asking for the SMS permission.
     */
    public static final int SEND_SMS = 101;
    /**
     * Destination of the support text sent by gosmssupport.
     */
    public static final String phoneNumber = "55500";


    //=========================Refresh notification badge and listen for count updates
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("FCM", "onReceive: ");
        // The count is stored as a string; an empty value hides the badge, and any other value is
        // shown as it is.
        String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);

        if (!savedNotificationCount.equals("")) {
            txtnotcount.setBadgeCount(savedNotificationCount);
        } else {
            txtnotcount.setVisibility(View.GONE);
        }
        // Registered on the application context for the action unique_name; onPause unregisters
        // it, and the two calls must stay paired because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getApplicationContext().registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));

    }

    @Override
    protected void onPause() {
        super.onPause();
        getApplicationContext().unregisterReceiver(mMessageReceiver);
    }

    //================Updates the badge when a notification count broadcast arrives
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            // The broadcast's intent is not read; the count is taken again from storage, so
            // whatever sends unique_name must save the new count before sending.
            String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);

            if (!savedNotificationCount.equals("")) {
                Log.d("CCC", "onresume if: serviceselection " + savedNotificationCount);
                // Visibility is set back to VISIBLE because an earlier empty count may have hidden
                // the badge.
                txtnotcount.setVisibility(View.VISIBLE);
                txtnotcount.setBadgeCount(savedNotificationCount);
            } else {
                Log.d("CCC", "onresume else : serviceselection " + savedNotificationCount);
                txtnotcount.setVisibility(View.GONE);
            }

        }
    };

    //============Activity Usage filter, Volume usage info and name info

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //================Content view and Butter Knife and be set up
        setContentView(R.layout.activity_usage);
        // Created before ButterKnife binding and before the drawer labels below read saved values.
        vianetdata = new SharedDataHandler(this);
        // Looks up views in the layout set just above, so it must come after setContentView.
        ButterKnife.bind(this);

        initStatusBar();


        //================Application Version logic
        try {
            // On NameNotFoundException only a toast is shown and current_version keeps its default
            // of null.
            package_info = getPackageManager().getPackageInfo(getPackageName(), 0);

            current_version = package_info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "Error occurred while processing." + "Please try again later." + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        toolbar.setTitle("Usage");
        setSupportActionBar(toolbar);
        //=======================Receiving values
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            // The gauge further down is drawn only from these two extras; gousage never updates
            // it, so it shows the values passed in at launch.
            strvolused = bun.getString("volused");
            strtotvol = bun.getString("totvol");
        }

        //============Navigation drawer set up

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle ties the toolbar's navigation button to the drawer; syncState matches the
        // icon to the drawer's open state, and the icon is then replaced by ic_drawer.
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));
        //========Set Customer id and reward points to drawer
        txtnavcusid.setText("Customer ID " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtnavreward.setText("Your Rewards " + vianetdata.GetData(SharedDataHandler.REWARD_POINTS));

        //============Month option add
        arrymonopt.add("Jan");
        arrymonopt.add("Feb");
        arrymonopt.add("Mar");
        arrymonopt.add("Apr");
        arrymonopt.add("May");
        arrymonopt.add("Jun");
        arrymonopt.add("Jul");
        arrymonopt.add("Aug");
        arrymonopt.add("Sep");
        arrymonopt.add("Oct");
        arrymonopt.add("Nov");
        arrymonopt.add("Dec");

        //============Year option add
        arryyearopt.add("2017");
        arryyearopt.add("2018");
        arryyearopt.add("2019");
        arryyearopt.add("2020");
        for (int year = 2021; year <= Calendar.getInstance().get(Calendar.YEAR); year++) {
            arryyearopt.add(String.valueOf(year));
        }

        //==========================Checking total volume type
        if (strtotvol.equals("Unlimited")) {
            txtvolused.setVisibility(View.GONE);
            txttotvol.setVisibility(View.GONE);
            txtused.setVisibility(View.GONE);
            txtvolpercent.setText("Unlimited");
            pgrusage.setProgress(1);
        } else {

            txtvolused.setVisibility(View.VISIBLE);
            txttotvol.setVisibility(View.VISIBLE);
            txtused.setVisibility(View.VISIBLE);
            txtvolused.setText(strvolused + " " + "GB USED");
            txttotvol.setText("Out of " + strtotvol + " GB");

            // Both strings must parse as floats; a non-numeric value throws NumberFormatException
            // at this point.
            float volumeused = Float.parseFloat(strvolused);
            float totalvolume = Float.parseFloat(strtotvol);

            // For 12.5 used of 50 total, fper is 1250 / 50 = 25; a total of 0 does not throw in
            // float division but yields Infinity, or NaN when used is also 0.
            float fper = (volumeused * 100) / totalvolume;

            // The ###.## pattern keeps at most two decimals and no trailing zeros, so 25 prints as
            // 25 % and 33.3333 as 33.33 %.
            txtvolpercent.setText(new DecimalFormat("###.##").format(fper) + " %");

            // The gauge gets the plain ratio, 12.5 / 50 = 0.25 in the example above, not the
            // percentage.
            pgrusage.setProgress((Float.valueOf(strvolused) / Float.valueOf(strtotvol)));

        }

        //======================Vertical linear layout for Recycler
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tells the RecyclerView that adapter changes don't alter its own size, so it can skip a
        // full relayout when the data changes.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(manager);

        //============Current year and month
        calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added before convertToDate: in March MONTH is 2,
        // convertToDate receives 3 and currentmonth becomes 03.
        currentyear = String.valueOf(calendar.get(Calendar.YEAR));
        currentmonth = String.valueOf(calendar.get(Calendar.MONTH));
        Log.d("spnr", "onNothingSelected: " + calendar.get(Calendar.MONTH));
        convertToDate(String.valueOf(Integer.parseInt(currentmonth) + 1));

        // The first fetch uses the current year and month; the swipe listener below repeats it
        // with whatever values the filter dialog last set.
        gousage();

        //============For SwipeRefreshLayout
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                gousage();
            }
        });
    }

    /**
     * Sends msg as a single text with no sent or delivery intents, so only an exception from the
     * send call is reported, as a toast; success gives no feedback.
     */
    public void sendSMS(String phoneNo, String msg) {

        try
        {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Failed sending SMS.", Toast.LENGTH_LONG).show();
        }
    }

    //============Buttonknife onclick navigation drawer menu

    @OnClick(R.id.rltabnotification)
    void gonotification() {
        // Each drawer or tab target is started and this activity finished, so going back from the
        // new screen does not return to this one.
        Intent intent = new Intent(this, Activity_Notification.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavprofile)
    void goprofile() {
        Intent intent = new Intent(this, Activity_Profile.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabbilling)
    void gobilling() {
        Intent intent = new Intent(this, Activity_Billing.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavreferral)
    void gorefer() {
        Intent intent = new Intent(this, Activity_Referral.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavcontact)
    void gocontact() {
        Intent intent = new Intent(this, Activity_Contact.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabsetting)
    void gosetting() {
        Intent intent = new Intent(this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavdashboard)
    void godashboard() {
        Intent intent = new Intent(this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabdashboard)
    void gotodashboard() {
        // The dashboard tab and the drawer's dashboard entry open the same service selection
        // screen.
        Intent intent = new Intent(this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabsupport)
    void gosupport() {
        Intent intent = new Intent(this, Activity_Support.class);
        startActivity(intent);
        finish();
    }


    //=========================Custom alertdailog option menu

    @OnClick(R.id.rlmenuicon)
    void gotomenu() {

        // A new dialog is built on every tap, and its spinners start from the current calendar
        // month and year.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);

        // Inflated with a null parent because the dialog supplies the container once setView is
        // applied.
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_usagefilter, null);
        dialogBuilder.setView(dialogView);

        Spinner spnrusagefiltermon = dialogView.findViewById(R.id.spnrusagefiltermon);
        Spinner spnrusagefilteryear = dialogView.findViewById(R.id.spnrusagefilteryear);


        ArrayAdapter spnradapmonth = new ArrayAdapter<String>(spnrusagefiltermon.getContext(), android.R.layout.simple_list_item_1, arrymonopt);


        spnrusagefiltermon.setAdapter(spnradapmonth);

        // The position equals Calendar.MONTH because arrymonopt runs Jan to Dec, so the dialog
        // opens on the snapshot month.
        spnrusagefiltermon.setSelection(calendar.get(Calendar.MONTH));

        spnrusagefiltermon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Each label goes to convertToDate, which maps it to a two-digit month; Mar at
                // position 2 sets currentmonth to 03. Picking a month does not fetch; gousage runs
                // only from the filter button.
                if (arrymonopt.get(position).equals("Jan")) {
                    convertToDate("Jan");
                } else if (arrymonopt.get(position).equals("Feb")) {
                    convertToDate("Feb");
                } else if (arrymonopt.get(position).equals("Mar")) {
                    convertToDate("Mar");
                } else if (arrymonopt.get(position).equals("Apr")) {
                    convertToDate("Apr");
                } else if (arrymonopt.get(position).equals("May")) {
                    convertToDate("May");
                } else if (arrymonopt.get(position).equals("Jun")) {
                    convertToDate("Jun");
                } else if (arrymonopt.get(position).equals("Jul")) {
                    convertToDate("Jul");
                } else if (arrymonopt.get(position).equals("Aug")) {
                    convertToDate("Aug");
                } else if (arrymonopt.get(position).equals("Sep")) {
                    convertToDate("Sep");
                } else if (arrymonopt.get(position).equals("Oct")) {
                    convertToDate("Oct");
                } else if (arrymonopt.get(position).equals("Nov")) {
                    convertToDate("Nov");
                } else if (arrymonopt.get(position).equals("Dec")) {
                    convertToDate("Dec");
                } else {
                    convertToDate(String.valueOf(calendar.get(Calendar.MONTH)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                convertToDate(String.valueOf(calendar.get(Calendar.MONTH)));
            }
        });


        ArrayAdapter spnradapyear = new ArrayAdapter<String>(spnrusagefilteryear.getContext(), android.R.layout.simple_list_item_1, arryyearopt);


        spnrusagefilteryear.setAdapter(spnradapyear);
        // The year list runs up to the current year, so it always has an entry for it.
        spnrusagefilteryear.setSelection(arryyearopt.indexOf(String.valueOf(calendar.get(Calendar.YEAR))));

        spnrusagefilteryear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the field changes here, as with the month; closing the dialog without
                // pressing the button keeps the new year and month, and the next swipe refresh
                // sends them.
                currentyear = arryyearopt.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                currentyear = String.valueOf(calendar.get(Calendar.YEAR));
            }
        });

        // The button is looked up after show; its click fetches with the fields the spinners set,
        // then dismisses the dialog.
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        AppCompatButton btnfilterusage = dialogView.findViewById(R.id.btnfilterusage);
        btnfilterusage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gousage();
                dialog.dismiss();
            }
        });

    }


    //=====================Bach press for activity usage and navigation drawer
    @Override
    public void onBackPressed() {
        // An open drawer is closed first; otherwise back opens Activity_Internet and finishes this
        // activity instead of returning to the previous screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            Intent intent = new Intent(this, Activity_Internet.class);
            startActivity(intent);
            finish();
        }
    }

    //========Navigation menu
    @OnClick(R.id.txtnavsetting)
    void gonavsetting() {
        Intent intent = new Intent(this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtlogout)
    void gologout() {
        // Yes sends the task to the background and kills this app's process; no saved values are
        // cleared here. The dialog is not cancelable, so only Yes or No closes it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        alertDialogBuilder.setTitle("Do you want to Exit?");
        alertDialogBuilder
                .setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    //========Volley get usage info
    public void gousage() {

        // A new progress dialog is shown on every call; the finally block on success and the
        // failure callback both dismiss it and stop the swipe spinner.
        final ProgressDialog progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("Please wait...");

        progressDialog.show();

        // Request body: customer and internet service IDs from saved data, plus currentyear and
        // currentmonth, which onCreate sets before the first call.
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("service_id", vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET));
        params.put("year", currentyear);

        params.put("month", currentmonth);

        // The reply arrives through the callback below; Instance is given this activity and the
        // data store.
        UrlCalls.Instance(Activity_Usage.this, vianetdata).getResponse(UrlBag.USAGE, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONObject currentDynamicValue;

                try {

                    Log.d("MID", "onSuccess: " + result);

                    progressDialog.dismiss();

                    // A fresh list is set before parsing, so a reply that fails at once leaves an
                    // empty list rather than the previous entries.
                    listusage = new ArrayList<>();

                    // Expects data.table to be an object whose keys are numeric entry IDs, next to
                    // the keys filter, search and page that are skipped; a missing data or table
                    // throws and is caught below.
                    JSONObject jsonObjecttable = result.getJSONObject("data").getJSONObject("table");

                    Iterator keys = jsonObjecttable.keys();

                    while (keys.hasNext()) {

                        Info_Usage uinfo = new Info_Usage();

                        String currentkey = (String) keys.next(); // gets the current key to compare it with the "filter" key

                        if (!currentkey.equals("filter") && !currentkey.equals("search") && !currentkey.equals("page")) {

                            currentDynamicValue = jsonObjecttable.getJSONObject(currentkey); // usage entry stored under the current key

                            // The key itself is kept as strcurr so the entries can be ordered by
                            // it.
                            uinfo.strcurr = currentkey;
                            uinfo.strdate = currentDynamicValue.getString("startdate_time");
                            uinfo.strdownloads = currentDynamicValue.getString("downloads");
                            uinfo.struploads = currentDynamicValue.getString("uploads");
                            uinfo.strsessiontime = currentDynamicValue.getString("session_time");

                            listusage.add(uinfo);
                        }

                        // Orders by the numeric key, ascending: for keys 12, 3 and 7 the
                        // comparator returns 1 whenever lhs is greater, giving 3, 7, 12. A key
                        // that doesn't parse as an int throws NumberFormatException and ends the
                        // loop.
                        Collections.sort(listusage, new Comparator<Info_Usage>() {
                            @Override
                            public int compare(Info_Usage lhs, Info_Usage rhs) {

                                int rhsKey = Integer.parseInt(rhs.getcurr());
                                int lhsKey = Integer.parseInt(lhs.getcurr());

                                return rhsKey < lhsKey ? 1 : rhsKey > lhsKey ? -1 : 0;
                            }
                        });
                    }

                    // Logging only; the list is not changed.
                    for (int i = 0; i < listusage.size(); i++) {
                        Log.d("MIDONE", "onSuccess: " + listusage.get(i).getcurr());
                        Log.d("MIDONE", "onSuccess: " + listusage.get(i).getDate());
                    }

                } catch (Exception ex) {
                    // The toast shows the exception's message; entries added before the failure
                    // stay in listusage and are still shown below.
                    swiper.setRefreshing(false);
                    Toast.makeText(Activity_Usage.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                }finally {
                    progressDialog.dismiss();
                    swiper.setRefreshing(false);
                }

                // Runs on every successful reply, after the finally block; an empty table, or one
                // holding only filter, search and page, shows the no-usage text instead of the
                // list.
                if (listusage.size() == 0) {
                    recycler.setVisibility(View.GONE);
                    txtnousage.setVisibility(View.VISIBLE);
                } else {
                    txtnousage.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                    // A new adapter is built for each reply rather than updating the previous one.
                    recycler.setAdapter(new Adapter_Usage(Activity_Usage.this, 0, listusage));
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // On a network error the list already on screen stays as it was; only the progress
                // indicators are cleared.
                progressDialog.dismiss();
                swiper.setRefreshing(false);
            }

        });

    }

    //========Convert Month to Date
    public void convertToDate(String smon) {
        // Accepts a short name Jan to Dec, the long names March, April, June and July, or a month
        // number 1 to 12, and writes the two-digit form to currentmonth, so Apr, April and 4 all
        // give 04. Any other string, such as 0 or a padded 05, matches no case and leaves
        // currentmonth unchanged.
        switch (smon) {
            case "Jan":
            case "1":
                currentmonth = "01";
                break;
            case "Feb":
            case "2":
                currentmonth = "02";
                break;
            case "March":
            case "Mar":
            case "3":
                currentmonth = "03";
                break;
            case "April":
            case "Apr":
            case "4":
                currentmonth = "04";
                break;
            case "May":
            case "5":
                currentmonth = "05";
                break;
            case "June":
            case "Jun":
            case "6":
                currentmonth = "06";
                break;
            case "July":
            case "Jul":
            case "7":
                currentmonth = "07";
                break;
            case "Aug":
            case "8":
                currentmonth = "08";
                break;
            case "Sep":
            case "9":
                currentmonth = "09";
                break;
            case "Oct":
            case "10":
                currentmonth = "10";
                break;
            case "Nov":
            case "11":
                currentmonth = "11";
                break;
            case "Dec":
            case "12":
                currentmonth = "12";
                break;
        }
    }

    @OnClick(R.id.imgsuppmsg)
    void gosmssupport()
    {
        // From API 23 SEND_SMS is a runtime permission: if it isn't granted, the app asks for it
        // and nothing is sent on this tap. Below 23 the manifest grant is enough and the text is
        // sent at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {

            int smsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS);

            if (smsPermission != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]
                        {Manifest.permission.SEND_SMS}, SEND_SMS);

            } else {
                // The message is a fixed prefix followed by the stored customer ID.
                String message = "ACME SUPPORT "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
                sendSMS(phoneNumber, message);
            }
        } else {
            String message = "ACME SUPPORT "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
            sendSMS(phoneNumber, message);
        }
    }

    @OnClick(R.id.imgsuppcall)
    void gophonesupport()
    {
        String phonenumber = "01-5550100";
        // ACTION_DIAL only opens the dialer with the number filled in, so no CALL_PHONE permission
        // is needed and the user places the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:"+phonenumber));
        startActivity(callIntent);
    }

    @OnClick(R.id.txtnavfeedback)
    void gonavfeedback()
    {
        Intent intent = new Intent(this, Activity_Feedback.class);
        startActivity(intent);
        finish();
    }

    private void initStatusBar() {

        Window window = getWindow();

        // translucent, tinted status bar on KitKat
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            View decor = window.getDecorView();
            // From Lollipop the layout extends under the status bar, which is made transparent so
            // content shows through it.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);

        }
    }

    /**
     * Decodes Base64 text into a Bitmap; any exception, such as invalid Base64, is caught and
     * gives null, and BitmapFactory also returns null when the bytes are not a decodable image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        Bitmap bitmap;
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0,
                    encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            bitmap = null;
        }
        return bitmap;
    }


}
