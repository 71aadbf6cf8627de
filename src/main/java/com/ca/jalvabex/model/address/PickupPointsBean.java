/*
 * Describes a pickup point: its address, coordinates and business addresses. The coordinates are
 * boxed Doubles that may be null, so the parcel writes a presence byte before each one, and the
 * reading constructor checks that byte before reading a double. Only address has a setter; the
 * other fields are set only by the Parcel constructor.
 */
package com.ca.jalvabex.model.address;

import android.os.Parcel;
import android.os.Parcelable;

public class PickupPointsBean implements Parcelable {


    /**
     * address 收餐地点地址
     * latitude 纬度
     * longitude 经度
     * businessAddress 商家地址
     * detailAddress 商家详细地址
     */

    private String address;
    /**
     * Boxed types let a missing coordinate stay null instead of 0.0, and the parcel code keeps
     * that difference.
     */
    private Double latitude;
    private Double longitude;
    private String businessAddress;
    private String detailAddress;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    /**
     * Leaves every field null, including both coordinates.
     */
    public PickupPointsBean() {

    }

    /**
     * Reads in this order: address, flag and latitude, flag and longitude, businessAddress,
     * detailAddress.
     */
    protected PickupPointsBean(Parcel in) {
        address = in.readString();
        // A zero byte means no double follows, so the next read is already the longitude's flag.
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        businessAddress = in.readString();
        detailAddress = in.readString();
    }

    public static final Creator<PickupPointsBean> CREATOR = new Creator<PickupPointsBean>() {
        @Override
        public PickupPointsBean createFromParcel(Parcel in) {
            return new PickupPointsBean(in);
        }

        @Override
        public PickupPointsBean[] newArray(int size) {
            return new PickupPointsBean[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        // For example, latitude null and longitude 2.35 write byte 0, then byte 1, then 2.35.
        // Writing a double without its flag would make the reader misalign.
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
        dest.writeString(businessAddress);
        dest.writeString(detailAddress);
    }
}
