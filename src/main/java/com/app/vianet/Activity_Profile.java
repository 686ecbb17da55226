/*
 * Shows the customer's profile, lets them pick or photograph a document image and upload it
 * against one of their services, and lists the uploaded documents grouped by service in an
 * expandable list. onCreate sends four requests keyed by the stored customer id. Their callbacks
 * fill fields that later steps share: service ids and names feed the service spinner and the list
 * groups, document-type values feed the type spinner, and the document list supplies each group's
 * children. The image chosen in onActivityResult is held until the upload task sends it with the
 * selected type and service id, after which the document list is fetched again. A broadcast
 * receiver, registered from resume to pause, refreshes the notification badge from shared storage.
 */
package com.app.vianet;

import adapter.Adapter_Expandablelist;

import android.Manifest;
import android.app.Activity;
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import authtoken.AuthTokenGenerator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import info.Info_Image;

import interfaces.ServerCallback;

import java.io.File;
import java.io.IOException;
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

import thirdparty.AppHelper;
import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;
import thirdparty.SquareImageView;
import thirdparty.VolleyMultipartRequest;
import thirdparty.VolleySingleton;

import url.UrlBag;
import url.UrlCalls;

import utils.Utils;

public class Activity_Profile extends AppCompatActivity{
    /**
     * Image most recently picked from the gallery or taken with the camera. It stays null until
     * one of those results decodes successfully, and uploadcitizen refuses to upload while it is
     * null.
     */
    Bitmap bitmap;
    /**
     * Shared-data store created in onCreate. Every request reads the customer id from it, and the
     * badge code reads the notification count from it.
     */
    SharedDataHandler vianetdata;
    @BindView(R.id.img)
    SquareImageView img;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.txtchoosefile)
    TextView txtchoosefile;
    @BindView(R.id.txtlogout)
    CustomTextView txtlogout;
    @BindView(R.id.imgtabnotification)
    ImageView imgtabnotification;
    @BindView(R.id.txtupload)
    CustomTextView txtupload;
    @BindView(R.id.txtnavcusid)
    CustomTextView txtnavcusid;
    String profilename;
    @BindView(R.id.txtprofilename)
    CustomTextView txtprofilename;
    @BindView(R.id.txtprofileemail)
    CustomTextView txtprofileemail;
    @BindView(R.id.txtprofilecontact)
    CustomTextView txtprofilecontact;
    @BindView(R.id.txtprofilelocation)
    CustomTextView txtprofilelocation;
    /**
     * Path the camera app is told to write to. It is set in the camera click handler, kept across
     * recreation through the saved-state bundle, and decoded when the camera result arrives;
     * exportDir is its parent folder.
     */
    File file,exportDir;
    /**
     * Parallel lists filled from the service response, where index i of each describes the same
     * service. A position in the service spinner is used directly as an index into listserviceid.
     */
    List<String> listserviceid,listservicename;
    List<String> lstdocuploadtype;
    /**
     * Stays null until the document response arrives, then is replaced by a new list on every
     * fetch; createExpandableListViewForMenu takes each group's children from it.
     */
    List<Info_Image> lstimgdocurl;
    String fname;
    /**
     * Held in a field rather than a local, unlike the other requests' dialogs, so the callback
     * dismisses whichever dialog the latest getdocuploadtype call created.
     */
    ProgressDialog progress;
    /**
     * Display value of the chosen document type, written by the type spinner's listener and copied
     * into each UploadImage. It is null until that spinner has selected an item.
     */
    String strselecteduploadtype;
    /**
     * Set together by the service spinner's listener; getParams sends the id as billing_info_id
     * when the upload request is built.
     */
    String strselecteduploadserviceid,strselecteduploadservicename;
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell a gallery pick
     * from a camera capture.
     */
    public static final int FILE_CHOOSE =1;
    public static final int FILE_CAMERA =2;
    /**
     * Request codes passed to requestPermissions for the SMS and storage permissions.
     */
    public static final int SEND_SMS = 101;
    public static final int WRITE_EXTERNAL_STORAGE = 102;
    public static final int READ_EXTERNAL_STORAGE = 103;
    /**
     * Destination number for the support text sent by gosmssupport.
     */
    public static final String phoneNumber = "55501";
    @BindView(R.id.expandablelistview)
    ExpandableListView expandablelistview;

    @BindView(R.id.txtnotcount)
    MaterialBadgeTextView txtnotcount;
    @BindView(R.id.nav_view)
    NavigationView navigation;
    @BindView(R.id.spnruploadfilter)
    Spinner spnruploadfilter;
    @BindView(R.id.imgnavprofile)
    ImageView imgnavprofile;
    @BindView(R.id.txtnavreward)
    CustomTextView txtnavreward;
    @BindView(R.id.txtnavprofile)
    CustomTextView txtnavprofile;
    @BindView(R.id.lnruploadedsection)
    LinearLayout lnruploadedsection;
    @BindView(R.id.spnruploadservicefilter)
    Spinner spnruploadservicefilter;
    @BindView(R.id.rltabdashboard)
    RelativeLayout rltabdashboard;
    @BindView(R.id.rltabnotification)
    RelativeLayout rltabnotification;
    @BindView(R.id.rltabsupport)
    RelativeLayout rltabsupport;
    @BindView(R.id.rltabbilling)
    RelativeLayout rltabbilling;
    @BindView(R.id.imgtabsupport)
    ImageView imgtabsupport;
    @BindView(R.id.txttabnotification)
    CustomTextView txttabnotification;
    @BindView(R.id.txttabsupport)
    CustomTextView txttabsupport;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.imgnavdivider)
    ImageView imgnavdivider;
    @BindView(R.id.txtnavreferral)
    CustomTextView txtnavreferral;
    @BindView(R.id.txtnavdashboard)
    CustomTextView txtnavdashboard;
    @BindView(R.id.txtnavcontact)
    CustomTextView txtnavcontact;
    @BindView(R.id.imgdrawer)
    GifImageView imgdrawer;
    /**
     * Ignores the intent's extras and rereads the count last saved in shared data, so the badge
     * always shows the stored value. An empty stored value hides the badge; anything else shows it
     * and makes it visible.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
            if (!savedNotificationCount.equals("")) {
                Log.d("CCC", "onresume if: serviceselection "+savedNotificationCount);
                txtnotcount.setVisibility(View.VISIBLE);
                txtnotcount.setBadgeCount(savedNotificationCount);

            } else {
                Log.d("CCC", "onresume else : serviceselection "+savedNotificationCount);
                txtnotcount.setVisibility(View.GONE);
            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("FCM", "onReceive: ");
        // Sets the badge text but, unlike the receiver, leaves the badge's visibility unchanged
        // when a count exists.
        String savedNotificationCount = vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT);
        if (!savedNotificationCount.equals("")) {
            txtnotcount.setBadgeCount(savedNotificationCount);
        } else {
            txtnotcount.setVisibility(View.GONE);
        }
        // Registered on the application context for the "unique_name" action. Each resume
        // registers once and each pause unregisters once, so the receiver only acts while this
        // screen is in the foreground.
        this.getApplicationContext().registerReceiver(mMessageReceiver, new IntentFilter("unique_name"));
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Must pair with the registration in onResume; the lifecycle keeps those two calls
        // balanced.
        this.getApplicationContext().unregisterReceiver(mMessageReceiver);
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__profile);
        vianetdata = new SharedDataHandler(this);
        // A non-null bundle means the activity is being recreated. Restoring the camera path here
        // lets a camera result that arrives after recreation still find its file.
        if (savedInstanceState != null) {
            file = (File) savedInstanceState.getSerializable("file");
        }
        // Every @BindView field is null until this call, so nothing above it may touch a bound
        // view.
        ButterKnife.bind(this);
        initStatusBar();
        toolbar.setTitle("Profile");
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Set after syncState, so this drawable replaces the toggle's own icon while the toggle
        // still opens and closes the drawer.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_drawer));

        // Highlights the profile entry in the drawer in red to mark it as the current screen.
        txtnavprofile.setTextColor(getResources().getColor(R.color.red));
        imgnavprofile.setBackground(getResources().getDrawable(R.drawable.ic_profile_red));

        // Both labels come from values already in shared data; these requests do not refresh them.
        txtnavreward.setText("Your Rewards "+vianetdata.GetData(SharedDataHandler.REWARD_POINTS));
        txtnavcusid.setText("Customer ID "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));

        // These four requests run at the same time and may answer in any order, each with its own
        // progress dialog. createExpandableListViewForMenu reads listserviceid. If the document
        // list arrives before the service list, the groups are built when the service list arrives.
        getservicelist();
        getprofile();
        getdocuploadtype();
        getdocimage();

    }

    /**
     * Posts the customer id to the service endpoint. On status "1" it fills the parallel id and
     * name lists, builds the document groups if documents are already loaded, and populates the
     * service spinner. Example: msg [{"id":"7","name":"Fiber"}] gives listserviceid ["7"] and
     * listservicename ["Fiber"].
     */
    private void getservicelist() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));

        UrlCalls.Instance(this, vianetdata).getResponse(UrlBag.SERVICEID, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();

                    // The lists are replaced before the status check. Any non-"1" status therefore
                    // leaves them empty rather than null, and a later group build then produces no
                    // groups.
                    listserviceid = new ArrayList<>();
                    listservicename = new ArrayList<>();

                    if (result.getString("status").equals("1")) {

                        JSONArray jarray = result.getJSONArray("msg");

                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject obj = jarray.getJSONObject(i);
                            listserviceid.add(obj.getString("id"));
                            listservicename.add(obj.getString("name"));
                        }
                        // Covers the case where the document list arrived first; in the other
                        // order, getdocimage's own call builds the groups.
                        if (lstimgdocurl != null && lstimgdocurl.size() > 0) {
                            createExpandableListViewForMenu();
                        }
                        // The adapter wraps listservicename itself, so spinner position i and
                        // listserviceid index i always refer to the same service.
                        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(spnruploadservicefilter.getContext(), R.layout.spnrlisttextview, listservicename);
                        spnruploadservicefilter.setAdapter(spinnerAdapter);
                        spnruploadservicefilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                strselecteduploadservicename = parent.getItemAtPosition(position).toString();
                                strselecteduploadserviceid =  listserviceid.get(position);

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                // Falls back to the first service when the selection is cleared.
                                strselecteduploadservicename = parent.getItemAtPosition(0).toString();
                                strselecteduploadserviceid =  listserviceid.get(0);

                            }
                        });

                    }

                } catch (JSONException e) {
                    Toast.makeText(Activity_Profile.this, "Error occurred while processing the data." + e.getMessage(), Toast.LENGTH_SHORT).show();
                } finally {
                    // Runs on every path, including a JSONException thrown before or after the
                    // dismiss at the top of the try.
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
     * Fetches the allowed document types. msg is a JSON object whose values, not its keys, become
     * the type spinner's entries. Example: {"a":"Passport","b":"License"} gives
     * ["Passport","License"], and the chosen display text is later sent as filetype.
     */
    private void getdocuploadtype() {

        progress = new ProgressDialog(this);
        progress.setMessage("Fetching data please wait...");
        progress.show();

        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));

        UrlCalls.Instance(this, vianetdata).getResponse(UrlBag.DOCUPLOADTYPE, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    if (result.getString("status").equals("1")) {
                        progress.dismiss();

                        lstdocuploadtype = new ArrayList<>();
                        JSONObject docuploadtype = result.getJSONObject("msg");
                        Iterator<String> keys = docuploadtype.keys();

                        // Entries appear in the order the keys iterator yields them. Keys are
                        // dropped, so two keys with equal values produce duplicate spinner
                        // entries.
                        while( keys.hasNext() ) {
                            String currentkey = keys.next();
                            lstdocuploadtype.add(docuploadtype.getString(currentkey));
                        }

                        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(spnruploadfilter.getContext(), R.layout.spnrlisttextview, lstdocuploadtype);
                        spnruploadfilter.setAdapter(spinnerAdapter);
                        spnruploadfilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                strselecteduploadtype = parent.getItemAtPosition(position).toString();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                strselecteduploadtype = parent.getItemAtPosition(0).toString();

                            }
                        });

                    } else {
                        // Any status other than "1" shows the same timeout message, whatever the
                        // server actually sent.
                        Toast.makeText(getApplicationContext(), "Server Request time out.", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                } finally {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                progress.dismiss();
            }
        });

    }

    /**
     * Fetches the customer's uploaded documents and builds one Info_Image per entry from its
     * fileurl, ident_type, filename, verified_by and billing_info_id. It hides the uploaded
     * section when there are none and otherwise builds the grouped list. It runs at start and
     * again after each upload.
     */
    private void getdocimage() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));

        UrlCalls.Instance(this, vianetdata).getResponse(UrlBag.DOCRETRIEVE, params, new ServerCallback() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    if (result.getString("status").equals("1")) {
                        progressDialog.dismiss();

                        // A fresh list on every call, so refetching after an upload replaces the
                        // old entries instead of appending to them.
                        lstimgdocurl = new ArrayList<>();
                        JSONArray jarray = result.getJSONArray("msg");
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject jobj = jarray.getJSONObject(i);
                            // Any entry missing one of these keys throws. The catch below then
                            // shows an error while lstimgdocurl keeps only the entries parsed
                            // before the failure.
                            Info_Image infoimage = new Info_Image(jobj.getString("fileurl"), jobj.getString("ident_type"), jobj.getString("filename"), jobj.getString("verified_by"),jobj.getString("billing_info_id"));
                            lstimgdocurl.add(infoimage);
                        }
                        if(lstimgdocurl.size() == 0){
                            Log.d("File", "wwwwwwww: "+ result);
                            lnruploadedsection.setVisibility(View.GONE);
                        }else {
                            // If the service list has not arrived, listserviceid is still null.
                            // The method's NullPointerException catch then skips building, and the
                            // service callback builds the groups later; the section is made
                            // visible here either way.
                            createExpandableListViewForMenu();
                            Log.d("File", "uuuuuuuu: "+ result);
                            lnruploadedsection.setVisibility(View.VISIBLE);

                        }
                    } else {

                        // This request has no finally block, so each branch dismisses its own
                        // dialog; a non-"1" status shows the server's msg text.
                        progressDialog.dismiss();
                        lnruploadedsection.setVisibility(View.GONE);
                        Log.d("File", "onSuccess: "+ result);
                        Toast.makeText(getApplicationContext(), result.getString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    Log.d("File", "onSuccess: "+ result);
                    Log.d("File", "onSuccess: "+ e.getMessage());
                    Toast.makeText(getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                progressDialog.dismiss();
                Log.d("File", "onSuccess: "+ error.getMessage());
            }
        });
    }

    /**
     * Loads the customer record into the four profile fields. Name, email and mobile are also
     * saved to shared data for other screens; the address is only displayed.
     */
    private void getprofile() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));

        UrlCalls.Instance(this, vianetdata).getResponse(UrlBag.PROFILE, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    if (result.getString("status").equals("1")) {
                        JSONObject customer = result.getJSONObject("customer");

                        txtprofilename.setText(customer.getString("customer_name"));
                        vianetdata.SaveData(SharedDataHandler.FULLNAME,customer.getString("customer_name"));
                        txtprofileemail.setText(customer.getString("email"));
                        vianetdata.SaveData(SharedDataHandler.EMAIL,customer.getString("email"));
                        txtprofilecontact.setText(customer.getString("mobile"));
                        vianetdata.SaveData(SharedDataHandler.MOBILE,customer.getString("mobile"));
                        txtprofilelocation.setText(customer.getString("address"));

                    } else {
                        Toast.makeText(getApplicationContext(), "Server Request time out.", Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e1) {
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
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
     * Shows a small chooser dialog with a gallery option and a camera option; each option closes
     * the dialog before it starts its activity.
     */
    @OnClick(R.id.txtchoosefile)
    public void choosefile(){
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.dialog_selectcameraorgallery, null);

        alertDialog.setView(dialogView);
        final AlertDialog chooserDialog = alertDialog.create();
        chooserDialog.show();

        LinearLayout lnrselectgallery = dialogView.findViewById(R.id.lnrselectgallery);
        LinearLayout lnrselectcamera = dialogView.findViewById(R.id.lnrselectcamera);

            lnrselectgallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooserDialog.dismiss();
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK);
                    pickPhoto.setType("image/*");
                    // Replaces the ACTION_PICK set on the line above, so the intent that is sent
                    // is ACTION_GET_CONTENT filtered to image types. The result arrives with
                    // request code FILE_CHOOSE.
                    pickPhoto.setAction(Intent.ACTION_GET_CONTENT);

                    startActivityForResult(pickPhoto, FILE_CHOOSE);

                }
            });
            lnrselectcamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooserDialog.dismiss();
                    // The picture is written to and read from external storage, so the storage
                    // permissions are asked for first; the camera opens on the next tap once they
                    // are granted.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(Activity_Profile.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(Activity_Profile.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
                        return;
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // When no installed app can handle image capture, the tap does nothing after
                    // the dialog closes.
                    if (intent.resolveActivity(getPackageManager()) != null) {

                        // Saves under DCIM/Camera at the external storage root, creating the
                        // folder if it is missing.
                        exportDir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");

                        if (!exportDir.exists()) {
                            exportDir.mkdirs();
                        }

                        // Named after the customer id, so each capture overwrites the previous
                        // one. Example: id 1234 writes DCIM/Camera/1234.jpeg.
                        file = new File(exportDir, "/" + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID) + ".jpeg");
                        // With EXTRA_OUTPUT the camera writes the image to this path, which is why
                        // the camera result is decoded from file rather than read from the
                        // returned intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

                        // Relaxed VM policy so the file:// uri can be handed to the camera app
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());

                        startActivityForResult(intent, FILE_CAMERA);
                    }
                }
            });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may answer a screen made anew (the device turned meanwhile), which must still
        // know the file it was told to write.
        outState.putSerializable("file", file);
    }

    /**
     * A gallery result is decoded through the content resolver and a camera result from the saved
     * path, and either one becomes the preview and the pending upload. Any other request code, or
     * a cancelled result, leaves bitmap unchanged, so an earlier image stays ready to upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Permission requests run on every activity result, whatever the request code.
        // requestPermissions does not block, so decoding below goes ahead without waiting for the
        // user's answer (the camera path has asked for them before the camera opened).
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_EXTERNAL_STORAGE);
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasReadStoragePermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasReadStoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        READ_EXTERNAL_STORAGE);
            }
        }
        // A gallery result needs both the intent and its data uri; a cancelled pick returns
        // neither.
        if (requestCode == FILE_CHOOSE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            try {
                Log.d("File", "Here or not:default " );
                // Loads the picked image at full resolution; any IOException leaves bitmap at its
                // previous value.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                img.setImageBitmap(bitmap);

            } catch (IOException e) {
                Toast.makeText(this, "Image Issues" + e.getMessage(), Toast.LENGTH_SHORT).show();

            }
        } else if (requestCode == FILE_CAMERA && resultCode == Activity.RESULT_OK) {

            try {

                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                // decodeFile returns null when the file cannot be decoded. Bitmap then becomes
                // null, and the next upload attempt shows the "No Image" dialog.
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions);
                img.setImageBitmap(bitmap);

            }catch (OutOfMemoryError e){
                Log.d("Image Issues", "onActivityResult: "+ e);
                Toast.makeText(this, "Image Issues" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Sends a single-part text with no sent or delivery intents, so a message handed to SmsManager
     * produces no confirmation. Any exception, such as a missing permission, shows a toast
     * instead.
     */
    public void sendSMS(String phoneNo, String msg) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    "Failed sending SMS.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts a fresh copy of this screen, which reruns all four requests, and finishes the current
     * one. The navigation methods below follow the same pattern: start the target and finish here,
     * so this screen is not kept on the back stack.
     */
    @OnClick(R.id.txtnavprofile)
    void goprofile() {
        Intent intent = new Intent(this, Activity_Profile.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavcontact)
    void gocontact() {
        Intent intent = new Intent(this, Activity_Contact.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.txtnavdashboard)
    void godashboard() {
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
        Intent intent = new Intent(this, Activity_Support.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rltabnotification)
    void gonotification(){
        Intent intent = new Intent(this, Activity_Notification.class);
        startActivity(intent);
        finish();
    }

    /**
     * Bound only by view id; no field holds this tab.
     */
    @OnClick(R.id.rltabsetting)
    void gosetting(){
        Intent intent = new Intent(this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }

    /**
     * Looks the drawer up again instead of using the bound field. Back closes an open drawer
     * first; otherwise it goes to service selection rather than returning to the previous screen.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(this, Activity_ServiceSelection.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.txtnavsetting)
    void gonavsetting() {
        Intent intent = new Intent(this, Activity_Settings.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.txtlogout)
    void gologout(){
        // setCancelable(false) below means only the two buttons can close this dialog.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        // set title
        alertDialogBuilder.setTitle("Do you want to Exit?");

        // set dialog message
        alertDialogBuilder
                .setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // if this button is clicked, kill the app process
                        moveTaskToBack(true);
                        // Moves the task to the back and then ends the process outright; stored
                        // shared data is left as it was.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                })
                .setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                });
        // create alert dialog
        final AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();

    }
    /**
     * On Android M and later, when SEND_SMS is not granted, this only asks for it and sends
     * nothing, so the user must tap again after granting. Otherwise it sends the fixed prefix
     * followed by the customer id.
     */
    @OnClick(R.id.lnrnavsms)
    void gosmssupport(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int smsPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.SEND_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS},
                        SEND_SMS);
            } else {
                String message = "ACME SUPPORT "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
                sendSMS(phoneNumber,message);
            }
        } else {
            String message = "ACME SUPPORT "+vianetdata.GetData(SharedDataHandler.CUSTOMER_ID);
            sendSMS(phoneNumber,message);

        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call, so no call
     * permission is needed.
     */
    @OnClick(R.id.lnrnavphone)
    void gophonesupport(){
         String phonenumber = "01-5550100";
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
     * Starts an upload when an image is pending, passing the customer-id file name and the type
     * chosen at this moment; otherwise it explains that no image is selected.
     */
    @OnClick(R.id.txtupload)
    void uploadcitizen() {

        if (bitmap != null) {

            UploadImage ui = new UploadImage(bitmap, vianetdata.GetData(SharedDataHandler.CUSTOMER_ID) + ".jpeg", strselecteduploadtype);
            ui.execute();
        }else{
            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            }else{
                builder = new AlertDialog.Builder(this);
            }
            builder.setTitle("No Image")
                    .setMessage("No image are selected for upload.Please select an image to upload!")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * The two version ranges do not overlap. On KitKat only, the status bar is made translucent
     * and tinted red through the tint library. From Lollipop on, the layout extends under a
     * transparent status bar, and below KitKat nothing changes.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // ORs the flag into the existing flags so the window's other flags are kept.
            winParams.flags |= bits;
            window.setAttributes(winParams);

            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * doInBackground only builds the multipart request and queues it with Volley, then returns at
     * once. The network work runs on Volley's threads, so onPostExecute follows the queueing
     * rather than the server's answer, and the response listener reports the actual outcome.
     */
    class UploadImage extends AsyncTask<String, Void, String> {

        /**
         * One progress dialog per task instance, created with the activity as its context.
         */
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Profile.this);
        String filename;
        Bitmap bm;
        String uploadtype;

        /**
         * Bitmap and type are captured when the task is built, so later changes to those fields do
         * not affect this upload. The service id, by contrast, is read from the activity field
         * when getParams runs.
         */
        public UploadImage(Bitmap bitmap_citizen, String fileName, String strselecteduploadtype) {
            this.bm = bitmap_citizen;
            this.filename = fileName;
            this.uploadtype = strselecteduploadtype;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Uploading Image...");
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            } else {
                progressDialog.show();
            }

            // Refetches the document list as soon as the request is queued; a successful response
            // fetches it again once the server has answered.
            getdocimage();
        }

        @Override
        protected String doInBackground(String... v) {

            // The request carries a token that AuthTokenGenerator produces from the shared data.
            VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(UrlBag.DOCUPLOAD,
                    AuthTokenGenerator.Instance().getToken(vianetdata),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d("repo", "onResponse: " + response);
                            try {

                                // Status "1" shows the server's message and refreshes the
                                // documents; any other status shows that message in an alert.
                                if (response.getString("status").equals("1")) {
                                    Toast.makeText(Activity_Profile.this, response.getString("msg"), Toast.LENGTH_LONG).show();
                                    getdocimage();

                                } else {
                                    AlertDialog.Builder builder;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                                        builder = new AlertDialog.Builder(Activity_Profile.this, android.R.style.Theme_Material_Dialog_Alert);
                                    }else{
                                        builder = new AlertDialog.Builder(Activity_Profile.this);
                                    }
                                    builder.setTitle("Upload Error")
                                            .setMessage(response.getString("msg"))
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                            .show();

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The snackbar is anchored to the upload button's view and includes
                            // the Volley error text.
                            Snackbar.make(findViewById(R.id.txtupload), "Image not uploaded.Please try again! " + error, Snackbar.LENGTH_LONG).show();

                        }
                    }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
                    params.put("filetype", uploadtype);
                    params.put("billing_info_id", strselecteduploadserviceid);

                    return params;
                }

                @Override
                protected Map<String, DataPart> getByteData() {
                    Map<String, DataPart> params = new HashMap<>();

                    // Scale the image to a width of 512 px, keeping its aspect ratio
                    int nh = (int)(bm.getHeight() *
                            (512.0 / bm.getWidth()));
                    Bitmap scaled = Bitmap.createScaledBitmap(bm,
                            512, nh, true);
                    params.put("image",
                            new DataPart("abc.jpeg", AppHelper.getFileDataFromDrawable
                                    (Activity_Profile.this, new
                                            BitmapDrawable(scaled)),
                                    "*/*"));

                    return params;
                }
            };
            // Queued on the shared Volley queue; the null return value is what onPostExecute
            // receives.
            VolleySingleton.getInstance(Activity_Profile.this).
                    addToRequestQueue(multipartRequest);
            return null;
        }
    }

    /**
     * Decodes standard Base64 text, then decodes the bytes as an image. decodeByteArray returns
     * null for bytes it cannot decode, and any exception, such as malformed Base64, also yields
     * null.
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

    /**
     * Groups are the service names in service order, and each group's children are the documents
     * whose billing info id equals that service's id. Example: ids ["7","9"], names ["Fiber","TV"]
     * and document ids "7","7","3" give Fiber two children and TV none, while the "3" document
     * appears in no group.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void createExpandableListViewForMenu() {
        try {
            List<String> navmainmenulist = new ArrayList<>();

            for (int i = 0; i < listserviceid.size(); i++) {

                navmainmenulist.add(listservicename.get(i));
            }

            //We create a list for each parent, and add all items to that list. Then add the list to the hashmap.

            //child items
            HashMap<String, List<Info_Image>> hashmap = new HashMap<>();
            try {
                for (int i = 0; i < listserviceid.size(); i++) {
                    Log.d("size", "createExpandableListViewForMenu: "+listserviceid.size());
                    List<Info_Image> subitems = new ArrayList<>();

                    for (int j = 0; j < lstimgdocurl.size(); j++) {
                        Log.d("size", "createExpandableListViewForMenu: "+lstimgdocurl.size());
                        if (listserviceid.get(i).equals(lstimgdocurl.get(j).getBillinginfoid())) {
                            subitems.add(lstimgdocurl.get(j));
                            Log.d("list", "createExpandableListViewForMenu: "+lstimgdocurl.get(j).getBillinginfoid());
                        }
                    }
                    Log.d("list", "before: ");
                    // The map is keyed by service name. If two services share a name, the later
                    // put replaces the earlier service's children under that key.
                    hashmap.put(navmainmenulist.get(i), subitems);
                    Log.d("list", "after: ");
                }
            }catch (IndexOutOfBoundsException e){

            }
            // Shows the section even when no document matched any service.
            lnruploadedsection.setVisibility(View.VISIBLE);
            final Adapter_Expandablelist adapterMenuExpandableListView = new Adapter_Expandablelist(this, navmainmenulist, hashmap);
            // Divider drawables come from color resources. The one-pixel group divider height is
            // also what fixheight adds between groups.
            expandablelistview.setChildDivider(getResources().getDrawable(R.color.grey_200));
            expandablelistview.setDivider(getResources().getDrawable(R.color.grey));
            expandablelistview.setDividerHeight(1);
            expandablelistview.setAdapter(adapterMenuExpandableListView);

            expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    // Recalculate the list height for the group being toggled.
                    fixheight(parent, groupPosition, false);
                    // fixheight runs before the list toggles the clicked group, which is why it
                    // treats that group's expanded state as about to flip. Returning false lets
                    // the default expand or collapse proceed.
                    return false;
                }
            });

            // Size the list once after it has been laid out.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With firstTime true, only group rows are counted, matching the initial state
                    // where every group is collapsed. The one-second delay gives the list time to
                    // be laid out so that its width is known.
                    fixheight(expandablelistview, 0, true);
                }
            }, 1000);

        } catch (NullPointerException e) {
        }
    }

    /**
     * Sets the list's layout height to the full height of its content: every group row, plus the
     * children of each group that will be open once the current click takes effect. The list then
     * shows all rows at once.
     */
    private void fixheight(ExpandableListView listView, int group, boolean firstTime) {
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);

        //Get listview adapter by using expandablelv object.
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();

        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = listAdapter.getGroupView(i, false, null, listView);
            groupItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += groupItem.getMeasuredHeight();

            Log.d("height", "fixnavheight getmeasuerd: " +  i +" " +groupItem.getMeasuredHeightAndState());
            Log.d("height", "fixnavheight getheight: " +  i +" " +groupItem.getHeight());


            // A group's children count if it is open and is not the clicked group, so it stays
            // open, or if it is closed and is the clicked group, so it is about to open. Example:
            // group 0 open, group 1 closed; clicking 1 counts both, clicking 0 counts neither.
            if (!firstTime && ((listView.isGroupExpanded(i) && i != group)
                    || (!listView.isGroupExpanded(i) && i == group))) {

                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {

                    View listItem = listAdapter.getChildView(i, j, false, null, listView);

                    listItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    // Measures the child with a zero-size unspecified spec and lays it out at that
                    // size before the final measure.
                    listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                    listItem.layout(0, 0, listItem.getMeasuredWidth(), listItem.getMeasuredHeight());

                    // The height spec is the raw UNSPECIFIED constant, which equals a zero-size
                    // unspecified spec. The width spec carries the list's width in unspecified
                    // mode, and this last measurement supplies the height that is added.
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                    totalHeight += listItem.getMeasuredHeight();
                }
            }
        }

        //Change the height of listview programmatically as per content.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of groups. Example: three 120 px groups, all
        // collapsed: 360 + 2 * 1 = 362. With zero groups the result is -1, the same value as
        // MATCH_PARENT.
        int height = totalHeight + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        Log.d("height", "fixnavheight: "+totalHeight);
        Log.d("height", "fixnavheight: "+height);

        params.height = height;
        listView.setLayoutParams(params);
        // Asks for a new layout pass so the changed height takes effect.
        listView.requestLayout();
    }
}
