/*
 * Lists support tickets in a RecyclerView, one row per ticket, styled by whether the ticket is
 * closed. The row holder finds its views once on creation. onBindViewHolder writes the ticket
 * date, the id prefixed with "#", the type and the first message. It then picks blue for "Closed"
 * and red for any other status. convertMonth turns the month part of the year-month-day date into
 * a short name.
 */
package adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.vianet.R;

import info.Info_Support;

import java.util.ArrayList;

import thirdparty.CustomTextView;

public class Adapter_Support extends RecyclerView.Adapter<Adapter_Support.CustomView> {

    Context context;
    ArrayList<Info_Support> list_infosupport;


    public Adapter_Support(Context context, int resource, ArrayList<Info_Support> list_infosupport) {
        this.context = context;
        this.list_infosupport=list_infosupport;
    }
    @Override
    public CustomView onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_support,viewGroup,false);
        CustomView viewHolder= new CustomView(view);
        return viewHolder;

    }



    /**
     * setBackground requires API 16, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(CustomView customView, int i) {
        Info_Support info_tickets=list_infosupport.get(i);

        // strticketdate must hold year, month and day separated by dashes. Reading index 2 throws
        // if there are fewer parts.
        String strticketdate[]=info_tickets.strticketdate.split("-");
        customView.txtticketyear.setText(strticketdate[0]);
        customView.txtticketday.setText(strticketdate[2]);
        // A ticket id of 42 is shown as "#42".
        customView.txtticketid.setText("#"+info_tickets.strticketid);
        customView.txttickettype.setText(info_tickets.strtickettype);
        customView.txtticketmon.setText(convertMonth(strticketdate[1])+", ");
        customView.txtticketfirstmsg.setText(info_tickets.strticketfirstmsg);

// Only the exact text "Closed" gets the blue style. "closed", "Open" or any other value falls to
// red. The status is upper-cased in both branches, so "Closed" appears as "CLOSED". A null status
// throws on equals.
if(info_tickets.strticketstatus.equals("Closed")){
    customView.txtticketstatus.setText(info_tickets.strticketstatus.toUpperCase());
    customView.txtticketstatus.setTextColor(context.getResources().getColor(R.color.blue));
    customView.txtticketstatus.setBackground(context.getResources().getDrawable(R.drawable.brd_round_blue_billing));
    customView.imgticketdate.setBackground(context.getResources().getDrawable(R.drawable.bg_rect_blue));

}else {

    customView.txtticketstatus.setText(info_tickets.strticketstatus.toUpperCase());
    customView.txtticketstatus.setTextColor(context.getResources().getColor(R.color.red));
    customView.txtticketstatus.setBackground(context.getResources().getDrawable(R.drawable.brd_round_red_billing));
    customView.imgticketdate.setBackground(context.getResources().getDrawable(R.drawable.bg_rect_red));


}

    }



    @Override
    public int getItemCount() {
        return list_infosupport.size();
    }

    /**
     * Row holder whose fields are filled once by findViewById when the row is inflated.
     */
    public class CustomView extends RecyclerView.ViewHolder{




        CustomTextView txtticketid,txtticketstatus,txtticketfirstmsg,txtticketday,txtticketyear,txtticketmon,txttickettype;
        ImageView imgticketdate;


        public CustomView(View itemView) {
            super(itemView);
            imgticketdate=itemView.findViewById(R.id.imgticketdate);
            txtticketid=itemView.findViewById(R.id.txtticketid);
            txtticketstatus=itemView.findViewById(R.id.txtticketstatus);
            txtticketfirstmsg=itemView.findViewById(R.id.txtticketfirstmsg);
            txtticketday=itemView.findViewById(R.id.txtticketday);
            txtticketyear=itemView.findViewById(R.id.txtticketyear);
            txtticketmon=itemView.findViewById(R.id.txtticketmon);
            txttickettype=itemView.findViewById(R.id.txttickettype);
        }
    }
    /**
     * Maps "01" to "12" to "Jan" to "Dec". Any other input returns the text "Null".
     */
    public String convertMonth(String month) {
        String monthname = "Null";
        switch (month) {
            case "01":
                monthname = "Jan";
                break;

            case "02":
                monthname = "Feb";
                break;

            case "03":
                monthname = "Mar";
                break;

            case "04":
                monthname = "Apr";
                break;

            case "05":
                monthname = "May";
                break;

            case "06":
                monthname = "Jun";
                break;

            case "07":
                monthname = "Jul";
                break;

            case "08":
                monthname = "Aug";
                break;

            case "09":
                monthname = "Sep";
                break;

            case "10":
                monthname = "Oct";
                break;

            case "11":
                monthname = "Nov";
                break;

            case "12":
                monthname = "Dec";
                break;
            default:
                break;
        }
        return monthname;
    }
}
