/*
 * Sends POST requests through Volley and reports each outcome to a ServerCallback. getResponse
 * builds an Authenticator request carrying a token from AuthTokenGenerator, gives it a 25-second
 * timeout with one retry, and adds it to the shared queue. On success it passes the JSON response
 * straight to onSuccess. On failure it shows a toast chosen by error type; for an authentication
 * failure it also clears the stored SharedDataHandler data and opens Activity_Promotion after two
 * seconds.
 */
package url;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import authtoken.AuthTokenGenerator;
import authtoken.Authenticator;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.app.vianet.Activity_Promotion;

import interfaces.ServerCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import alsalor.SharedDataHandler;
import thirdparty.VolleySingleton;

public class UrlCalls {
    private Context con;
    private SharedDataHandler vianetdata;
    /**
     * Set by Instance; it holds the Context and SharedDataHandler given on the first call.
     */
    private static UrlCalls instance;

    /**
     * This is a lazy, unsynchronized singleton that keeps only the first call's arguments. Later
     * calls with another Context or data handler still get the original ones. The public
     * constructor below can still create separate instances.
     */
    public static UrlCalls Instance(Context con, SharedDataHandler vianetdata) {
        if (instance == null) {
            instance = new UrlCalls(con, vianetdata);
        }
        return instance;
    }

    public UrlCalls(Context con, SharedDataHandler vianetdata) {
        this.con = con;
        this.vianetdata = vianetdata;
    }

    public void getResponse(String URL, final Map<String, String> paramDynamic, final ServerCallback callback) {
        // The token is read from vianetdata once, when the request object is built, not when it is
        // sent.
        Authenticator request = new Authenticator(Request.Method.POST, URL, AuthTokenGenerator.Instance().getToken(vianetdata), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are matched by simple class name. A subclass of AuthFailureError or
                // NoConnectionError has a different name and falls through to the generic toast.
                if (error.getClass().getSimpleName().equals(AuthFailureError.class.getSimpleName())) {
                    Log.d("error", "onErrorResponse: " + error.getMessage());
                    Toast.makeText(con, "Your sms authentication has been changed.Redirecting You to Registration Page." + error.getMessage(), Toast.LENGTH_SHORT).show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Stored data is cleared before the activity starts, so the opened
                            // screen sees an empty store.
                            vianetdata.ClearAllData();
                            Intent intent = new Intent(con, Activity_Promotion.class);
                            con.startActivity(intent);
                        }
                    }, 2000);
                } else if (error.getClass().getSimpleName().equals(NoConnectionError.class.getSimpleName())) {
                    Toast.makeText(con, "No internet connection available.Please connect to internet" + error.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.d("MF", "onErrorResponse: " + error.getMessage());
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 2000);
                } else {
                    Toast.makeText(con, error.getClass().getSimpleName(), Toast.LENGTH_SHORT).show();
                }
                // This runs for every error right after the toast. For an authentication failure,
                // the caller is told before the delayed clear and redirect happen.
                callback.onFailure(error);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The caller's map itself is returned as the request parameters, so its contents
                // at the time Volley asks for them are what gets sent.
                return paramDynamic;
            }
        };
        int socketTimeout = 25000;//25 seconds
        // This allows one retry with backoff multiplier 1. The first attempt waits 25000 ms, and
        // Volley grows the timeout by 25000 × 1 to 50000 ms for the retry. An unresponsive server
        // is therefore reported after about 75 seconds.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        request.setRetryPolicy(policy);
        // Every call goes through the app's one shared RequestQueue.
        VolleySingleton.getInstance(con).addToRequestQueue(request);
    }
}
