/*
 * Sends analytics events for the account page option list, one event for views and one for clicks.
 * Each event carries the option's page type and the current login state. Both methods build the
 * same parameters and differ only in the event name.
 */
package com.ca.jalvabex.customer.app.mine_v3.track

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.utils.UserInfoHolder
import org.json.JSONObject

/**
 * @Package: com.ca.jalvabex.customer.app.mine_v3.track
 * @ClassName: MineOptionViewTrackUtil
 */
object MineOptionViewTrackUtil {
    private const val MINE_OPTION_VIEW = "AccountPageListView"
    private const val KEY_PARAM_TYPE = "pageType"
    private const val KEY_PARAM_LOGIN_STATUS = "loginStatus"
    private const val MINE_OPTION_CLICK = "AccountPageListClick"

    /**
     * A null, empty or blank type sends nothing. Login status is read at the moment of the call
     * and sent as the string "1" when the user is logged in, otherwise "0".
     */
    fun accountPageListViewTrack(type: String?) {
        if (type.isNotNullOrEmptyOrBlank()) {
            val params = JSONObject()
            params.put(KEY_PARAM_TYPE, type)
            params.put(KEY_PARAM_LOGIN_STATUS, if (UserInfoHolder.getmInstance().isLogin()) "1" else "0")
            AnalyticsManager.getGrowingIOServer().event(MINE_OPTION_VIEW, params)
        }
    }

    fun accountPageListViewClickTrack(type: String?) {
        if (type.isNotNullOrEmptyOrBlank()) {
            val params = JSONObject()
            params.put(KEY_PARAM_TYPE, type)
            params.put(KEY_PARAM_LOGIN_STATUS, if (UserInfoHolder.getmInstance().isLogin()) "1" else "0")
            AnalyticsManager.getGrowingIOServer().event(MINE_OPTION_CLICK, params)
        }
    }
}
