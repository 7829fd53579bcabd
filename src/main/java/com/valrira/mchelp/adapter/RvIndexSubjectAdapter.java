/*
 * Shows subjects as RecyclerView items, each with an icon and a name. Binding gives the first item
 * a left margin, then loads the 3x or 2x icon depending on screen density and sets the subject
 * name.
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
import com.valrira.mchelp.bean.HostDataBean;
import com.valrira.mchelp.utils.DensityUtils;

import java.util.List;

public class RvIndexSubjectAdapter extends BaseRecyclerAdapter<HostDataBean.SubjectBean, RvIndexSubjectAdapter.ViewHolder> {
    public RvIndexSubjectAdapter(Context context, List<HostDataBean.SubjectBean> subjectList) {
        super(context, subjectList);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_rv_index_subject, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Only position 0 gets a left margin of 38 dp, converted to pixels by DensityUtils.dp2px.
        // Other positions reset to zero because holders are recycled, and one that once showed the
        // first item would otherwise keep its margin.
        if (position == 0) {
            RecyclerView.LayoutParams params =  (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(DensityUtils.dp2px(context, 38), 0, 0, 0);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
        }
        HostDataBean.SubjectBean subjectBean = items.get(position);
        // Densities above 3 load the 3x icon and everything else the 2x one, so 3.5 picks icon3x
        // while exactly 3.0 picks icon2x.
        if (DensityUtils.getDensity(context) > 3) {
            imageLoader.loadImage(subjectBean.getIcon3x(), holder.iconSubject);
        } else {
            imageLoader.loadImage(subjectBean.getIcon2x(), holder.iconSubject);
        }
        holder.tvSubject.setText(subjectBean.getSubject());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_subject)
        ImageView iconSubject;
        @BindView(R.id.tv_subject)
        TextView tvSubject;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
