/*
 * Binds the recommended-line row by passing the item's line module data, view type and position to
 * the RecommendLineWidget at its layout's root.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider;

import android.view.View;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendLineModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RecommendLineWidget;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Uses the plain BaseViewHolder, and convertData hands no listeners to the widget, so this
 * provider wires no clicks or analytics of its own.
 */
public class RecommendLineItemProvider extends RestaurantListBaseItemProvider<UIModuleBean, BaseViewHolder> {

    @Override
    public int getViewType() {
        return Constants.InformationFlowItemType.RECOMMEND_LINE.getTypeValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.restaurant_list_module_recommend_line_item_layout;
    }

    @Override
    public void convertData(BaseViewHolder helper, UIModuleBean item, int position) {
        RecommendLineModuleBean moduleData = item.getRecommendLineModuleData();
        // Nothing is bound when the line module data is null.
        if (moduleData != null){
            ((RecommendLineWidget) helper.itemView).bindData(moduleData,getViewType(),position);
        }
    }

    @Override
    public BaseViewHolder getBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }


}
