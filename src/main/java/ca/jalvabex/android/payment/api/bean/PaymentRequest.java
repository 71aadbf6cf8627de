/*
 * Describes one payment for PaymentSDK.pay. It holds a fixed order number (txn) plus optional
 * business methods, alert or toast text, a remark, a recommendation cache id and a scene type,
 * with redirect, pre-pay and auto-exit flags. The with, by and redirect methods change this same
 * instance and return it for chaining, so a shared request can be changed by anyone holding it.
 */
package ca.jalvabex.android.payment.api.bean;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;
import ca.jalvabex.android.payment.model.request.pay.PaymentPayBody;

import java.io.Serializable;
import java.util.List;

public final class PaymentRequest extends PaymentBaseEntity {

    /**
     * Carries only a message string in a public mutable field.
     */
    public static final class AlertInfo implements Serializable {
        public String msg;

        public AlertInfo(String msg) {
            this.msg = msg;
        }
    }

    /**
     * The only final field, set by every constructor. PaymentSDK.pay rejects the request when it
     * is null or empty.
     */
    private final String txn;
    private List<PaymentPayBody.PaymentMethod> biz;
    private AlertInfo alertInfo;
    private String toastMsg;

    /**
     * True by default; only needRedirect(false) turns it off.
     */
    private boolean isRedirect = true;

    private String remark;

    /**
     * 推荐接口的缓存id
     */
    private String recommendHistoryId;

    private String sceneType;

    public String getRecommendHistoryId() {
        return recommendHistoryId;
    }

    public String getSceneType() {
        return sceneType;
    }

    /**
     * 是否预支付订单
     */
    private boolean isPrePay = false;

    /**
     * Defaults to false and is changed through a plain setter, not a chained one.
     */
    private boolean afterCallBackAutoExit = false;

    public boolean isPrePay() {
        return isPrePay;
    }

    public PaymentRequest(String txn) {
        this.txn = txn;
    }

    public PaymentRequest(String txn,String remark) {
        this.txn = txn;
        this.remark = remark;
    }

    /**
     * When isPrePay is true, PaymentSDK.pay opens the pre-pay screen instead of method selection.
     */
    public PaymentRequest(String txn,String remark,boolean isPrePay) {
        this.txn = txn;
        this.remark = remark;
        this.isPrePay = isPrePay;
    }

    /**
     * Setting business methods also drops any alert set earlier, so call byAlert after
     * withBizMethod when both are wanted.
     */
    public PaymentRequest withBizMethod(List<PaymentPayBody.PaymentMethod> biz) {
        this.biz = biz;
        this.alertInfo = null;
        return this;
    }

    public PaymentRequest withRecommendHistoryId(String recommendHistoryId) {
        this.recommendHistoryId = recommendHistoryId;
        return this;
    }

    public PaymentRequest withSceneType(String sceneType) {
        this.sceneType = sceneType;
        return this;
    }

    public PaymentRequest byAlert(AlertInfo alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    /**
     * Resets the toast to "" rather than null, whereas a new request's toast is null.
     */
    public PaymentRequest clearAlertMsg() {
        this.alertInfo = null;
        this.toastMsg = "";
        return this;
    }

    public PaymentRequest byToast(String toastMsg) {
        this.toastMsg = toastMsg;
        return this;
    }

    /**
     * Same effect as needRedirect(true).
     */
    public PaymentRequest redirect() {
        this.isRedirect = true;
        return this;
    }


    public PaymentRequest needRedirect(boolean isRedirect) {
        this.isRedirect = isRedirect;
        return this;
    }

    public PaymentRequest byPrePay(boolean isPrePay) {
        this.isPrePay = isPrePay;
        return this;
    }


    public String getTxn() {
        return txn;
    }

    /**
     * Returns the stored list reference, which may be null; use hasBiz to test for content.
     */
    public List<PaymentPayBody.PaymentMethod> getBizMethods() {
        return biz;
    }

    public AlertInfo getAlertInfo() {
        return alertInfo;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public boolean isRedirect() {
        return isRedirect;
    }

    public String getRemark() {
        return remark;
    }



    /**
     * False for both null and empty lists; for example, withBizMethod(Collections.emptyList())
     * makes this false.
     */
    public boolean hasBiz() {
        return biz != null && !biz.isEmpty();
    }

    public boolean isAfterCallBackAutoExit() {
        return afterCallBackAutoExit;
    }

    public void setAfterCallBackAutoExit(boolean afterCallBackAutoExit) {
        this.afterCallBackAutoExit = afterCallBackAutoExit;
    }
}
