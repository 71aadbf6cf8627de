/*
 * Parcelable holder for a discount title, an optional description and a replaceable sharing-text
 * discount entry, which updateSharingInfo overwrites and isShowExplanation checks for sharing
 * text.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model

import android.os.Parcelable

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.VoucherSharingDescBean

import kotlinx.parcelize.Parcelize

/**
 * 优惠标题信息数据
 * @param voucherSharingDesc  口令分享文案优惠信息
 */
@Parcelize
data class VoucherTitleBean(
    val title: String,
    val desc: String? = null,
    var voucherSharingDesc:VoucherSharingDescBean? = null,
    ) :
    Parcelable{

    //更新口令分享文案优惠信息
    fun updateSharingInfo(model:VoucherSharingDescBean?){
        this.voucherSharingDesc = model
    }

    //是否展示口令分享文案优惠
    fun isShowExplanation():Boolean{
        // When voucherSharingDesc is null the safe call hands null to the extension, so the result
        // then depends only on how isNotNullOrEmptyOrBlank treats null.
        return this.voucherSharingDesc?.sharingTextDesc.isNotNullOrEmptyOrBlank()
    }
}
