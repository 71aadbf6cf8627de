/*
 * Holds order-remark data, made up of a default remark, a list of remark texts and a hint string,
 * and carries it as a Parcelable. The default remark is the only field with a setter, so it can
 * change after creation while the list and the hint stay read-only. The Parcel constructor reads
 * the default remark, the list and the hint in the same order writeToParcel writes them.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @description:order remark info
 */
public class OrderRemarkInfoEntity implements Parcelable {

    private String default_remark;
    private ArrayList<String> remark_list;
    private String remarkHint;

    /**
     * Returns default_remark, even though the getter's name differs from the field's.
     */
    public String getDefault_info() {
        return default_remark;
    }

    public String getRemarkHint() {
        return remarkHint;
    }

    public void setDefault_remark(String default_remark) {
        this.default_remark = default_remark;
    }

    public ArrayList<String> getRemark_list() {
        return remark_list;
    }

    protected OrderRemarkInfoEntity(Parcel in) {
        default_remark  = in.readString();
        // createStringArrayList pairs with the writeStringList call in writeToParcel and fills the
        // middle slot.
        remark_list     = in.createStringArrayList();
        remarkHint      = in.readString();
    }

    public static final Creator<OrderRemarkInfoEntity> CREATOR = new Creator<OrderRemarkInfoEntity>() {
        @Override
        public OrderRemarkInfoEntity createFromParcel(Parcel in) {
            return new OrderRemarkInfoEntity(in);
        }

        @Override
        public OrderRemarkInfoEntity[] newArray(int size) {
            return new OrderRemarkInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(default_remark);
        dest.writeStringList(remark_list);
        dest.writeString(remarkHint);
    }
}
