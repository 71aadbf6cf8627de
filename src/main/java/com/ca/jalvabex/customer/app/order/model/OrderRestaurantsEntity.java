/*
 * Identifies the restaurant an order belongs to by name, id, app link and store type, and parcels
 * those four fields in declaration order. Name and id have setters, while appLink and storeType
 * have no setter.
 */
package com.ca.jalvabex.customer.app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ca.jalvabex.model.common.RestaurantType;

public class OrderRestaurantsEntity implements Parcelable {

    private String restaurant_name;

    private String restaurant_id;

    private String appLink;

    private int storeType;

    /**
     * True only when storeType equals the value of RestaurantType.FRESH; every other store type
     * returns false.
     */
    public boolean isSuperMarket() {
        return storeType == RestaurantType.FRESH.getValue();
    }

    public String getRestaurants_name() {
        return restaurant_name;
    }

    /**
     * The accessors are named with "restaurants", but they read and write the restaurant_name and
     * restaurant_id fields.
     */
    public void setRestaurants_name(String restaurants_name) {
        this.restaurant_name = restaurants_name;
    }

    public String getAppLink() {
        return appLink;
    }



    public void setRestaurants_id(String restaurants_id) {
        this.restaurant_id = restaurants_id;
    }

    public String getRestaurants_id() {
        return restaurant_id;
    }

    protected OrderRestaurantsEntity(Parcel in) {
        restaurant_name = in.readString();
        restaurant_id = in.readString();
        appLink = in.readString();
        storeType = in.readInt();
    }

    public static final Creator<OrderRestaurantsEntity> CREATOR = new Creator<OrderRestaurantsEntity>() {
        @Override
        public OrderRestaurantsEntity createFromParcel(Parcel in) {
            return new OrderRestaurantsEntity(in);
        }

        @Override
        public OrderRestaurantsEntity[] newArray(int size) {
            return new OrderRestaurantsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, id, link and then type, the order in which the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(restaurant_name);
        dest.writeString(restaurant_id);
        dest.writeString(appLink);
        dest.writeInt(storeType);
    }
}
