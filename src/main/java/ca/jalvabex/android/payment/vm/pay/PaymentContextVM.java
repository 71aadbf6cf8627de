/*
 * Fetches the list of payment methods before payment and publishes the outcome as a
 * PaymentMethodState on paymentResultLiveData, while driving an optional ILoadingCallback. Only
 * one request at a time is tracked in currentDisposable. A new call cancels the request in flight,
 * and each completion, cancellation or onCleared disposes the request and forgets it. The loading
 * flag records whether onLoadingStart ran, so an interrupted request can still close the loading
 * indicator. initLoadingCallback must be called before a request for any loading callbacks to
 * fire.
 */
package ca.jalvabex.android.payment.vm.pay;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ca.jalvabex.android.payment.api.paymentcontext.ILoadingCallback;
import ca.jalvabex.android.payment.api.paymentcontext.PaymentContextState;
import ca.jalvabex.android.payment.model.request.pay.PaymentPrePayListBody;
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodState;
import ca.jalvabex.android.payment.model.response.pay.PaymentPreMethodList;
import ca.jalvabex.android.payment.model.response.pay.PaymentRequireBean;
import ca.jalvabex.android.payment.net.observer.BaseObserver;
import ca.jalvabex.android.payment.service.ServerApi;
import ca.jalvabex.android.payment.service.ServiceClient;
import ca.jalvabex.android.payment.util.PaymentGoogleServiceUtils;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PaymentContextVM extends ViewModel {


    protected ServerApi httpServer =  ServiceClient.getInstance().getNetServer();
    protected MutableLiveData<PaymentMethodState> paymentResultLiveData = new MutableLiveData<PaymentMethodState>();
    protected MutableLiveData<PaymentPreMethodList> paymentSelect = new MutableLiveData<>();
    protected MutableLiveData<String> paymentSelectCancel = new MutableLiveData<>();
    protected Disposable currentDisposable;
    protected ILoadingCallback loadingCallback;
    /**
     * Set only when a callback exists and showLoading was true; checkAndInterruptDispose reads it
     * to decide whether to close the indicator.
     */
    private boolean loading;

    public LiveData<PaymentMethodState> getPaymentResultLiveData() {
        return paymentResultLiveData;
    }

    public MutableLiveData<PaymentPreMethodList> getPaymentSelectLiveData() {
        return paymentSelect;
    }

    public MutableLiveData<String> getPaymentSelectCancel() {
        return paymentSelectCancel;
    }

    public void initLoadingCallback(ILoadingCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
    }

    /**
     * pre-payment
     */
    public void requestPaymentMethodData(Context context,
                                         boolean showLoading,
                                         PaymentRequireBean currentPaymentRequireBean) {

        // When a request is still running, it is cancelled and onLoadingStart is skipped; the new
        // request then ends loading through its own onLoadingEnd.
        if (currentDisposable != null && !currentDisposable.isDisposed()) {
            currentDisposable.dispose();
        } else {
            onLoadingStart(showLoading);
        }

        // TextUtils.isEmpty is true for null or an empty string, so a missing getLastSelectedBizNo
        // value falls back to "lastPayment". Any non-empty value gives "lastSelected".
        String option = "lastPayment";
        if (!TextUtils.isEmpty(currentPaymentRequireBean.getLastSelectedBizNo())) {
            option = "lastSelected";
        }
        httpServer.getPaymentMethodData(new PaymentPrePayListBody(
                currentPaymentRequireBean.getClientSecret(),
                option,
                currentPaymentRequireBean.getSceneType(),
                currentPaymentRequireBean.getLastSelectedCardId(),
                currentPaymentRequireBean.getLastSelectedBizNo(),
                PaymentGoogleServiceUtils.INSTANCE.isGooglePlayServicesAvailable(context))
        )
                .subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
                    // Keeps the subscription's disposable so that a later call,
                    // checkAndInterruptDispose or onCleared can cancel this request.
                    currentDisposable = disposable;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse2<PaymentPreMethodList, ExtraData>>(){
                    @Override
                    public void onSuccess(BaseResponse2<PaymentPreMethodList, ExtraData> response) {

                        PaymentPreMethodList data = response.getData();
                        // A response with null data is reported as GET_PAYMENT_METHOD_ERROR with
                        // that state's localized message, not as success.
                        if (data!= null) {
                            // Stamps the list with the require bean's creation time before it is
                            // published.
                            data.setSessionTime(currentPaymentRequireBean.getCreateTime());
                            paymentResultLiveData.setValue(new PaymentMethodState(PaymentContextState.SUCCESS.getCode(),
                                    data,
                                    currentPaymentRequireBean));
                        } else {
                            paymentResultLiveData.setValue(new PaymentMethodState(PaymentContextState.GET_PAYMENT_METHOD_ERROR.getCode(),
                                    PaymentContextState.GET_PAYMENT_METHOD_ERROR.getMessage(context)));
                        }
                        // Loading is ended and the disposable cleared on both the success and
                        // failure paths, so the next call sees no running request and calls
                        // onLoadingStart again.
                        onLoadingEnd(showLoading);
                        clearCurrentDispose();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Failures carry the throwable's localized message, which may be null.
                        paymentResultLiveData.setValue(
                                new PaymentMethodState(PaymentContextState.ERROR.getCode(),
                                e.getLocalizedMessage()));
                        onLoadingEnd(showLoading);
                        clearCurrentDispose();
                    }
                });

    }

    private void onLoadingEnd(boolean showLoading) {
        // Does nothing unless a callback is set and the request asked for loading, the same
        // condition onLoadingStart uses.
        if (loadingCallback != null && showLoading) {
            loading = false;
            loadingCallback.onLoadingEnd();
        }
    }

    private void onLoadingStart(boolean showLoading) {
        if (loadingCallback != null && showLoading) {
            loading = true;
            loadingCallback.onLoadingStart();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        clearCurrentDispose();
    }

    /**
     * Unlike clearCurrentDispose, this also ends the loading indicator when one was started. A
     * disposed request gets no further observer callbacks, so it would never reach onLoadingEnd on
     * its own.
     */
    public void checkAndInterruptDispose() {
        if (currentDisposable != null && !currentDisposable.isDisposed()) {
            currentDisposable.dispose();
            if (loading) {
                onLoadingEnd(true);
            }
        }
        currentDisposable = null;
    }
    public void clearCurrentDispose() {
        if (currentDisposable != null && !currentDisposable.isDisposed()) {
            currentDisposable.dispose();
        }
        currentDisposable = null;
    }


}
