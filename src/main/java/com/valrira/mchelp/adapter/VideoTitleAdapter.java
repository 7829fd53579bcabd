package com.valrira.mchelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.CJKTVideo;

import java.util.List;

/**
 * 功能:下载时选择清晰度的列表
 */
public class VideoTitleAdapter extends BaseAdapter {
    private Context context;
    private List<CJKTVideo> videos;

    public VideoTitleAdapter(Context context, List<CJKTVideo> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos == null ? 0 : videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleViewHolder holder;
        if (convertView == null) {
            holder = new TitleViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_video_title, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (TitleViewHolder) convertView.getTag();
        }
        holder.titleView.setText(videos.get(position).title);
        return convertView;
    }

    private class TitleViewHolder {
        TextView titleView;
    }
}
