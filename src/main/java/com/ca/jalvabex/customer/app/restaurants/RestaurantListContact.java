/*
 * Declares the view/presenter contract for a restaurant list screen. The view renders module lists
 * either by replacing or by appending them, and it can show empty, search-empty or server-error
 * pages. It learns through onLoadMoreEnd whether another page exists, and it also updates the cart
 * count and filter bar. Because View extends DataView, the presenter can read its request inputs
 * straight from the view.
 */
package com.ca.jalvabex.customer.app.restaurants;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems;

import java.util.List;

public interface RestaurantListContact {
    interface View extends IView, DataView{

        void updateRestaurantListView(List<UIModuleBean> moduleList);

        void appendRestaurantList(List<UIModuleBean> moduleList);

        LifecycleOwner getPageLifecycleOwner();

        void dismissLoadingDialog();

        void showSearchEmptyPage();

        void showEmptyPage();

        void onLoadMoreEnd(boolean haveNext);

        void loadMoreFailed();

        void showServerErrorPage();

        void updateShopCartCount(int count);

        void updateRestaurantFilterView(List<RestaurantFilterBean> restaurantFilterBeans);
    }

    interface Presenter extends IPresenter<View>{

        void queryShopCartCount();

        void requestRestaurantWithRecommendZipData();

        void loadMoreRestaurantList();

        void refreshRestaurantWithRecommendZipData();

        void requestMultiZipData();

    }

    /**
     * Inputs a list request draws on: the selected filters, the source, the shipping type as a
     * string, the link and a flag for showing goods.
     */
    interface DataView {
        List<RestaurantListSelectedFilterItems> selectedFilterData();

        String source();

        String shippingType();

        String link();

        boolean isShowGoods();
    }


}
