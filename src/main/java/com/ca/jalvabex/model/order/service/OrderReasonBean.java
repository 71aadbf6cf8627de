/*
 * Carries an order's serial number, price, a list of selectable reasons, a refund account, status
 * text and merchant contact details between Android components by flattening them into a Parcel.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them. The
 * nested ReasonItem entries travel inside the list using their own CREATOR. Every outer field is
 * final and is set only from a Parcel; the one mutable state is each reason's checked flag.
 */
package com.ca.jalvabex.model.order.service;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class OrderReasonBean implements Parcelable {

    /**
     * The platform rebuilds instances through this: createFromParcel hands the Parcel to the
     * protected constructor, and newArray only allocates a null-filled array.
     */
    public static final Creator<OrderReasonBean> CREATOR = new Creator<OrderReasonBean>() {
        @Override
        public OrderReasonBean createFromParcel(Parcel in) {
            return new OrderReasonBean(in);
        }

        @Override
        public OrderReasonBean[] newArray(int size) {
            return new OrderReasonBean[size];
        }
    };
    private final String orderSn;
    private final String price;
    private final AfterSalesRefundAccountBean refundableAccountDto;
    private final String statusInfo;
    private final boolean canContactMerchant;

    public boolean isCanContactMerchant() {
        return canContactMerchant;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    private final String merchantPhone;

    public String getStatusInfo() {
        return statusInfo;
    }

    public AfterSalesRefundAccountBean getRefundAccountBean() {
        return refundableAccountDto;
    }

    private final List<ReasonItem> items;

    /**
     * The read order must match writeToParcel field for field: string, string, typed list,
     * parcelable, string, byte, string. Reading out of order shifts every later value.
     */
    protected OrderReasonBean(Parcel in) {
        orderSn = in.readString();
        price = in.readString();
        items = in.createTypedArrayList(ReasonItem.CREATOR);
        refundableAccountDto = in.readParcelable(AfterSalesRefundAccountBean.class.getClassLoader());
        statusInfo = in.readString();
        // The boolean travels as one byte, so any non-zero byte reads back as true.
        canContactMerchant = in.readByte() != 0;
        merchantPhone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderSn);
        dest.writeString(price);
        // Each element is written by ReasonItem's own writeToParcel, so the checked flags survive
        // the trip; a null list reads back as null.
        dest.writeTypedList(items);
        dest.writeParcelable(refundableAccountDto, flags);
        dest.writeString(statusInfo);
        dest.writeByte((byte) (canContactMerchant ? 1 : 0));
        dest.writeString(merchantPhone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ReasonItem> getReasonList() {
        return items;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPrice() {
        return price;
    }

    /**
     * One reason entry. code and desc are fixed once read, and the checked flag is the only state
     * that changes, through setChecked.
     */
    public static class ReasonItem implements Parcelable {
        private final String code;
        private final String desc;
        private boolean isChecked;

        protected ReasonItem(Parcel in) {
            code = in.readString();
            desc = in.readString();
            isChecked = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(desc);
            dest.writeByte((byte) (isChecked ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ReasonItem> CREATOR = new Creator<ReasonItem>() {
            @Override
            public ReasonItem createFromParcel(Parcel in) {
                return new ReasonItem(in);
            }

            @Override
            public ReasonItem[] newArray(int size) {
                return new ReasonItem[size];
            }
        };

        public boolean isChecked() {
            return isChecked;
        }

        public String getReasonDesc() {
            return desc;
        }

        public String getReasonId() {
            return code;
        }

        /**
         * TextUtils.equals is null-safe, so this returns true only when code is exactly the
         * literal "1"; a null code gives false.
         */
        public boolean isOtherReason() {
            return TextUtils.equals(code, "1");
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }

}
