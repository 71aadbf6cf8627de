/*
 * Subclasses the restaurant goods module without adding fields or behavior. It declares its own
 * CREATOR so that unparcelling produces this class instead of the parent. Its writeToParcel only
 * delegates, so the Parcel layout matches the parent's.
 */
package com.ca.jalvabex.customer.app.restaurants.model.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;

public class NormalRestaurantModuleBean extends NormalRestaurantGoodsModuleBean {

    protected NormalRestaurantModuleBean(Parcel in) {
        super(in);
    }


    public NormalRestaurantModuleBean(RestaurantListItemBean data, String type, String business, InformationModuleBean.DataTrackingBean dataTracking) {
        super(data, type, business,dataTracking);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Needed because a static CREATOR is not inherited polymorphically. Without it, the parent's
     * CREATOR would rebuild a plain NormalRestaurantGoodsModuleBean.
     */
    public static final Parcelable.Creator<NormalRestaurantModuleBean> CREATOR = new Parcelable.Creator<NormalRestaurantModuleBean>() {
        @Override
        public NormalRestaurantModuleBean createFromParcel(Parcel in) {
            return new NormalRestaurantModuleBean(in);
        }

        @Override
        public NormalRestaurantModuleBean[] newArray(int size) {
            return new NormalRestaurantModuleBean[size];
        }
    };
}
