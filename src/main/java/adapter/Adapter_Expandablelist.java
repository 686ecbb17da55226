package adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.app.vianet.Activity_Imageview;
import com.app.vianet.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import info.Info_Image;

import java.util.HashMap;
import java.util.List;

import alsalor.SharedDataHandler;

import thirdparty.SquareImageView;

// This class will hold gridview in expandablelist
public class Adapter_Expandablelist extends BaseExpandableListAdapter
{
    /**
     * Created once and shared by every child click listener.
     */
    SharedDataHandler vianetdata;
   boolean expanded=true;
    private Context context;
    private List<String> navmainmenulist;
    /**
     * Children are looked up by group name. A name from navmainmenulist with no key here gives a
     * group with no children.
     */
    private HashMap<String,List<Info_Image>> navsubmenulist;
    public Adapter_Expandablelist(Context context, List<String> navlistmain, HashMap<String,List<Info_Image>> navlistsub)
    {
        this.context=context;
        this.navmainmenulist=navlistmain;
        this.navsubmenulist=navlistsub;
        vianetdata=new SharedDataHandler(context);
    }

    //Main menu - Parent
    //Sub page menu - child
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        Log.d("img", "getChild: ");
        // Throws NullPointerException if the group name has no entry in the map.
        return this.navsubmenulist.get(this.navmainmenulist.get(groupPosition)).get(childPosititon);//return child item at this position

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        //groupPosition - main menu position it will be zero,one,two,three like array position
        //childposition - sub menu position
        Log.d("img", "getChildView: "+this.navsubmenulist.get(this.navmainmenulist.get(groupPosition)).get(childPosition).getImgurl());
        // convertView may be a recycled row, so every field below is set on each call to avoid
        // showing a previous child's values.
        if (convertView == null) {

                LayoutInflater linflate = (LayoutInflater) this.context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE);
                convertView = linflate.inflate(R.layout.grid_images_view, parent, false);//This layout hold grid element
                Log.d("img", "getChildView: "+this.navsubmenulist.get(this.navmainmenulist.get(groupPosition)).get(childPosition).getImgurl());

        }
        else {
            Log.d("img", "getChildView: "+this.navsubmenulist.get(this.navmainmenulist.get(groupPosition)).get(childPosition).getImgurl());

        }

        final  TextView txtverified=convertView.findViewById(R.id.txtverified); // text for "verified and unverified"

        final TextView txtidenttype=convertView.findViewById(R.id.txtidenttype );        // Text for name of each id like passport,national id etc
        Log.d("img", "getChildView: "+this.navsubmenulist.get(this.navmainmenulist.get(groupPosition)).get(childPosition).getImgurl());
        // Only a verifiedby value of exactly "none" counts as not verified. Every other value
        // shows "Verified".
        if (this.navsubmenulist.get(this.navmainmenulist.get(groupPosition)).get(childPosition).getVerifiedby().equals("none"))
            {
              txtverified.setBackgroundResource(melderel.R.color.grey);
              txtverified.setText("Not Verified");

            }
        else {
             txtverified.setBackgroundResource(R.color.green);
             txtverified.setText("Verified");
        }

        txtidenttype.setText(this.navsubmenulist.get(this.navmainmenulist.get(groupPosition)).get(childPosition).getIdenttype());        // set text for tye of indentification


        final SquareImageView imgview=convertView.findViewById(R.id.img);                          //Imageview to load image
        // Invalidating first and loading with NO_CACHE keeps Picasso from serving a stale
        // memory-cached bitmap. A document replaced at the same URL then shows its new content, at
        // the cost of reloading on every bind.
        Picasso.with(this.context).invalidate(this.navsubmenulist.get(this.navmainmenulist.get(groupPosition)).get(childPosition).getImgurl());        //invalidate picasso cache for this image

        // centerCrop needs a target size, so it must follow resize(). Picasso throws if it is used
        // alone.
        Picasso.with(this.context)                                                            //load uncached images
                .load(this.navsubmenulist.get(this.navmainmenulist.get(groupPosition)).get(childPosition).getImgurl())
                .resize(200, 200)
                .centerCrop()
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(imgview);


        //save details of the selected image and open it on click

        imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details go through SharedDataHandler rather than Intent extras, so they are
                // saved before the activity starts. The billing info id is stored under
                // SERVICE_ID_INTERNET.
                vianetdata.SaveData(SharedDataHandler.DOCIMAGEURL, navsubmenulist.get(navmainmenulist.get(groupPosition)).get(childPosition).getImgurl());
                vianetdata.SaveData(SharedDataHandler.SERVICE_ID_INTERNET, navsubmenulist.get(navmainmenulist.get(groupPosition)).get(childPosition).getBillinginfoid());
                vianetdata.SaveData(SharedDataHandler.FILENAME, navsubmenulist.get(navmainmenulist.get(groupPosition)).get(childPosition).getFilename());
                vianetdata.SaveData(SharedDataHandler.IDENTTYPE, navsubmenulist.get(navmainmenulist.get(groupPosition)).get(childPosition).getIdenttype());
                vianetdata.SaveData(SharedDataHandler.VERIFIED, navsubmenulist.get(navmainmenulist.get(groupPosition)).get(childPosition).getVerifiedby());

                Intent intent = new Intent(context, Activity_Imageview.class);
                context.startActivity(intent);

            }
        });

        return convertView;
    }

//This function returns the number of children in a group
    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no map entry throws NullPointerException below. That is caught so the group
        // reports 0 children instead of crashing.
        int value=0;
        try {
            Log.d("img", "getChildrenCount: "+navsubmenulist.get(navmainmenulist.get(groupPosition)).size());
            value = this.navsubmenulist.get(this.navmainmenulist.get(groupPosition)).size();    //return how many element is on sub menu
        }
        catch (NullPointerException ne)
        {
            Log.d("img", "getChildrenCount: ");
        }
        return value;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.navmainmenulist.get(groupPosition);              //return group name at this position
    }

    @Override
    public int getGroupCount() {
        return this.navmainmenulist.size();             //return total amount of main menu
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds returns false.
        return groupPosition;
    }


    //This method builds the main menu (group) row
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        if(convertView==null)
        {
            LayoutInflater linflate = (LayoutInflater)this.context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE);
            convertView= linflate.inflate(R.layout.textview, parent, false);        // Load layout containing textview
        }

        Log.d("img", "getroot: ");
        TextView txtview=convertView.findViewById(R.id.txtview);          //Get our main menu name, which we have declared in xml
        SquareImageView squrarrow=convertView.findViewById(R.id.squrarrow);        //Get arrow image
        // The arrow is set in both branches because group rows are reused across expanded and
        // collapsed states.
        if (isExpanded)
        {
            squrarrow.setImageResource(R.drawable.ic_up);
        }
        else
        {
            squrarrow.setImageResource(R.drawable.ic_down);
        }
         txtview.setText((String) getGroup(groupPosition));                        // setting text to main menu name
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
