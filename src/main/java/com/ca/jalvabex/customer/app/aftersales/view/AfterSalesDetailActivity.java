/*
 * Shows an order's after-sales records as a list and reacts to actions on each record. The start
 * methods put the order number, status, shipping type and business type into the Intent. initData
 * reads them and asks the presenter for the detail, and the presenter answers through
 * initAfterSalesDetailView. Adapter clicks are passed to the presenter together with a result
 * launcher. A RESULT_OK from a launched page, or a cancel success callback, reloads the detail
 * using the same order number.
 */
package com.ca.jalvabex.customer.app.aftersales.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseActivity;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.aftersales.AfterSalesDetailContact;
import com.ca.jalvabex.customer.app.aftersales.presenter.AfterSalesDetailPresenter;
import com.ca.jalvabex.customer.app.aftersales.view.adapter.AfterSalesDetailAdapter;
import com.ca.jalvabex.customer.app.p_order.services.OrderServiceEventTrackerUtils;
import com.ca.jalvabex.customer.app.p_order.services.view.ReturnAccountActivity;
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker;
import com.ca.jalvabex.customer.widget.CusToolBar;
import com.ca.jalvabex.model.order.aftersale.AfterSalesDetailModel;
import com.ca.jalvabex.model.order.aftersale.AfterSalesRefundStatus;
import com.ca.jalvabex.model.order.aftersale.RefundInfosModel;
import com.ca.jalvabex.model.order.service.OrderRefundPhaseEnum;
import com.ca.jalvabex.model.order.service.OrderReturnAccountModel;
import com.jalvabex.utils.phone.CallPhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description After-sales details page
 *
 */
public class AfterSalesDetailActivity extends SupportBaseActivity<AfterSalesDetailPresenter> implements AfterSalesDetailContact.View, CusToolBar.ClickListener {

    /**
     * These keys are shared by both start methods and initData, so the names written and read must
     * stay identical.
     */
    private static final String KEY_ORDER_SN = "KEY_ORDER_SN";
    private static final String KEY_ORDER_STATUS = "KEY_ORDER_STATUS";
    private static final String KEY_ORDER_SHIPPING_TYPE = "KEY_ORDER_SHIPPING_TYPE";
    private static final String KEY_BUSINESS_TYPE = "KEY_BUSINESS_TYPE";
    private RecyclerView recyclerView;
    private AfterSalesDetailAdapter detailAdapter;
    /**
     * This is the same list instance given to the adapter in initView. It is refilled in place
     * rather than replaced.
     */
    private List<RefundInfosModel> listData = new ArrayList<>();
    private String orderSn;
    private String orderStatus;
    private String shippingType;
    /**
     * This holds the last loaded detail and is null until the first load finishes.
     * onReturnAccountClick ignores clicks while it is null.
     */
    private AfterSalesDetailModel afterSalesDetailBean;
    private int businessType;

    /**
     * Opens the after-sales detail page.
     */
    public static void startAfterSalesDetailActivity(Context context, String orderSn, String orderStatus, String shippingType,int businessType) {
        Intent intent = new Intent(context, AfterSalesDetailActivity.class);
        intent.putExtra(KEY_ORDER_SN, orderSn);
        intent.putExtra(KEY_ORDER_STATUS, orderStatus);
        intent.putExtra(KEY_ORDER_SHIPPING_TYPE, shippingType);
        intent.putExtra(KEY_BUSINESS_TYPE, businessType);
        context.startActivity(intent);
    }

    /**
     * Uses the older startActivityForResult, so the result reaches the fragment's own result
     * handler under requestCode.
     */
    public static void startAfterSalesDetailActivity(Fragment fragment, String orderSn, String orderStatus, String shippingType,int businessType, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AfterSalesDetailActivity.class);
        intent.putExtra(KEY_ORDER_SN, orderSn);
        intent.putExtra(KEY_ORDER_STATUS, orderStatus);
        intent.putExtra(KEY_ORDER_SHIPPING_TYPE, shippingType);
        intent.putExtra(KEY_BUSINESS_TYPE, businessType);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Both launchers are registered in field initializers, which run during construction. AndroidX
     * requires registration before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> customerServiceApplyResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK triggers a reload. Backing out of the launched page leaves the
                // current list as it is.
                if (result.getResultCode() == RESULT_OK) {
                    getSupportPresenter().requestAfterSalesDetail(orderSn);
                }
        });

    /**
     * This launcher is used only for the return-account page opened from
     * onQueryOrderRefundAccountSuccess.
     */
    private final ActivityResultLauncher<Intent> refundTipResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    getSupportPresenter().requestAfterSalesDetail(orderSn);
                }
            });

    @Override
    protected IPresenter.Factory<AfterSalesDetailPresenter> createFactory() {
        return AfterSalesDetailPresenter::new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.after_sales_detail_activity_layout;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        CusToolBar cusToolBar = findViewById(R.id.cus_title);
        cusToolBar.setCenterTitle(R.string.after_sales_detail_title);
        cusToolBar.setLeftImage(R.mipmap.ic_arrow_left_back);
        cusToolBar.setBottomLineVisible(false);
        cusToolBar.setTitleClickListener(this);
        recyclerView = findViewById(R.id.rv_after_sales_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // itemClickListener is declared further down, but field initializers run in the
        // constructor, so it is already non-null when this lifecycle method runs.
        detailAdapter = new AfterSalesDetailAdapter(listData, itemClickListener);
        recyclerView.setAdapter(detailAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderSn = getIntent().getStringExtra(KEY_ORDER_SN);
        orderStatus = getIntent().getStringExtra(KEY_ORDER_STATUS);
        shippingType = getIntent().getStringExtra(KEY_ORDER_SHIPPING_TYPE);
        // If the caller did not pass this extra, businessType falls back to 0.
        businessType = getIntent().getIntExtra(KEY_BUSINESS_TYPE,0);
        // This is the first load. All later loads come from the launchers or the cancel callbacks.
        getSupportPresenter().requestAfterSalesDetail(orderSn);
    }

    @Override
    public void onLeftClickCallback() {
        finish();
    }

    @Override
    public void onRightClickCallback() {

    }

    /**
     * description Refresh UI
     *
     */
    @Override
    public void initAfterSalesDetailView(AfterSalesDetailModel data) {
        // This method uses detailAdapter, so it must not be called before initView has created the
        // adapter.
        this.afterSalesDetailBean = data;
        // The list is cleared before it is refilled. If the response has null refund infos, the
        // list ends up empty instead of keeping old records.
        listData.clear();
        if (data.getRefundInfos() != null) {
            listData.addAll(data.getRefundInfos());
        }
        detailAdapter.setNewData(listData);
    }

    /**
     * description Cancel refund ticket updates UI
     *
     */
    @Override
    public void cancelAfterSalesApplySuccess() {
        // A successful cancel is not applied locally. The whole detail is fetched again by order
        // number so the statuses come from the server.
        getSupportPresenter().requestAfterSalesDetail(orderSn);
    }

    /**
     * description Reload details after the customer service apply is cancelled
     *
     */
    @Override
    public void cancelCustomerServiceApplySuccess() {
        getSupportPresenter().requestAfterSalesDetail(orderSn);
    }

    /**
     * description Cancel refund request gio burial point
     *
     */
    @Override
    public void cancelApplyClickEventTracker(){
        // The tracking values come from the Intent extras, not from the loaded detail.
        OrderServiceEventTrackerUtils.INSTANCE.cancelApplyClick(shippingType, orderSn);
    }

    /**
     * description apply refund request gio burial point
     * @param clickPosition
     **/
    @Override
    public void applyCustomerServiceClickEventTracker(String clickPosition){
        OrderServiceEventTrackerUtils.INSTANCE.applyCustomerHelpClick(clickPosition);
    }

    @Override
    public void onQueryOrderRefundAccountSuccess(OrderReturnAccountModel data, String orderSn, OrderRefundPhaseEnum orderRefundPhase, String refundNo,String contentTitle, int businessType) {
        // A null account model means the return-account page is simply not opened.
        if (data == null) {
            return;
        }
        // The refund number and title are passed through from the row that was clicked. A
        // RESULT_OK from this page reloads the detail.
        ReturnAccountActivity.Companion.startActivity(refundTipResultLauncher, this,orderSn,contentTitle, data, orderRefundPhase, refundNo, businessType);
    }

    @Override
    protected boolean supportAutoSize() {
        return false;
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }

    private final AfterSalesDetailAdapter.AfterSalesDetailItemClickListener itemClickListener = new AfterSalesDetailAdapter.AfterSalesDetailItemClickListener() {

        /**
         * description Apply for customer service click
         *
         */
        @Override
        public void onApplyBtnClick(String refundNo, AfterSalesRefundStatus refundStatus) {
            // A row with no refund status ignores the click and does not reach the presenter.
            if (refundStatus != null) {
                getSupportPresenter().applyBtnClick(AfterSalesDetailActivity.this, customerServiceApplyResultLauncher, refundNo, refundStatus);
            }
        }

        /**
         * description jump refund schedulepage
         *
         */
        @Override
        public void onProgressDesClick(String refundNo, AfterSalesRefundStatus refundStatus) {
            if (refundStatus != null) {
                // This uses the same launcher as the apply button, so returning with RESULT_OK
                // from either flow reloads the list.
                getSupportPresenter().refundProgressDesClick(AfterSalesDetailActivity.this, customerServiceApplyResultLauncher, refundNo, refundStatus);
            }
        }

        @Override
        public void onContactMerchantClick(String merchantMobile) {
            // A null or empty merchant number means no dialling and no tracking event.
            if (!TextUtils.isEmpty(merchantMobile)) {
                CallPhoneUtil.INSTANCE.dialPhone(AfterSalesDetailActivity.this, merchantMobile);
                // String.valueOf turns a missing status or shipping type into the text "null"
                // instead of throwing.
                OrderEventTracker.Companion.getInstance().sendOrderDetailCallRestaurantClickEvent(String.valueOf(shippingType), String.valueOf(orderStatus), "9");
            }
        }

        //check return account
        @Override
        public void onReturnAccountClick(String title, String refundNo) {
            // This guard only checks that a detail has been loaded. The order number and business
            // type themselves still come from the Intent.
            if(afterSalesDetailBean == null){
                return;
            }
            // The refund phase is always AFTER_SALE on this page. The reply arrives in
            // onQueryOrderRefundAccountSuccess.
            getSupportPresenter().queryOrderReturnAccount(orderSn, OrderRefundPhaseEnum.AFTER_SALE, refundNo,title,businessType);
        }
    };
}
