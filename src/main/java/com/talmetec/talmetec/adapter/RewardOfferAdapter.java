/*
 * Shows reward offers as text rows, marks the ones already in the menu type's cart, and toggles
 * them on tap. An offer is added only while the reward points minus the points of offers already
 * added for this restaurant cover its amount. Removing an offer is always allowed. Each accepted
 * toggle posts to the repository's cartChanged, which this adapter also observes to refresh its
 * rows.
 */
package com.talmetec.talmetec.adapter;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.model.reward.RewardOffer;
import com.talmetec.talmetec.service.MenuService;

import java.util.List;

/**
 * The reward offers the user's points at one restaurant cover, one row each; a tap adds the offer to the menu's cart
 * (while the points not yet spent on this restaurant's added offers cover it) or takes it out again. The rows follow
 * the cart as it changes elsewhere.
 */
public class RewardOfferAdapter extends TextRowAdapter<RewardOffer> {
    private final MenuType menuType;
    private final String restaurantId;
    /**
     * The repository is taken from the application's component when the adapter is created.
     */
    private final Repository repository = TalmetecApplication.getInstance().getAppComponent().provideRepository();
    /**
     * Starts at 0 and is not followed by a refresh, so setRewardPoints only affects later taps.
     */
    private int rewardPoints;

    public RewardOfferAdapter(MenuType menuType, LifecycleOwner lifecycleOwner, String restaurantId) {
        this.menuType = menuType;
        this.restaurantId = restaurantId;
        if (lifecycleOwner != null) {
            // A cart change from any screen rebinds every row, which keeps the marks current.
            repository.cartChanged().observe(lifecycleOwner, changed -> notifyDataSetChanged());
        }
    }

    public void setRewardPoints(int rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public void setOffers(List<RewardOffer> offers) {
        replaceItems(offers);
        notifyDataSetChanged();
    }

    private int spentPoints(MenuService menuService) {
        int spent = 0;
        for (RewardOffer added : menuService.getRewardOffers()) {
            // With a null restaurant id, every added offer counts as spent. Example: 500 points,
            // with 200 and 150 already added here, leaves 150, so an offer costing 200 is refused.
            if (restaurantId == null || restaurantId.equals(added.getRestaurant_id())) spent += added.getAmount();
        }
        return spent;
    }

    private void onOfferClicked(RewardOffer offer) {
        MenuService menuService = MenuService.getMenuService(menuType);
        // Without a menu service for this menu type, a tap changes nothing.
        if (menuService == null) return;
        // Whether the offer is already added depends on the list's contains, meaning RewardOffer's
        // equals.
        if (menuService.getRewardOffers().contains(offer)) {
            menuService.removeRewardOffer(offer);
        } else if (rewardPoints - spentPoints(menuService) >= offer.getAmount()) {
            menuService.addRewardOffer(offer);
        } else {
            // Too few points: the cart is unchanged and no change is posted.
            return;
        }
        // Posting the change also triggers this adapter's own observer, which rebinds the rows.
        repository.cartChanged().setValue(true);
    }

    @Override
    protected void bindRow(TextView row, RewardOffer offer, RecyclerView.ViewHolder holder) {
        MenuService menuService = MenuService.getMenuService(menuType);
        row.setText(offer.getDisplayDescription());
        // The selected state marks offers already in the cart. With no menu service, none are
        // marked.
        row.setSelected(menuService != null && menuService.getRewardOffers().contains(offer));
        row.setOnClickListener(v -> onOfferClicked(offer));
    }
}
