/*
 * Holds an immutable entry naming a giver, a recipient and a restaurant, with elapsed seconds,
 * ready-made elapsed-time text and a drawable resource. COMPARATOR lets a DiffUtil-backed list
 * tell whether an entry is an existing row and whether that row must be redrawn.
 */
package com.talmetec.talmetec.model.reward;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class RewardGift {

    /**
     * Identity is the giver and recipient names only. A newer entry between the same two people is
     * diffed as a change to the existing row, not as an insertion.
     */
    public static DiffUtil.ItemCallback<RewardGift> COMPARATOR = new DiffUtil.ItemCallback<RewardGift>() {
        @Override
        public boolean areItemsTheSame(@NonNull final RewardGift oldItem, @NonNull final RewardGift newItem) {
            return Objects.equals(oldItem.giverName, newItem.giverName) && Objects.equals(oldItem.recipientName, newItem.recipientName);
        }

        @Override
        public boolean areContentsTheSame(@NonNull final RewardGift oldItem, @NonNull final RewardGift newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final String giverName;

    private final String recipientName;

    /**
     * secondsSince and timeElapsedString are set separately and neither is derived from the other
     * here, so callers must keep them consistent.
     */
    private final int secondsSince;

    /**
     * Holds a drawable resource id; the annotation lets lint flag callers that pass a plain int.
     */
    @DrawableRes
    private final int imageName;

    private final String restaurantName;

    private final String timeElapsedString;

    public RewardGift(String giverName, String recipientName, int secondsSince, @DrawableRes int imageName, String restaurantName, String timeElapsedString) {
        this.giverName = giverName;
        this.recipientName = recipientName;
        this.secondsSince = secondsSince;
        this.imageName = imageName;
        this.restaurantName = restaurantName;
        this.timeElapsedString = timeElapsedString;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RewardGift that = (RewardGift) o;
        // All six fields are compared, so a change in any one, even the elapsed-time text alone,
        // makes DiffUtil rebind the row.
        return secondsSince == that.secondsSince && imageName == that.imageName && Objects.equals(giverName, that.giverName) && Objects
                .equals(recipientName, that.recipientName) && Objects.equals(restaurantName, that.restaurantName) && Objects
                .equals(timeElapsedString, that.timeElapsedString);
    }

    public String getGiverName() {
        return giverName;
    }

    @DrawableRes
    public int getImageName() {
        return imageName;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public int getSecondsSince() {
        return secondsSince;
    }

    public String getTimeElapsedString() {
        return timeElapsedString;
    }

    @Override
    public int hashCode() {
        return Objects.hash(giverName, recipientName, secondsSince, imageName, restaurantName, timeElapsedString);
    }
}
