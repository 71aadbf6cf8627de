/*
 * Base view model that turns request progress into PaymentHttpRequestState values on
 * loadStateLive, gives checks on a response's code and data, and collects RxJava subscriptions so
 * they end with the view model. Subclasses call showLoading before a request, then dismissLoading
 * or one of the showFailState variants, and register each subscription through addSubscription.
 * The state setters use setValue, so they must run on the main thread.
 */
package ca.jalvabex.android.payment.vm.http;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ca.jalvabex.android.payment.model.bean.PaymentBizErrorResultBean;
import ca.jalvabex.android.payment.model.response.pay.PaymentStatus;
import ca.jalvabex.android.payment.net.beans.IBaseResponse;
import ca.jalvabex.android.payment.service.ServerApi;
import ca.jalvabex.android.payment.service.ServiceClient;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PaymentHttpStateVM extends ViewModel {

    public ServerApi httpServer =  ServiceClient.getInstance().getNetServer();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private MutableLiveData<PaymentHttpRequestState> loadStateLive = new MutableLiveData<>();
    private MutableLiveData<String> mDialogMsgLive= new MutableLiveData<>();

    private MutableLiveData<PaymentBizErrorResultBean> bizErrorLive= new MutableLiveData<>();

    public MutableLiveData<PaymentBizErrorResultBean> getBizErrorLive() {
        return bizErrorLive;
    }

    public MutableLiveData<PaymentHttpRequestState> getLoadStateLive() {
        return loadStateLive;
    }

    public MutableLiveData<String> getDialogMsgLive() {
        return mDialogMsgLive;
    }


    protected void showLoading() {
        loadStateLive.setValue(new PaymentHttpRequestState(1, null));
    }

    protected void dismissLoading() {
        // Loading ends by emitting state 2 (content), not a separate finished state.
        loadStateLive.setValue(new PaymentHttpRequestState(2, null));
    }

    protected void showFailState(String errMsg) {
        loadStateLive.setValue(new PaymentHttpRequestState(4, errMsg));
    }

    protected void showFailState(String errMsg, Integer errorCode) {
        PaymentHttpRequestState errorState = PaymentHttpRequestState.ErrorWithCode(errMsg, errorCode);
        loadStateLive.setValue(errorState);
    }

    protected void showFailStateWithToast(String errMsg) {
        loadStateLive.setValue(PaymentHttpRequestState.ErrorWithToast(errMsg));
    }

    /**
     * A good response needs code 0 and non-null data, while isSuccess checks only the code. A
     * code-0 reply with no data therefore passes isSuccess but fails isResponse.
     */
    protected boolean isResponse(IBaseResponse response) {
        return (response.getCode() == 0 && response.getData() !=null);
    }

    protected boolean isResponse(BaseResponse2<PaymentStatus, ExtraData> response) {
        return (response.getCode() == 0 && response.getData() !=null);
    }



    protected boolean isSuccess(IBaseResponse response) {
        return response.getCode() == 0;
    }


    /**
     * True only for code 101001 with non-null data; any other code, or that code without data,
     * gives false.
     */
    protected boolean isNeedAuth(IBaseResponse basicIdUnAuth) {
        return basicIdUnAuth.getCode() == 101001
                &&  basicIdUnAuth.getData() != null;
    }


    /**
     * Once onCleared has set the container to null, new subscriptions are not stored and so are
     * never disposed here.
     */
    public void addSubscription(Disposable subscribe) {
        if (compositeDisposable != null) {
            compositeDisposable.add(subscribe);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        // clear disposes every held subscription; nulling the field afterwards turns
        // addSubscription into a no-op.
        compositeDisposable = null;
    }



}
