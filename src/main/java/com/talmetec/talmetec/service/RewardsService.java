package com.talmetec.talmetec.service;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.request.restaurant.GetRestaurantsRewardOffersRequest;
import com.talmetec.talmetec.api.request.reward.GetUserRewardPointsRequest;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.reward.RestaurantRewardEarning;
import com.talmetec.talmetec.model.reward.RewardContact;
import com.talmetec.talmetec.model.reward.RewardOffer;
import com.talmetec.talmetec.model.reward.UserRewardBalance;
import com.talmetec.talmetec.model.user.User;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.RewardsViewModel;

/**
 * Rewards: the signed-in user's points at each restaurant (loaded when first asked for) and the reward offers of each
 * restaurant (loaded when first asked for, or again when asked to reload); the menus are told to redraw when either
 * arrives. Cleared on sign-out.
 */
public class RewardsService extends BaseService {
    private final MutableLiveData<UserRewardBalance> userRewardBalance = new MutableLiveData<>();
    private final HashMap<String, ArrayList<RewardOffer>> offers = new HashMap<>();
    private final HashSet<String> loadingOffers = new HashSet<>();
    private boolean balanceRequested;
    private RewardsViewModel rewardsViewModel;

    public RewardsService(Context context) {
        super(context);
    }

    public MutableLiveData<UserRewardBalance> getUserRewardBalance() {
        User user = TalmetecApplication.getInstance().getServiceManager().getUserProfileService().getUser();
        if (!balanceRequested && user != null) {
            balanceRequested = true;
            TalmetecApplication.getRequestQueue().add(new GetUserRewardPointsRequest(user.id, balance -> {
                userRewardBalance.setValue(balance);
                TalmetecApplication.getInstance().getAppComponent().provideRepository().getMenuRefresh().setValue(true);
            }, error -> balanceRequested = false));
        }
        return userRewardBalance;
    }

    /**
     * The restaurant's reward offers as known (none until loaded); loads them when not known yet, or when asked to.
     */
    public ArrayList<RewardOffer> getRewardOffers(Restaurant restaurant, boolean reload) {
        if (restaurant == null || restaurant.id == null) {
            return new ArrayList<>();
        }
        String restaurantId = restaurant.id;
        if ((reload || !offers.containsKey(restaurantId)) && loadingOffers.add(restaurantId)) {
            TalmetecApplication.getRequestQueue().add(new GetRestaurantsRewardOffersRequest(
                    Collections.singletonList(restaurantId), response -> {
                loadingOffers.remove(restaurantId);
                offers.put(restaurantId, response.getOffers());
                TalmetecApplication.getInstance().getAppComponent().provideRepository().getMenuRefresh().setValue(true);
            }, error -> loadingOffers.remove(restaurantId)));
        }
        ArrayList<RewardOffer> known = offers.get(restaurantId);
        return known == null ? new ArrayList<>() : known;
    }

    public ArrayList<RewardOffer> getRewardOptions(Restaurant restaurant, boolean reload) {
        return getRewardOffers(restaurant, reload);
    }

    /**
     * The picture shown with a restaurant's points: the restaurant's own (of the delivery restaurants), null when it
     * is not among them. Pictures come with the restaurants, so there is nothing to reload.
     */
    public String getRewardIcon(String restaurantId, boolean reload) {
        MenuService menuService = MenuService.getMenuService(MenuType.ON_DEMAND);
        if (menuService == null || restaurantId == null) return null;
        for (Restaurant restaurant : menuService.getAllRestaurants()) {
            if (restaurantId.equals(restaurant.id)) return restaurant.image_url;
        }
        return null;
    }

    /** The reward gift under way (the gift screens read it), none when no gift is being given. */
    public RewardsViewModel getRewardsViewModel() {
        return rewardsViewModel;
    }

    /**
     * Sends the order's rewards to the contact, at the number chosen for it (its only one when none was chosen); resolves
     * with the server's reply, or fails with the request's error.
     */
    public Promise sendRewards(RewardContact contact, ArrayList<RestaurantRewardEarning> rewards, String orderNumber) {
        String phoneNumber = contact.getSelectedPhoneNumber() != null || contact.getPhoneNumbers().isEmpty()
                ? contact.getSelectedPhoneNumber() : contact.getPhoneNumbers().values().iterator().next();
        JSONArray restaurantIds = new JSONArray();
        for (RestaurantRewardEarning reward : rewards) restaurantIds.put(reward.getRestaurant().id);
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new ApiRequest<>(Request.Method.POST, UrlBuilder.getSendRewardUrl(), Object.class, callback::apply, errorCallback::apply)
                        .setKeyValue("phone_number", phoneNumber)
                        .setKeyValue("order_number", orderNumber)
                        .setKeyValue("restaurant_ids", restaurantIds)));
    }

    public void reset() {
        rewardsViewModel = null;
        userRewardBalance.postValue(null);
        balanceRequested = false;
        offers.clear();
    }

    /** {@link #reset()} under the sign-out code's name. */
    public void clear() {
        reset();
    }
}
