/*
 * Builds a multipart/form-data body by hand for Volley and parses the reply as JSON. Subclasses
 * supply text fields through getParams() and files through getByteData(). getBody() writes each
 * field as a part opened by the boundary string. getBodyContentType() sends the same boundary in
 * the header so the server can split the parts. A successful reply goes to the listener; a bad
 * charset or invalid JSON becomes a ParseError for the error listener.
 */
package thirdparty;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A POST sent as multipart/form-data: one text part per entry of getParams(), then one file part
 * per entry of getByteData(). It carries the token as "Authorization: Bearer <token>", and the
 * answer is parsed as a JSON object.
 */
public class VolleyMultipartRequest extends Request<JSONObject> {
    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * Fixed when the request is built. getBody and getBodyContentType both read this field, so
     * they always agree. The time part makes the marker differ between requests.
     */
    private final String boundary = "vianet-" + System.currentTimeMillis();
    private final String token;
    private final Response.Listener<JSONObject> listener;

    public VolleyMultipartRequest(String url, String token, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.token = token;
        this.listener = listener;
    }

    /**
     * The files to send, by form field name. None by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // Subclasses override this. Null means no file parts are written.
        return null;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map replaces Volley's default headers, so only Authorization is set here.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            // Volley's default is UTF-8. It is used both to encode the text and as the charset
            // label in each text part.
            String encoding = getParamsEncoding();
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() == null) {
                        // A null value stops the whole body from being built, rather than sending
                        // the text "null".
                        throw new IllegalArgumentException("Request#getParams() returned a null value for key: " + entry.getKey());
                    }
                    write(body, TWO_HYPHENS + boundary + LINE_END, encoding);
                    write(body, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END, encoding);
                    // The doubled line end leaves a blank line, which separates the part's headers
                    // from its value.
                    write(body, "Content-Type: text/plain; charset=" + encoding + LINE_END + LINE_END, encoding);
                    write(body, entry.getValue() + LINE_END, encoding);
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    write(body, TWO_HYPHENS + boundary + LINE_END, encoding);
                    write(body, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + part.getFileName() + "\"" + LINE_END, encoding);
                    // If no MIME type is given, the Content-Type line is left out.
                    if (part.getType() != null) {
                        write(body, "Content-Type: " + part.getType() + LINE_END, encoding);
                    }
                    write(body, LINE_END, encoding);
                    // File bytes are written raw, without the text encoding.
                    body.write(part.getContent());
                    write(body, LINE_END, encoding);
                }
            }
            // The closing delimiter has two trailing hyphens. For a boundary "x" this is
            // "--x--\r\n".
            write(body, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END, encoding);
        } catch (IOException e) {
            // Wrapped as unchecked because getBody may only throw AuthFailureError.
            throw new RuntimeException("Could not build the multipart body", e);
        }
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text, String encoding) throws UnsupportedEncodingException {
        byte[] bytes = text.getBytes(encoding);
        out.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Uses the charset from the response's Content-Type header, or utf-8 if none is given.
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
        if (listener != null) {
            // With a null listener, the parsed reply is dropped.
            listener.onResponse(response);
        }
    }

    /**
     * One file of the form: its name, its bytes and its MIME type.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
