package com.talmetec.talmetec.model.meal;

import com.talmetec.talmetec.model.meal.category.Category;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.waitlist.WaitlistStatics;

/**
 * One row of a restaurant's menu list: its type (the row's view type is the type's ordinal) and what it shows: a
 * meal of a category, a category header or "more" button, the restaurant (subtitle, voucher notice), or the party
 * the user joined on the restaurant's waitlist.
 */
public class FeaturedMealImpl {

    public enum FeaturedMealType {
        SUBTITLE, HEADER, NEW_VOUCHER_NOTICE, FEATURED, NORMAL, PRE_ORDER, MORE_BUTTON, PARTY, REWARD, DINE_IN_VOUCHER
    }

    private FeaturedMealType type;
    private Meal meal;
    private Category category;
    private Restaurant restaurant;
    private WaitlistStatics waitlistStatics;
    private int mealCountForCategory;

    public FeaturedMealImpl() {
    }

    public FeaturedMealImpl(FeaturedMealType type, Restaurant restaurant) {
        this.type = type;
        this.restaurant = restaurant;
    }

    public FeaturedMealImpl(FeaturedMealType type, WaitlistStatics waitlistStatics) {
        this.type = type;
        this.waitlistStatics = waitlistStatics;
    }

    public FeaturedMealImpl(Category category, FeaturedMealType type) {
        this.category = category;
        this.type = type;
    }

    public FeaturedMealImpl(Meal meal, Category category, FeaturedMealType type) {
        this.meal = meal;
        this.category = category;
        this.type = type;
    }

    public FeaturedMealType getType() {
        return type;
    }

    public void setType(FeaturedMealType type) {
        this.type = type;
    }

    public Meal getMeal() {
        return meal;
    }

    public Category getCategory() {
        return category;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public WaitlistStatics getWaitlistStatics() {
        return waitlistStatics;
    }

    public void setWaitlistStatics(WaitlistStatics waitlistStatics) {
        this.waitlistStatics = waitlistStatics;
    }

    public void setMealCountForCategory(int mealCountForCategory) {
        this.mealCountForCategory = mealCountForCategory;
    }
}
