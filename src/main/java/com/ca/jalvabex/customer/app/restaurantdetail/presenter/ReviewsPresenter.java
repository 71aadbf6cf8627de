/*
 * Translates one review's text on demand and reports the outcome to the view by list position.
 * translate shows a per-item progress state and runs the translation use case. Every failure path
 * ends in translateFail for that position plus the same failure toast: a network error, a business
 * error, null data or an empty target. attachView must run first, because it creates the use case
 * with the page's lifecycle owner.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter;

import android.text.TextUtils;

import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.ReviewsContact;
import com.ca.jalvabex.customer.app.restaurantdetail.module.TranslateResultModel;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.TranslateByLangUseCase;

import jalvabex.common.android.prompt.toast.FTToast;

public class ReviewsPresenter extends BasePresenter<ReviewsContact.View> implements ReviewsContact.Presenter {

    private TranslateByLangUseCase translateByLangUseCase;


    @Override
    public void attachView(ReviewsContact.View view) {
        super.attachView(view);
        translateByLangUseCase = new TranslateByLangUseCase(view.getPageLifecycleOwner());

    }

    @Override
    public void translate(int position, String content) {
        // Empty text or a detached view ends the call before any progress is shown, so no
        // translateFail follows for that position either.
        if (TextUtils.isEmpty(content) || getView() == null) {
            return;
        }
        getView().showTranslateProgress(position);
        TranslateByLangUseCase.TranslateRequest request = new TranslateByLangUseCase.TranslateRequest(content);
        // The anonymous observer captures position, so each result updates the row that asked for
        // it, even when several translate calls are in flight.
        translateByLangUseCase.execute(request, new BizResultObserver<TranslateResultModel, ExtraData>() {

            @Override
            protected void onErrorToast(String msg) {
                // The base handling runs first, then the row is reset and the fixed failure toast
                // is shown.
                super.onErrorToast(msg);
                getView().translateFail(position);
                FTToast.INSTANCE.showToast(getView().getPageActivity(), R.string.evaluate_translate_fail_text);
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<TranslateResultModel, ExtraData> result) {
                getView().translateFail(position);
                FTToast.INSTANCE.showToast(getView().getPageActivity(), R.string.evaluate_translate_fail_text);
            }

            @Override
            protected void success(BaseResponse2<TranslateResultModel, ExtraData> result) {
                // A response counts as a translation only when its data has a non-empty target;
                // null data or an empty target is handled like an error. For example, data whose
                // target is "" gives translateFail plus the failure toast.
                if (result.getData() != null) {
                    if (!TextUtils.isEmpty(result.getData().getTarget())) {
                        getView().translateSuccess(position, result.getData());
                    } else {
                        getView().translateFail(position);
                        FTToast.INSTANCE.showToast(getView().getPageActivity(), R.string.evaluate_translate_fail_text);
                    }
                } else {
                    getView().translateFail(position);
                    FTToast.INSTANCE.showToast(getView().getPageActivity(), R.string.evaluate_translate_fail_text);
                }
            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {
                getView().translateFail(position);
                FTToast.INSTANCE.showToast(getView().getPageActivity(), R.string.evaluate_translate_fail_text);
            }
        });

    }
}
