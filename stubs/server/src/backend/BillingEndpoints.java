/*
 * Stand-in for the app's backend: the billing endpoints. Bills are the customer's "bills" in the
 * data file; each names its service by service_id and service_name. A payment request notes its
 * gateway on the bill; a verification through that gateway with the bill's id and amount marks it
 * Paid. The gateways' merchant settings are the data file's "payment_gateways".
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;

final class BillingEndpoints {

    private final BackendState state;

    BillingEndpoints(Endpoints endpoints, BackendState state) {
        this.state = state;
        endpoints.put("androidapp/billing", this::billing);
        endpoints.put("androidapp/iptvbilling", this::iptvBilling);
        endpoints.put("androidapp/pendingbills", this::pendingBills);
        endpoints.put("androidapp/payment_request", this::paymentRequest);
        endpoints.put("androidapp/paymentVerification", this::paymentVerification);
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

    // androidapp/pendingbills {customer_id, service_id optional}: every unpaid bill of the customer, keyed by payment id.
    // The payment screens send the stored internet service's id and look the bill up by payment id, IPTV bills
    // and top-ups included, so service_id does not narrow the list.
    private JSONObject pendingBills(Endpoints.Call call) throws JSONException {
        JSONArray bills = state.customer(call.customerId).getJSONArray("bills");
        JSONObject table = new JSONObject();
        for (int i = 0; i < bills.length(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            if (!bill.getString("status").equals("Pending")) {
                continue;
            }
            table.put(bill.getString("payment_id"), new JSONObject()
                    .put("payment_id", bill.getString("payment_id"))
                    .put("bill_date", bill.getString("bill_date"))
                    .put("service_details", bill.getString("service_details"))
                    .put("service_name", bill.getString("service_name"))
                    .put("amount", "Rs. " + bill.getString("amount")));
        }
        table.put("search", "").put("page", "1").put("filter", "");
        return Endpoints.ok().put("data", new JSONObject().put("table", table));
    }

    // androidapp/payment_request {customer_id, payment_id, gateway}: the pending bill's price, name and id with the gateway's merchant settings.
    private JSONObject paymentRequest(Endpoints.Call call) throws JSONException {
        JSONObject settings = state.data().getJSONObject("payment_gateways").optJSONObject(String.valueOf(call.param("gateway")));
        if (settings == null) {
            return Endpoints.fail("Unknown payment gateway");
        }
        JSONObject bill = pendingBill(call.customerId, call.param("payment_id"));
        if (bill == null) {
            return Endpoints.fail("This bill is not pending");
        }
        bill.put("gateway", call.param("gateway"));
        return Endpoints.ok().put("data", new JSONObject()
                .put("productprice", bill.getString("amount"))
                .put("productname", bill.getString("service_details"))
                .put("productid", bill.getString("payment_id"))
                .put("gateway", new JSONObject(settings.toString())));
    }

    // androidapp/paymentVerification {customer_id, pid, amt, refId, gateway}: marks the requested pending bill Paid when id and amount match.
    private JSONObject paymentVerification(Endpoints.Call call) throws JSONException {
        JSONObject bill = pendingBill(call.customerId, call.param("pid"));
        if (bill == null || !bill.optString("gateway").equals(call.param("gateway"))) {
            return Endpoints.fail("No payment was requested for this bill");
        }
        String reference = call.param("refId");
        if (reference == null || reference.isEmpty()) {
            return Endpoints.fail("Payment reference missing");
        }
        if (!sameAmount(bill.getString("amount"), call.param("amt"))) {
            return Endpoints.fail("Paid amount does not match the bill");
        }
        bill.put("status", "Paid").put("pay_date", LocalDate.now().toString()).put("reference", reference);
        return Endpoints.ok().put("msg", "Payment verified");
    }

    /** The customer's pending bill with that payment id, or null. */
    private JSONObject pendingBill(String customerId, String paymentId) throws JSONException {
        JSONArray bills = state.customer(customerId).getJSONArray("bills");
        for (int i = 0; i < bills.length(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            if (bill.getString("payment_id").equals(paymentId) && bill.getString("status").equals("Pending")) {
                return bill;
            }
        }
        return null;
    }

    private static boolean sameAmount(String billed, String paid) {
        try {
            return paid != null && new BigDecimal(billed).compareTo(new BigDecimal(paid.trim())) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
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
