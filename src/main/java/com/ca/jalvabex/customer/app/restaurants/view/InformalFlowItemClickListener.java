/*
 * Turns taps on feed items into screen navigation. Each override first calls the base handler. For
 * supermarket items it then opens the market home screen. Otherwise it follows the item's app link
 * when one is set, or builds a restaurant detail page model from the item's ids, shipping type and
 * trace ids. Banner, category, "more", coupon and dine-in taps go straight to the link router. The
 * launch target is the fragment's activity when the fragment constructor was used, and the stored
 * context otherwise.
 */
package com.ca.jalvabex.customer.app.restaurants.view;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity;
import com.ca.jalvabex.customer.app.market.home.view.MarketHomePageModel;
import com.ca.jalvabex.customer.app.p_restaurant.detail.RestaurantDetailReportRTraceIdEmptyEvent;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel;
import com.ca.jalvabex.customer.app.restaurants.model.GoodsDetailModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager;
import com.ca.jalvabex.model.common.BannerItemBean;

public class InformalFlowItemClickListener extends InformationFlowClickListener {

    /**
     * Only one of these two fields is set, depending on the constructor used, and the other stays
     * null. Every launch checks the fragment first and falls back to this context.
     */
    private Context context;
    private Fragment fragment;

    public InformalFlowItemClickListener(Context context) {
        this.context = context;
    }

    public InformalFlowItemClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The branch order decides where the tap goes. A supermarket item always opens the market home
     * screen, even if it also carries an app link. The detail screen is the target only when the
     * item is not a supermarket and its link is null or empty.
     */
    @Override
    public void onRestaurantItemClick(int position, RestaurantListItemBean data) {

        super.onRestaurantItemClick(position, data);

        if (data.isSuperMarket()) {
            MarketHomePageModel.Builder builder = new MarketHomePageModel.Builder();
            builder.setRestId(data.getRestaurantId());
            // The market builder takes the shipping type as a string, while the detail builder
            // below takes the numeric value.
            builder.setCurrentShippingType(String.valueOf(data.getShippingType()));
            builder.setRTraceId(data.getRTraceId());
            builder.setSn(data.getRestaurantGroupConfigSn());
            builder.setTraceSource(data.getTraceSource());
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity, whereas the getActivity calls in the other branches return null in that
            // case.
            MarketHomeActivity.Companion.startMarketHome(fragment != null ? fragment.requireActivity() : context, builder.build());
            return;
        }

        final String link = data.getAppLink();
        // TextUtils.isEmpty is true for both null and "", so either case falls through to the
        // detail screen.
        if (!TextUtils.isEmpty(link)) {
            // The item's shipping type goes along as the router's third argument. The banner and
            // category handlers pass "" there instead.
            LinkSkipActivityManager.INSTANCE.skipActivity(fragment != null ? fragment.getActivity() : context, link, String.valueOf(data.getShippingType()));
            return;
        }

        RestaurantDetailPageModel.Builder builder = new RestaurantDetailPageModel.Builder();
        builder.setRestaurantId(data.getRestaurantId());
        builder.setShippingType(data.getShippingType());
        builder.setFromAgainOrder(false);
        builder.setSn(data.getRestaurantGroupConfigSn());
        builder.setRTraceId(data.getRTraceId());
        // This tap path sets the trace source on the detail model. The recommended-restaurant path
        // below builds the same model without it.
        builder.setTraceSource(data.getTraceSource());
        RestaurantDetailRoute.Companion.getInstance()
                .startRestaurantDetailActivity(
                        fragment != null ? fragment.getActivity() : context, builder.build());
    }

    /**
     * The restaurant id comes from the restId argument, not from the goods bean. The goods id is
     * added in both the market and detail branches so the opened page can target that item. There
     * is no early return, so the trace-id check at the end runs after every branch.
     */
    @Override
    public void onRecommendGoodsItemClick(int position, GoodsDetailModuleBean data, String restId) {

        super.onRecommendGoodsItemClick(position, data, restId);

        if (data.isSuperMarket()) {
            MarketHomePageModel.Builder builder = new MarketHomePageModel.Builder();
            builder.setRestId(restId);
            builder.setGoodId(data.getGoodsId());
            builder.setCurrentShippingType(String.valueOf(data.getShippingType()));
            builder.setRTraceId(data.getRTraceId());
            builder.setSn(data.getRestaurantSn());
            // Unlike the restaurant tap, no trace source is set on this market model.
            MarketHomeActivity.Companion.startMarketHome(fragment != null ? fragment.requireActivity() : context, builder.build());
        }else {
            final String link = data.getAppLink();
            if (!TextUtils.isEmpty(link)) {
                LinkSkipActivityManager.INSTANCE.skipActivity(fragment != null ? fragment.getActivity() : context, link, String.valueOf(data.getShippingType()));
            } else {
                RestaurantDetailPageModel.Builder builder = new RestaurantDetailPageModel.Builder();
                builder.setRestaurantId(restId);
                builder.setGoodId(data.getGoodsId());
                builder.setShippingType(data.getShippingType());
                builder.setFromAgainOrder(false);
                builder.setSn(data.getRestaurantSn());
                builder.setRTraceId(data.getRTraceId());
                // The goods trace id is set only on the detail model, not on the market one.
                builder.setGTraceId(data.getgTraceId());
                RestaurantDetailRoute.Companion.getInstance()
                        .startRestaurantDetailActivity(
                                fragment != null ? fragment.requireActivity() : context, builder.build());
            }
        }

        //返回的restaurant数据，traceId为空时，上报后台埋点
        if (TextUtils.isEmpty(data.getRTraceId())){
            // The check reads the goods bean's restaurant trace id, the same value passed to both
            // builders above.
            RestaurantDetailReportRTraceIdEmptyEvent.Companion.getInstance().reportEnRecommendGoodsEvent();
        }
    }

    @Override
    public void onRecommendCategoryItemClick(int position, InformationModuleBean.CategoryItemBean data) {
        super.onRecommendCategoryItemClick(position, data);

        // Category, banner and "more" taps skip the supermarket and detail logic entirely: the
        // link is handed to the router as is, with an empty shipping type.
        LinkSkipActivityManager.INSTANCE.skipActivity(fragment != null ? fragment.getActivity() : context, data.getLink(), "");
    }

    @Override
    public void onRecommendBannerItemClick(int position, BannerItemBean data) {
        super.onRecommendBannerItemClick(position, data);

        LinkSkipActivityManager.INSTANCE.skipActivity(fragment != null ? fragment.getActivity() : context, data.getLink(), "");
    }

    @Override
    public void onDoubleBannerItemClick(int position, BannerItemBean data) {
        super.onDoubleBannerItemClick(position, data);

        LinkSkipActivityManager.INSTANCE.skipActivity(fragment != null ? fragment.getActivity() : context, data.getLink(), "");
    }

    @Override
    public void onDoubleThreeBannerItemClick(int position, BannerItemBean data) {
        super.onDoubleThreeBannerItemClick(position, data);

        LinkSkipActivityManager.INSTANCE.skipActivity(fragment != null ? fragment.getActivity() : context, data.getLink(), "");
    }

    /**
     * Follows the same three-way routing as onRestaurantItemClick. It differs in two ways: no
     * trace source is set, and the detail launch uses requireActivity, so it throws instead of
     * passing null when the fragment is detached.
     */
    @Override
    public void onRecommendRestaurantItemClick(int position, RestaurantListItemBean data) {
        super.onRecommendRestaurantItemClick(position, data);

        if (data.isSuperMarket()) {
            MarketHomePageModel.Builder builder = new MarketHomePageModel.Builder();
            builder.setRestId(data.getRestaurantId());
            builder.setCurrentShippingType(String.valueOf(data.getShippingType()));
            builder.setRTraceId(data.getRTraceId());
            builder.setSn(data.getRestaurantGroupConfigSn());
            MarketHomeActivity.Companion.startMarketHome(fragment != null ? fragment.requireActivity() : context, builder.build());
            return;
        }

        final String link = data.getAppLink();
        if (!TextUtils.isEmpty(link)) {
            LinkSkipActivityManager.INSTANCE.skipActivity(fragment != null ? fragment.getActivity() : context, link, String.valueOf(data.getShippingType()));
            return;
        }

        RestaurantDetailPageModel.Builder builder = new RestaurantDetailPageModel.Builder();
        builder.setRestaurantId(data.getRestaurantId());
        builder.setShippingType(data.getShippingType());
        builder.setFromAgainOrder(false);
        builder.setSn(data.getRestaurantGroupConfigSn());
        builder.setRTraceId(data.getRTraceId());
        RestaurantDetailRoute.Companion.getInstance()
                .startRestaurantDetailActivity(
                        fragment != null ? fragment.requireActivity() : context, builder.build());
    }

    /**
     * The two beans split the inputs. The goods bean decides the supermarket branch and supplies
     * the app link, goods id and goods trace id. The restaurant bean supplies the restaurant id,
     * shipping type, group config sn and restaurant trace id. For example, a non-supermarket goods
     * with an empty link opens the detail screen for the restaurant's id, focused on that goods
     * id.
     */
    @Override
    public void onRestaurantGoodsItemClick(int position, RestaurantListItemBean restaurant, GoodsDetailModuleBean goods) {
        super.onRestaurantGoodsItemClick(position, restaurant, goods);

        if (goods.isSuperMarket()) {
            MarketHomePageModel.Builder builder = new MarketHomePageModel.Builder();
            builder.setRestId(restaurant.getRestaurantId());
            builder.setGoodId(goods.getGoodsId());
            builder.setCurrentShippingType(String.valueOf(restaurant.getShippingType()));
            builder.setRTraceId(restaurant.getRTraceId());
            builder.setSn(restaurant.getRestaurantGroupConfigSn());
            MarketHomeActivity.Companion.startMarketHome(fragment != null ? fragment.requireActivity() : context, builder.build());
        }else {

            final String link = goods.getAppLink();
            if (!TextUtils.isEmpty(link)) {
                LinkSkipActivityManager.INSTANCE.skipActivity(fragment != null ? fragment.getActivity() : context, link, String.valueOf(restaurant.getShippingType()));
            } else {
                RestaurantDetailPageModel.Builder builder = new RestaurantDetailPageModel.Builder();
                builder.setRestaurantId(restaurant.getRestaurantId());
                builder.setGoodId(goods.getGoodsId());
                builder.setShippingType(restaurant.getShippingType());
                builder.setFromAgainOrder(false);
                builder.setSn(restaurant.getRestaurantGroupConfigSn());
                builder.setRTraceId(restaurant.getRTraceId());
                builder.setGTraceId(goods.getgTraceId());
                RestaurantDetailRoute.Companion.getInstance()
                        .startRestaurantDetailActivity(
                                fragment != null ? fragment.requireActivity() : context, builder.build());
            }
        }
    }

    @Override
    public void onRecommendMoreClick(String link) {
        super.onRecommendMoreClick(link);

        LinkSkipActivityManager.INSTANCE.skipActivity(fragment != null ? fragment.getActivity() : context, link, "");
    }

    @Override
    public void onCouponPageBannerDetailClick(String link) {
        super.onCouponPageBannerDetailClick(link);
        LinkSkipActivityManager.INSTANCE.skipActivity(fragment != null ? fragment.getActivity() : context, link, "");
    }

    @Override
    public void onCouponPageBannerItemClick(String link) {
        super.onCouponPageBannerItemClick(link);
        LinkSkipActivityManager.INSTANCE.skipActivity(fragment != null ? fragment.getActivity() : context, link, "");
    }

    @Override
    public void onDineInProductItemClick(int position, String link) {
        super.onDineInProductItemClick(position, link);
        // Uses the two-argument router overload, which passes no shipping type at all.
        LinkSkipActivityManager.INSTANCE.skipActivity(fragment != null ? fragment.getActivity() : context, link);
    }

}
