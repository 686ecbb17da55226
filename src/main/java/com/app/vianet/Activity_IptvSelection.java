/*
 * Shows a customer's IPTV subscriptions as a grid of tiles, inside a screen with a navigation
 * drawer and a bottom tab bar. onCreate binds the views, styles the status bar and toolbar, and
 * sends one server request keyed by the stored customer ID. Its callback turns each returned
 * service into an Info_Iptv, appends an "Add Order" tile and hands the list to Adapter_Iptv. A
 * broadcast receiver, registered in onResume and removed in onPause, refreshes the notification
 * badge from shared storage. The other click handlers open other screens (most of them finishing
 * this one), start SMS or dial support actions, or confirm and end the whole process.
 */
package com.app.vianet;

import adapter.Adapter_Iptv;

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

import info.Info_Iptv;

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

public class Activity_IptvSelection extends AppCompatActivity {
    /**
     * Rebuilt from scratch on each successful response; it holds the service tiles followed by the
     * trailing order tile.
     */
    ArrayList<Info_Iptv> lstiptvservicelist;

    /**
     * Set in onCreate to two or three columns, depending on screen size, and attached to the
     * recycler.
     */
    private GridLayoutManager gridlayout;
    String fname,current_version;
    String profilename;
    PackageInfo package_info;

    /**
     * Shared storage wrapper created first in onCreate. The receiver, onResume and the click
     * handlers all read it, so it must exist before any of them runs.
     */
    SharedDataHandler vianetdata;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigation;

    @BindView(R.id.txtnavcusid)
    CustomTextView txtnavcusid;

    @BindView(R.id.imgdrawer)
    GifImageView imgdrawer;
    @BindView(R.id.imgnavdashboard)
    ImageView imagnavdashboard;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.txttabnotification)
    CustomTextView txttabnotification;
    @BindView(R.id.imgtabnotification)
    ImageView imgtabnotification;

    @BindView(R.id.txttabdashboard)
    CustomTextView txttabdashboard;
    @BindView(R.id.imgtabdashboard)
    ImageView imgtabdashboard;

    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;
    @BindView(R.id.txttabsupport)
    CustomTextView txttabsupport;

    @BindView(R.id.imgnavdivider)
    ImageView imgnavdivider;

    @BindView(R.id.txtnavprofile)
    CustomTextView txtnavprofile;

    @BindView(R.id.txtnavdashboard)
    CustomTextView txtnavdashboard;

    @BindView(R.id.txtnavreward)
    CustomTextView txtnavreward;

    @BindView(R.id.txtnavreferral)
    CustomTextView txtnavreferral;

    @BindView(R.id.txtnavcontact)
    CustomTextView txtnavcontact;

    @BindView(R.id.txtlogout)
    CustomTextView txtlogout;

    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;

    @BindView(R.id.rltabnotification)
    RelativeLayout rltabnotification;

    @BindView(R.id.rltabdashboard)
    RelativeLayout rltabdashboard;

    @BindView(R.id.rltabbilling)
    RelativeLayout rltabbilling;

    @BindView(R.id.rltabsupport)
    RelativeLayout rltabsupport;

    @BindView(R.id.toolbar)
    Toolbar toolbar;




    /**
     * Runs on broadcasts with the action registered in onResume and copies the stored notification
     * count onto the badge. A non-empty value shows the badge with that text, and an empty one
     * hides it. The count is read from storage, not from the intent.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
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


    @Override
    protected void onResume() {
        super.onResume();
        Log.d("FCM", "onReceive: ");

        // Same badge logic as the receiver, run on every return to the screen so the badge matches
        // a count stored while the screen was hidden.
        String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);

        if (!savedNotificationCount.equals("")) {
            txtnotcount.setBadgeCount(savedNotificationCount);
        } else {
            txtnotcount.setVisibility(View.GONE);
        }
        // Registered on the application context for the action "unique_name", so senders must
        // broadcast exactly that action. Each registration here is paired with the unregister in
        // onPause.
        this.getApplicationContext().registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the onResume registration. Unregistering a receiver that is not registered throws
        // IllegalArgumentException, so these two calls must stay paired across the lifecycle.
        this.getApplicationContext().unregisterReceiver(mMessageReceiver);
    }

    @RequiresApi(api= Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up every @BindView id
        // in it.
        setContentView(R.layout.activity__iptv_selection);


        vianetdata = new SharedDataHandler(this);
        ButterKnife.bind(this);
        initStatusBar();

        toolbar.setTitle("IPTV Subscription");
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Set after syncState so the toggle's own drawer indicator does not replace the custom
        // icon.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));


        txtnavcusid.setText("Customer ID " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtnavreward.setText("Your Rewards " + vianetdata.GetData(SharedDataHandler.REWARD_POINTS));

        try {
            // Looks up this app's own package; on failure current_version stays null and only a
            // toast is shown.
            package_info = getPackageManager().getPackageInfo(getPackageName(), 0);
            current_version = package_info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "Error occurred while processing." + "Please try again later." + e.getMessage(), Toast.LENGTH_LONG).show();
        }


        // Starts the service list request; the grid stays empty until its callback sets an
        // adapter.
        getiptvserviceid();

        // two columns on normal-size screens, three otherwise
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            // The mask keeps only the size bits of screenLayout, so small, large, xlarge and
            // undefined sizes all take the three-column branch.
            this.gridlayout = new GridLayoutManager(this, 2);
        } else {
            this.gridlayout = new GridLayoutManager(this, 3);
        }


        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(this.gridlayout);

    }

    /**
     * Posts the stored customer ID to the IPTV service list endpoint while a progress dialog is
     * shown. The dialog is dismissed on both success and failure. A failure leaves the grid with
     * no adapter and shows nothing else.
     */
    private void getiptvserviceid() {

        final ProgressDialog progressDialog = new ProgressDialog(Activity_IptvSelection.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));


        UrlCalls.Instance(Activity_IptvSelection.this, vianetdata).
                getResponse(UrlBag.IPTVSERVICELIST, params, new ServerCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        try {
                            // A fresh list per response, so repeated callbacks never stack tiles.
                            lstiptvservicelist = new ArrayList<>();
                            progressDialog.dismiss();

                            // Only status "1" reads the response array. Any other status still
                            // falls through to the order tile, so the user sees a grid with just
                            // "Add Order".
                            if (result.getString("status").equals("1")) {

                                JSONArray jarray = result.getJSONArray("response");
                                Log.d("ip", "onSuccess: " + jarray);

                                for (int i = 0; i < jarray.length(); i++) {
                                    JSONObject jobj = jarray.getJSONObject(i);
                                    // Only the text before the first hyphen becomes the tile name.
                                    // For example, "IPTV-Basic-HD" splits to ["IPTV","Basic","HD"]
                                    // and yields "IPTV"; a name without a hyphen is kept whole.
                                    String[] servicenameparts = jobj.getString("service_name").split("-");

                                    // Every service tile uses the same ic_iptv drawable.
                                    // Constructor order is MAC address, icon, type, details,
                                    // service id, name.
                                    lstiptvservicelist.add(
                                            new Info_Iptv(
                                                    jobj.getString("mac_address"),
                                                    R.drawable.ic_iptv,
                                                    jobj.getString("type"),
                                                    jobj.getString("service_details"),
                                                    jobj.getString("service_id"),
                                                    servicenameparts[0]));

                                }
                            }

                            // trailing tile for placing a new order
                            lstiptvservicelist.add(
                                    new Info_Iptv(
                                            null,
                                            R.drawable.ic_orderplus,
                                            null,
                                            "Add Order",
                                            null,
                                            null
                                    ));


                            // A new adapter is built on each response rather than updating an
                            // existing one.
                            recycler.setAdapter(
                                    new Adapter_Iptv(
                                            Activity_IptvSelection.this,
                                            lstiptvservicelist
                                    ));


                        } catch (JSONException e) {
                            // A missing key or a non-array response aborts the loop partway, so no
                            // adapter is set and the tiles parsed so far are dropped.
                            Toast.makeText(getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                        } catch (NullPointerException e) {
                            // A null result makes the first getString throw here, and this is
                            // reported as a connection problem.
                            Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                        } finally {
                            // Runs on every path, including both exception branches. Dismissing
                            // again after the earlier call in the try block has no further effect.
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
     * Like most navigation handlers here, this finishes the activity after starting the target, so
     * Back from the target does not return to this screen.
     */
    @OnClick(R.id.rltabnotification)
    void gonotification() {
        Intent intent = new Intent(this, Activity_Notification.class);
        startActivity(intent);
        finish();
    }

    public static final String phoneNumber = "55501";

    public static final int SEND_SMS = 101;

    /**
     * Sends one plain text message with no sent or delivery intents, so success is never
     * confirmed. Any exception, such as a missing permission, only produces a toast.
     */
    public void sendSMS(String phoneNo, String msg) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Failed sending SMS.", Toast.LENGTH_LONG).show();
        }

    }

    @OnClick(2131362355)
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

    /**
     * Tab counterpart of the drawer's dashboard entry, with the same target.
     */
    @OnClick(R.id.rltabdashboard)
    void gotodashboard() {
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
        // Writes "0" under the ticket setting key before opening support; no other handler in this
        // screen writes that key.
        vianetdata.SaveData(SharedDataHandler.TICKETSETTING,"0");
        Intent intent = new Intent(this, Activity_Support.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabsetting)
    void gosetting() {
        Intent intent = new Intent(this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavsetting)
    void gonavsetting() {
        Intent intent = new Intent(this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onBackPressed() {
        // Looks the drawer up again instead of using the bound field; both refer to the same view
        // id.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // With the drawer closed, Back opens the service selection screen and closes this one,
            // instead of the default back-stack behaviour.
            Intent intent = new Intent(this, Activity_ServiceSelection.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.txtlogout)
    void gologout() {

        // Shown as a non-cancelable Holo dialog, so it can only be left through Yes or No.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Activity_IptvSelection.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        alertDialogBuilder.setTitle("Do you want to Exit?");
        alertDialogBuilder.setMessage("Click yes to exit!").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Yes sends the task to the background, then kills this process and exits the VM,
                // so the app ends at once rather than through finish().
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    @OnClick(R.id.imgsuppmsg)
    void gosmssupport() {
        // From Android 6.0, SEND_SMS is a runtime permission. Without it, this tap only requests
        // the permission under request code SEND_SMS and sends nothing; the message goes out on a
        // later tap once the permission is granted. Earlier versions grant it at install, so the
        // message is sent directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int smsPermission = ContextCompat.checkSelfPermission(Activity_IptvSelection.this, Manifest.permission.SEND_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(Activity_IptvSelection.this, new String[]{Manifest.permission.SEND_SMS}, SEND_SMS);
            } else {
                // The message body is a fixed prefix followed by the stored customer ID.
                String message = "ACME SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
                sendSMS(phoneNumber, message);
            }
        } else {
            String message = "ACME SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
            sendSMS(phoneNumber, message);
        }

    }

    @OnClick(R.id.imgsuppcall)
    void gophonesupport() {
        String phonenumber = "01-5550100";
        // ACTION_DIAL only fills in the dialer and needs no call permission. This activity is not
        // finished, so the user comes back here afterwards.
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
     * Styles the status bar by API level. KitKat up to, but not including, Lollipop gets a
     * translucent bar tinted with the red color resource through SystemBarTintManager. Lollipop
     * and later lay content out behind a transparent bar. Older versions are left unchanged.
     */
    private void initStatusBar() {
        Window w = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Decodes a Base64 string into a bitmap. Returns null when the string is not valid Base64,
     * since the exception is swallowed, or when the decoded bytes are not an image format
     * BitmapFactory can read.
     */
    public Bitmap StringToBitMap(String encodedString) {
        Bitmap bitmap = null;
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
        }
        return bitmap;
    }

}
