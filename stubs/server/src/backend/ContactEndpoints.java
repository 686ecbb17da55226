/*
 * Stand-in for the app's backend: the contact page. The offices are the data file's "contact": four
 * groups (customer care, head office, service centres, operational centres), each with its items.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ContactEndpoints {

    private final BackendState state;

    ContactEndpoints(Endpoints endpoints, BackendState state) {
        this.state = state;
        endpoints.put("androidapp/contact", this::contact);
    }

    // androidapp/contact {customer_id}: the four office groups in order, each with a title and its
    // items {name, content, map: {latitude, longitude}} (customer care has no map).
    private JSONObject contact(Endpoints.Call call) throws JSONException {
        JSONArray groups = state.data().getJSONArray("contact");
        JSONArray msg = new JSONArray();
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.getJSONObject(i);
            JSONArray items = new JSONArray();
            JSONArray offices = group.getJSONArray("items");
            for (int j = 0; j < offices.length(); j++) {
                JSONObject office = offices.getJSONObject(j);
                JSONObject item = new JSONObject().put("name", office.getString("name"))
                        .put("content", office.getString("content"));
                if (office.has("latitude")) {
                    item.put("map", new JSONObject().put("latitude", office.getString("latitude"))
                            .put("longitude", office.getString("longitude")));
                }
                items.put(item);
            }
            msg.put(new JSONObject().put("title", group.getString("title")).put("items", items));
        }
        return Endpoints.ok().put("msg", msg);
    }
}
