/*
 * Shows unpaid bills in a RecyclerView list. onCreateViewHolder inflates one row layout,
 * CustomView looks up that row's child views once, and onBindViewHolder fills the row from the
 * bill at the given position. The bill date is split into year, month and day, and convertMonth
 * turns the month number into a short name. The status texts and colours are fixed in code and do
 * not depend on the bill.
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

import info.Info_Billing;

import java.util.ArrayList;

import thirdparty.CustomTextView;

public class Adapter_Pending_Billing extends RecyclerView.Adapter<Adapter_Pending_Billing.CustomView> {

    Context context;
    ArrayList<Info_Billing> list_infobilling;


    /**
     * The list is kept by reference, so later changes the caller makes to it appear on the next
     * bind or notify call.
     */
    public Adapter_Pending_Billing(Context context, int resource, ArrayList<Info_Billing> list_infobilling) {
        this.context = context;
        this.list_infobilling=list_infobilling;
    }
    @Override
    public CustomView onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_pending_billing,viewGroup,false);
        CustomView viewHolder= new CustomView(view);
        return viewHolder;

    }



    /**
     * View.setBackground exists only from API 16, which is why the method is marked as requiring
     * that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(CustomView customView, int i) {
        Info_Billing info_billing=list_infobilling.get(i);
        // strbilldate must be year-month-day with dashes. For "YYYY-04-09" the parts are the year,
        // "04" and "09", so the row shows day "09", month "Apr, " and the year. With fewer than
        // three parts, the index lookups throw ArrayIndexOutOfBoundsException.
        String strbilldate[]=info_billing.strbilldate.split("-");
        customView.txtbillyear.setText(strbilldate[0]);
        customView.txtbillday.setText(strbilldate[2]);
        customView.txtbillmon.setText(convertMonth(strbilldate[1])+", ");
        customView.txtservicedetail.setText(info_billing.strservicedetail);
        // Every row gets the same "UNPAID"/"OPEN" text and red styling, whatever the bill holds.
        customView.txtpaymentdate.setText("UNPAID");
        customView.txtpay.setText("OPEN");
        customView.txtpay.setTextColor(context.getResources().getColor(R.color.red));
        customView.txtpay.setBackground(context.getResources().getDrawable(R.drawable.brd_round_red_billing));
        customView.imgbilldate.setBackground(context.getResources().getDrawable(R.drawable.bg_rect_red));
        customView.txtamount.setText(info_billing.stramount);

    }



    @Override
    public int getItemCount() {
        return list_infobilling.size();
    }

    /**
     * Holds the row's child views, found once when the row is inflated, so binding does not search
     * the layout again.
     */
    public class CustomView extends RecyclerView.ViewHolder{




        CustomTextView txtservicedetail,txtpaymentdate,txtpay,txtbillday,txtbillyear,txtbillmon,txtamount;
        ImageView imgbilldate;


        public CustomView(View itemView) {
            super(itemView);
            txtservicedetail=itemView.findViewById(R.id.txtservicedetail);
            txtpaymentdate=itemView.findViewById(R.id.txtpaymentdate);
            txtpay=itemView.findViewById(R.id.txtpay);
            imgbilldate=itemView.findViewById(R.id.imgbilldate);
            txtbillday=itemView.findViewById(R.id.txtbillday);
            txtbillyear=itemView.findViewById(R.id.txtbillyear);
            txtbillmon=itemView.findViewById(R.id.txtbillmon);
            txtamount=itemView.findViewById(R.id.txtamount);
        }
    }
    /**
     * Maps a two-digit month from "01" to "12" to its three-letter English name. Any other text,
     * such as "4" without a leading zero, falls to default and returns the literal string "Null",
     * which then appears in the row.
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
