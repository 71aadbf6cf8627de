/*
 * Configures the payment SDK and gives the rest of the app a few entry points into it.
 * initPaymentConfig hands FTPaymentSDK its credentials and three callback objects: one supplies
 * the login token and device id, one supplies hosts, keys and request headers, and one supplies
 * network interceptors, captcha, telemetry and analytics. The callbacks read app state such as
 * tokens, domain and location each time the SDK invokes them, so later changes to that state reach
 * the SDK without running init again. The remaining functions pass straight through to
 * FTPaymentSDK, which initPaymentConfig sets up.
 */
package com.ca.jalvabex.customer.app.payment.helper

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.login.captcha.CaptchaManager
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.payment.api.bean.PaymentTrackException
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.paymentInitConfig
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentFeatureProvider
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentHostConfigProvider
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentTokenProvider
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.log.LoggerInterceptor
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.customer.WxAppIdInitiate
import com.ca.jalvabex.customer.base.BuildConfigCompat
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.domain.DeviceUtils
import com.ca.jalvabex.domain.logic.request.NetHostUrlInterceptor
import com.ca.jalvabex.domain.logic.request.RequestUtils
import com.ca.jalvabex.domain.logic.request.SentryHttpInterceptor
import com.ca.jalvabex.domain.logic.request.TokenRefreshInterceptor
import com.chuckerteam.chucker.api.ChuckerInterceptor
import java.util.ArrayList
import java.util.HashMap
import okhttp3.Interceptor

/**
 * Stateless singleton, so every function reads shared app singletons rather than fields of its
 * own.
 */
object PaymentSDKManagerV2 {

    fun initPaymentConfig() {
        // The whole SDK configuration is built inside this paymentInitConfig block and passed in
        // one init call.
        FTPaymentSDK.init(FTApplication.getApplication(), paymentInitConfig {

            setPaymentAppSecret(BuildConfigDelegate.PAYMENT_APP_SECRET)
            setPaymentAppKey(BuildConfigDelegate.PAYMENT_APP_KEY)
            setPaymentTokenProvider(object : PaymentTokenProvider {
                override fun getPaymentToken(): String {
                    // Read on every call rather than captured once, so the SDK gets the token
                    // current at that moment.
                    return UserInfoHolder.getmInstance().idToken
                }

                override fun getDeviceId(): String {
                    return DeviceUtils.getUuid(FTApplication.getApp())
                }
            })
            setHostConfigProvider(object : PaymentHostConfigProvider() {

                override fun getWechatAppId(): String {
                    return BuildConfigCompat.getWxAppId()
                }

                override fun getPubKey(): String {
                    // Chooses between two embedded public keys by platform: beta builds get the
                    // first one, all other builds the second.
                    return if (BuildConfigCompat.isBetaPlatform())
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQClMkRhPDFlWGxmcmfJMCdV2pLMleUaZOBvkeHiC6PDd95psm1aTG+YiEbKjSDM+F9bcd8LAIdi1va2PBfbL+sFY7Q4QI2UoUo31OTUloKSghWPLTjj9jtw8ac6F8Tybuj4QOrQauYBEPMVta3HPz64C+lTr8UGtDWRhGV9QxQqiQIDAQAB"
                    else
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCMtK2EuC7yc6amZBCxZSzyH9NLDcYKkCTexoT8HNaY52H0EI6qhzFDx4ZvOT1xq9+ZvVwn8gVEpPSHijQRZVVUpth1IvmJzmF9nXm7EUtk/cGl20Mz+xLfLVM/aitId82xhJznYAQIKMWyzkqt3TL1sUmlAqDmGSgi/UdmTQRaDQIDAQAB"
                }

                override fun getHeader(): Map<String, String> {
                    // Delegates to getFtHeader, so SDK requests carry the same header set built
                    // below.
                    return getFtHeader()
                }

                override fun getUserCenterDoMainUrl(): String {
                    // Unlike getDoMainUrl just below, a missing domain becomes an empty string
                    // here instead of null.
                    return ApplicationMemory.getInstance().getDomainUrl().orEmpty()
                }

                override fun getDoMainUrl(): String? {
                    return ApplicationMemory.getInstance().getDomainUrl()
                }

                override fun getSuggestTime(): Double? {
                    return ApplicationMemory.getInstance().getSuggestTime()
                }

            })
            setPaymentFeatureProvider(object : PaymentFeatureProvider() {

                override fun getNetInterceptor(): List<Interceptor>? {
                    // A new list is built per call, and the entries keep this order: Sentry, host
                    // rewriting, the optional env-tag interceptor, then token refresh.
                    val list = ArrayList<Interceptor>()
                    list.add(SentryHttpInterceptor())
                    list.add(NetHostUrlInterceptor.get())
                    // Added only when WxAppIdInitiate supplies one; otherwise the list skips it.
                    WxAppIdInitiate.getEnvTagFormatInterceptor()?.let { list.add(it) }
                    list.add(TokenRefreshInterceptor)
                    // Logging and Chucker inspection are added only to builds that are not the
                    // official version.
                    if (!BuildConfigCompat.isOfficialVersion()) {
                        list.add(LoggerInterceptor())
                        list.add(ChuckerInterceptor(FTApplication.getApp()))
                    }
                    return list
                }

                override fun captchaVerify(activity: Activity) {
                    // Captcha needs a FragmentActivity; for any other Activity type the request is
                    // silently ignored.
                    if (activity is FragmentActivity) {
                        CaptchaManager.getInstance().getCaptcha().showCaptchaDialog(
                            activity,
                            null,
                            null,
                            null
                        )
                    }
                }

                override fun trackException(paymentTrackException: PaymentTrackException) {
                    // Picks the extra data in priority order: a non-empty paramsMap is used as is;
                    // otherwise a non-null extra is serialised with toString and parsed back as a
                    // JSON map; otherwise an empty map.
                    val extra = if (!paymentTrackException.paramsMap.isNullOrEmpty()) {
                        paymentTrackException.paramsMap
                    } else {
                        if (paymentTrackException.extra != null) {
                            JsonParseUtils.parseObjectJson(
                                paymentTrackException.extra.toString(),
                                Map::class.java
                            ) as Map<String, Any>
                        } else {
                            emptyMap<String, Any>()
                        }
                    }
                    SentryMetricsV2.captureEvent {
                        module(paymentTrackException.eventModule)
                        eventKey(paymentTrackException.eventKey)
                        message {
                            message(paymentTrackException.desc)
                        }
                        // Tags are attached only when the map has entries, so an empty map adds no
                        // tags.
                        if (!paymentTrackException.tagMap.isNullOrEmpty()) {
                            eventTags(paymentTrackException.tagMap!!)
                        }
                        extra?.let {
                            eventExtra(
                                it
                            )
                        }
                    }
                }


                override fun trackAddStepMetricsInfo(
                    paymentAddStepTrackException: PaymentTrackException.PaymentTrackAddStepInfo
                ) {
                    // Forwards step breadcrumb data unchanged to the older SentryMetrics API,
                    // while trackException uses SentryMetricsV2.
                    SentryMetrics.addStepMetricsInfo(
                        paymentAddStepTrackException.message,
                        paymentAddStepTrackException.category,
                        paymentAddStepTrackException.map
                    );

                }

                override fun analyse(eventKey: String, params: MutableMap<String, String>?) {
                    // The params are copied with toMutableMap before the event is created; null
                    // params stay null.
                    AnalyticsManager.getGrowingIOServer()
                        .event(
                            AnalyticsEvent.create(
                                eventKey,
                                params?.toMutableMap()
                            )
                        )
                }

                override fun openUrl(context: Context, url: String?): Boolean {
                    // Always returns false, so no URL is opened by this host callback.
                    return false
                }
            })
        })
    }

    /**
     * Builds a fresh HashMap on every call, so each request sees current country, version and
     * location values.
     */
    internal fun getFtHeader(): Map<String, String> {
        val map = HashMap<String, String>()
        map["country"] = FTApplication.getConfig().nation
        map["bizSource"] = BuildConfigDelegate.BIZ_SOURCE
        // Huawei devices report "huawei", all others "android".
        map["deviceType"] = if (Utils.isHuaweiPhone()) "huawei" else "android"
        map["appVersion"] = BuildConfigDelegate.VERSION_NAME
        map["meta"] = RequestUtils.getCommonParamsJsonString()
        // With no stored address, both coordinates fall back to 0.0 and are sent as the string
        // "0.0".
        map["lat"] =
            ApplicationMemory.getInstance().getAddressLatitude(0.0)
                .toString()
        map["lng"] =
            ApplicationMemory.getInstance().getAddressLongitude(0.0)
                .toString()
        return map
    }

    /**
     * Pure delegation; the SDK decides which payment type strings count as cash.
     */
    fun isCashType(paymentType: String) = FTPaymentSDK.isCashType(paymentType)

    fun callPaymentManagePage(context: Activity, countryId: String, cityId: Int?) {
        // -1 and 0 are treated as "no city", leaving the city part empty
        val cityIdStr = if (cityId != -1 && cityId != 0) {
            cityId.toString()
        } else {
            ""
        }
        // The SDK call chain selects the manage-methods page, attaches data, and only doAction
        // opens it.
        FTPaymentSDK.with(context)
            .createPaymentManageMethodService()
            .showPaymentManageMethodPage()
            .withData {
                // Combines the country and city into one key; for example countryId "CA" with
                // cityId 5 gives "CA-5", and cityId 0 gives "CA-".
                this.cityId = "$countryId-$cityIdStr"
                this.countryId = countryId
            }
            .doAction()
    }

    fun getClientMetadata(context: Context): String {
        // Reads metadata from the configuration that initPaymentConfig installed on the SDK.
        return FTPaymentSDK.getPaymentConfig().getNormalClientMetadata(context)
    }
}
