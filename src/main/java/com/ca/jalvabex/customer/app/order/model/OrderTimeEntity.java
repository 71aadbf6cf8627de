/*
 * Parcelable delivery-time model holding a bottom title, a typed list of
 * OrderDeliverMultiTimeEntity options, a dialog title, a PreOrderTimeTipEntity description and a
 * public flash_estimated_time string. couldEditOrderTime derives a boolean from the int
 * isTimeMultiple. Everything else is a getter, plus two setters for the bottom title and the list.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.model.order.create.PreOrderTimeTipEntity;

import java.util.List;

public class OrderTimeEntity implements Parcelable {

    private String detail_page_bottom_title;
    private List<OrderDeliverMultiTimeEntity> list;
    private int isTimeMultiple;
    private String dialogTitle;
    private PreOrderTimeTipEntity desc;
    /**
     * Public as well as exposed through its getter, so it can be assigned directly without a
     * setter; it is the last value in the parcel.
     */
    public String flash_estimated_time;

    public PreOrderTimeTipEntity getDesc() {
        return desc;
    }

    public String getFlash_estimated_time() {
        return flash_estimated_time;
    }

    public void setDetail_page_bottom_title(String detail_page_bottom_title) {
        this.detail_page_bottom_title = detail_page_bottom_title;
    }

    public void setList(List<OrderDeliverMultiTimeEntity> list) {
        this.list = list;
    }

    public String getDetail_page_bottom_title() {
        return detail_page_bottom_title;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public List<OrderDeliverMultiTimeEntity> getList() {
        return list;
    }

    /**
     * True only when isTimeMultiple is 1; the default 0, or any other value, gives false.
     */
    public boolean couldEditOrderTime() {
        return this.isTimeMultiple == 1;
    }

    /**
     * Reads detail_page_bottom_title, list, isTimeMultiple, dialogTitle, desc and
     * flash_estimated_time in write order. A null list comes back as null through
     * createTypedArrayList.
     */
    protected OrderTimeEntity(Parcel in) {
        detail_page_bottom_title = in.readString();
        list = in.createTypedArrayList(OrderDeliverMultiTimeEntity.CREATOR);
        isTimeMultiple = in.readInt();
        dialogTitle = in.readString();
        desc = in.readParcelable(PreOrderTimeTipEntity.class.getClassLoader());
        flash_estimated_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(detail_page_bottom_title);
        dest.writeTypedList(list);
        dest.writeInt(isTimeMultiple);
        dest.writeString(dialogTitle);
        dest.writeParcelable(desc, flags);
        dest.writeString(flash_estimated_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderTimeEntity> CREATOR = new Creator<OrderTimeEntity>() {
        @Override
        public OrderTimeEntity createFromParcel(Parcel in) {
            return new OrderTimeEntity(in);
        }

        @Override
        public OrderTimeEntity[] newArray(int size) {
            return new OrderTimeEntity[size];
        }
    };
}
