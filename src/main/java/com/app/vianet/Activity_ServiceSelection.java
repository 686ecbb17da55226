/*
 * Runs the dashboard. onCreate binds the views, fills the customer labels from SharedDataHandler,
 * then starts three separate requests through UrlCalls, and each request reports back through a
 * ServerCallback. The banner request fills the three images, the pending-bill request sets a
 * badge, and the account-manager request shows or hides a tile. Pull-to-refresh repeats the same
 * three requests. The notification badge is read from stored data in onResume, and again on each
 * "unique_name" broadcast, but only between onResume and onPause, because the receiver is
 * registered only in that window.
 */
package com.app.vianet;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.squareup.picasso.Picasso;

import interfaces.ServerCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import alsalor.SharedDataHandler;

import thirdparty.AViewFlipper;
import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;

import url.UrlBag;
import url.UrlCalls;

/**
 * Home screen (dashboard): customer ID and name, the banner flipper, the pending-bill count and
 * the tiles that lead to the internet, IPTV, pending bills, referral and account manager screens.
 * Every navigation handler starts the next screen and then calls finish().
 */
public class Activity_ServiceSelection extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nav_view)
    NavigationView navigation;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.txtnavprofile)
    CustomTextView txtnavprofile;
    @BindView(R.id.txtnavdashboard)
    CustomTextView txtnavdashboard;
    @BindView(R.id.txtnavcontact)
    CustomTextView txtnavcontact;
    @BindView(R.id.rltabdashboard)
    RelativeLayout rltabdashboard;
    @BindView(R.id.txttabdashboard)
    CustomTextView txttabdashboard;
    @BindView(R.id.imgnavdashboard)
    ImageView imagnavdashboard;
    @BindView(R.id.imgtabdashboard)
    ImageView imgtabdashboard;
    @BindView(R.id.rltabbilling)
    RelativeLayout rltabbilling;
    @BindView(R.id.rltabsupport)
    RelativeLayout rltabsupport;
    @BindView(R.id.rlinternetselect)
    RelativeLayout rlinternetselect;
    @BindView(R.id.txttabsupport)
    CustomTextView txttabsupport;
    @BindView(R.id.txtnavcusid)
    CustomTextView txtnavcusid;
    @BindView(R.id.txtdashcusid)
    CustomTextView txtdashcusid;
    @BindView(R.id.txtdashcusname)
    CustomTextView txtdashcusname;
    @BindView(R.id.txtnavfeedback)
    CustomTextView txtnavfeedback;
    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;
    @BindView(R.id.imgdrawer)
    GifImageView imgdrawer;
    @BindView(R.id.rliptvselect)
    RelativeLayout rliptvselect;
    @BindView(R.id.imgsuppmsg)
    ImageView imgsuppmsg;
    @BindView(R.id.imgsuppcall)
    ImageView imgsuppcall;
    @BindView(R.id.imgnavdivider)
    ImageView imgnavdivider;
    @BindView(R.id.txtnavreward)
    CustomTextView txtnavreward;
    @BindView(R.id.txtnavreferral)
    CustomTextView txtnavreferral;
    @BindView(R.id.txtlogout)
    CustomTextView txtlogout;
    @BindView(R.id.rltabnotification)
    RelativeLayout rltabnotification;
    @BindView(R.id.rladdrefer)
    RelativeLayout rladdrefer;
    @BindView(R.id.rlselectpendingbills)
    RelativeLayout rlselectpendingbills;
    @BindView(R.id.txttabnotification)
    CustomTextView txttabnotification;
    /**
     * Badge for the pending-bill count. Only getpendingbills writes to it.
     */
    @BindView(R.id.txtpbcount)
    MaterialBadgeTextView txtpbcount;
    /**
     * Badge for the notification count. onResume and mMessageReceiver rebuild it from the stored
     * NOTIFICATION_COUNT value, never from request data.
     */
    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;
    @BindView(R.id.imgtabnotification)
    ImageView imgtabnotification;
    @BindView(R.id.imgone)
    ImageView imgone;
    @BindView(R.id.imgtwo)
    ImageView imgtwo;
    @BindView(R.id.imgthree)
    ImageView imgthree;
    /**
     * Only the two getpendingbills callbacks stop this indicator, so it can stop while the banner
     * or account-manager request is still running.
     */
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;
    @BindView(R.id.flipper)
    AViewFlipper flipper;
    @BindView(R.id.lnraddrefer)
    LinearLayout lnraddrefer;
    /**
     * Set by getaccountmanager. On a network failure it keeps whatever visibility the layout or
     * the last answer left it.
     */
    @BindView(R.id.lnraccountmanager)
    LinearLayout lnraccountmanager;
    @BindView(R.id.rlaccountmanager)
    RelativeLayout rlaccountmanager;
    /**
     * Request code passed to requestPermissions for the SMS permission.
     */
    public static final int SEND_SMS = 101;
    /**
     * Destination number for the support SMS sent from gosmssupport.
     */
    public static final String phoneNumber = "55500";
    /**
     * Stored customer data, created in onCreate before anything reads it. Every request takes the
     * customer ID from it.
     */
    SharedDataHandler vianetdata;

    /**
     * Refreshes the notification badge when a broadcast with action "unique_name" arrives. The
     * count is read again from stored data, not from the intent.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An empty stored string means there is no count. Any other value is passed to the
            // badge as text.
            String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
            if (!savedNotificationCount.equals("")) {
                Log.d("CCC", "onresume if: serviceselection " + savedNotificationCount);
                // Made visible again because onResume or an earlier broadcast may have set it
                // GONE.
                txtnotcount.setVisibility(View.VISIBLE);
                txtnotcount.setBadgeCount(savedNotificationCount);
            } else {
                Log.d("CCC", "onresume else : serviceselection " + savedNotificationCount);
                txtnotcount.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
        if (!savedNotificationCount.equals("")) {
            txtnotcount.setBadgeCount(savedNotificationCount);
        } else {
            txtnotcount.setVisibility(View.GONE);
        }
        // Registered here and unregistered in onPause; keep the two calls paired.
        getApplicationContext().registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must use the same context that registerReceiver used. Unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        getApplicationContext().unregisterReceiver(mMessageReceiver);
    }

    /**
     * The order matters: the layout is set before ButterKnife.bind so the bound views exist, and
     * vianetdata is created before any GetData call. initStatusBar runs before the toolbar becomes
     * the action bar.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__service_selection);
        vianetdata = new SharedDataHandler(Activity_ServiceSelection.this);
        ButterKnife.bind(this);
        initStatusBar();
        toolbar.setTitle("Dashboard");
        setSupportActionBar(toolbar);
        // The toggle opens and closes the drawer from the toolbar's navigation button, and the
        // listener added next keeps it in step with the drawer state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Set after syncState so this icon replaces the drawer indicator that the toggle set.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));
        // Marks the dashboard as the selected entry in the tab bar and the drawer.
        txttabdashboard.setTextColor(getResources().getColor(R.color.red));
        txtnavdashboard.setTextColor(getResources().getColor(R.color.red));
        // These labels are set only here. A pull-to-refresh does not update them, because
        // onRefresh calls only the three request methods.
        txtnavcusid.setText("Customer ID " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtnavreward.setText("Your Rewards " + vianetdata.GetData(SharedDataHandler.REWARD_POINTS));
        txtdashcusid.setText("Customer ID: " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtdashcusname.setText(vianetdata.GetData(SharedDataHandler.FULLNAME));

        // The three requests are independent and can finish in any order. Each callback touches
        // only its own views.
        getimageurl();
        getpendingbills();
        getaccountmanager();
        // Pull to refresh reloads everything; getpendingbills stops the refresh indicator.
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getimageurl();
                getpendingbills();
                getaccountmanager();
            }
        });
    }

    /**
     * Loads the three banner images for the flipper. The URLs are saved under IMAGEURLONE/TWO/THREE
     * and NAVURL, then each image is loaded from its saved URL.
     */
    private void getimageurl() {
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.BANNER, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // Any status other than "1" leaves the saved URLs and the images as they were.
                    if (result.getString("status").equals("1")) {
                        JSONObject msg = result.getJSONObject("msg");
                        // getString throws JSONException when a key is missing. Example: if
                        // image_url3 is absent, the first two URLs are already saved, then the
                        // catch runs and no image is loaded.
                        vianetdata.SaveData(SharedDataHandler.IMAGEURLONE, msg.getString("image_url1"));
                        vianetdata.SaveData(SharedDataHandler.IMAGEURLTWO, msg.getString("image_url2"));
                        vianetdata.SaveData(SharedDataHandler.IMAGEURLTHREE, msg.getString("image_url3"));
                        vianetdata.SaveData(SharedDataHandler.NAVURL, msg.getString("nav_url"));
                        // Each image is loaded from the value just saved, so it matches this
                        // response.
                        Picasso.with(getApplicationContext()).load(vianetdata.GetData(SharedDataHandler.IMAGEURLONE)).into(imgone);
                        Picasso.with(getApplicationContext()).load(vianetdata.GetData(SharedDataHandler.IMAGEURLTWO)).into(imgtwo);
                        Picasso.with(getApplicationContext()).load(vianetdata.GetData(SharedDataHandler.IMAGEURLTHREE)).into(imgthree);
                    }
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // A network failure is only logged, and the banners keep their earlier images.
                Log.d("gg", "onFailure: " + error.getMessage());
            }
        });
    }

    /**
     * Shows the number of pending bills in txtpbcount. Rows are the entries of data.table other
     * than search, page and filter, as Activity_Pendingbills reads them.
     */
    public void getpendingbills() {
        // A new dialog is shown on every call, including each pull-to-refresh. Both callbacks
        // dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.PENDING_BILLING, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    if (result.getString("status").equals("1")) {
                        int count = 0;
                        // Example: a table with the keys "0", "1", "search" and "page" gives a
                        // count of 2. Only the three named keys are skipped, whatever the other
                        // keys hold.
                        JSONObject jsonObjecttable = result.getJSONObject("data").getJSONObject("table");
                        Iterator<String> keys = jsonObjecttable.keys();
                        while (keys.hasNext()) {
                            String currentkey = keys.next();
                            if (!currentkey.equals("search") && !currentkey.equals("page") && !currentkey.equals("filter")) {
                                count++;
                            }
                        }
                        // setBadgeCount hides the badge for zero.
                        txtpbcount.setBadgeCount(String.valueOf(count));
                    } else {
                        // A status other than "1" hides the badge instead of showing a count.
                        txtpbcount.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A missing data or table key ends up here. The finally block still closes the
                    // dialog and stops the refresh indicator.
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                    swiper.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // The failure path repeats the finally cleanup, because that block belongs to
                // onSuccess only.
                progressDialog.dismiss();
                Log.d("gg", "onFailure: " + error.getMessage());
                swiper.setRefreshing(false);
            }
        });
    }

    /**
     * Shows the account manager tile only when the server names a manager for this customer.
     */
    private void getaccountmanager() {
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.ACCOUNTMANAGER, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // Only status "1" shows the tile. Any other status, or a missing status key
                    // through the catch, hides it.
                    if (result.getString("status").equals("1")) {
                        lnraccountmanager.setVisibility(View.VISIBLE);
                    } else {
                        lnraccountmanager.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    lnraccountmanager.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // On a network failure the tile keeps its current visibility.
                Log.d("gg", "onFailure: " + error.getMessage());
            }
        });
    }

    /**
     * Each handler below that calls finish() after startActivity removes this screen from the back
     * stack, so it does not stay under the new one.
     */
    @OnClick(R.id.rlinternetselect)
    void gointernetselection() {
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_InternetSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rliptvselect)
    void goiptv() {
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_IptvSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rlselectpendingbills)
    void gopendingbills() {
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_Pendingbills.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rladdrefer)
    void gorefer() {
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_Referral.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rlaccountmanager)
    void goaccountmanager() {
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_Accountmanager.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabnotification)
    void gonotification() {
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_Notification.class);
        startActivity(intent);
        finish();
    }

    //Automatic sms sending function
    public void sendSMS(String phoneNo, String msg) {
        // Sends one text part with no sent or delivery intents. Only an exception thrown by the
        // call itself, such as one for a missing permission, reaches the toast.
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(),
                    "Failed sending SMS.",
                    Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.txtnavcontact)
    void gocontact() {
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_Contact.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavprofile)
    void goprofile() {
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_Profile.class);
        startActivity(intent);
        finish();
    }

    /**
     * Two entries lead to the settings screen: this tab, and the drawer entry handled by
     * gonavsetting.
     */
    @OnClick(R.id.rltabsetting)
    void gosetting() {
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavsetting)
    void gonavsetting() {
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavdashboard)
    void godashboard() {
        // Starts a fresh instance of this same screen and finishes the current one.
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    /**
     * Does the same as godashboard, for the tab bar. The new instance reloads all its data in its
     * own onCreate.
     */
    @OnClick(R.id.rltabdashboard)
    void gotodashboard() {
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavreferral)
    void goreferral() {
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_Referral.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabbilling)
    void gobilling() {
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_Billing.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabsupport)
    void gosupport() {
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_Support.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavfeedback)
    void gonavfeedback() {
        Intent intent = new Intent(Activity_ServiceSelection.this, Activity_Feedback.class);
        startActivity(intent);
        finish();
    }

    /**
     * Back closes an open drawer first. This is the home screen, so otherwise it asks whether to
     * exit, as the drawer's exit entry does.
     */
    @Override
    public void onBackPressed() {
        // Found by the same id as the bound drawer field, so it is the same view.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            gologout();
        }
    }

    @OnClick(R.id.txtlogout)
    void gologout() {
        // setCancelable(false) stops Back and taps outside from closing the dialog, so only the
        // two buttons close it.
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(Activity_ServiceSelection.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        alertDialogBuilder.setTitle("Do you want to Exit?");
        alertDialogBuilder.setMessage("Click yes to exit!").setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The task moves to the background first, then the process is
                                // ended. System.exit runs only if killProcess has not already
                                // stopped it.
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
        android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @OnClick(R.id.imgsuppmsg)
    void gosmssupport() {
        // From API 23 the SMS permission is granted at runtime. When it is missing, this tap only
        // requests it and sends nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int smsPermission = ContextCompat.checkSelfPermission(Activity_ServiceSelection.this, Manifest.permission.SEND_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(Activity_ServiceSelection.this, new String[]{Manifest.permission.SEND_SMS}, SEND_SMS);
            } else {
                // The text is the fixed prefix followed by the stored customer ID. Example:
                // customer ID 1234 gives "VIANET SUPPORT 1234".
                String message = "VIANET SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
                sendSMS(phoneNumber, message);
            }
        } else {
            // Below API 23 the permission is granted at install time, so the message is sent at
            // once.
            String message = "VIANET SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
            sendSMS(phoneNumber, message);
        }
    }

    @OnClick(R.id.imgsuppcall)
    void gophonesupport() {
        // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call,
        // so it needs no CALL_PHONE permission.
        String phonenumber = "01-5550100";
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phonenumber));
        startActivity(callIntent);
    }

    /**
     * Called from onCreate. Below API 19 it changes nothing.
     */
    private void initStatusBar() {
        Window window = getWindow();
        // On API 19 and 20 the status bar can only be made translucent, so the tint library paints
        // red behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }
        // From API 21 the content is laid out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Made transparent so the content drawn underneath shows through the status bar.
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
