/*
 * Shows course chapters as clickable rows with a cover image, title, buyer count, current and
 * former price, and two badges. The items, context and image loader are inherited from the base
 * adapter. createHolder inflates a row and binds its views. bindItem fills the views from the
 * chapter at that position and stores that chapter on the holder. A row tap reads the stored
 * chapter, logs an analytics event and starts VideoDetailActivity for a result.
 */
package com.valrira.mchelp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.valrira.mchelp.bean.SubjectData;
import com.valrira.mchelp.utils.TextHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RvModuleCourseAdapter extends BaseRecyclerAdapter<SubjectData.ModulesBean.ChaptersBean, RvModuleCourseAdapter.ViewHolder> {

    /**
     * Hands the list to the base adapter's addItems. The context has to be an Activity, because a
     * row tap casts it to one.
     */
    public RvModuleCourseAdapter(Context context, List<SubjectData.ModulesBean.ChaptersBean> orderList) {
        super(context);
        addItems(orderList);
    }

    @Override
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.hot_course_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        SubjectData.ModulesBean.ChaptersBean chaptersBean = items.get(position);
        imageLoader.loadImage(chaptersBean.getPic_url(), holder.ivCourse);
        // Both counts are strings that are parsed on each bind, so a null or non-numeric value
        // throws here. For example, videos "8" with total_videos "12" shows the serialized badge,
        // while "12" with "12" hides it.
        if(Integer.parseInt(chaptersBean.getVideos())<Integer.parseInt(chaptersBean.getTotal_videos())){
            holder.tvSerialized.setVisibility(View.VISIBLE);
        }else{
            holder.tvSerialized.setVisibility(View.GONE);
        }
        holder.tvCourseTitle.setText(chaptersBean.getTitle());
        // The bought badge shows only when have_buy equals 1, and any other value hides it.
        holder.tvHaveBuy.setVisibility(chaptersBean.getHave_buy() == 1 ? View.VISIBLE : View.GONE);
        holder.tvHaveSee.setText(String.valueOf(chaptersBean.getBuyers()));
        holder.tvNowPrice.setText(chaptersBean.getPrice());
        holder.tvOldPrice.setText(chaptersBean.getYprice());
        // 按原价容器的测量宽度设置划线宽度
        holder.tvOldPriceLine.setWidth(TextHelper.measureWidth(holder.llYpriceContainer)+2);
        // Stored last so that the listener, which is set once in the constructor, acts on
        // whichever chapter is currently bound to this reused holder.
        holder.setChapter(chaptersBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by bindItem through setChapter, and null until the first bind.
         */
        SubjectData.ModulesBean.ChaptersBean chapter;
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
        @BindView(R.id.tv_now_price)
        TextView tvNowPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.ll_yprice_container)
        LinearLayout llYpriceContainer;
        @BindView(R.id.tv_old_price_line)
        TextView tvOldPriceLine;

        /**
         * Fields are bound before initClick, so the click listener is attached once per holder
         * rather than once per bind.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            initClick();
        }

        private void initClick() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "mycourse_item_mid");
                    // Sends the chapter's id as cid and its sid as subject_id, and the result
                    // returns to the activity under request code 5007.
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("cid", chapter.getId());
                    intent.putExtra("subject_id", chapter.getSid());
                    ((Activity)context).startActivityForResult(intent, 5007);
                }
            });
        }
        private void setChapter(SubjectData.ModulesBean.ChaptersBean chapter) {
            this.chapter = chapter;
        }
    }
}
