/*
 * Parcelable holder for a title, a bottom text, a list of shipping addresses and a nickname flag
 * string. Unlike AddressListDataModel, its getAddressList can return null. The fields travel
 * through the Parcel in the order title, bottomText, addressList, flag, and the constructor and
 * writeToParcel must both keep that order.
 */
package com.ca.jalvabex.customer.app.address_v2.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.customer.dao.address.ShippingAddress;

import java.util.List;

public class DeliveryAddressV2ListBean implements Parcelable {

    private String title;
    private String bottomText;
    private List<ShippingAddress> addressList;
    private String checkAddressNickNameNeedEn;

    public String getCheckAddressNickNameNeedEn() {
        return checkAddressNickNameNeedEn;
    }

    public String getTitle() {
        return title;
    }

    public String getBottomText() {
        return bottomText;
    }

    /**
     * Returns the stored list as it is, so the result is null when the source had no list.
     */
    public List<ShippingAddress> getAddressList() {
        return addressList;
    }

    /**
     * Must read in the same order writeToParcel writes. Reordering either side would shift strings
     * into the wrong fields.
     */
    protected DeliveryAddressV2ListBean(Parcel in) {
        title = in.readString();
        bottomText = in.readString();
        addressList = in.createTypedArrayList(ShippingAddress.CREATOR);
        checkAddressNickNameNeedEn = in.readString();
    }

    public static final Creator<DeliveryAddressV2ListBean> CREATOR = new Creator<DeliveryAddressV2ListBean>() {
        @Override
        public DeliveryAddressV2ListBean createFromParcel(Parcel in) {
            return new DeliveryAddressV2ListBean(in);
        }

        @Override
        public DeliveryAddressV2ListBean[] newArray(int size) {
            return new DeliveryAddressV2ListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(bottomText);
        // A null list is written as a marker, and createTypedArrayList restores it as null.
        dest.writeTypedList(addressList);
        dest.writeString(checkAddressNickNameNeedEn);
    }
}
