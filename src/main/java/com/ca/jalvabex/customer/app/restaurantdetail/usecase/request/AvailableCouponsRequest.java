/*
 * Holds the restaurant id, tag list, delivery type, new-user flag and membership flag for an
 * available-coupons query, built in one step through the nested Builder.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase.request;

import ca.jalvabex.common.base.request.BaseRequest;

import java.util.List;

public class AvailableCouponsRequest extends BaseRequest {

    private int restaurantId;
    /**
     * The list reference is taken from the builder as is, so later changes to the caller's list
     * also show up in this request.
     */
    private List<Integer> restaurantTags;
    private int deliveryType;
    private boolean isNewUser;
    private boolean membershipMerchant;

    public AvailableCouponsRequest(Builder builder) {
        this.restaurantId = builder.restaurantId;
        this.restaurantTags = builder.restaurantTags;
        this.deliveryType = builder.deliveryType;
        this.isNewUser = builder.isNewUser;
        this.membershipMerchant = builder.membershipMerchant;
    }

    /**
     * Only the restaurant id has a getter here; the other fields have none in this class.
     */
    public int getRestaurantId() {
        return restaurantId;
    }

    /**
     * Any setter left uncalled leaves its field at the Java default: 0, false or null.
     */
    public static class Builder {
        private int restaurantId;
        private List<Integer> restaurantTags;
        private int deliveryType;
        private boolean isNewUser;
        private boolean membershipMerchant;

        public Builder setRestaurantId(int restaurantId) {
            this.restaurantId = restaurantId;
            return this;
        }

        public Builder setRestaurantTags(List<Integer> restaurantTags) {
            this.restaurantTags = restaurantTags;
            return this;
        }

        public Builder setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
            return this;
        }

        public Builder setIsNewUser(boolean isNewUser) {
            this.isNewUser = isNewUser;
            return this;
        }

        public Builder setMembershipMerchant(boolean isMembership) {
            this.membershipMerchant = isMembership;
            return this;
        }

        public AvailableCouponsRequest build() {
            return new AvailableCouponsRequest(this);
        }
    }
}
