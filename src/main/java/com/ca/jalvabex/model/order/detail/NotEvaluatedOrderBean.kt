/*
 * Describes an order still waiting for an evaluation and copies it to and from a Parcel by hand.
 * The string fields go through writeString, which accepts null. businessType and showIcons get an
 * explicit 0/1 presence marker, and createFromParcel reads everything back in the same sequence.
 * getSn and getOrderBizType supply defaults when values are absent.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.order.common.OrderBusinessType

data class NotEvaluatedOrderBean(
    val orderSn: String?, val restaurantId: String?, val restaurantName: String?,
    val restaurantPhoto: String?, val orderTime: String?, val tipMsg: String?,
    val deliveryPhoto: String?, val button: String?, val businessType: Int?,
    val link: String?, val showIcons: List<EvaluateSaveValidIconsModel>?
) : Parcelable {

    fun getSn() = orderSn.orEmpty()
    /**
     * Falls back to the type of OrderBusinessType.WM_BUSINESS_TYPE when businessType is null.
     */
    fun getOrderBizType() = businessType ?: OrderBusinessType.WM_BUSINESS_TYPE.type

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderSn)
        dest.writeString(restaurantId)
        dest.writeString(restaurantName)
        dest.writeString(restaurantPhoto)
        dest.writeString(orderTime)
        dest.writeString(tipMsg)
        dest.writeString(deliveryPhoto)
        dest.writeString(button)
        // The marker is needed because writeInt takes a non-null Int: a value of 5 writes 1 then
        // 5, while null writes only 0.
        if (businessType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(businessType)
        }
        dest.writeString(link)
        if (showIcons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(showIcons.size)
            // Elements have no per-item marker because the list type excludes nulls. The reader
            // therefore calls the creator size times with no checks.
            for (element in showIcons) {
                element.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<NotEvaluatedOrderBean> {
        override fun createFromParcel(parcel: Parcel): NotEvaluatedOrderBean {
            // Argument order mirrors writeToParcel: eight strings, the businessType marker and
            // value, link, then the icon list.
            return NotEvaluatedOrderBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<EvaluateSaveValidIconsModel>(size).apply {
                    repeat(size) {
                        this.add(EvaluateSaveValidIconsModel.CREATOR.createFromParcel(parcel))
                    }
                } })
        }

        override fun newArray(size: Int): Array<NotEvaluatedOrderBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotEvaluatedOrderBean> = Creator()
    }
}
