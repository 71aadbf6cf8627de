/*
 * Carries the server's answer after an order address change is committed: a patch serial, the
 * order serial and an optional payment order id. shouldPaymentOrder decides whether a payment step
 * follows, based only on whether the payment id is present. The Parcel order is orderPatchSn,
 * orderSn, paymentOrderId on both read and write.
 */
package com.ca.jalvabex.customer.app.address_v2.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UpdateOrderAddressCommitResultBean implements Parcelable {

    private String orderPatchSn;
    private String orderSn;
    private String paymentOrderId;

    public String getOrderPatchSn() {
        return orderPatchSn;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so either gives false. An id such
     * as "123" gives true.
     */
    public boolean shouldPaymentOrder(){
        return !TextUtils.isEmpty(paymentOrderId);
    }

    /**
     * Must read in the same order writeToParcel writes, otherwise the three strings end up in the
     * wrong fields.
     */
    protected UpdateOrderAddressCommitResultBean(Parcel in) {
        orderPatchSn = in.readString();
        orderSn = in.readString();
        paymentOrderId = in.readString();
    }

    public static final Creator<UpdateOrderAddressCommitResultBean> CREATOR = new Creator<UpdateOrderAddressCommitResultBean>() {
        @Override
        public UpdateOrderAddressCommitResultBean createFromParcel(Parcel in) {
            return new UpdateOrderAddressCommitResultBean(in);
        }

        @Override
        public UpdateOrderAddressCommitResultBean[] newArray(int size) {
            return new UpdateOrderAddressCommitResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderPatchSn);
        dest.writeString(orderSn);
        dest.writeString(paymentOrderId);
    }
}
