/*
 * Defines the contract between the order-detail screen and its presenter. The presenter fetches
 * order details, delivery info, top-up red-packet data, ad banners and recommendation lists, and
 * handles the page's buttons. The View joins a page-navigation interface and a prompt interface
 * with the rendering callbacks. Because Presenter is typed on this View through IPresenter, a
 * method added to either side usually needs its counterpart on the other.
 */
package com.ca.jalvabex.customer.app.orderdetail;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitRestWidgetBean;
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionUIModuleBean;
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel;
import com.ca.jalvabex.model.order.aftersale.AfterSalesReasonEntity;
import com.ca.jalvabex.model.order.detail.OrderDetailBean;
import com.ca.jalvabex.model.order.detail.OrderDetailContactInfoBean;
import com.ca.jalvabex.model.order.detail.OrderDetailDeliveryPersonInfoCardBean;
import com.ca.jalvabex.model.order.detail.OrderDetailStatusTrackBean;
import com.ca.jalvabex.model.order.detail.OrderUrgeDispatchModel;
import com.ca.jalvabex.model.order.detail.OrderUrgeRestaurantModel;
import com.ca.jalvabex.model.order.detail.RefundTipsOptionModel;
import com.ca.jalvabex.model.order.detail.TopUpRedPacketModel;
import com.ca.jalvabex.model.order.detail.UrgeOrderBeanResultBean;
import com.jalvabex.ca.dapter.multi.MultiTypeItemData;

import java.util.List;

public interface OrderDetailContact {


    /**
     * Several calls identify the order by its serial number (orderSn) and others by its id, and
     * calls that open screens, dial or copy text take a Context argument rather than reading one
     * from the view.
     */
    interface Presenter extends IPresenter<View> {
        /**
         * 获取当前页面 view 是否存在
         */
        boolean checkViewExist();

        /**
         * 请求这个订单的盼盼红包充值信息
         */
        void getTxn(String orderSn);

        /**
         * Takes the transaction id and pay number as well as the order number, unlike getTxn,
         * which needs only the order number.
         */
        void queryTopUpRedPacketPayResult(String orderSn, String txnId, String paySn);

        /**
         * View.updateTitleHelpIconUnReadCount takes only a boolean, so the view learns whether
         * unread messages exist, not how many.
         */
        void queryUDeskUnReadCount(Context context);

        /**
         * 拉取订单详情
         */
        void doGetOrderDetail(String orderID, int type);

        /**
         * 单独查询一次配送信息
         */
        void doSingleQueryDeliveryInfo(String orderSn);

        /**
         * 需要这个订单的票据信息
         */
        void doNeedNote();

        /**
         * 关闭盼盼红包卡片
         */
        void closeTopUpRedPacketCard(String orderSn, String paySn);

        /**
         * The View declares only a success callback for this, onQueryMarketingAdsBannerSuccess,
         * which receives the banner list; no failure callback is declared.
         */
        void queryMarketingAdsBanner();


        void doOrderHelp(Context context, OrderDetailBean orderDetailBean);
        /**
         * 软拨出电话；
         */
        void doCallPhone(Context context, String number);

        /**
         * 复制文案
         */
        void doCopyOrderId(Context context, String content);

        /**
         * 退款账户
         */
        void doRefundAccount(String orderSn, String paySn, int payType);

        /**
         * 点击 各种btn按钮
         *
         * @param cancelReason    取消原因，有则填，无则给null
         */
        void doOnOptBtnClick(Context context, OrderDetailBean mOrderDetailBean, int payType, boolean status, String
                cancelReason);


        /**
         * 打开导航
         */
        void doCallNavigation(Context context, String carId);

        /**
         * 跳转到 -> 评价
         */
        void doEvaluateOrder();

        /**
         * 启动点击的地方，可能是列表，也可能是button
         *
         * @param orderDetailBean
         * @param isFromLink
         */
        void startStoreActivity(Context context, OrderDetailBean orderDetailBean, boolean isFromLink, String
                cartTrackFlag);

        /**
         * 点击订单地址
         */
        void doUpdateContactInfo(String orderSn, OrderDetailContactInfoBean mContactInfo, int addressType);


        //IM 联系配送
        void doIMDelivery(boolean isGrap, String orderSn, OrderDetailDeliveryPersonInfoCardBean deliveryInfo);

        //联系配送
        void doCallDelivery(boolean isGrap, String orderSn);


        /**
         * 点击帮助按钮
         */
        void doAlarmClick(Context context, String orderId, String pageNo);


        /**
         * 请求催单接口
         */
        void doUrgeOrderRequestV2(String orderSn);

        /**
         * 轮询查询配送信息
         */
        void doLoopQueryDeliveryInfo(String orderSn);

        /**
         * Takes both the order id and the serial number plus a channel id, whereas doOrderPayDiff
         * takes only the id and doOrderPayOnline only the serial number, so callers must pass the
         * identifier each method names.
         */
        void doOrderPay(Context context, String orderId, String orderSN, String channelId);

        /**
         * Takes no order number, unlike doLoopQueryDeliveryInfo, so it is not tied to one order.
         */
        void doCancelLoopQueryDeliveryInfo();

        void doOrderPayDiff(Context context,String orderId);

        void doOrderPayOnline(Context context, String orderSn);

        /**
         * Receives the whole OrderDetailBean rather than an id, like doOrderHelp and
         * startStoreActivity.
         */
        void doOrderAgain(Context context, OrderDetailBean orderDetailBean);

        /**
         * The View declares showRefundTipDialog, which takes a RefundTipsOptionModel, as the
         * display method for refund tips.
         */
        void doRefundOrderTips(String orderId);

        /**
         * Same parameter types as doCallPhone (a Context and a number), so the compiler cannot
         * catch a call to the wrong one.
         */
        void doSingleCallPhone(Context context, String phone);

        /**
         * 拉起支付
         */
        void launchPaymentSDK(FragmentActivity fragmentActivity, String payMethod,String orderSn,String txn);

        /**
         * The list holds items of mixed types (MultiTypeItemData<?>), so conversion must handle
         * each item type it may meet.
         */
        void convertAndReportTrackerEvent(List<MultiTypeItemData<?>> list);

        /**
         * The View declares initRecommendDiversionList for the first page, and
         * showMoreRecommendDiversionList and loadMoreFinish(hasMore) for later pages of this list.
         */
        void queryRecommendDiversionList();

        void loadMoreRecommendDiversionList();

        /**
         * The View declares showTopUpRedPacketDialog, which takes a TopUpRedPacketModel, as the
         * display method for this window.
         */
        void doQueryTopUpRedPacketWindowInfo(String orderSn, String paySn);

    }

    /**
     * 提示信息相关的 view 接口
     */
    interface ShowPromptInfoViewInterface {

        void doShowCommonPromptDialog(String message);

        void doShowOrderStatusTrackingDialog(Context context, final List<OrderDetailStatusTrackBean> mOrderDetailStatusTrackBeans);

        /**
         * Takes a string resource id; the String overload below takes ready text.
         */
        void showToast(int msgRes);

        void showToast(String toastMsg);

        void showLoadingDialog();

        void dismissLoadingDialog();
    }

    /**
     * 页面跳转相关的 view 接口
     */
    interface StartPageViewInterface {
        /**
         * Takes the full order bean, while the other navigation methods here take no arguments.
         */
        void startRestaurantActivity(OrderDetailBean orderDetailBean);

        void startNeedReceiptsActivity();

        /**
         * 跳转到 -> 评价
         */
        void startEvaluateActivity();

        /**
         * 查看售后详情
         */
        void startAfterSalesDetailActivity();

        /**
         * 更新联系人信息
         */
        void startModifyContactActivity();

        void showUrgeOrderToast(final UrgeOrderBeanResultBean mResultBean);

    }


    /**
     * One implementing screen serves the navigation, prompt and rendering callbacks, and the
     * presenter reaches all three groups through this single type.
     */
    interface View extends IView, StartPageViewInterface, ShowPromptInfoViewInterface {

        /**
         * Named getPageLifecycle here, while the other two contracts in this package use
         * getPageLifecycleOwner for the same return type.
         */
        LifecycleOwner getPageLifecycle();

        /**
         * The View also declares showUrgeRestaurantDialog, showUrgeDispatchDialog and
         * showUrgeOrderToast as outputs that go with doUrgeOrderRequestV2.
         */
        void onUrgeOrderStatusChangedError();

        /**
         * 更新地图上 左侧订单信息 (主要用于界面加载成功后年/更新订单状态数据)
         *
         * @param orderDetailBean
         */
        void updateOrderStatusWithMapCardViews(OrderDetailBean orderDetailBean);

        void asyncTopUpRedPacketResultComplete();

        /**
         * 每个不同模块 都有自己的view渲染逻辑；和数据收集逻辑；
         *
         * @param orderDetailBean 核心数据
         */
        void updateViews(OrderDetailBean orderDetailBean);

        /**
         * Mirrors the naming of doSingleQueryDeliveryInfo versus doLoopQueryDeliveryInfo: this is
         * the single-update form of updateOrderStatusWithMapCardViews.
         */
        void singleUpdateOrderStatusWithMapCardViews(OrderDetailBean orderDetailBean);

        String getOrderId();

        void updateTitleHelpIconUnReadCount(boolean hasUnReadMsgCount);

        /**
         * 跳转售后页面
         *
         * @param mAfterSalesReasonEntity
         */
        void launchAfterSaleActivity(AfterSalesReasonEntity mAfterSalesReasonEntity);

        /**
         * Takes a phone number, while contactDeliveryByIM takes the order serial number and
         * showContactDeliveryDialog takes a phone number with a call status and its description.
         */
        void contactDelivery(String phone);

        void loadMoreFinish(boolean hasMore);

        void initRecommendDiversionList(RecommendDiversionUIModuleBean data);

        /**
         * 显示 FullMapView 的 loading
         */
        void showMapViewLoading();

        /**
         * 去除 FullMapView 的 loading
         */
        void cancelMapViewLoading();

        /**
         * 展示 配送联系弹窗
         */
        void showContactDeliveryDialog(String phone,String callStatusDes,String callStatus);

        void showTopUpRedPacketDialog(TopUpRedPacketModel redPacketModel);

        /**
         * Paired by name with Presenter.closeTopUpRedPacketCard; no failure callback is declared
         * for closing the card.
         */
        void closeTopUpRedPacketCardSuccess();

void showMoreRecommendDiversionList(RecommendDiversionUIModuleBean data);

        void showPursuitCardView(PursuitRestWidgetBean mPursuitRestWidgetBean);
        void showRefundTipDialog(RefundTipsOptionModel refundTipsOptionModel);
        /**
         * Returns the FragmentActivity type that Presenter.launchPaymentSDK takes as its first
         * argument.
         */
        FragmentActivity getPageActivity();
        void contactDeliveryByIM(String orderSn);
        /**
         * Together with showContentPage and showErrorPage, this makes three page states the view
         * can switch between.
         */
        void showDataEmptyPage();
        /**
         * 切换到内容界面
         */
        void showContentPage();
        void showUrgeRestaurantDialog(OrderUrgeRestaurantModel model,String message);
        void showUrgeDispatchDialog(String orderId, OrderUrgeDispatchModel orderUrgeDispatchModel);
        void toastWhenPhoneNotUse();
        void showErrorPage();
        /**
         * Returned as an int code, while the order id and trace id are returned as strings.
         */
        int getBusinessType();
        void onQueryMarketingAdsBannerSuccess(List<MarketingAdsBannerModel> entityList);

        String getRTraceId();
    }


}
