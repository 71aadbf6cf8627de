/*
 * Summarises the coupon state of an order. It holds the number of applicable coupons, the selected
 * OrderCouponEntity, a suggested coupon id and type, display texts and a coupon category code. Its
 * helpers read through the nested coupon and return "" or false when none is selected. The id and
 * type getters prefer the suggested values over the selected coupon, and the description is
 * rendered from HTML on every call.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ca.jalvabex.common.html.FTHtmlCompat;

public class OrderCouponInfoEntity implements Parcelable {
    private int coupon_count;
    private int not_use_discount;//不使用优惠券
    private OrderCouponEntity coupon;
    private String coupon_desc;
    private String noUseCouponText;
    private String suggestCouponId;
    private String suggestCouponType;
    private int superCouponType;//0:普通优惠券，1：超级优惠券，2：全优包优惠券
    private String bestPriceText;

    public String getBestPriceText() {
        return bestPriceText;
    }

    /**
     * Only category 2 counts; 0 and 1 give false.
     */
    public boolean isDeityPackCoupon() {
        return superCouponType == 2;
    }

    public String getNoUseCouponText() {
        return noUseCouponText;
    }

    /**
     * True only when a coupon is present and its upper-limit hint is non-empty. couponReachUpLimit
     * returns "" when there is no coupon but passes a null hint through unchanged.
     */
    public boolean isShowLimit() {
        return coupon != null && !TextUtils.isEmpty(coupon.getReach_uplimit());
    }

    public String couponReachUpLimit() {
        if (coupon == null) {
            return "";
        }
        return coupon.getReach_uplimit();
    }

    /**
     * Shown only when the selected coupon has a non-empty price string; selectedCouponPrice
     * returns "" when there is no coupon.
     */
    public boolean isShowCoupon() {
        return coupon != null && !TextUtils.isEmpty(coupon.getSelected_coupon_price());
    }

    public String selectedCouponDesc() {
        if (coupon == null) {
            return "";
        }
        return coupon.getSelected_coupon_desc();
    }

    /**
     * False when no coupon is selected, so a missing coupon never counts as auto-chosen.
     */
    public boolean isCouponAutoSet() {
        return coupon != null && coupon.isCoupon_is_auto_set();
    }

    public String selectedCouponPrice() {
        if (coupon == null) {
            return "";
        }
        return coupon.getSelected_coupon_price();
    }

    public int getCoupon_count() {
        return coupon_count;
    }

    public int getNot_use_discount() {
        return not_use_discount;
    }

    public OrderCouponEntity getCoupon() {
        return coupon;
    }

    /**
     * Resolution order: a non-empty suggestCouponId wins, then the selected coupon's id, else
     * null. E.g. an empty suggestCouponId with a coupon whose id is "c1" gives "c1".
     */
    public String getCouponId() {
        if (!TextUtils.isEmpty(suggestCouponId)) {
            return suggestCouponId;
        }
        if (coupon != null) {
            return coupon.getSelected_coupon_id();
        }
        return null;
    }

    /**
     * Same precedence as getCouponId, applied to the type fields on their own, so id and type may
     * come from different sources.
     */
    public String getCouponTypeName() {
        if (!TextUtils.isEmpty(suggestCouponType)) {
            return suggestCouponType;
        }
        if (coupon != null) {
            return coupon.getSelected_coupon_type();
        }
        return null;
    }

    public static class CouponEntity {
    }

    /**
     * Parses coupon_desc with flags 0 each time it is called. If the conversion throws, the raw
     * string is returned instead of styled text.
     */
    public CharSequence getCouponDesc() {
        try {
            return FTHtmlCompat.INSTANCE.fromHtml(coupon_desc, 0);
        } catch (Exception e) {
            return coupon_desc;
        }
    }

    /**
     * Reads in the order writeToParcel writes; the nested coupon is recreated with
     * OrderCouponEntity's class loader.
     */
    protected OrderCouponInfoEntity(Parcel in) {
        coupon_count = in.readInt();
        coupon = in.readParcelable(OrderCouponEntity.class.getClassLoader());
        coupon_desc = in.readString();
        noUseCouponText = in.readString();
        suggestCouponId = in.readString();
        suggestCouponType = in.readString();
        superCouponType = in.readInt();
        bestPriceText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(coupon_count);
        parcel.writeParcelable(coupon, i);
        parcel.writeString(coupon_desc);
        parcel.writeString(noUseCouponText);
        parcel.writeString(suggestCouponId);
        parcel.writeString(suggestCouponType);
        parcel.writeInt(superCouponType);
        parcel.writeString(bestPriceText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderCouponInfoEntity> CREATOR = new Creator<OrderCouponInfoEntity>() {
        @Override
        public OrderCouponInfoEntity createFromParcel(Parcel in) {
            return new OrderCouponInfoEntity(in);
        }

        @Override
        public OrderCouponInfoEntity[] newArray(int size) {
            return new OrderCouponInfoEntity[size];
        }
    };
}
