/*
 * Drives the screen for one internet subscription. loadservices asks the server for the customer's
 * services and picks the entry whose service_name equals the stored internet service name. It
 * fills one of three layouts: fixed speed, unlimited with expiry, or volume-limited with usage,
 * top-up and speed options. It then calls getBilling, getsupport and getonustatus with the service
 * id it found. Fields set by that load, such as strserviceid, listspeed, paymentid, topupid and
 * newhsq, are read later by the click handlers, so those actions depend on an earlier successful
 * load. Each action posts a parameter map through UrlCalls and treats status "1" as success;
 * sending a ticket, renewing, and buying, cancelling or activating a top-up refresh the screen
 * through loadservices. Ticket categories come from a separate request made in onCreate and feed
 * the add-ticket dialog, and a receiver registered between onResume and onPause keeps the
 * notification badge in step with the stored count.
 */
package com.app.vianet;

import adapter.Adapter_Billing;
import adapter.Adapter_Support;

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
import android.os.Handler;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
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
import thirdparty.IndicatorSeekBar;
import thirdparty.MaterialBadgeTextView;
import thirdparty.RecyclerItemClickListener;

import url.UrlBag;
import url.UrlCalls;

public class Activity_Internet extends AppCompatActivity {

    /**
     * Destination number for the support SMS built in gosmssupport; the message body carries the
     * stored customer id.
     */
    public static final String phoneNumber = "55500";

    /**
     * Request code passed to ActivityCompat.requestPermissions when SEND_SMS has not been granted
     * yet.
     */
    public static final int SEND_SMS = 101;
    /**
     * Not bound by ButterKnife: the add-ticket dialog inflates a new layout on every open and
     * reassigns this field and edtticdesc, so validate and the send button always see the views of
     * the latest dialog.
     */
    AppCompatButton btnsendtic;
    /**
     * Read by validate, so validate must only run after the add-ticket dialog has assigned it;
     * before that the field is null.
     */
    EditText edtticdesc;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.spnrtu)
    Spinner spnrtu;
    @BindView(R.id.lnrtuspnr)
    LinearLayout lnrtuspnr;
    @BindView(R.id.lnrcanceltu)
    LinearLayout lnrcanceltu;
    @BindView(R.id.lnractivatetu)
    LinearLayout lnractivatetu;
    @BindView(R.id.recyclertic)
    RecyclerView recyclertic;
    @BindView(R.id.txtnoticket)
    CustomTextView txtnoticket;
    @BindView(R.id.lnrspeedboost)
    LinearLayout lnrspeedboost;
    @BindView(R.id.lnrdatatu)
    LinearLayout lnrdatatu;
    @BindView(R.id.lnrusage)
    LinearLayout lnrusage;
    @BindView(R.id.pgrusage)
    HoloCircularProgressBar pgrusage;
    @BindView(R.id.imgdrawer)
    GifImageView imgdrawer;
    @BindView(R.id.lnrexpiry)
    LinearLayout lnrexpiry;
    @BindView(R.id.lnrautorenew)
    LinearLayout lnrautorenew;
    @BindView(R.id.lnrvolusage)
    LinearLayout lnrvolusage;
    @BindView(R.id.seekbar)
    IndicatorSeekBar seekbar;
    @BindView(R.id.lnrseek)
    LinearLayout lnrseek;
    @BindView(R.id.lnrpgr)
    LinearLayout lnrpgr;
    @BindView(R.id.imgplus)
    ImageView imgplus;
    @BindView(R.id.imgminus)
    ImageView imgminus;
    @BindView(R.id.txtexpirein)
    CustomTextView txtexpirein;
    @BindView(R.id.txtdays)
    CustomTextView txtdays;
    @BindView(R.id.pgrexpiry)
    HoloCircularProgressBar pgrexpiry;
    @BindView(R.id.txtexpirydays)
    CustomTextView txtexpirydays;
    @BindView(R.id.txttotvol)
    CustomTextView txttotvol;
    @BindView(R.id.txtvollimit)
    CustomTextView txtvollimit;
    /**
     * Stays null until the first successful SUPPORTTYPE response creates it; unlike the three sub
     * lists below, it has no empty starting value.
     */
    List<String> lsttictypeinternet;
    /**
     * These three start as empty lists so that the add-ticket dialog can be opened before ticket
     * types arrive; it then builds zero buttons instead of failing on a null list.
     */
    List<String> lsttechinternet = new ArrayList<>();
    List<String> lstbillinginternet = new ArrayList<>();
    List<String> lstsalesinternet = new ArrayList<>();
    List<String> lsttictype;
    List<String> lstbilling;
    List<String> lstsales;
    List<String> lsttech;
    @BindView(R.id.txtvolumeunlimited)
    CustomTextView txtvolumeunlimited;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;
    @BindView(R.id.recyclerpb)
    RecyclerView recyclerpb;
    /**
     * Rebuilt on every successful BILLING response; the item-click handler reads it by adapter
     * position, so it has to stay in the same order as the adapter's data.
     */
    ArrayList<Info_Billing> info_billing;
    ArrayList<Info_Support> list_infotickets;
    /**
     * Parallel to listTextTopUpOptions: index i of the text list is shown in the spinner and index
     * i of this list is the value sent as topupval.
     */
    ArrayList<String> listValueTopUpOptions;
    ArrayList<String> listTextTopUpOptions;
    @BindView(R.id.lnrsupport)
    LinearLayout lnrsupport;
    @BindView(R.id.txttext)
    CustomTextView txttext;
    @BindView(R.id.txtpackagename)
    CustomTextView txtpackagename;
    @BindView(R.id.txttabbilling)
    CustomTextView txttabbilling;
    @BindView(R.id.txttabsupport)
    CustomTextView txttabsupport;
    @BindView(R.id.txtdashcusname)
    CustomTextView txtdashcusname;
    @BindView(R.id.txtvolused)
    CustomTextView txtvolused;
    @BindView(R.id.txtdashcusid)
    CustomTextView txtdashcusid;
    @BindView(R.id.txtmbps)
    CustomTextView txtmbps;
    @BindView(R.id.txttabnotification)
    CustomTextView txttabnotification;
    @BindView(R.id.rltabdashboard)
    RelativeLayout rltabdashboard;
    @BindView(R.id.rltabbilling)
    RelativeLayout rltabbilling;
    @BindView(R.id.rltabsupport)
    RelativeLayout rltabsupport;
    @BindView(R.id.rltabnotification)
    RelativeLayout rltabnotification;
    @BindView(R.id.rltabsetting)
    RelativeLayout rltabsetting;
    @BindView(R.id.imgtabbilling)
    ImageView imgtabbilling;
    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;
    @BindView(R.id.imgtabnotification)
    ImageView imgtabnotification;
    @BindView(R.id.nav_view)
    NavigationView navigation;
    @BindView(R.id.txtsubspeed)
    CustomTextView txtsubspeed;
    @BindView(R.id.imgnavdivider)
    ImageView imgnavdivider;
    @BindView(R.id.txtsub)
    CustomTextView txtsub;
    @BindView(R.id.txtviewallbill)
    CustomTextView txtviewallbill;
    @BindView(R.id.txtnobilling)
    CustomTextView txtnobilling;
    @BindView(R.id.txtaddnewticket)
    CustomTextView txtaddnewticket;
    @BindView(R.id.txtlogout)
    CustomTextView txtlogout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtbuy)
    CustomTextView txtbuy;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.lnrpb)
    LinearLayout lnrpb;
    @BindView(R.id.imgnavprofile)
    ImageView imgnavprofile;
    @BindView(R.id.txtnavprofile)
    CustomTextView txtnavprofile;
    @BindView(R.id.txtnavcusid)
    CustomTextView txtnavcusid;
    @BindView(R.id.txtnavreward)
    CustomTextView txtnavreward;
    @BindView(R.id.txtnavdashboard)
    CustomTextView txtnavdashboard;
    @BindView(R.id.txtnavcontact)
    CustomTextView txtnavcontact;
    @BindView(R.id.txtnavreferral)
    CustomTextView txtnavreferral;
    @BindView(R.id.txtused)
    CustomTextView txtused;
    @BindView(R.id.btnspeedapply)
    CustomTextView btnspeedapply;
    @BindView(R.id.txtcurspeed)
    CustomTextView txtcurspeed;
    @BindView(R.id.txtchangespeed)
    CustomTextView txtchangespeed;
    @BindView(R.id.txtactivate)
    CustomTextView txtactivate;
    @BindView(R.id.txtcanceltu)
    CustomTextView txtcanceltu;
    @BindView(R.id.txtrenew)
    CustomTextView txtrenew;
    @BindView(R.id.txtpaytu)
    CustomTextView txtpaytu;
    @BindView(R.id.txtbroadband)
    CustomTextView txtbroadband;
    @BindView(R.id.txtdashoffon)
    CustomTextView txtdashoffon;
    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;

    @BindView(R.id.tglautorenew)
    Switch tglautorenew;


    /**
     * Both flags are set by a long press on imgplus or imgminus and cleared on ACTION_UP or
     * ACTION_CANCEL; RptUpdater keeps reposting itself while one of them is true.
     */
    private boolean mAutoIncrement = false;
    private boolean mAutoDecrement = false;
    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and the repeated seekbar steps run on the UI thread.
     */
    private Handler repeatUpdateHandler = new Handler();
    /**
     * Delay in milliseconds between repeated steps: with increment and decrement moving 3 units
     * per tick, a held button moves the seekbar about 3 × 20 = 60 units per second.
     */
    static int REP_DELAY = 50;
    /**
     * topupid and paymentid come from the pending or activate top-up data; newhsq holds the volume
     * limit that gospeedhsq sends; expirydate is the raw expiry text and expirydays the day count
     * or "Expired", both swapped in by popup.
     */
    String topupid, profilename, paymentid, newhsq, strintoriptvtickettype, strsubtickettype, strmaintickettype, expirydate, expirydays;

    /**
     * Used and total volume in GB, parsed from progressbarsection in the volume-limited layout;
     * goprogress divides the first by the second, so it must run only after both are set.
     */
    float fltvolumeused, flttotalvolume;
    /**
     * Current volume limit in GB from current_hsq; goprogress places the seekbar thumb at this
     * value minus the used volume.
     */
    float volumeControl;

    /**
     * selectedTopUpOption and selectedRenewOption hold spinner values, not labels; strcurspeed is
     * the label of the chosen speed and strcurspeedval its value.
     */
    String strserviceid, selectedTopUpOption, strcurspeed, strcurspeedval, strtictype,
    selectedRenewOption;
    /**
     * Parallel lists rebuilt by each volume-limited load: listspeed feeds the change-speed spinner
     * and listspeedvalue gives the value at the same index.
     */
    ArrayList<String> listspeed, listspeedvalue;
    /**
     * Sent as the autorenew parameter: "1" when the switch is on after a click, "0" when it is
     * off.
     */
    String autorenew = "0";
    /**
     * The switch state right after the user's click; when the request fails the switch is set back
     * to its negation.
     */
    Boolean switchState = false;
    /**
     * True while the expiry area shows the remaining days, so the first popup tap switches to the
     * raw expiry text.
     */
    boolean expirytoggle = true;

    /**
     * Bound from the add-ticket dialog each time it opens; the listeners nested inside the dialog
     * read these fields, so they always refer to the dialog opened last.
     */
    RadioGroup rdogroupinternet, rdogrpinternetiptv, rdogroupiptv, rdogrptechinternet, rdogrptechiptv, rdogrpbillinginternet, rdogrpbillingiptv,
            rdogrpsalesinternet, rdogrpsalesiptv;

    LinearLayout lnrinternet, lnriptv, lnrsubinternet, lnrsubiptv;

    /**
     * Key-value storage for the customer id, service name, service id, payment id and notification
     * count, shared with the other screens through SharedDataHandler keys.
     */
    SharedDataHandler vianetdata;
    PackageInfo package_info;
    String current_version;
    String fname;

    /**
     * Triggered by the broadcast action registered in onResume; it rereads the stored notification
     * count instead of using the intent, showing the badge for a non-empty count and hiding it
     * otherwise.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            final String getcount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
            if (!getcount.equals("")) {
                Log.d("CCC", "onresume if: serviceselection "+getcount);
                txtnotcount.setVisibility(View.VISIBLE);
                txtnotcount.setBadgeCount(getcount);
            } else {
                Log.d("CCC", "onresume else : serviceselection "+getcount);
                txtnotcount.setVisibility(View.GONE);
            }



        }
    };

    /**
     * Refreshes the badge on every return to the screen, because broadcasts sent while the
     * receiver was unregistered are not delivered, then registers the receiver.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("FCM", "onReceive: ");

        // A non-empty count only updates the badge text; the badge is made visible by the
        // receiver, so it stays hidden if an earlier pass set it to GONE.
        String getcount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
        if (!getcount.equals("")) {
            txtnotcount.setBadgeCount(getcount);
        } else {
            txtnotcount.setVisibility(View.GONE);
        }

        // Registered on the application context, so onPause must unregister from that same
        // context; each onResume registration is matched by the next onPause.
        getApplicationContext().registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException; the
        // onResume and onPause pairing keeps exactly one registration between them.
        getApplicationContext().unregisterReceiver(mMessageReceiver);
    }


    /**
     * One step of the hold-to-repeat behaviour: each run moves the seekbar once and posts a new
     * instance after REP_DELAY while its flag is set; once the touch listener clears the flag, the
     * next run posts nothing and the chain ends.
     */
    class RptUpdater implements Runnable {
        public void run() {
            if (mAutoIncrement) {
                increment();
                repeatUpdateHandler.postDelayed(new RptUpdater(), REP_DELAY);
            } else if (mAutoDecrement) {
                decrement();
                repeatUpdateHandler.postDelayed(new RptUpdater(), REP_DELAY);
            }
        }
    }

    /**
     * Order matters: the layout must be set before ButterKnife.bind can find the views, vianetdata
     * must exist before anything reads stored data, and current_version is read before
     * loadservices sends it.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__internet);

        vianetdata = new SharedDataHandler(this);
        ButterKnife.bind(this);

        initStatusBar();

        // If the package lookup fails, a toast is shown and current_version stays null, and
        // loadservices puts that null into its parameter map.
        try {
            package_info = getPackageManager().getPackageInfo(getPackageName(), 0);
            current_version = package_info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(Activity_Internet.this, "Error occurred while processing.Please try again later." + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        toolbar.setTitle("Internet Subscription");
        setSupportActionBar(toolbar);

        // Connects the drawer to the toolbar; syncState sets the toggle icon to match whether the
        // drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(Activity_Internet.this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time; setHasFixedSize tells the view its size
        // does not depend on the adapter's contents.
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerpb.setHasFixedSize(true);
        recyclerpb.setLayoutManager(manager);

        LinearLayoutManager managertic = new LinearLayoutManager(getApplicationContext());
        managertic.setOrientation(LinearLayoutManager.VERTICAL);
        recyclertic.setHasFixedSize(true);
        recyclertic.setLayoutManager(managertic);

        // Both this request and loadservices below are asynchronous, and each shows its own
        // progress dialog; neither waits for the other, so their responses can arrive in any
        // order.
        getticktypeinternet();

        // Set after toggle.syncState, so the toolbar shows this drawable instead of the icon the
        // toggle would draw.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));
        txtnavcusid.setText("Customer ID " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtnavreward.setText("Your Rewards " + vianetdata.GetData(SharedDataHandler.REWARD_POINTS));

        txtdashcusid.setText("Customer ID: " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtdashcusname.setText(vianetdata.GetData(SharedDataHandler.FULLNAME));

        // First load of the subscription; the swipe-to-refresh listener below runs the same load
        // again and loadservices clears the refreshing state when it finishes.
        loadservices();
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadservices();
            }
        });

        // Builds the add-ticket dialog. Its radio groups are filled from the lists
        // getticktypeinternet builds, which are empty until the types arrive. Each open inflates a
        // fresh layout, rebinds the dialog fields and clears the types an earlier ticket chose.
        txtaddnewticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The builder, view and dialog are new for each click, so buttons added below
                // never pile up across opens; they are rebuilt from the current category lists.
                AlertDialog.Builder builderaddticket = new AlertDialog.Builder(Activity_Internet.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                View dialogaddticket = getLayoutInflater().inflate(R.layout.dialog_addticket, null);
                builderaddticket.setView(dialogaddticket);
                final AlertDialog alertaddticket = builderaddticket.create();
                alertaddticket.show();
                strmaintickettype = null;
                strsubtickettype = null;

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

                RadioButton rdobtniptv = dialogaddticket.findViewById(R.id.rdobtniptv);
                // The rdobtniptv option is disabled, and the outer listener below only handles
                // rdobtninternet, so only the internet branch can set a ticket type.
                rdobtniptv.setEnabled(false);

                // Ids run from 1000 upward by index, so the third technical option gets 1002; the
                // same ids repeat in the billing and sales groups, which works because each sub
                // listener only scans the buttons of its own group.
                for (int i = 0; i < lsttechinternet.size(); i++) {
                    //  Construct a RadioButton
                    RadioButton rbn = new RadioButton(Activity_Internet.this);
                    rbn.setId(i + 1000);
                    rbn.setText(lsttechinternet.get(i));
                    rbn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabtextsize));
                    rbn.setBackground(getResources().getDrawable(R.drawable.rdoselectorleft));
                    rbn.setButtonDrawable(R.color.transparent);
                    rbn.setPadding(50, 10, 0, 10);
                    rbn.setTextColor(Color.parseColor("#757575"));

                    // The margins are set on the same params object after setLayoutParams; they
                    // take effect because the button has not been added or laid out yet.
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.FILL_PARENT, // Width
                            RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f); // Height
                    rbn.setLayoutParams(params);
                    params.setMargins(5, 5, 5, 5);
                    rdogrptechinternet.addView(rbn);
                }
                for (int i = 0; i < lstbillinginternet.size(); i++) {
                    //  Construct a RadioButton
                    RadioButton rbn = new RadioButton(Activity_Internet.this);
                    rbn.setId(i + 1000);
                    rbn.setText(lstbillinginternet.get(i));
                    rbn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabtextsize));
                    rbn.setBackground(getResources().getDrawable(R.drawable.rdoselectorleft));
                    rbn.setButtonDrawable(R.color.transparent);
                    rbn.setPadding(50, 10, 0, 10);
                    rbn.setTextColor(Color.parseColor("#757575"));

                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.FILL_PARENT, // Width
                            RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f); // Height
                    rbn.setLayoutParams(params);
                    params.setMargins(5, 5, 5, 5);
                    rdogrpbillinginternet.addView(rbn);
                }
                for (int i = 0; i < lstsalesinternet.size(); i++) {
                    //  Construct a RadioButton
                    RadioButton rbn = new RadioButton(Activity_Internet.this);
                    rbn.setId(i + 1000);
                    rbn.setText(lstsalesinternet.get(i));
                    rbn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabtextsize));
                    rbn.setBackground(getResources().getDrawable(R.drawable.rdoselectorleft));
                    rbn.setButtonDrawable(R.color.transparent);
                    rbn.setPadding(50, 10, 0, 10);
                    rbn.setTextColor(Color.parseColor("#757575"));

                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.FILL_PARENT, // Width
                            RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f); // Height
                    rbn.setLayoutParams(params);
                    params.setMargins(5, 5, 5, 5);
                    rdogrpsalesinternet.addView(rbn);
                }
                // Each change first hides every section, then shows only the one that matches the
                // selection; with rdobtniptv disabled, only rdobtninternet reaches the switch.
                rdogrpinternetiptv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup rg, int internetoriptv) {
                        lnrinternet.setVisibility(View.GONE);
                        lnriptv.setVisibility(View.GONE);
                        lnrsubinternet.setVisibility(View.GONE);
                        lnrsubiptv.setVisibility(View.GONE);
                        switch (internetoriptv) {
                            case R.id.rdobtninternet:
                                lnrinternet.setVisibility(View.VISIBLE);
                                lnriptv.setVisibility(View.GONE);

                                lnrsubinternet.setVisibility(View.GONE);
                                lnrsubiptv.setVisibility(View.GONE);
                                // Recorded but not passed to sendTicket, which sends only the main
                                // type, the sub type and the description.
                                strintoriptvtickettype = "internet";
                                // Clears the main category before a fresh listener replaces the
                                // old one, because a RadioGroup keeps a single listener; the user
                                // must pick a category again after switching.
                                rdogroupinternet.clearCheck();
                                rdogroupinternet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    public void onCheckedChanged(RadioGroup group, int techbill) {
                                        // Hidden first so that a clearCheck callback with id -1,
                                        // which matches no case, leaves the sub options closed.
                                        lnrsubinternet.setVisibility(View.GONE);
                                        switch (techbill) {
                                            case R.id.rdobtntechinternet:
                                                rdogrptechinternet.setVisibility(View.VISIBLE);
                                                rdogrpsalesinternet.setVisibility(View.GONE);
                                                rdogrpbillinginternet.setVisibility(View.GONE);
                                                rdogrptechiptv.setVisibility(View.GONE);
                                                rdogrpsalesiptv.setVisibility(View.GONE);
                                                rdogrpbillingiptv.setVisibility(View.GONE);

                                                lnrsubinternet.setVisibility(View.VISIBLE);
                                                // clearCheck reports -1 to any listener this group
                                                // already had; -1 matches no button, so every button
                                                // turns grey and no sub type is kept from a previous
                                                // choice.
                                                rdogrptechinternet.clearCheck();
                                                strmaintickettype = "Technical";
                                                strsubtickettype = null;

                                                rdogrptechinternet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                                        // Colours the checked button red and the rest grey,
                                                        // and takes the checked button's label as the sub
                                                        // type; this label is what sendTicket sends as
                                                        // sublevel.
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
                                                strsubtickettype = null;
                                                strmaintickettype = "Accounts/Billing";

                                                rdogrpbillinginternet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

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
                                                strsubtickettype = null;
                                                strmaintickettype = "Sales/Marketing";

                                                rdogrpsalesinternet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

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
                                            // This category has no sub list: the main type is the
                                            // button's own label and the sub type is fixed, so the
                                            // ticket can be sent at once.
                                            case R.id.rdobtnothersinternet:
                                                rdogrptechinternet.setVisibility(View.GONE);
                                                rdogrpsalesinternet.setVisibility(View.GONE);
                                                rdogrpbillinginternet.setVisibility(View.GONE);
                                                rdogrptechiptv.setVisibility(View.GONE);
                                                rdogrpsalesiptv.setVisibility(View.GONE);
                                                rdogrpbillingiptv.setVisibility(View.GONE);
                                                RadioButton rdobtnothers = dialogaddticket.findViewById(R.id.rdobtnothersinternet);
                                                strmaintickettype = rdobtnothers.getText().toString();
                                                strsubtickettype = "Others";
                                                break;
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });

                btnsendtic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in order: empty description, missing main type, missing sub
                        // type. On any failure the dialog stays open with an error or snackbar; it
                        // closes only after sendTicket has started.
                        if (validate()) {
                            if (strmaintickettype == null) {
                                Snackbar.make(dialogaddticket, "Please select the main option from the list.", Snackbar.LENGTH_LONG).show();
                            } else if (strsubtickettype == null) {
                                Snackbar.make(dialogaddticket, "Please select the sub option from the list.", Snackbar.LENGTH_LONG).show();
                            } else {
                                // The dialog is dismissed right after the request starts, so if
                                // the server rejects the ticket the typed description is not kept.
                                sendTicket(strmaintickettype, strsubtickettype, edtticdesc.getText().toString());
                                alertaddticket.dismiss();
                            }
                        }
                    }
                });
            }
        });
        // Opens the full billing list and finishes this screen, as the other navigation handlers
        // do.
        txtviewallbill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Activity_Internet.this, Activity_Billing.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Loads ticket categories and adds every msg entry's title to lsttictypeinternet. For
     * Technical, Accounts/Billing and Sales/Marketing, the values of the first items object become
     * sub options in key iteration order, and the keys are ignored. The lists are replaced on each
     * success and stay empty until the first one.
     */
    private void getticktypeinternet() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls.Instance(this, vianetdata).getResponse(UrlBag.SUPPORTTYPE, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // New list objects replace the old ones before parsing, so an error partway
                    // through leaves lists with only the entries parsed up to that point.
                    lsttictypeinternet = new ArrayList<>();
                    lsttechinternet = new ArrayList<>();
                    lstbillinginternet = new ArrayList<>();
                    lstsalesinternet = new ArrayList<>();
                    progressDialog.dismiss();
                    JSONArray jarray = result.getJSONArray("msg");

                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject jobj = jarray.getJSONObject(i);
                        // Every category title is collected; only the three titles checked below
                        // also produce sub options.
                        lsttictypeinternet.add(jobj.getString("title"));
                        if (jobj.getString("title").equals("Technical")) {
                            JSONArray jarraytechitems = jobj.getJSONArray("items");
                            // Only the first element of items is read; its values become the
                            // options and its keys are dropped.
                            JSONObject jobjtechitems = jarraytechitems.getJSONObject(0);
                            Log.d("Randi", "onSuccess: " + jobjtechitems);
                            Iterator<String> keys = jobjtechitems.keys();
                            while (keys.hasNext()) {
                                String currentkey = keys.next();
                                lsttechinternet.add(jobjtechitems.getString(currentkey));
                            }
                        } else if (jobj.getString("title").equals("Accounts/Billing")) {
                            JSONArray jarraybillitems = jobj.getJSONArray("items");
                            JSONObject jobjbillingitems = jarraybillitems.getJSONObject(0);
                            Iterator<String> keys = jobjbillingitems.keys();
                            while (keys.hasNext()) {
                                String currentkey = keys.next();
                                lstbillinginternet.add(jobjbillingitems.getString(currentkey));
                            }
                        } else if (jobj.getString("title").equals("Sales/Marketing")) {
                            JSONArray jarraysalesitems = jobj.getJSONArray("items");
                            JSONObject jobjsalesitem = jarraysalesitems.getJSONObject(0);
                            Iterator<String> keys = jobjsalesitem.keys();
                            while (keys.hasNext()) {
                                String currentkey = keys.next();
                                lstsalesinternet.add(jobjsalesitem.getString(currentkey));
                            }
                        }
                    }
                } catch (JSONException e) {
                    Toast.makeText(Activity_Internet.this, "Error occurred while processing the data." + e.getMessage(), Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                }

            }

            // On failure the lists keep what they had before, which means they stay empty if no
            // request has succeeded yet.
            @Override
            public void onFailure(VolleyError error) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Tapping the notification tab opens the notification screen and finishes this one, so back
     * does not return here.
     */
    @OnClick(R.id.rltabnotification)
    void gonotification() {
        Intent intent = new Intent(Activity_Internet.this,
                Activity_Notification.class);
        startActivity(intent);
        finish();
    }

    /**
     * Posts a new ticket for the stored internet service id. On status "1" it reloads the screen,
     * and that reload ends in getsupport, which refreshes the ticket list. Any other status, a
     * parse error or a null result only shows a toast.
     */
    public void sendTicket(final String strmaintickettype, final String strsubtickettype, final String strticketdesc) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("service_id", vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET));
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("sublevel", strsubtickettype);
        params.put("description", strticketdesc);
        params.put("support_type", strmaintickettype);
        UrlCalls.Instance(Activity_Internet.this, vianetdata).getResponse(UrlBag.ADD_TICKETS, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    // Rebuilds the result from its text into a new object before reading status;
                    // the fields read are the same as in result.
                    JSONObject object = new JSONObject(String.valueOf(result));
                    if (object.getString("status").equals("1")) {
                        progressDialog.dismiss();
                        loadservices();
                    } else {
                        Log.d("RDO", "onSuccess: " + result);
                        Toast.makeText(Activity_Internet.this, "Not Sent! Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(Activity_Internet.this, "Error Occurred while processing.Please try again later", Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) {
                    Toast.makeText(Activity_Internet.this, "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(VolleyError error) {
                Log.d("RDO", "onFailure: " + error.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Splits the bar between used volume (lnrpgr) and the part that can still be given (lnrseek)
     * using percentage weights. For 30 GB used of 120 GB the weights are 25 and 75. The seekbar
     * only covers the unused part, and listeners are replaced on every call, so repeated loads do
     * not stack them.
     */
    public void goprogress() {
        LinearLayout.LayoutParams lnrpgrlayoutparamas = (LinearLayout.LayoutParams) lnrpgr.getLayoutParams();
        LinearLayout.LayoutParams rlseeklayoutparams = (LinearLayout.LayoutParams) lnrseek.getLayoutParams();
        // With used 30 and total 120, progresswt is 30 / 120 × 100 = 25 and remainingWt is 75.
        float progresswt = (fltvolumeused / flttotalvolume) * 100;
        float remainingWt = 100 - progresswt;

        lnrpgrlayoutparamas.weight = progresswt;
        lnrpgrlayoutparamas.width = (int) progresswt;
        rlseeklayoutparams.weight = remainingWt;
        rlseeklayoutparams.width = (int) remainingWt;
        lnrpgr.setLayoutParams(lnrpgrlayoutparamas);
        lnrseek.setLayoutParams(rlseeklayoutparams);

        // Truncated to whole GB so seekbar positions map to integer limits: 30.7 GB used gives 30.
        final int tmpVolumeUsed = (int) fltvolumeused;

        // Range is total minus used: 120 − 30 = 90 steps. The thumb starts at the current limit
        // minus used, so a 60 GB limit gives progress 30.
        seekbar.setMax((int) (flttotalvolume - tmpVolumeUsed));
        seekbar.setProgress(volumeControl - tmpVolumeUsed);
        seekbar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            private int smoothnessFactor = 10;

            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
                // Converts the thumb position back to an absolute limit: progress 30 + 30 used =
                // 60 GB. This integer text replaces the float text that loadservices stored in
                // newhsq.
                int newlimit = progress + tmpVolumeUsed;
                txtvollimit.setText("VOLUME LIMIT: " + newlimit + " GB");
                newhsq = newlimit + "";

                // Any change, including the ones made by the plus and minus buttons, enables the
                // apply button that sends newhsq.
                if (!btnspeedapply.isEnabled()) {
                    btnspeedapply.setEnabled(true);
                }
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String tickBelowText, boolean fromUserTouch) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Snaps to the nearest multiple of 10, with halves rounded up: 37 gives (37 + 5) /
                // 10 = 4 in integer division, so 40; 34 gives 39 / 10 = 3, so 30. Math.round gets
                // an int that is already whole, so the integer division does the rounding.
                seekBar.setProgress(Math.round((seekBar.getProgress() + smoothnessFactor / 2) / smoothnessFactor) * smoothnessFactor);
            }
        });

        // A single tap moves one unit, which is one GB above the used volume; holding the button
        // instead moves 3 units per repeat through increment.
        imgplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekbar.setProgress(seekbar.getProgress() + 1);
            }
        });
        imgminus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekbar.setProgress(seekbar.getProgress() - 1);
            }
        });

        // Starts the repeat chain: the flag is set and the first RptUpdater is posted at once, and
        // each run then posts the next one after REP_DELAY.
        imgplus.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        mAutoIncrement = true;
                        repeatUpdateHandler.post(new RptUpdater());
                        return false;
                    }
                }
        );

        // Returns false so that normal click and long-click handling still gets the event; the
        // listener only clears the flag when the finger lifts or the gesture is cancelled, and
        // RptUpdater stops at its next run.
        imgplus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                        && mAutoIncrement) {
                    mAutoIncrement = false;
                }
                return false;
            }
        });

        imgminus.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        mAutoDecrement = true;
                        repeatUpdateHandler.post(new RptUpdater());
                        return false;
                    }
                }
        );

        imgminus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                        && mAutoDecrement) {
                    mAutoDecrement = false;
                }
                return false;
            }
        });
    }

    /**
     * Called by RptUpdater once per tick while imgplus is held.
     */
    public void increment() {
        seekbar.setProgress(seekbar.getProgress() + 3);
    }

    /**
     * Called by RptUpdater once per tick while imgminus is held.
     */
    public void decrement() {
        seekbar.setProgress(seekbar.getProgress() - 3);
    }

    /**
     * Shows a status badge for strserviceid: status "1" shows the server's msg in upper case on
     * green, and any other status shows "OFFLINE" on red. A failed request leaves the badge as it
     * was.
     */
    private void getonustatus() {
        final Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("service_id", strserviceid);
        UrlCalls.Instance(this, vianetdata).getResponse(UrlBag.GETONUSSTATUS, params, new ServerCallback() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    if (result.getString("status").equals("1")) {
                        txtdashoffon.setVisibility(View.VISIBLE);
                        txtdashoffon.setText(result.getString("msg").toUpperCase());
                        txtdashoffon.setTextColor(getResources().getColor(R.color.green));
                        txtdashoffon.setBackground((getResources().getDrawable(R.drawable.brd_round_green)));
                    } else {
                        txtdashoffon.setVisibility(View.VISIBLE);
                        txtdashoffon.setText("OFFLINE");
                        txtdashoffon.setTextColor(getResources().getColor(R.color.red));
                        txtdashoffon.setBackground(getResources().getDrawable(R.drawable.brd_round_red));
                    }
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) {
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(VolleyError error) {
            }
        });
    }

    /**
     * Sends the text directly through the default SmsManager, without opening a messaging app. The
     * sent and delivery intents are null, so the outcome is not reported back. An exception such
     * as a missing permission only shows a toast.
     */
    public void sendSMS(String phoneNo, String msg) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Failed sending SMS.",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Main load of the screen. It sends the customer id and app version and walks every service,
     * filling the layout for the one whose name matches the stored internet service name. It then
     * starts the billing, ticket and status requests. Those three run whenever parsing throws no
     * JSONException, even when status is not "1" or no service matched, and then use whatever
     * strserviceid held before, which is null on the first load.
     */
    private void loadservices() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("current_version", current_version);
        UrlCalls.Instance(this, vianetdata).getResponse(UrlBag.SERVICES, params, new ServerCallback() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    if (result.getString("status").equals("1")) {
                        // Dismissed here and again in finally; dismissing a dialog that is already
                        // closed has no effect.
                        progressDialog.dismiss();
                        JSONArray recordsArray = result.getJSONArray("service");
                        for (int i = 0; i < recordsArray.length(); i++) {
                            JSONObject jobjservice = recordsArray.getJSONObject(i);
                            // The loop does not stop at a match, so if several services share the
                            // stored name, the last one decides the layout and strserviceid.
                            if (vianetdata.GetData(SharedDataHandler.SERVICE_NAME_INTERNET).equals(jobjservice.getString("service_name"))) {
                                // strserviceid is the id that getBilling, getsupport, getonustatus
                                // and getAutorenew send; it is also stored for the actions and usage.
                                strserviceid = jobjservice.getString("service_id");
                                // Stored as well, because the action handlers such as gorenew,
                                // gobuytu and gospeedhsq read the service id from storage rather
                                // than from the field.
                                vianetdata.SaveData(SharedDataHandler.SERVICE_ID_INTERNET, strserviceid);
                                // Fixed-speed layout: no expiry, usage or top-up sections, a full
                                // green expiry ring and an "Unlimited" volume label.
                                if (jobjservice.getString("service_type").equals("Broadband")) {
                                    lnrpb.setVisibility(View.VISIBLE);
                                    lnrautorenew.setVisibility(View.GONE);
                                    pgrexpiry.setProgressColor(getResources().getColor(R.color.green));
                                    pgrexpiry.setProgress(1);
                                    txtsub.setText("Subscribed");
                                    lnrexpiry.setVisibility(View.GONE);
                                    txtbroadband.setVisibility(View.VISIBLE);
                                    txtbroadband.setText(jobjservice.getString("service_type"));
                                    // The bandwidth text must have at least two
                                    // whitespace-separated tokens: the second becomes the unit
                                    // label. The part before the first "/" becomes the speed text,
                                    // so "20 Mbps" shows "Mbps" as unit and "20 Mbps" as speed.
                                    String[] splitStr = jobjservice.getString("formattedbandwidthmbps").split("\\s+");
                                    txtmbps.setText(splitStr[1]);
                                    String[] strspeed = jobjservice.getString("formattedbandwidthmbps").split("/");
                                    txtsubspeed.setText(strspeed[0]);
                                    lnrvolusage.setVisibility(View.GONE);
                                    txtvolumeunlimited.setText("Unlimited");
                                    txtvolumeunlimited.setVisibility(View.VISIBLE);
                                    pgrusage.setProgress(1);
                                    lnrusage.setVisibility(View.GONE);
                                    lnrspeedboost.setVisibility(View.GONE);
                                    lnrdatatu.setVisibility(View.GONE);
                                    lnrsupport.setVisibility(View.VISIBLE);
                                } else
                                if (jobjservice.getString("service_type").equals("Consumer Broadband")) {

                                    // A bluebarsection right value of "Unlimited" selects the
                                    // unlimited layout with expiry; any other value falls through
                                    // to the volume-limited layout below.
                                    JSONObject jobjbluebar = jobjservice.getJSONObject("bluebarsection");
                                    if (jobjbluebar.getString("right").equals("Unlimited")) {
                                        lnrautorenew.setVisibility(View.VISIBLE);
                                        lnrexpiry.setVisibility(View.VISIBLE);
                                        txtbroadband.setVisibility(View.GONE);
                                        txtexpirein.setText("EXPIRES IN");

                                        JSONObject jobjstatussection = jobjservice.getJSONObject("statussection");
                                        expirydate = jobjstatussection.getString("expiry");


                                        // Expiry is read as year-month-day split on "-": index 0
                                        // is the year, index 1 the 1-based month (minus 1 for
                                        // Calendar's 0-based months) and index 2 the day. The time
                                        // of day stays at the moment getInstance was called.
                                        String[] arrexpirydays = jobjstatussection.getString("expiry").split("-");
                                        Calendar expirydate = Calendar.getInstance();
                                        expirydate.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        expirydate.set(Calendar.DATE, Integer.parseInt(arrexpirydays[2]));
                                        expirydate.set(Calendar.MONTH, Integer.parseInt(arrexpirydays[1]) - 1);
                                        expirydate.set(Calendar.YEAR, Integer.parseInt(arrexpirydays[0]));

                                        String[] arrbilldays = jobjservice.getString("bill_date").split("-");
                                        Calendar billdate = Calendar.getInstance();
                                        billdate.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        billdate.set(Calendar.DATE, Integer.parseInt(arrbilldays[2]));
                                        billdate.set(Calendar.MONTH, Integer.parseInt(arrbilldays[1]) - 1);
                                        billdate.set(Calendar.YEAR, Integer.parseInt(arrbilldays[0]));

                                        // Length of the billing period in whole days, truncated:
                                        // an expiry 30 days after bill_date gives 30.
                                        long days = (expirydate.getTimeInMillis() - billdate.getTimeInMillis()) / (1000 * 60 * 60 * 24);
                                        txtdays.setText("DAYS");
                                        txtsub.setText("Subscribed");


                                        Calendar today = Calendar.getInstance();
                                        today.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        // Fractional days left until expiry, measured from now:
                                        // about 3.0 when expiry is three days ahead, and negative
                                        // once it has passed.
                                        float day = ((float) (expirydate.getTimeInMillis() - today.getTimeInMillis())) / (1000 * 60 * 60 * 24);

                                        // Five days or fewer left turns the ring red: 4.5 is red
                                        // and 6 is green.
                                        if (day == 5 || day < 5) {
                                            pgrexpiry.setProgressColor(getResources().getColor(R.color.red));
                                        } else {
                                            pgrexpiry.setProgressColor(getResources().getColor(R.color.green));
                                        }
                                        // Fraction of the period already used: a 30-day period
                                        // with 10 days left gives (30 − 10) / 30 ≈ 0.67. After
                                        // expiry, day is negative and the value exceeds 1.
                                        float progress = (days - day) / days;
                                        pgrexpiry.setProgress(progress);
                                        // Negative days switch the label to "Expired" and hide the
                                        // "EXPIRES IN" and "DAYS" labels; expirydays keeps the
                                        // same text for popup.
                                        if(day<0) {
                                            txtexpirein.setVisibility(View.GONE);
                                            txtdays.setVisibility(View.GONE);
                                            txtexpirydays.setText("Expired");
                                            expirydays ="Expired";
                                        }
                                        else {
                                            txtexpirein.setVisibility(View.VISIBLE);
                                            txtdays.setVisibility(View.VISIBLE);
                                            // The cast truncates toward zero, so 2.9 days left
                                            // shows "2".
                                            txtexpirydays.setText(String.valueOf((int) day));
                                            expirydays = String.valueOf(((int) day));
                                        }
                                        // The speed number is the first whitespace-separated token
                                        // of bluebarsection left; the unit label is fixed to
                                        // "Mbps".
                                        String[] splitStr = jobjbluebar.getString("left").split("\\s+");
                                        txtsubspeed.setText(splitStr[0]);
                                        txtmbps.setText("Mbps");
                                        lnrvolusage.setVisibility(View.GONE);
                                        txtvolumeunlimited.setVisibility(View.VISIBLE);
                                        txtvolumeunlimited.setText("Unlimited");
                                        lnrusage.setVisibility(View.GONE);
                                        lnrspeedboost.setVisibility(View.GONE);
                                        lnrdatatu.setVisibility(View.GONE);
                                        pgrusage.setProgress(1);
                                        // Replaces any usage listener from an earlier load; in
                                        // this layout the usage screen receives "Unlimited" for
                                        // both extras.
                                        pgrusage.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(Activity_Internet.this, Activity_Usage.class);
                                                intent.putExtra("volused", "Unlimited");
                                                intent.putExtra("totvol", "Unlimited");
                                                startActivity(intent);
                                                finish();
                                            }
                                        });

                                        JSONObject jobjrenew = jobjservice.getJSONObject("renewsection");
                                        // setChecked from code does not run the @OnClick handler,
                                        // so showing the server's state sends no auto-renew
                                        // request.
                                        if (jobjrenew.getString("autorenew").equals("1")) {
                                            tglautorenew.setChecked(true);
                                        } else {
                                            tglautorenew.setChecked(false);
                                        }

                                        JSONObject jobjrenewbtn = jobjrenew.getJSONObject("renewbutton");
                                        // enable "0" greys the renew button and makes it
                                        // unclickable; any other value turns it green and
                                        // clickable again, because the button can change state
                                        // between reloads.
                                        if (jobjrenewbtn.getString("enable").equals("0")) {
                                            txtrenew.setBackground(getResources().getDrawable(R.drawable.bg__round_grey));
                                            txtrenew.setClickable(false);
                                        } else {
                                            txtrenew.setBackground(getResources().getDrawable(R.drawable.btn_round_green));
                                            txtrenew.setClickable(true);
                                        }

                                    } else {

                                        // Volume-limited layout: shows usage, volume limit
                                        // seekbar, speed options, top-up and auto-renew, and fills
                                        // the fields that goprogress and the action handlers read.
                                        lnrautorenew.setVisibility(View.VISIBLE);
                                        lnrpb.setVisibility(View.VISIBLE);
                                        lnrsupport.setVisibility(View.VISIBLE);
                                        lnrexpiry.setVisibility(View.VISIBLE);
                                        txtbroadband.setVisibility(View.GONE);
                                        txtexpirein.setText("EXPIRES IN");
                                        txtdays.setText("DAYS");
                                        txtsub.setText("Subscribed");
                                        txtmbps.setText("Mbps");
                                        String[] splitStr = jobjbluebar.getString("left").split("\\s+");
                                        txtsubspeed.setText(splitStr[0]);
                                        lnrvolusage.setVisibility(View.VISIBLE);
                                        txtvolumeunlimited.setVisibility(View.GONE);
                                        lnrusage.setVisibility(View.VISIBLE);
                                        lnrspeedboost.setVisibility(View.VISIBLE);
                                        txtused.setText("Used");

                                        JSONObject jobjprogbar = jobjservice.getJSONObject("progressbarsection");
                                        txtvolused.setText(jobjprogbar.getString("current_usage") + " GB");
                                        // Usage values are parsed with Float.parseFloat from
                                        // strings. Both feed goprogress and the usage screen
                                        // extras, and total_hsq is also the divisor for the usage
                                        // ring.
                                        fltvolumeused = Float.parseFloat(jobjprogbar.getString("current_usage"));
                                        txttotvol.setText("/" + jobjprogbar.getString("total_hsq") + " GB");
                                        flttotalvolume = Float.parseFloat(jobjprogbar.getString("total_hsq"));
                                        txttext.setText(jobjprogbar.getString("text"));
                                        txtvollimit.setText("VOLUME LIMIT: " + jobjprogbar.getString("current_hsq") + " GB");
                                        volumeControl = Float.parseFloat(jobjprogbar.getString("current_hsq"));

                                        // Default for gospeedhsq when the seekbar is never moved:
                                        // a 60 GB limit gives "60.0". A seekbar change replaces it
                                        // with integer text such as "60".
                                        newhsq = String.valueOf(volumeControl);
                                        txtpackagename.setText(jobjprogbar.getString("service_details"));
                                        // Usage ring fraction: 30 GB used of 120 gives 0.25.
                                        pgrusage.setProgress(Float.parseFloat(jobjprogbar.getString("current_usage")) / Float.parseFloat(jobjprogbar.getString("total_hsq")));

                                        txtexpirein.setText("EXPIRES IN");

                                        JSONObject jobjstatussection = jobjservice.getJSONObject("statussection");
                                        expirydate = jobjstatussection.getString("expiry");


                                        // Same expiry and period calculation as in the unlimited
                                        // layout: the dates are parsed as year-month-day, and the
                                        // day counts are measured from the current time of day.
                                        String[] arrexpirydays = jobjstatussection.getString("expiry").split("-");
                                        Calendar expirydate = Calendar.getInstance();
                                        expirydate.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        expirydate.set(Calendar.DATE, Integer.parseInt(arrexpirydays[2]));
                                        expirydate.set(Calendar.MONTH, Integer.parseInt(arrexpirydays[1]) - 1);
                                        expirydate.set(Calendar.YEAR, Integer.parseInt(arrexpirydays[0]));

                                        String[] arrbilldays = jobjservice.getString("bill_date").split("-");
                                        Calendar billdate = Calendar.getInstance();
                                        billdate.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        billdate.set(Calendar.DATE, Integer.parseInt(arrbilldays[2]));
                                        billdate.set(Calendar.MONTH, Integer.parseInt(arrbilldays[1]) - 1);
                                        billdate.set(Calendar.YEAR, Integer.parseInt(arrbilldays[0]));

                                        long days = (expirydate.getTimeInMillis() - billdate.getTimeInMillis()) / (1000 * 60 * 60 * 24);
                                        txtdays.setText("DAYS");
                                        txtsub.setText("Subscribed");


                                        Calendar today = Calendar.getInstance();
                                        today.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        float day = ((float) (expirydate.getTimeInMillis() - today.getTimeInMillis())) / (1000 * 60 * 60 * 24);

                                        if (day == 5 || day < 5) {
                                            pgrexpiry.setProgressColor(getResources().getColor(R.color.red));
                                        } else {
                                            pgrexpiry.setProgressColor(getResources().getColor(R.color.green));
                                        }
                                        // With a 30-day period and 10 days left the ring shows (30
                                        // − 10) / 30 ≈ 0.67, as in the unlimited branch.
                                        float progress = (days - day) / days;
                                        Log.d("Renew", "onSuccess: " + days);
                                        Log.d("Renew", "onSuccess: " + day);
                                        Log.d("Renew", "onSuccess: " + progress);
                                        pgrexpiry.setProgress(progress);
                                        if(day<0) {
                                            txtexpirein.setVisibility(View.GONE);
                                            txtdays.setVisibility(View.GONE);
                                            txtexpirydays.setText("Expired");
                                            expirydays = "Expired";
                                        }
                                        else {
                                            txtexpirein.setVisibility(View.VISIBLE);
                                            txtdays.setVisibility(View.VISIBLE);
                                            txtexpirydays.setText(String.valueOf((int) day));
                                            expirydays = String.valueOf(((int) day));
                                        }

                                        // getString turns any value into text, so only a plain 0
                                        // or "0" hides the auto-renew row; an object here is
                                        // parsed below for the switch and the renew button.
                                        if (jobjservice.getString("renewsection").equals("0")) {
                                            lnrautorenew.setVisibility(View.GONE);
                                        } else {
                                            JSONObject jobjrenew = jobjservice.getJSONObject("renewsection");
                                            if (jobjrenew.getString("autorenew").equals("1")) {
                                                tglautorenew.setChecked(true);
                                            } else {
                                                tglautorenew.setChecked(false);
                                            }

                                            JSONObject jobjrenewbtn = jobjrenew.getJSONObject("renewbutton");
                                            if (jobjrenewbtn.getString("enable").equals("0")) {
                                                txtrenew.setBackground(getResources().getDrawable(R.drawable.bg__round_grey));
                                                txtrenew.setClickable(false);
                                            } else {
                                                txtrenew.setBackground(getResources().getDrawable(R.drawable.btn_round_green));
                                                txtrenew.setClickable(true);
                                            }
                                        }

                                        JSONObject jobjsb = jobjservice.getJSONObject("speedboostsection");
                                        txtcurspeed.setText(jobjsb.getString("currentspeed"));
                                        JSONArray jarraysb = jobjsb.getJSONArray("optionlist");
                                        // Fresh lists on every load, so the change-speed dialog
                                        // always offers the options from the latest response, with
                                        // labels and values kept at matching indexes.
                                        listspeed = new ArrayList<>();
                                        listspeedvalue = new ArrayList<>();

                                        for (int k = 0; k < jarraysb.length(); k++) {
                                            JSONObject jobjoptionlist = jarraysb.getJSONObject(k);
                                            listspeed.add(jobjoptionlist.getString("text"));
                                            listspeedvalue.add(jobjoptionlist.getString("value"));
                                        }

                                        //Topup
                                        JSONObject jobjtu = jobjservice.getJSONObject("topupsection");
                                        JSONObject jobjtutu = jobjtu.getJSONObject("topup");
                                        // show_topup selects one of four states: quotaremaining
                                        // hides the top-up area, buytopup shows the option
                                        // spinner, pending shows cancel and stores the ids, and
                                        // activate shows activate and stores the ids. Any other
                                        // value leaves the area as the previous load set it.
                                        if (jobjtutu.getString("show_topup").equals("quotaremaining")) {
                                            lnrdatatu.setVisibility(View.GONE);
                                        } else if (jobjtutu.getString("show_topup").equals("buytopup")) {
                                            lnrtuspnr.setVisibility(View.VISIBLE);
                                            lnrcanceltu.setVisibility(View.GONE);
                                            lnractivatetu.setVisibility(View.GONE);
                                            lnrdatatu.setVisibility(View.VISIBLE);


                                            JSONArray jarraytuopt = jobjtutu.getJSONArray("topupOptions");
                                            listValueTopUpOptions = new ArrayList<>();
                                            listTextTopUpOptions = new ArrayList<>();
                                            for (int s = 0; s < jarraytuopt.length(); s++) {
                                                JSONObject obj = jarraytuopt.getJSONObject(s);
                                                String value = obj.getString("value");
                                                String text = obj.getString("text");
                                                listValueTopUpOptions.add(value);
                                                listTextTopUpOptions.add(text);
                                            }
                                            // The spinner shows the texts while selection maps the
                                            // same index into the value list, so the two lists
                                            // must stay the same length and order.
                                            ArrayAdapter spinnerAdapter = new ArrayAdapter(spnrtu.getContext(), android.R.layout.simple_list_item_1, listTextTopUpOptions);

                                            spnrtu.setAdapter(spinnerAdapter); //this is your Spinner
                                            spnrtu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                    // The spinner normally reports its first item once
                                                    // after the adapter is set, so selectedTopUpOption
                                                    // starts as the first value without any user action.
                                                    selectedTopUpOption = listValueTopUpOptions.get(position);
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> parent) {
                                                    Toast.makeText(Activity_Internet.this, "Please select something.", Toast.LENGTH_SHORT).show();
                                                }
                                            });

                                        } else if (jobjtutu.getString("show_topup").equals("pending")) {
                                            lnrdatatu.setVisibility(View.VISIBLE);
                                            Log.d("topup", "onSuccess: pending");

                                            JSONArray jarraydata = jobjtutu.getJSONArray("data");
                                            // Only the first data entry is used; its payment_id
                                            // and topup_id are what gocanceltu, gopayment and
                                            // goactivate send.
                                            JSONObject dataObject = jarraydata.getJSONObject(0);
                                            paymentid = dataObject.getString("payment_id");
                                            topupid = dataObject.getString("topup_id");
                                            lnrtuspnr.setVisibility(View.GONE);
                                            lnrcanceltu.setVisibility(View.VISIBLE);
                                            lnractivatetu.setVisibility(View.GONE);

                                        } else if (jobjtutu.getString("show_topup").equals("activate")) {
                                            lnrdatatu.setVisibility(View.VISIBLE);
                                            Log.d("topup", "onSuccess: pending");

                                            JSONArray jarraydata = jobjtutu.getJSONArray("data");
                                            JSONObject dataObject = jarraydata.getJSONObject(0);
                                            paymentid = dataObject.getString("payment_id");
                                            topupid = dataObject.getString("topup_id");
                                            lnrtuspnr.setVisibility(View.GONE);
                                            lnrcanceltu.setVisibility(View.GONE);
                                            lnractivatetu.setVisibility(View.VISIBLE);
                                        }
                                        // Called only in this layout and only after the used,
                                        // total and current volume fields have been parsed above.
                                        goprogress();
                                        // Replaces the unlimited-layout listener if an earlier
                                        // load set one; the usage screen gets the parsed floats as
                                        // text, for example "30.0" and "120.0".
                                        pgrusage.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(Activity_Internet.this, Activity_Usage.class);
                                                intent.putExtra("volused", String.valueOf(fltvolumeused));
                                                intent.putExtra("totvol", String.valueOf(flttotalvolume));
                                                startActivity(intent);
                                                finish();
                                            }
                                        });
                                    }


                                }

                            }
                        }
                    }
                    // These three start after the service loop and read strserviceid, so they use
                    // the id found in this response when a service matched.
                    getBilling();
                    getsupport();
                    getonustatus();

                } catch (JSONException ex) {
                    // Refreshing is cleared both here and in finally; the finally block also
                    // covers exceptions other than JSONException.
                    swiper.setRefreshing(false);
                    Toast.makeText(Activity_Internet.this, "Error occurred while processing the data." + ex.getMessage(), Toast.LENGTH_SHORT).show();
                } finally {
                    swiper.setRefreshing(false);
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                Log.d("Randikoban", "onSuccess: " + error.getMessage());
                progressDialog.dismiss();
                swiper.setRefreshing(false);
            }
        });
    }

    /**
     * Keeps only bills whose status is "Pending" and shows them newest first; the keys search,
     * page and filter in the table are not bills and are skipped.
     */
    public void getBilling() {
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("service_id", strserviceid);
        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.BILLING, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    Log.d("gg", "onSuccess: " + result);
                    if (result.getString("status").equals("1")) {
                        Log.d("gg", "onSuccess: " + result);
                        info_billing = new ArrayList<>();
                        JSONObject jsonObjectinfo = result.getJSONObject("data");
                        JSONObject jsonObjecttable = jsonObjectinfo.getJSONObject("table");
                        Iterator<String> keys = jsonObjecttable.keys();
                        while (keys.hasNext()) {
                            // A new object is created for every key, but it is only added for
                            // pending bills, so skipped keys leave nothing behind.
                            Info_Billing binfo = new Info_Billing();
                            String currentkey = keys.next();
                            if (!currentkey.equals("search") && !currentkey.equals("page") && !currentkey.equals("filter")) {
                                JSONObject currentDynamicValue = jsonObjecttable.getJSONObject(currentkey);
                                if (currentDynamicValue.getString("status").equals("Pending")) {
                                    binfo.strpaymentid = currentDynamicValue.getString("payment_id");
                                    binfo.strbilldate = currentDynamicValue.getString("bill_date");
                                    binfo.strpaydate = currentDynamicValue.getString("pay_date");
                                    binfo.strservicedetail = currentDynamicValue.getString("service_details");
                                    binfo.strstatus = currentDynamicValue.getString("status");
                                    info_billing.add(binfo);
                                }
                            }

                            Collections.sort(info_billing, new Comparator<Info_Billing>() {
                                @Override
                                public int compare(Info_Billing lhs, Info_Billing rhs) {
                                    // Descending string comparison, which matches date order only
                                    // when bill dates are zero-padded and year-first.
                                    return rhs.getstrbilldate().compareTo(lhs.getstrbilldate());
                                }
                            });

                        }
                        // With no pending bills the whole section is hidden.
                        if (info_billing.size() == 0) {
                            recyclerpb.setVisibility(View.GONE);
                            lnrpb.setVisibility(View.GONE);
                        } else {
                            lnrpb.setVisibility(View.VISIBLE);
                            recyclerpb.setVisibility(View.VISIBLE);
                            txtnobilling.setVisibility(View.GONE);
                            recyclerpb.setAdapter(new Adapter_Billing(getApplicationContext(), 0, info_billing));
                            // Tapping a bill stores its payment_id under PAYMENT_ID and opens the
                            // payment screen, finishing this one.
                            recyclerpb.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerpb, new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(Activity_Internet.this, Activity_BillPay.class);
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
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                Log.d("gg", "onFailure: " + error.getMessage());
            }
        });
    }

    /**
     * Fetches the renewal packages, then shows a dialog whose spinner lists their texts. Renew
     * posts the chosen value as service_name and reloads the screen, whether the server accepts it
     * or the request fails; Cancel does nothing.
     */
    @OnClick(R.id.txtrenew)
    void gorenew() {
        final ArrayList<String> arrayrenewpackagevalue = new ArrayList<>();
        final ArrayList<String> arrayrenewpackagetext = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("service_id", vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET));
        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.RENEWOPTIONS, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    Log.d("Renew", "onSuccess: " + result);
                    JSONObject object = new JSONObject(String.valueOf(result));
                    JSONObject jobjrenewresult = object.getJSONObject("result");
                    JSONObject joobjpackage = jobjrenewresult.getJSONObject("package");
                    JSONArray optionarray = joobjpackage.getJSONArray("options");
                    // Builds value and text lists at matching indexes; the spinner shows the texts
                    // and selection maps back into the values.
                    for (int i = 0; i < optionarray.length(); i++) {

                        JSONObject jobjoptions = (JSONObject) optionarray.get(i);
                        arrayrenewpackagevalue.add(jobjoptions.getString("value"));
                        arrayrenewpackagetext.add(jobjoptions.getString("text"));

                    }

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Activity_Internet.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                    final View dialogView = getLayoutInflater().inflate(R.layout.dialog_renewoptions, null);
                    dialogBuilder.setView(dialogView);
                    Spinner spinnerRenewOptions = dialogView.findViewById(R.id.spnrrenewoptions);
                    ArrayAdapter spinnerAdapter = new ArrayAdapter(spinnerRenewOptions.getContext(), android.R.layout.simple_list_item_1, arrayrenewpackagetext);
                    spinnerRenewOptions.setAdapter(spinnerAdapter); //this is your Spinner
                    spinnerRenewOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The spinner normally reports its first item after setup, so Renew
                            // sends the first package value unless another is picked.
                            selectedRenewOption = arrayrenewpackagevalue.get(position);
                            Log.d("Renew", "onSuccess: " + selectedRenewOption);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            Toast.makeText(Activity_Internet.this, "Please select a package to renew.", Toast.LENGTH_LONG).show();
                        }
                    });
                    dialogBuilder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            final ProgressDialog progressDialog = new ProgressDialog(Activity_Internet.this);
                            progressDialog.setMessage("Please wait...");
                            progressDialog.show();
                            Map<String, String> params = new HashMap<>();
                            params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
                            params.put("service_id", vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET));
                            params.put("service_name", selectedRenewOption);
                            UrlCalls.Instance(Activity_Internet.this, vianetdata).getResponse(UrlBag.RENEW, params, new ServerCallback() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    try {
                                        Log.d("Renew", "onSuccess: " + result);
                                        String msg = result.getString("msg");
                                        // compareTo equal to 0 is the same test as equals("1").
                                        if (result.getString("status").compareTo("1") == 0) {
                                            progressDialog.dismiss();
                                            Toast.makeText(Activity_Internet.this, msg, Toast.LENGTH_SHORT).show();
                                            loadservices();
                                        } else {
                                            progressDialog.dismiss();
                                            Toast.makeText(Activity_Internet.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        progressDialog.dismiss();
                                        Toast.makeText(Activity_Internet.this, "Error occurred while processing.Please try again later!" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(VolleyError error) {
                                    progressDialog.dismiss();
                                    // Reloading after a failure makes the screen show whatever
                                    // state the server now holds.
                                    loadservices();
                                }
                            });
                        }
                    });
                    dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialogInterface, int i) {
                        }
                    });
                    AlertDialog renewDialog = dialogBuilder.create();
                    renewDialog.show();

                } catch (JSONException e) {
                    Toast.makeText(Activity_Internet.this, "Error occurred while processing.Please try again later." + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // If the options cannot be fetched, no dialog is shown and the screen is reloaded
                // instead.
                loadservices();
            }
        });
    }

    /**
     * Sends the switch state stored in autorenew for strserviceid. An empty status, status "1"
     * with Y or N, and any other status each get their own toast; only a failed request flips the
     * switch back.
     */
    public void getAutorenew() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("service_id", strserviceid);
        params.put("autorenew", autorenew);

        UrlCalls.Instance(this, vianetdata).getResponse(UrlBag.AUTO_RENEW, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    // An empty status counts as no answer; it is checked before "1" so that it
                    // gets its own message.
                    if (result.getString("status").equals("")) {
                        Toast.makeText(Activity_Internet.this, "Could not get response from server.", Toast.LENGTH_SHORT).show();
                    } else if (result.getString("status").equals("1")) {
                        if (result.getString("autorenew").equals("Y")) {
                            Toast.makeText(Activity_Internet.this, "Auto renew is Toggled on", Toast.LENGTH_SHORT).show();
                        } else if (result.getString("autorenew").equals("N")) {
                            Toast.makeText(Activity_Internet.this, "Auto renew is Toggled off", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Activity_Internet.this, "Auto renew cannot be set right now.Please try again later.", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException ex) {
                    Toast.makeText(Activity_Internet.this, "Error occurred while processing the data." + ex.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) {
                    Toast.makeText(Activity_Internet.this, "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // The server stored nothing, so the switch goes back to its previous state.
                progressDialog.dismiss();
                tglautorenew.setChecked(!switchState);
            }
        });
    }

    /**
     * Fills the ticket list for strserviceid; an empty result or a status other than "1" hides the
     * section and shows the no-ticket text.
     */
    public void getsupport() {
        Map<String, String> params = new HashMap<>();
        params.put("service_id", strserviceid);
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls.Instance(this, vianetdata).getResponse(UrlBag.ACTIVE_TICKETS, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // A new list is made before the status check, so a failed status leaves an
                    // empty list rather than the previous tickets.
                    list_infotickets = new ArrayList<>();
                    if (result.getString("status").equals("1")) {

                        JSONArray recordsArray = result.getJSONArray("data");
                        // Collects every active ticket up to and including the first inactive one
                        for (int i = 0; i < recordsArray.length(); i++) {
                            Info_Support info_ticket = new Info_Support();
                            JSONObject obj = recordsArray.getJSONObject(i);
                            if (obj.getString("ticket_status").equals("Active")) {
                                info_ticket.strticketid = obj.getString("ticket_id");
                                info_ticket.strticketdate = obj.getString("date");
                                info_ticket.strtickettype = obj.getString("support_type");
                                info_ticket.strticketdesc = obj.getString("task_descr");
                                info_ticket.strticketstatus = obj.getString("ticket_status");
                                // Walking the keys has the same effect as checking for "detail";
                                // only the updates text of the first detail entry is kept as the
                                // first message.
                                Iterator<String> keys = obj.keys();
                                while (keys.hasNext()) {
                                    String currentKey = keys.next();
                                    if (currentKey.equals("detail")) {
                                        JSONArray array = obj.getJSONArray("detail");
                                        JSONObject jobjarray = array.getJSONObject(0);
                                        JSONObject jobjresult = jobjarray.getJSONObject("msg");
                                        info_ticket.strticketfirstmsg = jobjresult.getString("updates");
                                    }
                                }
                                list_infotickets.add(info_ticket);
                            } else {
                                info_ticket.strticketid = obj.getString("ticket_id");
                                info_ticket.strticketdate = obj.getString("date");
                                info_ticket.strtickettype = obj.getString("support_type");
                                info_ticket.strticketdesc = obj.getString("task_descr");
                                info_ticket.strticketstatus = obj.getString("ticket_status");
                                Iterator<String> keys = obj.keys();
                                while (keys.hasNext()) {
                                    String currentKey = keys.next();
                                    if (currentKey.equals("detail")) {
                                        JSONArray array = obj.getJSONArray("detail");
                                        JSONObject jobjarray = array.getJSONObject(0);
                                        JSONObject jobjresult = jobjarray.getJSONObject("msg");
                                        info_ticket.strticketfirstmsg = jobjresult.getString("updates");
                                    }
                                }
                                list_infotickets.add(info_ticket);
                                break;
                            }
                        }
                        if (list_infotickets.size() == 0) {
                            lnrsupport.setVisibility(View.GONE);
                            recyclertic.setVisibility(View.GONE);
                            txtnoticket.setVisibility(View.VISIBLE);
                        } else {
                            lnrsupport.setVisibility(View.VISIBLE);
                            Collections.sort(list_infotickets, new Comparator<Info_Support>() {
                                @Override
                                public int compare(Info_Support lhs, Info_Support rhs) {
                                    // Descending string comparison of ticket ids, not numeric:
                                    // with ids "9" and "10", "9" comes first because '9' sorts
                                    // after '1'.
                                    return rhs.getstrticketid().compareTo(lhs.getstrticketid());
                                }
                            });
                            recyclertic.setVisibility(View.VISIBLE);
                            txtnoticket.setVisibility(View.GONE);
                            recyclertic.setAdapter(new Adapter_Support(Activity_Internet.this, 0, list_infotickets));
                        }
                    } else {
                        lnrsupport.setVisibility(View.GONE);
                        recyclertic.setVisibility(View.GONE);
                        txtnoticket.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    Toast.makeText(Activity_Internet.this, "Error occurred while processing the data." + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                Log.d("ERROR", "onFailure: " + error);
            }
        });
    }

    /**
     * Each tap swaps the expiry area between the raw expiry text and the day count; the "DAYS"
     * label is shown only with the count. Both texts come from the last loadservices.
     */
    @OnClick(2131362333)
    void popup() {
        if (expirytoggle) {
            txtexpirydays.setText(expirydate);
            txtdays.setVisibility(View.GONE);
            expirytoggle = false;
        } else {
            txtexpirydays.setText(expirydays);
            txtdays.setVisibility(View.VISIBLE);
            expirytoggle = true;
        }
    }

    /**
     * Sends newhsq, the volume limit from the seekbar or the default from loadservices, as
     * new_hsq. Every response branch shows the server's msg, and the screen is not reloaded.
     */
    @OnClick(R.id.btnspeedapply)
    void gospeedhsq() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("service_id", vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET));
        params.put("new_hsq", newhsq);
        UrlCalls.Instance(this, vianetdata).getResponse(UrlBag.ACTIVATE_HSQ, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    Log.d("test", "onSuccess: " + result);

                    if (result.getString("status").equals("0")) {
                        if (result.has("error")) {
                            Toast.makeText(Activity_Internet.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(Activity_Internet.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Activity_Internet.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException ex) {
                    Toast.makeText(Activity_Internet.this, "Error occurred while processing the data." + ex.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) {
                    Toast.makeText(Activity_Internet.this, "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                progressDialog.dismiss();
                Log.d("test", "onFailure: " + error.getMessage());

            }
        });
    }

    /**
     * Offers the speed options from the last loadservices. strcurspeed is the label shown after a
     * successful change, and strcurspeedval is the value sent as newspeed.
     */
    @OnClick(R.id.txtchangespeed)
    void gochangespeed() {
        // listspeed is filled only by a volume-limited load; the dialog reads it as it is when
        // opened.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_changespeed, null);
        dialogBuilder.setView(dialogView);
        Spinner spnrspeedboost = dialogView.findViewById(R.id.spnrspeedboost);
        ArrayAdapter spinnerAdapter = new ArrayAdapter(spnrspeedboost.getContext(), android.R.layout.simple_list_item_1, listspeed);
        spnrspeedboost.setAdapter(spinnerAdapter); //this is your Spinner
        spnrspeedboost.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the label for the success message and the value at the same index for the
                // request.
                strcurspeed = parent.getItemAtPosition(position).toString();
                strcurspeedval = listspeedvalue.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the first option when nothing is selected.
                strcurspeed = parent.getItemAtPosition(0).toString();
                strcurspeedval = listspeedvalue.get(0);
            }
        });
        final AlertDialog speedDialog = dialogBuilder.create();
        speedDialog.show();
        final AppCompatButton btnspeedfilter = dialogView.findViewById(R.id.btnspeedfilter);
        btnspeedfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speedDialog.dismiss();
                final ProgressDialog progressDialog = new ProgressDialog(Activity_Internet.this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
                params.put("service_id", vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET));
                params.put("newspeed", strcurspeedval);
                // newspeed is the value chosen in the spinner, sent with the stored service id.
                UrlCalls.Instance(Activity_Internet.this, vianetdata).getResponse(UrlBag.SPEED_BOOST, params, new ServerCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {

                        try {
                            progressDialog.dismiss();
                            JSONObject obj = new JSONObject(String.valueOf(result));

                            // On success only the current-speed label is updated, without
                            // reloading; on failure the message is read from the nested
                            // speed_boost object.
                            if (obj.getString("status").equals("1")) {
                                Toast.makeText(Activity_Internet.this, "Successfully Changed High Speed Quota", Toast.LENGTH_SHORT).show();
                                txtcurspeed.setText(strcurspeed);
                            } else {
                                Toast.makeText(Activity_Internet.this, obj.getJSONObject("speed_boost").getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(Activity_Internet.this, "Could not complete your request at the moment.Please try again later.", Toast.LENGTH_SHORT).show();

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
        });
    }

    /**
     * Buys the top-up chosen in the spinner, sending its value as topupval. The screen is reloaded
     * in finally, after success, refusal or a parse error, so the top-up area shows the state the
     * server reports next.
     */
    @OnClick(R.id.txtbuy)
    void gobuytu() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("service_id", vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET));
        params.put("topupval", selectedTopUpOption);
        UrlCalls.Instance(this, vianetdata).getResponse(UrlBag.BUY_TOP_UP, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    if (result.getString("status").equals("1")) {
                        Toast.makeText(Activity_Internet.this, "Success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Activity_Internet.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(Activity_Internet.this, "Invalid Request or Found Nothing.", Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                    loadservices();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Cancels the pending top-up using the payment_id and topup_id from the last pending or
     * activate load, then reloads in finally whatever the response.
     */
    @OnClick(R.id.txtcanceltu)
    void gocanceltu() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("payment_id", paymentid);
        params.put("topup_id", topupid);
        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.CANCEL_TOP_UP, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    JSONObject obj = new JSONObject(String.valueOf(result));
                    if (obj.getString("status").equals("1")) {
                        Toast.makeText(Activity_Internet.this, "Success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Activity_Internet.this, "Invalid Request or Found Nothing ", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(Activity_Internet.this, "Invalid Request or Found Nothing.", Toast.LENGTH_SHORT).show();
                } finally {
                    loadservices();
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
     * Stores the pending top-up's payment id under PAYMENT_ID, the same key the bill list uses,
     * before opening the payment screen.
     */
    @OnClick(R.id.txtpaytu)
    void gopayment() {
        vianetdata.SaveData(SharedDataHandler.PAYMENT_ID, paymentid);
        Intent intent = new Intent(Activity_Internet.this, Activity_BillPay.class);
        startActivity(intent);
        finish();
    }

    /**
     * Activates the paid top-up by sending the stored service name as sname and the top-up id as
     * tid, then reloads in finally whatever the response.
     */
    @OnClick(R.id.txtactivate)
    void goactivate() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("sname", vianetdata.GetData(SharedDataHandler.SERVICE_NAME_INTERNET));
        params.put("tid", topupid);
        UrlCalls.Instance(this, vianetdata).getResponse(UrlBag.ACTIVATE_TOP_UP, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    JSONObject object = new JSONObject(String.valueOf(result));
                    if (object.getString("status").equals("1")) {
                        Toast.makeText(Activity_Internet.this, "Success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Activity_Internet.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(Activity_Internet.this, "Failed to Activate Topup. Please Try Again.", Toast.LENGTH_SHORT).show();
                } finally {
                    loadservices();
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
     * By the time the click handler runs, the switch has already toggled, so isChecked is the new
     * state; it is saved for rollback and mapped to "1" or "0" before the request.
     */
    @OnClick(R.id.tglautorenew)
    void gotoggleautorenew() {
        switchState = tglautorenew.isChecked();
        if (switchState.equals(true)) {
            autorenew = "1";
        } else {
            autorenew = "0";
        }
        getAutorenew();
    }

    /**
     * Like the other navigation handlers below, this starts the target screen and finishes this
     * one, so back does not return here.
     */
    @OnClick(R.id.txtnavprofile)
    void goprofile() {
        Intent intent = new Intent(Activity_Internet.this, Activity_Profile.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavsetting)
    void gonavsetting() {
        Intent intent = new Intent(Activity_Internet.this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabsetting)
    void gosetting() {
        Intent intent = new Intent(Activity_Internet.this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabbilling)
    void gobilling() {
        Intent intent = new Intent(Activity_Internet.this, Activity_Billing.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabdashboard)
    void gotodashboard() {
        Intent intent = new Intent(Activity_Internet.this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabsupport)
    void gosupport() {
        // Stores "1" under TICKETSETTING before opening the support screen.
        vianetdata.SaveData(SharedDataHandler.TICKETSETTING, "1");
        Intent intent = new Intent(Activity_Internet.this, Activity_Support.class);
        startActivity(intent);
        finish();
    }


    /**
     * Back first closes an open drawer; otherwise it opens the internet selection screen and
     * finishes this one, instead of the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        // Looks the drawer up again by id; it is the same view as the bound drawer field.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(Activity_Internet.this, Activity_InternetSelection.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Yes moves the task to the background and ends the process; stored data is not cleared here.
     * The dialog cannot be cancelled by tapping outside it.
     */
    @OnClick(R.id.txtlogout)
    void gologout() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        alertDialogBuilder.setTitle("Do you want to Exit?");
        alertDialogBuilder
                .setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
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


    /**
     * From Android 6.0 onwards SEND_SMS must be granted at runtime; when it is missing, this only
     * asks for it and sends nothing, so the user has to tap again after granting. On older
     * versions the permission is granted at install.
     */
    @OnClick(R.id.imgsuppmsg)
    void gosmssupport() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int smsPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.SEND_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.SEND_SMS}, SEND_SMS);
            } else {
                String message = "VIANET SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
                sendSMS(phoneNumber, message);
            }

        } else {
            String message = "VIANET SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
            sendSMS(phoneNumber, message);
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, without placing the call, so no
     * call permission is needed.
     */
    @OnClick(R.id.imgsuppcall)
    void gophonesupport() {
        String phonenumber = "01-5550100";
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phonenumber));
        startActivity(callIntent);

    }

    @OnClick(R.id.txtnavreferral)
    void gorefer() {
        Intent intent = new Intent(Activity_Internet.this,
                Activity_Referral.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavcontact)
    void gocontact() {
        Intent intent = new Intent(Activity_Internet.this,
                Activity_Contact.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavdashboard)
    void godashboard() {
        Intent intent = new Intent(Activity_Internet.this,
                Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavfeedback)
    void gonavfeedback() {
        Intent intent = new Intent(Activity_Internet.this,
                Activity_Feedback.class);
        startActivity(intent);
        finish();
    }

    /**
     * Only an empty description fails; text made only of spaces passes because it is not trimmed.
     * The error is cleared once the field has text.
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
     * Maps a two-digit, zero-padded month to its short name: "07" gives "Jul". Anything else, such
     * as "7", returns the text "Null", and a null argument throws NullPointerException at the
     * switch.
     */
    public String convertMonth(String strmonth) {
        String month = "Null";
        switch (strmonth) {
            case "01":
                month = "Jan";
                break;
            case "02":
                month = "Feb";
                break;
            case "03":
                month = "Mar";
                break;
            case "04":
                month = "Apr";
                break;
            case "05":
                month = "May";
                break;
            case "06":
                month = "Jun";
                break;
            case "07":
                month = "Jul";
                break;
            case "08":
                month = "Aug";
                break;
            case "09":
                month = "Sep";
                break;
            case "10":
                month = "Oct";
                break;
            case "11":
                month = "Nov";
                break;
            case "12":
                month = "Dec";
                break;
        }
        return month;
    }

    /**
     * On KitKat the status bar is made translucent and tinted red through SystemBarTintManager.
     * From Lollipop the layout extends under a transparent status bar, so views must allow for
     * that space themselves.
     */
    private void initStatusBar() {
        Window window = getWindow();
        //Enable clear FLAG_translucent status,set statusbar transparent
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Decodes Base64 text into a bitmap. Text that is not valid Base64 throws inside the try and
     * returns null, and bytes that are not an image make decodeByteArray return null.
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
