/*
 * Presenter for the after-sales application form: it loads the goods of an order that can be
 * returned, uploads photos, checks the form and submits it. attachView creates the three use cases
 * that every other method needs, so it must run first. The goods and submit observers are single
 * fields reused by every call. Each photo upload gets its own observer holding the local path, so
 * the view can match each result to its photo. canAfterSalesSubmit and requestAfterSalesSubmit
 * both read the request from the view at call time.
 */
package com.ca.jalvabex.customer.app.aftersales.presenter;

import android.content.Context;
import android.text.TextUtils;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.aftersales.AfterSalesContact;
import com.ca.jalvabex.customer.app.aftersales.model.AfterSalesGoodsInfoBean;
import com.ca.jalvabex.customer.app.aftersales.model.UpLoadPhotoBean;
import com.ca.jalvabex.customer.app.aftersales.usecase.AfterSalesGoodsUseCase;
import com.ca.jalvabex.customer.app.p_order.services.usecase.AfterSalesUploadPhotoUseCase;
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository;
import com.ca.jalvabex.domain.orders.AfterSalesSubmitV2UseCase;
import com.ca.jalvabex.model.order.aftersale.AfterSaleApplyModel;
import com.ca.jalvabex.model.order.aftersale.AfterSalesSubmitRequest;

import jalvabex.common.android.prompt.toast.FTToast;

public class AfterSalesSubmitPresenter extends BasePresenter<AfterSalesContact.View>
                    implements AfterSalesContact.Presenter {

    private static final long MAX_PHOTO_SIZE = 1024 * 1024;

    private AfterSalesGoodsUseCase afterSalesGoodsUseCase;
    private AfterSalesSubmitV2UseCase afterSalesSubmitUseCase;
    private AfterSalesUploadPhotoUseCase afterSalesUploadPhotoUseCase;

    @Override
    public void attachView(AfterSalesContact.View view) {
        super.attachView(view);
        // The repository is passed only to the submit use case; the goods and upload use cases are
        // built from the lifecycle owner alone.
        OrderApiRepository apiRepository = new OrderApiRepository();
        afterSalesGoodsUseCase = new AfterSalesGoodsUseCase(view.getPageLifecycleOwner());
        afterSalesSubmitUseCase = new AfterSalesSubmitV2UseCase(view.getPageLifecycleOwner(), apiRepository);
        afterSalesUploadPhotoUseCase = new AfterSalesUploadPhotoUseCase(view.getPageLifecycleOwner());
    }

    /**
     * One observer instance serves every requestAfterSalesGoods call; it holds no state of its
     * own.
     */
    BizResultObserver<AfterSalesGoodsInfoBean, ExtraData> afterSalesGoodsObserver = new BizResultObserver<AfterSalesGoodsInfoBean, ExtraData>() {
        @Override
        protected void success(BaseResponse2<AfterSalesGoodsInfoBean, ExtraData> result) {
            if (getView() == null || result == null || result.getData() == null) return;
            getView().initAfterSalesGoodsView(result.getData());
            // Besides filling the goods view, the credits alert message from the same response is
            // handed to the view for its popup tips.
            getView().initPopupTips(result.getData().getCreditsAlertMessage());
        }

        @Override
        protected void onBusinessError(int code, String errorMsg, BaseResponse2<AfterSalesGoodsInfoBean, ExtraData> data) {
            // 70119 is answered with the pay-difference dialog instead of the common toast
            if (code == 70119) {
                getView().showDoPayDiffDialog(errorMsg, data.getData());
            }
        }

        @Override
        protected void onApiError(int code, String errorMsg, Throwable throwable) {

        }

        @Override
        protected boolean isBizCommonToast(int errorCode) {
            // Returning false switches off the common business-error toast for 70119 only; every
            // other code still gets the toast.
            return errorCode != 70119;
        }
    };

    @Override
    public void requestAfterSalesGoods(String orderSn, String refundType) {

        AfterSalesGoodsUseCase.AfterSalesGoodsRequest request = new AfterSalesGoodsUseCase.AfterSalesGoodsRequest(orderSn, refundType);

        afterSalesGoodsUseCase.execute(request, afterSalesGoodsObserver);
    }

    BizResultObserver<AfterSaleApplyModel, ExtraData> afterSalesSubmitObserver = new BizResultObserver<AfterSaleApplyModel, ExtraData>() {
        @Override
        protected void success(BaseResponse2<AfterSaleApplyModel, ExtraData> result) {
            // Only the response itself is checked here, so submitSuccess can receive null data.
            if (getView() == null || result == null) return;

            getView().submitSuccess(result.getData());
        }

        @Override
        protected void onApiError(int code, String errorMsg, Throwable throwable) {

        }

        @Override
        protected void onBusinessError(int code, String errorMsg, BaseResponse2<AfterSaleApplyModel, ExtraData> data) {

        }

        // The automatic API-error toast stays on for submit, because onApiError shows nothing
        // itself, so a network failure on submit is reported by that toast.
        @Override
        protected boolean isApiErrorAutoToast() {
            return true;
        }
    };

    @Override
    public void requestAfterSalesSubmit(Context context) {
        // When no view is attached, nothing is sent, because the request has to come from the
        // view.
        if (getView() == null) return;

        afterSalesSubmitUseCase.execute(getView().getAfterSalesSubmitRequest(), afterSalesSubmitObserver);
    }

    @Override
    public boolean canAfterSalesSubmit(Context context) {
        // The checks run in order: selected goods, refund reason, photos, email and refund mode,
        // and the first failure stops the rest. For example, with no goods and no email, only the
        // select-goods toast appears. A failed photo check shows no toast here. A missing refund
        // mode opens the refund account dialog instead of a toast.
        AfterSalesSubmitRequest submitRequest = getView().getAfterSalesSubmitRequest();
        if (CollectionUtils.checkCollectionEmpty(submitRequest.getGoodsInfos())) {
            FTToast.INSTANCE.showToast(context, context.getString(R.string.afterSales_pleaseSelectedGoods));
            return false;
        } else if (TextUtils.isEmpty(submitRequest.getRefundReason())) {
            FTToast.INSTANCE.showToast(context, context.getString(R.string.afterSales_provideReason));
            return false;
        } else if (!getView().CheckPhotoUrls()) {
            return false;
        } else if (TextUtils.isEmpty(submitRequest.getEmail())) {
            FTToast.INSTANCE.showToast(context, context.getString(R.string.afterSales_pleaseWriteEmail));
            return false;
        } else if (submitRequest.getRefundMode() == null) {

            getView().displayRefundAccountDialog();
            return false;
        }
        return true;
    }

    @Override
    public void uploadingPhoto(Context context, String path) {
        // TextUtils.isEmpty is true for both null and "", so neither starts an upload.
        if (TextUtils.isEmpty(path)) return;
        afterSalesUploadPhotoUseCase.execute(path, new UpLoadFileObserver(path));
    }

    /**
     * Business and network failures are handled alike: both report uploadFailed with the local
     * path.
     */
    private class UpLoadFileObserver extends BizResultObserver<UpLoadPhotoBean, ExtraData> {
        private final String path;

        public UpLoadFileObserver(String path) {
            this.path = path;
        }

        @Override
        protected void onBusinessError(int code, String errorMsg, BaseResponse2<UpLoadPhotoBean, ExtraData> data) {
            if (getView() == null) return;
            getView().uploadFailed(path);
        }

        @Override
        protected void onApiError(int code, String errorMsg, Throwable throwable) {
            if (getView() == null) return;
            getView().uploadFailed(path);
        }

        @Override
        protected void success(BaseResponse2<UpLoadPhotoBean, ExtraData> result) {
            if (getView() == null || result == null || result.getData() == null) return;
            // The server's URL is returned with the local path it came from, so the view can swap
            // the right photo.
            getView().uploadFileSuccess(result.getData().getUrl(), path);
        }
    }
}
