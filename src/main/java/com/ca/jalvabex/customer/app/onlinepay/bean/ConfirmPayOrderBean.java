/*
 * Holds the three identifiers returned by confirmPayOrder (payment order id, patch serial and
 * order serial) so they can pass between Android components as a Parcelable. The constructor reads
 * the strings back in the same order writeToParcel writes them.
 */
package com.ca.jalvabex.customer.app.onlinepay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmPayOrderBean implements  Parcelable{


   private  String paymentOrderId;

    private String orderPatchSn;

    private String orderSn;


    /**
     * Reads must follow the write order in writeToParcel exactly, so a new field has to go at the
     * same position in both.
     */
    protected ConfirmPayOrderBean(Parcel in) {
        paymentOrderId = in.readString();
        orderPatchSn = in.readString();
        orderSn = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild the bean from a Parcel, so renaming it
     * breaks unparcelling.
     */
    public static final Creator<ConfirmPayOrderBean> CREATOR = new Creator<ConfirmPayOrderBean>() {
        @Override
        public ConfirmPayOrderBean createFromParcel(Parcel in) {
            return new ConfirmPayOrderBean(in);
        }

        @Override
        public ConfirmPayOrderBean[] newArray(int size) {
            return new ConfirmPayOrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(paymentOrderId);
        parcel.writeString(orderPatchSn);
        parcel.writeString(orderSn);

    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public void setPaymentOrderId(String paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    public String getOrderPatchSn() {
        return orderPatchSn;
    }

    public void setOrderPatchSn(String orderPatchSn) {
        this.orderPatchSn = orderPatchSn;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }


}
