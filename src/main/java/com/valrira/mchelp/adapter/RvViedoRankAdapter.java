/*
 * Shows a credit ranking in a RecyclerView, with each row holding a rank number, an avatar, a
 * nickname and bold credits. The entries come from the base adapter's items list.
 * onCreateViewHolder and onBindViewHolder hand off to createItemHolder and bindItem. When a row's
 * user id equals userId, that row gets a bordered background and shows how many credits separate
 * it from the entries just above and below it.
 */
package com.valrira.mchelp.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.VideoRankBean;

public class RvViedoRankAdapter extends BaseRecyclerAdapter<VideoRankBean.RankBean, RecyclerView.ViewHolder> {
    /**
     * Compared with each bean's user id in bindItem; while it is null, no row is highlighted.
     */
    private String userId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast works because every holder this adapter creates comes from createItemHolder.
        bindItem((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemHolder(parent, viewType);

    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.im_item_viewrank_avatar)
        ImageView imItemViewrankAvatar;
        @BindView(R.id.tv_item_viewrank_nick)
        TextView tvItemViewrankNick;
        @BindView(R.id.tv_item_viewrank_gaplast)
        TextView tvItemViewrankGaplast;
        @BindView(R.id.tv_item_viewrank_credits)
        TextView tvItemViewrankCredits;
        @BindView(R.id.tv_item_viewrank_gapnest)
        TextView tvItemViewrankGapnest;
        @BindView(R.id.rl_item_videorank)
        RelativeLayout rlItemVideorank;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public MyViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView without adding it, since the RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.item_rv_vidiorank, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public void bindItem(MyViewHolder holder, int position) {
        VideoRankBean.RankBean bean = items.get(position);
        String credits = bean.getCredits();
        SpannableString style = new SpannableString(credits);
        // Size 15 with dip true means 15dp; both spans cover the whole credits string, so the full
        // number is enlarged and bold.
        style.setSpan(new AbsoluteSizeSpan(15, true), 0, credits.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new StyleSpan(Typeface.BOLD), 0, credits.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvItemViewrankCredits.setText(style);
        holder.tvItemViewrankNick.setText(bean.getNick());
        // The shown rank is offset from the list index by four: position 0 shows "4", position 5
        // shows "9".
        holder.tvRank.setText(String.valueOf(position + 4));
        imageLoader.loadCircleImage(bean.getAvatar(), holder.imItemViewrankAvatar);
        if (userId != null && userId.equals(bean.getUser_id())) {
             // The background change is posted to the view's message queue rather than applied
             // immediately.
             holder.rlItemVideorank.post(new Runnable() {
                @Override
                public void run() {
                    holder.rlItemVideorank.setBackground(context.getResources().getDrawable(R.drawable.shape_boder_videorank));
                }
            });
            // The neighbours at position - 1 and position + 1 are read, so the matched entry needs
            // one entry on each side, and all credits must parse as integers. Example: previous
            // 120, this 100 gives gapLast 20.
            int gapLast = Integer.parseInt(items.get(position - 1).getCredits()) - Integer.parseInt(bean.getCredits());
            // Example: this 100, next 85 gives gapNext 15.
            int gapNext = Integer.parseInt(bean.getCredits()) - Integer.parseInt(items.get(position + 1).getCredits());
            // The two texts read "still %d points behind the one above" and "%d points ahead of
            // the one below".
            holder.tvItemViewrankGaplast.setText(String.format("距离上一名还差 %d分", gapLast));
            holder.tvItemViewrankGapnest.setText(String.format("拉开下一名 %d分", gapNext));
            holder.tvItemViewrankGaplast.setVisibility(View.VISIBLE);
            holder.tvItemViewrankGapnest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes null where SimpleRvAdapter passes its Context to the base constructor.
     */
    protected RvViedoRankAdapter() {
        super(null);
    }

}
