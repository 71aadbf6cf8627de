/*
 * Holds two prompt descriptions for order authentication and parcels them in a fixed order, desc
 * then descV2.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderAuthenticationEntity implements Parcelable {
    private PromptDescEntity desc ;
    /**
     * Final and set only in the Parcel constructor. It is exposed through getSpecialProductDesc
     * rather than a getter named after the field.
     */
    private final PromptDescEntity descV2 ;

    protected OrderAuthenticationEntity(Parcel in) {
        // Both reads use PromptDescEntity's class loader and must stay in the same order as the
        // writes in writeToParcel.
        desc = in.readParcelable(PromptDescEntity.class.getClassLoader());
        descV2 = in.readParcelable(PromptDescEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(desc, flags);
        dest.writeParcelable(descV2, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderAuthenticationEntity> CREATOR = new Creator<OrderAuthenticationEntity>() {
        @Override
        public OrderAuthenticationEntity createFromParcel(Parcel in) {
            return new OrderAuthenticationEntity(in);
        }

        @Override
        public OrderAuthenticationEntity[] newArray(int size) {
            return new OrderAuthenticationEntity[size];
        }
    };

    public PromptDescEntity getDesc() {
        return desc;
    }

    public PromptDescEntity getSpecialProductDesc() {
        return descV2;
    }
}
