/*
 * Holds a type, a background image path and a list of restaurants for a paging module. convert
 * fills it from an InformationModuleBean, and it moves across a Parcel in the order type, list,
 * background path. The getters protect callers from a null list and pass the image path through
 * RequestUtils.assembleImageUrl.
 */
package com.ca.jalvabex.customer.app.restaurants.model.ui;

import android.os.Parcel;
import android.os.Parcelable;

import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;
import com.ca.jalvabex.domain.logic.request.RequestUtils;

import java.util.ArrayList;
import java.util.List;

public class RestGoodsPagerModuleBean implements Parcelable {
    private String type;
    private List<RestaurantListItemBean> restaurantList;
    private String bgUrl;

    /**
     * Always returns a new list, which is empty when restaurantList is null or empty. Null items
     * are skipped, but their IDs are not checked, so a null ID can be added.
     */
    public List<String> getIdList() {
        List<String> idList = new ArrayList<>();
        if (!CollectionUtils.checkCollectionEmpty(restaurantList)) {
            for (RestaurantListItemBean itemBean : restaurantList) {
                if (itemBean != null) {
                    idList.add(itemBean.getRestaurantId());
                }
            }
        }
        return idList;
    }

    public RestGoodsPagerModuleBean() {
    }

    /**
     * Reads type, list and bgUrl in the same order writeToParcel writes them; swapping any pair
     * would misread the data.
     */
    protected RestGoodsPagerModuleBean(Parcel in) {
        type = in.readString();
        restaurantList = in.createTypedArrayList(RestaurantListItemBean.CREATOR);
        bgUrl = in.readString();
    }

    public static final Creator<RestGoodsPagerModuleBean> CREATOR = new Creator<RestGoodsPagerModuleBean>() {
        @Override
        public RestGoodsPagerModuleBean createFromParcel(Parcel in) {
            return new RestGoodsPagerModuleBean(in);
        }

        @Override
        public RestGoodsPagerModuleBean[] newArray(int size) {
            return new RestGoodsPagerModuleBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeTypedList(restaurantList);
        dest.writeString(bgUrl);
    }

    public List<RestaurantListItemBean> getRestaurantList() {
        // When restaurantList is null a fresh empty list is returned, so items added to that
        // result are not kept in this bean.
        return restaurantList == null?new ArrayList<RestaurantListItemBean>():restaurantList;
    }

    public String getBgUrl() {
        return RequestUtils.assembleImageUrl(bgUrl);
    }

    public static RestGoodsPagerModuleBean convert(InformationModuleBean data) {
        RestGoodsPagerModuleBean pagerModuleBean = new RestGoodsPagerModuleBean();
        pagerModuleBean.bgUrl = data.getBackgroundUrl();
        pagerModuleBean.restaurantList = data.getRestaurantList();
        pagerModuleBean.type = data.getType();
        return pagerModuleBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
