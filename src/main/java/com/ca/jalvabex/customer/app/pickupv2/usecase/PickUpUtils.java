/*
 * Static helpers that turn a page of restaurant items into UI modules and into a JSON list of
 * their ids. Null entries are skipped in both, and an empty or null input short-circuits.
 */
package com.ca.jalvabex.customer.app.pickupv2.usecase;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;

import java.util.ArrayList;
import java.util.List;

public class PickUpUtils {

    /**
     * Returns null, not an empty list, when data is null or empty, so callers must check for null.
     * Each non-null bean is changed in place: its subPageType is set. An item with no goods gets a
     * normal restaurant module, and one with goods gets a restaurant-goods module, both in the
     * artificial-restaurant style. isShowOpenFeedback is passed only to the first kind.
     */
    public static List<UIModuleBean> convertUIModule(List<RestaurantListItemBean> data, String subPageType, Boolean isShowOpenFeedback) {
        if (CollectionUtils.checkCollectionEmpty(data)) {
            return null;
        }
        List<UIModuleBean> uiModuleBeans = new ArrayList<>();
        for (RestaurantListItemBean bean : data) {
            if (bean != null) {
                bean.setSubPageType(subPageType);
                if (CollectionUtils.checkCollectionEmpty(bean.getGoodsList())) {
                    uiModuleBeans.add(UIModuleBean.createNormalRestaurantModule(bean, Constants.InformationModuleStyle.ARTIFICIAL_RESTAURANT.getTypeName(), isShowOpenFeedback, null));
                } else {
                    uiModuleBeans.add(UIModuleBean.createNormalRestaurantGoodsModule(bean, Constants.InformationModuleStyle.ARTIFICIAL_RESTAURANT.getTypeName(), null));
                }
            }
        }
        return uiModuleBeans;
    }

    /**
     * Returns "" for a null or empty list, otherwise a JSON array of the restaurant ids in list
     * order. For example, three items where the middle one is null give a two-element array.
     */
    public static String getRestList(List<RestaurantListItemBean> restaurantListItemList) {
        if (CollectionUtils.checkCollectionEmpty(restaurantListItemList))
            return "";
        List<Object> restIds = new ArrayList<>();
        for (RestaurantListItemBean restData : restaurantListItemList) {
            if (restData == null) {
                continue;
            }
            restIds.add(restData.getRestaurantId());
        }
        return JsonParseUtils.parseObjectToJson(restIds);
    }


}
