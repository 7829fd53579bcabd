/*
 * Lists an array of strings in an adapter view, one text row per entry. The row at
 * selectedPosition gets the theme colour and every other row a fixed dark colour. getView reuses
 * convertView through a holder stored in its tag. setSelectedPosition redraws only when the value
 * actually changes.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrira.mchelp.R;

public class SingleTitleAdapter  extends ArrayAdapter<String>{

    private String[] titles;
    /**
     * Index of the highlighted row; any value outside 0 to titles.length - 1 highlights nothing.
     */
    private int selectedPosition = 0;

    public SingleTitleAdapter(Context context, String[] titles, int selectedPosition) {
        // Resource id 0 is passed because getView inflates its own row layout instead of relying
        // on ArrayAdapter's default view.
        super(context, 0, titles);
        this.titles = titles;
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        if(selectedPosition == this.selectedPosition) {
            return;
        }

        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleViewHolder holder;
        if(convertView ==null){
            holder = new TitleViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_listview_singletitle_left, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            // The holder is kept in the view's tag, so later recycled calls skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (TitleViewHolder) convertView.getTag();
        }
        holder.titleView.setText(titles[position]);

        // Both branches set the colour, so a recycled row does not carry over a highlight from its
        // previous position.
        if(selectedPosition == position){
            holder.titleView.setTextColor(ContextCompat.getColor(convertView.getContext(), R.color.theme_color));
        } else {
            holder.titleView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        }

        return convertView;
    }

    private class TitleViewHolder{
        TextView titleView;
    }
}
