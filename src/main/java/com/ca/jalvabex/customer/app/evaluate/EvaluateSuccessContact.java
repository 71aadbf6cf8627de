/*
 * Declares a view/presenter pair. The presenter's two queries each take an order id and fetch
 * refund-tip data. The view renders that data as a card or an option dialog, can show a system
 * notification dialog, and supplies a lifecycle owner to scope the work.
 */
package com.ca.jalvabex.customer.app.evaluate;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.model.order.detail.RefundTipsApplyModel;
import com.ca.jalvabex.model.order.detail.RefundTipsOptionModel;

public interface EvaluateSuccessContact {

    interface View extends IView {
        LifecycleOwner getPageLifecycleOwner();
        void showSystemNotificationDialog();
        void showEvaluateRefundTipCardView( RefundTipsApplyModel refundTipsApplyModel);
        void showRefundTipOptionDialog( RefundTipsOptionModel result);
    }

    interface Presenter extends IPresenter<View> {
        void queryEvaluateRefundTipApplyInfo(String orderId);
        void queryOrderRefundTipInfo( String orderId);
    }
}
