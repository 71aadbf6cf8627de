/*
 * Holds the analytics event keys, confirm-type codes and Sentry identifiers for the app-rating
 * flow, plus two static helpers that send them. appRateTrack sends a GrowingIO event whose
 * attributes always carry a scene and may carry a type. reportEvaluateGetMiliError sends a Sentry
 * message under one fixed module and event name. Neither helper keeps state, so callers can use
 * them in any order.
 */
package com.ca.jalvabex.android.evaluate

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.metrics.SentryMetricsV2
import com.ca.jalvabex.model.order.evaluate.AppRateSceneType

class AppEvaluateRateTrackUtil {

    companion object{
        /**
         * 弹框出现
         */
        const val RATING_POPUP_VIEW = "RatingPopupView"

        /**
         * 跳转应用商店弹框出现
         */
        const val JUMP_TO_APP_STORE_POPUP_VIEW = "JumpToAppStorePopupView"

        /**
         * 跳转
         */
        const val GO_NOW_CLICK = "GoNowClick"

        /**
         * 下次再说
         */
        const val NEXT_TIME_CLICK = "NextTimeClick"

        /**
         * 提交APP评价
         */
        const val APP_RATE_CONFIRM_TYPE_FEEDBACK = "0"

        /**
         * 去商店评价
         */
        const val APP_RATE_CONFIRM_TYPE_GO_STORE = "1"

        /**
         * 去米粒页面
         */
        const val APP_RATE_CONFIRM_TYPE_GO_MILI = "2"

        /**
         * The module and event name stay fixed, so every failed mili claim is reported under the
         * same Sentry entry.
         */
        const val SENTRY_MODULE_GET_MILI = "APP_EVALUATE_GET_MILI"

        /**
         * 领取米粒异常
         */
        const val SENTRY_EVENT_GET_MILI_ERROR = "evaluate_get_mili_error"

        /**
         * 领取米粒失败
         */
        const val SENTRY_DESC_GET_MILI_ERROR = "领取米粒失败"


        /**
         * The scene defaults to the home scene type, so a call that passes only the event key
         * sends {"scene": home type}.
         */
        fun appRateTrack(eventKey:String,scene: String = AppRateSceneType.SCENE_HOME.type, type: String? = null){
            var spec = mutableMapOf<String, String>("scene" to scene)
            // The type is added only when it is non-null. For example, appRateTrack(GO_NOW_CLICK,
            // s, "1") sends {"scene": s, "type": "1"}, while a null type sends the scene entry
            // alone.
            if (type != null) {
                spec = mutableMapOf("scene" to scene, "type" to type)
            }
            AnalyticsManager.getGrowingIOServer()
                .event(
                    AnalyticsEvent.create(
                        eventKey,
                        spec
                    )
                )
        }

        /**
         * 领取米粒异常上报
         */
        fun reportEvaluateGetMiliError(desc: String?){
            // The description is built with a string template, so a null desc appears in the
            // message as the text "null".
            SentryMetricsV2.captureMessage(
                SENTRY_MODULE_GET_MILI,
                SENTRY_EVENT_GET_MILI_ERROR,
                "$SENTRY_DESC_GET_MILI_ERROR + $desc"
            )
        }
    }
}
