/*
 * Describes one agreement shown at order confirmation: a link, consent and agreement labels, and
 * whether the user has ticked it. All four fields are parcelled in one fixed order, url first and
 * labelAgreement last.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderAgreementEntity implements Parcelable {
    private String url;
    private boolean is_selected;

    private String labelConsent;
    private String labelAgreement;

    public String getUrl() {
        return url;
    }

    public String getLabelConsent() {
        return labelConsent;
    }

    public String getLabelAgreement() {
        return labelAgreement;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    /**
     * Only url and the selection can be changed after creation; the two labels come only from the
     * parcel.
     */
    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    protected OrderAgreementEntity(Parcel in) {
        url = in.readString();
        // The selection travels as a byte written as 1 or 0, and any nonzero byte reads back as
        // true.
        is_selected = in.readByte() != 0;
        labelConsent = in.readString();
        labelAgreement = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeByte((byte) (is_selected ? 1 : 0));
        dest.writeString(labelConsent);
        dest.writeString(labelAgreement);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderAgreementEntity> CREATOR = new Creator<OrderAgreementEntity>() {
        @Override
        public OrderAgreementEntity createFromParcel(Parcel in) {
            return new OrderAgreementEntity(in);
        }

        @Override
        public OrderAgreementEntity[] newArray(int size) {
            return new OrderAgreementEntity[size];
        }
    };
}
