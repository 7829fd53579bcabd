/*
 * Lists course packages in a RecyclerView, with an optional header view in front of the rows.
 * onCreateViewHolder wraps the shared headerView for view type 0 and inflates a package row
 * otherwise. onBindViewHolder skips header positions and fills each row from the bean at position
 * minus one. Tapping a row opens PackageDetailActivity with that package's id.
 */
package com.valrira.mchelp.adapter;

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
import com.valrira.mchelp.activity.PackageDetailActivity;
import com.valrira.mchelp.bean.PagckageBean;
import com.valrira.mchelp.utils.TextHelper;

import java.util.List;

public class RvPackagelistAdapter extends BaseRecyclerAdapter<PagckageBean, RvPackagelistAdapter.ViewHolder> {
    public RvPackagelistAdapter(Context context, List<PagckageBean> datas) {
        super(context);
        addItems(datas);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_package)
        LinearLayout llPackage;
        @BindView(R.id.iv_package_pic)
        ImageView ivPackagePic;
        @BindView(R.id.tv_package_buyer_num)
        TextView tvPackageBuyerNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_course)
        TextView tvCourse;
        @BindView(R.id.tv_course_num)
        TextView tvCourseNum;
        @BindView(R.id.tv_video)
        TextView tvVideo;
        @BindView(R.id.tv_video_num)
        TextView tvVideoNum;
        @BindView(R.id.tv_exercise)
        TextView tvExercise;
        @BindView(R.id.tv_exercise_num)
        TextView tvExerciseNum;
        @BindView(R.id.tv_expire_time)
        TextView tvExpireTime;
        @BindView(R.id.tv_favorable_super_coin_price)
        TextView tvFavorableSuperCoinPrice;
        @BindView(R.id.tv_super_coin_price)
        TextView tvSuperCoinPrice;
        @BindView(R.id.tv_super_coin_price_line)
        TextView tvSuperCoinPriceLine;

        ViewHolder(View view) {
            super(view);
            // The header is wrapped as it is, so its holder's view fields stay null. Only inflated
            // rows are bound.
            if(view != headerView)
                ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        // View type 0 means the header only when a header exists. Without one, type 0 also gets an
        // inflated row.
        if (headerView != null && viewType == 0) {
            viewHolder = new ViewHolder(headerView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_package, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Header rows have no bean and no bound fields, so nothing is filled.
        if(getItemViewType(position) == 0)
            return;
        // Offsets by one for the header row, so adapter position 3 reads items.get(2).
        final PagckageBean bean = items.get(position-1);
        holder.tvTitle.setText(bean.getTitle());
        imageLoader.loadImage(bean.getImg(), holder.ivPackagePic);
        // Each count gets a unit suffix; a course count of 5 shows "5个".
        holder.tvCourseNum.setText(bean.getCourse_num() + "个");
        holder.tvVideoNum.setText(bean.getVideo_num() + "集");
        holder.tvExerciseNum.setText(bean.getQuestion_num() + "题");
        holder.tvExpireTime.setText(bean.getExpiry_date());
        holder.tvFavorableSuperCoinPrice.setText(bean.getPrice());
        holder.tvSuperCoinPrice.setText(String.valueOf(bean.getYprice()));
        // The strike line is sized to the measured width of the original price plus 2, so it spans
        // the text just set; a price measuring 60 gets a line of 62.
        holder.tvSuperCoinPriceLine.setWidth(TextHelper.measureWidth((View) holder.tvSuperCoinPrice) + 2);
        // The package_buyer string is used as a format pattern and filled with the buyer count.
        holder.tvPackageBuyerNum.setText(String.format(context.getString(R.string.package_buyer), bean.getBuyer_num()));

        holder.llPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the package id is passed on, under the key "sid".
                String sid = bean.getId();
                Intent intent = new Intent(context, PackageDetailActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("sid", sid);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });
    }
}
