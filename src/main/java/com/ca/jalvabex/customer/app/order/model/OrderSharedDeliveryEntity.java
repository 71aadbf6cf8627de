/*
 * Parcelable pair of an icon string and a description string, written and read in that order. Only
 * the protected parcel constructor exists, so outside this package instances come from CREATOR or
 * a subclass.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSharedDeliveryEntity implements Parcelable {
    private String icon;
    private String desc;

    /**
     * Field order here must match writeToParcel: icon first, then desc.
     */
    protected OrderSharedDeliveryEntity(Parcel in) {
        this.icon = in.readString();
        this.desc = in.readString();
    }

    public static final Creator<OrderSharedDeliveryEntity> CREATOR = new Creator<OrderSharedDeliveryEntity>() {
        @Override
        public OrderSharedDeliveryEntity createFromParcel(Parcel in) {
            return new OrderSharedDeliveryEntity(in);
        }

        @Override
        public OrderSharedDeliveryEntity[] newArray(int size) {
            return new OrderSharedDeliveryEntity[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(icon);
        parcel.writeString(desc);
    }
}
