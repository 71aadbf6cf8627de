/*
 * Sends user, visitor and evar attributes to the GrowingIO server from AnalyticsManager through
 * one lazy shared instance. createBaseParams builds every attribute object: it always adds the
 * device id and, when an app config exists, the country, wechat id, cached language and any cached
 * deep-link channel code. The login-state methods send people variables only when CacheManager
 * reports a login, and visitor variables every time.
 */
package com.ca.jalvabex.customer.business.gioTracker

import android.content.Context
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.cache.AdjustDeepLinkDataCacheUtil
import ca.jalvabex.common.entity.UserInfoVoBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.manager.CacheManager
import com.ca.jalvabex.domain.DeviceUtils
import org.json.JSONException
import org.json.JSONObject

/**
 *Description : growingio tracker
 */

open class UserEventTracker : BaseEventTracker() {

    /**
     * 设置用户信息
     */
    @Throws(JSONException::class)
    open fun setUserInfo(userInfoVoBean: UserInfoVoBean?) {
        // A null bean returns before anything is sent, so the user id and people variables keep
        // their earlier values.
        userInfoVoBean?:return
        val uid = userInfoVoBean.userId
        setUserId(uid)
        val nickName = userInfoVoBean.nickname
        val gender = userInfoVoBean.sex
        setPeopleVariable(gender, nickName)

    }

    /**
     * 设置user
     */
    @Throws(JSONException::class)
    open fun setPeopleVariable(gender: String,nickName: String?) {
        val userParams = createBaseParams()
        // A null or blank nickname is sent as an empty string, so the key is always present.
        userParams.put("nickname", if (nickName.isNullOrBlank()) {""} else nickName)
        var sex: String = ""
        // Only the codes "1" and "2" map to the male and female labels; any other code sends an
        // empty gender.
        if (gender == "1") sex = "男" else if (gender == "2") sex = "女"
        userParams.put("gender", sex)
        AnalyticsManager.getGrowingIOServer().setPeopleVariable(userParams)
    }
    /**
     * Used on visits and on address or language changes: sends only the base attributes, with no
     * nickname or gender.
     */
    open fun setPeopleVariable() {
        val userParams = createBaseParams()
        AnalyticsManager.getGrowingIOServer().setPeopleVariable(userParams)
    }

    /**
     * 设置visitor
     */
    open fun setVisitorVariable() {
        val userParams = createBaseParams()
        AnalyticsManager.getGrowingIOServer().setVisitor(userParams)
    }

    /**
     * 设置evar
     */
    open fun setEvarParams() {
        val params = JSONObject()
        // This is the same channel code that createBaseParams reads; with no cached code, an empty
        // object is still passed to setEvar.
        val channelId = AdjustDeepLinkDataCacheUtil.instance.getCacheData()?.channelCode
        if (!channelId.isNullOrEmpty()) {
            params.put(OS_WAKEUP_KEY ,channelId)
        }
        AnalyticsManager.getGrowingIOServer().setEvar(params)
    }

    open fun setVisitorAppByLoginState(context: Context) {
        if (CacheManager.isLogin(context)) {
            setPeopleVariable()
        }
        setVisitorVariable()
        setEvarParams()
    }

    /**
     * 切换定位设置
     */
    open fun setChangeAddressByLoginState(context: Context) {
        if (CacheManager.isLogin(context)) {
            setPeopleVariable()
        }
        setVisitorVariable()
    }

    /**
     * 切换语言
     */
    open fun setChangeLanguageByLoginState(context: Context) {
        if (CacheManager.isLogin(context)) {
            setPeopleVariable()
        }
        setVisitorVariable()
    }

    /**
     * 登录状态变化后，User和Evar要重新设置
     */
    @Throws(JSONException::class)
    open fun setLoginState(userInfoVoBean: UserInfoVoBean?) {
        // A null bean still refreshes evar, but if setUserInfo throws a JSONException,
        // setEvarParams is never reached.
        setUserInfo(userInfoVoBean)
        setEvarParams()
    }

    companion object {
        const val OS_WAKEUP_KEY = "channelID_oiopen"
        val instance: UserEventTracker by lazy { UserEventTracker() }
    }

    open fun createBaseParams():JSONObject{
        val params = JSONObject()
        params.put("deviceId", DeviceUtils.getUuid(FTApplication.getApp()))
        // Without a config, only deviceId is returned.
        val config = FTApplication.getConfig()?:return params
        if(!config.countryCode.isNullOrEmpty()) params.put("country", config.countryCode)
        // A wechatId of -1 is left out; other values are sent as text, so 12 becomes "12".
        if (config.wechatId != -1) params.put("wechatID", config.wechatId.toString())
        params.put(
            "language",
            InternationalLanguageManager.instance
                .getCachedLanguageType(FTApplication.getApp())
        )
        val channelId = AdjustDeepLinkDataCacheUtil.instance.getCacheData()?.channelCode
        if (!channelId.isNullOrEmpty()) {
            params.put(OS_WAKEUP_KEY ,channelId)
        }
        return params
    }

    /**
     *
     * Set the user ID for markup at the level of the project.
     * @param userId The user id
     */
    open fun setUserId(userId: String) {
        AnalyticsManager.getGrowingIOServer().setUserId(userId)

    }

    /**
     *
     * Clear the user ID for markup at the level of the project.
     */
    open fun clearUserId() {
        AnalyticsManager.getGrowingIOServer().clearUserId()
    }
}
