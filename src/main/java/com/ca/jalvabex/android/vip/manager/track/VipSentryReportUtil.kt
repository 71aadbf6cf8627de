/*
 * Sends error events to SentryMetrics for invalid retention reward data or retention info data.
 * Both reporters share one module key and differ only in event key and description, and each
 * attaches the received object, which may be null, under the extra_data key.
 */
package com.ca.jalvabex.android.vip.manager.track

import ca.jalvabex.android.metrics.SentryMetrics
import com.ca.jalvabex.model.vip.VipRetentionInfoData
import com.ca.jalvabex.model.vip.VipRewardData

object VipSentryReportUtil {

    /**
     * Module key passed with both events; only the event keys below tell the two kinds apart.
     */
    private const val MODULE_KEY = "vip_retention_params_error"

    private const val DESC_KEY_REWARD_DATA_ERROR = "vip挽留奖励数据异常"
    private const val EVENT_KEY_REWARD_DATA_ERROR = "event_key_reward_data_error"

    private const val DESC_KEY_RETENTION_DATA_ERROR = "vip关闭订阅原因数据或权益数据异常"
    private const val EVENT_KEY_RETENTION_DATA_ERROR = "event_key_retention_data_error"

    private const val EXTRA_DATA = "extra_data"

    fun reportVipRewardDataError(retentionInfo: VipRewardData?){
        SentryMetrics.catchEvent(MODULE_KEY, EVENT_KEY_REWARD_DATA_ERROR, DESC_KEY_REWARD_DATA_ERROR,
        hashMapOf<String, Any?>(
            EXTRA_DATA to retentionInfo
        ))
    }

    fun reportVipRetentionDataError(vipRetentionTipsData: VipRetentionInfoData?) {
        SentryMetrics.catchEvent(MODULE_KEY, EVENT_KEY_RETENTION_DATA_ERROR, DESC_KEY_RETENTION_DATA_ERROR,
        hashMapOf<String, Any?>(
            EXTRA_DATA to vipRetentionTipsData
        )
        )
    }


}
