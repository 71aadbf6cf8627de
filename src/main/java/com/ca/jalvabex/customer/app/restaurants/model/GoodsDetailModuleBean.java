/*
 * Subclass of GoodsDetailsBean that adds no state and parcels entirely through the superclass
 * constructor and writeToParcel.
 */
package com.ca.jalvabex.customer.app.restaurants.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;

public class GoodsDetailModuleBean extends GoodsDetailsBean {

    protected GoodsDetailModuleBean(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Its own CREATOR lets Parcel.readParcelable, which looks up CREATOR on the class recorded in
     * the parcel, rebuild a GoodsDetailModuleBean rather than the base type.
     */
    public static final Parcelable.Creator<GoodsDetailModuleBean> CREATOR = new Parcelable.Creator<GoodsDetailModuleBean>() {
        @Override
        public GoodsDetailModuleBean createFromParcel(Parcel in) {
            return new GoodsDetailModuleBean(in);
        }

        @Override
        public GoodsDetailModuleBean[] newArray(int size) {
            return new GoodsDetailModuleBean[size];
        }
    };
}
