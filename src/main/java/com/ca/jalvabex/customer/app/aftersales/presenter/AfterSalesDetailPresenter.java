/*
 * Presenter for the after-sales detail screen: it loads one refund's details, cancels the refund
 * application or a customer-service intervention, and queries the refund account, passing each
 * successful result back to the attached view. attachView must run before any request method,
 * because it creates the four use cases, each bound to the view's lifecycle owner. Every request
 * runs its use case with an observer whose success callback forwards to the view only while a view
 * is still attached. applyBtnClick and refundProgressDesClick are the entry points from the
 * screen. They choose an action from the refund status, either a direct request, a confirmation
 * dialog or opening the customer-service form.
 */
package com.ca.jalvabex.customer.app.aftersales.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.aftersales.AfterSalesDetailContact;
import com.ca.jalvabex.customer.app.aftersales.usecase.AfterSalesDetailUseCase;
import com.ca.jalvabex.customer.app.aftersales.usecase.CancelAfterSalesApplyUseCase;
import com.ca.jalvabex.customer.app.p_order.services.usecase.CancelCustomerServiceApplyUseCase;
import com.ca.jalvabex.customer.app.p_order.services.view.OrderCustomerServiceApplyActivity;
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository;
import com.ca.jalvabex.domain.orders.QueryReturnAccountRequest;
import com.ca.jalvabex.domain.orders.QueryReturnAccountUseCase;
import com.ca.jalvabex.model.order.aftersale.AfterSalesDetailModel;
import com.ca.jalvabex.model.order.aftersale.AfterSalesRefundStatus;
import com.ca.jalvabex.model.order.service.OrderRefundPhaseEnum;
import com.ca.jalvabex.model.order.service.OrderReturnAccountModel;
import com.ca.jalvabex.model.order.service.requests.CancelCustomerServiceApplyRequest;
import com.lxj.xpopup.core.BasePopupView;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

public class AfterSalesDetailPresenter extends BasePresenter<AfterSalesDetailContact.View> implements AfterSalesDetailContact.Presenter {

    /**
     * These use-case fields are assigned only in attachView, so a request method called before it
     * fails with a NullPointerException.
     */
    AfterSalesDetailUseCase afterSalesDetailUseCase;
    CancelAfterSalesApplyUseCase cancelAfterSalesApplyUseCase;

    CancelCustomerServiceApplyUseCase cancelCustomerServiceApplyUseCase;
    QueryReturnAccountUseCase mQueryReturnAccountUseCase;

    @Override
    public void attachView(AfterSalesDetailContact.View view) {
        super.attachView(view);
        // Every use case gets the page's lifecycle owner, which ties its work to the screen's
        // lifecycle.
        afterSalesDetailUseCase = new AfterSalesDetailUseCase(view.getPageLifecycleOwner());
        cancelAfterSalesApplyUseCase = new CancelAfterSalesApplyUseCase(view.getPageLifecycleOwner());
        // The two order use cases each receive their own new OrderApiRepository instead of sharing
        // one.
        cancelCustomerServiceApplyUseCase = new CancelCustomerServiceApplyUseCase(view.getPageLifecycleOwner(), new OrderApiRepository());
        mQueryReturnAccountUseCase = new QueryReturnAccountUseCase(view.getPageLifecycleOwner(), new OrderApiRepository());

    }

    @Override
    public void requestAfterSalesDetail(String refundNo) {
        afterSalesDetailUseCase.execute(refundNo, new BizResultObserver<AfterSalesDetailModel, ExtraData>() {
            @Override
            protected void success(BaseResponse2<AfterSalesDetailModel, ExtraData> result) {
                // Results that arrive after the view has detached, or that carry no data, are
                // dropped, so initAfterSalesDetailView never receives null.
                if (getView() == null || result.getData() == null) return;

                getView().initAfterSalesDetailView(result.getData());
            }

            @Override
            protected void onApiError(int errorCode, String errorMsg, Throwable throwable) {

            }

            @Override
            protected void onBusinessError(int errorCode, String errorMsg, BaseResponse2<AfterSalesDetailModel, ExtraData> data) {

            }
        });
    }

    @Override
    public void cancelAfterSalesApply(String refundNo) {
        cancelAfterSalesApplyUseCase.execute(refundNo, new BizResultObserver<String, ExtraData>() {
            @Override
            protected void success(BaseResponse2<String, ExtraData> result) {
                // Success needs no payload here; the returned string is not read, and only the
                // attached view is notified.
                if (getView() == null) return;

                getView().cancelAfterSalesApplySuccess();
            }

            @Override
            protected void onApiError(int errorCode, String errorMsg, Throwable throwable) {

            }

            @Override
            protected void onBusinessError(int errorCode, String errorMsg, BaseResponse2<String, ExtraData> data) {

            }
        });
    }

    @Override
    public void queryOrderReturnAccount(String orderSn, OrderRefundPhaseEnum orderRefundPhase, String refundNo, String title, int businessType) {
        // The request carries four of the five arguments; title is not sent and reaches the view
        // only through the observer.
        mQueryReturnAccountUseCase.execute(new QueryReturnAccountRequest(orderSn, orderRefundPhase, refundNo,
                        businessType),
                new QueryOrderReturnAccountObserver(orderSn, orderRefundPhase, refundNo, title, businessType));
    }

    /**
     * Holds the arguments of one query so that success can return them to the view along with the
     * account data. A new instance is created per query, so overlapping queries keep their own
     * values.
     */
    private class QueryOrderReturnAccountObserver extends BizResultObserver<OrderReturnAccountModel, ExtraData> {
        private final String orderSn;
        private final OrderRefundPhaseEnum orderRefundPhase;

        private final String refundNo;
        private final String title;
        private final int businessType;

        public QueryOrderReturnAccountObserver(String orderSn, OrderRefundPhaseEnum orderRefundPhase, String refundNo, String title, int businessType) {
            this.orderSn = orderSn;
            this.orderRefundPhase = orderRefundPhase;
            this.refundNo = refundNo;
            this.title = title;
            this.businessType = businessType;
        }

        @Override
        protected void success(BaseResponse2<OrderReturnAccountModel, ExtraData> result) {
            // Uses the base presenter's checkViewAttached rather than a null check, and passes
            // result.getData() to the view as it is.
            if (checkViewAttached()) {
                getView().onQueryOrderRefundAccountSuccess(result.getData(), orderSn, orderRefundPhase, refundNo, title, businessType);
            }
        }

        @Override
        protected void onApiError(int errorCode, String errorMsg, Throwable throwable) {

        }

        @Override
        protected void onBusinessError(int errorCode, String errorMsg, BaseResponse2<OrderReturnAccountModel, ExtraData> data) {

        }

    }

    @Override
    public void cancelCustomerServiceApply(final String refundNo) {
        // The refund number is wrapped in a CancelCustomerServiceApplyRequest; on success the view
        // is told through cancelCustomerServiceApplySuccess.
        cancelCustomerServiceApplyUseCase.execute(new CancelCustomerServiceApplyRequest(refundNo), new BizResultObserver<Object, ExtraData>() {
            @Override
            protected void success(BaseResponse2<Object, ExtraData> result) {
                if (getView() != null) {
                    getView().cancelCustomerServiceApplySuccess();
                }
            }

            @Override
            protected void onApiError(int errorCode, String errorMsg, Throwable throwable) {

            }

            @Override
            protected void onBusinessError(int errorCode, String errorMsg, BaseResponse2<Object, ExtraData> data) {

            }
        });
    }

    /**
     * Handles the main button by refund status. Revoking an intervention cancels at once with no
     * confirmation, while revoking the application first asks through a dialog. Applying for an
     * intervention opens the form and logs a click, and every other status does nothing. A null
     * refundStatus throws a NullPointerException at the switch.
     */
    public void applyBtnClick(Context context,
                              ActivityResultLauncher<Intent> activityResultLauncher,
                              final String refundNo,
                              AfterSalesRefundStatus refundStatus) {
        switch (refundStatus) {
            case REVOKE_CUSTOMER_SERVICE_INTERVENENCE:
                cancelCustomerServiceApply(refundNo);
                break;
            case APPLY_CUSTOMER_SERVICE_INTERVENENCE:
                OrderCustomerServiceApplyActivity.Companion.startActivityForResult(context, activityResultLauncher, refundNo);
                if (getView() != null) {
                    // Tracker value "1" marks the click as coming from this button;
                    // refundProgressDesClick sends "2" for the same action.
                    getView().applyCustomerServiceClickEventTracker("1");
                }
                break;
            case REVOKE_APPLY:
                showCancelApplyConfirmDialog(context, refundNo);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the confirmation dialog from string resources. The left button only dismisses it, and
     * the right button dismisses it and then starts the cancel request.
     */
    private void showCancelApplyConfirmDialog(Context context, String refundNo) {
        new PromptDialog.Builder()
                .setTitle(context.getResources().getString(R.string.after_sales_detail_cancel_apply_dialog_title))
                .setContent(context.getResources().getString(R.string.after_sales_detail_cancel_apply_dialog_content))
                .setLeftButton(context.getResources().getString(R.string.after_sales_detail_cancel_apply_dialog_cancel), (view, basePopupView) -> {
                    basePopupView.dismiss();
                })
                .setRightButton(context.getResources().getString(R.string.after_sales_detail_cancel_apply_dialog_confirm), new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(View v, BasePopupView basePopupView) {
                        // The dialog is dismissed before the request is sent, so it closes at once
                        // and does not wait for the network result.
                        basePopupView.dismiss();
                        cancelAfterSalesApply(refundNo);
                    }
                }).build(context).showDialog();
    }

    /**
     * Handles taps on the refund progress description. Only the intervention-apply status reacts:
     * it opens the same form as applyBtnClick and logs it with tracker value "2".
     */
    public void refundProgressDesClick(Context context,
                                       ActivityResultLauncher<Intent> activityResultLauncher,
                                       String refundNo,
                                       AfterSalesRefundStatus refundStatus) {
        switch (refundStatus) {
            case APPLY_CUSTOMER_SERVICE_INTERVENENCE:
                OrderCustomerServiceApplyActivity.Companion.startActivityForResult(context, activityResultLauncher, refundNo);
                if (getView() != null) {
                    getView().applyCustomerServiceClickEventTracker("2");
                }
                break;
            default:
                break;
        }
    }
}
