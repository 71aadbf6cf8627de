package com.talmetec.talmetec.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.model.voucher.Deal;
import com.talmetec.talmetec.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A dine-in restaurant's vouchers (deals), one row each: the name and the deal's price; a tap hands the deal to the
 * listener, with and without its position.
 */
public class VoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<Deal> deals = new ArrayList<>();
    private final OnItemClickListener<Deal> listener;

    public VoucherAdapter(List<Deal> deals, OnItemClickListener<Deal> listener) {
        if (deals != null) this.deals.addAll(deals);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(RestaurantSelectionItemAdapter.newTextRow(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Deal deal = deals.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(deal.getDealPrice() == null ? deal.getDisplayName() : deal.getDisplayName() + "  " + PriceFormatter.formatAmount(deal.getDealPrice()));
        view.setOnClickListener(v -> {
            if (listener == null) return;
            listener.onItemClicked(holder.getBindingAdapterPosition(), deal);
            listener.onItemClicked(deal);
        });
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }
}
