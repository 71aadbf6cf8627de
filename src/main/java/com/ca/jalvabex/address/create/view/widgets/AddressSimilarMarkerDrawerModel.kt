package com.ca.jalvabex.address.create.view.widgets

import android.os.Parcelable
import com.ca.jalvabex.model.address.AddressSearchModel
import kotlinx.parcelize.Parcelize

/**
 * @description: 相似地址地图标记数据
 **/
@Parcelize
data class AddressSimilarMarkerDrawerModel(
    val addressData: AddressSearchModel,
    val sortNo:Int,
    var isSelected:Boolean
): Parcelable
