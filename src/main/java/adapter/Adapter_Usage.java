package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vianet.R;

import info.Info_Usage;

import java.util.ArrayList;

import thirdparty.CustomTextView;

//This class will hold the usage sessions of one month
public class Adapter_Usage extends RecyclerView.Adapter<Adapter_Usage.CustomView>
{
    Context context;
    ArrayList<Info_Usage> list_infousage;

    /**
     * The list is held by reference, in the order the caller sorted it.
     */
    public Adapter_Usage(Context context, int resource, ArrayList<Info_Usage> list) {
        this.context = context;
        this.list_infousage = list;
    }

    @Override
    public CustomView onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_usage, viewGroup, false);
        return new CustomView(view);
    }

    @Override
    public void onBindViewHolder(CustomView customView, int i)
    {
        Info_Usage infousage = list_infousage.get(i);

        // strdate is "year-month-day hour:minute:second"; the date goes in the date box, the time
        // beside it. A value in another form is shown whole in place of the day.
        String[] arraydatetime = infousage.strdate.trim().split("\\s+");
        String[] arraydate = arraydatetime[0].split("-");
        if (arraydate.length == 3) {
            customView.txtusageyear.setText(arraydate[0]);
            customView.txtusageday.setText(arraydate[2]);
            customView.txtusagemon.setText(convertMonth(arraydate[1]) + ", ");
        } else {
            customView.txtusageyear.setText("");
            customView.txtusageday.setText(infousage.strdate);
            customView.txtusagemon.setText("");
        }
        customView.txtusagetime.setText(arraydatetime.length > 1 ? "Started at " + arraydatetime[1] : "");

        // Amounts and duration are shown as the server sends them.
        customView.txtdownloads.setText("Download: " + infousage.strdownloads);
        customView.txtuploads.setText("Upload: " + infousage.struploads);
        customView.txtsessiontime.setText("Session time: " + infousage.strsessiontime);
    }

    @Override
    public int getItemCount() {
        return list_infousage.size();
    }

    //Holds the views of one usage row
    public class CustomView extends RecyclerView.ViewHolder
    {
        CustomTextView txtusageday, txtusagemon, txtusageyear, txtusagetime, txtdownloads, txtuploads, txtsessiontime;

        public CustomView(View itemView) {
            super(itemView);
            // Get id of each element of adapter_usage
            txtusageday = itemView.findViewById(R.id.txtusageday);
            txtusagemon = itemView.findViewById(R.id.txtusagemon);
            txtusageyear = itemView.findViewById(R.id.txtusageyear);
            txtusagetime = itemView.findViewById(R.id.txtusagetime);
            txtdownloads = itemView.findViewById(R.id.txtdownloads);
            txtuploads = itemView.findViewById(R.id.txtuploads);
            txtsessiontime = itemView.findViewById(R.id.txtsessiontime);
        }
    }

    // This method will convert month number into names; anything but "01".."12" gives "Null"
    public String convertMonth(String month)
    {
        String[] numbers = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        String[] names = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        for (int m = 0; m < numbers.length; m++) {
            if (numbers[m].equals(month)) {
                return names[m];
            }
        }
        return "Null";
    }
}
