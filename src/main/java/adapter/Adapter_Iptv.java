/*
 * Displays IPTV entries in a RecyclerView using cardview_iptv rows held by Adapter_Iptvlist.
 * onBindViewHolder copies the MAC id, image resource, primary value, package name, service id and
 * IPTV id from the entry at the given position into the holder's views.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vianet.R;

import info.Info_Iptv;

import java.util.List;

// This class will handle Iptv services
public class Adapter_Iptv extends RecyclerView.Adapter<Adapter_Iptvlist> {

    private List<Info_Iptv> iptvlist;
    private Context context;

    public Adapter_Iptv(Context context, List<Info_Iptv> itemList) {
        this.iptvlist = itemList;
        this.context = context;
    }

    @Override
    public Adapter_Iptvlist onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root's XML layout params are not resolved
        // against the RecyclerView.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_iptv, null);
        Adapter_Iptvlist rcv = new Adapter_Iptvlist(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(Adapter_Iptvlist holder, int position) {
        holder.txtmacid.setText(iptvlist.get(position).getMacid());
        // setImageResource needs getIptvimage to return a drawable resource id rather than a path
        // or URL.
        holder.imgimage.setImageResource(iptvlist.get(position).getIptvimage());
        holder.txtiptvprimary.setText(iptvlist.get(position).getIptvprimary());
        holder.txtiptvpackagename.setText(iptvlist.get(position).getIptvpackagename());
        holder.txtiptvserviceid.setText(iptvlist.get(position).getServiceid());
        holder.txtiptvid.setText(iptvlist.get(position).getIptvid());
    }

    @Override
    public int getItemCount() {
        return this.iptvlist.size();
    }

}
