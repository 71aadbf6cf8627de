/*
 * Holds one configuration record covering address, nation, WeChat, switch and home-tab settings.
 * Getters turn nullable fields into defaults or derived values, such as a prefixed domain URL, a
 * home page style code, a time offset and a per-language tab list. The record also writes itself
 * to an Android Parcel and rebuilds itself from one. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order and layout. Each nullable non-string value is preceded
 * by an int flag of 0 or 1, while strings go straight through writeString.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Keep the parameter order in step with both parcel methods, because createFromParcel passes its
 * values to this constructor by position.
 */
data class SearchConfigBeanV2(
    val address: Address?,
    val appId: String?,
    val areaId: String?,
    private val ftGeoDto: Map<String, String>?,
    val gridId: String?,
    val netId: String?,
    val nationSettings: NationSettings?,
    val speedyareaID: String?,//当前城市的顶层的areaID
    val timestamp: Long?,
    val weChat: WeChat?,
    val notice: String?,//首页 通告
    val inChina: Int?,
    val isOpenCacheHybrid: Boolean?,
    val queryLocationState: Int?,// 定位状态 3 已定位  5 任意
    val cacheHomeData: String?,//首页缓存情况 0 缓存 1 不缓存 null 缓存
    val adsConfigDto: SplashAdsBean?,
    val openSecondFloor: Boolean?,//H5打开二楼 是否需要开启登录
    val inStorePaymentLink: String?,//支付链接中文
    val inStorePaymentLinkEn: String?,//支付链接英文
    val inStoreTitle: String?,//中文
    val inStoreTitleEn: String?,//英文
    val switchConfig: SwitchConfigBean?,//反馈弹窗 {"udeskSwitchFeature":0} 0关闭 1打开
    val isSupportConvertMetrics: Boolean?,
    val isNewLinkTools: Boolean?,//true 灰度 false 线上环境
    val homeTabs: Map<String, List<MainTabBean>>?,//主页面tab数据
    val extraDomain: ExtraDomainBean?,
    private val domainV2: String?,
    val dianpingDisplaySwitch: Boolean?,
    val appAbGroup: AppAbGroup?
) :Parcelable{

    /**
     * A missing switch counts as off.
     */
    fun isDianpingDisplaySwitch()=dianpingDisplaySwitch?:false

    fun getDomainUrl()=domainV2?.let{
        if(!(it.startsWith("https") || it.startsWith("http"))){
            "https://$it"
        }else{
            it
        }
    } //域名接口

    fun getUdeskHostUrl()=switchConfig?.kv?.get("udeskHostUrl")

    /**
     * The feature is on only when the stored string is exactly "1", so a missing config, a missing
     * key or "0" all give false.
     */
    fun getUdeskSwitchFeature()=switchConfig?.kv?.get("udeskSwitchFeature") == "1"

    /**
     * Looks up the tab list by language and drops null items. If the language has no list, or the
     * list is empty after filtering, it returns a one-item list holding def.
     */
    fun getMainTabList(language: String, def: MainTabBean): List<MainTabBean> {
        val lang = homeTabs?.get(language)?.filterNotNull()
        return if(lang.isNullOrEmpty()) {
            listOf(def)
        } else {
            lang
        }
    }
    fun isOpenFeedback(): Boolean = switchConfig?.userUnlikeOpen?:false

    //cacheHomeData: 0 = 缓存 1 = 不缓存
    val isCacheHomePageData get() = cacheHomeData != "1"

    /**
     * With no address, the check gives false.
     */
    fun inCity(): Boolean = address?.isInCity() ?: false

    // 对比当前的时间
    fun getTimeDiff(): String {
        // The current time is taken in seconds, so the comparison only works if timestamp is also
        // in seconds.
        val currentSeconds = System.currentTimeMillis() / 1000
        // A null or non-positive timestamp is replaced by the current second, so the result is
        // "0". A timestamp 300 seconds ahead gives "300", and one in the past gives a negative
        // number.
        val readTimestamp =
            if (timestamp == null || timestamp <= 0) currentSeconds else timestamp
        return (readTimestamp - currentSeconds).toString()
    }
    fun getNation(): String? {
        return nationSettings?.nation
    }
    fun getWechatId(): Int {
        return address?.wechatId?:0
    }
    fun getCountryCode(): String {
        // A missing or empty country code falls back to "CA".
        return address?.countryCode?.takeIf { it.isNotEmpty() } ?: "CA"
    }
    fun getPriceUnit(): String? {
        return nationSettings?.moneyCode
    }
    /**
     * 重量单位
     */
    fun getWeight(): String? {
        return nationSettings?.weight
    }
    fun getZeroTipsRule(): String? {
        return nationSettings?.zeroTips
    }
    /**
     * The address counts as set if it has a non-empty businessAddress or a non-zero latitude or
     * longitude. Then the result is 1 when inCity() is true and 2 otherwise. A null address, or
     * one with a null businessAddress and lat and lng both 0.0, gives 3.
     */
    fun getHomePageStyle():Int{
        // 1、营业起送地址，2、点击坐标地址，3、当前地址
        if (address != null && (address.businessAddress?.isEmpty() == false
            || address.mLat != 0.0 || address.mLng != 0.0)){
            if (inCity()) return 1
            return 2
        }
        return 3
    }
    fun getIosCode(): String? {
        return nationSettings?.iosCode
    }

    //小程序跳转参数 wxzonename
    fun getZoneName(): String? {
        return weChat?.zoneName
    }
    //定制回调地址
    fun getJsUrl(): String? {
        return weChat?.jsurl
    }
    //公众号原始ID
    fun getZone(): Int {
        return weChat?.zone ?: 0
    }
    //公众号别名
    fun getAlias(): String? {
        return weChat?.alias
    }
    fun isShowOrderHelp(): Boolean {
        return weChat?.orderHelpSwitch ?: false
    }

    fun getCityProvince(): String? {
        return address?.city
    }

    /**
     * Returns an empty map instead of null, so callers can iterate without a null check.
     */
    fun getFtGeoData(): Map<String, String> = ftGeoDto ?: emptyMap()

    fun isOpenCacheHybridResource() = isOpenCacheHybrid ?: false

    /**
     * True only when queryLocationState is 5. Null, 3 or any other value gives false.
     */
    val isCityEnter: Boolean get() = queryLocationState == 5

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Writes the fields in constructor order. Nested beans use their own writeToParcel after the
     * flag, so their layout must also match their own CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (address == null) dest.writeInt(0) else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
        dest.writeString(appId)
        dest.writeString(areaId)
        // The map is written as a flag, then the entry count, then a key and value string for each
        // entry.
        if (ftGeoDto == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(ftGeoDto.size)
            for (entry in ftGeoDto.entries) {
                dest.writeString(entry.key)
                dest.writeString(entry.value)
            }
        }
        dest.writeString(gridId)
        dest.writeString(netId)
        if (nationSettings == null) dest.writeInt(0) else {
            dest.writeInt(1)
            nationSettings.writeToParcel(dest, flags)
        }
        dest.writeString(speedyareaID)
        // The Long is written only after its flag, so a null timestamp costs one int and no long.
        if (timestamp == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(timestamp)
        }
        if (weChat == null) dest.writeInt(0) else {
            dest.writeInt(1)
            weChat.writeToParcel(dest, flags)
        }
        dest.writeString(notice)
        if (inChina == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(inChina)
        }
        // Booleans use two ints: a presence flag, then 1 for true or 0 for false.
        if (isOpenCacheHybrid == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isOpenCacheHybrid) 1 else 0)
        }
        if (queryLocationState == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(queryLocationState)
        }
        dest.writeString(cacheHomeData)
        if (adsConfigDto == null) dest.writeInt(0) else {
            dest.writeInt(1)
            adsConfigDto.writeToParcel(dest, flags)
        }
        if (openSecondFloor == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (openSecondFloor) 1 else 0)
        }
        dest.writeString(inStorePaymentLink)
        dest.writeString(inStorePaymentLinkEn)
        dest.writeString(inStoreTitle)
        dest.writeString(inStoreTitleEn)
        if (switchConfig == null) dest.writeInt(0) else {
            dest.writeInt(1)
            switchConfig.writeToParcel(dest, flags)
        }
        if (isSupportConvertMetrics == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isSupportConvertMetrics) 1 else 0)
        }
        if (isNewLinkTools == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isNewLinkTools) 1 else 0)
        }
        // homeTabs is written as a flag, then the entry count, then for each entry the key, a list
        // flag, the list size, and for each item its own flag and body.
        if (homeTabs == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(homeTabs.size)
            for ((key, value) in homeTabs.entries) {
                dest.writeString(key)
                if (value == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeInt(value.size)
                    for (i in value) {
                        if (i == null) dest.writeInt(0) else {
                            dest.writeInt(1)
                            i.writeToParcel(dest, flags)
                        }
                    }
                }
            }
        }
        if (extraDomain == null) dest.writeInt(0) else {
            dest.writeInt(1)
            extraDomain.writeToParcel(dest, flags)
        }
        // The raw domainV2 is written, not the result of getDomainUrl, so a round trip keeps the
        // value without the added prefix.
        dest.writeString(domainV2)
        if (dianpingDisplaySwitch == null) dest.writeInt(0) else {
            dest.writeInt(1); dest.writeInt(
            if (dianpingDisplaySwitch) 1 else 0
        )
        }
        if (appAbGroup == null) dest.writeInt(0) else {
            dest.writeInt(1)
            appAbGroup.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchConfigBeanV2> {
            // Kotlin evaluates arguments left to right, so each readInt or readString here takes
            // the next value in the order writeToParcel wrote it. Reordering arguments would shift
            // every later read.
            override fun createFromParcel(parcel: Parcel) =
                SearchConfigBeanV2(
                    if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else
                        (0 until parcel.readInt()).associate { parcel.readString() to parcel.readString() } as Map<String, String>,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else NationSettings.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else WeChat.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else SplashAdsBean.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else SwitchConfigBean.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else (0 until parcel.readInt()).associate {
                        // Each entry's key string is read before its list. For the list, the
                        // presence flag is read before the count, matching the write side.
                        parcel.readString() to
                                (if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                                    // A null item flag puts a null element into the list, and
                                    // getMainTabList later removes these with filterNotNull.
                                    if (parcel.readInt() == 0) null
                                    else MainTabBean.CREATOR.createFromParcel(
                                        parcel
                                    )
                                })
                    } as Map<String, List<MainTabBean>>,// homeTabs
                    if (parcel.readInt() == 0) null else ExtraDomainBean.CREATOR.createFromParcel(parcel), //extraDomain
                    parcel.readString(),//domainV2
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),//dianping
                    if (parcel.readInt() == 0) null else AppAbGroup.CREATOR.createFromParcel(parcel)
                )
            // Supports array creation for typed Parcelable arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<SearchConfigBeanV2?> =
                arrayOfNulls(size)
        }
    }
}
