/*
 * Shows a list of apps in a RecyclerView and opens an app's link when its row is tapped. The
 * adapter uses the list, inflater, image loader and context it inherits from BaseRecyclerAdapter.
 * onBindViewHolder fills a row from the entity at that position and stores the entity in the
 * holder. The holder's click listener reads that stored entity to log an analytics event and
 * launch a VIEW intent for its link.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.FindMoreAppBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class RvFindMoreAdapter extends BaseRecyclerAdapter<FindMoreAppBean.ListEntity, RvFindMoreAdapter.ViewHolder> {


    public RvFindMoreAdapter(Context context, List<FindMoreAppBean.ListEntity> subjectList) {
        super(context);
        addItems(subjectList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_rv_find_more, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FindMoreAppBean.ListEntity listEntity = items.get(position);

        imageLoader.loadImage(listEntity.getImg(), holder.ivIcon);
        holder.tvContent.setText(listEntity.getDesc());
        // The online count is shown with a fixed suffix, so a count of 12 becomes "12次学习".
        holder.tvDownloadNum.setText(listEntity.getOn_line() +"次学习");
        holder.tvTitle.setText(listEntity.getTitle());

        // Storing the entity on every bind means a tap on a recycled holder acts on the row now
        // shown, not the one it was created for.
        holder.setItem(listEntity);


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_find_more_icon_iv)
        ImageView ivIcon;
        @BindView(R.id.item_find_more_title_tv)
        TextView tvTitle;
        @BindView(R.id.item_find_more_content_tv)
        TextView tvContent;
        @BindView(R.id.item_find_more_download_num_tv)
        TextView tvDownloadNum;

        /**
         * Set on each bind and read only by the click listener.
         */
        FindMoreAppBean.ListEntity item;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupClickListener();
        }

        private void setupClickListener() {
            // The listener is attached once per holder, at creation, and looks up item at tap time
            // rather than capturing an entity.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The analytics event carries the app title under the key appName.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("appName", item.getTitle());
                    MobclickAgent.onEvent(context, "find_app_detail", map);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");    //action:android.intent.action.VIEW
                    Uri content_url = Uri.parse(item.getLinkurl());   //url为你要链接的地址
                    intent.setData(content_url);
                    context.startActivity(intent);
                }
            });

        }

        private void setItem(FindMoreAppBean.ListEntity item) {
            this.item = item;
        }
    }
}
