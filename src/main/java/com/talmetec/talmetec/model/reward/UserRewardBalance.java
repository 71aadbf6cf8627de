/*
 * JSON:API "balance" resource holding point balances per restaurant, keyed by restaurant id, with
 * a lookup that handles a missing summary.
 */
package com.talmetec.talmetec.model.reward;

import com.talmetec.talmetec.model.base.BaseModel;

import java.util.Map;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("balance")
public class UserRewardBalance extends BaseModel {

    private Map<String, RewardBalance> summary_by_restaurant;

    public Map<String, RewardBalance> getSummary_by_restaurant() {
        return summary_by_restaurant;
    }

    /**
     * Returns null both when no summary was received and when the id has no entry, so callers
     * cannot tell these cases apart.
     */
    public RewardBalance getUserRewardBalanceForRestaurant(final String restaurantId) {
        if (summary_by_restaurant == null) {
            return null;
        }
        if (summary_by_restaurant.containsKey(restaurantId)) return summary_by_restaurant.get(restaurantId);
        else return null;
    }

    public void setSummary_by_restaurant(Map<String, RewardBalance> summary_by_restaurant) {
        this.summary_by_restaurant = summary_by_restaurant;
    }
}
