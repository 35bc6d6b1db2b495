/*
 * RecyclerView adapter that shows one image per ImgView item, loading its file name through Glide
 * scaled with fitCenter. Each holder registers click and long-click listeners on its whole item
 * view and forwards the view and position to whichever optional listener was set. The activity
 * passed at construction serves both as the inflater's context and as Glide's lifecycle owner.
 * Listeners can be set at any time, because holders read the adapter's fields when a tap happens
 * rather than copying them.
 */
package com.application.bmc.cclpharmamrbest.Activities.OrderProcess.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.bmc.cclpharmamrbest.Models.ImgView;
import com.application.bmc.cclpharmamrbest.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class ImgViewAdapter extends RecyclerView.Adapter<ImgViewAdapter.MyViewHolder> {

    private List<ImgView> moviesList;
    private Activity activity;
    private int screenWidth;

    Context c;
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView title, year, genre;
        private ImageView status_name,image_name;

        public MyViewHolder(View view) {
            super(view);
            status_name = (ImageView) view.findViewById(R.id.imgView);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, a tap is ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(view, getPosition());
            }
            // Returning true consumes the long press, so Android does not also deliver a click for
            // the same touch.
            return true;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Reads the default display's pixel width into screenWidth; for example, a 1080x1920 portrait
     * screen gives 1080.
     */
    public ImgViewAdapter(Activity activity, List<ImgView> moviesList) {
        this.activity = activity;
        this.moviesList = moviesList;
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

        c = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false gives the item the RecyclerView's layout params without
        // attaching it twice.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.list_img_view_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ImgView data = moviesList.get(position);


        // An empty file name loads nothing: a recycled holder's old load is cancelled and its image
        // cleared. A null name throws.
        if(data.getImagefilename().length() > 0){

            // Binding the request to the activity makes Glide stop or resume it with that
            // activity, and into() replaces any earlier request on the same view.
            Glide.with(activity)
                    .load(data.getImagefilename())
                    .fitCenter()
                    .into(holder.status_name);

        } else {
            Glide.clear(holder.status_name);
        }
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }


}
