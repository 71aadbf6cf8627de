/*
 * Carries ten nullable strings that describe a popup and implements Parcelable so it can travel
 * inside a Parcel. writeToParcel writes the fields one after another, and CREATOR reads them back
 * by position into the constructor. Both sides must therefore list the fields in the same order.
 */
package com.ca.jalvabex.model.home

import android.os.Parcel
import android.os.Parcelable

data class VipPopupWindowModel(
    val bannerType : String?,
    val channel: String?, // 渠道
    val popularizePlanId : String?,
    val popularizePlanType: String?,   //投放计划类型
    val materialId: String?,          //素材ID
    val skipLink: String?,
    val idempotent: String?,
    val title: String?,               //标题
    val subTitle: String?,            //副标题
    val btnTitle: String?  ): Parcelable {

    /**
     * A null field is written as a null string and read back as null, so no field needs a default
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerType)
        parcel.writeString(channel)
        parcel.writeString(popularizePlanId)
        parcel.writeString(popularizePlanType)
        parcel.writeString(materialId)
        parcel.writeString(skipLink)
        parcel.writeString(idempotent)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(btnTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<VipPopupWindowModel> {
        override fun createFromParcel(parcel: Parcel): VipPopupWindowModel {
            return VipPopupWindowModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VipPopupWindowModel?> {
            return arrayOfNulls(size)
        }
    }
}
