/*
 * Extends the recommendation module with a list of restaurants. Instances are built from an
 * InformationModuleBean through convert, and the list is carried in the Parcel after the base
 * fields. getRestIdList turns the list into a serialized string of restaurant IDs.
 */
package com.ca.jalvabex.customer.app.restaurants.model.ui;

import android.os.Parcel;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendRestaurantModuleBean extends RecommendModuleBean {
    protected List<RestaurantListItemBean> restaurantList;

    public List<RestaurantListItemBean> getRestaurantList() {
        return restaurantList;
    }

    public String getRestIdList() {
        // A null or empty list returns an empty string rather than a serialized empty list. Null
        // entries are skipped, but the IDs themselves are added without any check for null or
        // empty values.
        if (CollectionUtils.checkCollectionEmpty(restaurantList)) {
            return "";
        }
        List<String> idList = new ArrayList<>();
        for (RestaurantListItemBean itemBean : restaurantList) {
            if (itemBean == null) {
                continue;
            }
            idList.add(itemBean.getRestaurantId());
        }
        return JsonParseUtils.parseObjectToJson(idList);
    }

    protected RecommendRestaurantModuleBean(Parcel in) {
        // super(in) must run first because the base fields come before restaurantList in the
        // Parcel, matching the order in writeToParcel below.
        super(in);
        restaurantList = in.createTypedArrayList(RestaurantListItemBean.CREATOR);
    }

    public static final Creator<RecommendRestaurantModuleBean> CREATOR = new Creator<RecommendRestaurantModuleBean>() {
        @Override
        public RecommendRestaurantModuleBean createFromParcel(Parcel in) {
            return new RecommendRestaurantModuleBean(in);
        }

        @Override
        public RecommendRestaurantModuleBean[] newArray(int size) {
            return new RecommendRestaurantModuleBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(restaurantList);
    }

    public RecommendRestaurantModuleBean() {
    }

    /**
     * Copies fields one by one from data. timestamp and moreText are never set, so they stay 0 and
     * null. restaurantList holds whatever getRestaurantList returns, with no copy made here. A
     * null data throws NullPointerException on the first getter call.
     */
    public static RecommendRestaurantModuleBean convert(InformationModuleBean data) {
        RecommendRestaurantModuleBean restaurantModuleBean = new RecommendRestaurantModuleBean();
        restaurantModuleBean.type = data.getType();
        restaurantModuleBean.bgUrl = data.getBackgroundUrl();
        restaurantModuleBean.iconUrl = data.getIconUrl();
        restaurantModuleBean.moreEntity = data.getMore();
        restaurantModuleBean.style = data.getStyle();
        restaurantModuleBean.subTitle = data.getSubTitle();
        restaurantModuleBean.title = data.getTitle();
        restaurantModuleBean.restaurantList = data.getRestaurantList();
        restaurantModuleBean.business = data.getBusiness();
        restaurantModuleBean.dataTracking = data.getDataTracking();
        return restaurantModuleBean;
    }
}
