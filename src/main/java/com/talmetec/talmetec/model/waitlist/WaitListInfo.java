/*
 * Carries a restaurant's wait-list counts as read by Gson: the total number of parties and how
 * many of those preordered, keyed by restaurant id. equals and hashCode use all three fields, so
 * two snapshots with the same counts for the same restaurant compare equal.
 */
package com.talmetec.talmetec.model.waitlist;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class WaitListInfo {
    @SerializedName("restaurant_id")
    private String restaurantId;
    @SerializedName("parties")
    private int parties;
    @SerializedName("preordered_parties")
    private int preorderedParties;

    public String getRestaurantId() {
        return restaurantId;
    }

    public int getParties() {
        return parties;
    }

    public int getPreorderedParties() {
        return preorderedParties;
    }

    public void setParties(int parties) {
        this.parties = parties;
    }

    public void setPreorderedParties(int preorderedParties) {
        this.preorderedParties = preorderedParties;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WaitListInfo that = (WaitListInfo) o;
        // The int counts are compared by value, and restaurantId goes through Objects.equals, so
        // two null ids also match.
        return parties == that.parties && preorderedParties == that.preorderedParties && Objects.equals(restaurantId, that.restaurantId);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects always give equal
        // hashes.
        return Objects.hash(parties, preorderedParties, restaurantId);
    }
}
