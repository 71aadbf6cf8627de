package com.ca.jalvabex.model.order.aftersale

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 售后详情
 */
@Parcelize
class AfterSalesDetailModel(
    @SerializedName("refundinfos")
    val refundInfos: List<RefundInfosModel>?,
): Parcelable
