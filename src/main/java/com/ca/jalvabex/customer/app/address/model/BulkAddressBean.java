/*
 * ShippingAddress extended with five strings for bulk delivery: address, bulk serial, bulk name,
 * contact name and badge text, all carried through a Parcel. Only address has a setter; in this
 * class the other four are set only by the Parcel constructor.
 */
package com.ca.jalvabex.customer.app.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.customer.dao.address.ShippingAddress;

public class BulkAddressBean extends ShippingAddress implements Parcelable {
    private String address;
    private String bulkSn;
    private String bulkName;
    private String contactName;
    private String badgeString;

    public String getBulkSn() {
        return bulkSn;
    }

    public String getBulkName() {
        return bulkName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getBadgeString() {
        return badgeString;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, then these five. The Parcel constructor calls super(in)
        // before reading them, so both sides must keep this order or values shift into the wrong
        // fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.address);
        dest.writeString(this.bulkSn);
        dest.writeString(this.bulkName);
        dest.writeString(this.contactName);
        dest.writeString(this.badgeString);
    }

    protected BulkAddressBean(Parcel in) {
        super(in);
        this.address = in.readString();
        this.bulkSn = in.readString();
        this.bulkName = in.readString();
        this.contactName = in.readString();
        this.badgeString = in.readString();
    }

    /**
     * Declared on this class so that unparcelling as BulkAddressBean builds this type and reads
     * the five extra fields.
     */
    public static final Creator<BulkAddressBean> CREATOR = new Creator<BulkAddressBean>() {
        @Override
        public BulkAddressBean createFromParcel(Parcel source) {
            return new BulkAddressBean(source);
        }

        @Override
        public BulkAddressBean[] newArray(int size) {
            return new BulkAddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes viewType to the parent; the bulk fields stay null.
     */
    public BulkAddressBean(int viewType) {
        super(viewType);
    }

    public BulkAddressBean() {
    }
}
