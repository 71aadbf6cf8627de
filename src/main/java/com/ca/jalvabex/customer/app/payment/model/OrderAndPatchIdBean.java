/*
 * Parcelable description of an order to pay. It holds an order id or, for patch orders, a patch id
 * kept as a string. It also carries member, renewal and price-spread flags, an amount string, sn
 * and rId. getOrderOrPatchId picks whichever identifier applies, parsing patchId into an integer.
 * The parcel constructor reads the fields in exactly the order writeToParcel writes them, so both
 * sequences must change together.
 */
package com.ca.jalvabex.customer.app.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderAndPatchIdBean implements Parcelable {

    private int orderId;
    private String patchId;
    private boolean isPatchOrder;
    private boolean isMemberOrder;
    private String amount;
    private String sn;
    private int rId;

    private boolean isRenewMember = false;

    private boolean isPriceSpreadPay = false;

    public int getrId() {
        return rId;
    }

    public void setrId(int rId) {
        this.rId = rId;
    }

    public boolean isPriceSpreadPay() {
        return isPriceSpreadPay;
    }

    public void setPriceSpreadPay(boolean priceSpreadPay) {
        isPriceSpreadPay = priceSpreadPay;
    }

    public boolean isRenewMember() {
        return isRenewMember;
    }

    public void setRenewMember(boolean renewMember) {
        isRenewMember = renewMember;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getPatchId() {
        return patchId;
    }

    public void setPatchId(String patchId) {
        this.patchId = patchId;
    }

    public boolean isPatchOrder() {
        return isPatchOrder;
    }

    public void setIsPatchOrder(boolean patchOrder) {
        isPatchOrder = patchOrder;
    }

    public boolean isMemberOrder() {
        return isMemberOrder;
    }

    public void setIsMemberOrder(boolean memberOrder) {
        isMemberOrder = memberOrder;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * A patch order needs patchId to hold a decimal integer: "42" gives 42, while null or
     * non-numeric text throws NumberFormatException. For other orders orderId is returned and
     * patchId is ignored.
     */
    public int getOrderOrPatchId() {
        return isPatchOrder ? Integer.parseInt(patchId): orderId;
    }

    /**
     * Encodes the patch flag as an int: 1 for patch orders and 0 otherwise.
     */
    public int isPatch() {
        return isPatchOrder() ? 1 : 0;
    }

    public OrderAndPatchIdBean() {

    }

    /**
     * Mirrors writeToParcel field by field; reading in a different order would hand values to the
     * wrong fields.
     */
    protected OrderAndPatchIdBean(Parcel in) {
        orderId = in.readInt();
        patchId = in.readString();
        // Each boolean occupies one byte, and any nonzero byte reads back as true.
        isPatchOrder = in.readByte() != 0;
        isMemberOrder = in.readByte() != 0;
        amount = in.readString();
        sn = in.readString();
        isRenewMember = in.readByte() != 0;
        isPriceSpreadPay = in.readByte() != 0;
        rId = in.readInt();
    }

    public static final Creator<OrderAndPatchIdBean> CREATOR = new Creator<OrderAndPatchIdBean>() {
        @Override
        public OrderAndPatchIdBean createFromParcel(Parcel in) {
            return new OrderAndPatchIdBean(in);
        }

        @Override
        public OrderAndPatchIdBean[] newArray(int size) {
            return new OrderAndPatchIdBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the parcel layout: orderId, patchId, four flag bytes around amount
        // and sn, then rId last.
        dest.writeInt(orderId);
        dest.writeString(patchId);
        dest.writeByte((byte) (isPatchOrder ? 1 : 0));
        dest.writeByte((byte) (isMemberOrder ? 1 : 0));
        dest.writeString(amount);
        dest.writeString(sn);
        dest.writeByte((byte) (isRenewMember ? 1 : 0));
        dest.writeByte((byte) (isPriceSpreadPay ? 1 : 0));
        dest.writeInt(rId);
    }
}
