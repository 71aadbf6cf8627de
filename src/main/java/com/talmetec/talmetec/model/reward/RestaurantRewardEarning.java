/*
 * Holds a restaurant, the reward points it earns and an image URL, fixed once built; the
 * constructor keeps the values as given without checks, so the restaurant and URL may be null and
 * the points zero or negative.
 */
package com.talmetec.talmetec.model.reward;

import com.talmetec.talmetec.model.restaurant.Restaurant;

/** The reward points a restaurant gives, with the picture shown beside them. */
public class RestaurantRewardEarning {
    private final Restaurant restaurant;
    private final int rewardPoint;
    private final String imageUrl;

    public RestaurantRewardEarning(Restaurant restaurant, int rewardPoint, String imageUrl) {
        this.restaurant = restaurant;
        this.rewardPoint = rewardPoint;
        this.imageUrl = imageUrl;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public int getRewardPoint() {
        return rewardPoint;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
