/*
 * Binds the restaurant pager row. convertData gives the item's pager module data, view type and
 * position to the RestGoodsPagerWidget at the layout's root, and hands it the two click listeners
 * kept by the base provider.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider;

import android.view.View;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.ui.RestGoodsPagerModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestGoodsPagerWidget;
import com.chad.library.adapter.base.BaseViewHolder;

public class RestaurantGoodsPagerItemProvider extends RestaurantListBaseItemProvider<UIModuleBean,RestaurantGoodsPagerItemProvider.Holder> {


    @Override
    public int getViewType() {
        return Constants.InformationFlowItemType.RESTAURANT_PAGER.getTypeValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.restaurant_list_module_restaurant_pager_item_layout;
    }

    @Override
    public void convertData(Holder holder, UIModuleBean data, int position) {
        RestGoodsPagerModuleBean restaurantPagerModuleData = data.getRestaurantPagerModuleData();
        // When the pager data is null nothing is set, so the widget keeps whatever it was last
        // bound with.
        if (restaurantPagerModuleData != null){
            ((RestGoodsPagerWidget) holder.itemView).bindData(restaurantPagerModuleData,getViewType(),position);
            ((RestGoodsPagerWidget) holder.itemView).setOnInformationFlowClickGioListener(mFlowClickGioListener,position);
            ((RestGoodsPagerWidget) holder.itemView).setInformationFlowClickListener(mFlowClickListener);
        }
    }

    @Override
    public Holder getBaseViewHolder(View view) {
        return new Holder(view);
    }

    /**
     * Protected and static, so only this package and subclasses use it, and it holds no reference
     * to the provider.
     */
    protected static class Holder extends BaseViewHolder{
        public Holder(View view) {
            super(view);
        }
    }
}
