/*
 * Holds one page of cart data: whether more pages follow, a session id, the page number and a list
 * of per-restaurant cart entries. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and it rebuilds the entry list through
 * MaxShoppingCartItemBean.CREATOR.
 */
package com.ca.jalvabex.model.restaurant.maxshoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description 分页获取的大购物车数据
 */
public class MaxShoppingCartBean implements Parcelable {

    private boolean hasNext;
    private String sessionId;
    private int pageNum;
    private List<MaxShoppingCartItemBean> items;

    public boolean isHasNext() {
        return hasNext;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<MaxShoppingCartItemBean> getItems() {
        return items;
    }

    protected MaxShoppingCartBean(Parcel in) {
        // The boolean travels as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        hasNext = in.readByte() != 0;
        sessionId = in.readString();
        pageNum = in.readInt();
        // A list written as null by writeTypedList comes back as null here, not as an empty list.
        items = in.createTypedArrayList(MaxShoppingCartItemBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hasNext ? 1 : 0));
        dest.writeString(sessionId);
        dest.writeInt(pageNum);
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild the bean; newArray only allocates
     * slots, which start as null.
     */
    public static final Creator<MaxShoppingCartBean> CREATOR = new Creator<MaxShoppingCartBean>() {
        @Override
        public MaxShoppingCartBean createFromParcel(Parcel in) {
            return new MaxShoppingCartBean(in);
        }

        @Override
        public MaxShoppingCartBean[] newArray(int size) {
            return new MaxShoppingCartBean[size];
        }
    };

}
