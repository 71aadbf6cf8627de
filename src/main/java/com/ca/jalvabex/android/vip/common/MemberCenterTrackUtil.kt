/*
 * Sends membership-center analytics events to the GrowingIO server of AnalyticsManager, one method
 * per screen action. Each method builds a fresh JSONObject of attributes and passes it with one of
 * the private event-name constants. The methods keep no state, so callers may invoke them in any
 * order. The only outside read is the login flag from UserInfoHolder, taken at the moment of the
 * call.
 */
package com.ca.jalvabex.android.vip.common

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.common.utils.UserInfoHolder

import org.json.JSONObject

object MemberCenterTrackUtil {
    private const val ACCOUNT_MEMBER_CARD_VIEW = "AccountMemberCardView" //我的页面，Fan卡节点浏览次数
    private const val ACCOUNT_MEMBER_CARD_CLICK = "AccountMemberCardClick" //我的页面，Fan卡节点点击次数

    private const val MEMBER_DETAIL_PAGE_VIEW = "MemberDetailsPageView" //会员权益中心页面浏览次数
    private const val MEMBER_DETAIL_ACTIVATE_CLICK = "MemberDetailsActivateClick" //会员权益中心页，查看/激活卡计划按钮点击次数
    private const val MEMBER_DETAIL_MANAGE_CLICK = "MemberDetailsManageClick" //会员权益中心页，Manage按钮点击次数

    private const val MEMBER_RESTAURANT_LIST_VIEW = "MemberResListView" //会员权益中心页，餐厅列表浏览次数
    private const val MEMBER_RESTAURANT_LIST_FILTER_CLICK = "MemberResListFilterClick" //会员权益中心页，餐厅列表筛选按钮点击次数
    private const val MEMBER_RESTAURANT_LIST_CLICK = "MemberResListClick" //会员权益中心页，餐厅列表点击次数

    /**
     * 会员权益中心页，查看/激活卡计划按钮点击次数
     */
    fun memberDetailsActivateClick(type: String) {
        val json = JSONObject()
        // This event alone puts the caller's type under the key subscriptionType. The other typed
        // member events use memberTpye.
        json.put("subscriptionType", type)
        AnalyticsManager.getGrowingIOServer().event(MEMBER_DETAIL_ACTIVATE_CLICK, json)
    }

    /**
     * 会员权益中心页，Manage按钮点击次数
     */
    fun memberDetailsManageClick(type: String) {
        val json = JSONObject()
        json.put("memberTpye", type)
        AnalyticsManager.getGrowingIOServer().event(MEMBER_DETAIL_MANAGE_CLICK, json)
    }

    /**
     * 我的页面，Fan卡节点浏览次数
     */
    fun accountMemberCardView(type: String) {
        val json = JSONObject()
        json.put("memberTpye", type)
        // Login state is sent as the string "1" or "0" rather than a boolean. It is read when the
        // event fires, so a view logged before sign-in reports "0".
        json.put("loginStatus", if (UserInfoHolder.getmInstance().isLogin) "1" else "0")
        AnalyticsManager.getGrowingIOServer().event(ACCOUNT_MEMBER_CARD_VIEW, json)
    }

    /**
     * 我的页面，Fan卡节点点击次数
     */
    fun accountMemberCardClick(type: String) {
        val json = JSONObject()
        json.put("memberTpye", type)
        // The click event carries the same two attributes as the view event, so both can be
        // compared by member type and login state.
        json.put("loginStatus", if (UserInfoHolder.getmInstance().isLogin) "1" else "0")
        AnalyticsManager.getGrowingIOServer().event(ACCOUNT_MEMBER_CARD_CLICK, json)
    }

    /**
     * 会员权益中心页面浏览次数
     */
    fun memberDetailsPageView(type: String) {
        val json = JSONObject()
        json.put("memberTpye", type)
        AnalyticsManager.getGrowingIOServer().event(MEMBER_DETAIL_PAGE_VIEW, json)
    }

    /**
     * 会员权益中心页，餐厅列表浏览次数
     */
    fun memberResListView() {
        // No attributes are set here, so the event goes out with an empty JSON object.
        val json = JSONObject()
        AnalyticsManager.getGrowingIOServer().event(MEMBER_RESTAURANT_LIST_VIEW, json)
    }

    /**
     * 会员权益中心页，餐厅列表筛选按钮点击次数
     */
    fun memberResListFilterClick(type: String) {
        val json = JSONObject()
        // The filter type goes under the key FilterTpye, with a capital F, unlike the member keys.
        json.put("FilterTpye", type)
        AnalyticsManager.getGrowingIOServer().event(MEMBER_RESTAURANT_LIST_FILTER_CLICK, json)
    }

    /**
     * 会员权益中心页，餐厅列表点击次数
     */
    fun memberResListClick() {
        val json = JSONObject()
        AnalyticsManager.getGrowingIOServer().event(MEMBER_RESTAURANT_LIST_CLICK, json)
    }
}
