/*
 * Wraps a view model scoped to one FragmentActivity to load payment methods, open a
 * method-selection screen and build payment requests from the cached selection. Instances come
 * only from Factory, and the constructor subscribes to three LiveData streams whose values refresh
 * the cached list, the selected method and the converted result before being forwarded to the data
 * or select callback. Public calls that touch the view model or UI go through sendToMainTask, so
 * they run inline on the main thread or are posted to it. A successful loadPaymentData must come
 * before buildPaymentRequest(txn, orderAmount), which otherwise throws. On activity destroy all
 * cached state, the handler, the dialog and the activity reference are dropped.
 */
package ca.jalvabex.android.payment.api.paymentcontext;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.api.IPaymentContext;
import ca.jalvabex.android.payment.api.bean.PaymentContextParameter;
import ca.jalvabex.android.payment.api.bean.PaymentMethodResult;
import ca.jalvabex.android.payment.api.bean.PaymentRequest;
import ca.jalvabex.android.payment.model.bean.PaymentMetadataExtension;
import ca.jalvabex.android.payment.model.request.pay.PaymentPayBody;
import ca.jalvabex.android.payment.model.response.pay.PaymentMethod;
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodState;
import ca.jalvabex.android.payment.model.response.pay.PaymentPreMethodList;
import ca.jalvabex.android.payment.model.response.pay.PaymentRequireBean;
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentHybridPayResultEntity;
import ca.jalvabex.android.payment.paymentsdkui.ui.PaymentSelMethodActivityV2;
import ca.jalvabex.android.payment.util.Base64Utils;
import ca.jalvabex.android.payment.util.GsonUtils;
import ca.jalvabex.android.payment.util.Logger.ILogger;
import ca.jalvabex.android.payment.util.Logger.LoggerUtil;
import ca.jalvabex.android.payment.util.PaymentMetadataUtils;
import ca.jalvabex.android.payment.vm.pay.PaymentContextVM;
import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class PaymentContext implements IPaymentContext, ILoadingCallback, LifecycleObserver {

    private final ILogger logger = LoggerUtil.instance().getLogger();
    /**
     * Bound to the main looper; onDestroy sets it to null, which is why sendToMainTask wraps it in
     * Optional and then drops posted work.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    protected FragmentActivity activity;
    protected final PaymentContextVM viewModel;

    protected IPaymentDataCallBack paymentDataCallBack;
    protected IPaymentSelectCallBack iPaymentSelectCallBack;

    /**
     * 临时保存数据
     */
    protected PaymentRequireBean tempPaymentRequireBean;
    /**
     * Last successfully loaded method list; only onCheckResult sets it, and a failed load,
     * clearPaymentMethod or destroy resets it to null, which makes buildPaymentRequest(txn,
     * orderAmount) throw.
     */
    public PaymentPreMethodList tempPaymentMethodResult;
    /**
     * Only written when a matching callback is registered, because successCallback and
     * successSelectCallback store it inside their null checks.
     */
    private PaymentMethodResult paymentMethodResult;
    /**
     * Selected entry of whichever list was converted last, loaded or chosen on the selection page;
     * it feeds request building, context parameters and checkPaymentMethod.
     */
    private PaymentMethod tempPaymentMethod;
    private LoadingDialog loadingDialog;


    /**
     * ViewModelProvider(activity) returns the same PaymentContextVM for the same activity, so
     * everything in that activity shares this view model. The activity check must come first, and
     * the view model must exist before initObserver subscribes to it.
     */
    private PaymentContext(FragmentActivity activity) {
        checkMustParamInfo(activity);
        this.activity = activity;
        this.viewModel = new ViewModelProvider(activity).get(PaymentContextVM.class);

        // Hands this object to the view model as its ILoadingCallback, so onLoadingStart and
        // onLoadingEnd below drive the loading dialog.
        this.viewModel.initLoadingCallback(this);
        (activity).getLifecycle().addObserver(this);

        initObserver();
    }
    private void checkMustParamInfo(FragmentActivity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Illegal parameter, please check parameter");
        }
    }


    private void initObserver() {
        // Observers are bound to the activity's lifecycle, so values are delivered only while it
        // is at least started, and the observers are detached when it is destroyed.
        viewModel.getPaymentResultLiveData().observe(activity, this::onCheckResult);

        viewModel.getPaymentSelectLiveData().observe(activity, this::checkPaymentResultChange);

        viewModel.getPaymentSelectCancel().observe(activity, this::checkPaymentCancel);

    }

    @Override
    public void removeObserver() {
        // removeObservers(activity) detaches every observer registered with this activity as
        // owner, including any added outside this class.
        viewModel.getPaymentResultLiveData().removeObservers(activity);
        viewModel.getPaymentSelectLiveData().removeObservers(activity);
        viewModel.getPaymentSelectCancel().removeObservers(activity);
    }

    //网络请求支付方式获取结果回调
    private void onCheckResult(PaymentMethodState paymentMethodState) {
        // getPaymentMethodResult also sets tempPaymentMethod. On any other code the error is
        // reported first, then all three caches are cleared, so checkPaymentMethod returns false
        // until the next successful load.
        if (PaymentContextState.SUCCESS.getCode() == paymentMethodState.getCode()) {
            tempPaymentMethodResult = paymentMethodState.getPaymentMethodList();
            successCallback(getPaymentMethodResult(tempPaymentMethodResult));
        } else {
            errorCallback(paymentMethodState.getCode(), paymentMethodState.getDes());
            tempPaymentMethodResult = null;
            paymentMethodResult = null;
            tempPaymentMethod = null;
        }

    }

    //支付方式选择结果回调
    private void checkPaymentResultChange(PaymentPreMethodList paymentMethodState) {
        // The selection result updates tempPaymentMethod and paymentMethodResult but not
        // tempPaymentMethodResult, so after a different method is picked, checkPaymentMethod
        // compares the loaded list's selection with the new pick and returns false.
        successSelectCallback(getPaymentMethodResult(paymentMethodState));
    }

    private void checkPaymentCancel(String result) {
        if (iPaymentSelectCallBack != null) {
            iPaymentSelectCallBack.cancel();
        }
    }

    private PaymentMethodResult getPaymentMethodResult(PaymentPreMethodList paymentPreMethodList) {
        // Converts through Gson into the API bean. Optional.of throws NullPointerException on a
        // null list. When both the source selection and the converted selection exist, the source
        // display name overwrites the converted one; for example, a source selection named "Visa
        // 1234" sets that name on result.getSelected().
        PaymentMethodResult paymentMethodResult = GsonUtils.fromJson(paymentPreMethodList, new TypeToken<PaymentMethodResult>() {
        });
        tempPaymentMethod = Optional.of(paymentPreMethodList).map(PaymentPreMethodList::getSelected).orElse(null);

        Optional.of(paymentPreMethodList).map(PaymentPreMethodList::getSelected).map(PaymentMethod::getDisplayName).ifPresent(
                displayName -> Optional.ofNullable(paymentMethodResult).map(PaymentMethodResult::getSelected).ifPresent(
                        result -> result.setDisplayName(displayName)
                )
        );

        return paymentMethodResult;
    }

    private void httpPaymentData(PaymentRequireBean paymentRequireBean, boolean cacheable) {
        // Remembered before the request is sent, so later loads pass it into the next
        // PaymentRequireBean and showPaymentPage and getContextParameter can read its client
        // secret; the view model receives clone() of it. The callers' needServiceLoadingView flag
        // is what arrives here as cacheable.
        tempPaymentRequireBean = paymentRequireBean;
        viewModel.requestPaymentMethodData(activity.getApplicationContext(), cacheable, paymentRequireBean.clone());
    }

    private void errorCallback(int code, String msg) {
        if (paymentDataCallBack != null) {
            paymentDataCallBack.onError(code, msg);
        }
    }

    private void successCallback(PaymentMethodResult result) {
        if (paymentDataCallBack != null) {
            paymentMethodResult = result;
            paymentDataCallBack.onDataCallBack(paymentMethodResult);
        }
    }

    private void successSelectCallback(PaymentMethodResult result) {
        if (iPaymentSelectCallBack != null) {
            paymentMethodResult = result;
            iPaymentSelectCallBack.onSelectCallBack();
        }
    }

    @Override
    public void setPaymentMethodResultCallBack(IPaymentDataCallBack iPaymentDataCallBack, IPaymentSelectCallBack iPaymentSelectCallBack) {
        // Either argument may be null; the dispatch helpers then skip that notification and leave
        // paymentMethodResult untouched.
        paymentDataCallBack = iPaymentDataCallBack;
        this.iPaymentSelectCallBack = iPaymentSelectCallBack;
    }

    @Override
    public void loadPaymentData(String clientSecret, boolean needServiceLoadingView, IPaymentDataCallBack iPaymentDataCallBack) {
        paymentDataCallBack = iPaymentDataCallBack;
        loadPaymentData(clientSecret, needServiceLoadingView);
    }

    @Override
    public void getDefaultPaymentData(String clientSecret, String cardId, String feeId, boolean needServiceLoadingView, IPaymentDataCallBack iPaymentDataCallBack) {
        // Unlike the two-argument loadPaymentData, this path does no empty check on clientSecret
        // and sends a request even when it is empty.
        paymentDataCallBack = iPaymentDataCallBack;
        sendToMainTask(() -> {
            PaymentRequireBean paymentRequireBean = new PaymentRequireBean(clientSecret, feeId, cardId, tempPaymentRequireBean);
            httpPaymentData(paymentRequireBean, needServiceLoadingView);
        });
    }

    @Override
    public void loadPaymentData(String clientSecret, boolean needServiceLoadingView) {
        sendToMainTask(() -> {
            // Empty or null secret: reports PARAM_ERROR (code 6001) with its string resource text
            // through the data callback and sends no request.
            if (TextUtils.isEmpty(clientSecret)) {
                errorCallback(PaymentContextState.PARAM_ERROR.getCode(), PaymentContextState.PARAM_ERROR.getMessage(activity.getApplicationContext()));
                return;
            }

            PaymentRequireBean paymentRequireBean = new PaymentRequireBean(clientSecret, tempPaymentRequireBean);
            httpPaymentData(paymentRequireBean, needServiceLoadingView);
        });
    }

    @Override
    public void selectPaymentMethod(IPaymentSelectCallBack iPaymentSelectCallBack) {
        this.iPaymentSelectCallBack = iPaymentSelectCallBack;
        selectPaymentMethod();
    }

    @Override
    public void selectPaymentMethod() {
        sendToMainTask(() -> {
            viewModel.checkAndInterruptDispose();
            showPaymentPage();
        });
    }

    @Override
    public void launchPaymentMethodList(String feeId, String txnNo, String isSubscriptions, IPaymentSelectCallBack iPaymentSelectCallBack) {
        this.iPaymentSelectCallBack = iPaymentSelectCallBack;
        sendToMainTask(() -> {
            viewModel.checkAndInterruptDispose();
            // Opens the selection page directly with the given fee, transaction and subscription
            // values, without reading the cached client secret as showPaymentPage does.
            PaymentSelMethodActivityV2.Companion.startSelMethodActivity(activity, "", feeId, txnNo, isSubscriptions);
        });
    }

    @Override
    public void clearPaymentMethod() {
        // The view-model call may be posted to the main thread, but the three caches are cleared
        // immediately on the calling thread.
        sendToMainTask(() -> {
            viewModel.clearCurrentDispose();
        });
        tempPaymentMethodResult = null;
        paymentMethodResult = null;
        tempPaymentMethod = null;
    }

    @Override
    public boolean checkPaymentMethod() {
        // Returns true only when the loaded list's selection still matches the cached method on
        // bizNo, feeId, payAmount and card id. TextUtils.equals treats two nulls as equal.
        if (tempPaymentMethodResult == null || tempPaymentMethod == null || tempPaymentMethodResult.getSelected() == null) {
            return false;
        }

        PaymentMethod selected = tempPaymentMethodResult.getSelected();

        if (!TextUtils.equals(selected.getBizNo(), tempPaymentMethod.getBizNo())) {
            return false;
        }
        if (!TextUtils.equals(selected.getFeeId(), tempPaymentMethod.getFeeId())) {
            return false;
        }

        if (selected.getPayAmount() != tempPaymentMethod.getPayAmount()) {
            return false;
        }

        // Cards: both absent gives true; exactly one absent gives false; otherwise the card ids
        // decide, for example "c1" against "c2" gives false.
        if (selected.getCard() == null && tempPaymentMethod.getCard() == null) {
            return true;
        }
        if (selected.getCard() == null || tempPaymentMethod.getCard() == null) {
            return false;
        }

        return TextUtils.equals(selected.getCard().cardId, tempPaymentMethod.getCard().cardId);
    }

    private void showPaymentPage() {
        // The map lambda returns the non-null secret, so orElseGet runs only when nothing was
        // loaded yet or the secret is null, and then the page opens with an empty secret.
        Optional.ofNullable(tempPaymentRequireBean).map(PaymentRequireBean::getClientSecret).map(secret -> {
            PaymentSelMethodActivityV2.Companion.startSelMethodActivity(activity, secret);
            return secret;
        }).orElseGet(() -> {
            PaymentSelMethodActivityV2.Companion.startSelMethodActivity(activity, "");
            return null;
        });
    }

    @Override
    public PaymentRequest buildPaymentRequest(String txn, String orderAmount) {
        if (TextUtils.isEmpty(txn)) {
            throw new IllegalArgumentException("txn can not be null");
        }
        // Requires a prior successful load; a failed load, clearPaymentMethod or onDestroy resets
        // this field to null, and this check then throws.
        if (tempPaymentMethodResult == null) {
            throw new IllegalStateException("please call loadPaymentData first");
        }

        // When called off the main thread this is only posted, so the request below can be
        // returned before it runs.
        sendToMainTask(viewModel::checkAndInterruptDispose);

        List<PaymentPayBody.PaymentMethod> paymentMethods = new ArrayList<>();

        // bizNo is mandatory; cardId, amount and feeId fall back to "", 0 and "". For example, a
        // cached method without a card yields cardId "".
        String bizNo = Optional.ofNullable(tempPaymentMethod).map(PaymentMethod::getBizNo).orElseThrow(() -> new IllegalStateException("bizNo can be null，please call loadPaymentData first"));
        String cardId = Optional.ofNullable(tempPaymentMethod).map(PaymentMethod::getCard).map(PaymentMethod.Card::getCardId).orElseGet(() -> "");

        int amount = Optional.ofNullable(tempPaymentMethod).map(PaymentMethod::getPayAmount).orElseGet(() -> 0);
        String feeId = Optional.ofNullable(tempPaymentMethod).map(PaymentMethod::getFeeId).orElseGet(() -> "");

        paymentMethods.add(new PaymentPayBody.PaymentMethod(bizNo, cardId, amount, feeId));

        // The recommend-history id comes from the loaded list, not from the selected method.
        return new PaymentRequest(txn, orderAmount, true)
                .withBizMethod(paymentMethods)
                .withRecommendHistoryId(tempPaymentMethodResult.getRecommendHistoryId());
    }

    @Override
    public PaymentRequest buildPaymentRequest(String txn, PaymentHybridPayResultEntity paymentEntity, boolean needPayLoading, String orderAmount) throws IllegalArgumentException, IllegalStateException {

        if (TextUtils.isEmpty(txn)) {
            throw new IllegalArgumentException("txn can not be null");
        }
        if (paymentEntity == null) {
            throw new IllegalStateException("please call loadPaymentData first");
        }

        sendToMainTask(viewModel::checkAndInterruptDispose);

        List<PaymentPayBody.PaymentMethod> paymentMethods = new ArrayList<>();

        // An empty or null amount string gives 0; "1250" parses to 1250; non-numeric text throws
        // NumberFormatException.
        int amount = !TextUtils.isEmpty(paymentEntity.getPayAmount()) ? Integer.parseInt(paymentEntity.getPayAmount())  : 0;

        paymentMethods.add(new PaymentPayBody.PaymentMethod(paymentEntity.getBizNo(), paymentEntity.getCardId(), amount, paymentEntity.getFeeId()));

        // The second constructor argument is empty, orderAmount is passed to withSceneType, and
        // needPayLoading goes to needRedirect; no recommend-history id is set on this path.
        return new PaymentRequest(txn, "", true)
                .needRedirect(needPayLoading)
                .withBizMethod(paymentMethods)
                .withSceneType(orderAmount);
    }

    @Override
    public PaymentContextParameter getContextParameter() {
        if(activity == null){
            throw new IllegalStateException("activity can not be null");
        }

        PaymentContextParameter paymentContextParameter = new PaymentContextParameter();

        // Starts from metadata read synchronously, overlays card id, fee id and client secret only
        // when they are cached, then serializes with null fields kept and Base64-encodes without
        // line wraps.
        PaymentMetadataExtension extension = PaymentMetadataUtils.getPaymentMetadataExtensionSync(activity.getApplicationContext());

        Optional.ofNullable(tempPaymentMethod).map(PaymentMethod::getCard).map(PaymentMethod.Card::getCardId).ifPresent(extension::setCardId);

        Optional.ofNullable(tempPaymentMethod).map(PaymentMethod::getFeeId).ifPresent(extension::setFeeId);

        Optional.ofNullable(tempPaymentRequireBean).map(PaymentRequireBean::getClientSecret).ifPresent(extension::setSecret);

        paymentContextParameter.setClientMetadata(Base64Utils.encodeToStringNoWrap(GsonUtils.toJsonWithNullField(extension)));

        // Left unset when no method is cached.
        Optional.ofNullable(tempPaymentMethod).map(PaymentMethod::getBizNo).ifPresent(paymentContextParameter::setBizNo);

        return paymentContextParameter;
    }

    @Override
    public PaymentMethod getCachePaymentMethod() {
        // Null before any load or selection, and after clearPaymentMethod, a failed load or
        // destroy.
        return tempPaymentMethod;
    }

    private boolean mainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 发送主线程中执行
     *
     * @param r 任务
     */
    private void sendToMainTask(Runnable r) {
        // On the main thread the task runs inline, so its effects are visible when the public
        // method returns. Elsewhere it is posted, and after onDestroy, with the handler set to
        // null, it is silently dropped.
        if (mainThread()) {
            r.run();
        } else {
            Optional.ofNullable(handler).ifPresent(mainHandler -> mainHandler.post(r));
        }
    }

    @Override
    public void onLoadingStart() {
        showLoadingDialog();
    }

    @Override
    public void onLoadingEnd() {
        dismissLoadingDialog();
    }

    private void showLoadingDialog() {
        // The dialog is created once per context and reused; exceptions from show() are printed
        // and swallowed so they do not propagate to the caller of onLoadingStart.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden, so onDestroy can
        // call it unconditionally.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //退出时移除Handler中的任务
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        // Discards any posted tasks before the handler is nulled, so no queued work runs against
        // the cleared state below.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        tempPaymentRequireBean = null;
        tempPaymentMethodResult = null;
        paymentMethodResult = null;
        tempPaymentMethod = null;
        dismissLoadingDialog();
        loadingDialog = null;
        // After this, getContextParameter throws IllegalStateException.
        activity = null;
    }

    /**
     * The only way to obtain an instance, since the constructor is private; each call creates a
     * new context and registers a new lifecycle observer.
     */
    public static class Factory {
        public static IPaymentContext createPayment(FragmentActivity activity) {
            return new PaymentContext(activity);
        }
    }
}
