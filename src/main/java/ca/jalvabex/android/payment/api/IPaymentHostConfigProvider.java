/*
 * Configuration values supplied by the host: suggest time, public key, user center domain, WeChat
 * app id and headers.
 */
package ca.jalvabex.android.payment.api;

import java.util.Map;

public interface IPaymentHostConfigProvider {

    /**
     * Boxed Double, so an implementation may return null.
     */
    Double getSuggestTime();

    String getPubKey();

    String getUserCenterDoMainUrl();

    String getWechatAppId();

    Map<String,String> getHeader();

}
