/*
 * Shows one card per pending TV order, with its package, set-top box price, total, VAT and grand
 * total, and lets the user cancel or change that order through server calls. Cancel sends one
 * request built from the row's billing info id and task id. Change runs a chain of steps. It
 * fetches the package and service option maps and fills two spinners in a picker dialog. It then
 * posts the chosen ids for an inquiry, shows the returned price summary in a second dialog, and on
 * confirm posts the change with the row's task id. The selected ids and the four option lists are
 * adapter fields shared by every row, so whichever picker dialog ran last decides what they hold.
 */
package adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.app.vianet.R;

import info.Info_IptvOrder;

import interfaces.ServerCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import alsalor.SharedDataHandler;

import thirdparty.CustomTextView;

import url.UrlBag;
import url.UrlCalls;

public class Adapter_IptvOrder extends RecyclerView.Adapter<Adapter_IptvOrder.CustomView> {
    /**
     * The latest choices made in the change dialog's spinners. The package and service ids go into
     * the inquiry request and the package id into the change request. They live on the adapter
     * rather than on a row, so opening the flow from another row replaces them.
     */
    String strselectedpackageoption;
    String strselectedpackageid;
    String strselectedserviceoption;
    String strselectedserviceid;
    Context context;
    /**
     * Row data, read by index in onBindViewHolder and getItemCount; the adapter keeps the caller's
     * list object, not a copy.
     */
    ArrayList<Info_IptvOrder> listiptvorder;
    /**
     * Supplies the customer id sent with every request, and is handed to UrlCalls together with
     * the context.
     */
    SharedDataHandler vianetdata;
    /**
     * Parallel lists rebuilt on each successful option fetch: packageid.get(i) is the key whose
     * value is packageoption.get(i), and likewise for serviceid and serviceoption, so a spinner
     * position maps straight to an id.
     */
    List<String> packageid;
    List<String> packageoption;
    List<String> serviceid;
    List<String> serviceoption;

    /**
     * Stores the list reference as given, so changes the caller makes to it appear once the caller
     * notifies the adapter.
     */
    public Adapter_IptvOrder(Context context, int resource, ArrayList<Info_IptvOrder> listiptvorder) {
        this.context = context;
        this.listiptvorder = listiptvorder;
        vianetdata = new SharedDataHandler(context);
    }

    @Override
    public CustomView onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_iptvorderlist, parent, false);
        CustomView viewHolder = new CustomView(view);
        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(CustomView holder, int position) {
        // The item is captured as final so both click listeners below act on this row's order even
        // after the holder is rebound.
        final Info_IptvOrder infoiptvorder = listiptvorder.get(holder.getAdapterPosition());
        holder.txtiptvpackagename.setText(infoiptvorder.strpackage);
        // Prices are the server's strings shown with an "Rs " prefix; no number parsing or
        // formatting happens here.
        holder.txtiptvpackagenameprice.setText("Rs " + infoiptvorder.strpackagerate);
        holder.txtsetupboxprice.setText("Rs " + infoiptvorder.strstboxprice);
        holder.txtiptvtotalprice.setText("Rs " + infoiptvorder.strtotal);
        holder.txtiptvvat.setText("Rs " + infoiptvorder.strvat);
        holder.txtiptvgrandtotal.setText("Rs " + infoiptvorder.strgrandtotal);
        // Cancel does not change the list locally; on success a toast asks the user to swipe down
        // to refresh so the list reloads.
        holder.txtiptvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
                params.put("billing_info_id", infoiptvorder.strbillinginfoid);
                params.put("task_id", infoiptvorder.strtaskid);
                UrlCalls.Instance(context, vianetdata)
                        .getResponse(UrlBag.IPTVORDERCANCEL, params, new ServerCallback() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onSuccess(JSONObject result) {
                                try {
                                    // A status of "1" means success, and in both branches the
                                    // server's response text is shown as is.
                                    if (result.getString("status").equals("1")) {
                                        Toast.makeText(context, result.getString("response"), Toast.LENGTH_SHORT).show();
                                        Toast.makeText(context, "Please swipe down to refresh.", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, result.getString("response"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    // A missing status or response key in the reply lands here.
                                    Toast.makeText(context, "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                                } catch (NullPointerException e) {
                                    // A null result makes getString throw a NullPointerException,
                                    // which is reported as a connection problem.
                                    Toast.makeText(context, "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                                } catch (IndexOutOfBoundsException i) {

                                }
                            }

                            @Override
                            public void onFailure(VolleyError error) {

                            }
                        });
            }

        });

        // Change first fetches the available packages and service options; when the status is not
        // "1", nothing is shown.
        holder.txtiptvchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
                UrlCalls.Instance(context, vianetdata)
                        .getResponse(UrlBag.IPTVORDERLIST, params, new ServerCallback() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onSuccess(JSONObject result) {
                                try {
                                    if (result.getString("status").equals("1")) {
                                        // The lists are recreated on each fetch, so options from
                                        // an earlier dialog are not appended a second time.
                                        packageid = new ArrayList<>();
                                        packageoption = new ArrayList<>();
                                        serviceid = new ArrayList<>();
                                        serviceoption = new ArrayList<>();

                                        // Expects response.packages and response.serviceoption to
                                        // be objects mapping id to label. For example,
                                        // {"12":"Basic"} yields packageid ["12"] and packageoption
                                        // ["Basic"].
                                        JSONObject jobj = result.getJSONObject("response");
                                        JSONObject jobjpackages = jobj.getJSONObject("packages");
                                        JSONObject jobjservices = jobj.getJSONObject("serviceoption");
                                        // Each label is read with the same key that is added to
                                        // the id list, which keeps ids and labels aligned by index
                                        // whatever order the keys come in.
                                        Iterator<String> packagekeys = jobjpackages.keys();
                                        while (packagekeys.hasNext()){
                                            String currentkey = packagekeys.next();
                                            packageid.add(currentkey);
                                            packageoption.add(jobjpackages.getString(currentkey));
                                        }
                                        Iterator<String> servicekeys = jobjservices.keys();
                                        while (servicekeys.hasNext()){
                                            String currentkey = servicekeys.next();
                                            serviceid.add(currentkey);
                                            serviceoption.add(jobjservices.getString(currentkey));
                                        }
                                        Log.d("Randikochora", "onSuccess: " + result);
                                        // A dialog needs a context that owns a window, so the
                                        // builder takes it from the clicked view's root view
                                        // rather than from the adapter's context.
                                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());

                                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                                        // The parent is null because the dialog supplies its own
                                        // container once setView is called.
                                        final View dialogView = inflater.inflate(R.layout.dialog_iptvorder, null);
                                        dialogBuilder.setView(dialogView);
                                        final Spinner spnriptvpackage = dialogView.findViewById(R.id.spnriptvpackage);
                                        ArrayAdapter spinnerAdapter = new ArrayAdapter<String>(spnriptvpackage.getContext(),
                                                R.layout.spnrlisttextview, packageoption);
                                        spnriptvpackage.setAdapter(spinnerAdapter);
                                        // Each selection stores the label shown at that position
                                        // and the id at the same index of packageid, which has the
                                        // same length as the adapter's list.
                                        spnriptvpackage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                strselectedpackageoption = parent.getItemAtPosition(position).toString();
                                                strselectedpackageid = packageid.get(position);
                                                Log.d("Motherfucker", "onItemSelected: " + strselectedpackageoption);
                                                Log.d("Motherfucker", "onItemSelected: " + strselectedpackageid);
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });

                                        // Same pattern for the service options. The context comes
                                        // from the package spinner, which belongs to the same
                                        // dialog view.
                                        final Spinner spnrserviceid = dialogView.findViewById(R.id.spnriptvservicebond);
                                        ArrayAdapter SPNRservice = new ArrayAdapter<String>(spnriptvpackage.getContext(),
                                                R.layout.spnrlisttextview, serviceoption);
                                        spnrserviceid.setAdapter(SPNRservice);
                                        spnrserviceid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                strselectedserviceoption = parent.getItemAtPosition(position).toString();
                                                strselectedserviceid = serviceid.get(position);
                                                Log.d("Motherfucker", "onItemSelected: " + strselectedpackageoption);
                                                Log.d("Motherfucker", "onItemSelected: " + strselectedpackageid);
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                        // The dialog is created and shown before the Order
                                        // button's listener is attached; that listener captures
                                        // pickerdialog so the inquiry reply can close it.
                                        final AlertDialog pickerdialog = dialogBuilder.create();
                                        pickerdialog.show();

                                        AppCompatButton btnorder = dialogView.findViewById(R.id.btnorder);

                                        // Order asks IPTVORDERINQUIRY for a price summary of the
                                        // chosen package and service option; nothing changes on
                                        // the account in this step.
                                        btnorder.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(final View v) {
                                                Map<String, String> params = new HashMap<String, String>();
                                                params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
                                                params.put("package", strselectedpackageid);
                                                params.put("serviceoption", strselectedserviceid);
                                                UrlCalls.Instance(context, vianetdata)
                                                        .getResponse(UrlBag.IPTVORDERINQUIRY, params, new ServerCallback() {
                                                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                                            @Override
                                                            public void onSuccess(JSONObject result) {
                                                                try {
                                                                    // On success the picker closes and a summary dialog
                                                                    // with the returned prices takes its place.
                                                                    if (result.getString("status").equals("1")) {
                                                                        pickerdialog.dismiss();
                                                                        Log.d("Motherfucker", "onSuccess: " + result);
                                                                        // The root context comes from the Order button's
                                                                        // view, and the summary uses a fixed Holo light
                                                                        // minimum-width dialog theme.
                                                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(v.getRootView().getContext(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                                                                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                                                                        final View dialogView = inflater.inflate(R.layout.dialog_bootboxiptv, null);
                                                                        alertDialog.setView(dialogView);
                                                                        final AlertDialog summarydialog = alertDialog.create();
                                                                        // The summary dialog is shown before its fields are
                                                                        // filled. If any key below is missing, getString
                                                                        // throws, the error toast appears, and summarydialog stays open
                                                                        // with its default text.
                                                                        summarydialog.show();
                                                                        CustomTextView txtiptvpackagename = dialogView.findViewById(R.id.txtiptvpackagename);
                                                                        CustomTextView txtiptvpackagenameprice = dialogView.findViewById(R.id.txtiptvpackagenameprice);
                                                                        CustomTextView txtsetupboxprice = dialogView.findViewById(R.id.txtsetupboxprice);
                                                                        CustomTextView txtiptvtotalprice = dialogView.findViewById(R.id.txtiptvtotalprice);
                                                                        CustomTextView txtiptvvat = dialogView.findViewById(R.id.txtiptvvat);
                                                                        CustomTextView txtiptvgrandtotal = dialogView.findViewById(R.id.txtiptvgrandtotal);
                                                                        AppCompatButton btnconfirm = dialogView.findViewById(R.id.btnconfirm);
                                                                        // Expects response to hold packagename,
                                                                        // package_rate, stbboxprice, total, vat and
                                                                        // grandtotal, each shown with the same "Rs " prefix
                                                                        // as the row card.
                                                                        JSONObject jobj = result.getJSONObject("response");

                                                                        txtiptvpackagename.setText(jobj.getString("packagename"));
                                                                        txtiptvpackagenameprice.setText("Rs " + jobj.getString("package_rate"));
                                                                        txtsetupboxprice.setText("Rs " + jobj.getString("stbboxprice"));
                                                                        txtiptvtotalprice.setText("Rs " + jobj.getString("total"));
                                                                        txtiptvvat.setText("Rs " + jobj.getString("vat"));
                                                                        txtiptvgrandtotal.setText("Rs " + jobj.getString("grandtotal"));

                                                                        // Confirm posts to IPTVORDERCHANGE only the customer
                                                                        // id, the package id chosen in the picker and the
                                                                        // task id of the row that opened this flow.
                                                                        btnconfirm.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                Map<String, String> params = new HashMap<String, String>();
                                                                                params.put("customer_id", vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
                                                                                params.put("package_id", strselectedpackageid);
                                                                                params.put("task_id", infoiptvorder.strtaskid);
                                                                                Log.d("PAM", "onClick: " + vianetdata.GetData(SharedDataHandler.CUSTOMER_ID));
                                                                                Log.d("PAM", "onClick: " + strselectedpackageid);
                                                                                Log.d("PAM", "onClick: " + infoiptvorder.strtaskid);
                                                                                UrlCalls.Instance(context, vianetdata)
                                                                                        .getResponse(UrlBag.IPTVORDERCHANGE, params, new ServerCallback() {
                                                                                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                                                                            @Override
                                                                                            public void onSuccess(JSONObject result) {
                                                                                                try {
                                                                                                    // Both branches close the summary dialog. A
                                                                                                    // JSONException shows the error and leaves it open.
                                                                                                    if (result.getString("status").equals("1")) {
                                                                                                        Toast.makeText(context, result.getString("response"), Toast.LENGTH_SHORT).show();
                                                                                                        Toast.makeText(context, "Please swipe down to refresh.", Toast.LENGTH_SHORT).show();
                                                                                                        summarydialog.dismiss();
                                                                                                    } else {
                                                                                                        Toast.makeText(context, result.getString("response"), Toast.LENGTH_SHORT).show();
                                                                                                        summarydialog.dismiss();
                                                                                                    }
                                                                                                } catch (JSONException e) {
                                                                                                    Log.d("GetImage", "onSuccess: " + e.getMessage());
                                                                                                    Toast.makeText(context, "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                                                                                                } catch (NullPointerException | IndexOutOfBoundsException e) {

                                                                                                }
                                                                                            }

                                                                                            @Override
                                                                                            public void onFailure(VolleyError error) {

                                                                                            }
                                                                                        });
                                                                            }
                                                                        });
                                                                    } else {
                                                                        // When the inquiry fails, the server message is
                                                                        // shown and the picker closes without a summary.
                                                                        Toast.makeText(context, result.getString("response"), Toast.LENGTH_SHORT).show();
                                                                        pickerdialog.dismiss();
                                                                    }
                                                                } catch (JSONException e) {
                                                                    Log.d("GetImage", "onSuccess: " + e.getMessage());
                                                                    Toast.makeText(context, "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                                                                } catch (NullPointerException e) {
                                                                    // As in the cancel flow, a null result is reported
                                                                    // as a connection problem.
                                                                    Toast.makeText(context, "Couldn't connect to server right now.", Toast.LENGTH_SHORT).show();
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(VolleyError error) {

                                                            }
                                                        });
                                            }
                                        });

                                    }
                                } catch (JSONException | NullPointerException e) {
                                    // Any parse error while building the options, including a
                                    // missing packages or serviceoption key, shows one generic
                                    // message, and no picker dialog opens because the exception
                                    // comes before the builder.
                                    Toast.makeText(context, "Error occurred while processing the data.", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(VolleyError error) {

                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per entry in the list given to the constructor.
        return listiptvorder.size();
    }

    /**
     * Holds the row's text views, looked up once when the holder is created; the cancel and change
     * text views serve as buttons.
     */
    public class CustomView extends RecyclerView.ViewHolder {
        CustomTextView
                txtiptvpackagename,
                txtiptvpackagenameprice,
                txtsetupboxprice,
                txtiptvtotalprice,
                txtiptvvat,
                txtiptvgrandtotal,
                txtiptvcancel,
                txtiptvchange;

        /**
         * Every id is looked up in the inflated adapter_iptvorderlist view.
         */
        public CustomView(View view) {
            super(view);
            txtiptvpackagename = view.findViewById(R.id.txtiptvpackagename);
            txtiptvpackagenameprice = view.findViewById(R.id.txtiptvpackagenameprice);
            txtsetupboxprice = view.findViewById(R.id.txtsetupboxprice);
            txtiptvtotalprice = view.findViewById(R.id.txtiptvtotalprice);
            txtiptvvat = view.findViewById(R.id.txtiptvvat);
            txtiptvgrandtotal = view.findViewById(R.id.txtiptvgrandtotal);
            txtiptvcancel = view.findViewById(R.id.txtiptvcancel);
            txtiptvchange = view.findViewById(R.id.txtiptvchange);
        }
    }
}
