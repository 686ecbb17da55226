/*
 * Drives the SMS code verification screen and the data loading that follows a successful check.
 * The verify button either sends the typed code to the server or, when Utils.GLOBAL_APK is set,
 * skips straight to loading. A confirmed code starts a chain of requests: loadservices, then
 * loadiptv, then loadprofile, each started from the previous one's success callback. Each step
 * saves its results through vianetdata, and the chain ends by opening Activity_ServiceSelection.
 * Every request sends the customer id stored in vianetdata, and the send-again row asks for a new
 * code and starts a 60-second countdown on a background thread that shares the running flag with
 * the verify callback.
 */
package com.app.vianet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import interfaces.ServerCallback;

import java.util.HashMap;
import java.util.Map;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import alsalor.SharedDataHandler;

import url.UrlBag;
import url.UrlCalls;

import utils.Utils;

public class Activity_Verification extends AppCompatActivity {
    @BindView(R.id.btnverify)
    AppCompatButton btnverify;

    @BindView(R.id.edtsmsid)
    EditText edtsmsid;

    @BindView(R.id.lnrsendagain)
    LinearLayout lnrsendagain;

    @BindView(R.id.lnrcontact)
    LinearLayout lnrcontact;

    @BindView(R.id.txtsendagain)
    TextView txtsendagain;

    @BindView(R.id.txtcontact)
    TextView txtcontact;

    /**
     * Key-value store that supplies the customer id for every request and receives each value the
     * request chain returns; it is created in onCreate before any click handler can run.
     */
    SharedDataHandler vianetdata;

    /**
     * Version name of the installed package, filled in onCreate; it stays null when the package
     * lookup fails.
     */
    String current_version;

    PackageInfo package_info;

    /**
     * Loop condition of the countdown thread. The countdown tick and a successful verification
     * write it on the UI thread, and the background thread reads it between sleeps.
     */
    boolean running = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views by id
        // in it; the underline calls below need those bound fields.
        setContentView(R.layout.activity__verification);
        vianetdata = new SharedDataHandler(this);
        ButterKnife.bind(this);
        // OR-ing in the underline flag keeps whatever paint flags the text already had.
        txtsendagain.setPaintFlags(txtsendagain.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtcontact.setPaintFlags(txtcontact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        Log.d("CCC", "onCreate: Verification "+vianetdata.GetData(SharedDataHandler.NOTIFICATION_COUNT));
        initStatusBar();

        try {
            // Flags 0 asks only for basic package info, which is enough to read versionName.
            package_info = getPackageManager().getPackageInfo(getPackageName(), 0);
            current_version = package_info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "Error occurred while processing.Please try again later." + e.getMessage(), Toast.LENGTH_LONG).show();

        }


    }


    /**
     * With GLOBAL_APK set, the code field is neither checked nor sent, and services load straight
     * away for the stored customer id. Otherwise an empty field stops here with an error shown on
     * it.
     */
    @OnClick(R.id.btnverify)
    void register() {

        if(Utils.GLOBAL_APK){
            loadservices();
        } else {
            if (validate()) {
                getverify();
            }
        }
    }

    @OnClick(R.id.lnrcontact)
    void gocall() {
        String phonenumber = "01-5550100";
        // ACTION_DIAL only fills the dialer with the number; the user still places the call, so no
        // call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phonenumber));
        startActivity(callIntent);
    }

    @OnClick(R.id.lnrsendagain)
    void sendagain() {
        // The resend request runs asynchronously, so the countdown starts at once without waiting
        // for its answer.
        getRegister();
        // an earlier countdown that ended left running false
        running = true;
        // Each loop pass posts one tick to the UI thread and then sleeps a second. A tick shows
        // the count and then decrements it, so starting from 60 the label reads 60, 59 and so on.
        // On the 60th tick the value drops from 1 to 0, the label is replaced by "Send Again" and
        // running goes false, which stops the loop at its next check.
        Thread th = new Thread(new Runnable() {
            // The counter lives in this runnable rather than in the activity, so each new
            // countdown starts again from 60.
            int seconds = 60;

            @Override
            public void run() {
                while (running) {
                    Activity_Verification.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            txtsendagain.setText(String.valueOf(seconds));
                            if (--seconds == 0) {
                                running = false;
                                lnrsendagain.setClickable(true);
                                txtsendagain.setText("Send Again");
                            } else {
                                running = true;
                                // The row stays unclickable on every tick before zero, so it
                                // cannot start a second countdown until this one finishes.
                                lnrsendagain.setClickable(false);
                            }
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        th.start();
    }

    /**
     * Last step of the chain. On status "1" it stores reward points and the customer's name, email
     * and mobile, and sets TICKETSETTING to "1". It then opens Activity_ServiceSelection and
     * finishes, so this screen leaves the back stack. Any other status, and a failed request,
     * leave the user on this screen with no message.
     */
    private void loadprofile() {
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls
                .Instance(this, vianetdata)
                .getResponse(url.UrlBag.PROFILE, params, new ServerCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        try {
                            if (result.getString("status").equals("1")) {
                                JSONObject customer = result.getJSONObject("customer");
                                vianetdata.SaveData(SharedDataHandler.REWARD_POINTS, result.getString("reward_points"));
                                vianetdata.SaveData(SharedDataHandler.FULLNAME, customer.getString("customer_name"));
                                vianetdata.SaveData(SharedDataHandler.EMAIL, customer.getString("email"));
                                vianetdata.SaveData(SharedDataHandler.MOBILE, customer.getString("mobile"));
                                vianetdata.SaveData(SharedDataHandler.TICKETSETTING, "1");
                                Intent intent = new Intent(Activity_Verification.this, Activity_ServiceSelection.class);
                                startActivity(intent);
                                finish();

                            }
                        } catch (JSONException ex) {
                            Toast.makeText(getApplicationContext(),
                                    "Error occurred while processing the data.",
                                    Toast.LENGTH_SHORT).show();
                        } catch (NullPointerException e) {
                            // Any NullPointerException in the handler, such as one from a null
                            // result, is reported to the user as a connection problem.
                            Toast.makeText(getApplicationContext(),
                                    "Couldn't connect to server right now.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {

                    }
                });
    }

    /**
     * Sends the trimmed code together with the stored customer id. Status "1" stops any running
     * countdown, saves the code and continues with loadservices. Any other status shows a
     * not-registered message, and onFailure does nothing, so the screen stays as it was.
     */
    private void getverify() {
        Map<String, String> params = new HashMap<>();
        params.put("reg_code", edtsmsid.getText().toString().trim());
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls
                .Instance(this, vianetdata)
                .getResponse(UrlBag.VERIFY_REGISTRATION, params, new ServerCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        try {

                            if (result.getString("status").equals("1")) {
                                // Ends the resend countdown loop at its next check.
                                running = false;
                                // The field's text is stored as typed, not the trimmed value that
                                // was sent.
                                vianetdata.SaveData(SharedDataHandler.SMS_ID,
                                        edtsmsid.getText().toString());
                                loadservices();
                            } else {
                                Toast.makeText(Activity_Verification.this, "Customer not registered." +
                                        "Please contact ExampleISP for more support.", Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException ex) {
                            Toast.makeText(getApplicationContext(),
                                    "Error occurred while processing the data.",
                                    Toast.LENGTH_SHORT).show();
                        } catch (NullPointerException e) {
                            Toast.makeText(getApplicationContext(),
                                    "Couldn't connect to server right now.get verfify"+e.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                    }
                });
    }

    /**
     * First loading step, also reached directly from register when GLOBAL_APK is set. A progress
     * dialog covers the request, and the finally block and onFailure close it on every outcome.
     */
    private void loadservices() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls
                .Instance(this, vianetdata)
                .getResponse(UrlBag.SERVICEID, params, new ServerCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        try {
                            if (result.getString("status").equals("1")) {
                                progressDialog.dismiss();
                                // Only the first entry of "msg" is kept as the internet service,
                                // and the entry count is saved as a string, so three entries store
                                // "3". An empty array makes getJSONObject(0) throw JSONException,
                                // which shows the processing error and stops the chain.
                                JSONArray recordsArray = result.getJSONArray("msg");
                                JSONObject jobj = recordsArray.getJSONObject(0);
                                vianetdata.SaveData(SharedDataHandler.RECORD_SIZE_INTERNET, recordsArray.length() + "");
                                vianetdata.SaveData(SharedDataHandler.SERVICE_ID_INTERNET,jobj.getString("id"));
                                vianetdata.SaveData(SharedDataHandler.SERVICE_NAME_INTERNET, jobj.getString("name"));
                                // "service" comes from the top level of the response, not from the
                                // array entry.
                                vianetdata.SaveData(SharedDataHandler.BROADBAND, result.getString("service"));
                                // Reached only on status "1"; any other status just closes the
                                // dialog, and the chain stops here.
                                loadiptv();
                            }
                        } catch (JSONException ex) {
                            Toast.makeText(Activity_Verification.this,
                                    "Error occurred while processing the data." + ex.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        } catch (NullPointerException e) {
                            Toast.makeText(Activity_Verification.this,
                                    "Couldn't connect to server right now." + e.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }finally {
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
     * Second step of the chain. Any status other than "1" records zero IPTV services and still
     * goes on to loadprofile, so a customer without IPTV reaches the next screen. Only a JSON or
     * null error, or a failed request (which is only logged), stops the chain here.
     */
    private void loadiptv() {
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls
                .Instance(this, vianetdata)
                .getResponse(UrlBag.IPTVSERVICELIST, params, new ServerCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        try {
                            if (result.getString("status").equals("1")) {

                                JSONArray recordsArray = result.getJSONArray("response");

                                // As with internet services, only the first entry is kept; an
                                // empty array throws here before anything is saved.
                                JSONObject jobj = recordsArray.getJSONObject(0);
                                vianetdata.SaveData(SharedDataHandler.RECORD_SIZE_IPTV, recordsArray.length() + "");
                                vianetdata.SaveData(SharedDataHandler.SERVICE_ID_IPTV, jobj.getString("service_id"));
                                vianetdata.SaveData(SharedDataHandler.SERVICE_NAME_IPTV, jobj.getString("service_name"));

                                // ID_IPTV is the part of service_name before the first hyphen, so
                                // "ABC-Family" stores "ABC"; a name without a hyphen is stored
                                // whole.
                                String[] list = jobj.getString("service_name").split("-");
                                vianetdata.SaveData(SharedDataHandler.ID_IPTV,list[0]);

                                loadprofile();
                            } else {
                                vianetdata.SaveData(SharedDataHandler.RECORD_SIZE_IPTV, "0");
                                loadprofile();
                            }
                        } catch (JSONException ex) {
                            Toast.makeText(Activity_Verification.this,
                                    "Error occurred while processing the data." + ex.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        } catch (NullPointerException e) {
                            Toast.makeText(Activity_Verification.this,
                                    "Couldn't connect to server right now." + e.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    public void onFailure(VolleyError error) {
                        Log.d("Verification", "onFailure: " + error);
                    }
                });

    }

    /**
     * Checks only that the field is not empty. The text is not trimmed here, so a field holding
     * only spaces passes.
     */
    public boolean validate() {
        boolean valid = true;

        String smsCode = edtsmsid.getText().toString();
        if (smsCode.isEmpty()) {
            edtsmsid.setError("ID missing!");
            valid = false;
        } else {
            // Clearing the error removes a message left from an earlier empty attempt.
            edtsmsid.setError(null);
        }
        return valid;
    }

    /**
     * Asks the server to send a new code for the stored customer id, under a progress dialog that
     * every outcome closes.
     */
    private void getRegister() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        UrlCalls
                .Instance(this, vianetdata)
                .getResponse(UrlBag.REGISTER, params, new ServerCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        try {
                            progressDialog.dismiss();
                            // The response is re-parsed from its string form into a new JSONObject
                            // before its status is read.
                            JSONObject jObj = new JSONObject(String.valueOf(result));

                            // Either status only produces a toast; nothing is stored, and the
                            // countdown started by sendagain runs regardless.
                            if (jObj.getString("status").equals("1")) {
                                Toast.makeText(getApplicationContext(), "You will be receiving verification code soon.",
                                        Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "Customer not registered",
                                        Toast.LENGTH_LONG).show();

                            }

                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(),
                                    "Error occurred while processing the data.",
                                    Toast.LENGTH_SHORT).show();
                        } catch (NullPointerException e) {
                            Toast.makeText(getApplicationContext(),
                                    "Couldn't connect to server right now.",
                                    Toast.LENGTH_SHORT).show();
                        } finally {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        Log.d("khate", "onFailure: " + error);
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Colors the status bar red on API 19 and above, using two version ranges that do not overlap.
     */
    private void initStatusBar() {
        Window window = getWindow();
        // On API 19 and 20 there is no status bar color setter, so the bar is made translucent and
        // SystemBarTintManager draws the tint behind it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the content is laid out behind the status bar, and the bar itself is
            // given the color directly.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.red));
        }
    }
}
