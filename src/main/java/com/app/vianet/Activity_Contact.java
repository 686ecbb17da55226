/*
 * Shows a contact screen for customer care, head office, service centres and operational centres,
 * with a navigation drawer, bottom tabs and support shortcuts. onCreate binds the views, sets up
 * the toolbar and drawer, then calls getcontact, which posts the customer ID to the contact
 * endpoint. On success it saves the first four response sections as JSON text in
 * SharedDataHandler. inflatecontact then reads them back, fills the fixed text views and stores
 * coordinate strings in fields that the marker click handlers pass to the map screen. onResume and
 * onPause register and unregister a receiver that refreshes the notification badge from the same
 * stored data.
 */
package com.app.vianet;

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
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import interfaces.ServerCallback;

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

/**
 * Most views are injected by ButterKnife.bind in onCreate, so none of these fields may be used
 * before that call.
 */
public class Activity_Contact extends AppCompatActivity {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgnavcontact)
    ImageView imgnavcontact;
    @BindView(R.id.txtnavcontact)
    CustomTextView txtnavcontact;

    @BindView(R.id.imgdrawer)
    GifImageView imgdrawer;
    @BindView(R.id.txtlogout)
    CustomTextView txtlogout;
    @BindView(R.id.txtcccontact)
    CustomTextView txtcccontact;
    @BindView(R.id.txtcccontent)
    CustomTextView txtcccontent;
    @BindView(R.id.txthoname)
    CustomTextView txthoname;
    @BindView(R.id.txthocontent)
    CustomTextView txthocontent;
    @BindView(R.id.nav_view)
    NavigationView navigation;

    /**
     * Key-value store shared by every step here: it supplies the customer ID and badge count, and
     * holds the four contact sections between getcontact and inflatecontact.
     */
    SharedDataHandler vianetdata;

    String profilename, fname;

    @BindView(R.id.imgmarkerhead)
    ImageView imgmarkerhead;

    @BindView(R.id.txtcscgwarko)
    CustomTextView txtcscgwarko;
    @BindView(R.id.txtcsckl)
    CustomTextView txtcsckl;
    @BindView(R.id.txtcschati)
    CustomTextView txtcschati;
    @BindView(R.id.txtcsckalan)
    CustomTextView txtcsckalan;
    @BindView(R.id.txtcscbane)
    CustomTextView txtcscbane;
    @BindView(R.id.txtcscgwarkocontent)
    CustomTextView txtcscgwarkocontent;
    @BindView(R.id.txtcscklcontent)
    CustomTextView txtcscklcontent;
    @BindView(R.id.txtcschaticontent)
    CustomTextView txtcschaticontent;
    @BindView(R.id.txtcsckalancontent)
    CustomTextView txtcsckalancontent;
    @BindView(R.id.txtcscbanecontent)
    CustomTextView txtcscbanecontent;
    @BindView(R.id.txtcsctitle)
    CustomTextView txtcsctitle;

    @BindView(R.id.imgcscgwarko)
    ImageView imgcscgwarko;
    @BindView(R.id.imgcsckl)
    ImageView imgcsckl;
    @BindView(R.id.imgcschati)
    ImageView imgcschati;
    @BindView(R.id.imgcsckalan)
    ImageView imgcsckalan;
    @BindView(R.id.imgcscbane)
    ImageView imgcscbane;

    @BindView(R.id.txtopctitle)
    CustomTextView txtopctitle;
    @BindView(R.id.txtopclalit)
    CustomTextView txtopclalit;
    @BindView(R.id.txtopcktm)
    CustomTextView txtopcktm;
    @BindView(R.id.txtopcbkt)
    CustomTextView txtopcbkt;
    @BindView(R.id.txtopclalitcontent)
    CustomTextView txtopclalitcontent;
    @BindView(R.id.txtopcktmcontent)
    CustomTextView txtopcktmcontent;
    @BindView(R.id.txtopcbktcontent)
    CustomTextView txtopcbktcontent;
    @BindView(R.id.txttitlecc)
    CustomTextView txttitlecc;
    @BindView(R.id.txttitleho)
    CustomTextView txttitleho;

    @BindView(R.id.imgopclalit)
    ImageView imgopclalit;
    @BindView(R.id.imgopcktm)
    ImageView imgopcktm;
    @BindView(R.id.imgopcbkt)
    ImageView imgopcbkt;

    @BindView(R.id.scrview)
    ScrollView scrview;
    /**
     * Latitude strings for each location, assigned only by inflatecontact from each item's "map"
     * object; they stay null until then, and the map handlers send them as they are.
     */
    String strgwarkolat, strkllat, strhatilat, strkalanlat, strbanelat, strlalitlat, strktmlat, strbktlat, headLat;
    /**
     * Longitude strings paired one-to-one with the latitude fields above, filled in the same
     * branches of inflatecontact.
     */
    String strgwarkolng, strkllng, strhatilng, strkalanlng, strbanelng, strlalitlng, strktmlng, strbktlng, headLng;


    @BindView(R.id.imgnavdivider)
    ImageView imgnavdivider;
    @BindView(R.id.txtnavcusid)
    CustomTextView txtnavcusid;
    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;

    @BindView(R.id.txtnavdashboard)
    CustomTextView txtnavdashboard;
    @BindView(R.id.txtnavprofile)
    CustomTextView txtnavprofile;
    @BindView(R.id.txtnavreward)
    CustomTextView txtnavreward;
    @BindView(R.id.txtnavreferral)
    CustomTextView txtnavreferral;

    @BindView(R.id.rltabbilling)
    RelativeLayout rltabbilling;
    @BindView(R.id.rltabdashboard)
    RelativeLayout rltabdashboard;
    @BindView(R.id.rltabnotification)
    RelativeLayout rltabnotification;
    @BindView(R.id.rltabsupport)
    RelativeLayout rltabsupport;
    @BindView(R.id.imgtabnotification)
    ImageView imgtabnotification;
    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;
    @BindView(R.id.txttabnotification)
    CustomTextView txttabnotification;
    @BindView(R.id.txttabsupport)
    CustomTextView txttabsupport;


    
    /**
     * Like the other tab and drawer handlers below, it starts the target screen and finishes this
     * one, so screens replace each other instead of stacking up.
     */
    @OnClick(R.id.rltabnotification)
    void gonotification() {
        Intent intent = new Intent(this, Activity_Notification.class);
        startActivity(intent);
        finish();
    }    @Override
    protected void onResume() {
        super.onResume();
        Log.d("FCM", "onReceive: ");
        // An empty stored count hides the badge; any other value is shown as the badge text.
        String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
        if (!savedNotificationCount.equals("")) {
            txtnotcount.setBadgeCount(savedNotificationCount);
        } else {
            txtnotcount.setVisibility(View.GONE);
        }
        // Registered on the application context, so onPause must unregister on that same context;
        // the pairing keeps the receiver active only while this screen is in the foreground.
        getApplicationContext().registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));    }

    /**
     * Fires for broadcasts with the "unique_name" action while the screen is resumed; it rereads
     * the stored count rather than reading the intent, so whatever saved the count must do so
     * before broadcasting.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);

            if (!savedNotificationCount.equals("")) {
                Log.d("CCC", "onresume if: serviceselection " + savedNotificationCount);
                // Visibility is set back to VISIBLE here because onResume may already have hidden
                // the badge when no count was stored.
                txtnotcount.setVisibility(View.VISIBLE);
                txtnotcount.setBadgeCount(savedNotificationCount);
            } else {
                Log.d("CCC", "onresume else : serviceselection " + savedNotificationCount);
                txtnotcount.setVisibility(View.GONE);             }
        } };
    @Override
    protected void onPause() {
        super.onPause();
        // Removes the receiver added in onResume; every pause follows a resume, so each unregister
        // has a matching register.
        getApplicationContext().unregisterReceiver(mMessageReceiver);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__contact);
        vianetdata = new SharedDataHandler(this);
        ButterKnife.bind(this);
        if (Utils.GLOBAL_APK) {
            NukeSSLCerts nukeSSLCerts = new NukeSSLCerts();
            nukeSSLCerts.nuke();
        }



        // The toolbar title and drawer toggle are set before the navigation icon is replaced,
        // because syncState installs the toggle's own icon, which setNavigationIcon then
        // overrides.
        initStatusBar();
        toolbar.setTitle("Contact Us");
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));
        // Highlights the Contact entry in the drawer in red to mark the current screen.
        txtnavcontact.setTextColor(getResources().getColor(R.color.red));
        imgnavcontact.setBackground(getResources().getDrawable(R.drawable.ic_call_red));

        // Both labels are plain concatenations; if nothing is stored, only the prefix text is
        // shown.
        txtnavcusid.setText("Customer ID " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        txtnavreward.setText("Your Rewards " + vianetdata.GetData(SharedDataHandler.REWARD_POINTS));
        // Runs last, after binding and store creation, because its callback writes into bound
        // views through inflatecontact.
        getcontact();
    }

    /**
     * Parses the four sections that getcontact saved, in this order: customer care, head office,
     * service centres, operational centres. Every section needs a "title" string and an "items"
     * array. Any missing key or bad JSON throws and skips every later section, while sections
     * already filled stay on screen.
     */
    private void inflatecontact() {

        try {

            JSONObject jobjcc = new JSONObject(vianetdata.GetData(SharedDataHandler.CUSTOMERCARE));
            txttitlecc.setText(jobjcc.getString("title"));
            JSONArray jarryccitems = jobjcc.getJSONArray("items");
            // Each item overwrites the same two views, so only the last item in the array is
            // visible.
            for (int j = 0; j < jarryccitems.length(); j++) {
                String name, content, replace_content;
                JSONObject objccname = jarryccitems.getJSONObject(j);
                name = objccname.getString("name");
                content = objccname.getString("content");
                // Turns each literal backslash-n followed by one space into a real line break; for
                // example, stored text with a backslash, n, space between "Road" and "Lalitpur"
                // becomes two lines.
                replace_content = content.replace("\\n ", "\n");

                txtcccontact.setText(name);
                txtcccontent.setText(replace_content);
            }

            JSONObject jobjho = new JSONObject(vianetdata.GetData(SharedDataHandler.HEADOFFICE));
            txttitleho.setText(jobjho.getString("title"));
            JSONArray jarryhoitems = jobjho.getJSONArray("items");
            for (int j = 0; j < jarryhoitems.length(); j++) {
                String name, content, replace_content;
                JSONObject objTitle = jarryhoitems.getJSONObject(j);
                name = objTitle.getString("name");
                content = objTitle.getString("content");

                // Unlike customer care, each head office item must have a "map" object; as with
                // the text, the last item's coordinates win.
                JSONObject objMap = objTitle.getJSONObject("map");
                headLat = objMap.getString("latitude");
                headLng = objMap.getString("longitude");
                replace_content = content.replace("\\n ", "\n");
                txthoname.setText(name);
                txthocontent.setText(replace_content);
            }

            JSONObject jobjcsc = new JSONObject(vianetdata.GetData(SharedDataHandler.CUSTOMERSERVICECENTER));
            JSONArray jarrycscitems = jobjcsc.getJSONArray("items");
            txtcsctitle.setText(jobjcsc.getString("title"));
            // Array positions map to fixed views: index 0 to 4 fill five separate rows. Items past
            // index 4 are ignored, and with fewer items the later rows keep their layout text and
            // their coordinates stay null.
            for (int j = 0; j < jarrycscitems.length(); j++) {
                if (j == 0) {
                    String content;
                    JSONObject objTitle = jarrycscitems.getJSONObject(j);
                    txtcscgwarko.setText(objTitle.getString("name"));
                    content = objTitle.getString("content");
                    txtcscgwarkocontent.setText(content.replace("\\n ", "\n"));
                    JSONObject objMap = objTitle.getJSONObject("map");
                    strgwarkolat = objMap.getString("latitude");
                    strgwarkolng = objMap.getString("longitude");

                }
                if (j == 1) {
                    String content;
                    JSONObject objTitle = jarrycscitems.getJSONObject(j);
                    txtcsckl.setText(objTitle.getString("name"));
                    content = objTitle.getString("content");
                    txtcscklcontent.setText(content.replace("\\n ", "\n"));
                    JSONObject objMap = objTitle.getJSONObject("map");
                    strkllat = objMap.getString("latitude");
                    strkllng = objMap.getString("longitude");
                }
                if (j == 2) {
                    String content;
                    JSONObject objTitle = jarrycscitems.getJSONObject(j);
                    txtcschati.setText(objTitle.getString("name"));
                    content = objTitle.getString("content");
                    txtcschaticontent.setText(content.replace("\\n ", "\n"));
                    JSONObject objMap = objTitle.getJSONObject("map");
                    strhatilat = objMap.getString("latitude");
                    strhatilng = objMap.getString("longitude");
                }
                if (j == 3) {
                    String content;
                    JSONObject objTitle = jarrycscitems.getJSONObject(j);
                    txtcsckalan.setText(objTitle.getString("name"));
                    content = objTitle.getString("content");
                    // Items 3 and 4 replace a backslash-n followed by two spaces, so a backslash-n
                    // with only one space stays as literal text in these two rows.
                    txtcsckalancontent.setText(content.replace("\\n  ", "\n"));
                    JSONObject objMap = objTitle.getJSONObject("map");
                    strkalanlat = objMap.getString("latitude");
                    strkalanlng = objMap.getString("longitude");
                }
                if (j == 4) {
                    String content;
                    JSONObject objTitle = jarrycscitems.getJSONObject(j);
                    txtcscbane.setText(objTitle.getString("name"));
                    content = objTitle.getString("content");
                    txtcscbanecontent.setText(content.replace("\\n  ", "\n"));
                    JSONObject objMap = objTitle.getJSONObject("map");
                    strbanelat = objMap.getString("latitude");
                    strbanelng = objMap.getString("longitude");
                }


            }

            // Same positional scheme with three slots: indexes 0, 1 and 2 fill the three
            // operational centre rows, and any further items are ignored.
            JSONObject jobjopc = new JSONObject(vianetdata.GetData(SharedDataHandler.OPERATIONALCENTER));
            txtopctitle.setText(jobjopc.getString("title"));
            JSONArray jarryopc = jobjopc.getJSONArray("items");
            for (int j = 0; j < jarryopc.length(); j++) {
                if (j == 0) {
                    String content;
                    JSONObject objTitle = jarryopc.getJSONObject(j);
                    txtopclalit.setText(objTitle.getString("name"));
                    content = objTitle.getString("content");
                    txtopclalitcontent.setText(content.replace("\\n ", "\n"));
                    JSONObject objMap = objTitle.getJSONObject("map");
                    strlalitlat = objMap.getString("latitude");
                    strlalitlng = objMap.getString("longitude");

                }
                if (j == 1) {
                    String content;
                    JSONObject objTitle = jarryopc.getJSONObject(j);
                    txtopcktm.setText(objTitle.getString("name"));
                    content = objTitle.getString("content");
                    txtopcktmcontent.setText(content.replace("\\n ", "\n"));
                    JSONObject objMap = objTitle.getJSONObject("map");
                    strktmlat = objMap.getString("latitude");
                    strktmlng = objMap.getString("longitude");
                }
                if (j == 2) {
                    String content;
                    JSONObject objTitle = jarryopc.getJSONObject(j);
                    txtopcbkt.setText(objTitle.getString("name"));
                    content = objTitle.getString("content");
                    txtopcbktcontent.setText(content.replace("\\n ", "\n"));
                    JSONObject objMap = objTitle.getJSONObject("map");
                    strbktlat = objMap.getString("latitude");
                    strbktlng = objMap.getString("longitude");
                }

            }

        } catch (JSONException e) {
            // The toast appears once for any parse failure in any section; the log shows only the
            // raw service centre JSON, whichever section failed.
            Toast.makeText(this, "Errror", Toast.LENGTH_SHORT).show();
            Log.d("TAG", "inflatecontact: " + vianetdata.GetData(SharedDataHandler.CUSTOMERSERVICECENTER));
        }
    }

    /**
     * Shows a blocking progress dialog, then posts the stored customer ID as "customer_id" to the
     * contact URL. The dialog is closed on both the success and the failure path.
     */
    private void getcontact() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();


        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls.Instance(Activity_Contact.this, vianetdata).getResponse(UrlBag.CONTACT, params, new ServerCallback() {

            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    // The status is compared as the string "1"; any other value leaves the stored
                    // sections and the screen unchanged, with no message.
                    if ((result.getString("status").equals("1"))) {

                        JSONArray arrMsg = result.getJSONArray("msg");
                        // Positions 0 to 3 of "msg" are saved under fixed keys; extra entries are
                        // ignored, and with fewer entries the missing keys keep whatever an
                        // earlier call stored.
                        for (int i = 0; i < arrMsg.length(); i++) {

                            JSONObject objMsg = arrMsg.getJSONObject(i);

                            if (i == 0) {

                                // String.valueOf on a JSONObject yields its JSON text, which
                                // inflatecontact parses back with new JSONObject.
                                vianetdata.SaveData(SharedDataHandler.CUSTOMERCARE, String.valueOf(objMsg));
                            }
                            if (i == 1) {

                                vianetdata.SaveData(SharedDataHandler.HEADOFFICE, String.valueOf(objMsg));
                            }

                            if (i == 2) {

                                vianetdata.SaveData(SharedDataHandler.CUSTOMERSERVICECENTER, String.valueOf(objMsg));
                            }

                            if (i == 3) {

                                vianetdata.SaveData(SharedDataHandler.OPERATIONALCENTER, String.valueOf(objMsg));
                            }
                        }


                        // Called only after all sections are saved, because inflatecontact reads
                        // from the store and not from this response.
                        inflatecontact();


                    }
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) {
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();

                } finally {
                    // Dismissal repeats here so the dialog is closed on every exit from onSuccess,
                    // including the exception paths.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // On a network error the dialog closes but no message appears and the screen keeps
                // its layout defaults.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Request code passed to requestPermissions when asking for the SMS permission.
     */
    public static final int SEND_SMS = 101;
    /**
     * Destination number used by gosmssupport.
     */
    public static final String phoneNumber = "55555";


    /**
     * Sends one text through the default SmsManager with null sent and delivery intents, so no
     * send or delivery result is reported. Any exception, such as missing permission, only shows a
     * toast.
     */
    public void sendSMS(String phoneNo, String msg) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Failed sending SMS.",
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Restarts this screen as a fresh instance and finishes the current one, which reloads the
     * contact data through onCreate.
     */
    @OnClick(R.id.txtnavcontact)
    void gocontact() {
        Intent intent = new Intent(this, Activity_Contact.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavreferral)
    void gorefer() {
        Intent intent = new Intent(this, Activity_Referral.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavprofile)
    void goprofile() {
        Intent intent = new Intent(this, Activity_Profile.class);
        startActivity(intent);
        finish();
    }

    /**
     * The Settings tab and the drawer's setting entry (gonavsetting) open the same screen.
     */
    @OnClick(R.id.rltabsetting)
    void gosetting() {
        Intent intent = new Intent(this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }


    @OnClick(R.id.rltabsupport)
    void gosupport() {
        Intent intent = new Intent(this, Activity_Support.class);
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
     * The dashboard tab does the same as the drawer's dashboard entry (godashboard).
     */
    @OnClick(R.id.rltabdashboard)
    void gotodashboard() {
        Intent intent = new Intent(this, Activity_ServiceSelection.class);
        startActivity(intent);
        finish();
    }



    @OnClick(R.id.rltabbilling)
    void gobilling() {
        Intent intent = new Intent(this, Activity_Billing.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavsetting)
    void gonavsetting() {
        Intent intent = new Intent(this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    /**
     * The marker handlers below do not call finish, so Back from the map returns to this screen.
     * They send whatever coordinate strings inflatecontact last stored, or null if it has not
     * filled them.
     */
    @OnClick(R.id.imgmarkerhead)
    void goheadoffice() {
        Intent intent=new Intent(this,Activity_Maps.class);
        intent.putExtra("lat",headLat);
        intent.putExtra("lng",headLng);
        startActivity(intent);

    }

    /**
     * Uses the index 0 service centre coordinates.
     */
    @OnClick(R.id.imgcscgwarko)
    void gocscgwarko() {
        Intent intent = new Intent(this, Activity_Maps.class);
        intent.putExtra("lat", strgwarkolat);
        intent.putExtra("lng", strgwarkolng);
        startActivity(intent);
    }

    /**
     * Uses the index 1 service centre coordinates.
     */
    @OnClick(R.id.imgcsckl)
    void gocsckl() {
        Intent intent = new Intent(this, Activity_Maps.class);
        intent.putExtra("lat", strkllat);
        intent.putExtra("lng", strkllng);
        startActivity(intent);

    }

    /**
     * Uses the index 2 service centre coordinates.
     */
    @OnClick(R.id.imgcschati)
    void gocschati() {
        Intent intent = new Intent(this, Activity_Maps.class);
        intent.putExtra("lat", strhatilat);
        intent.putExtra("lng", strhatilng);
        startActivity(intent);

    }

    /**
     * Uses the index 3 service centre coordinates.
     */
    @OnClick(R.id.imgcsckalan)
    void gocsckalan() {
        Intent intent = new Intent(this, Activity_Maps.class);
        intent.putExtra("lat", strkalanlat);
        intent.putExtra("lng", strkalanlng);
        startActivity(intent);

    }

    /**
     * Uses the index 4 service centre coordinates.
     */
    @OnClick(R.id.imgcscbane)
    void gocscbane() {
        Intent intent = new Intent(this, Activity_Maps.class);
        intent.putExtra("lat", strbanelat);
        intent.putExtra("lng", strbanelng);
        startActivity(intent);

    }

    /**
     * Uses the index 0 operational centre coordinates.
     */
    @OnClick(R.id.imgopclalit)
    void goopclalit() {
        Intent intent = new Intent(this, Activity_Maps.class);
        intent.putExtra("lat", strlalitlat);
        intent.putExtra("lng", strlalitlng);
        startActivity(intent);

    }

    /**
     * Uses the index 1 operational centre coordinates.
     */
    @OnClick(R.id.imgopcktm)
    void goopcktm() {
        Intent intent = new Intent(this, Activity_Maps.class);
        intent.putExtra("lat", strktmlat);
        intent.putExtra("lng", strktmlng);
        startActivity(intent);

    }

    /**
     * Uses the index 2 operational centre coordinates.
     */
    @OnClick(R.id.imgopcbkt)
    void goopcbkt() {
        Intent intent = new Intent(this, Activity_Maps.class);
        intent.putExtra("lat", strbktlat);
        intent.putExtra("lng", strbktlng);
        startActivity(intent);

    }

    /**
     * The first Back press closes an open drawer. Otherwise Back goes to the service selection
     * screen and finishes this one instead of returning to the previous activity.
     */
    @Override
    public void onBackPressed() {
        // Looks the drawer up by the same id as the bound drawer field; the local variable hides
        // that field inside this method.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(this, Activity_ServiceSelection.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.txtnavfeedback)
    void gonavfeedback() {
        Intent intent = new Intent(this, Activity_Feedback.class);
        startActivity(intent);
        finish();
    }


    /**
     * Shows a confirmation that cannot be dismissed by tapping outside it or pressing Back, so the
     * user must pick Yes or No.
     */
    @OnClick(R.id.txtlogout)
    void gologout() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        alertDialogBuilder.setTitle("Do you want to Exit?");
        alertDialogBuilder.setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Yes sends the task to the background, then kills this app's process;
                        // System.exit runs only if the process is still alive after killProcess.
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

// show alert
        alertDialog.show();

    }

    /**
     * From Android M on, SEND_SMS is a runtime permission. If it is not yet granted, this tap only
     * asks for it and sends nothing, so the user must tap again after granting. Older versions
     * send straight away. The message is a fixed prefix followed by the stored customer ID.
     */
    @OnClick(R.id.imgsmssupport)
    void gosmssupport() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int smsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.SEND_SMS},
                        SEND_SMS);
            } else {

                String message = "ACME SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
                sendSMS(phoneNumber, message);
            }
        } else {
            String message = "ACME SUPPORT " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
            sendSMS(phoneNumber, message);
        }
    }

    @OnClick(R.id.imgphonesupport)
    void gophonesupport() {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so it
        // needs no call permission.
        String phonenumber = "01-5550100";
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phonenumber));
        startActivity(callIntent);
    }


    /**
     * On KitKat the status bar is made translucent and tinted red through SystemBarTintManager. On
     * Lollipop and later, the layout extends under a transparent status bar instead. The two
     * version ranges do not overlap, so exactly one branch applies on API 19 and above, and
     * neither applies below it.
     */
    private void initStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //This code is for making the status bar of kitkat devices transparent
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // enable status bar tint
            tintManager.setStatusBarTintEnabled(true);
            // set a custom tint color for status bar
            tintManager.setTintColor(ContextCompat.getColor(Activity_Contact.this, R.color.red));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Decodes a Base64 string into a Bitmap. It returns null when decoding throws, and
     * BitmapFactory also returns null when the bytes are not a readable image, so callers must
     * check for null.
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
