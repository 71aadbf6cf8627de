/*
 * Parcelable holder of a config value, its default and optional targeting conditions.
 */
package com.ca.jalvabex.remote_config.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoteConfig(
    val value: String?,
    val defaultValue: String?,
    val configConditions: RemoteConfigConditions?
) : Parcelable
