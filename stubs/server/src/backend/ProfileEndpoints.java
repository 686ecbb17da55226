/*
 * Stand-in for the app's backend: the profile documents. A customer's "file_types" are the document
 * types it may upload; its "documents" are the uploaded ones, each on one internet service
 * (billing_info_id), with the name of its file, served at /images/<filename> (an uploaded file, or a
 * placeholder image of the data file for the documents the data starts with). "verified_by" is the
 * staff member who checked it, or "none".
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

final class ProfileEndpoints {

    private final Endpoints endpoints;
    private final BackendState state;

    ProfileEndpoints(Endpoints endpoints, BackendState state) {
        this.endpoints = endpoints;
        this.state = state;
        endpoints.put("androidapp/getFileType", this::fileTypes);
        endpoints.put("androidapp/getDocumentURL", this::documents);
        endpoints.put("androidapp/documentUpload", this::upload);
        endpoints.put("androidapp/deleteDocument", this::delete);
    }

    // androidapp/getFileType {customer_id}: the document types the customer may upload, by key.
    private JSONObject fileTypes(Endpoints.Call call) throws JSONException {
        JSONObject types = state.customer(call.customerId).getJSONObject("file_types");
        if (types.length() == 0) {
            return Endpoints.fail("No document types");
        }
        return Endpoints.ok().put("msg", types);
    }

    // androidapp/getDocumentURL {customer_id}: the uploaded documents, each with the URL of its file.
    private JSONObject documents(Endpoints.Call call) throws JSONException {
        JSONArray documents = state.customer(call.customerId).getJSONArray("documents");
        JSONArray msg = new JSONArray();
        for (int i = 0; i < documents.length(); i++) {
            JSONObject document = documents.getJSONObject(i);
            msg.put(new JSONObject()
                    .put("fileurl", endpoints.image(document.getString("filename")))
                    .put("ident_type", document.getString("ident_type"))
                    .put("filename", document.getString("filename"))
                    .put("verified_by", document.getString("verified_by"))
                    .put("billing_info_id", document.getString("billing_info_id")));
        }
        return Endpoints.ok().put("msg", msg);
    }

    // androidapp/documentUpload {customer_id, filetype, billing_info_id; file part image} (multipart): keeps
    // the picture as a new unverified document of that type on that service.
    private JSONObject upload(Endpoints.Call call) throws JSONException {
        JSONObject customer = state.customer(call.customerId);
        byte[] image = call.files.get("image");
        String extension = extension(image);
        if (extension == null) {
            return Endpoints.fail("Please attach a JPEG or PNG picture of the document.");
        }
        if (!isFileType(customer, call.param("filetype"))) {
            return Endpoints.fail("Please choose the document type.");
        }
        String serviceId = call.param("billing_info_id");
        if (!hasService(customer, serviceId)) {
            return Endpoints.fail("Please choose one of your services.");
        }
        JSONArray documents = customer.getJSONArray("documents");
        String filename;
        int n = documents.length() + 1;
        do {
            filename = call.customerId + "-" + serviceId + "-" + n++ + "." + extension;
        } while (document(documents, filename) >= 0 || state.upload(filename) != null);
        state.keepUpload(filename, image);
        documents.put(new JSONObject()
                .put("filename", filename)
                .put("ident_type", call.param("filetype"))
                .put("billing_info_id", serviceId)
                .put("verified_by", "none"));
        return Endpoints.ok().put("msg", call.param("filetype") + " uploaded. It will be verified soon.");
    }

    // androidapp/deleteDocument {customer_id, billing_info_id, ident_type, filename}: removes an unverified
    // document and its file.
    private JSONObject delete(Endpoints.Call call) throws JSONException {
        JSONArray documents = state.customer(call.customerId).getJSONArray("documents");
        int index = document(documents, call.param("filename"));
        if (index < 0 || !documents.getJSONObject(index).getString("billing_info_id").equals(call.param("billing_info_id"))
                || !documents.getJSONObject(index).getString("ident_type").equals(call.param("ident_type"))) {
            return Endpoints.fail("Document not found");
        }
        if (!documents.getJSONObject(index).getString("verified_by").equals("none")) {
            return Endpoints.fail("A verified document cannot be deleted");
        }
        documents.remove(index);
        state.keepUpload(call.param("filename"), null);
        return Endpoints.ok().put("msg", "Document deleted");
    }

    private static int document(JSONArray documents, String filename) throws JSONException {
        for (int i = 0; i < documents.length(); i++) {
            if (documents.getJSONObject(i).getString("filename").equals(filename)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isFileType(JSONObject customer, String type) throws JSONException {
        JSONObject types = customer.getJSONObject("file_types");
        for (Iterator<String> keys = types.keys(); keys.hasNext(); ) {
            if (types.getString(keys.next()).equals(type)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasService(JSONObject customer, String id) throws JSONException {
        JSONArray services = customer.getJSONArray("internet_services");
        for (int i = 0; i < services.length(); i++) {
            if (services.getJSONObject(i).getString("id").equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** "jpeg" or "png" from the picture's first bytes; null when it is neither. */
    private static String extension(byte[] image) {
        if (image != null && image.length > 3 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8) {
            return "jpeg";
        }
        if (image != null && image.length > 8 && (image[0] & 0xff) == 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G') {
            return "png";
        }
        return null;
    }
}
