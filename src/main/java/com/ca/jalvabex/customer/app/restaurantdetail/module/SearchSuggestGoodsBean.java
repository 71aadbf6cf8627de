/*
 * Holds one search suggestion: a goods id, a name and a styled copy of the name used to highlight
 * the search text. The id and name go through the parcel, while the styled text exists only in
 * memory.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

/**
 * 搜索推荐商品数据
 */

public class SearchSuggestGoodsBean implements Parcelable {
    private String goodsId;
    private String name;
    /**
     * 高亮显示搜索内容
     */
    private transient SpannableString spannableString;

    public String getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public SpannableString getSpannableString() {
        return spannableString;
    }

    /**
     * Sets all three fields, including the styled text, which neither parcel method carries.
     */
    public SearchSuggestGoodsBean(String goodsId, String name, SpannableString spannableString) {
        this.goodsId = goodsId;
        this.name = name;
        this.spannableString = spannableString;
    }

    public void setSpannableString(SpannableString spannableString) {
        this.spannableString = spannableString;
    }

    /**
     * Only the id and name are read, so the styled text is null after unparceling and has to be
     * rebuilt with setSpannableString before display. Being transient, it is also skipped by Java
     * serialization.
     */
    protected SearchSuggestGoodsBean(Parcel in) {
        goodsId = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsId);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchSuggestGoodsBean> CREATOR = new Creator<SearchSuggestGoodsBean>() {
        @Override
        public SearchSuggestGoodsBean createFromParcel(Parcel in) {
            return new SearchSuggestGoodsBean(in);
        }

        @Override
        public SearchSuggestGoodsBean[] newArray(int size) {
            return new SearchSuggestGoodsBean[size];
        }
    };
}
