/*
 * Parcelable line item with a title and an amount, both kept as strings, plus an optional
 * PromptDescEntity; the parcel order is title, amount, desc.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSettlementItemEntity implements Parcelable {
    private String title;
    private String amount;
    private PromptDescEntity desc;

    /**
     * Builds an item without a desc, so getDesc returns null unless the object came from a parcel
     * that carried one.
     */
    public OrderSettlementItemEntity(String title, String amount) {
        this.title = title;
        this.amount = amount;
    }

    /**
     * Reads in the same order writeToParcel writes; changing one side alone shifts every later
     * field.
     */
    protected OrderSettlementItemEntity(Parcel in) {
        title = in.readString();
        amount = in.readString();
        desc = in.readParcelable(PromptDescEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(amount);
        dest.writeParcelable(desc, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderSettlementItemEntity> CREATOR = new Creator<OrderSettlementItemEntity>() {
        @Override
        public OrderSettlementItemEntity createFromParcel(Parcel in) {
            return new OrderSettlementItemEntity(in);
        }

        @Override
        public OrderSettlementItemEntity[] newArray(int size) {
            return new OrderSettlementItemEntity[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public PromptDescEntity getDesc() {
        return desc;
    }
}
