/*
 * Feedback screen. onCreate inflates and binds the views, styles the status bar, wires the toolbar
 * to the drawer and fills the drawer header from stored data. A tap on submit runs validate and
 * then passes a subject and body to an e-mail app; the app itself sends nothing. Between onResume
 * and onPause a receiver keeps the notification badge in step with the stored count. The remaining
 * handlers text or dial support, ask before exiting, or move to another screen.
 */
package com.app.vianet;

import android.Manifest;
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
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import pl.droidsonroids.gif.GifImageView;

import alsalor.SharedDataHandler;

import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;

/**
 * Feedback screen, reached from the drawer. The typed feedback goes out, with the customer ID,
 * through the user's e-mail app. Every navigation handler starts the next screen and then calls
 * finish().
 */
public class Activity_Feedback extends AppCompatActivity {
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
    @BindView(R.id.txtnavcusid)
    CustomTextView txtnavcusid;
    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;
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
    @BindView(R.id.txttabnotification)
    CustomTextView txttabnotification;
    @BindView(R.id.txtnavfeedback)
    CustomTextView txtnavfeedback;
    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;
    @BindView(R.id.imgtabnotification)
    ImageView imgtabnotification;
    @BindView(R.id.imgnavfeedback)
    ImageView imgnavfeedback;
    @BindView(R.id.txtsubmitfeedback)
    CustomTextView txtsubmitfeedback;
    @BindView(R.id.edtfeedback)
    EditText edtfeedback;
    @BindView(R.id.imgdrawer)
    GifImageView imgdrawer;
    /**
     * Request code passed to requestPermissions for the SMS permission.
     */
    public static final int SEND_SMS = 101;
    /**
     * Destination number for the support SMS sent from gosmssupport.
     */
    public static final String phoneNumber = "55500";
    /**
     * Created in onCreate and read later by onResume, the receiver, the submit handler and the
     * support SMS.
     */
    SharedDataHandler vianetdata;

    /**
     * Refreshes the notification badge when a broadcast with action "unique_name" arrives. The
     * count is read again from stored data, not from the intent.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The result is compared with "" using equals, so an absent count has to come back as
            // an empty string; a null would throw NullPointerException.
            String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
            if (!savedNotificationCount.equals("")) {
                Log.d("CCC", "onresume if: serviceselection " + savedNotificationCount);
                // Set to visible because an earlier empty count may have hidden the badge.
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
        // Read again on every resume, since any broadcast sent while the screen was paused was
        // missed.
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
        // Must pair with the registration in onResume on the same application context;
        // unregistering a receiver that is not registered throws.
        getApplicationContext().unregisterReceiver(mMessageReceiver);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__feedback);
        vianetdata = new SharedDataHandler(Activity_Feedback.this);
        // Must follow setContentView so ButterKnife can find the views, and must come before any
        // bound field is used.
        ButterKnife.bind(this);
        initStatusBar();
        toolbar.setTitle("Feedback");
        setSupportActionBar(toolbar);
        // The toggle makes the toolbar button open and close the drawer and keeps the indicator in
        // step with it.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Set after syncState so this icon replaces the drawer indicator that the toggle set.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));
        // Marks Feedback as the selected entry in the drawer.
        txtnavfeedback.setTextColor(getResources().getColor(R.color.red));
        // Header values are read once and stay as they are until the screen is created again.
        txtnavcusid.setText("Customer ID " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtnavreward.setText("Your Rewards " + vianetdata.GetData(SharedDataHandler.REWARD_POINTS));
    }

    /**
     * Sends the typed feedback with the customer ID through an e-mail app. Empty feedback is
     * refused on the field.
     */
    @OnClick(R.id.txtsubmitfeedback)
    void gofeedbackemail() {
        // On failure validate has already set an error on the field, so no e-mail screen opens.
        if (!validate()) {
            return;
        }
        String customerid = vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
        // ACTION_SENDTO with a mailto: URI restricts the choice to apps that handle e-mail. The
        // address comes from a string resource.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from Customer ID " + customerid);
        // The body is the typed text, then a blank line, then the ID. For example, "Slow at night"
        // with ID 12345 gives "Slow at night\n\nCustomer ID: 12345".
        emailIntent.putExtra(Intent.EXTRA_TEXT, edtfeedback.getText().toString() + "\n\nCustomer ID: " + customerid);
        startActivity(emailIntent);
    }

    /**
     * A tap on the feedback field brings up the keyboard for it.
     */
    @OnClick(R.id.edtfeedback)
    void goprompt() {
        edtfeedback.requestFocus();
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may leave it
        // hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtfeedback, InputMethodManager.SHOW_IMPLICIT);
    }

    public boolean validate() {
        boolean valid = true;
        String feedback = edtfeedback.getText().toString();
        // Only an empty string fails. Text made only of spaces passes, because nothing is trimmed.
        if (feedback.isEmpty()) {
            edtfeedback.setError("Feedback missing!");
            valid = false;
        } else {
            // Clears any error left on the field by an earlier failed attempt.
            edtfeedback.setError(null);
        }
        return valid;
    }

    @OnClick(R.id.rltabnotification)
    void gonotification() {
        Intent intent = new Intent(Activity_Feedback.this, Activity_Notification.class);
        startActivity(intent);
        finish();
    }

    //Automatic sms sending function
    public void sendSMS(String phoneNo, String msg) {
        try {
            // Sends a single message with no sent or delivery callbacks. Any exception, including
            // a missing permission, becomes a toast.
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
        Intent intent = new Intent(Activity_Feedback.this, Activity_Contact.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavprofile)
    void goprofile() {
        Intent intent = new Intent(Activity_Feedback.this, Activity_Profile.class);
        startActivity(intent);
        finish();
    }

    /**
     * rltabsetting and txtnavsetting have no fields, but ButterKnife needs both IDs in the layout,
     * because a required click binding throws during bind when its view is missing.
     */
    @OnClick(R.id.rltabsetting)
    void gosetting() {
        Intent intent = new Intent(Activity_Feedback.this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavsetting)
    void gonavsetting() {
        Intent intent = new Intent(Activity_Feedback.this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavdashboard)
    void godashboard() {
        Intent intent = new Intent(Activity_Feedback.this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    /**
     * The bottom tab and the drawer entry both go to service selection.
     */
    @OnClick(R.id.rltabdashboard)
    void gotodashboard() {
        Intent intent = new Intent(Activity_Feedback.this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavreferral)
    void goreferral() {
        Intent intent = new Intent(Activity_Feedback.this, Activity_Referral.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabbilling)
    void gobilling() {
        Intent intent = new Intent(Activity_Feedback.this, Activity_Billing.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabsupport)
    void gosupport() {
        Intent intent = new Intent(Activity_Feedback.this, Activity_Support.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavfeedback)
    void gonavfeedback() {
        // Starts a fresh instance of this same screen and finishes the current one.
        Intent intent = new Intent(Activity_Feedback.this, Activity_Feedback.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Looks the drawer up by ID again; it is the same view as the bound field.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first. Otherwise it goes to the service selection screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent serviceselection = new Intent(Activity_Feedback.this, Activity_ServiceSelection.class);
            startActivity(serviceselection);
            finish();
        }
    }

    @OnClick(R.id.txtlogout)
    void gologout() {
        // With setCancelable(false), back or a tap outside does not close the dialog; only Yes or
        // No does.
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(Activity_Feedback.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        alertDialogBuilder.setTitle("Do you want to Exit?");
        alertDialogBuilder.setMessage("Click yes to exit!").setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Yes sends the task to the background and kills the process.
                                // System.exit runs only if the process is still alive after that.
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
            int smsPermission = ContextCompat.checkSelfPermission(Activity_Feedback.this, Manifest.permission.SEND_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                // SEND_SMS is the request code returned with the permission result.
                ActivityCompat.requestPermissions(Activity_Feedback.this, new String[]{Manifest.permission.SEND_SMS}, SEND_SMS);
            } else {
                // The message is "VIANET SUPPORT " plus the customer ID, so ID 12345 sends "VIANET
                // SUPPORT 12345".
                String message = "VIANET SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
                sendSMS(phoneNumber, message);
            }
        } else {
            // Below API 23 the permission is granted at install time, so the message is sent at
            // once, and sendSMS reports any failure as a toast.
            String message = "VIANET SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
            sendSMS(phoneNumber, message);
        }
    }

    @OnClick(R.id.imgsuppcall)
    void gophonesupport() {
        // ACTION_DIAL only fills in the dialer and places no call, so no call permission is
        // needed.
        String phonenumber = "01-5550100";
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phonenumber));
        startActivity(callIntent);
    }

    /**
     * Runs from onCreate after binding and before toolbar setup. It touches only window flags and
     * colours.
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
            // LAYOUT_FULLSCREEN draws the content under the status bar, and LAYOUT_STABLE keeps
            // the insets fixed when the system bars change.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
