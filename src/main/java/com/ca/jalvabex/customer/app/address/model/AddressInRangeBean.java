/*
 * Parcelable wrapper for a single integer in_range value, with a getter and a setter. The only
 * constructor is the protected Parcel one, so code outside the package and its subclasses gets
 * instances through CREATOR.
 */
package com.ca.jalvabex.customer.app.address.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressInRangeBean implements Parcelable {
    /**
     * The code gives no meaning to particular values.
     */
    private int in_range;

    protected AddressInRangeBean(Parcel in) {
        in_range = in.readInt();
    }

    public static final Creator<AddressInRangeBean> CREATOR = new Creator<AddressInRangeBean>() {
        @Override
        public AddressInRangeBean createFromParcel(Parcel in) {
            return new AddressInRangeBean(in);
        }

        @Override
        public AddressInRangeBean[] newArray(int size) {
            return new AddressInRangeBean[size];
        }
    };

    public int getInRange() {
        return in_range;
    }

    public void setInRange(int in_range) {
        this.in_range = in_range;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(in_range);
    }
}
