/*
 * Runs the order confirmation screen as the view side of ConfirmOrderPresenter. It reads
 * ConfirmOrderParams from the launching intent and builds a column of card views. The presenter
 * then fetches a pre-order quote for each shipping type. Almost every user action (changing tab,
 * address, time, coupon, voucher pack, membership, tip, tableware, extra goods) ends in a new
 * quote request. The presenter answers through the update* and show* methods, which redraw cards
 * or raise dialogs. createOrderRequestEntity builds each request by letting every card write into
 * one shared builder. Submission goes through requestConfirmOrder, often re-entered from a prompt
 * dialog once the user answers.
 */
package com.ca.jalvabex.customer.app.order.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.metrics.SentryMetricsV2;
import ca.jalvabex.android.router.JustRouter;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.utils.NumberUtil;
import ca.jalvabex.common.area.model.CountryCodeBean;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseActivity;
import ca.jalvabex.common.entity.UserInfoVoBean;
import ca.jalvabex.common.ui.deliveryoptions.DeliveryOptionClickViewType;
import ca.jalvabex.common.ui.deliveryoptions.DeliveryOptionsSelectedDialogFragment;
import ca.jalvabex.common.utils.UserInfoHolder;
import ca.jalvabex.common.utils.Utils;
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog;

import com.ca.jalvabex.OnVoucherPackageBuyPromptDialogClickListener;
import com.ca.jalvabex.OrderBuyVoucherPromptDialog;
import com.ca.jalvabex.android.orders.create.view.dialogs.CreateOrderCouponUseErrorDialog;
import com.ca.jalvabex.android.orders.create.view.dialogs.CreateOrderCouponUseErrorModel;
import com.ca.jalvabex.android.orders.create.view.dialogs.CreateOrderRemoveGoodsDialog;
import com.ca.jalvabex.android.orders.create.view.dialogs.VipFreeTrialPromptDialog;
import com.ca.jalvabex.android.orders.create.view.widgets.ExchangePurchaseGoodsListAdapter;
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateBenefitCardData;
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateEnExpiryDiscountView;
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateExchangePurchaseCardData;
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateExchangePurchaseFloatingView;
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateGroupPurchaseCombinedCardModel;
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateGroupPurchaseCombinedCardView;
import com.ca.jalvabex.coupon.list.traceker.CouponsTrackUtil;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.address.model.BulkAddressBean;
import com.ca.jalvabex.customer.app.analytics.adjust.event.AdjustConfirmOrderEventTracker;
import com.ca.jalvabex.customer.app.analytics.firebase.FireBaseUtils;
import com.ca.jalvabex.customer.app.analytics.firebase.event.FireBaseEventTracker;
import com.ca.jalvabex.customer.app.couponsV2.view.OrderPackageCouponsDetailActivity;
import com.ca.jalvabex.customer.app.main.view.MainActivityV2;
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean;
import com.ca.jalvabex.customer.app.order.ConfirmOrderContact;
import com.ca.jalvabex.customer.app.order.ReportConfirmOrderParamsSentry;
import com.ca.jalvabex.customer.app.order.customerview.AuthenticationView;
import com.ca.jalvabex.customer.app.order.customerview.ConfirmOrderBottomPayView;
import com.ca.jalvabex.customer.app.order.customerview.ConfirmOrderBottomPayViewData;
import com.ca.jalvabex.customer.app.order.customerview.ConfirmOrderVoucherPackageCardView;
import com.ca.jalvabex.customer.app.order.customerview.CouponsPackageView;
import com.ca.jalvabex.customer.app.order.customerview.CreateOrderBottomDiscountView;
import com.ca.jalvabex.customer.app.order.customerview.CreateOrderBottomDiscountViewModel;
import com.ca.jalvabex.customer.app.order.customerview.DeityPackCouponsPackageModel;
import com.ca.jalvabex.customer.app.order.customerview.DeityPackCouponsPackageView;
import com.ca.jalvabex.customer.app.order.customerview.GoodsDiscountView;
import com.ca.jalvabex.customer.app.order.customerview.GoodsViewListener;
import com.ca.jalvabex.customer.app.order.customerview.MagicTabView;
import com.ca.jalvabex.customer.app.order.customerview.OnDeityPackCouponsPackageViewListener;
import com.ca.jalvabex.customer.app.order.customerview.OrderAgreementViewClickListener;
import com.ca.jalvabex.customer.app.order.customerview.OrderCreateEnBenefitCardView;
import com.ca.jalvabex.customer.app.order.customerview.OrderCreateEnExchangePurchaseCardView;
import com.ca.jalvabex.customer.app.order.customerview.OrderCreateEnGroupPurchaseCombinedCardView;
import com.ca.jalvabex.customer.app.order.customerview.OrderEnTipSelectCardView;
import com.ca.jalvabex.customer.app.order.customerview.OrderPaymentTypeView;
import com.ca.jalvabex.customer.app.order.customerview.OrderUserAgreementView;
import com.ca.jalvabex.customer.app.order.customerview.OutOfStockView;
import com.ca.jalvabex.customer.app.order.customerview.RemarkView;
import com.ca.jalvabex.customer.app.order.customerview.SelectionInformationView;
import com.ca.jalvabex.customer.app.order.customerview.SharedDeliveryView;
import com.ca.jalvabex.customer.app.order.customerview.TablewareView;
import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams;
import com.ca.jalvabex.customer.app.order.model.OrderAddressEntity;
import com.ca.jalvabex.customer.app.order.model.OrderCouponInfoEntity;
import com.ca.jalvabex.customer.app.order.model.OrderCouponRequestEntity;
import com.ca.jalvabex.customer.app.order.model.OrderDeliverMultiTimeEntity;
import com.ca.jalvabex.customer.app.order.model.OrderEntity;
import com.ca.jalvabex.customer.app.order.model.OrderTablewareInfoEntity;
import com.ca.jalvabex.customer.app.order.model.OutOfStockEntity;
import com.ca.jalvabex.customer.app.order.model.PromptDescEntity;
import com.ca.jalvabex.customer.app.order.presenter.ConfirmOrderPresenter;
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareResponse;
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity;
import com.ca.jalvabex.customer.app.order.view.address.inter.IAddressLaunchResult;
import com.ca.jalvabex.customer.app.order.view.timedialog.OrderDeliveryTimeSelectDialog;
import com.ca.jalvabex.customer.app.order.vm.ConfirmOrderViewModel;
import com.ca.jalvabex.customer.app.p_coupon.select.view.OrderSelectCouponV3Activity;
import com.ca.jalvabex.customer.app.p_coupon.select.view.OrderSelectCouponActivityKt;
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.VoucherOrderSelectedActivity;
import com.ca.jalvabex.customer.app.p_order.common.dialog.DeityPackSelectedSuccessDialog;
import com.ca.jalvabex.customer.app.p_order.common.dialog.VoucherExclusiveDiscountDialog;
import com.ca.jalvabex.customer.app.p_order.common.dialog.VoucherExclusiveDiscountModule;
import com.ca.jalvabex.customer.app.p_order.create.metrics.CreateOrderMetrics;
import com.ca.jalvabex.customer.app.p_order.create.view.CouponParabolaAnimationManager;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderCreateVoucherPackageCardModel;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnBottomVipCardViewClickListener;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnVoucherPackageCardViewClickListener;
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.BottomVipCardModule;
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.BottomVipCardView;
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitProOrderDataCacheManager;
import com.ca.jalvabex.customer.app.p_restaurant.common.utils.RestaurantGioEventTracker;
import com.ca.jalvabex.customer.app.p_vip.order.widget.OrderVipCardClickListener;
import com.ca.jalvabex.customer.app.p_vip.order.widget.OrderVipCardView;
import com.ca.jalvabex.customer.app.p_vip.order.widget.VipOrderCardModel;
import com.ca.jalvabex.customer.app.p_vip.order.widget.VipRequestParams;
import com.ca.jalvabex.customer.app.payment.helper.bean.PayItemBean;
import com.ca.jalvabex.customer.app.payresult_v2.view.OrderPaySuccessPopActivity;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.OnCountDownTimerListener;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.prompt.OrderRestaurantCellingStatusPromptView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription;
import com.ca.jalvabex.customer.app.userinfo.view.UpdateUserMobileActivity;
import com.ca.jalvabex.customer.app.userinfo.view.UserAuthenticationInfoActivity;
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker;
import com.ca.jalvabex.customer.business.note.FillInNoteActivity;
import com.ca.jalvabex.customer.manager.OrderManager;
import com.ca.jalvabex.customer.widget.CusToolBar;
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager;
import com.ca.jalvabex.model.address.PickupPointsBean;
import com.ca.jalvabex.model.address.PointDeliveryAddressInfo;
import com.ca.jalvabex.model.coupon.Coupon;
import com.ca.jalvabex.model.coupon.VoucherDiscountCouponModel;
import com.ca.jalvabex.model.coupon.VoucherPackagesBean;
import com.ca.jalvabex.model.order.create.CouponChangedInfoEntity;
import com.ca.jalvabex.model.order.create.CreateOrderErrorDialogType;
import com.ca.jalvabex.model.order.create.CreateOrderSourceType;
import com.ca.jalvabex.model.order.create.ExchangePurchaseGoodsModel;
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel;
import com.ca.jalvabex.model.order.create.OrderExpiredGoodsEntity;
import com.ca.jalvabex.model.order.create.OrderVipFreeTrialModel;
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackageBuyPromptEntity;
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackagePromptEntity;
import com.ca.jalvabex.model.order.create.ShippingTypeTabInfo;
import com.ca.jalvabex.model.order.create.TipItemEntity;
import com.ca.jalvabex.model.order.create.request.DisplayedCouponPackageDTO;
import com.ca.jalvabex.model.order.create.request.GrouponProductsRequest;
import com.ca.jalvabex.model.order.success.OrderStatusModel;
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity;
import com.ca.jalvabex.model.user.UserAddressModel;
import com.ca.jalvabex.model.vip.OrderVipData;
import com.ca.jalvabex.model.vip.VipPriceData;
import com.ca.jalvabex.model.vip.VipPriceInfoData;
import com.ca.jalvabex.model.vip.VipRightsInfoData;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.utils.DisplayUtils;
import com.jalvabex.utils.EditTextFocusUtils;
import com.library.kit.indicator.FragmentContainerHelper;
import com.lxj.xpopup.core.BasePopupView;

import jalvabex.common.android.prompt.toast.FTToast;
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 订单确认页面
 */
public class ConfirmOrderActivity extends SupportBaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContact.View, CusToolBar.ClickListener, IAddressLaunchResult {

    /**
     * Extra key under which both static entry points store the ConfirmOrderParams that initView
     * reads back, so all three places must use this same constant.
     */
    private static final String KEY_PARAMS = "key_params";
    private static final int ADDRESS_DELIVERY_REQ_CODE = 2001;
    private static final int ADDRESS_NEXT_DAY_REQ_CODE = 2002;
    private static final int ADDRESS_SHARE_DELIVERY_REQ_CODE = 2003;
    private static final int ADDRESS_SHARE_DELIVER_BULK_REQ_CODE = 2004;
    private static final int ADDRESS_PICKUP_REQ_CODE = 2005;

    /**
     * Extra read from the result of request code 28675 in onActivityResult to learn which shipping
     * type was picked there; when the data intent is missing the code falls back to 1.
     */
    public static final String KEY_SELECTED_SHIPPING_TYPE = "shippingType";
    public static final String KEY_SKIP = "SKIP_FLAG";
    public static final String KEY_RESET_RESTAURANT = "resetRestaurant";
    /**
     * Launch parameters parsed in initView and the source of every getIntent* accessor and of the
     * shipping-type-to-tab-index lookups; initView and initData both stop early when it is null.
     */
    private ConfirmOrderParams mPageParams;
    //记录选中的配送方式
    private int selectedShippingType;
    /**
     * Wrapper around the main cards; hideViews and showViews toggle it as one unit, so cards are
     * hidden together while a quote for a new tab is loading.
     */
    private ConstraintLayout cardViews;
    private NestedScrollView scrollView;
    private MagicTabView magicIndicator;
    private SelectionInformationView selectionInformationView;
    private GoodsDiscountView goodsDiscountView;
    private SharedDeliveryView sharedDeliveryView;
    private AuthenticationView authenticationView;
    private RemarkView remarkView;
    private TablewareView tablewareView;
    private CouponsPackageView couponsPackageView;
    private DeityPackCouponsPackageView deityPackView;
    private ConfirmOrderVoucherPackageCardView voucherPackageView;
    private OrderVipCardView orderVipCardView;
    private OrderPaymentTypeView paymentTypeView;
    private CreateOrderBottomDiscountView bottomDiscountView;
    private BottomVipCardView bottomVipCardView;
    private ConfirmOrderBottomPayView bottomPayView;
    private View bottomEmptyView;
    /**
     * Only driven by moveMagicIndicator; being final and created here, it is never null even
     * though that method checks it.
     */
    private final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private OrderUserAgreementView orderUserAgreementView;
    private OutOfStockView outOfStockView;
    /**
     * Kept because the edit-address button of this dialog leaves it open, so
     * dismissAddressErrorPromptDialog needs the reference to close it later.
     */
    private PromptDialog mAddressErrorDialog;
    private PromptDialog appointGoodsPromptDialog;
    private PromptDialog chooseAddressPromptDialog;
    private PromptDialog mUserBindMobilePromptDialog;
    private PromptDialog mVipConflictCashPromptDialog;
    private PromptDialog mAgreementPromptDialog;
    /**
     * All three launchers are registered in onCreate, since AndroidX requires
     * registerForActivityResult to run before the activity reaches the started state.
     */
    private ActivityResultLauncher<Intent> mUserAuthenticationLauncher;
    private ActivityResultLauncher<Intent> mSelectCouponLauncher;
    // for voucher选择优惠券
    private ActivityResultLauncher<Intent> mSelectVoucherCouponLauncher;
    /**
     * Cart goods handed in through bindCartGoodsDataByDB and attached to coupon and voucher
     * selection requests; stays null until that call.
     */
    private List<OrderRequestEntity.GoodsEntity> mGoodsRequestEntity;
    /**
     * Held so receiveVoucherExclusiveDiscountSuccess can dismiss the retention dialog after the
     * coupon has been claimed.
     */
    private VoucherExclusiveDiscountDialog voucherExclusiveDiscountDialog;
    private OrderCreateEnBenefitCardView mBenefitCardView;
    private OrderEnTipSelectCardView mTipSelectCardView;
    private ConfirmOrderViewModel viewModel;
    private OrderCreateEnExchangePurchaseCardView mExchangePurchaseCardView;
    private OrderCreateExchangePurchaseFloatingView mExchangePurchaseFloatingView;
    private OrderCreateEnExpiryDiscountView confirmOrderExpiryDiscountView;
    private OrderCreateEnGroupPurchaseCombinedCardView mGroupPurchaseCombinedCardView;
    private OrderRestaurantCellingStatusPromptView mRestaurantStatusPromptView;
    /**
     * The open-hours dialog built by showRestaurantStatusDialog; onNewIntent dismisses it before
     * querying status and the quote again.
     */
    private PromptDialog mRestaurantErrorDialog;

    /**
     * Launches through the caller's launcher, so the caller's callback receives this page's
     * result, for example the refresh flag set by finishForResult. After launching it hands the
     * same params to ReportConfirmOrderParamsSentry with the method name as a tag.
     */
    public static void startConfirmOrderPageActivity(Context context, ConfirmOrderParams confirmOrderParams, ActivityResultLauncher resultLauncher) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(KEY_PARAMS, confirmOrderParams);
        resultLauncher.launch(intent);
        ReportConfirmOrderParamsSentry.INSTANCE.reportPageModelError(confirmOrderParams, "startConfirmOrderPageActivity");
    }

    /**
     * Builds the same intent as the launcher helper but returns it unlaunched and skips the params
     * report, for callers that start the page themselves.
     */
    public static Intent getIntent(Context context, ConfirmOrderParams confirmOrderParams) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(KEY_PARAMS, confirmOrderParams);
        return intent;
    }

    private void initDialogs() {

    }

    /**
     * Because setIntent is not called, the new intent's extras are not read and mPageParams keeps
     * the first launch's values. A pending open-hours dialog is closed, then the quote and
     * restaurant status are refreshed for the current tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mRestaurantErrorDialog != null) {
            mRestaurantErrorDialog.dismissDialog();
        }
        getSupportPresenter().requestPreOrder(this);
        getSupportPresenter().queryRestaurantStatus(getIntentRestaurantId(), selectedShippingType);
    }

    /**
     * Adds the observer that reruns the distance check on resume and registers the three result
     * launchers. The authentication launcher ignores the result code and always refreshes the ID
     * requirement section.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(lifecycleObserver);
        mUserAuthenticationLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        authenticationView.initNeedIdView();
                    }
                });
        initSelectCouponLauncher();
        initSelectVoucherCouponLauncher();
    }

    /**
     * 从选择优惠券页面返回数据结果处理
     */
    private void initSelectCouponLauncher() {
        // RESULT_CODE_UPDATE_COUPON means only a fresh quote is needed, so the data intent is not
        // read at all. Any code other than RESULT_OK and RESULT_CODE_IGNORE_COUPON, such as a
        // plain back press, is dropped without changing the coupon.
        mSelectCouponLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == OrderSelectCouponActivityKt.RESULT_CODE_UPDATE_COUPON) {
                    getSupportPresenter().requestPreOrder(ConfirmOrderActivity.this);
                    return;
                }

                if ((result.getResultCode() != RESULT_OK) && (result.getResultCode() != OrderSelectCouponActivityKt.RESULT_CODE_IGNORE_COUPON)) {
                    return;
                }
                // A null data intent is treated exactly like choosing no coupon: both the coupon
                // and the package id become null.
                Intent data = result.getData();
                Coupon selectedCoupon = data == null ? null : data.getParcelableExtra("KEY_SELECT_COUPONS_SELECTED");
                String packageId = data == null ? null : data.getStringExtra("KEY_SELECT_COUPON_PACKAGE_ID");

                // With no coupon the ids stay empty strings and both purchase flags stay false, so
                // the request entity records that no coupon is used.
                boolean isNotCoupon = selectedCoupon == null;
                String couponId = "";
                String couponType = "";
                boolean isNeedPurchaseCouponPackage = false;
                boolean isNeedPurchaseMembership = false;
                if (selectedCoupon != null) {
                    couponId = selectedCoupon.getId();
                    couponType = selectedCoupon.getTypeName();
                    // A member coupon sets the VIP card's member-coupon tag; a non-member coupon
                    // does not clear a tag set earlier, at least not here.
                    if (selectedCoupon.isMemberCoupons()) {
                        orderVipCardView.updateMemberCouponSelectedTag(true);
                    }
                    isNeedPurchaseCouponPackage = selectedCoupon.isNeedPurchaseCouponPackage();
                    isNeedPurchaseMembership = selectedCoupon.isNeedPurchaseMembership();
                }

                OrderCouponRequestEntity couponRequestEntity = new OrderCouponRequestEntity(isNotCoupon, couponId, couponType, isNeedPurchaseCouponPackage, isNeedPurchaseMembership);
                // The second argument is false when no coupon came back and otherwise the inverse
                // of isReceiveAndUse: a coupon whose isReceiveAndUse is true gives false, one
                // whose flag is false gives true.
                goodsDiscountView.setCouponInfo(couponRequestEntity, (!(selectedCoupon != null ? selectedCoupon.isReceiveAndUse() : true)));
                // goodsDiscountView is updated first, and its toRequestParams feeds
                // createOrderRequestEntity, so any request built from the page after this point
                // carries the new coupon; the coupon and package id also go to the presenter
                // directly.
                getSupportPresenter().requestPreOrderFromSelectCoupon(ConfirmOrderActivity.this, selectedCoupon, packageId);
            }
        });
    }

    /**
     * for voucher选择优惠券
     * 从选择优惠券页面返回数据结果处理
     */
    private void initSelectVoucherCouponLauncher() {
        // Only result code 16401 is handled; every other result, a cancel included, leaves the
        // current voucher choice untouched and sends no request.
        mSelectVoucherCouponLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 16401) {
                    String couponId = null;
                    String couponType = null;
                    Intent data = result.getData();
                    Coupon selectedCoupon = data == null ? null : data.getParcelableExtra("KEY_SELECT_COUPONS_SELECTED");
                    String packageId = data == null ? null : data.getStringExtra("KEY_SELECT_COUPON_PACKAGEID");
                    // The last request argument is 1 when no coupon came back or its id is empty
                    // and 0 when a coupon with a non-empty id was chosen; a missing coupon also
                    // sends null id and type.
                    boolean isDefaultNoUseCoupon = true;
                    if (selectedCoupon != null) {
                        couponId = selectedCoupon.getId();
                        couponType = selectedCoupon.getTypeName();
                        if (TextUtils.isEmpty(selectedCoupon.getId())) {
                            isDefaultNoUseCoupon = true;
                        } else {
                            isDefaultNoUseCoupon = false;
                        }
                    }
                    // Metrics receive the coupon exactly as returned, null included, before the
                    // quote is requested.
                    CreateOrderMetrics.INSTANCE.metricsVoucherCouponSelected(selectedCoupon);
                    getSupportPresenter().requestVoucherPreOrder(couponId, couponType, packageId, isDefaultNoUseCoupon ? 1 : 0);
                }
            }
        });
    }

    /**
     * Removes the observer after super; startPaySuccessActivity may already have removed it, and
     * removing an observer that is not registered does nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleObserver != null) {
            getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_order_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    /**
     * A fresh start runs the full load. On recreation no load is started here: the cards are
     * redrawn from the quote last stored by saveOrderInfo, and nothing is drawn if that cache is
     * empty.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            initData();
        } else {
            OrderEntity orderEntity = SubmitProOrderDataCacheManager.INSTANCE.getEnPreOrderCacheData();
            if (orderEntity != null) {
                getSupportPresenter().updateViews(orderEntity);
            }
        }
    }

    @Override
    protected IPresenter.Factory<ConfirmOrderPresenter> createFactory() {
        return ConfirmOrderPresenter::new;
    }

    /**
     * Depends on initView having set mPageParams; without them it returns before any request. It
     * draws the tab strip, hides the cards until a quote arrives, loads the default country code,
     * arms the distance check and starts the first quote.
     */
    protected void initData() {
        if (mPageParams == null) {
            return;
        }
        magicIndicator.initViewWithRestaurant(getIntentSupportShippingTypes(), selectedShippingType);
        // The information card sits flush under a visible tab strip and gets an 8dp top gap when
        // the strip is not visible.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) selectionInformationView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = magicIndicator.getVisibility() == View.VISIBLE ? 0 : DisplayUtils.dp2px(this, 8);
        }
        hideViews();
        getSupportPresenter().loadDefaultCountryCode(this);
        // Distance comparison is armed before the request, as the address and tab change paths
        // below also do before asking for a new quote.
        getSupportPresenter().setNeedCompareDistance(true);
        getSupportPresenter().initRequestPreOrder(this);

        // 共享包沒有营业时间
        if (!isShareDelivery()) {
            // Restaurant status is queried only for non-shared delivery, judged by the launch
            // shipping type.
            getSupportPresenter().queryRestaurantStatus(getIntentRestaurantId(), selectedShippingType);
        }
        // Page-view analytics go to three trackers; two of them are keyed by the selected shipping
        // type.
        OrderEventTracker.Companion.getInstance().sendPageBrowseEvent(selectedShippingType, isFromNewUserPromos());
        AdjustConfirmOrderEventTracker.sendConfirmOrderEventTracker();
        FireBaseUtils.initGrowingIo(FireBaseEventTracker.browseOrderConfirmPageView2(selectedShippingType));
    }

    /**
     * Uses the shipping type from the launch params, not the tab the user has currently selected.
     */
    protected boolean isShareDelivery() {
        return OrderManager.isSharedDeliveryShippingType(getIntentShippingType());
    }

    /**
     * Clears the window background so only the layout draws, reads the params and copies the
     * launch shipping type into selectedShippingType. If params are missing it returns before any
     * findViewById, leaving every card field null.
     */
    protected void initView() {
        getWindow().setBackgroundDrawable(null);
        mPageParams = getIntent().getParcelableExtra(KEY_PARAMS);
        if (mPageParams == null) {
            return;
        }
        selectedShippingType = getIntentShippingType();
        CusToolBar cusToolBar = findViewById(R.id.cus_title);
        cusToolBar.setCenterTitle(R.string.title_confirmOrder);
        cusToolBar.setBottomLineVisible(false);
        cusToolBar.setTitleClickListener(this);

        //常用view 包裹
        cardViews = findViewById(R.id.confirm_order_card_views);
        // container
        scrollView = findViewById(R.id.confirm_order_scroll_view);
        // 顶部indicator
        magicIndicator = findViewById(R.id.confirm_order_indicator);
        // Tab taps go to onMagicIndicatorClick, which saves ticket fields, swaps cards to the new
        // type and asks for a new quote.
        magicIndicator.setOnShippingTypeChangeListener(this::onMagicIndicatorClick);

        // 配送方式
        selectionInformationView = findViewById(R.id.confirm_order_selection_information);
        selectionInformationView.initData(selectedShippingType, mPageParams, this, this);
        // The premium delivery choice from the information card is sent straight to the presenter
        // as a new quote request.
        selectionInformationView.setSelectionViewClickListener(selected -> {
            getSupportPresenter().requestPreOrderFromPremiumDelivery(this, selected);
        });

        // 付款方式
        paymentTypeView = findViewById(R.id.confirm_order_payment_type);
        // The first callback re-quotes after the payment method changes; the second passes the
        // chosen PayItemBean to the information card through updateTipsView.
        paymentTypeView.initPaymentView(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getSupportPresenter().requestPreOrder(ConfirmOrderActivity.this);
                return null;
            }
        }, new Function1<PayItemBean, Unit>() {
            @Override
            public Unit invoke(PayItemBean clientSecretInfo) {
                selectionInformationView.updateTipsView(clientSecretInfo);
                return null;
            }
        });
        // 商品
        goodsDiscountView = findViewById(R.id.confirm_order_goods_discount);
        // The goods card's voucher, coupon, price-explanation and pre-order-goods actions all go
        // through goodsViewListener, declared near the end of the class.
        goodsDiscountView.setViewListener(goodsViewListener);
        //合购
        sharedDeliveryView = findViewById(R.id.confirm_order_shared_delivery);
        //member
        orderVipCardView = findViewById(R.id.order_vip_card);
        orderVipCardView.setOrderVipCardClickListener(orderVipCardClickListener);
        //认证
        authenticationView = findViewById(R.id.confirm_order_authentication);
        // Tapping the authentication section opens the ID page through
        // mUserAuthenticationLauncher, whose callback refreshes the section on return.
        authenticationView.setListener(this::toToAuthenticationActivity);
        //备注
        remarkView = findViewById(R.id.confirm_order_remark);
        remarkView.setListener(this::goToNoteActivity);
        // 优惠券套餐
        couponsPackageView = findViewById(R.id.confirm_coupons_package);
        couponsPackageView.setCouponsListener(couponsPackageClickListener);

        deityPackView = findViewById(R.id.confirm_deity_pack_coupons_package);
        deityPackView.setOnDeityPackCouponsPackageViewListener(deityPackClickListener);

        // 代金券套餐
        voucherPackageView = findViewById(R.id.confirm_voucher_package);
        // Selecting with a coupon sends its id, type and the package id with flag 0; deselecting,
        // or a selection without a coupon, sends nulls with flag 1, the same flag meaning used by
        // the voucher launcher.
        voucherPackageView.setOnVoucherPackageCardViewClickListener(new OnVoucherPackageCardViewClickListener() {
            @Override
            public void onVoucherPackageSelect(boolean isSelect, String packageId, Coupon coupon) {
                if (isSelect && coupon != null) {
                    getSupportPresenter().requestPreOrderFromVoucherClick(ConfirmOrderActivity.this, coupon.getId(), coupon.getTypeName(),
                            packageId, 0, null);
                } else {
                    getSupportPresenter().requestPreOrderFromVoucherClick(ConfirmOrderActivity.this, null, null, null, 1, null);
                }
            }
        });
        //底部支付view
        bottomPayView = findViewById(R.id.confirm_order_bottom_pay_view);
        // Submits from the current page state. The prompt handlers further down call
        // requestConfirmOrder again once the user answers them.
        bottomPayView.setOnConfirmListener(() -> {
            getSupportPresenter().requestConfirmOrder(ConfirmOrderActivity.this);
        });
        //折扣view
        bottomDiscountView = findViewById(R.id.bottom_discount_view);
        // A null model opens coupon selection with no preselected coupon; true is passed as
        // isMoveToSelectedCoupon.
        bottomDiscountView.setOnBottomDiscountClickListener(bottomDiscountModel -> {
            goToSelectCouponsActivity(bottomDiscountModel == null ? null : bottomDiscountModel.getCouponId(), bottomDiscountModel != null ? bottomDiscountModel.getCouponTypeName() : null, true);
        });
        //协议
        orderUserAgreementView = findViewById(R.id.confirm_order_agreement);
        // The checkbox state is stored in the presenter; links open through
        // LinkSkipActivityManager only when the url is non-empty.
        orderUserAgreementView.setViewClickListener(new OrderAgreementViewClickListener() {
            @Override
            public void onCheckAgreement(boolean checked) {
                getSupportPresenter().updateUserAgreement(checked);
            }

            @Override
            public void onViewClick(String url) {
                if (!TextUtils.isEmpty(url)) {
                    LinkSkipActivityManager.INSTANCE.skipActivity(ConfirmOrderActivity.this, url);
                }
            }
        });
        //餐具
        tablewareView = findViewById(R.id.confirm_order_tableware);
        tablewareView.setListener(tablewareViewListener);
        //预约下单 缺货
        outOfStockView = findViewById(R.id.confirm_order_out_of_stock);
        outOfStockView.setListener(outOfStockListener);
        mRestaurantStatusPromptView = findViewById(R.id.restaurant_status_view);
        // The prompt view decides when a countdown is needed and this listener forwards start and
        // stop to the presenter; ticks and completion come back through onUpdateCountDownTimer and
        // onCountDowTimerComplete.
        mRestaurantStatusPromptView.setOnCountDownListener(new OnCountDownTimerListener() {
            @Override
            public void onStartCountDown(long durationMillis) {
                getSupportPresenter().startCountDownTimer(durationMillis);
            }

            @Override
            public void onStopCountDown() {
                getSupportPresenter().stopCountDownTimer();
            }
        });
        //member card view
        bottomVipCardView = findViewById(R.id.bottom_vip_view);
        // The bottom VIP bar reuses orderVipCardClickListener, so both VIP surfaces share the
        // coupon clearing in updateMember and the same quote call. Selection passes config id,
        // prime type and package id; cancel passes prime type "-1" with nulls, the same "-1" that
        // updateVipBottomCard uses as its default.
        bottomVipCardView.setOnBottomVipCardViewClickListener(new OnBottomVipCardViewClickListener() {
            @Override
            public void onVipCardChangeSelected(boolean isNeedPurchaseCoupon, String primeConfigId, String primeType, String couponPackageId) {
                orderVipCardClickListener.onVipCardSelected(new VipRequestParams(primeConfigId, primeType, couponPackageId));
            }

            @Override
            public void onVipCardUnSelected(boolean isNeedClearCoupon) {
                orderVipCardClickListener.onVipCardCanceled(new VipRequestParams(null, "-1", null));
            }
        });
        bottomEmptyView = findViewById(R.id.confirm_order_bottom_empty_view);
        initDialogs();
        // The ViewModel is scoped to this activity, so fragments of this page obtaining it from
        // the activity share the same tip LiveData.
        viewModel = new ViewModelProvider(this).get(ConfirmOrderViewModel.class);
        // A tip emitted through the ViewModel goes to requestConfirmOrderFromTipSelected and so
        // submits, while a tip chosen on the tip card below only re-quotes.
        viewModel.getTipSelectedLiveData().observe(this, pair -> getSupportPresenter().requestConfirmOrderFromTipSelected(this, pair.getFirst(), pair.getSecond()));

        mTipSelectCardView = findViewById(R.id.confirm_order_tip_select_card);
        mTipSelectCardView.setTipSelectListener((shippingType, tipType, tipValue) -> {
            getSupportPresenter().requestPreOrderFromTipSelected(this, tipValue, tipType, shippingType);
        });

        mExchangePurchaseCardView = findViewById(R.id.order_exchange_purchase_card);
        // Each add or reduce re-quotes with that goods model; the card itself also writes its
        // state in createOrderRequestEntity.
        mExchangePurchaseCardView.setGoodsSelectListener(new ExchangePurchaseGoodsListAdapter.OnGoodsSelectListener() {
            @Override
            public void onAddGoods(ExchangePurchaseGoodsModel goodsModel) {
                getSupportPresenter().requestPreOrderWithAddGoods(ConfirmOrderActivity.this, goodsModel);
            }

            @Override
            public void onReduceGoods(ExchangePurchaseGoodsModel goodsModel) {
                getSupportPresenter().requestPreOrderWithReduceGoods(ConfirmOrderActivity.this, goodsModel);
            }
        });

        mExchangePurchaseFloatingView = findViewById(R.id.order_create_exchange_purchase_floating_view);
        // The floating view is tied to the scroll view and the exchange card, and its tip text is
        // set in updateExchangePurchaseCardView.
        mExchangePurchaseFloatingView.setAnchorView(scrollView, mExchangePurchaseCardView);

        confirmOrderExpiryDiscountView = findViewById(R.id.confirm_order_expiry_discount_view);
        // Acting on the expiry-discount component only triggers a plain re-quote from the current
        // page state.
        confirmOrderExpiryDiscountView.setCouponExpiryDiscountListener(() -> {
            getSupportPresenter().requestPreOrder(ConfirmOrderActivity.this);
        });

        mGroupPurchaseCombinedCardView = findViewById(R.id.order_group_purchase_combined_card_view);
        // Group-purchase add and reduce each re-quote with the product request built by the card.
        mGroupPurchaseCombinedCardView.setProductSelectListener(new OrderCreateGroupPurchaseCombinedCardView.OnProductSelectListener() {
            @Override
            public void onProductAdd(GrouponProductsRequest request) {
                getSupportPresenter().requestPreOrderWithAddGroupPurchaseProduct(ConfirmOrderActivity.this, request);
            }

            @Override
            public void onProductReduce(GrouponProductsRequest request) {
                getSupportPresenter().requestPreOrderWithReduceGroupPurchaseProduct(ConfirmOrderActivity.this, request);
            }
        });

        // Has no listener but still writes into the request in createOrderRequestEntity, so it has
        // to be found before any request is built.
        mBenefitCardView = findViewById(R.id.confirm_order_benefit_card);
    }

    /**
     * Validation needs mirror the information card's visibility, so a hidden delivery option or
     * time section is never checked.
     */
    @Override
    public boolean isNeedCheckDeliveryOptionParams() {
        return selectionInformationView.isDeliveryOptionViewVisibility();
    }

    @Override
    public boolean isNeedCheckDeliveryTimeOptionParams() {
        return selectionInformationView.isDeliveryTimeOptionViewVisibility();
    }

    /**
     * updateTickInfo runs first so the name and email typed on the old tab are stored before
     * selectedShippingType changes. A cached quote for the new type is redrawn at once; otherwise
     * cards are hidden and reset to the new type. Either way a fresh quote with distance check is
     * requested and the strip animates to targetIndex.
     */
    private void onMagicIndicatorClick(int tempShippingType, int tempPosition, int shippingType, int targetIndex) {
        updateTickInfo();
        selectedShippingType = shippingType;
        OrderEntity orderEntity = getSupportPresenter().getOrderEntity(selectedShippingType);
        if (orderEntity != null) {
            getSupportPresenter().updateViews(orderEntity);
        } else {
            hideViews();
            selectionInformationView.updateShippingType(selectedShippingType);
            goodsDiscountView.updateShippingType(selectedShippingType);
            couponsPackageView.updateShippingType(selectedShippingType);
            deityPackView.updateShippingType(selectedShippingType);
            orderVipCardView.updateShippingType(selectedShippingType);
        }

        getSupportPresenter().setNeedCompareDistance(true);
        getSupportPresenter().requestPreOrder(this);
        magicIndicator.smoothToIndex(targetIndex);
        OrderEventTracker.Companion.getInstance().sendPageShippingTypeClick(selectedShippingType, isFromNewUserPromos());
        FireBaseUtils.initGrowingIo(FireBaseEventTracker.browseOrderConfirmPageView2(selectedShippingType));
    }

    /**
     * Only visible fields are copied, so a hidden name or email section never overwrites a value
     * already stored in the presenter.
     */
    private void updateTickInfo() {
        if (needCheckTickBindNameParams()) {
            getSupportPresenter().updateTicketName(selectionInformationView.getTicketName());
        }
        if (needCheckTickBindEmailParams()) {
            getSupportPresenter().updateTicketEmail(selectionInformationView.getTicketEmail());
        }
    }

    /**
     * Unlike onMagicIndicatorClick, a cached quote is not redrawn here and no request is sent;
     * onResult calls this and then sends its own request right after.
     */
    private void changeShippingType(int shippingType) {
        OrderEntity orderEntity = getSupportPresenter().getOrderEntity(shippingType);
        if (orderEntity == null) {
            hideViews();
            selectionInformationView.updateShippingType(shippingType);
            goodsDiscountView.updateShippingType(shippingType);
            couponsPackageView.updateShippingType(shippingType);
            deityPackView.updateShippingType(shippingType);
            orderVipCardView.updateShippingType(shippingType);
        }
    }

    /**
     * 更新交易数据
     *
     * @param orderEntity 订单数据接口
     */
    private void updatePaymentData(OrderEntity orderEntity) {
        // 更新FTPayment配置
        String clientSecret = orderEntity.getPaymentClientSecret();
        // Only whether the secret is empty is logged; a non-empty value is written as asterisks
        // rather than its content.
        FtLogger.d("FtpaymentSDK", "client secret : " + (TextUtils.isEmpty(clientSecret) ? "empty" : "***"));
        // The payment view receives the secret of each quote drawn through updateCommonCardView,
        // so it follows the latest quote.
        paymentTypeView.updatePaymentData(clientSecret);
    }

    /**
     * The entity argument only serves the caller's null check; the payment view opens its own
     * method picker.
     */
    private void showSelectPayTypeDialog(OrderEntity orderEntity) {
        paymentTypeView.showSelectPayMethodView();
    }

    /**
     * 隐藏数据未加载完成view，等数据加载完后统一显示
     */
    private void hideViews() {
        // Hides the cards and the three bottom bars; showViews brings back only cardViews and the
        // pay bar.
        cardViews.setVisibility(View.GONE);
        bottomDiscountView.setVisibility(View.GONE);
        bottomVipCardView.setVisibility(View.GONE);
        bottomPayView.setVisibility(View.GONE);
    }

    /**
     * 延迟1秒后提交订单
     */
    private void doPaySubmitDelay() {
        // Runs on the main thread one second later and submits with the page state of that moment;
        // buyVoucherPackage uses it after its re-quote.
        bottomPayView.postDelayed(() -> getSupportPresenter().requestConfirmOrder(ConfirmOrderActivity.this), 1000);
    }

    //离开页面超过60s后回到前台，需要重新计算距离
    private long lastBackgroundTime;
    /**
     * lastBackgroundTime starts at 0, so the first onResume after creation always passes the 60
     * second test and runs a distance comparison; each later resume compares against the most
     * recent onPause.
     */
    private final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {

        @Override
        public void onResume(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
            // Address and restaurant ids come from the cached quote of the current tab; with no
            // quote or no address both stay null and are sent as null.
            OrderEntity orderEntity = getSupportPresenter().getOrderEntity(selectedShippingType);
            String addressId = null;
            String restaurantId = null;
            if (orderEntity != null && orderEntity.getAddress() != null) {
                addressId = String.valueOf(orderEntity.getAddress().getId());
                restaurantId = String.valueOf(orderEntity.getRestaurantId());
            }
            // Example: paused at time t and resumed at t plus 45 seconds skips the check, while
            // resuming at t plus 61 seconds runs it.
            if (System.currentTimeMillis() - lastBackgroundTime > 60 * 1000) {
                getSupportPresenter().distanceCompare(ConfirmOrderActivity.this,
                        selectedShippingType,
                        mPageParams.getAddressType(),
                        addressId,
                        restaurantId);
            }
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
            // Stamped on every pause, including when a child page such as coupon selection covers
            // this one.
            lastBackgroundTime = System.currentTimeMillis();
        }
    };

    /**
     * Opens the main screen through the router with a bundle that selects the history order list;
     * this page is not finished here.
     */
    @Override
    public void startOrderListActivity() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_MAIN_INTENT_DATA", MainIntentBean.changeToHistoryOrderList());
        JustRouter.getInstance()
                .withBundle(bundle)
                .path("/app/skip/main_v2")
                .navigation(this);
    }

    /**
     * Nothing happens when model is null. Otherwise, after opening the success page, the observer
     * is removed so returning here no longer triggers the resume distance check.
     */
    @Override
    public void startPaySuccessActivity(OrderStatusModel model, String orderSn) {
        if (model != null) {
            OrderPaySuccessPopActivity.Companion.startOrderPaySuccessPopActivity(this, orderSn, model.getOrderCompletedInfo());
            // After this the onDestroy removal has nothing left to remove, which is harmless.
            getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    @Override
    public String getIntentRestaurantId() {
        return mPageParams.getRestaurantId();
    }

    @Override
    public int getIntentRestaurantType() {
        return mPageParams.getRestaurantType();
    }

    @Override
    public String getIntentRestaurantSN() {
        return mPageParams.getSn();
    }

    @Override
    public String getIntentSessionId() {
        return mPageParams.getPlaceOrderSessionId();
    }

    @Override
    public int getIntentShippingType() {
        return mPageParams.getShippingType();
    }

    @Override
    public List<ShippingTypeTabInfo> getIntentSupportShippingTypes() {
        return mPageParams.getSupportShippingTypes();
    }

    @Override
    public boolean isShareDeliveryBurkAddress() {
        return mPageParams.isShareDeliveryBurkAddress();
    }


    @Override
    public boolean isBatchDeliveryAddress() {
        return mPageParams.isBatchDeliveryAddress();
    }

    @Override
    public boolean isNeedCheckMobile() {
        return selectionInformationView.isPhoneViewVisible();
    }

    @Override
    public boolean isNeedCheckPickupContact() {
        return selectionInformationView.isPickupContactViewVisible();
    }

    /**
     * An address is required for shipping types 1 and 2, and also for the share-delivery bulk,
     * point delivery or batch address modes whatever the shipping type.
     */
    @Override
    public boolean isNeedCheckAddress(int shippingType) {
        return (1 == shippingType) || (2 == shippingType) || mPageParams.isShareDeliveryBurkAddress() || mPageParams.isPointDeliveryAddress()
                || mPageParams.isBatchDeliveryAddress();
    }

    @Override
    public String getIntentBurkDeliveryId() {
        return mPageParams.getBurkDeliveryId();
    }

    @Override
    public String getIntentCartId() {
        return mPageParams.getCartId();
    }

    @Override
    public String getIntentRTraceId() {
        return mPageParams.getRTraceId();
    }

    @Override
    public String getIntentGTraceId() {
        return mPageParams.getGTraceId();
    }

    @Override
    public int getSelectedShippingType() {
        return selectedShippingType;
    }

    /**
     * Besides showing the cards and pay bar, reports full display to SentryMetricsV2 on every
     * call.
     */
    @Override
    public void showViews() {
        cardViews.setVisibility(View.VISIBLE);
        bottomPayView.setVisibility(View.VISIBLE);
        SentryMetricsV2.INSTANCE.reportFullyDisplayed();
    }

    @Override
    public void showAlertMessage(String msg) {
        // Empty or null messages are ignored rather than shown as a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            FTToast.INSTANCE.showToast(this, msg);
        }
    }

    /**
     * The information card is redrawn when it exists, and the payment secret is pushed on every
     * call.
     */
    @Override
    public void updateCommonCardView(OrderEntity order) {
        if (selectionInformationView != null) {
            selectionInformationView.updateView(order, this);
        }
        updatePaymentData(order);
    }

    @Override
    public void updatePinCodeCardView(OrderEntity order) {
        if (selectionInformationView != null) {
            selectionInformationView.updatePinCodeCardView(order);
        }
    }

    /**
     * 底部折扣栏
     *
     * @param orderEntity
     */
    @Override
    public void updateBottomDiscountView(OrderEntity orderEntity) {
        // The discount bar is only updated when both the entity and its summary are present;
        // otherwise it keeps its previous content.
        if (orderEntity != null && orderEntity.getSummary() != null) {
            bottomDiscountView.updateViewWithData(new CreateOrderBottomDiscountViewModel(orderEntity.getSummary().getDiscount_desc(), orderEntity.getSummary().showArrowIcon(), orderEntity.getCoupon_info()));
        }
    }

    /**
     * Reads trial data from the cached quote of the request's shipping type; without trial data
     * nothing is shown and nothing is submitted here.
     */
    @Override
    public void displayVipFreeTrialDialog(OrderRequestEntity requestEntity) {
        OrderVipFreeTrialModel vipTrialInfoEntity = getSupportPresenter().getOrderEntity(requestEntity.getShipping_type()).getDiscountSumaryVo();
        if (vipTrialInfoEntity == null) {
            return;
        }
        VipFreeTrialPromptDialog dialog = new VipFreeTrialPromptDialog(this, vipTrialInfoEntity);
        dialog.setOnVipFreeTrialPromptDialogListener(new VipFreeTrialPromptDialog.OnVipFreeTrialPromptDialogListener() {
            @Override
            public void onCancelClick() {
                // Declining clears the VIP params and, when the chosen coupon required membership,
                // also drops the coupon so the quote is not made with a membership-only coupon;
                // the re-quote's callback then submits.
                Boolean isNeedPurchaseMembership = requestEntity.isNeedPurchaseMembership();
                requestEntity.setVipParams(new VipRequestParams(null, null, null));
                if (isNeedPurchaseMembership != null && isNeedPurchaseMembership) {
                    requestEntity.setSelected_coupon_id(null);
                    requestEntity.setSelected_coupon_type(null);
                }
                getSupportPresenter().requestPreOrder(requestEntity, requestNewEntity -> getSupportPresenter().requestConfirmOrder(ConfirmOrderActivity.this));
            }

            @Override
            public void onTrialClick() {
                // Accepting marks the VIP card to accept its default selection and submits without
                // a new quote.
                orderVipCardView.setAcceptDefaultSelectedAction(true);
                getSupportPresenter().requestConfirmOrder(ConfirmOrderActivity.this);
            }
        });
        dialog.showDialog();
    }

    @Override
    public void displayVoucherPackageBuyPrompt(OrderRequestEntity requestEntity) {
        // Fetches voucher prompt data; both showPreOrderVoucherPrompt and
        // showPreOrderVoucherPromptError end by submitting or by letting the user decide in a
        // dialog.
        getSupportPresenter().requestPreOrderVoucherPrompt(requestEntity);
    }

    /**
     * 代金券套餐购买提示弹窗
     */
    @Override
    public void showPreOrderVoucherPrompt(PreOrderVoucherPackagePromptEntity promptEntity) {
        // Incomplete prompt data skips the dialog and submits straight away, with the voucher card
        // told to accept its default selection.
        if (promptEntity == null || promptEntity.getVoucherSummary() == null || promptEntity.getMerchantVoucherPackage() == null) {
            voucherPackageView.setAcceptDefaultSelectedAction(true);
            getSupportPresenter().requestConfirmOrder(this);
            return;
        }
        PreOrderVoucherPackageBuyPromptEntity dialogData = voucherPackageView.getVoucherPackageDescDialogData(promptEntity.getVoucherSummary(),
                promptEntity.getMerchantVoucherPackage());
        // If the card cannot build dialog data, nothing is submitted and the user stays on the
        // page.
        if (dialogData == null) {
            return;
        }
        OrderBuyVoucherPromptDialog dialog = new OrderBuyVoucherPromptDialog(this, dialogData);
        dialog.setOnVoucherPackageBuyPromptDialogClickListener(new OnVoucherPackageBuyPromptDialogClickListener() {
            @Override
            public void closeVoucherPromptDialog() {
                voucherPackageView.setAcceptDefaultSelectedAction(true);
            }

            @Override
            public void buyVoucherPackage() {
                // Buying re-quotes with the package's coupon and package id and flag 0, then
                // submits one second later through doPaySubmitDelay instead of at once.
                dialog.dismissDialog();
                voucherPackageView.setAcceptDefaultSelectedAction(true);
                VoucherPackagesBean voucherPackage = promptEntity.getMerchantVoucherPackage();
                String couponId = "";
                String couponType = "";
                String packageId = "";
                int isDefaultNoUseCoupon = 1;
                // If the package were missing, the request would go out with empty ids and flag 1,
                // meaning no coupon.
                if (voucherPackage != null) {
                    if (promptEntity.getMerchantVoucherPackage().getCoupon() != null) {
                        couponId = promptEntity.getMerchantVoucherPackage().getCoupon().getId();
                        couponType = promptEntity.getMerchantVoucherPackage().getCoupon().getTypeName();
                    }
                    packageId = promptEntity.getMerchantVoucherPackage().getPackageId();
                    isDefaultNoUseCoupon = 0;
                }
                getSupportPresenter().requestPreOrderFromVoucherClick(getPageActivity(), couponId, couponType,
                        packageId, isDefaultNoUseCoupon, requestNewEntity -> doPaySubmitDelay());
            }

            @Override
            public void notBuyVoucherPackage() {
                // Declining the purchase keeps the current choice and submits without a new quote.
                dialog.dismissDialog();
                voucherPackageView.setAcceptDefaultSelectedAction(true);
                getSupportPresenter().requestConfirmOrder(ConfirmOrderActivity.this);
            }
        });
        dialog.showDialog();
    }

    @Override
    public void showPreOrderVoucherPromptError() {
        // When prompt data fails to load, the page proceeds exactly as with incomplete data:
        // accept the default and submit.
        voucherPackageView.setAcceptDefaultSelectedAction(true);
        getSupportPresenter().requestConfirmOrder(this);
    }

    @Override
    public void receiveVoucherExclusiveDiscountSuccess(String couponId, String couponType) {
        // The retention dialog is closed before the re-quote that applies the claimed coupon.
        if (voucherExclusiveDiscountDialog != null) {
            //领取成功, dismiss dialog
            voucherExclusiveDiscountDialog.dismissDialog();
        }
        getSupportPresenter().requestReceiveVoucherPreOrder(couponId, couponType);
    }

    /**
     * Tells the restaurant subscription which shipping type was in use before the goods were
     * removed, then closes the page.
     */
    @Override
    public void deleteErrorGoodsSuccess(int oldShippingType) {
        RestaurantSingleTaskSubscription.Companion.getInstance().notifyChangeShippingType(getIntentRestaurantId(), oldShippingType);
        finish();
    }

    @Override
    public void updateOrderBenefitCardView(OrderEntity orderEntity) {
        // The card gets the benefit data together with the quote's shipping type.
        mBenefitCardView.updateViewWithData(new OrderCreateBenefitCardData(orderEntity.getOrderBenefit(),
                orderEntity.getShipping_type()));
    }

    /**
     * Without VIP data the bar is hidden. Otherwise defaults are config id "", prime type "-1",
     * not selected, no package and no renewal text, and only the first price entry decides prime
     * type and selection. Example: prices [A selected, B] give A's prime type and isSelected true.
     */
    @Override
    public void updateVipBottomCard(OrderEntity orderEntity) {
        if (orderEntity == null || orderEntity.getOrderVipData() == null) {
            bottomVipCardView.setVisibility(View.GONE);
            return;
        }
        OrderVipData orderVipData = orderEntity.getOrderVipData();
        OrderCouponInfoEntity orderCouponInfoEntity = orderEntity.getCoupon_info();
        // needPurchaseCouponPackage stays false unless a coupon is present and flags itself as
        // needing the package.
        boolean needPurchaseCouponPackage = orderCouponInfoEntity == null || orderCouponInfoEntity.getCoupon() == null
                ? false : orderCouponInfoEntity.getCoupon().isNeedPurchaseCouponPackage();
        String selectedPrimeConfigId = "";
        String selectedPrimeType = "-1";
        boolean isSelected = false;
        String selectedPackageId = "";
        String renewalDescription = "";
        VipPriceInfoData vipPriceInfoData = orderVipData.getVipConfigPriceInfo();
        if (vipPriceInfoData != null) {
            selectedPrimeConfigId = vipPriceInfoData.getConfigId();
            renewalDescription = vipPriceInfoData.getRenewalDescription();
            List<VipPriceData> vipPriceDataList = vipPriceInfoData.getVipConfigPrices();
            // An empty or null price list keeps prime type "-1" and not selected, while the config
            // id and renewal text are still taken.
            if (!CollectionUtils.checkCollectionEmpty(vipPriceDataList)) {
                selectedPrimeType = vipPriceDataList.get(0).getPrimeType();
                isSelected = Boolean.TRUE.equals(vipPriceDataList.get(0).isSelected());
            }
            VipRightsInfoData vipRightsInfoVo = orderVipData.getVipConfigPrivilegeInfo();
            // The package id is read only when price info exists, because this read sits inside
            // the price-info branch.
            if (vipRightsInfoVo != null && vipRightsInfoVo.getCouponPackagePrivilege() != null) {
                selectedPackageId = vipRightsInfoVo.getCouponPackagePrivilege().getCouponPackageId();
            }
        }
        // Boolean.TRUE.equals turns a null flag into false, so a missing value hides the buy-prime
        // option rather than failing.
        boolean isShowBuyPrimeCard = Boolean.TRUE.equals(orderVipData.isShowBuyPrimeCard());
        String vipCardDiscountTip = orderVipData.getVipCardDiscountTip();
        BottomVipCardModule module = new BottomVipCardModule(needPurchaseCouponPackage, selectedPrimeConfigId, selectedPrimeType,
                selectedPackageId, isShowBuyPrimeCard, vipCardDiscountTip, isSelected, renewalDescription);
        bottomVipCardView.updateViewWithData(module);
    }

    /**
     * Sizes the spacer at the end of the scroll content. Its base height is 10dp, reduced by 12dp
     * when the discount bar or the VIP bar is visible, and each visible bar's measured height is
     * added after layout.
     */
    @Override
    public void updateBottomEmptyViewHeight() {
        if (!(bottomEmptyView.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
            return;
        }
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) bottomEmptyView.getLayoutParams();
        int marginBottom = 0;
        // The 12dp reduction applies once even when both bars are visible.
        if (bottomDiscountView.getVisibility() == View.VISIBLE || bottomVipCardView.getVisibility() == View.VISIBLE) {
            marginBottom = Utils.dip2px(this, 12f);
        }
        //空白区域 减去 间距
        lp.height = Utils.dip2px(this, 10f) - marginBottom;
        // The height is reset to the base value on every call, so calls made after earlier
        // listeners have fired do not keep adding heights.
        bottomEmptyView.setLayoutParams(lp);

        if (bottomDiscountView.getVisibility() == View.VISIBLE) {
            ViewTreeObserver viewTreeObserver = bottomDiscountView.getViewTreeObserver();
            // A bar's height is unknown until layout, so a global layout listener adds it on the
            // next pass and removes itself at once so it adds only once. Both listeners write to
            // the same lp, so with two visible bars both heights are summed.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    bottomDiscountView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //bottom view height
                    int bottomViewHeight = bottomDiscountView.getHeight();
                    lp.height = lp.height + bottomViewHeight;
                    bottomEmptyView.setLayoutParams(lp);
                }
            });
        }
        if (bottomVipCardView.getVisibility() == View.VISIBLE) {
            ViewTreeObserver viewTreeObserver = bottomVipCardView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    bottomVipCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //bottom view height
                    int bottomViewHeight = bottomVipCardView.getHeight();
                    lp.height = lp.height + bottomViewHeight;
                    bottomEmptyView.setLayoutParams(lp);
                }
            });
        }
    }

    /**
     * The stored quote is what initData(Bundle) reads back when the activity is recreated.
     */
    @Override
    public void saveOrderInfo(OrderEntity orderEntity) {
        SubmitProOrderDataCacheManager.INSTANCE.setEnPreOrderData(orderEntity);
    }

    @Override
    public void updateExpiryDiscountView(OrderEntity orderEntity) {
        confirmOrderExpiryDiscountView.updateViewWithData(orderEntity.getCouponExpireComponent());
    }

    @Override
    public OrderPaymentTypeView getPaymentView() {
        return paymentTypeView;
    }

    /**
     * 用户自己更换time
     */
    @Override
    public void singleUpdateTime(List<OrderDeliverMultiTimeEntity> timeEntities, String timeDescription) {
        // Writes the user's time choice into the cached quote so it matches the card, then updates
        // the card with true as its second argument.
        OrderEntity orderEntity = getSupportPresenter().getOrderEntity(selectedShippingType);
        // 更新时间数据
        if (orderEntity != null) {
            orderEntity.setOrderTime(timeEntities, timeDescription);
        }
        selectionInformationView.updateTimeByOrderEntity(timeEntities, true, timeDescription);
    }

    @Override
    public void updateGoodsDiscountView(OrderEntity entity) {
        // The new-user flag is set before the data so the card draws with it; this class always
        // passes false.
        goodsDiscountView.setNewUsersPromo(isFromNewUserPromos());
        goodsDiscountView.updateData(entity);

    }

    @Override
    public void updateVipInfoCardView(OrderEntity entity) {
        // The VIP card and the tip card are redrawn together from the same quote.
        orderVipCardView.updateViewWithData(new VipOrderCardModel(entity.getOrderVipData(), entity.getShipping_type(), entity.getCoupon_info(), entity.getDiscountSumaryVo()));
        mTipSelectCardView.updateViewWithData(entity.getTipsBeforeVo());
    }

    @Override
    public void updateExchangePurchaseCardView(OrderEntity orderEntity) {
        mExchangePurchaseCardView.updateViewWithData(new OrderCreateExchangePurchaseCardData(orderEntity.getShipping_type(), orderEntity.getExchangeOfferVo()));
        // The floating view receives null text when the quote has no exchange offer.
        mExchangePurchaseFloatingView.updateViewWithData(orderEntity.getExchangeOfferVo() == null ? null : orderEntity.getExchangeOfferVo().getTipText());
    }

    @Override
    public void updateGroupPurchaseCombinedCardView(OrderEntity entity) {
        mGroupPurchaseCombinedCardView.updateViewWithData(new OrderCreateGroupPurchaseCombinedCardModel(entity.getShipping_type(), entity.getGroupPurchaseCombinedOrderModel()));
    }

    @Override
    public void updateAuthenticationCardView(OrderEntity entity) {
        authenticationView.updateView(entity);
    }


    @Override
    public void updateUserAgreementCardView(OrderEntity entity) {
        orderUserAgreementView.updateViewWithData(entity.getAgreement());
    }

    @Override
    public void updateBottomTipMessageView(String bottomMessage) {
        AppCompatTextView bottomTipTextView = findViewById(R.id.tv_bottom_tip_message);
        // The tip line is hidden for empty or null text and shown otherwise.
        bottomTipTextView.setVisibility(!TextUtils.isEmpty(bottomMessage) ? View.VISIBLE : View.GONE);
        bottomTipTextView.setText(bottomMessage);
    }

    @Override
    public void updateRemarkCardView(OrderEntity order) {
        remarkView.updateView(order);
    }

    /**
     * If neither coupon nor voucher changed, the pay bar updates at once. Otherwise a coupon
     * change wins over a voucher change, and the pay bar is only updated when the parabola
     * animation from the changed line to the price finishes, so the new total appears as the icon
     * lands.
     */
    @Override
    public void updateConfirmOrderBottomView(OrderEntity entity) {
        if (entity == null) {
            return;
        }
        CouponChangedInfoEntity couponChangedInfoEntity = entity.getCouponChangedInfo();
        // A null change entity, or one where neither flag is TRUE, counts as no change; null flags
        // count as false.
        if (couponChangedInfoEntity == null || (!Boolean.TRUE.equals(couponChangedInfoEntity.getCouponChanged()) && !Boolean.TRUE.equals(couponChangedInfoEntity.getVoucherChanged()))) {
            bottomPayView.updateViewWithData(new ConfirmOrderBottomPayViewData(entity.getSummary(), entity.getShipping_type(), isFromNewUserPromos()));
            return;
        }
        View targetView = null;
        if (Boolean.TRUE.equals(couponChangedInfoEntity.getCouponChanged())) {
            targetView = goodsDiscountView.getCouponDescView();
        } else if (Boolean.TRUE.equals(couponChangedInfoEntity.getVoucherChanged())) {
            targetView = goodsDiscountView.getVoucherDescView();
        }
        View sourceView = targetView;
        if (sourceView == null) {
            return;
        }
        View finalTargetView = bottomPayView.getOrderPayPriceView();
        // Posted to the source view so the animation starts after that view has been laid out and
        // has a screen position.
        sourceView.post(() -> CouponParabolaAnimationManager.getInstance().startCouponParabolaAnimation(ConfirmOrderActivity.this,
                sourceView,
                finalTargetView, R.drawable.coupon_old_friend_guide_red_package_bg_icon, () -> {
                    bottomPayView.updateViewWithData(new ConfirmOrderBottomPayViewData(entity.getSummary(), entity.getShipping_type(), isFromNewUserPromos()));
                    return null;
                }));
    }

    @Override
    public void updateShareDeliveryPromptView(OrderEntity order) {
        sharedDeliveryView.updateView(order);
    }

    @Override
    public void updateCouponsPackageView(OrderEntity orderEntity) {
        couponsPackageView.updateView(orderEntity);
    }

    @Override
    public void updateDeityPackView(OrderEntity orderEntity) {
        deityPackView.updateViewWithData(new DeityPackCouponsPackageModel(orderEntity.getCoupon_info(), orderEntity.getSuperCouponPackage(), orderEntity.getShipping_type()));
    }

    @Override
    public void updateVoucherPackageView(OrderEntity orderEntity) {
        // 更新代金券套餐卡片
        voucherPackageView.updateViewWithData(new OrderCreateVoucherPackageCardModel(orderEntity.getMerchantVoucherPackage(), orderEntity.getShipping_type(),
                orderEntity.getMerchantCouponPackageId(),
                orderEntity.getVoucherSummary()));
    }

    @Override
    public boolean isNeedSpecialProductAuthentication() {
        return authenticationView.isNeedSpecialProductAuthentication();
    }

    @Override
    public boolean isCheckedTableware() {
        return tablewareView.isCheckedTableware();
    }

    @Override
    public boolean isCheckAgreement() {
        return orderUserAgreementView.isChecked();
    }

    @Override
    public List<TipItemEntity> getTipItemEntities() {
        // Returns null when there is no quote for the current tab or it has no tip info, not an
        // empty list.
        OrderEntity entity = getSupportPresenter().getOrderEntity(selectedShippingType);
        if (entity == null || entity.getTips_info() == null) {
            return null;
        }
        return entity.getTips_info().getTipList();
    }

    /**
     * dialog 选择约定时间
     */
    @Override
    public void showSelectAppointTimeDialog() {
        // Works without a quote by passing an empty time list, an empty title and a null tip.
        OrderDeliveryTimeSelectDialog dialog = new OrderDeliveryTimeSelectDialog(this);
        OrderEntity orderEntity = getSupportPresenter().getOrderEntity(selectedShippingType);
        dialog.bindData(orderEntity == null ? new ArrayList<>() : orderEntity.getOrderTime(), selectedShippingType, orderEntity == null ? "" : orderEntity.getTimeDialogTitle(), orderEntity == null ? null : orderEntity.getTimeTip());
        // A chosen time is sent as a new quote rather than written straight into the card.
        dialog.setOnSelectedTimeListener(time -> getSupportPresenter().requestPreOrder(ConfirmOrderActivity.this, time));

        dialog.showDialog();
    }

    @Override
    public void showPayTypeSelectDialog() {
        // Without a quote for the current tab no picker is shown.
        OrderEntity orderEntity = getSupportPresenter().getOrderEntity(selectedShippingType);
        if (orderEntity == null) {
            return;
        }
        showSelectPayTypeDialog(orderEntity);
    }

    @Override
    public void dismissAddressErrorPromptDialog() {
        // Safe to call before any address error dialog has been built; only the latest one is
        // closed.
        if (mAddressErrorDialog != null) {
            mAddressErrorDialog.dismissDialog();
        }
    }

    @Override
    public void showAddressErrorDialog(String message) {
        OrderEventTracker.Companion.getInstance().sendNoAvailableTimePopupView();
        // Back and outside taps are disabled. Returning closes the page; editing the address opens
        // the picker and leaves this dialog open, so on that path only
        // dismissAddressErrorPromptDialog closes it. Each call replaces the stored reference with
        // a new dialog.
        mAddressErrorDialog = new PromptDialog.Builder()
                .hiddenTitle()
                .setContent(message)
                .setDismissOnBackPressed(false)
                .setDismissOnTouchOutside(false)
                .setLeftButton(getString(R.string.confirm_order_address_error_dialog_left), (view, popupView) -> {
                    popupView.dismiss();
                    OrderEventTracker.Companion.getInstance().sendNoAvailableTimePopupBackToRestClick();
                    finish();
                })
                .setRightButton(getString(R.string.confirm_order_address_error_dialog_right), (view, basePopupView) -> {
                    OrderEventTracker.Companion.getInstance().sendNoAvailableTimePopupEditAddressClick();
                    selectionInformationView.performAddressClick();
                }).build(this);
        mAddressErrorDialog.showDialog();
    }

    @Override
    public void showNotModifyAddressErrorDialog(String message) {
        OrderEventTracker.Companion.getInstance().sendNoAvailableTimePopupView();
        // A single-button variant without the edit option; its only button leaves the page.
        new PromptDialog.Builder()
                .hiddenTitle()
                .setContent(message)
                .singleButton()
                .setDismissOnBackPressed(false)
                .setDismissOnTouchOutside(false)
                .setRightButton(getString(R.string.confirm_order_address_error_dialog_left), (view, popupView) -> {
                    popupView.dismiss();
                    OrderEventTracker.Companion.getInstance().sendNoAvailableTimePopupBackToRestClick();
                    finish();
                }).build(this).showDialog();
    }

    @Override
    public void showTipSelectedDialog() {
        OrderEntity entity = getSupportPresenter().getOrderEntity(getSelectedShippingType());
        if (entity == null || entity.getTips_info() == null) {
            return;
        }
        // The dialog fragment receives the shipping type as a string together with the quote's tip
        // info.
        OrderTipSelectDialogFragment.Companion.displayTipSelectDialog(getSupportFragmentManager(), String.valueOf(getSelectedShippingType()), entity.getTips_info());
    }

    @Override
    public void dismissTipDialog() {
        OrderTipSelectDialogFragment.Companion.dismissTipSelectDialog(getSupportFragmentManager());
    }

    @Override
    public void showUnderIntegrationDialog(String message) {
        // After the user confirms, the page re-quotes from its current state.
        new PromptDialog.Builder()
                .hiddenTitle()
                .setContent(message)
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setRightButton(getString(R.string.dialogBtn_sure), (view, popupView) -> {
                    getSupportPresenter().requestPreOrder(ConfirmOrderActivity.this);
                    popupView.dismiss();
                }).singleButton().build(this).showDialog();
    }

    @Override
    public void displayCommonErrorDialog(String msg, OrderRequestEntity requestEntity) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The re-quote reuses the failed request entity as it was, not one freshly built from the
        // views.
        new PromptDialog.Builder()
                .hiddenTitle()
                .setContent(msg)
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setRightButton(getString(R.string.dialogBtn_confirm), (view, popupView) -> {
                    // The null callback means nothing further happens after this re-quote.
                    getSupportPresenter().requestPreOrder(requestEntity, null);
                    popupView.dismiss();
                }).singleButton().build(this).showDialog();
    }

    @Override
    public void displayOrderPriceChangeErrorDialog(String msg, OrderRequestEntity requestEntity) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        new PromptDialog.Builder()
                .setTitle(getString(R.string.create_order_price_changed_dialog_title))
                .setContent(msg)
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setRightButton(getString(R.string.dialogBtn_confirm), (view, popupView) -> {
                    // Same handling as the common error dialog, but with a price-changed title.
                    getSupportPresenter().requestPreOrder(requestEntity, null);
                    popupView.dismiss();
                }).singleButton().build(this).showDialog();
    }

    /**
     * 最小起送价
     */
    @Override
    public void showMinimumDeliveryPriceDialog(String msg, int shippingType) {
        // "Add more items" notifies the restaurant subscription with the given shipping type and
        // closes the page; the other button only closes the dialog.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        new PromptDialog.Builder()
                .hiddenTitle()
                .setContent(msg)
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setLeftButton(getString(R.string.dialogBtn_iSee), ((view, popupView) -> popupView.dismiss()))
                .setRightButton(getString(R.string.dialog_add_more_items), (view, popupView) -> {
                    RestaurantSingleTaskSubscription.Companion.getInstance().notifyChangeShippingType(getIntentRestaurantId(), shippingType);
                    popupView.dismiss();
                    finish();
                }).build(this).showDialog();
    }

    /**
     * Bulk下单时间与商品都超过限制
     */
    @Override
    public void showBulkGoodsTimeErrorDialog(String msg, int shippingType) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Changing the time only closes the dialog; changing goods notifies the restaurant
        // subscription and closes the page.
        new PromptDialog.Builder()
                .hiddenTitle()
                .setContent(msg)
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setLeftButton(getString(R.string.bulk_goods_change_time), ((view, popupView) -> {
                    // The tracker arguments are passed as fixed strings and differ only in the
                    // second value between the two buttons.
                    RestaurantGioEventTracker.INSTANCE.groupItemPuechaseCheck("2", "1");
                    popupView.dismiss();
                }))
                .setRightButton(getString(R.string.bulk_goods_change_goods), (view, popupView) -> {
                    RestaurantGioEventTracker.INSTANCE.groupItemPuechaseCheck("2", "0");
                    RestaurantSingleTaskSubscription.Companion.getInstance().notifyChangeShippingType(getIntentRestaurantId(), shippingType);
                    popupView.dismiss();
                    finish();
                }).build(this).showDialog();
    }

    /**
     * bulk商品超过限制，需要更换商品
     */
    @Override
    public void showBulkErrorChangeGoodsDialog(String msg, int shippingType) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Only the change-goods option is offered, and it returns to the restaurant with the given
        // shipping type.
        new PromptDialog.Builder()
                .hiddenTitle()
                .setContent(msg)
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setRightButton(getString(R.string.bulk_goods_change_goods), (view, popupView) -> {
                    RestaurantGioEventTracker.INSTANCE.groupItemPuechaseCheck("2", "0");
                    RestaurantSingleTaskSubscription.Companion.getInstance().notifyChangeShippingType(getIntentRestaurantId(), shippingType);
                    popupView.dismiss();
                    finish();
                }).build(this).showDialog();
    }

    private void showSelectShippingAddressPrompt(int shippingType) {
        // The prompt text is formatted from the localized name of the shipping type supplied by
        // the presenter.
        String contentMsg = String.format(getString(R.string.dialogDesc_confirmOrder_selectShippingAddress),
                getSupportPresenter().getShippingTypeName(this, shippingType));
        chooseAddressPromptDialog = new PromptDialog.Builder()
                .hiddenTitle()
                .setContent(contentMsg)
                .setLeftButton(getString(R.string.dialogBtn_cancel), null)
                .setRightButton(getString(R.string.dialogBtn_selectAddress), (view, popupView) -> {
                    // The address picker is opened with addressId -1 before the dialog is
                    // dismissed.
                    skipChangeAddressPageActivity(shippingType, -1);
                    popupView.dismiss();
                }).build(this);
        chooseAddressPromptDialog.showDialog();
    }

    protected void skipChangeAddressPageActivity(int shippingType, int addressId) {
        selectionInformationView.takeOutChangeAddress(shippingType, addressId);
    }


    @Override
    public void showUserBindMobilePromptDialog() {
        // Built once and reused on later calls.
        if (mUserBindMobilePromptDialog == null) {
            mUserBindMobilePromptDialog = new PromptDialog.Builder()
                    .hiddenTitle()
                    .setContent(getString(R.string.dialogDesc_bindMobile))
                    .setLeftButton(getString(R.string.dialogBtn_cancel), null)
                    .setRightButton(getString(R.string.dialogBtn_bind), new PromptDialog.OnDialogClickListener() {

                        @Override
                        public void onClick(View view, BasePopupView popupView) {
                            popupView.dismiss();
                            // The bind page is started without a result, so this page does not
                            // refresh when the user returns from it.
                            startBindMobilePage(view.getContext());
                        }

                        private void startBindMobilePage(Context context) {
                            // start bind mobile activity
                            context.startActivity(new Intent(context, UpdateUserMobileActivity.class));
                        }

                    }).build(this);
        }
        mUserBindMobilePromptDialog.showDialog();
    }

    /**
     * 购买会员时需重新选择支付方式
     */
    @Override
    public void showBuyVipSelectPayTypePrompt(String content) {
        // Built on the first call only, so the text chosen then, the passed content or the default
        // when it is empty, is shown on every later call too.
        if (mVipConflictCashPromptDialog == null) {
            String titleWarm = getResources().getString(R.string.dialog_reselectPayType_BuyVip_title);
            String descInfo;
            if (TextUtils.isEmpty(content)) {
                descInfo = getResources().getString(R.string.dialog_reselectPayType_BuyVip_desc);
            } else {
                descInfo = content;
            }
            String btnConfirm = getResources().getString(R.string.dialog_reselectPayType_BuyVip_btnConfirm);
            mVipConflictCashPromptDialog = new PromptDialog.Builder()
                    .setTitle(titleWarm)
                    .setContent(descInfo)
                    .setRightButton(btnConfirm, ((view, popupView) -> {
                        popupView.dismiss();
                        // Opens the pay method picker only when the current tab has a quote.
                        showPayTypeSelectDialog();
                    })).build(this);
        }
        mVipConflictCashPromptDialog.showDialog();
    }

    @Override
    public void showAgreeProtocolDialog() {
        // Built once; confirming opens the ID page through the same launcher as the authentication
        // card.
        if (mAgreementPromptDialog == null) {
            mAgreementPromptDialog = new PromptDialog.Builder()
                    .hiddenTitle()
                    .setContent(getString(R.string.confirm_order_popup_content_id_card))
                    .setLeftButton(getString(R.string.dialogBtn_cancel), null)
                    .setRightButton(getString(R.string.authentication_send), (view, popupView) -> {
                        toToAuthenticationActivity();
                        popupView.dismiss();
                    }).build(this);
        }
        mAgreementPromptDialog.showDialog();
    }

    /**
     * 特殊商品 身份认证告知弹窗
     */
    @Override
    public void displayCheckAgreeVerifyIdCardPromptDialog() {
        // Nothing is shown when the view has no authentication data or no description for special
        // products.
        if (authenticationView == null || authenticationView.getAuthenticationEntity() == null) {
            return;
        }
        PromptDescEntity entity = authenticationView.getAuthenticationEntity().getSpecialProductDesc();

        if (entity == null) {
            return;
        }
        new HintDialog.Builder(this)
                .setButton(entity.getButton())
                .setTitle(entity.getTitle())
                .setItems(entity.getContent())
                .setBtnClickListener(view -> {
                    // Agreeing marks the view as verified and submits again, so the submit is
                    // retried with the agreement set.
                    if (authenticationView != null) {
                        authenticationView.setAgreeVerify();
                        getSupportPresenter().requestConfirmOrder(this);
                    }
                }).show();
    }

    /**
     * 使用餐具弹窗
     */
    @Override
    public void showTablewareDialog() {
        // Unlike the card-tap path in tablewareViewListener, continue-to-order is on here, and
        // whether a tip dialog follows is decided from a freshly built request. autoSubmitOrder
        // true submits, false only re-quotes, and a null choice does nothing.
        OrderTablewareSelectDialog dialog = new OrderTablewareSelectDialog(this);
        dialog.bindData(tablewareView.getTableware());
        dialog.setOnTablewareConfirmClickListener((entity, position, autoSubmitOrder) -> {
            if (entity == null) {
                return;
            }
            tablewareView.bindSelectedData(position, entity.getValue());
            tablewareView.setTablewareContent(entity.getText());
            if (autoSubmitOrder) {
                getSupportPresenter().requestConfirmOrder(this);
            } else {
                getSupportPresenter().requestPreOrder(this);
            }
        });
        dialog.setContinueToOrder(true, getSupportPresenter().isHaveTipDialog(createOrderRequestEntity()));
        dialog.showDialog();
    }

    /**
     * 预约商品提示弹窗
     */
    @Override
    @Deprecated
    public void showAppointGoodsDialog() {
        // Shares appointGoodsPromptDialog with goodsViewListener, so whichever path runs first
        // builds the dialog for both.
        if (appointGoodsPromptDialog == null) {
            appointGoodsPromptDialog = new PromptDialog.Builder()
                    .hiddenTitle()
                    .setContent(getString(R.string.dialogDesc_appointGoods))
                    .setRightButton(getString(R.string.dialogBtn_iSee), null)
                    .build(this);
        }
        appointGoodsPromptDialog.showDialog();
    }

    @Override
    public void showRepeatCreateOrderErrorDialog(String message, OrderRequestEntity entity) {
        // Confirming resends the same request entity through requestConfirmOrderRepeat; cancel
        // only closes the dialog.
        new PromptDialog.Builder()
                .setTitle(getString(R.string.dialogTitle_privacyPolicy))
                .setContent(message)
                .setDismissOnBackPressed(false)
                .setDismissOnTouchOutside(false)
                .setRightButton(getString(R.string.dialogBtn_confirm), (view, popupView) -> {
                    popupView.dismiss();
                    getSupportPresenter().requestConfirmOrderRepeat(ConfirmOrderActivity.this, entity);
                }).setLeftButton(getString(R.string.dialogBtn_cancel), (view, popupView) -> {
                    popupView.dismiss();
                }).build(this).showDialog();
    }

    @Override
    public void showGoodsOutOfStockDialog(String message) {
        // Confirming re-quotes from the current page state so the new stock is reflected.
        new PromptDialog.Builder()
                .hiddenTitle()
                .setContent(message)
                .setDismissOnBackPressed(false)
                .setDismissOnTouchOutside(false)
                .setRightButton(getString(R.string.dialogBtn_confirm), (view, popupView) -> {
                    popupView.dismiss();
                    getSupportPresenter().requestPreOrder(ConfirmOrderActivity.this);
                }).singleButton().build(this).showDialog();
    }

    /**
     * 时间错误，关闭页面并通知上一页刷新
     */
    @Override
    public void showTimeErrorBackDeliveryListPage(String message) {
        new PromptDialog.Builder()
                .hiddenTitle()
                .setRightButton(getResources().getString(R.string.dialogBtn_iGotIt), (view, basePopupView) -> {
                    basePopupView.dismiss();
                    // Returns RESULT_OK with the refresh flag so the previous page can reload.
                    finishForResult();
                }).setContent(message)
                .build(this).showDialog();
    }

    /**
     * 时间错误，已有默认时间，仅提示
     *
     * @param message
     */
    @Override
    public void showTimeErrorHasDefaultTime(String message) {
        // Information only: the dialog closes and nothing is requested.
        new PromptDialog.Builder()
                .hiddenTitle()
                .setRightButton(getResources().getString(R.string.dialogBtn_iGotIt), null).setContent(message)
                .build(this).showDialog();
    }

    /**
     * 时间错误，没有默认时间，引导重新选择时间
     *
     * @param message
     */
    @Override
    public void showTimeErrorNoDefaultTime(String message) {
        new PromptDialog.Builder()
                .hiddenTitle()
                .setRightButton(getResources().getString(R.string.dialogBtn_goSelect), (view, basePopupView) -> {
                    // The time picker is opened first and the prompt dismissed after.
                    showSelectAppointTimeDialog();
                    basePopupView.dismiss();
                }).setContent(message)
                .build(this).showDialog();
    }

    /**
     * 直接弹出选时间弹框
     *
     * @param message
     */
    @Override
    public void showTimeErrorPreTime(String message) {
        //不提示文案，直接弹出选时间弹框
        showSelectAppointTimeDialog();
    }

    /**
     * 位置信息选择弹窗
     *
     * @param optionModel 选择项模型
     */
    @Override
    public void showDeliveryOptionsDialog(OrderDeliveryOptionModel optionModel, OrderAddressEntity orderAddressEntity) {
        // Prefers the business address over the full address when it is non-empty. Without an
        // address entity all address fields go null and needCallPhone is false.
        String address = null;
        if (orderAddressEntity != null) {
            String businessAddress = orderAddressEntity.getBusinessAddress();
            address = TextUtils.isEmpty(businessAddress) ? orderAddressEntity.getFullAddress() : businessAddress;
        }
        boolean needCallPhone = orderAddressEntity != null && orderAddressEntity.isNeedCallPhone();
        String addressNotes = orderAddressEntity != null ? orderAddressEntity.getAddressNotes() : null;
        List<String> addressPhotos = orderAddressEntity != null ? orderAddressEntity.getAddressPhotos() : null;
        DeliveryOptionsSelectedDialogFragment.Companion.showDeliveryOptionSelectedDialog(getSupportFragmentManager(),
                this,
                optionModel,
                address,
                needCallPhone,
                addressNotes,
                addressPhotos,
                getString(R.string.dialogBtn_confirm), DeliveryOptionClickViewType.ADDRESS_OPTION,
                (deliveryOptionModel, targetOptionItem, enableNeedCallPhone, addressDetailText, photos) -> {
                    // The callback re-quotes with the chosen option, the call flag, the address
                    // notes and the photos returned by the dialog.
                    getSupportPresenter().requestPreOrderFromDeliveryOption(this, targetOptionItem,
                            enableNeedCallPhone,
                            addressDetailText,
                            photos);
                    return null;
                });
    }

    /**
     * 重置商家提示弹窗
     *
     * @param message
     */
    @Override
    public void showResetRestaurantDialog(String message) {
        new PromptDialog.Builder()
                .hiddenTitle()
                .setRightButton(getResources().getString(R.string.dialogBtn_iGotIt), (view, basePopupView) -> {
                    basePopupView.dismiss();
                    // Same close-with-refresh result as the time error dialog.
                    finishForResult();
                }).setContent(message)
                .build(this).showDialog();
    }

    /**
     * 追单超时提示，确认后以取消追单的来源重新询价
     *
     * @param message
     */
    @Override
    public void showPursuitOrderTimeOutDialog(String message) {
        new PromptDialog.Builder().hiddenTitle()
                .setContent(message)
                .setDismissOnBackPressed(false)
                .setDismissOnTouchOutside(false)
                .setRightButton(getString(R.string.dialogBtn_confirm), (view, popupView) -> {
                    popupView.dismiss();
                    // The source is changed before re-quoting so the request goes out as
                    // CANCEL_REORDER; getCreateOrderSource reads it back from mPageParams.
                    updateCreateOrderSource(CreateOrderSourceType.CANCEL_REORDER.getType());
                    getSupportPresenter().requestPreOrder(this);
                })
                .singleButton()
                .build(this).showDialog();
    }

    @Override
    public void showFreeChargeDialog(String message, int shippingType) {
        // Unlike most error dialogs here, back and outside taps can close it, and nothing is
        // requested.
        new PromptDialog.Builder().hiddenTitle()
                .setContent(message)
                .setDismissOnBackPressed(true)
                .setDismissOnTouchOutside(true)
                .setRightButton(getString(R.string.dialogBtn_confirm), (view, popupView) -> {
                    popupView.dismiss();
                })
                .singleButton()
                .build(this).showDialog();
    }

    @Override
    public void showGroupPurchaseCombineErrorDialog(String message, OrderRequestEntity entity) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        new PromptDialog.Builder()
                .hiddenTitle()
                .setContent(message)
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setRightButton(getString(R.string.dialogBtn_confirm), (view, popupView) -> {
                    getSupportPresenter().requestPreOrder(entity, null);
                    popupView.dismiss();
                }).singleButton().build(this).showDialog();
    }

    /**
     * 错误商品UI弹框
     * @param entity
     * @param shippingType
     */
    @Override
    public void showRemoveGoodsErrorDialog(OrderExpiredGoodsEntity entity, int shippingType) {
        // An empty goods list is reported to Sentry with restaurant, shipping type, cart and SN
        // instead of showing an empty dialog.
        if (entity == null || CollectionUtils.checkCollectionEmpty(entity.getGoods())) {
            ReportConfirmOrderParamsSentry.INSTANCE.reportExpiredGoodsEmptyError(getIntentRestaurantId(), String.valueOf(shippingType),
                    getIntentCartId(), getIntentRestaurantSN());
            return;
        }
        // Confirming deletes the listed goods from the cart of this entity for the given shipping
        // type.
        CreateOrderRemoveGoodsDialog dialog = new CreateOrderRemoveGoodsDialog(this, entity,
                () -> getSupportPresenter().deleteErrorGoods(entity.getCartId(), shippingType, entity.getGoodsIdList()));
        dialog.showDialog();
    }

    private void changeSelfPickupTab() {
        // 切换到pickup
        if (selectedShippingType == 0) {
            return;
        }
        // Returns early on tab 0, which the comment marks as pickup. Otherwise it reuses
        // onMagicIndicatorClick with indices from the params, so the switch stores ticket fields
        // and re-quotes exactly like a tap.
        int oldShippingType = selectedShippingType;
        int tempPosition = mPageParams.getShippingTypeIndex(selectedShippingType);
        final int shippingType = 0;
        int targetPosition = mPageParams.getShippingTypeIndex(shippingType);
        onMagicIndicatorClick(oldShippingType, tempPosition, shippingType, targetPosition);

    }

    /**
     * 配送服务不可用
     *
     * @param message
     */
    @Override
    public void showDeliveryServiceErrorDialog(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        //判断是否有pickup配送方式
        if (mPageParams.isSupportSelfPickup() && selectedShippingType != 0) {
            // The go-to-pickup option appears only when pickup is supported and not already
            // selected; otherwise only the browse-other-stores button is offered. Both variants
            // report ERROR_DIALOG_500005 after being shown.
            new PromptDialog.Builder().hiddenTitle()
                    .setContent(message)
                    .setDismissOnTouchOutside(false)
                    .setDismissOnBackPressed(false)
                    .setRightButton(getString(R.string.create_order_error_dialog_btn_go_pickup), (view, popupView) -> {
                        popupView.dismiss();
                        //切换到self-pickup方式
                        changeSelfPickupTab();
                    }).setLeftButton(getString(R.string.create_order_error_dialog_btn_view_other_store), (view, popupView) -> {
                        popupView.dismiss();
                        //跳转到home页面
                        startHomePage();
                        finish();
                    }).build(this).showDialog();
        } else {
            new PromptDialog.Builder().hiddenTitle()
                    .setContent(message)
                    .setDismissOnTouchOutside(false)
                    .setDismissOnBackPressed(false)
                    .setRightButton(getString(R.string.create_order_error_dialog_btn_view_other_store), (view, popupView) -> {
                        popupView.dismiss();
                        //跳转到home页面
                        startHomePage();
                        finish();
                    }).singleButton().build(this).showDialog();
        }
        // Reported after showing the dialog, whichever variant was built.
        getSupportPresenter().reportErrorDialogShow(CreateOrderErrorDialogType.ERROR_DIALOG_500005.getType());
    }

    private void startHomePage() {
        Bundle bundle = new Bundle();
        // Opens the main screen on tab position 0; callers finish this page right after.
        bundle.putParcelable("KEY_MAIN_INTENT_DATA", MainIntentBean.tabBarSelectedPosition(0));
        MainActivityV2.Companion.startMainActivity(this, bundle);

    }

    /**
     * api: 400001
     *
     * @param message
     * @param shippingType
     */
    @Override
    public void showRemoveAllGoodsErrorDialog(String message, int shippingType) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        new PromptDialog.Builder().hiddenTitle()
                .setContent(message)
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setRightButton(getString(R.string.create_order_error_dialog_btn_re_choose), (view, popupView) -> {
                    popupView.dismiss();
                    // Re-choose asks the restaurant subscription to switch shipping type, while
                    // the cart-expired dialog asks it to refresh instead.
                    RestaurantSingleTaskSubscription.Companion.getInstance().notifyChangeShippingType(this.mPageParams.getRestaurantId(), shippingType);
                    finish();
                }).setLeftButton(getString(R.string.create_order_error_dialog_btn_view_other_store), (view, popupView) -> {
                    popupView.dismiss();
                    //跳转到home页面
                    startHomePage();
                    finish();
                }).build(this).showDialog();

        // The 400001 type is reported after the dialog has been shown.
        getSupportPresenter().reportErrorDialogShow(CreateOrderErrorDialogType.ERROR_DIALOG_400001.getType());
    }

    /**
     * 购物车过期
     *
     * @param message
     * @param shippingType
     */
    @Override
    public void showCartIdExpiredErrorDialog(String message, int shippingType) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        new PromptDialog.Builder().hiddenTitle()
                .setContent(message)
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setRightButton(getString(R.string.create_order_error_dialog_btn_re_choose), (view, popupView) -> {
                    popupView.dismiss();
                    // An expired cart asks the restaurant subscription to refresh for the given
                    // shipping type before closing.
                    RestaurantSingleTaskSubscription.Companion.getInstance().notifyReFresh(mPageParams.getRestaurantId(), shippingType);
                    finish();
                }).setLeftButton(getString(R.string.create_order_error_dialog_btn_view_other_store), (view, popupView) -> {
                    popupView.dismiss();
                    //跳转到home页面
                    startHomePage();
                    finish();
                }).build(this).showDialog();
    }


    /**
     * 餐厅已经歇业，提示用户
     *
     * @param message
     */
    @Override
    public void showMerchantClosedError(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        new PromptDialog.Builder().hiddenTitle()
                .setContent(message)
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setRightButton(getString(R.string.create_order_error_dialog_btn_view_other_store), (view, popupView) -> {
                    popupView.dismiss();
                    //跳转到home页面
                    startHomePage();
                    finish();
                }).singleButton().build(this).showDialog();
        // The 800002 type is reported after showing the dialog.
        getSupportPresenter().reportErrorDialogShow(CreateOrderErrorDialogType.ERROR_DIALOG_800002.getType());
    }

    @Override
    public void showRestaurantRestDialog(String message) {
        // A default text is used when the message is empty, and the only button closes the page.
        new PromptDialog.Builder()
                .setLeftButton(getResources().getString(R.string.dialogBtn_iSee), (view, basePopupView) -> {
                    basePopupView.dismiss();
                    finish();
                })
                .setContent(TextUtils.isEmpty(message) ? getResources().getString(R.string.merchant_stop_distribution) : message)
                .setDismissOnBackPressed(false)
                .setDismissOnTouchOutside(false)
                .build(this).showDialog();
    }

    /**
     * 优惠券使用错误弹窗
     *
     * @param message
     * @param couponId
     * @param couponType
     */
    @Override
    public void showCouponUseErrorDialog(String message, String couponId, String couponType) {
        // The three callbacks: the first does nothing, the second reopens coupon selection for the
        // failed coupon with false as isMoveToSelectedCoupon, and the third re-quotes with the
        // coupon cleared.
        new CreateOrderCouponUseErrorDialog(this, new CreateOrderCouponUseErrorModel(message), () -> {
            return null;
        }, () -> {
            goToSelectCouponsActivity(couponId, couponType, false);
            return null;
        },
                () -> {
                    getSupportPresenter().requestPreOrderClearCoupon(ConfirmOrderActivity.this);
                    return null;
                }).showDialog();
    }

    @Override
    public void showFlashDeliveryErrorDialog(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        new PromptDialog.Builder()
                .setTitle(getString(R.string.order_create_order_updated))
                .setContent(message)
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setRightButton(getString(R.string.dialogBtn_confirm), (view, popupView) -> {
                    // Confirming re-quotes with flash delivery cleaned out before closing the
                    // dialog.
                    getSupportPresenter().requestPreOrderCleanFlashDelivery(ConfirmOrderActivity.this);
                    popupView.dismiss();
                }).singleButton().build(this).showDialog();
    }

    @Override
    public List<OrderRequestEntity.GoodsEntity> getCartGoodsData() {
        return mGoodsRequestEntity;
    }

    @Override
    public void bindCartGoodsDataByDB(List<OrderRequestEntity.GoodsEntity> goodsEntities) {
        // Stores the list reference as given; the coupon and voucher pages receive it through
        // setGoodsData.
        mGoodsRequestEntity = goodsEntities;
    }

    @Override
    public void updateRestaurantStatusView(RestaurantStatusEntity entity) {
        // The prompt view is bound with an empty first argument and the status entity.
        mRestaurantStatusPromptView.bindData("", entity);
    }

    @Override
    public void onUpdateCountDownTimer(long time) {
        mRestaurantStatusPromptView.updateCountDownView(time);
    }

    @Override
    public void onCountDowTimerComplete() {
        // Shows the dialog for the status the prompt view holds; with no entity nothing is shown.
        showRestaurantStatusDialog(mRestaurantStatusPromptView.getRestaurantStatusEntity());
    }

    /**
     * 营业状态弹窗
     *
     * @param entity
     */
    private void showRestaurantStatusDialog(RestaurantStatusEntity entity) {
        if (entity == null) {
            return;
        }
        // Stored in mRestaurantErrorDialog so onNewIntent can close it; back cannot dismiss it,
        // leaving the button as the way on.
        mRestaurantErrorDialog = new PromptDialog.Builder()
                .setDismissOnBackPressed(false)
                .hiddenTitle()
                .setContent(entity.getTitle())
                .setRightButton(getString(R.string.dialogBtn_iGotIt), (view, basePopupView) -> {
                    basePopupView.dismiss();
                    //重新计算餐厅营业状态
                    getSupportPresenter().queryRestaurantStatus(getIntentRestaurantId(), getSelectedShippingType());
                    //重新走订单询价接口
                    getSupportPresenter().requestPreOrder(view.getContext());
                }).singleButton().build(this);
        mRestaurantErrorDialog.showDialog();
    }

    @Override
    public OrderRequestEntity createOrderRequestEntity() {
        // Built from scratch on each call, starting with launch values and the selected tab.
        OrderRequestEntity.Builder builder = new OrderRequestEntity.Builder();
        builder.setRestaurantType(getIntentRestaurantType());
        builder.setRestaurantId(getIntentRestaurantId());
        builder.setBulkSn(getIntentRestaurantSN());
        builder.setBulkDeliveryId(getIntentBurkDeliveryId());
        builder.setPlaceOrderSessionId(getIntentSessionId());
        // Share-delivery bulk wins when both address flags are set; with neither no address type
        // is written.
        if (isShareDeliveryBurkAddress()) {
            builder.setAddressType("bulk");
        } else if (isBatchDeliveryAddress()) {
            builder.setAddressType("BulkAddress");
        }
        builder.setShopCartInfo(getIntentCartId());
        builder.setShippingType(selectedShippingType);
        // Each card writes its own fields into the same builder, and this order is kept for every
        // request.
        selectionInformationView.toRequestParams(builder);
        orderVipCardView.toRequestParams(builder);
        remarkView.toRequestParams(builder);
        goodsDiscountView.toRequestParams(builder);
        couponsPackageView.toRequestParams(builder);
        deityPackView.toRequestParams(builder);
        voucherPackageView.toRequestParams(builder);
        // From the cached quote come tid and the address call flag, notes and photos; without a
        // quote these are left to the builder's defaults.
        OrderEntity orderEntity = getSupportPresenter().getOrderEntity(selectedShippingType);
        if (orderEntity != null) {
            // The busy flag is copied only for express quotes (is_express 1) with a non-empty
            // value.
            if (orderEntity.getIs_express() == 1 && !TextUtils.isEmpty(orderEntity.getIs_busy())) {
                builder.setIsBusy(orderEntity.getIs_busy());
            }
            builder.setTid(orderEntity.getTid());
            builder.setNeedCallPhone(orderEntity.getAddress() != null && orderEntity.getAddress().isNeedCallPhone());
            builder.setDeliveryNotes(orderEntity.getAddress() != null ? orderEntity.getAddress().getAddressNotes() : null);
            builder.setAddressPhotos(orderEntity.getAddress() != null ? orderEntity.getAddress().getAddressPhotos() : null);
        }
        tablewareView.toRequestParams(builder);
        paymentTypeView.toRequestParams(builder);
        outOfStockView.toRequestParams(builder);
        mTipSelectCardView.toRequestParams(builder);
        mExchangePurchaseCardView.toRequestParams(builder);
        mGroupPurchaseCombinedCardView.toRequestParams(builder);
        mBenefitCardView.toRequestParams(builder);
        // reerectionPackageId is applied to the built entity as the last step before it is
        // returned.
        OrderRequestEntity requestEntity = builder.build();
        requestEntity.reerectionPackageId();
        return requestEntity;
    }

    /**
     * The goods card routes its voucher line to the voucher page and its coupon line to coupon
     * selection with the current coupon.
     */
    private final GoodsViewListener goodsViewListener = new GoodsViewListener() {
        @Override
        public void onClickVoucher() {
            goToVoucherOrderSelectedActivity();
        }

        @Override
        public void showPriceExplainDialog(String buttonTxt, String title, List<HintDialog.Builder.Item> items) {
            // Price explanations open a hint dialog and are then tracked with the dialog title.
            new HintDialog.Builder(ConfirmOrderActivity.this)
                    .setButton(buttonTxt)
                    .setTitle(title)
                    .setItems(items)
                    .show();

            OrderEventTracker.Companion.getInstance().sendOrderConfirmPageFeeQMClickEvent(title, getSelectedShippingType(), isFromNewUserPromos());
        }

        @Override
        public void onClickCoupon(boolean isUseNoCoupon, OrderCouponInfoEntity entity) {
            // The click is tracked before coupon selection opens with true as
            // isMoveToSelectedCoupon.
            OrderEventTracker.Companion.getInstance().sendOrderConfirmPageCouponCodeClickEvent(isUseNoCoupon, getSelectedShippingType(), isFromNewUserPromos());
            goToSelectCouponsActivity(entity == null ? null : entity.getCouponId(), entity == null ? null : entity.getCouponTypeName(), true);
        }

        @Override
        public void showAppointGoodsDialog() {
            // Same lazily built dialog as showAppointGoodsDialog, sharing the one field.
            if (appointGoodsPromptDialog == null) {
                appointGoodsPromptDialog = new PromptDialog.Builder()
                        .hiddenTitle()
                        .setContent(getString(R.string.dialogDesc_appointGoods))
                        .setRightButton(getString(R.string.dialogBtn_iSee), null)
                        .build(ConfirmOrderActivity.this);
            }
            appointGoodsPromptDialog.showDialog();
        }
    };

    /**
     * The package dialog's confirm opens coupon selection for the given coupon; details open the
     * package detail page.
     */
    private final CouponsPackageView.CouponsPackageClickListener couponsPackageClickListener = new CouponsPackageView.CouponsPackageClickListener() {
        @Override
        public void onPackageDialogConfirmClick(OrderCouponInfoEntity orderCouponInfoEntity) {
            goToSelectCouponsActivity(orderCouponInfoEntity == null ? null : orderCouponInfoEntity.getCouponId(), orderCouponInfoEntity == null ? null : orderCouponInfoEntity.getCouponTypeName(), true);
        }

        @Override
        public void onDetailClick(String packageId) {
            CouponsTrackUtil.INSTANCE.couponPackageDetailView();
            OrderPackageCouponsDetailActivity.Companion.startOrderPackageDetailActivity(ConfirmOrderActivity.this, packageId);
        }

        @Override
        public void onPackageSelected(String packageId, boolean isSelect) {
            CouponsTrackUtil.INSTANCE.couponPackageClick(isSelect);
            // Deselecting a package while the coupon needs it resets the coupon to none before the
            // re-quote; selecting only re-quotes.
            if (!isSelect && goodsDiscountView.isNeedPurchaseCouponPackage()) {
                OrderCouponRequestEntity couponRequestEntity = new OrderCouponRequestEntity(true, "", "");
                goodsDiscountView.setCouponInfo(couponRequestEntity, false);
            }
            getSupportPresenter().requestPreOrder(getPageActivity());
        }
    };

    /**
     * When isNeedCoupon is true the coupon is cleared first. Selecting re-quotes with the pack id,
     * and the callback shows a success dialog whose action opens coupon selection for the coupon
     * of the new quote; deselecting re-quotes with nulls and no callback.
     */
    private final OnDeityPackCouponsPackageViewListener deityPackClickListener = new OnDeityPackCouponsPackageViewListener() {
        @Override
        public void onChangeSelected(boolean selected, boolean isNeedCoupon, String couponPackageId) {
            if (isNeedCoupon) {
                OrderCouponRequestEntity couponRequestEntity = new OrderCouponRequestEntity(true, "", "");
                goodsDiscountView.setCouponInfo(couponRequestEntity, false);
            }
            if (selected) {
                getSupportPresenter().requestPreOrderFromDeityPackClick(getPageActivity(), couponPackageId, orderEntity -> {
                    new DeityPackSelectedSuccessDialog(ConfirmOrderActivity.this, () -> {
                        if (orderEntity != null) {
                            OrderCouponInfoEntity couponInfo = orderEntity.getCoupon_info();
                            goToSelectCouponsActivity(couponInfo == null ? null : couponInfo.getCouponId(), couponInfo == null ? null : couponInfo.getCouponTypeName(), false);
                        }
                        return null;
                    }).showDialog();
                });
            } else {
                getSupportPresenter().requestPreOrderFromDeityPackClick(getPageActivity(), null, null);
            }
        }
    };

    /**
     * Both VIP actions update the coupon state through updateMember before re-quoting with the
     * given VIP params.
     */
    private final OrderVipCardClickListener orderVipCardClickListener = new OrderVipCardClickListener() {
        @Override
        public void onVipCardCanceled(VipRequestParams vipParams) {
            updateMember(false);
            getSupportPresenter().requestPreOrder(vipParams);
        }

        @Override
        public void onVipCardSelected(VipRequestParams vipParams) {
            updateMember(true);
            getSupportPresenter().requestPreOrder(vipParams);
        }

        @Override
        public void onSwitchPayTypeClick() {
            paymentTypeView.showSelectPayMethodView();
        }

        @Override
        public void onVipCouponIsActivate(OrderCouponInfoEntity couponInfo) {
            goToSelectCouponsActivity(couponInfo == null ? null : couponInfo.getCouponId(), couponInfo == null ? null : couponInfo.getCouponTypeName(), true);
        }
    };

    /**
     * The card-tap path: continue-to-order is off with no tip decision, otherwise the same
     * handling as showTablewareDialog.
     */
    private final TablewareView.TablewareListener tablewareViewListener = new TablewareView.TablewareListener() {
        @Override
        public void onClickTableware(OrderTablewareInfoEntity tablewareInfo) {
            OrderEventTracker.Companion.getInstance().sendOrderConfirmPageTablewareClickEvent(selectedShippingType);
            OrderTablewareSelectDialog dialog = new OrderTablewareSelectDialog(ConfirmOrderActivity.this);
            dialog.bindData(tablewareInfo);
            dialog.setOnTablewareConfirmClickListener((entity, position, autoSubmitOrder) -> {
                if (entity == null) {
                    return;
                }
                tablewareView.bindSelectedData(position, entity.getValue());
                tablewareView.setTablewareContent(entity.getText());
                if (autoSubmitOrder) {
                    getSupportPresenter().requestConfirmOrder(ConfirmOrderActivity.this);
                } else {
                    getSupportPresenter().requestPreOrder(ConfirmOrderActivity.this);
                }
            });
            dialog.setContinueToOrder(false, null);
            dialog.showDialog();
        }
    };

    /**
     * The out-of-stock dialog's result only redraws the card; the choice enters the next request
     * through outOfStockView.toRequestParams.
     */
    private final OutOfStockView.OutOfStockListener outOfStockListener = outOfStockEntity -> OrderOutOfStockSelectDialogFragment.Companion.displayDialog(getSupportFragmentManager(), outOfStockEntity, new Function1<OutOfStockEntity, Unit>() {
        @Override
        public Unit invoke(OutOfStockEntity entity) {
            outOfStockView.updateViewWithData(entity);
            return null;
        }
    });

    @Override
    public void moveMagicIndicator(int index) {
        // Forwards the page index to the helper; the tab strip itself is animated separately
        // through smoothToIndex.
        if (mFragmentContainerHelper != null) {
            mFragmentContainerHelper.handlePageSelected(index);
        }
    }

    @Override
    public void scrollToOneselfPhoneView() {
        // Jumps the scroll view to the offset reported by the card, without animation, then
        // focuses that field; the three methods below work the same way.
        scrollView.scrollTo(0, selectionInformationView.getPickUpPhoneMarginTop());
        selectionInformationView.setOneselfOrderPhoneViewFocus();
    }

    @Override
    public void scrollToPickupContactView() {
        scrollView.scrollTo(0, selectionInformationView.getPickupContactMarginTop());
        selectionInformationView.setPickupContactViewFocus();
    }

    @Override
    public void scrollToNameView() {
        scrollView.scrollTo(0, selectionInformationView.getNameMarginTop());
        selectionInformationView.setNameBindViewFocus();
    }

    @Override
    public void scrollToEmailView() {
        scrollView.scrollTo(0, selectionInformationView.getEmailMarginTop());
        selectionInformationView.setEmailBindViewFocus();
    }

    @Override
    public void updateCountryCode(String areaCode, String countryCode) {
        selectionInformationView.setCountryCode(countryCode, areaCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new country code also clears the typed phone number, so the number has to be entered
        // again for the new code.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                CountryCodeBean countryCodeBean = data.getParcelableExtra("INTENT_COUNTRY_DATA");
                if (countryCodeBean != null) {
                    selectionInformationView.setCountryCode(countryCodeBean.getCountryCode(), countryCodeBean.getAreaCode());
                    selectionInformationView.setPickUpPhone("");
                }
            }
        } else if (requestCode == 28674 && resultCode == RESULT_OK) {
            // Either the clear flag or a count of zero closes the page.
            boolean clearGoods = data != null && data.getBooleanExtra("KEY_CLEAR_GOODS_FORM_GOOD", false);
            // Missing data or an unparsable count gives -1. Example: itemCount "3" re-quotes, "0"
            // closes the page, and a missing count re-quotes unless the clear flag is set.
            int itemCount = data == null ? -1 : NumberUtil.convertToInt(data.getStringExtra("itemCount"), -1);
            if (clearGoods || itemCount == 0) {
                finish();
                return;
            }
            getSupportPresenter().requestPreOrder(this);
        } else if (requestCode == 28674 && resultCode == 257) {
            getSupportPresenter().requestPreOrder(this);
            //更新营业状态
            getSupportPresenter().queryRestaurantStatus(getIntentRestaurantId(), selectedShippingType);
        } else if (requestCode == 28675 && resultCode == RESULT_OK) {
            // Same close rule as the branch above, but with the restaurant clear-goods extra.
            boolean clearGoods = data != null ? data.getBooleanExtra("KEY_CLEAR_GOODS_FORM_RESTAURANT", false) : false;
            int itemCount = data == null ? -1 : NumberUtil.convertToInt(data.getStringExtra("itemCount"), -1);
            if (clearGoods || itemCount == 0) {
                finish();
                return;
            }
            //返回的配送方式与当前不同时切换tab
            int shippingType = data == null ? 1 : data.getIntExtra(KEY_SELECTED_SHIPPING_TYPE, 1);
            if (shippingType == selectedShippingType) {
                getSupportPresenter().requestPreOrder(ConfirmOrderActivity.this);
            } else {
                int tempPosition = mPageParams.getShippingTypeIndex(selectedShippingType);
                int targetPosition = mPageParams.getShippingTypeIndex(shippingType);
                onMagicIndicatorClick(selectedShippingType, tempPosition, shippingType, targetPosition);
            }
        } else if (resultCode == 16387) {
            String remark = "";
            if (data != null) {
                remark = data.getStringExtra("KEY_FILL_NOTE_CONTENT");
            }
            // The remark is shown on the card and stored in the presenter.
            remarkView.updateRemarkMessage(remark);
            getSupportPresenter().updateUserRemark(remark);
        }
    }

    @Override
    public void onRightClickCallback() {

    }

    @Override
    public void onLeftClickCallback() {
        // The toolbar back button and onBackPressed share one rule: show the retention dialog when
        // the quote has a retention coupon, otherwise finish.
        if (showVoucherExclusiveDiscountDialog()) {
            return;
        }
        finish();
    }

    /**
     * Returns false only when moving from tab 0 to another tab while the card reports a value
     * below 1 for the target type. Example: 0 to 1 with a value of 0 gives false, while 1 to 0
     * always gives true.
     */
    private boolean isAvailableShippingAddress(int currentShippingType, int shippingType) {
        if (currentShippingType == 0
                && shippingType != 0
                && selectionInformationView.getShippingAddress(shippingType) < 1) {
            return false;
        }
        return true;
    }

    /**
     * 填写备注页面
     *
     * @param content           选择的备注
     * @param defaultTagsString 备注API标签
     */
    private void goToNoteActivity(String content, ArrayList<String> defaultTagsString, String contentHit) {
        // Passes the current text, preset tags, hint and restaurant id; the result comes back
        // through onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_FILL_NOTE_CONTENT", content);
        bundle.putStringArrayList("KEY_FILL_NOTE_REMARK_TAGS", defaultTagsString);
        bundle.putString("KEY_FILL_NOTE_CONTENT_HINT", contentHit);
        bundle.putString("KEY_FILL_NOTE_REMARK_RESTAURANT_ID", getIntentRestaurantId());
        Intent intent = new Intent(ConfirmOrderActivity.this, FillInNoteActivity.class);
        intent.putExtras(bundle);
        // Started with request code 16385, and the result branch above keys on the result code
        // instead.
        startActivityForResult(intent, 16385);
    }

    private void goToSelectCouponsActivity(String couponId, String type, boolean isMoveToSelectedCoupon) {
        // Builds a full request from the page, adds cart goods and the displayed package, and
        // launches through mSelectCouponLauncher so the result reaches initSelectCouponLauncher.
        OrderRequestEntity requestEntity = createOrderRequestEntity();
        requestEntity.setGoodsData(mGoodsRequestEntity);
        requestEntity.setDisplayedCouponPackageDTO(getDisplayedCouponPackageDTO());
        OrderSelectCouponV3Activity.Companion.startActivity(this, requestEntity, couponId, type, isMoveToSelectedCoupon, mSelectCouponLauncher);
    }

    private void goToVoucherOrderSelectedActivity() {
        // Same request preparation as coupon selection, launched through
        // mSelectVoucherCouponLauncher so only result code 16401 is acted on.
        OrderRequestEntity requestEntity = createOrderRequestEntity();
        requestEntity.setDisplayedCouponPackageDTO(getDisplayedCouponPackageDTO());
        requestEntity.setGoodsData(mGoodsRequestEntity);
        VoucherOrderSelectedActivity.Companion.startActivity(ConfirmOrderActivity.this, requestEntity, mSelectVoucherCouponLauncher);
    }

    //当前页面展示的券包信息，优先代金券套餐，其次优惠券套餐
    private DisplayedCouponPackageDTO getDisplayedCouponPackageDTO() {
        // Returns null when neither package has a non-empty id, so the coupon pages then get no
        // displayed package.
        OrderEntity orderEntity = getSupportPresenter().getOrderEntity(selectedShippingType);
        if (orderEntity != null && orderEntity.getMerchantVoucherPackage() != null
                && !TextUtils.isEmpty(orderEntity.getMerchantVoucherPackage().getPackageId())) {
            return new DisplayedCouponPackageDTO(orderEntity.getMerchantVoucherPackage().getPackageId(), orderEntity.getMerchantVoucherPackage().getPackageType());
        }
        if (orderEntity != null && orderEntity.getCouponsPackage() != null
                && !TextUtils.isEmpty(orderEntity.getCouponsPackage().getPackageId())) {
            // The coupon package type is converted with Utils.convertToInt, falling back to 0.
            return new DisplayedCouponPackageDTO(orderEntity.getCouponsPackage().getPackageId(), Utils.convertToInt(orderEntity.getCouponsPackage().getPackageType(), 0));
        }
        return null;
    }

    @Override
    public void toToAuthenticationActivity() {
        Intent intent = new Intent(ConfirmOrderActivity.this, UserAuthenticationInfoActivity.class);
        // The launcher's callback refreshes the ID requirement section when the user returns.
        mUserAuthenticationLauncher.launch(intent);
    }

    private void updateMember(boolean isSelected) {
        // Turning membership off while the coupon needs membership resets the coupon to none;
        // turning it on changes nothing here.
        if (!isSelected && goodsDiscountView.isNeedPurchaseMembership()) {
            OrderCouponRequestEntity couponRequestEntity = new OrderCouponRequestEntity(true, "", "");
            goodsDiscountView.setCouponInfo(couponRequestEntity, false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN EditTextFocusUtils gets the event and the current focus, then the normal
        // Activity dispatch runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            EditTextFocusUtils.dispatchTouchEvent(this, ev, getCurrentFocus());
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有 TouchEvent 了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Other actions skip Activity.dispatchTouchEvent and go straight to the window, falling
        // back to onTouchEvent, which is the default dispatch apart from onUserInteraction.
        return onTouchEvent(ev);
    }

    @Override
    protected boolean supportAutoSize() {
        return false;
    }

    /**
     * 挽留优惠券弹框
     *
     * @return
     */
    private Boolean showVoucherExclusiveDiscountDialog() {
        // Returns true only when the current quote has a retention coupon and the dialog was
        // shown; callers then stay on the page.
        OrderEntity orderEntity = getSupportPresenter().getOrderEntity(selectedShippingType);
        if (orderEntity != null && orderEntity.getRetentionCoupon() != null) {
            VoucherDiscountCouponModel retentionCoupon = orderEntity.getRetentionCoupon();
            // The title joins currency and price without a space, for example currency "$" and
            // price "5" give "$5".
            VoucherExclusiveDiscountModule model = new VoucherExclusiveDiscountModule(retentionCoupon,
                    getString(R.string.order_create_voucher_detainment_sure_btn),
                    getString(R.string.order_create_browse_first),
                    getString(R.string.order_create_voucher_detainment_title, retentionCoupon.getCurrency() + retentionCoupon.getPrice()),
                    getString(R.string.order_create_voucher_detainment_subtitle), "");
            // Leaving closes the page, while using the coupon asks the presenter to claim it by id
            // and tracks the click.
            voucherExclusiveDiscountDialog = new VoucherExclusiveDiscountDialog(this, model,
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            //关闭弹框，退出页面
                            finish();
                            return null;
                        }
                    },
                    new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String couponId) {
                            getSupportPresenter().receiveVoucherExclusiveDiscount(couponId);
                            OrderEventTracker.Companion.getInstance().sendOrderConfirmPageUserRetainVoucherUseClick();
                            return null;
                        }
                    }
            );
            // Showing is tracked right after the dialog opens.
            voucherExclusiveDiscountDialog.showDialog();
            OrderEventTracker.Companion.getInstance().sendOrderConfirmPageUserRetainVoucherPopupView();
            return true;

        } else {
            return false;
        }
    }

    @Override
    public void onCompareDistanceResult(OrderDistanceCompareResponse response) {
        // A null response clears all three notices on the information card.
        if (selectionInformationView != null) {
            if (response == null) {
                selectionInformationView.updateAddressOrMobileNotice(null, null, null);
            } else {
                selectionInformationView.updateAddressOrMobileNotice(response.getDistanceMsg(),
                        response.getPhoneMsg(),
                        response.getAddressAccuracyMsg());
            }
        }
    }

    @Override
    public void updateTablewareView(OrderEntity orderEntity) {
        tablewareView.updateView(orderEntity);
    }

    @Override
    public void updateOutOfStockView(OrderEntity orderEntity) {
        outOfStockView.updateViewWithData(orderEntity.getOutStockOption());
    }

    @Override
    public void updateShippingTypeView(OrderEntity entity) {
        // The tab strip is redrawn from the launch tab list and the quote's top shipping info.
        magicIndicator.updateViewWithPreOrder(getIntentSupportShippingTypes(),
                entity.getPlaceOrderTopShippingInfo());
    }

    @Override
    public void showEmailBindDesDialog(PromptDescEntity promptDescEntity) {
        // Nothing is shown without description data.
        if (promptDescEntity == null) {
            return;
        }
        new HintDialog.Builder(this)
                .setButton(promptDescEntity.getButton())
                .setTitle(promptDescEntity.getTitle())
                .setItems(promptDescEntity.getContent()).show();
    }

    @Override
    public boolean needCheckTickBindNameParams() {
        return selectionInformationView.isNameBindViewVisibility();
    }

    @Override
    public boolean needCheckTickBindEmailParams() {
        return selectionInformationView.isEmailBindViewVisibility();
    }

    @Override
    public String getCreateOrderSource() {
        // Falls back to the DEFAULT source when the params are missing.
        if (mPageParams == null) {
            return CreateOrderSourceType.DEFAULT.getType();
        }
        return mPageParams.getCreateOrderSource();
    }

    @Override
    public void updateCreateOrderSource(String createOrderSourceType) {
        if (mPageParams == null) {
            return;
        }
        // Updates are ignored when the params are missing.
        mPageParams.setCreateOrderSource(createOrderSourceType);
    }

    @Override
    public void updateUserIdCard(String idNum) {
        // Writes the id number into the cached user info and stores it back; with no cached user
        // only the view refresh below runs.
        UserInfoVoBean userInfoBean =  UserInfoHolder.getmInstance().getUserInfoBean();
        if (userInfoBean != null) {
            userInfoBean.setIdCard(idNum);
            UserInfoHolder.getmInstance().setUserInfoBean(userInfoBean);
        }
        authenticationView.initNeedIdView();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar back button, so both ways out offer the retention coupon first.
        if (showVoucherExclusiveDiscountDialog()) {
            return;
        }
        finish();
    }

    @Override
    public void onResult(Intent intent, Integer shippingType, String addressType) {
        // Handles address picker results. Without an address type the shipping type decides; with
        // one, bulk, batch and point addresses are read from their own extras. A missing or
        // unparsable payload changes nothing.
        if (TextUtils.isEmpty(addressType)) {
            if (shippingType != null) {
                if (1 == shippingType) {
                    UserAddressModel address = JsonParseUtils.parseObjectJson(intent == null ? null : intent.getStringExtra("address"), UserAddressModel.class);
                    if (address != null) {
                        selectedShippingType = 1;
                        int position = mPageParams.getShippingTypeIndex(selectedShippingType);
                        selectionInformationView.changeShippingAddress(shippingType, address);
                        changeShippingType(selectedShippingType);
                        magicIndicator.smoothToIndex(position);
                        getSupportPresenter().setNeedCompareDistance(true);
                        // Type 1 switches to its tab, moves the strip and re-quotes with the
                        // change-delivery-address request; type 2 below does the same with
                        // requestPreOrder and false.
                        getSupportPresenter().requestPreOrderFromChangeDeliveryAddress(this, false);
                    }
                } else if (2 == shippingType) {
                    // next_day_delivery
                    UserAddressModel address = JsonParseUtils.parseObjectJson(intent == null ? null : intent.getStringExtra("address"), UserAddressModel.class);
                    if (address != null) {
                        selectedShippingType = 2;
                        int position = mPageParams.getShippingTypeIndex(selectedShippingType);
                        selectionInformationView.changeShippingAddress(shippingType, address);
                        changeShippingType(selectedShippingType);
                        magicIndicator.smoothToIndex(position);
                        getSupportPresenter().setNeedCompareDistance(true);
                        getSupportPresenter().requestPreOrder(this, false);
                    }
                } else if (shippingType == 0) {
                    // A pickup point is stored and re-quoted without arming a distance check and
                    // without moving the tab strip.
                    PickupPointsBean bean = JsonParseUtils.parseObjectJson(intent == null ? null : intent.getStringExtra("key_pickup_point_data"), PickupPointsBean.class);
                    if (bean != null) {
                        selectedShippingType = 0;
                        selectionInformationView.changePickupPointsBean(shippingType, bean);
                        getSupportPresenter().requestPreOrder(this);
                    }
                } else if (13 == shippingType || 12 == shippingType) {
                    // Types 12 and 13 only replace the address; selectedShippingType and the tab
                    // stay as they are.
                    UserAddressModel address = JsonParseUtils.parseObjectJson(intent == null ? null : intent.getStringExtra("address"), UserAddressModel.class);
                    if (address != null) {
                        selectionInformationView.changeShippingAddress(address);
                        getSupportPresenter().setNeedCompareDistance(true);
                        getSupportPresenter().requestPreOrder(this, false);
                    }
                }
            }
        } else {
            // Bulk addresses come in under "key_bulk_delivery_address" and are re-quoted with a
            // distance check.
            if ("bulk".equals(addressType)) {
                BulkAddressBean bulkAddressBean = intent == null ? null : intent.getParcelableExtra("key_bulk_delivery_address");
                if (bulkAddressBean != null) {
                    selectionInformationView.changeBulkTargetAreasBean(bulkAddressBean);
                    getSupportPresenter().setNeedCompareDistance(true);
                    getSupportPresenter().requestPreOrder(this);
                }
            } else if ("BulkAddress".equals(addressType)) {
                // The batch case reads its bean from the extra named "addressId".
                BulkAddressBean bulkAddressBean = intent == null ? null : intent.getParcelableExtra("addressId");
                if (bulkAddressBean != null) {
                    selectionInformationView.changeBulkTargetAreasBean(bulkAddressBean);
                    getSupportPresenter().setNeedCompareDistance(true);
                    getSupportPresenter().requestPreOrder(this);
                }
            } else if ("SHOP_POINTED_DELIVERY".equals(addressType)) {
                // Point delivery reads its own parcel, then re-quotes with a distance check like
                // the other address types.
                PointDeliveryAddressInfo bean = intent == null ? null : intent.getParcelableExtra("KEY_POINT_DELIVERY_ADDRESS_INFO");
                if (bean != null) {
                    selectionInformationView.changePointDeliveryAddress(bean);
                    getSupportPresenter().setNeedCompareDistance(true);
                    getSupportPresenter().requestPreOrder(this);
                }
            }
        }

    }

    @Override
    public void onUserSuggestAddress(String addressId) {
        // A suggested address re-quotes with that id and a distance check.
        getSupportPresenter().setNeedCompareDistance(true);

        getSupportPresenter().requestPreOrder(this, addressId);
    }

    /**
     * setResult() + finish()，通知上一页刷新
     */
    private void finishForResult() {
        // Returns RESULT_OK with the refresh extra, which reaches the launcher passed to
        // startConfirmOrderPageActivity.
        Intent intent = new Intent();
        intent.putExtra("KEY_REFRESH_FOR_RESULT", "confirmOrderRefresh");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public FragmentActivity getPageActivity() {
        return this;
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }

    @Override
    public void handleActivityResultInfo(Intent intent, int requestCode, int resultCode) {

    }

    /**
     * Always false here, so every tracker and card in this class that takes this flag receives
     * false.
     */
    @Override
    public boolean isFromNewUserPromos() {
        return false;
    }

}
