/*
 * Holds the views of one internet row and acts on taps. The constructor puts the click listener on
 * the whole row, and onClick decides by the package-name text the adapter bound. "Add Order" opens
 * the order selection screen; any other text saves the row's service name and opens the internet
 * screen.
 */
package adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.vianet.Activity_Internet;
import com.app.vianet.Activity_OrderSelect;
import com.app.vianet.R;

import alsalor.SharedDataHandler;

// This class will handle each item of recycler view
public class Adapter_Internetlist extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView txtinternetpackagename;
    public TextView txtservicename;
    public ImageView imgimage;
    SharedDataHandler vianetdata;
// Get id of each component of recycler view from cardview_internet
    public Adapter_Internetlist(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        imgimage = itemView.findViewById(R.id.imgimage);
        txtinternetpackagename = itemView.findViewById(R.id.txtinternetpackagename);
        txtservicename = itemView.findViewById(R.id.txtservicename);
    }

    @Override
    public void onClick(View view) {

        // The match is on the displayed text, character for character, so this branch depends on
        // the adapter binding exactly "Add Order".
        if (txtinternetpackagename.getText().toString().equals("Add Order")) {
            Intent i = new Intent(view.getContext(), Activity_OrderSelect.class);
            view.getContext().startActivity(i);
        } else {
            vianetdata = new SharedDataHandler(view.getContext());
            // The value is written before startActivity, so it is already stored when the new
            // screen is launched.
            vianetdata.SaveData(SharedDataHandler.SERVICE_NAME_INTERNET, txtservicename.getText().toString());
            Intent i = new Intent(view.getContext(), Activity_Internet.class);
            view.getContext().startActivity(i);
        }
    }

}
