/*
 * Carries one boolean flag and passes it through a Parcel as a single byte, which the constructor
 * below reads back.
 */
package com.ca.jalvabex.customer.app.restaurants.model.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchEmptyModuleBean implements Parcelable {

    //是否有过滤条件
    private boolean isHaveFilter;
    public boolean isHaveFilter() {
        return isHaveFilter;
    }

    public SearchEmptyModuleBean(boolean isHaveFilter) {
        this.isHaveFilter = isHaveFilter;
    }

    protected SearchEmptyModuleBean(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 for true and 0 for
        // false, so a round trip keeps the value.
        isHaveFilter = in.readByte() != 0;
    }

    public static final Creator<SearchEmptyModuleBean> CREATOR = new Creator<SearchEmptyModuleBean>() {
        @Override
        public SearchEmptyModuleBean createFromParcel(Parcel in) {
            return new SearchEmptyModuleBean(in);
        }

        @Override
        public SearchEmptyModuleBean[] newArray(int size) {
            return new SearchEmptyModuleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isHaveFilter ? 1 : 0));
    }
}
