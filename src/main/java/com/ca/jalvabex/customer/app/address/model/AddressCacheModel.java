/*
 * Holder with no setters for one map address, its full text and its coordinates, which can travel
 * through an Android Parcel. writeToParcel and the Parcel constructor must handle the four fields
 * in the same order: id, text, latitude, longitude. A Parcel is read back by position.
 */
package com.ca.jalvabex.customer.app.address.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressCacheModel implements Parcelable {
    private String mapAddressId;
    private String fullAddress;
    private double lat;
    private double lng;

    public AddressCacheModel(String mapAddressId, String fullAddress, double lat, double lng) {
        this.mapAddressId = mapAddressId;
        this.fullAddress = fullAddress;
        this.lat = lat;
        this.lng = lng;
    }

    public String getMapAddressId() {
        return mapAddressId;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    protected AddressCacheModel(Parcel in) {
        mapAddressId = in.readString();
        fullAddress = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Creator<AddressCacheModel> CREATOR = new Creator<AddressCacheModel>() {
        @Override
        public AddressCacheModel createFromParcel(Parcel in) {
            return new AddressCacheModel(in);
        }

        @Override
        public AddressCacheModel[] newArray(int size) {
            return new AddressCacheModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, so no special content such as file descriptors is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mapAddressId);
        dest.writeString(fullAddress);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }
}
