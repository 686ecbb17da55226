/*
 * Shows one pending bill and lets the user pay it through a checkout button. On create,
 * gopendingbills fetches the pending bills for the stored customer and internet service, then
 * fills the four text views from the entry whose payment_id matches the stored one. generateconfig
 * separately asks the server for a payment request and, on status "1", builds a Config that the
 * button uses for checkout. When checkout succeeds, its token becomes referenceId and
 * requestForFinalVerification sends it with the product id and price. A status "1" reply to that
 * call opens the pending bills screen.
 */
package com.app.vianet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import interfaces.ServerCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import melderel.checkOut.api.Config;
import melderel.checkOut.api.OnCheckOutListener;
import melderel.widget.MelderelButton;


import org.json.JSONException;
import org.json.JSONObject;

import alsalor.SharedDataHandler;

import thirdparty.CustomTextView;

import url.UrlBag;
import url.UrlCalls;

public class Activity_Billdetailkhalti extends AppCompatActivity {

    @BindView(R.id.btnpay)
    MelderelButton btnpay;
    @BindView(R.id.txtamount)
    CustomTextView txtamount;
    @BindView(R.id.txtservicedetail)
    CustomTextView txtservicedetail;
    @BindView(R.id.txtservicename)
    CustomTextView txtservicename;
    @BindView(R.id.txtpaymentid)
    CustomTextView txtpaymentid;
    /**
     * Price string exactly as the server returned it, in rupees; it is later sent unchanged as
     * "amt" during verification.
     */
    String totalamount;
    String productname;
    String secret;
    /**
     * Token from a successful checkout; it must be set before requestForFinalVerification runs,
     * because that call sends it as refId.
     */
    String referenceId;
    String productid;
    String merchantid;
    /**
     * The price from totalamount converted to paisa; this is the value handed to Config.
     */
    long amount;
    SharedDataHandler vianetdata;
    /**
     * Built only inside a status "1" reply to the payment request, then attached to btnpay.
     */
    Config config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__billdetailkhalti);
        vianetdata = new SharedDataHandler(this);
        ButterKnife.bind(this);

        // Both requests start here without waiting for each other, so the bill details and the
        // button's checkout config are filled in by separate replies.
        gopendingbills();
        generateconfig();
        initStatusBar();


    }

    private void generateconfig() {

        // The dialog is dismissed on every path: inside the try, in finally, and in onFailure.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        // Customer and payment ids are read from SharedDataHandler; the same PAYMENT_ID selects
        // the bill shown by gopendingbills.
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("payment_id", vianetdata.GetData(SharedDataHandler.PAYMENT_ID));
        params.put("gateway", "MELDEREL");

        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.PAYMENT_REQUEST, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    // Only status "1" goes on to build the checkout; any other status shows the
                    // server's msg text as a toast.
                    if (jsonObject.getString("status").equals("1")) {


                        JSONObject dataObject = jsonObject.getJSONObject("data");

                        // For productprice "250.75" the conversion below gives 250.75 × 100 =
                        // 25075.0, which rounds to 25075 paisa; Math.round absorbs any small
                        // floating-point error left by the multiply.
                        totalamount = dataObject.getString("productprice");

                        // Price in rupees converted to paisa
                        amount = Math.round(Double.parseDouble(totalamount) * 100);
                        productname = dataObject.getString("productname");
                        productid = dataObject.getString("productid");

                        // The gateway object supplies public_key, used as the merchant id, and
                        // secretkey; both are also persisted through SaveData.
                        JSONObject gateway = dataObject.getJSONObject("gateway");
                        merchantid = gateway.getString("public_key");
                        secret = gateway.getString("secretkey");


                        vianetdata.SaveData(SharedDataHandler.MERCHANT_ID, merchantid);
                        vianetdata.SaveData(SharedDataHandler.SECRET, secret);


                        // Config receives merchant id, product id, product name, an empty fourth
                        // string and the amount in paisa; its listener runs when checkout
                        // finishes.
                        config = new Config(merchantid, productid, productname, "", amount, new OnCheckOutListener() {


                            @Override
                            public void onSuccess(HashMap<String, Object> data) {

                                try {
                                    Log.d("WTF", "onSuccess: " + data);
                                    // The map's string form is parsed as JSON to read "token"; if
                                    // parsing fails or "token" is absent, the exception is only
                                    // logged and verification never starts.
                                    JSONObject jobj = new JSONObject(String.valueOf(data));
                                    referenceId = jobj.getString("token");

                                    requestForFinalVerification();
                                } catch (JSONException e) {

                                    Log.d("WTF", "onError: " + e.getMessage());
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(String action, String message) {
                                // Checkout errors are only logged; the user sees no message from
                                // this listener.
                                Log.d("WTF", "onError: " + action);
                                Log.d("WTF", "onError: " + message);
                            }

                        });
                        // If the payment request fails or returns a status other than "1", this
                        // line is skipped and the button gets no config from this activity.
                        btnpay.setCheckOutConfig(config);
                    } else {
                        Toast.makeText(Activity_Billdetailkhalti.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Error Occurred while processing.Please try again later" + e.getMessage(), Toast.LENGTH_SHORT).show();

                } catch (NullPointerException n) {
                    // Any NullPointerException inside the handler is reported to the user as a
                    // connection problem.
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                }


            }

            @Override
            public void onFailure(VolleyError error) {
                Toast.makeText(Activity_Billdetailkhalti.this, "" + error, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }

    private void gopendingbills() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        // Pending bills are requested for the stored internet service id only.
        params.put("service_id", vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET));

        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.PENDING_BILLING, params, new ServerCallback() {

            @Override
            public void onSuccess(JSONObject result) {
                try {
                    if (result.getString("status").equals("1")) {
                        progressDialog.dismiss();

                        JSONObject jsonObjecttable = result.getJSONObject("data").getJSONObject("table");

                        // Every key in "table" except search, page and filter is treated as one
                        // bill object; a key whose value is not an object raises JSONException.
                        Iterator<?> keys = jsonObjecttable.keys();

                        while (keys.hasNext()) {

                            String currentkey = (String) keys.next();
                            if (currentkey.equals("search") || currentkey.equals("page") || currentkey.equals("filter")) {

                            } else {

                                JSONObject currentDynamicValue = jsonObjecttable.getJSONObject(currentkey);

                                // Only an entry whose payment_id equals the stored PAYMENT_ID
                                // fills the views. If several entries match, the last one iterated
                                // wins; if none match, the views keep their layout text.
                                if (currentDynamicValue.getString("payment_id").equals(vianetdata.GetData(SharedDataHandler.PAYMENT_ID))) {
                                    txtamount.setText(currentDynamicValue.getString("amount"));
                                    txtservicedetail.setText(currentDynamicValue.getString("service_details"));
                                    txtservicename.setText(currentDynamicValue.getString("service_name"));
                                    txtpaymentid.setText(currentDynamicValue.getString("payment_id"));
                                }


                            }
                        }

                    }

                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Error Occurred while processing.Please try again later", Toast.LENGTH_SHORT).show();
                } catch (NullPointerException n) {
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                }


            }

            @Override
            public void onFailure(VolleyError error) {
                Toast.makeText(Activity_Billdetailkhalti.this, "" + error, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }


    public void requestForFinalVerification() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // Unlike the other dialogs, this one cannot be cancelled by back or an outside touch, so
        // it stays up until verification replies.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        Map<String, String> params = new HashMap<String, String>();

        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        // pid and amt come from fields set by generateconfig; amt is the rupee string, not the
        // paisa amount given to Config.
        params.put("pid", productid);
        params.put("amt", totalamount);
        params.put("refId", referenceId);
        params.put("gateway", "MELDEREL");


        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.PAYMENTVERIFICATION, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    if (jsonObject.getString("status").equals("1")) {
                        // A verified payment opens the pending bills screen, and finish removes
                        // this activity so that back does not return to it.
                        Intent intent = new Intent(Activity_Billdetailkhalti.this, Activity_Pendingbills.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Log.d("WTF", "onSuccess: " + result);
                        Toast.makeText(Activity_Billdetailkhalti.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Log.d("WTF", "onSuccess: " + result);
                    Toast.makeText(getApplicationContext(), "Error Occurred while processing.Please try again later" + e.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (NullPointerException n) {
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                progressDialog.dismiss();
                // A network failure here shows a fixed message rather than the Volley error text
                // that the other two requests display.
                Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always opens Activity_Billing and finishes this activity instead of returning to
        // whatever screen came before.
        Intent intent = new Intent(Activity_Billdetailkhalti.this, Activity_Billing.class);
        startActivity(intent);
        finish();
    }


    /**
     * Tints the status bar on KitKat and makes it transparent from Lollipop on
     */
    private void initStatusBar() {
        Window window = getWindow();
        // This branch runs only on API 19 and 20: the translucent flag lets the tint manager paint
        // the red color behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager systemBarTintManager = new SystemBarTintManager(this);
            systemBarTintManager.setStatusBarTintEnabled(true);
            systemBarTintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, content is laid out behind the status bar, which is then made
            // fully transparent.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
