/*
 * Feeds a ListView of order entries, one row per OrderInfoBean.OrderCommonBean. getView reuses row
 * views through the ViewHolder stored as each view's tag. It first resets the sections that only
 * some entry types change, then fills name, price, validity and counts from the bean. The
 * is_package value picks the row shape: course and video rows get a suffix and differ in validity
 * text, and package rows also show a course count and a collapsible nested ListView backed by a
 * VersionAdapter. The showOriginalPrice flag, fixed at construction, decides whether the original
 * price and its line appear.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.OrderInfoBean;
import com.valrira.mchelp.utils.ImageLoader;
import com.valrira.mchelp.view.IconTextView;

import java.util.List;

public class ListViewConfirmOrderAdapter extends BaseAdapter {
    private Context context;
    private List<OrderInfoBean.OrderCommonBean> orders;
    /**
     * Replaced each time a package row is bound, so it refers only to the adapter of the most
     * recently bound package row.
     */
    private VersionAdapter courseAdapter;
    private boolean showOriginalPrice = true;

    public ListViewConfirmOrderAdapter(Context context, List<OrderInfoBean.OrderCommonBean> orders, boolean showOriginalPrice) {
        this.context = context;
        this.orders = orders;
        this.showOriginalPrice = showOriginalPrice;
    }

    @Override
    public int getCount() {
        // orders must be non-null; the list is read live, so a caller that changes it has to call
        // notifyDataSetChanged.
        return orders.size();
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay with an entry when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_listview_confirmorderc, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // These three are reset first because only the package branch shows the course section and
        // only the video branch hides llInfoContainer; without the reset, a reused view would keep
        // them from the row it showed before.
        holder.rlCourse.setVisibility(View.GONE);
        holder.lvCourse.setVisibility(View.GONE);
        holder.llInfoContainer.setVisibility(View.VISIBLE);

        // Final copy of the holder so the click and touch listeners below can reach this row's
        // views.
        final ViewHolder vh = holder;

        OrderInfoBean.OrderCommonBean bean = orders.get(i);
        ImageLoader.getInstance().loadImage(bean.getImg(), holder.ivPic);

        String name = bean.getName();
        int is_package = bean.getIs_package();
        // 0 is a course, 1 a package and 2 a video; any other value adds no suffix and leaves
        // tvValidity with whatever text it already had.
        if (is_package == 0) {//课程
            name += "课程";
            holder.tvValidity.setText(bean.getValidity());//订单信息
        } else if (is_package == 1) {//套餐
            name += "套餐";
            holder.tvValidity.setText(bean.getValidity());
            holder.rlCourse.setVisibility(View.VISIBLE);
            // Appends the 套 unit to the count, so a count of 3 shows as 3套.
            holder.tvCourseNum.setText(bean.getCount() + "套");
            holder.rlCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the nested course list, which starts out GONE on every bind because
                    // of the reset at the top of getView.
                    vh.lvCourse.setVisibility(vh.lvCourse.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
            courseAdapter = new VersionAdapter(context, bean.getChapters());
            holder.lvCourse.setAdapter(courseAdapter);
            //ListView中有ListView时，事件冲突
            holder.lvCourse.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Tells the outer list not to intercept this gesture so the nested list can
                    // scroll; returning false still passes the event on to the nested ListView's
                    // own handling.
                    vh.lvCourse.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
        } else if (is_package == 2) {//视频
            name += "视频";
            // Video rows get a fixed validity text and no llInfoContainer.
            holder.tvValidity.setText("一天有效期");
            holder.llInfoContainer.setVisibility(View.GONE);
        }

        SpannableString styledText = new SpannableString(name);
        // Both spans cover the last two characters, which are the suffix added above; for 数学课程
        // (length 4) the range is 2 to 4, so only 课程 is drawn orange at 10dip.
        styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_orange)), name.length() - 2, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new AbsoluteSizeSpan(10, true), name.length() - 2, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvName.setText(styledText);//订单名称
        holder.tvPrice.setText(bean.getPrice());//订单价格

        if (showOriginalPrice) {//显示原价
            holder.tvYprice.setVisibility(View.VISIBLE);
            holder.tvYpriceLine.setVisibility(View.VISIBLE);
            holder.tvYprice.setText(bean.getYprice());
            //计算出原价的宽度
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // Measuring with UNSPECIFIED specs gives the text's natural width right after setText,
            // before any layout pass has run.
            holder.tvYprice.measure(w, h);
            int width = holder.tvYprice.getMeasuredWidth();
            // setWidth takes pixels, so the line ends up 2 pixels wider than the measured text; a
            // 48-pixel price gives a 50-pixel line.
            holder.tvYpriceLine.setWidth(width + 2);
        } else {
            holder.tvYprice.setVisibility(View.GONE);
            holder.tvYpriceLine.setVisibility(View.GONE);
        }
        // The counts are set for every row type, including video rows whose llInfoContainer is
        // hidden.
        holder.tvVideoNum.setText(bean.getVideos() + "集");
        holder.tvTestNum.setText(bean.getQ_num() + "题");

        return view;
    }

    class ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ttv_video)
        TextView ttvVideo;
        @BindView(R.id.tv_videoNum)
        TextView tvVideoNum;
        @BindView(R.id.tv_test)
        TextView tvTest;
        @BindView(R.id.tv_testNum)
        TextView tvTestNum;
        @BindView(R.id.ll_info_container)
        LinearLayout llInfoContainer;
        @BindView(R.id.tv_sub)
        TextView tvSub;
        @BindView(R.id.ll_sub_info)
        LinearLayout llSubInfo;
        @BindView(R.id.tv_validity)
        TextView tvValidity;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_yprice)
        TextView tvYprice;
        @BindView(R.id.tv_yprice_line)
        TextView tvYpriceLine;
        @BindView(R.id.rl_yprice)
        RelativeLayout rlYprice;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_course)
        TextView tvCourse;
        @BindView(R.id.tv_courseNum)
        TextView tvCourseNum;
        @BindView(R.id.tv_courseIcon)
        IconTextView tvCourseIcon;
        @BindView(R.id.rl_course)
        RelativeLayout rlCourse;
        @BindView(R.id.lv_course)
        ListView lvCourse;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
