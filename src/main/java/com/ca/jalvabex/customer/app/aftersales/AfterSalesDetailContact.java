/*
 * Defines the contract for the after-sales detail screen. The presenter loads a detail by refund
 * number, cancels an after-sales or customer-service application, and queries the refund account
 * for one phase and page. The view gets a matching success callback for each request.
 */
package com.ca.jalvabex.customer.app.aftersales;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.model.order.aftersale.AfterSalesDetailModel;
import com.ca.jalvabex.model.order.service.OrderRefundPhaseEnum;
import com.ca.jalvabex.model.order.service.OrderReturnAccountModel;

public interface AfterSalesDetailContact {
    interface Presenter extends IPresenter<View> {
        void cancelAfterSalesApply(String path);
        void cancelCustomerServiceApply(String path);
        void requestAfterSalesDetail(String refundNo);
        /**
         * The view's onQueryOrderRefundAccountSuccess echoes back the path, phase, refund number,
         * order number and page, so the view can match a result to its query without keeping its
         * own state.
         */
        void queryOrderReturnAccount(String path,OrderRefundPhaseEnum orderLog,String refundNo,String orderNo,int page);

    }

    interface View extends IView {
        void cancelAfterSalesApplySuccess();
        void initAfterSalesDetailView(AfterSalesDetailModel data);
        void cancelCustomerServiceApplySuccess();
        void applyCustomerServiceClickEventTracker(String customerServiceType);
        void cancelApplyClickEventTracker();
        void onQueryOrderRefundAccountSuccess(OrderReturnAccountModel data, String url, OrderRefundPhaseEnum orderPhase, String refundNo, String orderNo,int page);
        LifecycleOwner getPageLifecycleOwner();
    }
}
