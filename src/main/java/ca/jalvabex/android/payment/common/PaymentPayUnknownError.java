/*
 * Lists payment failures, each carrying a fixed negative integer code and a message that are read
 * back through getErrorCode and getErrorMsg. Both values are set once in the constructor and
 * cannot change afterwards.
 */
package ca.jalvabex.android.payment.common;

public enum PaymentPayUnknownError {
    aliPayUnknownError(-10018,"支付宝支付未知异常"),
    wechatUnknownError(-10019,"微信支付未知异常"),
    /**
     * Shares -10028 with wechatSubscribeSessionIdNullError, so the number alone does not identify
     * the constant; compare enum values instead.
     */
    wechatAuthUnknownError(-10028,"UNKNOWN"),
    unionPayUnknownError(-10020,"银联支付未知异常"),
    brainTreeDeviceDataNullError(-10021,"brainTree获取deiveData为空"),
    obdefenOrderNullError(-10022,"snaplii支付时orderString为空"),
    obdefenPtNullError(-10023,"snaplii支付时pt为空"),
    airWallexAliPayUrlNullError(-10024,"空中云汇支付宝支付url为空"),
    wechatSubscribeSessionIdNullError(-10028,"微信授权订阅sessionId为空"),
    wechatSubscribeError(-10029,"微信授权订阅失败"),
    braintreeVenmoBindUnKnownError(-10030,"braintreeVenmo绑定未知错误"),
    braintreePaypalBindUnKnownError(-10031,"braintreePaypal绑定未知错误"),
    braintreeBindTypeNullError(-10032,"braintree绑卡bindType为空错误"),
    CitconAliPayUrlNullError(-10033,"Citcon支付宝支付url为空"),
    AdyenBindParamsNullError(-10034,"adyen绑卡参数为空"),
    AdyenPayParamsNullError(-10035,"adyen支付参数为空"),

    /**
     * Uses -11000, outside the -10018 to -10035 run of the other constants.
     */
    netPayResultParamsNullError(-11000,"接口请求参数为空"),
    ;

    private final int errorCode;
    private final String errorMsg;

    PaymentPayUnknownError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
