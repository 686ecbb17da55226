/*
 * Stand-in for the app's backend: the internet dashboard and usage endpoints. A service is one of
 * the customer's "internet_services" in the data file: plan_type "Broadband", "unlimited" or
 * "limited" (with a quota, a volume limit, speed options, top-ups), its renewal options and its
 * usage sessions. Renewals and top-ups are paid through the customer's "bills".
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class InternetEndpoints {

    private final BackendState state;

    InternetEndpoints(Endpoints endpoints, BackendState state) {
        this.state = state;
        endpoints.put("androidapp/services", this::services);
        endpoints.put("androidapp/getonustatus", this::onuStatus);
        endpoints.put("androidapp/renewoptions", this::renewOptions);
        endpoints.put("androidapp/renew", this::renew);
        endpoints.put("androidapp/autorenew", this::autoRenew);
        endpoints.put("androidapp/activatehsq", this::activateHsq);
        endpoints.put("androidapp/speedboost", this::speedBoost);
        endpoints.put("androidapp/buytopup", this::buyTopUp);
        endpoints.put("androidapp/canceltopup", this::cancelTopUp);
        endpoints.put("androidapp/activatetopup", this::activateTopUp);
        endpoints.put("androidapp/usage", this::usage);
    }

    // androidapp/services {customer_id}: every internet service as the dashboard draws it, by plan type.
    private JSONObject services(Endpoints.Call call) throws JSONException {
        JSONObject customer = state.customer(call.customerId);
        JSONArray services = customer.getJSONArray("internet_services");
        if (services.length() == 0) {
            return Endpoints.fail("No internet service");
        }
        JSONArray list = new JSONArray();
        for (int i = 0; i < services.length(); i++) {
            JSONObject service = services.getJSONObject(i);
            String plan = service.getString("plan_type");
            JSONObject entry = new JSONObject()
                    .put("service_name", service.getString("name"))
                    .put("service_id", service.getString("id"));
            if (plan.equals("Broadband")) {
                list.put(entry.put("service_type", "Broadband")
                        .put("formattedbandwidthmbps", service.getString("bandwidth")));
                continue;
            }
            boolean limited = plan.equals("limited");
            entry.put("service_type", "Consumer Broadband")
                    .put("bill_date", service.getString("bill_date"))
                    .put("bluebarsection", new JSONObject()
                            .put("left", service.getString("bandwidth"))
                            .put("right", limited ? service.getString("quota_gb") + " GB" : "Unlimited"))
                    .put("statussection", new JSONObject().put("expiry", service.getString("expiry")))
                    .put("renewsection", new JSONObject()
                            .put("autorenew", service.getString("autorenew"))
                            .put("renewbutton", new JSONObject()
                                    .put("enable", pendingRenewal(customer, service) == null ? "1" : "0")));
            if (limited) {
                entry.put("progressbarsection", new JSONObject()
                        .put("current_usage", service.getString("used_gb"))
                        .put("total_hsq", service.getString("quota_gb"))
                        .put("current_hsq", service.getString("hsq_gb"))
                        .put("text", "High speed volume")
                        .put("service_details", service.getString("package")))
                        .put("speedboostsection", new JSONObject()
                                .put("currentspeed", service.getString("bandwidth"))
                                .put("optionlist", options(service.getJSONArray("speed_options"))))
                        .put("topupsection", new JSONObject().put("topup", topUp(customer, service)));
            }
            list.put(entry);
        }
        return Endpoints.ok().put("service", list);
    }

    /**
     * The top-up section: a bought top-up whose bill is unpaid is "pending", a paid one not yet
     * activated is "activate"; otherwise the plan's top-ups are for sale ("buytopup"), or
     * "quotaremaining" when the plan sells none.
     */
    private static JSONObject topUp(JSONObject customer, JSONObject service) throws JSONException {
        JSONArray topups = service.getJSONArray("topups");
        for (int i = 0; i < topups.length(); i++) {
            JSONObject topup = topups.getJSONObject(i);
            JSONObject bill = bill(customer, topup.getString("payment_id"));
            if (topup.getString("status").equals("pending") && bill != null) {
                return new JSONObject()
                        .put("show_topup", bill.getString("status").equals("Paid") ? "activate" : "pending")
                        .put("data", new JSONArray().put(new JSONObject()
                                .put("payment_id", topup.getString("payment_id"))
                                .put("topup_id", topup.getString("topup_id"))));
            }
        }
        JSONArray offered = service.getJSONArray("topup_options");
        if (offered.length() == 0) {
            return new JSONObject().put("show_topup", "quotaremaining");
        }
        return new JSONObject().put("show_topup", "buytopup").put("topupOptions", options(offered));
    }

    // androidapp/getonustatus {customer_id, service_id}: "online" when the service's line is up, status "0" when not.
    private JSONObject onuStatus(Endpoints.Call call) throws JSONException {
        JSONObject service = service(call);
        if (service == null) {
            return Endpoints.fail("Unknown service");
        }
        return service.getString("online").equals("1") ? Endpoints.ok().put("msg", "online") : Endpoints.fail("offline");
    }

    // androidapp/renewoptions {customer_id, service_id}: the periods the service can be renewed for.
    private JSONObject renewOptions(Endpoints.Call call) throws JSONException {
        JSONObject service = service(call);
        if (service == null || !service.has("renew_options")) {
            return Endpoints.fail("This service cannot be renewed here");
        }
        return Endpoints.ok().put("result", new JSONObject()
                .put("package", new JSONObject().put("options", options(service.getJSONArray("renew_options")))));
    }

    // androidapp/renew {customer_id, service_id, service_name (the option's value)}: moves the expiry on by the
    // option's months (from today when already expired) and adds its bill as Pending; one renewal waits at a time.
    private JSONObject renew(Endpoints.Call call) throws JSONException {
        JSONObject customer = state.customer(call.customerId);
        JSONObject service = service(call);
        JSONObject option = service == null ? null : find(service.optJSONArray("renew_options"), "value", call.param("service_name"));
        if (option == null) {
            return Endpoints.fail("Choose a package to renew.");
        }
        if (pendingRenewal(customer, service) != null) {
            return Endpoints.fail("A renewal is already waiting for payment.");
        }
        LocalDate expiry = LocalDate.parse(service.getString("expiry"));
        LocalDate from = expiry.isBefore(LocalDate.now()) ? LocalDate.now() : expiry;
        String newExpiry = from.plusMonths(Integer.parseInt(option.getString("months"))).toString();
        service.put("expiry", newExpiry);
        String paymentId = addBill(customer, service, service.getString("package") + ", renewal " + option.getString("value"),
                option.getString("amount"));
        bill(customer, paymentId).put("renewal", "1");
        return Endpoints.ok().put("msg", "Renewed until " + newExpiry + ". Bill " + paymentId + " is pending.");
    }

    // androidapp/autorenew {customer_id, service_id, autorenew "1"|"0"}: sets auto-renew; answers it as "Y"/"N".
    private JSONObject autoRenew(Endpoints.Call call) throws JSONException {
        JSONObject service = service(call);
        String autorenew = call.param("autorenew");
        if (service == null || service.getString("plan_type").equals("Broadband")
                || !("1".equals(autorenew) || "0".equals(autorenew))) {
            return Endpoints.fail("Auto renew cannot be set for this service");
        }
        service.put("autorenew", autorenew);
        return Endpoints.ok().put("autorenew", autorenew.equals("1") ? "Y" : "N");
    }

    // androidapp/activatehsq {customer_id, service_id, new_hsq}: sets the volume limit, in GB, between the
    // whole GB used and the quota.
    private JSONObject activateHsq(Endpoints.Call call) throws JSONException {
        JSONObject service = service(call);
        if (service == null || !service.has("hsq_gb")) {
            return Endpoints.fail("This service has no volume limit");
        }
        BigDecimal limit;
        try {
            limit = new BigDecimal(call.param("new_hsq")).stripTrailingZeros();
        } catch (NumberFormatException | NullPointerException e) {
            return Endpoints.fail("Invalid volume limit");
        }
        int used = (int) Double.parseDouble(service.getString("used_gb"));
        if (limit.compareTo(BigDecimal.valueOf(used)) < 0 || limit.compareTo(new BigDecimal(service.getString("quota_gb"))) > 0) {
            return Endpoints.fail("The volume limit must be between " + used + " and " + service.getString("quota_gb") + " GB").put("error", "range");
        }
        service.put("hsq_gb", limit.toPlainString());
        return Endpoints.ok().put("msg", "Volume limit set to " + limit.toPlainString() + " GB");
    }

    // androidapp/speedboost {customer_id, service_id, newspeed}: switches the service to one of its speed options.
    private JSONObject speedBoost(Endpoints.Call call) throws JSONException {
        JSONObject service = service(call);
        JSONObject option = service == null ? null : find(service.optJSONArray("speed_options"), "value", call.param("newspeed"));
        if (option == null) {
            return speedFail("This speed is not offered for your service.");
        }
        if (option.getString("text").equals(service.getString("bandwidth"))) {
            return speedFail("Your service already runs at " + option.getString("text") + ".");
        }
        service.put("bandwidth", option.getString("text"));
        return Endpoints.ok().put("speed_boost", new JSONObject().put("msg", "Speed changed to " + option.getString("text")));
    }

    private static JSONObject speedFail(String msg) throws JSONException {
        return new JSONObject().put("status", "0").put("speed_boost", new JSONObject().put("msg", msg));
    }

    // androidapp/buytopup {customer_id, service_id, topupval}: buys that top-up: a pending top-up whose
    // payment_id is a new Pending bill; one top-up at a time.
    private JSONObject buyTopUp(Endpoints.Call call) throws JSONException {
        JSONObject customer = state.customer(call.customerId);
        JSONObject service = service(call);
        JSONObject option = service == null ? null : find(service.optJSONArray("topup_options"), "value", call.param("topupval"));
        if (option == null) {
            return Endpoints.fail("Choose a top-up to buy.");
        }
        if (find(service.getJSONArray("topups"), "status", "pending") != null) {
            return Endpoints.fail("A top-up is already waiting.");
        }
        String paymentId = addBill(customer, service, "Data top-up " + option.getString("value") + " GB",
                option.getString("amount"));
        service.getJSONArray("topups").put(new JSONObject()
                .put("topup_id", nextTopUpId())
                .put("payment_id", paymentId)
                .put("volume_gb", option.getString("value"))
                .put("status", "pending"));
        return Endpoints.ok().put("msg", "Top-up bought; bill " + paymentId + " is pending.");
    }

    // androidapp/canceltopup {customer_id, payment_id, topup_id}: drops an unpaid top-up and its bill.
    private JSONObject cancelTopUp(Endpoints.Call call) throws JSONException {
        JSONObject customer = state.customer(call.customerId);
        JSONArray services = customer.getJSONArray("internet_services");
        for (int i = 0; i < services.length(); i++) {
            JSONArray topups = services.getJSONObject(i).optJSONArray("topups");
            for (int j = 0; topups != null && j < topups.length(); j++) {
                JSONObject topup = topups.getJSONObject(j);
                JSONObject bill = bill(customer, topup.getString("payment_id"));
                if (topup.getString("topup_id").equals(call.param("topup_id"))
                        && topup.getString("payment_id").equals(call.param("payment_id"))
                        && topup.getString("status").equals("pending") && bill != null && bill.getString("status").equals("Pending")) {
                    topups.remove(j);
                    JSONArray bills = customer.getJSONArray("bills");
                    for (int k = 0; k < bills.length(); k++) {
                        if (bills.getJSONObject(k) == bill) {
                            bills.remove(k);
                        }
                    }
                    return Endpoints.ok().put("msg", "Top-up cancelled");
                }
            }
        }
        return Endpoints.fail("No unpaid top-up to cancel");
    }

    // androidapp/activatetopup {customer_id, sname, tid}: adds a paid top-up's volume to the named service's quota.
    private JSONObject activateTopUp(Endpoints.Call call) throws JSONException {
        JSONObject customer = state.customer(call.customerId);
        JSONObject service = find(customer.getJSONArray("internet_services"), "name", call.param("sname"));
        JSONObject topup = service == null ? null : find(service.optJSONArray("topups"), "topup_id", call.param("tid"));
        if (topup == null || !topup.getString("status").equals("pending")) {
            return Endpoints.fail("No top-up to activate");
        }
        JSONObject bill = bill(customer, topup.getString("payment_id"));
        if (bill == null || !bill.getString("status").equals("Paid")) {
            return Endpoints.fail("Pay the top-up before activating it.");
        }
        BigDecimal quota = new BigDecimal(service.getString("quota_gb")).add(new BigDecimal(topup.getString("volume_gb")));
        service.put("quota_gb", quota.stripTrailingZeros().toPlainString());
        topup.put("status", "active");
        return Endpoints.ok().put("msg", "Top-up activated");
    }

    // androidapp/usage {customer_id, service_id, year, month}: the service's sessions that started in that
    // month, oldest first, keyed 1, 2, ...
    private JSONObject usage(Endpoints.Call call) throws JSONException {
        JSONObject service = service(call);
        if (service == null) {
            return Endpoints.fail("Unknown service");
        }
        String month = call.param("year") + "-" + call.param("month") + "-";
        List<JSONObject> sessions = new ArrayList<>();
        JSONArray usage = service.getJSONArray("usage");
        for (int i = 0; i < usage.length(); i++) {
            if (usage.getJSONObject(i).getString("startdate_time").startsWith(month)) {
                sessions.add(usage.getJSONObject(i));
            }
        }
        sessions.sort((a, b) -> a.optString("startdate_time").compareTo(b.optString("startdate_time")));
        JSONObject table = new JSONObject();
        for (int i = 0; i < sessions.size(); i++) {
            JSONObject session = sessions.get(i);
            table.put(String.valueOf(i + 1), new JSONObject()
                    .put("startdate_time", session.getString("startdate_time"))
                    .put("downloads", session.getString("downloads"))
                    .put("uploads", session.getString("uploads"))
                    .put("session_time", session.getString("session_time")));
        }
        table.put("search", "").put("page", "1").put("filter", "");
        return Endpoints.ok().put("data", new JSONObject().put("table", table));
    }

    /** The customer's internet service named by the request's service_id, or null. */
    private JSONObject service(Endpoints.Call call) throws JSONException {
        return find(state.customer(call.customerId).getJSONArray("internet_services"), "id", call.param("service_id"));
    }

    /** The first object of the list whose key holds that value, or null. */
    private static JSONObject find(JSONArray list, String key, String value) throws JSONException {
        for (int i = 0; list != null && value != null && i < list.length(); i++) {
            if (value.equals(list.getJSONObject(i).optString(key, null))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject bill(JSONObject customer, String paymentId) throws JSONException {
        return find(customer.getJSONArray("bills"), "payment_id", paymentId);
    }

    /** The service's renewal bill still Pending, or null. */
    private static JSONObject pendingRenewal(JSONObject customer, JSONObject service) throws JSONException {
        JSONArray bills = customer.getJSONArray("bills");
        for (int i = 0; i < bills.length(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            if (bill.optString("renewal").equals("1") && bill.getString("status").equals("Pending")
                    && bill.getString("service_id").equals(service.getString("id"))) {
                return bill;
            }
        }
        return null;
    }

    /** The value/text pairs of a list of options, as the app's spinners read them. */
    private static JSONArray options(JSONArray offered) throws JSONException {
        JSONArray options = new JSONArray();
        for (int i = 0; i < offered.length(); i++) {
            options.put(new JSONObject()
                    .put("value", offered.getJSONObject(i).getString("value"))
                    .put("text", offered.getJSONObject(i).getString("text")));
        }
        return options;
    }

    /** Adds a Pending bill dated today for the service; returns its payment id, one above the highest of any customer. */
    private String addBill(JSONObject customer, JSONObject service, String details, String amount) throws JSONException {
        int highest = 0;
        JSONArray customers = state.data().getJSONArray("customers");
        for (int i = 0; i < customers.length(); i++) {
            JSONArray bills = customers.getJSONObject(i).getJSONArray("bills");
            for (int j = 0; j < bills.length(); j++) {
                highest = Math.max(highest, Integer.parseInt(bills.getJSONObject(j).getString("payment_id").replaceAll("\\D", "")));
            }
        }
        String paymentId = "PB-" + (highest + 1);
        customer.getJSONArray("bills").put(new JSONObject()
                .put("payment_id", paymentId)
                .put("service_id", service.getString("id"))
                .put("service_name", service.getString("name"))
                .put("service_details", details)
                .put("bill_date", LocalDate.now().toString())
                .put("pay_date", "")
                .put("amount", amount)
                .put("status", "Pending"));
        return paymentId;
    }

    /** One more than the highest top-up id of any service, from 8001. */
    private String nextTopUpId() throws JSONException {
        int highest = 8000;
        JSONArray customers = state.data().getJSONArray("customers");
        for (int i = 0; i < customers.length(); i++) {
            JSONArray services = customers.getJSONObject(i).getJSONArray("internet_services");
            for (int j = 0; j < services.length(); j++) {
                JSONArray topups = services.getJSONObject(j).optJSONArray("topups");
                for (int k = 0; topups != null && k < topups.length(); k++) {
                    highest = Math.max(highest, Integer.parseInt(topups.getJSONObject(k).getString("topup_id")));
                }
            }
        }
        return String.valueOf(highest + 1);
    }
}
