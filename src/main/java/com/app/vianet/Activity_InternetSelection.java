/*
 * Shows the customer's internet service packages as a grid fetched from the server, inside a
 * screen with a navigation drawer and bottom tabs. onCreate binds the views, styles the status bar
 * and toolbar, reads the app version, picks the grid column count from the screen size and then
 * calls getinternetserviceid, which posts the customer id and version and fills the RecyclerView
 * adapter with Info_Internet items. The shared state lives in vianetdata: customer id, reward
 * points and notification count are read from it, and the support tab writes a ticket setting into
 * it. The notification badge is refreshed in onResume and again by a broadcast receiver that is
 * registered only between onResume and onPause.
 */
package com.app.vianet;

import adapter.Adapter_Internet;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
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
import android.support.v7.widget.GridLayoutManager;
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

import info.Info_Internet;

import interfaces.ServerCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import alsalor.SharedDataHandler;

import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;

import url.UrlBag;
import url.UrlCalls;

import utils.Utils;

/**
 * Most navigation handlers call finish() after starting their target, so this activity leaves the
 * back stack and the target screen cannot return here with Back.
 */
public class Activity_InternetSelection extends AppCompatActivity {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.nav_view)
    NavigationView navigation;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtnavdashboard)
    CustomTextView txtnavdashboard;
    @BindView(R.id.txtnavcontact)
    CustomTextView txtnavcontact;
    @BindView(R.id.txtnavreferral)
    CustomTextView txtnavreferral;
    @BindView(R.id.txtnavprofile)
    CustomTextView txtnavprofile;
    @BindView(R.id.txtnavcusid)
    CustomTextView txtnavcusid;
    @BindView(R.id.txtlogout)
    CustomTextView txtlogout;

    @BindView(R.id.imgnavdashboard)
    ImageView imagnavdashboard;
    @BindView(R.id.imgnavdivider)
    ImageView imgnavdivider;
    @BindView(R.id.txttabdashboard)
    CustomTextView txttabdashboard;
    @BindView(R.id.txttabsupport)
    CustomTextView txttabsupport;
    @BindView(R.id.txttabnotification)
    CustomTextView txttabnotification;

    @BindView(R.id.imgtabdashboard)
    ImageView imgtabdashboard;
    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;
    @BindView(R.id.imgtabnotification)
    ImageView imgtabnotification;

    @BindView(R.id.rltabdashboard)
    RelativeLayout rltabdashboard;
    @BindView(R.id.rltabbilling)
    RelativeLayout rltabbilling;
    @BindView(R.id.rltabsupport)
    RelativeLayout rltabsupport;
    @BindView(R.id.rltabnotification)
    RelativeLayout rltabnotification;
    @BindView(R.id.txtnavreward)
    CustomTextView txtnavreward;
    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;
    @BindView(R.id.imgdrawer)
    GifImageView imgdrawer;

    /**
     * current_version is filled in onCreate from the package versionName and stays null if that
     * lookup fails; it is then put into the request params as null.
     */
    String fname, current_version;
    PackageInfo package_info;

    /**
     * Rebuilt from scratch on each successful response whose status is "1", so earlier results are
     * never merged in.
     */
    ArrayList<Info_Internet> lstinternetservicelist;

    /**
     * Request code handed to requestPermissions in gosmssupport; a permission result for this
     * request arrives tagged with this value.
     */
    public static final int SEND_SMS = 101; /*ANDROID 6.0 Permission*/
    /**
     * Destination number used by gosmssupport when it texts the support request.
     */
    public static final String phoneNumber = "55500";
    /**
     * Created in onCreate with a column count chosen from the screen size bucket.
     */
    private GridLayoutManager gridlayout;

    SharedDataHandler vianetdata;
    String profilename;


    /**
     * Rereads the saved count instead of reading intent extras, so whatever sender broadcasts must
     * save NOTIFICATION_COUNT before sending.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String savedNotificationCount = vianetdata.GetData(vianetdata.NOTIFICATION_COUNT);
            // An empty saved count means nothing pending, so the badge is hidden instead of
            // showing a zero or blank.
            if (!savedNotificationCount.equals("")) {
                Log.d("CCC", "onresume if: serviceselection " + savedNotificationCount);
                txtnotcount.setVisibility(View.VISIBLE);
                txtnotcount.setBadgeCount(savedNotificationCount);
            } else {
                Log.d("CCC", "onresume else : serviceselection " + savedNotificationCount);
                txtnotcount.setVisibility(View.GONE);
            }
        }
    };

    /**
     * The count may have changed while the screen was paused, so the badge is refreshed from
     * storage before listening for new broadcasts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("FCM", "onReceive: ");
        String savedNotificationCount = vianetdata.GetData(vianetdata.NOTIFICATION_COUNT);
        if (!savedNotificationCount.equals("")) {
            txtnotcount.setBadgeCount(savedNotificationCount);
        } else {
            txtnotcount.setVisibility(View.GONE);
        }

        // Registered on the application context, so the matching unregister in onPause must use
        // that same context.
        getApplicationContext().registerReceiver(mMessageReceiver, new IntentFilter("unique_name")); // Register to receive message.
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause always follows onResume, so the receiver registered there is present to remove;
        // leaving it registered would keep it firing after the screen is gone.
        getApplicationContext().unregisterReceiver(mMessageReceiver);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the bound views up
        // inside it; vianetdata is created first because later steps read from it.
        setContentView(R.layout.activity__internet_selection);
        vianetdata = new SharedDataHandler(this);
        ButterKnife.bind(this);

        initStatusBar();

        toolbar.setTitle("Internet Subscription");
        setSupportActionBar(toolbar);

        // The toggle links the drawer to the toolbar's navigation button, and syncState sets the
        // indicator to match whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Set after syncState so the custom drawer icon replaces the toggle's default indicator.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));

        // Drawer labels are built from stored values; an empty stored value leaves just the prefix
        // text.
        txtnavcusid.setText("Customer ID " + vianetdata.GetData(vianetdata.CUSTOMER_ID));
        txtnavreward.setText("Your Rewards " + vianetdata.GetData(vianetdata.REWARD_POINTS));

        // Looks up this app's own package to get the version name that is sent with the service
        // request.
        try {
            package_info = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0);
            current_version = package_info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "Error occurred while processing.Please try again later."+ e.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Masking screenLayout keeps only the size bits; for example a typical phone reports
        // SCREENLAYOUT_SIZE_NORMAL and gets 2 columns, while a LARGE or XLARGE tablet gets 3.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                gridlayout = new GridLayoutManager(Activity_InternetSelection.this,3);
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                gridlayout = new GridLayoutManager(Activity_InternetSelection.this,3);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                gridlayout = new GridLayoutManager(Activity_InternetSelection.this,2);
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                gridlayout = new GridLayoutManager(Activity_InternetSelection.this,3);
                break;
            default:
                gridlayout = new GridLayoutManager(Activity_InternetSelection.this,3);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this.getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tells the RecyclerView its size does not depend on adapter contents, so item changes
        // skip a full relayout.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(gridlayout);

        // Called last so the views, vianetdata and current_version are all ready before the
        // request is built.
        getinternetserviceid();

    }

    /**
     * Posts customer_id and current_version to UrlBag.SERVICEID and, in the callback, turns the
     * "msg" array into grid items; the progress dialog blocks the screen until a response or
     * failure arrives.
     */
    private void getinternetserviceid() {

        final ProgressDialog progressDialog = new ProgressDialog(Activity_InternetSelection.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", vianetdata.GetData(vianetdata.CUSTOMER_ID));
        params.put("current_version", current_version);

        UrlCalls.Instance(this,vianetdata).getResponse(UrlBag.SERVICEID, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    // Only status "1" is treated as success; in that case "msg" holds one object
                    // per package, each giving a packagename and a name.
                    if (result.getString("status").equals("1")) {
                        lstinternetservicelist = new ArrayList<>();
                        Log.d("maka", "onSuccess: " + result);
                        JSONArray recordsArray = result.getJSONArray("msg");
                        for (int i = 0; i < recordsArray.length(); i++) {
                            JSONObject obj = recordsArray.getJSONObject(i);
                            // Every package gets the same ic_internet icon; only the package name
                            // and display name come from the server.
                            lstinternetservicelist.add(new Info_Internet(obj.getString("packagename"), R.drawable.ic_internet, obj.getString("name")));
                        }
                    }
                    // The adapter is set whether or not the status was "1".
                    recycler.setAdapter(new Adapter_Internet(Activity_InternetSelection.this, lstinternetservicelist));
                } catch (JSONException e) {
                    Toast.makeText(Activity_InternetSelection.this, "Error occurred while processing the data."+ e.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e){
                    Toast.makeText(Activity_InternetSelection.this, "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                }finally {
                    // The finally block dismisses the dialog on every path through onSuccess,
                    // including after either catch.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                progressDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.rltabnotification)
    void gonotification(){
        Intent intent = new Intent(this, Activity_Notification.class);
        startActivity(intent);
        finish();
    }

    /**
     * Sends one plain text with no sent or delivery intents, so the only feedback is the toast
     * when the call throws.
     */
    public void sendSMS(String phoneNo, String msg) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),"Failed sending SMS.",
                    Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.txtnavcontact)
    void gocontact() {
        Intent intent = new Intent(this, Activity_Contact.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavprofile)
    void goprofile() {
        Intent intent = new Intent(this, Activity_Profile.class);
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
    void gotodashboard(){
        Intent intent = new Intent(this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavreferral)
    void gorefer() {
        Intent intent = new Intent(this, Activity_Referral.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabbilling)
    void gobilling() {
        Intent intent = new Intent(this, Activity_Billing.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabsupport)
    void gosupport() {
        // The support screen is opened only after TICKETSETTING is saved as "1", so the flag is in
        // place when that screen reads shared data.
        vianetdata.SaveData(vianetdata.TICKETSETTING,"1");
        Intent intent = new Intent(this, Activity_Support.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.rltabsetting)
    void gosetting(){
        Intent intent=new Intent(this,Activity_Settings.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.txtnavsetting)
    void gonavsetting(){
        Intent intent=new Intent(this,Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    /**
     * An open drawer consumes Back by closing; otherwise Back goes to Activity_ServiceSelection
     * and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(this, Activity_ServiceSelection.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.txtlogout)
    void gologout() {
        // Non-cancelable, so the user must pick Yes or No; tapping outside or pressing Back does
        // not dismiss it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);

        // set title
        alertDialogBuilder.setTitle("Do you want to Exit?");

        // set dialog message
        alertDialogBuilder
                .setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The task is sent to the background before the process is killed, so the
                        // user lands on the previous app instead of a blank screen.
                        Activity_InternetSelection.this.moveTaskToBack(true);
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

    @OnClick(R.id.txtcallsupport)
    void gosmssupport() {

        // On Android 6.0 and later SEND_SMS is a runtime permission; without it the permission is
        // requested and this tap returns without sending, so the user must tap again once it is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int smsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, SEND_SMS);
                return;
            } else {
                // The message body is a fixed prefix followed by the stored customer id.
                String message = "EXAMPLENET SUPPORT " + vianetdata.GetData(vianetdata.CUSTOMER_ID);
                sendSMS(phoneNumber, message);
            }
        } else {
            String message = "EXAMPLENET SUPPORT " + vianetdata.GetData(vianetdata.CUSTOMER_ID);
            sendSMS(phoneNumber, message);
        }

    }

    @OnClick(R.id.txtcalldhaka)
    void gophonesupport() {
        String phonenumber = "01-5550100";
        // ACTION_DIAL opens the dialer with the number filled in and lets the user place the call,
        // so no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phonenumber));
        startActivity(callIntent);
    }

    @OnClick(R.id.txtnavfeedback)
    void gonavfeedback() {
        Intent intent = new Intent(this, Activity_Feedback.class);
        startActivity(intent);
        finish();
    }

    private void initStatusBar() {
        Window window = getWindow();
        // On KitKat the status bar is made translucent and tinted red through
        // SystemBarTintManager, because setStatusBarColor only exists from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }
        // From Lollipop the layout extends under a transparent status bar, so the drawer and
        // toolbar background show through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Decodes a Base64 string to bytes and then to a Bitmap; any exception during decoding returns
     * null, and decodeByteArray itself returns null when the bytes are not an image.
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


}
