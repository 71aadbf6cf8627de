package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 餐厅 积分信息信息
 */
@Parcelize
data class RestaurantPointsInfoBean(
        //积分
        val currentScore: Int?,
        //积分文案
        val guideText: String?,
        //积分进度条信息
        val progress: RestaurantPointsProgressInfoBean?
) : Parcelable {

    //需要显示 进度情况
    fun needShowProgress(): Boolean = progress != null && progress.needShowProgress()

    //当前积分值的文案
    fun getScoreValue(): String? = currentScore?.toString()
}
