/*
 * Shows purchasable packages in a list. Each row combines grade and textbook labels shared by all
 * rows, set through setClassAndTextbook, with the package's title, image, course, video and
 * question counts, and its two prices. Rows are recycled through a ViewHolder kept in the view
 * tag. Tapping a row opens PackageDetailActivity with the package id under the extra key sid.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.valrira.mchelp.activity.PackageDetailActivity;
import com.valrira.mchelp.bean.CustomizedPackageBean;
import com.valrira.mchelp.utils.ImageLoader;
import com.valrira.mchelp.utils.TextHelper;

import java.util.List;

public class CustomizedPackageAdapter extends BaseAdapter {
    private List<CustomizedPackageBean> packages;
    private Context context;
    // 年级
    private String classText;
    // 教材
    private String textbookText;
    private int selectedPosition = -1;

    /**
     * The grade and textbook labels are not set here. Until setClassAndTextbook runs, rows show
     * them as null text.
     */
    public CustomizedPackageAdapter(Context context, List<CustomizedPackageBean> packages) {
        this.packages = packages;
        this.context = context;

    }

    @Override
    public int getCount() {
        // A null list gives zero rows. getItem and getView do not check for null themselves.
        return packages == null ? 0 : packages.size();
    }

    @Override
    public Object getItem(int position) {
        return packages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.customized_package_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Final because the click listener below captures it, so each row's listener opens that
        // row's package.
        final CustomizedPackageBean customizedPackageBean = packages.get(i);

        // Every row shows the same two adapter-wide values, whatever its position.
        viewHolder.tvClass.setText(classText);
        viewHolder.tvTextbook.setText(textbookText);
        viewHolder.tvPackageName.setText(customizedPackageBean.getTitle());
        ImageLoader.getInstance().loadImage(customizedPackageBean.getImg(), viewHolder.ivBg);
        // The counts are concatenated with a unit suffix, so a count of 12 shows as "12个".
        viewHolder.tvCourseNum.setText(customizedPackageBean.getCourse_num() + "个");
        viewHolder.tvVideoNum.setText(customizedPackageBean.getVideo_num() + "集");
        viewHolder.tvExerciseNum.setText(customizedPackageBean.getQuestion_num() + "题");
        viewHolder.tvFavorableSuperCoinPrice.setText(customizedPackageBean.getPrice());
        // The old price goes through String.valueOf, while the favorable price above is passed to
        // setText as returned.
        viewHolder.tvSuperCoinPrice.setText(String.valueOf(customizedPackageBean.getYprice()));
        // The line's width comes from measuring the old-price view, plus 2. This must follow the
        // setText above so the measurement uses the current row's price text.
        viewHolder.tvSuperCoinPriceLine.setWidth(TextHelper.measureWidth(viewHolder.tvSuperCoinPrice)+2);
        // A new listener is set on every bind and replaces the one left on a recycled row. Without
        // this, taps could open the package of a row shown earlier.
        viewHolder.llPackageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read at click time from the captured bean and sent as a string extra
                // named sid in a Bundle.
                String sid = customizedPackageBean.getId();
                Intent intent = new Intent(context, PackageDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sid", sid);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Only stores the values. No notifyDataSetChanged follows, so visible rows keep their old
     * labels until the list redraws.
     */
    public void setClassAndTextbook(String classText, String textbookText) {
        this.classText = classText;
        this.textbookText = textbookText;
    }

    class ViewHolder {
        @BindView(R.id.ll_package_container)
        LinearLayout llPackageContainer;
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_textbook)
        TextView tvTextbook;
        @BindView(R.id.tv_package_name)
        TextView tvPackageName;
        @BindView(R.id.tv_course_num)
        TextView tvCourseNum;
        @BindView(R.id.tv_video_num)
        TextView tvVideoNum;
        @BindView(R.id.tv_exercise_num)
        TextView tvExerciseNum;
        @BindView(R.id.tv_favorable_super_coin_price)
        TextView tvFavorableSuperCoinPrice;
        @BindView(R.id.tv_super_coin_price)
        TextView tvSuperCoinPrice;
        @BindView(R.id.tv_super_coin_price_line)
        TextView tvSuperCoinPriceLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
