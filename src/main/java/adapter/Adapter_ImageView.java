package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.vianet.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import info.Info_Image;

import java.util.List;

import thirdparty.SquareImageView;

// This class will hold all image in one tab
public class Adapter_ImageView extends RecyclerView.Adapter<Adapter_ImageView.View> {

    Context con;
    private List<Info_Image> imagelist;

    public Adapter_ImageView(Context con, List<Info_Image> imagelist) {
        this.con = con;
        this.imagelist = imagelist;
    }

    @Override
    public Adapter_ImageView.View onCreateViewHolder(ViewGroup viewGroup, int i) {
        // This will link to layout which are created
        android.view.View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_images_view, viewGroup, false);

        // Create object of holder class
        final Adapter_ImageView.View viewHolder= new Adapter_ImageView.View(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final View view, int i) {
        Info_Image image = imagelist.get(i);
        // Cache is dropped and skipped so a replaced image at the same URL is fetched again rather
        // than shown from memory.
        Picasso.with(con).invalidate(image.getImgurl());                                                         //invalidate picasso cache for this image
        Picasso.with(con)                                                                        //load uncached images
                .load(image.getImgurl())
                .resize(200, 200)
                .centerCrop()
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(view.img);


        // INVISIBLE keeps the service name's space, so every grid cell keeps the same layout. Both
        // branches are needed because holders are reused.
        if (i==0) {
            //show service name on first element of recycler view
            view.txtservicename.setVisibility(android.view.View.VISIBLE);
        }
        else
        {
            // On other element recyclerview, it will hide service name

            view.txtservicename.setVisibility(android.view.View.INVISIBLE);
        }
        // If doc is not verified then show unverified text and it background will be grey else green
        if (image.getVerifiedby().equals("none")) {
            // Only verifiedby equal to exactly "none" shows "Not Verified".
            view.txtverified.setBackgroundResource(melderel.R.color.grey);
            view.txtverified.setText("Not Verified");
        }
        else {
            view.txtverified.setBackgroundResource(R.color.green);
            view.txtverified.setText("Verified");
        }

    }



    @Override
    public int getItemCount() {
        return imagelist.size();
    }


    /**
     * This holder is named View, so android.view.View has to be written out in full inside this
     * file.
     */
    public class  View extends RecyclerView.ViewHolder
    {
        public SquareImageView img;
        public TextView txtverified,txtservicename;

        public View(android.view.View itemview)
        {
            super(itemview);
            img=itemview.findViewById(R.id.img);
            txtverified = itemview.findViewById(R.id.txtverified);
            txtservicename = itemview.findViewById(R.id.txtservicename);

        }

    }
}
