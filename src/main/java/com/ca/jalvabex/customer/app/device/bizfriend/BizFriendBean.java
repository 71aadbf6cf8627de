/*
 * Holds one device record of five values (an id, a device id, a country, an Android id and a list
 * of installed package names) and carries it across an Android Parcel. Setters fill it,
 * writeToParcel flattens it, and CREATOR rebuilds it through the protected Parcel constructor.
 */
package com.ca.jalvabex.customer.app.device.bizfriend;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BizFriendBean implements Parcelable {

    private String tId;
    private String deviceId;
    private String country;
    private String androidId;
    private List<String> installedList;

    public BizFriendBean() {}

    public void settId(String tId) {
        this.tId = tId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setInstalledList(List<String> installedList) {
        this.installedList = installedList;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * alone would shift each value into the wrong field.
     */
    protected BizFriendBean(Parcel in) {
        tId = in.readString();
        deviceId = in.readString();
        country = in.readString();
        androidId = in.readString();
        // createStringArrayList is the counterpart of writeStringList, so a null list that was
        // written comes back as null rather than as an empty list.
        installedList = in.createStringArrayList();
    }

    public static final Creator<BizFriendBean> CREATOR = new Creator<BizFriendBean>() {
        @Override
        public BizFriendBean createFromParcel(Parcel in) {
            return new BizFriendBean(in);
        }

        @Override
        public BizFriendBean[] newArray(int size) {
            return new BizFriendBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tId);
        dest.writeString(deviceId);
        dest.writeString(country);
        dest.writeString(androidId);
        dest.writeStringList(installedList);
    }
}
