package com.talmetec.talmetec.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.reward.RewardOffer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The reward offers of a restaurant's menu, one row each: the points it takes and what it gives (the list the menu's
 * rewards row shows when expanded).
 */
public class DiscountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The restaurant whose offers these are. */
    private final Restaurant restaurant;
    private final ArrayList<RewardOffer> offers = new ArrayList<>();

    public DiscountAdapter(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public void setOffers(List<RewardOffer> offers) {
        this.offers.clear();
        if (offers != null) this.offers.addAll(offers);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(RestaurantSelectionItemAdapter.newTextRow(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RewardOffer offer = offers.get(position);
        ((TextView) holder.itemView).setText(String.format(Locale.US, "%d  %s", offer.getAmount(), offer.getDisplayDescription()));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }
}
