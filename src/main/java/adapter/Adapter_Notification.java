/*
 * Lists notifications that are stored as pipe-separated strings and draws them as a timeline. The
 * first row gets a red marker and the others a grey one, and the connecting line is hidden under
 * the last row. convertMonth rewrites the day-month-year date with a month name.
 */
package adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.vianet.R;

import java.util.List;

import thirdparty.CustomTextView;

public class Adapter_Notification extends RecyclerView.Adapter<Adapter_Notification.CustomView> {
    Context context;
    List<String>  list;
    /**
     * Month name written by convertMonth and read right after it in onBindViewHolder; a month code
     * that matches no case leaves the previous value.
     */
    String mon;

    public Adapter_Notification(Context context, int resource, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CustomView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_notification, parent, false);
        CustomView viewHolder = new CustomView(view);
        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(CustomView holder, int position) {

        // Entry format: title|day-month-year|message|time
        String[] array = list.get(position).split("\\|");
        Log.d("FCM", "onBindViewHolder: "  +  position);

        // Both branches set visibility because holders are reused; setting only one case would
        // leave a recycled row showing the wrong state.
        if(position == list.size() - 1){
            holder.imgnotline.setVisibility(View.GONE);
        }else{
            holder.imgnotline.setVisibility(View.VISIBLE);
        }

        // Only position 0, the top of the list, gets the red marker.
        if(position == 0){
            holder.imgnotgreyred.setBackground(context.getResources().getDrawable(R.drawable.ic_notred));
        }else{
            holder.imgnotgreyred.setBackground(context.getResources().getDrawable(R.drawable.ic_notgrey));
        }

        holder.txtnottitle.setText(array[0]);
        holder.txtnotmsg.setText(array[2]);
        // The entry needs at least four fields and a date with three dash-separated parts. For
        // example, date "05-03-YYYY" and time "10:30" render as "March 05, YYYY at 10:30".
        String[] arraydate = array[1].split("-");
        convertMonth(arraydate[1]);
        holder.txtnottimestamp.setText(mon + " " + arraydate[0]  + ", " + arraydate[2] + " at " + array[3]);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CustomView extends RecyclerView.ViewHolder {
        CustomTextView
                txtnottimestamp,
                txtnottitle,
                txtnotmsg;

        ImageView imgnotline,
                imgnotgreyred;

        public CustomView(View view) {
            super(view);
            txtnottimestamp = view.findViewById(R.id.txtnottimestamp);
            txtnottitle = view.findViewById(R.id.txtnottitle);
            txtnotmsg = view.findViewById(R.id.txtnotmsg);
            imgnotline = view.findViewById(R.id.imgnotline);
            imgnotgreyred = view.findViewById(R.id.imgnotgreyred);
        }
    }

    /**
     * Maps a two-digit month code, "01" to "12", to its English name by setting mon instead of
     * returning a value; a code such as "3" matches no case.
     */
    public void convertMonth(String month){
        switch (month){
            case "01":
                mon = "January";
                break;
            case "02":
                mon = "February";
                break;
            case "03":
                mon = "March";
                break;
            case "04":
                mon = "April";
                break;
            case "05":
                mon = "May";
                break;
            case "06":
                mon = "June";
                break;
            case "07":
                mon = "July";
                break;
            case "08":
                mon = "August";
                break;
            case "09":
                mon = "September";
                break;
            case "10":
                mon = "October";
                break;
            case "11":
                mon = "November";
                break;
            case "12":
                mon = "December";
                break;
        }
    }
}
