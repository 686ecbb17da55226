/*
 * Shows one pending bill and takes its payment through the eSewa SDK. When the activity is
 * created, it fetches the pending bills and fills the text views with the bill whose payment_id
 * matches the one held by SharedDataHandler. Tapping pay asks the server for product and gateway
 * data, then starts ESewaPaymentActivity for a result. A COMPLETE confirmation from that activity
 * is sent back to the server for verification, and success moves on to the pending-bills screen.
 * gopayment and onActivityResult set the product, amount and reference fields that
 * requestForFinalVerification reads, so verification only follows a parsed confirmation.
 */
package com.app.vianet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.esewa.android.sdk.payment.ESewaConfiguration;
import com.esewa.android.sdk.payment.ESewaPayment;
import com.esewa.android.sdk.payment.ESewaPaymentActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import interfaces.ServerCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;


import org.json.JSONException;
import org.json.JSONObject;

import alsalor.SharedDataHandler;

import thirdparty.CustomTextView;

import url.UrlBag;
import url.UrlCalls;

import utils.Utils;

public class Activity_Billdetailesewa extends AppCompatActivity {

    /**
     * Passed to startActivityForResult and checked in onActivityResult, so only the payment SDK's
     * result is handled there.
     */
    public static final int REQUEST_CODE_PAYMENT = 0;
    @BindView(R.id.txtamount)
    CustomTextView txtamount;
    @BindView(R.id.btncancel)
    AppCompatButton btncancel;
    @BindView(R.id.btnpay)
    AppCompatButton btnpay;
    @BindView(R.id.txtservicedetail)
    CustomTextView txtservicedetail;
    @BindView(R.id.txtservicename)
    CustomTextView txtservicename;
    @BindView(R.id.txtpaymentid)
    CustomTextView txtpaymentid;
    /**
     * Supplies the customer, service and payment ids sent with every request, and stores the
     * merchant id and secret after a payment request.
     */
    SharedDataHandler vianetdata;
    ESewaConfiguration eSewaConfiguration;
    /**
     * Set by gopayment from the payment-request response; productid and productname are
     * overwritten later from the SDK confirmation.
     */
    String productprice = null;
    String productname = null;
    String productid = null;
    String secret = null;
    String merchantid = null;
    /**
     * Set only when the SDK reports a COMPLETE transaction, and sent as refId during verification.
     */
    String referenceId = null;
    /**
     * Read from the SDK confirmation's totalAmount and sent as amt during verification.
     */
    String totalamount = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__billdetail);
        vianetdata = new SharedDataHandler(this);

        // Must come after setContentView, because the bindings look up views in the inflated
        // layout.
        ButterKnife.bind(this);

        initStatusBar();
        gopendingbills();
    }

    /**
     * Posts the customer id and internet service id, then scans data.table for the bill matching
     * the stored payment id. A bill with no match leaves the views unchanged. If several entries
     * match, the last one iterated wins. A status other than "1" shows nothing, and the dialog is
     * still closed in finally.
     */
    private void gopendingbills() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("service_id", vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET));


        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.PENDING_BILLING, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {

                    String status = result.getString("status");
                    // Status arrives as a string, so it is compared with "1" rather than parsed.
                    if (status.equals("1")) {
                        progressDialog.dismiss();
                        JSONObject respobject = result.getJSONObject("data");
                        JSONObject jsonObjecttable = respobject.getJSONObject("table");
                        Iterator<String> keys = jsonObjecttable.keys();
                        while (keys.hasNext()) {
                            String currentkey = keys.next();
                            // Only search, page and filter are skipped; every other key must hold
                            // a bill object, or getJSONObject throws and the error toast appears.
                            if (currentkey.equals("search") || currentkey.equals("page") || currentkey.equals("filter")) {
                                continue;
                            }
                            JSONObject currentDynamicValue = jsonObjecttable.getJSONObject(currentkey);
                            // For example, with a stored payment id "42", only the entry whose
                            // payment_id is "42" fills the four views.
                            if ((currentDynamicValue.getString("payment_id")).equals((vianetdata.GetData(SharedDataHandler.PAYMENT_ID)))) {

                                txtamount.setText(currentDynamicValue.getString("amount"));
                                txtservicedetail.setText(currentDynamicValue.getString("service_details"));
                                txtservicename.setText(currentDynamicValue.getString("service_name"));
                                txtpaymentid.setText(currentDynamicValue.getString("payment_id"));


                            }


                        }
                    }


                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Error Occurred while processing.Please try again later", Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) {
                    // A null result surfaces here as a NullPointerException and is reported as a
                    // connection problem.
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } finally {
                    // Runs on every path, including exceptions, so the dialog never stays open
                    // after a response.
                    progressDialog.dismiss();
                }

            }


            @Override
            public void onFailure(VolleyError error) {
                Toast.makeText(Activity_Billdetailesewa.this, "" + error, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }


    /**
     * Requests eSewa payment data for the stored payment id. Status "1" leads to the SDK screen
     * being launched; any other status shows the server's msg.
     */
    @OnClick(R.id.btnpay)
    void gopayment() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("payment_id", vianetdata.GetData(SharedDataHandler.PAYMENT_ID));
        Log.d("PID", "gopayment: " + vianetdata.GetData(SharedDataHandler.PAYMENT_ID));
        params.put("gateway", "ESEWA");


        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.PAYMENT_REQUEST, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    // Parses the response's string form into a separate object before reading it.
                    JSONObject respobject = new JSONObject(String.valueOf(result));
                    String status = respobject.getString("status");
                    if (status.equals("1")) {
                        JSONObject data = respobject.getJSONObject("data");
                        productprice = data.getString("productprice");
                        productname = data.getString("productname");
                        productid = data.getString("productid");
                        JSONObject gateway = data.getJSONObject("gateway");
                        merchantid = gateway.getString("merchantid");
                        secret = gateway.getString("secret");
                        gateway.getString("url");

                        // Keeps the gateway credentials in shared data as well as in the fields
                        // used just below.
                        vianetdata.SaveData(SharedDataHandler.MERCHANT_ID, merchantid);
                        vianetdata.SaveData(SharedDataHandler.SECRET, secret);

                        eSewaConfiguration = new ESewaConfiguration();
                        eSewaConfiguration.clientId(merchantid);
                        eSewaConfiguration.secretKey(secret);
                        eSewaConfiguration.environment("live");


                        // Price, name and id come straight from the payment-request response;
                        // UrlBag.ESEWA_RESPONSE_HANDLER is passed as the payment's callback URL.
                        ESewaPayment eSewaPayment = new ESewaPayment(productprice, productname, productid, UrlBag.ESEWA_RESPONSE_HANDLER);
                        Intent intent = new Intent(Activity_Billdetailesewa.this, ESewaPaymentActivity.class);
                        // The SDK activity reads its configuration and payment from these extra
                        // keys.
                        intent.putExtra("com.esewa.android.sdk.config", eSewaConfiguration);
                        intent.putExtra("com.esewa.android.sdk.payment", eSewaPayment);
                        // The outcome is delivered to onActivityResult with REQUEST_CODE_PAYMENT.
                        startActivityForResult(intent, REQUEST_CODE_PAYMENT);
                    } else {
                        Toast.makeText(Activity_Billdetailesewa.this, respobject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Error Occurred while processing.Please try again later", Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) {
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                }

            }


            @Override
            public void onFailure(VolleyError error) {
                Log.d("WTF", "onSuccess: " + error);
                Toast.makeText(Activity_Billdetailesewa.this, "" + error, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }


    /**
     * Starts the billing screen and finishes this one, so it is not left on the back stack.
     */
    @OnClick(R.id.btncancel)
    void gocancel() {

        Intent intent = new Intent(Activity_Billdetailesewa.this, Activity_Billing.class);
        startActivity(intent);
        finish();
    }


    /**
     * Back behaves like cancel instead of simply closing the activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Activity_Billdetailesewa.this, Activity_Billing.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PAYMENT) {

            if (resultCode == RESULT_OK) {
                try {
                    String confirmation = data.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
                    JSONObject jsonObject = new JSONObject(confirmation);
                    productid = jsonObject.getString("productId");
                    productname = jsonObject.getString("productName");
                    totalamount = jsonObject.getString("totalAmount");
                    JSONObject transactionDetails = jsonObject.getJSONObject("transactionDetails");
                    // Only the exact status COMPLETE triggers server verification; any other
                    // status shows the raw confirmation text.
                    if (transactionDetails.getString("status").equals("COMPLETE")) {

                        referenceId = transactionDetails.getString("referenceId");
                        // Called only after productid, totalamount and referenceId are set from
                        // this confirmation, since the request sends all three.
                        requestForFinalVerification();

                    } else {
                        Toast.makeText(this, confirmation, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Error occurred while processing.Please try again later.", Toast.LENGTH_SHORT).show();
                }


            }
        }
    }

    /**
     * Sends the confirmed pid, amt and refId to the server. Status "1" opens the pending-bills
     * screen and finishes this one; otherwise the server's msg is shown.
     */
    public void requestForFinalVerification() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // Back presses and outside taps cannot close the dialog while verification is in progress.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
        params.put("pid", productid);
        params.put("amt", totalamount);
        params.put("refId", referenceId);
        params.put("gateway", "ESEWA");

        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.PAYMENTVERIFICATION, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {

                    progressDialog.dismiss();
                    JSONObject respobject = new JSONObject(String.valueOf(result));
                    String status = respobject.getString("status");
                    if (status.equals("1")) {
                        Intent intent = new Intent(Activity_Billdetailesewa.this, Activity_Pendingbills.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Logs the full response when the server rejects verification.
                        Log.d("WTF", "onSuccess: " + result);

                        Toast.makeText(Activity_Billdetailesewa.this, respobject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Error Occurred while processing.Please try again later", Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) {
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                }

            }


            @Override
            public void onFailure(VolleyError error) {
                // Failure shows a fixed connection message, unlike the other requests, which show
                // the error text.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Changes the status bar only on API 19 and later. API 19–20 get a translucent bar tinted with
     * R.color.red. API 21 and later lay content out under a transparent bar, so the layout must
     * leave room for it.
     */
    private void initStatusBar() {
        Window window = getWindow();
        // KitKat: translucent status bar tinted red
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }

        // Lollipop and later: layout behind a transparent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

    }
}
