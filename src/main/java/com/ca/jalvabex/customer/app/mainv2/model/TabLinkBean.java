/*
 * Holds the home web-view link and the default restaurant id returned by the tab-link endpoint. It
 * exposes getters only, and its single constructor fills both fields from a Parcel in the order
 * writeToParcel writes them.
 */
package com.ca.jalvabex.customer.app.mainv2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TabLinkBean implements Parcelable {

    public static final Creator<TabLinkBean> CREATOR = new Creator<TabLinkBean>() {
        @Override
        public TabLinkBean createFromParcel(Parcel in) {
            return new TabLinkBean(in);
        }

        @Override
        public TabLinkBean[] newArray(int size) {
            return new TabLinkBean[size];
        }
    };
    /**
     * 首页 webview 路径
     */
    private String appLink;
    /**
     * 首页默认的商家 Id
     */
    private String restaurantId;

    public String getAppLink() {
        return appLink;
    }

    /**
     * Returns restaurantId under a shorter name.
     */
    public String getRestId() {
        return restaurantId;
    }

    protected TabLinkBean(Parcel in) {
        appLink = in.readString();
        restaurantId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes appLink and then restaurantId, the same order in which the Parcel constructor
        // reads them.
        dest.writeString(appLink);
        dest.writeString(restaurantId);
    }
}
