/*
 * Settings a network API needs from its host app: headers, URLs, language, device id, a debug flag
 * and a per-host request limit.
 */
package ca.jalvabex.android.payment.net.base;

public interface INetWorkRequiredInfo {


    String getAPPUAHeader();

    String getAppVersionName();

    String getModuleBaseUrl();

    boolean isDebug();

    String getPaymentUAHeader();

    String getAPPLanguage();

    String getAPPDeviceID();

    int getMaxRequestPerHost();

    String getUrlDoMain();

    boolean able2ChangByModifyGlobalUrl();

    String getPaymentLanguage();
}
