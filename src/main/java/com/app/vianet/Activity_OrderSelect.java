/*
 * Shows the customer's existing orders in a list and lets them place a new order, using the
 * customer id held in SharedDataHandler for every server call. On creation two requests start
 * together. One fills the parallel package and service-option lists that feed the order dialog's
 * spinners; the other loads existing orders into the recycler, or shows the no-orders text
 * instead. Placing an order chains three steps: spinner listeners store the chosen ids in fields,
 * the order button sends an inquiry whose prices fill a summary dialog, and that dialog's confirm
 * button creates the order and reloads the list. The rest wires drawer and tab navigation, SMS and
 * phone support, a notification badge refreshed by a broadcast receiver, and status bar styling.
 */
package com.app.vianet;

import adapter.Adapter_IptvOrder;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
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

import info.Info_IptvOrder;

import interfaces.ServerCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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

public class Activity_OrderSelect extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.nav_view)
    NavigationView navigation;

    @BindView(R.id.rltabdashboard)
    RelativeLayout rltabdashboard;

    @BindView(R.id.rltabbilling)
    RelativeLayout rltabbilling;

    @BindView(R.id.rltabnotification)
    RelativeLayout rltabnotification;

    @BindView(R.id.rltabsupport)
    RelativeLayout rltabsupport;

    @BindView(R.id.imgtabdashboard)
    ImageView imgtabdashboard;

    @BindView(R.id.imgtabnotification)
    ImageView imgtabnotification;

    @BindView(R.id.imgnavdashboard)
    ImageView imagnavdashboard;

    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;

    @BindView(R.id.txttabdashboard)
    CustomTextView txttabdashboard;

    @BindView(R.id.txttabnotification)
    CustomTextView txttabnotification;

    @BindView(R.id.txttabsupport)
    CustomTextView txttabsupport;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.imgdrawer)
    GifImageView imgdrawer;

    @BindView(R.id.imgsuppcall)
    ImageView imgsuppcall;

    @BindView(R.id.imgsuppmsg)
    ImageView imgsuppmsg;

    /**
     * Replaced by a new adapter on each successful order load that returns at least one order; it
     * stays at its previous value when the list is empty.
     */
    Adapter_IptvOrder adaptiptvorder;

    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;

    @BindView(R.id.imgnavdivider)
    ImageView imgnavdivider;

    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;

    @BindView(R.id.rlmenuplus)
    RelativeLayout rlmenuplus;

    @BindView(R.id.txtlogout)
    CustomTextView txtlogout;
    @BindView(R.id.txtnoorder)
    CustomTextView txtnoorder;

    @BindView(R.id.txtnavcontact)
    CustomTextView txtnavcontact;

    @BindView(R.id.txtnavcusid)
    CustomTextView txtnavcusid;

    @BindView(R.id.txtnavdashboard)
    CustomTextView txtnavdashboard;

    @BindView(R.id.txtnavfeedback)
    CustomTextView txtnavfeedback;

    @BindView(R.id.txtnavprofile)
    CustomTextView txtnavprofile;

    @BindView(R.id.txtnavreferral)
    CustomTextView txtnavreferral;

    @BindView(R.id.txtnavreward)
    CustomTextView txtnavreward;

    /**
     * Built once in onCreate from the stored customer id; gosmssupport builds the same text again
     * itself rather than reading this field.
     */
    String msg;

    /**
     * Rebuilt as a fresh list on every successful order load, so swiping to refresh never appends
     * duplicates to earlier results.
     */
    ArrayList<Info_IptvOrder> lstiptvorder;
    /**
     * Holds only the order parsed last; each loop pass creates a new instance before filling it,
     * so list entries never share one object.
     */
    Info_IptvOrder infoiptvorder;

    String fname;
    String profilename;

    /**
     * Storage handle created in onCreate before ButterKnife binding and before any request, since
     * every request and label reads the customer id through it.
     */
    SharedDataHandler vianetdata;

    /**
     * Set only by the spinner listeners in goorder and null until a first selection; as fields
     * they keep their values after the order dialog closes and when it is reopened.
     */
    String strselectedpackageid, strselectedserviceid, strselectedpackageoption, strselectedserviceoption;
    /**
     * Parallel lists: packageid[i] is the JSON key whose value is packageoption[i], so a spinner
     * position indexes both, e.g. {"7":"Basic","9":"Plus"} gives ids ["7","9"] and labels
     * ["Basic","Plus"]. They start empty and are replaced by getiptvorderlist on success.
     */
    List<String> packageoption = new ArrayList<>(), packageid = new ArrayList<>();
    List<String> serviceoption = new ArrayList<>(), serviceid = new ArrayList<>();
    /**
     * Destination number for the support text sent from gosmssupport.
     */
    public static final String phoneNumber = "55501";
    /**
     * Request code passed to requestPermissions when SEND_SMS has not been granted yet.
     */
    public static final int SEND_SMS = 101;

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("FCM", "onReceive: ");
        // An empty stored count hides the badge; any other stored text is shown as the badge value
        // as it is.
        String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
        if (!savedNotificationCount.equals("")) {
            txtnotcount.setVisibility(View.VISIBLE);
            txtnotcount.setBadgeCount(savedNotificationCount);
        }else{
            txtnotcount.setVisibility(View.GONE);
        }
        // Registered here and unregistered in onPause, so the badge is only refreshed while this
        // screen is in the foreground; the two calls must stay paired, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        getApplicationContext().registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the application context, the same context the receiver was registered on in
        // onResume; a different context would not match the registration.
        getApplicationContext().unregisterReceiver(mMessageReceiver);
    }

    //This is the handler that will manage to process the broadcast intent
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's extras are never read; it only signals that the count stored by
            // other code has changed, so the badge is read again from storage exactly as in
            // onResume.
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

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity__order_select);
        vianetdata = new SharedDataHandler(this);
        ButterKnife.bind(this);

        // Applied before the toolbar is set up; the branches used depend only on the device API
        // level.
        initStatusBar();

        toolbar.setTitle("Orders");
        setSupportActionBar(toolbar);

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(manager);
        // The toggle links the toolbar's navigation button to the drawer; syncState sets the icon
        // to match whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Loads the package and service options that the order dialog needs; it runs alongside the
        // order load below, and each shows its own progress dialog.
        getiptvorderlist();

        // Replaces the icon drawn by the toggle with a custom drawable; the toggle still opens and
        // closes the drawer on click.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));

        msg = "SAMPLECO SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);

        txtnavcusid.setText("Customer ID " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtnavreward.setText("Your Rewards " + vianetdata.GetData(SharedDataHandler.REWARD_POINTS));

        // Existing orders load separately from the options, so the list can show before the
        // options arrive and the other way round.
        getiptvorder();

        // A pull to refresh reloads only the orders; the package and service options stay as
        // loaded in onCreate.
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getiptvorder();
            }
        });

    }

    /**
     * Fetches the package and service options for the stored customer id and fills the four
     * parallel lists. The order dialog reads these fields when it opens, so opening it before this
     * response arrives shows the empty starting lists. A status other than "1" leaves the earlier
     * lists in place.
     */
    private void getiptvorderlist() {

        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls.Instance(Activity_OrderSelect.this, vianetdata).getResponse(UrlBag.IPTVORDERLIST, params, new ServerCallback() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    // The status is compared as a string, so only "1" counts as success; a numeric
                    // 1 in the JSON also reads back as "1" through getString.
                    if (result.getString("status").equals("1")) {
                        // All four lists are replaced with new instances before filling, so a
                        // repeated load never appends to old options.
                        serviceid = new ArrayList<String>();
                        serviceoption = new ArrayList<String>();
                        packageid = new ArrayList<String>();
                        packageoption = new ArrayList<String>();
                        JSONObject jobj = result.getJSONObject("response");
                        JSONObject jobjserviceoption = jobj.getJSONObject("serviceoption");
                        JSONObject jobjpackages = jobj.getJSONObject("packages");
                        // Keys and values are appended in the same pass, which keeps serviceid[i]
                        // paired with serviceoption[i] whatever order the keys come in.
                        Iterator<String> keys = jobjserviceoption.keys();
                        while (keys.hasNext()) {
                            String currentkey = keys.next();
                            serviceid.add(currentkey);
                            serviceoption.add(jobjserviceoption.getString(currentkey));
                        }
                        // Same pairing rule for packages: one pass fills packageid and
                        // packageoption together.
                        Iterator<String> key = jobjpackages.keys();
                        while (key.hasNext()) {
                            String currentkey = key.next();
                            packageid.add(currentkey);
                            packageoption.add(jobjpackages.getString(currentkey));
                        }


                        Log.d("Randikochora", "onSuccess: " + result);

                    }
                } catch (JSONException e) {
                    // A missing field such as "response" or "packages" lands here; lists already
                    // replaced but only partly filled stay as they are.
                    Log.d("GetImage", "onSuccess: " + e.getMessage());
                    Toast.makeText(getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                    return;
                } catch (NullPointerException e) {
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                    return;
                } finally {
                    // Runs on every exit, including the early returns from the catch blocks, so
                    // the progress dialog never stays on screen after a response.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // On a network failure the dialog is closed and the options stay as they were,
                // with no message to the user.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the customer's orders and shows them, and is called from onCreate, the pull to
     * refresh and after an order is created. Each JSON array element becomes one Info_IptvOrder
     * with every field copied as a string. An empty array or a status other than "1" hides the
     * recycler and shows the no-orders text.
     */
    private void getiptvorder() {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls.Instance(Activity_OrderSelect.this, vianetdata).getResponse(UrlBag.IPTVGETORDERS, params, new ServerCallback() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // The refresh spinner is stopped first, so it stops even if parsing fails
                    // below.
                    swiper.setRefreshing(false);
                    progressDialog.dismiss();
                    if (result.getString("status").equals("1")) {
                        lstiptvorder = new ArrayList<>();
                        JSONArray jarray = result.getJSONArray("response");
                        // Every key is read with getString, so one order missing any listed field
                        // throws JSONException and drops the whole load, keeping the previous
                        // adapter on screen.
                        for (int i = 0; i < jarray.length(); i++) {
                            infoiptvorder = new Info_IptvOrder();
                            JSONObject jobj = jarray.getJSONObject(i);
                            infoiptvorder.strtaskid = jobj.getString("task_id");
                            infoiptvorder.strbillinginfoid = jobj.getString("billing_info_id");
                            infoiptvorder.strservicedetail = jobj.getString("service_details");
                            infoiptvorder.strname = jobj.getString("name");
                            infoiptvorder.strreseller = jobj.getString("reseller");
                            infoiptvorder.strpromotionid = jobj.getString("promotion_id");
                            infoiptvorder.strpackage = jobj.getString("package");
                            infoiptvorder.strpackagerate = jobj.getString("package_rate");
                            infoiptvorder.strserviceid = jobj.getString("service_id");
                            infoiptvorder.strdescription = jobj.getString("description");
                            infoiptvorder.strstboxprice = jobj.getString("stbboxprice");
                            infoiptvorder.strdiscount = jobj.getString("discount");
                            infoiptvorder.strtotal = jobj.getString("total");
                            infoiptvorder.strvat = jobj.getString("vat");
                            infoiptvorder.strgrandtotal = jobj.getString("grandtotal");
                            lstiptvorder.add(infoiptvorder);

                        }
                        // For example, a response of [] builds an empty list, hides the recycler
                        // and shows the no-orders text without setting an adapter.
                        if(lstiptvorder.size()==0){
                            recycler.setVisibility(View.GONE);
                            txtnoorder.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            recycler.setVisibility(View.VISIBLE);
                            txtnoorder.setVisibility(View.GONE);
                            // A new adapter is attached on every load rather than updating the old
                            // one, so the recycler always shows exactly the latest list.
                            adaptiptvorder = new Adapter_IptvOrder(getApplicationContext(), 0, lstiptvorder);
                            recycler.setAdapter(adaptiptvorder);
                        }
                        Log.d("Motherfucker", "onSuccess: " + result);
                    } else {
                        // A status other than "1" is treated the same as having no orders.
                        recycler.setVisibility(View.GONE);
                        txtnoorder.setVisibility(View.VISIBLE);

                    }

                } catch (JSONException e) {
                    Log.d("GetImage", "onSuccess: " + e.getMessage());
                    Toast.makeText(getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                    return;
                } catch (NullPointerException e) {
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                    return;
                } finally {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // Both the swipe spinner and the progress dialog must be reset on failure, or the
                // refresh indicator would keep spinning.
                swiper.setRefreshing(false);
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Opens the order dialog whose two spinners list the loaded packages and service options. A
     * spinner normally reports position 0 once it is laid out with items, so the selected-id
     * fields are usually set before the order button is tapped. Tapping it sends an inquiry; a
     * status of "1" opens a price summary whose confirm button creates the order, and any other
     * status shows the server's message and closes the dialog.
     */
    @OnClick(R.id.imgofferorder)
    void goorder() {
        final android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_iptvorder, null);
        dialogBuilder.setView(dialogView);
        Spinner spnriptvpackage = dialogView.findViewById(R.id.spnriptvpackage);
        AppCompatButton btnorder = dialogView.findViewById(R.id.btnorder);

        // Adapts whatever list object the field holds at this moment; a later getiptvorderlist
        // response assigns new lists that this adapter never sees.
        ArrayAdapter spinnerAdapter = new ArrayAdapter<String>(spnriptvpackage.getContext(), R.layout.spnrlisttextview, packageoption);
        spnriptvpackage.setAdapter(spinnerAdapter);

        spnriptvpackage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the parallel list, e.g. picking position 1 of
                // ["Basic","Plus"] with ids ["7","9"] stores "Plus" and id "9".
                strselectedpackageoption = parent.getItemAtPosition(position).toString();
                strselectedpackageid = packageid.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Spinner spnriptvservicebond = dialogView.findViewById(R.id.spnriptvservicebond);
        ArrayAdapter serviceAdapter = new ArrayAdapter<String>(spnriptvservicebond.getContext(), R.layout.spnrlisttextview, serviceoption);
        spnriptvservicebond.setAdapter(serviceAdapter);

        spnriptvservicebond.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strselectedserviceoption = parent.getItemAtPosition(position).toString();
                // Same position lookup for the service option; an empty option list never fires
                // this listener, so the id keeps its earlier value or null.
                strselectedserviceid = serviceid.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The dialog is created and shown before the button listener is attached, so the listener
        // can refer to it to dismiss it.
        final android.support.v7.app.AlertDialog pickerdialog = dialogBuilder.create();
        pickerdialog.show();

        btnorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids must be set; otherwise nothing is sent and a message is shown in the
                // dialog. Values kept from an earlier opening also pass this check.
                if (strselectedpackageid != null && strselectedserviceid != null) {

                    Map<String, String> params = new HashMap<String, String>();

                    params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
                    params.put("package", strselectedpackageid);
                    Log.d("iptv", "onClick: " + strselectedpackageid);
                    params.put("serviceoption", strselectedserviceid);

                    Log.d("iptv", "onClick: " + vianetdata.GetData(SharedDataHandler.IPTVBILLINGINFOID));
                    // The inquiry sends the same three parameters the create call sends later, so
                    // the summary prices match the order that is placed.
                    UrlCalls.Instance(Activity_OrderSelect.this, vianetdata).getResponse(UrlBag.IPTVORDERINQUIRY, params, new ServerCallback() {
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onSuccess(JSONObject result) {
                            try {
                                // Only a status of "1" moves on to the summary; the picker closes
                                // first so that just one dialog is on screen.
                                if (result.getString("status").equals("1")) {
                                    pickerdialog.dismiss();

                                    Log.d("Motherfucker", "onSuccess: " + result);
                                    android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(Activity_OrderSelect.this,
                                            android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                                    LayoutInflater inflater = Activity_OrderSelect.this.getLayoutInflater();
                                    final View dialogView = inflater.inflate(R.layout.dialog_bootboxiptv, null);
                                    alertDialog.setView(dialogView);
                                    final android.support.v7.app.AlertDialog summarydialog = alertDialog.create();
                                    summarydialog.show();

                                    CustomTextView txtiptvpackagename = dialogView.findViewById(R.id.txtiptvpackagename);
                                    CustomTextView txtiptvpackagenameprice = dialogView.findViewById(R.id.txtiptvpackagenameprice);
                                    CustomTextView txtsetupboxprice = dialogView.findViewById(R.id.txtsetupboxprice);
                                    CustomTextView txtiptvtotalprice = dialogView.findViewById(R.id.txtiptvtotalprice);
                                    CustomTextView txtiptvvat = dialogView.findViewById(R.id.txtiptvvat);
                                    CustomTextView txtiptvgrandtotal = dialogView.findViewById(R.id.txtiptvgrandtotal);
                                    AppCompatButton btnconfirm = dialogView.findViewById(R.id.btnconfirm);

                                    // The price fields are read after the summary is already
                                    // shown, so a missing key leaves the dialog open with the
                                    // fields not yet filled.
                                    JSONObject jobj = result.getJSONObject("response");
                                    txtiptvpackagename.setText(jobj.getString("packagename"));
                                    txtiptvpackagenameprice.setText("Rs " + jobj.getString("package_rate"));
                                    txtsetupboxprice.setText("Rs " + jobj.getString("stbboxprice"));
                                    txtiptvtotalprice.setText("Rs " + jobj.getString("total"));
                                    txtiptvvat.setText("Rs " + jobj.getString("vat"));
                                    txtiptvgrandtotal.setText("Rs " + jobj.getString("grandtotal"));

                                    // Reads the selected-id fields again when tapped rather than
                                    // copying them at inquiry time.
                                    btnconfirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Map<String, String> params = new HashMap<String, String>();
                                            params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
                                            params.put("package", strselectedpackageid);
                                            params.put("serviceoption", strselectedserviceid);
                                            Log.d("iptv", "onClick: " + strselectedserviceid);
                                            // Creates the order with the stored customer id and
                                            // the selected package and service-option ids.
                                            UrlCalls.Instance(Activity_OrderSelect.this, vianetdata).getResponse(UrlBag.IPTVCREATEORDER, params, new ServerCallback() {
                                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                                @Override
                                                public void onSuccess(JSONObject result) {
                                                    try {
                                                        // Both outcomes show the server's "response" text,
                                                        // close the summary and reload the order list; the
                                                        // status decides nothing else here.
                                                        if (result.getString("status").equals("1")) {
                                                            Toast.makeText(Activity_OrderSelect.this, result.getString("response"), Toast.LENGTH_SHORT).show();
                                                            summarydialog.dismiss();
                                                            getiptvorder();
                                                        } else {
                                                            Toast.makeText(Activity_OrderSelect.this, result.getString("response"), Toast.LENGTH_SHORT).show();
                                                            summarydialog.dismiss();
                                                            getiptvorder();
                                                        }
                                                    } catch (JSONException e) {
                                                        Log.d("GetImage", "onSuccess: " + e.getMessage());
                                                        Toast.makeText(getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                                                    } catch (NullPointerException e) {
                                                        Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                // On a network failure nothing happens: the summary
                                                // stays open and no message is shown.
                                                @Override
                                                public void onFailure(VolleyError error) {

                                                }
                                            });
                                        }
                                    });
                                } else {
                                    // A rejected inquiry shows the server's text and closes the
                                    // picker, so the user has to reopen it to try again.
                                    Toast.makeText(Activity_OrderSelect.this, result.getString("response"), Toast.LENGTH_SHORT).show();
                                    pickerdialog.dismiss();
                                }
                            } catch (JSONException e) {
                                Log.d("GetImage", "onSuccess: " + e.getMessage());
                                Toast.makeText(getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                            } catch (NullPointerException e) {
                                Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // On a network failure the picker stays open with no message, so the user
                        // can tap the order button again.
                        @Override
                        public void onFailure(VolleyError error) {

                        }
                    });

                } else {
                    // Anchored to the dialog's view so the message shows in the dialog and not
                    // behind it on the activity.
                    Snackbar.make(dialogView, "Please select the package to buy!", Snackbar.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Each navigation handler starts its target screen and then finishes this one, so this screen
     * does not stay in the back stack and Back from the target does not return here.
     */
    @OnClick(R.id.rltabnotification)
    void gonotification() {
        Intent intent = new Intent(Activity_OrderSelect.this, Activity_Notification.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rlnavreward)
    void goreferral() {
        Intent intent = new Intent(Activity_OrderSelect.this, Activity_Referral.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rlnavcontact)
    void gocontact() {
        Intent intent = new Intent(Activity_OrderSelect.this, Activity_Contact.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rlnavprofile)
    void goprofile() {
        Intent intent = new Intent(Activity_OrderSelect.this, Activity_Profile.class);
        startActivity(intent);
        finish();
    }

    /**
     * The drawer's dashboard entry and the dashboard tab both lead to the same screen.
     */
    @OnClick(R.id.rlnavdashboard)
    void godashboard() {
        Intent intent = new Intent(Activity_OrderSelect.this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    /**
     * Both the drawer's setting entry and the menu setting item open the same screen.
     */
    @OnClick(R.id.rlnavsetting)
    void gonavsetting() {
        Intent intent = new Intent(Activity_OrderSelect.this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rlnavfeedback)
    void gonavfeedback() {
        Intent intent = new Intent(Activity_OrderSelect.this, Activity_Feedback.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rlmenusetting)
    void gosetting() {
        Intent intent = new Intent(Activity_OrderSelect.this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabdashboard)
    void gotodashboard() {
        Intent intent = new Intent(Activity_OrderSelect.this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabbilling)
    void gobilling() {
        Intent intent = new Intent(Activity_OrderSelect.this, Activity_Billing.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabsupport)
    void gosupport() {
        Intent intent = new Intent(Activity_OrderSelect.this, Activity_Support.class);
        startActivity(intent);
        finish();
    }


    /**
     * Sends the support text to the fixed number straight from the device. On Android M and later
     * it first checks the runtime SEND_SMS permission; if that is not granted, this call only asks
     * for it and sends nothing.
     */
    @OnClick(R.id.rlsmssupport)
    void gosmssupport() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int smsPermission = ContextCompat.checkSelfPermission(this,Manifest.permission.SEND_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                // The request code lets a permission result be matched back to this request.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS},SEND_SMS);
            } else {
                String message = "SAMPLECO SUPPORT "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
                sendSMS(phoneNumber, message);
            }
        }
        else
        {
            // Below Android M the permission granted at install time is enough, so the message is
            // sent directly.
            String message = "SAMPLECO SUPPORT "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
            sendSMS(phoneNumber, message);
        }
    }

    /**
     * Opens the phone dialer with the support number filled in; ACTION_DIAL does not place the
     * call, so no call permission is needed. Unlike the navigation handlers, this screen is not
     * finished.
     */
    @OnClick(R.id.rlphonesupport)
    void gophonesupport() {
        String phonenumber = "01-5550123";
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phonenumber));
        startActivity(callIntent);
    }

    /**
     * Sends one text with no sent or delivery intents, so success is never reported back; any
     * exception thrown while sending, such as a missing permission, only shows a failure toast.
     */
    public void sendSMS(String phoneNo, String msg) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(),"Failed sending SMS.", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onBackPressed() {
        // This looks up the same drawer that is bound to the drawer field; the local name hides
        // that field within this method.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only a second Back leaves the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Leaving opens the selection screen and finishes this one rather than returning to
            // whatever screen started it.
            Intent intent = new Intent(Activity_OrderSelect.this, Activity_IptvSelection.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Asks to confirm exiting the app. The dialog cannot be dismissed with Back or by tapping
     * outside it, so a choice is required.
     */
    @OnClick(R.id.rlnavlogout)
    void gologout() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Activity_OrderSelect.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        alertDialogBuilder.setTitle("Do you want to Exit?");
        alertDialogBuilder.setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Yes first sends the task to the background, then ends the process and
                        // the VM; no stored data is cleared here.
                        Activity_OrderSelect.this.moveTaskToBack(true);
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

    /**
     * Styles the status bar by API level: on levels 19 and 20 it makes the bar translucent and
     * tints it with the red colour resource, and on 21 and later it lets the layout draw behind a
     * transparent bar. Below 19 nothing changes.
     */
    private void initStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }
        // The two ranges do not overlap, so at most one branch runs on any device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Decodes a Base64 string into a Bitmap and returns null if decoding fails. Base64.decode
     * throws IllegalArgumentException for bad input, which is caught here, and decodeByteArray
     * returns null when the bytes are not an image, so callers must handle null in both cases.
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
