/*
 * Stand-in for the app's backend and its SMS gateway, for the Robolectric tests. A small HTTP server
 * on 127.0.0.1 (a free port) inside the test JVM. It serves the app's URL shape
 * /customerapiv2/{globalapp|androidapp|mobileapp}/<method>/VIA-API-KEY/YOUR-API-KEY/format/json
 * with answers computed from the data file server/backend.json (a test resource) and from what
 * earlier requests changed, and the placeholder images under /images/<name>.png.
 * Every androidapp/* request must carry "Authorization: Bearer <token>", token = Base64 of
 * "<customer id>:<the customer's current verified code>"; otherwise the answer is HTTP 401.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInBackend {

    private static final Pattern API = Pattern.compile(
            "/customerapiv2/(globalapp|androidapp|mobileapp)/([^/]+)/VIA-API-KEY/YOUR-API-KEY/format/json/?");
    private static final Pattern IMAGE = Pattern.compile("/images/([A-Za-z0-9_-]+\\.(png|jpeg))");

    private static final Pattern MULTIPART = Pattern.compile("^multipart/form-data;\\s*boundary=(\\S+)");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private static final BackendState STATE = new BackendState();
    private static Endpoints endpoints;
    private static String baseUrl;

    private StandInBackend() {
    }

    /** Starts the server once per class loader and returns its base URL, "http://127.0.0.1:PORT". */
    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
                String url = "http://127.0.0.1:" + server.getAddress().getPort();
                endpoints = new Endpoints(STATE, url);
                server.createContext("/", StandInBackend::handle);
                server.start();
                baseUrl = url;
            } catch (IOException e) {
                throw new IllegalStateException("stand-in backend could not start", e);
            }
        }
        return baseUrl;
    }

    /** Reloads the data file and forgets every change, sent SMS, verified code and failing method. */
    public static void reset() {
        synchronized (STATE) {
            STATE.reset();
        }
    }

    /** The live data, for a test that changes what the backend holds (reset() restores it). */
    public static JSONObject data() {
        synchronized (STATE) {
            return STATE.data();
        }
    }

    /** Until reset(), every request of that method (e.g. "paymentVerification") answers HTTP 500. */
    public static void fail(String method) {
        synchronized (STATE) {
            STATE.fail(method);
        }
    }

    /** The last code texted to that customer, or null. */
    public static String lastSms(String customerId) {
        synchronized (STATE) {
            return STATE.lastSms(customerId);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Matcher image = IMAGE.matcher(path);
            Matcher api = API.matcher(path);
            if (image.matches()) {
                sendImage(exchange, image.group(1));
            } else if (!api.matches()) {
                send(exchange, 404, message("Not found"));
            } else {
                String app = api.group(1);
                Map<String, byte[]> files = new HashMap<>();
                Map<String, String> params = readForm(exchange, files);
                synchronized (STATE) {
                    Endpoints.Endpoint endpoint = endpoints.find(app, api.group(2));
                    if (endpoint == null) {
                        send(exchange, 404, message("Unknown method"));
                        return;
                    }
                    if (STATE.fails(api.group(2))) {
                        send(exchange, 500, message("Server error"));
                        return;
                    }
                    String customerId = params.get("customer_id");
                    if ("androidapp".equals(app)) {
                        String tokenCustomer = STATE.authenticate(exchange.getRequestHeaders().getFirst("Authorization"));
                        if (tokenCustomer == null) {
                            send(exchange, 401, message("Invalid or expired token"));
                            return;
                        }
                        customerId = tokenCustomer;
                    }
                    send(exchange, 200, endpoint.answer(new Endpoints.Call(customerId, params, files)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(exchange, 500, message("Server error: " + e));
            } catch (Exception ignored) {
                // the answer was already under way
            }
        } finally {
            exchange.close();
        }
    }

    private static JSONObject message(String msg) throws JSONException {
        return new JSONObject().put("status", "0").put("msg", msg);
    }

    /**
     * Parses an application/x-www-form-urlencoded or a multipart/form-data body (UTF-8); a multipart
     * part with a filename goes into files by its field name. Any other body gives no parameters.
     */
    private static Map<String, String> readForm(HttpExchange exchange, Map<String, byte[]> files) throws IOException {
        Map<String, String> params = new HashMap<>();
        byte[] bytes = readAll(exchange.getRequestBody());
        String body = new String(bytes, "UTF-8");
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher multipart = type == null ? null : MULTIPART.matcher(type);
        if (multipart != null && multipart.find()) {
            readMultipart(bytes, multipart.group(1).replace("\"", ""), params, files);
            return params;
        }
        if (body.isEmpty() || (type != null && !type.startsWith("application/x-www-form-urlencoded"))) {
            return params;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    /** Splits a multipart body at "--boundary" lines; each part is headers, a blank line, then content. */
    private static void readMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files)
            throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes("ISO-8859-1");
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2; // past the boundary and its CRLF
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart > body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), partStart);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, partStart, headersEnd - partStart, "UTF-8");
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2); // less the CRLF before the boundary
            Matcher name = PART_NAME.matcher(headers);
            if (name.find()) {
                if (headers.contains("filename=")) {
                    files.put(name.group(1), content);
                } else {
                    params.put(name.group(1), new String(content, "UTF-8"));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        for (int i = Math.max(0, from); i <= in.length - what.length; i++) {
            int j = 0;
            while (j < what.length && in[i + j] == what[j]) {
                j++;
            }
            if (j == what.length) {
                return i;
            }
        }
        return -1;
    }

    private static void sendImage(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (STATE) {
            bytes = STATE.upload(name);
        }
        if (bytes == null) {
            InputStream in = StandInBackend.class.getResourceAsStream("/server/images/" + name);
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            try {
                bytes = readAll(in);
            } finally {
                in.close();
            }
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static void send(HttpExchange exchange, int code, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
