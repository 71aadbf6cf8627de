/*
 * Runs the restaurant detail screen. It reads the launch extras, asks RestaurantDetailPresenter
 * for the restaurant detail, the per-shipping-type attributes and the mini cart, and draws the
 * answers into the title bar, the content view, the floating cart card and a goods container whose
 * tabs swap the order, review and merchant fragments. The presenter answers through the
 * RestaurantDetailContact.View methods. Those share three pieces of state: `data`,
 * `selectedShippingType` and the presenter's attribute cache keyed by shipping type.
 * RestaurantViewModel carries events from child views and fragments back here. Singleton
 * subscriptions for cart, shipping-type, score and single-task events are registered during
 * loading and removed in onDestroy. initView has to run before initData, because initData already
 * uses the view model and delegates that initView creates.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.transition.Fade;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.login.obsever.FTLoginResultObserver;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.utils.NumberUtil;
import ca.jalvabex.android.utils.toolbar.StatusBarUtils;
import ca.jalvabex.android.utils.toolbar.bang.NotchTools;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportReportTrackBaseActivity;
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig;
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager;
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener;
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationDialogFragment;
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationDialogPageModel;
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog;
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantStorePointsCardClickListener;
import com.ca.jalvabex.coupon.view.fragment.PlatformPointExchangeCouponDialogFragment;
import com.ca.jalvabex.coupon.view.fragment.PlatformPointExchangeCouponDialogUIModel;
import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogUIModel;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.AppConstants;
import com.ca.jalvabex.customer.app.analytics.adjust.event.AdjustPageViewEventTracker;
import com.ca.jalvabex.customer.app.analytics.firebase.FireBaseUtils;
import com.ca.jalvabex.customer.app.analytics.firebase.event.FireBaseEventTracker;
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils;
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker;
import com.ca.jalvabex.customer.app.order.model.PromptDescEntity;
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils;
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity.SuperCouponSwellDataBuilder;
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellDialogFragment;
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellListener;
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegateCompat;
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.RestaurantCostTipDialog;
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.RestaurantDiscountsDialogFragment;
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.RestaurantDiscountsDialogModule;
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager;
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.RestaurantDiscountsAndVoucherCouponsBean;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.OnTitleBarViewClickListener;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.PublicizeTagClickListener;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantTitleBarDataModel;
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantTitleBarView;
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.module.EvaluateRestaurantInfoModule;
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view.RestaurantReviewBaseFragment;
import com.ca.jalvabex.customer.app.restaurantdetail.RestaurantDetailContact;
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.RestaurantBulkEntityJavaExtension;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsSearchPageModel;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantViewModelBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsType;
import com.ca.jalvabex.customer.app.restaurantdetail.observer.MiniShopCartShareViewModel;
import com.ca.jalvabex.customer.app.restaurantdetail.observer.RestaurantViewModel;
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver;
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription;
import com.ca.jalvabex.customer.app.restaurantdetail.presenter.RestaurantDetailPresenter;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryClearShopCartUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantEmptyPage;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantLoadingPage;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantServerErrorPage;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantTopLayout;
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.RestaurantStatusDialog;
import com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.MerchantFragment;
import com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.RestaurantOrderFragment;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.ShareDeliveryRestaurantBeyondDialog;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.BuyMemberDelegate;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.MiniShopCartDelegate;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantLocationBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantScoreSubscription;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantShippingTypeChangeSubscription;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantPointsDetailActivity;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantPointsDetailPageModel;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniProgramImageView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantDetailContentModule;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantDetailContentView;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener;
import com.ca.jalvabex.model.common.RestaurantType;
import com.ca.jalvabex.model.coupon.SuperCouponSwelledData;
import com.ca.jalvabex.model.restaurant.detail.ChRestaurantDetailAdditionalInfo;
import com.ca.jalvabex.model.restaurant.detail.GoodsCouponInfoBean;
import com.ca.jalvabex.model.restaurant.detail.PointsInfoDtoBean;
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponListData;
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailPopupInfoBean;
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity;
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeDocsBean;
import com.ca.jalvabex.model.vip.BuyVipPageSource;
import com.jalvabex.utils.DisplayUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import jalvabex.common.android.prompt.toast.FTToast;
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Every presenter callback below runs on this instance. The type argument makes
 * getSupportPresenter() return the RestaurantDetailPresenter that createFactory builds.
 */
public class RestaurantActivity extends SupportReportTrackBaseActivity<RestaurantDetailPresenter> implements RestaurantDetailContact.View {

    public static final long DURATION = 300L;
    /**
     * Extra keys shared by the static start methods, which write them, and the getters further
     * down, which read them back from getIntent(). KEY_PAGE_REFRESH and KEY_CHANGE_SHIPPING_TYPE
     * are read only in onNewIntent.
     */
    public static final String KEY_RESTAURANT_ID = "key_restaurant_id";
    public static final String KEY_GOOD_ID = "key_good_id";
    public static final String KEY_SN = "key_sn";
    public static final String KEY_R_TRACE_ID = "key_r_trace_id";
    public static final String KEY_G_TRACE_ID = "key_g_trace_id";
    public static final String KEY_TRACE_SOURCE = "trace_source";
    public static final String KEY_SHIPPING_TYPE = "key_shipping_type";
    public static final String KEY_PAGE_REFRESH = "key_page_refresh";
    public static final String KEY_CHANGE_SHIPPING_TYPE = "key_change_shipping_type";
    public static final String KEY_RESTAURANT_MODE = "restaurant_mode";
    public static final String KEY_IS_FROM_AGAIN_ORDER = "key_is_from_again_order";
    public static final String KEY_AUTOMATIC_PURCHASE = "key_automatic_purchase";
    public static final String KEY_AUTO_SHOW_POINTS = "autoShowPoints";
    public static final String KEY_PRODUCT_COUPON = "productCoupon";

    /**
     * Passes a null launcher, so the screen opens with a plain startActivity and no result is
     * delivered back.
     */
    public static void startRestaurantActivity(Context context, RestaurantDetailPageModel model) {
        startRestaurantActivityLauncher(context, model, null);
    }

    /**
     * Copies each field of the page model into its own extra. A non-null launcher is used instead
     * of startActivity, so that launcher's owner receives the result when this screen closes.
     */
    public static void startRestaurantActivityLauncher(Context context, RestaurantDetailPageModel model, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(context, RestaurantActivity.class);
        intent.putExtra(RestaurantActivity.KEY_RESTAURANT_ID, model.getEncryptedRestaurantId());
        intent.putExtra(RestaurantActivity.KEY_GOOD_ID, model.getGoodId());
        intent.putExtra(RestaurantActivity.KEY_SN, model.getSn());
        intent.putExtra(RestaurantActivity.KEY_R_TRACE_ID, model.getRTraceId());
        intent.putExtra(RestaurantActivity.KEY_G_TRACE_ID, model.getGTraceId());
        intent.putExtra(RestaurantActivity.KEY_SHIPPING_TYPE, model.getShippingType());
        intent.putExtra(RestaurantActivity.KEY_IS_FROM_AGAIN_ORDER, model.isFromAgainOrder());
        intent.putExtra(RestaurantActivity.KEY_AUTOMATIC_PURCHASE, model.isAutomaticPurchaseGood());
        intent.putExtra(RestaurantActivity.KEY_AUTO_SHOW_POINTS, model.isAutoShowPoints());
        intent.putExtra(KEY_PRODUCT_COUPON, model.getGoodsCouponInfo());
        intent.putExtra(KEY_TRACE_SOURCE, model.getTraceSource());
        if (launcher == null)
            context.startActivity(intent);
        else launcher.launch(intent);
    }

    /**
     * Opens this screen in single-task mode. The intent carries only the refresh flag and the
     * shipping type, each added only when non-null. CLEAR_TOP together with SINGLE_TOP makes an
     * existing instance in the task receive onNewIntent instead of a new instance being created. A
     * null flag becomes false there, and a null type falls back to the currently selected type.
     */
    public static void startRestaurantActivitySingleTaskMode(Context context, RestaurantDetailPageModel model, Integer shippingType, Boolean isReFresh) {
        Intent intent = new Intent(context, RestaurantActivity.class);
        if (isReFresh != null)
            intent.putExtra(RestaurantActivity.KEY_PAGE_REFRESH, isReFresh);
        if (shippingType != null)
            intent.putExtra(RestaurantActivity.KEY_CHANGE_SHIPPING_TYPE, shippingType);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.restaurant_detail_activity_layout;
    }

    /**
     * Handles back, search, share, login and collect taps forwarded by the title bar view.
     */
    protected TitleBarClickListener mTitleBarClickListener = new TitleBarClickListener();

    /**
     * 购物车浮动卡片区域
     */
    protected MiniShopCartView mShopCartCardView;
    /**
     * 加载过渡页
     */
    protected RestaurantLoadingPage mLoadingPage;
    /**
     * 页面无数据加载页
     */
    protected RestaurantEmptyPage mEmptyPage;
    /**
     * 页面服务器报错加载页
     */
    protected RestaurantServerErrorPage mServerErrorPage;
    /**
     * 页面内容加载页
     */
    protected View mContentPage;

    /**
     * AppBarLayout布局
     */
    protected AppBarLayout mAppBarLayout;
    /**
     * 商家信息展示区域（顶部）
     */
    protected RestaurantTopLayout mTopLayout;
    /**
     * 上方Toolbar布局
     */
    protected RestaurantTitleBarView mTitleBarCardView;
    /**
     * 餐厅分享可配送范围弹窗
     */
    protected ShareDeliveryRestaurantBeyondDialog mShareDeliveryBeyondDialog;

    /**
     * 餐厅不可用提示弹窗
     */
    protected PromptDialog mRestaurantDisablePromptDialog;

    /**
     * Created in initViewModule and scoped to this activity. It stays null until initView has run.
     */
    protected RestaurantViewModel restaurantViewModel;

    /**
     * The discounts dialog shown last. It is kept so that a new dialog or onNewIntent can close it
     * first.
     */
    private RestaurantDiscountsDialogFragment restaurantDiscountsDialogFragment = null;

    /**
     * Builds a tab fragment the first time changeFragment finds no fragment under the tab's tag.
     */
    protected Factory sFactory = new Factory();
    /**
     * 餐厅详情数据
     */
    protected ChRestaurantDetailBean data;

    // 当前选中的配送方式
    private int selectedShippingType = 1;

    /**
     * Copied from the intent in initData and passed to every order fragment created.
     * resetRestaurantPage clears it, so order fragments built after a reload receive false.
     */
    private boolean isAutomaticPurchaseGood = false;
    /**
     * One-shot flag. fromAgainOrderShowMiniShop sets it to false once it has opened the mini cart,
     * so later cart updates do not open it again.
     */
    private boolean isFromAgain = false;
    private boolean isAutoShowPoints = false;
    /**
     * Created lazily by getMemberCenterData on the first membership request.
     */
    private BuyMemberDelegate buyMemberDelegate;
    /**
     * Both delegates are built in initSubmitOrderDelegate. That method runs before
     * initShopCartView, which hands both of them to the cart card.
     */
    private SubmitOrderDelegateCompat submitOrderDelegateCompat;
    private MiniShopCartDelegate miniShopCartDelegate;

    /**
     * Set only after the mini program image has finished composing in showShareIconView. Until
     * then, share taps return without doing anything.
     */
    private RestaurantShareEntity shareEntity = null;


    /**
     * Window.requestFeature must be called before any content is set on the window, which is why
     * the transition setup comes ahead of super.onCreate. The Fade exit transition plays when this
     * screen starts another one with scene transition options, as skipSearchGoodsActivity does.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setExitTransition(new Fade());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected IPresenter.Factory<RestaurantDetailPresenter> createFactory() {
        // A constructor reference, so the base activity creates a new presenter each time it
        // invokes the factory.
        return RestaurantDetailPresenter::new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    /**
     * On re-creation, the fragments restored from saved state are removed synchronously.
     * executePendingTransactions runs first and commitNow runs last, so the new load rebuilds the
     * tabs from scratch instead of stacking them on restored ones. The intent flags and the
     * product coupon are then copied before the first detail request starts.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            getSupportFragmentManager().executePendingTransactions();
            removeAllFragments(ft);
            ft.commitNow();
        }
        isFromAgain = isFromAgainOrder();
        isAutoShowPoints = isAutoShowPoints();
        isAutomaticPurchaseGood = isAutomaticPurchaseGood();
        restaurantViewModel.productCouponObserved(getGoodsCouponInfoBean());
        initData();
    }

    /**
     * Closes the discounts dialog and the mini cart dialog before reacting. With the refresh flag
     * set, it does a full reload through resetRestaurantPage; otherwise it fetches only the
     * attributes for the requested type. A missing shipping-type extra falls back to the selected
     * type. getIntent() is never replaced here, so the id, trace and flag getters keep reading the
     * original launch extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (restaurantDiscountsDialogFragment != null)
            restaurantDiscountsDialogFragment.finishDialogFragment();
        if (mShopCartCardView != null)
            mShopCartCardView.dismissMiniShopCartDialogFragment();
        boolean isReFresh = intent.getBooleanExtra(KEY_PAGE_REFRESH, false);
        int shippingType = intent.getIntExtra(KEY_CHANGE_SHIPPING_TYPE, getSelectedShippingType());
        if (isReFresh)
            resetRestaurantPage(shippingType);
        else
            getSupportPresenter().requestRestaurantDetailAttribute(shippingType, getRestaurantId());
    }

    /**
     * 初始化页面的View相关
     */
    protected void initView() {
        // Order matters here: the submit delegates must exist before initShopCartView passes them
        // on, and the view model must exist before initData and the presenter callbacks use it.
        initTitleBarView();
        initSubmitOrderDelegate();
        initShopCartView();
        initLoadingPageView();
        initServerErrorPageView();
        initEmptyPageView();
        initViewModule();
        this.customContentView = findViewById(R.id.custom_content_view);
        mContentPage = findViewById(R.id.content_page);
        getSupportPresenter().reportRestaurantEnter();
    }

    /**
     * 初始化页面内容
     */
    protected void initData() {
        // Both the selected type and the first request start from the intent's shipping type,
        // defaulting to 1. The three observers registered here are removed again in onDestroy.
        selectedShippingType = getDefaultShippingType();
        getSupportPresenter().requestRestaurantDetail(true, getDefaultShippingType());
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserver);
        RestaurantShippingTypeChangeSubscription.Companion.getInstance().registerRestaurantShippingTypeChangeObserver(restaurantShippingTypeChangeObserver);
        RestaurantScoreSubscription.Companion.getInstance().registerRestaurantScoreObserver(mRestaurantScoreObserverImpl);
    }

    private void initSubmitOrderDelegate() {
        // Each delegate wraps this activity in its own ActivitySubmitWindowDelegate instance.
        miniShopCartDelegate = new MiniShopCartDelegate(new ActivitySubmitWindowDelegate(this));
        submitOrderDelegateCompat = new SubmitOrderDelegateCompat(new ActivitySubmitWindowDelegate(this));
    }

    /**
     * 初始化加载的页面
     */
    protected void initLoadingPageView() {
        mLoadingPage = findViewById(R.id.loading_layout);
        // Applies NotchTools' status-bar setup to the loading page so it lines up with the
        // full-screen layout. The empty and error pages below receive the same treatment.
        NotchTools.getFullScreenTools().setStatusBar(this, mLoadingPage, true);
    }


    /**
     * 初始化数据为空页面
     */
    protected void initEmptyPageView() {
        mEmptyPage = findViewById(R.id.empty_Layout);
        NotchTools.getFullScreenTools().setStatusBar(this, mEmptyPage, true);
    }

    /**
     * 初始化服务器错误加载页面
     */
    protected void initServerErrorPageView() {
        mServerErrorPage = findViewById(R.id.server_error_layout);
        // A retry reloads with the intent's default shipping type, not the type the user last
        // selected.
        mServerErrorPage.setOnReloadListener(() -> getSupportPresenter().requestRestaurantDetail(getDefaultShippingType()));
        NotchTools.getFullScreenTools().setStatusBar(this, mServerErrorPage, true);
    }


    protected void initShopCartView() {

        // The Kotlin callbacks, in order: close the screen, open the member center for a category,
        // record a checkout click, refresh the detail, and show the status dialog for the selected
        // type. Each returns null because Java satisfies Kotlin's Unit-returning function types
        // that way. The login block and submitOrderDelegateCompat follow.
        this.mShopCartCardView = findViewById(R.id.shop_cart_card);
        this.mShopCartCardView.initMiniShopCartView(
                new ActivitySubmitWindowDelegate(this),
                miniShopCartDelegate,
                R.id.shop_cart_container_layout,
                () -> {
                    finish();
                    return null;
                },
                (category) -> {
                    getMemberCenterData(category);
                    return null;
                }, () -> {
                    GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.goodsCheckoutClick(getRestaurantId(), String.valueOf(getSelectedShippingType())));
                    return null;
                }, () -> {
                    getSupportPresenter().refreshRestaurantDetail(getDefaultShippingType());
                    return null;
                }, () -> {
                    displayRestaurantStatusDialog(data, getSelectedShippingType());
                    return null;
                }, onStartLoginBlock, null, submitOrderDelegateCompat);

    }


    /**
     * 初始化TitleBar相关布局
     */
    protected void initTitleBarView() {
        mTopLayout = findViewById(R.id.top_layout);
        mTitleBarCardView = findViewById(R.id.title_bar_card_view);
        mTitleBarCardView.setOnTitleBarViewClickListener(mTitleBarClickListener);
        mAppBarLayout = findViewById(R.id.app_bar_layout);

        // The title bar is given a height of 44dp plus the status bar, and a top padding equal to
        // the status bar, so its content starts below the status bar. Example: a 72px status bar
        // at density 3 gives 132 + 72 = 204px of height with 72px of top padding.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        //设置toolbar和paddingtop和状态栏一样高
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dp2px(this, 44) + statusBarHeight);
        mTitleBarCardView.setPadding(mTitleBarCardView.getPaddingLeft(), statusBarHeight, mTitleBarCardView.getPaddingRight(), mTitleBarCardView.getPaddingBottom());
        mTitleBarCardView.setLayoutParams(params);
    }

    /**
     * Only the order tab can show the cart card. Every other tab, including a null fragment from
     * an unknown index, hides it; the -1 is ignored on that path.
     */
    private void showAndHideMiniCartView(Fragment fragment) {
        if (fragment instanceof RestaurantOrderFragment) {
            setShopCartCardVisibility(true, getSelectedShippingType());
        } else {
            setShopCartCardVisibility(false, -1);
        }
    }

    /**
     * 商家的view事件处理
     */
    protected void initViewModule() {
        // ViewModelProvider(this) scopes the model to this activity, so fragments that request it
        // from their activity share this same instance and its LiveData events.
        restaurantViewModel = new ViewModelProvider(this).get(RestaurantViewModel.class);
        restaurantViewModel.getOnLoadGoodsListCompleteData().observe(this, (integer) -> onLoadingGoodsListComplete());

        // A reset request from a child always reloads with the intent's default type.
        restaurantViewModel.getResetRestaurantPageData().observe(this, (integer -> resetRestaurantPage(getDefaultShippingType())));
        restaurantViewModel.getShowLoadingData().observe(this, (v -> showActivityLoading()));
        restaurantViewModel.getAppBarSetExpandedData().observe(this, (b -> mAppBarLayout.setExpanded(b)));
        restaurantViewModel.getOnRestaurantDisableConfirmClickData().observe(this, (data -> onRestaurantDisableConfirmClick()));
        restaurantViewModel.getAddGoodAnimData().observe(this, (start -> mShopCartCardView.addGoodAnim(start, null)));
        restaurantViewModel.getRequestMiniShopCartData().observe(this, (integer -> getSupportPresenter().requestMiniShopCart(getShopCartRequest(getSelectedShippingType()), false)));
        restaurantViewModel.getOnGroupPurchaseListCompleteData().observe(this, (data) -> onLoadingGoodsListComplete());
        // After a points score change, the presenter's cache is cleared before store points and
        // coupons are fetched again for the selected type. Both requests read this.data, which
        // showContentPageView sets.
        restaurantViewModel.updateRestaurantScoreObserver().observe(this, (status) -> {
            RestaurantDetailPresenter restaurantDetailPresenter = getSupportPresenter();
            restaurantDetailPresenter.clearCache();
            restaurantDetailPresenter.requestAttributeUpdateStorePoints(getSelectedShippingType(), this.data.getRestaurantId());
            restaurantDetailPresenter.getRestCouponInfo(this.data.getRestaurantId(), getSelectedShippingType(), getSnByShippingType(getSelectedShippingType()));
        });
        // Opens the mini cart only when the selected type can commit an order and no popup is
        // flagged to show for that type; getSupportSuggestRestaurant checks the popup condition.
        restaurantViewModel.getDisplayMiniCartData().observe(this, (status) -> {
            boolean supportSuggestRestaurant = getSupportSuggestRestaurant();
            if (data.couldCommitOrder(getSelectedShippingType()) && !supportSuggestRestaurant)
                displayMiniShopCartDialog();
        });

    }

    private void displayMiniShopCartDialog() {
        mShopCartCardView.displayMiniShopCartFragment(R.id.shop_cart_container_layout, null);
    }


    /**
     * Forces the card visible whatever the shipping type, then renders the model built from the
     * latest cart data.
     */
    private void initMiniCardData(MiniShopCartBean data) {
        MiniShopCartPageModel model = createMiniCardModel(data);
        mShopCartCardView.setVisibility(View.VISIBLE);
        mShopCartCardView.updateMiniShopCartView(R.id.shop_cart_container_layout, model);
    }


    /**
     * Status-related fields are set only once the detail is loaded; before that the builder keeps
     * its own defaults. The sn follows the selected type and is empty for every type except 12 and
     * 13.
     */
    private MiniShopCartPageModel createMiniCardModel(MiniShopCartBean miniShopCartData) {
        MiniShopCartPageModel.Builder builder = new MiniShopCartPageModel.Builder();
        builder.setRTraceId(getRTraceId());
        builder.setGTraceId(getGTraceId());
        builder.setRestaurantId(getRestaurantId());
        builder.setShippingType(getSelectedShippingType());
        builder.setCartId(getCartId());
        if (data != null) {
            builder.setCouldSubmitOrder(data.couldCommitOrder(getSelectedShippingType()));
            builder.setDisableMessage(getDisableMessage());
            builder.setRestaurantState(getRestaurantStatus());
            builder.setSupportSuggestRestaurant(getSupportSuggestRestaurant());
        }
        builder.setMiniShopCartData(miniShopCartData);
        builder.setRestaurantSn(getSnByShippingType(getSelectedShippingType()));
        return builder.build();
    }


    /**
     * 配送方式允许展示购物车时请求购物车数据，否则隐藏购物车
     */
    protected void updateViewAndRequestMiniShopCartData(ChRestaurantDetailBean data, int shippingType, boolean isShowLoading) {

        // There are three outcomes. No detail hides the card. Type 99 hides the card and sends no
        // request. Any other type requests the cart, and the card then appears through
        // updateMiniShopCart and initMiniCardData. Example: type 1 with data loaded leads to a
        // request, with the loading indicator controlled by isShowLoading.
        if (data == null) {
            setShopCartCardVisibility(false, shippingType);
            return;
        }
        if (isAllowShowShoppingCartShippingType(shippingType)) {
            getSupportPresenter().requestMiniShopCart(getShopCartRequest(shippingType), isShowLoading);
            return;
        }

        setShopCartCardVisibility(false, shippingType);

    }

    /**
     * With isNeedVisible false the type is ignored, which is why callers pass -1 there. With true,
     * type 99 still hides the card.
     */
    private void setShopCartCardVisibility(boolean isNeedVisible, int shippingType) {
        if (!isNeedVisible) {
            mShopCartCardView.setVisibility(View.GONE);
            return;
        }
        mShopCartCardView.setVisibility(isAllowShowShoppingCartShippingType(shippingType) ? View.VISIBLE : View.GONE);
    }


    @Override
    public Map<String, String> createReportParams() {
        // The duration report reuses the same parameter map as the tracker, so both always carry
        // the same fields.
        return createTrackerParams();
    }

    @Override
    public String createEventKey() {
        return "RESTAURANT_DETAIL_DURATION";
    }


    /**
     * Falls back to 0 when the detail has no status entity for the selected type. It reads data
     * directly, so data must already be loaded.
     */
    private int getRestaurantStatus() {
        RestaurantStatusEntity entity = data.findRestaurantStatusByShipping(getSelectedShippingType());
        return entity != null ? entity.getStatus() : 0;
    }

    /**
     * The disable title comes from the same status entity, and an empty string is returned when
     * there is none.
     */
    private String getDisableMessage() {
        RestaurantStatusEntity entity = data.findRestaurantStatusByShipping(getSelectedShippingType());
        return entity != null ? entity.getTitle() : "";
    }


    /**
     * 显示加载中页面
     */
    @Override
    public void showLoadingPage() {
        // Each of the four page-state methods shows one page and hides the others, hides the cart
        // card and tells the view model the content page is hidden, so they can be called in any
        // order.
        mTitleBarCardView.setEmptyPageStatus();
        mLoadingPage.setVisibility(View.VISIBLE);
        mContentPage.setVisibility(View.GONE);
        mEmptyPage.setVisibility(View.GONE);
        mServerErrorPage.setVisibility(View.GONE);
        setShopCartCardVisibility(false, -1);
        restaurantViewModel.showContentPageView(false);
    }

    /**
     * 显示无数据页面
     */
    @Override
    public void showEmptyPageView() {
        mTitleBarCardView.setEmptyPageStatus();
        mEmptyPage.setVisibility(View.VISIBLE);
        mLoadingPage.setVisibility(View.GONE);
        mContentPage.setVisibility(View.GONE);
        mServerErrorPage.setVisibility(View.GONE);
        setShopCartCardVisibility(false, -1);
        restaurantViewModel.showContentPageView(false);
    }

    /**
     * 显示服务器加载错误页面
     */
    @Override
    public void showServerErrorPageView() {
        mTitleBarCardView.setEmptyPageStatus();
        mEmptyPage.setVisibility(View.GONE);
        mLoadingPage.setVisibility(View.GONE);
        mContentPage.setVisibility(View.GONE);
        mServerErrorPage.setVisibility(View.VISIBLE);
        setShopCartCardVisibility(false, -1);
        restaurantViewModel.showContentPageView(false);
    }


    /**
     * 显示正常内容页
     */
    @Override
    public void showContentPageView(ChRestaurantDetailBean data) {
        // The loading page is left as it is here; dismissActivityLoading hides it once the goods
        // list or the attributes finish. data and selectedShippingType are stored first because
        // every update below reads them. The flash-sale timer starts only when the cached
        // attribute bean has activity info.
        mEmptyPage.setVisibility(View.GONE);
        mContentPage.setVisibility(View.VISIBLE);
        mServerErrorPage.setVisibility(View.GONE);
        this.data = data;
        selectedShippingType = data.getCurrentShippingType();
        restaurantViewModel.setRestaurantDetailData(data);
        updateCustomContentView(data);
        updateTitleBarViews(data);
        mAppBarLayout.setExpanded(true);
        ChRestaurantDetailDiscountBean discountBean = getChRestaurantDetailDiscountBean(data.getCurrentShippingType());
        if (discountBean != null && discountBean.getProductActivityInfo() != null)
            startCountDownTimer(discountBean.getProductActivityInfo().getFlashSaleEndTimeStamp());
        registerMiniShopCartShareObserver();
        // Registered under getRestaurantId(), which now returns the loaded data's id. onDestroy
        // unregisters with that same value.
        RestaurantSingleTaskSubscription.Companion.getInstance().registerRestaurantSingleTaskObserver(getRestaurantId(), restaurantSingleTaskObserver);
        // Hands the current type, the intent sn and the cached attribute bean, which may be null,
        // to RestaurantDetailManager's report about an empty cart id.
        RestaurantDetailManager.Companion.getInstance().reportSentryRestaurantCartIdEmpty(data.getRestaurantId(), data.getCurrentShippingType(), getSn(), discountBean, "英文版合并请求");
        displayRestaurantStatusDialog(data, data.getCurrentShippingType());
        restaurantViewModel.updateDetailAttributeData(discountBean);

    }

    /**
     * Shows the status bottom sheet only when popup info exists for the type and its show flag is
     * exactly TRUE. A null flag counts as false through Boolean.TRUE.equals.
     */
    private void displayRestaurantStatusDialog(ChRestaurantDetailBean data, int shippingType) {
        RestaurantDetailPopupInfoBean infoBean = data.findPopupInfoByShippingType(shippingType);
        if (infoBean == null || !Boolean.TRUE.equals(infoBean.getShow())) return;
        RestaurantStatsEnBottomSheetDialogFragment.Companion.displayBottomSheetDialog(getSupportFragmentManager(), infoBean, data.getRestaurantId(), shippingType);
    }

    /**
     * The share observer is keyed by restaurant id and is removed with the same id in onDestroy.
     */
    private void registerMiniShopCartShareObserver() {
        MiniShopCartShareViewModel instance = MiniShopCartShareViewModel.Companion.getInstance();
        instance.registerMiniShopCartShareObserver(getRestaurantId());
    }

    /**
     * Reads the presenter's per-type attribute cache. It returns null until attributes for that
     * type have been loaded, which is why every caller checks for null.
     */
    private ChRestaurantDetailDiscountBean getChRestaurantDetailDiscountBean(int shippingType) {
        return getSupportPresenter().getDetailAttributeCacheBean(shippingType);
    }

    /**
     * Only the review tab, index 1, receives the updated restaurant info. Type 99 is mapped to 1
     * before it is passed on.
     */
    private void updateEvaluateModuleInfo() {
        if (currentIndex == 1) {
            EvaluateRestaurantInfoModule restaurantInfoModule = new EvaluateRestaurantInfoModule(getSelectedShippingTypeExcludeGroupPurchase(), getCartId(), getSnByShippingType(getSelectedShippingType()), data.couldCommitOrder(getSelectedShippingType()), getDisableMessage(), getRestaurantStatus());
            restaurantViewModel.updateEvaluateRestaurantInfoModuleObserved(restaurantInfoModule);
        }
    }

    /**
     * Tapping the order tab while it is already current expands the app bar and asks the order
     * list to return to the top. This works because onSwitchBarClick calls this before it updates
     * currentIndex.
     */
    private void backToTop(Integer index) {
        if (currentIndex == 0 && index == 0) {
            mAppBarLayout.setExpanded(true);
            restaurantViewModel.takeOutBackToTopDataObserved(true);
        }
    }

    /**
     * The content view is rebound with every click callback, then the points card and the floating
     * status banner are refreshed for the selected type.
     */
    private void updateCustomContentView(ChRestaurantDetailBean data) {
        RestaurantDetailContentModule module = getRestaurantDetailContentModule(data);
        customContentView.bindData(module, getSelectedShippingType(), onBuyMembershipBlock, onStartLoginBlock, onMoreDiscountClick, onSwitchBarClick, remarkCardClickBlock, clickJoinVipBtn, tagClickListener);
        customContentView.initABGroupIntegralCardView(module, restaurantStorePointsCardClickListener);
        updateFloatingStatusView();
    }

    /**
     * Combines the restaurant-wide detail with the cached attribute bean for the selected type.
     * Discount, notice, points and banner fields stay unset when nothing is cached. Type 99 is
     * reported as 1 for the shipping type and the top description.
     */
    private RestaurantDetailContentModule getRestaurantDetailContentModule(ChRestaurantDetailBean data) {
        ChRestaurantDetailDiscountBean discountBean = getChRestaurantDetailDiscountBean(getSelectedShippingType());
        RestaurantDetailContentModule.Builder builder = new RestaurantDetailContentModule.Builder();
        builder.setBannerList(data.getDetailPhotos());
        builder.setRestaurantVideoUrl(data.getVideoUrl());
        builder.setShippingType(getSelectedShippingTypeExcludeGroupPurchase());
        builder.setRestaurantLogo(data.getRestaurantLogo());
        builder.setRestaurantName(data.getRestaurantName());
        builder.setRestaurantDiscountText(data.getRestaurantDiscountText());
        if (discountBean != null) {
            builder.setBulkEntity(discountBean.getBulk());
            builder.setDiscountInfo(discountBean.getDiscountInfo());
            builder.setRemarkCardInfo(discountBean.getRemarkCard());
            if (discountBean.getNoticeInfo() != null)
                builder.setRemarkPopupInfo(discountBean.getNoticeInfo().getRemarkInfo());
            builder.setPoints(discountBean.getPoints());
            builder.setPointsInfoDto(discountBean.getPointsInfoDto());
        }
        builder.setStatusEntity(data.findRestaurantStatusByShipping(getSelectedShippingType()));
        builder.setRestaurantRate(NumberUtil.convertToDouble(data.getRate(), 0.0));
        builder.setTopDescByShipping(data.findRestaurantTopDescByShipping(getSelectedShippingTypeExcludeGroupPurchase()));
        builder.setRankTagList(data.getRankTagStyleList());
        builder.setTabList(data.getTabList());
        ChRestaurantDetailAdditionalInfo additionInfo = data.getAdditionalInfo();
        if (additionInfo != null) {
            // Writes the restaurant id into the shared additional-info object itself, so other
            // holders of that object see the change too.
            additionInfo.setPhotoRestaurantId(data.getRestaurantId());
            builder.setRestaurantDetailAdditionInfo(additionInfo);
        }
        builder.setExpressDelivery(data.isExpressDelivery());
        builder.setPrivacyPackaging(data.getPrivacyPackaging());

        if (discountBean != null) {
            builder.setStorePointsBanner(discountBean.getPointsBanner());
        }
        builder.setNotice(data.getAnnouncements());

        return builder.build();
    }


    /**
     * Looked up in initView and bound with the click blocks below in updateCustomContentView.
     */
    private RestaurantDetailContentView customContentView;

    /**
     * Opens the member center with the MERCHANT_DETAIL source, the same request clickJoinVipBtn
     * makes.
     */
    Function0<Unit> onBuyMembershipBlock = () -> {
        getMemberCenterData(BuyVipPageSource.MERCHANT_DETAIL.name());
        return null;
    };


    /**
     * Asks the presenter for the store offer list of the selected type, passing the caller's flag
     * through unchanged.
     */
    Function1<Boolean, Unit> onMoreDiscountClick = (isNeedFilterFoundationCoupon) -> {
        getSupportPresenter().queryRestaurantStoreOffersList(data.getRestaurantId(), getSnByShippingType(getSelectedShippingType()),
                getSelectedShippingType(), data.getRTraceId(), isNeedFilterFoundationCoupon);
        return null;
    };

    Function1<PromptDescEntity, Unit> remarkCardClickBlock = (promptDescEntity) -> {
        showPointDeliveryPromptDialog(promptDescEntity);
        return null;
    };

    /**
     * Index of the visible tab: 0 for order, 1 for review, 2 for merchant, following
     * getSwitchBarTypes. It starts at 0.
     */
    private int currentIndex = 0;


    /**
     * The steps run in a fixed order. The fragment is swapped first, then backToTop compares
     * against the old index, then currentIndex is updated, and finally the review info uses the
     * new index. Example: going from review (1) to order (0) shows the order fragment and the
     * cart, but does not scroll to top.
     */
    Function1<Integer, Unit> onSwitchBarClick = (inputIndex) -> {
        if (inputIndex != null) {
            showAndHideMiniCartView(changeFragment(inputIndex));
            backToTop(inputIndex);
            currentIndex = inputIndex;
            updateEvaluateModuleInfo();
        }
        return null;
    };

    Function0<Unit> clickJoinVipBtn = () -> {
        getMemberCenterData(BuyVipPageSource.MERCHANT_DETAIL.name());
        return null;
    };

    /**
     * The delegate is created once and reused. The request is skipped when getRestaurantId()
     * returns null, which happens before a load if the intent has no id extra.
     */
    private void getMemberCenterData(String category) {
        if (buyMemberDelegate == null)
            buyMemberDelegate = new BuyMemberDelegate(new ActivitySubmitWindowDelegate(this));
        if (getRestaurantId() != null)
            buyMemberDelegate.requestMemberCenterData(category, getRestaurantId(), String.valueOf(getSelectedShippingType()));
    }


    /**
     * A null entity shows nothing. Otherwise the entity's button, title and content lines fill a
     * HintDialog.
     */
    private void showPointDeliveryPromptDialog(PromptDescEntity entity) {
        if (entity != null) {
            new HintDialog.Builder(this)
                    .setButton(entity.getButton())
                    .setTitle(entity.getTitle())
                    .setItems(entity.getContent())
                    .show();
        }
    }

    @Override
    public void showActivityLoading() {
        // Shows only the loading overlay; the other pages keep their current visibility.
        mLoadingPage.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissActivityLoading() {
        mLoadingPage.setVisibility(View.GONE);
    }

    @Override
    public void addRestaurantParentFragment(ChRestaurantDetailBean data) {
        // Drops every fragment the manager holds, including any dialog fragment it hosts, and puts
        // a fresh order fragment under the "Order" tag. changeFragment uses that same tag for
        // index 0, so later tab switches reuse this fragment. commitAllowingStateLoss lets the
        // change go through even when it arrives after state has been saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        removeAllFragments(ft);
        RestaurantOrderFragment orderFragment = RestaurantOrderFragment.getInstance(getGoodId(), getSnByShippingType(data.getCurrentShippingType()), getRTraceId(), getGTraceId(), isModifyGoods(), isAutomaticPurchaseGood, data.getCurrentShippingType(), isFromAgainOrder());
        ft.replace(R.id.goods_list_container, orderFragment, "Order");
        ft.commitAllowingStateLoss();
    }

    /**
     * Only queues the removals. The caller decides between commitNow and commitAllowingStateLoss.
     */
    private void removeAllFragments(FragmentTransaction ft) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!CollectionUtils.checkCollectionEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment != null) ft.remove(fragment);
            }
        }
    }

    @Override
    public Context getPageContext() {
        return this;
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }

    /**
     * Every fragment is hidden, then the one for the index is either shown again or created and
     * added under its tag, so each tab keeps its state between switches. An unknown index maps to
     * an empty tag, the factory returns null, nothing is added, and null is returned.
     */
    private Fragment changeFragment(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!CollectionUtils.checkCollectionEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment != null) ft.hide(fragment);
            }
        }
        String tag = getSwitchBarTypes(index);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            ft.show(fragment);
        } else {
            fragment = sFactory.create(tag);
            if (fragment != null) ft.add(R.id.goods_list_container, fragment, tag);
        }
        ft.commitAllowingStateLoss();

        return fragment;
    }

    // 切换栏下标对应的Fragment标签
    private String getSwitchBarTypes(int index) {
        // These tags must match both the Factory cases and the tag addRestaurantParentFragment
        // uses.
        switch (index) {
            case 0:
                return "Order";
            case 1:
                return "Review";

            case 2:
                return "Merchant";

            default:
                return "";

        }
    }

    @Override
    public void onRestDetailsView() {
        // The flag is "1" for a restaurant marked agent-buy and "0" otherwise, including before
        // data is loaded. Three separate trackers each receive a page-view event.
        String flag = data != null && data.isAgentBuyRestaurant() ? "1" : "0";
        GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.restDetailsView(getRestaurantId(), flag, String.valueOf(getSelectedShippingType())));
        AdjustPageViewEventTracker.sendRestaurantPageViewEvent();
        FireBaseUtils.initGrowingIo(FireBaseEventTracker.browseRestDetailsPageView());
    }

    @Override
    public void updateTitleBarViews(ChRestaurantDetailBean data) {
        // The collect icon is shown unless the detail hides it. Share info is requested again for
        // the current type and its sn.
        mTitleBarCardView.updateViewWithData(new RestaurantTitleBarDataModel(!data.isHiddenCollected(), data.isCollected(), data.isShowCollectRedPacket()));
        getSupportPresenter().queryRestaurantShareInfo(data.getCurrentShippingType(), getSnByShippingType(data.getCurrentShippingType()));
    }

    @Override
    public void resetRestaurantPage(int shippingType) {
        // Clearing the automatic-purchase flag keeps order fragments created by this reload from
        // repeating the automatic purchase.
        this.isAutomaticPurchaseGood = false;
        getSupportPresenter().requestRestaurantDetail(shippingType);
    }

    @Override
    public void showShareDeliveryInRangeDialog() {
        // Creates and shows a new dialog on every call and stores the latest one in
        // mShareDeliveryBeyondDialog.
        mShareDeliveryBeyondDialog = new ShareDeliveryRestaurantBeyondDialog(this);
        mShareDeliveryBeyondDialog.showDialog();
    }


    @Override
    public void onLoadingGoodsListComplete() {
        dismissActivityLoading();
        CollapsingToolbarLayout collapsingToolBarLayout = findViewById(R.id.collapsing_tool_bar_layout);
        // Sets the collapsing layout's minimum height to the title bar's measured height, so the
        // collapse stops right below the title bar.
        collapsingToolBarLayout.setMinimumHeight(getToolbarMinimumHeight());
        collapsingToolBarLayout.invalidate();
        mAppBarLayout.setExpanded(true);
        // This runs on every goods list completion. The previous listener is removed first, so
        // only one listener stays attached to the AppBarLayout.
        if (appBarStateChangeListener != null)
            mAppBarLayout.removeOnOffsetChangedListener(appBarStateChangeListener);
        appBarStateChangeListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The back-to-top icon shows only when the bar is fully collapsed.
                customContentView.updateBackToTopIconVisible(state == State.COLLAPSED);

            }

            @Override
            public void onVerticalOffsetChanged(int verticalOffset) {
                // An offset of 0 means fully expanded and sets state 1. Past 140dp of scroll the
                // state is 0. In between, the state is 1 minus ColorUtils' percentage, and
                // negative values are skipped. Example: with density 3 the threshold is 420px, so
                // an offset of -500 gives 0.
                if (verticalOffset == 0) {
                    mTitleBarCardView.setChangingStats(1);
                } else if (Math.abs(verticalOffset) > DisplayUtils.dp2px(RestaurantActivity.this, 140)) {
                    mTitleBarCardView.setChangingStats(0);
                } else {
                    float alpha = ColorUtils.getAppbarLayoutOffsetPercent(mAppBarLayout, verticalOffset, DisplayUtils.dp2px(RestaurantActivity.this, 140));
                    if (alpha < 0) {
                        return;
                    }
                    mTitleBarCardView.setChangingStats(1 - alpha);
                }
            }
        };
        mAppBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
    }

    private AppBarStateChangeListener appBarStateChangeListener;

    /**
     * Returns 0 when the title bar is missing or hidden. getMeasuredHeight is also 0 before the
     * first measure pass.
     */
    private int getToolbarMinimumHeight() {
        if (mTitleBarCardView == null || mTitleBarCardView.getVisibility() != View.VISIBLE) {
            return 0;
        }
        return mTitleBarCardView.getMeasuredHeight();
    }


    @Override
    public Map<String, String> createTrackerParams() {
        // Uses the intent's default type, not the selected one. Types 12 and 13 report the BULK
        // store type and every other type reports TAKE_OUT. Example: a default of 1 gives
        // TAKE_OUT.
        int shippingType = getDefaultShippingType();
        Map<String, String> trackerParams = new HashMap<>();
        trackerParams.put("restaurantId", getRestaurantId());
        trackerParams.put("snId", getSnId());
        trackerParams.put("shippingType", String.valueOf(shippingType));
        trackerParams.put("rTraceId", getRTraceId());
        if (isBulkRestaurant(shippingType)) {
            trackerParams.put("storeType", String.valueOf(RestaurantType.BULK.getValue()));
        } else {
            trackerParams.put("storeType", String.valueOf(RestaurantType.TAKE_OUT.getValue()));
        }
        return trackerParams;
    }


    @Override
    public void onLoadBulkRestaurantDetailComplete(ChRestaurantDetailBean data) {
        // A null result only hides the card; with a false flag the 13 passed is ignored.
        if (data == null) {
            setShopCartCardVisibility(false, 13);
            return;
        }
        ChRestaurantDetailDiscountBean bean = getChRestaurantDetailDiscountBean(getSelectedShippingType());
        // The status comes from this.data rather than the argument, and is read for the selected
        // type. The out-of-range dialog shows only for status 0 with a bulk entity whose range
        // check fails. The cart is requested afterwards in every non-null case.
        RestaurantStatusEntity entity = this.data.findRestaurantStatusByShipping(getSelectedShippingType());
        if (entity != null && entity.getStatus() == 0) {
            if (bean != null) {
                if (bean.getBulk() != null) {
                    boolean isInDeliveryRange = bean.getBulk().isInRange();
                    if (!isInDeliveryRange) showShareDeliveryInRangeDialog();
                }
            }
        }
        getSupportPresenter().requestMiniShopCart(getShopCartRequest(data.getCurrentShippingType()), false);
    }

    @Override
    public void onLoadRestaurantDetailComplete(ChRestaurantDetailBean data) {
        // Reloads the cart quietly, without a loading indicator, for the detail's current type.
        updateViewAndRequestMiniShopCartData(data, data.getCurrentShippingType(), false);
    }

    @Override
    public void fromAgainOrderShowMiniShop(ChRestaurantDetailBean data) {
        boolean isSuggestRestaurant = getSupportSuggestRestaurant();
        // Opens the mini cart once for pages reached from a repeat order, provided the current
        // type can commit and no popup applies. After that the flag is cleared.
        if (isFromAgain && data.couldCommitOrder(data.getCurrentShippingType()) && !isSuggestRestaurant) {
            displayMiniShopCartDialog();
            isFromAgain = false;
        }
    }

    @Override
    public void showBulkErrorStatusDialog(String alertMessage, int status) {
        // Confirming the dialog closes it, then broadcasts the status with this restaurant's id to
        // ShopCartSubscription's observers.
        PromptDialog promptDialog = new PromptDialog.Builder()
                .setContent(alertMessage)
                .setRightButton(getResources().getString(com.ca.jalvabex.customer.R.string.dialogBtn_iSee), (view, dialog) -> {
                    dialog.dismiss();
                    ShopCartSubscription.getInstance().notifyAll(status, getRestaurantId());
                })
                .build(this);
        promptDialog.showDialog();
    }


    @Override
    public void showNormalErrorDialog(String title, String alertMessage) {
        PromptDialog promptDialog = new PromptDialog.Builder()
                .setTitle(title)
                .setContent(alertMessage)
                .setRightButton(getResources().getString(com.ca.jalvabex.customer.R.string.dialogBtn_iSee), (view, dialog) -> dialog.dismiss())
                .build(this);
        promptDialog.showDialog();
    }

    @Override
    public void showRestaurantDisableDialog(String alertMessage) {
        // Back and outside taps are disabled, so only the button closes this dialog. The button
        // then goes through the view model to onRestaurantDisableConfirmClick, which reloads with
        // the default type. The dialog is stored so onDestroy can dismiss it.
        mRestaurantDisablePromptDialog = new PromptDialog.Builder()
                .hiddenTitle()
                .setDismissOnBackPressed(false)
                .setDismissOnTouchOutside(false)
                .setContent(alertMessage)
                .setRightButton(getResources().getString(com.ca.jalvabex.customer.R.string.dialogBtn_iGotIt), (view, dialog) -> {
                    dialog.dismiss();
                    restaurantViewModel.onRestaurantDisableConfirmClickData();
                })
                .build(this);
        mRestaurantDisablePromptDialog.showDialog();
    }

    @Override
    public void updateDistance(RestaurantLocationBean bean) {
        // Sends the selected type together with the shipping docs, whose distance text is filled
        // in from the location bean.
        restaurantViewModel.updateMagicTabViewData(new Pair<>(getSelectedShippingType(), updateShippingTypeDocsData(bean)));
    }

    /**
     * Uses the same show-flag test as displayRestaurantStatusDialog, so mini cart auto-opening is
     * skipped exactly when that popup applies to the selected type.
     */
    private Boolean getSupportSuggestRestaurant() {
        RestaurantDetailPopupInfoBean infoBean = data.findPopupInfoByShippingType(getSelectedShippingType());
        if (infoBean != null && Boolean.TRUE.equals(infoBean.getShow())) return true;
        return false;
    }

    /**
     * The docs list comes from the detail's current type and is edited in place. The placeholder
     * is replaced only in the first doc with shipping type 0 and a non-empty original text.
     * Example: an original of "about &distance&" with "1.2km" becomes "about 1.2km". Without a
     * distance, the list is returned unchanged.
     */
    private List<ShippingTypeDocsBean> updateShippingTypeDocsData(RestaurantLocationBean bean) {
        List<ShippingTypeDocsBean> shippingTypeDocsList = data.getShippingTypeDocsList(data.getCurrentShippingType());
        if (bean != null && !TextUtils.isEmpty(bean.getDetailDistanceDesc())) {
            Iterator<ShippingTypeDocsBean> iterator = shippingTypeDocsList.iterator();
            while (iterator.hasNext()) {
                ShippingTypeDocsBean docsBean = iterator.next();
                if (docsBean != null && docsBean.getShippingType() == 0 && !TextUtils.isEmpty(docsBean.getOriginDesc())) {
                    docsBean.setDesc(docsBean.getOriginDesc().replace("&distance&", bean.getDetailDistanceDesc()));
                    return shippingTypeDocsList;
                }
            }
        }
        return shippingTypeDocsList;
    }


    /**
     * Restarts the flash-sale countdown only when the new attribute bean carries activity info.
     */
    private void updateSeckillGoodsTimer(ChRestaurantDetailDiscountBean attributeBean) {
        if (attributeBean != null && attributeBean.getProductActivityInfo() != null)
            startCountDownTimer(attributeBean.getProductActivityInfo().getFlashSaleEndTimeStamp());
    }


    @Override
    public void updateRestaurantDetailAttribute(int shippingType, ChRestaurantDetailDiscountBean attributeBen) {
        // The selected type is stored before the single-argument overload runs, because that
        // overload rebuilds the content for getSelectedShippingType(). The view model gets the
        // bean twice, through two LiveData channels, and is told about the type change last.
        restaurantViewModel.updateAttributeBeanObserved(attributeBen);
        selectedShippingType = shippingType;
        updateSeckillGoodsTimer(attributeBen);
        mAppBarLayout.setExpanded(true);
        updateRestaurantDetailAttribute(attributeBen);
        restaurantViewModel.updateDetailAttributeData(attributeBen);
        restaurantViewModel.changeToNewShippingType(shippingType);
    }

    public void updateRestaurantDetailAttribute(ChRestaurantDetailDiscountBean attributeBen) {
        // A null bean changes nothing. Otherwise the content, VIP view and floating status are
        // redrawn. onLoadingGoodsListComplete hides the loading page and reattaches the app bar
        // listener. The cart is then requested with a loading indicator.
        if (attributeBen != null) {
            RestaurantDetailContentModule module = getRestaurantDetailContentModule(data);
            customContentView.updateContentViewByShippingType(module, getSelectedShippingType(), (entity) -> {
                showPointDeliveryPromptDialog(entity);
                return null;
            }, restaurantStorePointsCardClickListener);
            if (module.getDiscountInfo() != null) {
                customContentView.initJoinVipView(module.getDiscountInfo().getVipDiscList(), clickJoinVipBtn, onStartLoginBlock);
            }
            updateFloatingStatusView();
            onLoadingGoodsListComplete();
            updateViewAndRequestMiniShopCartData(data, getSelectedShippingType(), true);
        }
    }

    private void updateFloatingStatusView() {
        // The floating banner appears only when the status title is non-empty, the type can commit
        // an order, and the type is not 12 or 13.
        RestaurantStatusEntity entity = data.findRestaurantStatusByShipping(getSelectedShippingType());
        if (entity != null && !TextUtils.isEmpty(entity.getTitle()) && data.couldCommitOrder(getSelectedShippingType())
                && !isShareDeliveryShippingType(getSelectedShippingType())) {
            customContentView.updateFloatingStatusView(entity.getTitle());
        }
    }

    @Override
    public void updateStorePointsCareView(int shippingType, ChRestaurantDetailDiscountBean attributeBen) {
        // Rebuilds the module from data and the presenter's cache for the selected type, then
        // redraws only the points card.
        RestaurantDetailContentModule module = getRestaurantDetailContentModule(data);
        customContentView.initABGroupIntegralCardView(module, restaurantStorePointsCardClickListener);
    }

    @Override
    public void showMiniShopCartError(MiniShopCartBean.AlertMessage alertMessage) {
        // Shows the cart error as RestaurantDetailManager's add-or-reduce alert dialog.
        RestaurantDetailManager.Companion.getInstance().showAddOrReduceGoodsAlertDialog(this, alertMessage, null);
    }


    @Override
    public void showToast(String message) {
        // Empty or null messages are skipped, and the toast uses the application context.
        if (!TextUtils.isEmpty(message)) {
            FTToast.INSTANCE.showToast(getApplicationContext(), message);
        }
    }

    @Override
    public String getRestaurantId() {
        // The loaded detail's id takes priority. Before a load, the intent extra is used, and it
        // may be null when the caller put none. An empty string is returned only when there is no
        // intent at all.
        if (data != null && !TextUtils.isEmpty(data.getRestaurantId())) return data.getRestaurantId();
        if (getIntent() != null) return getIntent().getStringExtra(KEY_RESTAURANT_ID);
        return "";
    }

    @Override
    public boolean isModifyGoods() {
        return false;
    }

    @Override
    public QueryMiniShopCartUseCase.RestaurantShopCartRequest getShopCartRequest(int shippingType) {
        // The shipping type comes from the argument, while the bulk sn and the cart id always
        // follow the selected type and its cached attributes.
        return new QueryMiniShopCartUseCase.RestaurantShopCartRequest.Builder()
                .setRestaurantId(getRestaurantId())
                .setShippingType(String.valueOf(shippingType))
                .setBulkDeliverySn(getSnByShippingType(getSelectedShippingType()))
                .setCartId(getCartId())
                .setRTraceId(getRTraceId())
                .build();
    }

    @Override
    public QueryClearShopCartUseCase.ClearShopCartRequest getClearShopCartRequest() {
        // Both the cart id and the trace id fall back as their getters do: an empty cart id until
        // attributes load, and whatever the intent holds for the trace id.
        return new QueryClearShopCartUseCase.ClearShopCartRequest.Builder()
                .setCartId(getCartId())
                .setTraceId(getRTraceId())
                .build();
    }

    @Override
    public void updateMiniShopCart(MiniShopCartBeanWrapper data) {
        // The order of steps is: store the cart in the view model, broadcast it to every cart
        // observer (this screen's own observer refreshes the goods list), render the card, then
        // run the two one-shot dialog checks.
        restaurantViewModel.setMiniShopCartData(data.getMiniShopCartBean());
        ShopCartSubscription.getInstance().notifyAll(data, getRestaurantId());
        initMiniCardData(data.getMiniShopCartBean());
        fromAgainOrderShowMiniShop(this.data);
        productCouponExchangeGoodSuccess();
    }

    private void productCouponExchangeGoodSuccess() {
        // The coupon info is read from the launch intent. When its flag asks for it, the mini cart
        // opens and the flag is set to false on that object.
        GoodsCouponInfoBean infoBean = getGoodsCouponInfoBean();
        if (infoBean != null && Boolean.TRUE.equals(infoBean.isShowMiniShopDialog())) {
            displayMiniShopCartDialog();
            infoBean.updateIsShowMiniShopDialog(false);
        }
    }


    @Override
    public String getGoodId() {
        // Read from the launch intent, which onNewIntent never replaces. A missing extra yields
        // null.
        if (getIntent() != null) return getIntent().getStringExtra(KEY_GOOD_ID);
        return "";
    }

    @Override
    public String getSn() {
        if (getIntent() != null) return getIntent().getStringExtra(KEY_SN);
        return "";
    }

    @Override
    public String getSnByShippingType(int shippingType) {
        // Only types 12 and 13 can have an sn, taken from the cached bulk entity when it is
        // non-empty. Example: type 1 returns "", and type 12 before its attributes load also
        // returns "".
        if (isShareDeliveryShippingType(shippingType)) {
            ChRestaurantDetailDiscountBean chRestaurantDetailDiscountBean = getChRestaurantDetailDiscountBean(shippingType);
            if (chRestaurantDetailDiscountBean != null) {
                if (chRestaurantDetailDiscountBean.getBulk() != null) {
                    String sn = chRestaurantDetailDiscountBean.getBulk().getSn();
                    if (!TextUtils.isEmpty(sn)) {
                        return sn;
                    }
                }
            }
        }
        return "";
    }

    @Override
    public String getSnId() {
        // The bulk entity's id for the selected type, or an empty string when nothing is cached or
        // there is no bulk entity.
        ChRestaurantDetailDiscountBean discountBean = getChRestaurantDetailDiscountBean(getSelectedShippingType());
        return discountBean == null || discountBean.getBulk() == null ? "" : discountBean.getBulk().getId();
    }

    @Override
    public String getRTraceId() {
        // Like the other intent getters, it returns null when the extra is absent and an empty
        // string only without an intent.
        if (getIntent() != null) return getIntent().getStringExtra(KEY_R_TRACE_ID);
        return "";
    }

    @Override
    public String getGTraceId() {
        if (getIntent() != null) return getIntent().getStringExtra(KEY_G_TRACE_ID);
        return "";
    }


    @Override
    public int getDefaultShippingType() {
        // Falls back to 1 when the caller passed no shipping type.
        if (getIntent() != null) return getIntent().getIntExtra(KEY_SHIPPING_TYPE, 1);
        return 1;
    }

    public int getSelectedShippingTypeExcludeGroupPurchase() {
        // Type 99 is reported as 1. Every other type passes through unchanged.
        if (getSelectedShippingType() != 99) return getSelectedShippingType();
        return 1;
    }

    @Override
    public int getSelectedShippingType() {
        return selectedShippingType;
    }


    @Override
    public String getCartId() {
        // Empty until the attributes for the selected type have been cached. Cart requests made
        // earlier therefore carry an empty cart id.
        ChRestaurantDetailDiscountBean chRestaurantDetailDiscountBean = getChRestaurantDetailDiscountBean(getSelectedShippingType());
        if (chRestaurantDetailDiscountBean != null) {
            return chRestaurantDetailDiscountBean.getCartId();
        }
        return "";
    }


    @Override
    public String getTraceSource() {
        return getIntent() != null ? getIntent().getStringExtra(KEY_TRACE_SOURCE) : null;
    }

    @Override
    public boolean isFromAgainOrder() {
        // Missing extras read as false. The automatic-purchase and auto-show-points getters below
        // behave the same way.
        return getIntent() != null ? getIntent().getBooleanExtra(KEY_IS_FROM_AGAIN_ORDER, false) : false;
    }


    @Override
    public boolean isAutomaticPurchaseGood() {
        return getIntent() != null ? getIntent().getBooleanExtra(KEY_AUTOMATIC_PURCHASE, false) : false;
    }

    @Override
    public boolean isAutoShowPoints() {
        return getIntent() != null ? getIntent().getBooleanExtra(KEY_AUTO_SHOW_POINTS, false) : false;
    }

    private GoodsCouponInfoBean getGoodsCouponInfoBean() {
        // API 33 and later use the typed getParcelableExtra overload; older versions use the
        // untyped one. Without an intent, null is returned.
        if (getIntent() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                return getIntent().getParcelableExtra(KEY_PRODUCT_COUPON, GoodsCouponInfoBean.class);
            else
                return getIntent().getParcelableExtra(KEY_PRODUCT_COUPON);
        }
        return null;
    }

    protected void onRestaurantDisableConfirmClick() {
        // Triggered only through the disable dialog's button via the view model, and it reloads
        // with the default type.
        resetRestaurantPage(getDefaultShippingType());
    }

    @Override
    public void showRestaurantErrorInfo(@Nullable String alertTitle, @Nullable String alertMessage) {
        // A blocking dialog: outside taps and back do not close it. Confirming asks visible
        // restaurant lists to refresh, then closes this screen.
        RestaurantStatusDialog dialog = new RestaurantStatusDialog(this, alertMessage, "");
        dialog.setDisableOutsideDismiss();
        dialog.setDisableBackPressDismiss();
        dialog.setOnConfirmClickListener(() -> {
            sendRefreshRestaurantsListInform();
            finish();
        });
        dialog.showDialog();
    }

    private void sendRefreshRestaurantsListInform() {
        // Uses the same event name as getAutoRefreshConfig, so other auto-refreshing screens
        // registered under that name pick it up.
        AutoRefreshDelegateManager.Companion.instance().dispatchRefreshWhenVisibleEvent(AppConstants.RestaurantAutoRefreshEvent.REST_AUTO_REFRESH.name(), null);
    }

    @Override
    public void skipSearchGoodsActivity() {
        // Does nothing before the detail loads. The sn, shipping type and commit flag use the type
        // with 99 mapped to 1, while the cart id and flash-sale end come from the selected type's
        // cache.
        if (data == null) return;
        GoodsSearchPageModel.Builder builder = new GoodsSearchPageModel.Builder();
        builder.setSn(getSnByShippingType(getSelectedShippingTypeExcludeGroupPurchase()));
        builder.setBulkDeliveryId(getSnId());
        builder.setRestaurantId(getRestaurantId());
        builder.setCouldCommitOrder(data.couldCommitOrder(getSelectedShippingTypeExcludeGroupPurchase()));
        builder.setShippingType(getSelectedShippingTypeExcludeGroupPurchase());
        builder.setCartId(getCartId());
        builder.setRTraceId(getRTraceId());
        builder.setGTraceId(getGTraceId());
        builder.setDisableCommitOrderMessage(getDisableMessage());
        builder.setMiniShopCartBean(restaurantViewModel.getMiniShopCartData().getValue());
        builder.setRestaurantState(getRestaurantStatus());
        ChRestaurantDetailDiscountBean chRestaurantDetailDiscountBean = getChRestaurantDetailDiscountBean(getSelectedShippingType());
        if (chRestaurantDetailDiscountBean != null) {
            if (chRestaurantDetailDiscountBean.getProductActivityInfo() != null)
                builder.setFlashSaleEndTime(chRestaurantDetailDiscountBean.getProductActivityInfo().getFlashSaleEndTime());
        }
        // Shared-element transitions use the names "search_layout" and "search_icon", so the
        // search screen has to give its matching views the same names.
        androidx.core.util.Pair p1 = androidx.core.util.Pair.create(findViewById(R.id.tv_search_input), "search_layout");
        androidx.core.util.Pair p2 = androidx.core.util.Pair.create(findViewById(R.id.iv_search), "search_icon");
        GoodsSearchV2Activity.Companion.startGoodsSearchActivity(this, builder.build(), ActivityOptionsCompat.makeSceneTransitionAnimation(this, p1, p2).toBundle());
    }


    @Override
    protected void onDestroy() {
        // Reports leaving the page before the base teardown. Each subscription is then removed
        // with the same observer and restaurant id used when it was registered. The disable dialog
        // is dismissed and the countdown is stopped.
        getSupportPresenter().reportRestaurantBack();
        super.onDestroy();
        ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserver);
        RestaurantShippingTypeChangeSubscription.Companion.getInstance().unregisterRestaurantShippingTypeChangeObserver(restaurantShippingTypeChangeObserver);
        RestaurantSingleTaskSubscription.Companion.getInstance().unregisterRestaurantSingleTaskObserver(getRestaurantId(), restaurantSingleTaskObserver);
        RestaurantScoreSubscription.Companion.getInstance().unregisterRestaurantScoreObserver(mRestaurantScoreObserverImpl);
        if (mRestaurantDisablePromptDialog != null) {
            mRestaurantDisablePromptDialog.dismissDialog();
        }
        cancelCountDownTimer();
        MiniShopCartShareViewModel instance = MiniShopCartShareViewModel.Companion.getInstance();
        instance.unregisterMiniShopCartShareObserver(getRestaurantId());
    }

    private final PublicizeTagClickListener tagClickListener = new PublicizeTagClickListener() {
        @Override
        public void onTagClick(String tagStyle) {
            // Only the fee-rank tag reacts, and only when the detail has compliance info to show
            // in the cost tip dialog.
            if (StyleTagsType.FEE_RANK.getStyle().equals(tagStyle)) {
                if (data.getDisclosureComplianceInfo() != null) {
                    new RestaurantCostTipDialog(RestaurantActivity.this, data.getDisclosureComplianceInfo()).showDialog();
                }
            }

        }
    };

    private RestaurantStorePointsCardClickListener restaurantStorePointsCardClickListener = new RestaurantStorePointsCardClickListener() {
        @Override
        public void guideViewShow() {
            // Called when the points guide appears, and it only reports a view.
            getSupportPresenter().reportStorePointsGuideView();
        }

        @Override
        public void guideViewClick(PointsInfoDtoBean pointsInfoDtoBean) {
            // The guide click reports the same view again, then opens the points detail for the
            // selected type. The card click below opens the same page without reporting anything.
            getSupportPresenter().reportStorePointsGuideView();
            RestaurantPointsDetailActivity.Companion.start(RestaurantActivity.this,
                    new RestaurantPointsDetailPageModel(getRestaurantId(), String.valueOf(getSelectedShippingType()), getCartId(),
                            getSnByShippingType(getSelectedShippingType()), getRTraceId(),
                            data.couldCommitOrder(getSelectedShippingType()), pointsInfoDtoBean));
        }

        @Override
        public void cardViewClick(PointsInfoDtoBean pointsInfoDtoBean) {
            RestaurantPointsDetailActivity.Companion.start(RestaurantActivity.this,
                    new RestaurantPointsDetailPageModel(getRestaurantId(), String.valueOf(getSelectedShippingType()), getCartId(),
                            getSnByShippingType(getSelectedShippingType()), getRTraceId(),
                            data.couldCommitOrder(getSelectedShippingType()), pointsInfoDtoBean));
        }
    };

    @Override
    protected AutoRefreshConfig getAutoRefreshConfig() {
        // Auto refresh fires under the shared restaurant event name, at an interval read in
        // seconds from the app config.
        return new AutoRefreshConfig(AppConstants.RestaurantAutoRefreshEvent.REST_AUTO_REFRESH.name(), true,
                Long.valueOf(FTApplication.getConfig().getRefreshTime()), TimeUnit.SECONDS, true, false);
    }

    @Override
    protected AutoRefreshListener getAutoRefreshListener() {
        // Ignores both arguments and refreshes with the intent's default type.
        return (e, b) -> getSupportPresenter().refreshRestaurantDetail(getDefaultShippingType());
    }

    @Override
    public void showShareIconView(RestaurantShareEntity entity) {
        // A null entity passes null to the title bar. Otherwise the share bitmap is composed
        // asynchronously, and the icon and shareEntity are set only in the completion block.
        if (entity == null) {
            mTitleBarCardView.showShareIcon(null);
            return;
        }
        MiniProgramImageView miniProgramImageView = new MiniProgramImageView(this);
        miniProgramImageView.setImageCompleteBlock(() -> {
            entity.setCompositeBitmap(miniProgramImageView.getBitmap());
            this.shareEntity = entity;
            mTitleBarCardView.showShareIcon(this.shareEntity);
            return null;
        });
        miniProgramImageView.initData(entity);
    }


    private final class TitleBarClickListener implements OnTitleBarViewClickListener {

        @Override
        public void onLogin() {
            // Login from the title bar uses the same callback as onStartLoginBlock, so a
            // successful login reloads the page.
            FTLoginUnifyManager.getInstance().startLogin(RestaurantActivity.this, loginCallback);
        }

        @Override
        public void onBackViewClick() {
            finish();
        }

        @Override
        public void onSearchViewClick() {
            skipSearchGoodsActivity();
        }

        @Override
        public void onShareViewClick() {
            if (shareEntity == null) {
                return;
            }
            getSupportPresenter().doShareRestaurant(getSupportFragmentManager(), shareEntity);
        }

        @Override
        public void onCollectViewClick() {
            if (data == null) {
                return;
            }
            // Collect and uncollect both do nothing before the detail loads, and both send the
            // restaurant's id and its wechat id to the presenter.
            getSupportPresenter().doCollectRestaurantRequest(RestaurantActivity.this, data.getRestaurantId(), data.getWechatId());
            GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.restFavoritesClick(getRestaurantId()));
        }

        @Override
        public void onCancelCollectViewClick() {
            if (data == null) {
                return;
            }
            getSupportPresenter().doUnCollectRestaurantRequest(RestaurantActivity.this, data.getRestaurantId(), data.getWechatId());
        }
    }

    protected FTLoginResultObserver loginCallback = new FTLoginResultObserver() {
        @Override
        public void loginSuccess() {
            // After login, the page reloads with the type the user had selected, not the intent
            // default. A cancelled login changes nothing.
            resetRestaurantPage(getSelectedShippingType());
        }

        @Override
        public void loginCancel() {

        }
    };


    /***
     * 点击去登录
     */
    Function0<Unit> onStartLoginBlock = () -> {
        // Starts the unified login flow with loginCallback, so success reloads the page.
        FTLoginUnifyManager.getInstance().startLogin(RestaurantActivity.this, loginCallback);
        return null;
    };

    protected RestaurantSingleTaskObserverImpl restaurantSingleTaskObserver = new RestaurantSingleTaskObserverImpl();

    /**
     * Reacts only to events for this restaurant. onSingleTask rebuilds a page model from the
     * launch values and reopens this screen in single-task mode, so this instance receives
     * onNewIntent with the event's type and refresh flag. finishPage simply closes the screen.
     */
    private class RestaurantSingleTaskObserverImpl implements RestaurantSingleTaskSubscription.RestaurantSingleTaskObserver {
        @Override
        public void onSingleTask(String restId, Integer shippingType, Boolean isFresh) {
            if (TextUtils.equals(restId, getRestaurantId())) {
                RestaurantDetailPageModel.Builder builder = new RestaurantDetailPageModel.Builder();
                builder.setRestaurantId(getRestaurantId());
                builder.setGoodId(getGoodId());
                builder.setSn(getSn());
                builder.setRTraceId(getRTraceId());
                builder.setGTraceId(getGTraceId());
                // A null event type falls back to the selected type for the model. The raw null
                // still goes to the start method, which then leaves the type extra out.
                builder.setShippingType(shippingType != null ? shippingType : getSelectedShippingType());
                builder.setFromAgainOrder(isFromAgainOrder());
                builder.setAutomaticPurchaseGood(isAutomaticPurchaseGood());
                // The model takes auto-show-points as an int, 1 or 0, converted from the boolean
                // extra.
                builder.setAutoShowPoints(isAutoShowPoints() ? 1 : 0);
                if (restaurantViewModel != null && restaurantViewModel.getProductCouponData() != null) {
                    builder.setGoodsCouponInfo(restaurantViewModel.getProductCouponData().getValue());
                }
                RestaurantDetailPageModel model = builder.build();
                startRestaurantActivitySingleTaskMode(RestaurantActivity.this, model, shippingType, isFresh);
            }
        }

        @Override
        public void finishPage(String restaurantId) {
            if (TextUtils.equals(restaurantId, getRestaurantId())) {
                finish();
            }
        }
    }


    @Override
    protected boolean supportAutoSize() {
        return false;
    }


    private final RestaurantShippingTypeChangeSubscription.RestaurantShippingTypeChangeObserver restaurantShippingTypeChangeObserver = new RestaurantShippingTypeChangeSubscription.RestaurantShippingTypeChangeObserver() {

        @Override
        public void onDataChanged(int shippingType) {
            // An external shipping type change fetches only the attributes for that type, the same
            // as onNewIntent's non-refresh path.
            getSupportPresenter().requestRestaurantDetailAttribute(shippingType, getRestaurantId());
        }
    };

    private final ShopCartObserver shopCartObserver = new ShopCartObserver() {
        @Override
        public void onUpdate(MiniShopCartBeanWrapper bean, String restaurantId) {
            // Updates are ignored until the detail has loaded and whenever the restaurant id
            // differs. The goods list receives the cart together with the selected type.
            if (TextUtils.equals(restaurantId, getRestaurantId()) && data != null) {
                restaurantViewModel.updateGoodsListByShopCart(new RestaurantViewModelBean<>(getSelectedShippingType(), bean));
            }
        }

        @Override
        public void onUpdateShareDelivery(int error, String restaurantId) {
            // Applies only while the selected type is a bulk type. The error status is written
            // into the cached bulk entity, changing the presenter's cached copy, and the cart card
            // is then switched to its disabled view with that entity's message.
            if (TextUtils.equals(restaurantId, getRestaurantId()) && data != null && data.isBulkRestaurant(getSelectedShippingType())) {
                ChRestaurantDetailDiscountBean discountBean = getChRestaurantDetailDiscountBean(getSelectedShippingType());
                if (discountBean != null && discountBean.getBulk() != null) {
                    discountBean.getBulk().setStatus(error);
                    mShopCartCardView.showDisableShopCartView(RestaurantBulkEntityJavaExtension.INSTANCE.getBulkErrorStatusMessage(discountBean.getBulk(), RestaurantActivity.this),
                            null, discountBean.getBulk().getStatus(), false);
                }
            }
        }

        @Override
        public void onAfreshRequestMiniShopCart(String cartId, String restaurantId) {
            // Both the restaurant id and the cart id must match. A cart id that is still empty
            // before attributes load only matches an empty incoming id.
            if (!TextUtils.equals(restaurantId, getRestaurantId()) || !TextUtils.equals(cartId, getCartId())) {
                return;
            }
            getSupportPresenter().requestMiniShopCart(getShopCartRequest(getSelectedShippingType()), false);
        }
    };

    /**
     * Ticks every 1000ms, as set in startCountDownTimer, and pushes the remaining milliseconds to
     * the view model. Nothing happens on finish.
     */
    private class GoodCutDownTimer extends CountDownTimer {

        public GoodCutDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            restaurantViewModel.updateSeckillGoodsDataObserved(millisUntilFinished);
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * The running timer and its end time in epoch milliseconds. endTime is kept so onRestart can
     * rebuild the timer after onStop has cancelled it.
     */
    private GoodCutDownTimer goodCountDownTimer;
    private Long endTime;


    /**
     * Forwards score changes to the view model, whose observer in initViewModule reloads the
     * points and coupons.
     */
    protected RestaurantScoreObserverImpl mRestaurantScoreObserverImpl = new RestaurantScoreObserverImpl();

    private class RestaurantScoreObserverImpl implements RestaurantScoreSubscription.RestaurantScoreObserver {
        @Override
        public void onUpdateIntegral() {
            restaurantViewModel.updateRestaurantScoreObserved();
        }
    }

    private void startCountDownTimer(Long endTime) {
        // A null end leaves the state untouched. The running timer is cancelled and replaced only
        // when the end lies in the future. Example: an end 90,000ms ahead gives a 90-second timer
        // with 1-second ticks.
        if (endTime != null) {
            this.endTime = endTime;
            long duration = endTime - System.currentTimeMillis();
            if (duration > 0) {
                cancelCountDownTimer();
                goodCountDownTimer = new GoodCutDownTimer(duration, 1000L);
                goodCountDownTimer.start();
            }
        }
    }

    private void cancelCountDownTimer() {
        if (goodCountDownTimer != null) goodCountDownTimer.cancel();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Resumes the countdown with the time left until the stored end, matching the cancel in
        // onStop.
        startCountDownTimer(endTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelCountDownTimer();
    }


    private boolean isAllowShowShoppingCartShippingType(int shippingType) {
        // Every shipping type except 99 may show the cart.
        return shippingType != 99;
    }

    private boolean isBulkRestaurant(int shippingType) {
        // This check and isShareDeliveryShippingType accept the same two types, 12 and 13.
        return shippingType == 12 || shippingType == 13;
    }

    private boolean isShareDeliveryShippingType(int shippingType) {
        return 12 == shippingType || 13 == shippingType;
    }

    @Override
    public void showRestaurantAllDiscountsDialog(RestaurantDiscountsAndVoucherCouponsBean restaurantDiscountsAndVoucherBean, Boolean isSelectedVoucherCouponTab) {
        // Returns when there is nothing to show, and closes any earlier dialog before showing the
        // new one. There are three callbacks: a coupon tap, a refresh after changes, and a voucher
        // tap.
        if (!restaurantDiscountsAndVoucherBean.isHaveData()) return;
        if (restaurantDiscountsDialogFragment != null)
            restaurantDiscountsDialogFragment.finishDialogFragment();
        RestaurantDiscountsDialogModule module = getRestaurantDiscountsDialogModule(restaurantDiscountsAndVoucherBean, isSelectedVoucherCouponTab);
        restaurantDiscountsDialogFragment = RestaurantDiscountsDialogFragment.Companion.showDialog(getSupportFragmentManager(), module, getPageLifecycleOwner(),
                (restaurantCoupon) -> {
                    //点击领取餐厅Coupon
                    RestaurantGioEventTracker.restOffersPopupGetCouponClick(data.getRestaurantId(), restaurantCoupon.getCardId(), restaurantCoupon.getCardType());
                    // A coupon that needs membership opens the member center and nothing else.
                    // Otherwise, the swell check is a separate if, so a swellable coupon still
                    // goes on through the points and claim chain below.
                    if (restaurantCoupon.isNeedPurchaseMembership()) {
                        getMemberCenterData(BuyVipPageSource.MERCHANT_DETAIL.name());
                    } else {
                        if (restaurantCoupon.getCardReceive() != null && restaurantCoupon.getCardReceive().isSuperCouponCanSwell()) {
                            SuperCouponSwellDataBuilder  builder = new SuperCouponSwellDataBuilder();
                            builder.restaurantId(data.getRestaurantId());
                            builder.couponPrice(restaurantCoupon.getCouponDiscount());
                            builder.couponRule(restaurantCoupon.getRule());
                            builder.couponId(restaurantCoupon.getCouponId());
                            builder.maxSwellPrice(restaurantCoupon.getMaxUpgradeToAmount());
                            builder.rewardPrice(restaurantCoupon.getSubsidyAmount());
                            builder.currency(restaurantCoupon.getStoreCurrency());
                            SuperCouponSwellDialogFragment.Companion.newInstance(
                                    getSupportFragmentManager(),
                                    builder.build(),
                                    getPageLifecycleOwner(),
                                    new SuperCouponSwellListener() {
                                        @Override
                                        public void onCouponSwelled(@NonNull String couponId, @NonNull SuperCouponSwelledData rewardData, boolean isSwelledSuccessed) {
                                            // Any swell result, whether or not it succeeded,
                                            // refreshes the offers.
                                            refreshSpecialOffers();
                                        }

                                        @Override
                                        public void onUseCouponClicked(@NonNull String couponId) {
                                        }
                                    }
                            );
                        }
                        if (restaurantCoupon.getCardReceive() != null && (restaurantCoupon.getCardReceive().isPlatformPointType() || restaurantCoupon.getCardReceive().isPlatformPointRedeemType()) && Boolean.TRUE.equals(restaurantCoupon.getCardReceive().isRedeemable())) {
                            // The pattern's discount goes to discount for non-discount coupons and
                            // to couponRule for discount coupons; the other field stays null.
                            // Example: isDiscount false with pattern discount "5" gives discount
                            // "5" and a null couponRule.
                            boolean couponDiscount = restaurantCoupon.isDiscount();
                            String discount = !couponDiscount && restaurantCoupon.getPattern() != null ? restaurantCoupon.getPattern().getDiscount() : null;
                            String couponRule = couponDiscount && restaurantCoupon.getPattern() != null ? restaurantCoupon.getPattern().getDiscount() : null;
                            PlatformPointExchangeCouponDialogFragment.Companion companion = PlatformPointExchangeCouponDialogFragment.Companion;
                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                            String cardId = restaurantCoupon.getCardId();
                            // The final argument is 1 for platform-point coupons and 0 for the
                            // platform redeem type.
                            PlatformPointExchangeCouponDialogUIModel build = new PlatformPointExchangeCouponDialogUIModel(
                                    restaurantCoupon.getRedeemPoints(),
                                    restaurantCoupon.getPattern() == null ? null : restaurantCoupon.getPattern().getCurrency(),
                                    discount, restaurantCoupon.getRule(), couponRule, restaurantCoupon.getCardReceive().isPlatformPointType() ? 1 : 0);
                            companion.displayPlatformPointExchangeCouponDialog(supportFragmentManager, this, cardId, build, (unuse, isSWellSuccessed) -> {
                                // After an exchange, the offers and the store points for the
                                // selected type are fetched again.
                                refreshSpecialOffers();
                                getSupportPresenter().requestAttributeUpdateStorePoints(selectedShippingType, data.getRestaurantId());
                                return null;
                            });
                        } else if (restaurantCoupon.getCardReceive() != null && restaurantCoupon.getCardReceive().isPointRecharge() && Boolean.TRUE.equals(restaurantCoupon.getCardReceive().isRedeemable())) {
                            boolean couponDiscount = restaurantCoupon.isDiscount();
                            String discount = !couponDiscount && restaurantCoupon.getPattern() != null ? restaurantCoupon.getPattern().getDiscount() : null;
                            String couponRule = couponDiscount && restaurantCoupon.getPattern() != null ? restaurantCoupon.getPattern().getDiscount() : null;
                            getSupportPresenter().displayPointExchangeCouponDialogFragment(
                                    getSupportFragmentManager(),
                                    this,
                                    restaurantCoupon.getCardId(),
                                    new PointExchangeCouponDialogUIModel(restaurantCoupon.getRedeemPoints(), data.getRestaurantLogo(), data.getRestaurantName(), restaurantCoupon.getPattern() == null ? null : restaurantCoupon.getPattern().getCurrency(), discount, restaurantCoupon.getRule(), couponRule),
                                    data.getRestaurantId()
                            );

                        } else {
                            Boolean isIntegralType = restaurantCoupon.getCardReceive() != null && restaurantCoupon.getCardReceive().isIntegralType();
                            // Coupons that fall through every branch above are claimed directly,
                            // with the bulk flag for the selected type and the integral flag,
                            // which is false when there is no receive info.
                            getSupportPresenter().doGetCouponRequest(this, restaurantCoupon, data, data.getRestaurantId(), restaurantCoupon.getCardId(), data.isBulkRestaurant(getSelectedShippingType()), isIntegralType);
                        }
                    }
                    return null;
                },
                () -> {
                    // Refreshes the offer list and the detail for the selected type, so a claimed
                    // coupon shows up in both.
                    getSupportPresenter().refreshRestaurantStoreOffersList(data.getRestaurantId(), getSnByShippingType(getSelectedShippingType()),
                            getSelectedShippingType(), data.getRTraceId(), true);
                    getSupportPresenter().refreshRestaurantDetail(getSelectedShippingType());
                    return null;
                },
                // 点击领取商家的代金券
                (coupon) -> {
                    // A voucher without a card sends an empty id.
                    getSupportPresenter().doGetVoucherRequest(this, coupon.getCard() != null ? coupon.getCard().getId() : "");
                    return null;
                }
        );
    }

    private RestaurantDiscountsDialogModule getRestaurantDiscountsDialogModule(RestaurantDiscountsAndVoucherCouponsBean restaurantDiscountsAndVoucherBean, Boolean isSelectedVoucherCouponTab) {
        // The sn and shipping type follow the selected type; the restaurant id and trace id come
        // from the loaded detail.
        RestaurantDiscountsDialogModule.Builder builder = new RestaurantDiscountsDialogModule.Builder();
        builder.setRestaurantDetailDiscountBean(restaurantDiscountsAndVoucherBean.getRestaurantDetailDiscountBean());
        builder.setVoucherCouponsListBean(restaurantDiscountsAndVoucherBean.getVoucherCouponsListBean());
        builder.setRestaurantId(data.getRestaurantId());
        builder.setSn(getSnByShippingType(getSelectedShippingType()));
        builder.setShippingType(getSelectedShippingType());
        builder.setRTraceId(data.getRTraceId());
        builder.setDefaultVoucherSelected(isSelectedVoucherCouponTab);
        return builder.build();
    }

    @Override
    public void refreshRestaurantAllDiscountsDialog(RestaurantDiscountsAndVoucherCouponsBean restaurantDiscountsAndVoucherBean, Boolean isSelectedVoucherCouponTab) {
        // With data present, the open dialog is refreshed in place. If no dialog has been shown,
        // nothing happens.
        if (!restaurantDiscountsAndVoucherBean.isHaveData()) return;
        if (!restaurantDiscountsAndVoucherBean.isHaveData()) {
            if (restaurantDiscountsDialogFragment != null) {
                restaurantDiscountsDialogFragment.finishDialogFragment();
            }
        } else {
            RestaurantDiscountsDialogModule module = getRestaurantDiscountsDialogModule(restaurantDiscountsAndVoucherBean, isSelectedVoucherCouponTab);
            if (restaurantDiscountsDialogFragment != null)
                restaurantDiscountsDialogFragment.refreshAllDialog(module);
        }
    }

    @Override
    public void refreshSpecialOffers() {
        // Refetches the coupon info and the offer list, then clears the presenter's cache.
        getSupportPresenter().getRestCouponInfo(data.getRestaurantId(), getSelectedShippingType(), getSnByShippingType(getSelectedShippingType()));
        getSupportPresenter().refreshRestaurantStoreOffersList(data.getRestaurantId(), getSnByShippingType(getSelectedShippingType()),
                getSelectedShippingType(), data.getRTraceId(), true);
        getSupportPresenter().clearCache();
    }

    @Override
    public void updateRestGetCouponList(@Nullable RestaurantCouponListData couponListData) {
        // A null response passes a null list to the content view.
        customContentView.updateGetCouponList(couponListData != null ? couponListData.getCouponList() : null);
    }

    @Override
    public void showCollectionRemindNotification() {
        // The dialog's page model is built by ActivityRemindNotificationDialogPageModel's
        // collection-reminder factory.
        ActivityRemindNotificationDialogFragment.Companion.showDialog(getSupportFragmentManager(), ActivityRemindNotificationDialogPageModel.Companion.toCollectionRemindPageModel(this));
    }


    /**
     * Cases match getSwitchBarTypes' tags, and any other tag yields null. The cases read data,
     * which is set before the tab callbacks are bound in showContentPageView.
     */
    private class Factory {
        public Fragment create(String type) {
            switch (type) {
                case "Merchant":
                    return MerchantFragment.newInstance(getRestaurantId(), getSnByShippingType(getSelectedShippingType()), getRTraceId(), data.getAdditionalInfo());

                case "Review":
                    // The review tab receives the selected type with 99 mapped to 1, along with
                    // the commit flag, disable message and status for the selected type.
                    return RestaurantReviewBaseFragment.newInstance(getRestaurantId(), getSnByShippingType(getSelectedShippingType()), getRTraceId(),
                            getSelectedShippingTypeExcludeGroupPurchase(), getCartId(), data.couldCommitOrder(getSelectedShippingTypeExcludeGroupPurchase()),
                            getDisableMessage(), getRestaurantStatus());


                case "Order":
                    // Built with the current selected type and the automatic-purchase flag, the
                    // same arguments addRestaurantParentFragment uses, apart from the type source.
                    return RestaurantOrderFragment.getInstance(getGoodId(), getSnByShippingType(getSelectedShippingType()), getRTraceId(), getGTraceId(), isModifyGoods(), isAutomaticPurchaseGood, getSelectedShippingType(), isFromAgainOrder());

            }
            return null;
        }
    }

}
