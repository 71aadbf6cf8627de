/*
 * Carries the inputs for the order-confirmation step: restaurant, cart, shipping and address
 * choices, trace ids and a session id. It is built once through the nested Builder and passed
 * between Android components as a Parcelable. The private constructor copies all fourteen builder
 * fields. writeToParcel and the Parcel constructor move the same fourteen fields in one fixed
 * order, so those two must be edited together. Beyond plain getters, it works out the effective
 * shipping type from the supported list, treats type 0 as self pickup, and classifies addressType
 * by exact string match.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.model.address.PickupPointsBean;
import com.ca.jalvabex.model.common.RestaurantType;
import com.ca.jalvabex.model.order.create.ShippingTypeTabInfo;

import java.util.List;

/**
 * 确认订单参数
 */
public class ConfirmOrderParams implements Parcelable {

    private String restaurantId;
    private String sn;
    private int shippingType;
    private List<ShippingTypeTabInfo> supportShippingTypes;
    private String burkDeliveryId;
    private String cartId;
    private String rTraceId;
    private String gTraceId;
    private PickupPointsBean pickupPointsBean;
    private int restaurantType;
    private String addressType;
    private String createOrderSource;
    /**
     * Starts at -1, but both constructors overwrite it. The builder path copies Builder.addressId,
     * which defaults to 0, so a built object holds 0 unless setAddressId was called.
     */
    private long addressId = -1;
    private String  placeOrderSessionId;

    public String getPlaceOrderSessionId() {
        return placeOrderSessionId;
    }

    public long getAddressId() {
        return addressId;
    }

    public int getRestaurantType() {
        return restaurantType;
    }

    public PickupPointsBean getPickupPointsBean() {
        return pickupPointsBean;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getSn() {
        return sn;
    }

    /**
     * Keeps the stored type only while it is still offered. If the supported list is empty, or any
     * entry matches the stored type, the stored type is returned. Otherwise the first entry's type
     * is used. E.g. stored 0 with supported types [1, 2] returns 1; stored 2 with the same list
     * returns 2.
     */
    public int getShippingType() {
        if (CollectionUtils.checkCollectionEmpty(supportShippingTypes)) {
            return shippingType;
        }

        for (ShippingTypeTabInfo shippingTypeTabInfo : supportShippingTypes) {
            if (shippingTypeTabInfo.getShippingType() == shippingType) {
                return shippingType;
            }
        }

        // Reached only when the list is non-empty and has no match, so get(0) always has an
        // element to read.
        return supportShippingTypes.get(0).getShippingType();
    }

    /**
     * 判断当前订单是否支持【到店取餐】
     */
    public boolean isSupportSelfPickup() {
        // Self pickup is recognised by any supported entry whose shipping type is 0. When
        // checkCollectionEmpty reports the list empty, pickup is not offered.
        if (CollectionUtils.checkCollectionEmpty(supportShippingTypes)) {
            return false;
        }

        for (ShippingTypeTabInfo shippingTypeTabInfo : supportShippingTypes) {
            if (shippingTypeTabInfo.getShippingType() == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * 是否为共享配送地址
     */
    public boolean isShareDeliveryBurkAddress() {
        // equals is called on the literal, so a null addressType gives false instead of throwing.
        // The match is exact and case-sensitive, so "bulk" and "BulkAddress" are separate kinds.
        return "bulk".equals(addressType);
    }

    /**
     * 是否为批量配送地址
     */
    public boolean isBatchDeliveryAddress() {
        return "BulkAddress".equals(addressType);
    }

    /**
     * 是否为指定位置配送地址
     */
    public boolean isPointDeliveryAddress() {
        return "SHOP_POINTED_DELIVERY".equals(addressType);
    }

    public List<ShippingTypeTabInfo> getSupportShippingTypes() {
        return supportShippingTypes;
    }

    public String getBurkDeliveryId() {
        return burkDeliveryId;
    }

    public String getCartId() {
        return cartId;
    }

    public String getRTraceId() {
        return rTraceId;
    }

    public String getGTraceId() {
        return gTraceId;
    }

    public String getCreateOrderSource() {
        return createOrderSource;
    }

    /**
     * The only setter on the built object, so the source can change after build() and the new
     * value is what writeToParcel then carries.
     */
    public void setCreateOrderSource(String createOrderSource) {
        this.createOrderSource = createOrderSource;
    }

    public String getAddressType() {
        return addressType;
    }

    /**
     * Assigns references, so the supportShippingTypes list and pickupPointsBean are the same
     * objects the builder holds.
     */
    private ConfirmOrderParams(Builder builder) {
        this.restaurantId = builder.restaurantId;
        this.sn = builder.sn;
        this.shippingType = builder.shippingType;
        this.supportShippingTypes = builder.supportShippingTypes;
        this.burkDeliveryId = builder.burkDeliveryId;
        this.cartId = builder.cartId;
        this.rTraceId = builder.rTraceId;
        this.gTraceId = builder.gTraceId;
        this.pickupPointsBean = builder.pickupPointsBean;
        this.restaurantType = builder.restaurantType;
        this.addressType = builder.addressType;
        this.createOrderSource = builder.createOrderSource;
        this.addressId = builder.addressId;
        this.placeOrderSessionId = builder.placeOrderSessionId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only misaligns every later read.
     */
    protected ConfirmOrderParams(Parcel in) {
        restaurantId = in.readString();
        sn = in.readString();
        shippingType = in.readInt();
        // Pairs with writeTypedList and rebuilds each entry through ShippingTypeTabInfo.CREATOR.
        supportShippingTypes = in.createTypedArrayList(ShippingTypeTabInfo.CREATOR);
        burkDeliveryId = in.readString();
        cartId = in.readString();
        rTraceId = in.readString();
        gTraceId = in.readString();
        // Pairs with writeParcelable and needs PickupPointsBean's class loader to recreate the
        // bean.
        pickupPointsBean = in.readParcelable(PickupPointsBean.class.getClassLoader());
        restaurantType = in.readInt();
        addressType = in.readString();
        createOrderSource = in.readString();
        addressId = in.readLong();
        placeOrderSessionId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(restaurantId);
        dest.writeString(sn);
        dest.writeInt(shippingType);
        dest.writeTypedList(supportShippingTypes);
        dest.writeString(burkDeliveryId);
        dest.writeString(cartId);
        dest.writeString(rTraceId);
        dest.writeString(gTraceId);
        dest.writeParcelable(pickupPointsBean, flags);
        dest.writeInt(restaurantType);
        dest.writeString(addressType);
        dest.writeString(createOrderSource);
        dest.writeLong(addressId);
        dest.writeString(placeOrderSessionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConfirmOrderParams> CREATOR = new Creator<ConfirmOrderParams>() {
        @Override
        public ConfirmOrderParams createFromParcel(Parcel in) {
            return new ConfirmOrderParams(in);
        }

        @Override
        public ConfirmOrderParams[] newArray(int size) {
            return new ConfirmOrderParams[size];
        }
    };

    /**
     * The argument is a shipping type value, not a position; the method returns the position of
     * the first entry with that type. Null entries are skipped. E.g. supported types [2, 0] with
     * argument 0 returns 1.
     */
    public int getShippingTypeIndex(int shippingTypeIndex) {
        if (CollectionUtils.checkCollectionEmpty(supportShippingTypes)) {
            return 0;
        }
        for (int i = 0; i < supportShippingTypes.size(); i++) {
            if (supportShippingTypes.get(i) != null) {
                if (supportShippingTypes.get(i).getShippingType() == shippingTypeIndex) {
                    return i;
                }
            }
        }
        // 0 is returned both for no match and for an empty list, which is also the position of the
        // first entry.
        return 0;
    }

    /**
     * Collects values through chained setters that each return this. Unset strings and lists stay
     * null, shippingType and addressId stay 0, and restaurantType starts at the TAKE_OUT value.
     */
    public static class Builder {
        private String restaurantId;
        private String sn;
        private int shippingType;
        private List<ShippingTypeTabInfo> supportShippingTypes;
        private String burkDeliveryId;
        private String cartId;
        private String rTraceId;
        private String gTraceId;
        private String addressType;
        private String createOrderSource;
        private PickupPointsBean pickupPointsBean;
        private int restaurantType = RestaurantType.TAKE_OUT.getValue();
        private long addressId;
        private String placeOrderSessionId;

        public Builder setPlaceOrderSessionId(String placeOrderSessionId) {
            this.placeOrderSessionId = placeOrderSessionId;
            return this;
        }

        public Builder setRestaurantType(int restaurantType) {
            this.restaurantType = restaurantType;
            return this;
        }

        public Builder setPickupPointsBean(PickupPointsBean pickupPointsBean) {
            this.pickupPointsBean = pickupPointsBean;
            return this;
        }

        public Builder setRestaurantId(String restaurantId) {
            this.restaurantId = restaurantId;
            return this;
        }

        public Builder setAddressId(long addressId) {
            this.addressId = addressId;
            return this;
        }

        public Builder setSn(String sn) {
            this.sn = sn;
            return this;
        }

        public Builder setShippingType(int shippingType) {
            this.shippingType = shippingType;
            return this;
        }

        public Builder setSupportShippingTypes(List<ShippingTypeTabInfo> supportShippingTypes) {
            this.supportShippingTypes = supportShippingTypes;
            return this;
        }

        public Builder setBurkDeliveryId(String burkDeliveryId) {
            this.burkDeliveryId = burkDeliveryId;
            return this;
        }

        public Builder setCartId(String cartId) {
            this.cartId = cartId;
            return this;
        }

        /**
         * Sets rTraceId; gTraceId has its own setter below.
         */
        public Builder setTraceId(String rTraceId) {
            this.rTraceId = rTraceId;
            return this;
        }

        public Builder setgTraceId(String gTraceId) {
            this.gTraceId = gTraceId;
            return this;
        }

        public Builder setAddressType(String addressType) {
            this.addressType = addressType;
            return this;
        }

        public Builder setCreateOrderSource(String createOrderSource) {
            this.createOrderSource = createOrderSource;
            return this;
        }

        /**
         * Each call creates a new instance, but instances built from the same builder share its
         * list and bean references.
         */
        public ConfirmOrderParams build() {
            return new ConfirmOrderParams(this);
        }
    }

}
