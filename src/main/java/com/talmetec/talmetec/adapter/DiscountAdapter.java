package com.talmetec.talmetec.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.reward.RewardOffer;

import java.util.List;
import java.util.Locale;

/**
 * The reward offers of a restaurant's menu, one row each: the points it takes and what it gives (the list the menu's
 * rewards row shows when expanded).
 */
public class DiscountAdapter extends TextRowAdapter<RewardOffer> {
    /** The restaurant whose offers these are. */
    private final Restaurant restaurant;

    public DiscountAdapter(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public void setOffers(List<RewardOffer> offers) {
        replaceItems(offers);
        notifyDataSetChanged();
    }

    @Override
    protected void bindRow(TextView row, RewardOffer offer, RecyclerView.ViewHolder holder) {
        row.setText(String.format(Locale.US, "%d  %s", offer.getAmount(), offer.getDisplayDescription()));
    }
}
