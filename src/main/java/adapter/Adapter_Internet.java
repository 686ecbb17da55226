/*
 * Displays internet service entries in a RecyclerView, each row a cardview_internet card held by
 * Adapter_Internetlist. onBindViewHolder copies the image resource, service name and package name
 * from the entry at that position. Tap handling lives in the holder, which reads these bound texts
 * back when deciding what to open.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vianet.R;

import info.Info_Internet;

import java.util.List;

// This class is responsible to handle internet data and activities
public class Adapter_Internet extends RecyclerView.Adapter<Adapter_Internetlist>{

    private List<Info_Internet> internetlist;
    private Context context;

    public Adapter_Internet(Context context, List<Info_Internet> internetlist) {
        this.internetlist = internetlist;
        this.context = context;
    }

    @Override
    public Adapter_Internetlist onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // the RecyclerView.
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cardview_internet,null);
        Adapter_Internetlist rcv = new Adapter_Internetlist(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(Adapter_Internetlist viewHolder, int position)
    {
        viewHolder.imgimage.setImageResource(internetlist.get(position).getInternetimage());
        viewHolder.txtservicename.setText(internetlist.get(position).getSericename());
        viewHolder.txtinternetpackagename.setText(internetlist.get(position).getInternetpackagename());
    }

    @Override
    public int getItemCount() {
        return internetlist.size();
    }
}
