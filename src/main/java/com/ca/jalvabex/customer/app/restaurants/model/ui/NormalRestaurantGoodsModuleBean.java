/*
 * Wraps a single RestaurantListItemBean as a list module, together with its type, business and
 * tracking data. It also keeps two UI flags: selection and whether the open-feedback entry shows.
 * Only data, type, business and dataTracking go through the Parcel. After unparcelling, isSelect
 * is false and isShowOpenFeedback is back to its initial true. Subclasses build on the same Parcel
 * order.
 */
package com.ca.jalvabex.customer.app.restaurants.model.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;

public class NormalRestaurantGoodsModuleBean implements Parcelable {
    private RestaurantListItemBean data;
    private String type;
    private String business;

    /**
     * The wrapper type Boolean allows null, and isShowOpenFeedback() treats null the same as true.
     */
    private Boolean isShowOpenFeedback = true;
    private boolean isSelect;
    private InformationModuleBean.DataTrackingBean dataTracking;

    /**
     * Reads in the same order as writeToParcel. Subclasses call super(in) and rely on this order
     * being kept.
     */
    protected NormalRestaurantGoodsModuleBean(Parcel in) {
        data = in.readParcelable(RestaurantListItemBean.class.getClassLoader());
        type = in.readString();
        business = in.readString();
        dataTracking= in.readParcelable(InformationModuleBean.DataTrackingBean.class.getClassLoader());
    }

    public NormalRestaurantGoodsModuleBean(RestaurantListItemBean data, String type, String business, InformationModuleBean.DataTrackingBean dataTracking) {
        this.data = data;
        this.type = type;
        this.business = business;
        this.dataTracking = dataTracking;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getType() {
        return type;
    }

    public String getBusiness() {
        return business;
    }

    /**
     * Only an explicit false hides the entry. For example, setIsShowOpenFeedback(null) still makes
     * this return true.
     */
    public Boolean isShowOpenFeedback() {
        return isShowOpenFeedback == null || isShowOpenFeedback;
    }

    public void setIsShowOpenFeedback(Boolean showOpenFeedback) {
        isShowOpenFeedback = showOpenFeedback;
    }

    public InformationModuleBean.DataTrackingBean getDataTracking() {
        return dataTracking;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
        dest.writeString(type);
        dest.writeString(business);
        dest.writeParcelable(dataTracking,flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NormalRestaurantGoodsModuleBean> CREATOR = new Parcelable.Creator<NormalRestaurantGoodsModuleBean>() {
        @Override
        public NormalRestaurantGoodsModuleBean createFromParcel(Parcel in) {
            return new NormalRestaurantGoodsModuleBean(in);
        }

        @Override
        public NormalRestaurantGoodsModuleBean[] newArray(int size) {
            return new NormalRestaurantGoodsModuleBean[size];
        }
    };

    public RestaurantListItemBean getData() {
        return data;
    }
}
