/*
 * Shows a list of string maps as RecyclerView text rows, each labelled with the map's "timechoose"
 * value, with one row highlighted as selected. onBindViewHolder styles a row by comparing its
 * position with selectedPosition; setSelectedPosition changes that value and rebinds every row.
 * Each TimeViewHolder turns a tap or long press into an adapter position through the RecyclerView
 * given to the constructor and hands it to the single listener. getItemId parses the map's "_id"
 * entry as a long.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.mchelp.R;

import java.util.List;
import java.util.Map;

public class TimeChooseAdapter2 extends RecyclerView.Adapter{

    private Context context;
    private List<Map<String,String>> times;

    /**
     * The holders use this to turn a tapped item view into its adapter position.
     */
    private RecyclerView recyclerView = null;
    public interface ItemClickListener {
        void onItemClick(View v, int position);
        boolean onItemLongClick(View view,int position);
    }
    private ItemClickListener itemClickListener;

    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;

    public TimeChooseAdapter2(Context context, List<Map<String, String>> times, RecyclerView recyclerView) {
        this.context = context;
        this.times = times;
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * A repeat of the current value returns early and skips the full rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        if(selectedPosition == this.selectedPosition) {
            return;
        }

        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout root's params, so wrap-content params are
        // set explicitly below.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview,null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TimeViewHolder holder = new TimeViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TimeViewHolder instances.
        TimeViewHolder timeHolder = (TimeViewHolder) holder;
        timeHolder.titleView.setText(times.get(position).get("timechoose"));

        // Both branches set the background and the text colour, so recycled rows lose any earlier
        // highlight.
        if(selectedPosition == position){
            timeHolder.titleView.setBackgroundResource(R.drawable.chose_shape_a);
            timeHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.theme_coor_color));
        } else {
            timeHolder.titleView.setBackgroundResource(R.color.white);
            timeHolder.titleView.setTextColor(Color.rgb(0x5d, 0x5d, 0x5d));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return times == null?0:times.size();
    }

    class TimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener ,View.OnLongClickListener{
        public TextView titleView;

        public TimeViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.textView_myCourse_version);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(itemClickListener!=null){
                // getChildAdapterPosition yields RecyclerView.NO_POSITION (-1) when the position
                // is not known, and that value is forwarded as it is.
                int position = recyclerView.getChildAdapterPosition(v);
                itemClickListener.onItemClick(v,position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Stays false without a listener, so the long press is not consumed.
            boolean isSuccess = false;
            if(itemClickListener!=null){
                int position = recyclerView.getChildAdapterPosition(v);
                isSuccess = itemClickListener.onItemLongClick(v,position);
            }
            return isSuccess;
        }
    }

    @Override public long getItemId(int position) {
        // For example, a map with "_id" set to "42" gives id 42; a missing key throws
        // NullPointerException and a non-numeric value throws NumberFormatException.
        return Long.parseLong(times.get(position).get("_id").toString());
    }
}
