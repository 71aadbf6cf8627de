/*
 * Request for claiming a coupon on a restaurant. The builder collects plain values and a
 * shared-delivery flag, and the constructor turns that flag into a numeric cardShipping value. All
 * fields are final, so a request cannot change after build().
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase.request;

import ca.jalvabex.common.base.request.BaseRequest;

public class ReceiveCouponRequest extends BaseRequest {

    private final String restaurantId;
    private final String cardId;
    private final int cardShipping;
    private final int shippingType;
    /**
     * Both values are constants fixed at declaration, so setCardShipping can read them when the
     * constructor calls it.
     */
    private final int NORMAL_DELIVERY = 1;
    private final int SHARED_DELIVERY = 3;

    public ReceiveCouponRequest(Builder builder) {
        this.restaurantId = builder.restaurantId;
        this.cardId = builder.cardId;
        // Example: isSharedDeliveryRestaurant(true) gives cardShipping 3; a false flag, or never
        // calling that setter, gives 1.
        this.cardShipping = setCardShipping(builder.isSharedDeliveryRestaurant);
        // shippingType is passed through unchanged and is separate from the derived cardShipping.
        this.shippingType = builder.shippingType;
    }

    public String getCardId() {
        return cardId;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public int getCardShipping() {
        return cardShipping;
    }

    public int getShippingType() {
        return shippingType;
    }

    /**
     * Returns the mapped value and assigns nothing; the constructor stores the result.
     */
    private int setCardShipping(boolean isSharedDeliveryRestaurant) {
        return isSharedDeliveryRestaurant ? SHARED_DELIVERY : NORMAL_DELIVERY;
    }

    public static class Builder {
        private String restaurantId;
        private String cardId;
        private boolean isSharedDeliveryRestaurant;
        private int shippingType;

        public Builder setCardId(String cardId) {
            this.cardId = cardId;
            return this;
        }

        public Builder setRestaurantId(String restaurantId) {
            this.restaurantId = restaurantId;
            return this;
        }

        public Builder isSharedDeliveryRestaurant(boolean isSharedDeliveryRestaurant) {
            this.isSharedDeliveryRestaurant = isSharedDeliveryRestaurant;
            return this;
        }

        public Builder setShippingType(int shippingType) {
            this.shippingType = shippingType;
            return this;
        }

        public ReceiveCouponRequest build() {
            return new ReceiveCouponRequest(this);
        }
    }
}
