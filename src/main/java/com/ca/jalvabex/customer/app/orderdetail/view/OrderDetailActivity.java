/*
 * Opens the order detail page for an order sn and draws it. The static starters put the sn and
 * business type into the intent, and the single-task starter also adds the rTraceId; getOrderId,
 * getBusinessType and getRTraceId read them back from the current intent. initData asks
 * OrderDetailPresenter for the order, and updateViews stores the answer and pushes it to the
 * header cards, the bottom card and the map card. Many later events ask for the order again, such
 * as a red-packet result, a refund-tip choice, a countdown end or an OK activity result. Header
 * card and title bar callbacks go to the presenter or open other pages, using the stored order
 * where they need it.
 */
package com.ca.jalvabex.customer.app.orderdetail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseActivity;

import com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailBottomCard;
import com.ca.jalvabex.android.orders.detail.views.dialogs.OrderStatusTrackDialog;
import com.ca.jalvabex.android.orders.detail.views.dialogs.OrderUrgeDispatchDialog;
import com.ca.jalvabex.android.orders.detail.views.dialogs.OrderUrgeRestaurantDialog;
import com.ca.jalvabex.android.orders.detail.views.dialogs.OrderUrgeRestaurantDialogModel;
import com.ca.jalvabex.android.orders.detail.views.fragments.RefundTipsOptionDialogFragment;
import com.ca.jalvabex.android.orders.detail.views.fragments.TopUpRedPacketDialogFragment;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.aftersales.view.AfterSalesDetailActivity;
import com.ca.jalvabex.customer.app.aftersales.view.AfterSalesSubmitActivity;
import com.ca.jalvabex.customer.app.evaluate.view.PublishEvaluateActivity;
import com.ca.jalvabex.customer.app.orderdetail.OrderDetailContact;
import com.ca.jalvabex.customer.app.orderdetail.OrderDetailRouteDelegate;
import com.ca.jalvabex.customer.app.orderdetail.presenter.OrderDetailPresenter;
import com.ca.jalvabex.customer.app.orderdetail.view.adapter.OrderDetailHeaderAdapter;
import com.ca.jalvabex.customer.app.orderdetail.view.card.OrderDetailHeaderCallback;
import com.ca.jalvabex.customer.app.orderdetail.view.card.OrderDetailHeaderView;
import com.ca.jalvabex.customer.app.p_order.detail.view.OrderDetailTitleView;
import com.ca.jalvabex.customer.app.p_order.detail.view.card.OrderDetailMapCard;
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitRestWidgetBean;
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.view.PursuitRestLandingBaseActivity;
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.PursuitRestaurantWidget;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager;
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionUIModuleBean;
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel;
import com.ca.jalvabex.model.order.aftersale.AfterSalesReasonEntity;
import com.ca.jalvabex.model.order.detail.OrderDetailBean;
import com.ca.jalvabex.model.order.detail.OrderDetailStatusTrackBean;
import com.ca.jalvabex.model.order.detail.OrderUrgeDispatchModel;
import com.ca.jalvabex.model.order.detail.OrderUrgeRestaurantModel;
import com.ca.jalvabex.model.order.detail.RefundTipsOptionModel;
import com.ca.jalvabex.model.order.detail.TopUpRedPacketModel;
import com.ca.jalvabex.model.order.detail.UrgeOrderBeanResultBean;

import jalvabex.common.android.prompt.toast.FTToast;

import java.util.List;

/**
 * Order detail page. Opened by order sn, with the order's business type when the caller knows it,
 * and the trace id of the customer-service session that asked for it. The presenter loads the
 * order; its cards (status with its buttons, after-sales, receipt, order info) sit in the header
 * of the page's list.
 */
public class OrderDetailActivity extends SupportBaseActivity<OrderDetailPresenter>
        implements OrderDetailContact.View, OrderDetailHeaderCallback {

    /**
     * Intent extra keys for the order sn, the business type and the trace id, read back by the
     * three getters below.
     */
    public static final String KEY_ORDER_SN = "orderSn";
    public static final String KEY_BUSINESS_TYPE = "businessType";
    public static final String KEY_R_TRACE_ID = "rTraceId";

    /**
     * Built in code in initView and placed in the list's adapter; it calls back through
     * OrderDetailHeaderCallback.
     */
    private OrderDetailHeaderView headerView;
    private OrderDetailBottomCard bottomCard;
    /**
     * The last order drawn, null until the first load. Handlers that need it return early or pass
     * null until then.
     */
    private OrderDetailBean orderDetailBean;

    public static void startOrderDetailActivity(Context context, String orderSn) {
        // Uses business type 0, the same value getBusinessType falls back to when the extra is
        // missing.
        startOrderDetailActivity(context, orderSn, 0);
    }

    public static void startOrderDetailActivity(Context context, String orderSn, int businessType) {
        // A null context starts nothing.
        if (context == null) {
            return;
        }
        Intent intent = getIntent(context, orderSn, businessType);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startOrderDetailActivity(Fragment fragment, String orderSn, int businessType, int requestCode) {
        // Started for a result, so the fragment gets the outcome under this requestCode.
        fragment.startActivityForResult(getIntent(fragment.requireContext(), orderSn, businessType), requestCode);
    }

    public static void startSingleTaskOrderDetailActivity(Activity activity, String orderSn, int businessType, String rTraceId) {
        Intent intent = getIntent(activity, orderSn, businessType);
        intent.putExtra(KEY_R_TRACE_ID, rTraceId);
        // With CLEAR_TOP and SINGLE_TOP, an instance already in the task comes forward with the
        // pages above it closed. It then gets this intent through onNewIntent instead of being
        // recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * This static three-argument helper is separate from Activity.getIntent(), which the instance
     * getters call with no arguments.
     */
    private static Intent getIntent(Context context, String orderSn, int businessType) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(KEY_ORDER_SN, orderSn);
        intent.putExtra(KEY_BUSINESS_TYPE, businessType);
        return intent;
    }

    @Override
    protected IPresenter.Factory<OrderDetailPresenter> createFactory() {
        return OrderDetailPresenter::new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_detail_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView = new OrderDetailHeaderView(this);
        headerView.setCallback(this);
        // The list under the rv_recommend id is a two-column staggered grid whose adapter holds
        // the header view with the order cards.
        RecyclerView list = findViewById(R.id.rv_recommend);
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list.setAdapter(new OrderDetailHeaderAdapter(headerView));
        bottomCard = findViewById(R.id.bottom_card);
        this.<OrderDetailTitleView>findViewById(R.id.toolbar).setTitleBarClickListener(new OrderDetailTitleView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onHelpClick() {
                // A help tap before the order has loaded does nothing.
                if (orderDetailBean != null) {
                    getSupportPresenter().doOrderHelp(OrderDetailActivity.this, orderDetailBean);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // First load; the presenter answers through the OrderDetailContact.View methods below.
        getSupportPresenter().doGetOrderDetail(getOrderId(), getBusinessType());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come first, because getOrderId and getBusinessType read getIntent().
        // Without it the reload would fetch the order of the old intent.
        setIntent(intent);
        getSupportPresenter().doGetOrderDetail(getOrderId(), getBusinessType());
    }

    @Override
    public LifecycleOwner getPageLifecycle() {
        return this;
    }

    @Override
    public FragmentActivity getPageActivity() {
        return this;
    }

    @Override
    public String getOrderId() {
        return getIntent().getStringExtra(KEY_ORDER_SN);
    }

    @Override
    public int getBusinessType() {
        return getIntent().getIntExtra(KEY_BUSINESS_TYPE, 0);
    }

    @Override
    public String getRTraceId() {
        // Of the starters above, only startSingleTaskOrderDetailActivity puts this extra;
        // otherwise it reads null.
        return getIntent().getStringExtra(KEY_R_TRACE_ID);
    }

    @Override
    public void updateViews(OrderDetailBean bean) {
        // Stored first, so the button, after-sales and contact handlers act on this order.
        orderDetailBean = bean;
        headerView.updateAlarmCardView(bean);
        headerView.updateStatusCardData(bean);
        headerView.updateAfterSalesCardView(bean);
        headerView.updateDeliveryPersonCardView(bean);
        headerView.updateRewardDelivererCardViews(bean);
        headerView.updateOrderInfoCardView(bean);
        headerView.updateProductPhotoCardView(bean);
        headerView.updateReceiptInfoCardView(bean);
        // The bottom card gets only the order's bottom part. The map card, which sits outside the
        // list, is looked up by id on each update.
        bottomCard.updateViewWithData(bean.getBottom());
        this.<OrderDetailMapCard>findViewById(R.id.map_card_layout).updateViewWithData(bean);
    }

    @Override
    public void updateOrderStatusWithMapCardViews(OrderDetailBean bean) {
        // Both status refresh paths redraw the whole page through updateViews.
        updateViews(bean);
    }

    @Override
    public void singleUpdateOrderStatusWithMapCardViews(OrderDetailBean bean) {
        updateViews(bean);
    }

    @Override
    public void showContentPage() {
        showPage(R.id.rv_recommend);
    }

    @Override
    public void showDataEmptyPage() {
        showPage(R.id.empty_data_layout);
    }

    @Override
    public void showErrorPage() {
        showPage(R.id.error_layout);
    }

    /** Shows one of the content, empty and error pages and hides the other two. */
    private void showPage(int shown) {
        // Example: showPage(R.id.error_layout) makes the error layout visible and sets the list
        // and the empty layout to GONE.
        for (int page : new int[]{R.id.rv_recommend, R.id.empty_data_layout, R.id.error_layout}) {
            findViewById(page).setVisibility(page == shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void asyncTopUpRedPacketResultComplete() {
        // This and the next two callbacks reload the order, so the page shows the server's state
        // after the change.
        getSupportPresenter().doGetOrderDetail(getOrderId(), getBusinessType());
    }

    @Override
    public void closeTopUpRedPacketCardSuccess() {
        getSupportPresenter().doGetOrderDetail(getOrderId(), getBusinessType());
    }

    @Override
    public void onUrgeOrderStatusChangedError() {
        getSupportPresenter().doGetOrderDetail(getOrderId(), getBusinessType());
    }

    @Override
    public void updateTitleHelpIconUnReadCount(boolean hasUnReadMsgCount) {
        this.<com.ca.jalvabex.customer.app.p_order.detail.view.OrderDetailTitleView>findViewById(R.id.toolbar)
                .updateUDeskUnReadState(hasUnReadMsgCount);
    }

    @Override
    public void launchAfterSaleActivity(AfterSalesReasonEntity entity) {
        // Ignored until the order has loaded. A null refund type is passed as null rather than the
        // string "null" that String.valueOf would give.
        if (orderDetailBean == null) {
            return;
        }
        AfterSalesSubmitActivity.startAfterSalesSubmitActivity(this, orderDetailBean.getSn(),
                String.valueOf(orderDetailBean.getStatus()), String.valueOf(orderDetailBean.getShippingType()),
                entity.getRefundType() == null ? null : String.valueOf(entity.getRefundType()), entity.getRefundDesc());
    }

    @Override
    public void contactDelivery(String phone) {
        getSupportPresenter().doSingleCallPhone(this, phone);
    }

    @Override
    public void contactDeliveryByIM(String orderSn) {
        // Passes the stored order's delivery person info, or null before the order loads.
        getSupportPresenter().doIMDelivery(true, orderSn, orderDetailBean == null ? null : orderDetailBean.getDeliveryPersonInfo());
    }

    @Override
    public void showContactDeliveryDialog(String phone, String callStatusDes, String callStatus) {
        // Goes to doSingleCallPhone as contactDelivery does, with no dialog of its own.
        getSupportPresenter().doSingleCallPhone(this, phone);
    }

    @Override
    public void loadMoreFinish(boolean hasMore) {
    }

    @Override
    public void initRecommendDiversionList(RecommendDiversionUIModuleBean data) {
    }

    @Override
    public void showMoreRecommendDiversionList(RecommendDiversionUIModuleBean data) {
    }

    @Override
    public void showMapViewLoading() {
        // The map's loading state uses the activity's common loading dialog.
        showLoadingDialog();
    }

    @Override
    public void cancelMapViewLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showTopUpRedPacketDialog(TopUpRedPacketModel redPacketModel) {
        // After a top-up result the order is reloaded, then the payment SDK is launched with the
        // result's order sn, patch sn and payment order id. The lambda returns null because it
        // stands for a Kotlin function returning Unit.
        TopUpRedPacketDialogFragment.Companion.showTopUpRedPacketDialog(getSupportFragmentManager(), this,
                redPacketModel, getOrderId(), String.valueOf(getBusinessType()), result -> {
                    asyncTopUpRedPacketResultComplete();
                    getSupportPresenter().launchPaymentSDK(this, result.getOrderSn(), result.getOrderPatchSn(), result.getPaymentOrderId());
                    return null;
                });
    }

    @Override
    public void showPursuitCardView(PursuitRestWidgetBean bean) {
        // The recommendations' card in the header; "More" and a restaurant open their landing, as the paid page's do.
        headerView.showPursuitCardView(bean, getOrderId(), new PursuitRestaurantWidget.PursuitWidgetListener() {
            @Override
            public void onMoreClick(String type) {
                PursuitRestLandingBaseActivity.Companion.startAct(OrderDetailActivity.this, type, getOrderId(), null);
            }

            @Override
            public void restItemClick(@NonNull RestaurantListItemBean data, String type) {
                PursuitRestLandingBaseActivity.Companion.startAct(OrderDetailActivity.this, type, getOrderId(), data.getRestaurantId());
            }
        });
    }

    @Override
    public void showRefundTipDialog(RefundTipsOptionModel model) {
        // A null model shows nothing.
        if (model == null) {
            return;
        }
        RefundTipsOptionDialogFragment.Companion.showRefundTipsOptionDialog(getSupportFragmentManager(), this,
                model, "orderDetail", () -> {
                    // The dialog is given the string "orderDetail", and its callback reloads the
                    // order.
                    getSupportPresenter().doGetOrderDetail(getOrderId(), getBusinessType());
                    return null;
                });
    }

    @Override
    public void showUrgeRestaurantDialog(OrderUrgeRestaurantModel model, String restaurantMobile) {
        // the presenter hands over the restaurant's mobile (the dialog's call button); the backend's answer holds the words
        OrderUrgeRestaurantDialog.Companion.showDialog(this, new OrderUrgeRestaurantDialogModel(
                model.getMsg() == null ? "" : model.getMsg(), restaurantMobile == null ? "" : restaurantMobile, model.isRemindedCompat()));
    }

    @Override
    public void showUrgeDispatchDialog(String orderId, OrderUrgeDispatchModel model) {
        OrderUrgeDispatchDialog.Companion.showDialog(this, orderId, model.getStatusTitle(), model.getStatusDesc(),
                model.getContent(), model.getBtnText(), model.getAdditionalType())
                .setOnAdditionalTipsClickListener((orderSn, additionalType) -> getSupportPresenter().doQueryTopUpRedPacketWindowInfo(orderSn, additionalType));
    }

    @Override
    public void toastWhenPhoneNotUse() {
        FTToast.INSTANCE.showToast(this, R.string.toastContactDelivery_toast);
    }

    @Override
    public void onQueryMarketingAdsBannerSuccess(List<MarketingAdsBannerModel> entityList) {
        headerView.updateMarketingAdsBannerView(entityList);
    }

    // ---- prompts ----

    @Override
    public void doShowCommonPromptDialog(String message) {
        // Common prompts are shown as a toast rather than a dialog.
        FTToast.INSTANCE.showToast(this, message);
    }

    @Override
    public void doShowOrderStatusTrackingDialog(Context context, List<OrderDetailStatusTrackBean> beans) {
        new OrderStatusTrackDialog(context, beans).showDialog();
    }

    @Override
    public void showToast(int msgRes) {
        FTToast.INSTANCE.showToast(this, msgRes);
    }

    @Override
    public void showToast(String toastMsg) {
        FTToast.INSTANCE.showToast(this, toastMsg);
    }

    // ---- pages ----

    @Override
    public void startRestaurantActivity(OrderDetailBean bean) {
        if (bean != null) {
            // Opens the order's app link; a null bean opens nothing.
            LinkSkipActivityManager.INSTANCE.skipActivity(this, bean.getAppLink());
        }
    }

    @Override
    public void startNeedReceiptsActivity() {
    }

    @Override
    public void startEvaluateActivity() {
        // Passes the business type as a string and "orderDetail" as the last argument.
        PublishEvaluateActivity.startActivity(this, getOrderId(), String.valueOf(getBusinessType()), "orderDetail");
    }

    @Override
    public void startAfterSalesDetailActivity() {
        // Needs the loaded order for its sn, status and shipping type; before that the tap is
        // ignored.
        if (orderDetailBean != null) {
            AfterSalesDetailActivity.startAfterSalesDetailActivity(this, orderDetailBean.getSn(),
                    String.valueOf(orderDetailBean.getStatus()), String.valueOf(orderDetailBean.getShippingType()),
                    getBusinessType());
        }
    }

    @Override
    public void startModifyContactActivity() {
        if (orderDetailBean != null) {
            // Needs the loaded order; the delegate gets it with the business type from the intent.
            OrderDetailRouteDelegate.INSTANCE.startModifyContactInfoActivity(this, orderDetailBean, getBusinessType());
        }
    }

    @Override
    public void showUrgeOrderToast(UrgeOrderBeanResultBean bean) {
        // Shows the result's alert text; a null result shows nothing.
        if (bean != null) {
            FTToast.INSTANCE.showToast(this, bean.getAlert());
        }
    }

    // ---- header cards ----

    @Override
    public void doCallNavigation(@NonNull String address) {
        getSupportPresenter().doCallNavigation(this, address);
    }

    @Override
    public void doCallPhone(@NonNull String phone) {
        getSupportPresenter().doCallPhone(this, phone);
    }

    @Override
    public void doOnOptBtnClick(int actionType, boolean enable, @NonNull String title) {
        // Passes the stored order with the button's action type, enabled flag and title; the order
        // is null if none has loaded.
        getSupportPresenter().doOnOptBtnClick(this, orderDetailBean, actionType, enable, title);
    }

    @Override
    public void doCopyOrderId(@NonNull String orderId) {
        getSupportPresenter().doCopyOrderId(this, orderId);
    }

    @Override
    public void doShowOrderStatusTrackingDialog(@NonNull List<OrderDetailStatusTrackBean> trackingStatusList) {
        // Forwards to the two-argument version with this activity as the context.
        doShowOrderStatusTrackingDialog(this, trackingStatusList);
    }

    @Override
    public void notifyHomePageOrderTaskAutoRefresh(String taskOrderId, String canReceiveTaskOrderId) {
    }

    @Override
    public void onDisplaySlotGuide(@NonNull String address, @NonNull List<String> photos, @NonNull String openGuideImageUrl) {
        // The address string is opened as a link through LinkSkipActivityManager.
        LinkSkipActivityManager.INSTANCE.skipActivity(this, address);
    }

    @Override
    public void onCloseTopRedPacketClick() {
        // Sends the order sn with the stored order's payment order id, or null before the order
        // loads.
        getSupportPresenter().closeTopUpRedPacketCard(getOrderId(), orderDetailBean == null ? null : orderDetailBean.getPaymentOrderId());
    }

    @Override
    public void onTopUpRedPacketClick() {
        // The same window query as the urge-dispatch dialog's tips, here with the stored order's
        // additional type, or null before it loads.
        getSupportPresenter().doQueryTopUpRedPacketWindowInfo(getOrderId(), orderDetailBean == null ? null : orderDetailBean.getAdditionalType());
    }

    @Override
    public void onCountDownFinish() {
        // The countdown's end reloads the order, so its new state shows.
        getSupportPresenter().doGetOrderDetail(getOrderId(), getBusinessType());
    }

    /** A page this one started for its result (the change-contact page) changed the order: shown anew. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts; a result other than RESULT_OK leaves the page as it is.
        if (resultCode == RESULT_OK) getSupportPresenter().doGetOrderDetail(getOrderId(), getBusinessType());
    }
}
