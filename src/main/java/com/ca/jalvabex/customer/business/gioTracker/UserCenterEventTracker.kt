/*
 * Reports account-page, coupon, review, reward, message and invite events. Unlike
 * MemberEventTracker, these methods build payloads from a fresh empty JSONObject or from
 * assembleLoginStatus instead of getBaseParams, so the shared geo, country and language fields are
 * not included. The get-help, coupon-rules, reward, check-in and messages-view events send no
 * attributes at all.
 */
package com.ca.jalvabex.customer.business.gioTracker

import android.text.TextUtils

import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.model.user.UserCenterEvent

import org.json.JSONException
import org.json.JSONObject

class UserCenterEventTracker : BaseEventTracker() {

    companion object {
        val instance by lazy { UserCenterEventTracker() }
        private const val TAB = "tab"
        private const val SOURCE = "source"
        private const val CARD_TYPE_LIST = "cardTypeList"
        private const val URL = "url"
        private const val LOGIN_STATUS = "loginStatus"
        private const val TESTID = "restID"
    }

    /**
     * 我的页面 点击 get help
     */
    fun sendAccountPageGetHelpClick() {
        sendEvent(UserCenterEvent.ACCOUNT_PAGE_GET_HELP_CLICK.mark)
    }

    /**
     * 优惠券页面点击 点击 all coupon rules
     */
    fun sendCouponPageAllCouponRulesClick() {
        sendEvent(UserCenterEvent.COUPON_PAGE_ALL_COUPON_RULES_CLICK.mark)
    }

    /**
     * 我的页面浏览
     */
    fun sendAccountPageBrowseEvent() {
        // The payload is only loginStatus: "1" when logged in, "0" otherwise.
        sendEvent(UserCenterEvent.ACCOUNT_PAGE_VIEW.mark, assembleLoginStatus())
    }

    /**
     * 我的评论页面浏览
     */
    fun sendMyReviewPageEvent(tab: String?) {
        // A null or empty tab is sent as an empty string, so the tab key is always present in this
        // event.
        var tabS = ""
        if (!tab.isNullOrEmpty()) {
            tabS = tab
        }
        val jsonObject = JSONObject()
        jsonObject.put(TAB, tabS)
        sendEvent(UserCenterEvent.REVIEW_PAGE_VIEW.mark, jsonObject)
    }

    /**
     * 优惠卡券点击
     */
    @Throws(JSONException::class)
    fun sendCouponPageClick(tab: String?) {
        val jsonObject = JSONObject()
        // Here a null or empty tab leaves the key out entirely, unlike the review and coupon-view
        // events, which send an empty string.
        if (!TextUtils.isEmpty(tab)) {
            jsonObject.put(TAB, tab)
        }
        sendEvent(UserCenterEvent.COUPON_PAGE_CLICK.mark, jsonObject)
    }

    /**
     * 优惠卡券页面浏览
     */
    @Throws(JSONException::class)
    fun sendCouponPageEvent(tab: String?, cardTypeList: String?) {
        var tabS = ""
        if (!tab.isNullOrEmpty()) {
            tabS = tab
        }
        val jsonObject = JSONObject()
        jsonObject.put(TAB, tabS)
        // cardTypeList is optional and is added only when non-empty.
        if (!TextUtils.isEmpty(cardTypeList)) {
            jsonObject.put(CARD_TYPE_LIST, cardTypeList)
        }
        sendEvent(UserCenterEvent.COUPON_PAGE_VIEW.mark, jsonObject)
    }

    /**
     * 奖励页浏览埋点
     */
    fun sendRewardPageEvent() {
        sendEvent(UserCenterEvent.REWARD_PAGE_VIEW.mark)
    }

    /**
     * 个人中心，checkIN banner 浏览事件
     */
    fun sendCheckINBannerView() {
        sendEvent(UserCenterEvent.ACCOUNT_PAGE_CHECK_IN_BANNER_VIEW.mark)
    }

    /**
     * 个人中心，checkIN banner 点击事件
     */
    fun sendCheckINBannerClickEvent() {
        sendEvent(UserCenterEvent.ACCOUNT_PAGE_CHECK_IN_BANNER_CLICK.mark)
    }

    fun sendMyMessagesPageView() {
        sendEvent(UserCenterEvent.MyMessagesPageView.mark)
    }

    fun sendMyMessagesClick(messageURL: String) {
        val jsonObject = JSONObject()
        jsonObject.put("messageURL", messageURL)
        sendEvent(UserCenterEvent.MyMessagesClick.mark, jsonObject)
    }

    fun sendSystemMessageItemClick() {
        val jsonObject = JSONObject()
        // Sends an empty object rather than no attribute map.
        sendEvent(UserCenterEvent.MyMessagesSystemMessagesClick.mark, jsonObject)
    }

    /**
     * Invite friends
     */
    fun accountInviteFriendsClick(url: String?) {
        val jsonObject = JSONObject()
        // A null url leaves the url key out; loginStatus is then added to the same object.
        url?.let {
            jsonObject.put(URL, it)
        }
        sendEvent(
            UserCenterEvent.ACCOUNT_INVITE_FRIENDS_CLICK.mark, assembleLoginStatus(jsonObject)
        )
    }

    /**
     *  source： 消息来源
     */
    fun sendMessageClick(source: Int) {
        val jsonObject = JSONObject()
        jsonObject.put(SOURCE, source.toString())
        sendEvent(UserCenterEvent.MyMessagesEntranceClick.mark, assembleLoginStatus(jsonObject))
    }

    fun mineClickEvent(key: String) {
        // key is used directly as the event name, so any string the caller passes reaches the
        // analytics server; the payload holds only loginStatus.
        sendEvent(key, assembleLoginStatus(null))
    }

    /**
     * Adds loginStatus to valueParma in place and returns that same object, or creates a new one
     * when valueParma is null. For example, a logged-in user with {url: x} yields {url: x,
     * loginStatus: "1"}.
     */
    private fun assembleLoginStatus(valueParma: JSONObject? = null): JSONObject {
        val loginStatus = if (UserInfoHolder.getmInstance().isLogin) "1" else "0"
        if (valueParma != null) {
            return valueParma.put(LOGIN_STATUS, loginStatus)
        }
        return JSONObject().put(LOGIN_STATUS, loginStatus)
    }
}
