/*
 * Drives the order detail screen. The view calls the do* and query methods, and each one either
 * opens a screen or dialog directly or runs a use case whose observer sends the result back
 * through getView(). attachView builds every use case against the view's page lifecycle, so it
 * must run before any request method. Delivery tracking is an RxJava interval that refetches the
 * order on each tick, and payments go through FTPaymentSDK with a status check afterwards.
 * Recommendation paging carries a session id from one page to the next, and most observers check
 * that the view still exists before they touch it.
 */
package com.ca.jalvabex.customer.app.orderdetail.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import ca.jalvabex.android.im.business.encryptedcall.presenter.EncryptedCallMutableDialog;
import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.metrics.SentryMetrics;
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData;
import ca.jalvabex.android.router.JustRouter;
import ca.jalvabex.android.tracker.FTTracker;
import ca.jalvabex.android.udesk.UDeskManager;
import ca.jalvabex.android.udesk.listener.UDeskSessionChangeListener;
import ca.jalvabex.android.utils.ClipboardUtil;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.common.net.observer.IgnoreBizResultObserver;
import ca.jalvabex.common.net.observer.SilenceBizResultObserver;
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.android.deliverer.view.DelivererHomeActivity;
import com.ca.jalvabex.android.orders.common.ktx.OrderProxyPaymentPageSource;
import com.ca.jalvabex.android.orders.detail.views.dialogs.PickupAfterSalesDialog;
import com.ca.jalvabex.android.orderservice.view.dialogs.CancelOrderPromptData;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.orderdetail.OrderDetailContact;
import com.ca.jalvabex.customer.app.orderdetail.OrderDetailRouteDelegate;
import com.ca.jalvabex.customer.app.orderdetail.usecase.OrderDetailInfoZipBean;
import com.ca.jalvabex.customer.app.orderdetail.usecase.PickupReceivedUseCase;
import com.ca.jalvabex.customer.app.orderdetail.usecase.QueryDeliveryLocationUseCase;
import com.ca.jalvabex.customer.app.orderdetail.usecase.QueryOrderDetailZipUseCase;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOptionTransaction;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderStartStoreOptionModel;
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentButtonType;
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentTrackUtils;
import com.ca.jalvabex.customer.app.p_order.create.view.OrderProxyPaymentActivity;
import com.ca.jalvabex.customer.app.p_order.services.view.ReturnAccountActivity;
import com.ca.jalvabex.customer.app.p_order.services.view.widget.OrderAfterSalesReasonDialog;
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean;
import com.ca.jalvabex.customer.app.payresult_v2.PaymentResultManager;
import com.ca.jalvabex.customer.app.restaurantssearch.model.RecommendDiversionRequest;
import com.ca.jalvabex.customer.app.restaurantssearch.model.ResultLocalLifeSearchUIType;
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker;
import com.ca.jalvabex.customer.manager.OrderManager;
import com.ca.jalvabex.datasource.common.repository.CommonApiRepository;
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository;
import com.ca.jalvabex.datastore.AuditSwitchManager;
import com.ca.jalvabex.domain.common.MarketingAdsBannerUseCase;
import com.ca.jalvabex.domain.common.ScreenshotEventRequestParams;
import com.ca.jalvabex.domain.common.ScreenshotEventUseCase;
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager;
import com.ca.jalvabex.domain.orders.CloseTopUpRedPacketModel;
import com.ca.jalvabex.domain.orders.CloseTopUpRedPacketUseCase;
import com.ca.jalvabex.domain.orders.DoOrderAgainUseCase;
import com.ca.jalvabex.domain.orders.GetTxnRequest;
import com.ca.jalvabex.domain.orders.GetTxnUseCase;
import com.ca.jalvabex.domain.orders.IMInfoUseCase;
import com.ca.jalvabex.domain.orders.OrderUrgeDispatchUseCase;
import com.ca.jalvabex.domain.orders.OrderUrgeRestaurantUseCase;
import com.ca.jalvabex.domain.orders.PickupReceivedRequest;
import com.ca.jalvabex.domain.orders.QueryOrderCompleteStatusCase;
import com.ca.jalvabex.domain.orders.QueryOrderCompleteStatusRequest;
import com.ca.jalvabex.domain.orders.QueryOrderDetailRequest;
import com.ca.jalvabex.domain.orders.QueryOrderRefundTipInfoUseCase;
import com.ca.jalvabex.domain.orders.QueryPatchOrderCompleteStatusUseCase;
import com.ca.jalvabex.domain.orders.QueryReturnAccountRequest;
import com.ca.jalvabex.domain.orders.QueryReturnAccountUseCase;
import com.ca.jalvabex.domain.orders.QueryTopUpRedPacketWindowRequest;
import com.ca.jalvabex.domain.orders.QueryTopUpRedPacketWindowUseCase;
import com.ca.jalvabex.domain.orders.UpdateContactCheckRequest;
import com.ca.jalvabex.domain.orders.UpdateContactCheckUseCase;
import com.ca.jalvabex.domain.orders.UrgeOrderV2UseCase;
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionSearchUseCase;
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionUIModuleBean;
import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel;
import com.ca.jalvabex.model.common.ScreenshotScene;
import com.ca.jalvabex.model.common.UDeskSourceEnum;
import com.ca.jalvabex.model.order.common.OrderBusinessType;
import com.ca.jalvabex.model.order.common.OrderStatusEnums;
import com.ca.jalvabex.model.order.detail.DelivererIMInfoModel;
import com.ca.jalvabex.model.order.detail.EncryptedMobileDialogEntity;
import com.ca.jalvabex.model.order.detail.MutableCallInfoModel;
import com.ca.jalvabex.model.order.detail.OrderAgainRequest;
import com.ca.jalvabex.model.order.detail.OrderAgainResultBean;
import com.ca.jalvabex.model.order.detail.OrderDetailBean;
import com.ca.jalvabex.model.order.detail.OrderDetailContactInfoBean;
import com.ca.jalvabex.model.order.detail.OrderDetailDeliveryPersonInfoCardBean;
import com.ca.jalvabex.model.order.detail.OrderTxnBean;
import com.ca.jalvabex.model.order.detail.OrderUrgeDispatchModel;
import com.ca.jalvabex.model.order.detail.OrderUrgeRestaurantModel;
import com.ca.jalvabex.model.order.detail.RefundTipsOptionModel;
import com.ca.jalvabex.model.order.detail.TopUpRedPacketModel;
import com.ca.jalvabex.model.order.detail.UrgeOrderBeanResultBean;
import com.ca.jalvabex.model.order.service.OrderRefundPhaseEnum;
import com.ca.jalvabex.model.order.service.OrderReturnAccountModel;
import com.ca.jalvabex.model.order.success.OrderStatusModel;
import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean;
import com.ca.jalvabex.model.restaurant.search.RecommendGroupCommodityDataBean;
import com.ca.jalvabex.model.restaurant.search.RecommendTakeAwayProductDataBean;
import com.jalvabex.ca.dapter.multi.MultiTypeItemData;
import com.jalvabex.ca.map_launcher.LaunchErrorEnum;
import com.jalvabex.ca.map_launcher.MapLauncherApi;
import com.jalvabex.utils.phone.CallPhoneUtil;
import com.google.android.gms.common.util.CollectionUtils;

import jalvabex.common.android.prompt.toast.FTToast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * BasePresenter holds the attached view and the subscriptions that addSubscription registers.
 * Responses can arrive after the view is gone, so callbacks here usually guard on getView() or
 * checkViewExist before they use it.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailContact.View>
        implements OrderDetailContact.Presenter {

    /**
     * One repository instance is passed to the order-related use cases built in attachView. The
     * screenshot and banner use cases get their own CommonApiRepository instances instead.
     */
    private final OrderApiRepository repository = new OrderApiRepository();

    /**
     * Scene key sent with every recommendation request, both for the first page and for load-more
     * pages.
     */
    private final String ORDER_DETAIL_RECOMMEND = "order_detail";

    /**
     * A single final instance, because detachView must remove exactly the object that attachView
     * registered with UDeskManager.
     */
    private final UDeskSessionChangeListenerImpl mUDeskSessionChangeListener = new UDeskSessionChangeListenerImpl();

    private final int ERROR_URGE_ORDER_STATUS_CHANGED = 70131;

    /**
     * These use case fields stay null until attachView assigns them. Calling a request method
     * before attachView throws a NullPointerException.
     */
    private QueryOrderDetailZipUseCase mQueryOrderDetailZipUseCase;
    private PickupReceivedUseCase mPickupReceivedUseCase;
    private UpdateContactCheckUseCase mUpdateContactCase;
    private OrderUrgeRestaurantUseCase mOrderUrgeRestaurantUseCase;
    private OrderUrgeDispatchUseCase mOrderUrgeDispatchUseCase;
    private UrgeOrderV2UseCase mUrgeOrderCaseV2;
    private QueryDeliveryLocationUseCase mQueryDeliveryLocationCase;
    private GetTxnUseCase mGetTxnUseCase;
    private ScreenshotEventUseCase screenshotEventUseCase;
    private IMInfoUseCase mIMInfoUseCase;
    private QueryReturnAccountUseCase mReturnAccountCase;
    private DoOrderAgainUseCase mOrderAgainCase;
    private QueryTopUpRedPacketWindowUseCase mQueryTopUpRedPacketWindowUseCase;
    private QueryOrderRefundTipInfoUseCase mQueryRefundTipInfoCase;
    /**
     * Polling period in seconds for the delivery loop. It is read from ApplicationMemory during
     * attachView, so a later change there has no effect until the next attach.
     */
    private int loopQueryOrderInterval;
    /**
     * Handle of the current delivery polling loop. doLoopQueryDeliveryInfo disposes it before it
     * starts a new loop.
     */
    private Disposable mLooperQueryDeliveryLocationDisposable;
    /**
     * Created lazily by startPostPayActivity with that call's context and reused afterwards.
     * OrderStatusObserver and the payment error path both read it.
     */
    private PaymentResultManager paymentResultManager;
    private QueryPatchOrderCompleteStatusUseCase confirmOrderPatchSuccessUseCase;
    private QueryOrderCompleteStatusCase getOrderStatusUseCase;
    private CloseTopUpRedPacketUseCase mCloseTopUpRedPacketUseCase;
    private MarketingAdsBannerUseCase mMarketingAdsBannerUseCase;
    private RecommendDiversionSearchUseCase mRecommendDiversionSearchUseCase;

    /**
     * Session id from the last recommendation page. queryRecommendDiversionList resets it, each
     * successful page overwrites it, and loadMore sends the current value.
     */
    private String recommendDiversionSessionId;

    @Override
    public void detachView() {
        // The base detach runs first. Then the UDesk listener is removed so that session changes
        // stop reaching this presenter.
        super.detachView();
        UDeskManager.getInstance().removeDelegateListener(mUDeskSessionChangeListener);
    }

    @Override
    public void attachView(OrderDetailContact.View view) {
        // Every use case below receives view.getPageLifecycle(). The order use cases also share
        // the repository field; the screenshot and banner cases get fresh CommonApiRepository
        // objects; the detail, location, pickup and recommendation cases take only the lifecycle.
        super.attachView(view);
        mQueryOrderDetailZipUseCase = new QueryOrderDetailZipUseCase(view.getPageLifecycle());
        mUpdateContactCase = new UpdateContactCheckUseCase(view.getPageLifecycle(), repository);
        mQueryDeliveryLocationCase = new QueryDeliveryLocationUseCase(view.getPageLifecycle());
        mUrgeOrderCaseV2 = new UrgeOrderV2UseCase(view.getPageLifecycle(), repository);
        mGetTxnUseCase = new GetTxnUseCase(view.getPageLifecycle(), repository);
        mIMInfoUseCase = new IMInfoUseCase(view.getPageLifecycle(), repository);
        mOrderAgainCase = new DoOrderAgainUseCase(view.getPageLifecycle(), repository);
        loopQueryOrderInterval = ApplicationMemory.getInstance().getOrderListPollingInterval();
        screenshotEventUseCase = new ScreenshotEventUseCase(view.getPageLifecycle(),
                new CommonApiRepository());
        mReturnAccountCase = new QueryReturnAccountUseCase(view.getPageLifecycle(), repository);
        mQueryRefundTipInfoCase = new QueryOrderRefundTipInfoUseCase(view.getPageLifecycle(), repository);
        getOrderStatusUseCase = new QueryOrderCompleteStatusCase(repository,
                view.getPageLifecycle());
        confirmOrderPatchSuccessUseCase = new QueryPatchOrderCompleteStatusUseCase(repository,
                view.getPageLifecycle());
        mQueryTopUpRedPacketWindowUseCase = new QueryTopUpRedPacketWindowUseCase(
                view.getPageLifecycle(), repository);
        mCloseTopUpRedPacketUseCase = new CloseTopUpRedPacketUseCase(view.getPageLifecycle(),
                repository);
        mMarketingAdsBannerUseCase = new MarketingAdsBannerUseCase(view.getPageLifecycle(),
                new CommonApiRepository());
        mRecommendDiversionSearchUseCase = new RecommendDiversionSearchUseCase(view.getPageLifecycle());

        // Paired with the removal in detachView, which passes this same listener instance.
        UDeskManager.getInstance().addDelegateListener(mUDeskSessionChangeListener);
        mPickupReceivedUseCase = new PickupReceivedUseCase(view.getPageLifecycle());
        mOrderUrgeRestaurantUseCase = new OrderUrgeRestaurantUseCase(view.getPageLifecycle(), repository);
        mOrderUrgeDispatchUseCase = new OrderUrgeDispatchUseCase(view.getPageLifecycle(), repository);
    }

    @Override
    public void doGetOrderDetail(String orderId, int businessType) {
        // Without a view there is nowhere to show the loading dialog or the result, so no request
        // is made.
        if (!checkViewExist()) {
            return;
        }
        // QueryOrderDetailObserver.onFinish dismisses this dialog once the request ends, whatever
        // the outcome.
        getView().showLoadingDialog();
        QueryOrderDetailRequest request = new QueryOrderDetailRequest(orderId, businessType);
        // A null consumer means nothing extra runs after the page is refreshed. The pickup flow
        // passes a consumer so it can act on the reloaded order.
        mQueryOrderDetailZipUseCase.execute(request, new QueryOrderDetailObserver(null));
    }

    @Override
    public void doOnOptBtnClick(Context context, OrderDetailBean data, int optId, boolean optEnable, String tip) {
        // Maps a button id to its action. A null order or an id with no branch does nothing. The
        // view must exist because several branches read its business type.
        if (data == null || !checkViewExist()) {
            return;
        }
        // Read once at click time, so the refresh callbacks below reload with this business type
        // even if they run later.
        int businessType = getView().getBusinessType();
        // Reorder: the click is tracked, then doOrderAgain chooses between opening the store
        // directly and asking the server first.
        if (optId == 3) {
            OrderEventTracker.Companion.getInstance().
                    sendOrderDetailsPageReorderIconClickEvent(data.getShippingType(), data.getStatus());
            doOrderAgain(context, data);
        } else if (optId == 6 || optId == 18) {
            // Ids 6 and 18 take the same delivery-chat path. The order sn is what doIMDelivery
            // receives as its orderId.
            doIMDelivery(optEnable, data.getSn(), data.getDeliveryPersonInfo());
        } else if (optId == 2) {
            OrderEventTracker.Companion.getInstance().sendOrderDetailCancelOrderClickEvent(String.valueOf(data.getShippingType()),
                    String.valueOf(data.getStatus()), "3");
            // A custom cancel prompt is built only when the cancel tip has both a non-empty title
            // and a non-empty content. If either is missing, startOrderCancel receives null.
            CancelOrderPromptData cancelOrderPromptData =
                    data.getOrderStatusInfo() != null && data.getOrderStatusInfo().getCancelButtonTip() != null
                            && !TextUtils.isEmpty(data.getOrderStatusInfo().getCancelButtonTip().getTitle())
                            && !TextUtils.isEmpty(data.getOrderStatusInfo().getCancelButtonTip().getContent())
                            ? new CancelOrderPromptData(data.getOrderStatusInfo().getCancelButtonTip().getTitle(),
                            data.getOrderStatusInfo().getCancelButtonTip().getContent()) : null;
            // The detail is reloaded after cancellation finishes. The last lambda lets the cancel
            // flow place a restaurant call tagged with its own event source.
            OrderOptionTransaction.startOrderCancel(context, data.getShippingType(), data.getStatus(),
                    data.getSn(), data.getPrice(), businessType, cancelOrderPromptData,
                    new OrderOption.OnOrderOptionListener() {
                        @Override
                        public void onFinish() {
                            doGetOrderDetail(data.getOrderId(), businessType);
                        }

                        @Override
                        public void onStart() {
                        }
                    },
                    eventSource -> doContactRestaurant(context, data, eventSource));
        } else if (optId == 5) {
            doEvaluateOrder();
        } else if (optId == 4) {
            // Tracking fires before the enabled check, so clicks on a disabled button are counted
            // too. A disabled button only shows a toast; an enabled one asks the server before any
            // edit screen opens.
            OrderEventTracker.Companion.getInstance().sendOrderDetailModifyContactClickEvent(
                    String.valueOf(data.getShippingType()), String.valueOf(data.getStatus()));
            if (!optEnable) {
                FTToast.INSTANCE.showToast(context, R.string.order_detail_modify_contact_disable_toast);
            } else {
                doUpdateContactInfo(data.getSn(), data.getContactInfo(), businessType);
            }
        } else if (optId == 7) {
            OrderEventTracker.Companion.getInstance().sendOrderDetailsPageReceiptIconClickEvent(data.getShippingType());
            doNeedNote();
        } else if (optId == 1) {
            OrderEventTracker.Companion.getInstance().sendOrderDetailPayNowClickEvent(String.valueOf(data.getShippingType()));
            // Pay now opens the SDK payment page with a transaction bean built from the order's
            // own fields. Unlike id 8, no transaction is fetched first.
            doOrderPay(context, data.getOrderId(), data.getSn(), data.getPaymentOrderId());
        } else if (optId == 23) {
            OrderProxyPaymentTrackUtils.INSTANCE.friendPayButtonClick(OrderProxyPaymentButtonType.ORDER_DETAIL_PAGE_TYPE.getType());
            // Proxy pay skips the SDK page and opens the friend-pay screen straight away, with the
            // order detail page recorded as its source.
            doProxyPay(context, data.getSn(), data.getPaymentOrderId());
        } else if (optId == 8) {
            OrderEventTracker.Companion.getInstance().sendOrderDetailPayDiffClickEvent(String.valueOf(data.getShippingType()),
                    String.valueOf(data.getStatus()));
            // Pay difference first fetches a transaction through getTxn. GetTxnObserver then opens
            // the payment page with the returned bean.
            doOrderPayDiff(context, data.getSn());
        } else if (optId == 0) {
            OrderEventTracker.Companion.getInstance().sendOrderDetailPayOnlineClickEvent(String.valueOf(data.getShippingType()),
                    String.valueOf(data.getStatus()));
            // Online pay is reached by router path with only the order sn. Nothing comes back to
            // this presenter.
            doOrderPayOnline(context, data.getSn());
        } else if (optId == 21) {
            // Shipping type 0 with a status other than STATUS_ENUM_9, M1 or M2 goes through the
            // pickup after-sales dialog, which confirms receipt and reloads the order before
            // listing reasons. Every other case opens the reason dialog at once, using the reasons
            // already held in this order.
            if (data.getShippingType() == 0
                    && data.getStatus() != OrderStatusEnums.STATUS_ENUM_9.value
                    && data.getStatus() != OrderStatusEnums.STATUS_ENUM_M1.value
                    && data.getStatus() != OrderStatusEnums.STATUS_ENUM_M2.value) {
                doPickupAfterSales(context, data);
            } else {
                new OrderAfterSalesReasonDialog(context,
                        data.getAfterSalesReasonList(),
                        (entity, afterSalesReasonDialog) -> {
                            // The view may be detached while the dialog is open, so it is checked
                            // when a reason is picked. The dialog is dismissed in either case.
                            if (getView() != null) {
                                getView().launchAfterSaleActivity(entity);
                            }
                            afterSalesReasonDialog.dismissDialog();
                            return null;
                        }).showDialog();
            }
        } else if (optId == 13) {
            // The urge request goes out whether or not the button is enabled. The tracked flag
            // records that state: 1 for enabled, 0 otherwise.
            doUrgeOrderRequestV2(data.getSn());
            OrderEventTracker.Companion.getInstance().sendOrderDetailUrgeOrderClickEvent(
                    data.getSn(), String.valueOf(data.getShippingType()), String.valueOf(data.getStatus()),
                    optEnable ? 1 : 0);
        } else if (optId == 14) {
            OrderEventTracker.Companion.getInstance().sendOrderDetailsPageDoneIconClickEvent("3");
            // Confirms receipt with the source value "3". The detail is reloaded only if the view
            // is still attached when the flow finishes.
            OrderOptionTransaction.startOrderReceived(context, data.getSn(), "3", new OrderOption.OnOrderOptionListener() {
                @Override
                public void onFinish() {
                    if (getView() != null) {
                        doGetOrderDetail(data.getOrderId(), businessType);
                    }
                }

                @Override
                public void onStart() {

                }
            });
        } else if (optId == 15) {
            doContactRestaurant(context, data, "3");
        } else if (optId == 16) {
            // As with id 4, tracking fires before the enabled check. The cast means the context
            // must be a FragmentActivity, or a ClassCastException is thrown.
            OrderEventTracker.Companion.getInstance().sendEditAddressIconClick(data.getShippingType(),
                    data.getSn(), data.getStatus());
            if (!optEnable) {
                FTToast.INSTANCE.showToast(context, R.string.order_detail_modify_contact_disable_toast);
            } else {
                OrderDetailRouteDelegate.INSTANCE.startModifyAddressActivity(((FragmentActivity) context), data);
            }
        } else if (optId == 19) {
            // Opens the deliverer's home screen keyed by order sn. Nothing comes back to this
            // presenter.
            DelivererHomeActivity.Companion.startDelivererHomeActivity(context, data.getSn());
        } else if (optId == 20) {
            if (!checkViewExist()) {
                return;
            }
            // The tip argument is forwarded as the status that ReturnAccountActivity receives.
            doRefundAccount(data.getSn(), tip, businessType);
        } else if (optId == 22) {
            doRefundOrderTips(data.getSn());
        } else if (optId == 26) {
            // The restaurant phone is captured at click time and passed to the urge dialog when
            // the response arrives.
            doUrgeRestaurant(data.getSn(), data.getRestaurantMobile());
        } else if (optId == 27) {
            doUrgeDispatch(data.getSn());
        }
    }

    /**
     * Asks the server about urging the restaurant. On success the returned model is shown in a
     * dialog together with the phone number captured at click time.
     */
    private void doUrgeRestaurant(String orderSn, String restaurantMobile) {
        mOrderUrgeRestaurantUseCase.execute(orderSn, new BizResultObserver<OrderUrgeRestaurantModel, ExtraData>() {
            @Override
            protected void success(BaseResponse2<OrderUrgeRestaurantModel, ExtraData> result) {
                if (result == null || result.getData() == null || getView() == null) {
                    return;
                }
                getView().showUrgeRestaurantDialog(result.getData(), restaurantMobile);
            }

            // Returns false only for 70131. That switches off the base observer's common handling
            // for that code alone, so onBusinessError can route it to the view.
            @Override
            protected boolean isBizCommonToast(int code) {
                // 订单状态已更新
                return code != 70131;
            }

            @Override
            protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {
            }

            // Other business codes also arrive here but cause no view change.
            @Override
            protected void onBusinessError(int code, String errorMessage, BaseResponse2<OrderUrgeRestaurantModel, ExtraData> result) {
                // 订单状态已更新
                if (code == 70131 && getView() != null) {
                    getView().onUrgeOrderStatusChangedError();
                }
            }
        });
    }

    /**
     * Same flow as doUrgeRestaurant, except the dialog receives the order sn instead of a phone
     * number.
     */
    private void doUrgeDispatch(String orderSn) {
        mOrderUrgeDispatchUseCase.execute(orderSn, new BizResultObserver<OrderUrgeDispatchModel, ExtraData>() {
            @Override
            protected void success(BaseResponse2<OrderUrgeDispatchModel, ExtraData> result) {
                if (getView() == null || result.getData() == null) {
                    return;
                }
                getView().showUrgeDispatchDialog(orderSn, result.getData());
            }

            @Override
            protected boolean isBizCommonToast(int code) {
                // 订单状态已更新
                return code != 70131;
            }

            @Override
            protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {
            }

            // Only 70131 reaches the view. Other codes are left to the base observer's handling.
            @Override
            protected void onBusinessError(int code, String errorMessage, BaseResponse2<OrderUrgeDispatchModel, ExtraData> result) {
                // 订单状态已更新
                if (code == 70131 && getView() != null) {
                    getView().onUrgeOrderStatusChangedError();
                }
            }
        });
    }

    /**
     * Shows the pickup after-sales dialog with two callbacks. The first confirms receipt, reloads
     * the order and then lists after-sales reasons from the fresh data. The second opens a UDesk
     * conversation tagged with this order and the view's business type.
     */
    private void doPickupAfterSales(Context context, OrderDetailBean orderDetailBean) {
        PickupAfterSalesDialog.INSTANCE.show(context, () -> {
            doPickupReceivedWithRefreshOrder(orderDetailBean, (bean) -> {
                // Reasons are read from the reloaded order, not from the one passed in. A null or
                // empty list means no reason dialog is shown.
                if (CollectionUtils.isEmpty(bean.getAfterSalesReasonList())) {
                    return;
                }
                new OrderAfterSalesReasonDialog(context,
                        bean.getAfterSalesReasonList(),
                        (entity, afterSalesReasonDialog) -> {
                            if (getView() != null) {
                                getView().launchAfterSaleActivity(entity);
                            }
                            afterSalesReasonDialog.dismissDialog();
                            return null;
                        }).showDialog();
            });
            return null;
        }, () -> {
            // Uses the same three keys as the UDesk branch of doOrderHelp: source, order sn and
            // business type.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("source", UDeskSourceEnum.ORDER_DETAIL.name());
            hashMap.put("orderSn", orderDetailBean.getSn());
            hashMap.put("businessType", String.valueOf(getView().getBusinessType()));
            UDeskManager.getInstance().startUDeskConversation(context, hashMap);
            return null;
        });
    }

    /**
     * The pickup use case answers with the same zip bean as a detail query, so
     * QueryOrderDetailObserver refreshes the page and then hands the new order to the consumer. No
     * loading dialog is shown first, but onFinish still calls dismiss.
     */
    private void doPickupReceivedWithRefreshOrder(OrderDetailBean orderDetailBean, Consumer<OrderDetailBean> consumer) {
        mPickupReceivedUseCase.execute(new PickupReceivedRequest(orderDetailBean.getSn(), getView().getBusinessType(),
                        "OrderDetailAfterSalesFinishOrder"),
                new QueryOrderDetailObserver(consumer));
    }

    /**
     * Called for button 15 and from the cancel flow; the from tag tells them apart in tracking. An
     * empty phone number gives a toast instead of a dial.
     */
    private void doContactRestaurant(Context context, OrderDetailBean data, String from) {
        OrderEventTracker.Companion.getInstance().sendOrderDetailCallRestaurantClickEvent(String.valueOf(data.getShippingType()),
                String.valueOf(data.getStatus()), from);
        String restaurantMobile = data.getRestaurantMobile();
        if (TextUtils.isEmpty(restaurantMobile)) {
            FTToast.INSTANCE.showToast(context, R.string.order_detail_restaurant_empty_toast_text);
        } else {
            doCallPhone(context, restaurantMobile);
        }
    }

    @Override
    public void doRefundOrderTips(String orderSn) {
        // QueryRefundTipInfoObserver shows the dialog with whatever data comes back, including
        // null.
        mQueryRefundTipInfoCase.execute(orderSn, new QueryRefundTipInfoObserver());
    }

    @Override
    public void doQueryTopUpRedPacketWindowInfo(String orderSn, String additionalType) {
        // The dialog appears only when data is present and the view still exists. All errors are
        // silent here.
        mQueryTopUpRedPacketWindowUseCase.execute(new QueryTopUpRedPacketWindowRequest(orderSn, additionalType),
                new BizResultObserver<TopUpRedPacketModel, ExtraData>() {
                    @Override
                    protected void success(BaseResponse2<TopUpRedPacketModel, ExtraData> result) {
                        if (result.getData() != null && checkViewExist()) {
                            getView().showTopUpRedPacketDialog(result.getData());
                        }
                    }

                    @Override
                    protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {
                    }

                    @Override
                    protected void onBusinessError(int code, String errorMessage, BaseResponse2<TopUpRedPacketModel, ExtraData> result) {
                    }
                });
    }

    @Override
    public void doRefundAccount(String orderSn, String status, int businessType) {
        // Queries refund account info for the in-sale phase with the businessType argument. On
        // success the account screen opens with the view's current business type, not the
        // argument.
        mReturnAccountCase.execute(new QueryReturnAccountRequest(orderSn, OrderRefundPhaseEnum.IN_SALE,
                        null, businessType),
                new BizResultObserver<OrderReturnAccountModel, ExtraData>() {

                    @Override
                    protected void success(BaseResponse2<OrderReturnAccountModel, ExtraData> result) {
                        // Nothing opens without a view or without account data.
                        if (getView() == null) {
                            return;
                        }
                        OrderReturnAccountModel data = result.getData();
                        if (data == null) {
                            return;
                        }
                        ReturnAccountActivity.Companion.startActivity(getView().getPageActivity(), orderSn, status,
                                data, OrderRefundPhaseEnum.IN_SALE, null, getView().getBusinessType());
                    }

                    @Override
                    protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {
                    }

                    @Override
                    protected void onBusinessError(int code, String errorMessage, BaseResponse2<OrderReturnAccountModel, ExtraData> result) {
                    }
                });
    }

    @Override
    public void doLoopQueryDeliveryInfo(String orderId) {
        // Any running loop is stopped first, so repeated calls never leave two loops polling.
        doCancelLoopQueryDeliveryInfo();
        int tick = loopQueryOrderInterval;
        // The first tick comes after one full period and then one per period. With an interval of
        // 10, the order is refetched at 10 s, 20 s and 30 s. Ticks are timed on the computation
        // scheduler and handled on the main thread; errors and completion are ignored.
        mLooperQueryDeliveryLocationDisposable =
                Observable.interval(tick, tick, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LooperDeliveryInfoConsumer(this, orderId), throwable -> {
                        }, () -> {
                        });
        // Also registered with the base presenter's subscriptions, next to its other work.
        addSubscription(mLooperQueryDeliveryLocationDisposable);
    }

    @Override
    public void doCancelLoopQueryDeliveryInfo() {
        // Does nothing when no loop has started or the loop is already disposed.
        if (mLooperQueryDeliveryLocationDisposable != null && !mLooperQueryDeliveryLocationDisposable.isDisposed()) {
            mLooperQueryDeliveryLocationDisposable.dispose();
        }
    }

    @Override
    public void doSingleQueryDeliveryInfo(String orderId) {
        // One-shot refresh. Its observer also clears the map loading state when the request
        // finishes.
        queryDeliveryInfo(orderId, new SingleQueryDeliveryLocationInfoObserver());
    }

    /**
     * Runs on every polling tick through LooperDeliveryInfoConsumer. Its observer updates the map
     * cards with all toasts off.
     */
    protected void loopQueryDeliveryInfo(String orderId) {
        queryDeliveryInfo(orderId, new QueryDeliveryLocationInfoObserver());
    }

    protected void queryDeliveryInfo(String orderId, BizResultObserver<OrderDetailBean, ExtraData> observer) {
        // Skipped when the view is detached, which also covers ticks that fire after the view is
        // gone while the loop is still alive.
        if (!checkViewExist()) {
            return;
        }
        // The business type is read from the view at request time, whereas doGetOrderDetail takes
        // it as an argument.
        QueryOrderDetailRequest request = new QueryOrderDetailRequest(orderId, getView().getBusinessType());
        mQueryDeliveryLocationCase.execute(request, observer);
    }

    @Override
    public void doIMDelivery(boolean optEnable, String orderId, OrderDetailDeliveryPersonInfoCardBean bean) {
        // A disabled button gets a toast and no request. An enabled one fetches chat info, and
        // IMInfoObserver chooses the contact channel.
        if (!optEnable) {
            getView().showToast(R.string.toastContactDelivery_toast);
        } else {
            mIMInfoUseCase.execute(orderId, new IMInfoObserver(bean));
        }
    }

    @Override
    public void doCallPhone(Context context, String phone) {
        // A null or empty phone is ignored without any message.
        if (!TextUtils.isEmpty(phone)) {
            CallPhoneUtil.INSTANCE.dialPhone(context, phone);
        }
    }

    @Override
    public void doSingleCallPhone(Context context, String phone) {
        doCallPhone(context, phone);
    }

    /**
     * Google地图导航
     */
    @Override
    public void doCallNavigation(Context context, String address) {
        // The cast means the context must be an Activity. The error callback shows an install
        // prompt for UN_INSTALL and the raw message otherwise, then reports every launch error to
        // SentryMetrics. The success callback does nothing, and the builder callback sets the map
        // search query to the address.
        MapLauncherApi.INSTANCE.launchGoogleMap((Activity) context, (errorCode, s1) -> {
                    if (LaunchErrorEnum.UN_INSTALL.getCode() == errorCode) {
                        getView().showToast(R.string.webview_pleaseInstallGoogleMap);
                    } else {
                        getView().showToast(s1);
                    }
                    SentryMetrics.catchEvent("google_map_navigation", "navigation_error_orderdetail", s1);
                    return null;
                }, () -> null,
                g -> {
                    g.setQuery(address);
                    return null;
                });
    }

    @Override
    public void doCopyOrderId(Context context, String orderId) {
        ClipboardUtil.copyToClipboard(context, orderId);
        getView().showToast(R.string.order_copySuccess);
    }

    @Override
    public void doUrgeOrderRequestV2(String orderId) {
        mUrgeOrderCaseV2.execute(orderId, new UrgeOrderObserverV2());
    }

    @Override
    public void doAlarmClick(Context context, String buttonText, String url) {
        // A null or empty URL is ignored; any other URL goes to LinkSkipActivityManager, which
        // picks the screen. The button text is not used.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LinkSkipActivityManager.INSTANCE.skipActivity(context, url);
    }

    @Override
    public boolean checkViewExist() {
        // Most callbacks here call this before they touch the view, because responses can arrive
        // after the view is detached.
        return getView() != null;
    }

    @Override
    public void launchPaymentSDK(FragmentActivity fragmentActivity, String orderSn, String patchSn,
                                 String paymentSn) {
        // Any exception from building or starting the SDK flow is logged under the TopUpRedPacket
        // tag and otherwise swallowed.
        try {
            // Two of the seven result blocks are supplied: one checks the top-up outcome and then
            // closes the payment page, the other only closes it. The rest are null.
            FTPaymentSDK.INSTANCE.with(fragmentActivity)
                    .createPostPayService()
                    .showPostPaymentPage()
                    .withData(new PaymentPostPayRequestData(paymentSn, false))
                    .setResultBlock(null, null,
                            null, null, (data, closePageAction) -> {
                                queryTopUpRedPacketPayResult(orderSn, patchSn, paymentSn);
                                closePageAction.invoke();
                                return null;
                            }, null, (p1, p2, closePageAction) -> {
                                closePageAction.invoke();
                                return null;
                            })
                    .doAction();
        } catch (Exception e) {
            FtLogger.e("TopUpRedPacket", "launchPaymentSDK error", e);
        }
    }

    @Override
    public void queryTopUpRedPacketPayResult(String orderSn, String patchSn, String paymentSn) {
        // The success body is empty. The view is told in onComplete, once the call completes,
        // whatever status came back; error callbacks reach only the empty handlers below.
        confirmOrderPatchSuccessUseCase.execute(new QueryOrderCompleteStatusRequest(orderSn, patchSn),
                new BizResultObserver<OrderStatusModel, ExtraData>() {
                    @Override
                    protected void success(BaseResponse2<OrderStatusModel, ExtraData> result) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (checkViewExist()) {
                            getView().asyncTopUpRedPacketResultComplete();
                        }
                    }

                    @Override
                    protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {
                    }

                    @Override
                    protected void onBusinessError(int code, String errorMessage, BaseResponse2<OrderStatusModel, ExtraData> result) {
                    }
                });
    }

    @Override
    public void closeTopUpRedPacketCard(String orderSn, String additionalType) {
        // The view hears that the card closed only after the server accepts the request. Failures
        // do not notify the view.
        mCloseTopUpRedPacketUseCase.execute(new CloseTopUpRedPacketModel(orderSn, additionalType),
                new BizResultObserver<Object, ExtraData>() {
                    @Override
                    protected void success(BaseResponse2<Object, ExtraData> result) {
                        if (checkViewExist()) {
                            getView().closeTopUpRedPacketCardSuccess();
                        }
                    }

                    @Override
                    protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {
                    }

                    @Override
                    protected void onBusinessError(int code, String errorMessage, BaseResponse2<Object, ExtraData> result) {
                    }
                });
    }

    @Override
    public void queryUDeskUnReadCount(Context context) {
        // The unread count becomes a flag: 3 unread messages give true and 0 gives false. The
        // returned subscription is handed to the base presenter.
        addSubscription(UDeskManager.getInstance().getUnreadMessage(context, count -> {
                    if (getView() != null) {
                        getView().updateTitleHelpIconUnReadCount(count > 0);
                    }
                })
        );
    }

    @Override
    public void doNeedNote() {
        getView().startNeedReceiptsActivity();
    }

    @Override
    public void doCallDelivery(boolean optEnable, String mobile) {
        // A disabled button shows a toast. An enabled one passes the number to the view without
        // checking it.
        if (!optEnable) {
            getView().showToast(R.string.order_contactDeliver);
        } else {
            getView().contactDelivery(mobile);
        }
    }

    @Override
    public void doEvaluateOrder() {
        getView().startEvaluateActivity();
    }

    @Override
    public void doUpdateContactInfo(String orderId, OrderDetailContactInfoBean bean, int businessType) {
        // Only the order sn and business type are checked with the server; the contact bean
        // argument is not used. Success opens the modify screen, and code 1909 shows a prompt
        // dialog.
        mUpdateContactCase.execute(new UpdateContactCheckRequest(orderId, businessType),
                new UpdateContactCheckObserver());
    }

    @Override
    public void doOrderPay(Context context, String orderId, String orderSn, String paymentOrderId) {
        // The bean is built locally with a null patch sn rather than fetched, as doOrderPayDiff
        // does.
        startPostPayActivity(context, new OrderTxnBean(paymentOrderId, null, orderSn));
    }

    public void doProxyPay(Context context, String orderSn, String paymentOrderId) {
        // Same bean shape as doOrderPay, but the friend-pay screen opens instead of the SDK page.
        OrderTxnBean txnBean = new OrderTxnBean(paymentOrderId, null, orderSn);
        OrderProxyPaymentActivity.Companion.startActivity(context, txnBean,
                OrderProxyPaymentPageSource.PAGE_SOURCE_ORDER_DETAIL.getValue());
    }

    @Override
    public void doOrderPayDiff(Context context, String orderSn) {
        getTxn(orderSn);
    }

    @Override
    public void doOrderPayOnline(Context context, String orderSn) {
        JustRouter.getInstance().path("/app/skip/online_pay")
                .withString("KEY_ORDER_SN", orderSn)
                .navigation(context);
    }

    @Override
    public void doOrderHelp(Context context, OrderDetailBean data) {
        if (getView() == null) {
            return;
        }
        // The UDesk switch picks the channel: a UDesk conversation tagged with the order, or the
        // help center web page. If no help center URL is configured, nothing happens.
        if (ApplicationMemory.getInstance().getUDeskSwitchFeature()) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("source", UDeskSourceEnum.ORDER_DETAIL.name());
            hashMap.put("orderSn", data.getSn());
            hashMap.put("businessType", String.valueOf(getView().getBusinessType()));
            UDeskManager.getInstance().startUDeskConversation(context, hashMap);
        } else {
            String url = ApplicationMemory.getInstance().getHelpCenterUrl();
            if (!TextUtils.isEmpty(url)) {
                // buildUpon keeps any query the configured URL already has and adds scene,
                // businessType and sn after it. Uri.Builder encodes the values.
                Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
                uriBuilder.appendQueryParameter("scene", "ORDER_DETAIL")
                        .appendQueryParameter("businessType", String.valueOf(getView().getBusinessType()))
                        .appendQueryParameter("sn", data.getSn());
                JustRouter.getInstance().path("app/skip/hybrid_web")
                        .withString("url", uriBuilder.toString()).navigation(context);
            }
        }
    }

    @Override
    public void doOrderAgain(Context context, OrderDetailBean data) {
        // Run-errand orders skip the server reorder call and go straight to the store, using the
        // view's trace id.
        if (OrderManager.isRunErrandShippingType(data.getShippingType())) {
            startStoreActivity(context, data, true, getView().getRTraceId());
            return;
        }
        // Other orders ask the server first. OrderAgainRequestObserver opens the store only on
        // success and shows the server message on a business error.
        mOrderAgainCase.execute(new OrderAgainRequest(data.getRTraceId(), data.getSn()),
                new OrderAgainRequestObserver(data));
    }

    @Override
    public void startStoreActivity(Context context, OrderDetailBean data, boolean isFromAgainOrder, String rTraceId) {
        // The business type is fixed to WM_BUSINESS_TYPE whatever the order's own type. The store
        // fields come from the order, and the isFromAgainOrder flag comes from the caller.
        OrderStartStoreOptionModel.Builder builder = new OrderStartStoreOptionModel.Builder();
        builder.setBizType(OrderBusinessType.WM_BUSINESS_TYPE.getType());
        builder.setShippingType(data.getShippingType());
        builder.setStoreType(data.getStoreType());
        builder.setRestaurantId(data.getRestaurantId());
        builder.setRTraceId(data.getRTraceId());
        builder.setAppLink(data.getAppLink());
        builder.setFromAgainOrder(isFromAgainOrder);
        builder.setRTraceId(rTraceId);
        OrderOptionTransaction.startStore(context, builder.build());
    }

    @Override
    public void getTxn(String orderSn) {
        // Skipped when the view is detached. The business type comes from the view, and
        // GetTxnObserver opens the payment page for the returned transaction.
        if (!checkViewExist()) {
            return;
        }
        GetTxnRequest request = new GetTxnRequest(orderSn, getView().getBusinessType());
        mGetTxnUseCase.execute(request, new GetTxnObserver());
    }

    // ============= Private Methods ====================== //
    private void startPostPayActivity(Context context, OrderTxnBean bean) {
        // Must exist before the SDK flow starts, because the catch block below and
        // OrderStatusObserver both use it.
        if (paymentResultManager == null) {
            paymentResultManager = new PaymentResultManager(context);
        }
        try {
            // The cast requires an Activity context, such as the page activity that GetTxnObserver
            // passes.
            FTPaymentSDK.INSTANCE.with(((Activity) context))
                    .createPostPayService()
                    .showPostPaymentPage()
                    .withData(new PaymentPostPayRequestData(bean.getPaymentOrderId(),
                            false)
                    )
                    .setResultBlock(p -> null,
                            (p1, p2, p3) -> null,
                            (p1, p2, p3) -> null,
                            (p) -> null,
                            (p1, callback) -> {
                                // For the friend-pay type, the proxy payment screen opens and the
                                // SDK page closes at once. For any other type the order status is
                                // checked, and OrderStatusObserver closes the page when that check
                                // finishes.
                                if (FTPaymentSDK.INSTANCE.isFriendPayType(p1)) {
                                    OrderProxyPaymentTrackUtils.INSTANCE.friendPayButtonClick(OrderProxyPaymentButtonType.POST_PAYMENT_SDK_TYPE.getType());
                                    OrderProxyPaymentActivity.Companion.startActivity(context, bean,
                                            OrderProxyPaymentPageSource.PAGE_SOURCE_ORDER_DETAIL.getValue());
                                    callback.invoke();
                                } else {
                                    QueryOrderCompleteStatusRequest request = new QueryOrderCompleteStatusRequest(bean.getOrderSn(),
                                            bean.getOrderPatchSn());
                                    // Patch transactions are confirmed through the patch use case
                                    // and all others through the plain order status use case. Both
                                    // get the same request and the same kind of observer.
                                    if (bean.isPatch()) {
                                        confirmOrderPatchSuccessUseCase.execute(request, new OrderStatusObserver(bean, callback));
                                    } else
                                        getOrderStatusUseCase.execute(request, new OrderStatusObserver(bean, callback));
                                }
                                return null;
                            },
                            (p1, p2, callback) -> {
                                // These last two blocks only close the SDK page; the first four
                                // return without doing anything.
                                callback.invoke();
                                return null;
                            },
                            (p1, p2, callback) -> {
                                callback.invoke();
                                return null;
                            })
                    .doAction();

        } catch (IllegalArgumentException | IllegalStateException e) {
            // Only these two exception types go to the payment error handler. Any other exception
            // propagates to the caller.
            paymentResultManager.doPayRequestError(e.getLocalizedMessage());
        }

    }

    public void sendScreenshotEvent(String action, String orderSn) {
        // The scene is fixed to the order detail screen. The response goes to an
        // IgnoreBizResultObserver and is not read here.
        ScreenshotEventRequestParams params = new ScreenshotEventRequestParams(
                orderSn, action, ScreenshotScene.SCENE_ORDER_DETAIL.getName());
        screenshotEventUseCase.execute(params, new IgnoreBizResultObserver());
    }

    @Override
    public void queryMarketingAdsBanner() {
        // All toast switches return false. Success passes the banner list to the view, and errors
        // do nothing here.
        mMarketingAdsBannerUseCase.execute(MarketingAdsViewType.ORDER_DETAIL_BANNER.getType(),
                new BizResultObserver<MarketingAdsBannerDataModel, ExtraData>() {
                    @Override
                    protected boolean isApiErrorAutoToast() {
                        return false;
                    }

                    @Override
                    protected boolean isErrorToast(int code) {
                        return false;
                    }

                    @Override
                    protected boolean isBizCommonToast(int code) {
                        return false;
                    }

                    @Override
                    protected void success(BaseResponse2<MarketingAdsBannerDataModel, ExtraData> result) {
                        if (result != null && result.getData() != null) {
                            getView().onQueryMarketingAdsBannerSuccess(result.getData().getAdwareBannerList());
                        }
                    }

                    @Override
                    protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {
                    }

                    @Override
                    protected void onBusinessError(int code, String errorMessage, BaseResponse2<MarketingAdsBannerDataModel, ExtraData> result) {
                    }
                });
    }

    @Override
    public void queryRecommendDiversionList() {
        // When the audit switch hides local-life entries, no recommendation request is made at
        // all.
        if (AuditSwitchManager.Companion.getInstance().isHideLocalLifeEntrance()){
            return;
        }
        // 首次请求 sessionId 为空
        recommendDiversionSessionId = "";
        // Success stores the new session id before updating the view, so the next loadMore
        // continues from this page. Errors pass null to the view's init method.
        mRecommendDiversionSearchUseCase.execute(
                new RecommendDiversionRequest(ORDER_DETAIL_RECOMMEND, recommendDiversionSessionId, null),
                new SilenceBizResultObserver<RecommendDiversionUIModuleBean, ExtraData>() {
                    @Override
                    protected void success(BaseResponse2<RecommendDiversionUIModuleBean, ExtraData> result) {
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        recommendDiversionSessionId = result.getData().getSessionId();
                        getView().loadMoreFinish(result.getData().hasNextData());
                        getView().initRecommendDiversionList(result.getData());
                    }

                    @Override
                    protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {
                        getView().initRecommendDiversionList(null);
                    }

                    @Override
                    protected void onBusinessError(int code, String errorMessage, BaseResponse2<RecommendDiversionUIModuleBean, ExtraData> result) {
                        getView().initRecommendDiversionList(null);
                    }
                }
        );
    }

    @Override
    public void loadMoreRecommendDiversionList() {
        // Reuses the stored session id and marks the request as load-more. Results are appended
        // through showMoreRecommendDiversionList, and failures send null to it.
        RecommendDiversionRequest diversionRequest =
                new RecommendDiversionRequest(ORDER_DETAIL_RECOMMEND, recommendDiversionSessionId, null);
        diversionRequest.setLoadMore(true);
        mRecommendDiversionSearchUseCase.execute(
                diversionRequest,
                new SilenceBizResultObserver<RecommendDiversionUIModuleBean, ExtraData>() {
                    @Override
                    protected void success(BaseResponse2<RecommendDiversionUIModuleBean, ExtraData> result) {
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        // The session id moves forward with each page, so each loadMore continues
                        // from the last page that loaded.
                        recommendDiversionSessionId = result.getData().getSessionId();
                        getView().loadMoreFinish(result.getData().hasNextData());
                        getView().showMoreRecommendDiversionList(result.getData());
                    }

                    @Override
                    protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {
                        getView().showMoreRecommendDiversionList(null);
                    }

                    @Override
                    protected void onBusinessError(int code, String errorMessage, BaseResponse2<RecommendDiversionUIModuleBean, ExtraData> result) {
                        getView().showMoreRecommendDiversionList(null);
                    }
                }
        );
    }

    @Override
    public void convertAndReportTrackerEvent(List<MultiTypeItemData<?>> visibleList) {
        // An empty list returns at once. Otherwise the mapping runs on the IO scheduler and the
        // tracker call on the main thread.
        if (visibleList.isEmpty()) {
            return;
        }
        // Only the four recommendation card types are reported; other visible rows are dropped
        // before mapping.
        addSubscription(Observable.fromIterable(visibleList)
                .filter(item -> item.getType() == ResultLocalLifeSearchUIType.LOCAL_LIFE_POST.getType()
                        || item.getType() == ResultLocalLifeSearchUIType.GROUP_COMMODITY.getType()
                        || item.getType() == ResultLocalLifeSearchUIType.TAKE_AWAY_PRODUCT_CARD.getType()
                        || item.getType() == ResultLocalLifeSearchUIType.TAKE_AWAY_MERCHANT_CARD.getType())
                .map(multiTypeItemData -> {
                    // Each data class maps to an event name and its own key set. Null fields
                    // become empty strings through safeStr, so the tracker never gets a null
                    // value.
                    Object sameData = multiTypeItemData.getData();
                    Map<String, String> data = new HashMap<>();
                    if (sameData instanceof LocalLifePostDataBean) {
                        LocalLifePostDataBean item = (LocalLifePostDataBean) sameData;
                        data.put("rTraceId", safeStr(item.getRecommendTraceId()));
                        data.put("advertisementId", safeStr(item.getAdvertisementId()));
                        data.put("categoryId", safeStr(item.getCategoryId()));
                        data.put("fineCategoryIds", safeStr(item.getFineCategoryIds()));
                        data.put("rootCategoryId", safeStr(item.getRootCategoryId()));
                        return new Pair<>("LOCAL_LIFE_LIST_VIEW", data);
                    } else if (sameData instanceof RecommendGroupCommodityDataBean) {
                        RecommendGroupCommodityDataBean item = (RecommendGroupCommodityDataBean) sameData;
                        data.put("rTraceId", safeStr(item.getRecommendTraceId()));
                        data.put("productId", safeStr(item.getProductId()));
                        data.put("merchantId", safeStr(item.getMerchantId()));
                        return new Pair<>("LOCAL_LIFE_LIST_VIEW", data);
                    } else if (sameData instanceof RecommendTakeAwayProductDataBean) {
                        RecommendTakeAwayProductDataBean item = (RecommendTakeAwayProductDataBean) sameData;
                        data.put("rTraceId", safeStr(item.getRecommendTraceId()));
                        // Both trace keys carry the same recommend trace id. The merchant and
                        // product ids are sent under the keys restaurantId and goodsId.
                        data.put("gTraceId", safeStr(item.getRecommendTraceId()));
                        data.put("restaurantId", safeStr(item.getMerchantId()));
                        data.put("goodsId", safeStr(item.getProductId()));
                        return new Pair<>("GOODS_LIST_PAGE", data);
                    } else if (sameData instanceof MiniRestaurantItemBean) {
                        MiniRestaurantItemBean item = (MiniRestaurantItemBean) sameData;
                        data.put("restaurantId", safeStr(item.getRestaurantId()));
                        data.put("rTraceId", safeStr(item.getRecommendTraceId()));
                        // Shipping type is a number, so it is converted to text instead of going
                        // through safeStr.
                        data.put("shippingType", String.valueOf(item.getCurrentShippingType()));
                        data.put("storeType", safeStr(item.getExposureStoreType()));
                        return new Pair<>("RESTAURANT_LIST", data);
                    }
                    return null;
                }).filter(Objects::nonNull)
                .toList()
                .filter(data -> !data.isEmpty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        success -> {
                            // Called once with the whole batch of pairs. The filter after toList
                            // stops an empty batch from reaching this call.
                            FTTracker.Companion.getInstance().trackEvent(success);
                        },
                        error -> {
                            // Failures are only logged and do not affect the page.
                            FtLogger.e("OrderDetailPresenter", "trackEvent error", error);
                        }
                ));
    }

    /**
     * Turns null into an empty string so that every map value is non-null.
     */
    private String safeStr(String value) {
        return value == null ? "" : value;
    }

    // ============= Observer ===================== //

    private class GetTxnObserver extends BizResultObserver<OrderTxnBean, ExtraData> {

        @Override
        protected void success(BaseResponse2<OrderTxnBean, ExtraData> result) {
            // A null response or null data stops without a message. The error handlers below are
            // empty.
            if (result == null) {
                return;
            }
            OrderTxnBean bean = result.getData();
            if (bean == null) {
                return;
            }
            // The view's activity becomes the context, so it is the one PaymentResultManager is
            // created with if none exists yet.
            startPostPayActivity(getView().getPageActivity(), bean);
        }

        @Override
        protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {
        }

        @Override
        protected void onBusinessError(int code, String errorMessage, BaseResponse2<OrderTxnBean, ExtraData> result) {
        }
    }

    private class OrderAgainRequestObserver extends BizResultObserver<OrderAgainResultBean, ExtraData> {
        /**
         * Order captured when the request is made. The store is opened from these fields, not from
         * the server's reply.
         */
        private final OrderDetailBean data;

        public OrderAgainRequestObserver(OrderDetailBean data) {
            this.data = data;
        }

        @Override
        protected void success(BaseResponse2<OrderAgainResultBean, ExtraData> result) {
            if (!checkViewExist()) {
                return;
            }
            // The view object itself is cast to Context, so the view implementation must be a
            // Context.
            startStoreActivity((Context) getView(), data, true, getView().getRTraceId());
        }

        @Override
        protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {

        }

        @Override
        protected void onBusinessError(int code, String errorMessage, BaseResponse2<OrderAgainResultBean, ExtraData> result) {
            // Business errors show the server message as a toast on the page activity.
            FTToast.INSTANCE.showToast(getView().getPageActivity(), errorMessage);
        }

        @Override
        protected void onFinish() {
            super.onFinish();
        }
    }

    /**
     * Chooses how to reach the deliverer once the chat info arrives.
     */
    private class IMInfoObserver extends BizResultObserver<MutableCallInfoModel, ExtraData> {
        private final OrderDetailDeliveryPersonInfoCardBean infoBean;

        public IMInfoObserver(OrderDetailDeliveryPersonInfoCardBean bean) {
            this.infoBean = bean;
        }

        @Override
        protected void success(BaseResponse2<MutableCallInfoModel, ExtraData> result) {
            // A detached view, a null response or missing deliverer info ends the flow without any
            // message.
            if (!checkViewExist() || result == null) {
                return;
            }
            MutableCallInfoModel data = result.getData();
            if (data == null || data.getDelivererImInfo() == null) {
                return;
            }
            DelivererIMInfoModel bean = data.getDelivererImInfo();
            // Third-party deliverers get a dialog with mobile, title and description, and no other
            // channel is tried.
            if (bean.getThirdParty()) {
                getView().showContactDeliveryDialog(bean.getMobile(), bean.getTitle(), bean.getDesc());
                return;
            }
            // When the device version check passes, chat opens by session id. Otherwise the
            // encrypted call dialog is used if a mobile entity exists, a direct call if a mobile
            // number exists, and a toast in the last case.
            if (bean.isCheckDeviceVersion()) {
                getView().contactDeliveryByIM(bean.getSessionId());
            } else {
                if (data.getMobileEntity() != null) {
                    // 打开外呼弹框
                    if (getView().getPageActivity() == null) {
                        return;
                    }
                    // The entity gets the order id and the full number before it is serialised. It
                    // and the country code list reach the dialog as JSON strings.
                    EncryptedMobileDialogEntity dialogEntity = data.getMobileEntity();
                    dialogEntity.setOrderSn(getView().getOrderId());
                    dialogEntity.setOtherMobile(bean.getFullMobile());

                    EncryptedCallMutableDialog.INSTANCE.startEncryptedCall(
                            getView().getPageActivity(),
                            JsonParseUtils.parseObjectToJson(dialogEntity),
                            JsonParseUtils.parseObjectToJson(data.getCountryCodeList()));
                } else {
                    if (!TextUtils.isEmpty(bean.getMobile())) {
                        getView().contactDelivery(bean.getMobile());
                    } else {
                        getView().showToast(R.string.toastContactDelivery_toast);
                    }
                }
            }
        }

        @Override
        protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {
        }

        @Override
        protected void onBusinessError(int code, String errorMessage, BaseResponse2<MutableCallInfoModel, ExtraData> result) {
        }
    }

    /**
     * Static and holding only a weak reference, so the running interval does not by itself keep
     * the presenter reachable. Once the presenter is collected, ticks do nothing.
     */
    private static class LooperDeliveryInfoConsumer implements Consumer<Long> {

        private final WeakReference<OrderDetailPresenter> wr;
        private final String orderId;

        public LooperDeliveryInfoConsumer(OrderDetailPresenter presenter, String orderId) {
            this.wr = new WeakReference<>(presenter);
            this.orderId = orderId;
        }

        @Override
        public void accept(Long aLong) {
            if (wr.get() != null) {
                wr.get().loopQueryDeliveryInfo(orderId);
            }
        }
    }

    /**
     * Observer for polling ticks. Every toast is off, so a failing tick leaves no trace on screen;
     * success updates the map cards.
     */
    private class QueryDeliveryLocationInfoObserver extends BizResultObserver<OrderDetailBean, ExtraData> {


        @Override
        protected void success(BaseResponse2<OrderDetailBean, ExtraData> result) {
            if (!checkViewExist()) {
                return;
            }
            if (result.getData() != null) {
                getView().updateOrderStatusWithMapCardViews(result.getData());
            }
        }

        @Override
        protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {

        }

        @Override
        protected void onBusinessError(int code, String errorMessage, BaseResponse2<OrderDetailBean, ExtraData> result) {

        }

        @Override
        protected boolean isApiErrorAutoToast() {
            return false;
        }

        @Override
        protected boolean isErrorToast(int code) {
            return false;
        }

        @Override
        protected boolean isBizCommonToast(int code) {
            return false;
        }

        @Override
        protected void onFinish() {
            super.onFinish();
        }

    }

    /**
     * Used by the detail query and by the pickup-received flow. It is protected so that subclasses
     * can pass it to their own requests.
     */
    protected class QueryOrderDetailObserver extends BizResultObserver<OrderDetailInfoZipBean, ExtraData> {

        /**
         * Optional follow-up that runs after the view shows the new order. It is null for plain
         * reloads.
         */
        private Consumer<OrderDetailBean> consumer;

        public QueryOrderDetailObserver(Consumer<OrderDetailBean> consumer) {
            this.consumer = consumer;
        }

        @Override
        protected void success(BaseResponse2<OrderDetailInfoZipBean, ExtraData> result) {
            if (!checkViewExist()) {
                return;
            }
            // A missing body and a missing order both show the empty page, and the consumer is
            // skipped.
            if (result.getData() == null) {
                getView().showDataEmptyPage();
                return;
            }
            OrderDetailBean orderDetailBean = result.getData().getOrderDetailInfo();
            if (orderDetailBean == null) {
                getView().showDataEmptyPage();
                return;
            }
            // The views are filled first, then the content page is shown, then the pursuit card.
            // The consumer runs only after that, so it acts on a page that already shows the new
            // order.
            getView().updateViews(orderDetailBean);
            getView().showContentPage();
            getView().showPursuitCardView(result.getData().getPursuitData());
            if (consumer != null) {
                // Consumer failures are logged and swallowed, so the page stays loaded.
                try {
                    consumer.accept(orderDetailBean);
                } catch (Exception e) {
                    FtLogger.e("OrderDetailPresenter", "QueryOrderDetailObserver", e);
                }
            }
        }

        @Override
        protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {
            // API errors and business errors both show the error page, but only when the view
            // still exists.
            if (!checkViewExist()) {
                return;
            }
            getView().showErrorPage();
        }

        @Override
        protected void onBusinessError(int code, String errorMessage, BaseResponse2<OrderDetailInfoZipBean, ExtraData> result) {
            if (!checkViewExist()) {
                return;
            }
            getView().showErrorPage();
        }

        @Override
        protected void onFinish() {
            super.onFinish();
            if (!checkViewExist()) {
                return;
            }
            // 加载结束，隐藏加载弹窗
            getView().dismissLoadingDialog();
        }
    }

    private class QueryRefundTipInfoObserver extends BizResultObserver<RefundTipsOptionModel, ExtraData> {

        @Override
        protected void success(BaseResponse2<RefundTipsOptionModel, ExtraData> result) {
            // Shown even when the data is null; the dialog receives whatever came back.
            if (checkViewExist()) {
                getView().showRefundTipDialog(result.getData());
            }
        }

        @Override
        protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {
        }

        @Override
        protected void onBusinessError(int code, String errorMessage, BaseResponse2<RefundTipsOptionModel, ExtraData> result) {
        }
    }

    private class UrgeOrderObserverV2 extends BizResultObserver<UrgeOrderBeanResultBean, ExtraData> {

        @Override
        protected void success(BaseResponse2<UrgeOrderBeanResultBean, ExtraData> result) {
            // The result toast needs a view and data. Failures are silent here.
            if (!checkViewExist() || result == null || result.getData() == null) {
                return;
            }
            UrgeOrderBeanResultBean data = result.getData();
            getView().showUrgeOrderToast(data);
        }

        @Override
        protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {

        }

        @Override
        protected void onBusinessError(int code, String errorMessage, BaseResponse2<UrgeOrderBeanResultBean, ExtraData> result) {

        }
    }

    /**
     * Works like the polling observer but calls the single-update view method. When it finishes it
     * also clears the map loading state, if the view exists.
     */
    private class SingleQueryDeliveryLocationInfoObserver extends BizResultObserver<OrderDetailBean, ExtraData> {


        @Override
        protected void success(BaseResponse2<OrderDetailBean, ExtraData> result) {
            if (!checkViewExist()) {
                return;
            }
            if (result.getData() != null) {
                getView().singleUpdateOrderStatusWithMapCardViews(result.getData());
            }
        }

        @Override
        protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {

        }

        @Override
        protected void onBusinessError(int code, String errorMessage, BaseResponse2<OrderDetailBean, ExtraData> result) {

        }

        @Override
        protected boolean isApiErrorAutoToast() {
            return false;
        }

        @Override
        protected boolean isErrorToast(int code) {
            return false;
        }

        @Override
        protected boolean isBizCommonToast(int code) {
            return false;
        }

        @Override
        protected void onFinish() {
            super.onFinish();
            if (!checkViewExist()) {
                return;
            }
            getView().cancelMapViewLoading();
        }


    }

    private class UpdateContactCheckObserver extends BizResultObserver<Object, ExtraData> {

        /**
         * Business code that gets a prompt dialog. isBizCommonToast turns off the common toast for
         * this code only.
         */
        private static final int ERROR_CODE = 1909;

        @Override
        protected void success(BaseResponse2<Object, ExtraData> result) {

            if (getView() == null) {
                return;
            }

            // A passed check opens the contact editing screen.
            getView().startModifyContactActivity();
        }

        @Override
        protected void onBusinessError(int code, String errorMessage, BaseResponse2<Object, ExtraData> result) {
            if (getView() == null) {
                return;
            }
            // Other business codes leave the view unchanged here and keep the base observer's
            // common toast.
            if (code == ERROR_CODE) {
                getView().doShowCommonPromptDialog(errorMessage);
            }
        }

        @Override
        protected boolean isBizCommonToast(int code) {
            return ERROR_CODE != code;
        }

        @Override
        protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {

        }

        @Override
        protected void onFinish() {
            super.onFinish();

        }
    }

    /**
     * Pay-difference status after the payment page reports success: a paid order is announced and
     * its success page opened; the payment page is closed whatever the answer.
     */
    private class OrderStatusObserver extends BizResultObserver<OrderStatusModel, ExtraData> {
        /**
         * Transaction being confirmed. Its isPatch flag selects the kind of success notice and
         * page.
         */
        private final OrderTxnBean bean;
        /**
         * Closes the SDK payment page when invoked from onFinish.
         */
        private final Function0<Unit> callback;

        OrderStatusObserver(OrderTxnBean bean, Function0<Unit> callback) {
            this.bean = bean;
            this.callback = callback;
        }

        @Override
        protected void success(BaseResponse2<OrderStatusModel, ExtraData> result) {
            // A null response is passed on as null data, and both the notice and the success page
            // still fire.
            OrderStatusModel data = result == null ? null : result.getData();
            paymentResultManager.notifyPaySuccess(bean.isPatch(), data);
            paymentResultManager.launchPaySuccessPage(bean.isPatch(), bean.getOrderSn(), data);
        }

        @Override
        protected void onApiError(int errorCode, String errorMessage, Throwable throwable) {
        }

        @Override
        protected void onBusinessError(int code, String errorMessage, BaseResponse2<OrderStatusModel, ExtraData> result) {
        }

        @Override
        protected void onFinish() {
            super.onFinish();
            // Closing here rather than in success ties it to the end of the status check instead
            // of to a good answer.
            callback.invoke();
        }
    }

    /**
     * Keeps the help icon badge in step with UDesk sessions: true when a session exists, false
     * otherwise, and nothing while the view is detached.
     */
    private class UDeskSessionChangeListenerImpl implements UDeskSessionChangeListener {
        @Override
        public void notifySessionChange(boolean isHaveSession) {
            if (getView() != null) {
                getView().updateTitleHelpIconUnReadCount(isHaveSession);
            }
        }
    }
}
