/*
 * Stand-in for the app's backend: the referrals. A customer's "referrals" are the people it referred,
 * each with the day it was made ("date"), the marketing officer following it up, its "current_status"
 * ("Pending" until installed, "Claim" once installed and not yet claimed, "Claimed" after) and the
 * "installed_date". A home user (one with a home plan: limited or unlimited) claims a reward on one
 * of its home services; any other customer gets the data file's "referral_points" added to its
 * reward points.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.DateTimeException;
import java.time.LocalDate;

final class ReferralEndpoints {

    private final BackendState state;

    ReferralEndpoints(Endpoints endpoints, BackendState state) {
        this.state = state;
        endpoints.put("androidapp/referralslist", this::referrals);
        endpoints.put("androidapp/addreferral", this::addReferral);
        endpoints.put("androidapp/claimReferralPoints", this::claim);
        endpoints.put("androidapp/addServiceReferral", this::claimOnService);
    }

    // androidapp/referralslist {customer_id, start_date, end_date (y-m-d, not zero-padded)}: the referrals
    // made within those days, keyed by inquiry id.
    private JSONObject referrals(Endpoints.Call call) throws JSONException {
        LocalDate start = day(call.param("start_date"));
        LocalDate end = day(call.param("end_date"));
        if (start == null || end == null) {
            return Endpoints.fail("Invalid date range");
        }
        JSONArray referrals = state.customer(call.customerId).getJSONArray("referrals");
        JSONObject table = new JSONObject();
        for (int i = 0; i < referrals.length(); i++) {
            JSONObject referral = referrals.getJSONObject(i);
            LocalDate made = LocalDate.parse(referral.getString("date"));
            if (made.isBefore(start) || made.isAfter(end)) {
                continue;
            }
            table.put(referral.getString("inquiry_id"), new JSONObject()
                    .put("inquiry_id", referral.getString("inquiry_id"))
                    .put("date", referral.getString("date"))
                    .put("customer_name", referral.getString("first_name") + " " + referral.getString("last_name"))
                    .put("marketing", referral.getString("marketing"))
                    .put("installed_date", referral.getString("installed_date"))
                    .put("current_status", referral.getString("current_status")));
        }
        table.put("search", "").put("page", "1").put("filter", "");
        return Endpoints.ok().put("data", new JSONObject().put("table", table));
    }

    // androidapp/addreferral {customer_id, first_name, last_name, address, mobile, contact_home, email}:
    // a new Pending referral made today; a mobile number already referred is refused.
    private JSONObject addReferral(Endpoints.Call call) throws JSONException {
        for (String required : new String[] {"first_name", "last_name", "address", "mobile"}) {
            if (call.param(required) == null || call.param(required).trim().isEmpty()) {
                return Endpoints.fail("Please fill in " + required.replace('_', ' '));
            }
        }
        JSONArray referrals = state.customer(call.customerId).getJSONArray("referrals");
        int next = 1;
        for (JSONObject customer : customers()) {
            JSONArray theirs = customer.getJSONArray("referrals");
            for (int i = 0; i < theirs.length(); i++) {
                if (theirs.getJSONObject(i).getString("mobile").equals(call.param("mobile"))) {
                    return Endpoints.fail(call.param("mobile") + " has already been referred");
                }
                next = Math.max(next, Integer.parseInt(theirs.getJSONObject(i).getString("inquiry_id")) + 1);
            }
        }
        referrals.put(new JSONObject()
                .put("inquiry_id", String.valueOf(next))
                .put("date", LocalDate.now().toString())
                .put("first_name", call.param("first_name"))
                .put("last_name", call.param("last_name"))
                .put("address", call.param("address"))
                .put("mobile", call.param("mobile"))
                .put("contact_home", call.param("contact_home") == null ? "" : call.param("contact_home"))
                .put("email", call.param("email") == null ? "" : call.param("email"))
                .put("marketing", "Not yet assigned")
                .put("installed_date", "")
                .put("current_status", "Pending"));
        return Endpoints.ok().put("msg", "Thank you! " + call.param("first_name") + " has been referred.");
    }

    // androidapp/claimReferralPoints {customer_id, inquiry_id}: for a referral in "Claim": a home user
    // gets its home services to choose from (home_user "1"); any other customer gets the points.
    private JSONObject claim(Endpoints.Call call) throws JSONException {
        JSONObject customer = state.customer(call.customerId);
        JSONObject referral = claimable(customer, call.param("inquiry_id"));
        if (referral == null) {
            return Endpoints.fail("This referral cannot be claimed");
        }
        JSONArray homeServices = homeServices(customer);
        if (homeServices.length() > 0) {
            return Endpoints.ok().put("home_user", "1").put("service", homeServices);
        }
        String points = state.data().getString("referral_points");
        referral.put("current_status", "Claimed");
        customer.put("reward_points", String.valueOf(Integer.parseInt(customer.getString("reward_points")) + Integer.parseInt(points)));
        return Endpoints.ok().put("home_user", "0").put("rewardpoints", points)
                .put("msg", points + " reward points added for referring " + referral.getString("first_name") + ".");
    }

    // androidapp/addServiceReferral {customer_id, inquiry_id, service_id}: claims a referral in "Claim" as a
    // reward on one of the customer's home services.
    private JSONObject claimOnService(Endpoints.Call call) throws JSONException {
        JSONObject customer = state.customer(call.customerId);
        JSONObject referral = claimable(customer, call.param("inquiry_id"));
        if (referral == null) {
            return Endpoints.fail("This referral cannot be claimed");
        }
        JSONArray services = homeServices(customer);
        for (int i = 0; i < services.length(); i++) {
            if (services.getJSONObject(i).getString("service_id").equals(call.param("service_id"))) {
                referral.put("current_status", "Claimed").put("claimed_service", call.param("service_id"));
                return Endpoints.ok().put("msg", "Referral reward added to " + services.getJSONObject(i).getString("service_name") + ".");
            }
        }
        return Endpoints.fail("Please choose one of your home services");
    }

    private static JSONObject claimable(JSONObject customer, String inquiryId) throws JSONException {
        JSONArray referrals = customer.getJSONArray("referrals");
        for (int i = 0; i < referrals.length(); i++) {
            JSONObject referral = referrals.getJSONObject(i);
            if (referral.getString("inquiry_id").equals(inquiryId)) {
                return referral.getString("current_status").equals("Claim") ? referral : null;
            }
        }
        return null;
    }

    /** The customer's home plans (limited or unlimited), as {service_id, service_name}. */
    private static JSONArray homeServices(JSONObject customer) throws JSONException {
        JSONArray services = customer.getJSONArray("internet_services");
        JSONArray home = new JSONArray();
        for (int i = 0; i < services.length(); i++) {
            JSONObject service = services.getJSONObject(i);
            if (!service.getString("plan_type").equals("Broadband")) {
                home.put(new JSONObject().put("service_id", service.getString("id"))
                        .put("service_name", service.getString("name") + " - " + service.getString("package")));
            }
        }
        return home;
    }

    private java.util.List<JSONObject> customers() throws JSONException {
        JSONArray customers = state.data().getJSONArray("customers");
        java.util.List<JSONObject> list = new java.util.ArrayList<>();
        for (int i = 0; i < customers.length(); i++) {
            list.add(customers.getJSONObject(i));
        }
        return list;
    }

    /** "2026-3-1" (or zero-padded) as a day; null when it is not one. */
    private static LocalDate day(String text) {
        String[] parts = text == null ? new String[0] : text.trim().split("-");
        if (parts.length != 3) {
            return null;
        }
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException | DateTimeException e) {
            return null;
        }
    }
}
