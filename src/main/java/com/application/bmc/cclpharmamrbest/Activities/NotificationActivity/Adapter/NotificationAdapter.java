/*
 * RecyclerView adapter that lists notifications, binding each row's title, description and date
 * from the model and deriving a type label and a badge colour from its type and acknowledgement
 * status. Each holder listens for clicks on its linearlayout child and forwards the whole row view
 * and its position to the optional OnItemClickListener. The adapter and its holders share the data
 * list, which clear() empties before announcing the removal. Every position gets its own view
 * type, so a holder is only reused for the same position.
 */
package com.application.bmc.cclpharmamrbest.Activities.NotificationActivity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.bmc.cclpharmamrbest.Models.NotificationModel;
import com.application.bmc.cclpharmamrbest.R;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.HomeViewHolder> {

    private int rowLayout;
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    /**
     * The caller's own list object is kept, not a copy, so clear() also empties the caller's list.
     */
    public ArrayList<NotificationModel> data;

    public class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView title,descrip,date,type;
        View view;
        LinearLayout linearlayout;
        LinearLayout badgeColor;

        public HomeViewHolder(View v) {
            super(v);
            view = v;

            linearlayout = (LinearLayout) v.findViewById(R.id.linearlayout);

            title = (TextView) v.findViewById(R.id.title);
            descrip = (TextView) v.findViewById(R.id.descrip);
            date = (TextView) v.findViewById(R.id.date);
            type = (TextView) v.findViewById(R.id.jv);
            badgeColor = (LinearLayout) v.findViewById(R.id.badgeColor);


            // Only this child gets the click listener, so onClick checks for its id before
            // forwarding.
            linearlayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.linearlayout) {
                if (onItemClickListener != null) {
                    // Passes the holder's root view, not the clicked child, so the listener gets
                    // the full row.
                    onItemClickListener.onItemClick(this.view, getPosition());
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (view.getId() == R.id.linearlayout) {
                if (onItemLongClickListener != null) {
                }
            }
            return true;
        }
    }

    public NotificationAdapter(Context context, ArrayList<NotificationModel> data) {
        this.data = data;
        // The row layout is fixed at construction; every holder inflates the same layout.
        this.rowLayout = R.layout.item_list_notifications;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int i) {

        holder.title.setText(data.get(i).getTitle());
        holder.descrip.setText(data.get(i).getDescription());
        holder.date.setText(data.get(i).getDate());

        // Type "NOT" rows show as broadcasts with no badge colour, so a recycled holder drops a
        // previous row's.
        if(data.get(i).getType().equals("NOT")){
            holder.badgeColor.setBackgroundResource(0);
            holder.type.setText("BroadCast");
        }else{
            // Ackstatus "0" picks the not-acknowledged colour; any other value picks the normal
            // colour.
            if(data.get(holder.getAdapterPosition()).getAckstatus().equals("0")){
                holder.badgeColor.setBackgroundColor(context.getResources().getColor(R.color.notificationlistColorNotAck));
            }else{
                holder.badgeColor.setBackgroundColor(context.getResources().getColor(R.color.notificationlistColor));
            }
            holder.type.setText("Joint Visit");
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holders here only ever call onItemClick; the update and delete callbacks must still be
     * implemented.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onUpdateClick(View view, int position);

        void onDeleteClick(View view, int position);
    }

    public void clear() {
        // The size is read before clearing, since afterwards data.size() is 0 and the notified
        // range would be empty.
        final int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size); // Notify all items removed at once.
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as view type means RecyclerView's pool only hands a holder back to
        // the same position.
        return position;
    }
}
