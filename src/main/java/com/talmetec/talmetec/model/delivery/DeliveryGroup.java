/*
 * A JSON:API "delivery_group" resource holding string attributes for fee, duration, interval and
 * cutoff time, plus meta data and relationship lists of restaurants and hours. getCutOffDate
 * parses cutoff_time as a time of day, and isCutOffTimePassed passes it to DateUtils2.isInPast.
 * setupDeliveryGroupHours hands out the group's hours to each restaurant by matching restaurant
 * ids, merging them with hours the restaurant already has. That method does nothing until both
 * relationship lists are populated.
 */
package com.talmetec.talmetec.model.delivery;

import android.text.TextUtils;

import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.util.DateUtils2;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import com.github.jasminb.jsonapi.annotations.Type;
import com.github.jasminb.jsonapi.annotations.Meta;
import com.github.jasminb.jsonapi.annotations.Relationship;

@Type("delivery_group")
public class DeliveryGroup extends BaseModel {
    public String delivery_fee;
    public String service_duration;
    public String selection_interval;
    public String cutoff_time;

    @Meta
    public MetaData metaData;
    @Relationship(value = "restaurants")
    public ArrayList<Restaurant> restaurants;

    @Relationship(value = "delivery_group_hours")
    public ArrayList<DeliveryGroupHour> deliveryGroupHours;

    public boolean hasCutoffTime() {
        return !TextUtils.isEmpty(cutoff_time);
    }

    /**
     * Parses cutoff_time in the "HH:mm:ss" format; returns null if it is missing or unparsable.
     */
    @JsonIgnore
    public Date getCutOffDate() {
        if (cutoff_time == null || cutoff_time.isEmpty()) {
            return null;
        }

        // With only time fields, the parsed Date falls on the epoch day in the default time zone.
        // Locale.US fixes how the digits are read.
        DateFormat formatterWithPeriod = new SimpleDateFormat("HH:mm:ss", Locale.US);
        try {
            return formatterWithPeriod.parse(cutoff_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @JsonIgnore
    public boolean isCutOffTimePassed() {
        // A missing or unparsable cutoff counts as not passed.
        Date cutOff = getCutOffDate();
        if (cutOff == null) {
            return false;
        }

        return DateUtils2.isInPast(cutOff);
    }

    @JsonIgnore
    public ArrayList<String> getRestaurantIds() {
        ArrayList<String> ids = new ArrayList<>();
        // Precondition: restaurants is non-null, because this loop has no guard and a null list
        // throws NullPointerException.
        for (Restaurant restaurant : restaurants) {
            ids.add(restaurant.id);
        }
        return ids;
    }

    @JsonIgnore
    public boolean isContainsRestaurant(String restaurantId) {
        for (Restaurant restaurant : restaurants) {
            // Compares case-insensitively; each restaurant.id must be non-null, and a null
            // restaurantId simply matches nothing.
            if (restaurant.id.equalsIgnoreCase(restaurantId)) {
                return true;
            }
        }
        return false;
    }

    public void setupDeliveryGroupHours() {
        if (restaurants == null || deliveryGroupHours == null) {
            return;
        }

        for (Restaurant restaurant : restaurants) {
            // The set collapses hours that are equal under DeliveryGroupHour.equals, so an hour
            // already on the restaurant and the same hour from the group are kept once. HashSet
            // leaves the order of the final list unspecified.
            Set<DeliveryGroupHour> deliveryGroupHourSet = new HashSet<>();

            if (!restaurant.getDeliveryGroupHours().isEmpty()) {
                deliveryGroupHourSet.addAll(restaurant.getDeliveryGroupHours());
            }

            for (DeliveryGroupHour hour : deliveryGroupHours) {
                // Hours with no restaurant id are attached to no restaurant.
                if (TextUtils.isEmpty(hour.getRestaurant_id())) {
                    continue;
                }

                if (hour.getRestaurant_id().equals(restaurant.id)) {
                    deliveryGroupHourSet.add(hour);
                }
            }

            // Replaces the restaurant's list with a fresh one, so a repeated call merges again
            // instead of appending duplicates.
            restaurant.setDeliveryGroupHours(new ArrayList<>(deliveryGroupHourSet));
        }
    }
}
