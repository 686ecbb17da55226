/*
 * Lists notifications saved on the device and acts as one tab of the app's drawer and bottom-tab
 * navigation. onCreate reads a "##"-joined string stored under SAVED_NOTIFICATION, splits it into
 * list items for Adapter_Notification, and then clears the stored NOTIFICATION_COUNT. onResume
 * draws the unread badge from that count and registers a receiver for "unique_name" broadcasts
 * that redraws it; onPause unregisters it, so those two calls must stay paired. Each navigation
 * handler starts another screen and finishes this one, while the support buttons send an SMS or
 * open the dialer.
 */
package com.app.vianet;

import adapter.Adapter_Notification;

import android.Manifest;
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

import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import alsalor.SharedDataHandler;

import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;

public class Activity_Notification extends AppCompatActivity {

    @BindView(R.id.imgnavdashboard)
    ImageView imagnavdashboard;
    @BindView(R.id.txtnavdashboard)
    CustomTextView txtnavdashboard;
    @BindView(R.id.txtnavprofile)
    CustomTextView txtnavprofile;
    @BindView(R.id.txtnavcontact)
    CustomTextView txtnavcontact;
    @BindView(R.id.txtlogout)
    CustomTextView txtlogout;
    @BindView(R.id.txttabdashboard)
    CustomTextView txttabdashboard;
    @BindView(R.id.txttabnotification)
    CustomTextView txttabnotification;
    @BindView(R.id.txttabsupport)
    CustomTextView txttabsupport;
    @BindView(R.id.rltabdashboard)
    RelativeLayout rltabdashboard;
    @BindView(R.id.rltabnotification)
    RelativeLayout rltabnotification;
    @BindView(R.id.rltabsupport)
    RelativeLayout rltabsupport;
    @BindView(R.id.rltabbilling)
    RelativeLayout rltabbilling;
    @BindView(R.id.imgtabdashboard)
    ImageView imgtabdashboard;
    @BindView(R.id.imgtabnotification)
    ImageView imgtabnotification;
    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigation;
    @BindView(R.id.imgdrawer)
    GifImageView imgdrawer;
    @BindView(R.id.txtnavcusid)
    CustomTextView txtnavcusid;
    @BindView(R.id.txtnavreward)
    CustomTextView txtnavreward;
    @BindView(R.id.txtnavreferral)
    CustomTextView txtnavreferral;
    @BindView(R.id.imgnavdivider)
    ImageView imgnavdivider;
    @BindView(R.id.txtnonot)
    CustomTextView txtnonot;



    /**
     * Items handed to the adapter; filled once in onCreate from the split saved string.
     */
    List<String> list;

    /**
     * received_list keeps the raw joined string exactly as it was read from storage.
     */
    String received_list, fname, profilename;
    SharedDataHandler vianetdata;

    //Current version code
    PackageInfo package_info;
    /**
     * Set from versionName in onCreate; it stays null if the package lookup fails.
     */
    String current_version;

    /**
     * Destination number for the support SMS sent from gosmssupport.
     */
    public static final String phoneNumber = "55500";
    /**
     * Request code passed with the SEND_SMS runtime permission request.
     */
    public static final int SEND_SMS = 101;


    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;

    //To check the notification recieved or not in the activity


    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already reset this count to "", so on a fresh start the badge is hidden
        // unless some other code saves a count in between.
        String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
        if (!savedNotificationCount.equals("")) {
            Log.d("CCC", "onresume: notification " + savedNotificationCount);
            // This branch does not set VISIBLE, so a badge hidden by an earlier empty count stays
            // hidden until the receiver shows it again.
            txtnotcount.setBadgeCount(savedNotificationCount);
        } else {
            Log.d("CCC", "onresume: notification " + savedNotificationCount);
            txtnotcount.setVisibility(View.GONE);
        }
        // Registered on the application context, so onPause must unregister through the same
        // context; each resume adds the receiver again and each pause removes it.
        getApplicationContext().registerReceiver(mMessageReceiver,new IntentFilter("unique_name"));
    }

    /**
     * Ignores the intent's contents and rereads the stored count, so the broadcast only signals
     * that the count changed.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
            if (!savedNotificationCount.equals("")) {
                Log.d("CCC", "onresume if: serviceselection " + savedNotificationCount);
                // Visibility is set explicitly because an earlier empty count may have set it to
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
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered, so
        // it depends on the matching register call in onResume.
        getApplicationContext().unregisterReceiver(mMessageReceiver);
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__notification);

        // Created before any stored value is read; ButterKnife.bind must come before the bound
        // views, such as toolbar, are used.
        vianetdata = new SharedDataHandler(this);
        ButterKnife.bind(this);

        //Status Bar Color
        initStatusBar();
        //Imports Toolbar
        toolbar.setTitle("Notifications");
        setSupportActionBar(toolbar);

        list = new ArrayList<>();

        // Logs the count as it was on arrival, before it is cleared below.
        Log.d("CCC", "onCreate: notification " + vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT));

        //Drawyer and toggle initialised
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        //Toggle addadin drawyer
        drawer.addDrawerListener(toggle);
        //Toggle Onclick working
        toggle.syncState();
        //Change toggle button image
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));


        // Stored values are concatenated unchanged, so an empty stored ID shows as "Customer ID "
        // alone.
        txtnavcusid.setText("Customer ID " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtnavreward.setText("Your Rewards " + vianetdata.GetData(SharedDataHandler.REWARD_POINTS));


        //Change color and background of navigation bar
        txttabnotification.setTextColor(getResources().getColor(R.color.red));
        // Marks this tab as the active one by drawing it in red.
        imgtabnotification.setBackground(getResources().getDrawable(R.drawable.ic_notification_red));


        //Current ersion code initialised
        try {
            // Flag 0 asks for the basic package info only, which is enough to read versionName.
            package_info = getPackageManager().getPackageInfo(getPackageName(), 0);
            current_version = package_info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(Activity_Notification.this, "Error occurred while processing." + "Please try again later." + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Opening this screen counts as reading the notifications, so the unread count goes back
        // to empty.
        vianetdata.SaveData(SharedDataHandler.NOTIFICATION_COUNT, "");
        Log.d("FCMMSG", "onCreate: " + vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT));

        //Recyclerview Layout
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //Recycler view operaterd
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(manager);

        //Received list of notification
        received_list = vianetdata.GetData(SharedDataHandler.SAVED_NOTIFICATION);
        // When the saved string is empty, the list is hidden and the "no notifications" text is
        // shown instead.
        if (received_list.length() > 0) {
            txtnonot.setVisibility(View.GONE);
        } else {
            txtnonot.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
        // For example "A##B##C" becomes ["A","B","C"]; String.split drops trailing empty parts, so
        // "A##B##" gives ["A","B"], while "" gives one empty item that stays hidden with the
        // recycler.
        String[] arrList = received_list.split("##");
        for(int i = 0; i < arrList.length;i++)
        {
            list.add(arrList[i]);
        }

        recycler.setAdapter(new Adapter_Notification(this, 0, list));
    }

    @OnClick(R.id.rltabnotification)
    void gonotification() {
        // Restarts this same screen and finishes the current instance, so the list is rebuilt from
        // storage.
        Intent intent = new Intent(this, Activity_Notification.class);
        startActivity(intent);
        finish();
    }
    /**
     * Passes null sent and delivery intents, so the user gets no confirmation; only an exception
     * thrown during the call produces the failure toast.
     */
    public void sendSMS(String phoneNo , String msg) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);
        } catch (Exception ex) {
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
    void gotodashboard() {
        Intent intent = new Intent(this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavsetting)
    void gonavsetting() {
        Intent intent = new Intent(this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabsupport)
    void gosetting() {
        Intent intent = new Intent(this, Activity_Settings.class);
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
        Intent intent = new Intent(this, Activity_Support.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);

        } else {
            // Back does not return to the previous screen; it always opens the service selection
            // screen and closes this one.
            Intent intent = new Intent(this, Activity_ServiceSelection.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.txtlogout)
    void gologout() {
        // With setCancelable(false), only Yes or No can dismiss the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);

        alertDialogBuilder.setTitle("Do you want to Exit?");
        alertDialogBuilder
                .setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Yes ends the whole app process, not only this activity.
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

    @OnClick(R.id.imgsuppmsg)
    void gosmssupport() {
        // Below Android M the permission is granted at install time, so the else branch sends
        // straight away.
        int smsPermission = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            smsPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.SEND_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                // When permission is missing, this tap only requests it and sends nothing; the
                // user must tap again once it is granted.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.SEND_SMS},
                        SEND_SMS);
            } else {
                // With customer ID 1234, the text sent is "EXAMPLENET SUPPORT 1234".
                String message = "EXAMPLENET SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
                sendSMS(phoneNumber,message);
            }

        } else {
            String message = "EXAMPLENET SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
            sendSMS(phoneNumber,message);
        }

    }

    @OnClick(R.id.imgsuppcall)
    void gophonesupport() {
        String phonenumber = "01-5550100";
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // CALL_PHONE permission is needed.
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


    /**
     * On KitKat the status bar is made translucent and the tint library paints red behind it; on
     * Lollipop and later the layout is drawn under the status bar, which is made transparent.
     */
    private void initStatusBar() {
        Window window = getWindow();
        // Translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }

        // Translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Decodes a Base64 string into a Bitmap and returns null if decoding throws;
     * BitmapFactory.decodeByteArray also returns null when the bytes are not an image.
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
