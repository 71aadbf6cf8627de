/*
 * Holds a title and a list of goods and travels as a Parcelable that writes the title first and
 * the list second. The parcel constructor must read them in that same order.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecommendGoodsListBean implements Parcelable {
    private String title;
    private List<GoodsDetailsBean> list;

    /**
     * Returns the stored list itself. It is null when a null list was parcelled, because
     * createTypedArrayList restores null.
     */
    public List<GoodsDetailsBean> getGoodsList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    protected RecommendGoodsListBean(Parcel in) {
        title = in.readString();
        list = in.createTypedArrayList(GoodsDetailsBean.CREATOR);
    }

    public static final Creator<RecommendGoodsListBean> CREATOR = new Creator<RecommendGoodsListBean>() {
        @Override
        public RecommendGoodsListBean createFromParcel(Parcel in) {
            return new RecommendGoodsListBean(in);
        }

        @Override
        public RecommendGoodsListBean[] newArray(int size) {
            return new RecommendGoodsListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeTypedList(list);
    }
}
