/*
 * Narrows the restaurant list adapter to two row types, normal restaurants and restaurant goods,
 * and uses a landing-page provider for the goods rows. It overrides supportItemTypes and
 * registerItemProvider, while the normal restaurant provider and its similar-merchant listener
 * come from RestaurantListAdapter.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter;

import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.RestaurantGoodsLandingItemProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Restaurant Landing Page Adapter.
 */
public class RestaurantLandingPageAdapter extends RestaurantListAdapter {
    /**
     * Registered for RESTAURANT_GOODS rows in place of the inherited mRestGoodsItemProvider, which
     * this class never registers.
     */
    RestaurantGoodsLandingItemProvider restaurantGoodsLandingItemProvider = new RestaurantGoodsLandingItemProvider();

    public RestaurantLandingPageAdapter(List<UIModuleBean> data) {
        super(data);
    }

    @Override
    protected List<Integer> supportItemTypes() {

        // The list returned here is what registerItemProvider checks, so only these two types get
        // providers.
        return new ArrayList<>(Arrays.asList(
                Constants.InformationFlowItemType.NORMAL_RESTAURANT.getTypeValue(),
                Constants.InformationFlowItemType.RESTAURANT_GOODS.getTypeValue()
        ));
    }
    @Override
    public void registerItemProvider() {
        List<Integer> itemTypes = supportItemTypes();
        // Follows the parent's registration pattern with just two checks, and the parent's version
        // is not called.
        if (!CollectionUtils.checkCollectionEmpty(itemTypes)) {
            if (itemTypes.contains(Constants.InformationFlowItemType.NORMAL_RESTAURANT.getTypeValue())) {
                mRestaurantItemProvider.setSimilarMerchantAdapterListener(new ISimilarMerchantAdapterListener());
                mProviderDelegate.registerProvider(mRestaurantItemProvider);
            }
            if (itemTypes.contains(Constants.InformationFlowItemType.RESTAURANT_GOODS.getTypeValue())) {
                mProviderDelegate.registerProvider(restaurantGoodsLandingItemProvider);
            }
        }
    }
}
