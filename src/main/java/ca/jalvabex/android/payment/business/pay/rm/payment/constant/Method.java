package ca.jalvabex.android.payment.business.pay.rm.payment.constant;

/**
 * Payment methods; RmUtil.getMethod resolves only five of these constants from strings, the rest
 * yield null.
 */
public enum Method {
    // WeChat Pay Malaysia
    WECHATPAY_MY,
    // Touch 'n Go Malaysia
    TNG_MY,
    // Boost payment
    BOOST_MY,
    // Alipay China
    ALIPAY_CN,
    // GrabPay
    GRABPAY_MY,
    // MCash
    MCASH_MY,
    // Razer Pay
    RAZERPAY_MY,
    // Presto
    PRESTO_MY,
    // Go Biz Malaysia
    GOBIZ_MY,
    // FPX
    FPX_MY,
    // ShopeePay
    SHOPEEPAY_MY,
    // ZAppPay
    ZAPP_MY,
    // SenHeng Pay
    SENHENGPAY_MY,
    // Paydee Malaysia
    PAYDEE_MY,
    // AlipayPlus
    ALIPAYPLUS_MY
}
