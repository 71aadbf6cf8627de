/*
 * Declares the contract for reading app-wide configuration: feature switches, region and address
 * values, service URLs, notification settings, AppAbGroup and the search and HotConfigBean data.
 * Every member is a query and none takes a value to store, so implementations decide where values
 * come from and how they are refreshed. Nullable return types mark values that may be absent. The
 * members with a def parameter declare its default here.
 */
package ca.jalvabex.common.cache

import ca.jalvabex.common.entity.Address
import ca.jalvabex.common.entity.AppAbGroup
import ca.jalvabex.common.entity.HotConfigBean
import ca.jalvabex.common.entity.NationSettings
import ca.jalvabex.common.entity.NotificationSetting
import ca.jalvabex.common.entity.SearchConfigBeanV2
import ca.jalvabex.common.entity.SearchExtConfigBean

/**
 * Default arguments declared here apply to calls made through this interface, and an overriding
 * implementation cannot redeclare them, so changing a default changes every caller that omits def.
 */
interface IAppConfig {
    fun isOpenSecondFloor(): Boolean
    fun isOpenFeedback(): Boolean
    /**
     * The def fallback is non-null yet the return type is nullable, so callers still need a null
     * check.
     */
    fun getPrivacyPolicy(def: String = ""): String?
    fun inChina(): Boolean
    /**
     * Both coordinate getters default def to 0.0, which is also a valid coordinate, so callers
     * that omit def should not read 0.0 as meaning unset.
     */
    fun getAddressLatitude(def: Double = 0.0): Double
    fun getAddressLongitude(def: Double = 0.0): Double
    fun getDeleteMessageTime(def: Int = 10): Int
    fun isI18nWhiteUser(userId: String):Boolean
    fun inCity(): Boolean
    fun getHomePageStyle(def: Int = 3): Int
    /**
     * The default fallback is HotConfigBean.DEF_TRIGGER widened to Double, which keeps it tied to
     * that bean's constant.
     */
    fun getSuggestTime(def: Double = HotConfigBean.DEF_TRIGGER.toDouble()): Double
    fun getFallingPopViewShowDelayTime(def: Int = 1): Int
    fun getFallingPopViewDelayTime(def: Int = 10): Int
    fun getFallingPopViewShowTime(def: Int = 5): Int
    fun getRemarkLength(def: Int = 100): Int
    fun getShowExchangeCouponGuideTimes(def: Int = 24): Int
    /**
     * Unlike the other def parameters this one accepts null, and the return type is nullable as
     * well.
     */
    fun getCountryCode(def: String? = "CA"): String?

    fun isJumpCnHome(): Boolean
    fun isCacheHomePageData(): Boolean
    fun isShowBubble(): Boolean
    fun isUseNewCreateOrderPage(): Boolean
    fun isOpenOrderCreateGrouponDetailDialog(): Boolean
    fun isSupportConvertMetrics(): Boolean
    fun isDianpingDisplaySwitch(): Boolean
    fun isOpenRemoteConfigServer(): Boolean
    fun isOpenInStore(): Boolean
    fun isOpenCacheHybridResource(): Boolean
    fun isDeviceOperationSwitch(): Boolean
    fun isOpenWebP(): Boolean
    fun isShowPrivacyManager(): Boolean
    fun isSupportPasswordLogin(): Boolean
    fun isShowOrderHelp(): Boolean
    fun isUploadAppSwitch(): Boolean
    fun getNation(): String?
    fun getAppId(): String?
    fun getIosCode(): String?
    fun getPriceUnit(): String?
    fun getBubbleContent(): String?
    fun getDelivererText(): String?
    fun getMyDineCouponListUrl(): String?
    fun getGridId(): String?
    fun getRegionalAlias(): String?
    fun getInviteUrl(): String?
    fun getInvitePrice(): String?
    fun getZeroTipsRule(): String?
    fun getMergeUserRule(): String?
    fun getHomeInStorePayLink(): String?
    fun getHomeInStorePayText(): String?
    fun getAddress(): Address?
    fun getCreateAddressMapZoom(): Int
    fun getNationSettings(): NationSettings?
    fun getHelpCenterUrl(): String?
    fun getAddressFeedbackUrl(): String?
    fun getCaptchaType(): Int
    fun getAreaId(): String?
    fun getSpeedyAreaId(): String?
    fun getZone(): Int
    fun getCityProvince(): String?
    fun getNetId(): String?
    fun getUserAgreement(): String?
    fun getPrivacyBean(): HotConfigBean.PrivacyBean?

    //====================================    动态获取配置项    =======================================
    fun getSelectCityPromptMaxCount(): Int
    fun getRedEnvelope(): String?
    fun getNotice(): String?
    fun getAppAbGroup(): AppAbGroup?
    fun getEmailIntervalTime(): Int?
    fun getWechatIntervalTime(): Int?
    fun getSystemIntervalTime(): Int?
    fun getUserCenterUrl(): String?
    fun getHomePageSystemIntervalTime(): Int?
    fun getCBBannerPickUrl(): String?
    fun getDomainUrl(): String?
    fun getGatewayUrl(): String?
    fun getJsUrl(): String?
    fun getUserRateCount(): Int
    fun getJob(): String?
    fun getRecruitment(): String?
    fun getTaskCenter(): String?
    fun getWeight(): String?
    fun getUDeskHostUrl(): String?
    fun getUDeskSwitchFeature(): Boolean
    fun getAccessTraceId(): String?
    fun getTimeDiff(): Long
    fun getCountryAndWeChatId(): String?
    fun getWechatNotificationConfig(): NotificationSetting?
    fun getWechatId(): Int
    fun getEmailNotificationConfig(): NotificationSetting?
    fun getCropWechatNotificationConfig(): NotificationSetting?
    fun getReviewsTime(): Long
    fun getShowPushTipReminder(): Int
    fun getSystemNotificationConfig(): NotificationSetting?
    fun getCollectionRemindNotificationTimeConfig(): Int
    fun getCouponsRemindNotificationTimeConfig(): Int
    fun getAfterSaleRemindNotificationTimeConfig(): Int
    fun getLocalLifeRemindNotificationTimeConfig(): Int
    fun getCommunityActivityNotificationConfig(): NotificationSetting?
    fun getPKVBean(): HotConfigBean.PKVBean?
    fun getRefreshTime(): Long

    fun getCBBannerActionUrl(): String?

    fun getCBBannerActionUrlEn(): String?
    fun getSearchConfigData(): SearchConfigBeanV2?
    fun getSearchExtConfigData(): SearchExtConfigBean?
    fun getDeleteUserUrl(): String?
    fun getOrderListRefreshTime(): Int?
    fun getHotConfigData(): HotConfigBean?
    fun getOrderListPollingInterval(): Int
    fun getTenants(): String?
    fun getLoginWays(): List<String>?
    fun getFtGeoDto(): Map<String, String?>?
    fun getServiceTimeZone(): String?
    fun getKpvKey(): String?
    fun getKpvValue(): String?
    fun getAdChannelDataExpiredTime(): Int?
}
