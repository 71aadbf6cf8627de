/*
 * Binds the recommended-category row. When the item has category module data, convertData gives it
 * to the RecommendCategoryWidget at the layout's root, together with the view type, the position
 * and both click listeners kept by the base provider.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider;

import android.view.View;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendCategoryModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RecommendCategoryWidget;
import com.chad.library.adapter.base.BaseViewHolder;

public class RecommendCategoryItemProvider extends RestaurantListBaseItemProvider<UIModuleBean, RecommendCategoryItemProvider.CategoryViewHolder> {

    @Override
    public int getViewType() {
        return Constants.InformationFlowItemType.RECOMMEND_CATEGORY.getTypeValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.restaurant_list_module_recommend_category_item_layout;
    }

    @Override
    public void convertData(CategoryViewHolder helper, UIModuleBean item, int position) {
        RecommendCategoryModuleBean recommendCategoryModuleData = item.getCategoryModuleData();
        // Null category data leaves the widget unbound. Listeners are passed in on every bind, so
        // the widget receives whatever the base fields hold at that moment, null included.
        if (recommendCategoryModuleData != null){
            ((RecommendCategoryWidget) helper.itemView).bindData(recommendCategoryModuleData,getViewType(),position);
            ((RecommendCategoryWidget) helper.itemView).setInformationFlowClickListener(mFlowClickListener);
            ((RecommendCategoryWidget) helper.itemView).setOnInformationFlowClickGioListener(mFlowClickGioListener,position);
        }
    }

    @Override
    public CategoryViewHolder getBaseViewHolder(View view) {
        return new CategoryViewHolder(view);
    }


    /**
     * Adds nothing to BaseViewHolder; it gives the provider a holder type of its own.
     */
    public static class CategoryViewHolder extends BaseViewHolder{

        public CategoryViewHolder(View view) {
            super(view);
        }
    }
}
