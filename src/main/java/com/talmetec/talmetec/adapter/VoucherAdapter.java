package com.talmetec.talmetec.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.model.voucher.Deal;
import com.talmetec.talmetec.util.PriceFormatter;

import java.util.List;

/**
 * A dine-in restaurant's vouchers (deals), one row each: the name and the deal's price; a tap hands the deal to the
 * listener, with and without its position.
 */
public class VoucherAdapter extends TextRowAdapter<Deal> {
    private final OnItemClickListener<Deal> listener;

    public VoucherAdapter(List<Deal> deals, OnItemClickListener<Deal> listener) {
        replaceItems(deals);
        this.listener = listener;
    }

    @Override
    protected void bindRow(TextView row, Deal deal, RecyclerView.ViewHolder holder) {
        row.setText(deal.getDealPrice() == null ? deal.getDisplayName() : deal.getDisplayName() + "  " + PriceFormatter.formatAmount(deal.getDealPrice()));
        row.setOnClickListener(v -> {
            if (listener == null) return;
            listener.onItemClicked(holder.getBindingAdapterPosition(), deal);
            listener.onItemClicked(deal);
        });
    }
}
