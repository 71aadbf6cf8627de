/*
 * Shows a list of restaurant reward earnings as rows, one inflated item per earning, in a full or
 * a compact style. Both setters hide the whole view when the list is empty and clear old rows.
 * They then inflate the same item layout for each earning, fill its points text, load its image
 * with Glide and set a tip naming the earning's restaurant. Calling either setter again replaces
 * the rows rather than adding to them.
 */
package com.talmetec.talmetec.view.checkout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.model.reward.RestaurantRewardEarning;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.GlideOptions;

public class RewardEarningsView extends LinearLayout {

    public RewardEarningsView(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Shows each earning's own point count. An empty or null image URL is swapped for the bundled
     * reward drawable before Glide loads it, so a missing URL still shows an icon. The list must
     * be non-null, since isEmpty is called on it first.
     */
    public void setEarnings(ArrayList<RestaurantRewardEarning> items) {
        if (items.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

        this.removeAllViews();

        for (RestaurantRewardEarning earning : items) {
            // Inflated with this as parent for layout params but not attached, so the addView
            // below adds it exactly once.
            View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_restaurant_reward_earnings, this, false);
            TextView pointTextView = root.findViewById(R.id.layout_item_view_finished_promo_card_information_pointsText);
            pointTextView.setText(String.valueOf(earning.getRewardPoint()));
            ImageView imageView = root.findViewById(R.id.layout_item_view_finished_promo_card_information_imageView);
            Glide.with(getContext())
                    .load(TextUtils.isEmpty(earning.getImageUrl()) ? R.drawable.talmetec_reward_25px : earning.getImageUrl())
                    .fallback(R.drawable.talmetec_reward_25px)
                    .transition(GlideOptions.defaultOptions()).into(imageView);

            TextView cardTip = root.findViewById(R.id.layout_item_view_finished_promo_card_details_cardTip);
            cardTip.setText(String.format(Locale.US, getContext().getString(R.string.finished_promo_card_earnings),
                    earning.getRestaurant().getDisplayName()));
            addView(root);
        }
    }

    /**
     * Compact variant: clears the row background, hides the card title and shows the fixed text
     * "1" in the points field instead of the earning's point count; the rest matches setEarnings.
     */
    public void setCompactEarnings(ArrayList<RestaurantRewardEarning> items) {
        if (items.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

        this.removeAllViews();

        for (RestaurantRewardEarning earning : items) {
            View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_restaurant_reward_earnings, this, false);
            root.setBackground(null);
            root.findViewById(R.id.layout_item_view_finished_promo_card_details_cardTitle).setVisibility(GONE);
            TextView pointTextView = root.findViewById(R.id.layout_item_view_finished_promo_card_information_pointsText);
            pointTextView.setText("1");
            ImageView imageView = root.findViewById(R.id.layout_item_view_finished_promo_card_information_imageView);
            Glide.with(getContext())
                    .load(TextUtils.isEmpty(earning.getImageUrl()) ? R.drawable.talmetec_reward_25px : earning.getImageUrl())
                    .fallback(R.drawable.talmetec_rewards_small)
                    .transition(GlideOptions.defaultOptions()).into(imageView);

            TextView cardTip = root.findViewById(R.id.layout_item_view_finished_promo_card_details_cardTip);
            cardTip.setText(String.format(Locale.US, getContext().getString(R.string.finished_promo_card_earnings),
                    earning.getRestaurant().getDisplayName()));
            addView(root);
        }
    }
}
