/*
 * Binds a normal restaurant card in the information flow and handles taps and long presses on it.
 * convertData first derives the item's open-feedback flag, then binds the NormalRestaurantWidget
 * and wires its tag, feedback and view-analytics callbacks. onClick forwards the restaurant to the
 * flow listeners, and onLongClick opens the feedback view through RestaurantFeedbackManager.
 * onLongClick checks the flag that binding set, so a row must be bound before a long press can
 * open feedback.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider;

import android.view.HapticFeedbackConstants;
import android.view.View;

import ca.jalvabex.common.cache.ApplicationMemory;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantAdapterListener;
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.manager.RestaurantFeedbackManager;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.NormalRestaurantModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.NormalRestaurantWidget;
import com.chad.library.adapter.base.BaseViewHolder;

public class NormalRestaurantItemProvider extends RestaurantListBaseItemProvider<UIModuleBean, NormalRestaurantItemProvider.RestaurantItemHolder> {
    /**
     * Passed on to RestaurantFeedbackManager each time the feedback view opens. It stays null
     * until setSimilarMerchantAdapterListener is called.
     */
    protected SimilarMerchantAdapterListener<RestaurantListItemBean> similarMerchantAdapterListener;

    @Override
    public int getViewType() {
        return Constants.InformationFlowItemType.NORMAL_RESTAURANT.getTypeValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.restaurant_list_module_normal_rest_item_layout;
    }

    @Override
    public RestaurantItemHolder getBaseViewHolder(View view) {
        RestaurantItemHolder holder = new RestaurantItemHolder(view);
        return holder;
    }

    @Override
    public void convertData(RestaurantItemHolder helper, UIModuleBean item, int position) {

        NormalRestaurantModuleBean moduleData = item.getNormalRestaurantModuleData();
        if (moduleData != null) {

            if (moduleData.getData() != null) {
                // Feedback is enabled only when both the app-wide setting and this module allow
                // it; for example, true and false gives false. The flag is set before bindData so
                // the widget sees the current value.
                moduleData.getData().setOpenFeedback(ApplicationMemory.getInstance().isOpenFeedback() && moduleData.isShowOpenFeedback());
            }

            ((NormalRestaurantWidget) helper.itemView).bindData(moduleData, getViewType(), position);
            ((NormalRestaurantWidget) helper.itemView).setOnRestaurantTagArrowClick(moduleData::setSelect);

            ((NormalRestaurantWidget) helper.itemView).setOnRestaurantFeedbackClick(showFeedback -> {
                // The media container is looked up inside this row's own view, so the feedback
                // view is attached to the card that was tapped.
                View mediaFrame = helper.itemView.findViewById(R.id.fl_media_container);
                RestaurantFeedbackManager.Companion.getInstance().showEnFeedbackFunctionView(mediaFrame, moduleData.getData(), position, showFeedback, similarMerchantAdapterListener);
            });

            ((NormalRestaurantWidget) helper.itemView).setOnViewAnalyticsListener(restsListViewViewBrowseListener);
        }
    }

    @Override
    public void onClick(RestaurantItemHolder helper, UIModuleBean data, int position) {
        super.onClick(helper, data, position);

        NormalRestaurantModuleBean normalRestaurantModuleBean = data.getNormalRestaurantModuleData();
        // Both listeners are optional. Each call is skipped on its own when its listener or the
        // module data is missing.
        if (mFlowClickListener != null && normalRestaurantModuleBean != null) {
            mFlowClickListener.onRestaurantItemClick(position, normalRestaurantModuleBean.getData());
        }

        if (mFlowClickGioListener != null && normalRestaurantModuleBean != null) {
            mFlowClickGioListener.V2HomeAllRestsClick(normalRestaurantModuleBean.getData(), position);
        }
    }

    @Override
    public boolean onLongClick(RestaurantItemHolder helper, UIModuleBean data, int position) {
        // Any missing piece or a false flag declines the long press by returning false. The
        // open-feedback flag checked here is the one convertData computed, so a row never bound
        // with both settings on never opens feedback this way.
        if (data == null || data.getNormalRestaurantModuleData() == null || !data.getNormalRestaurantModuleData().isShowOpenFeedback() || data.getNormalRestaurantModuleData().getData() == null || !data.getNormalRestaurantModuleData().getData().isOpenFeedback()) {
            return false;
        }

        helper.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

        View mediaFrame = helper.itemView.findViewById(R.id.fl_media_container);
        // Unlike the feedback click, which passes the widget's showFeedback value, a long press
        // always passes false.
        RestaurantFeedbackManager.Companion.getInstance().showEnFeedbackFunctionView(mediaFrame, data.getNormalRestaurantModuleData().getData(), position, false, similarMerchantAdapterListener);

        return true;
    }

    public static class RestaurantItemHolder extends BaseViewHolder {

        public RestaurantItemHolder(View view) {
            super(view);
        }
    }

    public void setSimilarMerchantAdapterListener(SimilarMerchantAdapterListener<RestaurantListItemBean> listener) {
        similarMerchantAdapterListener = listener;
    }
}
