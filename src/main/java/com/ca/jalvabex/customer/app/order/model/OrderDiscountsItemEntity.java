/*
 * Holds one discount entry for display, made up of a title, an amount, a description, an icon URL
 * and an exclusive marker, and carries it as a Parcelable. The parcel order is title, amount,
 * desc, icon_url, exclusive, which is not the declaration order. A new field must therefore follow
 * the order in the Parcel constructor and writeToParcel, not the field list.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description:优惠券类型信息
 */
public class OrderDiscountsItemEntity implements Parcelable {

    private String title;

    /**
     * Kept as a String, so its formatting comes from the data as received and nothing here
     * recomputes it.
     */
    private String amount;

    private String exclusive;

    private PromptDescEntity desc;

    private String icon_url;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public PromptDescEntity getDesc() {
        return desc;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getExclusive() {
        return exclusive;
    }

    protected OrderDiscountsItemEntity(Parcel in) {
        title           = in.readString();
        amount          = in.readString();
        // desc is a nested parcelable and is read with PromptDescEntity's class loader in the
        // third slot, matching writeToParcel.
        desc            = in.readParcelable(PromptDescEntity.class.getClassLoader());
        icon_url        = in.readString();
        exclusive       = in.readString();
    }

    public static final Creator<OrderDiscountsItemEntity> CREATOR = new Creator<OrderDiscountsItemEntity>() {
        @Override
        public OrderDiscountsItemEntity createFromParcel(Parcel in) {
            return new OrderDiscountsItemEntity(in);
        }

        @Override
        public OrderDiscountsItemEntity[] newArray(int size) {
            return new OrderDiscountsItemEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor's read order. A mismatch would shift every field that follows it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(amount);
        dest.writeParcelable(desc, flags);
        dest.writeString(icon_url);
        dest.writeString(exclusive);
    }
}
