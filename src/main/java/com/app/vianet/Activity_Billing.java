/*
 * Shows the customer's bills for either internet or IPTV service. The mode comes from the stored
 * TICKETSETTING value: "1" means internet, and any other value means IPTV. onCreate picks the
 * mode, then asks the server for the service list that fills the filter spinner, then asks for the
 * bills. The bills are sorted newest first and shown in the RecyclerView, and tapping a bill that
 * is not "Paid" stores its PAYMENT_ID and opens Activity_BillPay. The filter dialog writes the
 * chosen service back into SharedDataHandler and reloads the bills. The notification badge is
 * refreshed in onResume and by a receiver that is registered only between onResume and onPause;
 * the remaining handlers move to other screens or start SMS or phone support.
 */
package com.app.vianet;

import adapter.Adapter_Billing;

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

import info.Info_Billing;

import interfaces.ServerCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;


import org.json.JSONArray;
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

public class Activity_Billing extends AppCompatActivity {

    @BindView(R.id.imgnavprofile)
    ImageView imgnavprofile;
    @BindView(R.id.txtnavcontact)
    CustomTextView txtnavcontact;
    @BindView(R.id.txtnavcusid)
    CustomTextView txtnavcusid;
    @BindView(R.id.imgnavdivider)
    ImageView imgnavdivider;
    @BindView(R.id.txtnavprofile)
    CustomTextView txtnavprofile;
    @BindView(R.id.txtnavdashboard)
    CustomTextView txtnavdashboard;
    @BindView(R.id.txtnavreferral)
    CustomTextView txtnavreferral;
    @BindView(R.id.txtnavreward)
    CustomTextView txtnavreward;
    @BindView(R.id.txtlogout)
    CustomTextView txtlogout;
    @BindView(R.id.nav_view)
    NavigationView navigation;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.imgtabnotification)
    ImageView imgtabnotification;
    @BindView(R.id.txttabnotification)
    CustomTextView txttabnotification;
    @BindView(R.id.rltabnotification)
    RelativeLayout rltabnotification;
    @BindView(R.id.imgtabbilling)
    ImageView imgtabbilling;
    @BindView(R.id.txttabbilling)
    CustomTextView txttabbilling;
    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;
    @BindView(R.id.txttabsupport)
    CustomTextView txttabsupport;
    @BindView(R.id.rltabsupport)
    RelativeLayout rltabsupport;
    @BindView(R.id.rltabdashboard)
    RelativeLayout rltabdashboard;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgdrawer)
    GifImageView imgdrawer;
    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;
    @BindView(R.id.rlmenuicon)
    RelativeLayout rlmenuicon;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.txtnobilling)
    CustomTextView txtnobilling;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;

    /**
     * Rebuilt on each successful bill load. The click listeners index into this field by adapter
     * position, so it must stay the same list that was handed to Adapter_Billing.
     */
    ArrayList<Info_Billing> info_billing;
    /**
     * strserviceid is set by the filter spinner and stays null until the spinner reports a
     * selection. Because it is a field, a value picked in one dialog carries over to the next
     * opening.
     */
    String strserviceid, strservicename;
    String strtictype, profilename, fname;

    /**
     * phoneNumber is where gosmssupport sends the support text. SEND_SMS is the request code
     * passed to requestPermissions.
     */
    public static final String phoneNumber = "30000";
    public static final int SEND_SMS = 101;
    /**
     * Backs the filter spinner. It starts as an empty list so the dialog can open before the
     * service-list reply arrives. Each successful reply replaces it. In internet mode it holds
     * server "id" values, and in IPTV mode it holds "service_name" values.
     */
    ArrayList<String> listserviceid = new ArrayList<String>();
    /**
     * Filled only by getservicelist, in step with listserviceid at the same index. It stays null
     * until a service-list reply has been handled.
     */
    ArrayList<String> listservicename;

    /**
     * Created in onCreate before anything reads it. onResume, the receiver and every callback
     * therefore depend on onCreate having run first.
     */
    SharedDataHandler vianetdata;

    /**
     * Reads the count from stored data, not from the intent's extras. Whatever posts the broadcast
     * must therefore save NOTIFICATION_COUNT before sending it.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String notificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);

            // An empty stored count hides the badge. Any other string is shown as it is.
            if (!notificationCount.equals("")) {
                Log.d("CCC", "onresume if: serviceselection " + notificationCount);
                txtnotcount.setVisibility(View.VISIBLE);
                txtnotcount.setBadgeCount(notificationCount);
            } else {
                Log.d("CCC", "onresume else : serviceselection " + notificationCount);
                txtnotcount.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        Log.d("FCM", "onReceive: ");

        // Re-reads the stored count so that a change made while this screen was paused appears on
        // return.
        String notificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);

        if (!notificationCount.equals("")) {
            txtnotcount.setBadgeCount(notificationCount);

        } else {
            txtnotcount.setVisibility(View.GONE);
        }
        // Registered on the application context for the action "unique_name". The matching
        // unregister in onPause must use the same context and the same receiver instance.
        this.getApplicationContext().registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the receiver live only while the screen is in the foreground, so the badge is
        // never updated from the background.
        this.getApplicationContext().unregisterReceiver(mMessageReceiver);
    }

    /**
     * setBackground, used below on the billing tab icon, needs API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__billing);
        vianetdata = new SharedDataHandler(Activity_Billing.this);
        // Must follow setContentView so that every @BindView id resolves against the inflated
        // layout; views used before this call would still be null.
        ButterKnife.bind(this);

        initStatusBar();

        // In internet mode, a RECORD_SIZE_INTERNET of "1" means there is a single service. The
        // filter icon is then hidden and the title carries no service ID.
        if (vianetdata.GetData(SharedDataHandler.TICKETSETTING).equals("1")) {
            if (vianetdata.GetData(SharedDataHandler.RECORD_SIZE_INTERNET).equals("1")) {

                rlmenuicon.setVisibility(View.GONE);
                toolbar.setTitle("Internet Billing");

            } else {
                toolbar.setTitle("Internet Billing (Service ID:  " + vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET) + "  )");
                rlmenuicon.setVisibility(View.VISIBLE);
            }

            // Runs asynchronously. If the filter dialog is opened before the reply arrives, the
            // spinner shows an empty list.
            getservicelist();

        } else {
            // Any value other than "1", including an empty string, is normalised to "0". Later
            // mode checks then see either "1" or "0".
            vianetdata.SaveData(SharedDataHandler.TICKETSETTING, "0");

            // IPTV mode hides the filter when RECORD_SIZE_IPTV is "1" or "0". Any other value
            // shows the filter and puts the stored IPTV service name in the title.
            if (vianetdata.GetData(SharedDataHandler.RECORD_SIZE_IPTV).equals("1")) {
                rlmenuicon.setVisibility(View.GONE);
                toolbar.setTitle("IPTV Billing");
            } else if (vianetdata.GetData(SharedDataHandler.RECORD_SIZE_IPTV).equals("0")) {

                rlmenuicon.setVisibility(View.GONE);
                toolbar.setTitle("IPTV Billing");

            } else {
                rlmenuicon.setVisibility(View.VISIBLE);
                toolbar.setTitle("IPTV Billing (Service ID:  " + vianetdata.GetData(SharedDataHandler.SERVICE_NAME_IPTV) + "  )");
            }

            getservicelistiptv();
        }


        setSupportActionBar(toolbar);

        // The toggle links the drawer to the toolbar. syncState sets the icon to match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Set after syncState, so this drawable replaces the toggle's default hamburger icon.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));

        // Marks Billing as the selected bottom tab.
        txttabbilling.setTextColor(getResources().getColor(R.color.red));
        imgtabbilling.setBackground(getResources().getDrawable(R.drawable.ic_billing_red));

        txtnavcusid.setText("Customer ID " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtnavreward.setText("Your Rewards " + vianetdata.GetData(SharedDataHandler.REWARD_POINTS));

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(manager);


        // Loads bills for the same mode chosen above. TICKETSETTING is written back with the value
        // it already holds.
        if (vianetdata.GetData(SharedDataHandler.TICKETSETTING).equals("1")) {
            vianetdata.SaveData(SharedDataHandler.TICKETSETTING, "1");
            getBilling();
        } else {
            vianetdata.SaveData(SharedDataHandler.TICKETSETTING, "0");
            getbillingiptv();
        }

        // Pull-to-refresh repeats the load for the current mode. Each load's finally block and its
        // onFailure stop the refresh spinner.
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {


            @Override
            public void onRefresh() {
                if (vianetdata.GetData(SharedDataHandler.TICKETSETTING).equals("1")) {
                    vianetdata.SaveData(SharedDataHandler.TICKETSETTING, "1");
                    getBilling();
                } else {
                    vianetdata.SaveData(SharedDataHandler.TICKETSETTING, "0");
                    getbillingiptv();
                }


            }
        });

    }


    /**
     * Posts customer_id to the IPTV billing endpoint and keeps only the entries whose service_name
     * equals the stored SERVICE_NAME_IPTV. For example, a reply with three entries of which two
     * match leaves two rows. Every exit path dismisses the progress dialog.
     */
    private void getbillingiptv() {

        final ProgressDialog progressDialog = new ProgressDialog(Activity_Billing.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Log.d("ID", "getbillingiptv: " + vianetdata.GetData(SharedDataHandler.SERVICE_NAME_IPTV));

        // Uses the same title rule as onCreate, so the title tracks a service newly chosen in the
        // filter dialog.
        if (vianetdata.GetData(SharedDataHandler.RECORD_SIZE_IPTV).equals("1") || vianetdata.GetData(SharedDataHandler.RECORD_SIZE_IPTV).equals("0")) {

            toolbar.setTitle("IPTV Billing");

        } else {
            toolbar.setTitle("IPTV Billing (Service ID:  " + vianetdata.GetData(SharedDataHandler.SERVICE_NAME_IPTV) + "  )");
        }


        Map<String, String> params = new HashMap<>();
        // Only customer_id is sent, so filtering by service happens on the client.
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));

        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.IPTVBILLING, params, new ServerCallback() {

            @Override
            public void onSuccess(JSONObject result) {
                try {

                    if (result.getString("status").equals("1")) {
                        info_billing = new ArrayList<Info_Billing>();

                        progressDialog.dismiss();

                        JSONArray jarray = result.getJSONArray("response");
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject jobj = jarray.getJSONObject(i);

                            // A stored name that matches no entry gives an empty list, and the "no
                            // billing" text is shown.
                            if (jobj.getString("service_name").equals(vianetdata.GetData(SharedDataHandler.SERVICE_NAME_IPTV))) {

                                Info_Billing binfo = new Info_Billing();
                                binfo.strbilldate = jobj.getString("bill_date");
                                binfo.strpaydate = jobj.getString("pay_date");
                                binfo.strservicedetail = jobj.getString("service_details");
                                binfo.strstatus = jobj.getString("status");
                                // payment_id is read only for "Pending" rows, so a row with
                                // another status that has no payment_id does not throw.
                                if (binfo.strstatus.equals("Pending")) {
                                    binfo.strpaymentid = jobj.getString("payment_id");
                                }

                                info_billing.add(binfo);

                            }


                        }
                        // Sorts descending by a plain string comparison of bill_date. The order is
                        // chronological only if the dates compare correctly as text; for example,
                        // "9" is placed before "10".
                        Collections.sort(info_billing, new Comparator<Info_Billing>() {
                            @Override
                            public int compare(Info_Billing lhs, Info_Billing rhs) {
                                return rhs.getstrbilldate().compareTo(lhs.getstrbilldate());
                            }
                        });

                        // An empty result after filtering shows the "no billing" text instead of
                        // the list.
                        if (info_billing.size() == 0) {
                            recycler.setVisibility(View.GONE);
                            txtnobilling.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            txtnobilling.setVisibility(View.GONE);

                            recycler.setAdapter(new Adapter_Billing(getApplicationContext(), 0, info_billing));
                            recycler.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recycler, new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Any status other than exactly "Paid" opens the payment
                                    // screen, and "Pending" is one such case. PAYMENT_ID is saved
                                    // before navigation, and finish() removes this screen so that
                                    // Back from the payment screen does not return to it.
                                    if (!info_billing.get(position).strstatus.equals("Paid")) {
                                        Intent intent = new Intent(Activity_Billing.this, Activity_BillPay.class);
                                        vianetdata.SaveData(SharedDataHandler.PAYMENT_ID, info_billing.get(position).strpaymentid);
                                        startActivity(intent);
                                        finish();
                                    }
                                }

                                @Override
                                public void onLongItemClick(View view, int position) {

                                }
                            }));
                        }


                    } else {

                        // A status other than "1" is treated as "no bills".
                        swiper.setRefreshing(false);

                        recycler.setVisibility(View.GONE);
                        txtnobilling.setVisibility(View.VISIBLE);

                    }
                } catch (JSONException je) {
                    // A malformed reply shows a toast; rows parsed before the failure are not
                    // displayed, because display happens only after the loop.
                    swiper.setRefreshing(false);
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now." + je.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (NullPointerException ne) {
                    swiper.setRefreshing(false);
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } finally {
                    // The finally block dismisses the dialog and stops the spinner on every path,
                    // including both catch blocks.
                    swiper.setRefreshing(false);
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // On a network failure the current list is left as it is.
                progressDialog.dismiss();
                swiper.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches the IPTV services for the filter spinner. It stores each service_name in
     * listserviceid, which the filter dialog later saves as SERVICE_NAME_IPTV.
     */
    private void getservicelistiptv() {
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Billing.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls.Instance(Activity_Billing.this, vianetdata).getResponse(UrlBag.IPTVSERVICELIST, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();

                    // Both lists are replaced before the status check, so a status other than "1"
                    // leaves the spinner empty. listservicename stays empty in IPTV mode.
                    listserviceid = new ArrayList<String>();
                    listservicename = new ArrayList<String>();


                    if (result.getString("status").equals("1")) {
                        JSONArray recordsArray = result.getJSONArray("response");

                        for (int i = 0; i < recordsArray.length(); i++) {
                            JSONObject obj = recordsArray.getJSONObject(i);
                            listserviceid.add(obj.getString("service_name"));
                        }

                    }
                } catch (JSONException je) {
                    // On a parse error the list keeps the names added before the failure.
                    Toast.makeText(Activity_Billing.this, "Error occurred while processing the data." + je.getMessage() + "getservicelistiptv", Toast.LENGTH_SHORT).show();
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

    /**
     * Fetches the internet services from the "msg" array. It fills listserviceid and
     * listservicename in parallel, so index i of each list describes the same service.
     */
    private void getservicelist() {
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Billing.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls.Instance(Activity_Billing.this, vianetdata).getResponse(UrlBag.SERVICEID, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();

                    // Replaced before the status check, so a failed status empties the spinner.
                    listserviceid = new ArrayList<String>();
                    listservicename = new ArrayList<String>();


                    if (result.getString("status").equals("1")) {
                        JSONArray recordsArray = result.getJSONArray("msg");

                        for (int i = 0; i < recordsArray.length(); i++) {
                            JSONObject obj = recordsArray.getJSONObject(i);
                            listserviceid.add(obj.getString("id"));
                            listservicename.add(obj.getString("name"));
                        }

                    }
                } catch (JSONException je) {
                    Toast.makeText(Activity_Billing.this, "Error occurred while processing the data." + je.getMessage(), Toast.LENGTH_SHORT).show();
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


    @OnClick(R.id.rltabnotification)
    void gonotification() {
        Intent intent = new Intent(Activity_Billing.this, Activity_Notification.class);
        startActivity(intent);
        finish();
    }

    /**
     * Posts customer_id and the stored internet service_id. The reply's data.table is an object
     * with arbitrary keys, and each key that is not metadata holds one bill.
     */
    public void getBilling() {

        final ProgressDialog progressDialog = new ProgressDialog(Activity_Billing.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();


        // Repeats the onCreate title rule so the title follows a service ID newly chosen in the
        // filter dialog.
        if (vianetdata.GetData(SharedDataHandler.RECORD_SIZE_INTERNET).equals("1")) {

            toolbar.setTitle("Internet Billing");
        } else {
            toolbar.setTitle("Internet Billing (Service ID:  " + vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET) + "  )");
        }

        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        // SERVICE_ID_INTERNET is the value the filter dialog saves, so changing the filter changes
        // which bills the server returns.
        params.put("service_id", vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET));

        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.BILLING, params, new ServerCallback() {
            @Override

            public void onSuccess(JSONObject result) {
                try {
                    if (result.getString("status").equals("1")) {

                        info_billing = new ArrayList<Info_Billing>();
                        progressDialog.dismiss();
                        JSONObject jsonObjectdata = result.getJSONObject("data");
                        JSONObject jsonObjecttable = jsonObjectdata.getJSONObject("table");

                        // JSONObject keys come back in no guaranteed order, which is why the list
                        // is sorted afterwards.
                        Iterator<String> keys = jsonObjecttable.keys();
                        while (keys.hasNext()) {
                            Info_Billing binfo = new Info_Billing();
                            String currentkey = keys.next();

                            // "search", "page" and "filter" are table metadata, not bill entries
                            if (currentkey.equals("search") || currentkey.equals("page") || currentkey.equals("filter")) {

                            } else {
                                // getJSONObject throws if a key that is not metadata holds
                                // something other than an object. Control then goes to the
                                // JSONException branch and nothing is shown.
                                JSONObject currentDynamicValue = jsonObjecttable.getJSONObject(currentkey);
                                binfo.strbilldate = currentDynamicValue.getString("bill_date");
                                binfo.strpaydate = currentDynamicValue.getString("pay_date");
                                binfo.strservicedetail = currentDynamicValue.getString("service_details");
                                binfo.strstatus = currentDynamicValue.getString("status");
                                if (binfo.strstatus.equals("Pending")) {
                                    binfo.strpaymentid = currentDynamicValue.getString("payment_id");
                                }

                                info_billing.add(binfo);

                            }
                            // Re-sorted after each key, so the list is newest first by string
                            // order once the loop ends.
                            Collections.sort(info_billing, new Comparator<Info_Billing>() {
                                @Override
                                public int compare(Info_Billing lhs, Info_Billing rhs) {
                                    return rhs.getstrbilldate().compareTo(lhs.getstrbilldate());
                                }
                            });

                        }
                        // An empty table, or one holding only metadata keys, shows the "no
                        // billing" text.
                        if (info_billing.size() == 0) {
                            recycler.setVisibility(View.GONE);
                            txtnobilling.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            txtnobilling.setVisibility(View.GONE);

                            recycler.setAdapter(new Adapter_Billing(getApplicationContext(), 0, info_billing));
                            recycler.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recycler, new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Same rule as the IPTV list: a row that is not "Paid" stores
                                    // its payment id and opens the payment screen.
                                    if (!info_billing.get(position).strstatus.equals("Paid")) {
                                        Intent intent = new Intent(Activity_Billing.this, Activity_BillPay.class);
                                        vianetdata.SaveData(SharedDataHandler.PAYMENT_ID, info_billing.get(position).strpaymentid);
                                        startActivity(intent);
                                        finish();
                                    }
                                }

                                @Override
                                public void onLongItemClick(View view, int position) {

                                }
                            }));
                        }


                    } else {

                        swiper.setRefreshing(false);

                        recycler.setVisibility(View.GONE);
                        txtnobilling.setVisibility(View.VISIBLE);

                    }
                } catch (JSONException je) {
                    swiper.setRefreshing(false);
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } catch (NullPointerException ne) {
                    swiper.setRefreshing(false);
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } finally {
                    swiper.setRefreshing(false);
                    // Runs on every path, so the dialog is dismissed and the spinner stopped even
                    // after an exception.
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(VolleyError error) {
                progressDialog.dismiss();
                swiper.setRefreshing(false);
            }
        });

    }

    /**
     * Sends one text with no sent or delivery intents, so success is never confirmed. Only an
     * exception thrown here produces the failure toast.
     */
    public void sendSMS(String phoneNo, String msg) {
        try {

            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    "Failed sending SMS.",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens a dialog whose spinner lists listserviceid. Pressing the button saves the chosen
     * service under the current mode's key and reloads the bills.
     */
    @OnClick(R.id.rlmenuicon)
    void gobillingsetting() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Activity_Billing.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_billingfilter, null);
        dialogBuilder.setView(dialogView);

        Spinner spnrbillingfilter = dialogView.findViewById(R.id.spnrbillingfilter);

        // The adapter holds the list object that exists when the dialog opens. A later
        // service-list reply assigns a new list to the field, and that new list does not reach an
        // open dialog.
        ArrayAdapter spinnerAdapter = new ArrayAdapter<String>(spnrbillingfilter.getContext(), android.R.layout.simple_list_item_1, listserviceid);
        spnrbillingfilter.setAdapter(spinnerAdapter);
        spnrbillingfilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner with entries reports its first item once it is laid out, so
                // strserviceid normally holds the first entry even if the user never touches it.
                strserviceid = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                strserviceid = parent.getItemAtPosition(0).toString();
            }
        });

        final AlertDialog dialog = dialogBuilder.create();
        // Copies the window's current attributes and then widens the dialog to the full screen
        // width. Setting only width and height on fresh params would reset the other attributes.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();

        AppCompatButton btnbillingfilter = dialogView.findViewById(R.id.btnbillingfilter);
        btnbillingfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (strserviceid == null) {
                    // no service was listed to pick: the stored one stays
                    dialog.dismiss();
                } else if (vianetdata.GetData(SharedDataHandler.TICKETSETTING).equals("1")) {
                    vianetdata.SaveData(SharedDataHandler.TICKETSETTING, "1");
                    vianetdata.SaveData(SharedDataHandler.SERVICE_ID_INTERNET, strserviceid);
                    dialog.dismiss();
                    getBilling();
                } else {
                    // IPTV mode saves the choice as SERVICE_NAME_IPTV, which getbillingiptv uses
                    // to filter entries and to build its title.
                    vianetdata.SaveData(SharedDataHandler.TICKETSETTING, "0");
                    vianetdata.SaveData(SharedDataHandler.SERVICE_NAME_IPTV, strserviceid);
                    dialog.dismiss();
                    getbillingiptv();
                }
            }
        });


    }

    /**
     * Like the other navigation handlers below, this starts the target screen and finishes this
     * one, so Back from the target does not return here.
     */
    @OnClick(R.id.rltabsetting)
    void gosetting() {
        Intent intent = new Intent(Activity_Billing.this, Activity_Settings.class);
        startActivity(intent);
        finish();


    }

    @OnClick(R.id.txtnavsetting)
    void gonavsetting() {

        Intent intent = new Intent(Activity_Billing.this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavprofile)
    void goprofile() {
        Intent intent = new Intent(Activity_Billing.this, Activity_Profile.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavreferral)
    void gorefer() {
        Intent intent = new Intent(Activity_Billing.this, Activity_Referral.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavcontact)
    void gocontact() {
        Intent intent = new Intent(Activity_Billing.this, Activity_Contact.class);
        startActivity(intent);
        finish();
    }

    /**
     * Dashboard in the drawer and the dashboard tab both lead to service selection.
     */
    @OnClick(R.id.txtnavdashboard)
    void godashboard() {
        Intent intent = new Intent(Activity_Billing.this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabdashboard)
    void gotodashboard() {
        Intent intent = new Intent(Activity_Billing.this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabsupport)
    void gosupport() {
        Intent intent = new Intent(Activity_Billing.this, Activity_Support.class);
        startActivity(intent);
        finish();
    }

    /**
     * Closes the open drawer first. Otherwise Back goes to service selection rather than to
     * whatever launched this screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(Activity_Billing.this, Activity_ServiceSelection.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.txtlogout)
    void gologout() {

        // The dialog cannot be cancelled from outside, so the user must choose Yes or No.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Activity_Billing.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);

        alertDialogBuilder.setTitle("Do you want to Exit?");
        alertDialogBuilder.setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Yes sends the task to the background and then ends the whole process. No
                        // stored SharedDataHandler data is cleared here.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();


    }

    /**
     * Sends a fixed support text carrying the customer ID. On API 23 and up, the text goes only if
     * SEND_SMS is already granted. Otherwise this tap just requests the permission and sends
     * nothing.
     */
    @OnClick(R.id.imgsuppmsg)
    void gosmssupport() {
        // Below API 23 the manifest permission is granted at install, so the text is sent
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int smsPermission = ContextCompat.checkSelfPermission(Activity_Billing.this, Manifest.permission.SEND_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(Activity_Billing.this, new String[]{Manifest.permission.SEND_SMS}, SEND_SMS);
            } else {

                String message = "EXAMPLENET SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
                sendSMS(phoneNumber, message);
            }
        } else {

            String message = "EXAMPLENET SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
            sendSMS(phoneNumber, message);
        }
    }

    @OnClick(R.id.imgsuppcall)
    void gophonesupport() {
        String phonenumber = "01-5550100";
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so it needs
        // no call permission.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phonenumber));
        startActivity(callIntent);
    }

    @OnClick(R.id.txtnavfeedback)
    void gonavfeedback() {
        Intent intent = new Intent(Activity_Billing.this, Activity_Feedback.class);
        startActivity(intent);
        finish();
    }

    /**
     * API 19 and 20 get a translucent status bar tinted red through SystemBarTintManager. API 21
     * and up lay the content out behind a transparent status bar. Older versions are left
     * unchanged.
     */
    private void initStatusBar() {
        Window window = getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Decodes Base64 text into a Bitmap. It returns null when the text is not valid Base64, since
     * that exception is caught. It also returns null when the decoded bytes are not an image
     * BitmapFactory can read, because decodeByteArray returns null in that case.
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
