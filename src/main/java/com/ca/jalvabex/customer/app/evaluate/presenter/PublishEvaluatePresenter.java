/*
 * Drives the review-publishing screen: it loads the form configuration for an order, validates a
 * draft, and then submits it. attachView creates three use cases that share one order repository,
 * and every other method depends on them. checkEvaluateData runs the validation use case first.
 * Only if that succeeds does it call submitEvaluate with the same request. A business error
 * carrying code 3003 instead hands the server's validation data and the draft back to the view. A
 * successful submit may show a toast with the server's alert message before the view is told the
 * review was published.
 */
package com.ca.jalvabex.customer.app.evaluate.presenter;

import android.text.TextUtils;

import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.evaluate.PublishEvaluateContact;
import com.ca.jalvabex.customer.app.evaluate.usecase.QueryEvaluateConfigUseCase;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository;
import com.ca.jalvabex.domain.orders.PublishEvaluateUseCase;
import com.ca.jalvabex.domain.orders.PublishEvaluateValidUseCase;
import com.ca.jalvabex.model.order.detail.EvaluateSaveValidModel;
import com.ca.jalvabex.model.order.evaluate.EvaluateSuccessBean;
import com.ca.jalvabex.model.order.evaluate.PublishEvaluateBean;
import com.ca.jalvabex.model.order.evaluate.SubmitEvaluateRequest;

import jalvabex.common.android.prompt.toast.FTToast;

public class PublishEvaluatePresenter extends BasePresenter<PublishEvaluateContact.View>
        implements PublishEvaluateContact.Presenter {

    /**
     * The business code that checkEvaluateData treats as a validation result for the view instead
     * of a generic failure.
     */
    private static final int VALID_CODE = 3003;
    private PublishEvaluateValidUseCase mPublishEvaluateValidUseCase;


    QueryEvaluateConfigUseCase queryEvaluateConfigUseCase;

    PublishEvaluateUseCase publishEvaluateUseCase;

    OrderApiRepository repository = new OrderApiRepository();

    @Override
    public void attachView(PublishEvaluateContact.View view) {
        super.attachView(view);
        queryEvaluateConfigUseCase = new QueryEvaluateConfigUseCase(view.getPageLifecycleOwner());
        publishEvaluateUseCase = new PublishEvaluateUseCase(view.getPageLifecycleOwner(),repository);
        mPublishEvaluateValidUseCase = new PublishEvaluateValidUseCase(view.getPageLifecycleOwner(),repository);
    }

    @Override
    public void getPublishEvaluateConfig(String orderNum, String businessType) {
        QueryEvaluateConfigUseCase.EvaluateConfigRequest configRequest =
                new QueryEvaluateConfigUseCase.EvaluateConfigRequest(orderNum, businessType);
        queryEvaluateConfigUseCase.execute(configRequest, new BizResultObserver<PublishEvaluateBean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<PublishEvaluateBean, ExtraData> result) {
                if ((getView() == null)) {
                    return;
                }
                // A successful reply without data is treated as an error, the same as a failure.
                if (result.getData() == null) {
                    getView().showErrorView();
                    return;
                }
                getView().getConfigDataSuccess(result.getData());
            }

            @Override
            protected void onBusinessError(int code, String errMsg,
                                           BaseResponse2<PublishEvaluateBean, ExtraData> result) {
                if ((getView() != null)) {
                    getView().showErrorView();
                }
            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {
                if ((getView() != null)) {
                    getView().showErrorView();
                }
            }
        });

    }

    @Override
    public void submitEvaluate(SubmitEvaluateRequest submitEvaluateRequest) {
        // A null request is ignored with no callback to the view.
        if (submitEvaluateRequest == null) {
            return;
        }
        publishEvaluateUseCase.execute(submitEvaluateRequest, new BizResultObserver<EvaluateSuccessBean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<EvaluateSuccessBean, ExtraData> result) {
                if ((getView() == null) || result.getData() == null ) {
                    return;
                }
                // The toast uses the application context, so it does not depend on the view that
                // is about to be notified.
                if (!TextUtils.isEmpty(result.getData().getAlertMsg())) {
                    FTToast.INSTANCE.showToast(FTApplication.getApp(), result.getData().getAlertMsg());
                }
                getView().publishEvaluateSuccess(result.getData());
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<EvaluateSuccessBean, ExtraData> result) {

            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {

            }
        });
    }

    @Override
    public void checkEvaluateData(final SubmitEvaluateRequest request) {
        if (request == null) {
            return;
        }
        mPublishEvaluateValidUseCase.execute(request, new BizResultObserver<EvaluateSaveValidModel, ExtraData>() {
            @Override
            protected void success(BaseResponse2<EvaluateSaveValidModel, ExtraData> result) {
                if ((getView() == null)){
                    return;
                }
                // Submission happens only here, after validation passes. If the view is gone by
                // then, nothing is submitted.
                submitEvaluate(request);
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<EvaluateSaveValidModel, ExtraData> result) {
                if ((getView() != null)) {
                    // Only code 3003 reaches the view. Other business codes end here without any
                    // view change.
                    if(code == VALID_CODE){//3003
                        getView().displayPublishEvaluateValidError(result.getData(), request);
                    }
                }
            }

            @Override
            protected boolean isBizCommonToast(int code) {
                return code != VALID_CODE;
            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {
            }
        });
    }
}
