/*
 * Takes a customer id on the login screen, checks that it is non-empty, and moves to the
 * verification screen with the id saved in shared data. When Utils.GLOBAL_APK is true the id is
 * accepted locally. Otherwise it is first posted to the register endpoint, and the server's status
 * decides whether to continue. onCreate binds views and click handlers, tints the status bar and
 * reads the app version. Pressing back leads to Activity_Promotion rather than a previous screen.
 */
package com.app.vianet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import interfaces.ServerCallback;

import java.util.HashMap;
import java.util.Map;


import org.json.JSONException;
import org.json.JSONObject;

import alsalor.SharedDataHandler;

import url.UrlBag;
import url.UrlCalls;

import utils.Utils;

public class Activity_Login extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.btnregister)
    AppCompatButton btnregister;
    @BindView(R.id.edtcusid)
    EditText edtcusid;
    @BindView(R.id.txtcontact)
    TextView txtcontact;
    /**
     * Created in onCreate. It stores CUSTOMER_ID for the verification screen and is handed to
     * UrlCalls for requests.
     */
    SharedDataHandler vianetdata;
    private LoginManager manager;
    private CallbackManager callbackManager;
    private static final String EMAIL = "email";
    private static final String USER_POSTS = "user_posts";
    private String fbaccesstoken;
    PackageInfo package_info;
    String current_version;
    AnimationDrawable frameAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__login);
        vianetdata = new SharedDataHandler(Activity_Login.this);
        // Binding must follow setContentView, because the required views are looked up in the
        // inflated layout and a missing one throws.
        ButterKnife.bind(this);
        initStatusBar();

        // If the package lookup fails, the exception is swallowed and current_version stays null.
        try {
            package_info = getPackageManager().getPackageInfo(getPackageName(), 0);
            current_version = package_info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // ORs the underline flag into the existing paint flags, so flags already set are kept.
        txtcontact.setPaintFlags(txtcontact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * API 19 and 20 get a translucent status bar with a tint drawn by SystemBarTintManager. API 21
     * and up lay content out behind the status bar and color the bar directly. Below API 19
     * nothing changes.
     */
    private void initStatusBar() {
        Window window = getWindow();
        // Translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.red));
        }
    }

    @OnClick(R.id.lnrcontact)
    void gocall() {
        String phonenumber = "01-5550100";
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phonenumber));
        startActivity(callIntent);
    }


    @OnClick(R.id.btnregister)
    void register() {
        // With GLOBAL_APK set, a non-empty id goes straight to verification and no request is
        // made. Otherwise getRegister runs only after the same check passes.
        if (Utils.GLOBAL_APK == true) {
            if (validate() != false) {
                Intent intent = new Intent(Activity_Login.this, Activity_Verification.class);
                // The id is saved before finish so the verification screen can read it from shared
                // data.
                vianetdata.SaveData(SharedDataHandler.CUSTOMER_ID, edtcusid.getText().toString());
                startActivity(intent);
                finish();
            }
        } else if (validate() != false) {
            getRegister();
        }
    }

    private void getRegister() {
        // The dialog stays up while the request runs, and both callbacks dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(Activity_Login.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", edtcusid.getText().toString());
        UrlCalls.Instance(Activity_Login.this, vianetdata).getResponse(UrlBag.REGISTER, params, new ServerCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    progressDialog.dismiss();
                    // Re-parses the result's text into a new JSONObject. getString throws
                    // JSONException when status is absent, which leads to the processing-error
                    // toast.
                    JSONObject jsonObj = new JSONObject(String.valueOf(result));
                    String status = jsonObj.getString("status");
                    // Only the string "1" counts as success. Any other value, such as "0", keeps
                    // the user on this screen with a toast.
                    if (status.equals("1")) {
                        Intent intent = new Intent(Activity_Login.this, Activity_Verification.class);
                        vianetdata.SaveData(SharedDataHandler.CUSTOMER_ID, edtcusid.getText().toString());
                        startActivity(intent);
                        finish();
                        // Uses the application context so the toast still shows after finish.
                        Toast.makeText(getApplicationContext(), "You will be receiving verification code soon.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Customer not registered", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e1) {
                    Toast.makeText(getApplicationContext(), "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();

                } catch (NullPointerException e2) {
                    Toast.makeText(getApplicationContext(), "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                } finally {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // Network or HTTP failures are only logged. The dialog closes but the user sees no
                // message.
                Log.d("khate", "onFailure: " + error);
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Returns false only for an empty field. An id of spaces passes because the text is not
     * trimmed. Clearing the error on success removes an earlier error marker.
     */
    public boolean validate() {
        boolean valid = true;
        String customerId = edtcusid.getText().toString();
        if (customerId.isEmpty()) {
            edtcusid.setError("ID missing!");
            valid = false;
        } else {
            edtcusid.setError(null);
        }
        return valid;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and the promotion screen is then started in
        // its place.
        super.onBackPressed();
        Intent intent = new Intent(Activity_Login.this, Activity_Promotion.class);
        startActivity(intent);
        finish();
    }
}
