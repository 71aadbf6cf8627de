/*
 * Extends UserAddressModel with a delivery remark, a full address string and a minimum-distance
 * flag. The parent's fields are parcelled first and these three follow. CREATOR rebuilds this
 * subclass rather than the parent type.
 */
package com.ca.jalvabex.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.model.user.UserAddressModel;

public class PointDeliveryAddressInfo extends UserAddressModel implements Parcelable{


    /**
     * remark : 配送时的提示
     */

    private String addressRemark;
    private String fullAddress;
    private boolean minDistance;

    public PointDeliveryAddressInfo() {
        super();
    }
    protected PointDeliveryAddressInfo(Parcel in) {
        // Must come first, because writeToParcel writes the parent's fields before this class's
        // fields.
        super(in);
        addressRemark = in.readString();
        fullAddress = in.readString();
        // The flag travels as an int, and only 1 reads as true.
        minDistance=in.readInt()==1?true:false;

    }
    /**
     * Passes the address type to the parent; the three added fields stay null or false.
     */
    public PointDeliveryAddressInfo(int addressType) {
        super(addressType);
    }
    public static final Creator<PointDeliveryAddressInfo> CREATOR = new Creator<PointDeliveryAddressInfo>() {
        @Override
        public PointDeliveryAddressInfo createFromParcel(Parcel in) {
            return new PointDeliveryAddressInfo(in);
        }

        @Override
        public PointDeliveryAddressInfo[] newArray(int size) {
            return new PointDeliveryAddressInfo[size];
        }
    };

    public String getAddressRemark() {
        return addressRemark;
    }
    public String getFullAddress() {
        return fullAddress;
    }
    public boolean isMinDistance() {
        return minDistance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the parent first, matching super(in) in the reading constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(addressRemark);
        dest.writeString(fullAddress);
        dest.writeInt(minDistance ?1:0);

    }
}
