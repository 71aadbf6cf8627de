/*
 * A coupon button with description, visibility, link, tips and a numeric type, built from a
 * Parcel. The is... methods compare type with CouponButtonType values to tell the button's kind.
 * The parcel constructor and writeToParcel use the same field order, and both must keep it.
 */
package com.ca.jalvabex.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description :    优惠券按钮, type 取 CouponButtonType 的值
 */
public class Button implements Parcelable {
    private String description;
    private boolean isShow;
    private String link;
    private String tips;
    private int type;

    /**
     * The only constructor reads from a Parcel, so objects come from CREATOR or from subclasses.
     */
    protected Button(Parcel in) {
        description = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        isShow = in.readByte() != 0;
        link = in.readString();
        tips = in.readString();
        type = in.readInt();
    }

    public static final Creator<Button> CREATOR = new Creator<Button>() {
        @Override
        public Button createFromParcel(Parcel in) {
            return new Button(in);
        }

        @Override
        public Button[] newArray(int size) {
            return new Button[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public boolean isShow() {
        return isShow;
    }

    public String getLink() {
        return link;
    }

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    public boolean isReceiveAndUse() {
        return type == CouponButtonType.RECEIVE_AND_USE.getType();
    }

    public boolean isIntegralButton() {
        return type == CouponButtonType.POINT_EXCHANGE.getType();
    }

    public boolean isSwellCoupon() {
        // Both swell types count as a swell coupon; only the link variant also shows the arrow,
        // through isShowSwellArrow.
        return type == CouponButtonType.COUPON_SWELL.getType() || type == CouponButtonType.COUPON_SWELL_LINK.getType();
    }

    public boolean isShowSwellArrow() {
        return type == CouponButtonType.COUPON_SWELL_LINK.getType();
    }

    public boolean isPointSwellCoupon() {
        return type == CouponButtonType.POINT_SWELL.getType();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeByte((byte) (isShow ? 1 : 0));
        dest.writeString(link);
        dest.writeString(tips);
        dest.writeInt(type);
    }
}
