/*
 * Parcelable request carrying a page number plus an optional owner id and optional list of ids.
 */
package com.ca.jalvabex.domain.orders

import android.os.Parcelable

import ca.jalvabex.common.base.request.BaseRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChGoodFoldedEvaluateRequest(
    val page: Int,
    val ownerId: String?,
    val idsList: MutableList<String>?
) : BaseRequest(), Parcelable
