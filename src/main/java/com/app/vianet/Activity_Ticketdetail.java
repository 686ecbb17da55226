/*
 * Shows one support ticket's details and message thread, lets the user post a reply to an active
 * ticket, and offers drawer and tab navigation plus SMS and dialer shortcuts to support. onCreate
 * binds the views, styles the bars and calls getTicketDetail. That method reads the customer id,
 * ticket id and a ticket-setting flag from SharedDataHandler, then picks one of two server
 * endpoints whose JSON differs in shape. Both paths fill the header views and rebuild the
 * RecyclerView with an Adapter_Test over Info_Support rows. Sending a reply posts to a third
 * endpoint and, on success, calls getTicketDetail again. A receiver registered in onResume and
 * removed in onPause keeps the notification badge in step with the stored count.
 */
package com.app.vianet;

import adapter.Adapter_Test;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import info.Info_Support;

import interfaces.ServerCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nuke.NukeSSLCerts;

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

public class Activity_Ticketdetail extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions in gosmssupport when the SMS permission is not yet
     * held; a permission result can be matched against this value.
     */
    public static final int SEND_SMS = 101;

    String fname,profilename;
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
    @BindView(R.id.txtnavcontact)
    CustomTextView txtnavcontact;
    @BindView(R.id.txtnavreferral)
    CustomTextView txtnavreferral;
    @BindView(R.id.txtnavreward)
    CustomTextView txtnavreward;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nav_view)
    NavigationView navigation;
    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;
    @BindView(R.id.txtticketid)
    CustomTextView txtticketid;
    @BindView(R.id.txttickettype)
    CustomTextView txttickettype;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.edtchat)
    EditText edtchat;
    @BindView(R.id.btnsendchat)
    CustomTextView btnsendchat;
    @BindView(R.id.txtticketstatus)
    CustomTextView txtticketstatus;
    @BindView(R.id.lnrchat)
    LinearLayout lnrchat;
    @BindView(R.id.txttabbilling)
    CustomTextView txttabbilling;
    @BindView(R.id.txttabsupport)
    CustomTextView txttabsupport;
    @BindView(R.id.txtlogout)
    CustomTextView txtlogout;
    @BindView(R.id.rltabdashboard)
    RelativeLayout rltabdashboard;
    @BindView(R.id.imgtabbilling)
    ImageView imgtabbilling;
    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;
    @BindView(R.id.rltabsupport)
    RelativeLayout rltabsupport;

    /**
     * Replaced on every successful load in getTicketDetail, so it always holds the adapter for the
     * most recently fetched message list.
     */
    Adapter_Test adapter;
    Info_Support info_support;

    /**
     * Shared store for the customer id, ticket id, service ids, ticket setting and notification
     * count; it must be created in onCreate before onResume or any click handler reads from it.
     */
    SharedDataHandler vianetdata;


    /* the broadcast receiver updates the notification count
     automatically when a notification comes in */

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("FCM", "onReceive: ");

        // An empty stored count hides the badge; any other string is shown as is, so a stored "3"
        // makes the badge read 3.
        String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
        if(!savedNotificationCount.equals("")) {
            txtnotcount.setVisibility(View.VISIBLE);
            txtnotcount.setBadgeCount(savedNotificationCount);
        }else{
            txtnotcount.setVisibility(View.GONE);
        }
        // Registered on the application context under the action "unique_name", so only broadcasts
        // sent with that exact action refresh the badge; it must stay paired with the unregister
        // call in onPause.
        getApplicationContext().registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on onResume having run first, as the activity lifecycle guarantees.
        getApplicationContext().unregisterReceiver(mMessageReceiver);
    }

    /**
     * Does not read a count from the intent; it re-reads the stored count, so the sender must save
     * the new value before broadcasting or the badge shows the old one.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
            if(!savedNotificationCount.equals("")) {
                Log.d("CCC", "onresume if: serviceselection "+ savedNotificationCount);

                txtnotcount.setVisibility(View.VISIBLE);
                txtnotcount.setBadgeCount(savedNotificationCount);
            }else{
                Log.d("CCC", "onresume else : serviceselection "+ savedNotificationCount);

                txtnotcount.setVisibility(View.GONE);
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up every
        // annotated view id in it.
        setContentView(R.layout.activity__ticketdetail);

        // Created before anything else reads stored data, including onResume, which runs after
        // onCreate.
        vianetdata=new SharedDataHandler(this);
        ButterKnife.bind(this);

        if (Utils.GLOBAL_APK) {
            NukeSSLCerts nukeSSLCerts = new NukeSSLCerts();
            nukeSSLCerts.nuke();
        }

        initStatusBar();

        toolbar.setTitle("Ticket Detail");
        setSupportActionBar(toolbar);
        // The toggle ties the drawer to the toolbar's navigation button; syncState puts the icon
        // in the right open or closed state before the custom drawer icon is set below.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));
        txtnavcusid.setText("Customer ID "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));

        txtnavreward.setText("Your Rewards "+vianetdata.GetData(SharedDataHandler.REWARD_POINTS));

        // Called last, once the views are bound, because the server callbacks write straight into
        // the header and list views.
        getTicketDetail();

    }

    /**
     * Sends without sent or delivery intents, so success is never reported back; any exception
     * thrown while sending, such as a missing permission, only shows a toast.
     */
    public void sendSMS(String phoneNo, String msg) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Failed sending SMS.", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Each navigation handler starts its target and finishes this activity, so the ticket screen
     * does not stay on the back stack.
     */
    @OnClick(R.id.txtnavprofile)
    void goprofile(){
        Intent intent = new Intent(this, Activity_Profile.class);
        startActivity(intent);
        this.finish();
    }

    @OnClick(R.id.txtnavreferral)
    void gorefer(){
        Intent intent = new Intent(this, Activity_Referral.class);
        startActivity(intent);
        this.finish();
    }

    @OnClick(R.id.txtnavcontact)
    void gocontact(){
        Intent intent = new Intent(this, Activity_Contact.class);
        startActivity(intent);
        this.finish();
    }

    @OnClick(R.id.txtnavdashboard)
    void godashboard(){
        Intent intent = new Intent(this, Activity_ServiceSelection.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * The bottom dashboard tab and the drawer dashboard entry both open Activity_ServiceSelection.
     */
    @OnClick(R.id.rltabdashboard)
    void gotodashboard(){
        Intent intent = new Intent(this, Activity_ServiceSelection.class);
        startActivity(intent);
        this.finish();
    }

    @OnClick(R.id.rltabsupport)
    void gosupport(){
        Intent intent = new Intent(this, Activity_Support.class);
        startActivity(intent);
        this.finish();
    }

    @OnClick(R.id.rltabsetting)
    void gosetting(){
        Intent intent = new Intent(this, Activity_Settings.class);
        startActivity(intent);
        this.finish();
    }
    @OnClick(R.id.txtnavsetting)
    void gonavsetting(){
        Intent intent = new Intent(this, Activity_Settings.class);
        startActivity(intent);
        this.finish();
    }
    @OnClick(R.id.rltabnotification)
    void gonotification(){
        Intent intent = new Intent(this, Activity_Notification.class);
        startActivity(intent);
        this.finish();
    }
    @OnClick(R.id.btnsendchat)
    void gosendchat(){
        // The dialog is dismissed in each callback path, including a failed request, so it cannot
        // stay on screen after the server answers.
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Ticketdetail.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("ticket_id",vianetdata.GetData(SharedDataHandler.TICKETID));
        // The reply text is sent exactly as typed; the ticket is identified by the stored ticket
        // id, not by the id shown in the header.
        params.put("description", edtchat.getText().toString());

        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.UPDATE_TICKETS, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    // On status "1" the thread is reloaded from the server so the new message
                    // shows, and the input is cleared only then, so a failed send keeps the typed
                    // text for another try.
                    if (result.getString("status").equals("1")) {
                        getTicketDetail();
                        edtchat.setText("");
                    } else {
                        Toast.makeText(getApplicationContext(), "Not Sent! Please Try Again", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) {
                    Toast.makeText(getApplicationContext(),"Couldn't connect to server right now.",Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                progressDialog.dismiss();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Looks the drawer up again by the same id as the bound field; an open drawer is closed
        // first, otherwise back goes to Activity_Support.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent intent=new Intent(this, Activity_Support.class);
            startActivity(intent);
            this.finish();
        }
    }

    @OnClick(R.id.txtlogout)
    void gologout(){

        // Choosing Yes moves the task to the background and then ends the process; No only
        // dismisses the dialog. setCancelable(false) means one of the two buttons must be chosen.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        alertDialogBuilder.setTitle("Do you want to Exit?");
        alertDialogBuilder.setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Destination used by gosmssupport for the support SMS.
     */
    public static final String phoneNumber = "55501";

    @OnClick(R.id.rltabbilling)
    void gobilling() {
        Intent intent = new Intent(this, Activity_Billing.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * Chooses the endpoint by the stored ticket setting: "1" asks GETTICKETDETAILS for a single
     * ticket using the internet service id and the ticket id, any other value asks IPTVTICKETS for
     * every ticket of the IPTV service and filters them here.
     */
    public void getTicketDetail() {
        if(vianetdata.GetData(SharedDataHandler.TICKETSETTING).equals("1"))
        {
            final ProgressDialog progressDialog = new ProgressDialog(Activity_Ticketdetail.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            Map<String, String> params = new HashMap<>();
            params.put("service_id", vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET));
            params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
            params.put("ticket_id", vianetdata.GetData(SharedDataHandler.TICKETID));

            UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.GETTICKETDETAILS, params, new ServerCallback() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onSuccess(JSONObject result) {
                    try {
                        // Any status other than "1" leaves the screen unchanged; the finally block
                        // still dismisses the dialog.
                        if (result.getString("status").equals("1")) {
                            progressDialog.dismiss();
                            ArrayList<Info_Support> list = new ArrayList<>();
                            JSONObject jobj = result.getJSONObject("msg");
                            txttickettype.setText(jobj.getString("support_type"));
                            txtticketid.setText("#" + jobj.getString("ticket_id"));

                            // The match is case-sensitive, so only "Active" opens the reply row.
                            // For example, "Active" shows ACTIVE in red with the reply row
                            // visible, while "Closed" shows CLOSED in blue and hides it.
                            if (jobj.getString("task_status").equals("Active")) {
                                txtticketstatus.setText(jobj.getString("task_status").toUpperCase());
                                txtticketstatus.setBackground(getResources().getDrawable(R.drawable.brd_round_red_billing));
                                txtticketstatus.setTextColor(getResources().getColor(R.color.red));
                                lnrchat.setVisibility(View.VISIBLE);

                            } else {
                                txtticketstatus.setText(jobj.getString("task_status").toUpperCase());
                                txtticketstatus.setBackground(getResources().getDrawable(R.drawable.brd_round_blue_billing));
                                txtticketstatus.setTextColor(getResources().getColor(R.color.blue));
                                lnrchat.setVisibility(View.GONE);

                            }
                            // In this response each detail entry is a flat object holding
                            // support_staff, date and updates, unlike the IPTV path, where they
                            // sit inside a nested "msg" object.
                            JSONArray arrDetail = jobj.getJSONArray("detail");
                            for (int j = 0; j < arrDetail.length(); j++) {
                                Info_Support infoTicket = new Info_Support();
                                JSONObject obj = arrDetail.getJSONObject(j);
                                infoTicket.strsupport_staff = obj.getString("support_staff");
                                infoTicket.strmsg_date = obj.getString("date");
                                infoTicket.strupdates = obj.getString("updates");
                                list.add(infoTicket);
                            }


                            // A new layout manager and adapter are made on each load, so a reload
                            // after sending a reply replaces the whole list rather than appending
                            // to it.
                            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                            manager.setOrientation(LinearLayoutManager.VERTICAL);

                            listview.setHasFixedSize(true);
                            listview.setLayoutManager(manager);

                            adapter = new Adapter_Test(Activity_Ticketdetail.this, list);
                            listview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "This ticket has no messages", Toast.LENGTH_SHORT).show();
                        Log.d("BBBBBBBBBBBBBBBBB", "onSuccess: " + e.getMessage());
                    } finally {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(VolleyError error) {
                    Log.d("BBBBBBBBBBBBBBBBB", "onSuccess: " + error.getMessage());

                    progressDialog.dismiss();
                }
            });
        }
        else
        {
            final ProgressDialog progressDialog = new ProgressDialog(Activity_Ticketdetail.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            Map<String, String> params = new HashMap<>();
            // No ticket id is sent here; the response carries every ticket for the IPTV service,
            // and the wanted one is picked out in the loop below.
            params.put("service_id", vianetdata.GetData(SharedDataHandler.SERVICE_ID_IPTV));
            params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));

            UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.IPTVTICKETS, params, new ServerCallback() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onSuccess(JSONObject result) {
                    try {
                        if (result.getString("status").equals("1")) {
                            progressDialog.dismiss();

                            ArrayList<Info_Support> list = new ArrayList<>();
                            JSONArray arrData = result.getJSONArray("data");

                            for(int i=0;i<arrData.length();i++)
                            {
                                JSONObject objData=arrData.getJSONObject(i);
                                String ticket_id=objData.getString("ticket_id");

                                // Only the entry whose ticket_id equals the stored id fills the
                                // header and list. If none matches, the header keeps its layout
                                // text and the list is set to empty.
                                if(vianetdata.GetData(SharedDataHandler.TICKETID).equals(ticket_id))
                                {
                                    txttickettype.setText(objData.getString("support_type"));
                                    txtticketid.setText("#" + objData.getString("ticket_id"));

                                    // The IPTV response names this field ticket_status rather than
                                    // task_status, but the colour and reply-row rules are the same
                                    // as in the other path.
                                    if (objData.getString("ticket_status").equals("Active")) {
                                        txtticketstatus.setText(objData.getString("ticket_status").toUpperCase());
                                        txtticketstatus.setBackground(getResources().getDrawable(R.drawable.brd_round_red_billing));
                                        txtticketstatus.setTextColor(getResources().getColor(R.color.red));
                                        lnrchat.setVisibility(View.VISIBLE);

                                    } else {
                                        txtticketstatus.setText(objData.getString("ticket_status").toUpperCase());
                                        txtticketstatus.setBackground(getResources().getDrawable(R.drawable.brd_round_blue_billing));
                                        txtticketstatus.setTextColor(getResources().getColor(R.color.blue));
                                        lnrchat.setVisibility(View.GONE);

                                    }
                                    JSONArray arrDetail = objData.getJSONArray("detail");

                                    for (int j = 0; j < arrDetail.length(); j++) {
                                        Info_Support infoTicket = new Info_Support();

                                        // Each detail entry wraps its fields in a nested "msg"
                                        // object; a missing "msg" throws JSONException and leads
                                        // to the "no messages" toast.
                                        JSONObject msgObj = arrDetail.getJSONObject(j).getJSONObject("msg");

                                        infoTicket.strsupport_staff = msgObj.getString("support_staff");
                                        infoTicket.strmsg_date = msgObj.getString("date");
                                        infoTicket.strupdates = msgObj.getString("updates");
                                        list.add(infoTicket);
                                    }
                                }
                            }


                            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                            manager.setOrientation(LinearLayoutManager.VERTICAL);

                            listview.setHasFixedSize(true);
                            listview.setLayoutManager(manager);

                            adapter = new Adapter_Test(Activity_Ticketdetail.this, list);
                            listview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        }
                    } catch (JSONException e) {
                        Toast.makeText(getApplicationContext(), "This ticket has no messages", Toast.LENGTH_SHORT).show();
                    } finally {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(VolleyError error) {
                    progressDialog.dismiss();
                }
            });
        }
    }

    @OnClick(R.id.imgsuppmsg)
    void gosmssupport()
    {
        // From Android M on, SMS permission is checked at runtime; below M it is granted at
        // install, so the message is sent directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int smsPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.SEND_SMS);

            //if already permitted then directly perform this
            //operation
            if (smsPermission == PackageManager.PERMISSION_GRANTED) {

                // The message is the fixed prefix followed by the stored customer id.
                String message="ACMECO SUPPORT "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);

                sendSMS(phoneNumber, message);

            } else {
                //if permission is not already granted then request permission
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.SEND_SMS},
                        SEND_SMS);
            }
        } else {
            String message="ACMECO SUPPORT "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);

            sendSMS(phoneNumber, message);
        }
    }

    @OnClick(R.id.imgsuppcall)
    void gophonesupport()
    {

        String phonenumber="01-5550100";
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:"+phonenumber));
        startActivity(callIntent);
    }

    @OnClick(R.id.txtnavfeedback)
    void gonavfeedback() {
        Intent intent = new Intent(this, Activity_Feedback.class);
        startActivity(intent);
        this.finish();
    }

    private void initStatusBar() {
        final Window window = this.getWindow();
        // API 19 and 20 only get a translucent status bar tinted red through SystemBarTintManager,
        // since they lack a status bar colour setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, content is laid out behind the status bar and the bar is made
            // transparent, so the layout's own background shows through.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Decodes Base64 text into bytes, then into a Bitmap. It returns null when decoding throws,
     * and BitmapFactory also returns null when the bytes are not a readable image.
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
