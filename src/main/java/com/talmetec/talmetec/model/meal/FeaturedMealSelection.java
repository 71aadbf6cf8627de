/*
 * Maps the JSON:API "featured_meal_selection" resource, which points at a meal instance and a
 * restaurant by id and carries a reason string. The reason alone decides whether the selection
 * counts as new.
 */
package com.talmetec.talmetec.model.meal;

import android.text.TextUtils;

import com.talmetec.talmetec.model.base.BaseModel;
import com.fasterxml.jackson.annotation.JsonIgnore;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("featured_meal_selection")
public class FeaturedMealSelection extends BaseModel {
    private String featured_reason;
    private String meal_instance_id;
    private String restaurant_id;

    public String getFeatured_reason() {
        return featured_reason;
    }

    public String getMeal_instance_id() {
        return meal_instance_id;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setFeatured_reason(String featured_reason) {
        this.featured_reason = featured_reason;
    }

    public void setMeal_instance_id(String meal_instance_id) {
        this.meal_instance_id = meal_instance_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    @JsonIgnore
    public boolean isNew() {
        // Matches the reason "new_meal_recommendation" ignoring case; an empty or null reason
        // gives false rather than throwing.
        return !TextUtils.isEmpty(featured_reason) && featured_reason.equalsIgnoreCase("new_meal_recommendation");
    }
}
