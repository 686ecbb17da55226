/*
 * Shows the customer's IPTV subscription screen and lets the customer raise IPTV support tickets.
 * onCreate binds the views and starts two server requests: one loads the ticket categories into
 * three sub-option lists, and the other finds the stored IPTV service and device and fills the
 * header. That second request then chains requests for the bill date (which drives the expiry
 * ring), the pending bills and the ticket list. The add-ticket dialog builds radio buttons from
 * the sub-option lists, its listeners write the chosen category and sub-option into shared fields,
 * and the send button checks those fields and hands them to sendTicket, whose success reloads the
 * whole service view. The billing info id from the service reply is kept in a field that the
 * bill-date and ticket requests read later, while drawer and tab handlers open other screens and
 * finish this one.
 */
package com.app.vianet;

import adapter.Adapter_Billing;
import adapter.Adapter_Support;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import info.Info_Billing;
import info.Info_Support;

import interfaces.ServerCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import alsalor.SharedDataHandler;

import thirdparty.CustomTextView;
import thirdparty.HoloCircularProgressBar;
import thirdparty.MaterialBadgeTextView;
import thirdparty.RecyclerItemClickListener;

import url.UrlBag;
import url.UrlCalls;

/**
 * Most of the state lives in package-private fields shared between the network callbacks, the
 * add-ticket dialog listeners and the click handlers. The fields annotated with BindView stay null
 * until ButterKnife.bind runs in onCreate.
 */
public class Activity_Iptv extends AppCompatActivity{

    /**
     * Request code passed with the runtime SEND_SMS permission request in gosmssupport, so a
     * permission result can be matched to that request.
     */
    public static final int SEND_SMS = 101;
    /**
     * Destination number for the support SMS that gosmssupport sends through sendSMS.
     */
    public static final String phoneNumber = "55500";

    SharedDataHandler vianetdata;
    PackageInfo package_info;
    RadioGroup rdogroupiptv, rdogroupinternet;
    EditText edtticdesc;
    RadioGroup rdogrptechiptv, rdogrpsalesiptv, rdogrpbillingiptv, rdogrpsalesinternet, rdogrpbillinginternet, rdogrptechinternet, rdogrpinternetiptv;
    LinearLayout lnrinternet, lnriptv, lnrsubinternet, lnrsubiptv;
    /**
     * lsttictypeiptv collects every category title and starts null, because only the category
     * reply creates it. The sales, billing and tech lists start as empty lists because the
     * add-ticket dialog loops over them whenever it opens, even before that reply.
     */
    List<String> lsttictypeiptv, lstsalesiptv = new ArrayList<>(), lstbillingiptv = new ArrayList<>(), lsttechiptv = new ArrayList<>();
    AlertDialog dialog;
    /**
     * strexpirydate, strexpirydays and strbilldate come from the service and bill-date replies and
     * feed the expiry counter and its popup toggle. strintoriptvtickettype, strmaintickettype and
     * strsubtickettype hold the add-ticket dialog's current choices, where null means not chosen
     * yet, and the send button reads the main and sub types.
     */
    String profilename, fname, strpackage, strexpirydate, strexpirydays, strbilldate, strintoriptvtickettype, strsubtickettype, strmaintickettype;
    String msg;
    /**
     * Billing info id of the matched IPTV device, set in getiptvservices. getbilldate sends it as
     * billing_info_id and getsupport as service_id, so both see whatever the latest service reply
     * stored, or null before any device has matched.
     */
    String strbillinginfoid;
    /**
     * Rebuilt on each successful reply of getsupport and getBilling; the bill list is also read by
     * the bill item click handler to find the tapped bill's payment id.
     */
    ArrayList<Info_Support> list_infotickets;
    ArrayList<Info_Billing> info_billing;
    /**
     * Version name from the package manager, left null when the package lookup fails.
     */
    String current_version;

    /**
     * Refreshes the notification badge from the stored count whenever a broadcast with action
     * "unique_name" arrives. It is registered only between onResume and onPause, so it runs only
     * while this screen is in front.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
            // An empty stored count hides the badge; any other text is made visible and shown as
            // the badge's count.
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

        // The stored count is read again on every return to the screen, because broadcasts sent
        // while the screen was paused never reached the unregistered receiver.
        String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
        if (!savedNotificationCount.equals("")) {
            txtnotcount.setBadgeCount(savedNotificationCount);
        } else {
            txtnotcount.setVisibility(View.GONE);
        }
        // Registered on the application context and paired with unregisterReceiver in onPause. The
        // two calls must stay balanced, since unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        getApplicationContext().registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        getApplicationContext().unregisterReceiver(mMessageReceiver);
    }

    /**
     * The layout must be set before ButterKnife.bind, and bind must run before any BindView field
     * is used, which is why initStatusBar and the toolbar set-up come after it. The JELLY_BEAN
     * requirement matches View.setBackground, which the dialog's generated radio buttons call.
     */
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__iptv);

        package_info = null;
        vianetdata = new SharedDataHandler(this);

        ButterKnife.bind(this);
        initStatusBar();
        toolbar.setTitle("Iptv Subscription");
        setSupportActionBar(toolbar);

        // A failed lookup only shows a toast; current_version stays null and the screen carries
        // on.
        try{
            package_info = getPackageManager().getPackageInfo(getPackageName(), 0);
            current_version = package_info.versionName;
        }catch(PackageManager.NameNotFoundException e1){
            Toast.makeText(getApplicationContext(), "Error occurred.Please try again later.", Toast.LENGTH_LONG).show();
        }

        // Links the toolbar's navigation button to the drawer; syncState sets the toggle's
        // indicator to match whether the drawer is currently open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Both lists get their layout managers here, before getiptvservices starts the chain of
        // requests whose replies attach their adapters.
        LinearLayoutManager managertic = new LinearLayoutManager(getApplicationContext());
        managertic.setOrientation(LinearLayoutManager.VERTICAL);
        recyclertic.setHasFixedSize(true);
        recyclertic.setLayoutManager(managertic);
        Log.d("lado", "onCreate: "+vianetdata.GetData(SharedDataHandler.SERVICE_NAME_IPTV));
        Log.d("lado", "onCreate: "+vianetdata.GetData(SharedDataHandler.ID_IPTV));

        // Starts the ticket-category request. Nothing else waits for it; the add-ticket dialog
        // uses whatever the lists hold at the moment it opens.
        getticktypeiptv();

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerpb.setHasFixedSize(true);
        recyclerpb.setLayoutManager(manager);
        // Starts the chain that fills the header, the expiry ring, the pending bills and the
        // tickets.
        getiptvservices();

        // Set after syncState, so this drawer icon is the one that stays on the toolbar.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));

        msg = "VIANET SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
        txtnavcusid.setText("Customer ID " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtnavreward.setText("Your Rewards " + vianetdata.GetData(SharedDataHandler.REWARD_POINTS));
        txtdashcusid.setText("Customer ID: " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtdashcusname.setText(vianetdata.GetData(SharedDataHandler.FULLNAME));

        // Pull-to-refresh reruns the whole service chain. The swipe spinner is stopped at once,
        // because getiptvservices shows its own blocking progress dialog until its reply arrives.
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getiptvservices();
                swiper.setRefreshing(false);
            }
        });

        // Opens the pending-bills screen and finishes this one, so this screen is not kept on the
        // back stack.
        txtviewallbill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_Iptv.this, Activity_Pendingbills.class);
                startActivity(intent);
                finish();
            }
        });

        // Builds a fresh add-ticket dialog on every tap. The dialog's views are stored in the
        // activity's fields, so the listeners below and validate act on the most recently opened
        // dialog.
        txtaddnewticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builderaddticket = new AlertDialog.Builder(Activity_Iptv.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                final View dialogaddticket = getLayoutInflater().inflate(R.layout.dialog_addticket, null);

                builderaddticket.setView(dialogaddticket);
                final AlertDialog alertaddticket = builderaddticket.create();
                alertaddticket.show();
                // a new dialog starts with nothing chosen
                strintoriptvtickettype = strmaintickettype = strsubtickettype = null;

                // Looked up on the new dialog each time; from here on the activity fields point at
                // this dialog's views and no longer at an earlier one.
                rdogrpinternetiptv = dialogaddticket.findViewById(R.id.rdogrpinternetiptv);
                rdogroupinternet = dialogaddticket.findViewById(R.id.rdogroupinternet);
                rdogroupiptv = dialogaddticket.findViewById(R.id.rdogroupiptv);
                rdogrptechinternet = dialogaddticket.findViewById(R.id.rdogrptechinternet);
                rdogrptechiptv = dialogaddticket.findViewById(R.id.rdogrptechiptv);
                rdogrpbillinginternet = dialogaddticket.findViewById(R.id.rdogrpbillinginternet);
                rdogrpbillingiptv = dialogaddticket.findViewById(R.id.rdogrpbillingiptv);
                rdogrpsalesinternet = dialogaddticket.findViewById(R.id.rdogrpsalesinternet);
                rdogrpsalesiptv = dialogaddticket.findViewById(R.id.rdogrpsalesiptv);
                lnrinternet = dialogaddticket.findViewById(R.id.lnrinternet);
                lnriptv = dialogaddticket.findViewById(R.id.lnriptv);
                lnrsubinternet = dialogaddticket.findViewById(R.id.lnrsubinternet);
                lnrsubiptv = dialogaddticket.findViewById(R.id.lnrsubiptv);
                btnsendtic = dialogaddticket.findViewById(R.id.btnsendtic);
                edtticdesc = dialogaddticket.findViewById(R.id.edtticdesc);

                // The internet choice is in the dialog layout but disabled here, so on this screen
                // its branch cannot be picked.
                RadioButton rdobtninternet = dialogaddticket.findViewById(R.id.rdobtninternet);
                rdobtninternet.setEnabled(false);

                // One radio button per technical sub-option, in list order. Ids start at 1000, so
                // a list of three gets 1000, 1001 and 1002. The billing and sales groups reuse the
                // same ids, which works because each group's listener walks only its own children.
                for (int i = 0; i < lsttechiptv.size(); i++) {
                    RadioButton rbn = new RadioButton(Activity_Iptv.this);
                    rbn.setId(i + 1000);
                    rbn.setText(lsttechiptv.get(i));
                    // getDimension already returns pixels for the current density, so the size is
                    // applied in PX units to avoid scaling it a second time.
                    rbn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabtextsize));
                    rbn.setBackground(getResources().getDrawable(R.drawable.rdoselectorleft));
                    // A transparent button drawable hides the radio circle, leaving the background
                    // drawable and the text colour, which the group listener switches, to show the
                    // choice.
                    rbn.setButtonDrawable(R.color.transparent);
                    rbn.setPadding(50, 10, 0, 10);
                    rbn.setTextColor(Color.parseColor("#757575"));
                    // params is the same object passed to setLayoutParams, so the margins set on
                    // it on the next line still take effect.
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    rbn.setLayoutParams(params);
                    params.setMargins(5, 5, 5, 5);
                    rdogrptechiptv.addView(rbn);
                }
                // Same button set-up for the billing sub-options, except that these buttons get no
                // layout weight.
                for (int i = 0; i < lstbillingiptv.size(); i++) {
                    RadioButton rbn = new RadioButton(Activity_Iptv.this);
                    rbn.setId(i + 1000);
                    rbn.setText(lstbillingiptv.get(i));
                    rbn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabtextsize));
                    rbn.setBackground(getResources().getDrawable(R.drawable.rdoselectorleft));
                    rbn.setButtonDrawable(R.color.transparent);
                    rbn.setPadding(50, 10, 0, 10);
                    rbn.setTextColor(Color.parseColor("#757575"));
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(5, 5, 5, 5);
                    rbn.setLayoutParams(params);
                    rdogrpbillingiptv.addView(rbn);
                }
                // Same button set-up for the sales sub-options, with weight 1 like the technical
                // ones.
                for (int i = 0; i < lstsalesiptv.size(); i++) {
                    RadioButton rbn = new RadioButton(Activity_Iptv.this);
                    rbn.setId(i + 1000);
                    rbn.setText(lstsalesiptv.get(i));
                    rbn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabtextsize));
                    rbn.setBackground(getResources().getDrawable(R.drawable.rdoselectorleft));
                    rbn.setButtonDrawable(R.color.transparent);
                    rbn.setPadding(50, 10, 0, 10);
                    rbn.setTextColor(Color.parseColor("#757575"));
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    rbn.setLayoutParams(params);
                    params.setMargins(5, 5, 5, 5);
                    rdogrpsalesiptv.addView(rbn);
                }

                // First level of the dialog. Every change hides all four panels, and only the IPTV
                // choice shows its category panel again, so any other id leaves them all hidden.
                rdogrpinternetiptv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup rg, int internetoriptv) {
                        lnrinternet.setVisibility(View.GONE);
                        lnriptv.setVisibility(View.GONE);
                        lnrsubinternet.setVisibility(View.GONE);
                        lnrsubiptv.setVisibility(View.GONE);
                        switch (internetoriptv) {
                            case R.id.rdobtniptv:
                                lnrinternet.setVisibility(View.GONE);
                                lnriptv.setVisibility(View.VISIBLE);
                                lnrsubinternet.setVisibility(View.GONE);
                                lnrsubiptv.setVisibility(View.GONE);
                                strintoriptvtickettype = "iptv";
                                // Clearing the check before the new listener is attached means
                                // each pick of IPTV restarts the category choice. A listener left
                                // from an earlier pick in the same dialog sees the clear as id -1,
                                // which matches no case.
                                rdogroupiptv.clearCheck();
                                // Second level. Each category sets strmaintickettype to a fixed
                                // label and clears the sub choice, so the send button demands a
                                // fresh sub-option after every category change. Others is the
                                // exception and fills both types at once.
                                rdogroupiptv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int techbill) {
                                        lnrsubiptv.setVisibility(View.GONE);
                                        switch (techbill) {
                                            // Billing shows only the billing sub-group inside the
                                            // IPTV sub panel and hides every other sub-group.
                                            case R.id.rdobtnbillingiptv:
                                                rdogrptechinternet.setVisibility(View.GONE);
                                                rdogrpsalesinternet.setVisibility(View.GONE);
                                                rdogrpbillinginternet.setVisibility(View.GONE);
                                                rdogrptechiptv.setVisibility(View.GONE);
                                                rdogrpsalesiptv.setVisibility(View.GONE);
                                                lnrsubiptv.setVisibility(View.VISIBLE);
                                                rdogrpbillingiptv.setVisibility(View.VISIBLE);
                                                lnrsubinternet.setVisibility(View.GONE);
                                                // The old check is cleared before strsubtickettype
                                                // is reset, so even if the previous sub listener
                                                // reacts to the clear, the reset on the next line is
                                                // what remains.
                                                rdogrpbillingiptv.clearCheck();
                                                strsubtickettype=null;
                                                strmaintickettype="Accounts/Billing";
                                                Log.d("machikne", "onCheckedChanged: "+strmaintickettype);
                                                // Third level, the same shape for billing, technical
                                                // and sales. It walks every child, colours the
                                                // checked one red and stores its text as the sub
                                                // type, and colours the rest grey. Each child is
                                                // cast to RadioButton, so these groups must hold
                                                // radio buttons only. On a clearCheck the id is -1,
                                                // nothing matches, every button turns grey and
                                                // strsubtickettype keeps its value.
                                                rdogrpbillingiptv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                    @Override
                                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                                        for (int i = 0; i < group.getChildCount(); i++) {
                                                            RadioButton btn = (RadioButton) group.getChildAt(i);
                                                            if (btn.getId() == checkedId) {
                                                                btn.setTextColor(Color.parseColor("#db1820"));
                                                                strsubtickettype = btn.getText().toString();
                                                            } else {
                                                                btn.setTextColor(Color.parseColor("#757575"));
                                                            }
                                                        }
                                                    }
                                                });
                                                break;
                                            // Others needs no sub panel: the main type is that
                                            // button's own label and the sub type is fixed, so the
                                            // ticket can be sent right away.
                                            case R.id.rdobtnothersiptv:
                                                rdogrptechinternet.setVisibility(View.GONE);
                                                rdogrpsalesinternet.setVisibility(View.GONE);
                                                rdogrpbillinginternet.setVisibility(View.GONE);
                                                rdogrptechiptv.setVisibility(View.GONE);
                                                rdogrpsalesiptv.setVisibility(View.GONE);
                                                rdogrpbillingiptv.setVisibility(View.GONE);
                                                RadioButton rdobtnothers = dialogaddticket.findViewById(R.id.rdobtnothersiptv);
                                                strmaintickettype = rdobtnothers.getText().toString();
                                                strsubtickettype ="Others";
                                                break;
                                            // Technical follows the billing pattern with the tech
                                            // sub-group. Here the main type is set before the sub
                                            // type is cleared; that order has no effect, because
                                            // both assignments come after clearCheck.
                                            case R.id.rdobtntechiptv:
                                                rdogrptechinternet.setVisibility(View.GONE);
                                                rdogrpsalesinternet.setVisibility(View.GONE);
                                                rdogrpbillinginternet.setVisibility(View.GONE);
                                                rdogrptechiptv.setVisibility(View.VISIBLE);
                                                rdogrpsalesiptv.setVisibility(View.GONE);
                                                rdogrpbillingiptv.setVisibility(View.GONE);
                                                lnrsubinternet.setVisibility(View.GONE);
                                                lnrsubiptv.setVisibility(View.VISIBLE);
                                                rdogrptechiptv.clearCheck();
                                                strmaintickettype ="Technical";
                                                strsubtickettype =null;
                                                rdogrptechiptv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                    @Override
                                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                                        for (int i = 0; i < group.getChildCount(); i++) {
                                                            RadioButton btn = (RadioButton) group.getChildAt(i);
                                                            if (btn.getId() == checkedId) {
                                                                btn.setTextColor(Color.parseColor("#db1820"));
                                                                strsubtickettype = btn.getText().toString();
                                                            } else {
                                                                btn.setTextColor(Color.parseColor("#757575"));
                                                            }
                                                        }
                                                    }
                                                });
                                                break;
                                            // Sales follows the same pattern with the sales
                                            // sub-group.
                                            case R.id.rdobtnsalesiptv:
                                                rdogrptechinternet.setVisibility(View.GONE);
                                                rdogrpsalesinternet.setVisibility(View.GONE);
                                                rdogrpbillinginternet.setVisibility(View.GONE);
                                                rdogrptechiptv.setVisibility(View.GONE);
                                                rdogrpsalesiptv.setVisibility(View.VISIBLE);
                                                rdogrpbillingiptv.setVisibility(View.GONE);
                                                lnrsubinternet.setVisibility(View.GONE);
                                                lnrsubiptv.setVisibility(View.VISIBLE);
                                                rdogrpsalesiptv.clearCheck();
                                                strsubtickettype =null;
                                                strmaintickettype="Sales/Marketing";
                                                Log.d("machikne", "onCheckedChanged: "+strmaintickettype);
                                                rdogrpsalesiptv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                    @Override
                                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                                        for (int i = 0; i < group.getChildCount(); i++) {
                                                            RadioButton btn = (RadioButton) group.getChildAt(i);
                                                            if (btn.getId() == checkedId) {
                                                                btn.setTextColor(Color.parseColor("#db1820"));
                                                                strsubtickettype = btn.getText().toString();
                                                            } else {
                                                                btn.setTextColor(Color.parseColor("#757575"));
                                                            }
                                                        }
                                                    }
                                                });
                                                break;
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });

                // The checks run in the order description, main type, sub type, so at most one
                // problem is reported per tap.
                btnsendtic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // validate marks the description field when it is empty. The Snackbars are
                        // anchored to the dialog's view, so they appear inside the dialog.
                        if (validate()) {
                            if (strmaintickettype == null) {
                                Snackbar.make(dialogaddticket, "Please select the main option from the list.", Snackbar.LENGTH_LONG).show();
                            } else if (strsubtickettype == null) {
                                Snackbar.make(dialogaddticket, "Please select the sub option from the list.", Snackbar.LENGTH_LONG).show();
                            } else {
                                // The dialog is dismissed as soon as the request starts, not when
                                // it ends; sendTicket reports the outcome over this screen.
                                sendTicket(strmaintickettype, strsubtickettype, edtticdesc.getText().toString());
                                alertaddticket.dismiss();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches the ticket categories and splits their sub-options into the technical, billing and
     * sales lists. msg must be an array of objects, each with a title and an items array whose
     * first object maps keys to labels. For example, title Technical with items [{"1":"No
     * signal","2":"Freeze"}] gives lsttechiptv = [No signal, Freeze].
     */
    private void getticktypeiptv() {
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Iptv.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));

        UrlCalls.Instance(Activity_Iptv.this, vianetdata).getResponse(UrlBag.IPTVTICTYPE, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // The lists are made anew here. Until this request succeeds they stay empty, and
                    // the add-ticket dialog, which reads three of them, offers no sub-options.
                    lsttictypeiptv = new ArrayList<>();
                    lsttechiptv = new ArrayList<>();
                    lstbillingiptv = new ArrayList<>();
                    lstsalesiptv = new ArrayList<>();

                    // Dismissed here and again in finally; dismissing a dialog that is already
                    // closed does nothing, so both calls are harmless.
                    progressDialog.dismiss();
                    JSONArray jarray = result.getJSONArray("msg");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject jobj = jarray.getJSONObject(i);
                        // Every title is recorded here. Only the three titles matched below also
                        // feed a sub-option list; any other title adds nothing more.
                        lsttictypeiptv.add(jobj.getString("title"));
                        if (jobj.getString("title").equals("Technical")) {
                            // Only the first object of items is read; any further objects in that
                            // array are ignored.
                            JSONObject jobjtechitems = jobj.getJSONArray("items").getJSONObject(0);
                            Log.d("Randi", "onSuccess: "+jobjtechitems);
                            // Labels are added in the order the JSONObject yields its keys, and
                            // the keys themselves are dropped.
                            Iterator<String> keys = jobjtechitems.keys();
                            while (keys.hasNext()) {
                                String currentkey = keys.next();
                                lsttechiptv.add(jobjtechitems.getString(currentkey));
                            }
                        } else if (jobj.getString("title").equals("Accounts/Billing")) {
                            JSONObject jobjbillingitems = jobj.getJSONArray("items").getJSONObject(0);
                            Iterator<String> keys = jobjbillingitems.keys();
                            while (keys.hasNext()) {
                                String currentkey = keys.next();
                                lstbillingiptv.add(jobjbillingitems.getString(currentkey));
                            }
                        } else if (jobj.getString("title").equals("Sales/Marketing")) {
                            JSONObject jobjsalesitem = jobj.getJSONArray("items").getJSONObject(0);
                            Iterator<String> keys = jobjsalesitem.keys();
                            while (keys.hasNext()) {
                                String currentkey = keys.next();
                                lstsalesiptv.add(jobjsalesitem.getString(currentkey));
                            }
                        }

                    }
                } catch (JSONException e) {
                    // A malformed entry stops the loop where it failed, so the lists can be left
                    // partly filled.
                    Toast.makeText(Activity_Iptv.this, "Error occurred while processing the data." + e.getMessage(), Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // A failed request only closes the progress dialog; the lists keep their previous
                // contents, which are empty on a first load.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Posts a new IPTV ticket for the stored service and customer. The three arguments become
     * support_type, sublevel and description. On status 1 the whole service view is reloaded
     * through getiptvservices, which also fetches the ticket list again, so the new ticket can
     * appear.
     */
    public void sendTicket(final String strmaintickettype, final String strsubtickettype, final String strticketdesc) {
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Iptv.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("service_id", vianetdata.GetData(SharedDataHandler.SERVICE_ID_IPTV));
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        // The only caller in this class, the send button, passes main and sub types it has already
        // checked for null.
        params.put("sublevel", strsubtickettype);
        params.put("description", strticketdesc);
        params.put("support_type", strmaintickettype);
        Log.d("muji", "sendTicket: " + vianetdata.GetData(SharedDataHandler.SERVICE_ID_IPTV));
        Log.d("muji", "sendTicket: " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        Log.d("muji", "sendTicket: " + strsubtickettype);
        Log.d("muji", "sendTicket: " + strmaintickettype);
        Log.d("muji", "sendTicket: " + strticketdesc);

        UrlCalls.Instance(Activity_Iptv.this, vianetdata).getResponse(UrlBag.IPTVADDTICKET, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    // Works on a fresh parse of the reply's text rather than on result itself.
                    JSONObject jsondata = new JSONObject(String.valueOf(result));
                    // Only the string 1 counts as success. Any other status shows a toast, and a
                    // missing status throws a JSONException, which shows the processing-error
                    // toast.
                    if (jsondata.getString("status").equals("1")) {
                        progressDialog.dismiss();
                        getiptvservices();
                    } else {
                        Log.d("RDO", "onSuccess: " + result);
                        Toast.makeText(Activity_Iptv.this, "Not Sent! Please Try Again", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(Activity_Iptv.this, "Error Occurred while processing.Please try again later", Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) {
                    Toast.makeText(Activity_Iptv.this, "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // A network failure is only logged; the user sees the progress dialog close with
                // no message.
                Log.d("RDO", "onFailure: " + error.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads the device, package and expiry for the stored IPTV service, then chains bill-date,
     * billing and ticket requests. The dialog cannot be cancelled by the user and is dismissed
     * when the request ends, whether it succeeded or not.
     */
    private void getiptvservices() {
        // Neither back nor an outside touch closes this dialog, so the user waits for the reply;
        // finally and onFailure both dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Iptv.this);
        progressDialog.setMessage("Please wait!");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));

        UrlCalls.Instance(Activity_Iptv.this, vianetdata).getResponse(UrlBag.IPTVSERVICES, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // The reply's response is an object keyed by service id, each entry holding an
                    // iptv array of devices. Only the key equal to the stored IPTV id is used, and
                    // within it only devices whose mac_address equals the stored MAC.
                    if (result.getString("status").equals("1")) {
                        JSONObject jobj = result.getJSONObject("response");

                        Iterator<String> keys = jobj.keys();
                        while (keys.hasNext()) {
                            String currentkey = keys.next();
                            if (currentkey.equals(vianetdata.GetData(SharedDataHandler.ID_IPTV))) {
                                JSONObject jobjiptv = jobj.getJSONObject(currentkey);
                                Log.d("kkkkkkkkkkk", "onSuccess: "+vianetdata.GetData(SharedDataHandler.MACID));
                                Log.d("kkkkkkkkkkk", "onSuccess: " + result);
                                JSONArray jarryiptv = jobjiptv.getJSONArray("iptv");
                                for (int i = 0; i < jarryiptv.length(); i++) {
                                    JSONObject jobjindex = jarryiptv.getJSONObject(i);
                                    Log.d("lado", "onSuccess: "+vianetdata.GetData(SharedDataHandler.MACID));
                                    // Each matching device overwrites the header fields and starts
                                    // its own bill-date request. If several devices match, the
                                    // last one's values are shown, and several replies may update
                                    // the expiry view.
                                    if(jobjindex.getString("mac_address").equals(vianetdata.GetData(SharedDataHandler.MACID))) {
                                        Log.d("lado", "onSuccess: "+vianetdata.GetData(SharedDataHandler.ID_IPTV));
                                        Log.d("lado", "onSuccess: "+ vianetdata.GetData(SharedDataHandler.SERVICE_NAME_IPTV));
                                        txtmacid.setText("MAC ID: " + jobjindex.getString("mac_address"));
                                        txtservicetype.setText(jobjindex.getString("service_type"));
                                        strexpirydate = jobjindex.getString("expiry_date");
                                        strbillinginfoid = jobjindex.getString("billing_info_id");
                                        // Saved to shared storage as well as to the field;
                                        // getbilldate and getsupport read the field.
                                        vianetdata.SaveData(SharedDataHandler.IPTVBILLINGINFOID, strbillinginfoid);
                                        strpackage = jobjindex.getString("package");
                                        // The first two words of the package text go on lines
                                        // of their own and the rest on the third, e.g. "A B C D"
                                        // shows as A / B / C D.
                                        String[] list = strpackage.split(" ", 3);
                                        txtsub.setText(TextUtils.join("\n", list));

                                        // Runs after strexpirydate and strbillinginfoid are set,
                                        // because the bill-date request sends that id and its
                                        // reply parses that date.
                                        getbilldate();
                                    }
                                }
                            }
                        }
                    }
                    // Bills and tickets are requested even when status is not 1 or no device
                    // matched. In that case getsupport sends whatever strbillinginfoid already
                    // holds, which is null on a first load.
                    getBilling();
                    getsupport();

                    progressDialog.dismiss();

                } catch (JSONException e) {
                    // A malformed reply skips the bill and ticket requests, because the exception
                    // jumps past them.
                    Toast.makeText(Activity_Iptv.this.getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) {
                    // A NullPointerException, such as one from a null reply, is reported as a
                    // connection problem.
                    Toast.makeText(Activity_Iptv.this.getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                Log.d("IPTV", "onFailure: " + error.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads the tickets for the current billing info id and shows them newest first, or shows the
     * no-ticket text when there are none.
     */
    public void getsupport() {
        Map<String, String> params = new HashMap<>();
        params.put("service_id", strbillinginfoid);
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));

        UrlCalls.Instance(Activity_Iptv.this, vianetdata).getResponse(UrlBag.IPTVTICKETS, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    Log.d("AA", "onSuccess: " + result);

                    Info_Support info_ticket;
                    // The list is rebuilt on every reply, so a refresh replaces the old tickets
                    // instead of adding to them.
                    list_infotickets = new ArrayList<>();
                    info_ticket = null;

                    if (result.getString("status").equals("1")) {
                        JSONArray recordsArray = result.getJSONArray("data");
                        // Active tickets are collected until the first non-active one, which is added last
                        for (int i = 0; i < recordsArray.length(); i++) {
                            info_ticket = new Info_Support();
                            JSONObject obj = recordsArray.getJSONObject(i);

                            // Both branches fill the same five fields; they differ only in whether
                            // the loop goes on afterwards.
                            if (obj.getString("ticket_status").equals("Active")) {
                                info_ticket.strticketid = obj.getString("ticket_id");
                                info_ticket.strticketdate = obj.getString("date");
                                info_ticket.strtickettype = obj.getString("support_type");
                                info_ticket.strticketdesc = obj.getString("task_descr");
                                info_ticket.strticketstatus = obj.getString("ticket_status");

                                // Checks whether the ticket has a detail key. When it does, the
                                // updates text of the first detail entry's msg becomes the
                                // ticket's first message; otherwise that field stays unset.
                                Iterator<String> keys = obj.keys();
                                while(keys.hasNext()){
                                    String currentkey = keys.next();
                                    if(currentkey.equals("detail")){
                                        info_ticket.strticketfirstmsg = obj.getJSONArray("detail").getJSONObject(0).getJSONObject("msg").getString("updates");
                                    }
                                }

                                list_infotickets.add(info_ticket);
                                continue;
                            }else{
                                info_ticket.strticketid = obj.getString("ticket_id");
                                info_ticket.strticketdate = obj.getString("date");
                                info_ticket.strtickettype = obj.getString("support_type");
                                info_ticket.strticketdesc = obj.getString("task_descr");
                                info_ticket.strticketstatus = obj.getString("ticket_status");

                                Iterator<String> keys = obj.keys();
                                while(keys.hasNext()){
                                    String currentkey = keys.next();
                                    if(currentkey.equals("detail")){
                                        info_ticket.strticketfirstmsg = obj.getJSONArray("detail").getJSONObject(0).getJSONObject("msg").getString("updates");
                                    }
                                }

                                list_infotickets.add(info_ticket);
                                break;
                            }
                        }
                        if(list_infotickets.size() == 0){
                            lnrsupport.setVisibility(View.GONE);
                            recyclertic.setVisibility(View.GONE);
                            txtnoticket.setVisibility(View.VISIBLE);
                        }else{
                            lnrsupport.setVisibility(View.VISIBLE);
                            // Newest (highest) ticket id first. The ids are numbers sent as text:
                            // a longer id is the higher one, and ids of one length compare as text.
                            Collections.sort(list_infotickets, new Comparator<Info_Support>() {
                                @Override
                                public int compare(Info_Support lhs, Info_Support rhs) {
                                    String l = lhs.getstrticketid(), r = rhs.getstrticketid();
                                    return l.length() != r.length() ? r.length() - l.length() : r.compareTo(l);
                                }

                            });
                            recyclertic.setVisibility(View.VISIBLE);
                            txtnoticket.setVisibility(View.GONE);
                            // A new adapter is set on each reply, holding the freshly sorted list.
                            recyclertic.setAdapter(new Adapter_Support(Activity_Iptv.this, 0, list_infotickets));
                        }
                    }else{
                        // Any status other than 1 is shown the same way as an empty list.
                        lnrsupport.setVisibility(View.GONE);
                        recyclertic.setVisibility(View.GONE);
                        txtnoticket.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    Toast.makeText(Activity_Iptv.this, "Error occurred while processing the data." + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // A failed request leaves the previous tickets on screen.
                Log.d("ERROR", "onFailure: " + error);
            }
        });

    }

    /**
     * Loads the customer's IPTV bills, keeps only those with status Pending, sorts them by bill
     * date with the newest first and lists them. Tapping a bill opens the payment screen for it.
     */
    public void getBilling() {
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));

        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.IPTVBILLING, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    Info_Billing bill_info;
                    Log.d("gg", "onSuccess: " + result);

                    if (result.getString("status").equals("1")) {
                        info_billing = new ArrayList<Info_Billing>();

                        JSONArray jarr = result.getJSONArray("response");


                        for (int i = 0; i < jarr.length(); i++) {
                            bill_info = new Info_Billing();
                            JSONObject currentDynamicValue = jarr.getJSONObject(i);
                            if(currentDynamicValue.getString("status").equals("Pending")) {

                                bill_info.strpaymentid = currentDynamicValue.getString("payment_id");
                                bill_info.strbilldate = currentDynamicValue.getString("bill_date");
                                bill_info.strpaydate = currentDynamicValue.getString("pay_date");
                                bill_info.strservicedetail = currentDynamicValue.getString("service_details");
                                bill_info.strstatus = currentDynamicValue.getString("status");

                                info_billing.add(bill_info);
                            }
                            // bill_date values are compared as strings, so the order is newest
                            // first only when they share a fixed-width year-month-day form such as
                            // yyyy-MM-dd.
                            Collections.sort(info_billing, new Comparator<Info_Billing>() {
                                @Override
                                public int compare(Info_Billing lhs, Info_Billing rhs) {
                                    return rhs.getstrbilldate().compareTo(lhs.getstrbilldate());
                                }

                            });

                        }

                        // No pending bills hides the whole pending-bill section.
                        if(info_billing.size() == 0){
                            recyclerpb.setVisibility(View.GONE);
                            lnrpb.setVisibility(View.GONE);
                        }else{
                            lnrpb.setVisibility(View.VISIBLE);
                            recyclerpb.setVisibility(View.VISIBLE);
                            txtnobilling.setVisibility(View.GONE);
                            recyclerpb.setAdapter(new Adapter_Billing(getApplicationContext(), 0, info_billing));
                            // Each position indexes info_billing as sorted, which is the same list
                            // the adapter shows, so a tapped row maps to its own payment id.
                            recyclerpb.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerpb, new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(Activity_Iptv.this, Activity_BillPay.class);
                                    // The payment id goes through shared storage, not the intent,
                                    // so it is saved before the payment screen starts.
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
                        lnrpb.setVisibility(View.GONE);
                        recyclerpb.setVisibility(View.GONE);
                        txtnobilling.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    Toast.makeText(Activity_Iptv.this.getApplicationContext(), "Couldn't connect to server right now." + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // A failure is only logged, and the bills from an earlier reply stay shown.
                Log.d("gg", "onFailure: " + error.getMessage());
            }
        });
    }

    /**
     * Fetches the bill date for the matched device and fills the expiry ring and counter from it
     * and strexpirydate. It must run after getiptvservices has set strexpirydate; a null date here
     * ends in the NullPointerException branch.
     */
    private void getbilldate() {

        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("billing_info_id", strbillinginfoid);

        UrlCalls.Instance(Activity_Iptv.this, vianetdata).getResponse(UrlBag.IPTVBILLDATE, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    if (result.getString("status").equals("1")) {
                        JSONObject jobj = result.getJSONObject("response");

                        strbilldate = jobj.getString("bill_date");

                        // Both dates are split on hyphens as year, month and day. The month is
                        // reduced by one because Calendar months start at zero.
                        String[] arrexpirydays = strexpirydate.split("-");

                        // Calendar.getInstance keeps the current time of day and only the date
                        // fields are replaced. Expiry and bill date therefore carry nearly the
                        // same time, and their difference is close to a whole number of days.
                        Calendar expirydate = Calendar.getInstance();
                        expirydate.setTimeZone(TimeZone.getTimeZone("UTC"));
                        expirydate.set(Calendar.DATE, Integer.parseInt(arrexpirydays[2]));
                        expirydate.set(Calendar.MONTH, Integer.parseInt(arrexpirydays[1]) - 1);
                        expirydate.set(Calendar.YEAR, Integer.parseInt(arrexpirydays[0]));

                        String arrbilldays[] = strbilldate.split("-");

                        Calendar billdate = Calendar.getInstance();
                        billdate.setTimeZone(TimeZone.getTimeZone("UTC"));
                        billdate.set(Calendar.DATE, Integer.parseInt(arrbilldays[2]));
                        billdate.set(Calendar.MONTH, Integer.parseInt(arrbilldays[1]) - 1);
                        billdate.set(Calendar.YEAR, Integer.parseInt(arrbilldays[0]));

                        // Length of the billing period in whole days. The millisecond difference
                        // is divided by 86,400,000, which still fits in an int, and truncated; an
                        // expiry 30 days after the bill date gives 30.
                        long days = (expirydate.getTimeInMillis() - billdate.getTimeInMillis()) / (1000 * 60 * 60 * 24);

                        txtdays.setText("DAYS");
                        txtexpirein.setText("EXPIRES IN");

                        Calendar today = Calendar.getInstance();
                        today.setTimeZone(TimeZone.getTimeZone("UTC"));

                        // Days left until expiry, measured from now as a float so part days count.
                        // Four and a half days left gives 4.5, and an expiry in the past gives a
                        // negative value.
                        float day = (expirydate.getTimeInMillis() - today.getTimeInMillis()) / (1000 * 60 * 60 * 24f);

                        // Five days or fewer left turns the ring red; anything more turns it
                        // green.
                        if (day == 5.0f || day < 5.0f) {
                            pgrexpiry.setProgressColor(getResources().getColor(R.color.red));
                        } else {
                            pgrexpiry.setProgressColor(getResources().getColor(R.color.green));
                        }

                        // Share of the period already used. With a 30-day period and 10 days left,
                        // progress is (30 - 10) / 30, about 0.67; 0 days left gives 1.
                        float progress = (days - day) / days;
                        pgrexpiry.setProgress(progress);
                        // A past expiry hides both labels and shows Expired. Otherwise the days
                        // left are truncated, so 4.9 shows as 4.
                        if (day < 0) {
                            txtexpirein.setVisibility(View.GONE);
                            txtdays.setVisibility(View.GONE);
                            txtexpirydays.setText("Expired");
                            strexpirydays = "Expired";
                        } else {
                            txtexpirein.setVisibility(View.VISIBLE);
                            txtdays.setVisibility(View.VISIBLE);
                            // strexpirydays keeps the same text, so the popup toggle can restore
                            // it later.
                            txtexpirydays.setText(String.valueOf((int) day));
                            strexpirydays = String.valueOf((int) day);
                        }
                    }
                } catch (JSONException e) {
                    Toast.makeText(Activity_Iptv.this.getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) {
                    Toast.makeText(Activity_Iptv.this.getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                Log.d("IPTV", "onFailure: " + error.getMessage());
            }
        });
    }

    /**
     * The same ButterKnife.bind call in onCreate fills these BindView fields and wires the OnClick
     * methods.
     */
    @BindView(R.id.imgnavdashboard) ImageView imagnavdashboard;
    @BindView(R.id.rltabnotification) RelativeLayout rltabnotification;
    @BindView(R.id.imgtabnotification) ImageView imgtabnotification;
    @BindView(R.id.txttabnotification) CustomTextView txttabnotification;
    @BindView(R.id.txtnavdashboard) CustomTextView txtnavdashboard;
    /**
     * Each drawer and tab target below starts its screen and then finishes this one, so this
     * screen is not kept on the back stack.
     */
    @OnClick(R.id.rltabnotification)
    void gonotification(){
        Intent intent = new Intent(this, Activity_Notification.class);
        startActivity(intent);
        finish();
    }

    @BindView(R.id.txtnavreferral) CustomTextView txtnavreferral;
    @OnClick(R.id.txtnavreferral)
    void goreferral(){
        Intent intent = new Intent(this, Activity_Referral.class);
        startActivity(intent);
        finish();
    }

    @BindView(R.id.txtnavcontact) CustomTextView txtnavcontact;
    @OnClick(R.id.txtnavcontact)
    void gocontact(){
        Intent intent = new Intent(this, Activity_Contact.class);
        startActivity(intent);
        finish();
    }

    @BindView(R.id.txtnavprofile) CustomTextView txtnavprofile;
    @OnClick(R.id.txtnavprofile)
    void goprofile(){
        Intent intent = new Intent(this, Activity_Profile.class);
        startActivity(intent);
        finish();
    }

    /**
     * The drawer dashboard entry and the dashboard tab open the same screen.
     */
    @OnClick(R.id.txtnavdashboard)
    void godashboard(){
        Intent intent = new Intent(this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavsetting)
    void gonavsetting(){
        Intent intent = new Intent(this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @BindView(R.id.txtnavfeedback) CustomTextView txtnavfeedback;
    @OnClick(R.id.txtnavfeedback)
    void gonavfeedback(){
        Intent intent = new Intent(this, Activity_Feedback.class);
        startActivity(intent);
        finish();
    }

    /**
     * The settings tab opens the same screen as the drawer settings entry.
     */
    @OnClick(R.id.rltabsetting)
    void gosetting(){
        Intent intent = new Intent(this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @BindView(R.id.txttabdashboard) CustomTextView txttabdashboard;
    @BindView(R.id.imgtabdashboard) ImageView imgtabdashboard;
    @BindView(R.id.rltabdashboard) RelativeLayout rltabdashboard;
    @OnClick(R.id.rltabdashboard)
    void gotodashboard(){
        Intent intent = new Intent(this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @BindView(R.id.rltabbilling) RelativeLayout rltabbilling;
    @OnClick(R.id.rltabbilling)
    void gobilling(){
        Intent intent = new Intent(this, Activity_Billing.class);
        startActivity(intent);
        finish();
    }

    @BindView(R.id.txttabsupport) CustomTextView txttabsupport;
    @BindView(R.id.imgtabsupport) ImageView imgtabsupport;
    @BindView(R.id.rltabsupport) RelativeLayout rltabsupport;
    @OnClick(R.id.rltabsupport)
    void gosupport(){
        // The flag is written before startActivity, so it is already stored when the support
        // screen is created.
        vianetdata.SaveData(SharedDataHandler.TICKETSETTING, "0");
        Intent intent = new Intent(this, Activity_Support.class);
        startActivity(intent);
        finish();
    }

    @BindView(R.id.imgsuppmsg) ImageView imgsuppmsg;
    @OnClick(R.id.imgsuppmsg)
    void gosmssupport(){
        // From Android 6.0 (API 23) SEND_SMS must be granted at run time; when it has not been
        // granted, this tap only requests it and sends nothing. Older versions skip the check and
        // send directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int smsPermission = ContextCompat.checkSelfPermission(Activity_Iptv.this, Manifest.permission.SEND_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(Activity_Iptv.this, new String[]{Manifest.permission.SEND_SMS}, SEND_SMS);
            } else {
                // The text is the support prefix followed by the stored customer id.
                String message = "VIANET SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
                sendSMS(phoneNumber, message);
            }
        } else {
            String message = "VIANET SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
            sendSMS(phoneNumber, message);
        }
    }

    @BindView(R.id.imgsuppcall) ImageView imgsuppcall;
    @OnClick(R.id.imgsuppcall)
    void gophonesupport(){
        String phonenumber = "01-5550100";
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phonenumber));
        startActivity(callIntent);
    }


    @BindView(R.id.nav_view) NavigationView navigation;
    @BindView(R.id.drawer_layout) DrawerLayout drawer;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Back closes an open drawer first. Otherwise it goes to the IPTV selection screen and
     * finishes this one instead of using the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if(drawer.isDrawerOpen(GravityCompat.START)){
            drawer.closeDrawer(GravityCompat.START);
        }else{
            Intent intent = new Intent(this, Activity_IptvSelection.class);
            startActivity(intent);
            finish();
        }
    }

    @BindView(R.id.imgdrawer) pl.droidsonroids.gif.GifImageView imgdrawer;
    @BindView(R.id.lnrpb) LinearLayout lnrpb;
    @BindView(R.id.imgnavdivider) ImageView imgnavdivider;
    @BindView(R.id.recyclerpb) RecyclerView recyclerpb;
    @BindView(R.id.txtlogout) CustomTextView txtlogout;
    @BindView(R.id.txtnavcusid) CustomTextView txtnavcusid;
    @BindView(R.id.txtnavreward) CustomTextView txtnavreward;
    @BindView(R.id.txtdashcusid) CustomTextView txtdashcusid;
    @BindView(R.id.txtdashcusname) CustomTextView txtdashcusname;
    @BindView(R.id.txtservicetype) CustomTextView txtservicetype;
    @BindView(R.id.txtmacid) CustomTextView txtmacid;
    @BindView(R.id.txtsub) CustomTextView txtsub;
    @BindView(R.id.swiper) SwipeRefreshLayout swiper;
    @BindView(R.id.recyclertic) RecyclerView recyclertic;
    @BindView(R.id.txtnoticket) CustomTextView txtnoticket;
    @BindView(R.id.txtnobilling) CustomTextView txtnobilling;
    @BindView(R.id.txtviewallbill) CustomTextView txtviewallbill;
    @BindView(R.id.txtaddnewticket) CustomTextView txtaddnewticket;
    @BindView(R.id.txtdays) CustomTextView txtdays;
    @BindView(R.id.txtexpirein) CustomTextView txtexpirein;
    @BindView(R.id.pgrexpiry) HoloCircularProgressBar pgrexpiry;
    @BindView(R.id.txtexpirydays) CustomTextView txtexpirydays;
    /**
     * true means the counter shows days left; each tap on the days view flips between that and the
     * raw expiry date.
     */
    boolean expirytoggle = true;
    /**
     * Both strings come from the service and bill-date replies, so they can still be null before
     * those replies arrive.
     */
    @OnClick(R.id.lnrdaysview)
    void popup(){
        if (expirytoggle) {
            txtexpirydays.setText(strexpirydate);
            txtdays.setVisibility(View.GONE);
            expirytoggle = false;
        } else {
            txtexpirydays.setText(strexpirydays);
            txtdays.setVisibility(View.VISIBLE);
            expirytoggle = true;
        }
    }
    @BindView(R.id.lnrsupport) LinearLayout lnrsupport;

    @OnClick(R.id.txtlogout)
    void gologout(){
            // setCancelable(false) keeps the dialog open until one of its buttons is pressed.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Activity_Iptv.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
            alertDialogBuilder.setTitle("Do you want to Exit?");
            alertDialogBuilder.setMessage("Click yes to exit!").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Yes sends the task to the background and then ends the process.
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
     * Notification badge, updated by onResume and by the broadcast receiver.
     */
    @BindView(R.id.txtnotcount) thirdparty.MaterialBadgeTextView txtnotcount;

    /**
     * Send button of the most recently opened add-ticket dialog; it is assigned each time the
     * dialog is built, not by ButterKnife.
     */
    AppCompatButton btnsendtic;

    /**
     * Reads edtticdesc, so it only works after an add-ticket dialog has assigned that field. An
     * empty description sets an error on the field and returns false; any other text clears the
     * error, so a description of only spaces passes.
     */
    public boolean validate() {
        boolean valid = true;
        String ticketdesc = edtticdesc.getText().toString();
        if (ticketdesc.isEmpty()) {
            edtticdesc.setError("Empty!");
            valid = false;
        } else {
            edtticdesc.setError(null);
        }
        return valid;
    }

    /**
     * Colours the status bar according to the Android version. On 4.4 (API 19 and 20) the bar is
     * made translucent and a red tint view is drawn behind it. From 5.0 (API 21) the layout
     * extends under a transparent status bar.
     */
    private void initStatusBar() {
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // enable status bar tint
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Asks Google Play services to install or update the security provider; when Play services is
     * not available, the error is only logged.
     */
    private void updateAndroidSecurityProvider(Activity callingActivity) {
        try {
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            GooglePlayServicesUtil.getErrorDialog(e.getConnectionStatusCode(), callingActivity, 0);
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e("SecurityException", "Google Play Services not available.");
        }
    }

    /**
     * Decodes Base64 text into a bitmap. Input that is not valid Base64 throws, and any exception
     * returns null; bytes that are not an image make BitmapFactory return null as well.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            Bitmap bitmap = null;
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public void sendSMS(String phoneNo, String msg) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            // No sent or delivery intents are passed, so success is never reported; only an
            // exception thrown by the call shows the failure toast.
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Failed sending SMS.", Toast.LENGTH_LONG).show();
        }
    }

}
