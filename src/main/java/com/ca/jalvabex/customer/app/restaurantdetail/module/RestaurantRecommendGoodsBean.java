/*
 * Holds one group of recommended goods (a type, its display name and a list of goods details) and
 * parcels them in that order. Two static helpers work on any goods list, independent of an
 * instance. They turn it into JSON text of either goods ids or source types.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ca.jalvabex.android.json.JsonParseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐商品
 */

public class RestaurantRecommendGoodsBean implements Parcelable {
    private String type;
    private String typeName;
    private List<GoodsDetailsBean> list;

    /**
     * Reads type, then typeName, then the typed list, matching writeToParcel.
     */
    protected RestaurantRecommendGoodsBean(Parcel in) {
        type = in.readString();
        typeName = in.readString();
        list = in.createTypedArrayList(GoodsDetailsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RestaurantRecommendGoodsBean> CREATOR = new Creator<RestaurantRecommendGoodsBean>() {
        @Override
        public RestaurantRecommendGoodsBean createFromParcel(Parcel in) {
            return new RestaurantRecommendGoodsBean(in);
        }

        @Override
        public RestaurantRecommendGoodsBean[] newArray(int size) {
            return new RestaurantRecommendGoodsBean[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<GoodsDetailsBean> getList() {
        return list;
    }

    /**
     * Returns "" for a null or empty list. Otherwise it collects getGoodsId of every non-null
     * item, including ids that are null or empty, and passes the list to JsonParseUtils. A list
     * holding only null items still yields the JSON of an empty list, not "".
     */
    public static String getGoodsIDList(List<GoodsDetailsBean> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        List goodsIDList = new ArrayList();
        for (GoodsDetailsBean goodsDetailsBean : list) {
            if (goodsDetailsBean != null) {
                goodsIDList.add(goodsDetailsBean.getGoodsId());
            }
        }
        return JsonParseUtils.parseObjectToJson(goodsIDList);
    }

    /**
     * Works like getGoodsIDList but also drops items whose source type is null or empty. For three
     * items with source types "a", "" and "b", only "a" and "b" are serialized. Its output can
     * therefore be shorter than the id list, and positions need not line up between the two.
     */
    public static String getDataSourceList(List<GoodsDetailsBean> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        List dataSourceList = new ArrayList();
        for (GoodsDetailsBean goodsDetailsBean : list) {
            if (goodsDetailsBean != null && !TextUtils.isEmpty(goodsDetailsBean.getSourceType())) {
                dataSourceList.add(goodsDetailsBean.getSourceType());
            }
        }
        return JsonParseUtils.parseObjectToJson(dataSourceList);
    }
}
