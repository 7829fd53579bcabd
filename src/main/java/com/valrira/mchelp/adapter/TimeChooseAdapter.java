package com.valrira.mchelp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.mchelp.R;

/**
 * 功能:时间范围选择对话框,当前选中的时间高亮
 */
public class TimeChooseAdapter extends BaseAdapter {
    private Context context;
    private String[] times;
    private String selectedTime;

    public TimeChooseAdapter(Context context, String[] times, String selectedTime) {
        this.context = context;
        this.times = times;
        this.selectedTime = selectedTime;
    }

    @Override
    public int getCount() {
        return times == null ? 0 : times.length;
    }

    @Override
    public Object getItem(int position) {
        return times[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimeViewHolder holder;
        if (convertView == null) {
            holder = new TimeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_time_choose, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (TimeViewHolder) convertView.getTag();
        }
        holder.titleView.setText(times[position]);

        if (times[position].equals(selectedTime)) {
            holder.titleView.setBackgroundResource(R.drawable.chose_shape_a);
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.theme_coor_color));
        } else {
            holder.titleView.setBackgroundResource(R.color.white);
            holder.titleView.setTextColor(Color.rgb(0x5d, 0x5d, 0x5d));
        }
        return convertView;
    }

    private class TimeViewHolder {
        TextView titleView;
    }
}
