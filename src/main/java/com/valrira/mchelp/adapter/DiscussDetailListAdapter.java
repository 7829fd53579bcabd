/*
 * Shows the replies of a discussion in a BaseAdapter list, one row per DiscussReplyBean.DataBean.
 * getView reuses a row's ViewHolder from the view tag and fills in the avatar, name, time and
 * level. It then styles the row in one of two ways. A live reply gets formatted, clickable content
 * and a like button that posts the like through RetrofitClient and updates the bean and the row on
 * success. A deleted reply gets a struck-through, full-width block. The owner sets clickEnabled
 * and the reply listener; both are read when a click happens, so changing them later also affects
 * rows already on screen.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.DiscussReplyBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.HtmlTextHelper;
import com.valrira.mchelp.utils.ImageLoader;
import com.valrira.mchelp.utils.TextHelper;
import com.valrira.mchelp.utils.TimeUtils;
import com.valrira.mchelp.view.IconTextView;

import java.util.List;

import retrofit2.Call;

public class DiscussDetailListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list shared with the caller; the adapter reads it on every call and also writes the
     * like state back into its beans.
     */
    private List<DiscussReplyBean.DataBean> replyList;
    /**
     * False by default, so row and content clicks are ignored and likes are refused with a toast
     * until setClickEnabled(true) is called.
     */
    private boolean clickEnabled;
    private OnReplyClickListener itemClickListener;

    public interface OnReplyClickListener {
        void onItemClick(int position);
    }

    public DiscussDetailListAdapter(Context context, List<DiscussReplyBean.DataBean> replyList) {
        this.context = context;
        this.replyList = replyList;
    }

    @Override
    public int getCount() {
        // A null list is reported as having no rows.
        return replyList == null ? 0 : replyList.size();
    }

    @Override
    public Object getItem(int position) {
        return replyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated only when there is nothing to recycle; the holder is stored as the tag
        // so a recycled row skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.discuss_detail_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DiscussReplyBean.DataBean reply = replyList.get(position);
        ImageLoader.getInstance().loadCircleImage(reply.getAvatar(), holder.ivAvatar);
        holder.tvUserName.setText(reply.getNick());
        // create_time must be a numeric string; it is parsed to a long before formatting, and
        // non-numeric text makes parseLong throw.
        holder.tvDiscussTime.setText(TimeUtils.formatTime(Long.parseLong(reply.getCreate_time())));
        // Fills the pattern with the level id and then the level name, for example id 3 and name X
        // give "等级3： X".
        holder.tvLevel.setText(String.format("等级%s： %s", reply.getLevel().getId(), reply.getLevel().getName()));
        // Only the last row hides its divider. Every other row sets it visible again, because a
        // recycled view may still be GONE from an earlier last position.
        if (position == replyList.size() - 1) {
            holder.viewDividerLine.setVisibility(View.GONE);
        } else {
            holder.viewDividerLine.setVisibility(View.VISIBLE);
        }
        // Isdel "0" marks a live reply; any other value gets the deleted style. A recycled row may
        // come from either branch, so each branch resets the width, background, padding, enabled
        // state and strike-through that the other branch changes.
        if (reply.getIsdel().equals("0")) {
            holder.llInfoContainer.setVisibility(View.VISIBLE);
            holder.llContainer.setEnabled(true);
            holder.tvContent.setEnabled(true);
            holder.tvContent.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.tvContent.setBackgroundResource(0);
            holder.tvContent.setPadding(0, 0, 0, 0);
            // Clears only the strike-through bit and keeps the other paint flags.
            holder.tvContent.setPaintFlags(holder.tvContent.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // Without to_info the content is shown as it is; with it, a prefix naming the
            // replied-to user is put in front and given a colour span.
            if (reply.getTo_info() == null) {
                HtmlTextHelper.setHtmlText(holder.tvContent,
                        TextHelper.replaceEmojiTags(reply.getContent()), null, -1, -1);
            } else {
                String replyContent = "回复 " + reply.getTo_info().getNick() + "：";
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_blue));
                // The values passed with the span are 2 and the prefix length. For the nick Ann
                // the prefix "回复 Ann：" has 7 characters, so the call passes 2 and 7, counted
                // before emoji tags are replaced.
                HtmlTextHelper.setHtmlText(holder.tvContent,
                        TextHelper.replaceEmojiTags(replyContent + reply.getContent()), colorSpan, 2, replyContent.length());
            }
            // A missing like count shows "0" rather than empty text.
            if (reply.getLike() == null) {
                holder.tvCommentLikeNum.setText("0");
            } else {
                holder.tvCommentLikeNum.setText(reply.getLike());
            }
            // Only "1" shows the icon as selected; the like click later reads this selected state
            // to decide whether a like was already sent.
            if (reply.getIs_like().equals("1")) { //判断点赞状态
                holder.itvLike.setSelected(true);//已经点赞
            } else {
                holder.itvLike.setSelected(false);//尚未点赞
            }
            //设置监听事件
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && clickEnabled) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            holder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && clickEnabled) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            holder.itvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked before the selected state, so a user without access never reaches
                    // the request.
                    if (!clickEnabled) {
                        Toast.makeText(context, "您尚未购买此课程，不能进行点赞", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //未点赞，则发起点赞动作
                    if (!holder.itvLike.isSelected()) {
                        // Disables the icon while the request is in flight so repeated taps cannot
                        // send another like; both callbacks enable it again.
                        holder.itvLike.setEnabled(false);
                        // The reply id must be a numeric string; the second argument, 1, is sent
                        // as it is.
                        int id = Integer.parseInt(reply.getId());
                        Call<BaseResponse> call = RetrofitClient.getAPIService().commitCommentLike(id, 1);
                        call.enqueue(new HttpCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(Call<BaseResponse> call, BaseResponse baseResponse) {
                                holder.itvLike.setEnabled(true);
                                holder.itvLike.setSelected(true);
                                // Updates the bean as well as the views, so the liked state and
                                // the count survive the row being bound again.
                                reply.setIs_like("1");
                                // a missing like count is shown as 0
                                int likeCount = reply.getLike() == null ? 0 : Integer.parseInt(reply.getLike());
                                // For example a stored count "4" becomes "5", and a null count is
                                // taken as 0 and becomes "1".
                                reply.setLike(String.valueOf(likeCount + 1));
                                holder.tvCommentLikeNum.setText(reply.getLike());
                            }

                            @Override
                            public void onError(int code, String errorMessage) {
                                // On failure only the icon is enabled again; the selected state
                                // and count stay unchanged, so the user can tap again.
                                holder.itvLike.setEnabled(true);
                            }
                        });
                    } else {
                        // A selected icon means this reply is already liked, so no request is
                        // sent.
                        Toast.makeText(context, "您已经点赞此评论，去其他评论看看吧~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // A deleted reply hides the info and like area and disables the row and content so
            // they take no clicks. Its content is stretched over a background with 15dp left
            // padding and 10dp top and bottom padding.
            holder.llInfoContainer.setVisibility(View.GONE);
            holder.llContainer.setEnabled(false);
            holder.tvContent.setEnabled(false);
            holder.tvContent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.tvContent.setBackgroundResource(R.drawable.bg_delete_discuss);
            holder.tvContent.setPadding(DensityUtils.dp2px(context, 15f), DensityUtils.dp2px(context, 10f),
                    0, DensityUtils.dp2px(context, 10f));
            // Plain setText replaces any earlier HTML formatting, and the content is not
            // emoji-processed in this branch.
            holder.tvContent.setText(reply.getContent());
            // Adds the strike-through bit on top of the existing flags.
            holder.tvContent.setPaintFlags(holder.tvContent.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return convertView;
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the fields from the ids in the annotations,
     * the same set handled by DiscussDetailListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_discuss_time)
        TextView tvDiscussTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_info_container)
        LinearLayout llInfoContainer;
        @BindView(R.id.itv_like)
        IconTextView itvLike;
        @BindView(R.id.tv_comment_like_num)
        TextView tvCommentLikeNum;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.view_divider_line)
        View viewDividerLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Read at click time by every bound row, so the change takes effect without binding the rows
     * again.
     */
    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public void setOnReplyClickListener(OnReplyClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
