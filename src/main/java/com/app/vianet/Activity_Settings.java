/*
 * Shows the settings screen inside a drawer and bottom-tab layout, with ButterKnife binding every
 * view and click handler during onCreate. Most click handlers start another screen and then finish
 * this one, so back navigation is done by explicitly launching the service-selection screen rather
 * than by the back stack. The notification badge reads a count string from SharedDataHandler both
 * when the screen resumes and whenever a broadcast with action "unique_name" arrives, which is
 * only possible between onResume and onPause. Support actions send an SMS or open the dialer, and
 * the logout entry ends the whole process after a confirmation dialog.
 */
package com.app.vianet;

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
import android.support.v7.app.AppCompatActivity;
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

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import alsalor.SharedDataHandler;

import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;

import utils.Utils;

public class Activity_Settings extends AppCompatActivity {
    /**
     * ButterKnife fills these fields in ButterKnife.bind(this), so they are null before that call
     * in onCreate and are set back to null when the binding's unbind runs.
     */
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
    @BindView(R.id.txttabsupport)
    CustomTextView txttabsupport;
    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;
    @BindView(R.id.txtnavcusid)
    CustomTextView txtnavcusid;
    @BindView(R.id.txtnavreward)
    CustomTextView txtnavreward;
    @BindView(R.id.txtnavreferral)
    CustomTextView txtnavreferral;
    @BindView(R.id.imgnavdivider)
    ImageView imgnavdivider;
    @BindView(R.id.imgtabsetting)
    ImageView imgtabsetting;
    @BindView(R.id.txtlogout)
    CustomTextView txtlogout;
    @BindView(R.id.txttabsetting)
    CustomTextView txttabsetting;
    @BindView(R.id.rltabnotification)
    RelativeLayout rltabnotification;
    @BindView(R.id.txttabnotification)
    CustomTextView txttabnotification;
    @BindView(R.id.imgtabnotification)
    ImageView imgtabnotification;
    @BindView(R.id.imgnavsetting)
    ImageView imgnavsetting;
    @BindView(R.id.txtnavsetting)
    CustomTextView txtnavsetting;
    @BindView(R.id.imgdrawer)
    GifImageView imgdrawer;
    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;
    /**
     * Request code sent with the SMS permission request in gosmssupport.
     */
    public static final int SEND_SMS = 101;
    /**
     * Destination of the support SMS built in gosmssupport.
     */
    public static final String phoneNumber = "55500";
    String fname, profilename;
    private LoginManager manager;
    /**
     * Shared key-value store created in onCreate; the badge receiver, onResume, the drawer header
     * and the SMS and clear-cache handlers all read or clear it, so it must exist before any of
     * them runs.
     */
    SharedDataHandler vianetdata;
    PackageInfo package_info;
    /**
     * Holds the installed versionName once onCreate has run; stays null if the package lookup
     * fails.
     */
    String current_version;
    private static final String EMAIL = "email";
    private CallbackManager callbackManager;
    List<String> lstservicelist;

    /**
     * Refreshes the badge whenever a broadcast matching the filter registered in onResume arrives:
     * an empty stored count hides the badge, and any other string is made visible and shown as it
     * is.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // equals is called on the result directly, so this assumes GetData returns a non-null
            // string; an empty string means no notifications.
            String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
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
     * Syncs the badge with the stored count before registering the receiver, so a count saved
     * while the screen was paused is shown at once; from then on the receiver keeps it current
     * until onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("FCM", "onReceive: ");
        String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
        if (!savedNotificationCount.equals("")) {
            txtnotcount.setBadgeCount(savedNotificationCount);
        } else {
            txtnotcount.setVisibility(View.GONE);
        }
        // Registered on the application context, so onPause must unregister on that same context;
        // each resume registers once and each pause unregisters once, keeping the pair balanced.
        getApplicationContext().registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on onResume having run before every onPause, which the activity lifecycle
        // provides.
        getApplicationContext().unregisterReceiver(mMessageReceiver);
    }

    /**
     * Order matters: the layout must be inflated before ButterKnife.bind, and bind must run before
     * any bound field such as toolbar or txtnavcusid is touched; vianetdata is created first so
     * the header reads below work.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__settings);
        vianetdata = new SharedDataHandler(Activity_Settings.this);
        ButterKnife.bind(this);
        initStatusBar();
        toolbar.setTitle("Settings");
        setSupportActionBar(toolbar);
        // The toggle links the drawer to the toolbar's navigation button; syncState matches the
        // indicator to the drawer's current open state, and the icon is then replaced with
        // ic_drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));
        // Header text is plain concatenation, e.g. a stored id of 12345 gives "Customer ID 12345".
        txtnavcusid.setText("Customer ID " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtnavreward.setText("Your Rewards " + vianetdata.GetData(SharedDataHandler.REWARD_POINTS));
        // Paints the settings entries red in both the bottom tab and the drawer to mark this as
        // the current screen.
        imgtabsetting.setBackground(getResources().getDrawable(R.drawable.ic_setting_red));
        txttabsetting.setTextColor(getResources().getColor(R.color.red));
        imgnavsetting.setBackground(getResources().getDrawable(R.drawable.ic_setting_red));
        txtnavsetting.setTextColor(getResources().getColor(R.color.red));
        // Looks up this app's own package; on NameNotFoundException the user sees a toast and
        // current_version stays null.
        try {
            package_info = getPackageManager().getPackageInfo(getPackageName(), 0);
            current_version = package_info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "Error occurred while processing." + "Please try again later." + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each navigation handler like this one starts the target screen and then calls finish, so
     * this screen leaves the back stack and returning to it needs a new launch.
     */
    @OnClick(R.id.rltabnotification)
    void gonotification() {
        Intent intent = new Intent(Activity_Settings.this, Activity_Notification.class);
        startActivity(intent);
        finish();
    }

    //Automatic sms sending function
    public void sendSMS(String phoneNo, String msg) {
        // Sends one text message with no sent or delivery intents, so success is never reported
        // back; any exception, such as SecurityException when SEND_SMS is not granted, only shows
        // a toast.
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
        Intent intent = new Intent(Activity_Settings.this, Activity_Contact.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavprofile)
    void goprofile() {
        Intent interprofile = new Intent(Activity_Settings.this, Activity_Profile.class);
        startActivity(interprofile);
        finish();
    }

    /**
     * Relaunches this same screen and finishes the current instance, so onCreate runs again on a
     * fresh activity.
     */
    @OnClick(R.id.rltabsetting)
    void gosetting() {
        Intent intent = new Intent(Activity_Settings.this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    /**
     * Wipes the shared store through ClearAllData, then opens the promotion screen and finishes
     * this one so settings is not left on the stack showing the old data.
     */
    @OnClick(R.id.btnclearcache)
    void goregistration() {
        vianetdata.ClearAllData();
        Intent intent = new Intent(Activity_Settings.this, Activity_Promotion.class);
        startActivity(intent);
        finish();
    }

    /**
     * The drawer entry here and the bottom tab below both lead to the service-selection screen.
     */
    @OnClick(R.id.txtnavdashboard)
    void godashboard() {
        Intent intent = new Intent(Activity_Settings.this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabdashboard)
    void gotodashboard() {
        Intent intent = new Intent(Activity_Settings.this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavreferral)
    void gorefer() {
        Intent refer = new Intent(Activity_Settings.this, Activity_Referral.class);
        startActivity(refer);
        finish();
    }

    @OnClick(R.id.rltabbilling)
    void gobilling() {
        Intent intent = new Intent(Activity_Settings.this, Activity_Billing.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabsupport)
    void gosupport() {
        Intent intent = new Intent(Activity_Settings.this, Activity_Support.class);
        startActivity(intent);
        finish();
    }

    /**
     * A back press first closes an open drawer; otherwise it opens the service-selection screen
     * and finishes, since the screens reached through these handlers finish themselves and the
     * back stack cannot be relied on.
     */
    @Override
    public void onBackPressed() {
        // This local variable shadows the bound drawer field.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent serviceselection = new Intent(Activity_Settings.this, Activity_ServiceSelection.class);
            startActivity(serviceselection);
            finish();
        }
    }

    /**
     * setCancelable(false) stops back presses and outside taps from dismissing the dialog, so only
     * Yes or No closes it.
     */
    @OnClick(R.id.txtlogout)
    void gologout() {
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(Activity_Settings.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        alertDialogBuilder.setTitle("Do you want to Exit?");
        alertDialogBuilder.setMessage("Click yes to exit!").setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Yes sends the task to the background and then kills this
                                // process; nothing in the shared store is cleared here, so stored
                                // data survives the exit.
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

    /**
     * On API 23 and later the runtime permission is checked first; if it is missing only the
     * request is made and no SMS goes out on this tap, so the user must tap again after granting.
     * Below API 23 the install-time permission is assumed and the message is sent at once.
     */
    @OnClick(R.id.imgsuppmsg)
    void gosmssupport() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int smsPermission = ContextCompat.checkSelfPermission(Activity_Settings.this, Manifest.permission.SEND_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(Activity_Settings.this, new String[]{Manifest.permission.SEND_SMS}, SEND_SMS);
            } else {
                // Message is the fixed prefix plus the stored customer id, e.g. id 12345 gives
                // "VIANET SUPPORT 12345".
                String message = "VIANET SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
                sendSMS(phoneNumber, message);
            }
        } else {
            String message = "VIANET SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
            sendSMS(phoneNumber, message);
        }
    }

    /**
     * ACTION_DIAL only fills the dialer with the number and needs no call permission; the user
     * still places the call. This handler does not finish, so back returns here.
     */
    @OnClick(R.id.imgsuppcall)
    void gophonesupport() {
        String phonenumber = "01-5550100";
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phonenumber));
        startActivity(callIntent);
    }

    @OnClick(R.id.txtnavfeedback)
    void gonavfeedback() {
        Intent intent = new Intent(Activity_Settings.this, Activity_Feedback.class);
        startActivity(intent);
        finish();

    }

    /**
     * On API 19 and 20 the status bar is made translucent and a red tint is drawn behind it with
     * SystemBarTintManager; API 21 and later lay the content out behind a transparent status bar
     * instead; below API 19 nothing changes.
     */
    private void initStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Decodes Base64 text into bytes and then into a Bitmap; returns null when anything throws,
     * for example IllegalArgumentException from malformed Base64. BitmapFactory itself returns
     * null rather than throwing when the bytes are not an image.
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
