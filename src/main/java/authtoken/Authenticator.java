/*
 * Sends one HTTP request through Volley that carries a bearer token and turns the response body
 * into a JSONObject. The constructor stores the token and the success listener. Volley then asks
 * getHeaders for the headers, parseNetworkResponse turns the raw bytes into JSON or a ParseError,
 * and deliverResponse hands a parsed object to the listener.
 */
package authtoken;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request whose answer is a JSON object. It carries the token as "Authorization: Bearer <token>";
 * the body is Volley's form encoding of getParams() (no body when getParams() is null or empty).
 */
public class Authenticator extends Request<JSONObject> {
    private final String token;
    private final Response.Listener<JSONObject> listener;

    public Authenticator(int method, String url, String token, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.token = token;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        // The token is used exactly as passed, so a null token gives the header value "Bearer
        // null".
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, and UTF-8 is used when none is
            // given. An unknown charset or text that is not a JSON object becomes a ParseError,
            // which Volley passes to the error listener.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // With a null listener the parsed result is dropped without notice.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
