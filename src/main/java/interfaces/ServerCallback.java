package interfaces;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Result of a server call made through url.UrlCalls: onSuccess gets the parsed JSON body,
 * onFailure gets the Volley error.
 */
public interface ServerCallback {
    void onSuccess(JSONObject result);

    void onFailure(VolleyError error);
}
