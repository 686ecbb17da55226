/*
 * Opening screen that shows three promotion cards fetched from the server, or skips ahead when a
 * registration is already stored. onCreate checks connectivity, requests promotions only when no
 * RECORD_SIZE_INTERNET value is stored or GLOBAL_APK is set, optionally wipes stored data, and
 * then sends a stored registration to Activity_ServiceSelection. getpromotionimage fills the cards
 * from the response and hands them to the onboarder base class, whose finish button leads to
 * Activity_Login. Without a connection a dialog is shown whose single button closes the app.
 */
package com.app.vianet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.ViewGroup;

import com.android.volley.VolleyError;

import interfaces.ServerCallback;

import java.util.ArrayList;
import java.util.List;


import org.json.JSONException;
import org.json.JSONObject;

import alsalor.SharedDataHandler;

import thirdparty.AhoyOnboarderActivity;
import thirdparty.AhoyOnboarderCard;

import url.UrlBag;
import url.UrlCalls;

import utils.Utils;

public class Activity_Promotion extends AhoyOnboarderActivity {
    SharedDataHandler vianetdata;
    /**
     * Cards are created up front but filled and passed to setOnboardPages only when the promotion
     * request succeeds with status "1".
     */
    AhoyOnboarderCard ahoyOnboarderCard1 = new AhoyOnboarderCard();
    AhoyOnboarderCard ahoyOnboarderCard2 = new AhoyOnboarderCard();
    AhoyOnboarderCard ahoyOnboarderCard3 = new AhoyOnboarderCard();
    String promotionlinkone, promotionlinktwo, promotionlinkthree, promotionimageone, promotionimagetwo, promotionimagethree;
    String TAG = "Promotion";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vianetdata = new SharedDataHandler(Activity_Promotion.this);
        // When offline the dialog is shown but onCreate keeps going, so the GLOBAL_APK wipe and
        // the stored-registration redirect below still run.
        if (isNetworkAvailable()) {
            // A stored registration goes straight to service selection below, so no promotions are
            // requested for it (unless GLOBAL_APK clears that registration first).
            if (vianetdata.GetData(SharedDataHandler.RECORD_SIZE_INTERNET).equals("") || Utils.GLOBAL_APK) {
                getpromotionimage();
            }
        } else {
            AlertDialog.Builder builder;
            // The Material alert theme is only used on Lollipop and later, where
            // android.R.style.Theme_Material_Dialog_Alert exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(Activity_Promotion.this, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(Activity_Promotion.this);
            }
            builder.setTitle("No Connection")
                    .setMessage("There is no internet connection.Please connect to internet and try again.")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Activity_Promotion.this.moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
        // The wipe comes after the promotion request has been started, so that request still runs
        // when GLOBAL_APK is set, and the redirect check below then reads the cleared store.
        if (Utils.GLOBAL_APK)
        {
            SharedDataHandler clearallcache = new SharedDataHandler(getApplicationContext());
            clearallcache.ClearAllData();
        }
        // A stored value sends the user on to service selection, and finish removes this screen so
        // Back from there does not return here.
        if (!vianetdata.GetData(SharedDataHandler.RECORD_SIZE_INTERNET).equals("")) {
            Intent intent = new Intent(this, Activity_ServiceSelection.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onFinishButtonPressed() {
        // The finish button, titled "Next" in getpromotionimage, replaces this screen with the
        // login screen.
        Intent intent = new Intent(this, Activity_Login.class);
        startActivity(intent);
        finish();
    }

    public void getpromotionimage() {
        // The dialog is shown before the request starts and closed in both callbacks, so it covers
        // the whole wait for the server.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // Back and outside touches cannot close this dialog. The code here dismisses it once the
        // request answers or fails.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        UrlCalls.Instance(getApplicationContext(), vianetdata).getResponse(UrlBag.PROMOTIONIMAGEANDURL, null, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                progressDialog.dismiss();
                try {
                    // Only status "1" builds the pages; any other status leaves the screen without
                    // cards, and a missing key throws JSONException, which is logged and likewise
                    // leaves the pages unset.
                    if (result.getString("status").equals("1")) {
                        JSONObject jobj = result.getJSONObject("msg");
                        promotionlinkone = jobj.getString("promotion_link1");
                        promotionlinktwo = jobj.getString("promotion_link2");
                        promotionlinkthree = jobj.getString("promotion_link3");
                        promotionimageone = jobj.getString("promotion_url1");
                        promotionimagetwo = jobj.getString("promotion_url2");
                        promotionimagethree = jobj.getString("promotion_url3");

                        ahoyOnboarderCard1.setBackgroundColor(R.color.transparent);
                        // The image area fills the whole card with zero margins, so the promotion
                        // image shows at full size over a transparent background, with the link
                        // url kept alongside it.
                        ahoyOnboarderCard1.setIconLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0);
                        ahoyOnboarderCard1.setImageUrl(promotionimageone);
                        ahoyOnboarderCard1.setLinkUrl(promotionlinkone);

                        ahoyOnboarderCard2.setIconLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0);
                        ahoyOnboarderCard2.setBackgroundColor(R.color.transparent);
                        ahoyOnboarderCard2.setImageUrl(promotionimagetwo);
                        ahoyOnboarderCard2.setLinkUrl(promotionlinktwo);

                        ahoyOnboarderCard3.setIconLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0);
                        ahoyOnboarderCard3.setBackgroundColor(R.color.transparent);
                        ahoyOnboarderCard3.setImageUrl(promotionimagethree);
                        ahoyOnboarderCard3.setLinkUrl(promotionlinkthree);

                        List<AhoyOnboarderCard> pages = new ArrayList<>();
                        pages.add(ahoyOnboarderCard1);
                        pages.add(ahoyOnboarderCard2);
                        pages.add(ahoyOnboarderCard3);

                        for (AhoyOnboarderCard page : pages) {
                            page.setTitleColor(R.color.white);
                            page.setDescriptionColor(R.color.grey_200);
                        }

                        setFinishButtonTitle("Next");
                        showNavigationControls(true);
                        setImageBackground(R.drawable.transparent);
                        setInactiveIndicatorColor(R.color.grey_600);
                        setActiveIndicatorColor(R.color.white);
                        // The pager receives the three cards only after all of them are filled and
                        // styled.
                        setOnboardPages(pages);
                    }
                } catch (JSONException e) {
                    Log.d(TAG, "onSuccess: " + e.getMessage());
                }
            }

            // Network or server failures close the dialog and are logged here.
            @Override
            public void onFailure(VolleyError error) {
                progressDialog.dismiss();
                Log.d(TAG, "onFailure: " + error.getMessage());
            }
        });
    }

    /**
     * True only when an active network exists and reports connected; a null active network counts
     * as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
