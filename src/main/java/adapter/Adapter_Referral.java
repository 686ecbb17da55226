/*
 * Lists referrals in a RecyclerView, and each row's colour and install text are chosen from the
 * referral's status. onCreateViewHolder inflates the row layout, and CustomView finds its child
 * views once. onBindViewHolder then writes the referral date, customer name and marketing text,
 * and picks one of four styles by comparing the status string. Dates arrive as year-month-day
 * strings and are rearranged for display with convertMonth.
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

import info.Info_Referral;

import java.util.ArrayList;

import alsalor.SharedDataHandler;

import thirdparty.CustomTextView;

public class Adapter_Referral extends RecyclerView.Adapter<Adapter_Referral.CustomView> {

    Context context;
    ArrayList<Info_Referral> list_inforeferral;
String strselectedserviceid,strselectedservicename;
    SharedDataHandler vianetdata;


    /**
     * Keeps the caller's list by reference and builds a SharedDataHandler from the same context.
     */
    public Adapter_Referral(Context context, int resource, ArrayList<Info_Referral> list_inforeferral) {
        this.context = context;
        this.list_inforeferral=list_inforeferral;
        vianetdata =  new SharedDataHandler(context);
    }
    @Override
    public CustomView onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_referral,viewGroup,false);
        CustomView viewHolder= new CustomView(view);
        return viewHolder;

    }



    /**
     * Needed because View.setBackground exists only from API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(CustomView customView, int i) {
        Info_Referral info_Referral=list_inforeferral.get(i);
        // strreffdate must be year-month-day. With fewer than three dash-separated parts, the
        // index lookups below throw ArrayIndexOutOfBoundsException.
        String strreffdate[]=info_Referral.strreffdate.split("-");
        customView.txtreffyear.setText(strreffdate[0]);
        customView.txtreffday.setText(strreffdate[2]);
        // For month "02" this shows "Feb, ", and the comma separates it from the year shown in its
        // own view.
        customView.txtreffmon.setText(convertMonth(strreffdate[1])+", ");
        customView.txtreffto.setText(info_Referral.strcusname);
        customView.txtreffmarketing.setText(info_Referral.strmarketing);



        // The status comparison is exact and case-sensitive. "Pending" is blue with no install
        // date. "Claimed" is green and "Claim" is red, and both show the install date. Any other
        // value, including a different case, is grey with "Not yet installed". A null status
        // throws here.
        if(info_Referral.strreffstatus.equals("Pending")){
            customView.txtreffstatus.setText(info_Referral.strreffstatus);
            customView.txtreffinstalldate.setText("Not yet installed");
            customView.txtreffstatus.setTextColor(context.getResources().getColor(R.color.blue));
            customView.txtreffstatus.setBackground(context.getResources().getDrawable(R.drawable.brd_round_blue_billing));
            customView.imgreffdate.setBackground(context.getResources().getDrawable(R.drawable.bg_rect_blue));



        }else if(info_Referral.strreffstatus.equals("Claimed")){
            customView.txtreffstatus.setText(info_Referral.strreffstatus);
            // For an install date of "YYYY-11-03" this shows "Installed on 03 Nov, YYYY". The day
            // keeps its leading zero because only the month is converted.
            String strinstalldate[]=info_Referral.strinstalldate.split("-");
            customView.txtreffinstalldate.setText("Installed on "+strinstalldate[2]+" "+ convertMonth(strinstalldate[1])+", "+strinstalldate[0]);
            customView.txtreffstatus.setTextColor(context.getResources().getColor(R.color.green));
            customView.txtreffstatus.setBackground(context.getResources().getDrawable(R.drawable.brd_round_green_billing));
            customView.imgreffdate.setBackground(context.getResources().getDrawable(R.drawable.bg_rect_green));

        }else if(info_Referral.strreffstatus.equals("Claim")){
            customView.txtreffstatus.setText(info_Referral.strreffstatus);
            String strinstalldate[]=info_Referral.strinstalldate.split("-");
            customView.txtreffinstalldate.setText("Installed on "+strinstalldate[2]+" "+ convertMonth(strinstalldate[1])+", "+strinstalldate[0]);
            customView.txtreffstatus.setTextColor(context.getResources().getColor(R.color.red));
            customView.txtreffstatus.setBackground(context.getResources().getDrawable(R.drawable.brd_round_red_billing));
            customView.imgreffdate.setBackground(context.getResources().getDrawable(R.drawable.bg_rect_red));

        }else {
            
            customView.txtreffstatus.setText(info_Referral.strreffstatus);
            String strinstalldate[]=info_Referral.strinstalldate.split("-");
            customView.txtreffinstalldate.setText("Not yet installed");
            customView.txtreffstatus.setTextColor(context.getResources().getColor(R.color.grey));
            customView.txtreffstatus.setBackground(context.getResources().getDrawable(R.drawable.brd_round_grey_billing));
            customView.imgreffdate.setBackground(context.getResources().getDrawable(R.drawable.bg_rect_grey));



        }

    }



    @Override
    public int getItemCount() {
        return list_inforeferral.size();
    }

    /**
     * Row holder that looks up the status, install date, date parts, name and marketing views once
     * for each inflated row.
     */
    public class CustomView extends RecyclerView.ViewHolder{




        CustomTextView txtreffstatus,txtreffinstalldate,txtreffday,txtreffyear,txtreffmon,txtreffto,txtreffmarketing;
        ImageView imgreffdate;


        public CustomView(View itemView) {
            super(itemView);
            txtreffstatus=itemView.findViewById(R.id.txtreffstatus);
            txtreffinstalldate=itemView.findViewById(R.id.txtreffinstalldate);
            txtreffto=itemView.findViewById(R.id.txtreffto);
            imgreffdate=itemView.findViewById(R.id.imgreffdate);
            txtreffday=itemView.findViewById(R.id.txtreffday);
            txtreffyear=itemView.findViewById(R.id.txtreffyear);
            txtreffmon=itemView.findViewById(R.id.txtreffmon);
            txtreffmarketing=itemView.findViewById(R.id.txtreffmarketing);
        }
    }
    /**
     * Turns "01" to "12" into "Jan" to "Dec". Unmatched input such as "1" or "13" returns the text
     * "Null", which is shown as is.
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
