/*
 * Shows a support conversation as a chat list with two row layouts, one for messages whose sender
 * is "You" and one for staff messages. getItemViewType chooses ME or STAFF from the sender field,
 * and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder casts the
 * holder back by its view type and calls its bind. Both holders format the message time with
 * convertday and convertMonth, so both row kinds rely on the same shape of strmsg_date.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.vianet.R;
import com.codesgood.views.JustifiedTextView;

import info.Info_Support;

import java.util.List;

import thirdparty.CustomTextView;

public class Adapter_Test extends RecyclerView.Adapter {
    private Context context;
    private List<Info_Support> listsupport;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. They must stay distinct, or the two layouts would be confused.
     */
    private static final int ME = 1;
    private static final int STAFF = 2;



    public Adapter_Test(Context context, List<Info_Support> listsupport) {
        this.context = context;
        this.listsupport = listsupport;
    }

    @Override
    public int getItemCount() {
        return listsupport.size();
    }

    /**
     * The match is exact and case-sensitive. Only a sender of exactly "You" gets the ME layout,
     * and every other name, including "you", is drawn as staff. A null sender throws
     * NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        return (listsupport.get(position).strsupport_staff.equals("You"))
                ? ME
                : STAFF;
    }

    /**
     * getItemViewType returns only ME or STAFF, so one branch always runs and a holder is
     * returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == ME) {
            View viewChat = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_supportchat, viewGroup, false);
            viewHolder = new YourMessage(viewChat);

        } else if (viewType == STAFF) {
            View viewChat2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_supportchatstaff, viewGroup, false);
            viewHolder = new StaffMessage(viewChat2);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Info_Support message = listsupport.get(position);
        // The cast follows the holder's own view type. RecyclerView set that type from
        // getItemViewType when it created the holder, so the holder class matches the case.
        switch (viewHolder.getItemViewType()) {
            case ME:
                ((YourMessage) viewHolder).bind(message);
                break;
            case STAFF:
                ((StaffMessage) viewHolder).bind(message);
                break;
        }
    }

    /**
     * Holder for the user's own messages, inflated from adapter_supportchat.
     */
    private class YourMessage extends RecyclerView.ViewHolder {
        public JustifiedTextView txtMessage;
        public CustomTextView txtDate, txtName;
        RelativeLayout rlcontent, rlbackcontent, rlyouandtime;
        public ImageView imgchatbot;
        RelativeLayout rlimgbot;

        YourMessage(View itemView) {
            super(itemView);
            Log.d("mapakha", "YourMessage: ");
            txtMessage = itemView.findViewById(R.id.txtMessage);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtName = itemView.findViewById(R.id.txtName);
            rlcontent = itemView.findViewById(R.id.rlcontent);
            rlbackcontent = itemView.findViewById(R.id.rlbackcontent);
            rlyouandtime = itemView.findViewById(R.id.rlyouandtime);
            rlbackcontent = itemView.findViewById(R.id.rlbackcontent);
            imgchatbot = itemView.findViewById(R.id.imgchatbot);
            rlimgbot = itemView.findViewById(R.id.rlimgbot);
        }

        /**
         * strmsg_date is split on whitespace into date and time, and the date is then split on
         * dashes. For example, "YYYY-03-07 hh:mm" becomes "7 Mar YYYY hh:mm". A value with no time
         * part, or with fewer than three date parts, throws ArrayIndexOutOfBoundsException.
         */
        void bind(Info_Support message) {
            txtMessage.setText(message.strupdates);
            txtName.setText(message.strsupport_staff);
            String strmessageTime[] = message.strmsg_date.split("\\s+");
            String strdate[] = strmessageTime[0].split("-");
            txtDate.setText(convertday(strdate[2]) + " " + convertMonth(strdate[1]) + " " + strdate[0] + " " + strmessageTime[1]);
        }
    }

    /**
     * Holder for staff replies, inflated from adapter_supportchatstaff. It binds its row in the
     * same way as YourMessage.
     */
    private class StaffMessage extends RecyclerView.ViewHolder {
        public JustifiedTextView txtMessage;
        public CustomTextView txtDate, txtName;
        RelativeLayout rlcontent, rlbackcontent, rlyouandtime;
        public ImageView imgchatbot;
        RelativeLayout rlimgbot;

        StaffMessage(View itemView) {
            super(itemView);
            txtMessage = itemView.findViewById(R.id.txtMessage);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtName = itemView.findViewById(R.id.txtName);
            rlcontent = itemView.findViewById(R.id.rlcontent);
            rlbackcontent = itemView.findViewById(R.id.rlbackcontent);
            rlyouandtime = itemView.findViewById(R.id.rlyouandtime);
            rlbackcontent = itemView.findViewById(R.id.rlbackcontent);
            imgchatbot = itemView.findViewById(R.id.imgchatbot);
            rlimgbot = itemView.findViewById(R.id.rlimgbot);
        }
        void bind(Info_Support message) {
            txtMessage.setText(message.strupdates);
            txtName.setText(message.strsupport_staff);
            String strmessageTime[] = message.strmsg_date.split("\\s+");
            String strdate[] = strmessageTime[0].split("-");
            txtDate.setText(convertday(strdate[2]) + " " + convertMonth(strdate[1]) + " " + strdate[0] + " " + strmessageTime[1]);
        }
    }

    /**
     * Returns "Jan" to "Dec" for "01" to "12", and the text "Null" for anything else.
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

    /**
     * Strips the leading zero from "01" to "09", so "07" becomes "7". Any other input, such as
     * "15" or "7", is returned unchanged.
     */
    public String convertday(String day) {

        switch (day) {
            case "01":
                day = "1";
                break;

            case "02":
                day = "2";
                break;

            case "03":
                day = "3";
                break;

            case "04":
                day = "4";
                break;

            case "05":
                day = "5";
                break;

            case "06":
                day = "6";
                break;

            case "07":
                day = "7";
                break;

            case "08":
                day = "8";
                break;

            case "09":
                day = "9";
                break;

            default:
                break;
        }
        return day;
    }
}
