package com.valrira.mchelp.adapter;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.AdsActivity;
import com.valrira.mchelp.activity.MessageActivity;
import com.valrira.mchelp.activity.MessageDetailActivity;
import com.valrira.mchelp.activity.OrderMessageActivity;
import com.valrira.mchelp.bean.MessageMainData;
import com.valrira.mchelp.bean.SuperRemindBean;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.view.IconTextView;

import java.util.List;

/**
 * Row layout is fixed: position 0 is the ads entry, 1 the order-messages entry, and every later
 * position shows data.getSuperRemindBean().get(position - 2). context must be an Activity, and a
 * MessageActivity once reminder rows are clicked.
 */
public class RvMessageAdapter extends BaseRecyclerAdapter<MessageMainData, RvMessageAdapter.CommonViewHolder> {

    private Context context2;
    private MessageMainData data;
    private final int typeCommon = 0;
    private final int typeWithMenu = 1;
    /**
     * Boxed, so setEditMode must not receive null; the row click compares it with false by
     * unboxing.
     */
    private Boolean editMode = false;

    private CheckedListener listener;

    public RvMessageAdapter(Context context, MessageMainData data) {
        super(context);
        this.context2 = context;
        this.data = data;
    }

    /**
     * A null argument still replaces data but skips the refresh. getItemCount reads data, so it
     * must be non-null before the list next lays out.
     */
    public void setData(MessageMainData data) {
        this.data = data;
        if (data != null) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // 前两项（广告、订单）为普通样式，其余提醒带菜单
        if ((position < 0 || position >= 2) && (position >= 2 || position < getItemCount())) {
            type = typeWithMenu;
        } else {
            type = typeCommon;
        }
        return type;
    }

    @Override
    public CommonViewHolder createHolder(ViewGroup parent, int viewType) {
        View view;
        CommonViewHolder holder;
        switch (viewType) {
            case typeCommon:
                view = LayoutInflater.from(context2).inflate(R.layout.item_rv_message, parent, false);
                holder = new CommonViewHolder(view, viewType, true);
                break;
            case typeWithMenu:
                view = LayoutInflater.from(context2).inflate(R.layout.item_rv_message_with_menu, parent, false);
                holder = new ViewHolderWithMenu(view, viewType, true);
                break;
            // Not reached from this adapter, since getItemViewType only returns 0 or 1.
            default:
                holder = new CommonViewHolder(null, viewType, false);
        }
        return holder;
    }

    @Override
    public void bindItem(final CommonViewHolder holder, final int position) {
        String iconResource = context2.getResources().getString(R.string.icon_message);
        String time = "";
        String title = "";
        int background;
        String desc = "";
        final SuperRemindBean superRemind;

        // Holders are recycled between rows, so each branch resets the divider and badge that
        // another row may have changed.
        if (position == 0) {
            holder.firstDivider.setVisibility(View.VISIBLE);
            iconResource = context2.getResources().getString(R.string.icon_bell_round);
            background = R.drawable.circle_shape_orangered_60;
            title = context2.getResources().getString(R.string.ads_gegz);
            if (data.getMessageDataBean() != null && data.getMessageDataBean().getAds() != null && data.getMessageDataBean().getAds().size() != 0) {
                desc = data.getMessageDataBean().getAds().get(0).getTitle();
                holder.tvBadge.setVisibility(View.VISIBLE);
                holder.tvBadge.setText("hot");
                holder.tvBadge.setBackgroundResource(R.drawable.ads_viewbadger);
            } else {
                holder.tvBadge.setVisibility(View.GONE);
                desc = context2.getResources().getString(R.string.no_ads);
            }
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 4210 is what the Activity's onActivityResult receives when this
                    // screen returns.
                    Intent intent = new Intent(context2, AdsActivity.class);
                    ((Activity) context2).startActivityForResult(intent, 4210);
                }
            });
            superRemind = null;
        } else if (position == 1) {
            holder.firstDivider.setVisibility(View.GONE);
            iconResource = context2.getResources().getString(R.string.icon_order_round);
            background = R.drawable.circle_shape_orange;
            title = context2.getResources().getString(R.string.order_news);
            holder.tvDesc.setTextColor(context2.getResources().getColor(R.color.font_82));
            holder.tvTitle.setTextColor(context2.getResources().getColor(R.color.font_33));
            if (data.getMessageDataBean() != null && data.getMessageDataBean().getOrder_message() != null && data.getMessageDataBean().getOrder_message().size() != 0) {
                desc = data.getMessageDataBean().getOrder_message().get(0).getMessage();
                holder.tvBadge.setText(" ");
                holder.tvBadge.setBackgroundResource(R.drawable.red_point);
                holder.tvBadge.setHeight(DensityUtils.dp2px(context2, 10.0f));
                holder.tvBadge.setWidth(DensityUtils.dp2px(context2, 10.0f));
                holder.tvBadge.setVisibility(View.VISIBLE);
            } else {
                holder.tvBadge.setVisibility(View.GONE);
                desc = context2.getResources().getString(R.string.no_orders);
            }

            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 4220 is what the Activity's onActivityResult receives when this
                    // screen returns.
                    Intent intent = new Intent(context2, OrderMessageActivity.class);
                    ((Activity) context2).startActivityForResult(intent, 4220);
                }
            });
            superRemind = null;
        } else {
            holder.firstDivider.setVisibility(View.GONE);
            // The index is shifted past the two fixed rows; for example, position 5 reads reminder
            // 3.
            superRemind = data.getSuperRemindBean().get(position - 2);
            title = context2.getResources().getString(R.string.cjkt_bell);
            final String message = superRemind.getMessage();
            desc = message;
            // Keeps the first 16 characters; a dateline shorter than that throws
            // StringIndexOutOfBoundsException.
            time = superRemind.getDateline().substring(0, 16);
            // Status "1" is what the row click writes, so it marks a reminder as read. A null
            // status throws here.
            if (superRemind.getStatus().equals("1")) {
                holder.tvBadge.setVisibility(View.GONE);
                int gray = context2.getResources().getColor(R.color.font_a2);
                holder.tvDesc.setTextColor(gray);
                holder.tvTitle.setTextColor(gray);
                if(holder instanceof ViewHolderWithMenu){
                    ((ViewHolderWithMenu) holder).positive.setVisibility(View.GONE);
                }
                background = R.drawable.circle_shape_gray_60;
            } else {
                holder.tvBadge.setText(" ");
                holder.tvBadge.setBackgroundResource(R.drawable.red_point);
                holder.tvBadge.setHeight(DensityUtils.dp2px(context2, 10.0f));
                holder.tvBadge.setWidth(DensityUtils.dp2px(context2, 10.0f));
                holder.tvBadge.setVisibility(View.VISIBLE);
                holder.tvDesc.setTextColor(context2.getResources().getColor(R.color.font_82));
                holder.tvTitle.setTextColor(context2.getResources().getColor(R.color.font_33));
                background = R.drawable.circle_shape_blue_60;
                if(holder instanceof ViewHolderWithMenu){
                    ((ViewHolderWithMenu) holder).positive.setVisibility(View.VISIBLE);
                }
            }
            if(holder instanceof ViewHolderWithMenu) {
                ((ViewHolderWithMenu) holder).contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == false) {
                            // The bean is updated before notifying so a later full rebind also
                            // shows it as read. The non-empty payload 0 routes to the default
                            // branch of bindPayload, which only greys the row.
                            superRemind.setStatus("1");
                            notifyItemChanged(position, 0);
                            ((MessageActivity)context2).markReaded(superRemind.getId());
                            Intent intent = new Intent(context2, MessageDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("message", superRemind.getMessage());
                            bundle.putString("date", superRemind.getDateline());
                            // Messages containing this phrase open the detail screen as an order
                            // with orderType 4; all others open as a reminder.
                            if (message.contains("退款申请")) {
                                bundle.putString("type", "order");
                                bundle.putInt("orderType", 4);
                            } else {
                                bundle.putString("type", "remind");
                            }
                            intent.putExtras(bundle);
                            context2.startActivity(intent);
                        }
                    }
                });
                ((ViewHolderWithMenu) holder).positive.setOnClickListener(new View.OnClickListener() {
                    //标为已读
                    @Override
                    public void onClick(View v) {
                        // Flags the bean as checked before the activity call, the same as the
                        // negative button below.
                        superRemind.setChecked(true);
                        ((MessageActivity)context2).markReaded(superRemind.getId());
                    }
                });
                ((ViewHolderWithMenu) holder).negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        superRemind.setChecked(true);
                        ((MessageActivity)context2).deleteMessages(superRemind.getId());
                    }
                });
            }

        }

        holder.tvIcon.setBackgroundResource(background);
        holder.tvIcon.setText(iconResource);
        holder.tvTitle.setText(title);
        holder.tvTime.setText(time);
        holder.tvDesc.setText(desc);

        // Set before the checked state is restored below, so restoring a changed state also fires
        // onCheckedChanged2.
        holder.cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                superRemind.setChecked(isChecked);
                if (listener != null) {
                    listener.onCheckedChanged2(isChecked);
                }
            }
        });
        // Rows 0 and 1 never call setChecked, so binding never fires the listener with their null
        // superRemind.
        if (editMode && position > 1) {
            holder.cbItem.setVisibility(View.VISIBLE);
            holder.cbViewBlank.setVisibility(View.VISIBLE);
            if (superRemind != null && superRemind.getChecked()) {
                holder.cbItem.setChecked(true);
            } else {
                holder.cbItem.setChecked(false);
            }
        } else {
            holder.cbItem.setVisibility(View.GONE);
            holder.cbViewBlank.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindPayload(final CommonViewHolder holder, final int position, List<Object> payloads) {
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            bindItem(holder, position);
        } else {
            Log.e("TAG", "payloads" + payloads);
            switch (position) {
                case 0:
                    break;
                case 1:
                    // Clearing the order messages keeps a later full rebind of row 1 showing no
                    // orders.
                    if (data.getMessageDataBean() != null) {
                        data.getMessageDataBean().setOrder_message(null);
                    }
                    // For row 1 the first payload must be a Boolean; it decides whether the badge
                    // shows.
                    holder.tvBadge.setVisibility((boolean) payloads.get(0) ? View.VISIBLE : View.GONE);
                    holder.tvDesc.setText(R.string.no_orders);
                    break;
                default:
                    int gray = context2.getResources().getColor(R.color.font_a2);
                    holder.tvDesc.setTextColor(gray);
                    holder.tvTitle.setTextColor(gray);
                    if (holder instanceof ViewHolderWithMenu) {
                        ((ViewHolderWithMenu) holder).positive.setVisibility(View.GONE);
                    }
                    holder.tvIcon.setBackgroundResource(R.drawable.circle_shape_gray_60);
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        int count=0;
        if(data.getSuperRemindBean()!=null){
         count = data.getSuperRemindBean().size();
        }
        // The two fixed rows always exist, so a null reminder list gives a count of 2.
        return 2 + count;
    }

    public void setEditMode(Boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(CheckedListener listener) {
        this.listener = listener;
    }
    public interface CheckedListener {
        void onCheckedChanged2(boolean statue);
    }


    static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_view)
        LinearLayout contentView;
        @BindView(R.id.tv_icon)
        IconTextView tvIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.cb_item)
        CheckBox cbItem;
        @BindView(R.id.cb_view_blank)
        View cbViewBlank;
        @BindView(R.id.first_divider)
        View firstDivider;
        @BindView(R.id.tv_badge)
        TextView tvBadge;

        /**
         * With hasBind false no field is bound and all views stay null.
         */
        public CommonViewHolder(View view, int viewType, boolean hasBind) {
            super(view);
            if (hasBind) {
                ButterKnife.bind(this, view);
            }
        }
    }

    static class ViewHolderWithMenu extends CommonViewHolder {
        @BindView(R.id.negative)
        IconTextView negative;
        @BindView(R.id.positive)
        TextView positive;

        public ViewHolderWithMenu(View view, int viewType, boolean hasBind) {
            super(view, viewType, hasBind);
            if (hasBind) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
