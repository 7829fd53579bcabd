package com.valrira.mchelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.mchelp.R;

import java.util.List;

/**
 * 确认订单页套餐所含课程(章节)列表
 */
public class VersionAdapter extends BaseAdapter {
    private Context context;
    private List<String> versions;

    public VersionAdapter(Context context, List<String> versions) {
        this.context = context;
        this.versions = versions;
    }

    @Override
    public int getCount() {
        return versions == null ? 0 : versions.size();
    }

    @Override
    public Object getItem(int position) {
        return versions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VersionViewHolder holder;
        if (convertView == null) {
            holder = new VersionViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_textview, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.textView_myCourse_version);
            convertView.setTag(holder);
        } else {
            holder = (VersionViewHolder) convertView.getTag();
        }
        holder.titleView.setText(versions.get(position));
        return convertView;
    }

    private class VersionViewHolder {
        TextView titleView;
    }
}
