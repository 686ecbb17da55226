/*
 * Stand-in for the app's backend and its SMS gateway: the endpoints, one method each, registered
 * by "<app segment>/<method>". Each answer is computed from the data and the request;
 * "status" is "1" on success, "0" otherwise with a "msg".
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

final class Endpoints {

    interface Endpoint {
        JSONObject answer(Call call) throws JSONException;
    }

    /**
     * One request: its form parameters, its uploaded files (multipart file parts, by field name) and its
     * customer (for androidapp/*, the token's customer).
     */
    static final class Call {
        final String customerId;
        final Map<String, String> params;
        final Map<String, byte[]> files;

        Call(String customerId, Map<String, String> params) {
            this(customerId, params, new HashMap<>());
        }

        Call(String customerId, Map<String, String> params, Map<String, byte[]> files) {
            this.customerId = customerId;
            this.params = params;
            this.files = files;
        }

        String param(String name) {
            return params.get(name);
        }
    }

    private final Map<String, Endpoint> table = new HashMap<>();
    private final BackendState state;
    private final String baseUrl;

    Endpoints(BackendState state, String baseUrl) {
        this.state = state;
        this.baseUrl = baseUrl;
        table.put("globalapp/getpromotionimageandlink", this::promotions);
        table.put("globalapp/registration", this::registration);
        table.put("globalapp/verifyregistration", this::verifyRegistration);
        table.put("androidapp/getidandname", this::internetServices);
        table.put("androidapp/getiptvserviceid", this::iptvServices);
        table.put("androidapp/profile", this::profile);
        table.put("androidapp/getimageurl", this::banners);
        table.put("androidapp/getAccountManager", this::accountManager);
        new BillingEndpoints(this, state);
        new SupportEndpoints(this, state);
        new IptvEndpoints(this, state);
        new InternetEndpoints(this, state);
        new ContactEndpoints(this, state);
        new ProfileEndpoints(this, state);
        new ReferralEndpoints(this, state);
    }

    /** Registers an area's endpoint under "<app segment>/<method>". */
    void put(String key, Endpoint endpoint) {
        table.put(key, endpoint);
    }

    /** The endpoint for that app segment and method, or null. */
    Endpoint find(String app, String method) {
        return table.get(app + "/" + method);
    }

    // globalapp/getpromotionimageandlink: the promotion cards of the start screen.
    private JSONObject promotions(Call call) throws JSONException {
        JSONArray promotions = state.data().getJSONArray("promotions");
        if (promotions.length() == 0) {
            return fail("No promotions");
        }
        JSONObject msg = new JSONObject();
        for (int i = 0; i < promotions.length(); i++) {
            JSONObject promotion = promotions.getJSONObject(i);
            msg.put("promotion_link" + (i + 1), promotion.getString("link"));
            msg.put("promotion_url" + (i + 1), image(promotion.getString("image")));
        }
        return ok().put("msg", msg);
    }

    // globalapp/registration {customer_id}: texts a new code to the customer's mobile.
    private JSONObject registration(Call call) throws JSONException {
        JSONObject customer = state.customer(call.customerId);
        if (customer == null) {
            return fail("Customer not registered");
        }
        state.sendCode(customer);
        return ok().put("msg", "Verification code sent to your registered mobile number.");
    }

    // globalapp/verifyregistration {customer_id, reg_code}: the last code texted becomes the verified code.
    private JSONObject verifyRegistration(Call call) throws JSONException {
        if (state.customer(call.customerId) == null) {
            return fail("Customer not registered");
        }
        if (!state.verify(call.customerId, call.param("reg_code"))) {
            return fail("Invalid verification code");
        }
        return ok().put("msg", "Verification successful");
    }

    // androidapp/getidandname {customer_id}: the internet services.
    private JSONObject internetServices(Call call) throws JSONException {
        JSONArray services = state.customer(call.customerId).getJSONArray("internet_services");
        if (services.length() == 0) {
            return fail("No internet service");
        }
        JSONArray msg = new JSONArray();
        for (int i = 0; i < services.length(); i++) {
            JSONObject service = services.getJSONObject(i);
            msg.put(new JSONObject()
                    .put("id", service.getString("id"))
                    .put("name", service.getString("name"))
                    .put("packagename", service.getString("package")));
        }
        return ok().put("service", serviceType(services.getJSONObject(0))).put("msg", msg);
    }

    // androidapp/getiptvserviceid {customer_id}: the IPTV services; status "0" when there are none.
    private JSONObject iptvServices(Call call) throws JSONException {
        JSONArray services = state.customer(call.customerId).getJSONArray("iptv_services");
        if (services.length() == 0) {
            return fail("No IPTV service");
        }
        JSONArray response = new JSONArray();
        for (int i = 0; i < services.length(); i++) {
            JSONObject service = services.getJSONObject(i);
            response.put(new JSONObject()
                    .put("service_id", service.getString("service_id"))
                    .put("service_name", service.getString("service_name"))
                    .put("mac_address", service.getString("mac_address"))
                    .put("type", service.getString("type"))
                    .put("service_details", service.getString("package")));
        }
        return ok().put("response", response);
    }

    // androidapp/profile {customer_id}: reward points and the customer's details.
    private JSONObject profile(Call call) throws JSONException {
        JSONObject customer = state.customer(call.customerId);
        return ok()
                .put("reward_points", customer.getString("reward_points"))
                .put("customer", new JSONObject()
                        .put("customer_name", customer.getString("name"))
                        .put("email", customer.getString("email"))
                        .put("mobile", customer.getString("mobile"))
                        .put("address", customer.getString("address")));
    }

    // androidapp/getimageurl {customer_id}: the home-screen banners and the drawer header image.
    private JSONObject banners(Call call) throws JSONException {
        JSONObject banners = state.data().getJSONObject("banners");
        JSONArray images = banners.getJSONArray("images");
        JSONObject msg = new JSONObject();
        for (int i = 0; i < images.length(); i++) {
            msg.put("image_url" + (i + 1), image(images.getString(i)));
        }
        msg.put("nav_url", image(banners.getString("nav_image")));
        return ok().put("msg", msg);
    }

    // androidapp/getAccountManager {customer_id}: the customer's account manager; status "0" when none.
    private JSONObject accountManager(Call call) throws JSONException {
        JSONObject manager = state.customer(call.customerId).optJSONObject("account_manager");
        if (manager == null) {
            return fail("No account manager assigned");
        }
        return ok().put("msg", new JSONObject()
                .put("name", manager.getString("name"))
                .put("email", manager.getString("email"))
                .put("phone", manager.getString("phone")));
    }

    /** "Broadband" plans are sold as such; limited and unlimited plans are "Consumer Broadband". */
    private static String serviceType(JSONObject service) throws JSONException {
        return service.getString("plan_type").equals("Broadband") ? "Broadband" : "Consumer Broadband";
    }

    String image(String name) {
        return baseUrl + "/images/" + name;
    }

    static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", "1");
    }

    static JSONObject fail(String msg) throws JSONException {
        return new JSONObject().put("status", "0").put("msg", msg);
    }
}
