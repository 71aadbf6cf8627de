/*
 * Runs the restaurant detail page: it loads the restaurant and its shipping-type attributes in one
 * combined request, picks the loading, content, empty or server-error page, and then asks for
 * delivery distance. It also handles collecting and uncollecting, sharing, store offers, and
 * claiming coupons (points-exchange or regular, behind a login check). attachView must run first,
 * because it builds every use case with the page's lifecycle owner; until then those fields are
 * null. Attribute results are cached per shipping type in a HashMap that the detail load, the
 * attribute query, the store-points query and the collect dialog all read or write. Callbacks
 * re-check the view before touching it, so a response that arrives after detach changes nothing.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.login.obsever.FTLoginResultObserver;
import ca.jalvabex.android.tracker.FTTracker;
import ca.jalvabex.common.net.BusinessErrorHunter;
import ca.jalvabex.common.net.observer.ApiStatusCode;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.common.net.observer.RefreshResultObserver;
import ca.jalvabex.common.net.observer.SilenceBizResultObserver;
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationHelper;
import ca.jalvabex.common.utils.UserInfoHolder;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogFragment;
import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogUIModel;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.AppConstants;
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils;
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker;
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.CollectSuccessDialog;
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager;
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ReceiveCouponBean;
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.RestaurantDiscountsAndVoucherCouponsBean;
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.StoreOffersBean;
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.RestaurantDiscountsAndVoucherCouponsUseCase;
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.RestaurantGetCouponListUseCase;
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.RestaurantGetCouponRequest;
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.RestaurantReceiveCouponCase;
import com.ca.jalvabex.customer.app.p_restaurant.marketing.ShareInfoBeanFactory;
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.MerchantMarketingRequest;
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.MerchantMarketingUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.RestaurantDetailContact;
import com.ca.jalvabex.customer.app.restaurantdetail.RestaurantMiniCartContact;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantDetailAndAttributeBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoCancelCollectRestaurantUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoCollectRestaurantUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.ZipRestaurantDetailAndAttributeUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.ReceiveCouponRequest;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantExtensionKtxKt;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantLocationBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailDiscountRequest;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailDiscountUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.QueryRestaurantLocationRequest;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.QueryRestaurantLocationUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.QueryRestaurantScoreUseCase;
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository;
import com.ca.jalvabex.datasource.restaurant.detail.repository.RestaurantDetailApiRepository;
import com.ca.jalvabex.domain.orders.ReceiveVoucherExclusiveDiscountUseCase;
import com.ca.jalvabex.domain.restaurant.detail.ReportStorePointsGuideViewShowRequest;
import com.ca.jalvabex.domain.restaurant.detail.ReportStorePointsGuideViewShowUseCase;
import com.ca.jalvabex.model.coupon.VoucherReceiveSuccessBean;
import com.ca.jalvabex.model.order.common.OrderBusinessType;
import com.ca.jalvabex.model.restaurant.detail.DoCollectRestaurantBean;
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponListData;
import com.jalvabex.ca.share.FTShareDialog;
import com.jalvabex.ca.share.OnShareItemClickListener;
import com.jalvabex.ca.share.model.ShareItemBean;
import com.jalvabex.ca.share.model.ShareModel;

import jalvabex.common.android.prompt.toast.FTToast;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Extends the mini-cart presenter; the view it holds is always used through getSubView, which
 * casts it to the detail contract's view type.
 */
public class RestaurantDetailPresenter extends RestaurantMiniCartPresenter implements RestaurantDetailContact.Presenter {

    private QueryRestaurantScoreUseCase queryRestaurantScoreUseCase;

    /**
     * Serves both the first load and the refresh; each returns one
     * RestaurantDetailAndAttributeBean holding the restaurant bean and the attribute bean for its
     * current shipping type.
     */
    private ZipRestaurantDetailAndAttributeUseCase zipRestaurantDetailAndAttributeUseCase;
    private DoCollectRestaurantUseCase mCollectRestaurantCase;
    private DoCancelCollectRestaurantUseCase mCancelCollectRestaurantCase;
    private QueryRestaurantLocationUseCase restaurantLocationUseCase;
    /**
     * Despite the field name it is a ChRestaurantDetailDiscountUseCase, shared by
     * requestRestaurantDetailAttribute and requestAttributeUpdateStorePoints, which differ only in
     * what they do with the result.
     */
    private ChRestaurantDetailDiscountUseCase restaurantDetailAttributeUseCase;
    /**
     * Computed once when the presenter is constructed, so every detail and attribute request from
     * this instance sends the same session value.
     */
    private final String sessionId = RestaurantExtensionKtxKt.getUid();

    /**
     * super.attachView runs first so getView and getSubView return the new view for the rest of
     * the presenter. Every use case is then created against view.getPageLifecycleOwner(). Calling
     * any request method before this would dereference a null use case field.
     */
    @Override
    public void attachView(RestaurantMiniCartContact.View view) {
        super.attachView(view);
        zipRestaurantDetailAndAttributeUseCase = new ZipRestaurantDetailAndAttributeUseCase(view.getPageLifecycleOwner());
        mCollectRestaurantCase = new DoCollectRestaurantUseCase(view.getPageLifecycleOwner());
        // Collect and cancel-collect both report login-state changes to the same
        // mLoginStateChangedListener, so a login lost during either request is handled in one
        // place.
        mCollectRestaurantCase.setOnLoginStateChangeListener(mLoginStateChangedListener);
        mCancelCollectRestaurantCase = new DoCancelCollectRestaurantUseCase(view.getPageLifecycleOwner());
        mCancelCollectRestaurantCase.setOnLoginStateChangeListener(mLoginStateChangedListener);
        restaurantLocationUseCase = new QueryRestaurantLocationUseCase(view.getPageLifecycleOwner());
        restaurantShareInfoUseCase = new MerchantMarketingUseCase(view.getPageLifecycleOwner());
        discountsAndVoucherUseCase = new RestaurantDiscountsAndVoucherCouponsUseCase(view.getPageLifecycleOwner());
        receiveCouponCase = new RestaurantReceiveCouponCase(view.getPageLifecycleOwner());
        mRestaurantGetCouponListUseCase = new RestaurantGetCouponListUseCase(view.getPageLifecycleOwner());
        queryRestaurantScoreUseCase = new QueryRestaurantScoreUseCase(view.getPageLifecycleOwner());
        restaurantDetailAttributeUseCase = new ChRestaurantDetailDiscountUseCase(view.getPageLifecycleOwner());
        receiveVoucherExclusiveDiscountUseCase = new ReceiveVoucherExclusiveDiscountUseCase(view.getPageLifecycleOwner(), new OrderApiRepository());
        reportStorePointsGuideViewShowUseCase = new ReportStorePointsGuideViewShowUseCase(view.getPageLifecycleOwner(), new RestaurantDetailApiRepository());
    }

    /**
     * Entry point for the first visit; forces the loading page (see the Chinese comment) by
     * delegating with showLoading set to true.
     */
    @Override
    public void requestRestaurantDetail(int shippingType) {
        //第一次进入商家详情需要显示loading
        requestRestaurantDetail(true,shippingType);
    }

    /**
     * The result goes to RestaurantLocationObserver, which extends SilenceBizResultObserver and
     * only updates the distance on a non-null result.
     */
    @Override
    public void requestRestaurantLocation(String restId) {
        QueryRestaurantLocationRequest requestModel = new QueryRestaurantLocationRequest();
        requestModel.setRid(restId);
        restaurantLocationUseCase.execute(requestModel, new RestaurantLocationObserver());
    }

    /**
     * Unlike requestRestaurantDetail this shows no loading page and passes null instead of
     * getTraceSource() as the last request argument. Results go to
     * RefreshRestaurantDetailObservable, which on a business error keeps the current content
     * instead of switching to the empty page.
     */
    @Override
    public void refreshRestaurantDetail(int shippingType) {
        if (getSubView() == null) {
            return;
        }
        ChRestaurantDetailUseCase.RestaurantDetailRequest detailRequest =
                new ChRestaurantDetailUseCase.RestaurantDetailRequest(getSubView().getRestaurantId(),
                        getSubView().getSn(),
                        String.valueOf(shippingType),
                        getSubView().getRTraceId(), sessionId, null);
        zipRestaurantDetailAndAttributeUseCase.execute(detailRequest, new RefreshRestaurantDetailObservable(this));
    }

    @Override
    public void reportRestaurantBack() {
        if (getSubView() == null) {
            return;
        }
        // The tracker parameters come from the view at the moment of the call, so they reflect
        // whatever restaurant and state the view holds when the page is left.
        FTTracker.Companion.getInstance().trackEvent("RESTAURANT_DETAIL_FINISH", getSubView().createTrackerParams());
    }

    @Override
    public void reportRestaurantEnter() {
        if (getSubView() == null) {
            return;
        }
        // Same parameter source as the finish event, paired with reportRestaurantBack for
        // enter/exit tracking.
        FTTracker.Companion.getInstance().trackEvent("RESTAURANT_DETAIL_ENTER", getSubView().createTrackerParams());

    }

    /**
     * Ignores success, business errors and API errors; used by doUnCollectRestaurantRequest, where
     * the toast is already shown before the request goes out.
     */
    private static class EmptyResultObserver extends BizResultObserver<Object, ExtraData> {

        @Override
        protected void success(BaseResponse2<Object, ExtraData> result) {
            //nothing
        }

        @Override
        protected void onBusinessError(int code, String errMsg, BaseResponse2<Object, ExtraData> result) {
            //nothing
        }

        @Override
        protected void onApiError(int code, String errMsg, Throwable throwable) {
            //nothing
        }

    }

    /**
     * The success toast is shown before the request is sent, and both error callbacks are empty,
     * so the user sees success even when collecting fails. On success a non-empty collect
     * description in the point info opens CollectSuccessDialog; otherwise the collection reminder
     * may appear.
     */
    @Override
    public void doCollectRestaurantRequest(Context context, String restId, String wechatId) {
        if (getSubView() == null) return;
        //collect and show success
        FTToast.INSTANCE.showToast(context, R.string.toastCollect_success);
        DoCollectRestaurantUseCase.Request restRequest = new DoCollectRestaurantUseCase.Request(restId, wechatId, getSubView().getRTraceId());
        mCollectRestaurantCase.execute(restRequest, new BizResultObserver<DoCollectRestaurantBean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<DoCollectRestaurantBean, ExtraData> result) {
                if (result != null && result.getData() != null &&
                        result.getData().getPointInfo() != null && !TextUtils.isEmpty(result.getData().getPointInfo().getCollectDesc())) {
                    // When the dialog's callback fires, the cache is cleared before store points
                    // are fetched again. requestAttributeUpdateStorePoints always asks the server
                    // and refills only the selected shipping type, so clearing also drops stale
                    // entries for the other types. The callback returns null to satisfy the Kotlin
                    // Function0<Unit> signature.
                    CollectSuccessDialog dialog = new CollectSuccessDialog(context, result.getData().getPointInfo(), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            if (getSubView() != null) {
                                //清理缓存
                                clearCache();
                                //查询星星信息
                                requestAttributeUpdateStorePoints(getSubView().getSelectedShippingType(), restId);
                            }
                            return null;
                        }
                    });
                    dialog.showDialog();
                    // Returning here keeps the reminder notification from showing on top of the
                    // points dialog.
                    return;
                }
                showRemindNotificationDialog();
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<DoCollectRestaurantBean, ExtraData> result) {
                //nothing 收藏失败不显示错误
            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {
                //nothing 收藏失败不显示错误
            }
        });
    }

    /**
     * 展示收藏提醒
     */
    private void showRemindNotificationDialog() {
        // The helper decides whether the reminder is due; when it is not, nothing is shown and the
        // saved time is left unchanged.
        if (!ActivityRemindNotificationHelper.INSTANCE.isNeedShowOrderServiceRemindNotification()) {
            return;
        }
        if (getSubView() != null) {
            getSubView().showCollectionRemindNotification();
        }
        //保存时间
        ActivityRemindNotificationHelper.INSTANCE.setOrderServiceRemindNotificationTime();
    }

    @Override
    public void doUnCollectRestaurantRequest(Context context, String restId, String wechatId) {
        // As with collecting, the cancel toast goes out before the request, and
        // EmptyResultObserver discards every outcome.
        if (getSubView() == null) return;
        FTToast.INSTANCE.showToast(context, R.string.toastCollect_cancel);
        // The cancel request is built with the collect use case's Request type, carrying
        // restaurant id, wechat id and trace id.
        DoCollectRestaurantUseCase.Request restRequest = new DoCollectRestaurantUseCase.Request(restId, wechatId, getSubView().getRTraceId());
        mCancelCollectRestaurantCase.execute(restRequest, new EmptyResultObserver());
    }

    /**
     * Shared by the first load and the captcha retry. The shipping type is handed to the observer
     * so a retry after verification reloads with the same type, and the view's trace source is
     * sent only on this path.
     */
    public void requestRestaurantDetail(boolean showLoading, int shippingType) {
        if (getSubView() == null) {
            return;
        }
        if (showLoading){
            getSubView().showLoadingPage();
        }
        ChRestaurantDetailUseCase.RestaurantDetailRequest detailRequest =
                new ChRestaurantDetailUseCase.RestaurantDetailRequest(getSubView().getRestaurantId(),
                        getSubView().getSn(),
                        String.valueOf(shippingType),
                        getSubView().getRTraceId(), sessionId, getSubView().getTraceSource());
        zipRestaurantDetailAndAttributeUseCase.execute(detailRequest, new QueryRestaurantDetailObservable(this, shippingType));
    }

    /**
     * Inner class that also keeps its presenter through a WeakReference; every callback re-reads
     * wr.get() and returns when the presenter or its view is gone.
     */
    private class QueryRestaurantDetailObservable extends BizResultObserver<RestaurantDetailAndAttributeBean, ExtraData> {

        private final WeakReference<RestaurantDetailPresenter> wr;
        private final int shippingType;

        public QueryRestaurantDetailObservable(RestaurantDetailPresenter restaurantDetailPresenter, int shippingType) {
            this.wr = new WeakReference<>(restaurantDetailPresenter);
            this.shippingType = shippingType;
        }

        @Override
        protected void success(BaseResponse2<RestaurantDetailAndAttributeBean, ExtraData> result) {
            restaurantDetailSuccess(wr, result);

        }

        /**
         * The empty page is shown first, then the code picks extra handling. The DELETED status
         * code and code 1301 show errMsg with an empty title, and 1301 also reports that nothing
         * was found. A code BusinessErrorHunter recognizes is reported and passed to
         * notifyBusiness with a retry callback. Whatever the branch, the detail error is reported
         * afterwards with id, default shipping type, sn, message and code.
         */
        @Override
        protected void onBusinessError(int code, String errMsg, BaseResponse2<RestaurantDetailAndAttributeBean, ExtraData> result) {
            final RestaurantDetailPresenter restaurantDetailPresenter = wr.get();
            if (restaurantDetailPresenter == null || restaurantDetailPresenter.getSubView() == null) {
                return;
            }
            RestaurantDetailContact.View view = restaurantDetailPresenter.getSubView();
            view.showEmptyPageView();
            if (code == AppConstants.RestaurantStatus.DELETED.value) {
                view.showRestaurantErrorInfo("", errMsg);
            }else if (code == 1301){
                // 只显示 errMsg
                view.showRestaurantErrorInfo("", errMsg);
                RestaurantDetailManager.Companion.getInstance()
                        .reportSentryRestaurantFindNothing(view.getRestaurantId());
            } else if (BusinessErrorHunter.getInstance().isBusinessErrorCode(code)) {

                // The id is read once here so the war report and the later success report inside
                // the callback use the same value even if the view changes meanwhile.
                String rId = restaurantDetailPresenter.getSubView().getRestaurantId();

                RestaurantDetailManager.Companion.getInstance()
                        .reportSentryRestaurantCaptchaWar(rId);

                // The callback captures the local restaurantDetailPresenter, so it refers to this
                // presenter however late it runs; it checks only that the view is still attached.
                BusinessErrorHunter.getInstance().notifyBusiness(code, errMsg, () -> {

                    if (restaurantDetailPresenter.getSubView() == null) {
                        return;
                    }
                    //目录页需要显示loading效果
                    restaurantDetailPresenter.requestRestaurantDetail(true, shippingType);

                    RestaurantDetailManager.Companion.getInstance()
                            .reportSentryRestaurantCaptchaSuccess(rId);

                });
            }

            RestaurantDetailManager.Companion.getInstance()
                    .reportSentryRestaurantDetailError(view.getRestaurantId(),
                            view.getDefaultShippingType(),
                            view.getSn(), errMsg, code);
        }

        /**
         * Lets the base class show its toast first, then replaces the page with the empty view so
         * a failed first load never leaves the loading page up.
         */
        @Override
        protected void onErrorToast(String msg) {
            super.onErrorToast(msg);
            final RestaurantDetailPresenter restaurantDetailPresenter = wr.get();
            if (restaurantDetailPresenter == null || restaurantDetailPresenter.getSubView() == null) {
                return;
            }
            restaurantDetailPresenter.getSubView().showEmptyPageView();
        }

        /**
         * Network and API failures get the server-error page rather than the empty page, which is
         * reserved for business errors and empty data.
         */
        @Override
        protected void onApiError(int code, String errMsg, Throwable throwable) {
            final RestaurantDetailPresenter restaurantDetailPresenter = wr.get();
            if (restaurantDetailPresenter == null || restaurantDetailPresenter.getSubView() == null) {
                return;
            }
            restaurantDetailPresenter.getSubView().showServerErrorPageView();
        }

        /**
         * Returns false; captcha-type business codes reach onBusinessError and are routed through
         * BusinessErrorHunter there.
         */
        @Override
        protected boolean isSupportCaptchaError() {
            return false;
        }

        /**
         * Suppresses the shared toast for codes that get their own handling. Example: the DELETED
         * value returns false because showRestaurantErrorInfo already displays errMsg, and a
         * hunter code returns false because notifyBusiness handles it; any other code returns
         * true.
         */
        @Override
        protected boolean isBizCommonToast(int code) {
            return (code != AppConstants.RestaurantStatus.DELETED.value && !BusinessErrorHunter.getInstance().isBusinessErrorCode(code));
        }
    }


    /**
     * Used by both the first-load and refresh observers. It returns early when the weak reference,
     * the presenter or its view is gone. The order is fixed: cache the attribute, show content,
     * add the parent fragment, notify the view, report load complete, and only then ask for
     * location.
     */
    protected void restaurantDetailSuccess(WeakReference<RestaurantDetailPresenter> wr, BaseResponse2<RestaurantDetailAndAttributeBean, ExtraData> result) {
        if (wr == null || wr.get() == null || wr.get().getSubView() == null) {
            return;
        }
        // A response without data or without a restaurant bean counts as empty, even on the
        // success path.
        if (result == null || result.getData() == null || result.getData().getRestaurantBean() == null) {
            wr.get().getSubView().showEmptyPageView();
            return;
        }
        ChRestaurantDetailBean bean = result.getData().getRestaurantBean();
        //缓存
        setDetailAttributeCacheBean(bean.getCurrentShippingType(),result.getData().getAttributeBean());
        wr.get().getSubView().showContentPageView(bean);
        wr.get().getSubView().addRestaurantParentFragment(bean);
        wr.get().getSubView().onRestDetailsView();
        // Bulk restaurants get a separate completion callback; which one runs depends on
        // isBulkRestaurant for the current shipping type, not the type requested.
        if (bean.isBulkRestaurant(bean.getCurrentShippingType())) {
            wr.get().getSubView().onLoadBulkRestaurantDetailComplete(bean);
        } else {
            wr.get().getSubView().onLoadRestaurantDetailComplete(bean);
        }

        //查询配送距离时间(一定在showContent结束后执行)
        requestRestaurantLocation(bean.getRestaurantId());
    }

    /**
     * Refresh counterpart of QueryRestaurantDetailObservable: success shares
     * restaurantDetailSuccess, but a business error leaves the current page in place and only the
     * DELETED code shows error info. Errors it does not override are left to
     * RefreshResultObserver.
     */
    private class RefreshRestaurantDetailObservable extends RefreshResultObserver<RestaurantDetailAndAttributeBean, ExtraData> {
        private final WeakReference<RestaurantDetailPresenter> wr;

        public RefreshRestaurantDetailObservable(RestaurantDetailPresenter restaurantDetailPresenter) {
            this.wr = new WeakReference<>(restaurantDetailPresenter);
        }

        @Override
        protected void success(BaseResponse2<RestaurantDetailAndAttributeBean, ExtraData> result) {
            restaurantDetailSuccess(wr, result);
        }

        @Override
        protected void onBusinessError(int code, String errMsg, BaseResponse2<RestaurantDetailAndAttributeBean, ExtraData> result) {
            if (wr.get() == null || wr.get().getSubView() == null) {
                return;
            }
            if (code == AppConstants.RestaurantStatus.DELETED.value) {
                wr.get().getSubView().showRestaurantErrorInfo("", errMsg);
            }

            // Every business error during refresh is reported, including the DELETED case above.
            RestaurantDetailManager.Companion.getInstance()
                    .reportSentryRestaurantDetailError(wr.get().getSubView().getRestaurantId(),
                            wr.get().getSubView().getDefaultShippingType(),
                            wr.get().getSubView().getSn(), errMsg, code);
        }
    }

    /**
     * Unchecked downcast: returns null when no view is attached, and throws ClassCastException if
     * the attached view does not implement RestaurantDetailContact.View.
     */
    protected RestaurantDetailContact.View getSubView() {
        return (RestaurantDetailContact.View) getView();
    }

    //商户营销
    //店铺分享
    private MerchantMarketingUseCase restaurantShareInfoUseCase;
    //商家优惠
    private RestaurantDiscountsAndVoucherCouponsUseCase discountsAndVoucherUseCase;
    /**
     * Created in attachView; used for regular coupons in doGetCouponRequest.
     */
    private RestaurantReceiveCouponCase receiveCouponCase;
    /**
     * 功能描述:店铺分享
     *
     * @param shippingType 配送类型
     */
    @Override
    public void queryRestaurantShareInfo(int shippingType, String sn) {
        // Without a restaurant id there is nothing to share, so no request is sent. The request
        // always uses the WM business type and an empty last argument.
        String shopId = getSubView().getRestaurantId();
        if (TextUtils.isEmpty(shopId)){
            return;
        }
        MerchantMarketingRequest request = new MerchantMarketingRequest(shopId,OrderBusinessType.WM_BUSINESS_TYPE.getType(),
                String.valueOf(shippingType),sn, "");
        restaurantShareInfoUseCase.execute(request, new BizResultObserver<RestaurantShareEntity, ExtraData>() {
            @Override
            protected void success(BaseResponse2<RestaurantShareEntity, ExtraData> result) {
                // Besides reaching success, the response code must equal SUCCESS_CODE_JAVA before
                // the share icon is shown; errors are ignored, so the icon just stays hidden.
                if (result.getCode() == ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode()){
                    getSubView().showShareIconView(result.getData());
                }
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<RestaurantShareEntity, ExtraData> result) {
                // do nothing
            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {
                // do nothing
            }
        });
    }

    @Override
    public void doShareRestaurant(FragmentManager fragmentManager, RestaurantShareEntity model) {
        // The factory turns the share entity into the dialog's model; when it returns null no
        // dialog opens.
        ShareModel shareModelBean = ShareInfoBeanFactory.INSTANCE.convert(model);
        if (shareModelBean == null) {
            return;
        }
        FTShareDialog shareDialog = new FTShareDialog();
        shareDialog.setOnShareItemClickListener(new OnShareItemClickListener() {
            // Only the start of a share is tracked, with the restaurant id and share type; the
            // remaining callbacks are left empty.
            @Override
            public void onShareStart(ShareItemBean shareItemBean) {
                //埋点
                GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.restShareClick(
                        getSubView().getRestaurantId(),
                        String.valueOf(shareItemBean.getShareType())));
            }

            @Override
            public void onShareComplete(ShareItemBean shareItemBean) {

            }

            @Override
            public void onShareIntercept(ShareItemBean shareItemBean) {

            }

            @Override
            public void onShareFail(ShareItemBean shareItemBean, int i, String s) {

            }

            @Override
            public void onShareSuccess(ShareItemBean shareItemBean) {

            }
        });
        // Opens the shared share dialog with the tag "share" and 0 as its last argument.
        shareDialog.showShareDialog(fragmentManager, shareModelBean,
                "share", 0);
    }

    //商家优惠

    @Override
    public void queryRestaurantStoreOffersList(String restaurantId, String restaurantSn, int shippingType, String rTraceId, Boolean defaultSelectedVoucher) {
        // Built the same way as in refreshRestaurantStoreOffersList; the two differ only in
        // whether the dialog is opened or updated in place.
        RestaurantDiscountsAndVoucherCouponsUseCase.Request discountsAndVoucherRequest =
                new RestaurantDiscountsAndVoucherCouponsUseCase.Request(restaurantId, restaurantSn, shippingType, rTraceId);
        discountsAndVoucherUseCase.execute(discountsAndVoucherRequest, new BizResultObserver<RestaurantDiscountsAndVoucherCouponsBean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<RestaurantDiscountsAndVoucherCouponsBean, ExtraData> result) {
                if (getSubView() != null && result != null && result.getData() != null) {
                    // defaultSelectedVoucher is passed through unchanged so the view can decide
                    // which tab or voucher starts selected.
                    getSubView().showRestaurantAllDiscountsDialog(result.getData(),defaultSelectedVoucher);
                }
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<RestaurantDiscountsAndVoucherCouponsBean, ExtraData> result) {
                // do nothing
            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {
                // do nothing
            }
        });
    }

    @Override
    public void refreshRestaurantStoreOffersList(String restaurantId, String restaurantSn, int shippingType, String rTraceId, Boolean defaultSelectedVoucher) {
        RestaurantDiscountsAndVoucherCouponsUseCase.Request discountsAndVoucherRequest =
                new RestaurantDiscountsAndVoucherCouponsUseCase.Request(restaurantId, restaurantSn, shippingType, rTraceId);
        discountsAndVoucherUseCase.execute(discountsAndVoucherRequest, new BizResultObserver<RestaurantDiscountsAndVoucherCouponsBean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<RestaurantDiscountsAndVoucherCouponsBean, ExtraData> result) {
                if (getSubView() != null && result != null && result.getData() != null) {
                    // Refreshes an already open discounts dialog, for example after a coupon is
                    // claimed, instead of opening a new one.
                    getSubView().refreshRestaurantAllDiscountsDialog(result.getData(),defaultSelectedVoucher);
                }
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<RestaurantDiscountsAndVoucherCouponsBean, ExtraData> result) {
                // do nothing
            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {
                // do nothing
            }
        });
    }

    /**
     * 功能描述:商家优惠商家领券接口方法(优惠券 or 积分券)
     * @param coupon
     * @param data
     * @param restaurantId
     * @param isIntegralType 是否积分券
     */
    @Override
    public void doGetCouponRequest(FragmentActivity activity, StoreOffersBean coupon, ChRestaurantDetailBean data, String restaurantId, String cardId, boolean isSharedDeliveryRestaurant,Boolean isIntegralType) {
        // The login check comes first: when the user is not logged in, login starts and the claim
        // is dropped rather than queued. Boolean.TRUE.equals treats a null isIntegralType as a
        // regular coupon.
        Context context = activity;
        if (isNeedLogin(activity)) return;
        if (getView() == null){
            return;
        }
        //积分券
        if (Boolean.TRUE.equals(isIntegralType)){
            String fullPriceDir = null;
            String reductionMount = null;
            // The pattern's discount goes into exactly one of the two slots. Example: isDiscount
            // true with discount "5" gives reductionMount "5" and fullPriceDir null; isDiscount
            // false puts "5" in fullPriceDir instead. With no pattern both stay null.
            boolean isDiscountStatus = coupon.isDiscount();
            if (!isDiscountStatus && coupon.getPattern() != null){
                fullPriceDir = coupon.getPattern().getDiscount();
            }
            if (isDiscountStatus && coupon.getPattern() != null){
                reductionMount = coupon.getPattern().getDiscount();
            }
            PointExchangeCouponDialogUIModel model = new PointExchangeCouponDialogUIModel(
                    coupon.getRedeemPoints(),
                    data.getRestaurantLogo(),
                    data.getRestaurantName(),
                    coupon.getPattern() != null?coupon.getPattern().getCurrency():null,
                    fullPriceDir,
                    coupon.getRule(),
                    reductionMount);
            // The card id is passed as the dialog's record id, and the activity serves as both
            // fragment-manager host and lifecycle owner.
            displayPointExchangeCouponDialogFragment(activity.getSupportFragmentManager(), activity, cardId, model, restaurantId);
        }else{
            //优惠券
            // 领券
            ReceiveCouponRequest couponRequest = new ReceiveCouponRequest.Builder()
                    .isSharedDeliveryRestaurant(isSharedDeliveryRestaurant)
                    .setRestaurantId(restaurantId)
                    .setCardId(cardId)
                    .setShippingType(getSubView().getSelectedShippingType())
                    .build();
            receiveCouponCase.execute(couponRequest, new BizResultObserver<ReceiveCouponBean, ExtraData>() {
                @Override
                protected void success(BaseResponse2<ReceiveCouponBean, ExtraData> result) {
                    if (getSubView() != null){
                        //更新商家优惠
                        getSubView().refreshSpecialOffers();
                    }
                    // Prefers the server's toast text and falls back to the generic success string
                    // when the response has no data or an empty toast.
                    if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getToast())){
                        FTToast.INSTANCE.showToast(context, result.getData().getToast());
                    }else{
                        FTToast.INSTANCE.showToast(context, R.string.restaurant_get_coupon_success_content);
                    }
                }

                // Claim failures are not handled here; the callbacks stay empty.
                @Override
                protected void onBusinessError(int code, String errMsg, BaseResponse2<ReceiveCouponBean, ExtraData> result) {

                }

                @Override
                protected void onApiError(int code, String errMsg, Throwable throwable) {

                }
            });
        }

    }

    /**
     * 功能描述:判断用户是否登录
     * @param activity
     * @return
     */
    private boolean isNeedLogin(FragmentActivity activity) {
        // Returns true when login had to start, and callers then abort their action. After a
        // successful login the whole page is reset with the selected shipping type rather than
        // repeating the action. The transition override right after startLogin gives the login
        // screen its slide-from-bottom animation.
        if (!UserInfoHolder.getmInstance().isLogin()) {
            FTLoginUnifyManager.getInstance().startLogin(activity, new FTLoginResultObserver() {
                @Override
                public void loginSuccess() {
                    if (getView() != null) {
                        getView().resetRestaurantPage(getView().getSelectedShippingType());
                    }
                }

                @Override
                public void loginCancel() {

                }
            });
            activity.overridePendingTransition(R.anim.activity_show_from_bottom, R.anim.activity_no_anima);
            return true;
        }
        return false;
    }

    /**
     * 功能描述:领取专属优惠券
     * @param activity
     * @param cardId
     */
    @Override
    public void doGetVoucherRequest(FragmentActivity activity, String cardId) {
        // Same login gate as doGetCouponRequest, but there is no separate check that a view is
        // attached before the request.
        if (isNeedLogin(activity)) return;

        //领券接口
        //优惠券领取
        receiveVoucherExclusiveDiscountUseCase.execute(cardId, new BizResultObserver<VoucherReceiveSuccessBean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<VoucherReceiveSuccessBean, ExtraData> result) {
                if (getSubView() != null) {
                    //更新商家优惠
                    getSubView().refreshSpecialOffers();
                }
                // The toast uses the activity and always shows the generic success string,
                // whatever the response holds.
                FTToast.INSTANCE.showToast(activity, R.string.restaurant_get_coupon_success_content);
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<VoucherReceiveSuccessBean, ExtraData> result) {

            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {

            }
        });
    }

    //优惠券
    private RestaurantGetCouponListUseCase mRestaurantGetCouponListUseCase;

    /**
     * Created in attachView with a new OrderApiRepository; used by doGetVoucherRequest with the
     * card id as its only input.
     */
    private ReceiveVoucherExclusiveDiscountUseCase receiveVoucherExclusiveDiscountUseCase;

    /**
     * Created in attachView with a new RestaurantDetailApiRepository; used by
     * reportStorePointsGuideView.
     */
    private ReportStorePointsGuideViewShowUseCase reportStorePointsGuideViewShowUseCase;

    /**
     * 功能描述:积分兑换券
     * @param fragmentManager
     * @param lifecycleOwner
     * @param recordId
     * @param uimodel
     * @param restaurantId
     */
    @Override
    public void displayPointExchangeCouponDialogFragment(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, String recordId, PointExchangeCouponDialogUIModel uimodel, String restaurantId) {
        // The callback's two arguments are ignored. After an exchange it refreshes the offers list
        // and then fetches store points again, so the points text reflects what was spent; it
        // returns null to satisfy the Kotlin Unit return type.
        PointExchangeCouponDialogFragment.Companion.displayPointExchangeCouponDialog(fragmentManager, lifecycleOwner, recordId, uimodel, (s1, s2) -> {
            //更新商家优惠优惠券列表
            getSubView().refreshSpecialOffers();
            //查询星星信息
            requestAttributeUpdateStorePoints(getSubView().getSelectedShippingType(), restaurantId);
            return null;
        });
    }

    /**
     * 功能描述:店铺页优惠券弹窗展示
     * @param restId
     */
    public void getRestCouponInfo(String restId, int shippingType, String sn) {
        // Results update the coupon list only when the view is attached and data is present;
        // errors are dropped.
        mRestaurantGetCouponListUseCase.execute(new RestaurantGetCouponRequest(restId, shippingType, sn), new BizResultObserver<RestaurantCouponListData, ExtraData>() {
            @Override
            protected void success(BaseResponse2<RestaurantCouponListData, ExtraData> result) {
                if (getSubView() != null && result != null && result.getData() != null) {
                    getSubView().updateRestGetCouponList(result.getData());
                }
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<RestaurantCouponListData, ExtraData> result) {

            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {

            }
        });
    }

    //查询配送信息
    @Override
    public void requestRestaurantDetailAttribute(int shippingType, String restaurantId) {
        // Checks the cache before any request. Example: after the detail load cached shipping type
        // 1, a switch back to 1 updates the view at once without a request; a switch to an
        // uncached type 2 sends a request with type 2's sn, caches the result under 2 and then
        // updates the view.
        if (getSubView() == null){
            return;
        }
        //判断是否有缓存
        ChRestaurantDetailDiscountBean cacheBean = detailAttributeCacheBean.get(shippingType);
        if (cacheBean != null){
            getSubView().updateRestaurantDetailAttribute(shippingType,cacheBean);
            return;
        }
        ChRestaurantDetailDiscountRequest discountRequest = new ChRestaurantDetailDiscountRequest(
                restaurantId,
                String.valueOf(shippingType),
                getSubView().getSnByShippingType(shippingType),
                getSubView().getRTraceId(),
                sessionId);
        restaurantDetailAttributeUseCase.execute(discountRequest, new SilenceBizResultObserver<ChRestaurantDetailDiscountBean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData> result) {
                // A response arriving after detach is discarded without being cached, so the next
                // call sends the request again.
                if (result == null || result.getData() == null || getSubView() == null) {
                    return;
                }
                //更新缓存
                setDetailAttributeCacheBean(shippingType, result.getData());
                //更新配送信息
                getSubView().updateRestaurantDetailAttribute(shippingType,result.getData());

                // 向 Sentry 上报购物车 id 为空
                RestaurantDetailManager.Companion.getInstance()
                                        .reportSentryRestaurantCartIdEmpty(restaurantId,
                                                shippingType,
                                                discountRequest.getSn(),
                                                result.getData(), "英文版切换配送方式");
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData> result) {

            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {

            }
        });
    }

    /**
     * 功能描述:更新星星信息
     * @param shippingType
     * @param restaurantId
     */
    @Override
    public void requestAttributeUpdateStorePoints(int shippingType, String restaurantId){
        //配送信息
        if (getSubView() == null){
            return;
        }
        ChRestaurantDetailDiscountRequest discountRequest = new ChRestaurantDetailDiscountRequest(
                restaurantId,
                String.valueOf(shippingType),
                getSubView().getSnByShippingType(shippingType),
                getSubView().getRTraceId(),
                sessionId);
        restaurantDetailAttributeUseCase.execute(discountRequest, new SilenceBizResultObserver<ChRestaurantDetailDiscountBean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData> result) {
                if (result == null || result.getData() == null || getSubView() == null) {
                    return;
                }
                //更新缓存
                setDetailAttributeCacheBean(shippingType, result.getData());
                //更新星星文案
                getSubView().updateStorePointsCareView(shippingType, result.getData());
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData> result) {

            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {

            }
        });
    }

    /**
     * Maps shipping type to its last attribute bean. Duplicate puts overwrite, null values read
     * back as misses, and clearCache empties it; it lives as long as the presenter.
     */
    private final HashMap<Integer, ChRestaurantDetailDiscountBean> detailAttributeCacheBean = new HashMap<>();

    @Override
    public void setDetailAttributeCacheBean(int shippingType, ChRestaurantDetailDiscountBean cacheBean) {
        // Also called from restaurantDetailSuccess and both attribute callbacks, so the newest
        // write for a shipping type always wins.
        detailAttributeCacheBean.put(shippingType,cacheBean);
    }

    @Override
    public ChRestaurantDetailDiscountBean getDetailAttributeCacheBean(int shippingType) {
        // Returns null both for a type never cached and for one cached with a null bean.
        return detailAttributeCacheBean.get(shippingType);
    }

    @Override
    public void clearCache() {
        // Drops every shipping type at once; the next requestRestaurantDetailAttribute for any
        // type sends the request again.
        detailAttributeCacheBean.clear();
    }

    @Override
    public void reportStorePointsGuideView() {
        // Report only: the request uses an empty ReportStorePointsGuideViewShowRequest and a
        // silent observer, and ignores every outcome.
        reportStorePointsGuideViewShowUseCase.execute(new ReportStorePointsGuideViewShowRequest(), new SilenceBizResultObserver<Object, ExtraData>() {
            @Override
            protected void success(BaseResponse2<Object, ExtraData> result) {

            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<Object, ExtraData> result) {

            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {

            }
        });
    }

    /**
     * Delivers the distance and time answer started by requestRestaurantLocation; errors leave the
     * current distance display unchanged.
     */
    private class RestaurantLocationObserver extends SilenceBizResultObserver<RestaurantLocationBean, ExtraData> {
        @Override
        protected void success(BaseResponse2<RestaurantLocationBean, ExtraData> result) {
            // Checks getView but then uses getSubView; both read the same attached view, so a
            // detached page just drops the result.
            if (getView() == null) {
                return;
            }
            if (result == null || result.getData() == null) {
                return;
            }
            RestaurantLocationBean locationBean = result.getData();
            getSubView().updateDistance(locationBean);
        }

        @Override
        protected void onBusinessError(int code, String errMsg, BaseResponse2<RestaurantLocationBean, ExtraData> result) {

        }

        @Override
        protected void onApiError(int code, String errMsg, Throwable throwable) {

        }
    }


}
