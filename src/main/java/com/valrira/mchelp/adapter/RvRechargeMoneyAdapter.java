/*
 * Shows a fixed set of nine recharge amounts, one per row, and marks one as selected by disabling
 * its text view. A tap reports the amount and its index to the AmountSelectedListener and records
 * the index as selected. It then requests a rebind, so the previously selected row is enabled
 * again.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;

public class RvRechargeMoneyAdapter extends BaseRecyclerAdapter<Integer, RvRechargeMoneyAdapter.ViewHolder> {

    private AmountSelectedListener listener;
    /**
     * Starts at 0, so the first amount, 100, is shown as selected until it is changed.
     */
    private int selectedIndex = 0;
    private static final int[] AMOUNTS = {100, 300, 500, 1000, 2000, 3000, 4000, 5000, 6000};

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recharge)
        TextView tvRecharge;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public RvRechargeMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recharge_money, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The count comes from AMOUNTS, not from the base adapter's items, so there are always
        // nine rows.
        return AMOUNTS.length;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Position 3, for example, shows "1000元".
        holder.tvRecharge.setText(AMOUNTS[position] + "元");
        if (selectedIndex == position)
            holder.tvRecharge.setEnabled(false);
        else
            holder.tvRecharge.setEnabled(true);
        holder.tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before any tap. The clicked view is disabled at once, and
                // the rebind refreshes the other rows from selectedIndex.
                listener.onAmountSelected(AMOUNTS[position], position);
                notifyDataSetChanged();
                selectedIndex = position;
                v.setEnabled(false);
            }
        });
    }

    public void setOnItemClickListener(AmountSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }


    public interface AmountSelectedListener {
        void onAmountSelected(int amount, int position);
    }
}
