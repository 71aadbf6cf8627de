package com.ca.jalvabex.android.vip.mine.card

import com.ca.jalvabex.model.vip.VipTaskDetailInfo

/**
 * @desc 我的  会员等级 进度条
 */
data class MineVipProgressData(
    val title: String?,
    val data: VipTaskDetailInfo?,
)
