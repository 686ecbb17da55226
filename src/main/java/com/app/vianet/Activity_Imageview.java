/*
 * Shows a stored document image in a zoomable view and lets the user save it to the device or,
 * while unverified, delete it on the server. The image address, the verification state and the
 * delete parameters all come from SharedDataHandler. Deleting runs through a confirm dialog, a
 * progress dialog and a server call, then returns to Activity_Profile on a status of "1". A back
 * press also goes to Activity_Profile. The Picasso instance built in onCreate is released in
 * onDestroy.
 */
package com.app.vianet;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.artjimlop.altex.AltexImageDownloader;
import com.otaliastudios.zoom.ZoomImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import interfaces.ServerCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import alsalor.SharedDataHandler;

import url.UrlBag;
import url.UrlCalls;

public class Activity_Imageview extends AppCompatActivity {
    @BindView(R.id.zmimagedoc)
    ZoomImageView zmimagedoc;
    @BindView(R.id.imgdownload)
    ImageView imgdownload;
    @BindView(R.id.imgdelete)
    ImageView imgdelete;
    SharedDataHandler vianetdata;
    /**
     * Built per screen rather than taken from the shared Picasso.with instance, so its listener
     * sees only this screen's load failures.
     */
    Picasso picasso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__imageview);
        ButterKnife.bind(this);
        vianetdata = new SharedDataHandler(this);
        // Drops any copy of the document image held under this address by the shared Picasso
        // instance; the load below runs on a separate instance.
        Picasso.with(Activity_Imageview.this).invalidate(vianetdata.GetData(SharedDataHandler.DOCIMAGEURL));
        Picasso.Builder builder = new Picasso.Builder(this);
        // Failures are only logged under the tag picerror, and the user sees no message while the
        // zoom view stays as it was.
        builder.listener(new Picasso.Listener()
        {
            @Override
            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                Log.d("picerror", "onImageLoadFailed: " + exception.getMessage());
            }
        });
        // This screen's own loader, with its threads and cache, is shut down in onDestroy.
        picasso = builder.build();
        // NO_CACHE skips the memory-cache lookup, so each open fetches the image through the disk
        // cache or network rather than from memory.
        picasso.load(vianetdata.GetData(SharedDataHandler.DOCIMAGEURL)).memoryPolicy(MemoryPolicy.NO_CACHE).into(zmimagedoc);
        // The delete icon stays visible only when the stored VERIFIED value is exactly "none"; any
        // other value hides it.
        if (vianetdata.GetData(SharedDataHandler.VERIFIED).equals("none")) {
            // deletion stays available while the document is not verified
        } else {
            imgdelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        picasso.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Starts Activity_Profile and finishes this screen instead of using the default back
        // navigation.
        Intent i = new Intent(Activity_Imageview.this, Activity_Profile.class);
        startActivity(i);
        finish();
    }
    @OnClick(R.id.imgdownload)
    void godownload()
    {
        // Hands the stored image address to AltexImageDownloader with an empty name argument; the
        // activity gets no result back from the call.
        AltexImageDownloader.writeToDisk(Activity_Imageview.this, vianetdata.GetData(SharedDataHandler.DOCIMAGEURL), "");
    }

    @OnClick(R.id.imgdelete)
    void godelete()
    {
        AlertDialog.Builder dialogload;
        // On API 21 and above the dialog uses the platform Material alert theme, and older
        // versions use the builder's default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogload = new AlertDialog.Builder(Activity_Imageview.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            dialogload = new AlertDialog.Builder(Activity_Imageview.this);
        }
        dialogload.setTitle("Delete Document?")
                .setMessage("Do you really want to delete the document!")
               .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // continue with delete

                        final ProgressDialog progressDialog = new ProgressDialog(Activity_Imageview.this);
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        // The document is identified by customer, internet service id,
                        // identification type and file name, all read from stored data when Yes is
                        // pressed.
                        Map<String, String> callparams = new HashMap<String, String>();
                        callparams.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
                        callparams.put("billing_info_id", vianetdata.GetData(SharedDataHandler.SERVICE_ID_INTERNET));
                        callparams.put("ident_type", vianetdata.GetData(SharedDataHandler.IDENTTYPE));
                        callparams.put("filename", vianetdata.GetData(SharedDataHandler.FILENAME));
                        UrlCalls.Instance(Activity_Imageview.this, vianetdata).getResponse(UrlBag.DOCDELETE, callparams, new ServerCallback() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                try {
                                    progressDialog.dismiss();
                                    // Only a status of "1" counts as success and returns to
                                    // Activity_Profile; any other status keeps this screen open
                                    // and shows the server's msg text.
                                    if (result.getString("status").equals("1")) {
                                        Toast.makeText(getApplicationContext(), result.getString("msg"), Toast.LENGTH_SHORT).show();
                                        Intent inprofile = new Intent(Activity_Imageview.this, Activity_Profile.class);
                                        startActivity(inprofile);
                                        finish();

                                    } else {
                                        Toast.makeText(getApplicationContext(), result.getString("msg"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException je) {
                                    Toast.makeText(getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                                } catch (NullPointerException ne) {
                                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                                } finally {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(VolleyError error) {
                                // A network failure only closes the progress dialog, with no
                                // message shown and the screen left open.
                                progressDialog.dismiss();
                            }
                        });

                        // The confirm dialog closes once the request is handed to UrlCalls, and
                        // the outcome arrives through the callback above.
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

}
