/*
 * Holds one page of goods details plus a hasNext flag for paging, along with session id and sort
 * strings, and moves between components as a Parcelable. The public constructor sets only the list
 * and the flag, leaving sessionId and sorts null.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module.goodslist;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;

import java.util.List;

public class GoodsListResultBean implements Parcelable {
    private String sessionId;
    private String sorts;
    private boolean hasNext;
    private List<GoodsDetailsBean> list;

    public GoodsListResultBean(List<GoodsDetailsBean> list, boolean hasNext) {
        this.hasNext = hasNext;
        this.list = list;
    }

    protected GoodsListResultBean(Parcel in) {
        sessionId = in.readString();
        sorts = in.readString();
        // The boolean is carried as one byte, 1 for true and 0 for false, matching writeToParcel.
        hasNext = in.readByte() != 0;
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        list = in.createTypedArrayList(GoodsDetailsBean.CREATOR);
    }

    public static final Creator<GoodsListResultBean> CREATOR = new Creator<GoodsListResultBean>() {
        @Override
        public GoodsListResultBean createFromParcel(Parcel in) {
            return new GoodsListResultBean(in);
        }

        @Override
        public GoodsListResultBean[] newArray(int size) {
            return new GoodsListResultBean[size];
        }
    };

    public String getSessionId() {
        return sessionId;
    }

    public String getSorts() {
        return sorts;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public List<GoodsDetailsBean> getList() {
        return list;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(sorts);
        dest.writeByte((byte) (hasNext ? 1 : 0));
        dest.writeTypedList(list);
    }
}
