/*
 * Lists news entries in a RecyclerView, one NewsDataBean.DataBean per item in the inherited items
 * list. Each bound row shows the title and description, the creation date reformatted from the
 * timestamp text, and the image loaded through the inherited imageLoader.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.NewsDataBean;

import java.util.List;

public class InfoListAdapter extends  HeaderListAdapter{

    public InfoListAdapter(Context context, List items) {
        super(context, items);
    }

    public ViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        View rootView = inflater.inflate(R.layout.item_rv_info_center,viewGroup,false);
        return new ViewHolder(rootView);
    }

    public void bindHolder(ViewHolder baseViewHolder, int position) {
        NewsDataBean.DataBean info   = (NewsDataBean.DataBean) items.get(position);
        baseViewHolder.tv_InfoName.setText(info.getTitle());
        baseViewHolder.tv_infoDescription.setText(info.getDescription());
        // Keeps the part before the first space and splits it on dashes, so create_time must look
        // like "YYYY-MM-DD hh:mm:ss" with at least three dash-separated parts, or the indexing
        // below throws.
        String[] sptTime = info.getCreate_time().split(" ")[0].split("-");
        // Joins the first three parts with dots, turning "YYYY-MM-DD" into "YYYY.MM.DD"; the time
        // of day is dropped.
        String timeStr  = sptTime[0]+"."+sptTime[1]+"."+sptTime[2];
        baseViewHolder.tv_infoTime.setText(timeStr);
        imageLoader.loadImage(info.getImage(),baseViewHolder.iv_infoPic);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        this.bindHolder((ViewHolder)holder,position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_info_name)
        TextView tv_InfoName;

        @BindView(R.id.tv_info_description)
        TextView tv_infoDescription;

        @BindView(R.id.iv_info_pic)
        ImageView iv_infoPic;

        @BindView(R.id.tv_info_time)
        TextView tv_infoTime;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
