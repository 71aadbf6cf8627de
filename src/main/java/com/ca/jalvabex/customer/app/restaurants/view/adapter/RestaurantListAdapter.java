/*
 * Multi-type list adapter for the restaurant information flow. Each UIModuleBean's getType picks
 * the row type, and registerItemProvider registers one provider for each type listed by
 * supportItemTypes, so subclasses can narrow or replace the set. Click and GIO click listeners go
 * into every registered provider that extends RestaurantListBaseItemProvider, so they reach only
 * providers that are already registered; browse listeners go straight to the restaurant, goods and
 * video providers. Inner listeners let providers remove rows, at once for a similar-merchant
 * removal or after a short delay for the coupon banner, and refresh a row when a dislike is
 * cancelled.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter;

import android.view.View;

import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantAdapterListener;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.InformationFlowClickGioListener;
import com.ca.jalvabex.customer.app.restaurants.view.InformationFlowClickListener;
import com.ca.jalvabex.customer.app.restaurants.view.InformationFlowViewAnalyticsListener;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.CouponPackageBannerProvider;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.DoubleBannerItemProvider;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.DoubleThreeBannerItemProvider;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.EnFlowMarketingAdsBannerProvider;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.EnHomeMemberTaskProvider;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.NormalRestaurantItemProvider;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.NormalRestaurantVideoItemProvider;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.RecommendCategoryItemProvider;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.RecommendLineItemProvider;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.RestaurantGoodsItemProvider;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.RestaurantGoodsPagerItemProvider;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.RestaurantListBaseItemProvider;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.SearchEmptyItemProvider;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.SearchEmptyWidget;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RestaurantListAdapter extends MultipleItemRvAdapterWrapper<UIModuleBean> {

    /**
     * One provider instance per row type is created with the adapter; registerItemProvider decides
     * which of them are actually registered.
     */
    protected NormalRestaurantItemProvider mRestaurantItemProvider = new NormalRestaurantItemProvider();
    protected RestaurantGoodsItemProvider mRestGoodsItemProvider = new RestaurantGoodsItemProvider();
    protected DoubleBannerItemProvider mDoubleBannerItemProvider = new DoubleBannerItemProvider();
    protected DoubleThreeBannerItemProvider mDoubleThreeBannerItemProvider = new DoubleThreeBannerItemProvider();
    protected RecommendCategoryItemProvider mRecommendCategoryItemProvider = new RecommendCategoryItemProvider();
    protected SearchEmptyItemProvider mSearchEmptyItemProvider = new SearchEmptyItemProvider();
    protected RecommendLineItemProvider mRecommendLineItemProvider = new RecommendLineItemProvider();
    protected RestaurantGoodsPagerItemProvider mRestPagerItemProvider = new RestaurantGoodsPagerItemProvider();
    protected CouponPackageBannerProvider mCouponPackageBannerProvider = new CouponPackageBannerProvider();
    protected NormalRestaurantVideoItemProvider mRestaurantVideoItemProvider = new NormalRestaurantVideoItemProvider();
    protected EnHomeMemberTaskProvider mFlowMemberTaskProvider = new EnHomeMemberTaskProvider();
    protected EnFlowMarketingAdsBannerProvider mEnFlowMarketingAdsBannerProvider = new EnFlowMarketingAdsBannerProvider();

    /**
     * Kept so initViewListener can hand it to providers and SearchEmptyWidgetListener can forward
     * reset clicks; it is null until setOnInformationFlowClickListener runs.
     */
    protected InformationFlowClickListener mFlowClickListener;

    public RestaurantListAdapter(List<UIModuleBean> data) {
        super(data);
    }

    /**
     * Walks the registered providers, gives each RestaurantListBaseItemProvider the stored click
     * listener, then wires the coupon banner's removal callback.
     */
    protected void initViewListener() {

        if (mProviderDelegate.getItemProviders() != null) {
            for (int i = 0; i < mProviderDelegate.getItemProviders().size(); i++) {
                // keyAt gives the view type stored at index i, and get then looks up the provider
                // registered for that type.
                int viewKey = mProviderDelegate.getItemProviders().keyAt(i);
                BaseItemProvider baseItemProvider = mProviderDelegate.getItemProviders().get(viewKey);
                if (baseItemProvider instanceof RestaurantListBaseItemProvider) {
                    ((RestaurantListBaseItemProvider) baseItemProvider).setInformationFlowClickListener(mFlowClickListener);
                }
            }
        }

        // 优惠券模块关闭回调
        mCouponPackageBannerProvider.setOnCouponBannerRemoveListener(new CouponBannerRemoveListener());
    }

    /**
     * Removes the row 500 ms later, posted on the view's queue so it runs on the main thread; a
     * null view removes nothing. The position is the one passed in now, not looked up again when
     * the removal runs.
     */
    private void removeView(View view, int position) {
        if (view != null) {
            view.postDelayed(() -> remove(position), 500L);
        }
    }

    @Override
    protected int getViewType(UIModuleBean uiModuleBean) {
        // The bean's own type value is the view type, so a row renders through the provider
        // registered under that same value.
        return uiModuleBean.getType();
    }

    @Override
    protected void convert(BaseViewHolder helper, UIModuleBean item) {
        super.convert(helper, item);
        // Only the first data row, counted after headers, loses its top padding; e.g. with one
        // header, layout position 1 gives 1 - 1 = 0.
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == 0) {
            helper.itemView.setPadding(helper.itemView.getPaddingLeft(), 0,
                    helper.itemView.getPaddingRight(), helper.itemView.getPaddingBottom());
        }
    }

    @Override
    public void registerItemProvider() {
        // Each type is checked separately, so an empty list registers nothing and the order of
        // checks sets the registration order.
        List<Integer> itemTypes = supportItemTypes();
        if (!CollectionUtils.checkCollectionEmpty(itemTypes)) {
            if (itemTypes.contains(Constants.InformationFlowItemType.NORMAL_RESTAURANT.getTypeValue())) {
                // Both restaurant providers get their own similar-merchant listener so their rows
                // can remove themselves or undo a dislike through this adapter.
                mRestaurantItemProvider.setSimilarMerchantAdapterListener(new ISimilarMerchantAdapterListener());
                mProviderDelegate.registerProvider(mRestaurantItemProvider);
            }
            if (itemTypes.contains(Constants.InformationFlowItemType.RESTAURANT_GOODS.getTypeValue())) {
                mProviderDelegate.registerProvider(mRestGoodsItemProvider);
            }
            if (itemTypes.contains(Constants.InformationFlowItemType.DOUBLE_BANNER.getTypeValue())) {
                mProviderDelegate.registerProvider(mDoubleBannerItemProvider);
            }
            if (itemTypes.contains(Constants.InformationFlowItemType.DOUBLE_THREE_BANNER.getTypeValue())) {
                mProviderDelegate.registerProvider(mDoubleThreeBannerItemProvider);
            }
            if (itemTypes.contains(Constants.InformationFlowItemType.RECOMMEND_CATEGORY.getTypeValue())) {
                mProviderDelegate.registerProvider(mRecommendCategoryItemProvider);
            }
            if (itemTypes.contains(Constants.InformationFlowItemType.SEARCH_EMPTY.getTypeValue())) {
                mProviderDelegate.registerProvider(mSearchEmptyItemProvider);
            }
            if (itemTypes.contains(Constants.InformationFlowItemType.RECOMMEND_LINE.getTypeValue())) {
                mProviderDelegate.registerProvider(mRecommendLineItemProvider);
            }
            if (itemTypes.contains(Constants.InformationFlowItemType.RESTAURANT_PAGER.getTypeValue())) {
                mProviderDelegate.registerProvider(mRestPagerItemProvider);
            }
            if (itemTypes.contains(Constants.InformationFlowItemType.COUPON_PACKAGE_BANNER.getTypeValue())) {
                mProviderDelegate.registerProvider(mCouponPackageBannerProvider);
            }
            if (itemTypes.contains(Constants.InformationFlowItemType.NORMAL_RESTAURANT_VIDEO.getTypeValue())) {
                mRestaurantVideoItemProvider.setSimilarMerchantAdapterListener(new ISimilarMerchantAdapterListener());
                mProviderDelegate.registerProvider(mRestaurantVideoItemProvider);
            }
            if (itemTypes.contains(Constants.InformationFlowItemType.VIP_TASK.getTypeValue())) {
                mProviderDelegate.registerProvider(mFlowMemberTaskProvider);
            }
            if (itemTypes.contains(Constants.InformationFlowItemType.EN_FLOW_MIDDLE_BANNER.getTypeValue())) {
                mProviderDelegate.registerProvider(mEnFlowMarketingAdsBannerProvider);
            }
        }
    }

    /**
     * Every type this adapter can show; subclasses override it to register fewer providers. A new
     * list is built on each call.
     */
    protected List<Integer> supportItemTypes() {
        return new ArrayList<>(Arrays.asList(
                Constants.InformationFlowItemType.NORMAL_RESTAURANT.getTypeValue(),
                Constants.InformationFlowItemType.RESTAURANT_GOODS.getTypeValue(),
                Constants.InformationFlowItemType.DOUBLE_BANNER.getTypeValue(),
                Constants.InformationFlowItemType.DOUBLE_THREE_BANNER.getTypeValue(),
                Constants.InformationFlowItemType.RECOMMEND_CATEGORY.getTypeValue(),
                Constants.InformationFlowItemType.SEARCH_EMPTY.getTypeValue(),
                Constants.InformationFlowItemType.RECOMMEND_LINE.getTypeValue(),
                Constants.InformationFlowItemType.RESTAURANT_PAGER.getTypeValue(),
                Constants.InformationFlowItemType.COUPON_PACKAGE_BANNER.getTypeValue(),
                Constants.InformationFlowItemType.NORMAL_RESTAURANT_VIDEO.getTypeValue(),
                Constants.InformationFlowItemType.VIP_TASK.getTypeValue(),
                Constants.InformationFlowItemType.EN_FLOW_MIDDLE_BANNER.getTypeValue()
        ));
    }

    /**
     * 设置base条目点击事件监听器
     *
     * @param informationFlowClickListener 条目点击事件监听器
     */
    public final void setOnInformationFlowClickListener(InformationFlowClickListener informationFlowClickListener) {
        // The field is set first because initViewListener reads it when handing the listener to
        // providers.
        mFlowClickListener = informationFlowClickListener;
        initViewListener();
    }

    /**
     * 设置条目相关点击GIO埋点监听器
     *
     * @param informationFlowClickGioListener 条目相关点击GIO埋点监听器
     */
    public final void setOnInformationFlowClickGioListener(InformationFlowClickGioListener informationFlowClickGioListener) {
        // Same walk as initViewListener, but the GIO listener is not stored, so providers
        // registered after this call do not receive it.
        if (mProviderDelegate.getItemProviders() != null) {
            for (int i = 0; i < mProviderDelegate.getItemProviders().size(); i++) {
                int viewKey = mProviderDelegate.getItemProviders().keyAt(i);
                BaseItemProvider baseItemProvider = mProviderDelegate.getItemProviders().get(viewKey);
                if (baseItemProvider instanceof RestaurantListBaseItemProvider) {
                    ((RestaurantListBaseItemProvider) baseItemProvider)
                            .setOnInformationFlowClickGioListener(informationFlowClickGioListener);
                }
            }
        }
    }

    /**
     * Only these three providers get the browse listener, set directly whether or not they are
     * registered.
     */
    public final void setRestsListViewViewBrowseListener(InformationFlowViewAnalyticsListener listener) {
        mRestaurantItemProvider.setRestsListViewViewBrowseListener(listener);
        mRestGoodsItemProvider.setRestsListViewViewBrowseListener(listener);
        mRestaurantVideoItemProvider.setRestsListViewViewBrowseListener(listener);
    }

    /**
     * Forwards the empty-search reset click to the flow click listener, and does nothing when none
     * is set.
     */
    private class SearchEmptyWidgetListener implements SearchEmptyWidget.OnSearchEmptyResetClickListener {
        @Override
        public void onResetButtonClick() {
            if (mFlowClickListener != null) {
                mFlowClickListener.onEmptyResetButtonClick();
            }
        }
    }

    /**
     * Given to the normal and video restaurant providers; both callbacks work on this adapter's
     * data list.
     */
    public class ISimilarMerchantAdapterListener implements SimilarMerchantAdapterListener<RestaurantListItemBean> {

        @Override
        public void removeRestaurantItem(View view, int position) {
            //删除后处理数据显示，收缩数据层
            if (CollectionUtils.checkPositionInCollection(getData(), position)) {
                // The position is a data index with no header offset, and out-of-range positions
                // are ignored; notifyDataSetChanged rebinds every row rather than animating one
                // removal.
                getData().remove(position);
                notifyDataSetChanged();
            }
        }

        @Override
        public void cancelRestaurantDislike(RestaurantListItemBean restaurantListItemBean, int position) {
            if (restaurantListItemBean != null) {
                //修改dislike状态，动态调整界面显示
                restaurantListItemBean.setUserUnlikeReason("");
                notifyItemChanged(position + getHeaderLayoutCount());
            }

        }
    }

    /**
     * Sends coupon banner removal through removeView, so the banner disappears after the 500 ms
     * delay.
     */
    private class CouponBannerRemoveListener implements CouponPackageBannerProvider.OnCouponBannerRemoveListener {
        @Override
        public void onRemoveCouponBanner(View view, int position) {
            removeView(view, position);
        }
    }
}
