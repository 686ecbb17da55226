/*
 * Shows the signed-in customer's pending bills in a pull-to-refresh list and lets the user open
 * one for payment, alongside a navigation drawer and bottom tabs that move to other screens.
 * Stored values in SharedDataHandler feed every step: the customer ID is sent with the billing
 * request, shown in the drawer and added to support SMS texts, and the saved notification count
 * drives the badge. getBilling posts the request through UrlCalls, turns the "table" object of the
 * reply into Info_Billing rows sorted by bill date, and hands them to Adapter_Pending_Billing.
 * Tapping a row saves its payment ID and switches to Activity_BillPay. Most navigation handlers
 * start the target screen and then finish this one.
 */
package com.app.vianet;

import adapter.Adapter_Pending_Billing;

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
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import info.Info_Billing;

import interfaces.ServerCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import nuke.NukeSSLCerts;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import alsalor.SharedDataHandler;

import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;
import thirdparty.RecyclerItemClickListener;

import url.UrlBag;
import url.UrlCalls;

import utils.Utils;

public class Activity_Pendingbills extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigation;
    @BindView(R.id.txtnavdashboard)
    CustomTextView txtnavdashboard;
    @BindView(R.id.txtnavprofile)
    CustomTextView txtnavprofile;
    @BindView(R.id.txtnavreward)
    CustomTextView txtnavreward;
    @BindView(R.id.txtnavcontact)
    CustomTextView txtnavcontact;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;
    @BindView(R.id.txtnavreferral)
    CustomTextView txtnavreferral;
    @BindView(R.id.txtlogout)
    CustomTextView txtlogout;
    @BindView(R.id.recyclerpb)
    RecyclerView recyclerpb;
    /**
     * Holds the rows from the last successful load, and the same list is passed to the adapter, so
     * a tapped position indexes straight into it to find the payment ID.
     */
    ArrayList<Info_Billing> info_billing;
    @BindView(R.id.txtnobilling)
    CustomTextView txtnobilling;
    @BindView(R.id.txtnavcusid)
    CustomTextView txtnavcusid;
    @BindView(R.id.imgdrawer)
    GifImageView imgdrawer;
    @BindView(R.id.rltabdashboard)
    RelativeLayout rltabdashboard;
    @BindView(R.id.rltabbilling)
    RelativeLayout rltabbilling;
    @BindView(R.id.rltabsupport)
    RelativeLayout rltabsupport;
    @BindView(R.id.rltabnotification)
    RelativeLayout rltabnotification;
    @BindView(R.id.txttabdashboard)
    CustomTextView txttabdashboard;
    @BindView(R.id.txttabnotification)
    CustomTextView txttabnotification;
    @BindView(R.id.txttabsupport)
    CustomTextView txttabsupport;
    @BindView(R.id.imgnavdashboard)
    ImageView imagnavdashboard;
    @BindView(R.id.imgtabdashboard)
    ImageView imgtabdashboard;
    @BindView(R.id.imgtabnotification)
    ImageView imgtabnotification;
    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;
    @BindView(R.id.imgnavdivider)
    ImageView imgnavdivider;
    AlertDialog dialog;
    PackageInfo package_info;
    String msg;
    String profilename;
    /**
     * Destination number for the support SMS sent by gosmssupport.
     */
    public static final String phoneNumber = "55501";
    /**
     * Request code passed to requestPermissions when SEND_SMS has not been granted.
     */
    public static final int SEND_SMS = 101;
    String fname;
    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;
    /**
     * Refreshes the notification badge whenever a broadcast with action "unique_name" arrives
     * while the screen is resumed, reading the count stored under NOTIFICATION_COUNT.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
            // An empty stored count hides the badge; any other string is shown as is, with the
            // badge made visible again in case it was hidden.
            if (!savedNotificationCount.equals(""))
            {
                Log.d("CCC","onresume if: serviceselection "+savedNotificationCount);
                txtnotcount.setVisibility(View.VISIBLE);
                txtnotcount.setBadgeCount(savedNotificationCount);
            }
            else
            {
                Log.d("CCC","onresume else : serviceselection "+savedNotificationCount);
                txtnotcount.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Created in onCreate before any read, and used by the receiver, onResume and the request
     * code, all of which run after onCreate.
     */
    SharedDataHandler vianetdata;

    /**
     * Sets the badge from the stored count on each return to the screen, then starts listening for
     * count changes. This branch only sets the count and leaves visibility as it was.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
        if (!savedNotificationCount.equals(""))
        {
            txtnotcount.setBadgeCount(savedNotificationCount);
        }
        else
        {
            txtnotcount.setVisibility(View.GONE);
        }
        // Registered on the application context, so the matching unregister in onPause must use
        // that same context; the pair keeps exactly one registration while the screen is in the
        // foreground.
        getApplicationContext().registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));
    }
    @Override
    protected void onPause() {
        super.onPause();
        getApplicationContext().unregisterReceiver(mMessageReceiver);
    }
    /**
     * The order matters: the layout must be set before ButterKnife binds views, and vianetdata
     * must exist before the drawer texts read the customer ID and reward points.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__pendingbills);
        package_info = null;
        vianetdata=new SharedDataHandler(this);
        ButterKnife.bind(this);
        initStatusBar();
        // Calls NukeSSLCerts.nuke() only when Utils.GLOBAL_APK is true, before the first network
        // request is made below.
        if (Utils.GLOBAL_APK)
        {
            new NukeSSLCerts();
            NukeSSLCerts.nuke();
        }
        toolbar.setTitle("Pending Bills");
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Set after syncState, so this drawable replaces the icon the toggle installed.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));
        txtnavcusid.setText("Customer ID "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtnavreward.setText("Your Rewards "+vianetdata.GetData(SharedDataHandler.REWARD_POINTS));
        // The layout manager is attached before getBilling runs, so the adapter set in the reply
        // has a manager to lay out its rows.
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerpb.setHasFixedSize(true);
        recyclerpb.setLayoutManager(manager);
        getBilling();
        // A pull-to-refresh simply repeats the full load; the spinner is turned off in each path
        // of the callback.
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBilling();
            }
        });
    }
    /**
     * Loads pending bills for the stored customer ID from UrlBag.PENDING_BILLING and rebuilds the
     * list. A modal progress dialog stays up until the callback returns, and every path of
     * onSuccess and onFailure dismisses it and stops the refresh spinner.
     */
    public void getBilling()
    {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        final Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls.Instance(getApplicationContext(),vianetdata).getResponse(UrlBag.PENDING_BILLING, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // Only a status of "1" is read as success; any other value shows the
                    // empty-list message without reading "data".
                    if (result.getString("status").equals("1"))
                    {
                        Log.d("gg", "onSuccess: " + result);
                        // A new list is made on each successful load, so rows from an earlier load
                        // never mix with new ones.
                        info_billing = new ArrayList<Info_Billing>();
                        progressDialog.dismiss();
                        // Rows arrive as an object keyed by row rather than an array, so its keys
                        // are walked one by one. A missing "data", "table" or row field throws
                        // JSONException and lands in the catch below.
                        JSONObject jsonObjecttable = result.getJSONObject("data").getJSONObject("table");
                        Iterator<String> keys = jsonObjecttable.keys();
                        while (keys.hasNext()) {
                            Info_Billing binfo = new Info_Billing();
                            String currentkey = keys.next();
                            // The keys "search", "page" and "filter" sit beside the rows in the
                            // same object and are skipped; every other key must map to an object
                            // holding payment_id, bill_date, service_details and amount.
                            if (!currentkey.equals("search") && !currentkey.equals("page") && !currentkey.equals("filter")) {
                                JSONObject currentDynamicValue = jsonObjecttable.getJSONObject(currentkey);
                                binfo.strpaymentid = currentDynamicValue.getString("payment_id");
                                binfo.strbilldate = currentDynamicValue.getString("bill_date");
                                binfo.strservicedetail = currentDynamicValue.getString("service_details");
                                binfo.stramount = currentDynamicValue.getString("amount");
                                info_billing.add(binfo);
                            }
                            // Orders rows by the bill_date string compared in reverse, so larger
                            // strings come first. For "B" and "A", compare("A", "B") is positive,
                            // which puts "B" ahead.
                            Collections.sort(info_billing, new Comparator<Info_Billing>() {
                                @Override
                                public int compare(Info_Billing lhs, Info_Billing rhs) {
                                    return rhs.getstrbilldate().compareTo(lhs.getstrbilldate());
                                }
                            });
                        }
                        // An empty table hides the list and shows the no-billing text instead of
                        // an empty RecyclerView.
                        if (info_billing.size() == 0) {
                            recyclerpb.setVisibility(View.GONE);
                            txtnobilling.setVisibility(View.VISIBLE);
                        } else {
                            recyclerpb.setVisibility(View.VISIBLE);
                            txtnobilling.setVisibility(View.GONE);
                            // The adapter gets this same info_billing list, which keeps adapter
                            // positions in step with the indices used on tap.
                            recyclerpb.setAdapter(new Adapter_Pending_Billing(getApplicationContext(), 0, info_billing));
                            recyclerpb.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerpb, new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(Activity_Pendingbills.this, Activity_BillPay.class);
                                    // The payment ID is saved before the next screen starts, so
                                    // Activity_BillPay can read it from shared data rather than
                                    // from the intent.
                                    vianetdata.SaveData(SharedDataHandler.PAYMENT_ID, info_billing.get(position).strpaymentid);
                                    startActivity(intent);
                                    finish();
                                }
                                @Override
                                public void onLongItemClick(View view, int position) {
                                }
                            }));
                        }
                    } else {
                        // A non-"1" status is treated like an empty result: the list is hidden and
                        // the no-billing text is shown.
                        recyclerpb.setVisibility(View.GONE);
                        txtnobilling.setVisibility(View.VISIBLE);
                        swiper.setRefreshing(false);
                    }
                } catch (JSONException e) {
                    // Any parsing error shows a generic connection message; the rows built so far
                    // are not shown because the adapter is set only after the loop finishes.
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                    swiper.setRefreshing(false);
                } finally {
                    // Runs on every path of onSuccess, including the JSONException one, so the
                    // dialog and spinner never stay up after a reply.
                    progressDialog.dismiss();
                    swiper.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(VolleyError error) {
                // A network or server error only closes the dialog and stops the spinner, and the
                // earlier list stays on screen.
                progressDialog.dismiss();
                Log.d("gg", "onFailure: " + error.getMessage());
                swiper.setRefreshing(false);
            }
        });
    }
    /**
     * Each navigation handler below starts its target screen and then finishes this one, so Back
     * from the target does not come back here.
     */
    @OnClick(R.id.rltabnotification)
    void gonotification()
    {
        Intent intent = new Intent(this,Activity_Notification.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.txtnavreferral)
    void goreferral()
    {
        Intent intent = new Intent(this,Activity_Referral.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.txtnavcontact)
    void gocontact()
    {
        Intent intent = new Intent(this,Activity_Contact.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.txtnavprofile)
    void goprofile()
    {
        Intent intent = new Intent(this,Activity_Profile.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.txtnavdashboard)
    void godashboard()
    {
        Intent intent = new Intent(this,Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.txtnavsetting)
    void gonavsetting()
    {
        Intent intent = new Intent(this,Activity_Settings.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.rltabsetting)
    void gosetting()
    {
        Intent intent = new Intent(this,Activity_Settings.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.rltabdashboard)
    void gotodashboard()
    {
        Intent intent = new Intent(this,Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.rltabbilling)
    void gobilling()
    {
        Intent intent = new Intent(this,Activity_Billing.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.rtlnavlabel)
    void gosupport()
    {
        Intent intent = new Intent(this,Activity_Support.class);
        startActivity(intent);
        finish();
    }
    /**
     * Sends one plain text with no sent or delivery intents, so success is not reported. Any
     * exception, including a missing permission, shows a toast instead of crashing.
     */
    public void sendSMS(String phoneNo, String msg) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Failed sending SMS.",
                    Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Back first closes an open drawer; otherwise it opens Activity_ServiceSelection and finishes
     * this screen rather than returning to the previous one.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            final Intent intent = new Intent(this,Activity_ServiceSelection.class);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Asks for confirmation in a non-cancelable dialog, so the user must pick Yes or No.
     */
    @OnClick(R.id.txtlogout)
    void gologout()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        alertDialogBuilder.setTitle("Do you want to Exit?");
        alertDialogBuilder
                .setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // Yes moves the task to the background and then ends the whole process, so
                        // no lifecycle callbacks such as onPause run afterwards.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                })

                .setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Sends "VIANET SUPPORT " followed by the stored customer ID to phoneNumber. On API 23 and up
     * the runtime SEND_SMS permission is checked first; below that the install-time grant is
     * relied on.
     */
    @OnClick(R.id.rtlnewsupport)
    void gosmssupport()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            int smsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                // When permission is missing, this call only asks for it and sends nothing.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, SEND_SMS);
            } else {
                String message = "VIANET SUPPORT "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
                sendSMS(phoneNumber, message);
            }
        }else {
            String message = "VIANET SUPPORT "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
            sendSMS(phoneNumber, message);
        }
    }
    /**
     * Opens the dialer with the number filled in rather than calling directly, so no call
     * permission is needed.
     */
    @OnClick(R.id.rtlphonesupport)
    void gophonesupport()
    {
        String phonenumber = "01-5550100";
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:"+phonenumber));
        startActivity(callIntent);
    }
    @OnClick(R.id.txtnavdiaryvisit)
    void gonavfeedback()
    {
        Intent intent = new Intent(this,Activity_Feedback.class);
        startActivity(intent);
        finish();
    }
    /**
     * Makes the status bar show the layout behind it: on API 19 and 20 a tint view paints it red,
     * while on API 21 and up the bar is transparent and the content is laid out under it.
     */
    private void initStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // make the status bar translucent on API 19-20
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // tint the status bar
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // draw the layout behind a transparent status bar
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Decodes a Base64 string with default flags into a Bitmap. Returns null when the bytes are
     * not an image, and also when decoding throws, since the exception is caught.
     */
    public Bitmap StringToBitMap(String encodedString) {
        Bitmap bitmap = null;
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch(Exception e) {
            e.getMessage();
        }
        return bitmap;
    }
}
