/*
 * Holds an order's detail data and carries it between Android components as a Parcelable. A Parcel
 * is read back strictly in the order it was written, so the Parcel constructor and writeToParcel
 * must list the fields in the same sequence, and a new field must be added at the same position in
 * both. The order-time getters return an empty list or an empty string when no OrderTimeEntity was
 * set, so callers need no null check.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.model.order.create.OrderExpiredGoodsEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailEntity implements Parcelable {
    public String sn;

    public double longitude;

    public double latitude;

    public int pay_type;

    public int shipping_type;

    public String payment_order_id;

    /**
     * Boxed so it can be null; writeValue and readValue keep that null across the parcel, which
     * writeInt could not.
     */
    public Integer next_action;

    private int isAgencyPayment;
    private OrderTimeEntity order_time;
    private OrderExpiredGoodsEntity invalidGoodInfo;

    public OrderExpiredGoodsEntity getInvalidGoodInfo() {
        return invalidGoodInfo;
    }

    /**
     * Returns a fresh empty list when order_time is absent; otherwise it returns the list held by
     * the OrderTimeEntity.
     */
    public List<OrderDeliverMultiTimeEntity> getOrder_time() {
        if (order_time == null) {
            return new ArrayList<>();
        }
        return order_time.getList();
    }

    /**
     * Returns an empty string rather than null when there is no order time, otherwise the bottom
     * title from OrderTimeEntity.
     */
    public String getOrderTimeDescription() {
        if (order_time == null) {
            return "";
        }
        return order_time.getDetail_page_bottom_title();
    }

    public int getIsAgencyPayment() {
        return isAgencyPayment;
    }

    public OrderDetailEntity(Parcel in) {
        sn = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        pay_type = in.readInt();
        shipping_type = in.readInt();
        payment_order_id = in.readString();
        // readValue pairs with the writeValue in writeToParcel and gives back null when null was
        // written.
        next_action = (Integer) in.readValue(Integer.class.getClassLoader());
        order_time = in.readParcelable(OrderTimeEntity.class.getClassLoader());
        isAgencyPayment = in.readInt();
        invalidGoodInfo = in.readParcelable(OrderExpiredGoodsEntity.class.getClassLoader());
    }

    public static final Creator<OrderDetailEntity> CREATOR = new Creator<OrderDetailEntity>() {
        @Override
        public OrderDetailEntity createFromParcel(Parcel in) {
            return new OrderDetailEntity(in);
        }

        @Override
        public OrderDetailEntity[] newArray(int size) {
            return new OrderDetailEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sn, the two coordinates, the two types, the payment id, next_action, order_time,
     * isAgencyPayment and invalidGoodInfo, which is exactly the order the Parcel constructor reads
     * them in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sn);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeInt(pay_type);
        dest.writeInt(shipping_type);
        dest.writeString(payment_order_id);
        dest.writeValue(next_action);
        dest.writeParcelable(order_time, flags);
        dest.writeInt(isAgencyPayment);
        dest.writeParcelable(invalidGoodInfo, flags);
    }
}
