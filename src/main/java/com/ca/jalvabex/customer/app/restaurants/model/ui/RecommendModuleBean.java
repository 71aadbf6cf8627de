/*
 * Serves as a Parcelable base for recommendation modules: it holds the display fields, and its
 * getters turn them into values ready to show. Titles are parsed as HTML, image paths go through
 * RequestUtils.assembleImageUrl, and the more text and link are read from moreEntity. The fields
 * are protected so subclasses such as RecommendRestaurantModuleBean can fill them directly and
 * extend the parcel layout by writing after these fields.
 */
package com.ca.jalvabex.customer.app.restaurants.model.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import ca.jalvabex.common.cache.ApplicationMemory;

import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.domain.logic.request.RequestUtils;
import com.ca.jalvabex.model.restaurant.detail.MoreEntity;
import com.jalvabex.utils.DateUtils;

public class RecommendModuleBean implements Parcelable {

    protected String title;
    protected String subTitle;
    protected long timestamp;
    protected String moreText;
    protected String bgUrl;
    protected String iconUrl;
    protected int style;
    protected String type;
    protected MoreEntity moreEntity;
    protected String business;
    protected InformationModuleBean.DataTrackingBean dataTracking;

    public MoreEntity getMoreEntity() {
        return moreEntity;
    }

    public RecommendModuleBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (title, subTitle, timestamp,
     * moreText, bgUrl, iconUrl, style, type, moreEntity, business, dataTracking); adding or
     * reordering a field on only one side shifts every later read.
     */
    protected RecommendModuleBean(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        timestamp = in.readLong();
        moreText = in.readString();
        bgUrl = in.readString();
        iconUrl = in.readString();
        style = in.readInt();
        type = in.readString();
        moreEntity = in.readParcelable(MoreEntity.class.getClassLoader());
        business = in.readString();
        dataTracking = in.readParcelable(InformationModuleBean.DataTrackingBean.class.getClassLoader());
    }

    public static final Creator<RecommendModuleBean> CREATOR = new Creator<RecommendModuleBean>() {
        @Override
        public RecommendModuleBean createFromParcel(Parcel in) {
            return new RecommendModuleBean(in);
        }

        @Override
        public RecommendModuleBean[] newArray(int size) {
            return new RecommendModuleBean[size];
        }
    };


    /**
     * RecommendRestaurantModuleBean calls this first and then appends its list, so this layout
     * must stay the prefix that the Parcel constructor consumes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeLong(timestamp);
        dest.writeString(moreText);
        dest.writeString(bgUrl);
        dest.writeString(iconUrl);
        dest.writeInt(style);
        dest.writeString(type);
        dest.writeParcelable(moreEntity, flags);
        dest.writeString(business);
        dest.writeParcelable(dataTracking, flags);
    }

    /**
     * A null or empty title yields an empty string; otherwise the raw text is parsed with
     * Html.fromHtml, so markup such as bold tags becomes styled spans.
     */
    public CharSequence getTitle() {
        if (TextUtils.isEmpty(title)) {
            return "";
        } else {
            return Html.fromHtml(title);
        }
    }

    public CharSequence getSubTitle() {
        if (TextUtils.isEmpty(subTitle)) {
            return "";
        } else {
            return Html.fromHtml(subTitle);
        }
    }

    /**
     * 获取 timestamp 与服务器当前时间的差值，
     * @return 单位millis
     */
    public long getTimestamp() {
        // The stored timestamp is passed through DateUtils.getThirteenTimeStamp before the server
        // time is subtracted, so a positive result means the stored moment lies after the server's
        // current time.
        long longValue = ApplicationMemory.getInstance().getServerTimeStamp();
        return DateUtils.getThirteenTimeStamp(timestamp) - longValue;
    }

    /**
     * Ignores the moreText field and takes the title from moreEntity, returning an empty string
     * when no moreEntity is set.
     */
    public String getMoreText() {
        if (moreEntity == null) {
            return "";
        }
        return moreEntity.getTitle();
    }

    public String getBgUrl() {
        return RequestUtils.assembleImageUrl(bgUrl);
    }

    public String getIconUrl() {
        return RequestUtils.assembleImageUrl(iconUrl);
    }

    public int getStyle() {
        return style;
    }

    public String getMoreLink(){
        if (moreEntity == null) {
            return "";
        } else {
            return moreEntity.getLink();
        }
    }

    public String getType() {
        return type;
    }

    public String getBusiness() {
        return business;
    }

    public InformationModuleBean.DataTrackingBean getDataTracking() {
        return dataTracking;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
