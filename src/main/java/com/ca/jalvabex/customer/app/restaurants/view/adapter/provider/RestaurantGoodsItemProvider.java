/*
 * Binds a restaurant-with-goods card in the information flow. convertData passes the goods module
 * data and the shared listeners to the NormalRestaurantGoodsWidget at the layout's root, and
 * onClick reports a tap on the card as a restaurant click. RestaurantGoodsLandingItemProvider
 * reports the same view type but uses a different layout and widget.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider;

import android.view.View;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.ui.NormalRestaurantGoodsModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.NormalRestaurantGoodsWidget;
import com.chad.library.adapter.base.BaseViewHolder;

public class RestaurantGoodsItemProvider extends RestaurantListBaseItemProvider<UIModuleBean, RestaurantGoodsItemProvider.RestGoodsHolder> {



    @Override
    public int getViewType() {
        return Constants.InformationFlowItemType.RESTAURANT_GOODS.getTypeValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.restaurant_list_module_rest_goods_item_layout;
    }

    @Override
    public void convertData(RestGoodsHolder helper, UIModuleBean item, int position) {
        NormalRestaurantGoodsModuleBean moduleData = item.getRestaurantGoodsData();
        // A null module binds nothing. The tag-arrow callback writes the selection back into the
        // module data, so the selection is kept on the model rather than in the recycled view.
        if (moduleData != null) {
            ((NormalRestaurantGoodsWidget)helper.itemView).bindData(moduleData, getViewType(), position);
            ((NormalRestaurantGoodsWidget) helper.itemView).setOnInformationFlowClickGioListener(mFlowClickGioListener, position);
            ((NormalRestaurantGoodsWidget) helper.itemView).setInformationFlowClickListener(mFlowClickListener);

            ((NormalRestaurantGoodsWidget)helper.itemView).setOnRestaurantTagArrowClick(moduleData::setSelect);
            ((NormalRestaurantGoodsWidget)helper.itemView).setOnViewAnalyticsListener(restsListViewViewBrowseListener);
        }
    }

    @Override
    public void onClick(RestGoodsHolder helper, UIModuleBean data, int position) {
        super.onClick(helper, data, position);

        NormalRestaurantGoodsModuleBean moduleData = data.getRestaurantGoodsData();
        // Only the click listener is told here, and only when both it and the module data exist.
        // The analytics listener is not called from this tap.
        if (mFlowClickListener != null && moduleData != null){
            mFlowClickListener.onRestaurantItemClick(position,moduleData.getData());
        }
    }

    @Override
    public RestGoodsHolder getBaseViewHolder(View view) {
        RestGoodsHolder holder = new RestGoodsHolder(view);
        return holder;
    }

    public static class RestGoodsHolder extends BaseViewHolder {
        public RestGoodsHolder(View view) {
            super(view);
        }
    }
}
