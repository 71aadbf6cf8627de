/*
 * Holds the result of an address update: a record id, an optional pay flag and a prompt text,
 * carried as a Parcelable. The nullable Boolean is stored in the parcel as a single byte.
 * isNeedPay treats a missing flag as false.
 */
package com.ca.jalvabex.customer.app.address_v2.module;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateAddressResultBean implements Parcelable {

    private String updateRecordId;
    private Boolean isPay;
    private String updateRecordText;

    protected UpdateAddressResultBean(Parcel in) {
        updateRecordId = in.readString();
        // The byte decodes as follows: 0 means null, 1 means true, and any other value means
        // false. writeToParcel writes 2 for false.
        byte tmpIsPay = in.readByte();
        isPay = tmpIsPay == 0 ? null : tmpIsPay == 1;
        updateRecordText = in.readString();
    }

    public static final Creator<UpdateAddressResultBean> CREATOR = new Creator<UpdateAddressResultBean>() {
        @Override
        public UpdateAddressResultBean createFromParcel(Parcel in) {
            return new UpdateAddressResultBean(in);
        }

        @Override
        public UpdateAddressResultBean[] newArray(int size) {
            return new UpdateAddressResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(updateRecordId);
        // Three-state encoding that matches the constructor: null becomes 0, true becomes 1, false
        // becomes 2.
        dest.writeByte((byte) (isPay == null ? 0 : isPay ? 1 : 2));
        dest.writeString(updateRecordText);
    }

    /**
     * Unboxes without risk of a NullPointerException, because a null flag yields false.
     */
    public boolean isNeedPay() {
        return isPay == null ? false : isPay;
    }

    public String getPayPrompt() {
        return updateRecordText;
    }

    public String getUpdateRecordId() {
        return updateRecordId;
    }
}
