/*
 * Shows one shipping type's goods menu on a restaurant page: a recommended-goods header card above
 * a categorized goods list with a blank footer. It shares an activity-scoped RestaurantViewModel
 * with the host screen. onAttach binds that view model and its observers, initView reads the
 * restaurant detail from it and builds the cards, and initData asks the presenter for
 * recommendations and categories, which come back through the update methods. Item taps mostly
 * pass checkCouldAddToCart (login, then the restaurant's order permission) before adding, reducing
 * or opening detail screens. Launch settings stored by newInstance are read back by getters that
 * fall back to defaults.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.login.obsever.FTLoginResultObserver;
import ca.jalvabex.android.metrics.SentryMetricsV2;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.utils.UserInfoHolder;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils;
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker;
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute;
import com.ca.jalvabex.customer.app.p_goods.common.extension.GoodsExtensionKtxKt;
import com.ca.jalvabex.customer.app.p_goods.detail.entity.GoodsRankingListPageModel;
import com.ca.jalvabex.customer.app.p_goods.detail.view.GoodsRankingListActivity;
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean;
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.RestaurantCouponExchangeGoodsDialog;
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.RestaurantCouponExchangeGoodsListener;
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager;
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ProductCouponBean;
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.ExchangeGoodsRequest;
import com.ca.jalvabex.customer.app.restaurantdetail.RestaurantFragmentContact;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListScrollBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean;
import com.ca.jalvabex.customer.app.restaurantdetail.observer.AddGoodToMiniShopSuccess;
import com.ca.jalvabex.customer.app.restaurantdetail.observer.RestaurantViewModel;
import com.ca.jalvabex.customer.app.restaurantdetail.presenter.RestaurantFragmentPresenter;
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsDetailV2Activity;
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2.OnGoodsItemViewClickListener;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.OnScrollCategoryChangedListener;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantGoodsListViewEn;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantGoodsRecommendListViewEn;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantGoodsRecommendListViewEnModel;
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.GoodShowTimeDialog;
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.GoodShowTimeModel;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantReportTracker;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel;
import ca.jalvabex.common.base.view.BaseFragment;
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean;
import com.ca.jalvabex.model.restaurant.detail.GoodsCouponInfoBean;

import jalvabex.common.android.prompt.toast.FTToast;
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import java.util.List;
import java.util.Objects;

public class RestaurantFragment extends BaseFragment<RestaurantFragmentPresenter>
        implements RestaurantFragmentContact.View {

    /**
     * Bundle key for the just-watched flag, shared by newInstance and isJustWatched so the writer
     * and the reader cannot drift apart.
     */
    protected static final String KEY_JUST_WATCHED = "key_just_watched";
    /**
     * Milliseconds that automaticPurchaseGood waits, after moveToJustWatched starts scrolling to
     * the just-watched section, before it looks up the good to add automatically.
     */
    protected static final Long ADD_GOOD_DELAY = 300L;
    /**
     * Main categorized goods list card, found in initView; stays null if initView returned early
     * because no restaurant detail was available.
     */
    protected RestaurantGoodsListViewEn mGoodsListCardViewEn;
    protected RestaurantGoodsRecommendListViewEn mRecommendGoodsCardViewEn;
    /**
     * Restaurant detail taken from the view model in initView; most order-permission checks in
     * this class dereference it, so they rely on initView having found it.
     */
    protected ChRestaurantDetailBean restaurantBean;
    protected RestaurantViewModel restaurantViewModel;
    /**
     * Last category list from the presenter, also pushed into the view model; null until the first
     * category response and returned as-is by getGoodsCategoryList.
     */
    protected List<GoodsCategoryBean> categoryBeanList;
    /**
     * Holds only the most recently shown exchange dialog, so couponExchangeGoodSuccess dismisses
     * that one.
     */
    protected RestaurantCouponExchangeGoodsDialog couponExchangeGoodsDialog;
    /**
     * Kept in a field so onDestroy can remove the pending auto-purchase callback from the list
     * card.
     */
    protected AutomaticPurchaseGoodDelayRunnable automaticPurchaseGoodDelayRunnable;

    /**
     * Packs the launch settings into the arguments bundle; each getter below reads its key back
     * with its own default, for example shipping type 1 when the key is missing.
     */
    public static RestaurantFragment newInstance(
            String goodId,
            String sn,
            String rTraceId,
            String gTraceId,
            int shippingType,
            boolean isJustWatched,
            boolean isModifyMode,
            boolean isAutomaticPurchaseGood) {
        RestaurantFragment fragment = new RestaurantFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_good_id", goodId);
        bundle.putString("key_r_trace_id", rTraceId);
        bundle.putString("key_g_trace_id", gTraceId);
        bundle.putString("key_sn", sn);
        bundle.putInt("key_shipping_type", shippingType);
        bundle.putBoolean(KEY_JUST_WATCHED, isJustWatched);
        bundle.putBoolean("restaurant_mode", isModifyMode);
        bundle.putBoolean("key_automatic_purchase", isAutomaticPurchaseGood);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IPresenter.Factory<RestaurantFragmentPresenter> createFactory() {
        // Hands the presenter constructor to BaseFragment as the factory behind
        // getSupportPresenter.
        return RestaurantFragmentPresenter::new;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.restaurant_detail_fragment_layout;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The view model is bound here, before any view is built, because initView reads
        // restaurantViewModel and would fail if it were still null.
        super.onAttach(context);
        initViewModel();
    }

    @Override
    protected void inject() {}

    @Override
    protected void initView(View layout) {
        // With no restaurant detail the method returns before building any card, so the card
        // fields stay null.
        restaurantBean = restaurantViewModel.getRestaurantDetailData();
        if (null == restaurantBean) {
            return;
        }
        // The list's parent is passed only so the header gets proper layout params; attachToRoot
        // is false because the header is handed to the list card instead.
        View headerView =
                getLayoutInflater()
                        .inflate(
                                R.layout.restaurant_detail_discount_header_layout,
                                (ViewGroup) layout.findViewById(R.id.goods_list_view_en).getParent(),
                                false);
        initHeaderEmptyView(headerView);
        initRecommendGoodsView(headerView);
        initGoodsListView(layout, headerView, getFooterView());
        // The page view is reported only once the header, recommend card and list have been built.
        RestaurantReportTracker.INSTANCE.reportPageView(
                getRestaurantId(), getRTraceId(), getShippingType());
    }

    @Override
    protected void initData() {
        // Both requests are answered later through updateRecommendGoodsListView and
        // updateGoodsCategoryListView, with list rows arriving through updateGoodsListView.
        getSupportPresenter().requestHotRecommendGoodsList();
        getSupportPresenter().requestGoodsCategoryList();
    }

    /**
     * A blank view 121 dp tall, converted to pixels for the current screen, so the list ends with
     * that much empty space below its last row.
     */
    private View getFooterView() {
        View view = new View(getContext());
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getContext(), 121));
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Two gates in order. A logged-out user gets the login flow with loginCallback, which resets
     * the page on success, and the method returns false. A logged-in user gets the restaurant's
     * order permission for the current shipping type; when it is false a toast is shown only if
     * the restaurant supplies non-empty text.
     */
    protected boolean checkCouldAddToCart() {
        if (!UserInfoHolder.getmInstance().isLogin()) {
            FTLoginUnifyManager.getInstance().startLogin(getContext(), loginCallback);
            return false;
        }
        boolean couldCommitOrder = restaurantBean.couldCommitOrder(getShippingType());
        String commitOrderToast = restaurantBean.getCommitOrderToast(getShippingType());
        if (!couldCommitOrder && !TextUtils.isEmpty(commitOrderToast)) {
            FTToast.INSTANCE.showToast(mContext, commitOrderToast);
        }
        return couldCommitOrder;
    }

    /**
     * Visible only when the restaurant lists more than one shipping-type entry for the current
     * type: a list of 2 shows it, while 1 or 0 hides it.
     */
    protected void initHeaderEmptyView(View headerView) {
        View view = headerView.findViewById(R.id.restaurant_header_empty_view);
        view.setVisibility(
                null != restaurantBean
                                && restaurantBean.getShippingTypeDocsList(getShippingType()).size()
                                        > 1
                        ? View.VISIBLE
                        : View.GONE);
    }

    protected void initRecommendGoodsView(View headerView) {
        // Recommendation taps are handled here, apart from the main list's listener; detail opens
        // are tracked with codes 2 and 0.
        mRecommendGoodsCardViewEn = headerView.findViewById(R.id.recommend_goods_card);
        mRecommendGoodsCardViewEn.setOnGoodsItemViewClickListener(
                new RestaurantGoodsRecommendListViewEn.OnGoodsItemViewClickListener() {
                    @Override
                    public void onItemClick(GoodsDetailsBean bean) {
                        // gio
                        GrowingIOUtils.initGrowingIo(
                                RestaurantGioEventTracker.goodsDetailsClick(
                                        getRestaurantId(),
                                        bean.getGoodsId(),
                                        bean.getSourceType(),
                                        "2",
                                        "0"));
                        // skipGoodsDetailActivity runs checkCouldAddToCart itself, so the click is
                        // reported even when the page then stays closed.
                        skipGoodsDetailActivity(bean);
                    }

                    @Override
                    public void onPlusSignClick(GoodsDetailsBean bean, int[] startLocation) {
                        // Nothing is tracked or sent unless the user is logged in and the
                        // restaurant accepts orders.
                        if (!checkCouldAddToCart()) {
                            return;
                        }
                        // Goods with attributes need a choice first, so they open the attribute
                        // screen with no coupon; others are added directly with their general key,
                        // the tap location for the add animation, an empty coupon id and no
                        // success callback.
                        if (bean.isHasGoodsAttribute()) {
                            skipGoodsDetailAttributeActivity(bean, "", startLocation);
                        } else {
                            getSupportPresenter()
                                    .addAddGoodsToShopCartRequest(
                                            bean,
                                            bean.getGeneralKey(),
                                            startLocation,
                                            "",
                                            null);
                            GrowingIOUtils.initGrowingIo(
                                    RestaurantGioEventTracker.goodsAddClick(
                                            getRestaurantId(),
                                            bean.getGoodsId(),
                                            bean.getSourceType(),
                                            "3",
                                            bean.isFanDealsGoods() ? 1 : 0));
                        }
                    }

                    @Override
                    public void onMinusSignClick(GoodsDetailsBean bean) {
                        if (!checkCouldAddToCart()) {
                            return;
                        }
                        // Attribute goods are never reduced from this card; only the mini cart
                        // display is refreshed through the view model.
                        if (bean.isHasGoodsAttribute()) {
                            restaurantViewModel.updateDisplayMiniCartData();
                            // intercept goods reduce when the goods attribute
                        } else {
                            getSupportPresenter().reduceGoodsToShopCartRequest(bean);
                        }
                    }
                });
    }

    /**
     * The list card learns from the start whether ordering is allowed for this shipping type.
     */
    protected void initGoodsListView(View layout, View headerView, View footerView) {
        mGoodsListCardViewEn = layout.findViewById(R.id.goods_list_view_en);
        mGoodsListCardViewEn.initView(
                headerView,
                footerView,
                restaurantBean.couldCommitOrder(getShippingType()),
                new OnScrollCategoryChangedListener() {
                    @Override
                    public void onScroll(
                            RecyclerView recyclerView,
                            int dy,
                            @NonNull String categoryId,
                            int firstVisibleItems) {
                        // Scroll progress goes to the shared view model, first the category now on
                        // screen and then the scroll delta with the first visible position, so
                        // other observers of that model can follow the list.
                        restaurantViewModel.scrollToSelectedCategory(categoryId);
                        GoodsListScrollBean goodsListScrollBean =
                                new GoodsListScrollBean(dy, firstVisibleItems);
                        restaurantViewModel.onScrollCategoryChangedData(goodsListScrollBean);
                    }
                });
        mGoodsListCardViewEn.setOnGoodsItemViewClickListener(onGoodsItemViewClickListener);
    }

    /**
     * Listener for the main list. Detail events use item codes 4 for just-watched goods, 5 for
     * recommended goods and 0 otherwise, while add events use 5, 6 and 1 for the same cases.
     */
    private final OnGoodsItemViewClickListener onGoodsItemViewClickListener =
            new OnGoodsItemViewClickListener() {
                @Override
                public void onSkipGoodsDetailActivityFromAttribute(
                        Context context, GoodsDetailsBean data, int cardId, int[] startLocation) {
                    // Both tracking calls happen before checkCouldAddToCart, so taps are reported
                    // even when login or the restaurant's state then blocks the attribute screen.
                    if (null == data) return;
                    String itemTypeValue;
                    if (data.isJustWatched()) {
                        RestaurantGioEventTracker.reportRestGoodSpecClick(4);
                        itemTypeValue = "4";
                    } else if (data.isRecommendGoods()) {
                        RestaurantGioEventTracker.reportRestGoodSpecClick(5);
                        itemTypeValue = "5";
                    } else {
                        RestaurantGioEventTracker.reportRestGoodSpecClick(0);
                        itemTypeValue = "0";
                    }
                    // gio
                    GrowingIOUtils.initGrowingIo(
                            RestaurantGioEventTracker.goodsDetailsClick(
                                    getRestaurantId(),
                                    data.getGoodsId(),
                                    data.getSourceType(),
                                    itemTypeValue,
                                    "1"));
                    if (!checkCouldAddToCart()) {
                        return;
                    }
                    skipGoodsDetailAttributeActivity(data, "", startLocation);
                }

                @Override
                public void onSkipGoodsDetailActivity(GoodsDetailsBean data) {
                    if (null == data) return;
                    // The detail screen is requested first and the click is reported afterwards,
                    // whether or not the gate inside skipGoodsDetailActivity let it open.
                    skipGoodsDetailActivity(data);
                    String itemTypeValue = "0";
                    if (data.isJustWatched()) {
                        itemTypeValue = "4";
                    } else if (data.isRecommendGoods()) {
                        itemTypeValue = "5";
                    }
                    // gio
                    GrowingIOUtils.initGrowingIo(
                            RestaurantGioEventTracker.goodsDetailsClick(
                                    getRestaurantId(),
                                    data.getGoodsId(),
                                    data.getSourceType(),
                                    itemTypeValue,
                                    "0"));
                }

                @Override
                public void onAddGoodsToCart(
                        Context context,
                        GoodsDetailsBean data,
                        int cardId,
                        int[] startLocation) {
                    // Attribute goods are routed to the attribute-selection path, which does its
                    // own tracking and gating, so this method reports nothing for them.
                    if (null != data && data.isHasGoodsAttribute()) {
                        onSkipGoodsDetailActivityFromAttribute(
                                context, data, cardId, startLocation);
                        return;
                    }
                    String itemTypeValue = "1";
                    if (null != data && data.isJustWatched()) {
                        itemTypeValue = "5";
                    } else if (null != data && data.isRecommendGoods()) {
                        itemTypeValue = "6";
                    }
                    // gio
                    GrowingIOUtils.initGrowingIo(
                            RestaurantGioEventTracker.goodsAddClick(
                                    getRestaurantId(),
                                    null == data ? "" : data.getGoodsId(),
                                    null == data ? "" : data.getSourceType(),
                                    itemTypeValue,
                                    RestaurantGioEventTracker.createGoodsAddClickItemTypeValue(
                                            null != data && data.isFanDealsGoods())));
                    // The add click is reported before this gate, so blocked attempts are still
                    // counted.
                    if (!checkCouldAddToCart()) {
                        return;
                    }
                    getSupportPresenter()
                            .addAddGoodsToShopCartRequest(
                                    data, data.getGeneralKey(), startLocation, "", null);
                }

                @Override
                public void onReduceGoodsToCart(
                        Context context, GoodsDetailsBean data, int cardId) {
                    // Reductions of attribute goods only refresh the mini cart display; for other
                    // goods the reduction is reported with the same add-click event and codes as
                    // onAddGoodsToCart before the gate and the reduce request.
                    if (null != data && data.isHasGoodsAttribute()) {
                        restaurantViewModel.updateDisplayMiniCartData();
                        return;
                    }
                    String itemTypeValue = "1";
                    if (null != data && data.isJustWatched()) {
                        itemTypeValue = "5";
                    } else if (null != data && data.isRecommendGoods()) {
                        itemTypeValue = "6";
                    }
                    // gio
                    GrowingIOUtils.initGrowingIo(
                            RestaurantGioEventTracker.goodsAddClick(
                                    getRestaurantId(),
                                    null == data ? "" : data.getGoodsId(),
                                    null == data ? "" : data.getSourceType(),
                                    itemTypeValue,
                                    RestaurantGioEventTracker.createGoodsAddClickItemTypeValue(
                                            null != data && data.isFanDealsGoods())));
                    if (!checkCouldAddToCart()) {
                        return;
                    }
                    getSupportPresenter().reduceGoodsToShopCartRequest(data);
                }

                @Override
                public void onGoodsAppointTimeClick(GoodsDetailsBean data) {
                    // The dialog opens only when a time model can be derived from the goods.
                    showAppointTimeDialog(data);
                }

                @Override
                public void onSkipToRankingList(String pageId, GoodsDetailsBean data) {
                    // The ranking page gets the restaurant, cart, page id, shipping type, order
                    // permission with its toast text, restaurant trace id and sn, so it can apply
                    // the same order rules as this page.
                    GoodsRankingListPageModel pageModel =
                            new GoodsRankingListPageModel(
                                    getRestaurantId(),
                                    getCartId(),
                                    pageId,
                                    getShippingType(),
                                    restaurantBean.couldCommitOrder(getShippingType()),
                                    restaurantBean.getCommitOrderToast(getShippingType()),
                                    getRTraceId(),
                                    getSn());

                    GoodsRankingListActivity.Companion.startGoodsRankingListActivity(
                            mContext, pageModel);
                }

                @Override
                public void onExchangeClick(
                        GoodsDetailsBean productBean, String productId, String couponId) {
                    // With a known product the coupon is exchanged for it right away and success
                    // dismisses any exchange dialog. Without one, the presenter is asked for the
                    // goods this coupon can be exchanged for, with the shipping type sent as a
                    // string.
                    if (null != productBean) {
                        productCouponExchangeGood(
                                productBean, couponId, () -> couponExchangeGoodSuccess());
                    } else {
                        ExchangeGoodsRequest exchangeGoodsRequest =
                                new ExchangeGoodsRequest(
                                        getRestaurantId(),
                                        String.valueOf(getShippingType()),
                                        couponId);
                        getSupportPresenter().requestExchangeGoodsListData(exchangeGoodsRequest);
                    }
                }

                @Override
                public void onRecommendRestClick(MiniRestaurantItemBean model) {
                    // A null restaurant model is ignored; a null shipping type becomes 1, the same
                    // default getShippingType uses.
                    if (null == model) return;
                    RestaurantDetailPageModel.Builder builder =
                            new RestaurantDetailPageModel.Builder();
                    builder.setSn(model.getGroupConfigSn());
                    builder.setRTraceId(model.getRTraceId());
                    builder.setShippingType(
                            model.getCurrentShippingType() == null
                                    ? 1
                                    : model.getCurrentShippingType());
                    builder.setRestaurantId(model.getRestaurantId());
                    RestaurantDetailRoute.Companion.getInstance()
                            .startRestaurantDetailActivity(requireContext(), builder.build());
                }
            };

    /**
     * Shared by the product-tap path, the exchange dialog and the automatic coupon exchange.
     * Attribute goods open the attribute screen with the coupon id but no tap location, so an
     * add-success result there plays no animation; other goods are added directly with the coupon
     * id and the caller's success callback.
     */
    private void productCouponExchangeGood(
            GoodsDetailsBean goodBean, String couponId, AddGoodToMiniShopSuccess callBack) {
        if (!checkCouldAddToCart()) {
            return;
        }
        // This null check comes after the gate, so a null good can still start the login flow.
        if (null == goodBean) {
            return;
        }
        if (goodBean.isAttributeGoods()) {
            skipGoodsDetailAttributeActivity(goodBean, couponId, null);
        } else {
            getSupportPresenter()
                    .addAddGoodsToShopCartRequest(
                            goodBean, goodBean.getGeneralKey(), null, couponId, callBack);
        }
    }

    /**
     * Dismisses whichever exchange dialog is stored, if any, then refreshes the mini cart so the
     * exchanged good appears.
     */
    private void couponExchangeGoodSuccess() {
        if (null != couponExchangeGoodsDialog) {
            couponExchangeGoodsDialog.dismiss();
        }
        restaurantViewModel.updateDisplayMiniCartData();
    }

    /**
     * Does nothing for null goods or when no display-time model can be built from them.
     */
    private void showAppointTimeDialog(GoodsDetailsBean data) {
        if (data == null) return;
        GoodShowTimeModel model = GoodsExtensionKtxKt.getGoodTimeModel(mContext, data);
        if (model == null) return;
        GoodShowTimeDialog dialog = new GoodShowTimeDialog(mContext, model);
        dialog.showDialog();
    }

    /**
     * The view model is scoped to the host activity, so it is shared with that activity and any
     * other fragment asking for it. The four observers use the fragment itself as lifecycle owner
     * and may outlive its view, which is why each one first checks getView().
     */
    protected void initViewModel() {
        restaurantViewModel =
                new ViewModelProvider(requireActivity()).get(RestaurantViewModel.class);
        restaurantViewModel
                .getUpdateGoodsListByShopCartData()
                .observe(
                        this,
                        updateCommodityQuantityBean -> {
                            // Observers are bound to the fragment, so they go with it; the
                            // null-view check stops updates to cards that no longer exist. Events
                            // for another shipping type are ignored, so each shipping-type page
                            // updates only from its own cart data.
                            if (getView() == null
                                    || updateCommodityQuantityBean.getShippingType()
                                            != getShippingType()) return;
                            // Only a wrapper holding a non-null cart updates the cards, and both
                            // the recommend card and the main list are updated from the same
                            // wrapper so their counts agree.
                            Object object = updateCommodityQuantityBean.getData();
                            if (object instanceof MiniShopCartBeanWrapper) {
                                MiniShopCartBeanWrapper wrapper = (MiniShopCartBeanWrapper) object;
                                if (null != wrapper.getMiniShopCartBean()) {
                                    mRecommendGoodsCardViewEn.updateGoodsListByShopCart(wrapper);
                                    mGoodsListCardViewEn.updateGoodsListByShopCart(wrapper);
                                }
                            }
                        });
        restaurantViewModel
                .getSmoothToPositionData()
                .observe(
                        this,
                        categoryModel -> {
                            // isVisible() is false while the fragment is hidden, so a hidden page
                            // ignores scroll requests; missing models or category ids are ignored
                            // too.
                            if (getView() == null
                                    || !isVisible()
                                    || categoryModel == null
                                    || categoryModel.getCategoryId() == null)
                                return;
                            String categoryId = categoryModel.getCategoryId();
                            // the category lands below the space the model gives (the category card over the list)
                            mGoodsListCardViewEn.smoothToPosition(categoryId, categoryModel.getOffSet() == null ? 0 : categoryModel.getOffSet());
                        });
        restaurantViewModel
                .getMoveToDesignatedSpotData()
                .observe(
                        this,
                        destinationPosition -> {
                            // Jumps straight to the given position with no offset, unlike the
                            // smooth category scroll above.
                            if (getView() == null) return;
                            mGoodsListCardViewEn.moveToPosition(destinationPosition, 0);
                        });
        restaurantViewModel
                .takeOutBackToTopDataObserver()
                .observe(
                        this,
                        takeOutModel -> {
                            if (getView() == null) return;
                            // Back to top is a jump to position 0 with no offset.
                            mGoodsListCardViewEn.moveToPosition(0, 0);
                        });
    }

    @Override
    public void updateRecommendGoodsListView(
            String category, List<GoodsDetailsBean> recommendGoodsList) {
        // Skipped if initView never built the recommend card; the order permission goes with the
        // data so the card can show or hide its add controls.
        if (null != mRecommendGoodsCardViewEn) {
            mRecommendGoodsCardViewEn.updateViewWithData(
                    new RestaurantGoodsRecommendListViewEnModel(
                            category,
                            recommendGoodsList,
                            restaurantBean.couldCommitOrder(getShippingType())));
        }
    }

    @Override
    public void updateGoodsCategoryListView(RestaurantGoodsCategoryBean categoryAndWarnMessage) {
        // A null response changes nothing, so the previous categories stay in place.
        if (null == categoryAndWarnMessage) {
            return;
        }

        List<GoodsCategoryBean> categoryBeans = categoryAndWarnMessage.getCategories();
        categoryBeanList = categoryBeans;
        restaurantViewModel.setCategoryBeanList(categoryBeans);
        // The warning message is toasted only when the page was opened in just-watched mode and
        // the message is non-empty.
        if (isJustWatched() && !TextUtils.isEmpty(categoryAndWarnMessage.getMessage())) {
            FTToast.INSTANCE.showToast(mContext, categoryAndWarnMessage.getMessage());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void updateGoodsListView(List<GoodsListViewTypeBean> viewTypeList) {
        // Rows are appended, not replaced, so every call extends the list; after each batch the
        // pending coupon exchange is checked, and every non-empty batch reports the page as fully
        // displayed.
        if (null == mGoodsListCardViewEn) {
            return;
        }
        mGoodsListCardViewEn.appendGoodsListData(viewTypeList);
        checkAndAutoExchange(viewTypeList);
        if (!viewTypeList.isEmpty()) {
            SentryMetricsV2.INSTANCE.reportFullyDisplayed();
        }
    }

    /**
     * Runs the auto-exchange only when the batch has at least one row in category -10, and then
     * passes the whole batch along.
     */
    private void checkAndAutoExchange(List<GoodsListViewTypeBean> viewTypeList) {
        viewTypeList.stream()
                .filter(Objects::nonNull)
                .filter(bean -> TextUtils.equals(bean.getCategoryId(), "-10"))
                .findFirst()
                .ifPresent(bean -> autoExchangeGoodCoupon(viewTypeList));
    }

    @Override
    public void onLoadingGoodsListComplete() {
        restaurantViewModel.setOnLoadGoodsListComplete();
    }

    @Override
    public void moveToJustWatched(boolean isHaveJustWatchedGood) {
        // Acts only when the presenter found the just-watched good and the fragment was launched
        // in just-watched mode. It collapses the app bar, smoothly scrolls to category -4 and then
        // may schedule the automatic add.
        if (!isHaveJustWatchedGood || !isJustWatched()) {
            return;
        }
        restaurantViewModel.appBarSetExpanded(false);
        mGoodsListCardViewEn.smoothToPosition("-4");
        automaticPurchaseGood();
        GrowingIOUtils.initGrowingIo(
                RestaurantGioEventTracker.restGoodsView(getRestaurantId(), "", "3"));
    }

    private void autoExchangeGoodCoupon(List<GoodsListViewTypeBean> viewTypeList) {
        // The pending coupon comes from the view model; without one there is nothing to exchange.
        GoodsCouponInfoBean goodsCouponInfoBean =
                restaurantViewModel.getProductCouponData().getValue();
        if (null == goodsCouponInfoBean) {
            return;
        }

        GoodsListViewTypeBean productCouponViewTypeBean = null;
        // Finds the first row in category -10 whose product coupon id equals the pending coupon
        // id; rows without coupon data are skipped.
        for (GoodsListViewTypeBean data : viewTypeList) {
            ProductCouponBean productCouponBean = data.getProductCouponData();
            if (null == productCouponBean) {
                continue;
            }
            if (TextUtils.equals(data.getCategoryId(), "-10")
                    && TextUtils.equals(
                            goodsCouponInfoBean.getGoodsCouponId(), productCouponBean.getId())) {
                productCouponViewTypeBean = data;
                break;
            }
        }
        if (null == productCouponViewTypeBean || null == productCouponViewTypeBean.getProductCouponData()) {
            return;
        }
        ProductCouponBean productCouponBean = productCouponViewTypeBean.getProductCouponData();
        // Disabled or sold-out coupons, or coupons without a target good, are left alone.
        if (!productCouponBean.isEnable()
                || productCouponBean.isSoldOut()
                || productCouponBean.getTargetGoodData() == null) {
            return;
        }

        autoExchangeProductCoupon(
                productCouponBean.getTargetGoodData(), goodsCouponInfoBean.getGoodsCouponId());
    }

    /**
     * Non-attribute goods are not exchanged here: a preprocessing error with code -1 is reported
     * and the method returns. Attribute goods, and null goods, which productCouponExchangeGood
     * stops after its gate, go on to the exchange.
     */
    private void autoExchangeProductCoupon(GoodsDetailsBean goodData, String couponId) {
        if (goodData != null && !goodData.isAttributeGoods()) {
            RestaurantDetailManager.Companion.getInstance()
                    .reportSentryForExchangePreProcessingFailedError(getRestaurantId(), couponId, -1, "非规格菜品加购应该前置");
            return;
        }
        productCouponExchangeGood(
                goodData,
                couponId,
                () -> {
                    restaurantViewModel.updateDisplayMiniCartData();
                    // Clearing the pending coupon in the view model keeps a later batch of list
                    // rows from starting the same exchange again.
                    restaurantViewModel.productCouponObserved(null);
                });
    }

    /**
     * Runs only when the launch arguments ask for it; the runnable is posted on the list card's
     * view and stored for removal in onDestroy.
     */
    private void automaticPurchaseGood() {
        if (!isAutomaticPurchaseGood()) {
            return;
        }
        automaticPurchaseGoodDelayRunnable = new AutomaticPurchaseGoodDelayRunnable();
        mGoodsListCardViewEn.postDelayed(automaticPurchaseGoodDelayRunnable, ADD_GOOD_DELAY);
    }

    /**
     * Asks the list card for the just-watched bean matching the launch good id, together with its
     * screen position. Only non-attribute goods are added; this path sends the add request without
     * running checkCouldAddToCart. The lambda returns null to satisfy the callback's return type.
     */
    private class AutomaticPurchaseGoodDelayRunnable implements Runnable {
        @Override
        public void run() {
            mGoodsListCardViewEn.getJustWatchedGoodBean(
                    getGoodId(),
                    ((goodsDetailsBean, startLocation) -> {
                        if (null != goodsDetailsBean && !goodsDetailsBean.isAttributeGoods()) {
                            getSupportPresenter()
                                    .addAddGoodsToShopCartRequest(
                                            goodsDetailsBean,
                                            goodsDetailsBean.getGeneralKey(),
                                            startLocation,
                                            "",
                                            null);
                        }
                        return null;
                    }));
        }
    }

    /**
     * Discount and attribute data from the view model; may be null, and callers fall back to empty
     * strings.
     */
    private ChRestaurantDetailDiscountBean getAttributeData() {
        return restaurantViewModel.getUpdateDetailAttributeData();
    }

    /**
     * Empty string when there is no attribute data or no bulk entry; each getAttributeData call
     * reads the view model again.
     */
    private String getBulkDeliveryId() {
        return getAttributeData() != null && getAttributeData().getBulk() != null
                ? getAttributeData().getBulk().getId()
                : "";
    }

    @Override
    public void resetRestaurantPage() {
        restaurantViewModel.setResetRestaurantPage();
    }

    /**
     * Opens the goods detail screen in model 0 after the same gate as adding. The UI model is
     * filled from the item's prices, tags and photo plus the restaurant's order permission for
     * this shipping type. The request model carries the ids and trace ids the detail screen needs
     * to reload the goods, and the current mini cart snapshot is passed along.
     */
    @Override
    public void skipGoodsDetailActivity(GoodsDetailsBean item) {
        if (!checkCouldAddToCart()) {
            return;
        }
        GoodsDetailPageModel.Builder builder = new GoodsDetailPageModel.Builder();
        builder.setModel(0);
        // Model view
        GoodsDetailUIModel.Builder uiModelBuilder = new GoodsDetailUIModel.Builder();
        uiModelBuilder.setGoodsDesc(item.getGoodsDesc());
        uiModelBuilder.setEstimatedPrice(item.getEstimatedPrice());
        uiModelBuilder.setGoodsPrice(item.getOrderPrice());
        uiModelBuilder.setGoodsPriceColor(item.getPriceColor());
        uiModelBuilder.setGoodsVipPrice(item.getVipPriceTagInfo());
        uiModelBuilder.setVipExplainInfo(item.getVipLimit());
        uiModelBuilder.setGoodsDashPrice(item.getDisplayDashPrice());
        uiModelBuilder.setGoodsPhotoUrl(item.getPhoto());
        uiModelBuilder.setCouldSubmitOrder(restaurantBean.couldCommitOrder(getShippingType()));
        uiModelBuilder.setDisableOrderPromptText(
                restaurantBean.getCommitOrderToast(getShippingType()));
        uiModelBuilder.setShowEstimated(item.isShowEstimated());
        uiModelBuilder.setGoodsName(item.getName());
        uiModelBuilder.setCurrency(item.getCurrency());
        uiModelBuilder.setGoodsTags(item.getGoodsTags());
        uiModelBuilder.setPriceTitle(item.getPriceTitle());
        builder.setUiModel(uiModelBuilder.build());
        // Request Model
        GoodsDetailRequestModel.Builder requestModelBuilder = new GoodsDetailRequestModel.Builder();
        requestModelBuilder.setSn(getSn());
        requestModelBuilder.setBulkDeliveryId(getBulkDeliveryId());
        requestModelBuilder.setRestaurantId(getRestaurantId());
        requestModelBuilder.setGoodsId(item.getGoodsId());
        requestModelBuilder.setGoodsIdentity(item.getGoodsIdentityType());
        requestModelBuilder.setShippingType(getShippingType());
        requestModelBuilder.setGTraceId(item.getgTraceId());
        requestModelBuilder.setRTraceId(getRTraceId());
        requestModelBuilder.setCartId(getCartId());
        requestModelBuilder.setGeneralKey(item.getGeneralKey());
        builder.setRequestModel(requestModelBuilder.build());
        builder.setShopCartData(restaurantViewModel.getMiniShopCartData().getValue());
        // loginCallback is passed so that a login completed from the detail screen also resets
        // this page.
        GoodsDetailV2Activity.Companion.startGoodsDetailActivity(
                getPageContext(), builder.build(), loginCallback);
    }

    /**
     * Has no gate of its own, so callers run checkCouldAddToCart first. The UI model uses the
     * display price, while the detail screen uses the order price.
     */
    @Override
    public void skipGoodsDetailAttributeActivity(
            GoodsDetailsBean item, String couponId, int[] startLocation) {
        GoodsAttributePageModel.Builder builder = new GoodsAttributePageModel.Builder();

        builder.setModel(0);

        // Request Model
        GoodsDetailRequestModel.Builder requestModelBuilder = new GoodsDetailRequestModel.Builder();
        requestModelBuilder.setSn(getSn());
        requestModelBuilder.setBulkDeliveryId(getBulkDeliveryId());
        requestModelBuilder.setRestaurantId(getRestaurantId());
        requestModelBuilder.setGoodsId(item.getGoodsId());
        requestModelBuilder.setGoodsIdentity(item.getGoodsIdentityType());
        requestModelBuilder.setShippingType(getShippingType());
        requestModelBuilder.setGTraceId(item.getgTraceId());
        requestModelBuilder.setRTraceId(getRTraceId());
        requestModelBuilder.setCartId(getCartId());
        requestModelBuilder.setGeneralKey(item.getGeneralKey());
        builder.setRequestModel(requestModelBuilder.build());

        // Model view
        GoodsAttributeUIModel.Builder uiModelBuilder = new GoodsAttributeUIModel.Builder();
        uiModelBuilder.setGoodsName(item.getName());
        uiModelBuilder.setGoodsPrice(item.getDisplayPrice());
        uiModelBuilder.setGoodsPriceColor(item.getPriceColor());
        uiModelBuilder.setGoodsVipPrice(item.getVipPriceTagInfo());
        uiModelBuilder.setGoodsDashPrice(item.getDisplayDashPrice());
        uiModelBuilder.setGoodsPhotoUrl(item.getPhoto());
        uiModelBuilder.setCouldCommitOrder(restaurantBean.couldCommitOrder(getShippingType()));
        uiModelBuilder.setDisplayCouldCommitOrderMessage(
                restaurantBean.getCommitOrderToast(getShippingType()));
        uiModelBuilder.setLocation(startLocation);
        builder.setUiModel(uiModelBuilder.build());
        builder.setCouponId(couponId);
        builder.setGoodsDetail(item);
        GoodsAttributesRoute.Companion.getInstance()
                .startGoodsAttributesActivity(
                        this,
                        getParentFragmentManager(),
                        builder.build(),
                        (attributesCallBackModel) -> {
                            // Coupon success dismisses the exchange dialog, refreshes the cart and
                            // clears the pending coupon; add success animates only when a tap
                            // location was given; any other result code is ignored.
                            if (null != attributesCallBackModel) {
                                int resultCode = attributesCallBackModel.getResultCode();
                                switch (resultCode) {
                                    case GoodsAttributesRoute.COUPON_EXCHANGE_SUCCESS:
                                        couponExchangeGoodSuccess();
                                        restaurantViewModel.productCouponObserved(null);
                                        break;
                                    case GoodsAttributesRoute.SHOP_CART_ADD_SUCCESS:
                                        if (null != startLocation) {
                                            addGoodsToMiniShopCartAnimation(startLocation);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            return null;
                        });
    }

    @Override
    public void showLoading() {
        // Loading state is kept in the shared view model.
        restaurantViewModel.setShowLoading();
    }

    @Override
    public List<GoodsCategoryBean> getGoodsCategoryList() {
        return categoryBeanList;
    }

    @Override
    public void showRestaurantDisableStatusDialog(String errMessage) {
        // Back press and outside taps cannot dismiss this dialog, so its button, which also resets
        // the page, is the only way out.
        PromptDialog.Builder builder = new PromptDialog.Builder();
        builder.hiddenTitle()
                .setDismissOnBackPressed(false)
                .setDismissOnTouchOutside(false)
                .setContent(errMessage)
                .setRightButton(
                        getResources().getString(R.string.dialogBtn_iGotIt),
                        (view, dialog) -> {
                            dialog.dismiss();
                            resetRestaurantPage();
                        });
        PromptDialog promptDialog = builder.build(mContext);
        promptDialog.showDialog();
    }

    @Override
    public void addGoodsToMiniShopCartAnimation(int[] miniShopCountsPosition) {
        // A null or empty position array cannot start the add animation, so it is ignored.
        if (miniShopCountsPosition == null || miniShopCountsPosition.length <= 0) {
            return;
        }
        restaurantViewModel.addGoodAnim(miniShopCountsPosition);
    }

    @Override
    public void requestMiniShopCart() {
        // The mini cart is requested for this page's shipping type only, matching the
        // shipping-type filter in the cart observer.
        restaurantViewModel.requestMiniShopCart(getShippingType());
    }

    @Override
    public void showNormalDialogWithTitle(String errorMsg, String title) {
        PromptDialog.Builder builder = new PromptDialog.Builder();
        builder.setTitle(title)
                .setContent(errorMsg)
                .setRightButton(
                        getResources().getString(R.string.dialogBtn_iGotIt),
                        (view, dialog) -> dialog.dismiss());
        PromptDialog promptDialog = builder.build(mContext);
        promptDialog.showDialog();
    }

    @Override
    public void showNormalDialog(String errorMsg) {
        PromptDialog.Builder builder = new PromptDialog.Builder();
        builder.hiddenTitle()
                .setContent(errorMsg)
                .setRightButton(
                        getResources().getString(R.string.dialogBtn_iGotIt),
                        (view, dialog) -> dialog.dismiss());
        PromptDialog promptDialog = builder.build(mContext);
        promptDialog.showDialog();
    }

    @Override
    public void showAlertMessage(MiniShopCartBean miniShopCartBean) {
        // Shows the cart's alert message through the shared restaurant manager, with null as the
        // third argument.
        RestaurantDetailManager.Companion.getInstance()
                .showAddOrReduceGoodsAlertDialog(getContext(), miniShopCartBean.getAlertMessage(), null);
    }

    @Override
    public void showToast(String message) {
        // Empty messages are dropped rather than shown as blank toasts.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        FTToast.INSTANCE.showToast(mContext, message);
    }

    @Override
    public void showExchangeGoodsDialog(List<GoodsDetailsBean> goodsListData, String couponId) {
        // Each call builds a new dialog and replaces the stored one. Exchanges picked in it go
        // through productCouponExchangeGood, and success dismisses this dialog.
        boolean couldCommitOrder = restaurantBean.couldCommitOrder(getShippingType());
        couponExchangeGoodsDialog =
                new RestaurantCouponExchangeGoodsDialog(
                        mContext, couldCommitOrder, couponId, goodsListData);
        couponExchangeGoodsDialog.setRestaurantCouponExchangeGoodsListener(
                new RestaurantCouponExchangeGoodsListener() {
                    @Override
                    public void onExchangeClick(GoodsDetailsBean goodBean, String couponId1) {
                        productCouponExchangeGood(
                                goodBean, couponId1, () -> couponExchangeGoodSuccess());
                    }
                });
        couponExchangeGoodsDialog.showDialog();
    }

    @Override
    public String getRestaurantId() {
        // Empty string until initView has loaded the restaurant detail.
        return null != restaurantBean ? restaurantBean.getRestaurantId() : "";
    }

    /**
     * Defaults to false when there are no arguments or no flag.
     */
    protected boolean isJustWatched() {
        if (getArguments() != null) {
            return getArguments().getBoolean(KEY_JUST_WATCHED, false);
        }
        return false;
    }

    /**
     * Returns "" when there are no arguments, but Bundle.getString gives null when the arguments
     * exist and lack the key; the other string getters behave the same way.
     */
    @Override
    public String getGoodId() {
        if (getArguments() != null) {
            return getArguments().getString("key_good_id");
        }
        return "";
    }

    @Override
    public String getSn() {
        if (getArguments() != null) {
            return getArguments().getString("key_sn");
        }
        return "";
    }

    @Override
    public String getRTraceId() {
        if (getArguments() != null) {
            return getArguments().getString("key_r_trace_id");
        }
        return "";
    }

    @Override
    public String getGTraceId() {
        if (getArguments() != null) {
            return getArguments().getString("key_g_trace_id");
        }
        return "";
    }

    @Override
    public GoodsCouponInfoBean getGoodsCouponInfoBean() {
        // Reads the same pending-coupon value that autoExchangeGoodCoupon uses.
        return restaurantViewModel.getProductCouponData().getValue();
    }

    @Override
    public boolean isAutomaticPurchaseGood() {
        if (getArguments() != null) {
            return getArguments().getBoolean("key_automatic_purchase");
        }
        return false;
    }

    @Override
    public int getShippingType() {
        if (getArguments() != null) {
            // Defaults to 1 both when the key is missing and when there are no arguments, so every
            // shipping-type comparison in this class falls back to 1.
            return getArguments().getInt("key_shipping_type", 1);
        }
        return 1;
    }

    @Override
    public String getCartId() {
        // Empty string when the view model has no attribute data.
        return getAttributeData() != null ? getAttributeData().getCartId() : "";
    }

    @Override
    public Context getPageContext() {
        return getContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending auto-purchase callback so it cannot run against a destroyed page.
        if (null != mGoodsListCardViewEn) {
            mGoodsListCardViewEn.removeCallbacks(automaticPurchaseGoodDelayRunnable);
        }
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }

    /**
     * Cancelling login does nothing; a successful login resets the restaurant page through the
     * view model so it reloads as the logged-in user.
     */
    protected FTLoginResultObserver loginCallback = new FTLoginResultObserver() {
        @Override
        public void loginCancel() {
        }

        @Override
        public void loginSuccess() {
            resetRestaurantPage();
        }
    };
}
