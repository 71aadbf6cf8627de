/*
 * Carries a coupon choice for an order: whether no discount is used, the chosen coupon's id and
 * type, and two purchase flags. Callers build it through one of the constructors or the setters,
 * and Android rebuilds it through CREATOR, which calls the Parcel constructor. Because of that,
 * the write order in writeToParcel and the read order in that constructor must stay the same.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderCouponRequestEntity implements Parcelable {
    /**
     * Android uses this factory to rebuild instances from a Parcel; newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<OrderCouponRequestEntity> CREATOR = new Creator<OrderCouponRequestEntity>() {
        @Override
        public OrderCouponRequestEntity createFromParcel(Parcel in) {
            return new OrderCouponRequestEntity(in);
        }

        @Override
        public OrderCouponRequestEntity[] newArray(int size) {
            return new OrderCouponRequestEntity[size];
        }
    };
    /**
     * 是否不使用优惠券，true-未选取; false-选取优惠券
     */
    private boolean isNotUseDiscount = false;
    /**
     * 选择了可用优惠券的id
     */
    private String selected_coupon_id;
    /**
     * 选择的可用优惠券的类型
     */
    private String selected_coupon_type;
    /**
     * Both purchase flags default to false and are set only by the five-argument constructor or
     * their setters.
     */
    private boolean needPurchaseCouponPackage;
    private boolean needPurchaseMembership;

    public OrderCouponRequestEntity() {
    }

    protected OrderCouponRequestEntity(Parcel in) {
        // Reads in exactly the order writeToParcel writes: first a byte, where any non-zero value
        // means true, then the id, then the type.
        isNotUseDiscount = in.readByte() != 0;
        selected_coupon_id = in.readString();
        selected_coupon_type = in.readString();
    }

    /**
     * Leaves both purchase flags at false.
     */
    public OrderCouponRequestEntity(boolean isNotUseDiscount, String selected_coupon_id, String selected_coupon_type) {
        this.isNotUseDiscount = isNotUseDiscount;
        this.selected_coupon_id = selected_coupon_id;
        this.selected_coupon_type = selected_coupon_type;
    }

    public OrderCouponRequestEntity(boolean isNotUseDiscount, String selected_coupon_id, String selected_coupon_type,
                                    boolean needPurchaseCouponPackage, boolean needPurchaseMembership) {
        this.isNotUseDiscount = isNotUseDiscount;
        this.selected_coupon_id = selected_coupon_id;
        this.selected_coupon_type = selected_coupon_type;
        this.needPurchaseCouponPackage = needPurchaseCouponPackage;
        this.needPurchaseMembership = needPurchaseMembership;
    }

    public boolean isNotUseDiscount() {
        return isNotUseDiscount;
    }

    public void setNotUseDiscount(boolean notUseDiscount) {
        isNotUseDiscount = notUseDiscount;
    }

    public String getSelected_coupon_id() {
        return selected_coupon_id;
    }

    public void setSelected_coupon_id(String selected_coupon_id) {
        this.selected_coupon_id = selected_coupon_id;
    }

    public String getSelected_coupon_type() {
        return selected_coupon_type;
    }

    public void setSelected_coupon_type(String selected_coupon_type) {
        this.selected_coupon_type = selected_coupon_type;
    }

    public void setNeedPurchaseCouponPackage(boolean needPurchaseCouponPackage) {
        this.needPurchaseCouponPackage = needPurchaseCouponPackage;
    }

    public void setNeedPurchaseMembership(boolean needPurchaseMembership) {
        this.needPurchaseMembership = needPurchaseMembership;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as byte 1 or 0, matching the non-zero check in the Parcel
        // constructor; any field added here needs the same position on the read side.
        dest.writeByte((byte) (isNotUseDiscount ? 1 : 0));
        dest.writeString(selected_coupon_id);
        dest.writeString(selected_coupon_type);
    }

    public boolean isNeedPurchaseCouponPackage() {
        return needPurchaseCouponPackage;
    }

    public boolean isNeedPurchaseMembership() {
        return needPurchaseMembership;
    }
}
