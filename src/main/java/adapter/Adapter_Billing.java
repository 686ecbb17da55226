/*
 * Shows a scrollable list of bills in a RecyclerView, one row per Info_Billing entry.
 * onCreateViewHolder inflates the adapter_billing row, and the CustomView holder looks up its
 * views once; onBindViewHolder then fills them from the entry at the given position. Bill and
 * payment dates are split on dashes into year, month and day, and convertMonth turns the two-digit
 * month into a short name. A status of exactly "Paid" gets blue styling and a payment line, while
 * any other status gets red styling marked as open.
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

//This class will hold list of bills
public class Adapter_Billing extends RecyclerView.Adapter<Adapter_Billing.CustomView>
{
    Context context;
    ArrayList<Info_Billing> list_infobilling;

    /**
     * The list is stored by reference and read again on every bind and count, so changes to it
     * show only after the adapter is notified.
     */
    public Adapter_Billing(Context context,int resource ,ArrayList<Info_Billing> list) {
        this.context = context;
        this.list_infobilling = list;
    }


    @Override
    public CustomView onCreateViewHolder(ViewGroup viewGroup, int i) {
        // This will link to layout which are created
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_billing,viewGroup,false);

        // Create object of holder class
        CustomView viewHolder = new CustomView(view);

        return viewHolder;
    }

    // This method will hold the adapter data
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(CustomView customView, int i)
    {
       // The RecyclerView passes positions from 0 up to getItemCount() minus one, which keeps i
       // inside the list.
       final Info_Billing infobill = list_infobilling.get(i);

        // split date into 3 parts year,month, and day
        String[] arraybilldate=infobill.strbilldate.split("-");
        // A date shaped like yyyy-mm-dd splits into index 0 for the year, 1 for the month and 2
        // for the day; a value without two dashes has no index 2 and throws here or on the next
        // line.
        customView.txtbillyear.setText(arraybilldate[0]);
        customView.txtbillday.setText(arraybilldate[2]);
        // The comma is appended so the month reads as "Jan, " in front of the separate year view.
        customView.txtbillmon.setText(convertMonth(arraybilldate[1])+", ");


        // get payment detail..
        // if payment status is paid show payment details
        if (infobill.strstatus.equals("Paid"))
        {
            // split payment date into 3 day month and year
            String[] arraypaydate= infobill.strpaydate.split("-");
            // Reached only when strstatus equals "Paid" exactly, since equals is case-sensitive,
            // so "paid" or "PAID" falls into the open branch.
            customView.txtservicedetail.setText(infobill.strservicedetail);
            // The payment date is reordered to day, month name and year, giving text of the form
            // "Paid on dd Mon, yyyy".
            customView.txtpaymentdate.setText("Paid on "+arraypaydate[2]+" "+convertMonth(arraypaydate[1])+", "+arraypaydate[0]);
            customView.txtpay.setText(infobill.strstatus.toUpperCase());
            customView.txtpay.setTextColor(context.getResources().getColor(R.color.blue));
            customView.txtpay.setBackground(context.getResources().getDrawable(R.drawable.brd_round_blue_billing));
            customView.imgbilldate.setBackground(context.getResources().getDrawable(R.drawable.bg_rect_blue));

        }
        else
        {
            // Both branches set the same five views, so a recycled holder never keeps text, color
            // or background from the bill it showed before.
            customView.txtservicedetail.setText(infobill.strservicedetail);
            customView.txtpaymentdate.setText("UNPAID");
            customView.txtpay.setText("OPEN");
            customView.txtpay.setTextColor(context.getResources().getColor(R.color.red));
            customView.txtpay.setBackground(context.getResources().getDrawable(R.drawable.brd_round_red_billing));
            customView.imgbilldate.setBackground(context.getResources().getDrawable(R.drawable.bg_rect_red));

        }

    }

    @Override
    public int getItemCount() {
        return list_infobilling.size();
    }

    //Holds the views of one bill row

    public class CustomView extends RecyclerView.ViewHolder
    {
        /**
         * Filled once in the constructor and reused each time the holder is bound to a different
         * bill.
         */
        CustomTextView txtservicedetail,txtpaymentdate,txtpay,txtbillmon,txtbillday,txtbillyear;
        ImageView imgbilldate;
        public CustomView(View itemView) {
            super(itemView);
            // Get id of each element of adapter_billing
            txtservicedetail=itemView.findViewById(R.id.txtservicedetail);
            txtpaymentdate=itemView.findViewById(R.id.txtpaymentdate);
            txtpay=itemView.findViewById(R.id.txtpay);
            imgbilldate=itemView.findViewById(R.id.imgbilldate);

            txtbillday=itemView.findViewById(R.id.txtbillday);
            txtbillyear=itemView.findViewById(R.id.txtbillyear);
            txtbillmon=itemView.findViewById(R.id.txtbillmon);

        }
    }

    // This method will convert month number into names 
    public String convertMonth(String month)
    {
        // This default is returned for anything other than the exact strings "01" to "12", for
        // example "1", "7" or "13".
        String mon="Null";
        // A switch on a String throws NullPointerException when month is null.
        switch (month)
        {
            case "01": mon="Jan";
                break;

            case "02":mon="Feb";
                break;

            case "03":mon="Mar";
                break;

            case "04":mon="Apr";
                break;

            case "05":mon="May";
                break;

            case "06":mon="Jun";
                break;

            case "07":mon="Jul";
                break;

            case "08":mon="Aug";
                break;

            case "09":mon="Sep";
                break;

            case "10":mon="Oct";
                break;

            case "11":mon="Nov";
                break;

            case "12":mon="Dec";
                break;

        }
        return mon;
    }

}
