/*
 * Holds a list of shipping addresses together with the current order address id, a prompt, a help
 * URL, a title and a nickname flag string, and passes them between Android components as a
 * Parcelable. The grouped row list is not part of the parcel. A use case fills it afterwards
 * through setAddressViewTypeModel. writeToParcel and the Parcel constructor must handle the fields
 * in the same order.
 */
package com.ca.jalvabex.customer.app.address_v2.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.customer.dao.address.ShippingAddress;

import java.util.ArrayList;
import java.util.List;

public class AddressListDataModel implements Parcelable {
    private String prompt;
    private String explainUrl;
    private List<ShippingAddress> addressList;
    private List<AddressViewTypeModel> addressViewTypeModel;
    private String orderAddressId;
    private String title;
    private String checkAddressNickNameNeedEn;

    public String getCheckAddressNickNameNeedEn() {
        return checkAddressNickNameNeedEn;
    }

    public String getTitle() {
        return title;
    }

    public void setAddressViewTypeModel(List<AddressViewTypeModel> model) {
        this.addressViewTypeModel = model;
    }

    public List<AddressViewTypeModel> getAddressViewTypeModel() {
        return addressViewTypeModel;
    }

    /**
     * Returns the prompt field, even though the getter name is different.
     */
    public String getAlert() {
        return prompt;
    }

    public String getUrl() {
        return explainUrl;
    }

    public String getOrderAddressId() {
        return orderAddressId;
    }

    /**
     * Never returns null. When no list was set, it returns a new empty list each time without
     * storing it, so anything added to that list is lost.
     */
    public List<ShippingAddress> getAddressList() {
        return addressList == null ? new ArrayList<>() : addressList;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. addressViewTypeModel is not
     * read, so it is null after unparcelling until it is set again.
     */
    protected AddressListDataModel(Parcel in) {
        prompt = in.readString();
        explainUrl = in.readString();
        addressList = in.createTypedArrayList(ShippingAddress.CREATOR);
        orderAddressId = in.readString();
        title = in.readString();
        checkAddressNickNameNeedEn = in.readString();
    }

    public static final Creator<AddressListDataModel> CREATOR = new Creator<AddressListDataModel>() {
        @Override
        public AddressListDataModel createFromParcel(Parcel in) {
            return new AddressListDataModel(in);
        }

        @Override
        public AddressListDataModel[] newArray(int size) {
            return new AddressListDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prompt);
        dest.writeString(explainUrl);
        // writeTypedList accepts a null list and writes a marker for it, and createTypedArrayList
        // in the constructor reads that marker back as null.
        dest.writeTypedList(addressList);
        dest.writeString(orderAddressId);
        dest.writeString(title);
        dest.writeString(checkAddressNickNameNeedEn);
    }
}
