/*
 * Shows news entries in a RecyclerView, each as a title prefixed by a highlighted label, with a
 * hit count and a divider under every row but the last. onCreateViewHolder gets holders from
 * createHolder, and onBindViewHolder fills them through bindHolder, which reads each entry from
 * the inherited items list.
 */
package com.valrira.mchelp.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.NewsDataBean;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.view.RoundBackgroundSpan;

public class LimitInfoListAdapter extends HeaderListAdapter{

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  this.createHolder(parent,viewType);
    }

    public ViewHolder createHolder(ViewGroup viewGroup,int viewType){
        View itemView = inflater.inflate(R.layout.item_limit_rv_info_center,viewGroup,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((ViewHolder)holder,position);
    }

    public void bindHolder(ViewHolder baseViewHolder, int position) {
        final NewsDataBean.DataBean bean = (NewsDataBean.DataBean)items.get(position);
        // Label and title are joined so the label fills the first label.length() characters. For
        // label "NEW" and title "Update" the text is "NEWUpdate", and the span covers indices 0 to
        // 3.
        String name = bean.getLabel() + bean.getTitle();
        SpannableString ss = new SpannableString(name);
        // Both colour arguments are the same blue; the two sizes passed are 3dp and 11dp,
        // converted to pixels for this context.
        ss.setSpan(new RoundBackgroundSpan(context, Color.parseColor("#5481FF"), Color.parseColor("#5481FF"),
                        DensityUtils.dp2px(context,3f),DensityUtils.dp2px(context,11f))
                , 0, bean.getLabel().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        baseViewHolder.tvInfoName.setText(ss);
        baseViewHolder.tvWatchTimes.setText(bean.getHits());
        // Only the last item hides the divider, and every other row sets it visible again, because
        // a recycled holder keeps its earlier visibility.
        if(position==items.size()-1){
            baseViewHolder.viewDividerLine.setVisibility(View.GONE);
        }else{
            baseViewHolder.viewDividerLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Protected and without parameters, so only subclasses or classes in this package can create
     * an instance this way.
     */
    protected LimitInfoListAdapter() {
        super(null);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info_name)
        TextView tvInfoName;
        @BindView(R.id.tv_watch_times)
        TextView tvWatchTimes;
        @BindView(R.id.view_divider_line)
        View viewDividerLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
