package com.talmetec.talmetec.model.review;

import com.google.gson.annotations.SerializedName;

/**
 * A meal's review in an order: the meal, the order, the stars given and the comment; serialized under the keys its
 * sibling {@link DriverReview} uses for the same values.
 */
public class MealReview {
    @SerializedName("meal_id")
    private final String mealId;
    @SerializedName("order_number")
    private final String orderNumber;
    @SerializedName("rate")
    private final float rate;
    @SerializedName("content")
    private final String content;

    public MealReview(String mealId, String orderNumber, float rate, String content) {
        this.mealId = mealId;
        this.orderNumber = orderNumber;
        this.rate = rate;
        this.content = content;
    }

    public String getMealId() {
        return mealId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public float getRate() {
        return rate;
    }

    public String getContent() {
        return content;
    }
}
