/*
 * Stand-in for the app's backend: the billing endpoints. Bills are the customer's "bills" in the
 * data file; each names its service by service_id and service_name.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BillingEndpoints {

    private final BackendState state;

    BillingEndpoints(Endpoints endpoints, BackendState state) {
        this.state = state;
        endpoints.put("androidapp/billing", this::billing);
        endpoints.put("androidapp/iptvbilling", this::iptvBilling);
    }

    // androidapp/billing {customer_id, service_id}: the bills of that internet service, Paid and Pending, by payment id.
    private JSONObject billing(Endpoints.Call call) throws JSONException {
        String serviceId = call.param("service_id");
        JSONArray bills = state.customer(call.customerId).getJSONArray("bills");
        JSONObject table = new JSONObject();
        for (int i = 0; i < bills.length(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            if (bill.getString("service_id").equals(serviceId)) {
                table.put(bill.getString("payment_id"), record(bill));
            }
        }
        table.put("search", "").put("page", "1").put("filter", "");
        return Endpoints.ok().put("data", new JSONObject().put("table", table));
    }

    // androidapp/iptvbilling {customer_id}: the bills of every IPTV service of the customer, with its name.
    private JSONObject iptvBilling(Endpoints.Call call) throws JSONException {
        JSONObject customer = state.customer(call.customerId);
        JSONArray services = customer.getJSONArray("iptv_services");
        if (services.length() == 0) {
            return Endpoints.fail("No IPTV service");
        }
        JSONArray bills = customer.getJSONArray("bills");
        JSONArray response = new JSONArray();
        for (int i = 0; i < bills.length(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            for (int j = 0; j < services.length(); j++) {
                if (services.getJSONObject(j).getString("service_id").equals(bill.getString("service_id"))) {
                    response.put(record(bill).put("service_name", bill.getString("service_name")));
                }
            }
        }
        return Endpoints.ok().put("response", response);
    }

    private static JSONObject record(JSONObject bill) throws JSONException {
        return new JSONObject()
                .put("payment_id", bill.getString("payment_id"))
                .put("bill_date", bill.getString("bill_date"))
                .put("pay_date", bill.getString("pay_date"))
                .put("service_details", bill.getString("service_details"))
                .put("status", bill.getString("status"));
    }
}
