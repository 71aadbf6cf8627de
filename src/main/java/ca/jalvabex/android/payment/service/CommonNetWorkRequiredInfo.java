/*
 * Supplies request metadata for the network layer: app version, an app user agent and a payment
 * user agent, device ID, language, base URL and per-host limit. Most values are read on every call
 * from the FTPaymentSDK configuration and ContextUtils. Only the logger and the persisted device
 * ID store are captured in the constructor. getAPPDeviceID prefers the configured device ID and
 * falls back to the persisted one.
 */
package ca.jalvabex.android.payment.service;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import ca.jalvabex.android.payment.api.bean.PaymentEnvMode;
import ca.jalvabex.android.payment.net.base.INetWorkRequiredInfo;
import ca.jalvabex.android.payment.net.utils.ContextUtils;
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;
import ca.jalvabex.android.payment.util.Logger.ILogger;
import ca.jalvabex.android.payment.util.Logger.LoggerUtil;
import ca.jalvabex.android.payment.util.persistentidentity.PersistentDeviceID;
import ca.jalvabex.android.payment.util.persistentidentity.PersistentLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class CommonNetWorkRequiredInfo implements INetWorkRequiredInfo {
    private String AppLanguage ="";
    private String PaymentLanguage = "";
    private PersistentDeviceID persistentDeviceID;
    private final ILogger logger;

    public CommonNetWorkRequiredInfo() {
        logger = LoggerUtil.instance().getLogger();
        // The store is loaded under the key "payment_device_id" and is read only as the fallback
        // in getAPPDeviceID.
        persistentDeviceID = (PersistentDeviceID) PersistentLoader.loadPersistent("payment_device_id");
    }

    @Override
    public String getAppVersionName() {
        // Returns an empty string when there is no context, when the package lookup throws, or
        // when versionName is null, because map turns a null into an empty Optional. The
        // user-agent header can therefore always be built.
        return Optional.ofNullable(ContextUtils.getContext())
                .map(c -> {
                    PackageManager pm = c.getPackageManager();
                    try {
                        PackageInfo packageInfo = pm.getPackageInfo(c.getPackageName(), 0);
                        return packageInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    return "";
                })
                .orElse("");
    }


    @Override
    public String getAPPUAHeader() {
        // When ContextUtils has no context, this fixed package name is used instead.
        String packageName = Optional.ofNullable(ContextUtils.getContext())
                .map(c -> c.getPackageName())
                .orElse("com.ca.jalvabex.customer");
        List<String> userAgentList = new ArrayList<>();
        userAgentList.add("android");
        userAgentList.add(android.os.Build.VERSION.RELEASE);
        userAgentList.add(android.os.Build.MODEL);
        // The language comes from the SDK config, the same value that getPaymentLanguage returns.
        userAgentList.add(getAPPLanguage());

        // Builds "package/version (android;release;model;language)", e.g.
        // "com.ca.jalvabex.customer/5.0 (android;13;Pixel 7;en)".
        String UA = packageName + "/" + getAppVersionName() + " (" + TextUtils.join(";", userAgentList) + ")";
        return UA;
    }

    @Override
    public String getPaymentUAHeader() {
        List<String> sebUaList = new ArrayList<>();
        sebUaList.add("Android");
        sebUaList.add(Build.VERSION.RELEASE);
        sebUaList.add(Build.MODEL);
        sebUaList.add(getPaymentLanguage());

        // Uses a fixed product token and version rather than the app's version, and a capitalised
        // "Android". For example: "FPCashier/1.1.0 (Android;13;Pixel 7;en)".
        return "FPCashier/1.1.0 (" + TextUtils.join(";", sebUaList) + ")";
    }

    @Override
    public String getModuleBaseUrl() {
        // This always returns the production domain, whatever isDebug() or the configured domain
        // URL say.
        return PaymentEnvMode.PRODUCT.getDomain();
    }


    @Override
    public String getAPPDeviceID() {

         // An empty or null configured device ID is filtered out, so orElseGet reads the persisted
         // ID and casts it to String.
         String deviceId =Optional.of(FTPaymentSDK.INSTANCE)
                .filter(paymentSDK -> !TextUtils.isEmpty(paymentSDK.getPaymentConfig().getDeviceId()))
                .map(paymentSDK -> paymentSDK.getPaymentConfig().getDeviceId()).orElseGet(()->{
                     return (String) persistentDeviceID.get();
                });
         return deviceId;

    }

    @Override
    public String getAPPLanguage() {
       return FTPaymentSDK.INSTANCE.getPaymentConfig().getLanguageType();
    }

    @Override
    public String getPaymentLanguage() {
        return FTPaymentSDK.INSTANCE.getPaymentConfig().getLanguageType();
    }

    @Override
    public String getUrlDoMain() {
        return "PaymentSDK";
    }

    @Override
    public boolean isDebug() {
        return FTPaymentSDK.INSTANCE.isDebug();
    }
    private boolean checkDefaultPaymentHost() {
        try {
            return Optional.of(FTPaymentSDK.INSTANCE)
                    .filter(paymentSDK -> !TextUtils.isEmpty(paymentSDK.getPaymentConfig().getDoMainUrl()))
                    .map(paymentSDK -> paymentSDK.getPaymentConfig().getDoMainUrl())
                    .filter(url -> url.contains("http://") || url.contains("https://"))
                    .map(url -> Uri.parse(url.trim()))
                    .map(uri -> true)
                    .orElse(false);
        } catch (RuntimeException ex) {
            logger.error(ex.getMessage());
            return false;
        }
    }
    @Override
    public boolean able2ChangByModifyGlobalUrl() {
        return true;
    }

    @Override
    public int getMaxRequestPerHost() {
        // A fixed value of 10 is reported as the per-host request limit.
        return 10;
    }
}
