/*
 * Holds one page of goods search results: a session id, a sort text, a has-next flag, the goods
 * list and a separate list of view-type entries. The parcel methods carry session id, sorts, the
 * flag and the goods list in the same order on both sides. The view-type list is set through its
 * setter.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 搜索商品的结果列表
 */

public class SearchGoodsListBean implements Parcelable {
    private List<GoodsListViewTypeBean> goodsListTypeList;
    private String sessionId;
    private String sorts;
    private boolean hasNext;
    private List<GoodsDetailsBean> list;

    public List<GoodsListViewTypeBean> getGoodsListTypeList() {
        return goodsListTypeList;
    }

    /**
     * Stores the given reference as it is; the list is not copied, so later changes to it show
     * through the getter.
     */
    public void setGoodsListTypeList(List<GoodsListViewTypeBean> goodsListTypeList) {
        this.goodsListTypeList = goodsListTypeList;
    }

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


    protected SearchGoodsListBean(Parcel in) {
        sessionId = in.readString();
        sorts = in.readString();
        // The boolean is kept as a byte, 1 for true and 0 for false. Any non-zero byte reads back
        // as true.
        hasNext = in.readByte() != 0;
        list = in.createTypedArrayList(GoodsDetailsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(sorts);
        dest.writeByte((byte) (hasNext ? 1 : 0));
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchGoodsListBean> CREATOR = new Creator<SearchGoodsListBean>() {
        @Override
        public SearchGoodsListBean createFromParcel(Parcel in) {
            return new SearchGoodsListBean(in);
        }

        @Override
        public SearchGoodsListBean[] newArray(int size) {
            return new SearchGoodsListBean[size];
        }
    };

}
