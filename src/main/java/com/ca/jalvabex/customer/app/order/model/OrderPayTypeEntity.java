/*
 * Carries the payment methods offered for an order together with a payment message, and finds
 * which method is currently selected. getSelectedPayTypeItem scans pay_list for the first item
 * whose is_selected flag is set, and setSelected on an item changes that flag in place. The outer
 * class writes the item list with writeTypedList and reads it back through
 * PayTypeItemEntity.CREATOR before it reads the message.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderPayTypeEntity implements Parcelable {

    private List<PayTypeItemEntity> pay_list ;
    private PayMessageEntity message;

    protected OrderPayTypeEntity(Parcel in) {
        pay_list = in.createTypedArrayList(PayTypeItemEntity.CREATOR);
        message = in.readParcelable(PayMessageEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(pay_list);
        dest.writeParcelable(message, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderPayTypeEntity> CREATOR = new Creator<OrderPayTypeEntity>() {
        @Override
        public OrderPayTypeEntity createFromParcel(Parcel in) {
            return new OrderPayTypeEntity(in);
        }

        @Override
        public OrderPayTypeEntity[] newArray(int size) {
            return new OrderPayTypeEntity[size];
        }
    };

    public List<PayTypeItemEntity> getPay_list() {
        return pay_list;
    }

    public PayMessageEntity getMessage() {
        return message;
    }

    /**
     * Returns the first selected item in list order and skips null entries. It returns null when
     * the list is null, empty or has no selected item. For example, with A not selected and both B
     * and C selected, it returns B.
     */
    public PayTypeItemEntity getSelectedPayTypeItem() {
        if (pay_list != null && pay_list.size() != 0){
            for (PayTypeItemEntity payTypeItemEntity: pay_list){
                if (payTypeItemEntity != null && payTypeItemEntity.isSelected()){
                    return payTypeItemEntity;
                }
            }
        }
        return null;
    }

    /**
     * One payment option. is_selected is its only field with a setter, and it decides what
     * getSelectedPayTypeItem returns.
     */
    public static class PayTypeItemEntity implements Parcelable {
        private int pay_type;
        private String pay_name;
        private boolean is_selected;
        private String discount_desc;
        private String desc;

        protected PayTypeItemEntity(Parcel in) {
            pay_type        = in.readInt();
            pay_name        = in.readString();
            // Byte 1 means selected, and any non-zero byte reads as true.
            is_selected     = in.readByte() != 0;
            discount_desc   = in.readString();
            desc            = in.readString();
        }

        public static final Creator<PayTypeItemEntity> CREATOR = new Creator<PayTypeItemEntity>() {
            @Override
            public PayTypeItemEntity createFromParcel(Parcel in) {
                return new PayTypeItemEntity(in);
            }

            @Override
            public PayTypeItemEntity[] newArray(int size) {
                return new PayTypeItemEntity[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(pay_type);
            dest.writeString(pay_name);
            dest.writeByte((byte) (is_selected ? 1 : 0));
            dest.writeString(discount_desc);
            dest.writeString(desc);
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getPay_name() {
            return pay_name;
        }

        public boolean isSelected() {
            return is_selected;
        }

        public String getDiscount_desc() {
            return discount_desc;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Changes only this item's flag and leaves other items as they are. When switching the
         * choice, a caller must clear the old item too, or getSelectedPayTypeItem keeps returning
         * the old item whenever it comes first in the list.
         */
        public void setSelected(boolean selected) {
            is_selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Payment message holding a type value, a description and a list of type values.
     */
    public static class PayMessageEntity implements Parcelable {

        private int pay_type;

        private String desc;

        /**
         * Stores the given list itself, so later changes to that list are seen through
         * getTypeList.
         */
        public void setPayTypeList(List<Integer> pay_type_list) {
            this.pay_type_list = pay_type_list;
        }

        private List<Integer> pay_type_list;

        /**
         * Reads pay_type and then desc, the same order in which writeToParcel writes them.
         */
        protected PayMessageEntity(Parcel in) {
            pay_type = in.readInt();
            desc = in.readString();
        }

        public static final Creator<PayMessageEntity> CREATOR = new Creator<PayMessageEntity>() {
            @Override
            public PayMessageEntity createFromParcel(Parcel in) {
                return new PayMessageEntity(in);
            }

            @Override
            public PayMessageEntity[] newArray(int size) {
                return new PayMessageEntity[size];
            }
        };

        public int getPay_type() {
            return pay_type;
        }

        public String getDesc() {
            return desc;
        }

        public List<Integer> getTypeList() {
            return pay_type_list;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(pay_type);
            dest.writeString(desc);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
