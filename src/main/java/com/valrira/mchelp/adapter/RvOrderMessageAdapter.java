/*
 * Shows order messages in a RecyclerView, one row per MessageBean.OrderMessageBean, and sends row
 * actions back to the hosting OrderMessageActivity. Each full bind paints the row as unread
 * (status "0") or read, and attaches delete, mark-as-read, open-detail and checkbox handlers to
 * that row's bean. An update that carries any payload only repaints the row in the read style.
 * Edit mode, switched by setEditMode, shows the checkboxes. Checking one stores the state on the
 * bean and reports it to the listener set through setOnItemClickListener.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.MessageDetailActivity;
import com.valrira.mchelp.activity.OrderMessageActivity;
import com.valrira.mchelp.bean.MessageBean;
import com.valrira.mchelp.view.IconTextView;

import java.util.ArrayList;
import java.util.List;

public class RvOrderMessageAdapter extends BaseRecyclerAdapter<MessageBean.OrderMessageBean, RvOrderMessageAdapter.MyViewHolder> {

    /**
     * Used for inflating, colors and starting activities. The click handlers cast it to
     * OrderMessageActivity, so the adapter must be built with that activity as its context or a
     * click throws ClassCastException.
     */
    private Context context3;
    private boolean editMode;
    private OnItemCheckedListener checkedListener;

    public RvOrderMessageAdapter(Context context, List<MessageBean.OrderMessageBean> datas) {
        super(context, datas);
        context3=context;
    }

    @Override
    public RvOrderMessageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context3).inflate(R.layout.item_rv_order_with_menu, parent, false);
        return new RvOrderMessageAdapter.MyViewHolder(inflate, true);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        // With no payload the row gets a full bind. Any payload at all only restyles the row as
        // read, leaving its text and listeners as they were.
        if (payloads.isEmpty()) onBindViewHolder(holder, position);
        else{
            int read= context3.getResources().getColor(R.color.font_a2);
            holder.tvDesc.setTextColor(read);
            holder.tvTitle.setTextColor(read);
            holder.positive.setVisibility(View.GONE);
            holder.tvIcon.setImageResource(R.drawable.order_readed);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MessageBean.OrderMessageBean orderMessage = items.get(position);
        Log.e("TAG","newsdata"+orderMessage.toString());
        Log.e("TAG","message"+orderMessage.getMessage());
        holder.tvDesc.setText(orderMessage.getMessage());
        holder.tvTitle.setText("订单消息");
        // Shows only the first 16 characters of the dateline, so a 19-character value loses its
        // last 3. A dateline shorter than 16 characters makes substring throw
        // StringIndexOutOfBoundsException.
        holder.tvTime.setText(orderMessage.getDateline().substring(0,16));
        // Status "0" gets darker text, the visible positive button and the unread icon. Any other
        // status gets the same read styling as the payload branch above.
        if (orderMessage.getStatus().equals("0")) {
            holder.tvDesc.setTextColor(context3.getResources().getColor(R.color.font_82));
            holder.tvTitle.setTextColor(context3.getResources().getColor(R.color.font_33));
            holder.positive.setVisibility(View.VISIBLE);
            holder.tvIcon.setImageResource(R.drawable.order_icon);
        } else {
            int read= context3.getResources().getColor(R.color.font_a2);
            holder.tvDesc.setTextColor(read);
            holder.tvTitle.setTextColor(read);
            holder.positive.setVisibility(View.GONE);
            holder.tvIcon.setImageResource(R.drawable.order_readed);
        }
        holder.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Flags the bean as checked, then asks the activity to delete this message by
                    // its id.
                    orderMessage.setChecked(true);
                    ((OrderMessageActivity)(context3)).deleteMessages(orderMessage.getId());
            }
        });
        holder.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the message id plus the bound position, wrapped as a one-element list, to
                // markAsRead.
                orderMessage.setChecked(true);
                ArrayList<Integer> positions = new ArrayList<>();
                positions.add(position);
                ((OrderMessageActivity)(context3)).markAsRead(orderMessage.getId(), positions );

            }
        });
        /**
         * @demand  1.未读 标记已读 跳转页面
         *          2.已读 跳转页面
         */
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderMessage.getStatus().equals("0")) {
                    orderMessage.setChecked(true);
                    ArrayList<Integer> positions = new ArrayList<>();
                    positions.add(position);
                    ((OrderMessageActivity)(context3)).markAsRead(orderMessage.getId(), positions );
                }
                // The detail screen receives the message text, the full untrimmed dateline and the
                // type "order" in a Bundle.
                Intent intent = new Intent(context3, MessageDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("message", orderMessage.getMessage());
                bundle.putString("date", orderMessage.getDateline());
                bundle.putString("type","order");
                intent.putExtras(bundle);
                context3.startActivity(intent);
            }
        });
        // The old listener is removed before setChecked. Otherwise a recycled holder's listener
        // would fire and write this checked state onto the previous row's bean.
        holder.cbItem.setOnCheckedChangeListener(null);
        if (editMode) {
            holder.cbItem.setVisibility(View.VISIBLE);
            holder.cbViewBlank.setVisibility(View.VISIBLE);
            // The checkbox state comes from the bean, so it survives recycling and scrolling.
            if (orderMessage.isChecked())
                holder.cbItem.setChecked(true);
            else
                holder.cbItem.setChecked(false);
        } else {
            holder.cbItem.setVisibility(View.GONE);
            holder.cbViewBlank.setVisibility(View.GONE);
        }
        holder.cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the new state on the bean first, then notifies the listener only if one
                // has been set.
                orderMessage.setChecked(isChecked);
                if (checkedListener != null)
                    checkedListener.onItemChecked(isChecked);
            }
        });

    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full refresh is needed because every visible row must show or hide its checkbox and
        // its blank spacer.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(boolean isChecked);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.negative)
        IconTextView negative;
        @BindView(R.id.positive)
        TextView positive;
        @BindView(R.id.cb_view_blank)
        View cbViewBlank;
        @BindView(R.id.tv_icon)
        ImageView tvIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.content_view)
        LinearLayout contentView;
        @BindView(R.id.cb_item)
        CheckBox cbItem;

        /**
         * Views are bound only when isItem is true. onCreateViewHolder always passes true, so
         * every holder created here gets its fields.
         */
        MyViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
