/*
 * Shows a user's feedback entries. Each row has its content, time, an optional reply, up to three
 * image thumbnails and a colored tag for the submission type. Every row uses one layout; binding
 * resets the reused holder's image slots and go link before filling them from the item. Image taps
 * go to a listener set from outside, while the go link opens an exercise or a video page depending
 * on the type.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.ExerciseSingleActivity;
import com.valrira.mchelp.activity.VideoDetailActivity;
import com.valrira.mchelp.bean.FeedbackBean;

import java.util.List;

/**
 * Uses the raw HeaderListAdapter type; rows are read through getItems() and cast to
 * FeedbackBean.SuggestBean, so the list may hold only that type.
 */
public class RvFeedbackAdapter extends HeaderListAdapter {

    private OnImageClickListener imageClickListener;
    public RvFeedbackAdapter(Context context) {
        super(context);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFeedbackViewHolder((FeedbackViewHolder) holder, position);
    }

    /**
     * The view type is ignored; every row inflates item_feedback_content.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFeedbackViewHolder(parent, viewType);
    }

    public FeedbackViewHolder createFeedbackViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_feedback_content, parent, false);

        return new FeedbackViewHolder(itemView);
    }

    public void bindFeedbackViewHolder(FeedbackViewHolder holder,int position){
        final FeedbackBean.SuggestBean feedback = (FeedbackBean.SuggestBean) getItems().get(position);
        holder.tvContent.setText(feedback.getContent());
        holder.tvTime.setText(feedback.getCreate_time());

        // A null or empty reply hides the reply line; otherwise it is shown with the text.
        if(feedback.getReply()==null||feedback.getReply().length()==0){
            holder.tvReply.setVisibility(View.GONE);
        }else {
            holder.tvReply.setVisibility(View.VISIBLE);
            holder.tvReply.setText(feedback.getReply());
        }
        final List<String> images = feedback.getImages();
        // All three slots are reset first because holders are reused. Disabled views do not fire
        // their click listeners, so slots without an image cannot be tapped.
        holder.iv1.setEnabled(false);
        holder.iv2.setEnabled(false);
        holder.iv3.setEnabled(false);
        holder.iv1.setImageResource(R.drawable.translucent_bg);
        holder.iv2.setImageResource(R.drawable.translucent_bg);
        holder.iv3.setImageResource(R.drawable.translucent_bg);
        // A non-empty list shows the image row even if all its entries are empty. Entries past
        // index 2 are ignored, and an empty entry at index 1 leaves iv2 as a placeholder while iv1
        // and iv3 load.
        if(images != null&&images.size()>0){
            holder.llIvs.setVisibility(View.VISIBLE);
            for (int i=0;i<images.size();i++){
                if(images.get(i)!=null&&images.get(i).length()>0){
                    if(i==0){
                        holder.iv1.setEnabled(true);
                        imageLoader.loadImage(images.get(i),holder.iv1);
                    }else if (i==1){
                        holder.iv2.setEnabled(true);
                        imageLoader.loadImage(images.get(i),holder.iv2);
                    }else if (i==2){
                        holder.iv3.setEnabled(true);
                        imageLoader.loadImage(images.get(i),holder.iv3);
                    }
                }
            }
        }else {
            holder.llIvs.setVisibility(View.GONE);
        }
        // Hidden by default and shown only for types 3 and 5. Types other than 1, 2, 3 and 5 leave
        // the tag text and color from the holder's previous item, and a null type throws at the
        // first equals.
        holder.tvGo.setVisibility(View.GONE);
        String submit_type = feedback.getSubmit_type();
        if((submit_type.equals("1"))){
            holder.tvTag.setText("建议");
            holder.tvTag.setBackgroundColor(Color.parseColor("#8BB7D5"));
        }else if(submit_type.equals("2")){
            holder.tvTag.setText("投诉");
            holder.tvTag.setBackgroundColor(Color.parseColor("#D68C8C"));
        }else if(submit_type.equals("3")){
            holder.tvTag.setText("题目反馈");
            holder.tvTag.setBackgroundColor(Color.parseColor("#D6C28C"));
            holder.tvGo.setVisibility(View.VISIBLE);
            holder.tvGo.setText("查看题目");
        }else if(submit_type.equals("5")){
            holder.tvTag.setText("视频反馈");
            holder.tvTag.setBackgroundColor(Color.parseColor("#7DA992"));
            holder.tvGo.setVisibility(View.VISIBLE);
            holder.tvGo.setText("查看视频");
        }

        holder.iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageClickListener!=null){
                    // Passes the whole image list and the slot index, so the index points into the
                    // original list, empty entries included.
                    imageClickListener.onImageClick(images,0);
                }
            }
        });

        holder.iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageClickListener.onImageClick(images,1);

            }
        });

        holder.iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageClickListener.onImageClick(images, 2);

            }
        });
        // This id is a question id for type 3 and is reused as a video id for type 5.
        final String questionId = feedback.getQuestion_id();
        holder.tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(submit_type.equals("3")){
                    // 题目
                    Intent intent = new Intent(context,ExerciseSingleActivity.class);
                    // parseInt throws NumberFormatException when the id is null or not numeric.
                    intent.putExtra("qid",Integer.parseInt(questionId));
                    context.startActivity(intent);
                }else if(submit_type.equals("5")){
                    // 视频
                    Intent intent = new Intent(context,VideoDetailActivity.class);
                    intent.putExtra("vid",questionId);
                    context.startActivity(intent);
                }
            }
        });
    }

    class FeedbackViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.ll_ivs)
        LinearLayout llIvs;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_go)
        TextView tvGo;

        FeedbackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The image listeners read this field when tapped, so it can be set before or after rows are
     * bound.
     */
    public void setOnItemClickListener(OnImageClickListener listener){
        this.imageClickListener = listener;
    }

    /**
     * imgUrlList is the item's full image list and pos is the tapped slot, from 0 to 2.
     */
    public interface OnImageClickListener{
        void onImageClick(List<String> imgUrlList, int pos);
    }
}
