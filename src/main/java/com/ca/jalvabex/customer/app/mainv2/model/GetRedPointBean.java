/*
 * Carries the single count returned by the cart red-dot endpoint and passes it between components
 * as a Parcelable whose only payload is that int.
 */
package com.ca.jalvabex.customer.app.mainv2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetRedPointBean implements Parcelable {

    public static final Creator<GetRedPointBean> CREATOR = new Creator<GetRedPointBean>() {
        @Override
        public GetRedPointBean createFromParcel(Parcel in) {
            return new GetRedPointBean(in);
        }

        @Override
        public GetRedPointBean[] newArray(int size) {
            return new GetRedPointBean[size];
        }
    };
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The only constructor reads from a Parcel, restoring the one int that writeToParcel wrote.
     */
    protected GetRedPointBean(Parcel in) {
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
