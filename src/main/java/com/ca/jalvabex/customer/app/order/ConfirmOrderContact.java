/*
 * Declares the two-sided contract for the order confirmation page: a Presenter that requests and
 * refreshes pre-order data, creates orders and validates input, and a View that supplies page and
 * launch data and renders results and error prompts. Presenter extends IPresenter parameterised
 * with View, tying each presenter to this View type. Most presenter calls take a Context and carry
 * one user change, such as an address, coupon, tip, delivery option or goods change. Request data
 * flows as an OrderRequestEntity that the View builds and that several presenter checks and View
 * error dialogs pass back and forth.
 */
package com.ca.jalvabex.customer.app.order;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.customer.app.order.customerview.OrderPaymentTypeView;
import com.ca.jalvabex.customer.app.order.model.OrderAddressEntity;
import com.ca.jalvabex.customer.app.order.model.OrderDeliverMultiTimeEntity;
import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity;
import com.ca.jalvabex.customer.app.order.model.OrderEntity;
import com.ca.jalvabex.customer.app.order.model.PromptDescEntity;
import com.ca.jalvabex.customer.app.order.presenter.OnPreOrderCallBack;
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareResponse;
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity;
import com.ca.jalvabex.model.coupon.Coupon;
import com.ca.jalvabex.model.order.create.ExchangePurchaseGoodsModel;
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel;
import com.ca.jalvabex.model.order.create.OrderDeliverySubOptionModel;
import com.ca.jalvabex.model.order.create.OrderExpiredGoodsEntity;
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackagePromptEntity;
import com.ca.jalvabex.model.order.create.ShippingTypeTabInfo;
import com.ca.jalvabex.model.order.create.TipItemEntity;
import com.ca.jalvabex.model.order.create.request.GrouponProductsRequest;
import com.ca.jalvabex.model.order.success.OrderStatusModel;
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity;

import java.util.List;

/**
 * Groups the Presenter and View interfaces so that both sides of the page are declared in one
 * place.
 */
public interface ConfirmOrderContact {
    /**
     * Operations the page drives; the generic bound means the attached view must implement the
     * View interface below.
     */
    interface Presenter extends IPresenter<View>{

        /**
         * 默认加载当前国家在后台配置的code
         * @param context
         */
        void loadDefaultCountryCode(Context context);

        /**
         * 界面展示
         * @param context
         */
        void requestPreOrder(Context context);

        /**
         * 修改配送地址后，调用preOrder接口获取最新的数据
         */
        void requestPreOrder(Context context, String addressId);

        /**
         * Overload that passes a chosen delivery time slot; the requestPreOrder overloads differ
         * only in their second parameter, and a literal null there would not compile because it
         * fits both the String and the TimeItemEntity version.
         */
        void requestPreOrder(Context context, OrderDeliveryTimeEntity.TimeItemEntity timeItemEntity);

        /**
         * The boolean overload takes a primitive, so it never clashes with the reference-typed
         * overloads when null is passed.
         */
        void requestPreOrder(Context context, boolean refresh);
        /**
         * 修改中式批量地址，批量合单，取消选择场景下的刷新数据
         */
        void requestPreOrderFromChangeDeliveryAddress(Context context, boolean isBatchAddress);

        /**
         * The only presenter method taking an OnPreOrderCallBack, giving the caller a hook
         * alongside the View; shippingId selects the shipping entry involved.
         */
        void requestPreOrderFromDeityPackClick(Context context, String shippingId, OnPreOrderCallBack callBack);

        /**
         * 优惠券选择页面返回，刷新当前页面的优惠券
         * @param context
         * @param coupon
         * @param couponAddress
         */
        void requestPreOrderFromSelectCoupon(Context context, Coupon coupon, String couponAddress);

        /**
         * 订单确认页创建订单
         */
        void requestConfirmOrder(Context context);

        /**
         * Tip percentage and tip amount travel as Strings, so any number parsing or formatting is
         * left to the implementation.
         */
        void requestConfirmOrderFromTipSelected(Context context, String tipPercent, String tipPrice);

        /**
         * 补差价后支付
         */
        void requestConfirmOrderRepeat(Context context, OrderRequestEntity createRequestEntity);

        /**
         * 打开提单页面默认请求接口更新金钻刷新逻辑
         */
        void initRequestPreOrder(Context context);

        /**
         * Same tip pair as the confirm variant, plus an int typeTag that lets one method serve
         * more than one tip entry point.
         */
        void requestPreOrderFromTipSelected(Context context, String tipPercent, String tipPrice, int typeTag);
        void requestPreOrderFromPremiumDelivery(Context context, boolean usePremiumDelivery);
        void requestPreOrderCleanFlashDelivery(Context context);
        /**
         * Takes no Context, unlike the request methods above; the View reports the outcome through
         * receiveVoucherExclusiveDiscountSuccess.
         */
        void receiveVoucherExclusiveDiscount(String orderId);
        /**
         * The int code is handed back to the View through deleteErrorGoodsSuccess, so the page can
         * tell which error case the removal answered.
         */
        void deleteErrorGoods(String errorCartId, int code, List<String> goodsIds);

        /**
         * 打开申购后，更新商品后刷新数据
         * @param context
         * @param exchangePurchaseGoodsModel
         */
        void requestPreOrderWithAddGoods(Context context, ExchangePurchaseGoodsModel exchangePurchaseGoodsModel);
        /**
         * Counterpart of requestPreOrderWithAddGoods with the same model type; the add and reduce
         * paths are separate methods rather than a signed quantity.
         */
        void requestPreOrderWithReduceGoods(Context context, ExchangePurchaseGoodsModel exchangePurchaseGoodsModel);

        /**
         * Group-purchase counterparts of the add and reduce pair above, taking a
         * GrouponProductsRequest instead of the exchange-purchase model.
         */
        void requestPreOrderWithAddGroupPurchaseProduct(Context context, GrouponProductsRequest request);
        void requestPreOrderWithReduceGroupPurchaseProduct(Context context, GrouponProductsRequest request);
        /**
         * Takes the remaining time as a long; the View side receives progress through
         * onUpdateCountDownTimer and the end through onCountDowTimerComplete, and
         * stopCountDownTimer is the matching cancel call.
         */
        void startCountDownTimer(long countDownTimerLeft);
        void stopCountDownTimer();
        /**
         * Takes a cart id and an int type; the View receives the result model through
         * updateRestaurantStatusView.
         */
        void queryRestaurantStatus(String cartId,int type);
        /**
         * Carries the chosen sub-option, a bulk flag, a type string and a list of product ids to
         * remove in one call, so all of them go into a single refreshed request.
         */
        void requestPreOrderFromDeliveryOption(Context context,  OrderDeliverySubOptionModel deliveryOption, boolean isBulk, String type, List<String> mRemoveProducts);
        void updateUserRemark(String remake);
        void updatePay(int payType);
        /**
         * Stores an OrderEntity keyed by shipping type; getOrderEntity reads it back with the same
         * int, so each shipping type can hold its own order data.
         */
        void updateOrderEntity(int shippingType, OrderEntity orderEntity);

        /**
         * 获取指定配送方式的订单信息
         * @return
         */
        OrderEntity getOrderEntity(int selectedShippingType);

        /**
         * 判断提单页面数据是否有错误信息
         * @param orderRequestEntity
         * @return
         */
        boolean checkOrderParams(OrderRequestEntity orderRequestEntity);
        /**
         * Takes the same request entity as checkOrderParams and answers a separate yes or no
         * question about it.
         */
        boolean isHaveTipDialog(OrderRequestEntity orderRequestEntity);
        /**
         * Needs a Context, so the name it returns may come from app resources.
         */
        String getShippingTypeName(Context context, int shippingType);
        /**
         * Takes a whole OrderEntity, matching the many per-card update methods on View that accept
         * the same type.
         */
        void updateViews(OrderEntity orderEntity);
        /**
         * Returns a boolean about the view, for callers to check before touching it.
         */
        boolean checkViewExist();
        void reportErrorDialogShow(String errorMessage);
    }

    /**
     * Page-side callbacks: getters that expose launch and user-entered data, and update or show
     * methods that render data and dialogs.
     */
    interface View extends IView {
        void showViews();
        void updateCountryCode(String countryCode, String phoneCode);
        void saveOrderInfo(OrderEntity orderEntity);
        OrderPaymentTypeView getPaymentView();
        /**
         * Takes an int type parameter, so whether the address is checked can depend on the type
         * passed in.
         */
        boolean isNeedCheckAddress(int mType);
        /**
         * The getIntent getters hand launch parameters to the presenter as plain values, so it
         * never needs the Intent itself.
         */
        String getIntentSessionId();
        String getIntentCartId();
        int getIntentShippingType();
        String getIntentBurkDeliveryId();
        String getIntentGTraceId();
        String getIntentRTraceId();
        boolean isShareDeliveryBurkAddress();
        boolean isNeedSpecialProductAuthentication();
        boolean isBatchDeliveryAddress();
        String getCreateOrderSource();
        void handleActivityResultInfo(Intent data, int requestCode, int resultCode);
        int getIntentRestaurantType();
        String getIntentRestaurantId();
        String getIntentRestaurantSN();
        /**
         * Exposes the hosting FragmentActivity; getPageLifecycleOwner below separately exposes a
         * LifecycleOwner.
         */
        FragmentActivity getPageActivity();
        /**
         * The View builds the OrderRequestEntity from its current state; checkOrderParams,
         * isHaveTipDialog and requestConfirmOrderRepeat take the same type, and several error
         * dialogs here receive one back.
         */
        OrderRequestEntity createOrderRequestEntity();
        void showBuyVipSelectPayTypePrompt(String outTradeNo);
        void updateExpiryDiscountView(OrderEntity orderEntity);
        void updateGoodsDiscountView(OrderEntity orderEntity);
        void scrollToPickupContactView();
        boolean isNeedCheckPickupContact();
        boolean isNeedCheckMobile();
        boolean isNeedCheckDeliveryOptionParams();
        boolean isNeedCheckDeliveryTimeOptionParams();
        void scrollToOneselfPhoneView();
        void updateBottomTipMessageView(String userRemark);
        boolean needCheckTickBindEmailParams();
        boolean needCheckTickBindNameParams();
        void scrollToEmailView();
        void scrollToNameView();
        void showAlertMessage(String message);
        void showSelectAppointTimeDialog();
        void showAppointGoodsDialog();
        void showUnderIntegrationDialog(String freeUntilAmount);
        void startPaySuccessActivity(OrderStatusModel orderStatusModel, String outTradeNumber);
        /**
         * The request entity is passed into the dialog, so the page can retry or act on that exact
         * request after a price-change error.
         */
        void displayOrderPriceChangeErrorDialog(String str, OrderRequestEntity orderRequestEntity);
        void displayCommonErrorDialog(String str, OrderRequestEntity orderRequestEntity);
        void receiveVoucherExclusiveDiscountSuccess(String voucherId, String discount);
        void deleteErrorGoodsSuccess(int code);
        void dismissAddressErrorPromptDialog();
        void showAddressErrorDialog(String message);
        void dismissLoadingDialog();
        void showLoadingDialog();
        void showPreOrderVoucherPrompt(PreOrderVoucherPackagePromptEntity preOrderVoucherPackagePromptEntity);
        void showPreOrderVoucherPromptError();
        void showDeliveryServiceErrorDialog(String errorMessage);//提示配送费不合理
        void displayCheckAgreeVerifyIdCardPromptDialog();//显示同意验证购物弹框
        void showAgreeProtocolDialog();//同意协议弹框
        void toToAuthenticationActivity();//跳转到认证受控品流程
        void showFreeChargeDialog(String errorMessage, int code);
        void dismissTipDialog();
        void updateCouponsPackageView(OrderEntity orderEntity);
        void updateDeityPackView(OrderEntity orderEntity);
        void singleUpdateTime(List<OrderDeliverMultiTimeEntity> list, String oneselfPhoneNumber);
        void displayVipFreeTrialDialog(OrderRequestEntity requestEntity);
        /**
         * Returns a list of ShippingTypeTabInfo read at launch; getSelectedShippingType below
         * gives the current choice as an int.
         */
        List<ShippingTypeTabInfo> getIntentSupportShippingTypes();
        void updateVoucherPackageView(OrderEntity orderEntity);
        void updateCreateOrderSource(String mSource);
        void updateExchangePurchaseCardView(OrderEntity orderEntity);
        void updateAuthenticationCardView(OrderEntity orderEntity);//更新扫描认证Card
        void updatePinCodeCardView(OrderEntity orderEntity);
        void updateVipInfoCardView(OrderEntity orderEntity);//更新金钻Item
        void updateCommonCardView(OrderEntity orderEntity);
        int getSelectedShippingType();
        /**
         * Takes an int position; the page moves its indicator to that index.
         */
        void moveMagicIndicator(int position);
        void updateBottomDiscountView(OrderEntity orderEntity);
        void updateVipBottomCard(OrderEntity orderEntity);
        void updateRemarkCardView(OrderEntity orderEntity);
        void updateTablewareView(OrderEntity orderEntity);
        /**
         * 更新页面配送方式位置的footerView
         * @param orderEntity
         */
        void updateShippingTypeView(OrderEntity orderEntity);
        void updateUserAgreementCardView(OrderEntity orderEntity);
        void updateUserIdCard(String agreementID);
        boolean isCheckedTableware();
        boolean isCheckAgreement();
        /**
         * 是否来自新人优惠入口
         * @return
         */
        boolean isFromNewUserPromos();
        void showTablewareDialog();
        void showTipSelectedDialog();
        void updateOrderBenefitCardView(OrderEntity orderEntity);
        /**
         * Tip options come from the View as TipItemEntity items, so the page owns the choices
         * shown in the tip dialog.
         */
        List<TipItemEntity> getTipItemEntities();
        void onCountDowTimerComplete();
        void onUpdateCountDownTimer(long finishedTime);
        void onCompareDistanceResult(OrderDistanceCompareResponse response);
        void startOrderListActivity();
        void showDeliveryOptionsDialog(OrderDeliveryOptionModel orderDeliveryOptionModel, OrderAddressEntity orderAddressEntity);//配送方式选项弹框
        void updateBottomEmptyViewHeight();
        void updateGroupPurchaseCombinedCardView(OrderEntity orderEntity);
        void updateConfirmOrderBottomView(OrderEntity orderEntity);
        void showUserBindMobilePromptDialog();
        void showCouponUseErrorDialog(String message, String couponAddress, String couponId); // 优惠券不能叠加使用
        void showPursuitOrderTimeOutDialog(String message);
        LifecycleOwner getPageLifecycleOwner();
        void showGoodsOutOfStockDialog(String outOfStockGoodsId);
        /**
         * Reads the current goods list; bindCartGoodsDataByDB below sets it from data loaded from
         * the database.
         */
        List<OrderRequestEntity.GoodsEntity> getCartGoodsData();
        void bindCartGoodsDataByDB(List<OrderRequestEntity.GoodsEntity> goodsData);
        /**
         * Like the other request-carrying dialogs, it keeps the entity so the repeat confirmation
         * can be resent through requestConfirmOrderRepeat.
         */
        void showRepeatCreateOrderErrorDialog(String message, OrderRequestEntity createRequestEntity);
        void showRestaurantRestDialog(String message);
        void showRemoveGoodsErrorDialog(OrderExpiredGoodsEntity orderExpiredGoodsEntity, int errorCode);
        void showGroupPurchaseCombineErrorDialog(String message,OrderRequestEntity requestEntity);
        void showBulkErrorChangeGoodsDialog(String message, int errorCode);
        void showBulkGoodsTimeErrorDialog(String message, int errorCode);
        void updateOutOfStockView(OrderEntity orderEntity);
        void showCartIdExpiredErrorDialog(String message, int errorCode);
        void showMinimumDeliveryPriceDialog(String message, int errorCode);
        void showEmailBindDesDialog(PromptDescEntity orderNotifyDescRes);
        void showFlashDeliveryErrorDialog(String message);
        void showPayTypeSelectDialog();
        void updateRestaurantStatusView(RestaurantStatusEntity restaurantStatusView);
        void displayVoucherPackageBuyPrompt(OrderRequestEntity mRequestEntity);
        void showMerchantClosedError(String errorMsg);
        void showResetRestaurantDialog(String errorMsg);
        void showTimeErrorHasDefaultTime(String errorMsg);
        void showTimeErrorBackDeliveryListPage(String errorDesc);
        void showTimeErrorPreTime(String errorMsg);
        void showTimeErrorNoDefaultTime(String errorMsg);
        void showNotModifyAddressErrorDialog(String errorMsg);
        void showRemoveAllGoodsErrorDialog(String errorMsg, int errorCode);
        void updateShareDeliveryPromptView(OrderEntity orderEntity);
    }
}
