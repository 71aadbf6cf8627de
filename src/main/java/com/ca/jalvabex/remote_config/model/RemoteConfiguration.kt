package com.ca.jalvabex.remote_config.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 远程配置实体
 */
@Parcelize
data class RemoteConfiguration(
    val configs: Map<String, RemoteConfig?>? = null,
    val source: String?
):Parcelable
