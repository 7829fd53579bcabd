/*
 * Shows hot courses, free or paid, in a RecyclerView and opens the matching screen when a row is
 * tapped. Binding branches on isFree. Free courses hide the price block and show img and the
 * learning count. Paid courses show the prices, a strike line sized to the old price, the buyer
 * count and the badges, with the image from pic_url. The click listener reads the stored course
 * and starts VideoFullActivity for free courses or VideoDetailActivity, for a result, for paid
 * ones.
 */
package com.valrira.mchelp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.VideoDetailActivity;
import com.valrira.mchelp.activity.VideoFullActivity;
import com.valrira.mchelp.bean.SubjectData;
import com.valrira.mchelp.utils.TextHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RvHotCourseAdapter extends BaseRecyclerAdapter<SubjectData.HotsBean, RvHotCourseAdapter.ViewHolder> {
    public RvHotCourseAdapter(Context context, List<SubjectData.HotsBean> hotList) {
        super(context);
        addItems(hotList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.hot_course_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubjectData.HotsBean hotsBean = items.get(position);
        if (hotsBean.isFree()) {
            holder.llPriceContainer.setVisibility(View.GONE);
            imageLoader.loadImage(hotsBean.getImg(), holder.ivCourse);
            holder.tvHaveSee.setText(String.valueOf(hotsBean.getIslearning()));
        } else {
            holder.llPriceContainer.setVisibility(View.VISIBLE);
            // Paid courses take their image from pic_url, free ones from img.
            imageLoader.loadImage(hotsBean.getPic_url(), holder.ivCourse);


            // The serialized badge shows while fewer videos are out than the total. For example,
            // videos "8" of total_videos "12" shows it, and "12" of "12" hides it. Both strings
            // must parse as integers, or Integer.parseInt throws NumberFormatException.
            if (Integer.parseInt(hotsBean.getVideos()) < Integer.parseInt(hotsBean.getTotal_videos())) {
                holder.tvSerialized.setVisibility(View.VISIBLE);
            } else {
                holder.tvSerialized.setVisibility(View.GONE);
            }

            // For paid courses the same view shows the buyer count instead of the learning count.
            holder.tvHaveSee.setText(String.valueOf(hotsBean.getBuyers()));
            holder.tvNowPrice.setText(hotsBean.getPrice());
            holder.tvOldPrice.setText(hotsBean.getYprice());
            // The strike line is as wide as the old-price container measures, plus 2, so a
            // measured 60 gives 62. The old price is set just above, so the container already
            // holds the new text when it is measured.
            holder.tvOldPriceLine.setWidth(TextHelper.measureWidth(holder.llYpriceContainer) + 2);
            holder.tvHaveBuy.setVisibility(hotsBean.getHave_buy() == 1 ? View.VISIBLE : View.GONE);
        }

        holder.tvCourseTitle.setText(hotsBean.getTitle());

        // Storing the course on every bind keeps the click listener on the course now shown.
        holder.setItem(hotsBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course)
        ImageView ivCourse;
        @BindView(R.id.tv_serialized)
        TextView tvSerialized;
        @BindView(R.id.tv_have_buy)
        TextView tvHaveBuy;

        @BindView(R.id.tv_course_title)
        TextView tvCourseTitle;
        @BindView(R.id.tv_have_see)
        TextView tvHaveSee;

        @BindView(R.id.ll_price_container)
        LinearLayout llPriceContainer;
        @BindView(R.id.tv_now_price)
        TextView tvNowPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.ll_yprice_container)
        LinearLayout llYpriceContainer;
        @BindView(R.id.tv_old_price_line)
        TextView tvOldPriceLine;

        SubjectData.HotsBean item;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupClickListener();
        }

        private void setupClickListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener branches on the same isFree flag as binding. A free row opens
                    // the full video screen with pl_id, shareId, title and picUrl extras.
                    if (item.isFree()) {
            //免费
                        MobclickAgent.onEvent(context, "mycourse_item_mid");
                        Intent intent = new Intent(context, VideoFullActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("pl_id", item.getPl_id());
                        bundle.putString("shareId", item.getId());
                        bundle.putString("title", item.getTitle());
                        bundle.putString("picUrl", item.getImg());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
            //收费
                        MobclickAgent.onEvent(context, "mycourse_item_mid");
                        // Paid courses open VideoDetailActivity for a result with request code
                        // 5007, passing cid and subject_id. The cast requires the adapter's
                        // context to be an Activity, or the tap throws ClassCastException.
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("cid", item.getId());
                        intent.putExtra("subject_id", item.getSid());
                        ((Activity) context).startActivityForResult(intent, 5007);
                    }
                }
            });
        }

        private void setItem(SubjectData.HotsBean item) {
            this.item = item;
        }
    }
}
