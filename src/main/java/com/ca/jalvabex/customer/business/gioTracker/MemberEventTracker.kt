/*
 * Reports membership-related GrowingIO events. Methods that take an event mark send it with the
 * base parameters, but only when the mark is non-empty. Methods that take a status int pass it
 * through getType to get a 0/1/2 code, store that code under memberTpye on top of the base
 * parameters, and then send the fixed mark from Events. The confirm-order rules click sends a bare
 * event. Callers reach it through the lazily created shared instance.
 */
package com.ca.jalvabex.customer.business.gioTracker

import ca.jalvabex.common.entity.MemberStatusEnums

import org.json.JSONException
import org.json.JSONObject

class MemberEventTracker : BaseEventTracker() {

    companion object {
        /**
         * Shared tracker created on first access; it keeps no per-call state, because each send
         * builds a fresh payload.
         */
        val instance by lazy { MemberEventTracker() }
    }

    /**
     * 事件标识为空时不上报
     */
    fun sendUserCenterMemberCardBrowseEvent(eventMark: String?) {
        // A null or empty mark returns without sending, so a missing mark is silently dropped.
        if (!eventMark.isNullOrEmpty()) {
            sendEvent(eventMark, getBaseParams())
        }
    }

    /**
     * 事件标识为空时不上报
     */
    fun sendUserCenterMemberCardClickEvent(eventMark: String?) {
        // Same guard as the browse method; the mark alone tells the events apart, since the
        // payload is only the base parameters.
        if (!eventMark.isNullOrEmpty()) {
            sendEvent(eventMark, getBaseParams())
        }
    }

    /**
     * 事件标识为空时不上报
     */
    fun sendConfirmOrderMemberCardEvent(eventMark: String?) {
        if (!eventMark.isNullOrEmpty()) {
            sendEvent(eventMark, getBaseParams())
        }
    }

    /**
     * 事件标识为空时不上报
     */
    fun sendMemberDetailsEvent(eventMark: String?) {
        if (!eventMark.isNullOrEmpty()) {
            sendEvent(eventMark, getBaseParams())
        }
    }

    /**
     * 属性:memberTpye 用户类型. 枚举类型(0:非会员;1:会员未开通,2:会员已开通)
     * 事件 我的页面会员卡浏览
     */
    @Throws(JSONException::class)
    fun sendAccountMemberCardViewEvent(type: Int) {
        // type must be a MemberStatusEnums value, not the already-mapped code; getType collapses
        // it, for example STATUS_ENUM_4's value becomes "2".
        val baseParams = getBaseParams()
        baseParams.put("memberTpye", getType(type))
        sendEvent(Events.AccountMemberCardView.mark, baseParams)
    }

    /**
     * 属性:memberTpye 用户类型. 枚举类型(0:非会员;1:会员未开通,2:会员已开通)
     * 事件 "我的"页面会员卡点击
     */
    @Throws(JSONException::class)
    fun sendAccountMemberCardClickEvent(type: Int) {
        val baseParams = getBaseParams()
        baseParams.put("memberTpye", getType(type))
        sendEvent(Events.AccountMemberCardClick.mark, baseParams)
    }

    /**
     * 属性:memberTpye 用户类型. 枚举类型(0:非会员;1:会员未开通,2:会员已开通)
     * 事件 会员详情页浏览
     */
    @Throws(JSONException::class)
    fun sendMemberDetailsPageViewEvent(type: Int) {
        // The page-view event always carries memberTpye, including for non-members, where it is
        // "0".
        val baseParams = getBaseParams()
        baseParams.put("memberTpye", getType(type))
        sendEvent(Events.MemberDetailsPageView.mark, baseParams)
    }

    /**
     * 属性:memberTpye 用户类型. 枚举类型(0:非会员;1:会员未开通,2:会员已开通)
     * 事件 会员详情页立即加入点击
     */
    @Throws(JSONException::class)
    fun sendMemberDetailsJoinNowClickEvent(type: Int) {
        val baseParams = getBaseParams()
        baseParams.put("memberTpye", getType(type))
        sendEvent(Events.MemberDetailsJoinNowClick.mark, baseParams)
    }

    /**
     * 属性:memberTpye 用户类型. 枚举类型(0:非会员;1:会员未开通,2:会员已开通)
     * 事件 会员详情页开通点击
     */
    @Throws(JSONException::class)
    fun sendMemberDetailsOpenedClickEvent(type: Int) {
        val baseParams = getBaseParams()
        baseParams.put("memberTpye", getType(type))
        sendEvent(Events.MemberDetailsOpenedClick.mark, baseParams)
    }

    /**
     * 属性:memberTpye 用户类型. 枚举类型(0:非会员;1:会员未开通,2:会员已开通)
     * 事件 会员详情页续费/取消点击
     */
    @Throws(JSONException::class)
    fun sendMemberDetailsRenewCancelClickEvent(type: Int) {
        val baseParams = getBaseParams()
        baseParams.put("memberTpye", getType(type))
        // Renew and cancel clicks share one event, so the status code is the only attribute that
        // reflects the member's state.
        sendEvent(Events.MemberDetailsRenewCancelClick.mark, baseParams)
    }

    /**
     * 属性:memberTpye 用户类型. 枚举类型(0:非会员;1:会员未开通,2:会员已开通)
     * 属性:restIDList 参与活动商家ID
     * 事件 会员详情页会员商家浏览
     */
    @Throws(JSONException::class)
    fun sendMemberDetailsRestaurantViewEvent(type: Int, restIDList: String) {
        // restIDList is sent as one string exactly as given; nothing here splits or joins it.
        val baseParams = getBaseParams()
        baseParams.put("memberTpye", getType(type))
        baseParams.put("restIDList", restIDList)
        sendEvent(Events.MemberDetailsRestaurantView.mark, baseParams)
    }

    /**
     * 属性:memberTpye 用户类型. 枚举类型(0:非会员;1:会员未开通,2:会员已开通)
     * 属性:restID 参与活动商家ID
     * 事件 会员详情页会员商家点击
     */
    @Throws(JSONException::class)
    fun sendMemberDetailsRestaurantClickEvent(type: Int, restID: String) {
        val baseParams = getBaseParams()
        baseParams.put("memberTpye", getType(type))
        // A single clicked merchant's restID, in contrast to the restIDList string sent by the
        // view event.
        baseParams.put("restID", restID)
        sendEvent(Events.MemberDetailsRestaurantClick.mark, baseParams)
    }

    /**
     * 属性:memberTpye 用户类型. 枚举类型(0:非会员;1:会员未开通,2:会员已开通)
     * 事件 会员详情页会员规则点击
     */
    @Throws(JSONException::class)
    fun sendMemberDetailsRulesClickEvent(type: Int) {
        val baseParams = getBaseParams()
        baseParams.put("memberTpye", getType(type))
        sendEvent(Events.MemberDetailsRulesClick.mark, baseParams)
    }

    /**
     * 属性:memberTpye 用户类型. 枚举类型(0:非会员;1:会员未开通,2:会员已开通)
     * 事件 会员详情页取消/续费规则点击
     */
    @Throws(JSONException::class)
    fun sendMemberDetailsRenewRulesClickEvent(type: Int) {
        val baseParams = getBaseParams()
        baseParams.put("memberTpye", getType(type))
        sendEvent(Events.MemberDetailsRenewRulesClick.mark, baseParams)
    }

    /**
     * 会员规则点击
     */
    fun sendConfirmOrderMemberCardRulesClickEvent() {
        // Unlike the other member events, this one carries neither base parameters nor memberTpye.
        sendEvent(Events.ConfirmOrderMemberCardRulesClick.mark)
    }

    /**
     * Maps a MemberStatusEnums value to the reported code. STATUS_ENUM_0, STATUS_ENUM_2,
     * STATUS_ENUM_3 and any unmatched int give "0", STATUS_ENUM_1 gives "1", and STATUS_ENUM_4 and
     * STATUS_ENUM_5 give "2". So expired and cancelled members are reported as non-members, and
     * trial members as opened; for example, STATUS_ENUM_5.value yields "2".
     */
    fun getType(type: Int): String {
        return when (type) {
            MemberStatusEnums.STATUS_ENUM_0.value -> {
                //非会员
                "0"
            }
            MemberStatusEnums.STATUS_ENUM_1.value -> {
                //未开通
                "1"
            }
            MemberStatusEnums.STATUS_ENUM_2.value -> {
                //过期
                "0"
            }
            MemberStatusEnums.STATUS_ENUM_3.value -> {
                //取消
                "0"
            }
            MemberStatusEnums.STATUS_ENUM_4.value -> {
                //已开通
                "2"
            }
            MemberStatusEnums.STATUS_ENUM_5.value -> {
                //试用
                "2"
            }
            else -> {
                "0"
            }
        }
    }

    /**
     * Each mark is the literal event name passed to sendEvent and equals the constant's name;
     * renaming a constant does not change what is reported, but editing the string does.
     */
    enum class Events(val mark: String) {
        //提供以下事件用于会员相关的埋点
        //我的页面会员卡浏览 memberTpye 用户类型. 枚举类型(0:非会员;1:会员未开通)
        AccountMemberCardNotOpenView("AccountMemberCardNotOpenView"),

        //我的页面会员卡点击 memberTpye 用户类型. 枚举类型(1:会员未开通)
        AccountMemberCardNotOpenClick("AccountMemberCardNotOpenClick"),

        //我的页面会员卡浏览 memberTpye 用户类型. 枚举类型(0:非会员;2:会员已开通)
        AccountMemberCardOpenedView("AccountMemberCardOpenedView"),

        //我的页面会员卡点击 memberTpye 用户类型. 枚举类型(2:会员已开通)
        AccountMemberCardOpenedClick("AccountMemberCardOpenedClick"),

        //会员详情页浏览 memberTpye 用户类型. 枚举类型(1:会员未开通)
        MemberDetailsNotOpenView("MemberDetailsNotOpenView"),

        //会员详情页浏览 memberTpye 用户类型. 枚举类型(2:会员已开通)
        MemberDetailsOpenedView("MemberDetailsOpenedView"),

        //会员详情页开通点击 memberTpye 用户类型. 枚举类型(1:会员未开通)
        MemberDetailsNotOpenClick("MemberDetailsNotOpenClick"),

        //会员详情页取消点击 memberTpye 用户类型. 枚举类型(2:会员已开通)
        MemberDetailsCancelClick("MemberDetailsCancelClick"),

        //确认下单页会员入口浏览
        ConfirmOrderMemberCardView("ConfirmOrderMemberCardView"),

        //确认下单页会员入口点击
        ConfirmOrderMemberCardClick("ConfirmOrderMemberCardClick"),

        //我的页面会员卡浏览
        AccountMemberCardView("AccountMemberCardView"),

        //我的页面会员卡点击
        AccountMemberCardClick("AccountMemberCardClick"),

        //会员详情页浏览
        MemberDetailsPageView("MemberDetailsPageView"),

        //会员详情页立即加入点击
        MemberDetailsJoinNowClick("MemberDetailsJoinNowClick"),

        //会员详情页开通点击
        MemberDetailsOpenedClick("MemberDetailsOpenedClick"),

        //会员详情页续费/取消点击
        MemberDetailsRenewCancelClick("MemberDetailsRenewCancelClick"),

        //会员详情页会员商家浏览
        MemberDetailsRestaurantView("MemberDetailsRestaurantView"),

        //会员详情页会员商家点击
        MemberDetailsRestaurantClick("MemberDetailsRestaurantClick"),

        //会员详情页会员规则点击
        MemberDetailsRulesClick("MemberDetailsRulesClick"),

        //会员详情页取消/续费规则点击
        MemberDetailsRenewRulesClick("MemberDetailsRenewRulesClick"),

        //确认下单页会员规则点击
        ConfirmOrderMemberCardRulesClick("ConfirmOrderMemberCardRulesClick"),
    }
}
