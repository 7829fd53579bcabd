/*
 * Backs a ListView of videos, one OndemadVideoBean per row, showing the picture, the title and the
 * formatted expiry time. Rows are reused through the ViewHolder kept in each view's tag, and only
 * the last row gets extra bottom padding. setVideos swaps the list and triggers a redraw; a null
 * list shows as empty.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.OndemadVideoBean;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.ImageLoader;
import com.valrira.mchelp.utils.TimeUtils;

import java.util.List;

public class OndemandVideoListAdapter extends BaseAdapter {
    private Context context;
    private List<OndemadVideoBean> videos;
    private TokenStore tokenStore;
    public OndemandVideoListAdapter(Context context, List<OndemadVideoBean> videos) {
        this.context=context;
        this.videos=videos;
        tokenStore=TokenStore.getTokenStore();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so setVideos(null) empties the list without getView ever
        // running on it.
        return videos==null?0:videos.size();
    }

    @Override
    public Object getItem(int i) {
        return videos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView=view;
        ViewHolder holder;
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.ondemand_video_list_item_layout,viewGroup,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        OndemadVideoBean videoBean=videos.get(i);
        // Loads the picture with the fixed size arguments 107 and 67.
        ImageLoader.getInstance().loadResizedImage(videoBean.getImg(),holder.ivVideoPic,107,67);
        holder.tvVideoName.setText(videoBean.getTitle());
        holder.tvExpireTime.setText(TimeUtils.formatTime(videoBean.getExpire_time()));
        // Only the last row gets 18dp of bottom padding, for example position 4 of 5; the else
        // branch resets the padding because a reused view may have been the last row before.
        if(i==videos.size()-1){
            holder.llContainer.setPadding(0,0,0, DensityUtils.dp2px(context,18));
        }else{
            holder.llContainer.setPadding(0,0,0,0);
        }
        return convertView;
    }

    public void setVideos(List<OndemadVideoBean> videos) {
        this.videos = videos;
        // Needed so the ListView reads getCount again and rebinds its visible rows.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.iv_video_pic)
        ImageView ivVideoPic;
        @BindView(R.id.tv_video_name)
        TextView tvVideoName;
        @BindView(R.id.tv_expire_time_end)
        TextView tvExpireTimeEnd;
        @BindView(R.id.tv_expire_time)
        TextView tvExpireTime;
        @BindView(R.id.tv_expire_time_fore)
        TextView tvExpireTimeFore;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
