/*
 * Carries the values a top-up dialog needs across a Parcel: restaurant, shipping type, cart and
 * trace ids, where the dialog was opened from, and an optional top-up model. A Parcel is read back
 * in order, so the secondary constructor and writeToParcel must keep the same field order. CREATOR
 * hands Android's unparceling to that constructor. pullUpSource falls back to the floating-button
 * source when not given.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.TopUpInfoModel
import com.ca.jalvabex.model.restaurant.detail.ConsolidationGoodsPageSource

/**
 * @description 点击右下角凑单字段实体
 */

data class MiniShopCartTopUpDialogFragmentModel(
    val restaurantId: String?,
    val shippingType: String?,
    val snId: String?,
    val cartId: String?,
    val rTraceId: String?,
    val pullUpSource: String = ConsolidationGoodsPageSource.FLOATING_BUTTON.type,/*标记打开页面的来源 */
    var topUpInfoModel: TopUpInfoModel?=null,
    val  showType:String?=null
):Parcelable{
    /**
     * Reads the fields in the order writeToParcel wrote them; the non-null assertion on
     * pullUpSource holds because that property is non-null and is always written as a string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else TopUpInfoModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantId)
        parcel.writeString(shippingType)
        parcel.writeString(snId)
        parcel.writeString(cartId)
        parcel.writeString(rTraceId)
        parcel.writeString(pullUpSource)
        // An int flag of 0 or 1 comes before the nested model so the reader knows whether to parse
        // it; a null model writes just 0, and the next string is showType.
        if (topUpInfoModel==null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            topUpInfoModel?.writeToParcel(parcel,flags)
        }
        parcel.writeString(showType)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MiniShopCartTopUpDialogFragmentModel> {
        override fun createFromParcel(parcel: Parcel): MiniShopCartTopUpDialogFragmentModel {
            return MiniShopCartTopUpDialogFragmentModel(parcel)
        }

        override fun newArray(size: Int): Array<MiniShopCartTopUpDialogFragmentModel?> {
            return arrayOfNulls(size)
        }
    }
}
