package com.talmetec.talmetec.model.review;

import com.google.gson.annotations.SerializedName;

/**
 * A meal's review in an order: the meal, the order (its id, as both review screens give it), the stars given and the
 * comment; the stars and comment serialized under the keys its sibling {@link DriverReview} uses for them.
 */
public class MealReview {
    @SerializedName("meal_id")
    private final String mealId;
    @SerializedName("order_id")
    private final String orderId;
    @SerializedName("rate")
    private final float rate;
    @SerializedName("content")
    private final String content;

    public MealReview(String mealId, String orderId, float rate, String content) {
        this.mealId = mealId;
        this.orderId = orderId;
        this.rate = rate;
        this.content = content;
    }

    public String getMealId() {
        return mealId;
    }

    public String getOrderId() {
        return orderId;
    }

    public float getRate() {
        return rate;
    }

    public String getContent() {
        return content;
    }
}
