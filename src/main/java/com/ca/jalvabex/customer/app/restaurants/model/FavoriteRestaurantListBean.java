/*
 * Holds one page of favorite restaurants as a Parcelable: a hasNext flag, a sessionId and the
 * shops list, plus UI modules attached later through a setter. Only the first three cross a
 * parcel, and writeToParcel and the protected constructor handle them in the same order.
 */
package com.ca.jalvabex.customer.app.restaurants.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;

import java.util.List;

public class FavoriteRestaurantListBean implements Parcelable {
    /**
     * Returns the shops field, so the field and this accessor go by different names.
     */
    public List<RestaurantListItemBean> getData() {
        return shops;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public String getSessionId() {
        return sessionId;
    }

    private boolean hasNext;
    private String sessionId;
    private List<RestaurantListItemBean> shops;

    public List<UIModuleBean> getUiModuleBeans() {
        return uiModuleBeans;
    }

    public void setUiModuleBeans(List<UIModuleBean> uiModuleBeans) {
        this.uiModuleBeans = uiModuleBeans;
    }

    /**
     * This field is not written to the parcel, so an instance rebuilt by CREATOR has it null until
     * setUiModuleBeans is called.
     */
    private List<UIModuleBean> uiModuleBeans;

    protected FavoriteRestaurantListBean(Parcel in) {
        // Any nonzero byte reads as true, and writeToParcel writes 1 or 0.
        hasNext = in.readByte() != 0;
        sessionId = in.readString();
        shops = in.createTypedArrayList(RestaurantListItemBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hasNext ? 1 : 0));
        dest.writeString(sessionId);
        dest.writeTypedList(shops);
    }

    public static final Creator<FavoriteRestaurantListBean> CREATOR = new Creator<FavoriteRestaurantListBean>() {
        @Override
        public FavoriteRestaurantListBean createFromParcel(Parcel in) {
            return new FavoriteRestaurantListBean(in);
        }

        @Override
        public FavoriteRestaurantListBean[] newArray(int size) {
            return new FavoriteRestaurantListBean[size];
        }
    };
}
