/*
 * Pairs each payment app with a short name and its Android package name, read through the two
 * getters.
 */
package com.ca.jalvabex.customer.app.device.bizfriend;

public enum PaymentAppEnum {

    alipay("alipay", "com.eg.android.AlipayGphone"),
    /**
     * Shares the name "alipay" with the constant above but has a different package, so a lookup by
     * name alone matches two constants.
     */
    alipayHK("alipay", "hk.alipay.wallet"),

    wechat("wechat", "com.tencent.mm"),

    paypal("paypal", "com.paypal.android.p2pmobile"),

    venmo("venmo", "com.venmo"),

    unionpay("yunshanfu", "com.unionpay");

    private final String appName;
    private final String packageName;

    PaymentAppEnum(String name, String packageName) {
        this.appName = name;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
