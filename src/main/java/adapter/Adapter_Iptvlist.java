/*
 * Acts as the row holder for the TV service list and also handles taps on the row. A row labelled
 * "Add Order" opens the order selection screen. Any other row saves its id, MAC id and service id
 * to shared data and opens the TV detail screen.
 */
package adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.vianet.Activity_Iptv;
import com.app.vianet.Activity_OrderSelect;
import com.app.vianet.R;

import alsalor.SharedDataHandler;

public class Adapter_Iptvlist extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView imgimage;
    public TextView

            txtmacid,
            txtiptvprimary,
            txtiptvserviceid,
            txtiptvid,

    txtiptvpackagename;
    SharedDataHandler vianetdata;

    public Adapter_Iptvlist(View itemView) {
        super(itemView);
        // The listener is on the whole row view, so clicks read whatever text was last bound into
        // these views.
        itemView.setOnClickListener(this);
        txtmacid = itemView.findViewById(R.id.txtmacid);
        imgimage = itemView.findViewById(R.id.imgimage);
        txtiptvprimary = itemView.findViewById(R.id.txtiptvprimary);
        txtiptvpackagename = itemView.findViewById(R.id.txtiptvpackagename);
        txtiptvserviceid = itemView.findViewById(R.id.txtiptvserviceid);
        txtiptvid = itemView.findViewById(R.id.txtiptvid);

    }

    @Override
    public void onClick(View view) {
        // The branch depends on the package name text, so the placeholder row must be bound with
        // exactly "Add Order".
        if (txtiptvpackagename.getText().toString().equals("Add Order")) {
            Intent intent = new Intent(view.getContext(), Activity_OrderSelect.class);
            view.getContext().startActivity(intent);
        } else {

            // The values are saved before the activity starts, so they are already stored when the
            // next screen opens.
            vianetdata = new SharedDataHandler(view.getContext());
            vianetdata.SaveData(SharedDataHandler.ID_IPTV, txtiptvid.getText().toString());
            vianetdata.SaveData(SharedDataHandler.MACID, txtmacid.getText().toString());
            vianetdata.SaveData(SharedDataHandler.SERVICE_ID_IPTV, txtiptvserviceid.getText().toString());

            Intent intent = new Intent(view.getContext(), Activity_Iptv.class);
            view.getContext().startActivity(intent);
        }
    }
}
