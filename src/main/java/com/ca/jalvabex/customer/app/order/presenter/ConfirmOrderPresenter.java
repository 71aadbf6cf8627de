/*
 * Runs the order confirmation screen. It builds pre-order requests from the view's current
 * OrderRequestEntity, renders each returned OrderEntity, checks the form before submitting the
 * real order, and hands a created order to the payment flow. Shared state connects these steps.
 * orderEntityMap caches the latest OrderEntity per shipping type; the update* methods edit those
 * cached objects in place, and the checks read them. createOrderFlag blocks overlapping submits.
 * needCompareDistance and lastLocation drive a distance comparison after a pre-order that returns
 * an address. attachView must run before any request method because it creates every use case, and
 * detachView stops the countdown timer.
 */
package com.ca.jalvabex.customer.app.order.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Toast;

import ca.jalvabex.android.metrics.SentryMetrics;
import ca.jalvabex.android.tracker.FTTracker;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.area.AreaInfoLoader;
import ca.jalvabex.common.base.BaseApplication;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.entity.UserInfoVoBean;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.common.net.observer.SilenceBizResultObserver;
import ca.jalvabex.common.utils.UserInfoHolder;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.address_v2.cache.AddressCacheUtils;
import com.ca.jalvabex.customer.app.analytics.adjust.event.AdjustConfirmOrderEventTracker;
import com.ca.jalvabex.customer.app.analytics.firebase.FireBaseUtils;
import com.ca.jalvabex.customer.app.analytics.firebase.event.FireBaseEventTracker;
import com.ca.jalvabex.customer.app.order.ConfirmOrderContact;
import com.ca.jalvabex.customer.app.order.model.OrderDeliverMultiTimeEntity;
import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity;
import com.ca.jalvabex.customer.app.order.model.OrderDetailEntity;
import com.ca.jalvabex.customer.app.order.model.OrderEntity;
import com.ca.jalvabex.customer.app.order.model.OrderPayTypeEntity;
import com.ca.jalvabex.customer.app.order.usecase.DistanceCompareUseCaseV2;
import com.ca.jalvabex.customer.app.order.usecase.QueryRestaurantStatusUseCase;
import com.ca.jalvabex.customer.app.order.usecase.RequestOrderUseCase;
import com.ca.jalvabex.customer.app.order.usecase.RequestPreOrderUseCase;
import com.ca.jalvabex.customer.app.order.usecase.RequestPreOrderVoucherPromptUseCase;
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareRequest;
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareResponse;
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity;
import com.ca.jalvabex.customer.app.order.usecase.request.RequestOrderRequest;
import com.ca.jalvabex.customer.app.p_vip.order.widget.VipRequestParams;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker;
import com.ca.jalvabex.customer.manager.CacheManager;
import com.ca.jalvabex.customer.manager.PermissionManager;
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository;
import com.ca.jalvabex.datasource.restaurant.repository.RestaurantApiRepository;
import com.ca.jalvabex.datastore.order.OrderRemarkMemoryCacheUtil;
import com.ca.jalvabex.domain.orders.ReceiveVoucherExclusiveDiscountUseCase;
import com.ca.jalvabex.domain.restaurant.DeleteMiniShopCartGoodsRequest;
import com.ca.jalvabex.domain.restaurant.DeleteMiniShopCartGoodsUseCase;
import com.ca.jalvabex.model.address.request.LocationModel;
import com.ca.jalvabex.model.common.LocationStateEnum;
import com.ca.jalvabex.model.coupon.Coupon;
import com.ca.jalvabex.model.coupon.VoucherReceiveSuccessBean;
import com.ca.jalvabex.model.order.create.ExchangePurchaseGoodsModel;
import com.ca.jalvabex.model.order.create.OrderDeliverySubOptionModel;
import com.ca.jalvabex.model.order.create.OrderExpiredGoodsEntity;
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackagePromptEntity;
import com.ca.jalvabex.model.order.create.TipItemEntity;
import com.ca.jalvabex.model.order.create.request.GrouponProductsRequest;
import com.ca.jalvabex.model.order.detail.OrderTxnBean;
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity;

import jalvabex.common.android.prompt.toast.FTToast;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most callbacks here can arrive after the page is gone, because getView() can return null. For
 * that reason nearly every observer and lambda checks checkViewExist() or getView() before it
 * touches the view.
 */
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContact.View> implements ConfirmOrderContact.Presenter {

    //无需支付，和现金支付方式
    private static final int PAY_ZERO_OR_CASH_ORDER = 0;
    //各种electronic支付方式
    private static final int PAY_OTHER_ORDER = 1;
    //缓存配送方式跟订单页面的对应关系。
    private final Map<Integer, OrderEntity> orderEntityMap = new HashMap<>();
    /**
     * Shared with receiveVoucherExclusiveDiscountCase, which gets this same instance in
     * attachView.
     */
    protected OrderApiRepository orderApiRepository = new OrderApiRepository();
    /**
     * Holds the coordinates of the address from the latest successful pre-order that had one.
     * distanceCompare returns early while this is still null, so no comparison can run before such
     * a pre-order.
     */
    LocationModel lastLocation;
    /**
     * Created in attachView, like the other use case fields, so they stay null until then.
     * Pre-order calls go through requestPreOrder(OrderRequestEntity, OnPreOrderCallBack);
     * submitOrderUseCase is used only by realRequestConfirmOrder.
     */
    private RequestPreOrderUseCase preOrderUseCase;
    private RequestOrderUseCase submitOrderUseCase;
    private QueryRestaurantStatusUseCase mRestaurantStatusUseCase;
    /**
     * At most one timer is kept. startCountDownTimer cancels the previous one before it replaces
     * it.
     */
    private CountDownTimer mCountDownTimer;
    protected DistanceCompareUseCaseV2 mDistanceCompareCase;
    /**
     * Starts true, so the first successful pre-order with an address triggers distanceCompare and
     * sets this back to false. setNeedCompareDistance(true) allows one more comparison.
     */
    private boolean needCompareDistance = true;
    private ReceiveVoucherExclusiveDiscountUseCase receiveVoucherExclusiveDiscountCase;
    private DeleteMiniShopCartGoodsUseCase deleteMiniShopCartGoodsUseCase;
    private RestaurantApiRepository restaurantRepository = new RestaurantApiRepository();
    /**
     * Set to true just before the real order request is executed. The SubmitOrderObserver error
     * paths set it back to false. Success leaves it set, so after an order is created, later calls
     * to realRequestConfirmOrder return at once.
     */
    private boolean createOrderFlag = false;

    private RequestPreOrderVoucherPromptUseCase requestPreOrderVoucherPromptUseCase;

    /**
     * Binds the use cases to the page lifecycle owner from the view. The restaurant status query
     * uses getLifecycleOwnerCompat() instead.
     */
    @Override
    public void attachView(ConfirmOrderContact.View view) {
        super.attachView(view);
        // Each use case gets the lifecycle owner, so what happens to a request after the page ends
        // is up to the use case.
        preOrderUseCase = new RequestPreOrderUseCase(view.getPageLifecycleOwner());
        submitOrderUseCase = new RequestOrderUseCase(view.getPageLifecycleOwner());
        mRestaurantStatusUseCase = new QueryRestaurantStatusUseCase(getLifecycleOwnerCompat());
        mDistanceCompareCase = new DistanceCompareUseCaseV2(view.getPageLifecycleOwner());
        requestPreOrderVoucherPromptUseCase = new RequestPreOrderVoucherPromptUseCase(view.getPageLifecycleOwner());
        receiveVoucherExclusiveDiscountCase = new ReceiveVoucherExclusiveDiscountUseCase(view.getPageLifecycleOwner(),
                orderApiRepository);
        deleteMiniShopCartGoodsUseCase = new DeleteMiniShopCartGoodsUseCase(view.getPageLifecycleOwner(), restaurantRepository);
    }

    /**
     * Called only after an order is created. It passes payment_order_id and sn to the payment
     * view's pre-payment flow, with null as the middle OrderTxnBean argument. Of the three
     * callbacks, the first two open the order list and the third opens the pay success page with
     * the returned status model. Nothing happens if the view is already gone when this method
     * runs.
     */
    private void startPaymentSdkFlow(OrderDetailEntity orderDetailsModel) {
        if (orderDetailsModel == null) return;
        OrderTxnBean orderTxnBean =
                new OrderTxnBean(orderDetailsModel.payment_order_id, null, orderDetailsModel.sn);

        if (getView() != null) {
            getView().getPaymentView()
                    .startPrePaymentFlow(getView().getPageActivity(), orderTxnBean,
                            () -> {
                                if (getView() != null) {
                                    getView().startOrderListActivity();
                                }
                                return null;
                            }, (s) -> {
                                if (getView() != null) {
                                    getView().startOrderListActivity();
                                }
                                return null;
                            }, (orderStatusModel) -> {
                                if (getView() != null) {
                                    getView().startPaySuccessActivity(orderStatusModel, orderDetailsModel.sn);
                                }
                                return null;
                            });
        }

    }

    /**
     * 获得配送方式名称
     *
     * @param shipping_type 配送方式
     */
    @Override
    public String getShippingTypeName(Context context, int shipping_type) {
        // Maps 1, 0 and 2 to three resource strings; every other value returns an empty string.
        // For example, shipping type 12 gives "", although distanceCompare counts 12 as a delivery
        // type.
        if (shipping_type == 1) {
            return context.getResources().getString(R.string.confirm_order_delivery_distribution);
        } else if (shipping_type == 0) {
            return context.getResources().getString(R.string.confirm_order_oneself);
        } else if (shipping_type == 2) {
            return context.getResources().getString(R.string.confirm_order_next_day_reach);
        }
        return "";
    }

    @Override
    public OrderEntity getOrderEntity(int shipping_type) {
        // Returns null until a pre-order for that shipping type has succeeded, and callers such as
        // checkDeliveryOption and realRequestConfirmOrder handle that null.
        return orderEntityMap.get(shipping_type);
    }

    @Override
    public void updateOrderEntity(int shipping_type, OrderEntity entity) {
        // Keeps one entry per shipping type; a newer pre-order result replaces the older one.
        orderEntityMap.put(shipping_type, entity);
    }

    @Override
    public void updateViews(OrderEntity entity) {
        // Requires an attached view, since getView() is used without a check. OrderRequestObserver
        // calls this only after checkViewExist().
        getView().updateShippingTypeView(entity);
        getView().updateCommonCardView(entity);
        getView().updateGoodsDiscountView(entity);
        getView().updateVipInfoCardView(entity);
        getView().updateExchangePurchaseCardView(entity);
        getView().updateGroupPurchaseCombinedCardView(entity);
        getView().updateAuthenticationCardView(entity);
        getView().updateUserAgreementCardView(entity);
        getView().updateRemarkCardView(entity);
        getView().updateConfirmOrderBottomView(entity);
        getView().updateShareDeliveryPromptView(entity);
        getView().updateOrderBenefitCardView(entity);
        getView().updateTablewareView(entity);
        getView().updateOutOfStockView(entity);
        getView().updateCouponsPackageView(entity);
        getView().updateDeityPackView(entity);
        getView().updateVoucherPackageView(entity);
        getView().updateBottomDiscountView(entity);
        getView().updateVipBottomCard(entity);
        getView().updateBottomEmptyViewHeight();
        // Hands the entity to the view to keep. The presenter keeps its own copy through
        // updateOrderEntity.
        getView().saveOrderInfo(entity);
        getView().updateExpiryDiscountView(entity);
        // The tip message is read from the entity here, so the view gets only the string.
        getView().updateBottomTipMessageView(entity.getBottomTipMessage());
    }

    @Override
    public void loadDefaultCountryCode(Context context) {
        // A cached country code wins. An empty or null cache falls back to the code from the app
        // config.
        String cachedCountryCode = CacheManager.getCachedCountryCode(context);
        String countryCode = TextUtils.isEmpty(cachedCountryCode) ? FTApplication.getConfig().getCountryCode() : cachedCountryCode;
        // The lookup is registered with addSubscription and observed on the main thread. Its error
        // handler is empty, so a failed lookup leaves the country code view unchanged.
        addSubscription(AreaInfoLoader.getInstance().findItemByCountryName(context, countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    // Both the wrapper and its content can be null, and the view may have gone
                    // while the lookup ran.
                    if (optional != null) {
                        if (optional.get() != null && getView() != null) {
                            getView().updateCountryCode(optional.get().getCountry_code(), optional.get().getCountry_name());
                        }
                    }
                }, throwable -> {
                }));
    }

    @Override
    public void updateUserRemark(String remark) {
        // Updates every cached shipping type, not only the selected one, so the remark stays the
        // same when the user switches type. Entities without remark_info are skipped.
        for (OrderEntity entity : orderEntityMap.values()) {
            if (entity != null && entity.getRemark_info() != null) {
                entity.getRemark_info().setDefault_remark(remark);
            }
        }
    }

    public void updateTicketEmail(String email) {
        // Like updateUserRemark, this writes the email into every cached entity that has a ticket
        // email row, so the value survives a shipping type switch.
        for (OrderEntity entity : orderEntityMap.values()) {
            if (entity != null && entity.getOrderTicketBindingInfo() != null) {
                if (entity.getOrderTicketBindingInfo().getEmail() != null) {
                    entity.getOrderTicketBindingInfo().getEmail().setRightTitle(email);
                }
            }
        }
    }

    public void updateUserAgreement(boolean select) {
        // Applies the agreement checkbox state to every cached entity that has an agreement
        // section.
        for (OrderEntity entity : orderEntityMap.values()) {
            if (entity != null && entity.getAgreement() != null) {
                entity.getAgreement().setIs_selected(select);
            }
        }
    }

    public void updateTicketName(String name) {
        // Writes the name into every cached entity that has a ticket name row.
        for (OrderEntity entity : orderEntityMap.values()) {
            if (entity != null && entity.getOrderTicketBindingInfo() != null) {
                if (entity.getOrderTicketBindingInfo().getName() != null) {
                    entity.getOrderTicketBindingInfo().getName().setRightTitle(name);
                }
            }
        }
    }

    @Override
    public void updatePay(int payType) {
        // Marks as selected each pay item whose pay_type equals payType, and clears every other
        // item, in every cached entity. For example, with items of types 1, 3 and 5 and payType 3,
        // only the second item ends up selected. A payType that is not in the list clears all of
        // them.
        for (OrderEntity entity : orderEntityMap.values()) {
            if (entity != null) {
                if (entity.getPay() != null) {
                    List<OrderPayTypeEntity.PayTypeItemEntity> list = entity.getPay().getPay_list();
                    if (list != null) {
                        for (OrderPayTypeEntity.PayTypeItemEntity typeEntity : list) {
                            typeEntity.setSelected(typeEntity.getPay_type() == payType);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void queryRestaurantStatus(String restaurantId, int shippingType) {
        // The result goes to QueryRestaurantStatusObserver, which sends null to the view on any
        // failure.
        QueryRestaurantStatusUseCase.Request request = new QueryRestaurantStatusUseCase.Request(restaurantId, shippingType);
        mRestaurantStatusUseCase.execute(request, new QueryRestaurantStatusObserver());
    }

    @Override
    public void startCountDownTimer(long millisInFuture) {
        // Cancelling first means two timers never report to the view at once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Uses a 1000 ms interval. For example, 5000 ms gives about one onTick per second with the
        // remaining millis, and then onFinish.
        mCountDownTimer = new RestaurantStatusCountDownTimer(millisInFuture, 1000);
        mCountDownTimer.start();
    }

    @Override
    public void stopCountDownTimer() {
        // Cancels without clearing the field. startCountDownTimer always builds a new timer, so
        // the cancelled one is never reused.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * An inner class, so it reaches the presenter's getView(). Both callbacks do nothing once the
     * view is detached.
     */
    private class RestaurantStatusCountDownTimer extends CountDownTimer {
        public RestaurantStatusCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (getView() != null) {
                getView().onUpdateCountDownTimer(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (getView() != null) {
                getView().onCountDowTimerComplete();
            }
        }
    }

    /**
     * With no user info it returns false and shows nothing. With user info but an empty contact
     * mobile, it shows the bind prompt and blocks the submit.
     */
    private boolean checkUserBindMobile() {
        UserInfoVoBean userInfoBean = UserInfoHolder.getmInstance().getUserInfoBean();
        if (userInfoBean == null) {
            return false;
        }
        if (TextUtils.isEmpty(userInfoBean.getContactMobile())) {
            getView().showUserBindMobilePromptDialog();
            return false;
        }
        return true;
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure. Each check shows its own
     * toast, dialog or scroll, so the order decides which problem the user sees first. Reordering
     * the lines changes that, but not which requests pass.
     */
    private boolean checkRequestParams(OrderRequestEntity entity) {
        //地址
        if (!checkAddress(entity)) return false;
        //检查联系人
        if (!checkPickupContact(entity)) return false;
        //检查手机号码是否为空
        if (!checkMobileInfo(entity)) return false;
        //票邮箱，姓名
        if (!checkTicketName(entity)) return false;
        if (!checkTicketEmail(entity)) return false;
        //用户协议是否被选中
        if (!checkAgreementSelected()) return false;
        //预约时间
        if (!checkReserveTime(entity)) return false;
        //配送选项
        if (!checkDeliveryOption(entity)) return false;
        //支付方式
        if (!checkPayType(entity)) return false;

        //是否选中实名制协议
        if (!isCheckedAuthentication(entity)) return false;
        //TIP检查
        if (!isCheckOrderTipSelectCard(entity)) return false;

        //是否选中餐具
        if (!isCheckedTableware(entity)) {
            return false;
        }
        return true;
    }

    //社区协议是否被选中
    protected boolean checkAgreementSelected() {
        // The agreement state comes from the view, not from the cached entities that
        // updateUserAgreement edits.
        if (!getView().isCheckAgreement()) {
            FTToast.INSTANCE.showToast(getView().getPageActivity(), getView().getPageActivity().getResources().getString(R.string.toastOrder_agreeProtocol));
            return false;
        }
        return true;
    }

    /**
     * The result depends only on the view's tip items: true when the list is non-null and not
     * empty. checkOrderTipSelect uses this to block the submit and show the tip dialog.
     */
    @Override
    public boolean isHaveTipDialog(OrderRequestEntity entity) {
        List<TipItemEntity> tipItemEntities = getView().getTipItemEntities();
        return tipItemEntities != null && !tipItemEntities.isEmpty();
    }

    @Override
    public void receiveVoucherExclusiveDiscount(String voucherId) {
        // On success, the view hears about it only when the response has a non-empty coupon id.
        // The business and API error hooks are empty here, so any other handling is left to
        // BizResultObserver.
        receiveVoucherExclusiveDiscountCase.execute(voucherId,
                new BizResultObserver<VoucherReceiveSuccessBean, ExtraData>() {
                    @Override
                    protected void success(BaseResponse2<VoucherReceiveSuccessBean, ExtraData> result) {
                        if (getView() != null) {
                            if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getCouponId())) {
                                getView().receiveVoucherExclusiveDiscountSuccess(result.getData().getCouponId(), result.getData().getTypeName());
                            }
                        }
                    }

                    @Override
                    protected void onBusinessError(int code, String errorMsg, BaseResponse2<VoucherReceiveSuccessBean, ExtraData> result) {
                    }

                    @Override
                    protected void onApiError(int code, String errorMsg, Throwable throwable) {
                    }
                });
    }

    @Override
    public void deleteErrorGoods(String cartId, int shippingType, List<String> skuSaleIds) {
        // After the goods are removed from the cart, the view gets the shipping type so it can
        // refresh that page. Errors run through the empty hooks below.
        DeleteMiniShopCartGoodsRequest request = new DeleteMiniShopCartGoodsRequest(cartId, skuSaleIds);
        deleteMiniShopCartGoodsUseCase.execute(request, new BizResultObserver<Void, ExtraData>() {
            @Override
            protected void success(BaseResponse2<Void, ExtraData> result) {
                if (getView() != null) {
                    getView().deleteErrorGoodsSuccess(shippingType);
                }
            }

            @Override
            protected void onBusinessError(int code, String errorMsg, BaseResponse2<Void, ExtraData> result) {
            }

            @Override
            protected void onApiError(int code, String errorMsg, Throwable throwable) {
            }
        });
    }

    @Override
    public void reportErrorDialogShow(String event) {
        // Runs the tracking call on the io scheduler. doOnSubscribe registers the disposable with
        // the presenter, and onErrorComplete turns a tracking failure into a normal completion, so
        // nothing reaches the caller.
        Completable.fromAction(() -> FTTracker.Companion.getInstance().trackGrafanaEvent(event, null))
                .doOnSubscribe(this::addSubscription)
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe();
    }

    //检查tip是否选择
    protected boolean checkOrderTipSelect(OrderRequestEntity entity) {
        // Called last in checkOrderParams. The submit is blocked whenever the view still has tip
        // items, and the tip dialog opens so the choice goes through
        // requestConfirmOrderFromTipSelected.
        if (isHaveTipDialog(entity)) {
            getView().showTipSelectedDialog();
            return false;
        }
        return true;
    }

    //检查地址
    protected boolean checkAddress(OrderRequestEntity entity) {
        // Fails only when the view needs an address for this shipping type and the entity flags
        // that the address toast should show. If either is false, the check passes.
        if (getView().isNeedCheckAddress(entity.getShipping_type())) {
            if (entity.isShowAddressSelectToast()) {
                FTToast.INSTANCE.showToast(getView().getPageActivity(), getView().getPageActivity().getResources().getString(R.string.address_create_detail_error_toast_miss_address));
                return false;
            }
        }
        return true;
    }

    //检查联系人
    protected boolean checkPickupContact(OrderRequestEntity entity) {
        String strName = entity.getPickupContactName();
        // A name made only of spaces counts as empty. For example, "  " trims to "", so the check
        // fails when the view needs a pickup contact.
        if (TextUtils.isEmpty(strName) || TextUtils.isEmpty(strName.trim())) {
            if (getView() != null && getView().isNeedCheckPickupContact()) {
                FTToast.INSTANCE.showToast(getView().getPageActivity(), getView().getPageActivity().getResources().getString(R.string.email_bind_error_tips_name_null));
                getView().scrollToPickupContactView();
                return false;
            }
        }
        return true;
    }


    protected boolean checkMobileInfo(OrderRequestEntity entity) {
        // Unlike the other checks, this one shows no toast. It only scrolls to the phone field
        // before blocking.
        if (TextUtils.isEmpty(entity.getMobile())) {
            if (getView().isNeedCheckMobile()) {
                if (getView() != null) {
                    getView().scrollToOneselfPhoneView();
                }
                return false;
            }
        }
        return true;
    }

    //检查票姓名
    protected boolean checkTicketName(OrderRequestEntity entity) {
        // Runs only when the view needs ticket binding details. An empty name shows a toast and
        // scrolls to the name row.
        if (getView() != null && getView().needCheckTickBindNameParams()) {
            String strName = entity.getOrderTicketName();
            if (TextUtils.isEmpty(strName)) {
                FTToast.INSTANCE.showToast(getView().getPageActivity(), getView().getPageActivity().getResources().getString(R.string.email_bind_error_tips_name_null));
                getView().scrollToNameView();
                return false;
            }
        }
        return true;
    }

    //检查票邮箱
    protected boolean checkTicketEmail(OrderRequestEntity entity) {
        if (getView() != null && getView().needCheckTickBindEmailParams()) {
            // An empty email gets one toast, and a non-empty email without "@" gets a different
            // one. This is the only format rule, so "a@b" passes and "ab" fails with the second
            // toast.
            String strEmail = entity.getOrderTicketEmail();
            if (TextUtils.isEmpty(strEmail)) {
                FTToast.INSTANCE.showToast(getView().getPageActivity(), getView().getPageActivity().getResources().getString(R.string.email_bind_error_tips_email_null));
                getView().scrollToEmailView();
                return false;
            } else if (!strEmail.contains("@")) {
                FTToast.INSTANCE.showToast(getView().getPageActivity(), getView().getPageActivity().getResources().getString(R.string.email_bind_error_tips_email));
                getView().scrollToEmailView();
                return false;
            }
        }
        return true;
    }

    //检查预约时间
    protected boolean checkReserveTime(OrderRequestEntity entity) {
        // Skipped unless the view needs a delivery time.
        if (!getView().isNeedCheckDeliveryTimeOptionParams()) {
            return true;
        }
        // Either timestamp is enough. The prompt shows only when both the start and the end are
        // empty.
        if (TextUtils.isEmpty(entity.getAppointed_at()) && TextUtils.isEmpty(entity.getAppointed_end())) {
            getView().showSelectAppointTimeDialog();
            return false;
        }
        return true;
    }

    //检查配送选项
    protected boolean checkDeliveryOption(OrderRequestEntity entity) {
        // Skipped unless the view needs a delivery option.
        if (!getView().isNeedCheckDeliveryOptionParams()) {
            return true;
        }
        if (TextUtils.isEmpty(entity.getDeliveryOptionType())) {
            // The options and the address for the dialog come from the cached OrderEntity of the
            // request's shipping type. When there is none, the check still returns false.
            OrderEntity entity1 = getOrderEntity(entity.getShipping_type());
            if (entity1 != null && entity1.getDelivery_options() != null) {
                getView().showDeliveryOptionsDialog(entity1.getDelivery_options(), entity1.getAddress());
            }
            return false;
        }
        return true;
    }

    //检查支付方式
    protected boolean checkPayType(OrderRequestEntity entity) {
        // Asks the payment view whether a payment type is selected.
        if (getView() != null && !getView().getPaymentView().checkPaymentType()) {
            getView().showPayTypeSelectDialog();
            return false;
        }
        return true;
    }

    //检查订单tip信息
    protected boolean isCheckOrderTipSelectCard(OrderRequestEntity entity) {
        // The missing-tip error is checked before the selected-card error, so only one toast shows
        // even if both flags are set.
        if (entity.isOrderTipUnSelectedError()) {
            FTToast.INSTANCE.showToast(getView().getPageActivity(), R.string.order_tip_select_miss_select_tip);
            return false;
        }
        if (entity.isOrderTipSelectedCardError()) {
            FTToast.INSTANCE.showToast(getView().getPageActivity(), R.string.order_tip_select_check_error_toast);
            return false;
        }
        return true;
    }

    //检查是否选中实名制协议
    protected boolean isCheckedAuthentication(OrderRequestEntity entity) {
        // The view's flag means authentication is still needed, so true blocks the submit and
        // shows the ID card agreement prompt.
        if (getView().isNeedSpecialProductAuthentication()) {
            getView().displayCheckAgreeVerifyIdCardPromptDialog();
            return false;
        }
        return true;
    }

    //是否添加餐具
    protected boolean isCheckedTableware(OrderRequestEntity entity) {
        // A true result from the view's isCheckedTableware shows the tableware dialog and blocks
        // the submit.
        if (getView().isCheckedTableware()) {
            getView().showTablewareDialog();
            return false;
        }
        return true;
    }

    /**
     * Keeps the submitted request entity so the error dialogs can get the same entity back for a
     * retry.
     */
    private class SubmitOrderObserver extends BizResultObserver<OrderDetailEntity, ExtraData> {
        private OrderRequestEntity entity;

        public SubmitOrderObserver(OrderRequestEntity entity) {
            this.entity = entity;
        }

        @Override
        protected void success(BaseResponse2<OrderDetailEntity, ExtraData> result) {
            // On success, createOrderFlag stays true, so this page cannot send a second order
            // while payment runs.
            if (!checkViewExist()) return;
            getView().dismissLoadingDialog();
            if (result != null && result.getData() != null) {
                // The cached remark is cleared only after the order exists, so a failed submit
                // keeps what the user typed.
                OrderRemarkMemoryCacheUtil.Companion.getInstance().clearOrderRemark();
                OrderDetailEntity data = result.getData();
                //order create
                OrderEventTracker.Companion.getInstance().sendOrderCreatedEvent(data, getView().isFromNewUserPromos());
                AdjustConfirmOrderEventTracker.sendOrderCreateEventTracker();
                FireBaseUtils.initGrowingIo(FireBaseEventTracker.clickOrderCreated(data.sn, data.pay_type, data.shipping_type));
                // Caches the order's coordinates under the state key of
                // LocationStateEnum.LOCATION_STATUS_ENUM_4.
                AddressCacheUtils.getInstance().putAddress(LocationStateEnum.LOCATION_STATUS_ENUM_4.getState(), data.latitude, data.longitude);

                // Payment starts last, after the tracking calls and the cache updates.
                startPaymentSdkFlow(data);
            }
        }

        @Override
        protected void onBusinessError(int code, String errorMessage, BaseResponse2<OrderDetailEntity, ExtraData> result) {
            // Reset before the view check, so a new submit can run even when the error arrives
            // after the view is gone.
            ConfirmOrderPresenter.this.createOrderFlag = false;
            if (!checkViewExist()) return;
            getView().dismissLoadingDialog();
            // The dispatch code comes from result.getCode(), not from the code parameter.
            onBusinessErrorWithData(result.getCode(), result);
        }

        /**
         * Maps server codes to view reactions; codes not listed only dismiss the loading dialog.
         * For 4310, 4311 and 4312, a non-empty time list from the response first replaces the
         * view's times, and then a prompt specific to that code shows. For example, 4311 with two
         * time entries calls singleUpdateTime and then showTimeErrorNoDefaultTime. Branches that
         * pass entity let the view resubmit the same request.
         */
        protected void onBusinessErrorWithData(int code, BaseResponse2<OrderDetailEntity, ExtraData> result) {
            if (!checkViewExist()) return;
            getView().dismissLoadingDialog();
            // If there is no data, the list is null and the description is "", so the time
            // branches skip singleUpdateTime and still show their prompt.
            List<OrderDeliverMultiTimeEntity> list = result.getData() == null ? null : result.getData().getOrder_time();
            String message = result.getMessage();
            String orderTimeDesc = result.getData() == null ? "" : result.getData().getOrderTimeDescription();
            if (code == 4320) {
                getView().showTimeErrorBackDeliveryListPage(message);
            } else if (code == 4310) {
                if (!CollectionUtils.checkCollectionEmpty(list)) {
                    getView().singleUpdateTime(list, orderTimeDesc);
                }
                getView().showTimeErrorHasDefaultTime(message);
            } else if (code == 4311) {
                if (!CollectionUtils.checkCollectionEmpty(list)) {
                    getView().singleUpdateTime(list, orderTimeDesc);
                }
                getView().showTimeErrorNoDefaultTime(message);
            } else if (code == 4312) {
                if (!CollectionUtils.checkCollectionEmpty(list)) {
                    getView().singleUpdateTime(list, orderTimeDesc);
                }
                getView().showTimeErrorPreTime(message);
            } else if (code == 70112) {
                getView().showRestaurantRestDialog(message);
            } else if (code == 70114) {
                getView().showPayTypeSelectDialog();
            } else if (code == 70115) {
                getView().showAddressErrorDialog(result.getMessage());
            } else if (code == 70116) {
                getView().showNotModifyAddressErrorDialog(result.getMessage());
            } else if (code == 70117) {
                getView().showBuyVipSelectPayTypePrompt(message);
            } else if (code == 70130) {
                // The entity goes to the dialog so it can be passed back, for example to
                // requestConfirmOrderRepeat, which marks the request as a repeat.
                getView().showRepeatCreateOrderErrorDialog(message, entity);
            } else if (code == 30001) {
                getView().showGoodsOutOfStockDialog(message);
            } else if (code == 500011) {
                getView().showPursuitOrderTimeOutDialog(message);
            } else if (code == 400002) {
                // The stored ID card is cleared before the agreement dialog opens, so the user
                // enters it again.
                getView().updateUserIdCard("");
                getView().showAgreeProtocolDialog();
            } else if (code == 400003) {
                getView().showUnderIntegrationDialog(result.getMessage());
            } else if (code == 30028) {
                getView().dismissLoadingDialog();
                getView().displayCommonErrorDialog(message, entity);
            } else if (code == 30029) {
                getView().dismissLoadingDialog();
                getView().displayOrderPriceChangeErrorDialog(message, entity);
            } else if (code == 500003) {
                getView().showMinimumDeliveryPriceDialog(message, entity.getShipping_type());
            } else if (code == 70310) {
                getView().showBulkGoodsTimeErrorDialog(message, entity.getShipping_type());
            } else if (code == 70311) {
                getView().showBulkErrorChangeGoodsDialog(message, entity.getShipping_type());
            } else if (code == 500024) {
                getView().showFreeChargeDialog(message, entity.getShipping_type());
            } else if (code == 904001) {
                getView().dismissLoadingDialog();
                getView().showGroupPurchaseCombineErrorDialog(message, entity);
            } else if (code == 400004) {
                // The invalid goods info may be null, and then the dialog gets null.
                OrderExpiredGoodsEntity bean = result.getData() != null ? result.getData().getInvalidGoodInfo() : null;
                getView().dismissLoadingDialog();
                getView().showRemoveGoodsErrorDialog(bean, entity.getShipping_type());
            } else if (code == 70312) {
                getView().dismissLoadingDialog();
                getView().showFlashDeliveryErrorDialog(message);
            } else if (code == 500005) {
                getView().dismissLoadingDialog();
                getView().showDeliveryServiceErrorDialog(message);
            } else if (400001 == code) {
                getView().dismissLoadingDialog();
                getView().showRemoveAllGoodsErrorDialog(message, entity.getShipping_type());
            } else if (code == 400005) {
                getView().dismissLoadingDialog();
                getView().showCartIdExpiredErrorDialog(message, entity.getShipping_type());
            } else if (code == 800002) {
                getView().dismissLoadingDialog();
                getView().showMerchantClosedError(message);
            }
        }

        @Override
        protected boolean isBizCommonToast(int code) {
            // Returns false for each listed code and true for every other code. The list mirrors
            // most branches of onBusinessErrorWithData. When a code is added to or removed from
            // that dispatch, check whether this list must change too.
            return !(code == 4320 ||
                    code == 4310 ||
                    code == 4311 ||
                    code == 4312 ||
                    code == 70112 ||
                    code == 70115 ||
                    code == 70116 ||
                    code == 70117 ||
                    code == 70130 ||
                    code == 30001 ||
                    code == 500011 ||
                    code == 400002 ||
                    code == 400003 ||
                    code == 30028 ||
                    code == 30029 ||
                    code == 500003 ||
                    code == 70310 ||
                    code == 70311 ||
                    code == 500024 ||
                    code == 904001 ||
                    code == 400004 ||
                    code == 70312 ||
                    code == 500005 ||
                    400001 == code ||
                    code == 400005 ||
                    code == 800002
            );

        }

        @Override
        protected void onBusinessErrorWithToast(int code, String errorMessage, BaseResponse2<OrderDetailEntity, ExtraData> result) {
            // Allows a new submit before the base class shows its toast.
            ConfirmOrderPresenter.this.createOrderFlag = false;
            super.onBusinessErrorWithToast(code, errorMessage, result);
        }

        @Override
        protected void onApiError(int code, String errorMessage, Throwable throwable) {
            // The flag is reset even if the view is gone. The server error toast uses the
            // application context, but it is skipped when the view is detached.
            ConfirmOrderPresenter.this.createOrderFlag = false;
            if (!checkViewExist()) return;
            getView().dismissLoadingDialog();

            Toast.makeText(BaseApplication.getApplication(), ca.jalvabex.common.R.string.common_server_error, Toast.LENGTH_LONG).show();
        }

        @Override
        protected void onErrorToast(String msg) {
            // Reset first, then the base toast. The loading dialog is dismissed only when the view
            // still exists.
            ConfirmOrderPresenter.this.createOrderFlag = false;
            super.onErrorToast(msg);
            if (!checkViewExist()) return;
            getView().dismissLoadingDialog();
        }

        @Override
        public void onComplete() {
            //请求结束关闭tip弹窗
            if (getView() != null) {
                getView().dismissTipDialog();
            }
        }
    }

    /**
     * Every failure sends null to the view, and every toast hook returns false, so a failed
     * comparison is silent. The view gets the same null as from the non-delivery case in
     * distanceCompare.
     */
    private class DistanceCompareResultObserver extends BizResultObserver<OrderDistanceCompareResponse, ExtraData> {
        @Override
        protected void success(BaseResponse2<OrderDistanceCompareResponse, ExtraData> result) {
            if (checkViewExist()) {
                getView().onCompareDistanceResult(result.getData());
            }
        }

        @Override
        protected void onBusinessError(int code, String errorMsg, BaseResponse2<OrderDistanceCompareResponse, ExtraData> result) {
            if (checkViewExist()) {
                getView().onCompareDistanceResult(null);
            }
        }

        @Override
        protected void onApiError(int code, String errorMsg, Throwable throwable) {
            if (checkViewExist()) {
                getView().onCompareDistanceResult(null);
            }
        }

        @Override
        protected boolean isErrorToast(int code) {
            return false;
        }

        @Override
        protected boolean isServerError(Throwable e) {
            return false;
        }

        @Override
        protected boolean isBizCommonToast(int code) {
            return false;
        }
    }

    /**
     * Handles pre-order results. The request entity gives the coupon and shipping data that the
     * error dialogs need, and the optional callback runs only on success.
     */
    private class OrderRequestObserver extends BizResultObserver<OrderEntity, ExtraData> {
        private OnPreOrderCallBack resultCallBack;
        private OrderRequestEntity entity;

        public OrderRequestObserver(OrderRequestEntity entity, OnPreOrderCallBack resultCallBack) {
            this.entity = entity;
            this.resultCallBack = resultCallBack;
        }

        @Override
        protected void success(BaseResponse2<OrderEntity, ExtraData> result) {
            if (!checkViewExist()) return;
            // On success, the sections render through updateViews before the entity is cached. The
            // callback runs after both steps, so it can read the new data through getOrderEntity.
            getView().dismissLoadingDialog();
            OrderEntity data = result.getData();
            // A success response without data dismisses the loading dialog and nothing else.
            if (data != null) {
                //订单数据成功
                getView().showViews();
                getView().showAlertMessage(data.getAlert_message());
                getView().updateUserIdCard(data.getUserIdCard());
                updateViews(data);
                getView().updatePinCodeCardView(data);
                updateOrderEntity(data.getShipping_type(), data);
                if (resultCallBack != null) {
                    resultCallBack.onSuccessCallBack(data);
                }
                //缓存经纬度
                if (data.getAddress() != null) {
                    // Latitude and longitude come from the same address object, once through data
                    // and once through result.getData().
                    lastLocation = new LocationModel(data.getAddress().getLat(), result.getData().getAddress().getLng());
                    // Only the first pre-order with an address runs the comparison, unless
                    // setNeedCompareDistance(true) allows another. Later pre-orders still update
                    // lastLocation.
                    if (needCompareDistance) {
                        needCompareDistance = false;
                        distanceCompare(getView().getPageActivity(), data.getShipping_type(),
                                data.getAddress().getAddressType(),
                                String.valueOf(data.getAddress().getId()), String.valueOf(data.getRestaurantId()));
                    }
                }

            }
        }

        @Override
        protected void onBusinessError(int code, String errorMessage, BaseResponse2<OrderEntity, ExtraData> result) {
            // Only dismisses the loading dialog. The code-specific handling is in
            // onBusinessErrorWithToast.
            if (!checkViewExist()) return;
            getView().dismissLoadingDialog();
        }

        @Override
        protected void onBusinessErrorWithToast(int code, String errorMessage, BaseResponse2<OrderEntity, ExtraData> result) {
            if (!checkViewExist()) {
                return;
            }
            // Each branch dismisses the loading dialog itself. Codes not listed fall through to
            // the base class at the end.
            if (code == 4320) {
                getView().dismissLoadingDialog();
                getView().showTimeErrorBackDeliveryListPage(errorMessage);
            } else if (code == 70112) {
                getView().dismissLoadingDialog();
                getView().showRestaurantRestDialog(errorMessage);
            } else if (code == 70115) {
                // For 70115 and 70116 the response can still carry order data. When it does, the
                // page renders and caches it behind the dialog, as on success, without the alert,
                // id card, pin code, callback or distance steps.
                getView().dismissLoadingDialog();
                getView().showAddressErrorDialog(errorMessage);
                OrderEntity data = result.getData();
                if (data != null) {
                    //订单数据成功
                    getView().showViews();
                    updateViews(data);
                    updateOrderEntity(data.getShipping_type(), data);
                }
            } else if (code == 70116) {
                getView().dismissLoadingDialog();
                getView().showNotModifyAddressErrorDialog(errorMessage);
                OrderEntity data = result.getData();
                if (data != null) {
                    //订单数据成功
                    getView().showViews();
                    updateViews(data);
                    updateOrderEntity(data.getShipping_type(), data);
                }
            } else if (code == 70117) {
                getView().dismissLoadingDialog();
                getView().showBuyVipSelectPayTypePrompt(errorMessage);
            } else if (code == 30000) {
                getView().dismissLoadingDialog();
                getView().showResetRestaurantDialog(errorMessage);
            } else if (code == 30028) {
                getView().dismissLoadingDialog();
                getView().displayCommonErrorDialog(errorMessage, entity);
            } else if (code == 30029) {
                getView().dismissLoadingDialog();
                getView().displayOrderPriceChangeErrorDialog(errorMessage, entity);
            } else if (code == 500003) {
                getView().dismissLoadingDialog();
                getView().showMinimumDeliveryPriceDialog(errorMessage, entity.getShipping_type());
            } else if (code == 400004) {
                OrderExpiredGoodsEntity bean = result.getData() != null ? result.getData().getInvalidGoodInfo() : null;
                getView().dismissLoadingDialog();
                getView().showRemoveGoodsErrorDialog(bean, entity.getShipping_type());
            } else if (700001 == code
                    || 700002 == code) {
                getView().dismissLoadingDialog();
                getView().showCouponUseErrorDialog(errorMessage
                        , entity.getSelected_coupon_id()
                        , entity.getSelected_coupon_type());
            } else if (code == 70312) {
                getView().dismissLoadingDialog();
                getView().showFlashDeliveryErrorDialog(errorMessage);
            } else if (code == 500005) {
                getView().dismissLoadingDialog();
                getView().showDeliveryServiceErrorDialog(errorMessage);
            } else if (400001 == code) {
                getView().dismissLoadingDialog();
                getView().showRemoveAllGoodsErrorDialog(errorMessage, entity.getShipping_type());
            } else if (code == 400005) {
                getView().dismissLoadingDialog();
                getView().showCartIdExpiredErrorDialog(errorMessage, entity.getShipping_type());
            } else if (code == 800002) {
                getView().dismissLoadingDialog();
                getView().showMerchantClosedError(errorMessage);
            } else {
                super.onBusinessErrorWithToast(code, errorMessage, result);
            }
        }

        @Override
        protected void onApiError(int code, String errorMessage, Throwable throwable) {
            // API failures only dismiss the loading dialog here. The base class handles any
            // message.
            if (!checkViewExist()) return;
            getView().dismissLoadingDialog();
        }

        @Override
        protected void onErrorToast(String msg) {
            // The base toast comes first, and then the loading dialog is dismissed if the view
            // still exists.
            super.onErrorToast(msg);
            if (!checkViewExist()) return;
            getView().dismissLoadingDialog();
        }
    }


    /**
     * A silent observer. Any failure sends null to updateRestaurantStatusView, so the view must
     * accept null.
     */
    private class QueryRestaurantStatusObserver extends SilenceBizResultObserver<RestaurantStatusEntity, ExtraData> {
        @Override
        protected void success(BaseResponse2<RestaurantStatusEntity, ExtraData> result) {
            if (checkViewExist()) {
                getView().updateRestaurantStatusView(result.getData());
            }
        }

        @Override
        protected void onBusinessError(int code, String errorMessage, BaseResponse2<RestaurantStatusEntity, ExtraData> result) {
            if (checkViewExist()) {
                getView().updateRestaurantStatusView(null);
            }
        }

        @Override
        protected void onApiError(int code, String errorMessage, Throwable throwable) {
            if (checkViewExist()) {
                getView().updateRestaurantStatusView(null);
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    /////////////////////////业务逻辑请求/////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////
    @Override
    public void requestPreOrder(Context context) {
        // Keeps the current delivery option parameters.
        requestPreOrder(context, true);
    }

    /**
     * Drops every coupon choice and both purchase flags, and sets the coupon pack id to "", so the
     * server prices the order without them. No callback is passed.
     */
    public void requestPreOrderClearCoupon(Context context) {
        if (!checkViewExist()) {
            return;
        }
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (entity == null) return;
        entity.setSelected_coupon_id(null);
        entity.setSelected_coupon_type(null);
        entity.setNeedPurchaseCouponPackage(false);
        entity.setNeedPurchaseMembership(false);
        entity.setCouponPackPackageId("");
        requestPreOrder(entity, null);
    }

    @Override
    public void requestPreOrderFromSelectCoupon(Context context, Coupon coupon, String deityCouponPackageId) {
        if (!checkViewExist()) {
            return;
        }
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (entity == null) {
            return;
        }

        if (coupon != null) {
            if (coupon.isNeedPurchaseCouponPackage() && coupon.getCard() != null && coupon.getCard().getCouponPackage() != null) {
                String packageId = coupon.getCard().getCouponPackage().getId();
                if (coupon.isDeityPack()) {
                    entity.setDeityPackPackageId(packageId);
                } else {
                    entity.setCouponPackPackageId(packageId);
                }
            } else if (coupon.isNeedPurchaseMembership() && coupon.getCard() != null && coupon.getCard().getMembershipInfo() != null) {
                entity.setPrimeCouponPackageId(coupon.getCard().getMembershipInfo().getCouponPackageId());
            } else {
                entity.setDeityPackPackageId(deityCouponPackageId);
            }
        } else {
            entity.setDeityPackPackageId(deityCouponPackageId);
        }

        requestPreOrder(entity, null);
    }

    @Override
    public void requestPreOrderFromDeityPackClick(Context context, String packageId,
                                                  OnPreOrderCallBack resultCallBack) {
        if (!checkViewExist()) {
            return;
        }

        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (entity != null) {
            entity.setDeityPackPackageId(packageId);
            requestPreOrder(entity, resultCallBack);
        }
    }

    /**
     * Sets all four merchant coupon fields and keeps the callback. requestVoucherPreOrder does the
     * same without one.
     */
    public void requestPreOrderFromVoucherClick(Context context, String merchantCouponId, String merchantCouponType,
                                                String merchantCouponPackageId, int isNotUseMerchantCoupon,
                                                OnPreOrderCallBack resultCallBack) {
        if (!checkViewExist()) {
            return;
        }

        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (entity != null) {
            entity.setSelectedMerchantCouponId(merchantCouponId);
            entity.setSelectedMerchantCouponType(merchantCouponType);
            entity.setMerchantCouponPackageId(merchantCouponPackageId);
            entity.setNotUseMerchantCoupon(isNotUseMerchantCoupon);
            requestPreOrder(entity, resultCallBack);
        }
    }

    @Override
    public void requestPreOrderFromPremiumDelivery(Context context, boolean isSelected) {
        if (!checkViewExist()) {
            return;
        }

        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (entity != null) {
            // Sends 1 when premium delivery is selected and 0 when it is not.
            entity.setIsPremiumDelivery(isSelected ? 1 : 0);
            requestPreOrder(entity, null);
        }
    }

    @Override
    public void requestPreOrderWithAddGoods(Context context, ExchangePurchaseGoodsModel data) {
        if (!checkViewExist()) {
            return;
        }
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (entity != null) {
            // Sends the count after the change. For example, goods at count 2 are sent as 3, and
            // the server result decides what the page shows.
            entity.addExchangeOffer(data.getGoodsId(), data.getGoodsCount() + 1);
            requestPreOrder(entity, null);
        }
    }

    @Override
    public void requestPreOrderWithReduceGoods(Context context, ExchangePurchaseGoodsModel data) {
        if (!checkViewExist()) {
            return;
        }

        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (entity != null) {
            // For example, count 1 is sent as 0.
            entity.removeExchangeOffer(data.getGoodsId(), data.getGoodsCount() - 1);
            requestPreOrder(entity, null);
        }
    }

    //拼团添加商品
    @Override
    public void requestPreOrderWithAddGroupPurchaseProduct(Context context, GrouponProductsRequest grouponProductsRequest) {
        // The count is changed on the caller's GrouponProductsRequest object itself before it is
        // added. For example, 1 becomes 2 on that object.
        if (!checkViewExist()) {
            return;
        }
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (entity != null) {
            grouponProductsRequest.setCount(grouponProductsRequest.getCount() + 1);
            entity.addGrouponProducts(grouponProductsRequest);
            requestPreOrder(entity, null);
        }
    }

    //拼团商品减少商品
    @Override
    public void requestPreOrderWithReduceGroupPurchaseProduct(Context context, GrouponProductsRequest grouponProductsRequest) {
        if (!checkViewExist()) {
            return;
        }
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (entity != null) {
            // Like the add case, this lowers the count on the caller's object. For example, 1
            // becomes 0 before removeGrouponProducts.
            grouponProductsRequest.setCount(grouponProductsRequest.getCount() - 1);
            entity.removeGrouponProducts(grouponProductsRequest);
            requestPreOrder(entity, null);
        }
    }

    @Override
    public void requestPreOrderCleanFlashDelivery(Context context) {
        if (!checkViewExist()) {
            return;
        }

        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (entity != null) {
            // Sets the flash order expiry confirmation to 1 for this request only.
            entity.setConfirmFlashOrderExpired(1);
            requestPreOrder(entity, null);
        }
    }

    @Override
    public void requestPreOrder(Context context, String address_id) {
        // An address change clears the chosen delivery options and the group purchase tag, because
        // both came from the previous address.
        if (!checkViewExist()) {
            return;
        }
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (entity != null) {
            entity.setAddress_id(address_id);
            entity.clearDeliveryOptionParams();
            //修改地址，拼团单独下单
            entity.setClearGrouponTag();
            requestPreOrder(entity, null);
        }
    }

    //配送选项切换订单请求
    @Override
    public void requestPreOrderFromDeliveryOption(Context context, OrderDeliverySubOptionModel subOptionModel, boolean isNeedCallPhone,
                                                  String address_notes, List<String> address_photos) {
        // A null sub-option clears both the option type and the slot id. The call flag, notes and
        // photos are always overwritten.
        if (!checkViewExist()) {
            return;
        }
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (subOptionModel != null) {
            entity.setDeliveryOptionType(subOptionModel.getType());
            entity.setSlotId(subOptionModel.getSlotId());
        } else {
            entity.setDeliveryOptionType(null);
            entity.setSlotId(null);
        }
        entity.setNeedCallPhone(isNeedCallPhone);
        entity.setDelivery_notes(address_notes);
        entity.setAddressPhotos(address_photos);
        requestPreOrder(entity, null);
    }


    @Override
    public void requestPreOrder(Context context, OrderDeliveryTimeEntity.TimeItemEntity timeItemEntity) {
        // A null time item sends the request with no time changes. The bulk sn is set only when
        // the time item carries a non-empty group sn; otherwise the entity keeps its own value.
        if (!checkViewExist()) {
            return;
        }
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (timeItemEntity != null) {
            entity.setTime_slot(timeItemEntity.isTimeSlot());
            entity.setAppointed_at(timeItemEntity.getStart_timestamp());
            entity.setAppointed_end(timeItemEntity.getEnd_timestamp());
            entity.setIs_express(timeItemEntity.isExpress());
            if (timeItemEntity.getExtData() != null && !TextUtils.isEmpty(timeItemEntity.getExtData().getGroupSn())) {
                entity.setBulkSn(timeItemEntity.getExtData().getGroupSn());
            }
        }
        requestPreOrder(entity, null);
    }

    @Override
    public void requestPreOrderFromChangeDeliveryAddress(Context context,
                                                         boolean isContainDeliveryOptionParams) {
        if (!checkViewExist()) {
            return;
        }
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        // Like requestPreOrder(Context, boolean), but this one always clears the group purchase
        // tag.
        if (!isContainDeliveryOptionParams) {
            entity.clearDeliveryOptionParams();
        }
        entity.setClearGrouponTag();
        requestPreOrder(entity, null);
    }

    @Override
    public void requestPreOrder(Context context, boolean isContainDeliveryOptionParams) {
        if (!checkViewExist()) {
            return;
        }
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        // false drops the delivery option parameters before sending; true keeps them.
        if (!isContainDeliveryOptionParams) {
            entity.clearDeliveryOptionParams();
        }
        requestPreOrder(entity, null);
    }

    @Override
    public void initRequestPreOrder(Context context) {
        // The first pre-order for the page. Delivery options are always cleared, and a cached
        // remark for this restaurant is restored only when it is non-empty.
        if (!checkViewExist()) {
            return;
        }
        //备注缓存赋值
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        //清除缓存的配送选项
        entity.clearDeliveryOptionParams();
        String remark = OrderRemarkMemoryCacheUtil.Companion.getInstance().getOrderRemark(entity.getRestaurant_id());
        if (!TextUtils.isEmpty(remark)) {
            entity.setUser_remark(remark);
        }
        requestPreOrder(entity, null);
    }

    public void requestPreOrder(VipRequestParams vipParams) {
        if (!checkViewExist()) {
            return;
        }
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        // Only the VIP parameters change; the rest of the entity comes from the view as it is.
        entity.setVipParams(vipParams);
        requestPreOrder(entity, null);
    }


    public void requestReceiveVoucherPreOrder(String merchantCouponId, String merchantCouponType) {
        if (!checkViewExist()) {
            return;
        }

        // Forces the not-use flag to 0 so the chosen merchant coupon is applied. The package id is
        // not changed.
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        entity.setSelectedMerchantCouponId(merchantCouponId);
        entity.setSelectedMerchantCouponType(merchantCouponType);
        // 确保领券
        entity.setNotUseMerchantCoupon(0);

        requestPreOrder(entity, null);
    }

    public void requestVoucherPreOrder(String merchantCouponId
            , String merchantCouponType
            , String merchantCouponPackageId
            , int isNotUseMerchantCoupon) {
        if (!checkViewExist()) {
            return;
        }

        // Sets all four merchant coupon fields without a callback, unlike
        // requestPreOrderFromVoucherClick.
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        entity.setSelectedMerchantCouponId(merchantCouponId);
        entity.setSelectedMerchantCouponType(merchantCouponType);
        entity.setMerchantCouponPackageId(merchantCouponPackageId);
        entity.setNotUseMerchantCoupon(isNotUseMerchantCoupon);

        requestPreOrder(entity, null);
    }

    public void requestPreOrder(OrderRequestEntity entity, OnPreOrderCallBack resultCallBack) {
        // Every pre-order entry point ends here. The address prompt is dismissed and loading shows
        // before the request is sent, and OrderRequestObserver dismisses loading on each outcome
        // it handles. The view is not checked here, so callers check it first.
        getView().dismissAddressErrorPromptDialog();
        getView().showLoadingDialog();
        // Source and package id handling are applied here too, as in realRequestConfirmOrder, so
        // pre-orders and real orders send the same fields.
        entity.setCreateOrderSource(getView().getCreateOrderSource());
        entity.reerectionPackageId();
        preOrderUseCase.execute(new RequestOrderRequest(getView().getSelectedShippingType()
                , getView().getIntentRTraceId()
                , getView().getIntentGTraceId()
                , String.valueOf(FTApplication.getConfig().getWechatId())
                , entity)
                , new OrderRequestObserver(entity, resultCallBack));
    }


    /**
     * Reuses the pre-order request shape for the voucher package prompt. Every outcome dismisses
     * the loading dialog, though this method never shows one. Any failure calls
     * showPreOrderVoucherPromptError.
     */
    public void requestPreOrderVoucherPrompt(OrderRequestEntity entity) {
        if (!checkViewExist()) {
            return;
        }
        requestPreOrderVoucherPromptUseCase.execute(new RequestOrderRequest(getView().getSelectedShippingType()
                        , getView().getIntentRTraceId()
                        , getView().getIntentGTraceId()
                        , String.valueOf(FTApplication.getConfig().getWechatId())
                        , entity)
                , new SilenceBizResultObserver<PreOrderVoucherPackagePromptEntity, ExtraData>() {
                    @Override
                    protected void onBusinessError(int code, String errorMsg, BaseResponse2<PreOrderVoucherPackagePromptEntity, ExtraData> result) {
                        if (getView() != null) {
                            getView().dismissLoadingDialog();
                            getView().showPreOrderVoucherPromptError();
                        }
                    }

                    @Override
                    protected void success(BaseResponse2<PreOrderVoucherPackagePromptEntity, ExtraData> result) {
                        if (getView() != null) {
                            getView().dismissLoadingDialog();
                            getView().showPreOrderVoucherPrompt(result.getData());
                        }
                    }

                    @Override
                    protected void onApiError(int code, String errorMsg, Throwable throwable) {
                        if (getView() != null) {
                            getView().dismissLoadingDialog();
                            getView().showPreOrderVoucherPromptError();
                        }
                    }

                    // Turns off the automatic API error toast, so only
                    // showPreOrderVoucherPromptError tells the user.
                    @Override
                    protected boolean isApiErrorAutoToast() {
                        return false;
                    }
                });
    }

    @Override
    public void requestConfirmOrder(Context context) {
        if (!checkViewExist()) {
            return;
        }
        // The only submit path that runs the full checkOrderParams chain.
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (entity == null) {
            return;
        } else if (!checkOrderParams(entity)) {
            return;
        }
        realRequestConfirmOrder(context, entity);
    }

    @Override
    public void requestConfirmOrderRepeat(Context context, OrderRequestEntity entity) {
        if (!checkViewExist()) {
            return;
        }
        // Skips every check and marks the request as a repeat with 1. It reuses the entity the
        // 70130 dialog got back.
        entity.setRepeatOrderCreate(1);
        realRequestConfirmOrder(context, entity);
    }

    @Override
    public void requestConfirmOrderFromTipSelected(Context context, String category, String custom_amount) {
        if (!checkViewExist()) {
            return;
        }
        // Sends the submit with the chosen tip and category, without running checkOrderParams
        // again.
        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (entity == null) {
            return;
        }

        entity.setTips(custom_amount);
        entity.setTipsCategory(category);
        realRequestConfirmOrder(context, entity);
    }

    @Override
    public void requestPreOrderFromTipSelected(Context context, String category, String custom_amount, int customTipsType) {
        if (!checkViewExist()) {
            return;
        }

        OrderRequestEntity entity = getView().createOrderRequestEntity();
        if (entity == null) {
            return;
        }
        // Also sends the tip index, and asks for a new pre-order instead of a submit.
        entity.setTips(custom_amount);
        entity.setTipsCategory(category);
        entity.setTipsIndex(customTipsType);
        requestPreOrder(entity, null);
    }

    protected void realRequestConfirmOrder(Context context, OrderRequestEntity entity) {
        // A submit already in flight, or one that succeeded, makes this return before anything
        // shows.
        if (createOrderFlag) return;
        if (entity == null) return;
        if (getView() == null) return;
        OrderEntity orderEntity = getOrderEntity(getView().getSelectedShippingType());
        // The order promotion is copied from the cached OrderEntity of the selected shipping type,
        // only when it is non-empty.
        if (orderEntity != null && !TextUtils.isEmpty(orderEntity.getOrderPromotion())) {
            entity.setOrderPromotion(orderEntity.getOrderPromotion());
        }
        getView().showLoadingDialog();
        // Logs an event when a client payment parameter exists but the payment type is empty. The
        // submit still goes ahead.
        if (TextUtils.isEmpty(entity.getPaymentType()) && !TextUtils.isEmpty(entity.getClientPaymentParameter())) {
            SentryMetrics.catchEvent("PAYMENTSDK",
                    "CONFIRM_ORDER_PAYMENTSDK_BIZNO_ERROR", "confirm order bizNo is null");
        }
        //标记下单来源
        entity.setCreateOrderSource(getView().getCreateOrderSource());
        entity.reerectionPackageId();
        // The flag is set right before execute, so a second tap while the request runs is ignored
        // until an error path clears it.
        createOrderFlag = true;
        submitOrderUseCase.execute(new RequestOrderRequest(getView().getSelectedShippingType()
                , getView().getIntentRTraceId()
                , getView().getIntentGTraceId()
                , String.valueOf(FTApplication.getConfig().getWechatId())
                , entity)
                , new SubmitOrderObserver(entity));
    }


    @Override
    public boolean checkOrderParams(OrderRequestEntity entity) {
        // The checks run in order and stop at the first failure: bound mobile, required fields,
        // VIP free trial, voucher package prompt, and the tip dialog last.
        if (!checkUserBindMobile()) return false;
        //检查必须字段是否都填写
        if (!checkRequestParams(entity)) return false;
        if (!checkVipFreeTrial(entity)) {
            return false;
        }
        if (!checkVoucherPackageBuyPrompt(entity)) {
            return false;
        }
        //TIP检查
        if (!checkOrderTipSelect(entity)) return false;

        return true;
    }

    private boolean checkVipFreeTrial(OrderRequestEntity entity) {
        // When the entity wants the VIP free trial dialog, that dialog opens with the entity and
        // this submit stops.
        if (entity.isDisplayVipFreeTrialDialog()) {
            getView().displayVipFreeTrialDialog(entity);
            return false;
        }
        return true;
    }

    private boolean checkVoucherPackageBuyPrompt(OrderRequestEntity entity) {
        // Same pattern for the voucher package buy prompt.
        if (entity.isDisplayVoucherPackageBuyPrompt()) {
            getView().displayVoucherPackageBuyPrompt(entity);
            return false;
        }
        return true;
    }

    @Override
    public boolean checkViewExist() {
        return getView() != null;
    }

    private boolean checkLocationPermission(Activity activity) {
        // Needs both coarse and fine location permission and the location service turned on.
        boolean isHasGrantedPermission = PermissionManager.isHavePermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                && PermissionManager.isHavePermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean isLocationOpen = PermissionManager.isOpenLocationServer(activity);
        if (isHasGrantedPermission && isLocationOpen) {
            return true;
        }
        return false;
    }

    public void setNeedCompareDistance(boolean needCompareDistance) {
        this.needCompareDistance = needCompareDistance;
    }

    /**
     * Returns without telling the view when location permission is missing or no location is
     * cached. Only shipping types 1, 2, 12 and 13 are compared. Other types, or an address of type
     * "SHOP_POINTED_DELIVERY", send null to the view right away. For example, shipping type 0
     * gives onCompareDistanceResult(null) with no request.
     */
    public void distanceCompare(Activity activity, int shippingType, String addressType, String addressId, String restaurantId) {
        if (!checkLocationPermission(activity) || lastLocation == null) return;
        /**
         * 仅配送单进行距离对比
         */
        boolean isNeedCompare = shippingType == 1
                || shippingType == 2
                || shippingType == 12
                || shippingType == 13;
        /**
         * 商家配送，上门自取，不需要比较距离
         */
        boolean isShopDelivery = "SHOP_POINTED_DELIVERY".equals(addressType);
        if (!isNeedCompare || isShopDelivery) {
            /* 不进行距离比较，返回null */
            if (getView() != null) {
                getView().onCompareDistanceResult(null);
            }
            return;
        }
        // The result goes to DistanceCompareResultObserver, which sends null on any failure.
        mDistanceCompareCase.execute(new OrderDistanceCompareRequest(addressId, restaurantId), new DistanceCompareResultObserver());
    }

    @Override
    public void detachView() {
        // The timer is stopped after the view detaches. Its callbacks check getView(), so a tick
        // in between does nothing.
        super.detachView();
        stopCountDownTimer();
    }

}
