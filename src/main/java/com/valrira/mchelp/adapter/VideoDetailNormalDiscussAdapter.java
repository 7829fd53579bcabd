/*
 * Builds each row of a course's comment list: avatar, shortened nickname, level, time, content, a
 * like button and up to two replies inflated from view stubs. getView picks a live layout or a
 * struck-through, disabled layout from the comment's deletion flag, and bindFirstReply and
 * bindSecondReply make the same choice for each reply. A like is sent to the server through
 * RetrofitClient. On success it updates both the views and the bean, so a redraw keeps the new
 * count. The purchase flag set through setBuy is read when a tap happens: it gates likes on
 * top-level comments and is passed on when a row opens DiscussDetailActivity.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.DiscussDetailActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.VideoCommentBeanNew;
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

/**
 * 课程详情页面_课程评论adapter
 */

public class VideoDetailNormalDiscussAdapter extends BaseAdapter {
    private Context context;
    /**
     * Shared with the caller. getCount treats null as empty, but getItem and getView assume the
     * list is set.
     */
    private List<VideoCommentBeanNew.DataBean> comments;

    /**
     * Stays false until setBuy is called, so top-level likes are refused until then. Reply likes
     * in the bind methods do not check it.
     */
    private boolean isBuy; // 是否已购买课程，未购买不能点赞

    public VideoDetailNormalDiscussAdapter(Context context, List<VideoCommentBeanNew.DataBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, this assumes a non-null list and an index inside it.
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow the list order rather than the comment.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder capturedHolder;// 持有holder的引用--为了在其他类中调用该holder
        // New rows inflate the layout and bind a holder. Recycled rows take the holder from the
        // tag, so every view state set below has to be reset on each call, or it carries over from
        // the row's previous comment.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.videodetail_normal_discuss_item_layout, null);
            capturedHolder = new ViewHolder(view);
            view.setTag(capturedHolder);
        } else {
            capturedHolder = (ViewHolder) view.getTag();
        }
        final VideoCommentBeanNew.DataBean comment = comments.get(position);
        ImageLoader.getInstance().loadCircleImage(comment.getAvatar(), capturedHolder.ivAvatar);

        // Names longer than five characters show the first five plus "...". A seven-character name
        // becomes its first five characters followed by "...". A null nick is passed to setText
        // unchanged.
        if (comment.getNick() != null && comment.getNick().length() > 5)
            capturedHolder.tvUserName.setText(comment.getNick().substring(0, 5) + "...");
        else
            capturedHolder.tvUserName.setText(comment.getNick());
        // create_time must be a numeric string, or parseLong throws NumberFormatException.
        capturedHolder.tvDiscussTime.setText(TimeUtils.formatTime(Long.parseLong(comment.getCreate_time())));
        // getLevel must return a level object, or this call throws.
        capturedHolder.tvLevel.setText(String.format("等级%s： %s", comment.getLevel().getId(), comment.getLevel().getName()));


        List<VideoCommentBeanNew.DataBean.ReplysBean> replys = comment.getReplys();
        // On a stub that has already inflated, setVisibility applies to the inflated layout.
        // Hiding all four here clears replies left from an earlier comment before this one's are
        // chosen.
        capturedHolder.firstReplyItemStub.setVisibility(View.GONE);
        capturedHolder.firstDeleteReplyItemStub.setVisibility(View.GONE);
        capturedHolder.secondReplyItemStub.setVisibility(View.GONE);
        capturedHolder.secondDeleteReplyItemStub.setVisibility(View.GONE);

        // Replies are shown only when the comment itself is not deleted (isdel "0"). For a deleted
        // comment, only the position decides the divider.
        if (replys != null && comment.getIsdel().equals("0")) {

            // bindFirstReply has to run before firstDivider is touched, since it is the call that
            // assigns that field from the inflated reply layout.
            if (replys.size() == 1) {
                capturedHolder.viewDividerLine.setVisibility(View.VISIBLE);
                VideoCommentBeanNew.DataBean.ReplysBean bean1 = replys.get(0);
                bindFirstReply(Integer.parseInt(comment.getId()), capturedHolder, view, bean1);
                // The last row hides the reply's bottom divider so the list has no trailing line.
                if (position == comments.size() - 1) {
                    capturedHolder.firstDivider.setVisibility(View.GONE);
                } else {
                    capturedHolder.firstDivider.setVisibility(View.VISIBLE);
                }
            } else if (replys.size() >= 2) {
                capturedHolder.viewDividerLine.setVisibility(View.VISIBLE);
                VideoCommentBeanNew.DataBean.ReplysBean bean1 = replys.get(0);
                bindFirstReply(Integer.parseInt(comment.getId()), capturedHolder, view, bean1);
                VideoCommentBeanNew.DataBean.ReplysBean bean2 = replys.get(1);
                bindSecondReply(Integer.parseInt(comment.getId()), capturedHolder, view, bean2);
                if (position == comments.size() - 1) {
                    capturedHolder.secondDivider.setVisibility(View.GONE);
                } else {
                    capturedHolder.secondDivider.setVisibility(View.VISIBLE);
                }
                // The "more" text depends on the server's reply count, not the list size. With
                // reply "5" and two replies listed, it is shown; with "2", it is hidden.
                if (Integer.parseInt(comment.getReply()) > 2) {
                    capturedHolder.moreReplyText.setVisibility(View.VISIBLE);
                } else {
                    capturedHolder.moreReplyText.setVisibility(View.GONE);
                }
            } else {
                // No replies: the row's own divider is hidden on the last row, for the same
                // trailing-line reason.
                if (position == comments.size() - 1) {
                    capturedHolder.viewDividerLine.setVisibility(View.GONE);
                } else {
                    capturedHolder.viewDividerLine.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (position == comments.size() - 1) {
                capturedHolder.viewDividerLine.setVisibility(View.GONE);
            } else {
                capturedHolder.viewDividerLine.setVisibility(View.VISIBLE);
            }
        }

        // Live comment: undo every deleted-style setting a recycled row may still carry (width,
        // strike-through, background, padding, disabled state) before the content is shown.
        if (comment.getIsdel().equals("0")) {
            capturedHolder.llInfoContainer.setVisibility(View.VISIBLE);
            capturedHolder.llContainer.setEnabled(true); // 整个容器-设置可用
            capturedHolder.tvContent.setEnabled(true);   // 正文内容-设置可用
            capturedHolder.tvContent.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // AND with the inverted flag clears only the strike-through bit and keeps the other
            // paint flags.
            capturedHolder.tvContent.setPaintFlags(capturedHolder.tvContent.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            capturedHolder.tvContent.setBackgroundColor(Color.TRANSPARENT);
            capturedHolder.tvContent.setPadding(0, 0, 0, 0);
            // Emoji tags in the content are replaced, then the text is rendered as HTML.
            HtmlTextHelper.setHtmlText(capturedHolder.tvContent, TextHelper.replaceEmojiTags(comment.getContent()), null, -1, -1);
            capturedHolder.tvSubCommentsNum.setText(comment.getReply());
            capturedHolder.tvCommentLikeNum.setText(comment.getLike());
            // is_like "1" marks a comment the user already liked. The selected state drives both
            // the icon and the check in the click handler below.
            if (comment.getIs_like().equals("1")) {
                capturedHolder.itvLike.setSelected(true);
            } else {
                capturedHolder.itvLike.setSelected(false);
            }

            // Listeners are set again on every bind, so they capture this position's comment and
            // holder instead of those from a recycled row's earlier use.
            capturedHolder.itvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (isBuy) {
                        // The icon is disabled while the request runs so a second tap cannot send
                        // another like. Both callbacks enable it again.
                        if (!capturedHolder.itvLike.isSelected()) {
                            capturedHolder.itvLike.setEnabled(false);
                            // The second argument is 0 here, for a top-level comment; the reply
                            // bind methods send 1.
                            RetrofitClient.getAPIService()
                                    .commitCommentLike(Integer.parseInt(comment.getId()), 0)
                                    .enqueue(new HttpCallback<BaseResponse>() {
                                        @Override
                                        public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                                            // The bean is updated along with the views so the
                                            // liked state and count survive a redraw, e.g. like
                                            // "12" becomes "13". like must be a numeric string.
                                            capturedHolder.itvLike.setEnabled(true);
                                            capturedHolder.itvLike.setSelected(true);
                                            comment.setIs_like("1");
                                            comment.setLike(String.valueOf(Integer.parseInt(comment.getLike()) + 1));
                                            capturedHolder.tvCommentLikeNum.setText(comment.getLike());

                                        }

                                        @Override
                                        public void onError(int code, String message) {
                                            // On failure only the button is enabled again; the
                                            // icon and count stay unchanged.
                                            capturedHolder.itvLike.setEnabled(true);
                                        }
                                    });
                        } else {
                            Toast.makeText(context, "您已经点赞此评论，去其他评论看看吧~", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "您尚未购买此课程，不能进行点赞", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // 设置子容器和主体点击事件-即跳转到评论详情页
            capturedHolder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DiscussDetailActivity.class);// 跳转到评论详情页
                    intent.putExtra("commentId", Integer.parseInt(comment.getId())); // 传递评论id
                    intent.putExtra("isBuy", isBuy); // 是否购买
                    context.startActivity(intent);
                }
            });
            capturedHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DiscussDetailActivity.class);// 跳转到评论详情页
                    intent.putExtra("commentId", Integer.parseInt(comment.getId())); // 传递评论id
                    intent.putExtra("isBuy", isBuy); // 是否购买
                    context.startActivity(intent);
                }
            });
        } else {
            // Deleted comment: the info bar is hidden and the content spans the row with the
            // deleted background. Content and container are disabled, so the click listeners left
            // from an earlier bind do not fire.
            capturedHolder.llInfoContainer.setVisibility(View.GONE);
            capturedHolder.tvContent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            capturedHolder.tvContent.setBackgroundResource(R.drawable.bg_delete_discuss);
            // 15dp left padding and 10dp top and bottom, converted to pixels for the screen
            // density.
            capturedHolder.tvContent.setPadding(DensityUtils.dp2px(context, 15.0F), DensityUtils.dp2px(context, 10.0F), 0, DensityUtils.dp2px(context, 10.0F));
            // Set as plain text, with no HTML rendering or emoji replacement.
            capturedHolder.tvContent.setText(comment.getContent());
            capturedHolder.tvContent.setPaintFlags(capturedHolder.tvContent.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            capturedHolder.tvContent.setEnabled(false);
            capturedHolder.llContainer.setEnabled(false);
        }

        return view;
    }

    /**
     * Needs no redraw, because the click listeners read this field when tapped rather than holding
     * a copy.
     */
    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    /**
     * Fills the first reply slot by inflating one of two stubs: the live layout with a like
     * button, or the deleted layout with struck-through text. The shown layout is then searched by
     * its inflated id. Name, level, time and divider are read from whichever layout was inflated,
     * so both must contain those ids. commentId is the parent comment's id, used when the reply
     * text is tapped.
     */
    private void bindFirstReply(final int commentId, final ViewHolder holder, View view, final VideoCommentBeanNew.DataBean.ReplysBean reply) {

        if (reply.getIsdel().equals("0")) {
            // The first time it is made visible, the stub inflates and replaces itself with its
            // layout. From then on that layout is found by first_reply_item, not by the stub id.
            holder.firstReplyItemStub.setVisibility(View.VISIBLE);
            holder.firstReplyView = view.findViewById(R.id.first_reply_item);
            holder.firstContent = (TextView) holder.firstReplyView.findViewById(R.id.tv_content);
            // A row that earlier showed a deleted reply may keep strike-through on this view, so
            // the bit is cleared here.
            holder.firstContent.setPaintFlags(holder.firstContent.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            HtmlTextHelper.setHtmlText(holder.firstContent, TextHelper.replaceEmojiTags(reply.getContent()), null, -1, -1);
            holder.firstLikeNum = (TextView) holder.firstReplyView.findViewById(R.id.tv_comment_like_num);
            holder.firstLikeNum.setText(reply.getLike());
            holder.firstLikeIcon = (IconTextView) holder.firstReplyView.findViewById(R.id.itv_like);

            if (reply.getIs_like().equals("1")) {
                holder.firstLikeIcon.setSelected(true);
            } else {
                holder.firstLikeIcon.setSelected(false);
            }

            holder.firstLikeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike top-level likes, reply likes are not gated by isBuy. The same
                    // disable-while-pending rule applies to them.
                    if (!holder.firstLikeIcon.isSelected()) {
                        holder.firstLikeIcon.setEnabled(false);
                        RetrofitClient.getAPIService()
                                .commitCommentLike(Integer.parseInt(reply.getId()), 1)
                                .enqueue(new HttpCallback<BaseResponse>() {
                                    @Override
                                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                                        holder.firstLikeIcon.setEnabled(true);
                                        holder.firstLikeIcon.setSelected(true);
                                        reply.setIs_like("1");
                                        // Updates the reply bean as well, so a redraw shows the
                                        // new count and the selected icon.
                                        reply.setLike(String.valueOf(Integer.parseInt(reply.getLike()) + 1));
                                        holder.firstLikeNum.setText(reply.getLike());
                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                        holder.firstLikeIcon.setEnabled(true);
                                    }
                                });
                    } else {
                        Toast.makeText(context, "您已经点赞此评论，去其他评论看看吧~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // Deleted reply: plain struck-through text with no like button, and no like state is
            // read.
            holder.firstDeleteReplyItemStub.setVisibility(View.VISIBLE);
            holder.firstReplyView = view.findViewById(R.id.first_delete_reply_item);
            holder.firstContent = (TextView) holder.firstReplyView.findViewById(R.id.tv_content);
            holder.firstContent.setText(reply.getContent());
            holder.firstContent.setPaintFlags(holder.firstContent.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.firstUserName = (TextView) holder.firstReplyView.findViewById(R.id.tv_user_name);

        // Unlike the top-level name, a null nick here throws; the five-character cut is the same.
        if (reply.getNick().length() > 5)
            holder.firstUserName.setText(reply.getNick().substring(0, 5) + "...");
        else
            holder.firstUserName.setText(reply.getNick());

        holder.firstLevel = (TextView) holder.firstReplyView.findViewById(R.id.tv_level);
        holder.firstLevel.setText(String.format("等级%s： %s", reply.getLevel().getId(), reply.getLevel().getName()));
        holder.firstDiscussTime = (TextView) holder.firstReplyView.findViewById(R.id.tv_discuss_time);
        holder.firstDiscussTime.setText(TimeUtils.formatTime(Long.parseLong(reply.getCreate_time())));

        // Assigned here so getView can set its visibility right after this call returns.
        holder.firstDivider = holder.firstReplyView.findViewById(R.id.view_sub_item_divider);

        // Tapping the reply text opens the parent comment's detail page, because commentId is the
        // parent's id.
        holder.firstContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DiscussDetailActivity.class);// 跳转到评论详情页
                intent.putExtra("commentId", commentId); // 传递评论id
                intent.putExtra("isBuy", isBuy); // 是否购买
                context.startActivity(intent);
            }
        });


    }

    /**
     * Mirrors bindFirstReply for the second slot with the second pair of stubs. It also fetches
     * the "more replies" text and the divider from the second reply's layout, which getView uses
     * right after the call.
     */
    private void bindSecondReply(final int commentId, final ViewHolder holder, View view, final VideoCommentBeanNew.DataBean.ReplysBean reply) {

        if (reply.getIsdel().equals("0")) {
            holder.secondReplyItemStub.setVisibility(View.VISIBLE);
            holder.secondReplyView = view.findViewById(R.id.second_reply_item);
            holder.secondContent = (TextView) holder.secondReplyView.findViewById(R.id.tv_content);
            holder.secondContent.setPaintFlags(holder.secondContent.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            HtmlTextHelper.setHtmlText(holder.secondContent, TextHelper.replaceEmojiTags(reply.getContent()), null, -1, -1);
            holder.secondLikeNum = (TextView) holder.secondReplyView.findViewById(R.id.tv_comment_like_num);
            holder.secondLikeNum.setText(reply.getLike());
            holder.secondLikeIcon = (IconTextView) holder.secondReplyView.findViewById(R.id.itv_like);

            if (reply.getIs_like().equals("1")) {
                holder.secondLikeIcon.setSelected(true);
            } else {
                holder.secondLikeIcon.setSelected(false);
            }


            holder.secondLikeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!holder.secondLikeIcon.isSelected()) {
                        holder.secondLikeIcon.setEnabled(false);
                        // Sends 1, the same value used for the first reply.
                        RetrofitClient.getAPIService()
                                .commitCommentLike(Integer.parseInt(reply.getId()), 1)
                                .enqueue(new HttpCallback<BaseResponse>() {
                                    @Override
                                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                                        holder.secondLikeIcon.setEnabled(true);
                                        holder.secondLikeIcon.setSelected(true);
                                        reply.setIs_like("1");
                                        reply.setLike(String.valueOf(Integer.parseInt(reply.getLike()) + 1));
                                        holder.secondLikeNum.setText(reply.getLike());
                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                        holder.secondLikeIcon.setEnabled(true);
                                    }
                                });
                    } else {
                        Toast.makeText(context, "您已经点赞此评论，去其他评论看看吧~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            holder.secondDeleteReplyItemStub.setVisibility(View.VISIBLE);
            holder.secondReplyView = view.findViewById(R.id.second_delete_reply_item);
            holder.secondContent = (TextView) holder.secondReplyView.findViewById(R.id.tv_content);
            holder.secondContent.setText(reply.getContent());
            holder.secondContent.setPaintFlags(holder.secondContent.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The name, level and time views come from whichever second-reply layout was inflated
        // above.
        holder.secondUserName = (TextView) holder.secondReplyView.findViewById(R.id.tv_user_name);
        if (reply.getNick().length() > 5)
            holder.secondUserName.setText(reply.getNick().substring(0, 5) + "...");
        else
            holder.secondUserName.setText(reply.getNick());
        holder.secondLevel = (TextView) holder.secondReplyView.findViewById(R.id.tv_level);
        holder.secondLevel.setText(String.format("等级%s： %s", reply.getLevel().getId(), reply.getLevel().getName()));
        holder.secondDiscussTime = (TextView) holder.secondReplyView.findViewById(R.id.tv_discuss_time);
        holder.secondDiscussTime.setText(TimeUtils.formatTime(Long.parseLong(reply.getCreate_time())));

        holder.secondContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DiscussDetailActivity.class);// 跳转到评论详情页
                intent.putExtra("commentId", commentId); // 传递评论id
                intent.putExtra("isBuy", isBuy); // 是否购买
                context.startActivity(intent);
            }
        });


        // Read from the second reply's layout, so both the live and the deleted layouts need
        // tv_more_reply for getView to toggle it.
        holder.moreReplyText = (TextView) holder.secondReplyView.findViewById(R.id.tv_more_reply);
        holder.secondDivider = holder.secondReplyView.findViewById(R.id.view_sub_item_divider);
    }

    /**
     * ButterKnife fills the annotated fields in the constructor. The first and second reply fields
     * are set only by the bind methods after a stub inflates, so they stay null until a row first
     * shows that reply.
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
        @BindView(R.id.tv_sub_comments_num)
        TextView tvSubCommentsNum;
        @BindView(R.id.itv_like)
        IconTextView itvLike;
        @BindView(R.id.tv_comment_like_num)
        TextView tvCommentLikeNum;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.view_divider_line)
        View viewDividerLine;
        @BindView(R.id.first_reply_item_stub)
        ViewStub firstReplyItemStub;
        @BindView(R.id.first_delete_reply_item_stub)
        ViewStub firstDeleteReplyItemStub;
        @BindView(R.id.second_reply_item_stub)
        ViewStub secondReplyItemStub;
        @BindView(R.id.second_delete_reply_item_stub)
        ViewStub secondDeleteReplyItemStub;
        View secondDivider;
        TextView moreReplyText;
        View secondReplyView;
        TextView secondContent;
        TextView secondUserName;
        TextView secondLevel;
        TextView secondDiscussTime;
        TextView secondLikeNum;
        IconTextView secondLikeIcon;
        View firstReplyView;
        TextView firstUserName;
        TextView firstLevel;
        TextView firstDiscussTime;
        TextView firstContent;
        TextView firstLikeNum;
        IconTextView firstLikeIcon;
        View firstDivider;

        /**
         * ButterKnife.bind fills every annotated field from the row view and throws if a required
         * view is missing or has the wrong type.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
