/*
 * Exposes app configuration by reading three cached sources on each call: the hot config from
 * HotConfigCacheUtil, the search ext config from SearchConfigExtCacheUtil, and the search config
 * from SearchConfigCacheUtil. The class stores no fields of its own, so every getter reflects
 * whatever the caches hold at that moment. Each getter walks a null-safe chain into one source and
 * falls back to a fixed default or to the caller's def argument when the cache or field is absent.
 * Language-dependent getters also ask InternationalLanguageManager whether the cached language is
 * Chinese and pick either the Chinese or the En field.
 */
package ca.jalvabex.common.cache

import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.entity.Address
import ca.jalvabex.common.entity.AppAbGroup
import ca.jalvabex.common.entity.HotConfigBean
import ca.jalvabex.common.entity.NationSettings
import ca.jalvabex.common.entity.NotificationSetting
import ca.jalvabex.common.entity.SearchConfigBeanV2
import ca.jalvabex.common.entity.SearchExtConfigBean

/**
 * Abstract and implementing IAppConfig; the default returned on a miss differs per method (empty
 * string, 0, false, true, null or a specific number), so check the one at hand before relying on
 * it.
 */
abstract class ApplicationMemoryCompat : IAppConfig {

    /**
     * Entry point for every hot-config getter below; reading it fresh each time means no getter
     * here caches a stale copy.
     */
    override fun getHotConfigData(): HotConfigBean? {
        return HotConfigCacheUtil.instance.getHotConfigCacheData()
    }

    override fun getReviewsTime(): Long {
        val hotConfig = getHotConfigData()
        // Returns 0 both when no hot config is cached and when reviewsTimes is null.
        return hotConfig?.reviewsTimes ?: 0
    }

    override fun getOrderListPollingInterval(): Int {
        val hotConfig = getHotConfigData()
        // Falls back to 30 when the hot config or its orderListPollingInterval is missing.
        return hotConfig?.orderListPollingInterval ?: 30
    }

    override fun getPrivacyBean(): HotConfigBean.PrivacyBean? {
        val hotConfig = getHotConfigData()
        return hotConfig?.privacy
    }

    override fun getRedEnvelope(): String {
        val hotConfig = getHotConfigData()
        // String getters return an empty string rather than null on a miss, so callers test
        // isEmpty instead of null.
        return hotConfig?.redEnvelope ?: ""
    }

    override fun getTaskCenter(): String {
        val hotConfig = getHotConfigData()
        return hotConfig?.taskCenter ?: ""
    }

    override fun getTenants(): String {
        val hotConfig = getHotConfigData()
        return hotConfig?.tenants ?: ""
    }

    override fun getDelivererText(): String {
        val hotConfig = getHotConfigData()
        return hotConfig?.recruitDeliveryClerkText ?: ""
    }

    override fun getRecruitment(): String {
        val hotConfig = getHotConfigData()
        return hotConfig?.recruitment ?: ""
    }

    override fun getJob(): String {
        val hotConfig = getHotConfigData()
        return hotConfig?.job ?: ""
    }

    /**
     * The def parameter is the fallback, e.g. getRemarkLength(50) returns 50 when no hot config is
     * cached or remarkLength is null.
     */
    override fun getRemarkLength(def: Int): Int {
        val hotConfig = getHotConfigData()
        return hotConfig?.remarkLength ?: def
    }

    override fun getDeleteMessageTime(def: Int): Int {
        val hotConfig = getHotConfigData()
        return hotConfig?.deleteMessageTime ?: def
    }

    override fun getSuggestTime(def: Double): Double {
        val hotConfig = getHotConfigData()
        return hotConfig?.suggestTrigger ?: def
    }

    override fun getDeleteUserUrl(): String {
        val hotConfig = getHotConfigData()
        return hotConfig?.cancelUser ?: ""
    }

    override fun getHelpCenterUrl(): String {
        val hotConfig = getHotConfigData()
        return hotConfig?.helpCenterUrl ?: ""
    }

    override fun getAddressFeedbackUrl(): String {
        val hotConfig = getHotConfigData()
        return hotConfig?.addressFeedbackUrl ?: ""
    }


    override fun getCaptchaType(): Int {
        val hotConfig = getHotConfigData()
        return hotConfig?.captchaType ?: 0
    }

    override fun getPKVBean(): HotConfigBean.PKVBean?{
        val hotConfig = getHotConfigData()
        return hotConfig?.pkv
    }

    /**
     * Null when the hot config, its pkv object or the k field is missing; getKpvValue below
     * follows the same chain for v.
     */
    override fun getKpvKey(): String? {
        val hotConfig = getHotConfigData()
        return hotConfig?.pkv?.k
    }

    override fun getKpvValue(): String? {
        val hotConfig = getHotConfigData()
        return hotConfig?.pkv?.v
    }

    override fun getMergeUserRule(): String {
        val hotConfig = getHotConfigData()
        return hotConfig?.mergeUserRule ?: ""
    }

    override fun getFallingPopViewDelayTime(def: Int): Int {
        val hotConfig = getHotConfigData()
        return hotConfig?.fallingPopViewDelayTime ?: def
    }

    override fun getFallingPopViewShowTime(def: Int): Int {
        val hotConfig = getHotConfigData()
        return hotConfig?.fallingPopViewShowTime ?: def
    }

    override fun getFallingPopViewShowDelayTime(def: Int): Int {
        val hotConfig = getHotConfigData()
        return hotConfig?.fallingPopViewShowDelayTime ?: def
    }

    override fun getShowExchangeCouponGuideTimes(def: Int): Int {
        val hotConfig = getHotConfigData()
        return hotConfig?.showExchangeCouponGuideTimes ?: def
    }

    override fun isOpenRemoteConfigServer(): Boolean {
        val hotConfig = getHotConfigData()
        // Defaults to true, so a missing hot config leaves this switch on.
        return hotConfig?.isOpenRemoteConfigServer ?: true
    }

    override fun isI18nWhiteUser(userId: String): Boolean {
        val hotConfig = getHotConfigData()
        // False when no hot config is cached; otherwise the decision is delegated to
        // HotConfigBean.isI18nWhiteUser with the given id.
        return hotConfig?.isI18nWhiteUser(userId) ?: false
    }

    /**
     * Entry point for every ext-config getter below.
     */
    override fun getSearchExtConfigData(): SearchExtConfigBean? {
        return SearchConfigExtCacheUtil.instance.getExtCacheData()
    }

    override fun getRefreshTime(): Long {
        val extConfig = getSearchExtConfigData()
        // Uses the bean's Long conversion of the refresh time and yields 0 on a miss.
        return extConfig?.getRefreshTimeLong() ?: 0
    }

    override fun getAccessTraceId(): String {
        val extConfig = getSearchExtConfigData()
        return extConfig?.getAccessTraceId() ?: ""
    }

    override fun getInvitePrice(): String {
        val extConfig = getSearchExtConfigData()
        return extConfig?.getInvitePrice() ?: ""
    }

    override fun isUploadAppSwitch(): Boolean {
        val extConfig = getSearchExtConfigData()
        return extConfig?.isUploadAppSwitch() ?: false
    }
    override fun isDeviceOperationSwitch(): Boolean {
        val extConfig = getSearchExtConfigData()
        return extConfig?.isDeviceOperationSwitch() ?: false
    }

    override fun getShowPushTipReminder(): Int {
        val extConfig = getSearchExtConfigData()
        // Returns the ext config's push-open alert value, 0 when absent.
        return extConfig?.getPushOpenAlert() ?: 0
    }

    override fun getInviteUrl(): String {
        val extConfig = getSearchExtConfigData()
        return extConfig?.getInviteUrl() ?: ""
    }

    override fun getLoginWays(): List<String> {
        val extConfig = getSearchExtConfigData()
        // toMutableList gives the caller a new list, so changes to it do not reach the cached
        // bean; an empty ArrayList comes back if the ext config, loginSetting or loginWay is null.
        return extConfig?.loginSetting?.loginWay?.toMutableList() ?: ArrayList()
    }

    override fun isSupportPasswordLogin(): Boolean {
        // Exact, case-sensitive match via equals, e.g. ["sms", "password"] gives true while
        // ["Password"] gives false.
        return getLoginWays().contains("password")
    }

    override fun getCBBannerPickUrl(): String? {
        val extConfig = getSearchExtConfigData()
        return extConfig?.getCBBannerPickUrl()
    }

    override fun getCBBannerActionUrl(): String? {
        val extConfig = getSearchExtConfigData()
        return extConfig?.getCBBannerActionUrl()
    }

    override fun getCBBannerActionUrlEn(): String? {
        val extConfig = getSearchExtConfigData()
        return extConfig?.getCBBAnnerActionUrlEn()
    }

    override fun isShowPrivacyManager(): Boolean {
        val extConfig = getSearchExtConfigData()
        return extConfig?.isShowPrivacyManager() ?: false
    }

    override fun getSystemNotificationConfig(): NotificationSetting? {
        val extConfig = getSearchExtConfigData()
        return extConfig?.getSystemNotificationConfig()
    }

    override fun getWechatNotificationConfig(): NotificationSetting? {
        val extConfig = getSearchExtConfigData()
        return extConfig?.getWechatNotificationConfig()
    }

    override fun getEmailNotificationConfig(): NotificationSetting? {
        val extConfig = getSearchExtConfigData()
        return extConfig?.getEmailNotificationConfig()
    }

    override fun getCommunityActivityNotificationConfig(): NotificationSetting? {
        val extConfig = getSearchExtConfigData()
        return extConfig?.getCommunityActivityConfig()
    }

    override fun getCropWechatNotificationConfig(): NotificationSetting? {
        val extConfig = getSearchExtConfigData()
        return extConfig?.getCropWechatConfig()
    }

    /**
     * Taken from the system notification config's homePageIntervalTime; null rather than a default
     * when anything in the chain is missing.
     */
    override fun getHomePageSystemIntervalTime(): Int? {
        val extConfig = getSearchExtConfigData()
        return extConfig?.getSystemNotificationConfig()?.homePageIntervalTime
    }

    /**
     * The three interval getters below read bizIntervalTime from their respective notification
     * config and return null on a miss.
     */
    override fun getSystemIntervalTime(): Int? {
        val extConfig = getSearchExtConfigData()
        return extConfig?.getSystemNotificationConfig()?.bizIntervalTime
    }

    override fun getWechatIntervalTime(): Int? {
        val extConfig = getSearchExtConfigData()
        return extConfig?.getWechatNotificationConfig()?.bizIntervalTime
    }

    override fun getEmailIntervalTime(): Int? {
        val extConfig = getSearchExtConfigData()
        return extConfig?.getEmailNotificationConfig()?.bizIntervalTime
    }

    override fun isOpenWebP(): Boolean {
        // Reads the nested ext object first, then openWebp.
        val ext = getSearchExtConfigData()?.ext
        // Defaults to true, so WebP stays enabled without config.
        return ext?.openWebp ?: true
    }

    /**
     * Entry point for every search-config getter below.
     */
    override fun getSearchConfigData(): SearchConfigBeanV2? {
        return SearchConfigCacheUtil.instance.getSearchConfigCacheData()
    }

    override fun getTimeDiff(): Long {
        // Passed straight from the cache utility with no null handling or default here.
        return SearchConfigCacheUtil.instance.getTimeDiff()
    }

    override fun getAreaId(): String {
        val searchConfig = getSearchConfigData()
        return searchConfig?.areaId ?: ""
    }

    override fun getGridId(): String {
        val searchConfig = getSearchConfigData()
        return searchConfig?.gridId ?: ""
    }

    override fun getNetId(): String {
        val searchConfig = getSearchConfigData()
        return searchConfig?.netId ?: ""
    }

    override fun getSpeedyAreaId(): String {
        val searchConfig = getSearchConfigData()
        return searchConfig?.speedyareaID ?: ""
    }

    override fun getCityProvince(): String {
        val searchConfig = getSearchConfigData()
        return searchConfig?.getCityProvince() ?: ""
    }

    override fun getCountryCode(def: String?): String? {
        val searchConfig = getSearchConfigData()
        // The def argument is itself nullable, so a null def and a missing country code yield
        // null.
        return searchConfig?.getCountryCode() ?: def
    }

    override fun getPriceUnit(): String {
        val searchConfig = getSearchConfigData()
        return searchConfig?.getPriceUnit() ?: ""
    }

    override fun getWeight(): String {
        val searchConfig = getSearchConfigData()
        return searchConfig?.getWeight() ?: ""
    }

    override fun getZeroTipsRule(): String {
        val searchConfig = getSearchConfigData()
        return searchConfig?.getZeroTipsRule() ?: ""
    }

    override fun getNation(): String {
        val searchConfig = getSearchConfigData()
        // The only String getter here whose fallback is a non-empty value, "CA".
        return searchConfig?.getNation() ?: "CA"
    }

    override fun getHomePageStyle(def: Int): Int {
        val searchConfig = getSearchConfigData()
        return searchConfig?.getHomePageStyle() ?: def
    }

    override fun getNationSettings(): NationSettings? {
        val searchConfig = getSearchConfigData()
        return searchConfig?.nationSettings
    }

    override fun getIosCode(): String {
        val searchConfig = getSearchConfigData()
        return searchConfig?.getIosCode() ?: ""
    }

    override fun getServiceTimeZone(): String {
        val searchConfig = getSearchConfigData()
        return searchConfig?.getZoneName() ?: ""
    }

    override fun getAppId(): String {
        val searchConfig = getSearchConfigData()
        return searchConfig?.appId ?: ""
    }

    override fun getJsUrl(): String {
        val searchConfig = getSearchConfigData()
        return searchConfig?.getJsUrl() ?: ""
    }

    override fun getZone(): Int {
        val searchConfig = getSearchConfigData()
        return searchConfig?.getZone() ?: 0
    }

    override fun getRegionalAlias(): String {
        val searchConfig = getSearchConfigData()
        return searchConfig?.getAlias() ?: ""
    }

    override fun getWechatId(): Int {
        val searchConfig = getSearchConfigData()
        return searchConfig?.getWechatId() ?: 0
    }

    override fun getCountryAndWeChatId(): String {
        val searchConfig = getSearchConfigData()
        // Concatenates nation and WeChat id, e.g. "CA" and 12 give "CA12"; an empty string only
        // when no search config is cached.
        return searchConfig?.let { it.getNation() + it.getWechatId() } ?: ""
    }

    override fun getNotice(): String {
        val searchConfig = getSearchConfigData()
        return searchConfig?.notice ?: ""
    }

    /**
     * Builds a new map holding only entries whose key and value are both non-null, e.g. {a→1,
     * b→null} becomes {a→1}; an empty map when no config or geo data exists.
     */
    override fun getFtGeoDto(): Map<String, String> {
        val ftGeoDto = mutableMapOf<String, String>()
        val searchConfig = getSearchConfigData()
        searchConfig?.getFtGeoData()?.forEach {
            if (it.key != null && it.value != null) {
                ftGeoDto[it.key!!] = it.value!!
            }
        }
        return ftGeoDto
    }

    override fun isShowOrderHelp(): Boolean {
        val searchConfig = getSearchConfigData()
        return searchConfig?.isShowOrderHelp() ?: false
    }

    override fun isOpenCacheHybridResource(): Boolean {
        val searchConfig = getSearchConfigData()
        return searchConfig?.isOpenCacheHybridResource() ?: false
    }

    override fun getAddress(): Address? {
        val searchConfig = getSearchConfigData()
        return searchConfig?.address
    }

    override fun isShowBubble(): Boolean {
        val searchConfig = getSearchConfigData()
        // Either the address bubble flag or the city-entry flag turns the bubble on; a missing
        // value counts as false.
        val isShowBubble = searchConfig?.address?.isShowBubble ?: false
        val isCity = searchConfig?.isCityEnter ?: false
        return isShowBubble || isCity
    }

    override fun getBubbleContent(): String? {
        val searchConfig = getSearchConfigData()
        return searchConfig?.address?.bubbleContent
    }

    override fun inChina(): Boolean {
        val searchConfig = getSearchConfigData()
        val inChina = searchConfig?.inChina
        // Only an exact value of 1 counts; null, 0 or any other number give false.
        return inChina !=null && inChina == 1
    }

    override fun getAddressLatitude(def: Double): Double {
        val searchConfig = getSearchConfigData()
        // def is returned when the search config, its address or lat is missing; the longitude
        // getter below does the same with lng.
        return searchConfig?.address?.lat ?: def
    }

    override fun getAddressLongitude(def: Double): Double {
        val searchConfig = getSearchConfigData()
        return searchConfig?.address?.lng ?: def
    }

    @Deprecated("Use getDomainUrl instead")
    override fun getUserCenterUrl(): String? {
        // Returns the same domain URL as getDomainUrl.
        val searchConfig = getSearchConfigData()
        return searchConfig?.getDomainUrl()
    }

    override fun isUseNewCreateOrderPage(): Boolean {
        // Without a cached hot config this returns true; otherwise the bean's flag decides.
        val hot = getHotConfigData() ?: return true
        return hot.isUseNewCreateOrderPage
    }

    override fun isCacheHomePageData(): Boolean {
        // Reads the search config despite the local name; false when none is cached.
        val hot = getSearchConfigData() ?: return false
        return hot.isCacheHomePageData
    }

    override fun isOpenSecondFloor(): Boolean {
        val isOpen = getSearchConfigData()?.openSecondFloor
        // Defaults to true when the search config or openSecondFloor is missing.
        return isOpen ?: true
    }

    override fun getDomainUrl(): String? {
        return getSearchConfigData()?.getDomainUrl()
    }

    @Deprecated("Use getDomainUrl instead")
    override fun getGatewayUrl(): String? {
        return getSearchConfigData()?.getDomainUrl()
    }

    override fun getUserRateCount(): Int {
        // Falls back to 8 when userRateCount is unavailable.
        val hot = getHotConfigData()
        return hot?.userRateCount ?: 8
    }

    override fun isJumpCnHome(): Boolean {
        // Result depends only on the cached language setting for the application context, not on
        // any of the three config caches.
        return InternationalLanguageManager.instance.isCachedChineseLanguage(BaseApplication.getApplication())
    }

    override fun getMyDineCouponListUrl(): String? {
        // The Chinese-language flag is passed to the hot config bean to choose the coupon URL;
        // null when no hot config is cached.
        return getHotConfigData()?.getDineCouponUrl(InternationalLanguageManager.instance.isCachedChineseLanguage(BaseApplication.getApplication()))
    }

    override fun inCity(): Boolean {
        return getSearchConfigData()?.inCity()?: false
    }

    override fun isOpenInStore(): Boolean {
        // Chinese language checks inStorePaymentLink and inStoreTitle, any other language checks
        // their En versions; true only when both link and title are non-null and non-empty, e.g.
        // link "x" with title "" gives false. Each condition reads the search config cache again.
        return if (InternationalLanguageManager.instance.isCachedChineseLanguage(BaseApplication.getApplication())) {
            getSearchConfigData()?.inStorePaymentLink != null && getSearchConfigData()?.inStorePaymentLink!!.isNotEmpty() && getSearchConfigData()?.inStoreTitle  != null && getSearchConfigData()?.inStoreTitle!!.isNotEmpty()
        }else{
            getSearchConfigData()?.inStorePaymentLinkEn != null && getSearchConfigData()?.inStorePaymentLinkEn!!.isNotEmpty() && getSearchConfigData()?.inStoreTitleEn  != null && getSearchConfigData()?.inStoreTitleEn!!.isNotEmpty()
        }
    }

    override fun getHomeInStorePayLink(): String? {
        // Same language choice as isOpenInStore but returns the raw link with no emptiness check,
        // so it may be null or empty.
        return if (InternationalLanguageManager.instance.isCachedChineseLanguage(BaseApplication.getApplication())) {
            getSearchConfigData()?.inStorePaymentLink
        }else{
            getSearchConfigData()?.inStorePaymentLinkEn
        }
    }

    override fun getHomeInStorePayText(): String? {
        // Mirrors getHomeInStorePayLink for the title fields.
        return if (InternationalLanguageManager.instance.isCachedChineseLanguage(BaseApplication.getApplication())) {
            getSearchConfigData()?.inStoreTitle
        }else{
            getSearchConfigData()?.inStoreTitleEn
        }
    }

    override fun isOpenFeedback(): Boolean {
        // Reads SearchConfigCacheUtil directly rather than through getSearchConfigData, so a
        // subclass overriding that method does not change this result.
        return SearchConfigCacheUtil.instance.getSearchConfigCacheData()?.isOpenFeedback() ?: false
    }

    override fun isSupportConvertMetrics(): Boolean {
        // Defaults to true when no search config or flag is present.
        return getSearchConfigData()?.isSupportConvertMetrics ?: true
    }

    override fun getCreateAddressMapZoom(): Int {
        val hotConfigData = getHotConfigData()
        // Map zoom falls back to 17; the prompt count below falls back to 300.
        return hotConfigData?.createAddressMapZoom ?: 17
    }

    override fun getSelectCityPromptMaxCount(): Int {
        val hotConfigData = getHotConfigData()
        return hotConfigData?.selectCityPromptMaxCount ?: 300
    }

    override fun isOpenOrderCreateGrouponDetailDialog(): Boolean {
        val hotConfigData = getHotConfigData()
        return hotConfigData?.isOpenOrderCreateGrouponDetailDialog ?: false
    }

    override fun getUDeskHostUrl(): String? {
        return getSearchConfigData()?.getUdeskHostUrl()
    }

    override fun getUDeskSwitchFeature(): Boolean {
        // Defaults to true, so the feature stays on when no search config is cached.
        return getSearchConfigData()?.getUdeskSwitchFeature() ?: true
    }

    override fun getCollectionRemindNotificationTimeConfig(): Int {
        val hotConfigData = getHotConfigData()
        // All four remind getters read activityRemindNotificationTimeConfig; their fallbacks are 7
        // for restaurant collection, 3 for coupon list, 3 for after-sale and 5 for local life.
        return hotConfigData?.activityRemindNotificationTimeConfig?.restaurantCollectionDay ?: 7
    }

    override fun getCouponsRemindNotificationTimeConfig(): Int {
        val hotConfigData = getHotConfigData()
        return hotConfigData?.activityRemindNotificationTimeConfig?.couponListDay ?: 3
    }

    override fun getAfterSaleRemindNotificationTimeConfig(): Int {
        val hotConfigData = getHotConfigData()
        return hotConfigData?.activityRemindNotificationTimeConfig?.afterSaleDay ?: 3
    }

    override fun getLocalLifeRemindNotificationTimeConfig(): Int {
        val hotConfigData = getHotConfigData()
        return hotConfigData?.activityRemindNotificationTimeConfig?.localLifeDay ?: 5
    }

    override fun getOrderListRefreshTime(): Int? {
        // Null passes through unchanged; no default is applied.
        return getHotConfigData()?.orderListRefreshTime
    }

    override fun isDianpingDisplaySwitch(): Boolean {
        return getSearchConfigData()?.isDianpingDisplaySwitch() ?: false
    }

    override fun getAppAbGroup(): AppAbGroup? {
        return getSearchConfigData()?.appAbGroup
    }

    override fun getAdChannelDataExpiredTime(): Int? {
        // Like getOrderListRefreshTime, returns null when the hot config or the field is missing.
        return getHotConfigData()?.adChannelDataExpiredTime
    }
}
