/*
 * Parcelable metric input; type defaults to "counter", deviceType to Utils.getFtDeviceType() at
 * construction.
 */
package com.ca.jalvabex.domain.common.request

import android.os.Parcelable

import ca.jalvabex.common.utils.Utils

import kotlinx.parcelize.Parcelize

@Parcelize
class ReportGrafanaMetricRequest(
    val name: String?,
    val type: String = "counter",
    val deviceType: String? = Utils.getFtDeviceType(),
    val source: String? = null
) : Parcelable
