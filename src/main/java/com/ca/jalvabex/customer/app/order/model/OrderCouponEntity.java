/*
 * Stores the coupon currently selected for an order and parcels it for transfer between
 * components. It holds the id, type, price after discount, hint text, an auto-selection flag, an
 * upper-limit hint and coupon package details. It is built either from the four selection fields
 * or from a Parcel in the order writeToParcel writes. OrderCouponInfoEntity wraps it and reads it
 * through helpers that tolerate a missing coupon.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderCouponEntity implements Parcelable {
    private String selected_coupon_id;
    private String selected_coupon_type;//优惠券类型
    private String selected_coupon_price;//使用优惠券后的价格
    private String selected_coupon_desc;//优惠券提示
    private boolean coupon_is_auto_set;//是否是程序自动选择
    private String reach_uplimit;//优惠券上限优惠金额的提示
    private boolean needPurchaseCouponPackage;
    private String packageId;//优惠券包Id

    /**
     * Sets only the four selection fields. The auto-set and package flags start false, and
     * reach_uplimit and packageId stay null.
     */
    public OrderCouponEntity(String selected_coupon_id, String selected_coupon_type, String selected_coupon_price, String selected_coupon_desc) {
        this.selected_coupon_id = selected_coupon_id;
        this.selected_coupon_type = selected_coupon_type;
        this.selected_coupon_price = selected_coupon_price;
        this.selected_coupon_desc = selected_coupon_desc;
    }

    public String getSelected_coupon_id() {
        return selected_coupon_id;
    }

    public String getSelected_coupon_type() {
        return selected_coupon_type;
    }

    public String getSelected_coupon_price() {
        return selected_coupon_price;
    }

    public String getSelected_coupon_desc() {
        return selected_coupon_desc;
    }

    public boolean isCoupon_is_auto_set() {
        return coupon_is_auto_set;
    }

    public String getReach_uplimit() {
        return reach_uplimit;
    }

    public boolean isNeedPurchaseCouponPackage() {
        return needPurchaseCouponPackage;
    }

    public String getPackageId() {
        return packageId;
    }

    /**
     * packageId is the only field with a setter, so it can be filled in after construction.
     */
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    protected OrderCouponEntity(Parcel in) {
        selected_coupon_id = in.readString();
        selected_coupon_type = in.readString();
        selected_coupon_price = in.readString();
        selected_coupon_desc = in.readString();
        coupon_is_auto_set = in.readByte() != 0;
        reach_uplimit = in.readString();
        // needPurchaseCouponPackage travels as a full int, unlike coupon_is_auto_set which uses a
        // byte, so this read must stay readInt to match writeInt. Only the value 1 reads back as
        // true.
        needPurchaseCouponPackage = in.readInt() == 1;
        packageId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(selected_coupon_id);
        dest.writeString(selected_coupon_type);
        dest.writeString(selected_coupon_price);
        dest.writeString(selected_coupon_desc);
        dest.writeByte((byte) (coupon_is_auto_set ? 1 : 0));
        dest.writeString(reach_uplimit);
        dest.writeInt(needPurchaseCouponPackage ? 1 : 0);
        dest.writeString(packageId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderCouponEntity> CREATOR = new Creator<OrderCouponEntity>() {
        @Override
        public OrderCouponEntity createFromParcel(Parcel in) {
            return new OrderCouponEntity(in);
        }

        @Override
        public OrderCouponEntity[] newArray(int size) {
            return new OrderCouponEntity[size];
        }
    };
}
