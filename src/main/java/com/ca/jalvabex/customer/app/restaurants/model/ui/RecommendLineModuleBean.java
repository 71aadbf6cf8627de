/*
 * Wraps one lineName string as a Parcelable, so the value can travel inside a Parcel with a single
 * string write and read.
 */
package com.ca.jalvabex.customer.app.restaurants.model.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendLineModuleBean implements Parcelable {

    private String lineName;

    public String getLineName() {
        return lineName;
    }

    public RecommendLineModuleBean(String lineName) {
        this.lineName = lineName;
    }

    /**
     * Rebuilds the bean by reading the one string that writeToParcel wrote; a null lineName
     * written there comes back as null.
     */
    protected RecommendLineModuleBean(Parcel in) {
        lineName = in.readString();
    }

    public static final Creator<RecommendLineModuleBean> CREATOR = new Creator<RecommendLineModuleBean>() {
        @Override
        public RecommendLineModuleBean createFromParcel(Parcel in) {
            return new RecommendLineModuleBean(in);
        }

        @Override
        public RecommendLineModuleBean[] newArray(int size) {
            return new RecommendLineModuleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(lineName);
    }
}
