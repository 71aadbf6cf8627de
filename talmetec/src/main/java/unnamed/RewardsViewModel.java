package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagingData;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.reward.RestaurantRewardEarning;
import com.talmetec.talmetec.model.reward.RewardGift;
import com.talmetec.talmetec.model.reward.UserRewardBalance;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The reward gift of one order, as the gift screens read it from the rewards service: the order's number and
 * restaurants, the text about them, the gifts shown in the feed (one page) and, above them, the user's points.
 */
public class RewardsViewModel extends ViewModel {
    private final String orderNumber;
    private final List<Restaurant> restaurants;
    private final List<RewardGift> gifts;

    public RewardsViewModel(String orderNumber, List<Restaurant> restaurants, List<RewardGift> gifts) {
        this.orderNumber = orderNumber;
        this.restaurants = restaurants;
        this.gifts = gifts;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public List<String> getRestaurantIds() {
        List<String> ids = new ArrayList<>();
        for (Restaurant restaurant : restaurants) ids.add(restaurant.id);
        return ids;
    }

    public List<String> getRestaurantNames() {
        List<String> names = new ArrayList<>();
        for (Restaurant restaurant : restaurants) names.add(restaurant.getDisplayName());
        return names;
    }

    /** The rewards the gift gives: one from each of the order's restaurants ("a reward from" it, as the feed says). */
    public ArrayList<RestaurantRewardEarning> getRewards() {
        ArrayList<RestaurantRewardEarning> rewards = new ArrayList<>();
        for (Restaurant restaurant : restaurants) rewards.add(new RestaurantRewardEarning(restaurant, 1, restaurant.image_url));
        return rewards;
    }

    public String getDescription(Context context) {
        return context.getString(R.string.reward_gift_description, TextUtils.join(", ", getRestaurantNames()));
    }

    public Flow<PagingData<RewardGift>> getPagingFlow() {
        return FlowKt.flowOf(PagingData.from(gifts));
    }

    /** The user's points (the gift list's header), loaded by the rewards service when first asked for. */
    public LiveData<UserRewardBalance> getHeaderData() {
        return TalmetecApplication.getInstance().getServiceManager().getRewardsService().getUserRewardBalance();
    }
}
