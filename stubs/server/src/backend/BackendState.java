/*
 * Stand-in for the app's backend and its SMS gateway: the data (loaded from the test resource
 * server/backend.json, changed in memory by requests), the codes texted to customers and each
 * customer's current verified code, which the session token must carry. Callers hold the lock
 * (this object) while they use it.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class BackendState {

    private static final String DATA = "/server/backend.json";

    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, String> verifiedCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Set<String> failing = new HashSet<>();
    private final Random random = new Random();
    private JSONObject data;

    BackendState() {
        reset();
    }

    void reset() {
        data = load();
        sentCodes.clear();
        verifiedCodes.clear();
        uploads.clear();
        failing.clear();
    }

    JSONObject data() {
        return data;
    }

    /** The customer with that id, or null. */
    JSONObject customer(String id) throws JSONException {
        JSONArray customers = data.getJSONArray("customers");
        for (int i = 0; i < customers.length(); i++) {
            JSONObject customer = customers.getJSONObject(i);
            if (customer.getString("id").equals(id)) {
                return customer;
            }
        }
        return null;
    }

    /** Makes a new 4-6 digit code for the customer and texts it to the customer's mobile. */
    void sendCode(JSONObject customer) throws JSONException {
        String id = customer.getString("id");
        String code;
        do {
            int length = 4 + random.nextInt(3);
            StringBuilder digits = new StringBuilder().append(1 + random.nextInt(9));
            while (digits.length() < length) {
                digits.append(random.nextInt(10));
            }
            code = digits.toString();
        } while (code.equals(sentCodes.get(id)) || code.equals(verifiedCodes.get(id)));
        sentCodes.put(id, code);
        sms(customer.getString("mobile"), "Your verification code is " + code + ".");
    }

    /** The stand-in SMS gateway: prints the message instead of sending it. */
    private static void sms(String mobile, String text) {
        System.out.println("SMS to " + mobile + ": " + text);
    }

    /** True when the code is the last one texted to the customer; it then becomes the verified code. */
    boolean verify(String id, String code) {
        String sent = sentCodes.get(id);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        verifiedCodes.put(id, code);
        return true;
    }

    /** Keeps an uploaded file under its name (served back at /images/<name>); null bytes forget it. */
    void keepUpload(String name, byte[] bytes) {
        if (bytes == null) {
            uploads.remove(name);
        } else {
            uploads.put(name, bytes);
        }
    }

    /** The uploaded file of that name, or null. */
    byte[] upload(String name) {
        return uploads.get(name);
    }

    /** Makes requests of that method fail as a server in trouble does (HTTP 500). */
    void fail(String method) {
        failing.add(method);
    }

    boolean fails(String method) {
        return failing.contains(method);
    }

    String lastSms(String id) {
        return sentCodes.get(id);
    }

    /**
     * The customer id that an "Authorization: Bearer <token>" header proves, or null.
     * The token is Base64 of "<customer id>:<current verified code>".
     */
    String authenticate(String header) {
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        String credentials;
        try {
            credentials = new String(Base64.getDecoder().decode(header.substring("Bearer ".length()).trim()), "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return null;
        }
        int colon = credentials.lastIndexOf(':');
        if (colon < 0) {
            return null;
        }
        String id = credentials.substring(0, colon);
        String code = credentials.substring(colon + 1);
        String verified = verifiedCodes.get(id);
        return verified != null && verified.equals(code) ? id : null;
    }

    private static JSONObject load() {
        InputStream in = BackendState.class.getResourceAsStream(DATA);
        if (in == null) {
            throw new IllegalStateException("missing test resource " + DATA);
        }
        try {
            try {
                return new JSONObject(new String(StandInBackend.readAll(in), "UTF-8"));
            } finally {
                in.close();
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + DATA, e);
        }
    }
}
