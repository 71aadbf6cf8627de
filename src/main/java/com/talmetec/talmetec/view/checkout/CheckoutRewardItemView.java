/*
 * Builds the row in code, with no layout file: a vertical pair of texts beside an optional remove
 * button. The offer stays in a public field, and a remove tap hands the listener both this row and
 * its offer. The caller can then drop this exact view and take the offer off the order. Nothing
 * else in the row reacts to the tap.
 */
package com.talmetec.talmetec.view.checkout;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talmetec.talmetec.model.reward.RewardOffer;

/**
 * Checkout (and order detail) row for one reward offer the order uses: its name and description, with a remove
 * button unless the row shows a past order or nobody listens for removal.
 */
public class CheckoutRewardItemView extends LinearLayout {

    public interface OnCheckoutRewardItemViewListener {
        void onClickRemoveRewardListener(CheckoutRewardItemView view, RewardOffer reward);
    }

    public final RewardOffer offer;

    public CheckoutRewardItemView(Context context, RewardOffer offer, boolean isFromOrderHistory,
                                  @Nullable OnCheckoutRewardItemViewListener listener) {
        super(context);
        this.offer = offer;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        TextView name = new TextView(context);
        name.setText(offer.getDisplayName());
        texts.addView(name);
        TextView description = new TextView(context);
        description.setText(offer.getDisplayDescription());
        texts.addView(description);
        // Width 0 with weight 1 makes the texts take only the space the button leaves, so long
        // text wraps instead of pushing the button off the row.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        // A null listener gets no button at all, so the click lambda never calls a null listener.
        if (!isFromOrderHistory && listener != null) {
            ImageButton remove = new ImageButton(context);
            remove.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            remove.setBackground(null);
            remove.setOnClickListener(v -> listener.onClickRemoveRewardListener(this, offer));
            addView(remove);
        }
    }
}
