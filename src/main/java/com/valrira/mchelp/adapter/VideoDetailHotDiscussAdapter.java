/*
 * A ListView adapter that fills comment rows with the avatar, a shortened nickname, the time, the
 * level, HTML content with emoji tags replaced, and reply and like counts. Tapping the row or the
 * content opens DiscussDetailActivity with the comment id and the purchased flag. Tapping the like
 * icon sends a like request only when purchased is true and the comment is not yet liked. The icon
 * is disabled while the request is pending, and a success updates both the bean and the visible
 * count. Listeners read purchased at tap time, so setPurchased takes effect on rows already shown.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.valrira.mchelp.activity.DiscussDetailActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.VideoCommentBeanNew;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.utils.HtmlTextHelper;
import com.valrira.mchelp.utils.ImageLoader;
import com.valrira.mchelp.utils.TextHelper;
import com.valrira.mchelp.utils.TimeUtils;
import com.valrira.mchelp.view.IconTextView;

import java.util.List;

import retrofit2.Call;

/**
 * 课程详情热门评论列表
 */

public class VideoDetailHotDiscussAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; getCount treats null as empty, while getItem and getView index it
     * directly.
     */
    private List<VideoCommentBeanNew.DataBean> dataList;
    private boolean purchased;

    public VideoDetailHotDiscussAdapter(Context context, List<VideoCommentBeanNew.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null?0:dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are reused: a new row stores its ViewHolder as the view tag, and a recycled row
        // reads it back.
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.videodetail_hot_discuss_item_layout,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        final VideoCommentBeanNew.DataBean comment = dataList.get(position);

        ImageLoader.getInstance().loadCircleImage(comment.getAvatar(),holder.ivAvatar);
        // Nicknames longer than five characters are cut to five plus "...": "abcdefg" becomes
        // "abcde...".
        if(comment.getNick()!=null&&comment.getNick().length()>5){
            holder.tvUserName.setText(comment.getNick().substring(0,5)+"...");
        }else{
            holder.tvUserName.setText(comment.getNick());
        }
        // create_time must parse as a long, or Long.parseLong throws.
        holder.tvDiscussTime.setText(TimeUtils.formatTime(Long.parseLong(comment.getCreate_time())));
        // Formats as "Level <id>: <name>" from the comment's level object.
        holder.tvLevel.setText(String.format("等级%s： %s", comment.getLevel().getId(), comment.getLevel().getName()));
        HtmlTextHelper.setHtmlText(holder.tvContent, TextHelper.replaceEmojiTags(comment.getContent()),null,-1,-1);
        holder.tvSubCommentsNum.setText(comment.getReply());
        holder.tvCommentLikeNum.setText(comment.getLike());

        // The selected state is set on both branches because a reused row would otherwise keep the
        // previous comment's like state.
        if(comment.getIs_like().equals("1")){//已点赞
            holder.itvLike.setSelected(true);
        }else{
            holder.itvLike.setSelected(false);
        }

        // The listeners are replaced on every bind, so each one captures the comment now shown in
        // this row.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DiscussDetailActivity.class);
                // The id string must parse as an int; it is passed under "commentId", and the
                // purchased flag under "isBuy".
                intent.putExtra("commentId",Integer.parseInt(comment.getId()));
                intent.putExtra("isBuy",purchased);
                context.startActivity(intent);
            }
        });

        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DiscussDetailActivity.class);
                intent.putExtra("commentId",Integer.parseInt(comment.getId()));
                intent.putExtra("isBuy",purchased);
                context.startActivity(intent);
            }
        });

        // A final copy so the anonymous listener and callbacks below can capture the holder.
        final ViewHolder finalHolder = holder;
        holder.itvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(purchased) {
                    // A selected icon means already liked, so only unselected icons send a
                    // request.
                    if (!finalHolder.itvLike.isSelected()) {
                        // Disabling the icon blocks repeat taps while the request is pending; both
                        // callbacks re-enable it.
                        finalHolder.itvLike.setEnabled(false);
                        RetrofitClient.getAPIService().commitCommentLike(Integer.parseInt(comment.getId()), 0).enqueue(new HttpCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                                finalHolder.itvLike.setEnabled(true);
                                finalHolder.itvLike.setSelected(true);
                                // Updating the bean keeps the liked state and count correct when
                                // the row is bound again: a like count of "12" becomes "13".
                                comment.setIs_like("1");
                                comment.setLike(String.valueOf(Integer.parseInt(comment.getLike())+1));
                                finalHolder.tvCommentLikeNum.setText(comment.getLike());
                            }

                            @Override
                            public void onError(int code, String message) {
                                // On error, only the icon is re-enabled; the like state and the
                                // count stay as they were.
                                finalHolder.itvLike.setEnabled(true);

                            }
                        });
                    } else {
                        // Toast text: already liked this comment, try other comments.
                        Toast.makeText(context, "您已经点赞此评论，去其他评论看看吧~", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // Toast text: this course has not been purchased, so liking is not allowed.
                    Toast.makeText(context, "您尚未购买此课程，不能进行点赞", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return convertView;
    }


    /**
     * No refresh is needed, since the flag is read when a tap happens rather than when a row is
     * bound.
     */
    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    /**
     * Filled by ButterKnife.bind and kept as the row view's tag, so each row is bound once.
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
        @BindView(R.id.tv_sub_comments_num)
        TextView tvSubCommentsNum;
        @BindView(R.id.itv_like)
        IconTextView itvLike;
        @BindView(R.id.tv_comment_like_num)
        TextView tvCommentLikeNum;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
