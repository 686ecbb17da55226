/*
 * Stand-in for the app's backend: the support-ticket endpoints. Tickets are the customer's "tickets"
 * in the data file, each on one service (service_id) with its messages; the ticket types are the
 * data file's "ticket_types". A ticket's messages are answered in the order written; a reply is the
 * customer's ("You").
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class SupportEndpoints {

    private static final DateTimeFormatter MESSAGE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final BackendState state;

    SupportEndpoints(Endpoints endpoints, BackendState state) {
        this.state = state;
        endpoints.put("androidapp/tickets", call -> tickets(call, "internet_services", "id"));
        endpoints.put("androidapp/iptvViewtickets", call -> tickets(call, "iptv_services", "service_id"));
        endpoints.put("androidapp/tickettype", call -> ticketTypes("internet"));
        endpoints.put("androidapp/iptvTicketType", call -> ticketTypes("iptv"));
        endpoints.put("androidapp/addticket", call -> addTicket(call, "internet_services", "id"));
        endpoints.put("androidapp/iptvAddticket", call -> addTicket(call, "iptv_services", "service_id"));
        endpoints.put("androidapp/getticketdetails", this::ticketDetails);
        endpoints.put("androidapp/updatetickets", this::updateTicket);
    }

    // androidapp/tickets and iptvViewtickets {customer_id, service_id}: the service's tickets, Active ones
    // first, newest first, each with its messages; an IPTV service is also found by its billing_info_id.
    private JSONObject tickets(Endpoints.Call call, String services, String idKey) throws JSONException {
        JSONObject service = service(state.customer(call.customerId), services, idKey, call.param("service_id"));
        List<JSONObject> found = new ArrayList<>();
        if (service != null) {
            JSONArray tickets = state.customer(call.customerId).getJSONArray("tickets");
            for (int i = 0; i < tickets.length(); i++) {
                if (tickets.getJSONObject(i).getString("service_id").equals(service.getString(idKey))) {
                    found.add(tickets.getJSONObject(i));
                }
            }
        }
        if (found.isEmpty()) {
            return Endpoints.fail("No tickets");
        }
        found.sort((a, b) -> {
            boolean activeA = a.optString("ticket_status").equals("Active");
            boolean activeB = b.optString("ticket_status").equals("Active");
            return activeA != activeB ? (activeA ? -1 : 1) : b.optString("date").compareTo(a.optString("date"));
        });
        JSONArray data = new JSONArray();
        for (JSONObject ticket : found) {
            JSONArray detail = new JSONArray();
            JSONArray messages = ticket.getJSONArray("messages");
            for (int i = 0; i < messages.length(); i++) {
                detail.put(new JSONObject().put("msg", messages.getJSONObject(i)));
            }
            data.put(new JSONObject()
                    .put("ticket_id", ticket.getString("ticket_id"))
                    .put("date", ticket.getString("date"))
                    .put("support_type", ticket.getString("support_type"))
                    .put("task_descr", ticket.getString("task_descr"))
                    .put("ticket_status", ticket.getString("ticket_status"))
                    .put("detail", detail));
        }
        return Endpoints.ok().put("data", data);
    }

    // androidapp/tickettype and iptvTicketType {customer_id}: the main types, each with its sub options.
    private JSONObject ticketTypes(String kind) throws JSONException {
        return Endpoints.ok().put("msg", state.data().getJSONObject("ticket_types").getJSONArray(kind));
    }

    // androidapp/addticket and iptvAddticket {customer_id, service_id, support_type, sublevel, description}:
    // opens an Active ticket on the customer's service, its description the first message.
    private JSONObject addTicket(Endpoints.Call call, String services, String idKey) throws JSONException {
        JSONObject customer = state.customer(call.customerId);
        String description = call.param("description");
        String type = call.param("support_type");
        if (service(customer, services, idKey, call.param("service_id")) == null) {
            return Endpoints.fail("Unknown service");
        }
        if (description == null || description.trim().isEmpty() || type == null || type.isEmpty()) {
            return Endpoints.fail("Support type and description are required");
        }
        String sublevel = call.param("sublevel");
        LocalDateTime now = LocalDateTime.now();
        customer.getJSONArray("tickets").put(new JSONObject()
                .put("ticket_id", nextTicketId())
                .put("service_id", call.param("service_id"))
                .put("date", LocalDate.from(now).toString())
                .put("support_type", type)
                .put("sublevel", sublevel == null ? "" : sublevel)
                .put("task_descr", description)
                .put("ticket_status", "Active")
                .put("messages", new JSONArray().put(new JSONObject()
                        .put("support_staff", "You").put("date", now.format(MESSAGE_TIME)).put("updates", description))));
        return Endpoints.ok().put("msg", "Ticket added");
    }

    // androidapp/getticketdetails {customer_id, service_id, ticket_id}: the internet ticket with its status
    // (task_status) and its messages as a flat detail[].
    private JSONObject ticketDetails(Endpoints.Call call) throws JSONException {
        JSONObject ticket = ticket(state.customer(call.customerId), call.param("ticket_id"));
        if (ticket == null || !ticket.getString("service_id").equals(call.param("service_id"))) {
            return Endpoints.fail("No such ticket on this service");
        }
        return Endpoints.ok().put("msg", new JSONObject()
                .put("ticket_id", ticket.getString("ticket_id"))
                .put("support_type", ticket.getString("support_type"))
                .put("task_status", ticket.getString("ticket_status"))
                .put("detail", ticket.getJSONArray("messages")));
    }

    // androidapp/updatetickets {customer_id, ticket_id, description}: adds the customer's reply to an
    // Active ticket's messages.
    private JSONObject updateTicket(Endpoints.Call call) throws JSONException {
        JSONObject ticket = ticket(state.customer(call.customerId), call.param("ticket_id"));
        String description = call.param("description");
        if (ticket == null) {
            return Endpoints.fail("No such ticket");
        }
        if (!ticket.getString("ticket_status").equals("Active")) {
            return Endpoints.fail("The ticket is closed");
        }
        if (description == null || description.trim().isEmpty()) {
            return Endpoints.fail("Description is required");
        }
        ticket.getJSONArray("messages").put(new JSONObject()
                .put("support_staff", "You").put("date", LocalDateTime.now().format(MESSAGE_TIME)).put("updates", description));
        return Endpoints.ok().put("msg", "Ticket updated");
    }

    /** The customer's ticket with that id, or null. */
    private static JSONObject ticket(JSONObject customer, String id) throws JSONException {
        JSONArray tickets = customer.getJSONArray("tickets");
        for (int i = 0; i < tickets.length(); i++) {
            if (tickets.getJSONObject(i).getString("ticket_id").equals(id)) {
                return tickets.getJSONObject(i);
            }
        }
        return null;
    }

    /** The customer's service of that kind whose id (or, for IPTV, billing_info_id) is the one given, or null. */
    private static JSONObject service(JSONObject customer, String services, String idKey, String id) throws JSONException {
        JSONArray list = customer.getJSONArray(services);
        for (int i = 0; id != null && i < list.length(); i++) {
            JSONObject service = list.getJSONObject(i);
            if (id.equals(service.getString(idKey)) || id.equals(service.optString("billing_info_id", null))) {
                return service;
            }
        }
        return null;
    }

    /** One more than the highest ticket id of any customer. */
    private String nextTicketId() throws JSONException {
        int highest = 0;
        JSONArray customers = state.data().getJSONArray("customers");
        for (int i = 0; i < customers.length(); i++) {
            JSONArray tickets = customers.getJSONObject(i).getJSONArray("tickets");
            for (int j = 0; j < tickets.length(); j++) {
                highest = Math.max(highest, Integer.parseInt(tickets.getJSONObject(j).getString("ticket_id")));
            }
        }
        return String.valueOf(highest + 1);
    }
}
