package com.ca.jalvabex.remote_config.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 数据返回体包装实体
 */
@Parcelize
data class ResultData(
    val code: Int,
    val data: RemoteConfiguration,
    val msg: String
):Parcelable{
    /**
     * 是否成功（code 为 0）
     */
    fun isSuccess() = code == 0
}
