/*
 * Stand-in for the app's backend: the IPTV endpoints. Devices are the customer's "iptv_services" in
 * the data file, grouped by the part of service_name before "-"; orders are the customer's
 * "iptv_orders", each naming a package and a service option of the data file's "iptv_packages" and
 * "iptv_service_options", from which its prices are computed.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class IptvEndpoints {

    /** VAT on the total of package and set-top box, in percent. */
    private static final int VAT_PERCENT = 13;

    private final BackendState state;

    IptvEndpoints(Endpoints endpoints, BackendState state) {
        this.state = state;
        endpoints.put("androidapp/iptvservices", this::iptvServices);
        endpoints.put("androidapp/iptvbilldate", this::billDate);
        endpoints.put("androidapp/getIptvNewOrderList", this::orderList);
        endpoints.put("androidapp/getIPTVOrders", this::orders);
        endpoints.put("androidapp/iptvInquiryOrder", this::inquiry);
        endpoints.put("androidapp/createIptvTaskTickets", this::createOrder);
        endpoints.put("androidapp/cancelIptvOrder", this::cancelOrder);
        endpoints.put("androidapp/changeIptvOrder", this::changeOrder);
    }

    // androidapp/iptvservices {customer_id}: the devices keyed by the service_name part before "-".
    private JSONObject iptvServices(Endpoints.Call call) throws JSONException {
        JSONArray services = state.customer(call.customerId).getJSONArray("iptv_services");
        if (services.length() == 0) {
            return Endpoints.fail("No IPTV service");
        }
        JSONObject response = new JSONObject();
        for (int i = 0; i < services.length(); i++) {
            JSONObject service = services.getJSONObject(i);
            String key = service.getString("service_name").split("-")[0];
            if (!response.has(key)) {
                response.put(key, new JSONObject().put("iptv", new JSONArray()));
            }
            response.getJSONObject(key).getJSONArray("iptv").put(new JSONObject()
                    .put("mac_address", service.getString("mac_address"))
                    .put("service_type", service.getString("type"))
                    .put("expiry_date", service.getString("expiry"))
                    .put("billing_info_id", service.getString("billing_info_id"))
                    .put("package", service.getString("package")));
        }
        return Endpoints.ok().put("response", response);
    }

    // androidapp/iptvbilldate {customer_id, billing_info_id}: the bill date of that device's period.
    private JSONObject billDate(Endpoints.Call call) throws JSONException {
        JSONObject service = device(state.customer(call.customerId), call.param("billing_info_id"));
        if (service == null) {
            return Endpoints.fail("Unknown billing info");
        }
        return Endpoints.ok().put("response", new JSONObject().put("bill_date", service.getString("bill_date")));
    }

    // androidapp/getIptvNewOrderList {customer_id}: the service options and packages, id to label.
    private JSONObject orderList(Endpoints.Call call) throws JSONException {
        JSONObject options = new JSONObject();
        JSONArray list = state.data().getJSONArray("iptv_service_options");
        for (int i = 0; i < list.length(); i++) {
            options.put(list.getJSONObject(i).getString("id"), list.getJSONObject(i).getString("name"));
        }
        JSONObject packages = new JSONObject();
        list = state.data().getJSONArray("iptv_packages");
        for (int i = 0; i < list.length(); i++) {
            packages.put(list.getJSONObject(i).getString("id"), list.getJSONObject(i).getString("name"));
        }
        return Endpoints.ok().put("response", new JSONObject().put("serviceoption", options).put("packages", packages));
    }

    // androidapp/getIPTVOrders {customer_id}: the customer's open orders with their prices.
    private JSONObject orders(Endpoints.Call call) throws JSONException {
        JSONObject customer = state.customer(call.customerId);
        JSONArray orders = orders(customer);
        JSONArray response = new JSONArray();
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            JSONObject pkg = find("iptv_packages", order.getString("package_id"));
            JSONObject option = find("iptv_service_options", order.getString("serviceoption"));
            JSONObject service = device(customer, order.getString("billing_info_id"));
            response.put(prices(pkg, option)
                    .put("task_id", order.getString("task_id"))
                    .put("billing_info_id", order.getString("billing_info_id"))
                    .put("service_details", pkg.getString("name") + ", " + option.getString("name"))
                    .put("name", customer.getString("name"))
                    .put("reseller", "")
                    .put("promotion_id", "")
                    .put("package", pkg.getString("name"))
                    .put("service_id", service == null ? "" : service.getString("service_id"))
                    .put("description", option.getString("name"))
                    .put("discount", "0"));
        }
        return Endpoints.ok().put("response", response);
    }

    // androidapp/iptvInquiryOrder {customer_id, package, serviceoption}: the price summary of that choice.
    private JSONObject inquiry(Endpoints.Call call) throws JSONException {
        JSONObject pkg = find("iptv_packages", call.param("package"));
        JSONObject option = find("iptv_service_options", call.param("serviceoption"));
        if (pkg == null || option == null) {
            return refuse("Please choose a package and a service option.");
        }
        return Endpoints.ok().put("response", prices(pkg, option).put("packagename", pkg.getString("name")));
    }

    // androidapp/createIptvTaskTickets {customer_id, package, serviceoption}: adds an order.
    private JSONObject createOrder(Endpoints.Call call) throws JSONException {
        JSONObject customer = state.customer(call.customerId);
        String packageId = call.param("package");
        String optionId = call.param("serviceoption");
        if (find("iptv_packages", packageId) == null || find("iptv_service_options", optionId) == null) {
            return refuse("Please choose a package and a service option.");
        }
        JSONArray services = customer.getJSONArray("iptv_services");
        orders(customer).put(new JSONObject()
                .put("task_id", nextTaskId())
                .put("billing_info_id", services.length() == 0 ? "" : services.getJSONObject(0).getString("billing_info_id"))
                .put("package_id", packageId)
                .put("serviceoption", optionId));
        return Endpoints.ok().put("response", "Your order has been placed.");
    }

    // androidapp/cancelIptvOrder {customer_id, billing_info_id, task_id}: removes that order.
    private JSONObject cancelOrder(Endpoints.Call call) throws JSONException {
        JSONArray orders = orders(state.customer(call.customerId));
        int index = order(orders, call.param("task_id"));
        if (index < 0 || !orders.getJSONObject(index).getString("billing_info_id").equals(call.param("billing_info_id"))) {
            return refuse("No such order.");
        }
        orders.remove(index);
        return Endpoints.ok().put("response", "Your order has been cancelled.");
    }

    // androidapp/changeIptvOrder {customer_id, package_id, task_id}: gives that order another package.
    private JSONObject changeOrder(Endpoints.Call call) throws JSONException {
        JSONArray orders = orders(state.customer(call.customerId));
        int index = order(orders, call.param("task_id"));
        if (index < 0) {
            return refuse("No such order.");
        }
        if (find("iptv_packages", call.param("package_id")) == null) {
            return refuse("Please choose a package.");
        }
        orders.getJSONObject(index).put("package_id", call.param("package_id"));
        return Endpoints.ok().put("response", "Your order has been changed.");
    }

    /** Package rate, set-top box price, their total, VAT on it and the grand total, as whole rupees. */
    private static JSONObject prices(JSONObject pkg, JSONObject option) throws JSONException {
        int rate = Integer.parseInt(pkg.getString("rate"));
        int box = Integer.parseInt(option.getString("stb_price"));
        int total = rate + box;
        int vat = Math.round(total * VAT_PERCENT / 100f);
        return new JSONObject()
                .put("package_rate", String.valueOf(rate))
                .put("stbboxprice", String.valueOf(box))
                .put("total", String.valueOf(total))
                .put("vat", String.valueOf(vat))
                .put("grandtotal", String.valueOf(total + vat));
    }

    /** The order answer the app shows when it refuses: the message goes in "response". */
    private static JSONObject refuse(String msg) throws JSONException {
        return Endpoints.fail(msg).put("response", msg);
    }

    /** The entry of that data list (iptv_packages, iptv_service_options) with that id, or null. */
    private JSONObject find(String list, String id) throws JSONException {
        JSONArray entries = state.data().getJSONArray(list);
        for (int i = 0; id != null && i < entries.length(); i++) {
            if (entries.getJSONObject(i).getString("id").equals(id)) {
                return entries.getJSONObject(i);
            }
        }
        return null;
    }

    /** The customer's IPTV service with that billing_info_id, or null. */
    private static JSONObject device(JSONObject customer, String billingInfoId) throws JSONException {
        JSONArray services = customer.getJSONArray("iptv_services");
        for (int i = 0; billingInfoId != null && i < services.length(); i++) {
            if (services.getJSONObject(i).getString("billing_info_id").equals(billingInfoId)) {
                return services.getJSONObject(i);
            }
        }
        return null;
    }

    /** The customer's IPTV orders; a customer without any gets an empty list. */
    private static JSONArray orders(JSONObject customer) throws JSONException {
        if (!customer.has("iptv_orders")) {
            customer.put("iptv_orders", new JSONArray());
        }
        return customer.getJSONArray("iptv_orders");
    }

    private static int order(JSONArray orders, String taskId) throws JSONException {
        for (int i = 0; taskId != null && i < orders.length(); i++) {
            if (orders.getJSONObject(i).getString("task_id").equals(taskId)) {
                return i;
            }
        }
        return -1;
    }

    /** One more than the highest order task id of any customer. */
    private String nextTaskId() throws JSONException {
        int highest = 0;
        JSONArray customers = state.data().getJSONArray("customers");
        for (int i = 0; i < customers.length(); i++) {
            JSONArray orders = orders(customers.getJSONObject(i));
            for (int j = 0; j < orders.length(); j++) {
                highest = Math.max(highest, Integer.parseInt(orders.getJSONObject(j).getString("task_id")));
            }
        }
        return String.valueOf(highest + 1);
    }
}
