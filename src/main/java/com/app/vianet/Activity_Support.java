/*
 * Shows the customer's support tickets for one of two services, internet or IPTV, and lets the
 * user filter by service ID, open a ticket, file a new one, or reach support by SMS or phone. The
 * stored TICKETSETTING value picks the service: "1" means internet, and any other value is treated
 * as IPTV and saved back as "0". onCreate starts the requests for both services' ticket
 * categories, for the chosen service's ID list and for its ticket list. Each reply fills shared
 * list fields that the add-ticket and filter dialogs read later. Sending a ticket, applying a
 * filter or swiping reloads the list through getsupport or getsupportiptv, which rebuild
 * list_infotickets, the list that item clicks index into.
 */
package com.app.vianet;

import adapter.Adapter_Support;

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
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import info.Info_Support;

import interfaces.ServerCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nuke.NukeSSLCerts;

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

/**
 * Most screen state lives in fields: the ButterKnife-bound views, the parsed lists below, and the
 * three ticket-type strings that the add-ticket dialog fills. Every navigation handler below
 * starts its target and then calls finish(), so this activity does not stay on the back stack
 * behind the screen it opens.
 */
public class Activity_Support extends AppCompatActivity {



    /**
     * ButterKnife.bind in onCreate fills these view fields. Before that call they are still null,
     * so no code may touch them earlier.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigation;
    @BindView(R.id.imgdrawer)
    GifImageView imgdrawer;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;

    @BindView(R.id.rlmenuplus)
    RelativeLayout rlmenuplus;
    @BindView(R.id.rlmenuticfilter)
    RelativeLayout rlmenuticfilter;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.rltabdashboard)
    RelativeLayout rltabdashboard;
    @BindView(R.id.rltabbilling)
    RelativeLayout rltabbilling;
    @BindView(R.id.rltabsupport)
    RelativeLayout rltabsupport;
    @BindView(R.id.rltabnotification)
    RelativeLayout rltabnotification;

    @BindView(R.id.txttabbilling)
    CustomTextView txttabbilling;
    @BindView(R.id.txttabsupport)
    CustomTextView txttabsupport;
    @BindView(R.id.txttabnotification)
    CustomTextView txttabnotification;

    @BindView(R.id.imgtabbilling)
    ImageView imgtabbilling;
    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;
    @BindView(R.id.imgtabnotification)
    ImageView imgtabnotification;
    @BindView(R.id.txtnoticket)
    CustomTextView txtnoticket;

    @BindView(R.id.txtnavprofile)
    CustomTextView txtnavprofile;

    @BindView(R.id.imgnavprofile)
    ImageView imgnavprofile;
    @BindView(R.id.txtnavdashboard)
    CustomTextView txtnavdashboard;

    @BindView(R.id.txtnavcontact)
    CustomTextView txtnavcontact;

    @BindView(R.id.imgnavdivider)
    ImageView imgnavdivider;

    @BindView(R.id.txtnavcusid)
    CustomTextView txtnavcusid;

    @BindView(R.id.txtnavreward)
    CustomTextView txtnavreward;
    @BindView(R.id.txtnavreferral)
    CustomTextView txtnavreferral;


    @BindView(R.id.txtlogout)
    CustomTextView txtlogout;

    /**
     * Badge for the unread notification count. onResume and mMessageReceiver fill it from the
     * stored NOTIFICATION_COUNT text, and hide it when that text is empty.
     */
    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;


    /**
     * Holds the current service's tickets as last parsed, sorted newest first. The adapter gets
     * this same list object, so a clicked row's position indexes it directly. It stays null until
     * the first ticket reply with status "1" arrives.
     */
    ArrayList<Info_Support> list_infotickets;
    /**
     * Every setting here is read and written through this store as a String. Flags such as
     * TICKETSETTING and RECORD_SIZE_* are therefore compared with equals("1") and not as numbers.
     */
    SharedDataHandler vianetdata;
    /**
     * Request code passed to requestPermissions when asking for the SMS permission.
     */
    public static final int SEND_SMS = 101;

    /**
     * Destination of the support SMS sent by gosmssupport.
     */
    public static final String phoneNumber="55501";
    String fname;
    String profilename;
    /**
     * Set by the filter spinner's selection listener and kept across openings of the filter
     * dialog. It is null until a spinner item is first selected.
     */
    String strserviceid;
    /**
     * Starts empty so the filter spinner can be built before any service-list reply arrives. Each
     * reply replaces it with a new list object and does not refill the old one.
     */
    ArrayList<String> listserviceid = new ArrayList<>();
    /**
     * Service names matching listserviceid by index, filled in the same loops.
     */
    ArrayList<String> listservicename;
    AppCompatButton btnsendtic;
    EditText edtticdesc;
    RadioGroup rdogroupinternet,rdogroupiptv,rdogrpinternetiptv,rdogrptechinternet,rdogrpbillinginternet,rdogrpsalesinternet,rdogrptechiptv,rdogrpbillingiptv,rdogrpsalesiptv;
    /**
     * The add-ticket dialog's choices: the service ("internet" or "iptv"), the main category and
     * the sub option. The dialog sets all three to null each time it opens, and the send button
     * checks the last two before anything is sent.
     */
    String strintoriptvtickettype,strmaintickettype,strsubtickettype;
    LinearLayout lnrinternet,lnriptv,lnrsubinternet,lnrsubiptv;
    /**
     * Category titles and, per category, the sub options shown as radio buttons. The sub-option
     * lists start empty, so the add-ticket dialog can open before the category replies arrive; it
     * then simply shows no sub options for that category.
     */
    List<String> lsttictypeinternet,lsttechinternet = new ArrayList<>(),lstbillinginternet = new ArrayList<>(),lstsalesinternet = new ArrayList<>();
    List<String> lsttictypeiptv,lsttechiptv = new ArrayList<>(),lstbillingiptv = new ArrayList<>(),lstsalesiptv = new ArrayList<>();
    /**
     * Builds the screen and starts its loads. The requests each show their own progress dialog and
     * dismiss it in their own callback, so up to four dialogs can be on screen at once. The
     * ticket-type and service lists may still be empty when the user first opens a dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__support);
        // Created before any loader runs, because every request below reads the customer and
        // service IDs from it.
        vianetdata = new SharedDataHandler(this);
        ButterKnife.bind(this);
        if(Utils.GLOBAL_APK){
            NukeSSLCerts nukeSSLCerts = new NukeSSLCerts();
            nukeSSLCerts.nuke();
        }
        initStatusBar();
        // Categories for both services are loaded whichever service is chosen, because the
        // add-ticket dialog lets the user file a ticket for either one.
        getticktypeinternet();
        getticktypeiptv();

        // In the internet branch, a RECORD_SIZE_INTERNET of "1" hides the filter menu and leaves
        // the service ID out of the title. Any other value, such as "3", shows the filter and a
        // title with SERVICE_ID_INTERNET in brackets.
        if (vianetdata.GetData(SharedDataHandler.TICKETSETTING).equals("1")){
            if ( vianetdata.GetData(SharedDataHandler.RECORD_SIZE_INTERNET).equals("1")){
                rlmenuticfilter.setVisibility(View.GONE);
                toolbar.setTitle("Internet Support");
            }else{
                toolbar.setTitle("Internet Support (Service ID:  "+ vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET) +"  )");
                rlmenuticfilter.setVisibility(View.VISIBLE);
            }
            getservicelist();
        }
        else{
            // Any value other than "1" reaches this branch and is stored as "0". The refresh
            // handler, the filter and the initial load below therefore all see the same flag.
            vianetdata.SaveData(SharedDataHandler.TICKETSETTING,"0");
            // For IPTV, both "1" and "0" hide the filter and give the plain title. getsupportiptv
            // repeats this title rule each time it reloads.
            if ( vianetdata.GetData(SharedDataHandler.RECORD_SIZE_IPTV).equals("1")){
                rlmenuticfilter.setVisibility(View.GONE);
                toolbar.setTitle("IPTV Support");
            }else if ( vianetdata.GetData(SharedDataHandler.RECORD_SIZE_IPTV).equals("0")) {
                rlmenuticfilter.setVisibility(View.GONE);
                toolbar.setTitle("IPTV Support");
            }
            else{
                rlmenuticfilter.setVisibility(View.VISIBLE);
                toolbar.setTitle("IPTV Support (Service ID:  "+ vianetdata.GetData(SharedDataHandler.SERVICE_ID_IPTV) +"  )");
            }
            getservicelistiptv();

        }

        setSupportActionBar(toolbar);
        // The drawer toggle is tied to this toolbar, and syncState sets its indicator to match
        // whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();



        // Called after syncState, so this drawable replaces the indicator the toggle set on the
        // toolbar.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));

        // Colours the support tab red in the bottom bar to mark it as the active tab.
        txttabsupport.setTextColor(getResources().getColor(R.color.red));
        imgtabsupport.setBackground(getResources().getDrawable(R.drawable.ic_supp_red));
        txtnavcusid.setText("Customer ID "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtnavreward.setText("Your Rewards "+vianetdata.GetData(SharedDataHandler.REWARD_POINTS));

        // A vertical list. setHasFixedSize tells the RecyclerView that its own size does not
        // change as the adapter contents change.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getApplicationContext());
        ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(manager);

        // A swipe reloads whichever service TICKETSETTING names at the moment of the swipe. The
        // loader also reads the stored service ID at that moment, so a filter applied earlier
        // still holds. Each loader stops the swipe spinner in its finally block or its failure
        // callback.
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (vianetdata.GetData(SharedDataHandler.TICKETSETTING).equals("1")){
                    vianetdata.SaveData(SharedDataHandler.TICKETSETTING,"1");
                    getsupport();
                }else{
                    vianetdata.SaveData(SharedDataHandler.TICKETSETTING,"0");
                    getsupportiptv();
                }



            }
        });

        // First load of the ticket list for the chosen service. Its reply sets the adapter on the
        // recycler configured above.
        if (vianetdata.GetData(SharedDataHandler.TICKETSETTING).equals("1")){
            vianetdata.SaveData(SharedDataHandler.TICKETSETTING,"1");
            getsupport();
        }else{
            vianetdata.SaveData(SharedDataHandler.TICKETSETTING,"0");
            getsupportiptv();
        }
        // A tap saves the ticket's ID under TICKETID, opens Activity_Ticketdetail and closes this
        // screen. list_infotickets is the same sorted list the adapter shows, so the position
        // matches the row that was tapped.
        recycler.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(Activity_Support.this, Activity_Ticketdetail.class);
                vianetdata.SaveData(SharedDataHandler.TICKETID,list_infotickets.get(position).strticketid);
                startActivity(intent);
                finish();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }


    @OnClick(R.id.rltabnotification)
    void gonotification(){
        // Like the other navigation handlers further down, this closes the current screen once the
        // next one has started.
        Intent intent = new Intent(this, Activity_Notification.class);
        startActivity(intent);
        finish();
    }
    /**
     * Loads the customer's IPTV service IDs into listserviceid for the filter spinner. The reply
     * needs status "1", and its records sit under "response" with the keys service_id and
     * service_name. Both lists are replaced before the status check, so any other status leaves
     * them empty.
     */
    private void getservicelistiptv() {
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Support.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls.Instance(this,vianetdata).getResponse(UrlBag.IPTVSERVICELIST, params, new ServerCallback() {

            @Override
            public void onSuccess(JSONObject result) {
                JSONArray recordsArray;
                try {
                    // Dismissed here and again in finally. Dismissing a dialog that is already
                    // closed has no further effect, so the second call only matters when parsing
                    // throws before this line.
                    progressDialog.dismiss();
                    listserviceid = new ArrayList<>();
                    listservicename = new ArrayList<>();
                    if (result.getString("status").equals("1")) {

                        recordsArray = result.getJSONArray("response");
                        for (int i = 0; i < recordsArray.length(); i++) {
                            JSONObject obj = recordsArray.getJSONObject(i);
                            listserviceid.add(obj.getString("service_id"));
                            listservicename.add(obj.getString("service_name"));
                        }
                    }
                } catch (JSONException e) {
                    // A malformed record stops the loop, so the lists keep only the records read
                    // before it.
                    Toast.makeText(Activity_Support.this, "Error occurred while processing the data." + e.getMessage() + "getservicelistiptv", Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // After a network failure the lists keep what they held before this request. On
                // the first load that is the empty listserviceid from its declaration and a null
                // listservicename.
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Internet counterpart of getservicelistiptv with the same flow. Its records are under "msg"
     * and use the keys id and name.
     */
    private void getservicelist() {
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Support.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls.Instance(this,vianetdata).getResponse(UrlBag.SERVICEID, params, new ServerCallback() {

            @Override
            public void onSuccess(JSONObject result) {
                JSONArray recordsArray;
                try {
                    progressDialog.dismiss();
                    listserviceid = new ArrayList<>();
                    listservicename = new ArrayList<>();
                    if (result.getString("status").equals("1")) {

                        // A reply with status "1" but no "msg" array throws here, and the toast
                        // shows the exception message with "getservicelist" appended.
                        recordsArray = result.getJSONArray("msg");
                        for (int i = 0; i < recordsArray.length(); i++) {
                            JSONObject obj = recordsArray.getJSONObject(i);
                            listserviceid.add(obj.getString("id"));
                            listservicename.add(obj.getString("name"));
                        }
                    }
                } catch (JSONException e) {
                    Toast.makeText(Activity_Support.this, "Error occurred while processing the data." + e.getMessage() + "getservicelist", Toast.LENGTH_SHORT).show();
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
     * Loads the IPTV ticket categories. Each entry under "msg" adds its title to lsttictypeiptv.
     * For the titles Technical, Accounts/Billing and Sales/Marketing, the first object in that
     * entry's "items" array is read and each of its values becomes one sub option; the keys are
     * ignored. Example: items [{"a":"No signal","b":"Remote"}] gives lsttechiptv ["No
     * signal","Remote"], in the order keys() returns them.
     */
    private void getticktypeiptv() {
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Support.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));

        UrlCalls.Instance(this,vianetdata).getResponse(UrlBag.IPTVTICTYPE, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONObject jobj;
                try {
                    // All four lists are replaced before parsing. A reply without "msg", or with a
                    // bad entry, therefore leaves them empty or partly filled and never mixed with
                    // an earlier reply.
                    lsttictypeiptv = new ArrayList<>();
                    lsttechiptv = new ArrayList<>();
                    lstbillingiptv = new ArrayList<>();
                    lstsalesiptv = new ArrayList<>();

                    progressDialog.dismiss();
                    // The status field is not checked. The reply is used whenever it has a "msg"
                    // array; otherwise the JSONException leads to the toast.
                    JSONArray jarray = result.getJSONArray("msg");
                    for (int i = 0; i < jarray.length(); i++) {
                        jobj = jarray.getJSONObject(i);
                        lsttictypeiptv.add(jobj.getString("title"));
                        // Titles must match these strings exactly, including case and the slash. A
                        // title written any other way is still listed but gets no sub options.
                        if (jobj.getString("title").equals("Technical")) {
                            // Only items[0] is read, and any later objects in items are ignored.
                            // An empty items array throws a JSONException, which ends the loop for
                            // every category after it.
                            JSONObject jobjtechitems = jobj.getJSONArray("items").getJSONObject(0);
                            Log.d("Randi", "onSuccess: " + jobjtechitems);
                            Iterator<String> keys = jobjtechitems.keys();
                            while (keys.hasNext()){
                                String currentkey = keys.next();
                                lsttechiptv.add(jobjtechitems.getString(currentkey));
                            }

                        } else if (jobj.getString("title").equals("Accounts/Billing")) {

                            JSONObject jobjbillingitems = jobj.getJSONArray("items").getJSONObject(0);
                            Iterator<String> keys = jobjbillingitems.keys();
                            while (keys.hasNext()){
                                String currentkey = keys.next();
                                lstbillingiptv.add(jobjbillingitems.getString(currentkey));
                            }

                        } else if (jobj.getString("title").equals("Sales/Marketing")) {

                            JSONObject jobjsalesitem = jobj.getJSONArray("items").getJSONObject(0);
                            Iterator<String> keys = jobjsalesitem.keys();
                            while (keys.hasNext()){
                                String currentkey = keys.next();
                                lstsalesiptv.add(jobjsalesitem.getString(currentkey));
                            }
                        }
                    }
                } catch (JSONException e) {
                    Toast.makeText(Activity_Support.this, "Error occurred while processing the data." + e.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Internet counterpart of getticktypeiptv. It parses the SUPPORTTYPE reply the same way and
     * fills lsttictypeinternet and the three internet sub-option lists.
     */
    private void getticktypeinternet() {
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Support.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls.Instance(this,vianetdata).getResponse(UrlBag.SUPPORTTYPE, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONObject jobj;
                try {
                    lsttictypeinternet = new ArrayList<>();
                    lsttechinternet = new ArrayList<>();
                    lstbillinginternet = new ArrayList<>();
                    lstsalesinternet = new ArrayList<>();


                    progressDialog.dismiss();
                    JSONArray jarray = result.getJSONArray("msg");
                    for (int i = 0; i < jarray.length(); i++) {
                        jobj = jarray.getJSONObject(i);
                        // Every title is recorded, including titles outside the three handled
                        // below, which get no sub-option list.
                        lsttictypeinternet.add(jobj.getString("title"));
                        if (jobj.getString("title").equals("Technical")) {
                            JSONObject jobjtechitems = jobj.getJSONArray("items").getJSONObject(0);
                            Log.d("Randi", "onSuccess: " + jobjtechitems);
                            Iterator<String> keys = jobjtechitems.keys();
                            while (keys.hasNext()){
                                String currentkey = keys.next();
                                lsttechinternet.add(jobjtechitems.getString(currentkey));
                            }

                        } else if (jobj.getString("title").equals("Accounts/Billing")) {

                            JSONObject jobjbillingitems = jobj.getJSONArray("items").getJSONObject(0);
                            Iterator<String> keys = jobjbillingitems.keys();
                            while (keys.hasNext()){
                                String currentkey = keys.next();
                                lstbillinginternet.add(jobjbillingitems.getString(currentkey));
                            }

                        } else if (jobj.getString("title").equals("Sales/Marketing")) {

                            JSONObject jobjsalesitem = jobj.getJSONArray("items").getJSONObject(0);
                            Iterator<String> keys = jobjsalesitem.keys();
                            while (keys.hasNext()){
                                String currentkey = keys.next();
                                lstsalesinternet.add(jobjsalesitem.getString(currentkey));
                            }
                        }
                    }


                } catch (JSONException e) {
                    Toast.makeText(Activity_Support.this, "Error occurred while processing the data." + e.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Reloads the internet ticket list for the stored SERVICE_ID_INTERNET and sets the toolbar
     * title by the same rule as onCreate. It runs at startup, on a swipe, after a filter is
     * applied and after an internet ticket is sent.
     */
    public void getsupport() {
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Support.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        if ( vianetdata.GetData(SharedDataHandler.RECORD_SIZE_INTERNET).equals("1")){
            toolbar.setTitle("Internet Support");
        }else{
            toolbar.setTitle("Internet Support (Service ID:  "+ vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET) +"  )");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("service_id",vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET));
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));


        UrlCalls.Instance(this,vianetdata).getResponse(UrlBag.ACTIVE_TICKETS, params, new ServerCallback() {

            @Override
            public void onSuccess(JSONObject result) {
                JSONArray recordsArray;
                try {
                    progressDialog.dismiss();
                    // Replaced before the status check. With any status other than "1" it stays
                    // empty, and the branch at the end hides the recycler.
                    list_infotickets = new ArrayList<>();
                    if (result.getString("status").equals("1")) {
                        recordsArray = result.getJSONArray("data");

                        for (int i = 0; i < recordsArray.length(); i++) {
                            Info_Support info_ticket = new Info_Support();
                            JSONObject obj = recordsArray.getJSONObject(i);
                            info_ticket.strticketid = obj.getString("ticket_id");
                            info_ticket.strticketdate = obj.getString("date");
                            info_ticket.strtickettype = obj.getString("support_type");
                            info_ticket.strticketdesc = obj.getString("task_descr");
                            info_ticket.strticketstatus=obj.getString("ticket_status");

                            // The loop over the keys only tests whether "detail" is present. If it
                            // is, the first detail entry's msg.updates becomes the preview text,
                            // so {"detail":[{"msg":{"updates":"Line down"}}]} gives "Line down".
                            // If it is absent, strticketfirstmsg is left unset.
                            Iterator<String> keys = obj.keys();

                            while( keys.hasNext() ) {
                                String key = keys.next();
                                if (key.equals("detail")){
                                    info_ticket.strticketfirstmsg = obj.getJSONArray("detail").getJSONObject(0).getJSONObject("msg").getString("updates");
                                }
                            }

                            list_infotickets.add(info_ticket);
                        }
                        // A "data" array with no entries is shown the same way as a status other
                        // than "1": the recycler is hidden and the no-ticket text is shown.
                        if (list_infotickets.size() == 0) {
                            recycler.setVisibility(View.GONE);
                            txtnoticket.setVisibility(View.VISIBLE);
                        } else{
                            txtnoticket.setVisibility(View.GONE);
                            // newest tickets first
                            Collections.sort(list_infotickets, new Comparator<Info_Support>() {
                                @Override
                                public int compare(Info_Support lhs, Info_Support rhs) {
                                    // Comparing rhs to lhs reverses the natural String order, so
                                    // "b" sorts before "a". The result follows time only when the
                                    // server's date strings sort as text in the same order as in
                                    // time, as fixed-width year-first formats do.
                                    return rhs.getstrticketdate().compareTo(lhs.getstrticketdate());
                                }
                            });
                            recycler.setVisibility(View.VISIBLE);
                            // A new adapter is built on every load from the sorted list, which is
                            // the same object the click handler reads.
                            recycler.setAdapter(new Adapter_Support(Activity_Support.this, 0, list_infotickets));
                        }

                    } else {
                        recycler.setVisibility(View.GONE);
                        txtnoticket.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    Toast.makeText(Activity_Support.this, "Error occurred while processing the data." + e.getMessage(),
                            Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                    // Stops the swipe spinner whether or not parsing succeeded. On the initial
                    // load nothing is refreshing, so the call changes nothing.
                    swiper.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // A failed request is shown as an empty list, just like a reply with no tickets.
                recycler.setVisibility(View.GONE);
                swiper.setRefreshing(false);
                txtnoticket.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
            }
        });

    }

    /**
     * IPTV counterpart of getsupport. It uses SERVICE_ID_IPTV and the IPTVTICKETS endpoint and
     * parses the reply the same way. Here a RECORD_SIZE_IPTV of "1" or "0" gives the plain title,
     * matching onCreate.
     */
    public void getsupportiptv() {
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Support.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        if ( vianetdata.GetData(SharedDataHandler.RECORD_SIZE_IPTV).equals("1")||vianetdata.GetData(SharedDataHandler.RECORD_SIZE_IPTV).equals("0")) {
            toolbar.setTitle("IPTV Support");
        }else{
            toolbar.setTitle("IPTV Support (Service ID:  "+ vianetdata.GetData(SharedDataHandler.SERVICE_ID_IPTV) +"  )");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("service_id",vianetdata.GetData(SharedDataHandler.SERVICE_ID_IPTV));
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));


        UrlCalls.Instance(this,vianetdata).getResponse(UrlBag.IPTVTICKETS, params, new ServerCallback() {

            @Override
            public void onSuccess(JSONObject result) {
                JSONArray recordsArray;
                try {
                    progressDialog.dismiss();
                    list_infotickets = new ArrayList<>();
                    if (result.getString("status").equals("1")) {
                        recordsArray = result.getJSONArray("data");

                        for (int i = 0; i < recordsArray.length(); i++) {
                            Info_Support info_ticket = new Info_Support();
                            JSONObject obj = recordsArray.getJSONObject(i);
                            info_ticket.strticketid = obj.getString("ticket_id");
                            info_ticket.strticketdate = obj.getString("date");
                            info_ticket.strtickettype = obj.getString("support_type");
                            info_ticket.strticketdesc = obj.getString("task_descr");
                            info_ticket.strticketstatus=obj.getString("ticket_status");

                            Iterator<String> keys = obj.keys();

                            while( keys.hasNext() ) {
                                String key = keys.next();
                                if (key.equals("detail")){
                                    info_ticket.strticketfirstmsg = obj.getJSONArray("detail").getJSONObject(0).getJSONObject("msg").getString("updates");
                                }
                            }

                            list_infotickets.add(info_ticket);
                        }
                        if (list_infotickets.size() == 0) {
                            recycler.setVisibility(View.GONE);
                            txtnoticket.setVisibility(View.VISIBLE);
                        } else{
                            txtnoticket.setVisibility(View.GONE);
                            // newest tickets first
                            Collections.sort(list_infotickets, new Comparator<Info_Support>() {
                                @Override
                                public int compare(Info_Support lhs, Info_Support rhs) {
                                    return rhs.getstrticketdate().compareTo(lhs.getstrticketdate());
                                }
                            });
                            recycler.setVisibility(View.VISIBLE);
                            recycler.setAdapter(new Adapter_Support(Activity_Support.this, 0, list_infotickets));

                        }
                    } else {
                        recycler.setVisibility(View.GONE);
                        txtnoticket.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    Toast.makeText(Activity_Support.this, "Error occurred while processing the data." + e.getMessage()+"getsupportiptv",
                            Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                    swiper.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                recycler.setVisibility(View.GONE);
                swiper.setRefreshing(false);
                txtnoticket.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
            }
        });

    }


    /**
     * Sends one text through the default SmsManager with no sent or delivery intents, so success
     * is never reported back. Only an exception thrown by the call itself, such as a
     * SecurityException when the permission is missing, shows the failure toast.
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

    //Clicking on Add New Ticket Pop Up
    //------------------------------------------------------------------------------------------------------------------------------------------------
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick(R.id.rlmenuplus)
    void goticketaddsetting() {

        // Opens the full-screen add-ticket dialog. A fresh layout is inflated each time, so the
        // sub-option radio groups start empty and are filled once from the six lists. Choices flow
        // through three listener levels: service, then category, then sub option. Each level
        // writes the shared type strings that the send button checks.
        AlertDialog.Builder builderaddticket = new AlertDialog.Builder(Activity_Support.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        View dialogaddticket = getLayoutInflater().inflate(R.layout.dialog_addticket, null);
        builderaddticket.setView(dialogaddticket);
        final AlertDialog alertaddticket = builderaddticket.create();

        Window window = alertaddticket.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        alertaddticket.show();
        // a new dialog starts with nothing chosen
        strintoriptvtickettype = strmaintickettype = strsubtickettype = null;

        // The views are looked up in the inflated dialog layout, not in the activity. They are
        // kept in fields so the nested listeners below can reach them.
        rdogrpinternetiptv = dialogaddticket.findViewById(R.id.rdogrpinternetiptv);
        rdogroupinternet = dialogaddticket.findViewById(R.id.rdogroupinternet);
        rdogroupiptv = dialogaddticket.findViewById(R.id.rdogroupiptv);

        rdogrptechinternet = dialogaddticket.findViewById(R.id.rdogrptechinternet);
        rdogrptechiptv  = dialogaddticket.findViewById(R.id.rdogrptechiptv);

        rdogrpbillinginternet = dialogaddticket.findViewById(R.id.rdogrpbillinginternet);
        rdogrpbillingiptv = dialogaddticket.findViewById(R.id.rdogrpbillingiptv);

        rdogrpsalesinternet = dialogaddticket.findViewById(R.id.rdogrpsalesinternet);
        rdogrpsalesiptv = dialogaddticket.findViewById(R.id.rdogrpsalesiptv);



        lnrinternet = dialogaddticket.findViewById(R.id.lnrinternet);
        lnriptv = dialogaddticket.findViewById(R.id.lnriptv);

        lnrsubinternet= dialogaddticket.findViewById(R.id.lnrsubinternet);
        lnrsubiptv= dialogaddticket.findViewById(R.id.lnrsubiptv);


        btnsendtic = dialogaddticket.findViewById(R.id.btnsendtic);
        edtticdesc = dialogaddticket.findViewById(R.id.edtticdesc);



        // one radio button per sub option, ids starting at 1000
        for (int i=0;i<lsttechinternet.size();i++) {
            // A custom id lets the group report this button as checkedId. The ids 1000, 1001 and
            // so on repeat in all six groups, which works because each sub listener compares only
            // against its own group's children. The default radio image is replaced by a
            // transparent colour, and the selector drawable serves as the background.
            RadioButton rbn = new RadioButton(this);
            rbn.setId(i+1000);
            rbn.setText(lsttechinternet.get(i));
            rbn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabtextsize));
            rbn.setBackground(getResources().getDrawable(R.drawable.rdoselectorleft));
            rbn.setButtonDrawable(R.color.transparent);
            rbn.setPadding(50, 10, 0, 10);
            rbn.setTextColor(Color.parseColor("#757575"));
            // Full width with weight 1.0. The margins are set on the same params object after it
            // is attached to the button, and they still apply because the button keeps that same
            // object.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            rbn.setLayoutParams(params);
            params.setMargins(5, 5, 5, 5);
            rdogrptechinternet.addView(rbn);

        }

        // Same construction as the technical loop above, this time for the internet billing
        // options.
        for (int i=0;i<lstbillinginternet.size();i++) {
            RadioButton rbn = new RadioButton(this);
            rbn.setId(i+1000);
            rbn.setText(lstbillinginternet.get(i));
            rbn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabtextsize));
            rbn.setBackground(getResources().getDrawable(R.drawable.rdoselectorleft));
            rbn.setButtonDrawable(R.color.transparent);
            rbn.setPadding(50, 10, 0, 10);
            rbn.setTextColor(Color.parseColor("#757575"));
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            rbn.setLayoutParams(params);
            params.setMargins(5, 5, 5, 5);
            rdogrpbillinginternet.addView(rbn);

        }

        for (int i=0;i<lstsalesinternet.size();i++) {
            RadioButton rbn = new RadioButton(this);
            rbn.setId(i+1000);
            rbn.setText(lstsalesinternet.get(i));
            rbn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabtextsize));
            rbn.setBackground(getResources().getDrawable(R.drawable.rdoselectorleft));
            rbn.setButtonDrawable(R.color.transparent);
            rbn.setPadding(50, 10, 0, 10);
            rbn.setTextColor(Color.parseColor("#757575"));

            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            rbn.setLayoutParams(params);
            params.setMargins(5, 5, 5, 5);
            rdogrpsalesinternet.addView(rbn);
        }



        // The IPTV loops repeat the internet construction, filling the IPTV groups from the IPTV
        // lists.
        for (int i=0;i<lsttechiptv.size();i++) {
            RadioButton rbn = new RadioButton(this);
            rbn.setId(i+1000);
            rbn.setText(lsttechiptv.get(i));
            rbn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabtextsize));
            rbn.setBackground(getResources().getDrawable(R.drawable.rdoselectorleft));
            rbn.setButtonDrawable(R.color.transparent);
            rbn.setPadding(50, 10, 0, 10);
            rbn.setTextColor(Color.parseColor("#757575"));
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            rbn.setLayoutParams(params);
            params.setMargins(5, 5, 5, 5);
            rdogrptechiptv.addView(rbn);

        }

        for (int i=0;i<lstbillingiptv.size();i++) {
            RadioButton rbn = new RadioButton(this);
            rbn.setId(i+1000);
            rbn.setText(lstbillingiptv.get(i));
            rbn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabtextsize));
            rbn.setBackground(getResources().getDrawable(R.drawable.rdoselectorleft));
            rbn.setButtonDrawable(R.color.transparent);
            rbn.setPadding(50, 10, 0, 10);
            rbn.setTextColor(Color.parseColor("#757575"));

            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 5, 5, 5);
            rbn.setLayoutParams(params);
            rdogrpbillingiptv.addView(rbn);

        }

        for (int i=0;i<lstsalesiptv.size();i++) {
            RadioButton rbn = new RadioButton(this);
            rbn.setId(i+1000);
            rbn.setText(lstsalesiptv.get(i));
            rbn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabtextsize));
            rbn.setBackground(getResources().getDrawable(R.drawable.rdoselectorleft));
            rbn.setButtonDrawable(R.color.transparent);
            rbn.setPadding(50, 10, 0, 10);
            rbn.setTextColor(Color.parseColor("#757575"));
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            rbn.setLayoutParams(params);
            params.setMargins(5, 5, 5, 5);
            rdogrpsalesiptv.addView(rbn);

        }




        // Picking internet or IPTV first hides every sub-option block and then shows that
        // service's category group. The nested listeners are attached only after a service is
        // chosen, so strmaintickettype can only be set once strintoriptvtickettype has been.
        rdogrpinternetiptv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int internetoriptv) {
                // the other service's options do not carry over
                strmaintickettype = strsubtickettype = null;
                lnrinternet.setVisibility(View.GONE);
                lnriptv.setVisibility(View.GONE);

                lnrsubinternet.setVisibility(View.GONE);
                lnrsubiptv.setVisibility(View.GONE);

                switch(internetoriptv){
                    case R.id.rdobtninternet:

                        lnrinternet.setVisibility(View.VISIBLE);
                        lnriptv.setVisibility(View.GONE);

                        lnrsubinternet.setVisibility(View.GONE);
                        lnrsubiptv.setVisibility(View.GONE);

                        strintoriptvtickettype = "internet";
                        // The check is cleared before the listener is attached, so the first time
                        // there is no listener to notify. On a later switch back, the listener
                        // attached earlier runs with checkedId -1, which matches no case and only
                        // hides lnrsubinternet.
                        rdogroupinternet.clearCheck();
                        rdogroupinternet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int techbill) {

                                // Hidden first so that choosing Others, or a -1 from clearCheck,
                                // leaves no sub list showing. The three list cases then show it
                                // again.
                                lnrsubinternet.setVisibility(View.GONE);
                                switch(techbill){
                                    case R.id.rdobtnothersinternet:
                                        rdogrptechinternet.setVisibility(View.GONE);
                                        rdogrpsalesinternet.setVisibility(View.GONE);
                                        rdogrpbillinginternet.setVisibility(View.GONE);

                                        rdogrptechiptv.setVisibility(View.GONE);
                                        rdogrpsalesiptv.setVisibility(View.GONE);
                                        rdogrpbillingiptv.setVisibility(View.GONE);

                                        // Others needs no sub option. The main type is taken from
                                        // the button's own text and the sub type is fixed to
                                        // "Others", so after a non-empty description the send
                                        // checks pass at once.
                                        RadioButton rdobtnothers = dialogaddticket.findViewById(R.id.rdobtnothersinternet);
                                        strmaintickettype=rdobtnothers.getText().toString();
                                        strsubtickettype="Others";
                                        break;
                                    case R.id.rdobtntechinternet:
                                        rdogrptechinternet.setVisibility(View.VISIBLE);
                                        rdogrpsalesinternet.setVisibility(View.GONE);
                                        rdogrpbillinginternet.setVisibility(View.GONE);

                                        rdogrptechiptv.setVisibility(View.GONE);
                                        rdogrpsalesiptv.setVisibility(View.GONE);
                                        rdogrpbillingiptv.setVisibility(View.GONE);
                                        lnrsubinternet.setVisibility(View.VISIBLE);
                                        // The previous sub pick is cleared before strsubtickettype
                                        // is reset, so a sub option chosen under another category
                                        // cannot be sent with this one; the user must pick again.
                                        rdogrptechinternet.clearCheck();
                                        strmaintickettype="Technical";
                                        strsubtickettype=null;
                                        // This listener is attached again on every visit to the
                                        // category and replaces the earlier one. It colours each
                                        // child red when its id equals checkedId and grey
                                        // otherwise, and copies the checked button's text into
                                        // strsubtickettype. With checkedId -1 from clearCheck,
                                        // every child turns grey and the sub type is left alone.
                                        rdogrptechinternet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
                                    case R.id.rdobtnbillinginternet:
                                        rdogrptechinternet.setVisibility(View.GONE);
                                        rdogrpsalesinternet.setVisibility(View.GONE);
                                        rdogrpbillinginternet.setVisibility(View.VISIBLE);

                                        rdogrptechiptv.setVisibility(View.GONE);
                                        rdogrpsalesiptv.setVisibility(View.GONE);
                                        rdogrpbillingiptv.setVisibility(View.GONE);
                                        lnrsubinternet.setVisibility(View.VISIBLE);
                                        rdogrpbillinginternet.clearCheck();
                                        strsubtickettype=null;
                                        strmaintickettype="Accounts/Billing";
                                        rdogrpbillinginternet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
                                    case R.id.rdobtnsalesinternet:
                                        rdogrptechinternet.setVisibility(View.GONE);
                                        rdogrpsalesinternet.setVisibility(View.VISIBLE);
                                        rdogrpbillinginternet.setVisibility(View.GONE);

                                        rdogrptechiptv.setVisibility(View.GONE);
                                        rdogrpsalesiptv.setVisibility(View.GONE);
                                        rdogrpbillingiptv.setVisibility(View.GONE);
                                        lnrsubinternet.setVisibility(View.VISIBLE);
                                        rdogrpsalesinternet.clearCheck();
                                        strsubtickettype=null;
                                        strmaintickettype="Sales/Marketing";
                                        rdogrpsalesinternet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
                    // Mirror of the internet branch for the IPTV blocks. It shows lnriptv and
                    // attaches the listeners to the IPTV groups.
                    case R.id.rdobtniptv:
                        lnrinternet.setVisibility(View.GONE);
                        lnriptv.setVisibility(View.VISIBLE);

                        lnrsubiptv.setVisibility(View.GONE);
                        lnrsubinternet.setVisibility(View.GONE);

                        rdogroupiptv.clearCheck();
                        strintoriptvtickettype = "iptv";
                        rdogroupiptv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int techbill) {
                                // As on the internet side, the sub block is hidden first and shown
                                // again only by the three list cases.
                                lnrsubiptv.setVisibility(View.GONE);
                                switch(techbill) {
                                    case R.id.rdobtnothersiptv:
                                        rdogrptechiptv.setVisibility(View.GONE);
                                        rdogrpsalesiptv.setVisibility(View.GONE);
                                        rdogrpbillingiptv.setVisibility(View.GONE);

                                        rdogrptechinternet.setVisibility(View.GONE);
                                        rdogrpsalesinternet.setVisibility(View.GONE);
                                        rdogrpbillinginternet.setVisibility(View.GONE);

                                        RadioButton rdobtnothers = dialogaddticket.findViewById(R.id.rdobtnothersiptv);
                                        strmaintickettype=rdobtnothers.getText().toString();
                                        strsubtickettype="Others";
                                        break;
                                    case R.id.rdobtntechiptv:
                                        rdogrptechiptv.setVisibility(View.VISIBLE);
                                        rdogrpsalesiptv.setVisibility(View.GONE);
                                        rdogrpbillingiptv.setVisibility(View.GONE);

                                        rdogrptechinternet.setVisibility(View.GONE);
                                        rdogrpsalesinternet.setVisibility(View.GONE);
                                        rdogrpbillinginternet.setVisibility(View.GONE);
                                        lnrsubiptv.setVisibility(View.VISIBLE);
                                        rdogrptechiptv.clearCheck();
                                        strsubtickettype=null;
                                        strmaintickettype="Technical";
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
                                    case R.id.rdobtnbillingiptv:
                                        rdogrptechiptv.setVisibility(View.GONE);
                                        rdogrpsalesiptv.setVisibility(View.GONE);
                                        rdogrpbillingiptv.setVisibility(View.VISIBLE);

                                        rdogrptechinternet.setVisibility(View.GONE);
                                        rdogrpsalesinternet.setVisibility(View.GONE);
                                        rdogrpbillinginternet.setVisibility(View.GONE);
                                        lnrsubiptv.setVisibility(View.VISIBLE);
                                        rdogrpbillingiptv.clearCheck();
                                        strsubtickettype=null;
                                        strmaintickettype="Accounts/Billing";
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
                                    case R.id.rdobtnsalesiptv:
                                        rdogrptechiptv.setVisibility(View.GONE);
                                        rdogrpsalesiptv.setVisibility(View.VISIBLE);
                                        rdogrpbillingiptv.setVisibility(View.GONE);

                                        rdogrptechinternet.setVisibility(View.GONE);
                                        rdogrpsalesinternet.setVisibility(View.GONE);
                                        rdogrpbillinginternet.setVisibility(View.GONE);
                                        lnrsubiptv.setVisibility(View.VISIBLE);
                                        rdogrpsalesiptv.clearCheck();
                                        strsubtickettype=null;
                                        strmaintickettype="Sales/Marketing";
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

        // The description must be non-empty first, and validate marks the field if it is not. Then
        // a main category must be chosen, then a sub option. Only when all three pass is the
        // ticket sent and the dialog closed, before the server replies. Example: Technical chosen
        // with no sub pick shows the sub-option message and keeps the dialog open.
        btnsendtic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()){
                    if ( strmaintickettype==null){
                        Snackbar.make(dialogaddticket, "Please select the main option from the list." , Snackbar.LENGTH_LONG).show();
                    }
                    else if(strsubtickettype==null){
                        Snackbar.make(dialogaddticket, "Please select the sub option from the list." , Snackbar.LENGTH_LONG).show();
                    }
                    else{
                        sendTicket(strintoriptvtickettype,strmaintickettype,strsubtickettype,edtticdesc.getText().toString());
                        alertaddticket.dismiss();
                    }
                }

            }
        });
    }





    @OnClick(R.id.rlmenuticfilter)
    void goticketfilter(){

        // Shows the service ID picker for the current service. Choosing an item stores it in
        // strserviceid. The apply button writes that ID to the matching per-service key and
        // reloads the list.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Activity_Support.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_supportfilter, null);
        dialogBuilder.setView(dialogView);

        Spinner spnrsupidfilter = dialogView.findViewById(R.id.spnrsuppid);

        // The adapter uses the list object present at this moment. If the service-list reply has
        // not arrived yet, that is the initially empty list and the spinner shows nothing.
        ArrayAdapter spinnerAdapter = new ArrayAdapter<>(spnrsupidfilter.getContext(), android.R.layout.simple_list_item_1, listserviceid);
        spnrsupidfilter.setAdapter(spinnerAdapter);
        // A spinner whose adapter has items selects position 0 by itself, so strserviceid is set
        // even if the user never opens the spinner.
        spnrsupidfilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the text of the chosen item, which is the service ID itself.
                strserviceid = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                strserviceid = parent.getItemAtPosition(0).toString();
            }
        });

        final AlertDialog dialog = dialogBuilder.create();
        // The current attributes are copied before width and height change, so the dialog's other
        // window settings stay. The result is full width and content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);


        dialog.show();

        AppCompatButton btnsuppfilter = dialogView.findViewById(R.id.btnsuppfilter);
        btnsuppfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (strserviceid == null) {
                    // no service was listed to pick: the stored one stays
                    dialog.dismiss();
                } else if (vianetdata.GetData(SharedDataHandler.TICKETSETTING).equals("1")) {
                    // The flag is written back unchanged. The chosen ID goes under the internet
                    // key, and the list reloads with it; getsupport also shows it in the title.
                    vianetdata.SaveData(SharedDataHandler.TICKETSETTING, "1");
                    vianetdata.SaveData(SharedDataHandler.SERVICE_ID_INTERNET, strserviceid);
                    dialog.dismiss();
                    getsupport();
                } else {
                    // Same for IPTV, with TICKETSETTING rewritten as "0".
                    vianetdata.SaveData(SharedDataHandler.TICKETSETTING, "0");
                    vianetdata.SaveData(SharedDataHandler.SERVICE_ID_IPTV, strserviceid);
                    dialog.dismiss();
                    getsupportiptv();
                }
            }
        });
    }

    @OnClick(R.id.txtnavprofile)
    void goprofile(){
        Intent intent = new Intent(this, Activity_Profile.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabsetting)
    void gosetting(){
        // Reached from the settings tab and from the drawer entry below, with the same effect.
        Intent intent = new Intent(this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavsetting)
    void gonavsetting(){
        Intent intent = new Intent(this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }


    @OnClick(R.id.txtnavcontact)
    void gocontact(){
        Intent intent = new Intent(this, Activity_Contact.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavdashboard)
    void godashboard(){
        // The dashboard entries in the drawer and in the tab bar both lead to the service
        // selection screen, which is also where back goes.
        Intent intent = new Intent(this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavreferral)
    void gorefer(){
        Intent intent = new Intent(this, Activity_Referral.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabdashboard)
    void gotodashboard(){
        Intent intent = new Intent(this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabbilling)
    void gobilling(){
        Intent intent = new Intent(this, Activity_Billing.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.rltabsupport)
    void gosupport(){
        // Restarting this same activity runs onCreate again and rebuilds every field-held list and
        // choice. Values in the data store, such as the chosen service ID, stay as they were.
        Intent intent = new Intent(this, Activity_Support.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise it opens the service selection screen and
        // finishes, rather than returning to whatever started this activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(this, Activity_ServiceSelection.class);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Posts a new ticket for the given service. "internet" selects SERVICE_ID_INTERNET and
     * ADD_TICKETS, and any other value, in practice "iptv", selects SERVICE_ID_IPTV and
     * IPTVADDTICKET. Both send sublevel, description and support_type along with the IDs, and on
     * status "1" reload that service's list. The reload leaves TICKETSETTING unchanged, so a later
     * swipe refresh returns to the service the screen was opened for.
     */
    public void sendTicket(final String strintoriptvtickettype, final String strmaintickettype, final String strsubtickettype, final String strticketdesc) {

        final ProgressDialog progressDialog = new ProgressDialog(Activity_Support.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        if (strintoriptvtickettype.equals("internet")){
            params.put("service_id",vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET));
            params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));

            params.put("sublevel", strsubtickettype);
            params.put("description", strticketdesc);
            params.put("support_type", strmaintickettype);


            UrlCalls.Instance(this,vianetdata).getResponse(UrlBag.ADD_TICKETS, params, new ServerCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    try {
                        progressDialog.dismiss();
                        // The reply is turned into text and parsed again before its status is
                        // read. A missing status key ends in the JSONException toast.
                        String status = new JSONObject(String.valueOf(result)).getString("status");
                        if (status.equals("1")) {
                            progressDialog.dismiss();
                            // Within this branch the type is always "internet", so the internet
                            // list is the one reloaded.
                            if (strintoriptvtickettype.equals("internet")) {
                                getsupport();
                            }else{
                                getsupportiptv();
                            }
                        }else{
                            // Any status other than "1" counts as not sent. The add-ticket dialog
                            // is already closed, so the user must reopen it and enter the ticket
                            // again.
                            Log.d("RDO", "onSuccess: "+result);
                            Toast.makeText(Activity_Support.this, "Not Sent! Please Try Again", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException je) {
                        Toast.makeText(Activity_Support.this, "Error Occurred while processing.Please try again later", Toast.LENGTH_SHORT).show();
                    } catch (NullPointerException npe) {
                        Toast.makeText(Activity_Support.this, "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                    } finally {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(VolleyError error) {
                    // A network failure only closes the progress dialog. No message is shown and
                    // the list is not reloaded.
                    Log.d("RDO", "onFailure: "+error.getMessage());
                    progressDialog.dismiss();
                }
            });
        }else{
            // The IPTV branch sends the same fields. Only the service ID key and the endpoint
            // differ.
            params.put("service_id",vianetdata.GetData(SharedDataHandler.SERVICE_ID_IPTV));
            params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));

            params.put("sublevel", strsubtickettype);
            params.put("description", strticketdesc);
            params.put("support_type", strmaintickettype);
            Log.d("RandoLado", "sendTicket: "+strsubtickettype);
            Log.d("RandoLado", "sendTicket: "+strticketdesc);
            Log.d("RandoLado", "sendTicket: "+strmaintickettype);

            UrlCalls.Instance(this,vianetdata).getResponse(UrlBag.IPTVADDTICKET, params, new ServerCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    try {
                        progressDialog.dismiss();
                        String status = new JSONObject(String.valueOf(result)).getString("status");
                        if (status.equals("1")) {
                            progressDialog.dismiss();
                            if (strintoriptvtickettype.equals("internet")) {
                                getsupport();
                            }else{
                                getsupportiptv();
                            }
                        }else{
                            Log.d("RDO", "onSuccess: "+result);
                            Toast.makeText(Activity_Support.this, "Not Sent! Please Try Again", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException je) {
                        Toast.makeText(Activity_Support.this, "Error Occurred while processing.Please try again later", Toast.LENGTH_SHORT).show();
                    } catch (NullPointerException npe) {
                        Toast.makeText(Activity_Support.this, "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                    } finally {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(VolleyError error) {
                    Log.d("RDO", "onFailure: "+error.getMessage());
                    progressDialog.dismiss();
                }
            });
        }



    }




    @OnClick(R.id.txtlogout)
    void gologout() {
        // setCancelable(false) means neither back nor a tap outside dismisses this prompt. Yes
        // moves the task to the background and then ends the app's process. No only closes the
        // dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Activity_Support.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        alertDialogBuilder.setTitle("Do you want to Exit?");
        alertDialogBuilder.setMessage("Click yes to exit!").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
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

    @OnClick(R.id.rlsmssupport)
    void gosmssupport() {
        // From API level M, SEND_SMS is a runtime permission. Without it, the request is made with
        // code SEND_SMS and no message goes out in this call. Lower levels grant the permission at
        // install, so the message is sent directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int smsPermission = ContextCompat.checkSelfPermission(Activity_Support.this, Manifest.permission.SEND_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(Activity_Support.this, new String[]{Manifest.permission.SEND_SMS}, SEND_SMS);
            } else {
                // The message is a fixed prefix followed by the stored customer ID.
                String message = "EXAMPLE SUPPORT "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
                sendSMS(phoneNumber, message);
            }
        }else{

            String message = "EXAMPLE SUPPORT "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
            sendSMS(phoneNumber, message);
        }
    }

    @OnClick(R.id.rlphonesupport)
    void gophonesupport(){
        // ACTION_DIAL only opens the dialer with the number filled in. The user places the call,
        // so no call permission is needed.
        String phonenumber="01-5550123";
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phonenumber));
        startActivity(callIntent);
    }




    //Validation for the ticket description
    //----------------------------------------------------------------------------------------------------------------------
    public boolean validate() {
        // Only an empty description fails; whitespace such as " " passes. On success the field's
        // error is cleared, so an earlier "Empty!" mark disappears.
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


    @OnClick(R.id.txtnavfeedback)
    void gonavfeedback(){
        Intent intent = new Intent(this, Activity_Feedback.class);
        startActivity(intent);
        finish();
    }

    /**
     * Receiver for the "unique_name" broadcast registered in onResume. It reads the count from
     * stored data rather than from the intent, so the count must be saved under NOTIFICATION_COUNT
     * before the broadcast for the badge to show it.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String notcount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
            if (!notcount.equals("")) {
                Log.d("CCC", "onresume if: serviceselection " + notcount);

                txtnotcount.setVisibility(View.VISIBLE);
                txtnotcount.setBadgeCount(notcount);

            } else {
                Log.d("CCC", "onresume else : serviceselection " + notcount);
                txtnotcount.setVisibility(View.GONE);
            }


        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("FCM", "onReceive: ");


        // A non-empty count updates the badge text but does not change its visibility, so the
        // badge appears only if it is already visible. An empty count hides it.
        String notcount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);


        if (!notcount.equals("")) {

            txtnotcount.setBadgeCount(notcount);

        } else {
            txtnotcount.setVisibility(View.GONE);

        }

        // Registered on the application context in onResume and paired with the unregister in
        // onPause. Broadcasts therefore arrive only while this screen is in the foreground.
        getApplicationContext().registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must unregister the same object registered in onResume. Unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        getApplicationContext().unregisterReceiver(mMessageReceiver);
    }


    /**
     * Styles the status bar by API level. On KitKat only, the bar is made translucent and tinted
     * red. From Lollipop on, the layout extends under the bar and the bar is made transparent, so
     * the layout's own top colour shows through.
     */
    private void initStatusBar() {

        Window window = getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // A translucent status bar lets content draw under it. The tint manager then paints a
            // red view behind the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lays the view tree out under the
            // status bar, with insets that stay the same as system bars show or hide.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Decodes Base64 text in Base64.DEFAULT mode into a Bitmap. It returns null when the text is
     * not valid Base64, because decode throws and the catch returns null, and also when the bytes
     * are not an image BitmapFactory can read.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte [] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
}
