/*
 * Describes one party's place in a restaurant's wait list as read by Gson: how many parties are
 * ahead of it and how many of those preordered, tied to restaurant and party ids. Plain getters
 * and setters expose each field, and equals and hashCode cover all four.
 */
package com.talmetec.talmetec.model.waitlist;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class WaitlistStatics {
    @SerializedName("restaurant_id")
    private String restaurantId;

    @SerializedName("party_id")
    private String partyId;

    /**
     * This is a primitive, so an absent key leaves 0, which looks the same as being first in line.
     */
    @SerializedName("parties_ahead")
    private int partiesAhead;

    @SerializedName("preordered_parties_ahead")
    private int preorderedPartiesAhead;

    public int getPartiesAhead() {
        return partiesAhead;
    }

    public String getPartyId() {
        return partyId;
    }

    public int getPreorderedPartiesAhead() {
        return preorderedPartiesAhead;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setPartiesAhead(int partiesAhead) {
        this.partiesAhead = partiesAhead;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPreorderedPartiesAhead(int preorderedPartiesAhead) {
        this.preorderedPartiesAhead = preorderedPartiesAhead;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WaitlistStatics that = (WaitlistStatics) o;
        // Counts compare by value, and ids go through Objects.equals, so null ids on both sides
        // match.
        return partiesAhead == that.partiesAhead && preorderedPartiesAhead == that.preorderedPartiesAhead && Objects.equals(restaurantId, that.restaurantId) && Objects.equals(partyId, that.partyId);
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields that equals checks, so equal objects hash alike.
        return Objects.hash(partiesAhead, preorderedPartiesAhead, restaurantId, partyId);
    }
}
